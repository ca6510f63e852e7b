/*
 * Binds the action_bar layout, a root LinearLayout with a back image, a second image and a title,
 * all driven by one BackListener variable, event. setEvent or setVariable stores the listener,
 * sets dirty bit 1 and schedules a rebind, while invalidateAll sets bit 2. executeBindings then
 * takes the title from the listener's setTitle and wires both images to one shared click handler
 * that calls the listener's back method. With no listener the title is cleared and both images
 * lose their click handlers.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.activity.event.BackListener;

public class ActionBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBarImg;
    @NonNull
    public final LinearLayout llToolbar;
    @NonNull
    public final TextView tvTitle;
    /**
     * A single reusable click handler, created on the first rebind that has a listener and pointed
     * at the current listener on each later one.
     */
    private OnClickListenerImpl mEventBackAndroidViewViewOnClickListener;
    /**
     * Bit 1 marks a new event and bit 2 a full invalidation; -1 keeps the binding pending until
     * the constructor narrows it to 2.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private BackListener mEvent;

    public ActionBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no child bindings or observables are watched, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0);
        // Fills a 4-slot array from the view tree; as the constructor reads it, slot 0 is the
        // root, 1 ivBack, 2 tvTitle and 3 ivBarImg.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView)bindings[1];
        this.ivBack.setTag("image");
        this.ivBarImg = (ImageView)bindings[3];
        this.ivBarImg.setTag((Object)null);
        this.llToolbar = (LinearLayout)bindings[0];
        this.llToolbar.setTag((Object)null);
        this.tvTitle = (TextView)bindings[2];
        this.tvTitle.setTag((Object)null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean handled;
        switch(variableId) {
            // Only the event id is accepted; the cast makes a value that is not a BackListener
            // fail with ClassCastException.
            case BR.event:
                this.setEvent((BackListener)variable);
                handled = true;
                break;
            default:
                handled = false;
        }

        return handled;
    }

    public void setEvent(@Nullable BackListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public BackListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String eventSetTitle = null;
        View.OnClickListener eventBackAndroidViewViewOnClickListener = null;
        BackListener event = this.mEvent;
        // Mask 3 covers a new event (1) and a full invalidation (2). After setEvent the flags are
        // 1, and 1 & 3 = 1, so with a listener present the title is read and the handler is
        // repointed at it.
        if ((dirtyFlags & 3L) != 0L && event != null) {
            eventSetTitle = event.setTitle();
            if (this.mEventBackAndroidViewViewOnClickListener == null) {
                this.mEventBackAndroidViewViewOnClickListener = new ActionBarBinding.OnClickListenerImpl();
            }

            eventBackAndroidViewViewOnClickListener = this.mEventBackAndroidViewViewOnClickListener.setValue(event);
        }

        // Also runs when event is null, so the title is set to null and both images get a null
        // handler, which removes their click action.
        if ((dirtyFlags & 3L) != 0L) {
            this.ivBack.setOnClickListener(eventBackAndroidViewViewOnClickListener);
            this.ivBarImg.setOnClickListener(eventBackAndroidViewViewOnClickListener);
            TextViewBindingAdapter.setText(this.tvTitle, eventSetTitle);
        }

    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActionBarBinding)DataBindingUtil.inflate(inflater, R.layout.action_bar, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.action_bar, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActionBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag does not name this layout.
        if (!"layout/action_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActionBarBinding(bindingComponent, view);
        }
    }

    static {
        // With no include or id tables, mapBindings fills slots only from the bound views
        // themselves.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Adapts a BackListener to View.OnClickListener; each binding holds one instance and reuses it
     * across rebinds.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private BackListener value;

        public ActionBarBinding.OnClickListenerImpl setValue(BackListener value) {
            this.value = value;
            // Returning null for a null listener lets the caller clear a view's handler instead of
            // installing one with nothing to call.
            return value == null ? null : this;
        }

        public void onClick(View arg0) {
            // Passes the clicked view, whichever of the two images it was, to the listener's back
            // method.
            this.value.back(arg0);
        }
    }
}
