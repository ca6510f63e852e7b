// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
// NoHttp's listener also has onStart, onProgress and onCancel; nothing in this app implements the listener.
package com.yanzhenjie.nohttp.download;

/**
 * Called on the main thread when a download ends.
 */
public interface DownloadListener {

    void onDownloadError(int what, Exception exception);

    void onFinish(int what, String filePath);
}
