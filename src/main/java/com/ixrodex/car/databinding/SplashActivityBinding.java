/*
 * Binds the splash_activity views to a Bitmap and a SplashListener. The bitmap goes to ivWelcome
 * through ImageViewAttrAdapter.setSrc, a click on ivWelcome calls showH5, and a click on btnJump
 * calls jump. Each setter ORs its own bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears those bits under a lock and updates only the views whose inputs changed. Two
 * small listener classes hold the current SplashListener, forward clicks to it, and are reused
 * across passes. Views reach this class through the static inflate and bind methods, which check
 * the layout tag.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.adapter.ImageViewAttrAdapter;
import com.ixrodex.car.kotlin.ui.view.RecyclerImageView;
import com.ixrodex.car.ui.activity.event.SplashListener;

public class SplashActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    public final TextView btnJump;
    @NonNull
    public final RecyclerImageView ivWelcome;
    @NonNull
    private final RelativeLayout mboundView0;
    // variables
    @Nullable
    private Bitmap mResId;
    @Nullable
    private SplashListener mEvent;
    // listeners
    private OnClickListenerImpl mEventShowH5AndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventJumpAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 is resId, 0x2 is event and 0x4 is rebind everything; the starting value of -1 sets
     * all of them.
     */
    private long mDirtyFlags = -1L;

    public SplashActivityBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Slot 0 holds the RelativeLayout root, slot 1 ivWelcome and slot 2 btnJump.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnJump = (TextView) bindings[2];
        this.btnJump.setTag(null);
        this.ivWelcome = (RecyclerImageView) bindings[1];
        this.ivWelcome.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the rebind-all bit is needed, because each test in executeBindings includes
            // 0x4.
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // A non-null value that is not a Bitmap makes this cast throw ClassCastException.
            case BR.resId:
                setResId((Bitmap) variable);
                break;
            case BR.event:
                setEvent((com.ixrodex.car.ui.activity.event.SplashListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setResId(@Nullable Bitmap ResId) {
        this.mResId = ResId;
        synchronized (this) {
            // A new bitmap marks only 0x1, so the next pass reapplies the image and leaves both
            // click listeners alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.resId);
        super.requestRebind();
    }

    @Nullable
    public Bitmap getResId() {
        return mResId;
    }

    public void setEvent(@Nullable com.ixrodex.car.ui.activity.event.SplashListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 0x2 drives both click listeners together, since both read from the same
            // SplashListener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public com.ixrodex.car.ui.activity.event.SplashListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The flags are read and cleared in one locked step, so setters running during this
            // pass mark bits for a later one.
            mDirtyFlags = 0;
        }
        Bitmap resId = mResId;
        OnClickListenerImpl eventShowH5AndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 eventJumpAndroidViewViewOnClickListener = null;
        com.ixrodex.car.ui.activity.event.SplashListener Event = mEvent;


        // The mask 0x6 matches an event change or a full rebind. With flags 0x1 from setResId
        // alone, 0x1 & 0x6 = 0 and the listeners are kept.
        if ((dirtyFlags & 0x6L) != 0) {


            // Both listener objects are created once and retargeted by setValue. A null
            // SplashListener leaves both local listeners null, so both views lose their click
            // handlers below.
            if (Event != null) {
                // read Event::showH5
                eventShowH5AndroidViewViewOnClickListener = (((mEventShowH5AndroidViewViewOnClickListener == null) ? (mEventShowH5AndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventShowH5AndroidViewViewOnClickListener).setValue(Event));
                // read Event::jump
                eventJumpAndroidViewViewOnClickListener = (((mEventJumpAndroidViewViewOnClickListener == null) ? (mEventJumpAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventJumpAndroidViewViewOnClickListener).setValue(Event));
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnJump.setOnClickListener(eventJumpAndroidViewViewOnClickListener);
            this.ivWelcome.setOnClickListener(eventShowH5AndroidViewViewOnClickListener);
        }
        // The mask 0x5 matches resId or a full rebind. For example, flags 0x2 from setEvent give
        // 0x2 & 0x5 = 0, so the image is not set again.
        if ((dirtyFlags & 0x5L) != 0) {

            // resId is passed as it is and may be null on the first pass if setResId has not run
            // yet.
            com.ixrodex.car.adapter.ImageViewAttrAdapter.setSrc(this.ivWelcome, resId);
        }
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a parent goes through DataBindingUtil, which builds the binding with the
        // given component.
        return (SplashActivityBinding) DataBindingUtil.<SplashActivityBinding>inflate(inflater, R.layout.splash_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // This path inflates with no parent, and bind then checks the tag before constructing the
        // binding.
        return bind(inflater.inflate(R.layout.splash_activity, null, false), bindingComponent);
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SplashActivityBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a view tagged as this layout's root is accepted; any other tag, including null,
        // throws.
        if (!"layout/splash_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashActivityBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): resId
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.ixrodex.car.ui.activity.event.SplashListener value;

        public OnClickListenerImpl setValue(com.ixrodex.car.ui.activity.event.SplashListener value) {
            this.value = value;
            // A null target yields a null listener, so executeBindings can clear the click
            // handler.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The click calls showH5 on the listener stored by the latest pass, passing the
            // clicked view.
            this.value.showH5(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener {
        private com.ixrodex.car.ui.activity.event.SplashListener value;

        public OnClickListenerImpl1 setValue(com.ixrodex.car.ui.activity.event.SplashListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // This follows the same pattern as OnClickListenerImpl but forwards the click to jump.
            this.value.jump(arg0);
        }
    }

}
