/*
 * Drives a live camera effect that an action template controls. init registers a table of named
 * GLSL filter programs and sets up the default render. openEffect loads a template directory,
 * builds an MTActionManager from its effect.cfg and starts a full-frame camera-movement render. On
 * each frame, mRunOnDraw advances the action manager and passes the elapsed time to any active
 * filter. The manager's callbacks then move the anchor, change the scale or switch to a named
 * filter, the sunset blend or the neon render. Each open method calls closeEffects first, so at
 * most one of these renders draws into mTarget at a time.
 */
package com.bribenor.Effect;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.welsatix.effect.MTActionManager;
import com.welsatix.effect.MTActionTargetListener;
import com.ralrito.utils.LogDebug;
import com.bribenor.BaseGLRenderer;
import com.bribenor.BaseRender;
import com.bribenor.BaseSurface;
import com.bribenor.BitmapBaseSurface;
import com.bribenor.BlendBaseRender;
import com.bribenor.Detector.DetectorUtils;
import com.bribenor.FaceUBaseSurface;
import com.bribenor.FaceUMaskBaseSurface;
import com.bribenor.MediaPlayerInterface;
import com.bribenor.Pipeline.PipelineUtils;
import com.bribenor.SourceBaseSurface;
import com.bribenor.SquareTexturesBaseRender;
import com.bribenor.ToffeeFilterBaseRender;
import com.bribenor.Video2BaseSurface;
import com.utils.base.BaseTouch2;

import java.util.ArrayList;

/**
 * Renders are created through the inherited mRenderer, read from the inherited mSource and draw
 * into mTarget. Public entry points other than init and unInit return at once when onWorkThread()
 * is false, so callers must use the renderer's work thread.
 */
public class LiveEffect extends BaseEffect implements EffectUtils.LiveEffectInterface {

    private static final String TAG = "bribenor.Effect.LiveEffect";

    /**
     * The value mRunOnDraw reports as its frame rate. BaseGLRenderer.getFrameRate converts a level
     * into this value in init and setFrameRate.
     */
    private int mFrameRate;
    /**
     * Created the first time openEffect opens a template, and kept across later template switches
     * until closeLiveEffect releases it. It is the only path by which touches reach the sunset
     * render.
     */
    private BaseTouch2 mTouch;
    /**
     * The viewport and view-layout values are cached even while mTouch is null, so that openEffect
     * can hand the latest geometry to a freshly created BaseTouch2.
     */
    private BaseRender.DisplayMode mDisplayMode = BaseRender.DisplayMode.FIT;
    private int mViewportX;
    private int mViewportY;
    private int mViewportWidth;
    private int mViewportHeight;
    private int mViewX;
    private int mViewY;
    private int mViewWidth;
    private int mViewHeight;
    /**
     * Directory of the loaded template, or null when none is loaded. openEffect compares it with
     * the requested path, and the effect.cfg, headmask, NeonLamp, sunset and shadow asset paths
     * are built from it.
     */
    private String mTemplatePath;
    /**
     * When true, the neon and sunset effects load their asset files with the "_landscape" suffix.
     */
    private boolean mLandscape;
    private MTActionManager mActionManager;
    /**
     * The render slots below each hold the effect currently shown. They are null when that effect
     * is closed, and every close method null-checks them.
     */
    private SquareTexturesBaseRender mNormalRender;
    private ToffeeFilterBaseRender mToffeeRender;
    /**
     * Wall-clock milliseconds captured when a filter opens. runOnDraw divides (now - start) by
     * 1000, so the filter time starts at zero on each activation.
     */
    private long mToffeeStartTime;
    /**
     * Filled once per init and cleared in unInit. openToffeeFilter looks entries up by their
     * mName.
     */
    private final ArrayList<ToffeeFilterBaseRender.ToffeeFilterInfo> mToffeeFilterArray = new ArrayList<>();
    private BaseRender mNeonRender;
    private FaceUMaskBaseSurface mNeonMaskSurface;
    private MediaPlayerInterface mNeonPlayerInterface;
    private Video2BaseSurface mNeonVideoSurface;
    private BlendBaseRender mSunsetRender;
    private BitmapBaseSurface mSunsetSunsetSurface;
    private BitmapBaseSurface mSunsetShadowSurface;
    /**
     * Optional. When it is null, mFaceUListener reports -1 and the neon mask gets no face data.
     */
    private DetectorUtils.RIFaceDetectorInterface mFaceDetector;

    /**
     * Only stores the renderer through the base class; nothing is built until init.
     */
    public LiveEffect(BaseGLRenderer renderer) {
        super(null, renderer);
    }

    /**
     * Passes source and target to BaseEffect.init together with a lambda, whose 0 or -1 result is
     * the setup outcome. The lambda rejects a null source and builds the default render, which
     * first tears down any live template. It then takes the face detector if a detectors object
     * was supplied, resolves the frame rate and registers every filter program.
     */
    public int init(final SourceBaseSurface source, final BaseSurface target, final PipelineUtils.DetectorsInterface detectors, final int frameRateLevel) {
        return super.init(source, target, () -> {
            if (source == null) {
                LogDebug.e(TAG, "init() error! (source == null)");
                return -1;
            }
            if (!createDefaultRender()) {
                return -1;
            }
            // A null detectors argument is allowed; mFaceDetector stays null and face queries then
            // fail with -1.
            if (detectors != null) {
                mFaceDetector = detectors.getRIFaceDetectorInterface();
            }
            mFrameRate = BaseGLRenderer.getFrameRate(frameRateLevel);
            // Each entry pairs a name with the same pass-through vertex shader and a fragment
            // shader. In this first one, progress = sin(2t)*0.5+0.5 drives a 21-tap blur toward
            // the center (t runs 0 through 20) with weights percent - percent², which peak at 0.25
            // for percent 0.5. The result is then mixed, at strength*0.75, with a vertical colour
            // gradient combined through psAdd. psAdd returns 2ab when a ≤ 0.5, otherwise 1 -
            // 2(1-a)(1-b); for a=0.25, b=0.64 it gives 0.32.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("空间隧道", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" + "const float STRENGTH = 0.6;\n" +
                            "const float PI = 3.141592653589793;\n" +
                            "float Linear_ease(in float begin, in float change, in float duration, in float time) {\n" +
                            "    return change * time / duration + begin;\n" +
                            "}\n" +
                            "float Exponential_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
                            "    if (time == 0.0)\n" + "        return begin;\n" +
                            "    else if (time == duration)\n" +
                            "        return begin + change;\n" +
                            "    time = time / (duration / 2.0);\n" + "    if (time < 1.0)\n" +
                            "        return change / 2.0 * pow(2.0, 10.0 * (time - 1.0)) + begin;\n" +
                            "    return change / 2.0 * (-pow(2.0, -10.0 * (time - 1.0)) + 2.0) + begin;\n" +
                            "}\n" +
                            "float Sinusoidal_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
                            "    return -change / 2.0 * (cos(PI * time / duration) - 1.0) + begin;\n" +
                            "}\n" +
                            "float random(in vec3 scale, in float seed) {\n" +
                            "     return fract(sin(iGlobalTime) * 43758.5453);\n" + "}\n" +
                            "vec3 crossFade(in vec2 uv) {\n" +
                            "    return texture2D(inputImageTexture, uv).rgb;\n" + "}\n" +
                            "vec4 getMask(vec2 uv) {\n" +
                            "    vec4 color3 = vec4(1., 1., 1., 1.);\n" +
                            "    vec4 color2 = vec4(.64, .9, 1., 1.);\n" +
                            "    vec4 color1 = vec4(.76, .58, 1., 1.);\n" + "    vec4 retColor;\n" +
                            "    if(uv.y<.5){\n" +
                            "        retColor =  mix(color1, color2, uv.y * 2.);\n" +
                            "    } else {\n" +
                            "        retColor =  mix(color2, color3, (uv.y - .5)*2.);\n" +
                            "    }\n" + "    return retColor;\n" + "}\n" +
                            "float psAdd(float a, float b) {\n" + "    if(a<=.5){\n" +
                            "        return a * b * 2.;\n" + "    } else {\n" +
                            "        return 1. - 2. *(1. -a)*(1.-b);\n" + "    }\n" +
                            "}\n" +
                            "void main() {\n" +
                            "    vec2 texCoord = textureCoordinate;\n" +
                            "    float progress = sin(iGlobalTime * 2.) * 0.5 + 0.5;\n" +
                            "    // Linear interpolate center across center half of the image\n" +
                            "    vec2 center = vec2(Linear_ease(0.5, 0.0, 1.0, progress),0.5);\n" +
                            "    // Mirrored sinusoidal loop. 0->strength then strength->0\n" +
                            "    float strength = Sinusoidal_easeInOut(0.0, STRENGTH, 0.5, progress);\n" +
                            "    vec3 color = vec3(0.0);\n" + "    float total = 0.0;\n" +
                            "    vec2 toCenter = center - texCoord;\n" +
                            "    // randomize the lookup values to hide the fixed number of samples\n" +
                            "    float offset = random(vec3(12.9898, 78.233, 151.7182), 0.0)*0.5;\n" +
                            "    for (float t = 0.0; t <= 20.0; t++) {\n" +
                            "        float percent = (t + offset) / 20.0;\n" +
                            "        float weight = 1.0 * (percent - percent * percent);\n" +
                            "        color += crossFade(texCoord + toCenter * percent * strength) * weight;\n" +
                            "        total += weight;\n" + "    }\n" +
                            "    vec4 oriColor = vec4(color / total, 1.);\n" +
                            "    vec4 maskColor = getMask(texCoord);\n" +
                            "    float ratio = strength * .75;\n" +
                            "    vec4 colorRet = vec4(psAdd(oriColor.r, maskColor.r),\n" +
                            "                         psAdd(oriColor.g, maskColor.g),\n" +
                            "                         psAdd(oriColor.b, maskColor.b),\n" +
                            "                         1.);\n" +
                            "    gl_FragColor = mix(oriColor, colorRet, ratio);\n" + "}"));
            // The only program that samples a second texture, inputImageTexture2. It has no time
            // uniform and always shows 75% of that texture over 25% of the first.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("凌波微步",
                    "attribute vec4 aPosition;\n" + "attribute vec4 aTextureCoord;\n" +
                            "varying vec2 textureCoordinate;\n" + "void main() {\n" +
                            "    gl_Position = aPosition;\n" +
                            "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision mediump float; //指定默认精度\n" +
                            "varying vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform sampler2D inputImageTexture2;\n" + "void main() {\n" +
                            "    gl_FragColor = mix(texture2D(inputImageTexture, textureCoordinate),\n" +
                            "                       texture2D(inputImageTexture2, textureCoordinate), 0.75);\n" +
                            "}"));
            // f = fract(1.5t) is zeroed for its second half by step(f, 0.5), giving a pulse every
            // 2/3 second. At f=0.5 the scale is 1 - 0.8*0.5 = 0.6, so the zoomed-in copy covers
            // 60% of the frame about the center and is added at 20% weight.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("灵魂摆动", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" +
                            "vec2 scaleuv(vec2 uv, float s){\n" +
                            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" + "}\n" +
                            "void main() {\n" + "    vec2 uv = textureCoordinate;\n" +
                            "    float f = fract(iGlobalTime * 1.5);\n" +
                            "    f = f * step(f, 0.5);\n" + "    float scale = 1.0 - 0.8 * f;\n" +
                            "    vec4 color1 = texture2D(inputImageTexture, uv);\n" +
                            "    vec4 color2 = texture2D(inputImageTexture, scaleuv(uv, scale));\n" +
                            "    gl_FragColor = color1 * 0.8  + color2 * 0.2;\n" + "}"));
            // With time = 40t, the beats table indexed by floor(mod(time/2π, 10)) sets each
            // flash's strength to 1, 0 or 0.5. Separately, floor(mod(time/2π + 0.5, 7))/6 steps
            // the hue through seven values from 0 to 1. The hue fades to black as y goes from 0 to
            // 1 and is screen-blended as 1-(1-a)(1-b), then mixed in by progress.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("燥起来", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision mediump float; //指定默认精度\n" +
                            "varying vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" +
                            "float psAdd(float a, float b) {\n" + "    if(a<=.5){\n" +
                            "        return a * b * 2.;\n" + "    } else {\n" +
                            "        return 1. - 2. *(1. -a)*(1.-b);\n" + "    }\n" +
                            "}\n" +
                            "vec3 hsb2rgb( in vec3 c ) {\n" +
                            "    vec3 rgb = clamp(abs(mod(c.x*6.0+vec3(0.0,4.0,2.0), 6.0)-3.0)-1.0, 0.0, 1.0 );\n" +
                            "    rgb = rgb*rgb*(3.0-2.0*rgb);\n" +
                            "    return c.z * mix(vec3(1.0), rgb, c.y);\n" + "}\n" +
                            "void main() {\n" + "    float time = iGlobalTime * 40.;\n" +
                            "    //float beats[10] = float[10](1., 0., 1., 0., .5, .5, .5, 0., 1., 1.);\n" +
                            "    float beats[10];\n" + "    beats[0] = 1.;\n" +
                            "    beats[1] = 0.;\n" + "    beats[2] = 1.;\n" +
                            "    beats[3] = 0.;\n" + "    beats[4] = .5;\n" +
                            "    beats[5] = .5;\n" + "    beats[6] = .5;\n" +
                            "    beats[7] = 0.;\n" + "    beats[8] = 1.;\n" +
                            "    beats[9] = 1.;\n" +
                            "    float progress =( cos(time + 3.14159) / 2. + .5 ) * beats[int(floor(mod(time /2./ 3.14159, 10.)))];\n" +
                            "    float timesPi = time / 2. / 3.14159 + .5;\n" +
                            "    float colorIndex = floor(mod(timesPi, 7.)) / 6.;\n" +
                            "    vec4 colorOri = texture2D(inputImageTexture, textureCoordinate);\n" +
                            "    vec3 color = hsb2rgb(vec3(colorIndex,1.0,1.0));\n" +
                            "    vec4 colorAdd = vec4(mix(color, vec3(0.,0.,0.), textureCoordinate.y), 1.);\n" +
                            "    vec4 white = vec4(1.);\n" +
                            "    vec4 colorRet = white - (white - colorOri) * (white - colorAdd);\n" +
                            "    gl_FragColor = mix(colorOri, colorRet, progress);\n" + "}\n"));
            // The frame is tiled 2×2 by fract(uv*2). s = mod(ceil(1.5t), 2) alternates between 0
            // and 1 every 2/3 second. With s=1, the halves above and below y=0.5 slide
            // horizontally in opposite directions; with s=0, the halves left and right of x=0.5
            // slide vertically.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("炫酷转动", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" + "void main() {\n" +
                            "    float c = 2.;\n" + "    float speedTime = 1.5 * iGlobalTime;\n" +
                            "    float s = mod(ceil(speedTime), 2.);\n" +
                            "    float mx = textureCoordinate.x + s*(step(textureCoordinate.y, .5) * 2. - 1.) * fract(speedTime) * .5 + 1.;\n" +
                            "    float my = textureCoordinate.y - (1.-s) *(step(textureCoordinate.x, .5) * 2. - 1.) * fract(speedTime) * .5 + 1.;\n" +
                            "    vec2 uv = fract(vec2(mx, my) * c);\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}"));
            // c = ceil(mod(2t, 3)) steps through 1, 2 and 3, each lasting half a second, so the
            // frame is shown once, then tiled 2×2, then 3×3 before the cycle repeats.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("动感分屏", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" + "void main() {\n" +
                            "    float c = ceil(mod(iGlobalTime * 2., 3.));\n" +
                            "    vec2 uv = fract(textureCoordinate * c);\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}"));
            // Pixels with x > 0.5 sample at 1 - x, so the right half shows a mirror image of the
            // left half.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("虚拟镜像", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "uniform float  iGlobalTime;\n" +
                            "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" + "void main() {\n" +
                            "    vec2 uv = textureCoordinate;\n" + "    if(uv.x > 0.5){\n" +
                            "        uv.x = 1.0 - uv.x;\n" + "    }\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" + "}"));
            // Uses the same half-cycle pulse as the scale-pulse entry. At f=0.5 the scale is 0.85,
            // red is drawn 80% from a copy offset by (-0.02, +0.02) and blue 40% from a copy
            // offset by (-0.01, +0.01), while green stays unshifted.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("终极变色", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" +
                            "vec2 scaleuv(vec2 uv, float s) {\n" +
                            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" + "}\n" +
                            "void main() {\n" + "    vec2 uv = textureCoordinate;\n" +
                            "    float f = fract(iGlobalTime * 1.5);\n" +
                            "    f = f * step(f, 0.5);\n" + "    float offsetr = 0.04 * f;\n" +
                            "    float offsetb = 0.02 * f;\n" + "    float scale = 1.0 - 0.3 * f;\n" +
                            "    float r = texture2D(inputImageTexture, scaleuv(uv + vec2(-offsetr, offsetr), scale)).r;\n" +
                            "    float b = texture2D(inputImageTexture, scaleuv(uv + vec2(-offsetb, offsetb), scale)).b;\n" +
                            "    vec4 color1 = texture2D(inputImageTexture, scaleuv(uv , scale));\n" +
                            "    gl_FragColor = vec4(color1.r * 0.2 + r * 0.8, color1.g, color1.b * 0.6 + b * 0.4, 1.);\n" +
                            "}"));
            // Coordinates are moved to [-1, 1] and y is stretched by 16/9, scaled, then compressed
            // back. f = fract(t) is kept only below 0.75 and multiplied by 2.677*3.14. The factor
            // 1 - 0.6*sin(f/2) reaches its smallest value, 0.4, near fract(t) ≈ 0.374, where f/2 ≈
            // π/2; that is the strongest zoom.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("Stretch", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" + "void main() {\n" +
                            "    vec2 p = textureCoordinate * 2. - vec2(1.);\n" +
                            "    p.y = p.y * 16./9.;\n" + "    float f = fract(iGlobalTime);\n" +
                            "    f = f * step(f, 0.75) * 2.677 * 3.14;\n" +
                            "    //vec2 cst = vec2( cos(f), sin(f) );\n" +
                            "    //mat2 rot = (1.0 - 0.5 * sin(f / 2.))*mat2(cst.x,-cst.y,cst.y,cst.x);\n" +
                            "    vec2 rp = (1.0 - 0.6 * sin(f / 2.)) * p;\n" +
                            "    rp.y = rp.y * 9./16.;\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, (rp + vec2(1.))*0.5);\n" +
                            "}"));
            // Runs a Sobel operator on Rec. 709 luma, sampling 2 pixels away through iResolution,
            // with g = gx² + gy². It adds a teal colour (0, 0.5, 0.5) scaled by g and by a ripple
            // z = 1 + 0.8*sin((r + 0.4t)/0.06), where r is the negated, aspect-corrected distance
            // from the center. Flat areas with g near 0 keep their original colour.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("Eglow", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" + "uniform vec2 iResolution;\n" +
                            "float d;\n" + "vec2 center = vec2(0.5,0.5);\n" +
                            "float speed = 0.4;\n" +
                            "vec3 bg(vec2 uv) {\n" + "    float invAr = 16. / 9.;\n" +
                            "    vec3 col = vec4(.0, .5 ,0.5,1.0).xyz;\n" + "    vec3 texcol;\n" +
                            "    float x = (center.x-uv.x);\n" +
                            "    float y = (center.y-uv.y) *invAr;\n" +
                            "    float r = -sqrt(x*x + y*y); //uncoment this line to symmetric ripples\n" +
                            "    float z = 1.0 + 0.8*sin((r+iGlobalTime*speed)/0.06);\n" +
                            "    texcol.x = z;\n" + "    texcol.y = z;\n" +
                            "    texcol.z = z;\n" + "    return col*texcol;\n" + "}\n" +
                            "float lookup(vec2 p, float dx, float dy) {\n" +
                            "    vec2 uv = p + vec2(dx * d, dy * d) / iResolution.xy;\n" +
                            "    vec4 c = texture2D(inputImageTexture, uv.xy);\n" +
                            "    // return as luma\n" +
                            "    return 0.2126*c.r + 0.7152*c.g + 0.0722*c.b;\n" + "}\n" +
                            "void main() {\n" + "    d = 2.; // kernel offset\n" +
                            "    vec2 uv = textureCoordinate;\n" +
                            "    // simple sobel edge detection\n" + "    float gx = 0.0;\n" +
                            "    gx += -1.0 * lookup(uv, -1.0, -1.0);\n" +
                            "    gx += -2.0 * lookup(uv, -1.0,  0.0);\n" +
                            "    gx += -1.0 * lookup(uv, -1.0,  1.0);\n" +
                            "    gx +=  1.0 * lookup(uv,  1.0, -1.0);\n" +
                            "    gx +=  2.0 * lookup(uv,  1.0,  0.0);\n" +
                            "    gx +=  1.0 * lookup(uv,  1.0,  1.0);\n" +
                            "    float gy = 0.0;\n" + "    gy += -1.0 * lookup(uv, -1.0, -1.0);\n" +
                            "    gy += -2.0 * lookup(uv,  0.0, -1.0);\n" +
                            "    gy += -1.0 * lookup(uv,  1.0, -1.0);\n" +
                            "    gy +=  1.0 * lookup(uv, -1.0,  1.0);\n" +
                            "    gy +=  2.0 * lookup(uv,  0.0,  1.0);\n" +
                            "    gy +=  1.0 * lookup(uv,  1.0,  1.0);\n" +
                            "    float g = gx*gx + gy*gy;\n" +
                            "    vec4 col = texture2D(inputImageTexture, uv);\n" +
                            "    vec4 bgColor = vec4(bg(uv), 1.);\n" +
                            "    gl_FragColor = col + bgColor * g;\n" + "}\n"));
            // step(0.5, f) folds f = fract(1.5t) into a triangle wave: below 0.5 f is unchanged,
            // and from 0.5 upward it becomes 1 - f. f therefore peaks at 0.5, where the scale is
            // 0.6, and falls back to 0 at the end of each 2/3-second cycle.
            mToffeeFilterArray.add(new ToffeeFilterBaseRender.ToffeeFilterInfo("快运镜", "attribute vec4 aPosition;\n" +
                    "attribute vec4 aTextureCoord;\n" + "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" + "    gl_Position = aPosition;\n" +
                    "    textureCoordinate = aTextureCoord.xy;\n" + "}",
                    "precision highp float;\n" + "varying highp vec2 textureCoordinate;\n" +
                            "uniform sampler2D inputImageTexture;\n" +
                            "uniform float iGlobalTime;\n" +
                            "vec2 scaleuv(vec2 uv, float s){\n" +
                            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" + "}\n" +
                            "void main() {\n" +
                            "    vec2 uv = textureCoordinate;\n" +
                            "    float f = fract(iGlobalTime * 1.5);\n" +
                            "    float step = step(0.5, f);\n" +
                            "    f = step + (1.0 - step / 0.5) * f;\n" +
                            "    float scale = 1.0 - 0.8 * f;\n" +
                            "    gl_FragColor = texture2D(inputImageTexture, scaleuv(uv, scale));\n" +
                            "}"));
            return 0;
        });
    }

    /**
     * Tears down any live template, touch handler and draw hook before the base builds its default
     * render, so the fallback after a failed openEffect never draws alongside leftover effect
     * renders.
     */
    @Override
    public boolean createDefaultRender() {
        closeLiveEffect();
        return super.createDefaultRender();
    }

    /**
     * closeLiveEffect runs first, while mRenderer can still release the effect renders and remove
     * the hook. The filter table and detector are dropped before the base teardown.
     */
    @Override
    public void unInit() {
        closeLiveEffect();
        mToffeeFilterArray.clear();
        mFaceDetector = null;
        super.unInit();
    }

    /**
     * Sets the display mode and viewport used for touch mapping. The values are stored even when
     * no touch handler exists yet.
     */
    @Override
    public void setSurfaceViewport(final BaseRender.DisplayMode mode, final int x, final int y, final int width, final int height) {
        if (!onWorkThread()) {
            return;
        }
        mDisplayMode = mode;
        mViewportX = x;
        mViewportY = y;
        mViewportWidth = width;
        mViewportHeight = height;
        if (mTouch != null) {
            mTouch.setViewport(mode, x, y, width, height);
        }
    }

    /**
     * Like setSurfaceViewport, the layout is cached for a later BaseTouch2 and forwarded at once
     * if one exists.
     */
    @Override
    public void setViewLayout(final int x, final int y, final int width, final int height) {
        if (!onWorkThread()) {
            return;
        }
        mViewX = x;
        mViewY = y;
        mViewWidth = width;
        mViewHeight = height;
        if (mTouch != null) {
            mTouch.setViewLayout(x, y, width, height);
        }
    }

    /**
     * Only forwards the event; the resulting down, move and up callbacks arrive through
     * mTouchCallback.
     */
    @Override
    public void onTouchEvent(final MotionEvent event) {
        if (!onWorkThread()) {
            return;
        }
        if (mTouch != null) {
            mTouch.onTouchEvent(event);
        }
    }

    /**
     * Takes effect on the next frameRate() query from the renderer, because mRunOnDraw reads
     * mFrameRate directly.
     */
    public void setFrameRate(int frameRateLevel) {
        if (!onWorkThread()) {
            return;
        }
        mFrameRate = BaseGLRenderer.getFrameRate(frameRateLevel);
    }

    /**
     * Returns 1 when the same path and orientation are already open, 0 on success and -1 on a
     * wrong thread, a null path or any failed step. On failure it calls createDefaultRender, which
     * also releases whatever the half-finished open created.
     */
    @Override
    public int openEffect(final String filepath, final boolean landscape) {
        if (!onWorkThread()) {
            LogDebug.e(TAG, "openEffect() error! (!onWordThread())");
            return -1;
        }
        if (filepath == null) {
            LogDebug.e(TAG, "openEffect() error! (path == null)");
            return -1;
        }
        // mTemplatePath is null before any template loads, so the first call never matches here.
        if (filepath.equals(mTemplatePath) && landscape == mLandscape) {
            // 光效不变
            return 1;
        }
        // The steps run in this order: register the draw hook, create the touch handler if needed,
        // remove the default render and the previous template, then build the action manager and
        // the first render.
        BaseEffect.OpenEffect effect = () -> {
            if (mRenderer.addRunOnDraw(mRunOnDraw) < 0) {
                return false;
            }
            // A new BaseTouch2 receives the target surface size and the cached layout and
            // viewport. Any setter failure aborts the open.
            if (mTouch == null) {
                mTouch = new BaseTouch2();
                if (mTouch.init(mTouchCallback) < 0) {
                    return false;
                }
                if (mTouch.setSurfaceSize(mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight()) < 0) {
                    return false;
                }
                if (mTouch.setViewLayout(mViewX, mViewY, mViewWidth, mViewHeight) < 0) {
                    return false;
                }
                if (mTouch.setViewport(mDisplayMode, mViewportX, mViewportY, mViewportWidth, mViewportHeight) < 0) {
                    return false;
                }
            }
            // unloadTemplate nulls mTemplatePath, so the new path and orientation must be stored
            // after this call and before anything builds asset paths from them.
            destroyDefaultRender();
            unloadTemplate();
            mTemplatePath = filepath;
            mLandscape = landscape;

            // MTActionManager
            {
                mActionManager = new MTActionManager();
                // The config is read from the template directory. With mActionListener, this
                // manager is the source of the anchor, scale and effect-switch callbacks handled
                // below.
                int ret = mActionManager.init(mTemplatePath + "/effect.cfg", mActionListener);
                if (ret < 0) {
                    LogDebug.e(TAG, "openEffect() error! (mActionManager.init() < 0)");
                    return false;
                }
            }

            // Camera movement is the starting render. The 0.5, 0.5 anchor centers it; on a
            // 1080×1920 target this becomes (540, 960).
            if (!openCameraMovement()) {
                return false;
            }
            setCameraMovmentAnchor(0.5f, 0.5f);
            return true;
        };
        if (effect.openEffect()) {
            return 0;
        }
        createDefaultRender();
        return -1;
    }

    /**
     * Hook invoked by the renderer while the effect is open; it is added in openEffect and removed
     * in closeLiveEffect.
     */
    private final BaseGLRenderer.RunOnDraw mRunOnDraw = new BaseGLRenderer.RunOnDraw() {
        @Override
        public int frameRate() {
            return mFrameRate;
        }

        @Override
        public void setFrameRate(int frameRate) {
        }

        // Advances the action manager first, so any render switch it triggers happens before this
        // frame's filter time is set. For example, 2500 ms after a filter opened, setCurrentTime
        // receives 2.5f.
        @Override
        public void runOnDraw() {
            if (mActionManager != null) {
                mActionManager.update();
            }
            if (mToffeeRender != null) {
                mToffeeRender.setCurrentTime((float) (System.currentTimeMillis() - mToffeeStartTime) / 1000);
            }
        }
    };

    /**
     * Undoes everything openEffect set up: the template with its renders and action manager, the
     * touch handler and the draw hook.
     */
    private void closeLiveEffect() {
        unloadTemplate();
        if (mTouch != null) {
            mTouch.release();
            mTouch = null;
        }
        mRenderer.removeRunOnDraw(mRunOnDraw);
    }

    /**
     * Each close method checks its own slot for null, so this does nothing for effects that are
     * not open.
     */
    private void closeEffects() {
        closeCameraMovement();
        closeToffeeFilter();
        closeSunsetLight();
        closeNeonLight();
    }

    /**
     * Closes the renders before calling done() on the manager, and clears the path so the next
     * openEffect cannot match the old template.
     */
    private void unloadTemplate() {
        closeEffects();
        if (mActionManager != null) {
            mActionManager.done();
            mActionManager = null;
        }
        mTemplatePath = null;
    }

    private void closeCameraMovement() {
        if (mNormalRender != null) {
            mNormalRender.release();
            mNormalRender = null;
        }
    }

    /**
     * Anchor values are fractions of the target size and are truncated to whole pixels; 0.333 on a
     * width of 1080 gives 359.
     */
    private void setCameraMovmentAnchor(float anchorx, float anchory) {
        if (mNormalRender != null && mTarget != null) {
            mNormalRender.setAnchorOnTarget(
                    (int) (mTarget.getSurfaceWidth() * anchorx),
                    (int) (mTarget.getSurfaceHeight() * anchory));
        }
    }

    /**
     * One fraction scales both axes; a scale of 0.5 on a 1080×1920 target requests 540×960.
     */
    private void setCameraMovmentScale(float scale) {
        if (mNormalRender != null && mTarget != null) {
            mNormalRender.setSizeOnTarget(
                    (int) (mTarget.getSurfaceWidth() * scale),
                    (int) (mTarget.getSurfaceHeight() * scale));
        }
    }

    /**
     * Draws mSource through a SquareTexturesBaseRender over the full target. The subclass
     * re-applies the full viewport whenever the target size changes, and the listener re-sends the
     * new surface size to mTouch so touch mapping keeps up.
     */
    private boolean openCameraMovement() {
        closeEffects();
        mNormalRender = ((SquareTexturesBaseRender) mRenderer.addBaseRender(mSource, new SquareTexturesBaseRender() {
            @Override
            public void targetSurfaceSizeChanged() {
                super.targetSurfaceSizeChanged();
                setViewport(BaseRender.DisplayMode.FULL, 0, 0, LiveEffect.this.mTarget.getSurfaceWidth(), LiveEffect.this.mTarget.getSurfaceHeight());
            }
        }, mTarget, false));
        // Returns false if mRenderer.addBaseRender returned null for the new render. The
        // action-listener path then leaves no render in the slot, and openEffect falls back to the
        // default render.
        if (mNormalRender == null) {
            LogDebug.e(TAG, "openCameraMovement() error! (mNormalRender == null)");
            return false;
        }
        mNormalRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        mNormalRender.setListener(() -> {
            if (mTouch != null) {
                mTouch.setSurfaceSize(mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
            }
        });
        return true;
    }

    /**
     * Null or empty names are rejected before anything is closed. Otherwise the current effect is
     * closed, the entry whose mName matches is built into a full-frame ToffeeFilterBaseRender, and
     * its time base restarts.
     */
    private boolean openToffeeFilter(final String effect) {
        if (effect == null || effect.equals("")) {
            LogDebug.e(TAG, "openToffeeFilter() error! (name == null || name.equals(\"\"))");
            return false;
        }
        closeEffects();
        for (ToffeeFilterBaseRender.ToffeeFilterInfo effectInfo : mToffeeFilterArray) {
            if (effectInfo.mName.equals(effect)) {
                mToffeeRender = (ToffeeFilterBaseRender) mRenderer.addBaseRender(mSource, new ToffeeFilterBaseRender(effectInfo) {
                    @Override
                    public void targetSurfaceSizeChanged() {
                        super.targetSurfaceSizeChanged();
                        setViewport(BaseRender.DisplayMode.FULL, 0, 0, LiveEffect.this.mTarget.getSurfaceWidth(), LiveEffect.this.mTarget.getSurfaceHeight());
                    }
                }, mTarget, false);
                if (mToffeeRender == null) {
                    return false;
                }
            }
        }
        // From here the elapsed time that runOnDraw passes to setCurrentTime counts from zero for
        // this filter.
        mToffeeStartTime = System.currentTimeMillis();
        mToffeeRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        mToffeeRender.setListener(() -> {
            if (mTouch != null) {
                mTouch.setSurfaceSize(mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
            }
        });
        return true;
    }

    private void closeToffeeFilter() {
        if (mToffeeRender != null) {
            mToffeeRender.release();
            mToffeeRender = null;
        }
    }

    /**
     * Combines three inputs in one render: a face mask from the template's headmask directory,
     * sized like mSource, the NeonLamp video, and mSource itself, in that array order. If a step
     * fails, the surfaces already created stay in their fields until the next closeEffects
     * releases them.
     */
    private boolean openNeonLight() {
        closeEffects();
        mNeonMaskSurface = new FaceUMaskBaseSurface();
        {
            if (mNeonMaskSurface.init(mTemplatePath + "/headmask", mFaceUListener, mSource.getSurfaceWidth(), mSource.getSurfaceHeight()) < 0) {
                return false;
            }
        }
        // Produces <template>/NeonLamp.mp4, or <template>/NeonLamp_landscape.mp4 when landscape is
        // set.
        String videoPath = mTemplatePath + "/NeonLamp";
        if (mLandscape) {
            videoPath += "_landscape";
        }
        mNeonPlayerInterface = new MediaPlayerInterface();
        mNeonVideoSurface = new Video2BaseSurface();
        {
            if (mNeonVideoSurface.initWithUrl(videoPath + ".mp4", 0, mNeonPlayerInterface, null, null) < 0) {
                return false;
            }
        }
        mNeonRender = mRenderer.addBaseRender(new SourceBaseSurface[]{mNeonMaskSurface, mNeonVideoSurface, mSource}, null, mTarget, false);
        if (mNeonRender == null) {
            LogDebug.e(TAG, "openNeonLight() error! (mNeonRender == null)");
            return false;
        }
        mNeonRender.setListener(() -> {
            if (mTouch != null) {
                mTouch.setSurfaceSize(mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
            }
        });
        return true;
    }

    /**
     * The render is released before the surfaces it reads from, and the video surface before the
     * player that feeds it.
     */
    private void closeNeonLight() {
        if (mNeonRender != null) {
            mNeonRender.release();
            mNeonRender = null;
        }
        if (mNeonVideoSurface != null) {
            mRenderer.releaseBaseSurface(mNeonVideoSurface);
            mNeonVideoSurface = null;
        }
        if (mNeonPlayerInterface != null) {
            mNeonPlayerInterface.release();
            mNeonPlayerInterface = null;
        }
        if (mNeonMaskSurface != null) {
            mRenderer.releaseBaseSurface(mNeonMaskSurface);
            mNeonMaskSurface = null;
        }
    }

    /**
     * Decodes sunset.png and shadow.png from the template directory, using the _landscape variants
     * when landscape is set, into bitmap surfaces. It then blends them with mSource in a
     * full-frame BlendBaseRender that touch gestures drive.
     */
    private boolean openSunsetLight() {
        closeEffects();
        String pngSunsetPath = mTemplatePath + "/sunset";
        {
            Bitmap bitmap = null;
            String jpgSunsetPath = mTemplatePath + "/shadow";
            if (mLandscape) {
                pngSunsetPath += "_landscape";
                jpgSunsetPath += "_landscape";
            }
            mSunsetSunsetSurface = new BitmapBaseSurface();
            bitmap = BitmapFactory.decodeFile(pngSunsetPath + ".png");
            // BitmapFactory.decodeFile returns null for a missing or undecodable file, which fails
            // the open.
            if (bitmap == null) {
                LogDebug.e(TAG, "openSunsetLight() error! (sunset bitmap == null)");
                return false;
            }
            if (mSunsetSunsetSurface.init(bitmap, true) < 0) {
                return false;
            }
            mSunsetShadowSurface = new BitmapBaseSurface();
            bitmap = BitmapFactory.decodeFile(jpgSunsetPath + ".png");
            if (bitmap == null) {
                LogDebug.e(TAG, "openSunsetLight() error! (shadow bitmap == null)");
                return false;
            }
            if (mSunsetShadowSurface.init(bitmap, true) < 0) {
                return false;
            }
        }
        // Surface order is camera, sunset, shadow; the blend render receives them in that order.
        mSunsetRender = (BlendBaseRender) mRenderer.addBaseRender(new SourceBaseSurface[]{mSource, mSunsetSunsetSurface, mSunsetShadowSurface},
                new BlendBaseRender(9) {
                    @Override
                    public void targetSurfaceSizeChanged() {
                        super.targetSurfaceSizeChanged();
                        setViewport(BaseRender.DisplayMode.FULL, 0, 0, LiveEffect.this.mTarget.getSurfaceWidth(), LiveEffect.this.mTarget.getSurfaceHeight());
                    }
                }, mTarget, false);
        if (mSunsetRender == null) {
            LogDebug.e(TAG, "openSunsetLight() error! (mSunsetRender == null)");
            return false;
        }
        mSunsetRender.setViewport(BaseRender.DisplayMode.FULL, 0, 0, mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
        mSunsetRender.setListener(() -> {
            if (mTouch != null) {
                mTouch.setSurfaceSize(mTarget.getSurfaceWidth(), mTarget.getSurfaceHeight());
            }
        });
        return true;
    }

    /**
     * Mirrors closeNeonLight: the blend render goes first, then both bitmap surfaces through
     * mRenderer.
     */
    private void closeSunsetLight() {
        if (mSunsetRender != null) {
            mSunsetRender.release();
            mSunsetRender = null;
        }
        if (mSunsetShadowSurface != null) {
            mRenderer.releaseBaseSurface(mSunsetShadowSurface);
            mSunsetShadowSurface = null;
        }
        if (mSunsetSunsetSurface != null) {
            mRenderer.releaseBaseSurface(mSunsetSunsetSurface);
            mSunsetSunsetSurface = null;
        }
    }

    /**
     * Does nothing when the sunset effect is not open.
     */
    @Override
    public void resetSunsetEffectAction() {
        if (!onWorkThread()) {
            return;
        }
        if (mSunsetRender != null) {
            mSunsetRender.blendActionReset();
        }
    }

    /**
     * Only the sunset render reacts to touches; while any other effect is showing, these callbacks
     * find mSunsetRender null and do nothing.
     */
    private final BaseTouch2.TouchCallback mTouchCallback = new BaseTouch2.TouchCallback() {
        @Override
        public void onTouchDown(float x, float y) {
            if (mSunsetRender != null) {
                mSunsetRender.blendActionStart(x, y);
            }
        }

        @Override
        public void onTouchMove(float x, float y, float ratio) {
            if (mSunsetRender != null) {
                mSunsetRender.blendActionMove(x, y, ratio);
            }
        }

        @Override
        public void onTouchUp() {
            if (mSunsetRender != null) {
                mSunsetRender.blendActionStop();
            }
        }
    };

    /**
     * Supplies face data to the neon mask surface by filling the given array for the frame
     * timestamp. The result is -1 when no detector was provided.
     */
    private final FaceUBaseSurface.FaceUBaseSurfaceListener mFaceUListener = new FaceUBaseSurface.FaceUBaseSurfaceListener() {
        @Override
        public int onGetFaceInfo(FaceUBaseSurface.FaceUFaceInfo[] info, long timestamp) {
            if (mFaceDetector == null) {
                return -1;
            }
            return mFaceDetector.getRIFacesInfo(timestamp, info, false);
        }

        @Override
        public void onFaceUStateChanged(FaceUBaseSurface baseSurface, int state, int errorCode) {
        }

        @Override
        public String onGetFaceUInstructions(String actions) {
            return null;
        }
    };

    /**
     * Receives notifications from mActionManager. Anchor and audio-pulse requests are answered
     * with null and 0, while anchor, scale and effect notifications drive the renders of this
     * class.
     */
    private final MTActionTargetListener mActionListener = new MTActionTargetListener() {
        @Override
        public PointF onRequireAnchor(String id) {
            return null;
        }

        @Override
        public double onRequireAudioPulse(String audioSubpid) {
            return 0;
        }

        // Point coordinates are used as fractions of the target size, as setCameraMovmentAnchor
        // expects.
        @Override
        public int onNotifyAnchor(PointF point) {
            setCameraMovmentAnchor(point.x, point.y);
            return 0;
        }

        @Override
        public int onNotifyScale(double scale) {
            setCameraMovmentScale((float) scale);
            return 0;
        }

        // Four filter names open a shader filter, and two other names open the sunset or neon
        // effect. An unrecognised name, or a failed open, ends with a fresh camera-movement
        // render, so something always draws. Each open method first closes the current effect, and
        // the result is 0 in every case.
        @Override
        public int onNotifyEffect(String effect) {
            boolean bToffee = false;
            switch (effect) {
                case "快运镜":
                case "燥起来":
                case "灵魂摆动":
                case "终极变色":
                    bToffee = openToffeeFilter(effect);
                    break;
                case "日落灯":
                    if (openSunsetLight()) {
                        bToffee = true;
                    }
                    break;
                case "跳舞光线":
                    if (openNeonLight()) {
                        bToffee = true;
                    }
                    break;
            }
            if (!bToffee) {
                openCameraMovement();
            }
            return 0;
        }
    };
}
