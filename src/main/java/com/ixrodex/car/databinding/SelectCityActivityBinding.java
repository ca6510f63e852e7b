/*
 * Binds the select_city_activity layout, exposing its button, city row, RecyclerView, included
 * action_bar toolbar and city TextView as fields. A SelectCityListener set through setEvent or
 * setVariable is wrapped in a reused click listener and attached to tvCity on the next bind pass.
 * Dirty bits record what changed: 1 for the toolbar, 2 for the listener and 4 for a full rebind.
 * executeBindings reads and clears them, updates the click listener when bit 2 or 4 is set, then
 * runs the toolbar's bindings.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.SelectCityListener;

public class SelectCityActivityBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Dirty bits: 1 toolbar changed, 2 event changed, 4 rebind everything. The initial -1 sets
     * every bit until invalidateAll in the constructor replaces it with 4.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final LinearLayout llCity;
    @Nullable
    private SelectCityListener mEvent;
    /**
     * Cached across bind passes, so a new event only swaps the target inside the same listener
     * object.
     */
    private OnClickListenerImpl mEventTvClickAndroidViewViewOnClickListener;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rlCity;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tvCity;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SelectCityListener value;

        /**
         * Returns null for a null target, so the caller attaches no listener at all rather than
         * one that would call through null.
         */
        public OnClickListenerImpl setValue(SelectCityListener value2) {
            this.value = value2;
            if (value2 == null) {
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            // Forwards every click on the bound view to the listener's tvClick, passing that view.
            this.value.tvClick(arg0);
        }
    }

    public SelectCityActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1;
        // Slots: 0 root, 1 tvCity, 2 included toolbar, 3 llCity, 4 rlCity, 5 btnConfirm. tvCity is
        // found by its binding tag rather than through sViewsWithIds, which is why its tag is
        // cleared below.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[5];
        this.llCity = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlCity = (RecyclerView) bindings[4];
        this.toolbar = (ActionBarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        this.tvCity = (TextView) bindings[1];
        this.tvCity.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        // The included toolbar is invalidated too, so a full rebind also refreshes it.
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
        switch (variableId) {
            case BR.event:
                setEvent((SelectCityListener) variableValue);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(@Nullable SelectCityListener Event) {
        // The field is written before the dirty bit, so the next executeBindings sees the new
        // listener; requestRebind schedules that pass.
        this.mEvent = Event;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public SelectCityListener getEvent() {
        return this.mEvent;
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
        // Only a whole-object toolbar change sets bit 1; other property ids are reported as
        // unhandled.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener eventTvClickAndroidViewViewOnClickListener = null;
        SelectCityListener event = this.mEvent;
        // Mask 6 covers the event bit 2 and the full-rebind bit 4. For example, after setEvent(l)
        // the flags are 2, 6 & 2 = 2, so the cached listener is pointed at l and attached to
        // tvCity.
        if ((6 & dirtyFlags) != 0 && event != null) {
            if (this.mEventTvClickAndroidViewViewOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mEventTvClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mEventTvClickAndroidViewViewOnClickListener;
            }
            eventTvClickAndroidViewViewOnClickListener = onClickListenerImpl.setValue(event);
        }
        // This check is kept apart from the null test so that after setEvent(null) the listener
        // stays null and tvCity's click listener is cleared. A toolbar-only change (bit 1) leaves
        // it untouched.
        if ((6 & dirtyFlags) != 0) {
            this.tvCity.setOnClickListener(eventTvClickAndroidViewViewOnClickListener);
        }
        // Runs any pending toolbar bindings on every pass, whatever bits were set.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectCityActivityBinding) DataBindingUtil.inflate(inflater, R.layout.select_city_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.select_city_activity, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; anything else throws rather than being
        // miscast.
        if ("layout/select_city_activity_0".equals(view.getTag())) {
            return new SelectCityActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(6);
        sIncludes = includedLayouts;
        // The root (slot 0) includes action_bar at slot 2.
        includedLayouts.setIncludes(0, new String[]{"action_bar"}, new int[]{2}, new int[]{R.layout.action_bar});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.llCity, 3);
        sparseIntArray.put(R.id.rlCity, 4);
        sparseIntArray.put(R.id.btnConfirm, 5);
    }
}
