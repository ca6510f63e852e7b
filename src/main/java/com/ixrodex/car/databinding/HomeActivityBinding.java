/*
 * Attaches one click handler to the three dock items of a home screen layout, and exposes the
 * layout's other views as fields. A HomeActivityListener supplied through setEvent or setVariable
 * is wrapped in a reusable OnClickListenerImpl, which passes each click and the clicked view to
 * dockClick. The constructor maps the views and invalidates; setEvent marks bit 0x1.
 * executeBindings takes and clears the bits under the lock. If either low bit was set, it assigns
 * the same listener, or null, to car, home and mine. Instances come from the static inflate and
 * bind methods, which require the matching root tag.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.HomeActivityListener;

public class HomeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Views without expressions occupy slots 4 to 14. Slot 0 is the root and slots 1 to 3 are
        // the three clickable items, which gives the array size of 15 used below.
        sViewsWithIds.put(R.id.flContent, 4);
        sViewsWithIds.put(R.id.llMenu, 5);
        sViewsWithIds.put(R.id.vHome, 6);
        sViewsWithIds.put(R.id.tvHome, 7);
        sViewsWithIds.put(R.id.ivHome, 8);
        sViewsWithIds.put(R.id.vCar, 9);
        sViewsWithIds.put(R.id.tvCar, 10);
        sViewsWithIds.put(R.id.ivCar, 11);
        sViewsWithIds.put(R.id.vMine, 12);
        sViewsWithIds.put(R.id.tvMine, 13);
        sViewsWithIds.put(R.id.ivMine, 14);
    }
    @NonNull
    public final RelativeLayout car;
    @NonNull
    public final FrameLayout flContent;
    @NonNull
    public final RelativeLayout home;
    @NonNull
    public final ImageView ivCar;
    @NonNull
    public final ImageView ivHome;
    @NonNull
    public final ImageView ivMine;
    @NonNull
    public final LinearLayout llMenu;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RelativeLayout mine;
    @NonNull
    public final TextView tvCar;
    @NonNull
    public final TextView tvHome;
    @NonNull
    public final TextView tvMine;
    @NonNull
    public final View vCar;
    @NonNull
    public final View vHome;
    @NonNull
    public final View vMine;
    // variables
    @Nullable
    private HomeActivityListener mEvent;
    // listeners
    private OnClickListenerImpl mDockClickListener;

    public HomeActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Each cast assumes the layout puts a view of that type at that slot.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.car = (RelativeLayout) bindings[2];
        // Only the root and the three clickable items, slots 0 to 3, have their tags cleared.
        // Every other view keeps the tag the layout gave it.
        this.car.setTag(null);
        this.flContent = (FrameLayout) bindings[4];
        this.home = (RelativeLayout) bindings[1];
        this.home.setTag(null);
        this.ivCar = (ImageView) bindings[11];
        this.ivHome = (ImageView) bindings[8];
        this.ivMine = (ImageView) bindings[14];
        this.llMenu = (LinearLayout) bindings[5];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mine = (RelativeLayout) bindings[3];
        this.mine.setTag(null);
        this.tvCar = (TextView) bindings[10];
        this.tvHome = (TextView) bindings[7];
        this.tvMine = (TextView) bindings[13];
        this.vCar = (View) bindings[9];
        this.vHome = (View) bindings[6];
        this.vMine = (View) bindings[12];
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any pending bits are replaced by 0x2, so the next pass rebinds the listeners from
            // whatever event is current.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {

            case BR.event :
                setEvent((HomeActivityListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted. After the next pass, all three dock items then have no click listener.
     */
    public void setEvent(@Nullable HomeActivityListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public HomeActivityListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Changes inside the event object are not observed, so only another setEvent call leads to
        // a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A local copy keeps the whole pass on one event, even if setEvent is called during it.
        com.ixrodex.car.kotlin.ui.event.HomeActivityListener event = mEvent;
        android.view.View.OnClickListener eventDockClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // The wrapper is created on the first non-null event and reused afterwards. setValue only
        // changes its target, so the views keep the same listener object across event changes.
        if ((event) != (null)) {
            // read event.dockClick(view)
            eventDockClickListener = (((mDockClickListener == null) ? (mDockClickListener = new com.ixrodex.car.databinding.HomeActivityBinding.OnClickListenerImpl()) : mDockClickListener).setValue(event));
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // All three items share one listener, so dockClick can tell them apart only by the
            // View it receives.
            this.car.setOnClickListener(eventDockClickListener);
            this.home.setOnClickListener(eventDockClickListener);
            this.mine.setOnClickListener(eventDockClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener that receives dockClick. It is replaced on each setValue.
         */
        private com.ixrodex.car.kotlin.ui.event.HomeActivityListener value;
        /**
         * A null argument returns null, so the result can go straight to setOnClickListener to
         * remove the handler, though the null is still stored.
         */
        public OnClickListenerImpl setValue(com.ixrodex.car.kotlin.ui.event.HomeActivityListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setValue only with a non-null event, so the object that views
            // hold always has a target here.
            this.value.dockClick(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil resolves this layout to this binding class, using the given component.
        return (HomeActivityBinding)DataBindingUtil.inflate(inflater, R.layout.home_activity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated without a parent and then passed through bind, so the tag check
        // runs here too.
        return bind(inflater.inflate(R.layout.home_activity, null, false), bindingComponent);
    }
    @NonNull
    public static HomeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, null included, throws RuntimeException instead of being
        // mapped.
        if (!"layout/home_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeActivityBinding(bindingComponent, view);
    }
}
