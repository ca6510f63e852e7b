/*
 * Keeps a global list of open activities so all or selected ones can be finished at once;
 * activities register with addActivity and leave with removeActivity.
 */
package com.ixrodex.car.kotlin.util

import android.app.Activity

import com.ixrodex.car.ui.activity.HomeActivity

import java.util.LinkedList

/**
 * 系统工具类
 */
object SystemUtils{

    private val mList : LinkedList<Activity> = LinkedList<Activity>()


    //添加到集合
    fun addActivity(activity: Activity){
        mList.add(activity)
    }

    //将activity从集合中移除
    fun removeActivity(activity: Activity){
        if (mList.contains(activity)){
            mList.remove(activity)
        }
    }

    fun exit(){
        // Entries are only finished, not removed, so the list shrinks only through removeActivity.
        for (activity in mList){
            activity.finish()
        }
    }

    fun exit(activity: Activity){
        for (item in mList){
            if (item != activity){
                item.finish()
            }
        }
    }

    fun exitForHome(){
        for (item in mList){
            if (item.javaClass != HomeActivity::class.java){
                item.finish()
            }
        }
    }

}
