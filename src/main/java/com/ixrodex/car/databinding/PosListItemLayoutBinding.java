package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.PosListBean;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class PosListItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @Nullable
    private PosListBean.DataBean.PosVoListBean mBean;
    @Nullable
    private ItemOnClickListener mEvent;

    public PosListItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.bean:
                setBean((PosListBean.DataBean.PosVoListBean) variable);
                break;
            case BR.event:
                setEvent((ItemOnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBean(@Nullable PosListBean.DataBean.PosVoListBean Bean) {
        this.mBean = Bean;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bean);
        super.requestRebind();
    }

    @Nullable
    public PosListBean.DataBean.PosVoListBean getBean() {
        return mBean;
    }

    public void setEvent(@Nullable ItemOnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String beanEnterpriseFullname = null;
        String beanWorkAddress = null;
        String beanPosPhone = null;
        PosListBean.DataBean.PosVoListBean Bean = mBean;
        OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener = null;
        ItemOnClickListener Event = mEvent;

        if ((dirtyFlags & 0x5L) != 0) {


            if (Bean != null) {
                // read Bean.enterpriseFullname
                beanEnterpriseFullname = Bean.getEnterpriseFullname();
                // read Bean.workAddress
                beanWorkAddress = Bean.getWorkAddress();
                // read Bean.posPhone
                beanPosPhone = Bean.getPosPhone();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (Event != null) {
                // read Event::itemOnClick
                if (this.mEventItemOnClickAndroidViewViewOnClickListener == null) {
                    mEventItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventItemOnClickAndroidViewViewOnClickListener = mEventItemOnClickAndroidViewViewOnClickListener;
                } else {
                    mEventItemOnClickAndroidViewViewOnClickListener = this.mEventItemOnClickAndroidViewViewOnClickListener;
                }
                mEventItemOnClickAndroidViewViewOnClickListener = mEventItemOnClickAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.llRoot.setOnClickListener(mEventItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, beanEnterpriseFullname);
            TextViewBindingAdapter.setText(this.mboundView2, beanWorkAddress);
            TextViewBindingAdapter.setText(this.mboundView3, beanPosPhone);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemOnClickListener value;

        public OnClickListenerImpl setValue(ItemOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemOnClick(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static PosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static PosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (PosListItemLayoutBinding) DataBindingUtil.<PosListItemLayoutBinding>inflate(inflater, R.layout.pos_list_item_layout, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static PosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static PosListItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.pos_list_item_layout, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static PosListItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static PosListItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/pos_list_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PosListItemLayoutBinding(bindingComponent, view);
    }


    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
