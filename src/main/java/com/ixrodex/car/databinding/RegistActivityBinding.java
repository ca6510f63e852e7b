/*
 * Binds the registration layout to a RegistListener and routes its clicks to that listener. The
 * constructor maps the inflated views into fields. Changes are recorded as bits in mDirtyFlags,
 * under a lock on this: 0x1 means the toolbar changed, 0x2 means the event was set and 0x4 means a
 * full invalidate. setEvent or invalidateAll sets a bit and requests a rebind. executeBindings
 * later consumes the bits and attaches four click listeners: on the verify-code button, the login
 * button, the next button and the root layout. The included action bar is a child binding, and
 * invalidation, pending checks and execution are all forwarded to it.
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
import com.ixrodex.car.ui.activity.event.RegistListener;

public class RegistActivityBinding extends ViewDataBinding {
    /**
     * Describes the action_bar include that sits inside the view in slot 0 and is stored in
     * binding slot 4; the static block fills it in.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the ids of views that have no binding expression to their slots: etInputNum to 5 and
     * etInputVerify to 6.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnGetVerifyCode;
    @NonNull
    public final Button btnLogin;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final EditText etInputNum;
    @NonNull
    public final EditText etInputVerify;
    @NonNull
    public final LinearLayout llRoot;
    @Nullable
    public final ActionBarBinding toolbar;
    /**
     * The wrappers are cached between rebinds, so each pass reuses the same instance and only
     * changes the listener it forwards to.
     */
    private OnClickListenerImpl3 mEventBackAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventGetVerifyCodeAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventGoneKeyAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventRegist2AndroidViewViewOnClickListener;
    /**
     * Starts at -1, with every bit set; the constructor's call to invalidateAll then replaces that
     * with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private RegistListener mEvent;

    public RegistActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observed local fields; the toolbar is local field 0, which is why
        // onFieldChange switches on 0.
        super(bindingComponent, root, 1);
        // Collects all 7 views from root in one pass. The slot numbers used below must match
        // sIncludes and sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnGetVerifyCode = (Button) bindings[1];
        // Gives the three buttons fixed tags, replacing the tags that mapBindings read; llRoot's
        // tag is cleared instead.
        this.btnGetVerifyCode.setTag("vvvv");
        this.btnLogin = (Button) bindings[3];
        this.btnLogin.setTag("login_now");
        this.btnNext = (Button) bindings[2];
        this.btnNext.setTag("next");
        this.etInputNum = (EditText) bindings[5];
        this.etInputVerify = (EditText) bindings[6];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[4];
        // Registers the toolbar as a child, so its changes reach onFieldChange and its pending
        // state is checked here.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Leaves a full rebind pending, so the click wiring runs even if setEvent is never called;
        // with no event, every listener is set to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only the full-invalidate bit remains; 0x4 & 0x6 is
            // nonzero, so the next pass rewires every click listener.
            mDirtyFlags = 0x4L;
        }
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
        // Still reports pending work when this binding is clean but the included toolbar is not.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.event:
                setEvent((RegistListener) variable);
                break;
            default:
                // Any id other than BR.event returns false, so the caller learns the layout has no
                // such variable; a value of the wrong type throws ClassCastException.
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable RegistListener Event) {
        // The listener is stored before bit 0x2 is set, so the next executeBindings reads the new
        // value; null is accepted and detaches the handlers on that pass.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public RegistListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Local field 0 is the toolbar binding; any other id reports no change.
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ActionBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change of the toolbar sets bit 0x1; other field ids return false
            // and leave the flags untouched.
            case BR._all:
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
        // Reads and clears the bits in one locked step, so changes made while the bindings run set
        // fresh bits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl mEventRegist2AndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mEventGetVerifyCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mEventBackAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mEventGoneKeyAndroidViewViewOnClickListener = null;

        RegistListener Event = mEvent;

        // Only bits 0x2 and 0x4 touch the listeners. After setEvent, 0x2 & 0x6 = 2, so the
        // listeners are rebuilt. After a toolbar-only change, 0x1 & 0x6 = 0, so the buttons keep
        // their current listeners.
        if ((dirtyFlags & 0x6L) != 0) {


            // With a null Event the four locals stay null, and the block below then clears every
            // click listener.
            if (Event != null) {
                // read Event::regist2
                if (this.mEventRegist2AndroidViewViewOnClickListener == null) {
                    mEventRegist2AndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventRegist2AndroidViewViewOnClickListener = mEventRegist2AndroidViewViewOnClickListener;
                } else {
                    mEventRegist2AndroidViewViewOnClickListener = this.mEventRegist2AndroidViewViewOnClickListener;
                }
                // setValue returns the wrapper itself for a non-null Event, so the local holds the
                // cached instance now pointing at Event.
                mEventRegist2AndroidViewViewOnClickListener = mEventRegist2AndroidViewViewOnClickListener.setValue(Event);
                // read Event::goneKey
                if (this.mEventGoneKeyAndroidViewViewOnClickListener == null) {
                    mEventGoneKeyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mEventGoneKeyAndroidViewViewOnClickListener = mEventGoneKeyAndroidViewViewOnClickListener;
                } else {
                    mEventGoneKeyAndroidViewViewOnClickListener = this.mEventGoneKeyAndroidViewViewOnClickListener;
                }
                mEventGoneKeyAndroidViewViewOnClickListener = mEventGoneKeyAndroidViewViewOnClickListener.setValue(Event);
                // read Event::getVerifyCode
                if (this.mEventGetVerifyCodeAndroidViewViewOnClickListener == null) {
                    mEventGetVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    this.mEventGetVerifyCodeAndroidViewViewOnClickListener = mEventGetVerifyCodeAndroidViewViewOnClickListener;
                } else {
                    mEventGetVerifyCodeAndroidViewViewOnClickListener = this.mEventGetVerifyCodeAndroidViewViewOnClickListener;
                }
                mEventGetVerifyCodeAndroidViewViewOnClickListener = mEventGetVerifyCodeAndroidViewViewOnClickListener.setValue(Event);
                // read Event::back
                if (this.mEventBackAndroidViewViewOnClickListener == null) {
                    mEventBackAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    this.mEventBackAndroidViewViewOnClickListener = mEventBackAndroidViewViewOnClickListener;
                } else {
                    mEventBackAndroidViewViewOnClickListener = this.mEventBackAndroidViewViewOnClickListener;
                }
                mEventBackAndroidViewViewOnClickListener = mEventBackAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The verify-code button calls getVerifyCode, the login button calls back, the next
            // button calls regist2, and a tap on the root layout calls goneKey.
            this.btnGetVerifyCode.setOnClickListener(mEventGetVerifyCodeAndroidViewViewOnClickListener);
            this.btnLogin.setOnClickListener(mEventBackAndroidViewViewOnClickListener);
            this.btnNext.setOnClickListener(mEventRegist2AndroidViewViewOnClickListener);
            this.llRoot.setOnClickListener(mEventGoneKeyAndroidViewViewOnClickListener);
        }
        // The toolbar's own bindings run on every pass, whichever bits were dirty.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        /**
         * Forwards each click to regist2. setValue returns null when given a null listener, so the
         * caller can set a null click listener rather than one with no target.
         */
        private RegistListener value;

        public OnClickListenerImpl setValue(RegistListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.regist2(arg0);
        }
    }

    /**
     * Same pattern, forwarding to goneKey; it is attached to the root layout.
     */
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private RegistListener value;

        public OnClickListenerImpl1 setValue(RegistListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.goneKey(arg0);
        }
    }

    /**
     * Same pattern, forwarding to getVerifyCode; it is attached to btnGetVerifyCode.
     */
    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private RegistListener value;

        public OnClickListenerImpl2 setValue(RegistListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.getVerifyCode(arg0);
        }
    }

    /**
     * Same pattern, forwarding to back; it is attached to btnLogin.
     */
    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private RegistListener value;

        public OnClickListenerImpl3 setValue(RegistListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.back(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent and lets DataBindingUtil inflate regist_activity
        // and create this binding, attaching it to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (RegistActivityBinding) DataBindingUtil.<RegistActivityBinding>inflate(inflater, R.layout.regist_activity, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static RegistActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so that the root tag is checked.
        return bind(inflater.inflate(R.layout.regist_activity, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static RegistActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static RegistActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag; a view from any other layout throws instead
        // of being mapped into the wrong fields.
        if (!"layout/regist_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RegistActivityBinding(bindingComponent, view);
    }


    static {
        // The size of 7 matches the slot count passed to mapBindings; the include under slot 0
        // goes to slot 4 and uses the action_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"action_bar"},
                new int[]{4},
                new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etInputNum, 5);
        sViewsWithIds.put(R.id.etInputVerify, 6);
    }
}
