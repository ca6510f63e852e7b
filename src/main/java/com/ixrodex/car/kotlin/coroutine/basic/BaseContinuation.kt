/*
 * Completion continuation with an empty context. It ignores the coroutine's final value, and any
 * exception that reaches it is silently dropped.
 */
package com.ixrodex.car.kotlin.coroutine.basic

import kotlin.coroutines.experimental.Continuation
import kotlin.coroutines.experimental.CoroutineContext
import kotlin.coroutines.experimental.EmptyCoroutineContext

class BaseContinuation : Continuation<Unit> {

    override val context: CoroutineContext = EmptyCoroutineContext

    override fun resume(value: Unit) {

    }

    override fun resumeWithException(exception: Throwable) {

    }

}
