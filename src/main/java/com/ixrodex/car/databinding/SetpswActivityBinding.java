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
import com.ixrodex.car.ui.activity.event.SetpswListener;

public class SetpswActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    public final Button btnConfirm;
    @NonNull
    public final EditText etInputNum;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPasswordRepeat;
    @NonNull
    private final LinearLayout mboundView0;
    @Nullable
    public final ActionBarBinding toolbar;
    private OnClickListenerImpl mEventSetPswAndroidViewViewOnClickListener;
    private long mDirtyFlags = -1L;
    @Nullable
    private SetpswListener mEvent;

    public SetpswActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.btnConfirm = (Button) bindings[1];
        this.btnConfirm.setTag(null);
        this.etInputNum = (EditText) bindings[3];
        this.etPassword = (EditText) bindings[4];
        this.etPasswordRepeat = (EditText) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[2];
        setContainedBinding(this.toolbar);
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
                setEvent((SetpswListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable SetpswListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public SetpswListener getEvent() {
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
        OnClickListenerImpl mEventSetPswAndroidViewViewOnClickListener = null;
        SetpswListener Event = mEvent;

        if ((dirtyFlags & 0x6L) != 0) {


            if (Event != null) {
                // read Event::setPsw
                if (this.mEventSetPswAndroidViewViewOnClickListener == null) {
                    mEventSetPswAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    this.mEventSetPswAndroidViewViewOnClickListener = mEventSetPswAndroidViewViewOnClickListener;
                } else {
                    mEventSetPswAndroidViewViewOnClickListener = this.mEventSetPswAndroidViewViewOnClickListener;
                }
                mEventSetPswAndroidViewViewOnClickListener = mEventSetPswAndroidViewViewOnClickListener.setValue(Event);
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnConfirm.setOnClickListener(mEventSetPswAndroidViewViewOnClickListener);
        }
        executeBindingsOn(toolbar);
    }
    // Listener Stub Implementations

    public static class OnClickListenerImpl implements View.OnClickListener {
        private SetpswListener value;

        public OnClickListenerImpl setValue(SetpswListener value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.setPsw(arg0);
        }
    }

    // Inflate View
    @NonNull
    public static SetpswActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    // Inflate Impl
    @NonNull
    public static SetpswActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SetpswActivityBinding) DataBindingUtil.<SetpswActivityBinding>inflate(inflater, R.layout.setpsw_activity, root, attachToRoot, bindingComponent);
    }

    // Static factories
    @NonNull
    public static SetpswActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static SetpswActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.setpsw_activity, null, false), bindingComponent);
    }

    // Static factories
    @NonNull
    public static SetpswActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    // Static factories
    @NonNull
    public static SetpswActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/setpsw_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SetpswActivityBinding(bindingComponent, view);
    }


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"action_bar"},
                new int[]{2},
                new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.etInputNum, 3);
        sViewsWithIds.put(R.id.etPassword, 4);
        sViewsWithIds.put(R.id.etPasswordRepeat, 5);
    }
}
