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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.adapter.event.CarTypeItemListener;
import com.ixrodex.car.kotlin.bean.CarNameList;

public class CarTypeItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final RelativeLayout rlRoot;
    @NonNull
    public final TextView tvCarName;
    private OnClickListenerImpl mEventItemClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @Nullable
    private CarNameList.DataBean.CarBrandVoListBean mCarType;
    @Nullable
    private CarTypeItemListener mEvent;

    public CarTypeItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivLogo = (ImageView) bindings[2];
        this.rlRoot = (RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.tvCarName = (TextView) bindings[1];
        this.tvCarName.setTag(null);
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
            case BR.carType:
                setCarType((CarNameList.DataBean.CarBrandVoListBean) variable);
                break;
            case BR.event:
                setEvent((CarTypeItemListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCarType(@Nullable CarNameList.DataBean.CarBrandVoListBean CarType) {
        this.mCarType = CarType;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.carType);
        super.requestRebind();
    }

    @Nullable
    public CarNameList.DataBean.CarBrandVoListBean getCarType() {
        return mCarType;
    }

    public void setEvent(@Nullable CarTypeItemListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public CarTypeItemListener getEvent() {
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
        String carTypeBrandName = null;
        CarNameList.DataBean.CarBrandVoListBean CarType = mCarType;
        OnClickListenerImpl mEventItemClickAndroidViewViewOnClickListener = null;
        CarTypeItemListener Event = mEvent;

        if ((dirtyFlags & 0x5L) != 0) {


            if (CarType != null) {
                // read CarType.brandName
                carTypeBrandName = CarType.getBrandName();
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {


            if (Event != null) {
                // read Event::itemClick
                if (this.mEventItemClickAndroidViewViewOnClickListener == null) {
                    mEventItemClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventItemClickAndroidViewViewOnClickListener = mEventItemClickAndroidViewViewOnClickListener;
                } else {
                    mEventItemClickAndroidViewViewOnClickListener = this.mEventItemClickAndroidViewViewOnClickListener;
                }
                mEventItemClickAndroidViewViewOnClickListener = mEventItemClickAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rlRoot.setOnClickListener(mEventItemClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.tvCarName, carTypeBrandName);
        }
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private CarTypeItemListener value;

        public OnClickListenerImpl setValue(CarTypeItemListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.itemClick(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarTypeItemBinding) DataBindingUtil.<CarTypeItemBinding>inflate(inflater, R.layout.car_type_item, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static CarTypeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.car_type_item, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static CarTypeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static CarTypeItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/car_type_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarTypeItemBinding(bindingComponent, view);
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 2);
    }
}
