/*
 * Binds the change-password screen's layout to a single listener object and attaches one click
 * handler to the confirm button. setEvent stores the listener, sets bit 2 and asks for a rebind.
 * executeBindings takes a snapshot of the bits and clears them, rebuilds the button's listener
 * when bit 2 or the everything bit is set, and always binds the included action bar last. The
 * password fields and show icons are only exposed by id and take no bindings. Instances come from
 * the static inflate and bind factories.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.event.SetpswListener;

public class ChangePwdActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etOldPassword;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordRepeat;
    @NonNull
    public final ImageView ivShow1;
    @NonNull
    public final ImageView ivShow2;
    // bits: 1 = toolbar, 2 = event, 4 = everything
    private long mDirtyFlags;
    /**
     * Cached adapter, created on the first bind with a non-null listener and reused afterwards.
     */
    private OnClickListenerImpl mEventSetPswAndroidViewViewOnClickListener;
    @Nullable
    private SetpswListener mEvent;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;

    /**
     * mapBindings fills 8 slots, and slot 2 holds the included action-bar binding. Only the button
     * and the root view get setTag(null), because they are the only views this class binds.
     */
    public ChangePwdActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Every bit is set until invalidateAll replaces it with the everything bit.
        mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button)bindings[1];
        this.btnConfirm.setTag(null);
        this.etOldPassword = (EditText)bindings[3];
        this.etPassword = (EditText)bindings[4];
        this.etPasswordRepeat = (EditText)bindings[6];
        this.ivShow1 = (ImageView)bindings[5];
        this.ivShow2 = (ImageView)bindings[7];
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding)bindings[2];
        this.setContainedBinding(this.toolbar);
        this.setRootTag(root);
        this.invalidateAll();
    }

    /**
     * The everything bit 4 falls inside mask 6 (4 & 6 is 4), so the next pass reattaches the
     * button listener; the toolbar child is invalidated too.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    /**
     * Pending if this binding's bits are non-zero or the included action bar still has work.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.toolbar.hasPendingBindings();
    }

    /**
     * Only BR.event is accepted; any other id returns false and the value is ignored.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case BR.event: {
                this.setEvent((SetpswListener)variable);
                break;
            }
            default: {
                variableSet = false;
            }
        }

        return variableSet;
    }

    /**
     * Bit 2 satisfies mask 6 in executeBindings (2 & 6 is 2), so the next pass rebuilds the
     * button's click listener.
     */
    public void setEvent(@Nullable SetpswListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public SetpswListener getEvent() {
        return this.mEvent;
    }

    /**
     * Slot 0 is the only observed field, the included action bar; other ids report no change.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0: {
                return this.onChangeToolbar((ActionBarBinding)object, fieldId);
            }
            default: {
                return false;
            }
        }
    }

    /**
     * A whole-object change sets bit 1, which is outside mask 6. On its own it leaves the button
     * alone, and the pass ends by rebinding the toolbar.
     */
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch(fieldId) {
            case BR._all: {
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            }
            default: {
                return false;
            }
        }
    }

    /**
     * The flags are copied and cleared under the lock so a setEvent that runs during the pass is
     * kept for the next one.
     */
    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        SetpswListener Event = null;
        OnClickListenerImpl mEventSetPswAndroidViewViewOnClickListener = null;
        Event = this.mEvent;
        // With a null listener the local stays null, and the button's click listener is cleared
        // below.
        if ((dirtyFlags & 6L) != 0L && Event != null) {
            if (this.mEventSetPswAndroidViewViewOnClickListener == null) {
                mEventSetPswAndroidViewViewOnClickListener = new OnClickListenerImpl();
                this.mEventSetPswAndroidViewViewOnClickListener = mEventSetPswAndroidViewViewOnClickListener;
            } else {
                mEventSetPswAndroidViewViewOnClickListener = this.mEventSetPswAndroidViewViewOnClickListener;
            }

            mEventSetPswAndroidViewViewOnClickListener = mEventSetPswAndroidViewViewOnClickListener.setValue(Event);
        }

        if ((dirtyFlags & 6L) != 0L) {
            this.btnConfirm.setOnClickListener(mEventSetPswAndroidViewViewOnClickListener);
        }

        // The included action bar is bound on every pass, after the button.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects the binding class from the layout resource id, so the result is
        // cast.
        return (ChangePwdActivityBinding)DataBindingUtil.inflate(inflater, R.layout.change_pwd_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePwdActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root view.
        return bind(inflater.inflate(R.layout.change_pwd_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ChangePwdActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The root must carry the tag layout/change_pwd_activity_0; any other tag, including null,
     * throws a RuntimeException naming it.
     */
    @NonNull
    public static ChangePwdActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/change_pwd_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ChangePwdActivityBinding(bindingComponent, view);
        }
    }

    static {
        // setIncludes(0, ...) places the root's action_bar include in slot 2, and the id views
        // take slots 3 to 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{2}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etOldPassword, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.ivShow1, 5);
        sViewsWithIds.put(R.id.etPasswordRepeat, 6);
        sViewsWithIds.put(R.id.ivShow2, 7);
    }

    /**
     * Holds the listener and forwards confirm-button clicks to setPsw; setValue returns null for a
     * null listener, so no adapter is attached then.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private SetpswListener value;

        public ChangePwdActivityBinding.OnClickListenerImpl setValue(SetpswListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            this.value.setPsw(arg0);
        }
    }
}
