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
import com.ixrodex.car.kotlin.bean.ParameterCarBean;

public class ParametCarActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tvCarBody;
    @NonNull
    public final TextView tvCarEsp;
    @NonNull
    public final TextView tvCarRadar;
    @NonNull
    public final TextView tvCarScreen;
    @NonNull
    public final TextView tvCarSkylight;
    @NonNull
    public final TextView tvCarTexture;
    private long mDirtyFlags = -1L;
    @Nullable
    private ParameterCarBean.DataBean.CarDetailParameterBean mCar;

    public ParametCarActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[16];
        setContainedBinding(this.toolbar);
        this.tvCarBody = (TextView) bindings[17];
        this.tvCarEsp = (TextView) bindings[19];
        this.tvCarRadar = (TextView) bindings[20];
        this.tvCarScreen = (TextView) bindings[21];
        this.tvCarSkylight = (TextView) bindings[18];
        this.tvCarTexture = (TextView) bindings[22];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.car:
                setCar((ParameterCarBean.DataBean.CarDetailParameterBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setCar(@Nullable ParameterCarBean.DataBean.CarDetailParameterBean Car) {
        this.mCar = Car;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.car);
        super.requestRebind();
    }

    @Nullable
    public ParameterCarBean.DataBean.CarDetailParameterBean getCar() {
        return mCar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ActionBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String carModelName = null;
        String carBrandName = null;
        String carSeriesName = null;
        String carModelYear = null;
        String carModelPrice = null;
        String carCarLength = null;
        String carCarWidth = null;
        String carCarHeight = null;
        String carWheelbase = null;
        int carSeatNumber = 0;
        String stringValueOfCarSeatNumber = null;
        String carTrunkCapacity = null;
        String carLiter = null;
        String carGearType = null;
        String carMaxSpeed = null;
        String carDischargeStandard = null;
        ParameterCarBean.DataBean.CarDetailParameterBean Car = mCar;

        if ((dirtyFlags & 0x6L) != 0) {


            if (Car != null) {
                // read Car.modelName
                carModelName = Car.getModelName();
                // read Car.brandName
                carBrandName = Car.getBrandName();
                // read Car.seriesName
                carSeriesName = Car.getSeriesName();
                // read Car.modelYear
                carModelYear = Car.getModelYear();
                // read Car.modelPrice
                carModelPrice = Car.getModelPrice();
                // read Car.carLength
                carCarLength = Car.getCarLength();
                // read Car.carWidth
                carCarWidth = Car.getCarWidth();
                // read Car.carHeight
                carCarHeight = Car.getCarHeight();
                // read Car.wheelbase
                carWheelbase = Car.getWheelbase();
                // read Car.seatNumber
                carSeatNumber = Car.getSeatNumber();
                // read Car.trunkCapacity
                carTrunkCapacity = Car.getTrunkCapacity();
                // read Car.liter
                carLiter = Car.getLiter();
                // read Car.gearType
                carGearType = Car.getGearType();
                // read Car.maxSpeed
                carMaxSpeed = Car.getMaxSpeed();
                // read Car.dischargeStandard
                carDischargeStandard = Car.getDischargeStandard();
            }


            // read String.valueOf(Car.seatNumber)
            stringValueOfCarSeatNumber = String.valueOf(carSeatNumber);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, carModelName);
            TextViewBindingAdapter.setText(this.mboundView2, carBrandName);
            TextViewBindingAdapter.setText(this.mboundView3, carSeriesName);
            TextViewBindingAdapter.setText(this.mboundView4, carModelYear);
            TextViewBindingAdapter.setText(this.mboundView5, carModelPrice);
            TextViewBindingAdapter.setText(this.mboundView6, carCarLength);
            TextViewBindingAdapter.setText(this.mboundView7, carCarWidth);
            TextViewBindingAdapter.setText(this.mboundView8, carCarHeight);
            TextViewBindingAdapter.setText(this.mboundView9, carWheelbase);
            TextViewBindingAdapter.setText(this.mboundView10, stringValueOfCarSeatNumber);
            TextViewBindingAdapter.setText(this.mboundView11, carTrunkCapacity);
            TextViewBindingAdapter.setText(this.mboundView12, carLiter);
            TextViewBindingAdapter.setText(this.mboundView13, carGearType);
            TextViewBindingAdapter.setText(this.mboundView14, carMaxSpeed);
            TextViewBindingAdapter.setText(this.mboundView15, carDischargeStandard);
        }
        executeBindingsOn(toolbar);
    }

    // Inflate View
    @NonNull
    public static ParametCarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static ParametCarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ParametCarActivityBinding) DataBindingUtil.<ParametCarActivityBinding>inflate(inflater, R.layout.paramet_car_activity, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static ParametCarActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static ParametCarActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.paramet_car_activity, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static ParametCarActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static ParametCarActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/paramet_car_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ParametCarActivityBinding(bindingComponent, view);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        sIncludes.setIncludes(0,
                new String[]{"action_bar"},
                new int[]{16},
                new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvCarBody, 17);
        sViewsWithIds.put(R.id.tvCarSkylight, 18);
        sViewsWithIds.put(R.id.tvCarEsp, 19);
        sViewsWithIds.put(R.id.tvCarRadar, 20);
        sViewsWithIds.put(R.id.tvCarScreen, 21);
        sViewsWithIds.put(R.id.tvCarTexture, 22);
    }
}
