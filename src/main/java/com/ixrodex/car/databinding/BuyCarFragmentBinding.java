/*
 * Binds the buy-car fragment layout. It exposes the search field, the two recycler views, the
 * swipe refresh layout and the empty-search image as fields, and sends clicks on tvSearch to the
 * BuyCarListener's search method. setEvent records a dirty bit and requests a rebind;
 * executeBindings consumes the bits and sets or clears the single click listener. Nothing else in
 * the layout is bound, so the other views are only looked up.
 */
package com.ixrodex.car.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.ui.fragment.event.BuyCarListener;

public class BuyCarFragmentBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Five id-only views take slots 2 to 6, with slot 0 for the root and slot 1 for tvSearch.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etSearch, 2);
        sViewsWithIds.put(R.id.rvCarType, 3);
        sViewsWithIds.put(R.id.srl, 4);
        sViewsWithIds.put(R.id.rvCars, 5);
        sViewsWithIds.put(R.id.ivSearcherNull, 6);
    }

    @NonNull
    public final EditText etSearch;
    @NonNull
    public final ImageView ivSearcherNull;
    @NonNull
    public final RecyclerView rvCarType;
    @NonNull
    public final RecyclerView rvCars;
    @NonNull
    public final SwipeRefreshLayout srl;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Created on the first bind with a non-null event and reused afterwards.
     */
    private OnClickListenerImpl mEventSearchListener;
    @Nullable
    private BuyCarListener mEvent;
    /**
     * Bits follow the flag mapping below: 0x1 for the event, 0x2 for a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public BuyCarFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields, which is why onFieldChange returns false for every call.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[2];
        this.ivSearcherNull = (ImageView) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Only the root and tvSearch have their layout tags cleared, since only they appear in
        // bound positions.
        this.rootLayout.setTag(null);
        this.rvCarType = (RecyclerView) bindings[3];
        this.rvCars = (RecyclerView) bindings[5];
        this.srl = (SwipeRefreshLayout) bindings[4];
        this.tvSearch = (TextView) bindings[1];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // Leaves 0x2 set, so the first pass applies the listener, or null if no event has been set
        // yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // With no included bindings, the local flags alone decide whether work is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        switch (variableId) {
            case BR.event :
                // The cast throws ClassCastException if a value of another type is passed for
                // BR.event.
                setEvent((BuyCarListener) variable);
                return true;
        }
        return false;
    }

    public void setEvent(@Nullable BuyCarListener event) {
        this.mEvent = event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public BuyCarListener getEvent() {
        return mEvent;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read-and-clear under the lock keeps bits set by a concurrent setEvent for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BuyCarListener event = mEvent;
        View.OnClickListener eventSearchListener = null;

        // Example: after setEvent the flags are 0x1, and 0x1 & 0x3 is nonzero, so the listener is
        // rebuilt; with a null event eventSearchListener stays null and tvSearch loses its click
        // handler.
        if ((dirtyFlags & 0x3L) != 0) {
            if (event != null) {
                // read event::search
                if (mEventSearchListener == null) {
                    mEventSearchListener = new OnClickListenerImpl();
                }
                mEventSearchListener.setValue(event);
                eventSearchListener = mEventSearchListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.tvSearch.setOnClickListener(eventSearchListener);
        }
    }

    @NonNull
    public static BuyCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding, attaching to root only when
        // attachToRoot is true.
        return android.databinding.DataBindingUtil.<BuyCarFragmentBinding>inflate(inflater, R.layout.buy_car_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static BuyCarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyCarFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached; bind then checks the root tag.
        return bind(inflater.inflate(R.layout.buy_car_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static BuyCarFragmentBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static BuyCarFragmentBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag does not match this layout is rejected before any field is mapped.
        if (!"layout/buy_car_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BuyCarFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private BuyCarListener value;
        public OnClickListenerImpl setValue(BuyCarListener value) {
            this.value = value;
            // Returning null for a null target lets a caller treat the result as the listener
            // itself.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings only stores a non-null event here, so the call has a target once the
            // listener is attached.
            this.value.search(arg0);
        }
    }
}
