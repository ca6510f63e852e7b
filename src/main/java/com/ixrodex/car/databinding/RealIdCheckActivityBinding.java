/*
 * Binds the ID-check screen layout to a RealIDCheckListener, sending the start button's clicks to
 * openCamera and the demo text's clicks to openDemo. Construction maps the view tree into five
 * slots, attaches the included toolbar binding and marks everything dirty. setEvent and toolbar
 * changes record bits in mDirtyFlags, and executeBindings consumes them to reattach the listeners
 * and rebind the toolbar. Instances come from the static inflate and bind methods, and bind checks
 * the root view's tag first.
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
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.RealIDCheckListener;

public class RealIdCheckActivityBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        /**
         * Bit 1 is a toolbar change, bit 2 a new event and bit 4 a full invalidation. The initial
         * -1 sets all bits so the first pass does everything.
         */
        private long mDirtyFlags = -1L;
        @NonNull
        public final Button btnStartIdCard;
        @NonNull
        public final LinearLayout llCard;
        @NonNull
        private final RelativeLayout mboundView0;
        @Nullable
        public final ActionBarBinding toolbar;
        @NonNull
        public final TextView tvSeeDemo;
        @Nullable
        private RealIDCheckListener mEvent;
        /**
         * Adapters are created once and kept, and later rebinds only repoint them at the current
         * listener.
         */
        private RealIdCheckActivityBinding.OnClickListenerImpl mEventOpenCameraAndroidViewViewOnClickListener;
        private RealIdCheckActivityBinding.OnClickListenerImpl1 mEventOpenDemoAndroidViewViewOnClickListener;

        public RealIdCheckActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 1);
            // Slot 0 is the root, 1 and 2 are the tagged button and text, 3 is the toolbar include
            // and 4 is llCard, found by id: five slots in all.
            Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
            this.btnStartIdCard = (Button)bindings[1];
            this.btnStartIdCard.setTag((Object)null);
            this.llCard = (LinearLayout)bindings[4];
            this.mboundView0 = (RelativeLayout)bindings[0];
            this.mboundView0.setTag((Object)null);
            this.toolbar = (ActionBarBinding)bindings[3];
            // Makes the toolbar a child binding so that invalidation and pending checks reach it.
            this.setContainedBinding(this.toolbar);
            this.tvSeeDemo = (TextView)bindings[2];
            this.tvSeeDemo.setTag((Object)null);
            this.setRootTag(root);
            this.invalidateAll();
        }

        public void invalidateAll() {
            synchronized(this) {
                // Bit 4 is enough on its own: the 6 mask in executeBindings includes it, so both
                // listeners get refreshed.
                this.mDirtyFlags = 4L;
            }

            this.toolbar.invalidateAll();
            this.requestRebind();
        }

        public boolean hasPendingBindings() {
            synchronized(this) {
                // A non-zero value here answers true at once; otherwise the toolbar decides.
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

            return this.toolbar.hasPendingBindings();
        }

        public boolean setVariable(int variableId, @Nullable Object variable) {
            boolean variableSet = true;
            switch(variableId) {
                // event is the only variable this layout accepts; any other id returns false
                // without side effects.
                case BR.event:
                    this.setEvent((RealIDCheckListener)variable);
                    break;
                default:
                    variableSet = false;
            }

            return variableSet;
        }

        public void setEvent(@Nullable RealIDCheckListener Event) {
            this.mEvent = Event;
            synchronized(this) {
                // Records the change for the next binding pass; the views keep their old listeners
                // until it runs.
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(BR.event);
            super.requestRebind();
        }

        @Nullable
        public RealIDCheckListener getEvent() {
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
                // Any fieldId other than _all is ignored and does not schedule a rebind.
                case BR._all:
                    synchronized(this) {
                        this.mDirtyFlags |= 1L;
                        return true;
                    }
                default:
                    return false;
            }
        }

        protected void executeBindings() {
            long dirtyFlags;
            synchronized(this) {
                dirtyFlags = this.mDirtyFlags;
                // Reset inside the lock, so bits set by concurrent calls after this point are not
                // lost.
                this.mDirtyFlags = 0L;
            }

            RealIDCheckListener eventClickListener = this.mEvent;
            RealIdCheckActivityBinding.OnClickListenerImpl eventOpenCameraAndroidViewViewOnClickListener = null;
            RealIdCheckActivityBinding.OnClickListenerImpl1 eventOpenDemoAndroidViewViewOnClickListener = null;
            // For example, flags of 4 after invalidateAll give 4 & 6 = 4, so the listeners are
            // rebuilt from the current event. Flags of 1 skip this block and leave the existing
            // clicks in place.
            if ((dirtyFlags & 6L) != 0L && eventClickListener != null) {
                if (this.mEventOpenCameraAndroidViewViewOnClickListener == null) {
                    this.mEventOpenCameraAndroidViewViewOnClickListener = new RealIdCheckActivityBinding.OnClickListenerImpl();
                }

                eventOpenCameraAndroidViewViewOnClickListener = this.mEventOpenCameraAndroidViewViewOnClickListener.setValue(eventClickListener);
                if (this.mEventOpenDemoAndroidViewViewOnClickListener == null) {
                    this.mEventOpenDemoAndroidViewViewOnClickListener = new RealIdCheckActivityBinding.OnClickListenerImpl1();
                }

                eventOpenDemoAndroidViewViewOnClickListener = this.mEventOpenDemoAndroidViewViewOnClickListener.setValue(eventClickListener);
            }

            // This block runs even when the event is null and then clears both click listeners.
            if ((dirtyFlags & 6L) != 0L) {
                this.btnStartIdCard.setOnClickListener(eventOpenCameraAndroidViewViewOnClickListener);
                this.tvSeeDemo.setOnClickListener(eventOpenDemoAndroidViewViewOnClickListener);
            }

            // The toolbar binding is executed on every pass, whatever the local dirty bits are.
            executeBindingsOn(this.toolbar);
        }

        @NonNull
        public static RealIdCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealIdCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (RealIdCheckActivityBinding)DataBindingUtil.inflate(inflater, R.layout.real_id_check_activity, root, attachToRoot, bindingComponent);
        }

        @NonNull
        public static RealIdCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealIdCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Goes through bind after inflating so that the tag check runs on this path too.
            return bind(inflater.inflate(R.layout.real_id_check_activity, (ViewGroup)null, false), bindingComponent);
        }

        @NonNull
        public static RealIdCheckActivityBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealIdCheckActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // A view inflated from a different layout has a different tag and is rejected with a
            // RuntimeException.
            if (!"layout/real_id_check_activity_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            } else {
                return new RealIdCheckActivityBinding(bindingComponent, view);
            }
        }

        static {
            sIncludes = new ViewDataBinding.IncludedLayouts(5);
            // The toolbar include sits under root index 0 and uses the action_bar layout, with its
            // binding in slot 3.
            sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{3}, new int[]{R.layout.action_bar});
            sViewsWithIds = new SparseIntArray();
            // llCard has no expressions, so it is located by its id and stored in slot 4.
            sViewsWithIds.put(R.id.llCard, 4);
        }

        public static class OnClickListenerImpl1 implements View.OnClickListener {
            private RealIDCheckListener value;

            public RealIdCheckActivityBinding.OnClickListenerImpl1 setValue(RealIDCheckListener value) {
                this.value = value;
                // A null listener gives back null so that the view ends up with no click handler.
                return value == null ? null : this;
            }

            public void onClick(View arg0) {
                // Calls openDemo on the stored listener, passing the clicked view.
                this.value.openDemo(arg0);
            }
        }

        public static class OnClickListenerImpl implements View.OnClickListener {
            private RealIDCheckListener value;

            public RealIdCheckActivityBinding.OnClickListenerImpl setValue(RealIDCheckListener value) {
                this.value = value;
                // Returns this adapter only when a listener is present, otherwise null.
                return value == null ? null : this;
            }

            public void onClick(View arg0) {
                // Calls openCamera on the stored listener, passing the clicked view.
                this.value.openCamera(arg0);
            }
        }
}
