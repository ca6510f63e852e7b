/*
 * Holds one request id and one list of image byte arrays in static fields, so one screen can store
 * them and another read them later. Empty ids and null lists are ignored, and the release methods
 * set each value back to null.
 */
package com.sensetime.sample.liveness.motion;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * An helper class for cache request id and byte array image data
 */
public class MotionLivenessImageHolder {
    private static List<byte[]> mImageData = null;
    private static String id = null;

    public static String getId() {
        return id;
    }

    public static void setId(String id) {
        if (!TextUtils.isEmpty(id)) {
            MotionLivenessImageHolder.id = id;
        }
    }

    public static List<byte[]> getImageData() {
        return mImageData;
    }

    /**
     * The list is copied, so later changes to the caller's list do not show here. The byte arrays
     * inside it are the same objects, not copies.
     */
    public static void setImageData(List<byte[]> imageData) {
        if (imageData != null) {
            mImageData = new ArrayList<>(imageData);
        }
    }

    private MotionLivenessImageHolder() {}

    public static void releaseImageData() {
        mImageData = null;
    }

    public static void releaseId() {
        MotionLivenessImageHolder.id = null;
    }
}
