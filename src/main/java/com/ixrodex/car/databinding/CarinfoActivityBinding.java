/*
 * Binds the car-detail screen's layout to a car model bean and a click-listener object, filling
 * seven text views and wiring four click targets. Each setter stores its variable, sets its dirty
 * bit and requests a rebind. executeBindings later takes a snapshot of the bits, clears them and
 * rebuilds only the parts whose bits are set. Two included action-bar bindings are held as
 * children: invalidateAll and hasPendingBindings forward to both, and executeBindings binds them
 * last. Instances come from the static inflate and bind factories, which need the root view tagged
 * for this layout.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.CarInfoBean;
import com.ixrodex.car.ui.activity.event.CarInfoListener;
import com.youth.banner.Banner;

/**
 * Each instance owns the views of one inflated layout. The public final fields expose views that
 * have ids, and the private mboundView fields hold views without ids that only the bindings touch.
 */
public class CarinfoActivityBinding extends ViewDataBinding {
    /**
     * Tells mapBindings which slots of the 21-entry bindings array hold included action_bar
     * layouts; filled once in the static block.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have an id but no binding expression to their slots in the
     * bindings array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Banner banner;
    @NonNull
    public final Button btnBuy;
    /**
     * Cached click adapters, created on the first bind with a non-null event and reused
     * afterwards; each forwards a click to one method of the current listener.
     */
    private OnClickListenerImpl mEventApplyBuyCarAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventOpenWebAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventInfoMoreAndroidViewViewOnClickListener;
    @Nullable
    private CarInfoListener mEvent;
    @Nullable
    private CarInfoBean.DataBean.CarModelBean mCar;
    // bits: 1 = toolbar, 2 = event, 4 = car, 8 = everything
    private long mDirtyFlags;
    @NonNull
    public final LinearLayout llInfoMore;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    public final RecyclerView rvFeaturePic;
    @Nullable
    public final ActionBarBinding toolbar;
    @Nullable
    public final ActionBarBinding toolbar1;
    @NonNull
    public final TextView tvCarInfo;
    @NonNull
    public final TextView tvFinalPayment;
    @NonNull
    public final TextView tvHightestFinalPayment;
    @NonNull
    public final TextView tvInstalment;
    @NonNull
    public final TextView tvLowestDownPaymentAmount;
    @NonNull
    public final TextView tvLowestDownPaymentAmount1;
    @NonNull
    public final TextView tvMonthPayment;
    @NonNull
    public final TextView tvMonthlySupply;
    @NonNull
    public final TextView tvUnitCount;

    /**
     * The 1 passed to super reserves one observed field, slot 0, which onFieldChange treats as the
     * first toolbar. mapBindings fills 21 slots from the view tree, and setTag(null) clears the
     * tags left on the views this class binds. invalidateAll at the end schedules the first full
     * bind.
     */
    public CarinfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Starts with every bit set so the object counts as dirty until invalidateAll narrows it
        // to the everything bit.
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.banner = (Banner)bindings[15];
        this.btnBuy = (Button)bindings[12];
        this.btnBuy.setTag(null);
        this.llInfoMore = (LinearLayout)bindings[11];
        this.llInfoMore.setTag(null);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout)bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView)bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView)bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (LinearLayout)bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView8 = (LinearLayout)bindings[8];
        this.mboundView8.setTag(null);
        this.rvFeaturePic = (RecyclerView)bindings[20];
        // Slots 13 and 14 hold bindings for the included action bars, not views;
        // setContainedBinding links each child to this parent.
        this.toolbar = (ActionBarBinding)bindings[13];
        this.setContainedBinding(this.toolbar);
        this.toolbar1 = (ActionBarBinding)bindings[14];
        this.setContainedBinding(this.toolbar1);
        this.tvCarInfo = (TextView)bindings[19];
        this.tvFinalPayment = (TextView)bindings[7];
        this.tvFinalPayment.setTag(null);
        this.tvHightestFinalPayment = (TextView)bindings[10];
        this.tvHightestFinalPayment.setTag(null);
        this.tvInstalment = (TextView)bindings[9];
        this.tvInstalment.setTag(null);
        this.tvLowestDownPaymentAmount = (TextView)bindings[17];
        this.tvLowestDownPaymentAmount1 = (TextView)bindings[4];
        this.tvLowestDownPaymentAmount1.setTag(null);
        this.tvMonthPayment = (TextView)bindings[18];
        this.tvMonthlySupply = (TextView)bindings[16];
        this.tvUnitCount = (TextView)bindings[6];
        this.tvUnitCount.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * Assigns the everything bit rather than OR-ing it in. Both masks in executeBindings (10 and
     * 12) include bit 8, so the next pass rebinds listeners and texts; the child toolbars are
     * invalidated as well.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 8L;
        }

        this.toolbar.invalidateAll();
        this.toolbar1.invalidateAll();
        this.requestRebind();
    }

    /**
     * Reports pending work if this binding's own bits are non-zero or either included action bar
     * still has pending bindings.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings() || this.toolbar1.hasPendingBindings();
    }

    /**
     * Returns false for any variable id this layout doesn't declare, so callers can tell the value
     * was ignored; a value of the wrong type fails with ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.car: {
                this.setCar((CarInfoBean.DataBean.CarModelBean)variable);
                break;
            }
            case BR.event: {
                this.setEvent((CarInfoListener)variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }

        return variableSet;
    }

    /**
     * Bit 2 alone selects only the listener work: 2 & 10 is 2 but 2 & 12 is 0, so the next
     * executeBindings reattaches the click listeners without touching the text views.
     */
    public void setEvent(@Nullable CarInfoListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public CarInfoListener getEvent() {
        return this.mEvent;
    }

    /**
     * Bit 4 alone selects only the text work: 4 & 12 is 4 while 4 & 10 is 0, so listeners are left
     * as they are.
     */
    public void setCar(@Nullable CarInfoBean.DataBean.CarModelBean Car) {
        this.mCar = Car;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Nullable
    public CarInfoBean.DataBean.CarModelBean getCar() {
        return this.mCar;
    }

    /**
     * Called by the base class when an observed field changes; only slot 0 is handled, so any
     * other id reports no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeToolbar((ActionBarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * Only a whole-object change (BR._all) sets bit 1 and returns true. Bit 1 is in neither mask
     * used by executeBindings, so on its own it changes no view here, and the pass only rebinds
     * the children at its end.
     */
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch(fieldId) {
            case BR._all: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * The flags are copied and cleared inside the lock. A setter that runs during the pass sets
     * its bit again, and the following pass picks it up instead of losing it.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        int carUnitCount = 0;
        int carBalancePaymentPeriods = 0;
        String modelName = null;
        String mCarCarModelPrice = null;
        String mCarCarModelPriceTvCarModelPriceAndroidStringCar = null;
        double mCarBalancePaymentMonthly = 0.0D;
        String carHightestFinalPayment = null;
        String mCarBalancePaymentMonthlyTvHightestFinalPaymentAndroidStringCar = null;
        String carLowestDownPaymentAmount = null;
        String mCarUnitCountTvUnitCountAndroidStringCar = null;
        OnClickListenerImpl mEventApplyBuyCarAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mEventInfoMoreAndroidViewViewOnClickListener = null;
        CarInfoListener Event = this.mEvent;
        String mCarBalancePaymentPeriodsTvInstalmentAndroidStringCar = null;
        OnClickListenerImpl1 mEventOpenWebAndroidViewViewOnClickListener = null;
        CarInfoBean.DataBean.CarModelBean Car = this.mCar;
        // The listeners are built only for a non-null event. With a null event the locals stay
        // null, and the views below have their click listeners cleared.
        if ((dirtyFlags & 10L) != 0L && Event != null) {
            if (this.mEventApplyBuyCarAndroidViewViewOnClickListener == null) {
                mEventApplyBuyCarAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mEventApplyBuyCarAndroidViewViewOnClickListener = mEventApplyBuyCarAndroidViewViewOnClickListener;
            } else {
                mEventApplyBuyCarAndroidViewViewOnClickListener = this.mEventApplyBuyCarAndroidViewViewOnClickListener;
            }

            // setValue returns the adapter itself for a non-null listener, so the local ends up
            // holding the cached instance.
            mEventApplyBuyCarAndroidViewViewOnClickListener = mEventApplyBuyCarAndroidViewViewOnClickListener.setValue(Event);
            if (this.mEventOpenWebAndroidViewViewOnClickListener == null) {
                mEventOpenWebAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                this.mEventOpenWebAndroidViewViewOnClickListener = mEventOpenWebAndroidViewViewOnClickListener;
            } else {
                mEventOpenWebAndroidViewViewOnClickListener = this.mEventOpenWebAndroidViewViewOnClickListener;
            }

            mEventOpenWebAndroidViewViewOnClickListener = mEventOpenWebAndroidViewViewOnClickListener.setValue(Event);
            if (this.mEventInfoMoreAndroidViewViewOnClickListener == null) {
                mEventInfoMoreAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                this.mEventInfoMoreAndroidViewViewOnClickListener = mEventInfoMoreAndroidViewViewOnClickListener;
            } else {
                mEventInfoMoreAndroidViewViewOnClickListener = this.mEventInfoMoreAndroidViewViewOnClickListener;
            }

            mEventInfoMoreAndroidViewViewOnClickListener = mEventInfoMoreAndroidViewViewOnClickListener.setValue(Event);
        }

        // With a null car every getter is skipped and the defaults remain. The price view then
        // shows the text "null" from String.valueOf on a null String, the two counts show "0" and
        // the monthly amount shows "0.0".
        if ((dirtyFlags & 12L) != 0L) {
            if (Car != null) {
                modelName = Car.getModelName();
                mCarCarModelPrice = Car.getModelPrice();
                carUnitCount = Car.getUnitCount();
                carBalancePaymentPeriods = Car.getBalancePaymentPeriods();
                carHightestFinalPayment = Car.getHightestFinalPayment();
                mCarBalancePaymentMonthly = Car.getBalancePaymentMonthly();
                carLowestDownPaymentAmount = Car.getLowestDownPaymentAmount();
            }

            // Numbers become text here: a unit count of 3 becomes "3" and a monthly amount of
            // 1500.5 becomes "1500.5". modelName, hightestFinalPayment and lowestDownPaymentAmount
            // are already strings and pass through unchanged.
            mCarCarModelPriceTvCarModelPriceAndroidStringCar = String.valueOf(mCarCarModelPrice);
            mCarUnitCountTvUnitCountAndroidStringCar = String.valueOf(carUnitCount);
            mCarBalancePaymentPeriodsTvInstalmentAndroidStringCar = String.valueOf(carBalancePaymentPeriods);
            mCarBalancePaymentMonthlyTvHightestFinalPaymentAndroidStringCar = String.valueOf(mCarBalancePaymentMonthly);
        }

        if ((dirtyFlags & 10L) != 0L) {
            this.btnBuy.setOnClickListener(mEventApplyBuyCarAndroidViewViewOnClickListener);
            this.llInfoMore.setOnClickListener(mEventInfoMoreAndroidViewViewOnClickListener);
            // Both of these rows share the same openWeb adapter.
            this.mboundView5.setOnClickListener(mEventOpenWebAndroidViewViewOnClickListener);
            this.mboundView8.setOnClickListener(mEventOpenWebAndroidViewViewOnClickListener);
        }

        if ((dirtyFlags & 12L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, modelName);
            TextViewBindingAdapter.setText(this.mboundView3, mCarCarModelPriceTvCarModelPriceAndroidStringCar);
            TextViewBindingAdapter.setText(this.tvFinalPayment, carHightestFinalPayment);
            TextViewBindingAdapter.setText(this.tvHightestFinalPayment, mCarBalancePaymentMonthlyTvHightestFinalPaymentAndroidStringCar);
            TextViewBindingAdapter.setText(this.tvInstalment, mCarBalancePaymentPeriodsTvInstalmentAndroidStringCar);
            TextViewBindingAdapter.setText(this.tvLowestDownPaymentAmount1, carLowestDownPaymentAmount);
            TextViewBindingAdapter.setText(this.tvUnitCount, mCarUnitCountTvUnitCountAndroidStringCar);
        }

        // The children are bound after this binding's own views on every pass, whatever bits were
        // set.
        executeBindingsOn(this.toolbar);
        executeBindingsOn(this.toolbar1);
    }

    /**
     * Delegates with the component from DataBindingUtil.getDefaultComponent.
     */
    @NonNull
    public static CarinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil finds the binding class through the layout resource id and returns it as a
     * ViewDataBinding, hence the cast.
     */
    @NonNull
    public static CarinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CarinfoActivityBinding)DataBindingUtil.inflate(inflater, R.layout.carinfo_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static CarinfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then binds the resulting root view.
     */
    @NonNull
    public static CarinfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.carinfo_activity, null, false), bindingComponent);
    }

    @NonNull
    public static CarinfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/carinfo_activity_0 that marks this layout. Any other tag,
     * including null, throws a RuntimeException whose message holds the tag.
     */
    @NonNull
    public static CarinfoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/carinfo_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new CarinfoActivityBinding(bindingComponent, view);
        }
    }

    static {
        // setIncludes(0, ...) records that the view in slot 0 holds an action_bar include bound
        // into slot 13; setIncludes(1, ...) does the same for slot 1 and slot 14. Slots 15 to 20
        // are the plain id views.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{13}, new int[]{R.layout.action_bar});
        sIncludes.setIncludes(1, new String[]{"action_bar"}, new int[]{14}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.banner, 15);
        sViewsWithIds.put(R.id.tvMonthlySupply, 16);
        sViewsWithIds.put(R.id.tvLowestDownPaymentAmount, 17);
        sViewsWithIds.put(R.id.tvMonthPayment, 18);
        sViewsWithIds.put(R.id.tvCarInfo, 19);
        sViewsWithIds.put(R.id.rvFeaturePic, 20);
    }

    /**
     * Holds one listener and forwards each click to it. setValue returns null for a null listener,
     * so the caller then sets no click listener.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private CarInfoListener value;

        public CarinfoActivityBinding.OnClickListenerImpl2 setValue(CarInfoListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        /**
         * value is non-null here: executeBindings calls setValue only with a non-null event, so
         * the adapter is attached only after it holds one.
         */
        public void onClick(View arg0) {
            this.value.infoMore(arg0);
        }
    }

    /**
     * Forwards clicks on either of the two rows to openWeb.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private CarInfoListener value;

        public CarinfoActivityBinding.OnClickListenerImpl1 setValue(CarInfoListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.openWeb(arg0);
        }
    }

    /**
     * Forwards clicks on the buy button to applyBuyCar.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private CarInfoListener value;

        public CarinfoActivityBinding.OnClickListenerImpl setValue(CarInfoListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.applyBuyCar(arg0);
        }
    }
}
