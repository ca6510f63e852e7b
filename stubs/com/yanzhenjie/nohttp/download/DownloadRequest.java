// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.download;

import com.yanzhenjie.nohttp.BasicRequest;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.tools.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public class DownloadRequest extends BasicRequest {

    private final String mFileDir;
    private final String mFileName;
    private final boolean isRange;
    private final boolean isDeleteOld;

    public DownloadRequest(String url, RequestMethod requestMethod, String fileFolder, String filename, boolean isRange,
                           boolean isDeleteOld) {
        super(url, requestMethod);
        mFileDir = fileFolder;
        mFileName = filename;
        this.isRange = isRange;
        this.isDeleteOld = isDeleteOld;
    }

    /**
     * Downloads into a temporary file beside the target and renames it when complete, so an interrupted download never
     * leaves a partial file under the target name. Resuming (isRange) is not done: every download starts over.
     *
     * @return the path of the file.
     */
    String download() throws Exception {
        File target = new File(mFileDir, mFileName);
        if (target.exists() && !isDeleteOld) return target.getAbsolutePath();
        if (!IOUtils.createFolder(mFileDir)) throw new IOException("Can not create the folder: " + mFileDir + ".");
        File temp = new File(mFileDir, mFileName + ".nohttp");
        HttpURLConnection connection = null;
        try {
            connection = connect();
            int responseCode = connection.getResponseCode();
            if (responseCode >= 400) throw new IOException("Download failed, the server answered " + responseCode + ": " + url());
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = in.read(buffer)) != -1) {
                    if (isCanceled()) throw new IOException("Download canceled: " + url());
                    out.write(buffer, 0, len);
                }
            } finally {
                out.close();
                in.close();
            }
            if (target.exists() && !target.delete()) throw new IOException("Can not replace the file: " + target + ".");
            if (!temp.renameTo(target)) throw new IOException("Can not rename " + temp + " to " + target + ".");
            return target.getAbsolutePath();
        } catch (Exception e) {
            temp.delete();
            throw toNoHttpError(e, url());
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
