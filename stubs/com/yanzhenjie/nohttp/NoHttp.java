// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
// Requests run on the JDK's HttpURLConnection in worker threads; results are delivered on the main thread.
package com.yanzhenjie.nohttp;

import com.yanzhenjie.nohttp.download.DownloadQueue;
import com.yanzhenjie.nohttp.download.DownloadRequest;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.RequestQueue;
import com.yanzhenjie.nohttp.rest.StringRequest;

public class NoHttp {

    private static InitializationConfig sInitializeConfig;
    private static DownloadQueue sDownloadQueueInstance;

    public static void initialize(InitializationConfig initializationConfig) {
        sInitializeConfig = initializationConfig;
    }

    /**
     * The configuration given to {@link #initialize}; NoHttp's defaults (10 s timeouts) if it was not called.
     */
    public static InitializationConfig getInitializeConfig() {
        if (sInitializeConfig == null) sInitializeConfig = InitializationConfig.newBuilder(null).build();
        return sInitializeConfig;
    }

    /**
     * A new, started queue that runs up to threadPoolSize requests at the same time.
     */
    public static RequestQueue newRequestQueue(int threadPoolSize) {
        return new RequestQueue(threadPoolSize);
    }

    public static Request<String> createStringRequest(String url, RequestMethod requestMethod) {
        return new StringRequest(url, requestMethod);
    }

    /**
     * A GET request that saves the answer as fileFolder/filename.
     *
     * @param isRange     resume an interrupted download (this stand-in always starts over).
     * @param isDeleteOld if the file is already there: true downloads it again, false keeps it and downloads nothing.
     */
    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String filename, boolean isRange,
                                                        boolean isDeleteOld) {
        return new DownloadRequest(url, RequestMethod.GET, fileFolder, filename, isRange, isDeleteOld);
    }

    public static synchronized DownloadQueue getDownloadQueueInstance() {
        if (sDownloadQueueInstance == null) sDownloadQueueInstance = new DownloadQueue(3);
        return sDownloadQueueInstance;
    }
}
