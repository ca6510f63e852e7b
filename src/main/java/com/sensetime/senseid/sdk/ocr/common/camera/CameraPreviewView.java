package com.sensetime.senseid.sdk.ocr.common.camera;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A class that wraps view to preview scanned image from origin input, such as Android camera.
 *
 */

public class CameraPreviewView extends FrameLayout {

    /**
     * Default constructor of CameraPreviewView.
     *
     * @param context which specify the context to be bound to.
     */
    public CameraPreviewView(Context context) {
        this(context, null);
    }

    /**
     * Default constructor of CameraPreviewView.
     *
     * @param context  which specify the context to be bound to.
     * @param attrs    which specify the attributes set to be inherited.
     */
    public CameraPreviewView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * Default constructor of CameraPreviewView.
     *
     * @param context  which specify the context to be bound to.
     * @param attrs    which specify the attributes set to be inherited.
     * @param defStyle which specify the style to be inherited.
     */
    public CameraPreviewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        surfaceView_ = new SurfaceView(getContext());
        // The surface is the first child, so the overlay that drawRect adds later is drawn above
        // it.
        addView(surfaceView_);
    }

    final void addSurfaceCallback(SurfaceHolder.Callback callback) {
        surfaceView_.getHolder().addCallback(callback);
    }

    /**
     * Draw a rectangle on the front of preview view.
     *
     * @param color color of rect to be drawn
     * @param rect  area to be drawn
     */
    public void drawRect(int color, Rect rect) {
        // A null, empty or inverted rectangle is ignored, and any existing overlay stays as it
        // was.
        if (rect == null || !(rect.left < rect.right && rect.top < rect.bottom)) return;
        // Only one overlay view ever exists; later calls recolour, resize and move it instead of
        // adding another.
        if (overlayView_ == null) {
            overlayView_ = new View(getContext());
            overlayView_.setBackgroundColor(color);
            FrameLayout.LayoutParams params
                    = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The rect is in this view's coordinates; for example (10,20,110,70) gives a 100x50
            // overlay at left 10, top 20.
            params.width = rect.right - rect.left;
            params.height = rect.bottom - rect.top;
            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            addView(overlayView_, params);
        } else {
            overlayView_.setBackgroundColor(color);
            FrameLayout.LayoutParams params
                    = (FrameLayout.LayoutParams) overlayView_.getLayoutParams();
            params.width = rect.right - rect.left;
            params.height = rect.bottom - rect.top;
            params.leftMargin = rect.left;
            params.topMargin = rect.top;
            updateViewLayout(overlayView_, params);
        }
    }

    public int getScreenOrientation() {
        return getResources().getConfiguration().orientation;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until updatePreviewSize supplies a size, both fields are -1 and normal FrameLayout
        // measuring applies.
        if (previewWidth_ < 0 || previewHeight_ < 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        // In landscape the preview width runs along the view width, and the overflowing side is
        // shrunk to keep the ratio. Example: a 2000x1080 space with a 1280x720 preview gives
        // 1.5625 against 1.5, so width = 1080*1280/720 = 1920.
        if (getScreenOrientation() == Configuration.ORIENTATION_LANDSCAPE) {
            float proportionX = (float) width / (float) previewWidth_;
            float proportionY = (float) height / (float) previewHeight_;
            if (proportionX < proportionY) {
                height = width * previewHeight_ / previewWidth_;
            } else {
                width = height * previewWidth_ / previewHeight_;
            }
        } else {
            // In portrait the preview is rotated, so its height is matched to the view width.
            // Example: a 1080x2000 space with a 1280x720 preview gives 1.5 against 1.5625, so
            // height = 1080*1280/720 = 1920.
            float proportionX = (float) width / (float) previewHeight_;
            float proportionY = (float) height / (float) previewWidth_;
            if (proportionX > proportionY) {
                width = height * previewHeight_ / previewWidth_;
            } else {
                height = width * previewWidth_ / previewHeight_;
            }
        }

        // EXACTLY makes the view take the aspect-corrected size whatever mode the parent passed.
        int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthSpec, heightSpec);
    }

    /**
     * update preview view layout with preview size.
     *
     * @param previewWidth  which specify the width of preview.
     * @param previewHeight which specify the height of preview.
     */
    public void updatePreviewSize(int previewWidth, int previewHeight) {
        // Negative values bring back default measuring; requestLayout reruns onMeasure with the
        // new ratio.
        previewWidth_ = previewWidth;
        previewHeight_ = previewHeight;
        requestLayout();
    }

    // Fields
    private int previewWidth_ = -1;
    private int previewHeight_ = -1;
    private SurfaceView surfaceView_ = null;
    private View overlayView_ = null;
}
