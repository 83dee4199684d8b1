/*
 * Mixes each pixel towards a fixed colour by its distance from a centre, with a smooth ramp
 * between a start and an end distance. Only the start can be changed later; the centre, colour and
 * end come from the constructor and are sent in onInit.
 */
package com.bribenor.BaseFilter;

import android.graphics.PointF;

import com.bribenor.BaseGLUtils;

/**
 * Darkens a 2D picture towards its edges: from the start distance to the end distance (in
 * texture units from the centre) each pixel goes over to the vignette colour.
 */
public class GPUImageVignetteFilter extends ColorAdjustFilter {
    private final PointF mCenter;
    private final float[] mColor;
    private final float mEnd;
    private int mCenterLocation, mColorLocation, mEndLocation;

    public GPUImageVignetteFilter(PointF center, float[] color, float start, float end) {
        // Distances are in texture coordinates, so on a non-square picture the ramp forms an
        // ellipse in pixels. With start 0.3, end 0.75 and centre (0.5, 0.5), a corner at distance
        // 0.707 gets smoothstep 0.97 of the colour.
        super(BaseGLUtils.TextureType.TEXTURE_2D, "vignetteStart", start,
                "uniform float vignetteEnd;\nuniform vec2 vignetteCenter;\nuniform vec3 vignetteColor;\n",
                "    float d = distance(textureCoordinate, vignetteCenter);\n"
                + "    float p = smoothstep(vignetteStart, vignetteEnd, d);\n"
                + "    gl_FragColor = vec4(mix(c.rgb, vignetteColor, p), c.a);\n");
        mCenter = center;
        mColor = color;
        mEnd = end;
    }

    @Override
    public void onInit() {
        super.onInit();
        mCenterLocation = getLocationOfUniform("vignetteCenter");
        mColorLocation = getLocationOfUniform("vignetteColor");
        mEndLocation = getLocationOfUniform("vignetteEnd");
        setPoint(mCenterLocation, mCenter);
        setFloatVec3(mColorLocation, mColor);
        setFloat(mEndLocation, mEnd);
    }

    public void setVignetteStart(float start) {
        setValue(start);
    }
}
