/*
 * Binds the web_activity layout by mapping its root LinearLayout, an included action_bar layout
 * (as a nested ActionBarBinding) and the WebView with id wv_http into fields, then tracks pending
 * work in a long bitmask. The inflate and bind methods check the root view's tag, build the
 * binding, and the constructor calls invalidateAll to mark everything dirty and request a rebind.
 * Each rebind snapshots and clears the flags under the instance lock, then executes the toolbar
 * binding. The event variable is held for callers but takes no part in rebinding.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;

public class WebActivityBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The 3 matches the number of bound views; the include entry says view 0 (the root) holds
        // the action_bar layout, which mapBindings places in bindings slot 1.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar"},
            new int[] {1},
            new int[] {com.ixrodex.car.R.layout.action_bar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts the WebView in bindings slot 2, which the constructor casts to wvHttp.
        sViewsWithIds.put(R.id.wv_http, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    public final com.ixrodex.car.databinding.ActionBarBinding toolbar;
    @NonNull
    public final android.webkit.WebView wvHttp;
    // variables
    @Nullable
    private com.ixrodex.car.ui.activity.event.BackListener mEvent;

    public WebActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the count of observed local fields; the toolbar is local field 0, which is why
        // onFieldChange only handles case 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout marker tag on the root; setRootTag below then stores this binding on
        // the root view.
        this.mboundView0.setTag(null);
        this.toolbar = (com.ixrodex.car.databinding.ActionBarBinding) bindings[1];
        // Marks the toolbar binding as nested inside this one.
        setContainedBinding(this.toolbar);
        this.wvHttp = (android.webkit.WebView) bindings[2];
        setRootTag(root);
        // Sets the dirty flags so the first pending rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2 in the mapping below, the whole-binding bit; plain assignment
                // replaces any other pending bits rather than adding to them.
                mDirtyFlags = 0x4L;
        }
        // Cascades so the toolbar also rebinds along with this binding.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending if this binding has any flag set or the nested toolbar still has work;
            // either alone returns true.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only BR.event is known here; any other id returns false so the caller can tell the
            // variable was not accepted.
            case BR.event :
                setEvent((com.ixrodex.car.ui.activity.event.BackListener) variable);
                return true;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the listener: it sets no dirty bit and requests no rebind.
     */
    public void setEvent(@Nullable com.ixrodex.car.ui.activity.event.BackListener Event) {
        this.mEvent = Event;
    }

    @Nullable
    public com.ixrodex.car.ui.activity.event.BackListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.ixrodex.car.databinding.ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.ixrodex.car.databinding.ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A BR._all change from the toolbar sets flag 0 (0x1L) and returns true to report it
            // handled; any other fieldId is ignored and returns false.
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
        // Snapshot and reset happen under the same lock as the flag writers, so a change arriving
        // after this point sets bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<WebActivityBinding>inflate(inflater, R.layout.web_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then goes through the tag check in
        // bind.
        return bind(inflater.inflate(R.layout.web_activity, null, false), bindingComponent);
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static WebActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must carry the tag layout/web_activity_0 from inflating this layout; any other
        // tag, including null, throws with the tag in the message.
        if (!"layout/web_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new WebActivityBinding(bindingComponent, view);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}
