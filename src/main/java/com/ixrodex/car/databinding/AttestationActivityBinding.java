/*
 * Binds the attestation screen layout. It maps the layout's views into final fields, embeds an
 * action bar binding for the included layout, and sends clicks on the start button and the
 * protocol text to an AttestationListener. Setters and the toolbar callback only record bits in
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and applies just the affected view updates. The static inflate and bind factories each end
 * in the constructor.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.event.AttestationListener;

public class AttestationActivityBinding extends android.databinding.ViewDataBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The bindings array has six slots; the included action bar layout sits under slot 0 (the
        // root), and its binding lands in slot 3.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{3}, new int[]{R.layout.action_bar});
        // Views that have ids but no bound expressions get slots 4 and 5, so mapBindings can still
        // fill their fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llDescription, 4);
        sViewsWithIds.put(R.id.ckKnow, 5);
    }

    public final Button btnStartAtte;
    public final CheckBox ckKnow;
    public final LinearLayout llDescription;
    @Nullable
    public final ActionBarBinding toolbar;
    public final TextView tvProtocol;
    private final RelativeLayout rootView;
    /**
     * Listener wrappers are created on the first bind with a non-null event and then reused, with
     * only their target swapped.
     */
    private OnClickListenerImpl mEventProtocolListener;
    private OnClickListenerImpl1 mEventStartAtteListener;
    @Nullable
    private AttestationListener mEvent;
    /**
     * Bit 0x1 marks a toolbar change, 0x2 a new event and 0x4 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public AttestationActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The final 1 is the number of observed local fields; the toolbar is local field 0, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnStartAtte = (Button) bindings[1];
        // Views that receive bound values have their layout tags cleared once mapped, while ckKnow
        // and llDescription, found by id, keep theirs.
        this.btnStartAtte.setTag(null);
        this.ckKnow = (CheckBox) bindings[5];
        this.llDescription = (LinearLayout) bindings[4];
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[3];
        // Links the toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        this.tvProtocol = (TextView) bindings[2];
        this.tvProtocol.setTag(null);
        setRootTag(root);
        // Starts with every binding dirty, so the first executeBindings sets both listeners even
        // before an event is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only 0x4 remains, which already matches the 0x6 mask
            // tested in executeBindings.
            mDirtyFlags = 0x4L;
        }
        // The included toolbar is invalidated too, because its flags are kept apart from
        // mDirtyFlags.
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
        // Pending work in the included toolbar also counts, even when this binding's own flags are
        // zero.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BR.event is accepted; any other id returns false, so the caller can tell that the
        // variable does not belong to this layout.
        switch (variableId) {
            case BR.event:
                setEvent((AttestationListener) variable);
                return true;
        }
        return false;
    }

    public void setEvent(@Nullable AttestationListener event) {
        this.mEvent = event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // notifyPropertyChanged runs outside the lock, after the flag is recorded.
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public AttestationListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(ActionBarBinding toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized (this) {
                    // Sets only bit 0x1; since executeBindings tests 0x6, a toolbar change does
                    // not re-set the click listeners and leads only to the toolbar's own rebind.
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
        synchronized (this) {
            // Reading the flags and zeroing them in one locked step means a setter running during
            // the pass sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttestationListener event = mEvent;
        View.OnClickListener eventProtocolListener = null;
        View.OnClickListener eventStartAtteListener = null;

        // Example: setEvent sets 0x2, and 0x2 & 0x6 is nonzero, so both listeners are rebuilt;
        // after only a toolbar change the flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x6L) != 0) {
            // With a null event both locals stay null, so the views below get null listeners and
            // their click handlers are removed.
            if (event != null) {
                // read event::protocol
                if (mEventProtocolListener == null) {
                    mEventProtocolListener = new OnClickListenerImpl();
                }
                mEventProtocolListener.setValue(event);
                eventProtocolListener = mEventProtocolListener;
                // read event::startAtte
                if (mEventStartAtteListener == null) {
                    mEventStartAtteListener = new OnClickListenerImpl1();
                }
                mEventStartAtteListener.setValue(event);
                eventStartAtteListener = mEventStartAtteListener;
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.btnStartAtte.setOnClickListener(eventStartAtteListener);
            this.tvProtocol.setOnClickListener(eventProtocolListener);
        }
        // The toolbar binds last, after this layout's listeners are set.
        ActionBarBinding.executeBindingsOn(toolbar);
    }

    @NonNull
    public static AttestationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttestationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<AttestationActivityBinding>inflate(inflater, R.layout.attestation_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static AttestationActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttestationActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then relies on bind to check the root
        // tag.
        return bind(inflater.inflate(R.layout.attestation_activity, null, false), bindingComponent);
    }

    @NonNull
    public static AttestationActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AttestationActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not match this layout, before any slot is mapped.
        if (!"layout/attestation_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AttestationActivityBinding(bindingComponent, view);
    }

    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {

        private AttestationListener value;

        public OnClickListenerImpl1 setValue(AttestationListener value) {
            this.value = value;
            // Returns null for a null target so a caller could use the result directly as the
            // listener; executeBindings ignores the return value.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Within this class setValue is only reached with a non-null event, so value is set by
            // the time this listener is attached.
            this.value.startAtte(arg0);
        }
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private AttestationListener value;

        public OnClickListenerImpl setValue(AttestationListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the listener's protocol method.
            this.value.protocol(arg0);
        }
    }
}
