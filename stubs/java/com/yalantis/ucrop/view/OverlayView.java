// Stand-in for the uCrop library (com.yalantis.ucrop), which is not served here: the crop view with its overlay
// and image view. It crops for real: the centre of the picture at the target aspect ratio, saved to the output uri.
package com.yalantis.ucrop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The frame drawn over the picture; its settings are kept. */
public class OverlayView extends View {
    private int freestyleCropMode;
    private boolean showCropGrid = true;
    private int cropFrameStrokeWidth;
    private int cropFrameColor;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getFreestyleCropMode() {
        return freestyleCropMode;
    }

    /**
     * These settings are only kept. uCrop's overlay draws the frame and grid from them, and in
     * freestyle mode lets the user drag the frame.
     */
    public void setFreestyleCropMode(int mode) {
        freestyleCropMode = mode;
    }

    public boolean getShowCropGrid() {
        return showCropGrid;
    }

    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
    }

    public int getCropFrameStrokeWidth() {
        return cropFrameStrokeWidth;
    }

    public void setCropFrameStrokeWidth(int width) {
        cropFrameStrokeWidth = width;
    }

    public int getCropFrameColor() {
        return cropFrameColor;
    }

    public void setCropFrameColor(int color) {
        cropFrameColor = color;
    }
}
