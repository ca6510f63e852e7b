/*
 * Binds one collected-item row: it holds the row's root layout, an image view and four text views,
 * keeps a collect bean and an ItemOnClickListener as variables, and copies the bean's name, price,
 * first payment and monthly supply into the text views. Each setter records which variable changed
 * in a bit mask and asks for a rebind. executeBindings later reads and clears that mask under a
 * lock and touches only the views whose inputs changed. The static inflate and bind methods all
 * end in the constructor, which marks everything dirty so the first rebind fills every view.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.CollectBean;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class CollectItemLayoutBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only the image view is located by id, at slot 5 of the bindings array; the other views
        // are found by mapBindings through their tags, which is why the constructor clears those
        // tags and leaves the image's alone.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivCarName, 5);
    }
    // views
    @NonNull
    public final com.ixrodex.car.kotlin.ui.view.RecyclerImageView ivCarName;
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final android.widget.TextView tvCarName;
    @NonNull
    public final android.widget.TextView tvFirstPay;
    @NonNull
    public final android.widget.TextView tvMonthPayment;
    @NonNull
    public final android.widget.TextView tvPrice;
    // variables
    @Nullable
    private CollectBean.DataBean.FavoritesVoListBean.ListBean mCollect;
    @Nullable
    private ItemOnClickListener mEvent;
    // listeners
    private OnClickListenerImpl mEventOnClickListener;

    // bit 0: collect, bit 1: event, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Passes 0 observed fields because neither variable is observed for changes. mapBindings
     * returns a 6-slot array: index 0 is the root layout, 1 to 4 are the text views and 5 is the
     * image, matching the casts below.
     */
    public CollectItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivCarName = (com.ixrodex.car.kotlin.ui.view.RecyclerImageView) bindings[5];
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        // mapBindings found this view by its tag; once the view is held in a field the tag is
        // cleared.
        this.llRoot.setTag(null);
        this.tvCarName = (android.widget.TextView) bindings[1];
        this.tvCarName.setTag(null);
        this.tvFirstPay = (android.widget.TextView) bindings[3];
        this.tvFirstPay.setTag(null);
        this.tvMonthPayment = (android.widget.TextView) bindings[4];
        this.tvMonthPayment.setTag(null);
        this.tvPrice = (android.widget.TextView) bindings[2];
        this.tvPrice.setTag(null);
        // Storing this binding on the root lets the library hand it back for that view later, for
        // example through DataBindingUtil.getBinding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only bit 2 is enough to rewrite every view, because both masks tested in
                // executeBindings, 0x5 and 0x6, include bit 2.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones start value the field holds
            // before the constructor calls invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the BR id. An id that is neither collect nor event returns false and changes
     * nothing, while a value of the wrong type for a known id fails in the cast with
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.collect == variableId) {
            setCollect((CollectBean.DataBean.FavoritesVoListBean.ListBean) variable);
        }
        else if (BR.event == variableId) {
            setEvent((ItemOnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the lock is taken; the lock guards only the mask, which
     * executeBindings reads and clears on its own pass.
     */
    public void setCollect(@Nullable CollectBean.DataBean.FavoritesVoListBean.ListBean Collect) {
        this.mCollect = Collect;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.collect);
        super.requestRebind();
    }
    @Nullable
    public CollectBean.DataBean.FavoritesVoListBean.ListBean getCollect() {
        return mCollect;
    }
    public void setEvent(@Nullable ItemOnClickListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public ItemOnClickListener getEvent() {
        return mEvent;
    }

    /**
     * Wraps an ItemOnClickListener so that one View.OnClickListener object can be reused across
     * rebinds. setValue returns null for a null listener, which tells the caller there is nothing
     * to forward to.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ItemOnClickListener value;
        public OnClickListenerImpl setValue(ItemOnClickListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.itemOnClick(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every id because the constructor registered no observed fields, so
        // nothing can mark this binding dirty through this path.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the mask inside the lock means a setter that runs during the
            // rebind sets fresh bits, and the next pass sees them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CollectBean.DataBean.FavoritesVoListBean.ListBean collect = mCollect;
        java.lang.String collectModelPrice = null;
        java.lang.String collectModelName = null;
        java.lang.String collectMonthlySupply = null;
        java.lang.String collectFirstPayment = null;
        ItemOnClickListener event = mEvent;
        android.view.View.OnClickListener eventOnClickListener = null;

        // Mask 0x5 is bit 0 (collect changed) or bit 2 (invalidate all). With a null collect the
        // four strings stay null, so every text view is handed null rather than keeping its old
        // value.
        if ((dirtyFlags & 0x5L) != 0) {

                if (collect != null) {
                    // read collect.modelPrice
                    collectModelPrice = collect.getModelPrice();
                    // read collect.modelName
                    collectModelName = collect.getModelName();
                    // read collect.monthlySupply
                    collectMonthlySupply = collect.getMonthlySupply();
                    // read collect.firstPayment
                    collectFirstPayment = collect.getFirstPayment();
                }
        }
        // Mask 0x6 is bit 1 (event changed) or bit 2. For example, after only setEvent the mask is
        // 0x2, and 0x2 & 0x6 = 0x2, so this branch runs while the text branch (0x2 & 0x5 = 0) is
        // skipped.
        if ((dirtyFlags & 0x6L) != 0) {

                // read event
                if (event != null) {
                    if (mEventOnClickListener == null) {
                        mEventOnClickListener = new OnClickListenerImpl();
                    }
                    // A new event rewires the same wrapper object instead of allocating another
                    // one.
                    mEventOnClickListener = mEventOnClickListener.setValue(event);
                    if (mEventOnClickListener != null) {
                        eventOnClickListener = mEventOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // When event is null, eventOnClickListener is still null here, so the root's previous
            // click handler is removed.
            this.llRoot.setOnClickListener(eventOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCarName, collectModelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvFirstPay, collectFirstPayment);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvMonthPayment, collectMonthlySupply);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPrice, collectModelPrice);
        }
    }

    /**
     * Uses the default DataBindingComponent; DataBindingUtil.inflate builds this binding from the
     * collect_item_layout resource.
     */
    @NonNull
    public static CollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<CollectItemLayoutBinding>inflate(inflater, R.layout.collect_item_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the tag check below also
        // applies on this path.
        return bind(inflater.inflate(R.layout.collect_item_layout, null, false), bindingComponent);
    }
    @NonNull
    public static CollectItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CollectItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly layout/collect_item_layout_0 is rejected with a
        // RuntimeException that reports the tag it found.
        if (!"layout/collect_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CollectItemLayoutBinding(bindingComponent, view);
    }
}
