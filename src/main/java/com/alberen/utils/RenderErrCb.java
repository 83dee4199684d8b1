/*
 * Error callback whose codes are grouped by range: defaults from -1, GL from -100, liquify shader
 * -200, background from -900, byted from -1000.
 */
package com.alberen.utils;

public interface RenderErrCb {

    //错误定义
    int  ERR_DEFAULT = -1;
    int  ERR_DEFAULT_INIT = -2;
    int  ERR_DEFAULT_PARAM = -3;

    //gl default error
    int  ERR_GL = -100;
    int  ERR_GL_INIT   = -101;
    int  ERR_GL_MAKECURRENT = -102;
    int  ERR_GL_SWAP = -103;
    int  ERR_GL_DRAW = -104;

    //ERROR BACKGROUND
    int  ERR_BACKGROUND = -900;
    int  ERR_BACKGROUND_PLAYER = -901;
    int  ERR_BACKGROUND_IMG = -902;

    //ERROR LIQUIFY SHADER
    int  ERR_LIQUIFY_SHADER_ERR = -200;

    //BYTED ERR
    int  ERR_BYTED_BEAUTY = -1000;
    int  ERR_BYTED_INIT = -1001;
    int  ERR_BYTED_SETFILTER_PATH = -1002;
    int  ERR_BYTED_SETCOMPOSER    = -1003;
    int  ERR_BYTED_SETCOMPOSERNODES    = -1004;

    /**
     * The parent code is the group's base value.
     */
    void onErr(int errParentType, int errType);
}
