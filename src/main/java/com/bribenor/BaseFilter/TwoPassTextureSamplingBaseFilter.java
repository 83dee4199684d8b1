/*
 * Builds a filter group that runs a first and a second filter as horizontal and vertical passes,
 * optionally repeated, then adds one trailing filter. The first pass gets a texel offset along x
 * and the second along y, both derived from the output size. Offsets are recomputed on init and on
 * every output size change, so the uniforms follow the current size.
 */
package com.bribenor.BaseFilter;

public abstract class TwoPassTextureSamplingBaseFilter extends BaseFilterGroup {
    private static final String TAG = "BaseFilter.TwoPassTextureSamplingBaseFilter";
    public BaseFilter mFirstBaseFilter;

    public TwoPassTextureSamplingBaseFilter(String firstVert, String firstFrag, String secondVert, String secondFrag) {
        // Defaults to a single pair of passes and a null trailing filter.
        this(firstVert, firstFrag, secondVert, secondFrag, 1, null);
    }


    /**
     * Offset = ratio / size in pixels; with ratio 1 and width 720 the first pass steps 1/720 ≈
     * 0.00139 in texture coordinates, one pixel. A zero size gives a non-finite float, not an
     * exception.
     */
    public void initTexelOffsets() {
        float horizontalTexelOffsetRatio = this.getHorizontalTexelOffsetRatio();
        int widthOffsetLocation = this.mFirstBaseFilter.getLocationOfUniform("texelWidthOffset");
        int heightOffsetLocation = this.mFirstBaseFilter.getLocationOfUniform("texelHeightOffset");
        this.mFirstBaseFilter.setFloat(widthOffsetLocation, horizontalTexelOffsetRatio / (float)this.getOutputWidth());
        this.mFirstBaseFilter.setFloat(heightOffsetLocation, 0.0F);
        float verticalTexelOffsetRatio = this.getVerticalTexelOffsetRatio();
        widthOffsetLocation = this.mSecondBaseFilter.getLocationOfUniform("texelWidthOffset");
        heightOffsetLocation = this.mSecondBaseFilter.getLocationOfUniform("texelHeightOffset");
        this.mSecondBaseFilter.setFloat(widthOffsetLocation, 0.0F);
        this.mSecondBaseFilter.setFloat(heightOffsetLocation, verticalTexelOffsetRatio / (float)this.getOutputHeight());
    }

    public void onInit() {
        super.onInit();
        // Offsets depend on getOutputWidth and getOutputHeight, so they are set after the group's
        // own init.
        this.initTexelOffsets();
    }

    public void onOutputSizeChanged(int width, int height) {
        super.onOutputSizeChanged(width, height);
        this.initTexelOffsets();
    }

    public TwoPassTextureSamplingBaseFilter(String firstVert, String firstFrag, String secondVert, String secondFrag, int passCount, BaseFilter filter) {
        this(new BaseFilter(firstVert, firstFrag), new BaseFilter(secondVert, secondFrag), passCount, filter);
    }

    public TwoPassTextureSamplingBaseFilter(BaseFilter firstBaseFilter, BaseFilter mSecondBaseFilter, int positiveNum, BaseFilter filter) {
        this.mFirstBaseFilter = firstBaseFilter;
        this.mSecondBaseFilter = mSecondBaseFilter;
        // Zero or negative counts still give one pair. The same two instances are added each time,
        // so repeats share one program and one set of offsets.
        int count = Math.max(positiveNum, 1);
        for(int i = 0; i < count; ++i) {
            this.addBaseFilter(this.mFirstBaseFilter);
            this.addBaseFilter(this.mSecondBaseFilter);
        }
        // Added after every pair; the four-shader constructor passes null here.
        addBaseFilter(filter);
    }

    /**
     * Subclasses can override to widen the sampling step; 2.0 makes the first pass step two
     * pixels.
     */
    public float getHorizontalTexelOffsetRatio() {
        return 1.0F;
    }

    public float getVerticalTexelOffsetRatio() {
        return 1.0F;
    }

    public BaseFilter mSecondBaseFilter;
}
