/*
 * Binds a layout whose linear-layout root holds an included action bar, with nothing bound from
 * data. Instances come from the inflate or bind factories; the constructor maps two view slots,
 * attaches the toolbar binding and invalidates everything. The event listener is stored only. Each
 * executeBindings pass clears the dirty flags and then rebinds the toolbar, so the toolbar is the
 * only part this binding ever updates.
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
import com.ixrodex.car.ui.activity.event.BackListener;

public class ShowAttestErrorActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private BackListener mEvent;
    /**
     * Bit 1 marks a toolbar change and bit 4 a full invalidation; nothing here tests either bit,
     * because each pass rebinds the toolbar regardless.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;

    public void setEvent(@Nullable BackListener event) {
        // Stores the listener without setting a dirty bit or requesting a rebind.
        this.mEvent = event;
    }

    @Nullable
    public BackListener getEvent() {
        return this.mEvent;
    }

    static {
        // Two slots: 0 is the root linear layout and 1 the included action_bar; no view is looked
        // up by id, so sViewsWithIds stays null.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{1}, new int[]{R.layout.action_bar});
        sViewsWithIds = null;
    }

    public ShowAttestErrorActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The one observed local field, id 0, is the toolbar handled in onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[1];
        // Attaches the included binding so a rebind it requests goes through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces the all-bits value set in the constructor with bit 4, and invalidates the
            // toolbar so both rebind on the next pass.
            this.mDirtyFlags = 4;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Also true when only the included toolbar has work pending.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the event variable is accepted; any other id returns false.
        boolean z = true;
        switch (variableId) {
            case BR.event:
                setEvent((BackListener) variable);
                break;
            default:
                z = false;
                break;
        }
        return z;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ActionBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the toolbar sets bit 1 and reports the change as
            // handled.
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        // Reading and zeroing happen in one locked step, so a bit set concurrently is kept for the
        // next pass.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ShowAttestErrorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestErrorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ShowAttestErrorActivityBinding) DataBindingUtil.inflate(inflater, R.layout.show_attest_error_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShowAttestErrorActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestErrorActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then validates through bind.
        return bind(inflater.inflate(R.layout.show_attest_error_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ShowAttestErrorActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestErrorActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag is not this layout's root tag, a null tag included, raises a
        // RuntimeException naming the tag found.
        if ("layout/show_attest_error_activity_0".equals(view.getTag())) {
            return new ShowAttestErrorActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
