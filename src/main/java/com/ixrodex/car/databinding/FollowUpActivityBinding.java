/*
 * Binds a list screen: a root linear layout that holds an included action bar, a
 * SwipeRefreshLayout and a RecyclerView. It declares no variables, so setVariable rejects every
 * id, and executeBindings only clears its mask and runs the action bar's bindings. The refresh
 * layout and list are exposed as public fields and are not written by this binding.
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

public class FollowUpActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0 includes action_bar, whose binding goes in slot 1, and the
        // refresh layout and list are found by id at slots 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar"},
            new int[] {1},
            new int[] { R.layout.action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.srl, 2);
        sViewsWithIds.put(R.id.rvFollowUpList, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvFollowUpList;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout srl;
    @Nullable
    public final ActionBarBinding toolbar;

    // bit 0: toolbar, bit 1: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FollowUpActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field is reserved, local id 0, which onFieldChange maps to the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Only the root had a tag for mapBindings to find; it is cleared once the view is held in
        // this field.
        this.mboundView0.setTag(null);
        this.rvFollowUpList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.srl = (android.support.v4.widget.SwipeRefreshLayout) bindings[2];
        this.toolbar = (ActionBarBinding) bindings[1];
        // Links the toolbar so that its rebind requests are routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the invalidate-all bit here, because this binding has only one other
                // bit, bit 0 for the toolbar.
                mDirtyFlags = 0x2L;
        }
        // The child has its own flags, so it must be invalidated separately.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending child work counts as pending here, since executeBindings always runs the child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // executeBindings never tests bit 0, so setting it only keeps hasPendingBindings true
            // until the next pass clears the mask.
            case BR._all: {
                synchronized(this) {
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
        synchronized(this) {
            // Clearing the mask under the lock lets hasPendingBindings return false after a pass,
            // even though no bit selects any work of this binding's own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The included action bar is the only thing this binding rebinds.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static FollowUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FollowUpActivityBinding>inflate(inflater, R.layout.follow_up_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FollowUpActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowUpActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.follow_up_activity, null, false), bindingComponent);
    }
    @NonNull
    public static FollowUpActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FollowUpActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly layout/follow_up_activity_0 is rejected with a
        // RuntimeException that reports the tag it found.
        if (!"layout/follow_up_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FollowUpActivityBinding(bindingComponent, view);
    }
}
