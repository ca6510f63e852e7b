/*
 * Binds one select_city_item_layout row: a RelativeLayout root with a city LinearLayout and a name
 * TextView. An ItemOnClickListener given through setEvent or setVariable is wrapped in a reused
 * click listener and attached to the root on the next bind pass, so a tap anywhere on the row
 * calls itemOnClick. There are no included layouts or observed fields, so the only dirty bits are
 * 1 for the event and 2 for a full rebind. executeBindings does nothing beyond updating that click
 * listener.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener;

public class SelectCityItemLayoutBinding extends ViewDataBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views without binding expressions to slots; the static block at the end
     * fills it.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags = -1;
    @NonNull
    public final LinearLayout llCity;
    @NonNull
    public final RelativeLayout llRoot;
    @Nullable
    private ItemOnClickListener mEvent;
    /**
     * Cached across bind passes, so a new event only retargets the same listener object.
     */
    private OnClickListenerImpl mEventItemOnClickAndroidViewViewOnClickListener;
    @NonNull
    public final TextView tvName;

    public static class OnClickListenerImpl implements View.OnClickListener {
        private ItemOnClickListener value;

        public OnClickListenerImpl setValue(ItemOnClickListener value2) {
            this.value = value2;
            if (value2 == null) {
                // A null target yields a null listener, which clears the row's click handler
                // instead of attaching one.
                return null;
            }
            return this;
        }

        public void onClick(View arg0) {
            this.value.itemOnClick(arg0);
        }
    }

    public SelectCityItemLayoutBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 0 observed fields: nothing here reports changes, so onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Slots: 0 root llRoot, 1 llCity, 2 tvName. The root is found by its tag, which is then
        // cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.llCity = (LinearLayout) bindings[1];
        this.llRoot = (RelativeLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvName = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 means rebind everything, and it falls within the mask 3 used by
            // executeBindings.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variableValue) {
        switch (variableId) {
            case BR.event:
                setEvent((ItemOnClickListener) variableValue);
                return true;
            default:
                return false;
        }
    }

    public void setEvent(@Nullable ItemOnClickListener Event) {
        this.mEvent = Event;
        synchronized (this) {
            // Bit 1 marks the event as changed. notifyPropertyChanged tells observers of this
            // binding, and requestRebind schedules the pass that attaches the listener.
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }

    @Nullable
    public ItemOnClickListener getEvent() {
        return this.mEvent;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        OnClickListenerImpl onClickListenerImpl;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        View.OnClickListener eventItemOnClickAndroidViewViewOnClickListener = null;
        ItemOnClickListener event = this.mEvent;
        // Mask 3 is event bit 1 plus full-rebind bit 2, so either one rebinds the click listener.
        // For example, setEvent(l) makes the flags 1, 3 & 1 = 1, so the cached listener wraps l
        // and goes onto llRoot.
        if ((3 & dirtyFlags) != 0 && event != null) {
            if (this.mEventItemOnClickAndroidViewViewOnClickListener == null) {
                onClickListenerImpl = new OnClickListenerImpl();
                this.mEventItemOnClickAndroidViewViewOnClickListener = onClickListenerImpl;
            } else {
                onClickListenerImpl = this.mEventItemOnClickAndroidViewViewOnClickListener;
            }
            eventItemOnClickAndroidViewViewOnClickListener = onClickListenerImpl.setValue(event);
        }
        // Kept separate from the null check so that setEvent(null) attaches null and removes the
        // row's click handler.
        if ((3 & dirtyFlags) != 0) {
            this.llRoot.setOnClickListener(eventItemOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SelectCityItemLayoutBinding) DataBindingUtil.inflate(inflater, R.layout.select_city_item_layout, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.select_city_item_layout, null, false), bindingComponent);
    }

    @NonNull
    public static SelectCityItemLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SelectCityItemLayoutBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root view tagged for this layout; otherwise it throws instead of
        // miscasting.
        if ("layout/select_city_item_layout_0".equals(view.getTag())) {
            return new SelectCityItemLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    static {
        sViewsWithIds.put(R.id.llCity, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }
}
