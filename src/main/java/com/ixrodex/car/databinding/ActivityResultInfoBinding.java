/*
 * Binds the activity_result_info layout: a root RelativeLayout with a next button, an embedded
 * action_bar binding as toolbar, and id-only views that are mapped into fields but never driven by
 * data. Its one variable, an IDResultListener event, feeds only the next button's click handler.
 * mDirtyFlags uses bit 1 for a toolbar change, bit 2 for a new event and bit 4 for a full
 * invalidation. Each rebind updates the button when bit 2 or 4 is set and always forwards to the
 * toolbar binding.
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
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.event.IDResultListener;

public class ActivityResultInfoBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnNext;
    @NonNull
    public final FrameLayout layoutContainer;
    @NonNull
    public final RelativeLayout layoutSideSwitcher;
    @NonNull
    public final RelativeLayout rlOption;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView txtShowBack;
    @NonNull
    public final TextView txtShowFront;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final View viewShowBack;
    @NonNull
    public final View viewShowFront;
    private OnClickListenerImpl mEventNextAndroidViewViewOnClickListener;
    /**
     * -1 keeps the binding pending from creation until the constructor's invalidateAll narrows it
     * to 4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private IDResultListener mEvent;
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityResultInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field, the toolbar binding, which onFieldChange receives as id 0.
        super(bindingComponent, root, 1);
        // Builds an 11-slot array: slot 0 is the root, 1 btnNext, 2 the included toolbar, and 3 to
        // 10 the views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btnNext = (Button)bindings[1];
        // The tag is cleared only on btnNext and the root, the two views found neither through
        // sViewsWithIds nor through the include table.
        this.btnNext.setTag((Object)null);
        this.layoutContainer = (FrameLayout)bindings[10];
        this.layoutSideSwitcher = (RelativeLayout)bindings[4];
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.rlOption = (RelativeLayout)bindings[3];
        this.toolbar = (ActionBarBinding)bindings[2];
        // Registers the toolbar as a child so its whole-object changes arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.toolbar);
        this.txtShowBack = (TextView)bindings[8];
        this.txtShowFront = (TextView)bindings[6];
        this.viewDivider = (View)bindings[5];
        this.viewShowBack = (View)bindings[9];
        this.viewShowFront = (View)bindings[7];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        // A full invalidation cascades to the toolbar so it redraws too.
        this.toolbar.invalidateAll();
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Reports pending when only the toolbar has work, since executeBindings always forwards to
        // it.
        return this.toolbar.hasPendingBindings();
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch(variableId) {
            case BR.event:
                // The cast makes a value of another type fail with ClassCastException.
                this.setEvent((IDResultListener)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setEvent(@Nullable IDResultListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 2 covers this binding's event only; the toolbar binding keeps its own event,
            // which is set on toolbar directly.
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public IDResultListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch(localFieldId) {
            case 0:
                changed = this.onChangeToolbar((ActionBarBinding)object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch(fieldId) {
            // Any field id other than BR._all is ignored.
            case BR._all:
                synchronized(this) {
                    // Bit 1 does not rebuild the button handler in executeBindings; it only makes
                    // sure a pass runs and reaches executeBindingsOn.
                    this.mDirtyFlags |= 1L;
                }

                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        IDResultListener event = this.mEvent;
        View.OnClickListener eventNextAndroidViewViewOnClickListener = null;
        // Mask 6 covers a new event (2) and a full invalidation (4), but not a toolbar change (1).
        // Flags of 1 give 1 & 6 = 0, so the button is left alone, while flags of 2 give 2 and the
        // handler is repointed.
        if ((dirtyFlags & 6L) != 0L && event != null) {
            if (this.mEventNextAndroidViewViewOnClickListener == null) {
                this.mEventNextAndroidViewViewOnClickListener = new ActivityResultInfoBinding.OnClickListenerImpl();
            }

            eventNextAndroidViewViewOnClickListener = this.mEventNextAndroidViewViewOnClickListener.setValue(event);
        }

        // With a null event this installs a null handler, leaving the button without a click
        // action.
        if ((dirtyFlags & 6L) != 0L) {
            this.btnNext.setOnClickListener(eventNextAndroidViewViewOnClickListener);
        }

        // Runs on every pass whatever the flags, so pending toolbar bindings are flushed together
        // with this one.
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityResultInfoBinding)DataBindingUtil.inflate(inflater, R.layout.activity_result_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_result_info, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActivityResultInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityResultInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout.
        if (!"layout/activity_result_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityResultInfoBinding(bindingComponent, view);
        }
    }

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        // The root in slot 0 includes action_bar, whose binding fills slot 2.
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{2}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id, with their slots in the bindings array; executeBindings
        // never updates them.
        sViewsWithIds.put(R.id.rlOption, 3);
        sViewsWithIds.put(R.id.layout_side_switcher, 4);
        sViewsWithIds.put(R.id.view_divider, 5);
        sViewsWithIds.put(R.id.txt_show_front, 6);
        sViewsWithIds.put(R.id.view_show_front, 7);
        sViewsWithIds.put(R.id.txt_show_back, 8);
        sViewsWithIds.put(R.id.view_show_back, 9);
        sViewsWithIds.put(R.id.layout_container, 10);
    }

    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private IDResultListener value;

        public ActivityResultInfoBinding.OnClickListenerImpl setValue(IDResultListener value) {
            this.value = value;
            // A null result lets executeBindings clear the button's handler.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the clicked button to the listener's next method.
            this.value.next(arg0);
        }
    }
}
