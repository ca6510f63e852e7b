/*
 * Binds the result-check layout to a ResultCheckListener, so the button btnStartIdCard calls next.
 * The constructor maps the root RelativeLayout, the button, llCard and the included action bar
 * into fields. mDirtyFlags, guarded by a lock on this, holds 0x1 for a toolbar change, 0x2 for a
 * new event and 0x4 for a full invalidate. setEvent and invalidateAll set bits and request a
 * rebind. executeBindings consumes them, rebuilding the button listener only when 0x2 or 0x4 is
 * present, and always runs the toolbar's bindings.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.ResultCheckListener;

public class ResultCheckActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps llCard's view id to slot 3; llCard has no binding expression and is only exposed as a
     * field.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnStartIdCard;
    @NonNull
    public final LinearLayout llCard;
    @NonNull
    private final RelativeLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;
    /**
     * Kept between rebinds, so a new event only changes the target of the same wrapper.
     */
    private OnClickListenerImpl mEventNextAndroidViewViewOnClickListener;
    /**
     * Begins with every bit set; the invalidateAll call at the end of the constructor replaces
     * that with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private ResultCheckListener mEvent;

    public ResultCheckActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the one observed local field: the toolbar, id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // Collects 4 views: slot 0 is the root, 1 is btnStartIdCard, 2 is the toolbar include and
        // 3 is llCard.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.btnStartIdCard = (Button) bindings[1];
        // Clears the tags mapBindings relied on for the button and the root.
        this.btnStartIdCard.setTag(null);
        this.llCard = (LinearLayout) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[2];
        setContainedBinding(this.toolbar);
        setRootTag(root);
        // Schedules a full bind so the button's listener is set even before setEvent is called; it
        // is null until an event exists.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only bit 0x4, discarding the other bits; that bit alone makes the next pass
            // rebuild the button listener.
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
        // The included toolbar's pending state is reported as this binding's.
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
                // A value of another type throws ClassCastException; any variable id other than
                // event returns false.
                setEvent((ResultCheckListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable ResultCheckListener Event) {
        // The listener is written before bit 0x2 is set so the next pass reads the new one; null
        // removes the button's handler.
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public ResultCheckListener getEvent() {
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
            // Only a whole-object toolbar change marks bit 0x1 and asks for a rebind; other fields
            // return false.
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
        // Reading and zeroing the flags under the lock keeps changes made during this pass for the
        // next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl mEventNextAndroidViewViewOnClickListener = null;

        ResultCheckListener Event = mEvent;

        // For example, after setEvent the flags are 0x2, and 0x2 & 0x6 = 2 rebuilds the listener.
        // After a toolbar change alone, 0x1 & 0x6 = 0 and the button keeps its listener.
        if ((dirtyFlags & 0x6L) != 0) {


            if (Event != null) {
                // read Event::next
                if (this.mEventNextAndroidViewViewOnClickListener == null) {
                    mEventNextAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventNextAndroidViewViewOnClickListener = mEventNextAndroidViewViewOnClickListener;
                } else {
                    mEventNextAndroidViewViewOnClickListener = this.mEventNextAndroidViewViewOnClickListener;
                }
                // A non-null Event makes setValue return the wrapper itself, so the local is the
                // cached instance.
                mEventNextAndroidViewViewOnClickListener = mEventNextAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // A null local here, because no event was set, removes the button's click listener.
            this.btnStartIdCard.setOnClickListener(mEventNextAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ResultCheckListener value;

        public OnClickListenerImpl setValue(ResultCheckListener value) {
            this.value = value;
            // Returns null for a null listener, so the button gets no listener rather than one
            // with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Each tap on btnStartIdCard arrives here and is passed to next along with the clicked
            // view.
            this.value.next(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static ResultCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent; DataBindingUtil inflates result_check_activity
        // and builds this binding.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static ResultCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ResultCheckActivityBinding) DataBindingUtil.<ResultCheckActivityBinding>inflate(inflater, R.layout.result_check_activity, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static ResultCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static ResultCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind so the root tag is checked.
        return bind(inflater.inflate(R.layout.result_check_activity, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static ResultCheckActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static ResultCheckActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for result_check_activity is accepted; any other view throws with its
        // actual tag in the message.
        if (!"layout/result_check_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResultCheckActivityBinding(bindingComponent, view);
    }


    static {
        // The size of 4 matches the slot count passed to mapBindings; the action_bar include
        // inside slot 0 is placed in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0,
                new String[]{"action_bar"},
                new int[]{2},
                new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llCard, 3);
    }
}
