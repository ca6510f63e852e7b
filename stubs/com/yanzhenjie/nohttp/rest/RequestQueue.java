// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class RequestQueue {

    private final ExecutorService mExecutor;
    private final Handler mPoster = new Handler(Looper.getMainLooper());
    private final List<Request<?>> mUnFinished = new ArrayList<>();
    private volatile boolean isStopped;

    public RequestQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-RequestQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Runs the request on a worker thread and tells the listener on the main thread. Once the queue is stopped, requests
     * added or still waiting are not run and deliver nothing.
     *
     * @param what tells the listener which request answered.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> responseListener) {
        if (isStopped) return;
        synchronized (mUnFinished) {
            mUnFinished.add(request);
        }
        mExecutor.execute(() -> {
            if (isStopped || request.isCanceled()) {
                finished(request);
                return;
            }
            post(request, () -> responseListener.onStart(what));
            Response<T> response = request.execute();
            mPoster.post(() -> {
                finished(request); // unfinished until delivered, so a cancel before then still stops it
                if (request.isCanceled()) return;
                if (response.getException() == null) responseListener.onSucceed(what, response);
                else responseListener.onFailed(what, response);
                responseListener.onFinish(what);
            });
        });
    }

    private void post(Request<?> request, Runnable runnable) {
        mPoster.post(() -> {
            if (!request.isCanceled()) runnable.run();
        });
    }

    private void finished(Request<?> request) {
        synchronized (mUnFinished) {
            mUnFinished.remove(request);
        }
    }

    /**
     * Cancels every unfinished request that was given this sign (Request.setCancelSign).
     */
    public void cancelBySign(Object sign) {
        synchronized (mUnFinished) {
            for (Request<?> request : mUnFinished) request.cancelBySign(sign);
        }
    }

    public void cancelAll() {
        synchronized (mUnFinished) {
            for (Request<?> request : mUnFinished) request.cancel();
        }
    }

    /**
     * Stops the queue: requests not yet started are not run; one already running still delivers unless cancelled.
     */
    public void stop() {
        isStopped = true;
        mExecutor.shutdown();
    }
}
