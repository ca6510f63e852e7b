/*
 * Binds one car list row. It shows a ListBean's model name, price, first payment and monthly
 * payment in four text views, and sends clicks on the whole row to an ItemOnClickListener. setCar
 * and setEvent each set their own dirty bit and request a rebind. executeBindings then consumes
 * the bits and updates the listener, the texts, or both, depending on which bits are set. Rows
 * come from the static inflate and bind factories, after which callers supply the car and the
 * event.
 */
package com.ixrodex.car.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.bean.CarList;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class CarListItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only ivCarName is looked up by id; it sits in slot 5, after the root and the four bound
        // text views in slots 1 to 4.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCarName, 5);
    }

    @NonNull
    public final ImageView ivCarName;
    @NonNull
    public final LinearLayout llRoot;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvFirstPay;
    @NonNull
    public final TextView tvMonthPayment;
    @NonNull
    public final TextView tvPrice;
    /**
     * Reused across rebinds, with only its target event replaced.
     */
    private OnClickListenerImpl mEventItemOnClickListener;
    @Nullable
    private CarList.DataBean.CarListBean.ListBean mCar;
    @Nullable
    private ItemOnClickListener mEvent;
    /**
     * 0x1 marks the event, 0x2 the car and 0x4 a full invalidation, as in the flag mapping below.
     */
    private long mDirtyFlags = -1L;

    public CarListItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: the car bean is read once per pass, so changes inside it show up
        // only after setCar or invalidateAll.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCarName = (ImageView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
        // Tags are cleared on the root and the four text views, which receive bound values;
        // ivCarName keeps its tag.
        this.llRoot.setTag(null);
        this.tvCarName = (TextView) bindings[1];
        this.tvCarName.setTag(null);
        this.tvFirstPay = (TextView) bindings[3];
        this.tvFirstPay.setTag(null);
        this.tvMonthPayment = (TextView) bindings[4];
        this.tvMonthPayment.setTag(null);
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        setRootTag(root);
        // The 0x4 bit set here falls inside both masks used by executeBindings, so the first pass
        // sets the listener and all four texts.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Two variables are accepted; an id matching neither returns false.
        switch (variableId) {
            case BR.event :
                setEvent((ItemOnClickListener) variable);
                return true;
            case BR.car :
                setCar((CarList.DataBean.CarListBean.ListBean) variable);
                return true;
        }
        return false;
    }

    /**
     * Changing only the listener sets 0x1, which leaves the row texts untouched on the next pass.
     */
    public void setEvent(@Nullable ItemOnClickListener event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickListener getEvent() {
        return mEvent;
    }
    /**
     * Setting the same bean again still marks 0x2 and rewrites all four texts.
     */
    public void setCar(@Nullable CarList.DataBean.CarListBean.ListBean car) {
        this.mCar = car;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Nullable
    public CarList.DataBean.CarListBean.ListBean getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so field changes are never handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are copied and cleared together under the lock, so a setter called mid-pass
            // sets bits for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ItemOnClickListener event = mEvent;
        String carModelName = null;
        String carModelPrice = null;
        String carFirstPayment = null;
        String carMonthlySupply = null;
        CarList.DataBean.CarListBean.ListBean car = mCar;
        View.OnClickListener eventItemOnClickListener = null;

        // Mask 0x5 covers the event bit and full invalidation; a new car alone gives 0x2 & 0x5 =
        // 0, so the row listener is kept.
        if ((dirtyFlags & 0x5L) != 0) {
            if (event != null) {
                // read event::itemOnClick
                if (mEventItemOnClickListener == null) {
                    mEventItemOnClickListener = new OnClickListenerImpl();
                }
                mEventItemOnClickListener.setValue(event);
                eventItemOnClickListener = mEventItemOnClickListener;
            }
        }
        // Mask 0x6 covers the car bit and full invalidation; after setCar, 0x2 & 0x6 is 0x2, so
        // the four getters are read.
        if ((dirtyFlags & 0x6L) != 0) {
            // A null car leaves all four strings null, so null text is set on the four views
            // below.
            if (car != null) {
                // read car.modelName
                carModelName = car.getModelName();
                // read car.modelPrice
                carModelPrice = car.getModelPrice();
                // read car.firstPayment
                carFirstPayment = car.getFirstPayment();
                // read car.monthlySupply
                carMonthlySupply = car.getMonthlySupply();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Clicks are handled on the row root; a null event clears the handler.
            this.llRoot.setOnClickListener(eventItemOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, carModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPay, carFirstPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthPayment, carMonthlySupply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, carModelPrice);
        }
    }

    @NonNull
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<CarListItemBinding>inflate(inflater, R.layout.car_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated without a parent and not attached, then checked by bind.
        return bind(inflater.inflate(R.layout.car_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static CarListItemBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CarListItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not tagged for this row layout, before the constructor maps any slots.
        if (!"layout/car_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CarListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): car
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemOnClickListener value;
        public OnClickListenerImpl setValue(ItemOnClickListener value) {
            this.value = value;
            // Returns null for a null target and this wrapper otherwise; executeBindings discards
            // the result.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Only executeBindings in this class sets value, and only with a non-null event.
            this.value.itemOnClick(arg0);
        }
    }
}
