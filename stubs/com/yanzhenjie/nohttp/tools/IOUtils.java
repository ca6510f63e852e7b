// Stand-in for NoHttp (com.yanzhenjie.nohttp, 1.1.x API), which the package registry does not serve: only the members this app calls.
package com.yanzhenjie.nohttp.tools;

import java.io.File;

public class IOUtils {

    /**
     * Makes the folder and its parents; true if it exists afterwards.
     */
    public static boolean createFolder(String folderPath) {
        File folder = new File(folderPath);
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * Deletes a file, or a folder with everything in it; true if nothing is left.
     */
    public static boolean delFileOrFolder(File file) {
        if (file == null || !file.exists()) return true;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delFileOrFolder(child);
        }
        return file.delete();
    }
}
