/*
 * Binds the attestation layout by finding its fifteen view slots, keeping an included action-bar
 * binding, and copying six string fields of an ID-card info bean into six text views that have no
 * layout id. Callers get an instance from an inflate or bind factory and then call setInfo, which
 * sets a dirty bit and requests a rebind. executeBindings later reads and clears the bits under
 * the object lock and writes the texts. The event listener is only stored and returned, never read
 * while binding. The toolbar is rebound in every pass, whatever bits are set.
 */
package com.ixrodex.car.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixrodex.car.BR;
import com.ixrodex.car.R;
import com.ixrodex.car.kotlin.bean.IdCardInfoBean;
import com.ixrodex.car.ui.activity.event.BackListener;

public class ShowAttestActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    public final Button btnReturn;
    public final ImageView ivIDA;
    public final ImageView ivIDB;
    public final ImageView ivPerson;
    public final LinearLayout llRoot;
    @Nullable
    private BackListener mEvent;
    @Nullable
    private IdCardInfoBean.DataBean.InfoBean mInfo;
    /**
     * Slots 1 to 6 have no layout id and are reached only through mapBindings; these are the views
     * that receive the info text.
     */
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Bit 1 marks a toolbar change, bit 4 a new info bean and bit 8 a full invalidation;
     * executeBindings tests the text views against mask 12, which is 4 plus 8.
     */
    private long mDirtyFlags;
    public final ActionBarBinding toolbar;
    public final TextView tvDes;
    public final TextView tvGender;
    public final TextView tvIDcardNo;

    public void setEvent(@Nullable BackListener event) {
        // Only stores the listener: no dirty bit is set and no rebind is requested, so this call
        // changes nothing on screen.
        this.mEvent = event;
    }

    @Nullable
    public BackListener getEvent() {
        return this.mEvent;
    }

    public void setInfo(@Nullable IdCardInfoBean.DataBean.InfoBean info) {
        this.mInfo = info;
        synchronized (this) {
            // The OR is done under the lock so it cannot interleave with executeBindings reading
            // and clearing the flags.
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Nullable
    public IdCardInfoBean.DataBean.InfoBean getInfo() {
        return this.mInfo;
    }

    static {
        // Fifteen slots: 0 is the root, 1 to 6 the bound text views, 7 the included action_bar,
        // and 8 to 14 the id-keyed views put in sViewsWithIds below.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[]{"action_bar"}, new int[]{7}, new int[]{R.layout.action_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvDes, 8);
        sViewsWithIds.put(R.id.ivIDA, 9);
        sViewsWithIds.put(R.id.ivIDB, 10);
        sViewsWithIds.put(R.id.ivPerson, 11);
        sViewsWithIds.put(R.id.tvIDcardNo, 12);
        sViewsWithIds.put(R.id.tvGender, 13);
        sViewsWithIds.put(R.id.btnReturn, 14);
    }

    public ShowAttestActivityBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, id 0, which onFieldChange routes to the
        // toolbar.
        super(bindingComponent, root, 1);
        // Marks everything dirty while mapping; invalidateAll at the end of the constructor
        // replaces this with bit 8 alone.
        this.mDirtyFlags = -1;
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.btnReturn = (Button) bindings[14];
        this.ivIDA = (ImageView) bindings[9];
        this.ivIDB = (ImageView) bindings[10];
        this.ivPerson = (ImageView) bindings[11];
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.toolbar = (ActionBarBinding) bindings[7];
        // Attaches the included binding to this one, so a rebind it requests is routed through
        // this binding.
        setContainedBinding(this.toolbar);
        this.tvDes = (TextView) bindings[8];
        this.tvGender = (TextView) bindings[13];
        this.tvIDcardNo = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so only bit 8 is left; the toolbar is invalidated too so
            // its own views rebind in the same pass.
            this.mDirtyFlags = 8;
        }
        this.toolbar.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts, so a caller sees pending work at both
        // levels.
        if (this.toolbar.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // Returns true only for the two known variable ids; any other id returns false,
            // telling the caller this layout does not declare it.
            case BR.event:
                setEvent((BackListener) variable);
                return true;
            case BR.info:
                setInfo((IdCardInfoBean.DataBean.InfoBean) variable);
                return true;
            default:
                return false;
        }
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeToolbar((ActionBarBinding) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Only a BR._all notification sets bit 1; any other field id returns false and sets nothing.
     * Bit 1 lies outside mask 12, so such a change reruns only the toolbar bindings.
     */
    private boolean onChangeToolbar(ActionBarBinding Toolbar, int fieldId) {
        switch (fieldId) {
            case BR._all:
                synchronized (this) {
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing in one locked step means a bit set by another thread after this
            // point survives for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        String sIdcardName = null;
        String sNation = null;
        String sBirthday = null;
        String sSignAddress = null;
        String sValidDate = null;
        String sAddress = null;
        IdCardInfoBean.DataBean.InfoBean info = this.mInfo;
        // Example: after setInfo the flags are 4, and 4 & 12 = 4, so the getters run; with flags 1
        // from a toolbar change, 1 & 12 = 0 and the texts stay as they are. A null bean with the
        // mask hit leaves all six strings null, and those nulls are written.
        if ((dirtyFlags & 12) != 0 && info != null) {
            sIdcardName = info.getIdcardName();
            sNation = info.getNation();
            sBirthday = info.getBirthday();
            sSignAddress = info.getSignAddress();
            sValidDate = info.getValidDate();
            sAddress = info.getAddress();
        }
        if ((dirtyFlags & 12) != 0) {
            TextViewBindingAdapter.setText(this.mboundView1, sIdcardName);
            TextViewBindingAdapter.setText(this.mboundView2, sNation);
            TextViewBindingAdapter.setText(this.mboundView3, sBirthday);
            // The fourth view gets the address and the fifth the sign address, which differs from
            // the order the getters are read above.
            TextViewBindingAdapter.setText(this.mboundView4, sAddress);
            TextViewBindingAdapter.setText(this.mboundView5, sSignAddress);
            TextViewBindingAdapter.setText(this.mboundView6, sValidDate);
        }
        executeBindingsOn(this.toolbar);
    }

    @NonNull
    public static ShowAttestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and creates this binding from the tagged
        // root.
        return (ShowAttestActivityBinding) DataBindingUtil.inflate(inflater, R.layout.show_attest_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ShowAttestActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and unattached, then checks and wraps the root through bind.
        return bind(inflater.inflate(R.layout.show_attest_activity, null, false), bindingComponent);
    }

    @NonNull
    public static ShowAttestActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ShowAttestActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag written for this layout identifies it; any other view, including one with
        // no tag, raises a RuntimeException that includes the tag found.
        if ("layout/show_attest_activity_0".equals(view.getTag())) {
            return new ShowAttestActivityBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
