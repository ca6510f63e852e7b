/*
 * Binds one hot-car list row: four text views show a car's model name, model price, first payment
 * and monthly supply, and a click on the root LinearLayout goes to an ItemOnClickListener.
 * setEvent and setCar store the value, set a dirty bit under the object lock and request a rebind.
 * executeBindings later takes and clears the bits, then updates only the views whose inputs
 * changed. The static inflate and bind methods all end in the constructor, which maps the views
 * and calls invalidateAll so the first pass binds everything.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.ixrodex.car.kotlin.bean.HotCarBean;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;
import com.ixrodex.car.kotlin.ui.view.RecyclerImageView;

public class HotCarItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only ivCarName is mapped by its resource id; it lands in slot 5 of the array that
        // mapBindings returns, after the five views at slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCarName, 5);
    }
    // views
    @NonNull
    public final RecyclerImageView ivCarName;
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
    // variables
    @Nullable
    private ItemOnClickListener mEvent;
    @Nullable
    private HotCarBean.DataBean.HotCarBean mCar;
    // listeners
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;
    // dirty flags: 0x1 event, 0x2 car, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public HotCarItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 6 is the slot count: slots 0 to 4 hold llRoot and the four text views, and slot 5 holds
        // ivCarName.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCarName = (RecyclerImageView) bindings[5];
        this.llRoot = (LinearLayout) bindings[0];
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
        // 0x4 matches both the 0x5 and 0x6 masks in executeBindings, so the first pass sets the
        // click listener and all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        if (BR.event == variableId) {
            setEvent((ItemOnClickListener) variable);
        }
        else if (BR.car == variableId) {
            setCar((HotCarBean.DataBean.HotCarBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable ItemOnClickListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x1 falls only in the 0x5 mask, so a new event rebinds the click listener and
            // leaves the texts alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickListener getEvent() {
        return mEvent;
    }
    public void setCar(@Nullable HotCarBean.DataBean.HotCarBean Car) {
        this.mCar = Car;
        synchronized(this) {
            // Bit 0x2 falls only in the 0x6 mask, so a new car refreshes the four texts but not
            // the listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }
    @Nullable
    public HotCarBean.DataBean.HotCarBean getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are registered, so no field change ever needs a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // The snapshot is taken and the flags reset under the lock, so a setter that runs during
        // this pass sets fresh bits for the next pass and loses nothing.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String carModelName = null;
        java.lang.String carModelPrice = null;
        java.lang.String carFirstPayment = null;
        com.ixrodex.car.kotlin.ui.event.ItemOnClickListener event = mEvent;
        android.view.View.OnClickListener eventItemOnClickAndroidViewViewOnClickListener = null;
        java.lang.String carMonthlySupply = null;
        com.ixrodex.car.kotlin.bean.HotCarBean.DataBean.HotCarBean car = mCar;

        // 0x5 is the event bit plus the invalidate-all bit. For example, after only setEvent the
        // flags are 0x1: 0x1 & 0x5 is 1, so the listener is rebound, and 0x1 & 0x6 is 0, so the
        // texts are skipped.
        if ((dirtyFlags & 0x5L) != 0) {
                // A null event leaves the local listener null, so llRoot gets a null listener. One
                // OnClickListenerImpl is created lazily and reused; each pass only swaps its
                // target.
                if (event != null) {
                    // read event::itemOnClick(view)
                    eventItemOnClickAndroidViewViewOnClickListener = (((mEventItemOnClickAndroidViewViewOnClickListener == null) ? (mEventItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventItemOnClickAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null car leaves all four strings null, and the text views are then set to null
                // text.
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

            this.llRoot.setOnClickListener(eventItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, carModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPay, carFirstPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthPayment, carMonthlySupply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, carModelPrice);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemOnClickListener value;
        public OnClickListenerImpl setValue(ItemOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null here because executeBindings installs this instance only when
            // setValue returned it.
            this.value.itemOnClick(arg0); 
        }
    }
    @NonNull
    public static HotCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates hot_car_item through DataBindingUtil, which creates the binding for the
        // inflated root.
        return (HotCarItemBinding)DataBindingUtil.<HotCarItemBinding>inflate(inflater, R.layout.hot_car_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HotCarItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotCarItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and passes the result through bind, so the root-tag check still
        // applies.
        return bind(inflater.inflate(R.layout.hot_car_item, null, false), bindingComponent);
    }
    @NonNull
    public static HotCarItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HotCarItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/hot_car_item_0". Any other view fails here with its
        // actual tag in the message, before the constructor casts any child.
        if (!"layout/hot_car_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HotCarItemBinding(bindingComponent, view);
    }
}
