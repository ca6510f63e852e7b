/*
 * Binds a confirmation screen: it holds a root relative layout, an inner linear layout, a confirm
 * button, eight text views and an included action bar binding, and connects one ConfirmListener to
 * the button's clicks. The action bar is a child binding. Invalidation and pending checks are
 * passed on to it, its whole-object changes set bit 0 through onFieldChange, and every
 * executeBindings pass ends by running its bindings. Only the event variable affects this
 * binding's own views, and only the button is written; the text views are exposed as fields and
 * are never written here.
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
import com.ixrodex.car.kotlin.ui.event.ConfirmListener;

public class ConfirmActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Twelve slots match the count passed to mapBindings in the constructor. Slot 1, the inner
        // linear layout, includes the action_bar layout, whose binding is placed in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        sIncludes.setIncludes(1, 
            new String[] {"action_bar"},
            new int[] {3},
            new int[] { R.layout.action_bar});
        // Slots 4 to 11 are found by id, so the constructor leaves their tags untouched.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvProductName, 4);
        sViewsWithIds.put(R.id.tvDownPayment, 5);
        sViewsWithIds.put(R.id.tvMonthPayment, 6);
        sViewsWithIds.put(R.id.tvUnitCount, 7);
        sViewsWithIds.put(R.id.tvFinalPayment, 8);
        sViewsWithIds.put(R.id.tvMonthEndCount, 9);
        sViewsWithIds.put(R.id.tvFinalUnitCount, 10);
        sViewsWithIds.put(R.id.tvCarStores, 11);
    }
    // views
    @NonNull
    public final android.widget.Button btnConfirm;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    public final android.widget.RelativeLayout rlRoot;
    @NonNull
    public final android.widget.TextView tvCarStores;
    @NonNull
    public final android.widget.TextView tvDownPayment;
    @NonNull
    public final android.widget.TextView tvFinalPayment;
    @NonNull
    public final android.widget.TextView tvFinalUnitCount;
    @NonNull
    public final android.widget.TextView tvMonthEndCount;
    @NonNull
    public final android.widget.TextView tvMonthPayment;
    @NonNull
    public final android.widget.TextView tvProductName;
    @NonNull
    public final android.widget.TextView tvUnitCount;
    /**
     * invalidateAll, hasPendingBindings and executeBindings use this without a null check, so they
     * rely on mapBindings having filled slot 3.
     */
    @Nullable
    public final ActionBarBinding toolbar;
    // variables
    @Nullable
    private ConfirmListener mEvent;
    // listeners
    private OnClickListenerImpl mEventOnClickListener;

    // bit 0: toolbar, bit 1: event, bit 2: invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ConfirmActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves one observed field; onFieldChange treats local id 0 as the toolbar.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.btnConfirm = (android.widget.Button) bindings[2];
        this.btnConfirm.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.rlRoot = (android.widget.RelativeLayout) bindings[0];
        this.rlRoot.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[3];
        // Links the toolbar to this binding, so a rebind the toolbar requests is handed up to this
        // binding and run from executeBindingsOn.
        setContainedBinding(this.toolbar);
        this.tvCarStores = (android.widget.TextView) bindings[11];
        this.tvDownPayment = (android.widget.TextView) bindings[5];
        this.tvFinalPayment = (android.widget.TextView) bindings[8];
        this.tvFinalUnitCount = (android.widget.TextView) bindings[10];
        this.tvMonthEndCount = (android.widget.TextView) bindings[9];
        this.tvMonthPayment = (android.widget.TextView) bindings[6];
        this.tvProductName = (android.widget.TextView) bindings[4];
        this.tvUnitCount = (android.widget.TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 2 satisfies the button mask 0x6. The toolbar is invalidated separately
                // because its own flags are not part of this mask.
                mDirtyFlags = 0x4L;
        }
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
        // Pending work in the child counts as pending here, since executeBindings always runs the
        // child.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // event is the only variable; any other id returns false and changes nothing.
        if (BR.event == variableId) {
            setEvent((ConfirmListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable ConfirmListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public ConfirmListener getEvent() {
        return mEvent;
    }

    /**
     * Reusable wrapper that forwards a click to ConfirmListener.confirm. setValue returns null for
     * a null listener, so the caller leaves the button without a handler.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private ConfirmListener value;
        public OnClickListenerImpl setValue(ConfirmListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            this.value.confirm(view);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the toolbar, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // Only a change to all of the toolbar's properties (BR._all) sets bit 0 and returns
            // true; narrower property ids return false. Bit 0 is outside mask 0x6, so it never
            // rewires the button.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ConfirmListener event = mEvent;
        android.view.View.OnClickListener eventOnClickListener = null;

        // Example: setEvent leaves 0x2, and 0x2 & 0x6 = 0x2, so the listener is rebuilt. A toolbar
        // change alone leaves 0x1, and 0x1 & 0x6 = 0, so the button keeps its handler.
        if ((dirtyFlags & 0x6L) != 0) {

                // read event
                if (event != null) {
                    if (mEventOnClickListener == null) {
                        mEventOnClickListener = new OnClickListenerImpl();
                    }
                    mEventOnClickListener = mEventOnClickListener.setValue(event);
                    if (mEventOnClickListener != null) {
                        eventOnClickListener = mEventOnClickListener;
                    }
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null event leaves eventOnClickListener null, which removes any earlier handler
            // from the button.
            this.btnConfirm.setOnClickListener(eventOnClickListener);
        }
        // Runs on every pass so the included action bar applies its pending bindings even when
        // nothing changed here.
        executeBindingsOn(toolbar);
    }

    @NonNull
    public static ConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ConfirmActivityBinding>inflate(inflater, R.layout.confirm_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ConfirmActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.confirm_activity, null, false), bindingComponent);
    }
    @NonNull
    public static ConfirmActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ConfirmActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not exactly layout/confirm_activity_0 is rejected with a
        // RuntimeException that reports the tag it found.
        if (!"layout/confirm_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ConfirmActivityBinding(bindingComponent, view);
    }
}
