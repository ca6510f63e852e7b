/*
 * Holds one lazily created, thread-shared instance of an otherwise empty class.
 */
package com.ixrodex.car.kotlin.util

class ZdlhUpdata(){

    companion object {

        /**
         * Volatile makes the assignment visible to other threads, so the unlocked first null check
         * sees a fully built instance.
         */
        @Volatile
        private var instanceField: ZdlhUpdata? = null

        // 双重检查锁定的懒加载单例
        @JvmStatic
        val instance: ZdlhUpdata
            get() {
                if(instanceField==null){
                    synchronized(ZdlhUpdata::class.java){
                        if(instanceField==null){
                            instanceField= ZdlhUpdata()
                        }
                    }
                }
                return instanceField!!
            }
    }
}
