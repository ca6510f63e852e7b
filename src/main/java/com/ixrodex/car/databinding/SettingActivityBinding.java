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
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.SettingListener;

public class SettingActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final Button mboundView4;
    @Nullable
    public final ActionBarBinding toolbar;
    @NonNull
    public final TextView tvGesture;
    private OnClickListenerImpl3 mEventOutLoginAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventAboutAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mEventChangeGestureAndroidViewViewOnClickListener;
    private OnClickListenerImpl mEventChangePWDAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @Nullable
    private SettingListener mEvent;

    public SettingActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[5];
        setContainedBinding(this.toolbar);
        this.tvGesture = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
                setEvent((SettingListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable SettingListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public SettingListener getEvent() {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl mEventChangePWDAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 mEventChangeGestureAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 mEventAboutAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 mEventOutLoginAndroidViewViewOnClickListener = null;
        SettingListener Event = mEvent;

        if ((dirtyFlags & 0x6L) != 0) {


            if (Event != null) {
                // read Event::changePWD
                if (this.mEventChangePWDAndroidViewViewOnClickListener == null) {
                    mEventChangePWDAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventChangePWDAndroidViewViewOnClickListener = mEventChangePWDAndroidViewViewOnClickListener;
                } else {
                    mEventChangePWDAndroidViewViewOnClickListener = this.mEventChangePWDAndroidViewViewOnClickListener;
                }
                mEventChangePWDAndroidViewViewOnClickListener = mEventChangePWDAndroidViewViewOnClickListener.setValue(Event);
                // read Event::changeGesture
                if (this.mEventChangeGestureAndroidViewViewOnClickListener == null) {
                    mEventChangeGestureAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                    this.mEventChangeGestureAndroidViewViewOnClickListener = mEventChangeGestureAndroidViewViewOnClickListener;
                } else {
                    mEventChangeGestureAndroidViewViewOnClickListener = this.mEventChangeGestureAndroidViewViewOnClickListener;
                }
                mEventChangeGestureAndroidViewViewOnClickListener = mEventChangeGestureAndroidViewViewOnClickListener.setValue(Event);
                // read Event::about
                if (this.mEventAboutAndroidViewViewOnClickListener == null) {
                    mEventAboutAndroidViewViewOnClickListener = new OnClickListenerImpl2();
                    this.mEventAboutAndroidViewViewOnClickListener = mEventAboutAndroidViewViewOnClickListener;
                } else {
                    mEventAboutAndroidViewViewOnClickListener = this.mEventAboutAndroidViewViewOnClickListener;
                }
                mEventAboutAndroidViewViewOnClickListener = mEventAboutAndroidViewViewOnClickListener.setValue(Event);
                // read Event::outLogin
                if (this.mEventOutLoginAndroidViewViewOnClickListener == null) {
                    mEventOutLoginAndroidViewViewOnClickListener = new OnClickListenerImpl3();
                    this.mEventOutLoginAndroidViewViewOnClickListener = mEventOutLoginAndroidViewViewOnClickListener;
                } else {
                    mEventOutLoginAndroidViewViewOnClickListener = this.mEventOutLoginAndroidViewViewOnClickListener;
                }
                mEventOutLoginAndroidViewViewOnClickListener = mEventOutLoginAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.mboundView1.setOnClickListener(mEventChangePWDAndroidViewViewOnClickListener);
            this.mboundView2.setOnClickListener(mEventChangeGestureAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(mEventAboutAndroidViewViewOnClickListener);
            this.mboundView4.setOnClickListener(mEventOutLoginAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SettingListener value;

        public OnClickListenerImpl setValue(SettingListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.changePWD(arg0);
        }
    }

    public static class OnClickListenerImpl1 implements View.OnClickListener {
        private SettingListener value;

        public OnClickListenerImpl1 setValue(SettingListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.changeGesture(arg0);
        }
    }

    public static class OnClickListenerImpl2 implements View.OnClickListener {
        private SettingListener value;

        public OnClickListenerImpl2 setValue(SettingListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.about(arg0);
        }
    }

    public static class OnClickListenerImpl3 implements View.OnClickListener {
        private SettingListener value;

        public OnClickListenerImpl3 setValue(SettingListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.outLogin(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SettingActivityBinding) DataBindingUtil.<SettingActivityBinding>inflate(inflater, R.layout.setting_activity, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.setting_activity, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static SettingActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static SettingActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/setting_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingActivityBinding(bindingComponent, view);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
                new String[]{"action_bar"},
                new int[]{5},
                new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvGesture, 6);
    }
}
