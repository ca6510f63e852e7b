/*
 * Shows or hides a footer's root layout and its three child views according to one integer status.
 * The constructor maps the view tree into fields and calls invalidateAll. invalidateAll sets dirty
 * bit 0x2, setStatus sets bit 0x1, and each asks for a rebind. When executeBindings runs, it takes
 * and clears those bits under the object's lock. If either bit was set, it recomputes all four
 * visibilities from the current status. Instances come from the static inflate and bind methods,
 * and bind checks the root's tag before constructing.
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

import com.ixrodex.car.BR;
import com.ixrodex.car.R;

public class FooterHolderLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each layout id maps to a fixed slot in the array that mapBindings fills. Slot 0 is the
        // root, so the children take slots 1 to 3 and the array size passed below is 4.
        sViewsWithIds.put(R.id.loading_viewstub, 1);
        sViewsWithIds.put(R.id.end_viewstub, 2);
        sViewsWithIds.put(R.id.network_error_viewstub, 3);
    }
    @Nullable
    public final View endViewstub;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    public final View loadingViewstub;
    @Nullable
    public final View networkErrorViewstub;
    // variables
    @Nullable
    private int mStatus;

    public FooterHolderLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The casts below rely on each slot holding the view found for its id. A layout whose tag
        // matches but whose structure differs would break them.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.endViewstub = (View) bindings[2];
        this.llRoot = (LinearLayout) bindings[0];
        // bind has already checked the root's tag. Clearing it here lets setRootTag then associate
        // this binding with root.
        this.llRoot.setTag(null);
        this.loadingViewstub = (View) bindings[1];
        this.networkErrorViewstub = (View) bindings[3];
        this.setRootTag(root);
        // With status still 0, the first pass makes all three children GONE and the root VISIBLE.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any pending bits are replaced. 0x2 still falls
            // inside the 0x3 mask that executeBindings tests, so a full recompute follows.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind was requested that executeBindings has not yet
            // consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            case BR.status :
                setStatus((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The value is stored, bit 0x1 is marked and observers of BR.status are notified. The views
     * change later, when executeBindings runs, not during this call.
     */
    public void setStatus(int Status) {
        this.mStatus = Status;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.status);
        super.requestRebind();
    }
    public int getStatus() {
        return mStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever invalidates this binding.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing the flags under the lock the setters use means a setStatus arriving
        // during this pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int status = mStatus;
        int statusInt2ViewVISIBLEViewGONE = 0;
        boolean statusInt3 = false;
        int statusInt4ViewGONEViewVISIBLE = 0;
        boolean statusInt1 = false;
        boolean statusInt4 = false;
        boolean statusInt2 = false;
        int statusInt3ViewVISIBLEViewGONE = 0;
        int statusInt1ViewVISIBLEViewGONE = 0;

        // 0x3 covers both the setStatus bit and the invalidateAll bit. With neither set, the views
        // keep their last visibility.
        if ((dirtyFlags & 0x3L) != 0) {


                // read status == 3
                statusInt3 = (status) == (3);
                // read status == 1
                statusInt1 = (status) == (1);
                // read status == 4
                statusInt4 = (status) == (4);
                // read status == 2
                statusInt2 = (status) == (2);
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt3) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt4) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(statusInt2) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Example: status 2 makes endViewstub VISIBLE, leaves the loading and
                // network-error views GONE and keeps the root VISIBLE. Status 4 hides the root and
                // every child. A status outside 1 to 4 hides all three children but keeps the root
                // shown.
                statusInt3ViewVISIBLEViewGONE = ((status) == (3)) ? (View.VISIBLE) : (View.GONE);
                statusInt1ViewVISIBLEViewGONE = ((status) == (1)) ? (View.VISIBLE) : (View.GONE);
                statusInt4ViewGONEViewVISIBLE = ((status) == (4)) ? (View.GONE) : (View.VISIBLE);
                statusInt2ViewVISIBLEViewGONE = ((status) == (2)) ? (View.VISIBLE) : (View.GONE);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // At most one child is visible, because all three tests compare the same status with
            // different constants.
            this.endViewstub.setVisibility(statusInt2ViewVISIBLEViewGONE);
            this.llRoot.setVisibility(statusInt4ViewGONEViewVISIBLE);
            this.loadingViewstub.setVisibility(statusInt1ViewVISIBLEViewGONE);
            this.networkErrorViewstub.setVisibility(statusInt3ViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FooterHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns it as
        // this class, using the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FooterHolderLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.footer_holder_layout, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FooterHolderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterHolderLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent and then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.footer_holder_layout, null, false), bindingComponent);
    }
    @NonNull
    public static FooterHolderLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FooterHolderLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, throws RuntimeException, which stops views from being
        // mapped from the wrong tree.
        if (!"layout/footer_holder_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FooterHolderLayoutBinding(bindingComponent, view);
    }
}
