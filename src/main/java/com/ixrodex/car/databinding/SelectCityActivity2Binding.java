/*
 * Binds the select_city_activity2 layout: a root LinearLayout holding an included action_bar
 * layout, a TextView and a RecyclerView, all exposed as fields. The static inflate and bind
 * methods create the binding. The layout declares no variables, so the only state is a dirty-flag
 * word for a toolbar change or a full invalidation. executeBindings clears that word and hands the
 * rebind to the included toolbar binding.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;

public class SelectCityActivity2Binding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 means the included toolbar reported a change and 2 means everything must be
     * rebound; zero means nothing is pending.
     */
    private long mDirtyFlags;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvCity;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tvLocationCity;

    public SelectCityActivity2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields. The toolbar is field 0, which is how
        // onFieldChange routes its changes.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots: 0 root layout, 1 included toolbar, 2 tvLocationCity, 3 rvCity, as laid out by
        // sIncludes and sViewsWithIds in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvCity = (RecyclerView) bindings[3];
        this.toolbar = (ActionBarBinding) bindings[1];
        // Registers the toolbar as a child binding so that its rebinds are driven from this
        // binding.
        setContainedBinding(this.toolbar);
        this.tvLocationCity = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: the full-rebind bit replaces any pending toolbar
            // bit, since a full pass covers it.
            this.mDirtyFlags = 2;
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
        if (this.toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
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
            // Only a whole-object change of the toolbar marks bit 1; any specific property id is
            // ignored and reported as unhandled.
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
        long dirtyFlags;
        synchronized (this) {
            // Flags are read and reset under the lock, so a change that arrives while bindings run
            // sets bits again and triggers another pass rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // The only binding work here is running the included toolbar's pending bindings.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static SelectCityActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectCityActivity2Binding) DataBindingUtil.inflate(inflater, R.layout.select_city_activity2, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityActivity2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivity2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.select_city_activity2, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityActivity2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivity2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view tagged for this layout is accepted. A view from another layout, or an
        // untagged one, throws instead of being miscast.
        if ("layout/select_city_activity2_0".equals(view.getTag())) {
            return new SelectCityActivity2Binding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(4);
        sIncludes = includedLayouts;
        // Slot 0, the root, includes action_bar at slot 1; views without binding expressions are
        // mapped by id to slots 2 and 3.
        includedLayouts.setIncludes(0, new String[]{"action_bar"}, new int[]{1}, new int[]{R.layout.action_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.tvLocationCity, 2);
        sparseIntArray.put(R.id.rvCity, 3);
    }
}
