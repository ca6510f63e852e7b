/*
 * Binds a car's follow-up detail screen: it copies the text fields of one car record into the
 * screen's TextViews and drives an embedded toolbar binding. Setting the record marks a dirty bit
 * and asks for a rebind, and executeBindings later reads those bits and writes only what changed.
 * Every other view is exposed as a field for callers to fill by hand. Instances come from the
 * static bind and inflate methods, which check that the root view belongs to this layout.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.FollowBean;

public class FollowUpInfoActivityBinding extends ViewDataBinding {

    /**
     * Describes the one included layout: action_bar, nested under the root at slot 0 and stored in
     * slot 12 of the 40-slot binding array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots, 13 through 39, so
     * mapBindings can find them by id.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final ImageView iv5;
    @NonNull
    public final ImageView ivCarName;
    @NonNull
    public final ImageView ivType;
    @NonNull
    public final ImageView ivv1;
    @NonNull
    public final ImageView ivv2;
    @NonNull
    public final ImageView ivv3;
    @NonNull
    public final ImageView ivv4;
    @NonNull
    public final ImageView ivv5;
    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final LinearLayout ll2;
    @NonNull
    public final LinearLayout ll3;
    @NonNull
    public final LinearLayout ll4;
    @NonNull
    public final LinearLayout ll5;
    @NonNull
    public final LinearLayout llIDVerify;
    /**
     * Filled from slot 12 with the include's own binding object, not a plain view; its changes
     * reach this class through onFieldChange as local field 0.
     */
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv2;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvCarName;
    @NonNull
    public final TextView tvCarStoreName;
    @NonNull
    public final TextView tvCarStorePhoneNum;
    @NonNull
    public final TextView tvDes1;
    @NonNull
    public final TextView tvFirstPay;
    @NonNull
    public final TextView tvMonthPayment;
    @NonNull
    public final TextView tvPrice;
    @NonNull
    public final TextView tvSellStep;
    /**
     * The bound car record; it may be null, and then executeBindings writes null text and zero
     * counts.
     */
    @Nullable
    private FollowBean.DataBean.CarBean mInfo;
    /**
     * Dirty bits: 0x1 means the toolbar reported a change, 0x2 means info was set and 0x4 means a
     * full invalidation. The field starts with every bit set, and the constructor's invalidateAll
     * then replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    /**
     * Views at slots 0 and 3 to 9 that get text from info but have no id, so they are kept private
     * and reached only through the binding array.
     */
    @NonNull
    private final LinearLayout mboundView0;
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

    static {
        // 40 is the total number of slots, the same count passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(40);
        sIncludes.setIncludes(0, new String[]{"action_bar"},
                new int[]{12}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivCarName, 13);
        sViewsWithIds.put(R.id.tvFirstPay, 14);
        sViewsWithIds.put(R.id.tvMonthPayment, 15);
        sViewsWithIds.put(R.id.ivType, 16);
        sViewsWithIds.put(R.id.llIDVerify, 17);
        sViewsWithIds.put(R.id.iv1, 18);
        sViewsWithIds.put(R.id.iv2, 19);
        sViewsWithIds.put(R.id.iv3, 20);
        sViewsWithIds.put(R.id.iv4, 21);
        sViewsWithIds.put(R.id.iv5, 22);
        sViewsWithIds.put(R.id.ll1, 23);
        sViewsWithIds.put(R.id.ivv1, 24);
        sViewsWithIds.put(R.id.tvSellStep, 25);
        sViewsWithIds.put(R.id.tv1, 26);
        sViewsWithIds.put(R.id.tvDes1, 27);
        sViewsWithIds.put(R.id.ll2, 28);
        sViewsWithIds.put(R.id.ivv2, 29);
        sViewsWithIds.put(R.id.tv2, 30);
        sViewsWithIds.put(R.id.ll3, 31);
        sViewsWithIds.put(R.id.ivv3, 32);
        sViewsWithIds.put(R.id.tv3, 33);
        sViewsWithIds.put(R.id.ll4, 34);
        sViewsWithIds.put(R.id.ivv4, 35);
        sViewsWithIds.put(R.id.tv4, 36);
        sViewsWithIds.put(R.id.ll5, 37);
        sViewsWithIds.put(R.id.ivv5, 38);
        sViewsWithIds.put(R.id.tv5, 39);
    }

    public FollowUpInfoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 tells the base class that this binding watches one local observable field, the
        // toolbar, at local id 0.
        super(bindingComponent, root, 1);
        // Walks the view tree once and returns an array indexed by slot: slots 0 to 11 hold tagged
        // views, slot 12 holds the included binding and slots 13 to 39 are found by id through
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds);
        this.iv1 = (ImageView) bindings[18];
        this.iv2 = (ImageView) bindings[19];
        this.iv3 = (ImageView) bindings[20];
        this.iv4 = (ImageView) bindings[21];
        this.iv5 = (ImageView) bindings[22];
        this.ivCarName = (ImageView) bindings[13];
        this.ivType = (ImageView) bindings[16];
        this.ivv1 = (ImageView) bindings[24];
        this.ivv2 = (ImageView) bindings[29];
        this.ivv3 = (ImageView) bindings[32];
        this.ivv4 = (ImageView) bindings[35];
        this.ivv5 = (ImageView) bindings[38];
        this.ll1 = (LinearLayout) bindings[23];
        this.ll2 = (LinearLayout) bindings[28];
        this.ll3 = (LinearLayout) bindings[31];
        this.ll4 = (LinearLayout) bindings[34];
        this.ll5 = (LinearLayout) bindings[37];
        this.llIDVerify = (LinearLayout) bindings[17];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag that mapBindings used to locate this view frees it for other uses; only
        // views fed by binding expressions carry such a tag.
        this.mboundView0.setTag(null);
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
        this.toolbar = (ActionBarBinding) bindings[12];
        setContainedBinding(this.toolbar);
        this.tv1 = (TextView) bindings[26];
        this.tv2 = (TextView) bindings[30];
        this.tv3 = (TextView) bindings[33];
        this.tv4 = (TextView) bindings[36];
        this.tv5 = (TextView) bindings[39];
        this.tvCarName = (TextView) bindings[1];
        this.tvCarName.setTag(null);
        this.tvCarStoreName = (TextView) bindings[10];
        this.tvCarStoreName.setTag(null);
        this.tvCarStorePhoneNum = (TextView) bindings[11];
        this.tvCarStorePhoneNum.setTag(null);
        this.tvDes1 = (TextView) bindings[27];
        this.tvFirstPay = (TextView) bindings[14];
        this.tvMonthPayment = (TextView) bindings[15];
        this.tvPrice = (TextView) bindings[2];
        this.tvPrice.setTag(null);
        this.tvSellStep = (TextView) bindings[25];
        // Stores this binding on the root view so that DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even if setInfo is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x4 instead of OR-ing it is enough, because 0x4 falls inside the 0x6 mask
            // that guards all the text updates in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The toolbar keeps its own dirty flags, so it has to be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending if any bit of this binding is set, or if the toolbar still has work of its
            // own.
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
        // Only BR.info is accepted, and the result is true only for it; any other id returns false
        // so the caller knows this layout lacks that variable. A value of the wrong type throws
        // ClassCastException.
        boolean variableSet = true;
        switch (variableId) {
            case BR.info:
                setInfo((FollowBean.DataBean.CarBean) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(@Nullable FollowBean.DataBean.CarBean info) {
        // The field is written before the dirty bit, so the executeBindings pass started by this
        // call reads the new record.
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies property listeners on this binding, then schedules executeBindings instead of
        // running it now.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Nullable
    public FollowBean.DataBean.CarBean getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is tracked, so any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a BR._all change marks bit 0x1; a change to a single toolbar property returns
            // false. Bit 0x1 alone refreshes no text here, and the toolbar rebinds itself through
            // executeBindingsOn.
            case BR._all: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are copied and cleared under the lock, so a setInfo that arrives during
            // the rest of the pass sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoDownPayment1 = null;
        java.lang.String infoModelPrice1 = null;
        int infoUnitCount = 0;
        int infoFinalUnitCount1 = 0;
        java.lang.String infoEnterpriseFullname1 = null;
        java.lang.String stringValueOfInfoUnitCount = null;
        com.ixrodex.car.kotlin.bean.FollowBean.DataBean.CarBean info = mInfo;
        java.lang.String infoModelName1 = null;
        java.lang.String infoMonthlyPayment1 = null;
        java.lang.String infoFinalPayment = null;
        java.lang.String stringValueOfInfoFinalUnitCount = null;
        java.lang.String infoPosPhone = null;
        java.lang.String infoFinalMonthlyPayment = null;
        java.lang.String stringValueOfInfoFinalPayment = null;

        // 0x6 covers both a new info (0x2) and a full invalidation (0x4). For example, a
        // toolbar-only change gives 0x1 & 0x6 = 0, so every text update is skipped.
        if ((dirtyFlags & 0x6L) != 0) {


            // When info is null, the strings stay null and the counts stay 0, so the two
            // unit-count views show "0". String.valueOf on the null finalPayment String returns
            // the text "null".
            if (info != null) {
                // read info.monthlyPayment
                infoMonthlyPayment1 = info.getMonthlyPayment();
                // read info.modelName
                infoModelName1 = info.getModelName();
                // read info.modelPrice
                infoModelPrice1 = info.getModelPrice();
                // read info.downPayment
                infoDownPayment1 = info.getDownPayment();
                // read info.unitCount
                infoUnitCount = info.getUnitCount();
                // read info.finalUnitCount
                infoFinalUnitCount1 = info.getFinalUnitCount();
                // read info.enterpriseFullname
                infoEnterpriseFullname1 = info.getEnterpriseFullname();
                // read info.finalMonthlyPayment
                infoFinalMonthlyPayment = info.getFinalMonthlyPayment();
                // read info.posPhone
                infoPosPhone = info.getPosPhone();
                // read info.finalPayment
                infoFinalPayment = info.getFinalPayment();
            }


            // read String.valueOf(info.unitCount)
            stringValueOfInfoUnitCount = String.valueOf(infoUnitCount);
            // read String.valueOf(info.finalUnitCount)
            stringValueOfInfoFinalUnitCount = String.valueOf(infoFinalUnitCount1);
            // read String.valueOf(info.finalPayment)
            stringValueOfInfoFinalPayment = String.valueOf(infoFinalPayment);
        }

        // Uses the same mask as the read phase, so only values computed in this pass are written.
        // downPayment is written to both mboundView3 and mboundView7.
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, infoDownPayment1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, stringValueOfInfoUnitCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, stringValueOfInfoFinalPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, stringValueOfInfoFinalUnitCount);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, infoDownPayment1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, infoMonthlyPayment1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, infoFinalMonthlyPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, infoModelName1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarStoreName, infoEnterpriseFullname1);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarStorePhoneNum, infoPosPhone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, infoModelPrice1);
        }
        // Runs on every pass whatever the flags are; the toolbar binding checks its own dirty
        // state inside.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static FollowUpInfoActivityBinding bind(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, with "_0" naming the variant. A view inflated
        // from any other layout throws RuntimeException.
        if (!"layout/follow_up_info_activity_0".equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        return new FollowUpInfoActivityBinding(bindingComponent, root);
    }

    @NonNull
    public static FollowUpInfoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the root gets no LayoutParams from its
        // layout_ attributes until it is added to a parent.
        return bind(inflater.inflate(R.layout.follow_up_info_activity, null, false), bindingComponent);
    }

    @NonNull
    public static FollowUpInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FollowUpInfoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id, and the cast expects this
        // layout to map to this class.
        return (FollowUpInfoActivityBinding) DataBindingUtil.inflate(inflater, R.layout.follow_up_info_activity, root, attachToRoot, bindingComponent);
    }
}
