/*
 * Error callback with the same default, GL and background codes as RenderErrCb, but without its
 * shader and byted groups.
 */
package com.alberen.utils;

public interface RenderManagerCb {

    int  ERR_DEFAULT = -1;
    int  ERR_DEFAULT_INIT = -2;
    int  ERR_DEFAULT_PARAM = -3;

    int  ERR_GL = -100;
    int  ERR_GL_INIT   = -101;
    int  ERR_GL_MAKECURRENT = -102;
    int  ERR_GL_SWAP = -103;
    int  ERR_GL_DRAW = -104;

    int  ERR_BACKGROUND = -900;
    int  ERR_BACKGROUND_PLAYER = -901;
    int  ERR_BACKGROUND_IMG = -902;

    void onErr(int errParentType, int errType);
}
