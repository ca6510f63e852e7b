package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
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
import com.ixrodex.car.kotlin.bean.LoanBean;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class MyLoanItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final CardView cvRoot;
    @NonNull
    public final ImageView ivType;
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
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @Nullable
    private LoanBean.DataBean.LoanBean.ListBean mLoan;
    @Nullable
    private ItemOnClickListener mEvent;

    public MyLoanItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.cvRoot = (CardView) bindings[0];
        this.cvRoot.setTag(null);
        this.ivType = (ImageView) bindings[7];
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
            case BR.loan:
                setLoan((LoanBean.DataBean.LoanBean.ListBean) variable);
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

    public void setLoan(@Nullable LoanBean.DataBean.LoanBean.ListBean Loan) {
        this.mLoan = Loan;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loan);
        super.requestRebind();
    }

    @Nullable
    public LoanBean.DataBean.LoanBean.ListBean getLoan() {
        return mLoan;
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
        String loanSeriesName = null;
        String loanModelName = null;
        String loanLoanNo = null;
        String loanLoanAmount = null;
        String loanDownPayment = null;
        String loanMonthlyPayment = null;
        LoanBean.DataBean.LoanBean.ListBean Loan = mLoan;
        OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener = null;
        ItemOnClickListener Event = mEvent;

        if ((dirtyFlags & 0x5L) != 0) {


            if (Loan != null) {
                // read Loan.seriesName
                loanSeriesName = Loan.getSeriesName();
                // read Loan.modelName
                loanModelName = Loan.getModelName();
                // read Loan.loanNo
                loanLoanNo = Loan.getLoanNo();
                // read Loan.loanAmount
                loanLoanAmount = Loan.getLoanAmount();
                // read Loan.downPayment
                loanDownPayment = Loan.getDownPayment();
                // read Loan.monthlyPayment
                loanMonthlyPayment = Loan.getMonthlyPayment();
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

            this.cvRoot.setOnClickListener(mEventItemOnClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView1, loanSeriesName);
            TextViewBindingAdapter.setText(this.mboundView2, loanModelName);
            TextViewBindingAdapter.setText(this.mboundView3, loanLoanNo);
            TextViewBindingAdapter.setText(this.mboundView4, loanLoanAmount);
            TextViewBindingAdapter.setText(this.mboundView5, loanDownPayment);
            TextViewBindingAdapter.setText(this.mboundView6, loanMonthlyPayment);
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
    public static MyLoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static MyLoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (MyLoanItemBinding) DataBindingUtil.<MyLoanItemBinding>inflate(inflater, R.layout.my_loan_item, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static MyLoanItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static MyLoanItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.my_loan_item, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static MyLoanItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static MyLoanItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/my_loan_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MyLoanItemBinding(bindingComponent, view);
    }


    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivType, 7);
    }
}
