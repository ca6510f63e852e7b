/*
 * Routes clicks on three rows of a home fragment layout to a HomeFragmentListener, and exposes the
 * banner, images, list, scroll view and refresh layout as fields. There are two reusable wrappers:
 * OnClickListenerImpl forwards clicks to banner2, and OnClickListenerImpl1 forwards them to more.
 * setEvent stores the listener and marks bit 0x1, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears those bits under the lock, points both wrappers at the current
 * event and attaches them. Construction goes through inflate or bind, which require the matching
 * root tag.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.HomeFragmentListener;
import com.ixrodex.car.kotlin.ui.view.MyScrollview;
import com.ixrodex.car.kotlin.ui.view.RecyclerImageView;
import com.ixrodex.car.ui.view.banner.Banner;
import com.ixrodex.car.ui.view.widget.VpSwipeRefreshLayout;

public class HomeFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 4 to 8 hold views with no expressions. Slot 0 is the refresh layout and slots 1 to
        // 3 are the clickable rows, so the array passed to mapBindings has 9 entries.
        sViewsWithIds.put(R.id.svRoot, 4);
        sViewsWithIds.put(R.id.banner, 5);
        sViewsWithIds.put(R.id.ivBanner2, 6);
        sViewsWithIds.put(R.id.rvHotCar, 7);
        sViewsWithIds.put(R.id.ivBanner3, 8);
    }
    @NonNull
    public final Banner banner;
    @NonNull
    public final RecyclerImageView ivBanner2;
    @NonNull
    public final RecyclerImageView ivBanner3;
    @NonNull
    public final LinearLayout llBuyCar;
    @NonNull
    public final LinearLayout llBuyCarIdea;
    @NonNull
    public final LinearLayout llHotCarMore;
    @NonNull
    public final RecyclerView rvHotCar;
    @NonNull
    public final VpSwipeRefreshLayout srl;
    @NonNull
    public final MyScrollview svRoot;
    // variables
    @Nullable
    private HomeFragmentListener mEvent;
    // listeners
    private OnClickListenerImpl mBanner2ClickListener;
    private OnClickListenerImpl1 mMoreClickListener;

    public HomeFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.banner = (Banner) bindings[5];
        this.ivBanner2 = (RecyclerImageView) bindings[6];
        this.ivBanner3 = (RecyclerImageView) bindings[8];
        this.llBuyCar = (LinearLayout) bindings[3];
        // Tags are cleared only on slots 0 to 3, the root and the rows that receive listeners.
        this.llBuyCar.setTag(null);
        this.llBuyCarIdea = (LinearLayout) bindings[1];
        this.llBuyCarIdea.setTag(null);
        this.llHotCarMore = (LinearLayout) bindings[2];
        this.llHotCarMore.setTag(null);
        this.rvHotCar = (RecyclerView) bindings[7];
        this.srl = (VpSwipeRefreshLayout) bindings[0];
        this.srl.setTag(null);
        this.svRoot = (MyScrollview) bindings[4];
        this.setRootTag(root);
        // Because the constructor ends with a full invalidation, the first pass runs even if
        // setEvent is never called. The three rows then have null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replacing the pending bits with 0x2 still hits the 0x3 mask, so both listeners are
            // rebuilt on the next pass.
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
                setEvent((HomeFragmentListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Null is accepted and clears all three rows' handlers on the next pass. The views do not
     * change before executeBindings runs.
     */
    public void setEvent(@Nullable HomeFragmentListener Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public HomeFragmentListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing inside the event is observed, so no field change triggers a rebind.
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The pass works from this local copy even if mEvent changes meanwhile.
        com.ixrodex.car.kotlin.ui.event.HomeFragmentListener event = mEvent;
        android.view.View.OnClickListener eventBanner2Listener = null;
        android.view.View.OnClickListener eventMoreListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
        // With a null event both listeners stay null and are still applied below, which removes
        // any earlier handlers. Each wrapper is created once and then only retargeted.
        if ((event) != (null)) {
            // read event.banner2(view)
            eventBanner2Listener = (((mBanner2ClickListener == null) ? (mBanner2ClickListener = new com.ixrodex.car.databinding.HomeFragmentBinding.OnClickListenerImpl()) : mBanner2ClickListener).setValue(event));
            // read event.more(view)
            eventMoreListener = (((mMoreClickListener == null) ? (mMoreClickListener = new com.ixrodex.car.databinding.HomeFragmentBinding.OnClickListenerImpl1()) : mMoreClickListener).setValue(event));
        }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // llBuyCar and llBuyCarIdea share the wrapper that calls banner2; only llHotCarMore
            // calls more. For example, after setEvent(e), tapping llBuyCarIdea runs e.banner2 with
            // that row's view.
            this.llBuyCar.setOnClickListener(eventBanner2Listener);
            this.llBuyCarIdea.setOnClickListener(eventBanner2Listener);
            this.llHotCarMore.setOnClickListener(eventMoreListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        /**
         * The listener whose more method receives clicks. setValue replaces it.
         */
        private com.ixrodex.car.kotlin.ui.event.HomeFragmentListener value;
        public OnClickListenerImpl1 setValue(com.ixrodex.car.kotlin.ui.event.HomeFragmentListener value) {
            this.value = value;
            // Returning null for a null value lets the result go straight to setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged. executeBindings only retargets with a
            // non-null event, so value is set when this runs.
            this.value.more(arg0); 
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The listener whose banner2 receives clicks from both buy-car rows.
         */
        private com.ixrodex.car.kotlin.ui.event.HomeFragmentListener value;
        public OnClickListenerImpl setValue(com.ixrodex.car.kotlin.ui.event.HomeFragmentListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Both rows wired to this wrapper reach banner2, each passing its own view.
            this.value.banner2(arg0); 
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the fragment layout and casts it to this binding, optionally
        // attaching it to root.
        return (HomeFragmentBinding)DataBindingUtil.inflate(inflater, R.layout.home_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated with no parent, so the caller must add the root view itself, and
        // it is then checked by bind.
        return bind(inflater.inflate(R.layout.home_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static HomeFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this exact tag, null included, throws RuntimeException before any view is
        // mapped.
        if (!"layout/home_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
