/*
 * Lazily creates one shared configuration object whose APP_PATH_ROOT is the root path from
 * FileUtil with a "ZDLH" folder appended, worked out once in init. Callers reach it through
 * instance; initialize then creates that folder on disk.
 */
package com.ixrodex.car

import android.content.Context
import com.ixrodex.car.kotlin.util.FileUtil
import com.ixrodex.car.util.UIUtils
import com.yanzhenjie.nohttp.tools.IOUtils
import java.io.File

class AppConfig private constructor() {
    val APP_PATH_ROOT: String
    /**
     * 创建应用根目录
     */
    fun initialize() {
        IOUtils.createFolder(APP_PATH_ROOT)
    }

    init {
        val context: Context = UIUtils.getContext()
        APP_PATH_ROOT = FileUtil.getRootPath(context).absolutePath + File.separator + "ZDLH"
    }

    companion object {
        private var appConfig: AppConfig? = null
        val instance: AppConfig
            get() {
                if (appConfig == null) {
                    synchronized(AppConfig::class.java) {
                        // The second null check, inside the lock, lets only one of two threads
                        // that both passed the first check create the object.
                        if (appConfig == null) {
                            appConfig = AppConfig()
                        }
                    }
                }
                return appConfig!!
            }
    }
}
