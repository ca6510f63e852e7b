/*
 * Binds the message screen: a root LinearLayout, a SwipeRefreshLayout exposed as srl, a
 * RecyclerView exposed as rvMsg, and an included action_bar layout held as the nested
 * ActionBarBinding toolbar. No view here is bound to a variable. executeBindings only clears its
 * flags and runs the toolbar's pass, and the mEnent listener set through setVariable or setEnent
 * is read back only by getEnent. Toolbar changes reach onFieldChange and set bit 0x1.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.event.BackListener;

public class MessageActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the included bar at 1 with the action_bar layout, and the two
        // id-mapped views at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar"},
            new int[] {1},
            new int[] { R.layout.action_bar});
        // swipeRefreshLayout and rvMsg are found by resource id, in slots 2 and 3, and are exposed
        // as srl and rvMsg.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipeRefreshLayout, 2);
        sViewsWithIds.put(R.id.rvMsg, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView rvMsg;
    @NonNull
    public final SwipeRefreshLayout srl;
    @Nullable
    public final ActionBarBinding toolbar;
    // variables
    @Nullable
    private BackListener mEnent;
    // dirty flags: 0x1 toolbar, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MessageActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields; the toolbar is field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvMsg = (RecyclerView) bindings[3];
        this.srl = (SwipeRefreshLayout) bindings[2];
        this.toolbar = (ActionBarBinding) bindings[1];
        // Links the included toolbar binding to this one as its container.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // A full invalidation also marks the included bar, so the next pass refreshes it.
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
        // Pending work in the toolbar keeps the whole screen pending after this binding's own
        // flags are cleared.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // enent is the only variable accepted; any other id returns false.
        if (BR.enent == variableId) {
            setEnent((BackListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEnent(@Nullable BackListener Enent) {
        // Only stores the listener. No dirty bit, property notification or rebind follows, so
        // setting it schedules no pass.
        this.mEnent = Enent;
    }
    @Nullable
    public BackListener getEnent() {
        return mEnent;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; changes on other local fields are ignored.
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the toolbar sets bit 0x1 and reports true; any other field
            // id returns false.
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
        // Resetting the flags under the lock lets hasPendingBindings fall back to the toolbar's
        // state after a pass. The snapshot drives no view here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates message_activity through DataBindingUtil, which creates this binding for the
        // root.
        return (MessageActivityBinding)DataBindingUtil.<MessageActivityBinding>inflate(inflater, R.layout.message_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.message_activity, null, false), bindingComponent);
    }
    @NonNull
    public static MessageActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/message_activity_0"; any other view fails here, with
        // its actual tag in the message, before any child is cast.
        if (!"layout/message_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageActivityBinding(bindingComponent, view);
    }
}
