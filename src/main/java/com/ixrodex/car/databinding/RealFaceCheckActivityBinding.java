/*
 * Binds the face-check screen layout to a RealFaceCheckListener so that its start button and demo
 * text forward clicks to that listener. The constructor maps the inflated view tree into fields
 * and then invalidates everything. setEvent and changes in the included toolbar set bits in
 * mDirtyFlags and request a rebind. executeBindings then reads and clears those bits, reattaches
 * the click listeners when needed and lets the toolbar binding run its own pass. The static
 * inflate and bind factories are the entry points, and bind rejects views whose root tag does not
 * match this layout.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.RealFaceCheckListener;

public class RealFaceCheckActivityBinding extends ViewDataBinding {
        @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
        @Nullable
        private static final SparseIntArray sViewsWithIds;
        /**
         * Dirty bits: 1 means the toolbar changed, 2 means the event changed and 4 means a full
         * invalidation. The starting value of -1 has every bit set, so the first pass refreshes
         * everything.
         */
        private long mDirtyFlags = -1L;
        @NonNull
        public final Button btnStartIdCard;
        @NonNull
        public final CheckBox cbProtocol;
        @NonNull
        public final LinearLayout llCard;
        @NonNull
        public final LinearLayout llProtocol;
        @NonNull
        private final RelativeLayout mboundView0;
        @Nullable
        public final ActionBarBinding toolbar;
        @NonNull
        public final TextView tvSeeDemo;
        @Nullable
        private RealFaceCheckListener mEvent;
        /**
         * Click adapters are cached and reused across rebinds, so setEvent only swaps the listener
         * they forward to.
         */
        private OnClickListenerImpl mEventStartFaceAndroidViewViewOnClickListener;
        private OnClickListenerImpl1 mEventSeeProtocolAndroidViewViewOnClickListener;

        public RealFaceCheckActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
            super(bindingComponent, root, 1);
            // Slots 0 to 2 are views tagged for binding, slot 3 is the included toolbar binding,
            // and slots 4 to 6 come from sViewsWithIds; 7 is the slot count.
            Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
            this.btnStartIdCard = (Button)bindings[1];
            // Clearing the binding tags leaves the tag slot free for other use once mapping is
            // done.
            this.btnStartIdCard.setTag((Object)null);
            this.cbProtocol = (CheckBox)bindings[6];
            this.llCard = (LinearLayout)bindings[4];
            this.llProtocol = (LinearLayout)bindings[5];
            this.mboundView0 = (RelativeLayout)bindings[0];
            this.mboundView0.setTag((Object)null);
            this.toolbar = (ActionBarBinding)bindings[3];
            // Registers the toolbar as a child binding, so its changes and pending work feed into
            // this binding.
            this.setContainedBinding(this.toolbar);
            this.tvSeeDemo = (TextView)bindings[2];
            this.tvSeeDemo.setTag((Object)null);
            this.setRootTag(root);
            this.invalidateAll();
        }

        public void invalidateAll() {
            synchronized(this) {
                // Assigns rather than ORs, because bit 4 alone already makes executeBindings
                // reattach both click listeners.
                this.mDirtyFlags = 4L;
            }

            this.toolbar.invalidateAll();
            this.requestRebind();
        }

        public boolean hasPendingBindings() {
            synchronized(this) {
                // Own work takes priority; only when nothing here is dirty does the answer depend
                // on the toolbar binding.
                if (this.mDirtyFlags != 0L) {
                    return true;
                }
            }

            return this.toolbar.hasPendingBindings();
        }

        public boolean setVariable(int variableId, @Nullable Object variable) {
            // Returns false for any variable id other than event, so callers can tell the layout
            // does not declare it.
            boolean variableSet = true;
            switch(variableId) {
                case BR.event:
                    this.setEvent((RealFaceCheckListener)variable);
                    break;
                default:
                    variableSet = false;
            }

            return variableSet;
        }

        public void setEvent(@Nullable RealFaceCheckListener Event) {
            this.mEvent = Event;
            synchronized(this) {
                // Bit 2 marks the listener as changed; the views are updated on the next
                // executeBindings, not here.
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(BR.event);
            super.requestRebind();
        }

        @Nullable
        public RealFaceCheckListener getEvent() {
            return this.mEvent;
        }

        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            boolean changed;
            switch(localFieldId) {
                // Local field 0 is the toolbar, the single observed field declared through the
                // super constructor.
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
                // Only a change to the whole toolbar binding sets bit 1; any other field id is
                // reported as unchanged.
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
                // Taking and clearing the flags under the lock means a setEvent that arrives
                // during the pass leaves fresh bits for the next pass.
                this.mDirtyFlags = 0L;
            }

            RealFaceCheckListener eventClickListener = this.mEvent;
            OnClickListenerImpl eventStartFaceAndroidViewViewOnClickListener = null;
            OnClickListenerImpl1 eventSeeProtocolAndroidViewViewOnClickListener = null;
            // The mask 6 covers bits 2 and 4. After setEvent the flags are 2, and 2 & 6 = 2, so
            // the listeners are rebuilt. A toolbar-only change gives 1, and 1 & 6 = 0, so the
            // clicks stay as they are.
            if ((dirtyFlags & 6L) != 0L && eventClickListener != null) {
                if (this.mEventStartFaceAndroidViewViewOnClickListener == null) {
                    this.mEventStartFaceAndroidViewViewOnClickListener = new RealFaceCheckActivityBinding.OnClickListenerImpl();
                }

                eventStartFaceAndroidViewViewOnClickListener = this.mEventStartFaceAndroidViewViewOnClickListener.setValue(eventClickListener);
                if (this.mEventSeeProtocolAndroidViewViewOnClickListener == null) {
                    this.mEventSeeProtocolAndroidViewViewOnClickListener = new RealFaceCheckActivityBinding.OnClickListenerImpl1();
                }

                eventSeeProtocolAndroidViewViewOnClickListener = this.mEventSeeProtocolAndroidViewViewOnClickListener.setValue(eventClickListener);
            }

            // With a null event both locals stay null, so the button and text lose their click
            // listeners rather than keeping stale ones.
            if ((dirtyFlags & 6L) != 0L) {
                this.btnStartIdCard.setOnClickListener(eventStartFaceAndroidViewViewOnClickListener);
                this.tvSeeDemo.setOnClickListener(eventSeeProtocolAndroidViewViewOnClickListener);
            }

            // Runs the toolbar's own pending bindings after this binding's views are set.
            executeBindingsOn(this.toolbar);
        }

        @NonNull
        public static RealFaceCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
            return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealFaceCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
            return (RealFaceCheckActivityBinding)DataBindingUtil.inflate(inflater, R.layout.real_face_check_activity, root, attachToRoot, bindingComponent);
        }

        @NonNull
        public static RealFaceCheckActivityBinding inflate(@NonNull LayoutInflater inflater) {
            return inflate(inflater, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealFaceCheckActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
            // Inflates without a parent and then goes through bind, so the root tag check still
            // applies.
            return bind(inflater.inflate(R.layout.real_face_check_activity, (ViewGroup)null, false), bindingComponent);
        }

        @NonNull
        public static RealFaceCheckActivityBinding bind(@NonNull View view) {
            return bind(view, DataBindingUtil.getDefaultComponent());
        }

        @NonNull
        public static RealFaceCheckActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
            // The root view must carry this layout's binding tag; a view from another layout fails
            // here with a RuntimeException.
            if (!"layout/real_face_check_activity_0".equals(view.getTag())) {
                throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
            } else {
                return new RealFaceCheckActivityBinding(bindingComponent, view);
            }
        }

        static {
            sIncludes = new ViewDataBinding.IncludedLayouts(7);
            // The action_bar layout is included under the root view (index 0) and its binding goes
            // into slot 3.
            sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{3}, new int[]{R.layout.action_bar});
            sViewsWithIds = new SparseIntArray();
            // These views have ids but no binding expressions, so they are found by id and placed
            // in slots 4, 5 and 6.
            sViewsWithIds.put(R.id.llCard, 4);
            sViewsWithIds.put(R.id.llProtocol, 5);
            sViewsWithIds.put(R.id.cbProtocol, 6);
        }

        public static class OnClickListenerImpl1 implements View.OnClickListener {
            private RealFaceCheckListener value;

            /**
             * Returns null for a null listener so the caller sets a null click listener rather
             * than one that would fail.
             */
            public OnClickListenerImpl1 setValue(RealFaceCheckListener value) {
                this.value = value;
                return value == null ? null : this;
            }

            public void onClick(View arg0) {
                // Only reached after setValue got a non-null value and returned this adapter to
                // the view.
                this.value.seeProtocol(arg0);
            }
        }

        public static class OnClickListenerImpl implements View.OnClickListener {
            private RealFaceCheckListener value;

            /**
             * Same null rule as the protocol adapter: a null listener yields null, which detaches
             * the click.
             */
            public OnClickListenerImpl setValue(RealFaceCheckListener value) {
                this.value = value;
                return value == null ? null : this;
            }

            public void onClick(View arg0) {
                // Forwards the button click with the clicked view to the listener's startFace.
                this.value.startFace(arg0);
            }
        }
}
