/*
 * Binds one list item that shows a car's summary: it copies six text fields of a car record into
 * TextViews and makes the card root forward clicks to an item handler. The record and the handler
 * are set separately, and each set marks its own dirty bit and schedules a rebind. executeBindings
 * then updates only the click listener, only the texts, or both. One reusable listener object
 * wraps the current handler, so rebinding does not allocate a new listener each time.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.FollowUpBean;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class FollowUpItemLayoutBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivCarName;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final CardView llRoot;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvFirstPay;
    @NonNull
    public final TextView tvMonthPayment;
    @NonNull
    public final TextView tvPrice;
    @Nullable
    private ItemOnClickListener mEvent;
    @Nullable
    private FollowUpBean.DataBean.CarsBean.ListBean mCar;
    /**
     * Dirty bits: 0x1 means event was set, 0x2 means car was set and 0x4 means a full
     * invalidation. 0x4 falls inside both the 0x5 and 0x6 masks, so it refreshes everything.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView6;
    /**
     * Created on first use and then kept, so later rebinds only point it at the current handler.
     */
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;

    static {
        // No included layouts, and only two id-only views: ivType at slot 7 and ivCarName at slot
        // 8.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivType, 7);
        sViewsWithIds.put(R.id.ivCarName, 8);
    }
    public FollowUpItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 0 observable local fields are watched, so onFieldChange never has anything to report.
        super(bindingComponent, root, 0);
        // Nine slots: 0 to 6 hold tagged views with expressions, and 7 to 8 are found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivCarName = (ImageView) bindings[8];
        this.ivType = (ImageView) bindings[7];
        this.llRoot = (CardView) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCarName = (TextView) bindings[2];
        this.tvCarName.setTag(null);
        this.tvFirstPay = (TextView) bindings[4];
        this.tvFirstPay.setTag(null);
        this.tvMonthPayment = (TextView) bindings[5];
        this.tvMonthPayment.setTag(null);
        this.tvPrice = (TextView) bindings[3];
        this.tvPrice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 alone is enough to run both the listener branch (0x5) and the text
            // branch (0x6).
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
        // Accepts BR.event and BR.car and returns false for any other id; a value of the wrong
        // type throws ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.event:
                setEvent((ItemOnClickListener) variable);
                variableSet = true;
                break;
            case BR.car:
                setCar((FollowUpBean.DataBean.CarsBean.ListBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable ItemOnClickListener event) {
        this.mEvent = event;
        synchronized (this) {
            // Bit 0x1 makes the next pass refresh only the click listener and leave the texts as
            // they are.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickListener getEvent() {
        return mEvent;
    }

    public void setCar(@Nullable FollowUpBean.DataBean.CarsBean.ListBean car) {
        this.mCar = car;
        synchronized (this) {
            // Bit 0x2 makes the next pass refresh only the texts, not the click listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Nullable
    public FollowUpBean.DataBean.CarsBean.ListBean getCar() {
        return mCar;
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
            // Copying and clearing under the lock keeps setters that run during this pass from
            // being lost, because they set fresh bits.
            mDirtyFlags = 0;
        }
        java.lang.String carDownPayment = null;
        java.lang.String carCreateAt = null;
        java.lang.String carEnterpriseFullname = null;
        java.lang.String carModelName = null;
        android.view.View.OnClickListener eventItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String carModelPrice = null;
        java.lang.String carMonthlyPayment = null;
        com.ixrodex.car.kotlin.ui.event.ItemOnClickListener event = mEvent;
        FollowUpBean.DataBean.CarsBean.ListBean car = mCar;

        // The listener is built only when event is non-null. For example, setEvent(null) gives
        // flags 0x1, this branch is skipped, the local listener stays null, and the card's click
        // listener is cleared below.
        if (((dirtyFlags & 0x5L) != 0) && (event != null)) {
            // reuse the cached click listener, pointing it at the current event handler
            eventItemOnClickAndroidViewViewOnClickListener = (((mEventItemOnClickAndroidViewViewOnClickListener == null) ? (mEventItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventItemOnClickAndroidViewViewOnClickListener).setValue(event));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null car leaves all six strings null, so every bound TextView is set to empty
            // text.
            if (car != null) {
                // read Car.monthlyPayment
                carMonthlyPayment = car.getMonthlyPayment();
                // read Car.modelName
                carModelName = car.getModelName();
                // read Car.modelPrice
                carModelPrice = car.getModelPrice();
                // read Car.enterpriseFullname
                carEnterpriseFullname = car.getEnterpriseFullname();
                // read Car.createAt
                carCreateAt = car.getCreateAt();
                // read Car.downPayment
                carDownPayment = car.getDownPayment();
            }
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // Runs on every event change, including a null one, so a removed handler also removes
            // the click listener.
            this.llRoot.setOnClickListener(eventItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The creation time goes to the untagged view at slot 1, and the enterprise name goes
            // to the one at slot 6.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, carCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, carEnterpriseFullname);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, carModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPay, carDownPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthPayment, carMonthlyPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, carModelPrice);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemOnClickListener value;
        /**
         * Returns null for a null handler, so a caller would install no listener at all; the
         * return value lets the set-and-return happen in one expression.
         */
        public OnClickListenerImpl setValue(ItemOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view, the card root, to the current handler.
            this.value.itemOnClick(arg0); 
        }
    }

    @NonNull
    public static FollowUpItemLayoutBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this item layout's tag; a view from any other layout throws
        // RuntimeException.
        if (!"layout/follow_up_item_layout_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FollowUpItemLayoutBinding(bindingComponent, root);
    }

    @NonNull
    public static FollowUpItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent the item gets no LayoutParams, so for list items the overload with a
        // parent ViewGroup is the one to use to keep the layout_ attributes.
        return bind(inflater.inflate(R.layout.follow_up_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static FollowUpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The result is cast from DataBindingUtil.inflate, which chooses the binding class from
        // the layout id.
        return (FollowUpItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.follow_up_item_layout, root, attachToRoot, bindingComponent);
    }
}
