/*
 * Interceptor that wraps continuations in UiContinuationWrapper.
 */
package com.ixrodex.car.kotlin.coroutine.basic

import kotlin.coroutines.experimental.AbstractCoroutineContextElement
import kotlin.coroutines.experimental.Continuation
import kotlin.coroutines.experimental.ContinuationInterceptor

class AsyncContext : AbstractCoroutineContextElement(ContinuationInterceptor), ContinuationInterceptor {
    override fun <T> interceptContinuation(continuation: Continuation<T>): Continuation<T> {
        // Folds over the context so that any other interceptor in it wraps the continuation first.
        // The outermost wrapper then hands each resume to the main thread.
        return UiContinuationWrapper(continuation.context.fold(continuation, { cont, element ->
            if (element != this && element is ContinuationInterceptor) {
                element.interceptContinuation(cont)
            } else cont
        }))
    }
}
