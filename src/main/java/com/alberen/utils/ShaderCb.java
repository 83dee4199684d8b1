package com.alberen.utils;

public interface ShaderCb {
    //return shader string
    String getVertexShader();
    /**
     * iTex selects the texture variant; init_additional_parame gets the linked program id.
     */
    String getFragmentShader(int iTex);

    int init_additional_parame(int program);
    int set_additional_parame();

    int draw_end();
}
