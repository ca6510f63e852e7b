// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.download;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DownloadQueue {

    private final ExecutorService mExecutor;

    public DownloadQueue(int threadPoolSize) {
        mExecutor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "NoHttp-DownloadQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * Downloads on a worker thread; the listener, if not null, hears the outcome on the main thread.
     */
    public void add(int what, DownloadRequest downloadRequest, DownloadListener downloadListener) {
        mExecutor.execute(() -> {
            if (downloadRequest.isCanceled()) return;
            String filePath = null;
            Exception exception = null;
            try {
                filePath = downloadRequest.download();
            } catch (Exception e) {
                exception = e;
            }
            if (downloadListener == null || downloadRequest.isCanceled()) return;
            String path = filePath;
            Exception error = exception;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (error == null) downloadListener.onFinish(what, path);
                else downloadListener.onDownloadError(what, error);
            });
        });
    }
}
