/*
 * Binds update_name_activity to an UpdateNameListener, so that a click on btnLogin calls saveName.
 * It also hosts an included action_bar layout, whose binding is kept as toolbar. The included
 * binding is registered as observed field 0: its changes set bit 0x1 through onChangeToolbar,
 * invalidateAll and hasPendingBindings pass through to it, and each executeBindings pass ends by
 * running its bindings. etUserRealName is only located by id and has no expression here. Setters
 * record dirty bits under a lock and request a rebind, and the static inflate and bind methods
 * create the binding after checking the root tag.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.UpdateNameListener;

public class UpdateNameActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are four slots: 0 for the LinearLayout root, 1 for btnLogin, 2 for the included
        // action_bar and 3 for etUserRealName.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        // This declares that the root at index 0 includes the action_bar layout, whose binding is
        // stored in slot 2.
        sIncludes.setIncludes(0,
                        new String[] {"action_bar"},
                        new int[] {2},
                        new int[] { com.ixrodex.car.R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixrodex.car.R.id.etUserRealName, 3);
    }

    // views
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final EditText etUserRealName;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;
    // variables
    @Nullable
    private UpdateNameListener mEvent;
    // listeners
    private OnClickListenerImpl mEventSaveNameAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;

    public UpdateNameActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observed local field, the toolbar binding, which arrives as id 0 in
        // onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnLogin = (Button) bindings[1];
        this.btnLogin.setTag(null);
        this.etUserRealName = (EditText) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[2];
        // This links the child binding to this one, so the child's changes arrive through
        // onFieldChange.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        // The child is invalidated too, so a full rebind also refreshes the action bar's own
        // bindings.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included action bar counts as pending here, even when this binding's
        // own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.event:
                setEvent((com.ixrodex.car.kotlin.ui.event.UpdateNameListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable com.ixrodex.car.kotlin.ui.event.UpdateNameListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x2 is event; 0x1 belongs to toolbar and 0x4 means rebind everything.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public com.ixrodex.car.kotlin.ui.event.UpdateNameListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through to false.
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        // Only a whole-object change (BR._all) of the toolbar binding marks bit 0x1; a change to a
        // single property returns false.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared under the lock, so setters racing with this pass flag
            // a later one.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl eventSaveNameAndroidViewViewOnClickListener = null;
        com.ixrodex.car.kotlin.ui.event.UpdateNameListener Event = mEvent;


        // The mask 0x6 matches an event change or a full rebind, so a toolbar-only change (flags
        // 0x1) skips the listener work.
        if ((dirtyFlags & 0x6L) != 0) {


            // The listener object is created once and retargeted by setValue. A null Event leaves
            // it null, so btnLogin's click handler is removed below.
            if (Event != null) {
                // read Event::saveName
                eventSaveNameAndroidViewViewOnClickListener = (((mEventSaveNameAndroidViewViewOnClickListener == null) ? (mEventSaveNameAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventSaveNameAndroidViewViewOnClickListener).setValue(Event));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLogin.setOnClickListener(eventSaveNameAndroidViewViewOnClickListener);
        }
        // This runs outside any flag test, so the included action bar gets its own pass every
        // time, and the 0x1 bit from onChangeToolbar needs no test of its own.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static UpdateNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (UpdateNameActivityBinding) DataBindingUtil.<UpdateNameActivityBinding>inflate(inflater, R.layout.update_name_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static UpdateNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.update_name_activity, null, false), bindingComponent);
    }

    @NonNull
    public static UpdateNameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdateNameActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag does not mark it as this layout's root throws, including an untagged
        // view.
        if (!"layout/update_name_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UpdateNameActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrodex.car.kotlin.ui.event.UpdateNameListener value;

        public OnClickListenerImpl setValue(com.ixrodex.car.kotlin.ui.event.UpdateNameListener value) {
            this.value = value;
            // A null target returns null, so the caller sets no listener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The click and the clicked view go to saveName on the stored listener.
            this.value.saveName(arg0);
        }
    }

}
