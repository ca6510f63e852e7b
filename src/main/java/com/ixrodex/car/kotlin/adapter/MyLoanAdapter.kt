/*
 * Shows loan rows plus one trailing footer row. As in the message list, the last position is type
 * 1 and the count is the data size plus one. Each loan row's binding gets this adapter as its
 * click event, and its card carries the row position as a tag. A click saves the view and requests
 * camera and storage permissions. The granted callback reads the saved tag and opens the loan
 * details page in WebActivity, while the denied callback shows a toast and a settings dialog.
 */
package com.ixrodex.car.kotlin.adapter

import com.ixrodex.car.ConstanValue

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.ixrodex.car.R
import com.ixrodex.car.databinding.FooterHolderLayoutBinding
import com.ixrodex.car.databinding.MyLoanItemBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.kotlin.bean.LoanBean
import com.ixrodex.car.kotlin.ui.activity.WebActivity
import com.ixrodex.car.kotlin.ui.event.ItemOnClickListener
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.PermissionNo
import com.yanzhenjie.permission.PermissionYes

/**
 * 我的贷款界面
 */
class MyLoanAdapter(val context: Context) : RecyclerView.Adapter<BindingHolder<out ViewDataBinding>>(), ItemOnClickListener {
    val dataList = ArrayList<LoanBean.DataBean.LoanBean.ListBean>()
    lateinit var footHolder: BindingHolder<out FooterHolderLayoutBinding>
    private val REQUEST_CODE_PERMISSION_CAMERA = 100
    /**
     * itemOnClick sets this and openOK reads it, so openOK relies on a click having happened
     * first, and the view's tag must be an Int position.
     */
    lateinit var v: View

    init {
        // The context is cast to Activity, so only an Activity can be passed in.
        DisplayUtils.initScreen(context as Activity)
    }

    @PermissionNo(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun getCameraNO(grantedPermissions: List<String>) {
        UIUtils.showToastSafe("无法打开照相机,请您到设置中开启照相机权限")
        // The settings dialog is created with this class's own request code, 100.
        AndPermission.defaultSettingDialog(context as Activity, REQUEST_CODE_PERMISSION_CAMERA)
                .setTitle("权限申请失败").setMessage("我们需要的照相机权限被您拒绝或者系统发生错误申请失败，请您到设置页面手动授权，否则功能无法正常使用！")
                .setPositiveButton("好，去设置").show()
    }

    @PermissionYes(ConstanValue.REQUEST_CODE_PERMISSION_CAMERA)
    fun openOK(grantedPermissions: List<String>) {
        // onBindViewHolder set the card's tag to the row position, so the URL is built from the
        // loan and customer ids of the clicked row.
        val position = v.tag as Int
        val url = ConstanValue.H5 + "myloan/Loaninfo/getLoanInfoDetails?loan_id=${dataList[position].customerLoanId}&customer_id=${dataList[position].customerId}"
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", "贷款详情")
        context.startActivity(intent)
    }

    override fun itemOnClick(v: View) {
        this.v = v
        // The adapter itself is the callback target, so the annotated openOK or getCameraNO
        // receives the result. Both permissions are requested together under one request code.
        AndPermission.with(context)
                .callback(this)
                .requestCode(REQUEST_CODE_PERMISSION_CAMERA)
                .permission(android.Manifest.permission.CAMERA,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .start()
    }

    fun addAll(list: ArrayList<LoanBean.DataBean.LoanBean.ListBean>?) {
        // A null list is ignored. Otherwise only the inserted range is announced, as in the
        // message list.
        if (list != null) {
            val indexStart = dataList.size
            if (dataList.addAll(list)) {
                notifyItemRangeInserted(indexStart, list.size)
            }
        }
    }

    fun cleanAll() {
        // No change is signalled here, so the caller has to refresh the view itself.
        dataList.clear()
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == dataList.size) 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): BindingHolder<ViewDataBinding> {
        val holder: BindingHolder<out ViewDataBinding>
        when (viewType) {
            0 -> {
                val view = LayoutInflater.from(context).inflate(R.layout.my_loan_item, parent, false)
                holder = BindingHolder<MyLoanItemBinding>(DataBindingUtil.bind(view))

            }
            else -> {
                val binding = DataBindingUtil.inflate<FooterHolderLayoutBinding>(LayoutInflater.from(context), R.layout.footer_holder_layout, parent, false)
                footHolder = BindingHolder<FooterHolderLayoutBinding>(binding)
                // The footer holder is kept in footHolder, and each newer footer replaces it.
                holder = footHolder
            }
        }
        return holder as BindingHolder<ViewDataBinding>
    }

    override fun getItemCount(): Int {
        return dataList.size + 1
    }

    override fun onBindViewHolder(viewHolder: BindingHolder<out ViewDataBinding>, position: Int) {
        when (getItemViewType(position)) {
            0 -> {
                val binding = viewHolder.binding as MyLoanItemBinding
                binding.loan = dataList[position]
                binding.cvRoot.tag = position
                binding.event = this
                // auditResult codes 2 to 9 each pick their own icon. Any other value, including 0
                // and 1, falls back to ic_my_loan_loaning.
                val resId = when (dataList[position].auditResult) {
                    2 -> R.mipmap.ic_my_loan_loanok
                    3 -> R.mipmap.ic_my_loan_contract_doing
                    4 -> R.mipmap.ic_my_loan_contract_no
                    5 -> R.mipmap.ic_my_loan_contract_ok
                    6 -> R.mipmap.ic_my_loan_loancheck
                    7 -> R.mipmap.ic_my_loan_loanfinish
                    8 -> R.mipmap.ic_my_loan_cancle
                    9 -> R.mipmap.ic_my_loan_info_passed//信息审核已通过
                    else -> R.mipmap.ic_my_loan_loaning
                }
                binding.ivType.setImageResource(resId)
            }
            else -> {
                val binding = viewHolder.binding as FooterHolderLayoutBinding
            }
        }
    }
}
