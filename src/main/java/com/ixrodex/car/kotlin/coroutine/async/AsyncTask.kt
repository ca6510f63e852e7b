/*
 * Each execute call runs the stored block once on the shared cached thread pool.
 */
package com.ixrodex.car.kotlin.coroutine.async

class AsyncTask(val block: () -> Unit) {

    fun execute(){
        pool.execute { block() }
    }
}
