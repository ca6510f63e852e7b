/*
 * Downloads a URL into a file named fileName under the app root directory, using an AsyncTask.
 * onPreExecute runs first on the UI thread and creates the directory and the file; doInBackground
 * depends on it because it writes to mDownloadFile. downLoadFile streams the GET response into
 * that file and reports the outcome to the OnImageDownLoad callback through
 * UIUtils.runInMainThread. onPostExecute then renames the file and logs its path.
 */
package com.ixrodex.car.net;

import android.os.AsyncTask;
import android.util.Log;

import com.ixrodex.car.AppConfig;
import com.ixrodex.car.util.LogUtils;
import com.ixrodex.car.util.UIUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

public class NewDownloadAsyncTask extends AsyncTask<Object, Object, Long> {
    private String url;
    private OnImageDownLoad onImageDownLoad;
    private String curTimeL;
    private File mDownloadDir;
    private File mDownloadFile;
    private String fileName;

    public NewDownloadAsyncTask(String imgUrl, String fileName, OnImageDownLoad onImageDownLoad) {
        LogUtils.i("imgUrl == " + imgUrl);
        url = imgUrl;
        this.fileName = fileName;
        this.onImageDownLoad = onImageDownLoad;
    }

    @Override
    protected Long doInBackground(Object... objects) {
        downLoadFile();
        // Always returns 1L whether the download worked; the real outcome goes only through the
        // callback.
        return 1L;
    }

    private void downLoadFile() {
        InputStream is = null;
        RandomAccessFile fos = null;
        try {

            URL getUrl = new URL(url);

            // 创建连接
            HttpURLConnection conn = (HttpURLConnection) getUrl.openConnection();
            // The 10000 ms limit covers opening the connection only.
            conn.setConnectTimeout(10000);
            conn.setRequestMethod("GET");
            conn.connect();
            // Any status other than 200 throws an IOException, which the catch below reports as
            // error().
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                fos = new RandomAccessFile(mDownloadFile, "rw");
                is = conn.getInputStream();
                byte[] buff = new byte[1024];
                int len = 0;
                long total = 0;// 从头写，不接在同名旧文件后面
                // Truncating to 0 and seeking to 0 stop stale bytes from surviving: an old
                // 5000-byte file overwritten by a 3000-byte download would otherwise keep 2000 old
                // bytes at its end.
                fos.setLength(total);

                fos.seek(total);

                // read returns -1 at end of stream, so the loop stops there.
                while ((len = is.read(buff)) > 0) {

                    fos.write(buff, 0, len);
                }

                fos.close();
            } else {
                throw new IOException("HTTP " + conn.getResponseCode());
            }
            conn.disconnect();
            Log.e("完成了：", mDownloadFile.getAbsolutePath() + "-----" + mDownloadFile.getName());
            UIUtils.runInMainThread(() -> onImageDownLoad.success());
        } catch (Exception e) {
            // Every failure, including a malformed URL or a broken stream, ends here; a partly
            // written file is left on disk.
            UIUtils.runInMainThread(() -> onImageDownLoad.error());

        } finally {
            try {
                if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            try {
                if (fos != null) fos.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onPreExecute() {
        curTimeL = String.valueOf(System.currentTimeMillis());

        mDownloadDir = new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT());
        mDownloadFile = new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + fileName);

        // The results of mkdirs and createNewFile are not checked; if either fails, the write in
        // downLoadFile fails and reports error().
        if (mDownloadDir != null && !mDownloadDir.exists()) {

            mDownloadDir.mkdirs();
        }

        if (mDownloadFile != null && !mDownloadFile.exists()) {
            try {

                mDownloadFile.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        super.onPreExecute();
    }

    @Override
    protected void onPostExecute(Long aLong) {
        super.onPostExecute(aLong);
        mDownloadFile.renameTo(new File(AppConfig.Companion.getInstance().getAPP_PATH_ROOT() + File.separator + fileName));
        Log.e("完成了：", mDownloadFile.getAbsolutePath() + "-----" + mDownloadFile.getName());

    }

    /**
     * Callback for the download result; both methods are invoked via UIUtils.runInMainThread.
     */
    public interface OnImageDownLoad {
        void success();

        void error();
    }
}
