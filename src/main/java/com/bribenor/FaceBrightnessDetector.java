/*
 * Measures how bright a detected face is by drawing a crop of the face into an offscreen
 * framebuffer, reading it back on the CPU and averaging it. GetFaceBrightnessBaseRender runs on
 * every Nth frame, and only when a face is detected. It maps a square around two face landmarks to
 * texture coordinates and draws it through RGBToYUVBaseFilter, which writes YUV luma, HSV value or
 * HSL lightness into the third colour component. FaceBrightnessDetector's target hooks bind its
 * framebuffer before a draw. After the draw they read the pixels, average one channel over a disk,
 * pass the result to FaceBrightnessListener and rebind the framebuffer that was bound before. init
 * must run before any draw because it allocates the readback buffer.
 */
package com.bribenor;

import android.graphics.PointF;

import com.bribenor.BaseFilter.BaseFilter;

import java.nio.Buffer;
import java.nio.IntBuffer;

public class FaceBrightnessDetector extends FramebufferBaseSurface {
    private static final String TAG = "BaseRender."+FaceBrightnessDetector.class.getSimpleName();

    public static final int BRIGHTNESS_TYPE_HSL = 1;    //人脸亮度从HSL中定义
    public static final int BRIGHTNESS_TYPE_HSV = 2;    //人脸亮度从HSV中定义
    public static final int BRIGHTNESS_TYPE_YUV = 0;    //人脸亮度从YUV中定义

    /**
     * Copies the third component (z) of each texel into red, green and blue, so the brightness
     * written by the conversion shaders shows on the target as a grey image.
     */
    static private final String YUV_FRAGMENT_SHADER_2D = "" +
            "precision mediump float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec4 xyzw = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    gl_FragColor = vec4(xyzw.z, xyzw.z, xyzw.z, 1.0);\n" +
            "}";

    /**
     * Holds one packed int per surface pixel, allocated in init. Until then it is null, so a draw
     * that succeeds before init would throw NullPointerException in readPixels or array().
     */
    private IntBuffer mIntBuffer;
    private FaceBrightnessListener mListener;
    /**
     * Decides in newDefaultBaseRender whether the framebuffer is shown on the target (grey shader)
     * or not drawn at all (no-op render).
     */
    private boolean mDrawFramebufferOnTarget;

    /**
     * @param drawFramebufferOnTarget true -- draw the framebuffer on target surface;
     *                                false -- not draw the framebuffer on target surface.
     * @param listener get the face brightness, the value is range of [0.0, 1.0].
     */
    public FaceBrightnessDetector(boolean drawFramebufferOnTarget, FaceBrightnessListener listener) {
        super(false);
        final boolean draw = true;
        // These hooks wrap each draw of this surface: beforeDrawSurface redirects drawing into
        // this surface's framebuffer, and afterDrawSurface measures the result and restores the
        // previous binding.
        setTargetBaseSurfaceInterface(new TargetBaseSurfaceInterface(draw) {
            // Framebuffer that was bound before the draw, saved by beforeDrawSurface so
            // afterDrawSurface can rebind it.
            public int mBindingFramebuffer;
            @Override
            public int afterDrawSurface(int ret) {
                // Pixels are read and reported only when the draw returned 0. For any other result
                // the brightness step is skipped, but the framebuffer binding is still restored
                // below.
                if(ret == 0) {
                    int w = getSurfaceWidth();
                    int h = getSurfaceHeight();
                    // Runs while this surface's framebuffer is still bound, because the previous
                    // binding is restored only afterwards.
                    BaseGLUtils.readPixels(0, 0, w, h, mIntBuffer);

                    int[] buffer = mIntBuffer.array();
                    // Indexing adds arrayOffset in case the backing array does not start at 0; for
                    // a buffer from IntBuffer.allocate it is 0.
                    int offset = mIntBuffer.arrayOffset();
                    float sum = 0;
                    int count = 0;
                    for(int y=0; y<h; y++) {
                        for(int x=0; x<w; x++) {
                            // Counts only pixels within w/2 of the point (w/2, w/2). For example,
                            // with w=4, pixel (2,2) gives 0+0 < 16 and is counted, while (0,0)
                            // gives 16+16 = 32 and is skipped.
                            if((2*x - w)*(2*x - w) + (2*y - w)*(2*y -w) < w*w) {
                                // Takes bits 16–23 of the packed pixel and scales them to [0,1]; a
                                // byte value of 204 adds 0.8 to the sum.
                                sum += ((buffer[y*w + offset + x]&0xff0000)>>16)/255.0f;
                                count++;
                            }
                        }
                    }

                    // If no pixel passes the test (for example a zero width), count is 0 and the
                    // float division yields NaN, which is then passed to the listener.
                    float face_brightness = sum/count;
                    if(mListener != null) {
                        mListener.onFaceBrightness(face_brightness);
                    }
                }
                // Restores the framebuffer saved in beforeDrawSurface whether or not the draw
                // succeeded, then clears the saved id.
                BaseGLUtils.bindFramebuffer(mBindingFramebuffer);
                mBindingFramebuffer = 0;
                return ret;
            }

            @Override
            public int beforeDrawSurface() {
                // Saves the current binding before switching, so drawing into this framebuffer
                // does not lose the caller's target.
                mBindingFramebuffer = BaseGLUtils.getBindingFramebuffer();
                BaseGLUtils.bindFramebuffer(mFramebufferCore.getFramebufferID());
                return 0;
            }
        });

        mDrawFramebufferOnTarget = drawFramebufferOnTarget;
        mListener = listener;
    }

    @Override
    public int init(FramebufferCore framebufferCore, int surface_w, int surface_h) {
        if(super.init(framebufferCore, surface_w, surface_h) < 0) {
            return -1;
        }

        // One int per pixel, matching the w*h read in afterDrawSurface. It is allocated only after
        // super.init succeeds, so a failed init leaves it unset.
        mIntBuffer = IntBuffer.allocate(surface_w*surface_h);

        return 0;
    }

    @Override
    public BaseRender newDefaultBaseRender() {
        // When true, the framebuffer content is drawn to the target through the grey shader;
        // otherwise a render that does nothing is used.
        if(mDrawFramebufferOnTarget) {
            BaseFilter baseFilter = new BaseFilter(
                    "uniform mat4 vertexMatrix;\n" +
                            "uniform mat4 textureMatrix;\n" +
                            "attribute vec4 position;\n" +
                            "attribute vec4 inputTextureCoordinate;\n" +
                            "varying vec2 textureCoordinate;\n" +
                            "void main() {\n" +
                            "    gl_Position = vertexMatrix * position;\n" +
                            "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                            "}",
                    YUV_FRAGMENT_SHADER_2D
            );
            return new SquareTexturesBaseRender(baseFilter);
        }else {
            // No-op render: it allocates nothing, reports its resources as ready and draws
            // nothing, so only the framebuffer readback takes place.
            return new BaseRender() {
                @Override
                public void onInitGLResource() {

                }

                @Override
                public boolean isGLResourceInited() {
                    // Reports true even though nothing is created, so this render is treated as
                    // ready without any GL setup.
                    return true;
                }

                @Override
                public void onReleaseGLResource() {

                }

                @Override
                public int onConfigGLResource(SourceBaseSurface[] sourceBaseSurfaces, BaseSurface targetBaseSurface) {
                    return 0;
                }

                @Override
                public void sourceSurfaceSizeChanged(SourceBaseSurface sourceBaseSurface) {

                }

                @Override
                public void preDrawTargetSurface(long timestamp) {

                }

                @Override
                public void onDrawTargetSurface(long timestamp) {

                }
            };
        }
    }

    /**
     * 人脸亮度检测监听器, 在{@link #onFaceBrightness(float)}中获得人脸亮度值.
     */
    public static interface FaceBrightnessListener {
        /**
         * 人脸亮度检测监听器, 在{@link #onFaceBrightness(float)}中获得人脸亮度值.
         *
         * @param face_brightness 当前帧的人脸亮度值, 范围[0.0, 1.0].
         */
        void onFaceBrightness(float face_brightness);
    }

    /**
     * Picks a fragment shader by brightness type and texture type (external OES or plain 2D).
     * Every choice shares the same vertex shader and writes its brightness measure into the
     * output's third component.
     */
    public static class RGBToYUVBaseFilter extends BaseFilter {
        /**
         * z holds luma, 0.299R + 0.587G + 0.114B; y and x hold the two chroma differences offset
         * by 0.5. For RGB (1, 0.5, 0), z = 0.299 + 0.2935 = 0.5925.
         */
        public static final String RGB_TO_YUV_FRAGMENT_SHADER_OES = "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec3 yuv;\n" +
                "    yuv.z = rgba.r * 0.299 + rgba.g * 0.587 + rgba.b * 0.114;\n" +
                "    yuv.y = rgba.r * -0.169 + rgba.g * -0.331 + rgba.b * 0.5 + 0.5;\n" +
                "    yuv.x = rgba.r * 0.5 + rgba.g * -0.419 + rgba.b * -0.081 + 0.5;\n" +
                "    gl_FragColor = vec4(yuv, 1.0);\n" +
                "}";

        public static final String RGB_TO_YUV_FRAGMENT_SHADER_2D = "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    vec3 yuv;\n" +
                "    yuv.z = rgba.r * 0.299 + rgba.g * 0.587 + rgba.b * 0.114;\n" +
                "    yuv.y = rgba.r * -0.169 + rgba.g * -0.331 + rgba.b * 0.5 + 0.5;\n" +
                "    yuv.x = rgba.r * 0.5 + rgba.g * -0.419 + rgba.b * -0.081 + 0.5;\n" +
                "    gl_FragColor = vec4(yuv, 1.0);\n" +
                "}";

        /**
         * RGBtoHCV sorts the channels so that Q.x is the maximum, C is max minus min and H is the
         * hue. The output is (H, S, V) with V = max in z, so RGB (1, 0.5, 0) gives z = 1. Epsilon
         * keeps the divisions finite for grey (C=0) and black (V=0) pixels.
         */
        public static final String RGB_TO_HSV_FRAGMENT_SHADER_OES = "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "float Epsilon = 1.0e-10;\n" +
                "vec3 RGBtoHCV(in vec3 RGB) {\n" +
                "    vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0 / 3.0) : vec4(RGB.gb, 0.0, -1.0 / 3.0);\n" +
                "    vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n" +
                "    float C = Q.x - min(Q.w, Q.y);\n" +
                "    float H = abs((Q.w - Q.y) / (6.0 * C + Epsilon) + Q.z);\n" +
                "    return vec3(H, C, Q.x);\n" +
                "}\n" +
                "vec3 RGBtoHSV(in vec3 RGB) {\n" +
                "    vec3 HCV = RGBtoHCV(RGB);\n" +
                "    float S = HCV.y / (HCV.z + Epsilon);\n" +
                "    return vec3(HCV.x, S, HCV.z);\n" +
                "}\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    gl_FragColor = vec4(RGBtoHSV(rgba.rgb), 1.0);\n" +
                "}";

        /**
         * Same HSV conversion as the OES variant, sampling a regular 2D texture.
         */
        public static final String RGB_TO_HSV_FRAGMENT_SHADER_2D = "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "float Epsilon = 1.0e-10;\n" +
                "vec3 RGBtoHCV(in vec3 RGB) {\n" +
                "    vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0 / 3.0) : vec4(RGB.gb, 0.0, -1.0 / 3.0);\n" +
                "    vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n" +
                "    float C = Q.x - min(Q.w, Q.y);\n" +
                "    float H = abs((Q.w - Q.y) / (6.0 * C + Epsilon) + Q.z);\n" +
                "    return vec3(H, C, Q.x);\n" +
                "}\n" +
                "vec3 RGBtoHSV(in vec3 RGB) {\n" +
                "    vec3 HCV = RGBtoHCV(RGB);\n" +
                "    float S = HCV.y / (HCV.z + Epsilon);\n" +
                "    return vec3(HCV.x, S, HCV.z);\n" +
                "}\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    gl_FragColor = vec4(RGBtoHSV(rgba.rgb), 1.0);\n" +
                "}";

        /**
         * Lightness L = max − C/2 = (max+min)/2 goes to z, so RGB (1, 0.5, 0) gives 0.5. Epsilon
         * avoids a zero divisor in S when L is 0 or 1.
         */
        public static final String RGB_TO_HSL_FRAGMENT_SHADER_OES = "" +
                "#extension GL_OES_EGL_image_external : require\n" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform samplerExternalOES inputImageTexture;\n" +
                "float Epsilon = 1.0e-10;\n" +
                "vec3 RGBtoHCV(in vec3 RGB) {\n" +
                "    vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0 / 3.0) : vec4(RGB.gb, 0.0, -1.0 / 3.0);\n" +
                "    vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n" +
                "    float C = Q.x - min(Q.w, Q.y);\n" +
                "    float H = abs((Q.w - Q.y) / (6.0 * C + Epsilon) + Q.z);\n" +
                "    return vec3(H, C, Q.x);\n" +
                "}\n" +
                "vec3 RGBtoHSL(in vec3 RGB) {\n" +
                "    vec3 HCV = RGBtoHCV(RGB);\n" +
                "    float L = HCV.z - HCV.y * 0.5;\n" +
                "    float S = HCV.y / (1.0 - abs(L * 2.0 - 1.0) + Epsilon);\n" +
                "    return vec3(HCV.x, S, L);\n" +
                "}\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    gl_FragColor = vec4(RGBtoHSL(rgba.rgb), 1.0);\n" +
                "}";

        /**
         * Same HSL conversion as the OES variant, sampling a regular 2D texture.
         */
        public static final String RGB_TO_HSL_FRAGMENT_SHADER_2D = "" +
                "precision mediump float;\n" +
                "varying highp vec2 textureCoordinate;\n" +
                "uniform sampler2D inputImageTexture;\n" +
                "float Epsilon = 1.0e-10;\n" +
                "vec3 RGBtoHCV(in vec3 RGB) {\n" +
                "    vec4 P = (RGB.g < RGB.b) ? vec4(RGB.bg, -1.0, 2.0 / 3.0) : vec4(RGB.gb, 0.0, -1.0 / 3.0);\n" +
                "    vec4 Q = (RGB.r < P.x) ? vec4(P.xyw, RGB.r) : vec4(RGB.r, P.yzx);\n" +
                "    float C = Q.x - min(Q.w, Q.y);\n" +
                "    float H = abs((Q.w - Q.y) / (6.0 * C + Epsilon) + Q.z);\n" +
                "    return vec3(H, C, Q.x);\n" +
                "}\n" +
                "vec3 RGBtoHSL(in vec3 RGB) {\n" +
                "    vec3 HCV = RGBtoHCV(RGB);\n" +
                "    float L = HCV.z - HCV.y * 0.5;\n" +
                "    float S = HCV.y / (1.0 - abs(L * 2.0 - 1.0) + Epsilon);\n" +
                "    return vec3(HCV.x, S, L);\n" +
                "}\n" +
                "void main() {\n" +
                "    vec4 rgba = texture2D(inputImageTexture, textureCoordinate);\n" +
                "    gl_FragColor = vec4(RGBtoHSL(rgba.rgb), 1.0);\n" +
                "}";

        public RGBToYUVBaseFilter(BaseGLUtils.TextureType textureType, int brightnessType) {
            switch (brightnessType) {
            case BRIGHTNESS_TYPE_HSV:
                if(textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_HSV_FRAGMENT_SHADER_OES);
                }else {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_HSV_FRAGMENT_SHADER_2D);
                }
                break;
            // HSL shares its branch with default, so any brightness type other than HSV or YUV
            // uses the HSL shaders.
            case BRIGHTNESS_TYPE_HSL:
            default:
                if(textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_HSL_FRAGMENT_SHADER_OES);
                }else {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_HSL_FRAGMENT_SHADER_2D);
                }
                break;
            // Java matches switch labels by value, so YUV (0) reaches this branch even though it
            // comes after default.
            case BRIGHTNESS_TYPE_YUV:
                if(textureType == BaseGLUtils.TextureType.TEXTURE_EXTERNAL_OES) {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_YUV_FRAGMENT_SHADER_OES);
                }else {
                    setShaderString("uniform mat4 vertexMatrix;\n" +
                                    "uniform mat4 textureMatrix;\n" +
                                    "attribute vec4 position;\n" +
                                    "attribute vec4 inputTextureCoordinate;\n" +
                                    "varying vec2 textureCoordinate;\n" +
                                    "void main() {\n" +
                                    "    gl_Position = vertexMatrix * position;\n" +
                                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                                    "}",
                            RGB_TO_YUV_FRAGMENT_SHADER_2D);
                }
            }
        }

        /**
         * @see BaseFilter#init(BaseFilterListener)
         */
        @Override
        public int init(BaseFilterListener listener) {
            // Only delegates to BaseFilter.init; the shaders were already chosen in the
            // constructor.
            return super.init(listener);
        }
    }

    /**
     * Source render that throttles face detection and draws only the square around the first
     * detected face, converted by RGBToYUVBaseFilter.
     */
    public static class GetFaceBrightnessBaseRender extends SquareTexturesBaseRender {
        private static final int MAX_FACE_NUMBER = 1;
        /**
         * Frames counted since the last frame that went on to detection; reset to 0 each time the
         * gap is reached.
         */
        private int mGaps = 0;
        private int mGapOfDetection;    //检测结果间隔帧数，用于适当降低人脸检测的频率
        /**
         * Preallocated face records that the listener fills in place on each check; only slot 0 is
         * read.
         */
        private FaceUBaseSurface.FaceUFaceInfo[] mFaceUFaceInfos = new FaceUBaseSurface.FaceUFaceInfo[MAX_FACE_NUMBER];
        /**
         * Four (s, t) texture-coordinate pairs for the face square, rewritten on every draw.
         */
        private float[] mTC = new float[8];
        private FaceUBaseSurface.FaceUBaseSurfaceListener mListener;
        public GetFaceBrightnessBaseRender(BaseGLUtils.TextureType textureType,
                                           int brightnessType, int faceDetectGaps,
                                           FaceUBaseSurface.FaceUBaseSurfaceListener listener) {
            super(new RGBToYUVBaseFilter(textureType, brightnessType));
            // Creates each record and each of its PointF landmarks up front, so onGetFaceInfo can
            // write into existing objects and onDrawTargetSurface can read them without null
            // checks.
            for(int i = 0; i<mFaceUFaceInfos.length; i++) {
                FaceUBaseSurface.FaceUFaceInfo faceInfo = new FaceUBaseSurface.FaceUFaceInfo();
                for(int j=0; j<faceInfo.mFacePoints.length; j++) {
                    faceInfo.mFacePoints[j] = new PointF();
                }
                mFaceUFaceInfos[i] = faceInfo;
            }
            // Clamped to at least 1: a gap of 0 or less behaves like 1, meaning every frame is
            // checked.
            mGapOfDetection = Math.max(faceDetectGaps, 1);
            mListener = listener;
        }

        /**
         * @see BaseRender#drawSourceSurfaces(long)
         */
        @Override
        public int drawSourceSurfaces(long timestamp) {
            /**
             * 控制人脸检测的速度，不需要每一帧都进行人脸检测，在这里直接告知系统不进行绘图就行了
             */
            mGaps++;
            // With a gap of 3, frames 1 and 2 return 1 and frame 3 resets the counter and
            // continues, so one frame in three reaches detection.
            if(mGaps < mGapOfDetection) {
                return 1;
            }else {
                mGaps = 0;
            }

            /**
             * 检查一下是否检测到人脸, 没有检测到人脸不进行绘图
             */
            if(mListener == null ||
                    mListener.onGetFaceInfo(mFaceUFaceInfos, timestamp) < 0 ||
                    !mFaceUFaceInfos[0].mDetected) {
                // The conditions are checked left to right: a missing listener, a negative result
                // from onGetFaceInfo or no face in slot 0 all skip drawing for this frame.
                return 1;
            }

            // Draws normally only after throttling and detection have passed, which leads to
            // onDrawTargetSurface with fresh landmarks.
            return super.drawSourceSurfaces(timestamp);
        }

        /**
         * @see BaseRender#onDrawTargetSurface(long)
         */
        @Override
        public void onDrawTargetSurface(long timestamp) {
            FaceUBaseSurface.FaceUFaceInfo faceUFaceInfo = mFaceUFaceInfos[0];
            float x2 = faceUFaceInfo.mFacePoints[2].x;
            float y2 = faceUFaceInfo.mFacePoints[2].y;
            float x16 = faceUFaceInfo.mFacePoints[16].x;
            float y16 = faceUFaceInfo.mFacePoints[16].y;
            // r is half the pixel distance between landmarks 2 and 16. For example, (200,240) and
            // (400,240) give r = 100.
            float r = (float) Math.sqrt((x2 - x16)*(x2 - x16) + (y2 - y16)*(y2 - y16))/2;
            // Center x as a fraction of the detection width; with a width of 640 the example gives
            // (200+400)/2/640 = 0.46875.
            float xc = ((x2/faceUFaceInfo.mFaceDetWidth) + (x16/faceUFaceInfo.mFaceDetWidth))/2;
            // Center y as a fraction of the height, flipped with 1 − … so that 0 is at the bottom;
            // with a height of 480 the example gives 1 − 0.5 = 0.5.
            float yc = 1 - ((y2/faceUFaceInfo.mFaceDetHeight) + (y16/faceUFaceInfo.mFaceDetHeight))/2;

            // r is converted to texture units separately for each axis (100/640 = 0.15625
            // horizontally, 100/480 ≈ 0.208 vertically). The corners are ordered (+x,−y), (−x,−y),
            // (+x,+y), (−x,+y), so the first corner in the example is (0.625, 0.292).
            mTC[0] = xc + r/faceUFaceInfo.mFaceDetWidth;
            mTC[1] = yc - r/faceUFaceInfo.mFaceDetHeight;
            mTC[2] = xc - r/faceUFaceInfo.mFaceDetWidth;
            mTC[3] = yc - r/faceUFaceInfo.mFaceDetHeight;
            mTC[4] = xc + r/faceUFaceInfo.mFaceDetWidth;
            mTC[5] = yc + r/faceUFaceInfo.mFaceDetHeight;
            mTC[6] = xc - r/faceUFaceInfo.mFaceDetWidth;
            mTC[7] = yc + r/faceUFaceInfo.mFaceDetHeight;

            // Writes the four corners into the inherited coordinate buffer and rewinds it to 0 so
            // the draw reads them from the start. The cast to Buffer makes the call resolve to
            // Buffer.position(int).
            mTextureCoordinate.put(mTC);
            ((Buffer) mTextureCoordinate).position(0);

            // The parent draw then samples only the face square from the source texture.
            super.onDrawTargetSurface(timestamp);
        }
    }
}
