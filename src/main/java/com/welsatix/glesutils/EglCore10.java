/*
 * Manages one EGL10 display, one rendering context, the config that context uses and a lazily
 * chosen pbuffer config. The two-argument constructor runs init(), which gets the default display,
 * initializes it, optionally tries a GLES3 context and falls back to GLES2; it reports failures as
 * return codes. The int-only constructor does the GLES2 path directly and throws instead. The
 * inner MTEGLConfigChooser first asks eglChooseConfig for the exact sizes in mConfigAttribs, and
 * if nothing matches it scores every ES2 config and picks a nearby one. Surfaces made here are
 * bound with makeCurrent and must be destroyed with releaseSurface before release() terminates the
 * display.
 */
package com.welsatix.glesutils;

import android.graphics.SurfaceTexture;
import android.opengl.EGLExt;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.welsatix.utils.MTLog;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import java.util.Arrays;

/**
 * Core EGL state (display, context, config).
 * <p>
 * The EGLContext must only be attached to one thread at a time.  This class is not thread-safe.
 */
public final class EglCore10
{
    private static final String TAG = "EglCore10";
    // Android 要求上下文的版本为2.0
    private static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;
    private static final int mEGLContextClientVersion = 2;

    /**
     * EGL_NO_DISPLAY marks "not set up"; init, release, finalize and makeCurrent all test against
     * it.
     */
    private EGLDisplay mEGLDisplay = EGL10.EGL_NO_DISPLAY;
    private EGLContext mEGLContext = EGL10.EGL_NO_CONTEXT;
    /**
     * Passed as the share context to eglCreateContext in init; EGL_NO_CONTEXT means no sharing.
     */
    private EGLContext mEGLShareContext = EGL10.EGL_NO_CONTEXT;
    private EGLConfig mEGLConfig = null;
    /**
     * Cached after the first successful choosePBConfig, so the search runs at most until it
     * succeeds once.
     */
    private EGLConfig mEGLPBConfig = null;

    /**
     * -1 until eglInitialize succeeds; it then holds the major version that eglInitialize reports,
     * and is overwritten with 3 when a GLES3 context is created.
     */
    private int mGlVersion           = -1;
    private EGL10 mEgl = null;
    private int mInitFlags;



    private MTEGLConfigChooser mEglConfigChooser;
    /**
     * The chooser reads this by index as red, green, blue, alpha, depth, stencil, so the order
     * matters.
     */
    private int[] mConfigAttribs = new int[] {8, 8, 8, 8, 16, 8};//用于指定RGACD值

    /**
     * Prepares EGL.  We want a GLES 2.0 context.
     */
    public EglCore10()
    {
        // No shared context and no flags, so init skips the GLES3 attempt.
        this(null, 0);
    }


    public int getGlVersion()
    {
        return mGlVersion;
    }


    /*
     * @param flags    FLAG_RECORDABLE / FLAG_TRY_GLES3，起控制作用
     * @param sharedContext    The context to share, or null if sharing is not desired.
     *                         共享上下文，一般可以用主EGL环境做参数，即在主EGL中创建子EGL共享相同上下文信息
     */
    public EglCore10(EGLContext sharedContext, int flags)
    {
        //如果传递有sharedContext，则共享，否则默认的共享为EGL10.EGL_NO_CONTEXT
        if (sharedContext != null)
            mEGLShareContext = sharedContext;

        // Must be stored before init(), which reads it for the GLES3 attempt and passes it to
        // chooseConfig for the recordable attribute.
        mInitFlags = flags;


        // The status code is discarded here, so a failed init leaves getGlVersion at -1 or at the
        // eglInitialize value, with no usable context.
        init();
    }


    /*
     * 创建GLES2上下文，失败时抛出异常；不与其他上下文共享
     */
    public EglCore10(int flags)
    {
        mInitFlags = flags;
        if (mEGLDisplay != EGL10.EGL_NO_DISPLAY)
        {
            throw new RuntimeException("EGL already set up");
        }

        mEgl = (EGL10)EGLContext.getEGL();
        mEGLDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY)
        {
            throw new RuntimeException("unable to get EGL10 display");
        }

        int[] version = new int[2];
        if (! mEgl.eglInitialize(mEGLDisplay, version))
        {
            mEGLDisplay = null;
            throw new RuntimeException("unable to initialize EGL10");
        }

        // Major version from eglInitialize; this path never raises it to 3.
        mGlVersion = version[0];

        mEglConfigChooser = new MTEGLConfigChooser(mConfigAttribs);
        if (mEglConfigChooser == null)
        {
            throw new RuntimeException("unable to initialize EGL10");
        }

        // Always asks for an ES2 config; the context below is created without sharing and ignores
        // mEGLShareContext.
        EGLConfig config = mEglConfigChooser.chooseConfig(mEgl, mEGLDisplay, mInitFlags, 2);
        mEGLConfig = config;
        if (config == null)
        {
            throw new RuntimeException("eglConfig not initialized");
        }

        int[] attrib2_list = {
            EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE
        };
        mEGLContext = mEgl.eglCreateContext(mEGLDisplay, config, EGL10.EGL_NO_CONTEXT, attrib2_list);
        // Throws on any pending EGL error before the null check is reached.
        checkEglError("eglCreateContext");
        if (mEGLContext == null)
        {
            throw new RuntimeException("null context");
        }
    }


    /**
     * Returns 0 on success, -20 when a display is already set, -21 when getEGL gives null, -24583
     * when the display cannot be got or initialized, -24585 when no ES2 config is found and -24592
     * for a null context; eglCreateContext errors throw instead.
     */
    public int init()
    {
        //GLES2上下文的EGL环境已经存在，就不再重新创建
        if (mEGLDisplay != EGL10.EGL_NO_DISPLAY)
        {
            return -20;
        }

        mEgl = (EGL10)EGLContext.getEGL();

        if (mEgl == null)
        {
            return -21; //EGLContext.getEGL() 返回空
        }

        //得到默认的显示设备（就是窗口)
        mEGLDisplay = mEgl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY)
        {
            return -24583; //EGL10.eglGetDisplay返回值是 EGL10.EGL_NO_DISPLAY
        }

        // 初始化EGL
        //查询EGL的版本信息
        int[] version = new int[2];
        if (! mEgl.eglInitialize(mEGLDisplay, version))
        {
            mEGLDisplay = null;
            return -24583; //调用 EGL10.eglInitilize后返回值为false
        }

        mGlVersion = version[0];


        mEglConfigChooser = new MTEGLConfigChooser(mConfigAttribs);

        if (mEglConfigChooser == null)
        {
            return -24584; //创建EGL10.EGL配置对象，如RGBA，深度缓冲等
        }

        // Try to get a GLES3 context, if requested.
        if ((mInitFlags & EglCore.FLAG_TRY_GLES3) != 0)
        {
            MTLog.i(TAG, "Trying GLES 3");
            //创建OpenGL ES的配置对象,这个配置信息应是针对OpenGL ES版本是3时设定的
            EGLConfig config = mEglConfigChooser.chooseConfig(mEgl, mEGLDisplay, mInitFlags, 3);
            if (config == null)
            {
                //表示EGLConfig创建失败
            } else
            {
                int[] attrib_list3 = {
                    //指定GLES版本信息的属性参数，用于设备是否支持2.0或3.0的版本信息
                    EGL_CONTEXT_CLIENT_VERSION, 3, EGL10.EGL_NONE
                };
                //根据指定的配置创建并返回新的 OpenGL ES Context
                EGLContext context = mEgl.eglCreateContext(mEGLDisplay, config, mEGLShareContext,
                                                           attrib_list3);

                //eglCreateContext返回的上下文不用检查，而从eglGetError返回的标识来判断是否支持GLES3，如果支持就用GLES3(OK)
                //只有返回GLES3不支持，才会用GLES2的上下文（在下面创建EGLContext）
                if (mEgl.eglGetError() == EGL10.EGL_SUCCESS)
                {
                    // Success!
                    mEGLConfig = config;
                    mEGLContext = context;
                    // Overrides the eglInitialize value so getGlVersion reports the GLES3 context.
                    mGlVersion = 3;
                }
            }
        }


        //GLES3创建失败，再来选择GLES2的配置
        if (EGL10.EGL_NO_CONTEXT == mEGLContext)
        {
            // Reached when GLES3 was not requested or did not succeed, because mEGLContext is
            // still EGL_NO_CONTEXT; mEGLConfig is replaced so later surfaces match this context.
            EGLConfig config = mEglConfigChooser.chooseConfig(mEgl, mEGLDisplay, mInitFlags, 2);
            mEGLConfig = config;
            if (config == null)
            {
                return -24585;
            }


            int[] attrib2_list = {
                //指定GLES版本信息的属性参数，用于设备是否支持2.0或3.0的版本信息
                EGL_CONTEXT_CLIENT_VERSION, 2, EGL10.EGL_NONE
            };
            //成功则返回新的 OpenGL ES Display Context，失败返回 EGL10.EGL_NO_CONTEXT
            mEGLContext = mEgl.eglCreateContext(mEGLDisplay, mEGLConfig,
                                                mEGLShareContext, attrib2_list);
            checkEglError("eglCreateContext");
            if (mEGLContext == null)
            {
                return -24592;
            }


        }

        return 0;
    }


    /**
     * eglGetError also resets the pending error to EGL_SUCCESS, so each check consumes the error
     * it reports.
     */
    private void checkEglError(String msg)
    {
        int err;
        if ( (err = mEgl.eglGetError()) != EGL10.EGL_SUCCESS )
        {
            throw new RuntimeException( msg + ": EGL error: 0x" + Integer.toHexString(err) );
        }
    }


    @Override
    public void finalize() throws Throwable
    {
        try
        {
            // Only runs release when no explicit release() has already reset the display.
            if (mEGLDisplay != EGL10.EGL_NO_DISPLAY)
            {
                // We're limited here -- finalizers don't run on the thread that holds the OpenGL ES context.
                // Try to clean up the best we can.
                MTLog.w(TAG, "WARNING: EglCore was not explicitly released -- state may be leaked");
                release();
            }
        } finally
        {
            super.finalize();
        }
    }


    /**
     * Discards all resources held by this class, notably the EGL context.
     */
    public void release()
    {
        if (mEGLDisplay != EGL10.EGL_NO_DISPLAY)
        {
            // Unbinds before destroying the context, then terminates the display.
            mEgl.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_SURFACE,
                                EGL10.EGL_NO_CONTEXT);
            mEgl.eglDestroyContext(mEGLDisplay, mEGLContext);
            mEgl.eglTerminate(mEGLDisplay);
        }

        // Fields are reset even when no display was set, so calling release twice is harmless;
        // mEGLPBConfig and mGlVersion keep their values.
        mEGLDisplay = EGL10.EGL_NO_DISPLAY;
        mEGLContext = mEGLShareContext = EGL10.EGL_NO_CONTEXT;
        mEGLConfig = null;
        mInitFlags = 0;
    }

    /**
     * Releases an EGL surface.
     */
    public void releaseSurface(EGLSurface eglSurface)
    {
        mEgl.eglDestroySurface(mEGLDisplay, eglSurface);
    }


    /**
     * Creates an EGL surface associated with a Surface, SurfaceTexture or SurfaceHolder.
     */
    public EGLSurface createWindowSurface(Object surface)
    {
        // Anything else, including null, throws before EGL is touched.
        if (!(surface instanceof Surface) && !(surface instanceof SurfaceTexture)
                && !(surface instanceof SurfaceHolder))
        {
            throw new RuntimeException("invalid surface: " + surface);
        }

        // Uses the context's own config so the surface is compatible with mEGLContext; a null
        // attribute list requests defaults.
        EGLSurface eglSurface = mEgl.eglCreateWindowSurface(mEGLDisplay, mEGLConfig, surface, null);
        checkEglError("eglCreateWindowSurface");
        if (eglSurface == null)
        {
            throw new RuntimeException("surface was null");
        }

        return eglSurface;
    }


    /**
     * 专用于使用 离屏渲染 时的情况
     *
     * Creates an off screen EGL surface.
     */
    public EGLSurface createOffscreenSurface( int width, int height )
    {
        // A failed choice is only logged, and the next call tries again because the cache is still
        // null.
        if (mEGLPBConfig == null && (mEGLPBConfig = mEglConfigChooser.choosePBConfig(mEgl, mEGLDisplay)) == null)
        {
            MTLog.e(TAG, "choosePBConfig failed");
        }

        int[] surfaceAttribs = {
            EGL10.EGL_WIDTH, width,
            EGL10.EGL_HEIGHT, height,
            EGL10.EGL_NONE
        };

        EGLConfig pbConfig = null;
        // Uses the main config on API 21 (LOLLIPOP) and later or when no pbuffer config exists;
        // the pbuffer config is used only below 21. For example, on API 16 with a pbuffer config
        // found, pbConfig is mEGLPBConfig.
        if ( ( mEGLPBConfig == null) || ( EglCore.mBuildVersion >= EglCore.mBuildLimitedEx) )
        {
            pbConfig = mEGLConfig;
        }
        else
        {
            pbConfig = mEGLPBConfig;
        }

        EGLSurface pBufferSurface = mEgl.eglCreatePbufferSurface(mEGLDisplay, pbConfig, surfaceAttribs);
        // Throws on a pending EGL error, so the null branch below only logs when no error was
        // raised.
        checkEglError("eglCreatePbufferSurface");
        if ( pBufferSurface == null )
        {
            MTLog.e(TAG, "eglCreatePbufferSurface failed");
        }

        return pBufferSurface;
    }

    /**
     * Uses the same lazy cache as createOffscreenSurface; returns null when no chooser exists yet
     * or no config matches.
     */
    public EGLConfig getPBConfig()
    {
        if (mEGLPBConfig == null && mEglConfigChooser != null)
        {
            if ((mEGLPBConfig = mEglConfigChooser.choosePBConfig(mEgl, mEGLDisplay)) == null)
            {
                MTLog.e(TAG, "choosePBConfig failed");
            }

        }

        return mEGLPBConfig;
    }



    public int makeCurrent(EGLSurface eglSurface)
    {
        // A missing display is only logged; eglMakeCurrent is still attempted and its failure
        // returns -1.
        if (mEGLDisplay == EGL10.EGL_NO_DISPLAY)
        {
            // called makeCurrent() before create
            MTLog.i(TAG, "NOTE: makeCurrent w/o display");
        }

        //从EGL角度看，只有传递到OpenGL ES中的EGLSurface绑定的OpenGL ES显示上下文，OpenGL ES调用才能生效

        if (! mEgl.eglMakeCurrent(mEGLDisplay, eglSurface,
                                  eglSurface, mEGLContext))
        {
            MTLog.e(TAG, "eglMakeCurrent failed");
            return -1;
        }

        return 0;
    }



    public int makeCurrent(EGLSurface drawSurface, EGLSurface readSurface)
    {
        if ( mEGLDisplay == EGL10.EGL_NO_DISPLAY )
        {
            // called makeCurrent() before create
            MTLog.i(TAG, "NOTE: makeCurrent w/o display");
        }

        // Draw and read surfaces may differ, for example to read from one surface while rendering
        // into another.
        if (!mEgl.eglMakeCurrent(mEGLDisplay, drawSurface,
                                 readSurface, mEGLContext))
        {
            MTLog.e(TAG, "eglMakeCurrent(draw,read) failed");
            return -1;
        }

        return 0;
    }



    /**
     * Makes no context current.
     */
    public int makeNothingCurrent()
    {
        // Unbinds the context and surfaces from the calling thread without destroying them.
        if (! mEgl.eglMakeCurrent(mEGLDisplay, EGL10.EGL_NO_SURFACE,
                                  EGL10.EGL_NO_SURFACE, EGL10.EGL_NO_CONTEXT))
        {
            MTLog.e(TAG, "eglMakeCurrent failed");
            return -1;
        }

        return 0;
    }


    /**
     * Calls eglSwapBuffers.  Use this to "publish" the current frame.
     *
     * Android Surface总是自动动的double buffers，即当完成 rendering 后， 使用 EGL 显式的交换 back buffer与front buffer
     * @return false on failure
     */
    public boolean swapBuffers(EGLSurface eglSurface)
    {
        // Returns eglSwapBuffers' result directly; failure is not logged.
        return mEgl.eglSwapBuffers(mEGLDisplay, eglSurface);
    }



    public boolean isCurrent(EGLSurface eglSurface)
    {

        // True only when this context is current on the calling thread and eglSurface is its draw
        // surface; a null eglSurface throws NullPointerException.
        return mEGLContext.equals(mEgl.eglGetCurrentContext()) &&
            eglSurface.equals(mEgl.eglGetCurrentSurface(EGL10.EGL_DRAW));
    }


    /**
     * Performs a simple surface query.
     */
    public int querySurface(EGLSurface eglSurface, int what)
    {
        int[] value = new int[1];
        // The returned boolean is ignored, so a failed query yields 0.
        mEgl.eglQuerySurface(mEGLDisplay, eglSurface, what, value);
        return value[0];
    }


    public String queryString(int name)
    {
        return mEgl.eglQueryString(mEGLDisplay, name);
    }


    public static void logCurrent(String msg)
    {
    }


    public void setPresentationTime(EGLSurface eglSurface, long nsecs)
    {
        ;
    }


    //用于表示配置属性的值
    public class MTEGLConfigChooser
    {
        /**
         * Holds the array reference passed in, so it shares mConfigAttribs with the outer
         * instance.
         */
        public int[] configAttribs;


        /**
         * Builds the same six-entry order that the array constructor expects.
         */
        public MTEGLConfigChooser(int redSize, int greenSize, int blueSize, int alphaSize, int depthSize, int stencilSize)
        {
            configAttribs = new int[]{redSize, greenSize, blueSize, alphaSize, depthSize, stencilSize};
        }


        public MTEGLConfigChooser(int[] configAttribs)
        {
            this.configAttribs = configAttribs;
        }


        private int findConfigAttrib(EGL10 egl, EGLDisplay display, EGLConfig config, int attr, int defaultValue)
        {
            // 从 EGLConfig 中获得 attr 属性，失败则返回 defaultValue
            int[] value = new int[1];
            // ConfigValue passes 0 as the default, so an unreadable attribute scores as absent.
            if (egl.eglGetConfigAttrib(display, config, attr, value))
            {
                return value[0];
            }
            return defaultValue;
        }



        //用于表示EGL的配置属性的值
        public  class ConfigValue implements  Comparable<ConfigValue>
        {

            /**
             * Pairs a config with its six sizes and a single int score, so configs can be sorted
             * and searched by that score.
             */
            public int[] configAttribs = null;
            public EGLConfig config = null;
            //value：就是用二进制表示的一个Config的评分
            public int value=0;

            public ConfigValue(int[] configAttribs)
            {
                this.configAttribs = configAttribs;

                calcValue();
            }


            public ConfigValue(EGL10 egl, EGLDisplay display, EGLConfig config)
            {
                this.config = config;
                configAttribs = new int[6];
                configAttribs[0] = findConfigAttrib(egl, display, config, EGL10.EGL_RED_SIZE, 0);
                configAttribs[1] = findConfigAttrib(egl, display, config, EGL10.EGL_GREEN_SIZE, 0);
                configAttribs[2] = findConfigAttrib(egl, display, config, EGL10.EGL_BLUE_SIZE, 0);
                configAttribs[3] = findConfigAttrib(egl, display, config, EGL10.EGL_ALPHA_SIZE, 0);
                configAttribs[4] = findConfigAttrib(egl, display, config, EGL10.EGL_DEPTH_SIZE, 0);
                configAttribs[5] = findConfigAttrib(egl, display, config, EGL10.EGL_STENCIL_SIZE, 0);

                calcValue();
            }


            /**
             * The bit fields do not overlap and the highest is bit 30, so value stays positive.
             * Comparing scores puts alpha presence ahead of depth presence ahead of stencil
             * presence, then compares the sizes. Sizes wrap: a colour size of 16 contributes 0,
             * because 16 % 16 is 0. For example RGBA 8888 with depth 16 and stencil 8 gives
             * (1<<30)+(8<<24)+(1<<29)+(16<<6)+(1<<28)+8+(8<<20)+(8<<16)+(8<<12).
             */
            private void calcValue() {
                //depth buffer   bit29, bit 6~11
                if (configAttribs[4] > 0) {
                    value += (0x1 << 29) + ((configAttribs[4] % 64) << 6);
                }

                //stencil buffer   bit28, bit 0~5
                if (configAttribs[5] > 0) {
                    value += (0x1 << 28) + (configAttribs[5] % 64);
                }

                //A  bit30, bit 24~27
                if (configAttribs[3] > 0) {
                    value += (0x1 << 30) + ((configAttribs[3] % 16) << 24);
                }

                //G  bit  20~23
                if (configAttribs[1] > 0) {
                    value +=  ((configAttribs[1] % 16) << 20);
                }

                //B  bit  16~19
                if (configAttribs[2] > 0) {
                    value +=  ((configAttribs[2] % 16) << 16);
                }

                //R  bit  12~15
                if (configAttribs[0] > 0) {
                    value +=  ((configAttribs[0] % 16) << 12);
                }

                // R(12~15)B(16~19)G(20~23)A(24~27)
            }


            @Override
            public String toString()
            {
                // Colour sizes are concatenated in alpha, blue, green, red order without
                // separators, so 8/8/8/8 prints as 8888.
                return "{ color: " + configAttribs[3] + configAttribs[2] + configAttribs[1] + configAttribs[0] + "; depth: "+
                    configAttribs[4] + "; stencil: " + configAttribs[5] +";}";
            }

            @Override
            public int compareTo(ConfigValue another)
            {
                // Orders by score alone, so different configs with equal scores compare as 0.
                if (this.value < another.value)
                {
                    return -1;
                }
                else if (this.value > another.value)
                {
                    return 1;
                }
                return 0;
            }
        }




        /**
         * Returns the first exact match for the requested sizes, otherwise a config picked by
         * score, or null when no ES2 config exists; stencil size is not part of the exact request.
         */
        public EGLConfig chooseConfig(EGL10 egl, EGLDisplay display, int flags, int version)
        {
            // From version 3 on, asks for a config renderable as both ES3 and ES2.
            int glAttribute = version < 3 ? EglCore.EGL_OPENGL_ES2_BIT : EGLExt.EGL_OPENGL_ES3_BIT_KHR | EglCore.EGL_OPENGL_ES2_BIT;
            // When the config is not recordable, the pair becomes EGL_NONE, 1, which ends the
            // attribute list at that point.
            int recordable = EGL10.EGL_NONE;

            if ((flags & EglCore.FLAG_RECORDABLE) != 0) {
                //为了录制，要设RECORDABLE属性
                recordable = EglCore.EGL_RECORDABLE_ANDROID;
            }

            int[] configAttribs =
                    {
                            EGL10.EGL_RED_SIZE, this.configAttribs[0],
                            EGL10.EGL_GREEN_SIZE, this.configAttribs[1],
                            EGL10.EGL_BLUE_SIZE, this.configAttribs[2],
                            EGL10.EGL_ALPHA_SIZE, this.configAttribs[3],
                            EGL10.EGL_DEPTH_SIZE, this.configAttribs[4],
                            EGL10.EGL_RENDERABLE_TYPE, glAttribute,
                            recordable, 1,
                            EGL10.EGL_NONE
                    };

            EGLConfig[] configs = new EGLConfig[1];
            int[] numConfigs = new int[1];


            EGLConfig eglConfig = null;
            // The fallback runs both when the call fails and when it succeeds with zero matches.
            if (!egl.eglChooseConfig(display, configAttribs, configs, 1, numConfigs) || numConfigs[0] <= 0) {
                //配置属性值不确定,必须选择一个与应用所要求的最接近的Config,步骤如下:
                //   1.根据RGACD的值,计算每个Config的评分
                //   2.在所有Config中按评分查找
                //   3.选择评分值接近的一个Config

                int[] attrib_list = new int[]{
                        EGL10.EGL_RENDERABLE_TYPE, EglCore.EGL_OPENGL_ES2_BIT,
                        EGL10.EGL_NONE};

                // The first call passes a null array only to count configs; the second fills
                // allConfigs. The fallback asks only for ES2 renderability, whatever version was
                // requested.
                if (egl.eglChooseConfig(display, attrib_list, null, 0, numConfigs) && numConfigs[0] > 0) {

                    int totalConfigs = numConfigs[0];
                    MTEGLConfigChooser.ConfigValue[] allConfigValues = new MTEGLConfigChooser.ConfigValue[totalConfigs];
                    EGLConfig[] allConfigs = new EGLConfig[totalConfigs];
                    egl.eglChooseConfig(display, attrib_list, allConfigs, totalConfigs, numConfigs);

                    for (int iCount = 0; iCount < totalConfigs; ++iCount) {
                        allConfigValues[iCount] = new MTEGLConfigChooser.ConfigValue(egl, display, allConfigs[iCount]);
                    }

                    MTEGLConfigChooser.ConfigValue target = null;
                    target = new MTEGLConfigChooser.ConfigValue(this.configAttribs);

                    // Sorts in ascending score order, which the search below depends on.
                    Arrays.sort(allConfigValues);

                    //二分法查找
                    int low = 0;
                    int high = totalConfigs;
                    int middle;
                    // Ends with low at the last index whose score is at most the target's. For
                    // example, with scores [10, 20, 30] and target 25: middle 1 gives low 1,
                    // middle 2 gives high 2, and the loop stops at low 1.
                    while (low < high - 1) {
                        middle = (low + high) / 2;

                        if (target.compareTo(allConfigValues[middle]) >= 0) {
                            low = middle;
                            continue;
                        }
                        high = middle;
                    }


                    //这里选择符合条件的配置中最接近target的
                    if (low != totalConfigs - 1) {
                        low += 1;
                    }

                    MTLog.w("cocos2d", "Can't find EGLConfig match: " + target + ", instead of closest one:" + allConfigValues[low]);
                    eglConfig = allConfigValues[low].config;
                } else {
                    MTLog.e("device_policy", "Can not select an EGLConfig for rendering.");
                    // No ES2 config exists at all, so the caller gets null.
                    return null;
                }

            } else {
                eglConfig = configs[0];
            }

            return eglConfig;
        }


        // *
        // * chooses an EGLConfig with the give attributes which suppots PBUFFERS
        // *
        // * @return EGLConfig if a matching config is found, or null if no configs match
        // *
        public EGLConfig choosePBConfig(EGL10 egl, EGLDisplay display)
        {
            // Requests the colour sizes plus pbuffer support only, without depth, stencil or
            // renderable type.
            int[] attribs = new int[] {
                EGL10.EGL_RED_SIZE, configAttribs[0],
                EGL10.EGL_GREEN_SIZE, configAttribs[1],
                EGL10.EGL_BLUE_SIZE, configAttribs[2],
                EGL10.EGL_ALPHA_SIZE, configAttribs[3],
                EGL10.EGL_SURFACE_TYPE, EGL10.EGL_PBUFFER_BIT,
                EGL10.EGL_NONE};


            EGLConfig eglConfig = null;
            EGLConfig[] configs = new EGLConfig[1];
            int[] num_config = new int[1];
            // Takes the first match, or returns null when the call fails or nothing matches.
            if (egl.eglChooseConfig(display, attribs, configs, 1, num_config) && num_config[0] > 0)
            {
                eglConfig = configs[0];
            }

            return eglConfig;
        }


    }
}
