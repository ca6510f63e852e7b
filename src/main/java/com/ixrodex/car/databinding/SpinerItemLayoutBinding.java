/*
 * Binds the spiner_item_layout views to an ItemOnClickListener, so that a click on the
 * RelativeLayout llRoot calls itemOnClick with the clicked view. setEvent and invalidateAll record
 * their changes as bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the same lock and pushes the current listener onto llRoot. The static
 * inflate and bind methods are the ways in, and bind accepts only a view whose tag marks it as
 * this layout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class SpinerItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // tvName has an id but no binding expression, so it is found by id and stored in slot 1 of
        // the mapped array, while the root view takes slot 0.
        sViewsWithIds.put(R.id.tvName, 1);
    }

    @NonNull
    public final RelativeLayout llRoot;
    @NonNull
    public final TextView tvName;
    // variables
    @Nullable
    private ItemOnClickListener mEvent;
    // listeners
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 means event changed and 0x2 means rebind everything; the starting value of -1 sets
     * every bit, so the first pass pushes all values.
     */
    private long mDirtyFlags = -1L;

    public SpinerItemLayoutBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the number of observed local fields; none are observed here, which
        // is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs; 2 is the rebind-all bit, which executeBindings treats
            // the same as an event change.
            mDirtyFlags = 2;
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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // Any other id returns false, so the caller can tell that the variable does not belong
            // to this layout.
            case BR.event:
                setEvent((com.ixrodex.car.kotlin.ui.event.ItemOnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.ixrodex.car.kotlin.ui.event.ItemOnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // The flag is set under the lock because executeBindings reads and clears the flags in
            // one step, so a change made during a pass marks the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public com.ixrodex.car.kotlin.ui.event.ItemOnClickListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing the flags here, before the views are touched, means a setter called while
            // bindings run still leaves its bit for a later pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl eventItemOnClickAndroidViewViewOnClickListener = null;
        com.ixrodex.car.kotlin.ui.event.ItemOnClickListener Event = mEvent;


        // The test passes for 0x1 (event set) or 0x2 (full rebind). For example, after
        // setEvent(null) the flags are 0x1, Event is null, and the listener stays null.
        if ((dirtyFlags & 0x3L) != 0) {


            // One OnClickListenerImpl is created lazily and then reused; setValue swaps its
            // target, so repeated setEvent calls allocate nothing new.
            if (Event != null) {
                // read Event::itemOnClick
                eventItemOnClickAndroidViewViewOnClickListener = (((mEventItemOnClickAndroidViewViewOnClickListener == null) ? (mEventItemOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventItemOnClickAndroidViewViewOnClickListener).setValue(Event));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null listener here removes any earlier click handler from llRoot.
            this.llRoot.setOnClickListener(eventItemOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SpinerItemLayoutBinding) DataBindingUtil.<SpinerItemLayoutBinding>inflate(inflater, R.layout.spiner_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpinerItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This path inflates without a parent and goes through bind, so the layout tag check runs
        // on the new view.
        return bind(inflater.inflate(R.layout.spiner_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SpinerItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SpinerItemLayoutBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Views not inflated from this layout are rejected, and the message includes their tag; an
        // untagged view also fails.
        if (!"layout/spiner_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SpinerItemLayoutBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrodex.car.kotlin.ui.event.ItemOnClickListener value;

        public OnClickListenerImpl setValue(com.ixrodex.car.kotlin.ui.event.ItemOnClickListener value) {
            this.value = value;
            // Returning null for a null target lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The click goes to whatever listener the latest setValue stored, along with the
            // clicked view.
            this.value.itemOnClick(arg0);
        }
    }

}
