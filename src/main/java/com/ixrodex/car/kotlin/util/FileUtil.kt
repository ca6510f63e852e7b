/*
 * Chooses a storage root and creates directories, both gated by sdCardIsAvailable, which needs
 * external storage mounted and its root writable.
 */
package com.ixrodex.car.kotlin.util

import android.content.Context
import android.os.Environment

import java.io.File

object FileUtil {
    /**
     * 获取存储卡的是否可用,逻辑：首先判断存储卡是否安装，如果已安装存储卡
     * 获取更目录路径，如果不可写入文件，则返回内部存储器路径文件
     * 如果SD卡未安装，将返回内部存储器路径文件
     */
    fun getRootPath(context: Context): File {
        // Unmounted or read-only external storage falls back to the app's private files directory.
        return if (sdCardIsAvailable()) {
            Environment.getExternalStorageDirectory()//获取更目录路径
        } else {
            context.filesDir //返回内部存储器路径文件
        }
    }

    /**
     * SD卡可用时创建目录（已存在则不创建），SD卡不可用则返回false
     *
     * @param path 路径
     */
    fun createFiles(path: String): Boolean {
        if (sdCardIsAvailable()) {
            val file = File(path)
            if (!file.exists())
                // mkdir makes only the last path segment, so parents must already exist; its
                // result is ignored, so true means only that storage was available.
                file.mkdir()
            return true
        } else {//SD卡不可用
            return false
        }
    }

    /**
     * 判断存储卡是否安装，如果sd卡已经安装，且能写入数据
     */
    fun sdCardIsAvailable(): Boolean {
        return if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            val sd = File(Environment.getExternalStorageDirectory().path)
            sd.canWrite()
        } else false
    }
}
