/*
 * Binds the ID demo screen: a root LinearLayout, a button whose click goes to
 * IDDemoListener.openCamera, and an included action_bar layout held as the nested ActionBarBinding
 * toolbar. The event has its own dirty bit. Toolbar changes reported through onFieldChange set bit
 * 0x1. invalidateAll, hasPendingBindings and executeBindings each also pass through to the
 * toolbar, so the screen and its bar refresh together.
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

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.IDDemoListener;

public class IdDemoActivityBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized for the three binding slots. The include is declared under the root at index 0 and
        // is placed in slot 2 with the action_bar layout.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"action_bar"},
            new int[] {2},
            new int[] { R.layout.action_bar});
        // No view here is looked up by id alone.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    public final Button btnStartIdCard;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;
    // variables
    @Nullable
    private IDDemoListener mEvent;
    // listeners
    private OnClickListenerImpl mEventOpenCameraAndroidViewViewOnClickListener;
    // dirty flags: 0x1 toolbar, 0x2 event, 0x4 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public IdDemoActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 1 is the number of observed local fields; the toolbar is field 0, the case that
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.btnStartIdCard = (Button) bindings[1];
        this.btnStartIdCard.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[2];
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
        // A full invalidation covers the included bar too, so the next pass rebinds both.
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
        // The screen counts as pending while the toolbar has pending work, even when this
        // binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(final int variableId, @Nullable final Object variable)  {
        boolean variableSet = true;
        // event is the only variable this layout accepts; any other id returns false.
        if (BR.event == variableId) {
            setEvent((IDDemoListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEvent(@Nullable IDDemoListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 falls in the 0x6 mask below, so a new event rebinds the button's listener.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public IDDemoListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the toolbar; changes on any other local field are ignored.
                return onChangeToolbar((ActionBarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            // A whole-object change of the toolbar sets bit 0x1 and reports true; other field ids
            // return false. 0x1 lies outside the 0x6 mask, so flags of 0x1 leave the button's
            // listener untouched, and only the toolbar's own pass runs.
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
        com.ixrodex.car.kotlin.ui.event.IDDemoListener event = mEvent;
        android.view.View.OnClickListener eventOpenCameraAndroidViewViewOnClickListener = null;

        // 0x6 is the event bit plus the invalidate-all bit.
        if ((dirtyFlags & 0x6L) != 0) {

                // A null event leaves the listener null, so the button is given a null listener;
                // otherwise the one lazily created OnClickListenerImpl is reused with the new
                // target.
                if (event != null) {
                    // read event::openCamera(v)
                    eventOpenCameraAndroidViewViewOnClickListener = (((mEventOpenCameraAndroidViewViewOnClickListener == null) ? (mEventOpenCameraAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventOpenCameraAndroidViewViewOnClickListener).setValue(event));
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnStartIdCard.setOnClickListener(eventOpenCameraAndroidViewViewOnClickListener);
        }
        // Runs the toolbar's pending bindings on every pass, whatever this binding's flags are.
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private IDDemoListener value;
        /**
         * Returns null for a null target, so executeBindings never installs an instance whose
         * onClick has nothing to call.
         */
        public OnClickListenerImpl setValue(IDDemoListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.openCamera(arg0); 
        }
    }
    @NonNull
    public static IdDemoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdDemoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates id_demo_activity through DataBindingUtil, which creates this binding for the
        // root.
        return (IdDemoActivityBinding)DataBindingUtil.<IdDemoActivityBinding>inflate(inflater, R.layout.id_demo_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static IdDemoActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdDemoActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and goes through bind, so the tag check still applies.
        return bind(inflater.inflate(R.layout.id_demo_activity, null, false), bindingComponent);
    }
    @NonNull
    public static IdDemoActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IdDemoActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/id_demo_activity_0"; any other view fails here
        // before any child is cast.
        if (!"layout/id_demo_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new IdDemoActivityBinding(bindingComponent, view);
    }
}
