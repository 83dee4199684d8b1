package com.alberen.utils;

public interface ShaderCb {
    //return shader string
    String getVertexShader();
    /**
     * iTex selects the texture variant; init_additional_parame takes the same value.
     */
    String getFragmentShader(int iTex);

    int init_additional_parame(int iTex);
    int set_additional_parame();

    int draw_end();
}
