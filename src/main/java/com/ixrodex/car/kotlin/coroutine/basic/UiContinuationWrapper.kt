/*
 * Forwards each resume and resumeWithException through UIUtils.runInMainThread, so the wrapped
 * continuation runs on the main thread. Its own context is always empty.
 */
package com.ixrodex.car.kotlin.coroutine.basic

import com.ixrodex.car.util.UIUtils
import kotlin.coroutines.experimental.Continuation
import kotlin.coroutines.experimental.CoroutineContext
import kotlin.coroutines.experimental.EmptyCoroutineContext

class UiContinuationWrapper<in T>(val continuation: Continuation<T>) : Continuation<T> {
    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resume(value: T) {
        UIUtils.runInMainThread { continuation.resume(value) }
    }

    override fun resumeWithException(exception: Throwable) {
        UIUtils.runInMainThread { continuation.resumeWithException(exception) }
    }
}
