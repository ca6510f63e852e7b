package com.sensetime.sample.liveness.view;

/**
 * Contract for a view that shows an action's remaining time, driven through setProgress.
 */
public interface ITimeViewBase {
    /**
     * show this view
     */
    void show();

    /**
     * hide this view
     */
    void hide();

    /**
     * get the max time for the action remaining
     */
    int getMaxTime();

    /**
     * set the progress for this view
     * @param progress
     *         the current progress
     */
    void setProgress(float progress);

}
