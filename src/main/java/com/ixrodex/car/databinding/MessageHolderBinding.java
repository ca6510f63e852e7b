/*
 * Binds one message list item into the message_holder layout by copying its title, creation time
 * and content into three TextViews. The constructor collects the layout's views into an array by
 * index, keeps references to them and calls invalidateAll so that the first binding pass writes
 * the texts. setInfo stores the item, sets a dirty bit and requests a rebind. A later
 * executeBindings reads and clears the bits under the object's lock and then writes the texts. The
 * inflate and bind overloads are the entry points, and all of them reach the constructor only
 * through bind's tag check.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.MessageListBean;

public class MessageHolderBinding extends ViewDataBinding {
    /**
     * There are no include tags in this layout, so mapBindings gets null and has no child bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // ivIcon has no bound expression, so it is found by its id and placed at index 4. The
        // views with expressions occupy indices 0 to 3.
        sViewsWithIds.put(R.id.ivIcon, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivIcon;
    @NonNull
    public final android.widget.TextView tvContent;
    @NonNull
    public final android.widget.TextView tvTime;
    @NonNull
    public final android.widget.TextView tvType;
    // variables
    @Nullable
    private MessageListBean.DataBean.MessageListBean.ListBean mInfo;

    public MessageHolderBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots hold indices 0 to 4, and each slot is cast below to the view type expected at
        // that index.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivIcon = (android.widget.ImageView) bindings[4];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tag that marked each bound view is cleared once the view is captured, so the tag no
        // longer carries binding data.
        this.mboundView0.setTag(null);
        this.tvContent = (android.widget.TextView) bindings[3];
        this.tvContent.setTag(null);
        this.tvTime = (android.widget.TextView) bindings[2];
        this.tvTime.setTag(null);
        this.tvType = (android.widget.TextView) bindings[1];
        this.tvType.setTag(null);
        // Stores this binding on the root view so that later lookups of the root return this same
        // instance.
        setRootTag(root);
        // Marks everything dirty, so the first pass sets the three texts even if setInfo is never
        // called. In that case info is null and each text is set from null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is harmless because 0x2 and the info bit 0x1 both
                // fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the bits under the same lock that setters and executeBindings use, so a
            // half-finished update is never seen.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Only the info variable id is accepted. Any other id returns false, which tells the
            // caller that this layout declares no such variable.
            case BR.info :
                setInfo((MessageListBean.DataBean.MessageListBean.ListBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setInfo(@Nullable MessageListBean.DataBean.MessageListBean.ListBean Info) {
        // The field is written before the bit is raised, so the pass that sees bit 0x1 also sees
        // the new item.
        this.mInfo = Info;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the binding that info changed, then schedules executeBindings.
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }
    @Nullable
    public MessageListBean.DataBean.MessageListBean.ListBean getInfo() {
        return mInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a field change never marks this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits under the lock means that a setInfo arriving during the
        // pass raises a fresh bit and causes another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String infoCreateAt = null;
        java.lang.String infoContent = null;
        com.ixrodex.car.kotlin.bean.MessageListBean.DataBean.MessageListBean.ListBean info = mInfo;
        java.lang.String infoTitle = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item all three strings stay null. For example, setInfo(null) gives
                // dirtyFlags 0x1, 0x1 & 0x3 is non-zero, and every TextView receives null.
                if (info != null) {
                    // read info.createAt
                    infoCreateAt = info.getCreateAt();
                    // read info.content
                    infoContent = info.getContent();
                    // read info.title
                    infoTitle = info.getTitle();
                }
        }
        // The same 0x3 mask gates the writes, so the texts are set exactly when the reads above
        // ran.
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvContent, infoContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTime, infoCreateAt);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvType, infoTitle);
        }
    }

    @NonNull
    public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate message_holder into the given parent and return the binding
        // for the new root.
        return DataBindingUtil.<MessageHolderBinding>inflate(inflater, R.layout.message_holder, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then reuses bind so that the root's tag is checked.
        return bind(inflater.inflate(R.layout.message_holder, null, false), bindingComponent);
    }
    @NonNull
    public static MessageHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MessageHolderBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from message_holder carries this tag. A view from any other layout
        // fails here before any cast is tried.
        if (!"layout/message_holder_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MessageHolderBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): info
        flag 1 (0x2L): null
    flag mapping end*/
}
