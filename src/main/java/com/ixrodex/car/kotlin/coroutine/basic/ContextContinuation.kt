/*
 * Completion continuation that carries the given context, empty by default. It discards both the
 * result and any exception.
 */
package com.ixrodex.car.kotlin.coroutine.basic

import kotlin.coroutines.experimental.Continuation
import kotlin.coroutines.experimental.CoroutineContext
import kotlin.coroutines.experimental.EmptyCoroutineContext

class ContextContinuation(override val context: CoroutineContext = EmptyCoroutineContext) : Continuation<Unit> {
    override fun resume(value: Unit) {}
    override fun resumeWithException(exception: Throwable) {}
}
