/*
 * Stand-in for lijunguan's imgselector (not served), a device stand-in: startSelect opens
 * ImageSelectorActivity, which lists the image files the device holds and returns the chosen
 * paths to the caller's onActivityResult (REQUEST_SELECT_IMAGE, extra SELECTED_RESULT).
 */
package io.github.lijunguan.imgselector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class ImageSelector {

    public static final int REQUEST_SELECT_IMAGE = 0x1024;
    public static final String SELECTED_RESULT = "selected_result";
    public static final int SINGLE_MODE = 0;
    public static final int MULTI_MODE = 1;

    private static ImageSelector instance;

    private int selectModel = MULTI_MODE;
    private int toolbarColor = 0xFF2A7BE4;
    private boolean showCamera;
    private int maxCount = 9;
    private int gridColumns = 3;

    @Deprecated
    public static ImageSelector getInstance() {
        if (instance == null) {
            instance = new ImageSelector();
        }
        return instance;
    }

    public ImageSelector setSelectModel(int selectModel) {
        this.selectModel = selectModel;
        return this;
    }

    public ImageSelector setToolbarColor(int toolbarColor) {
        this.toolbarColor = toolbarColor;
        return this;
    }

    /** Kept for the callers; this stand-in has no camera, it only lists stored images. */
    public ImageSelector setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
        return this;
    }

    public ImageSelector setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public ImageSelector setGridColumns(int gridColumns) {
        this.gridColumns = gridColumns;
        return this;
    }

    public void startSelect(Context context) {
        Intent intent = new Intent(context, ImageSelectorActivity.class)
                .putExtra("max", selectModel == SINGLE_MODE ? 1 : maxCount)
                .putExtra("columns", gridColumns)
                .putExtra("color", toolbarColor);
        ((Activity) context).startActivityForResult(intent, REQUEST_SELECT_IMAGE);
    }
}
