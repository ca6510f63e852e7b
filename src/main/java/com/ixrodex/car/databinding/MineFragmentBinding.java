/*
 * Fills the mine_fragment layout: it writes a user's real name and mobile number into two
 * TextViews and connects six rows to click handlers on a MineListener. Each of the two variables
 * has its own dirty bit, event 0x1 and user 0x2, and invalidateAll sets 0x4. executeBindings
 * redoes the click listeners only when a bit in 0x5 is set and the texts only when a bit in 0x6 is
 * set, so changing one variable leaves the other variable's views untouched. Six small nested
 * listener classes each forward onClick to one MineListener method. Their instances are created
 * once, kept in fields and reused on every pass. The inflate and bind overloads create the
 * binding, and bind rejects roots that do not carry this layout's tag.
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
import com.ixrodex.car.bean.LoginBean;
import com.ixrodex.car.ui.fragment.event.MineListener;

public class MineFragmentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These six views carry no expression and are located by id at indices 9 to 14. Indices 0
        // to 8 are the root and the bound views.
        sViewsWithIds.put(R.id.llHead, 9);
        sViewsWithIds.put(R.id.ivHead, 10);
        sViewsWithIds.put(R.id.llLogin, 11);
        sViewsWithIds.put(R.id.ivAttesst, 12);
        sViewsWithIds.put(R.id.textView, 13);
        sViewsWithIds.put(R.id.llRefundCard, 14);
    }
    // views
    @NonNull
    public final android.widget.ImageView ivAttesst;
    @NonNull
    public final android.widget.ImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout llCollect;
    @NonNull
    public final android.widget.LinearLayout llHead;
    @NonNull
    public final android.widget.LinearLayout llHistory;
    @NonNull
    public final android.widget.LinearLayout llIDVerify;
    @NonNull
    public final android.widget.LinearLayout llLogin;
    @NonNull
    public final android.widget.LinearLayout llMessage;
    @NonNull
    public final android.widget.LinearLayout llMyloan;
    @NonNull
    public final android.widget.LinearLayout llRefundCard;
    @NonNull
    public final android.widget.LinearLayout llSettings;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView tvPhoneNum;
    // variables
    @Nullable
    private MineListener mEvent;
    @Nullable
    private LoginBean.DataBean.UserBean mUser;
    // listeners
    private OnClickListenerImpl mEventSettingsAndroidViewViewOnClickListener;
    /**
     * Cached listener holders. Each one is created on the first pass with a non-null event and
     * reused afterwards, with only its target replaced.
     */
    private OnClickListenerImpl1 mEventMessageListAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mEventMyLoanAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mEventFollowupAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mEventMyCollectAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mEventCheckUserIDAndroidViewViewOnClickListener;

    public MineFragmentBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fifteen slots cover indices 0 to 14. The id-found views at 9 to 14 are only stored,
        // while the bound views also have their tag cleared.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.ivAttesst = (android.widget.ImageView) bindings[12];
        this.ivHead = (android.widget.ImageView) bindings[10];
        this.llCollect = (android.widget.LinearLayout) bindings[6];
        this.llCollect.setTag(null);
        this.llHead = (android.widget.LinearLayout) bindings[9];
        this.llHistory = (android.widget.LinearLayout) bindings[5];
        this.llHistory.setTag(null);
        this.llIDVerify = (android.widget.LinearLayout) bindings[3];
        this.llIDVerify.setTag(null);
        this.llLogin = (android.widget.LinearLayout) bindings[11];
        this.llMessage = (android.widget.LinearLayout) bindings[7];
        this.llMessage.setTag(null);
        this.llMyloan = (android.widget.LinearLayout) bindings[4];
        this.llMyloan.setTag(null);
        this.llRefundCard = (android.widget.LinearLayout) bindings[14];
        this.llSettings = (android.widget.LinearLayout) bindings[8];
        this.llSettings.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.textView = (android.widget.TextView) bindings[13];
        this.tvPhoneNum = (android.widget.TextView) bindings[2];
        this.tvPhoneNum.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies in both the 0x5 and 0x6 masks, so a full invalidate redoes both the
                // listeners and the texts.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            // Each accepted id goes to its typed setter. Any other id returns false without
            // changing state.
            case BR.event :
                setEvent((MineListener) variable);
                break;
            case BR.user :
                setUser((LoginBean.DataBean.UserBean) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setEvent(@Nullable MineListener Event) {
        // Sets only bit 0x1, which the next pass turns into listener updates without rewriting the
        // texts.
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.event);
        super.requestRebind();
    }
    @Nullable
    public MineListener getEvent() {
        return mEvent;
    }
    public void setUser(@Nullable LoginBean.DataBean.UserBean User) {
        // Sets only bit 0x2. For example, after setUser alone dirtyFlags is 0x2, so 0x2 & 0x5 is 0
        // and the listener block is skipped, while 0x2 & 0x6 is non-zero and the texts are
        // written.
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    @Nullable
    public LoginBean.DataBean.UserBean getUser() {
        return mUser;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never mark this binding dirty.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are read and reset under the lock, so setters that run during this pass raise
        // new bits for a following pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every listener local starts as null. When event is null, all six rows are given a null
        // listener.
        android.view.View.OnClickListener eventSettingsAndroidViewViewOnClickListener = null;
        com.ixrodex.car.ui.fragment.event.MineListener event = mEvent;
        android.view.View.OnClickListener eventMessageListAndroidViewViewOnClickListener = null;
        java.lang.String userRealName = null;
        android.view.View.OnClickListener eventMyLoanAndroidViewViewOnClickListener = null;
        com.ixrodex.car.bean.LoginBean.DataBean.UserBean user = mUser;
        android.view.View.OnClickListener eventFollowupAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventMyCollectAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener eventCheckUserIDAndroidViewViewOnClickListener = null;
        java.lang.String userMobile = null;

        // 0x5 is the event bit 0x1 combined with the invalidate bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {



                // Each holder is created lazily, then setValue points it at the current event.
                // setValue returns the holder itself because event is non-null inside this branch.
                if (event != null) {
                    // read event::settings
                    eventSettingsAndroidViewViewOnClickListener = (((mEventSettingsAndroidViewViewOnClickListener == null) ? (mEventSettingsAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mEventSettingsAndroidViewViewOnClickListener).setValue(event));
                    // read event::messageList
                    eventMessageListAndroidViewViewOnClickListener = (((mEventMessageListAndroidViewViewOnClickListener == null) ? (mEventMessageListAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mEventMessageListAndroidViewViewOnClickListener).setValue(event));
                    // read event::myLoan
                    eventMyLoanAndroidViewViewOnClickListener = (((mEventMyLoanAndroidViewViewOnClickListener == null) ? (mEventMyLoanAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mEventMyLoanAndroidViewViewOnClickListener).setValue(event));
                    // read event::followup
                    eventFollowupAndroidViewViewOnClickListener = (((mEventFollowupAndroidViewViewOnClickListener == null) ? (mEventFollowupAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mEventFollowupAndroidViewViewOnClickListener).setValue(event));
                    // read event::myCollect
                    eventMyCollectAndroidViewViewOnClickListener = (((mEventMyCollectAndroidViewViewOnClickListener == null) ? (mEventMyCollectAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mEventMyCollectAndroidViewViewOnClickListener).setValue(event));
                    // read event::checkUserID
                    eventCheckUserIDAndroidViewViewOnClickListener = (((mEventCheckUserIDAndroidViewViewOnClickListener == null) ? (mEventCheckUserIDAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mEventCheckUserIDAndroidViewViewOnClickListener).setValue(event));
                }
        }
        // 0x6 is the user bit 0x2 combined with the invalidate bit 0x4.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null user leaves both strings null, so both TextViews are set from null.
                if (user != null) {
                    // read user.realName
                    userRealName = user.getRealName();
                    // read user.mobile
                    userMobile = user.getMobile();
                }
        }
        // Giving a view a non-null click listener makes that view clickable, and a null listener
        // removes click handling from the row.
        if ((dirtyFlags & 0x5L) != 0) {

            // Mapping of rows to handlers: llCollect goes to myCollect, llHistory to followup,
            // llIDVerify to checkUserID, llMessage to messageList, llMyloan to myLoan, and
            // llSettings to settings.
            this.llCollect.setOnClickListener(eventMyCollectAndroidViewViewOnClickListener);
            this.llHistory.setOnClickListener(eventFollowupAndroidViewViewOnClickListener);
            this.llIDVerify.setOnClickListener(eventCheckUserIDAndroidViewViewOnClickListener);
            this.llMessage.setOnClickListener(eventMessageListAndroidViewViewOnClickListener);
            this.llMyloan.setOnClickListener(eventMyLoanAndroidViewViewOnClickListener);
            this.llSettings.setOnClickListener(eventSettingsAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The untyped view at index 1 shows the real name, and tvPhoneNum shows the mobile
            // number.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, userRealName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhoneNum, userMobile);
        }
    }

    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Lets DataBindingUtil inflate mine_fragment with the given parent and attach flag, then
        // return the binding for the new root.
        return DataBindingUtil.<MineFragmentBinding>inflate(inflater, R.layout.mine_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the new root's tag is checked by bind before the
        // constructor runs.
        return bind(inflater.inflate(R.layout.mine_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static MineFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MineFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any root not inflated from mine_fragment fails this tag test, and the exception message
        // includes the tag that was found.
        if (!"layout/mine_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MineFragmentBinding(bindingComponent, view);
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private MineListener value;
        /**
         * Returns null for a null target, so a caller that assigns the result directly clears the
         * click handler instead of installing one with no target.
         */
        public OnClickListenerImpl setValue(MineListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this holder is attached, because executeBindings calls
            // setValue only with a non-null event.
            this.value.settings(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private MineListener value;
        /**
         * Same contract as the other holders: the holder itself is returned for a real target, and
         * null otherwise.
         */
        public OnClickListenerImpl1 setValue(MineListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on llMessage to messageList, passing along the clicked view.
            this.value.messageList(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private MineListener value;
        /**
         * The target is replaced on every listener pass while the holder instance stays the same.
         */
        public OnClickListenerImpl2 setValue(MineListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on llMyloan to myLoan.
            this.value.myLoan(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private MineListener value;
        /**
         * Returns null for a null target, as every holder does.
         */
        public OnClickListenerImpl3 setValue(MineListener value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on llHistory to followup.
            this.value.followup(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private MineListener value;
        public OnClickListenerImpl4 setValue(MineListener value) {
            // The holder is reused across passes, and only this target reference changes.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on llCollect to myCollect.
            this.value.myCollect(arg0);
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private MineListener value;
        public OnClickListenerImpl5 setValue(MineListener value) {
            // Returns the holder for a non-null target and null otherwise.
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards clicks on llIDVerify to checkUserID.
            this.value.checkUserID(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): event
        flag 1 (0x2L): user
    flag mapping end*/
}
