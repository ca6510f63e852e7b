/*
 * Binds the about_activity layout, mapping its inflated views into fields, embedding an action_bar
 * binding as toolbar and exposing tvVersion. No variables are bound here, so a rebind only
 * forwards to the toolbar binding. mDirtyFlags uses bit 1 for a toolbar change and bit 2 for a
 * full invalidation, and any nonzero value means work is pending. The static inflate and bind
 * methods all end in the constructor, which schedules the first rebind.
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

public class AboutActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tvVersion;
    /**
     * Starts with every bit set so the binding counts as pending from creation; the constructor's
     * invalidateAll then narrows it to 2.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout mboundView0;

    public AboutActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares one observed local field, the toolbar binding, which onFieldChange
        // receives as id 0.
        super(bindingComponent, root, 1);
        // Fills a 3-slot array from the view tree using sIncludes and sViewsWithIds: slot 0 is the
        // root LinearLayout, slot 1 the included toolbar binding and slot 2 tvVersion.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.toolbar = (ActionBarBinding)bindings[1];
        // Registers toolbar as a child binding so its whole-object changes reach onFieldChange.
        this.setContainedBinding(this.toolbar);
        this.tvVersion = (TextView)bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        // Cascades to the child so a full rebind also redraws the toolbar.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Work pending only in the toolbar still counts, because executeBindings forwards to it.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are bound here, so every id is reported as unhandled.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeToolbar((ActionBarBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch(fieldId) {
            // Only a whole-object change marks bit 1; any other field id is ignored and returns
            // false.
            case BR._all:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Flags are cleared under the lock before the work runs, so a change arriving during the
        // pass schedules a fresh one.
        synchronized(this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (AboutActivityBinding)DataBindingUtil.inflate(inflater, R.layout.about_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.about_activity, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static AboutActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AboutActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout, so a view from another layout cannot
        // be bound here.
        if (!"layout/about_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new AboutActivityBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Slot 0, the root, includes the action_bar layout, whose binding goes into slot 1.
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{1}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvVersion, 2);
    }
}
