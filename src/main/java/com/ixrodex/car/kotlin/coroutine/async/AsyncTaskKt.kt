/*
 * Holds one cached thread pool, created on first use and shared by every AsyncTask.
 */
@file:JvmName("AsyncTaskKt")

package com.ixrodex.car.kotlin.coroutine.async

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal val pool: ExecutorService by lazy { Executors.newCachedThreadPool() }
