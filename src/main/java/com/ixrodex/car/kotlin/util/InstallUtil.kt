/*
 * Opens the system package installer for an APK at a file path, building the view intent and
 * starting it through Utils.context.
 */
package com.ixrodex.car.kotlin.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.support.v4.content.FileProvider

import anet.channel.util.Utils

import java.io.File

class InstallUtil {
    companion object {
        @JvmStatic
        fun installApk(ctx: Context ,filePath:String){
            val intent = Intent(Intent.ACTION_VIEW)
            // NEW_TASK lets the activity start from a non-Activity context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //高版本通过FileProvider授予安装包的读取权限
                val apkFile = File(filePath)
                val apkUri = FileProvider.getUriForFile(Utils.context, "com.ixrodex.car.fileprovider", apkFile)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
            } else {
                intent.setDataAndType(Uri.fromFile(File(filePath)), "application/vnd.android.package-archive")
            }
            Utils.context.startActivity(intent)
        }

    }

}
