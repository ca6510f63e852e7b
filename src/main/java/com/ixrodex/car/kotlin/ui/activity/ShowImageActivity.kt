package com.ixrodex.car.kotlin.ui.activity

import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.view.PagerAdapter
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bumptech.glide.Glide
import com.ixrodex.car.R
import com.ixrodex.car.databinding.ShowImageActivityBinding
import com.ixrodex.car.databinding.ShowImageItemBinding
import com.ixrodex.car.util.DisplayUtils
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.rest.Response

/**
 * 车型图片全屏查看：extras paths(图片地址列表)、position(起始位置)
 */
class ShowImageActivity : BaseActivity() {
    val paths: ArrayList<String> by lazy {
        intent.getStringArrayListExtra("paths") ?: ArrayList<String>()
    }
    val rootView: View by lazy {
        layoutInflater.inflate(R.layout.show_image_activity, null)
    }
    val binding: ShowImageActivityBinding by lazy {
        DataBindingUtil.bind<ShowImageActivityBinding>(rootView)
    }

    override fun onSucceed(what: Int, response: Response<String>?) {

    }

    override fun onFailed(what: Int, response: Response<String>?, msg: String?) {

    }

    override fun onActivityCreate(savedInstanceState: Bundle?) {
        setContentView(rootView)
        DisplayUtils.initScreen(this)
        binding.vpImage.adapter = ImageAdapter()
        binding.vpImage.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                showIndex(position)
            }
        })
        val position = intent.getIntExtra("position", 0)
        binding.vpImage.currentItem = position
        showIndex(position)
    }

    // 当前第几张 / 共几张
    private fun showIndex(position: Int) {
        binding.tvIndex.text = "${position + 1}/${paths.size}"
    }

    private inner class ImageAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return paths.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val item = DataBindingUtil.inflate<ShowImageItemBinding>(LayoutInflater.from(this@ShowImageActivity), R.layout.show_image_item, container, false)
            Glide.with(this@ShowImageActivity).load(UIUtils.getImagePicPath(paths[position], DisplayUtils.screenWidth.toFloat())).into(item.ivImage)
            // 点击图片关闭
            item.ivImage.setOnClickListener { finish() }
            container.addView(item.root)
            return item.root
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
