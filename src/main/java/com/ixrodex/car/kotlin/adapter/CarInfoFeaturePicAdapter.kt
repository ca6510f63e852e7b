/*
 * Shows locally stored pictures in a RecyclerView, where each list entry is a file name under
 * AppConfig's root folder. onBindViewHolder joins the root with the entry, decodes that file into
 * a Bitmap during binding, and shows an error image when nothing could be decoded. add appends a
 * name and then replaces picPathList with UIUtils.sort's result; it does not notify the adapter of
 * the change.
 */
package com.ixrodex.car.kotlin.adapter

import android.content.Context
import android.databinding.DataBindingUtil
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixrodex.car.AppConfig
import com.ixrodex.car.R
import com.ixrodex.car.databinding.FeaturePicItemLayoutBinding
import com.ixrodex.car.kotlin.adapter.hold.BindingHolder
import com.ixrodex.car.util.UIUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException

class CarInfoFeaturePicAdapter(val ctx: Context, var picPathList: ArrayList<String>) : RecyclerView.Adapter<BindingHolder<FeaturePicItemLayoutBinding>>() {
    fun add(path: String) {
        picPathList.add(path)
        // The held list becomes whatever UIUtils.sort returns, so display order follows that
        // result rather than the order of insertion.
        picPathList = UIUtils.sort(picPathList)
    }

    override fun getItemCount(): Int {
        return picPathList.size
    }

    override fun onBindViewHolder(holder: BindingHolder<FeaturePicItemLayoutBinding>, position: Int) {
        // For example, entry "a.jpg" resolves to APP_PATH_ROOT + "/" + "a.jpg" on platforms where
        // the separator is "/".
        val path = AppConfig.instance.APP_PATH_ROOT + File.separator + picPathList[position]
        val b = getLoacalBitmap(path)
        // The bitmap is null when the file could not be opened or BitmapFactory could not decode
        // its contents.
        if (b == null) {
            holder.binding.ivFeaturePic.setImageResource(R.mipmap.ic_car_info_error)
        } else {
            holder.binding.ivFeaturePic.setImageBitmap(b)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?, type: Int): BindingHolder<FeaturePicItemLayoutBinding> {
        val view = LayoutInflater.from(ctx).inflate(R.layout.feature_pic_item_layout, parent, false)
        val binding = DataBindingUtil.bind<FeaturePicItemLayoutBinding>(view)
        return BindingHolder(binding)
    }

    /**
     * 加载本地图片
     * @param url
     * @return bitmap
     */
    fun getLoacalBitmap(url: String): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            val fis = FileInputStream(url) //通过IO的流读取图片文件
            // decodeStream returns null rather than throwing when the bytes are not a decodable
            // image.
            bitmap = BitmapFactory.decodeStream(fis) //把流转化为Bitmap图片
            fis.close()
            return bitmap
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            return null
        }
    }
}
