/*
 * Holds a set of GLSL effect shaders and a render that draws one 2D-texture source through a
 * fragment shader chosen by a ToffeeFilterInfo. onConfigGLResource validates the info and the
 * source and fills the filter group. onInitGLResource looks up the iResolution and iGlobalTime
 * uniforms and seeds iResolution, and setCurrentTime then drives the animation. Every fragment
 * shader here samples inputImageTexture at textureCoordinate, and all except the overlap shader
 * declare the iGlobalTime uniform that setCurrentTime writes. One name, checked by exact string
 * match in three methods, takes a separate path that draws through an opacity filter instead of
 * the custom shader.
 */
package com.bribenor;

import com.ralrito.utils.LogDebug;
import com.bribenor.BaseFilter.BaseFilter;
import com.bribenor.BaseFilter.GPUImageOpacityFilter;

public class ToffeeFilterBaseRender extends SquareTexturesBaseRender {

    private static final String TAG = "BaseRender.ToffeeEffectBaseRender";

    /**
     * Passes the position straight through and forwards only the xy of aTextureCoord, with no
     * matrix, unlike the inline vertex shader built in onConfigGLResource.
     */
    public final static String vertex_shader_base =
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 textureCoordinate;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    textureCoordinate = aTextureCoord.xy;\n" +
            "}";

    /**
     * Blends two textures at a fixed 0.75 weight toward inputImageTexture2, e.g. pixel values 0.2
     * and 0.6 give 0.2*0.25 + 0.6*0.75 = 0.5.
     */
    public final static String fragment_shader_overlap =
            "precision mediump float; //指定默认精度\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform sampler2D inputImageTexture2;\n" +
            "void main() {\n" +
            "    gl_FragColor = mix(texture2D(inputImageTexture, textureCoordinate),\n" +
            "                       texture2D(inputImageTexture2, textureCoordinate), 0.75);\n" +
            "}";

    /**
     * Pulses a hue-cycling screen blend over the image in time with a ten-step beat table. time =
     * iGlobalTime*40, so each beat step spans 2π of time, about 0.157 units of iGlobalTime.
     * progress rises from 0 to that step's beat weight and back within the step, so steps weighted
     * 0 show no flash. colorIndex advances through seven values 0/6..6/6, switching mid-step, and
     * 6/6 gives the same hue as 0 in hsb2rgb. The added color fades to black toward y = 1 before
     * the screen blend white-(white-a)(white-b), so at y = 1 the original is kept.
     */
    public final static String fragment_shader_color_flash =
            "precision mediump float; //指定默认精度\n" +
            "varying vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "float psAdd(float a, float b) {\n" +
            "    if(a<=.5){\n" +
            "        return a * b * 2.;\n" +
            "    } else {\n" +
            "        return 1. - 2. *(1. -a)*(1.-b);\n" +
            "    }\n" +
            "}\n" +
            "vec3 hsb2rgb( in vec3 c ) {\n" +
            "    vec3 rgb = clamp(abs(mod(c.x*6.0+vec3(0.0,4.0,2.0), 6.0)-3.0)-1.0, 0.0, 1.0 );\n" +
            "    rgb = rgb*rgb*(3.0-2.0*rgb);\n" +
            "    return c.z * mix(vec3(1.0), rgb, c.y);\n" +
            "}\n" +
            "void main() {\n" +
            "    float time = iGlobalTime * 40.;\n" +
            "    //float beats[10] = float[10](1., 0., 1., 0., .5, .5, .5, 0., 1., 1.);\n" +
            "    float beats[10];\n" +
            "    beats[0] = 1.;\n" +
            "    beats[1] = 0.;\n" +
            "    beats[2] = 1.;\n" +
            "    beats[3] = 0.;\n" +
            "    beats[4] = .5;\n" +
            "    beats[5] = .5;\n" +
            "    beats[6] = .5;\n" +
            "    beats[7] = 0.;\n" +
            "    beats[8] = 1.;\n" +
            "    beats[9] = 1.;\n" +
            "    float progress =( cos(time + 3.14159) / 2. + .5 ) * beats[int(floor(mod(time /2./ 3.14159, 10.)))];\n" +
            "    float timesPi = time / 2. / 3.14159 + .5;\n" +
            "    float colorIndex = floor(mod(timesPi, 7.)) / 6.;\n" +
            "    vec4 colorOri = texture2D(inputImageTexture, textureCoordinate);\n" +
            "    vec3 color = hsb2rgb(vec3(colorIndex,1.0,1.0));\n" +
            "    vec4 colorAdd = vec4(mix(color, vec3(0.,0.,0.), textureCoordinate.y), 1.);\n" +
            "    vec4 white = vec4(1.);\n" +
            "    vec4 colorRet = white - (white - colorOri) * (white - colorAdd);\n" +
            "    gl_FragColor = mix(colorOri, colorRet, progress);\n" +
            "}\n";

    /**
     * Mirrors the left half onto the right: any x above 0.5 is reflected, so x = 0.8 samples x =
     * 0.2.
     */
    public final static String visualeffect1_frag =
            "precision highp float;\n" +
            "uniform float  iGlobalTime;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    if(uv.x > 0.5){\n" +
            "        uv.x = 1.0 - uv.x;\n" +
            "    }\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}";

    /**
     * Zooms in and back out once per time unit. f = fract(iGlobalTime) is kept only while f ≤ 0.75
     * and is scaled by 2.677*3.14 ≈ 8.41, so it runs from 0 to about 6.3. The sample factor 1 -
     * 0.6*sin(f/2) then goes 1 → 0.4 at f ≈ 3.14 → about 1, a peak enlargement of 2.5x about the
     * center. For the last quarter of each unit f is 0, so the image is unscaled. The 16/9 y
     * adjustment is applied and undone around a uniform scale, so it does not change the result.
     */
    public final static String visualeffect_rotzoom_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "void main() {\n" +
            "    vec2 p = textureCoordinate * 2. - vec2(1.);\n" +
            "    p.y = p.y * 16./9.;\n" +
            "    float f = fract(iGlobalTime);\n" +
            "    f = f * step(f, 0.75) * 2.677 * 3.14;\n" +
            "    //vec2 cst = vec2( cos(f), sin(f) );\n" +
            "    //mat2 rot = (1.0 - 0.5 * sin(f / 2.))*mat2(cst.x,-cst.y,cst.y,cst.x);\n" +
            "    vec2 rp = (1.0 - 0.6 * sin(f / 2.)) * p;\n" +
            "    rp.y = rp.y * 9./16.;\n" +
            "    gl_FragColor = texture2D(inputImageTexture, (rp + vec2(1.))*0.5);\n" +
            "}";

    /**
     * Adds a faint zoomed copy on a 2/3 time-unit cycle. f = fract(iGlobalTime*1.5) is used up to
     * 0.5 and is 0 after that, so scale falls from 1 to 0.6 at f = 0.5 and then snaps back. A
     * scale below 1 samples a smaller area around the center, enlarging it. The output keeps 80%
     * of the plain sample and 20% of the enlarged one.
     */
    public final static String visualeffect_scale_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "vec2 scaleuv(vec2 uv, float s){\n" +
            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float f = fract(iGlobalTime * 1.5);\n" +
            "    f = f * step(f, 0.5);\n" +
            "    float scale = 1.0 - 0.8 * f;\n" +
            "    vec4 color1 = texture2D(inputImageTexture, uv);\n" +
            "    vec4 color2 = texture2D(inputImageTexture, scaleuv(uv, scale));\n" +
            "    gl_FragColor = color1 * 0.8  + color2 * 0.2;\n" +
            "}";

    /**
     * Splits the red and blue channels on the same cycle as the scale shader. At the peak f = 0.5,
     * red is sampled 0.02 and blue 0.01 along (-1, +1), before a scale of 0.85 is applied. Red
     * takes 80% and blue 40% from the shifted samples, green is unshifted and alpha is forced to
     * 1.
     */
    public final static String visualeffect_shift_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "vec2 scaleuv(vec2 uv, float s) {\n" +
            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float f = fract(iGlobalTime * 1.5);\n" +
            "    f = f * step(f, 0.5);\n" +
            "    float offsetr = 0.04 * f;\n" +
            "    float offsetb = 0.02 * f;\n" +
            "    float scale = 1.0 - 0.3 * f;\n" +
            "    float r = texture2D(inputImageTexture, scaleuv(uv + vec2(-offsetr, offsetr), scale)).r;\n" +
            "    float b = texture2D(inputImageTexture, scaleuv(uv + vec2(-offsetb, offsetb), scale)).b;\n" +
            "    vec4 color1 = texture2D(inputImageTexture, scaleuv(uv , scale));\n" +
            "    gl_FragColor = vec4(color1.r * 0.2 + r * 0.8, color1.g, color1.b * 0.6 + b * 0.4, 1.);\n" +
            "}";

    /**
     * Applies a radial zoom blur and a tinted overlay that peak together. progress =
     * sin(2*iGlobalTime)*0.5 + 0.5 stays in [0, 1], and with change 0 Linear_ease always returns
     * 0.5, so the center is fixed at (0.5, 0.5). strength = -0.3*(cos(2π*progress) - 1) is 0 at
     * progress 0 or 1 and 0.6 at 0.5. Twenty-one samples toward the center are weighted by p - p²
     * and normalized by their total. random reads only iGlobalTime, so the 0 to 0.5 jitter is the
     * same for every pixel in a frame. The psAdd overlay, e.g. psAdd(0.25, 0.8) = 0.4, is mixed in
     * at up to 0.45.
     */
    public final static String visualeffect_zoom_blur_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "const float STRENGTH = 0.6;\n" +
            "const float PI = 3.141592653589793;\n" +
            "float Linear_ease(in float begin, in float change, in float duration, in float time) {\n" +
            "    return change * time / duration + begin;\n" +
            "}\n" +
            "float Exponential_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
            "    if (time == 0.0)\n" +
            "        return begin;\n" +
            "    else if (time == duration)\n" +
            "        return begin + change;\n" +
            "    time = time / (duration / 2.0);\n" +
            "    if (time < 1.0)\n" +
            "        return change / 2.0 * pow(2.0, 10.0 * (time - 1.0)) + begin;\n" +
            "    return change / 2.0 * (-pow(2.0, -10.0 * (time - 1.0)) + 2.0) + begin;\n" +
            "}\n" +
            "float Sinusoidal_easeInOut(in float begin, in float change, in float duration, in float time) {\n" +
            "    return -change / 2.0 * (cos(PI * time / duration) - 1.0) + begin;\n" +
            "}\n" +
            "float random(in vec3 scale, in float seed) {\n" +
            "     return fract(sin(iGlobalTime) * 43758.5453);\n" +
            "}\n" +
            "vec3 crossFade(in vec2 uv) {\n" +
            "    return texture2D(inputImageTexture, uv).rgb;\n" +
            "}\n" +
            "vec4 getMask(vec2 uv) {\n" +
            "    vec4 color3 = vec4(1., 1., 1., 1.);\n" +
            "    vec4 color2 = vec4(.64, .9, 1., 1.);\n" +
            "    vec4 color1 = vec4(.76, .58, 1., 1.);\n" +
            "    vec4 retColor;\n" +
            "    if(uv.y<.5){\n" +
            "        retColor =  mix(color1, color2, uv.y * 2.);\n" +
            "    } else {\n" +
            "        retColor =  mix(color2, color3, (uv.y - .5)*2.);\n" +
            "    }\n" +
            "    return retColor;\n" +
            "}\n" +
            "float psAdd(float a, float b) {\n" +
            "    if(a<=.5){\n" +
            "        return a * b * 2.;\n" +
            "    } else {\n" +
            "        return 1. - 2. *(1. -a)*(1.-b);\n" +
            "    }\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 texCoord = textureCoordinate;\n" +
            "    float progress = sin(iGlobalTime * 2.) * 0.5 + 0.5;\n" +
            "    // Linear interpolate center across center half of the image\n" +
            "    vec2 center = vec2(Linear_ease(0.5, 0.0, 1.0, progress),0.5);\n" +
            "    // Mirrored sinusoidal loop. 0->strength then strength->0\n" +
            "    float strength = Sinusoidal_easeInOut(0.0, STRENGTH, 0.5, progress);\n" +
            "    vec3 color = vec3(0.0);\n" +
            "    float total = 0.0;\n" +
            "    vec2 toCenter = center - texCoord;\n" +
            "    // randomize the lookup values to hide the fixed number of samples\n" +
            "    float offset = random(vec3(12.9898, 78.233, 151.7182), 0.0)*0.5;\n" +
            "    for (float t = 0.0; t <= 20.0; t++) {\n" +
            "        float percent = (t + offset) / 20.0;\n" +
            "        float weight = 1.0 * (percent - percent * percent);\n" +
            "        color += crossFade(texCoord + toCenter * percent * strength) * weight;\n" +
            "        total += weight;\n" +
            "    }\n" +
            "    vec4 oriColor = vec4(color / total, 1.);\n" +
            "    vec4 maskColor = getMask(texCoord);\n" +
            "    float ratio = strength * .75;\n" +
            "    vec4 colorRet = vec4(psAdd(oriColor.r, maskColor.r),\n" +
            "                         psAdd(oriColor.g, maskColor.g),\n" +
            "                         psAdd(oriColor.b, maskColor.b),\n" +
            "                         1.);\n" +
            "    gl_FragColor = mix(oriColor, colorRet, ratio);\n" +
            "}";

    /**
     * Tiles the image c×c with c = ceil(mod(2*iGlobalTime, 3)), cycling 1, 2, 3 every half unit.
     * For example, at iGlobalTime = 0.6, mod(1.2, 3) = 1.2 gives c = 2 and a 2×2 grid. At the
     * exact instants where the mod is 0, c is 0 and every pixel samples uv (0, 0).
     */
    public final static String visualeffect_patten =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "void main() {\n" +
            "    float c = ceil(mod(iGlobalTime * 2., 3.));\n" +
            "    vec2 uv = fract(textureCoordinate * c);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}";

    /**
     * Shows a 2×2 tiling whose halves slide. speedTime = 1.5*iGlobalTime, and s =
     * mod(ceil(speedTime), 2) flips between 1 and 0 each unit of speedTime. With s = 1, the sample
     * x is increased by the shift where y ≤ 0.5 and decreased elsewhere. With s = 0, the sample y
     * is decreased where x ≤ 0.5 and increased elsewhere. The shift is fract(speedTime)*0.5 before
     * tiling, e.g. speedTime = 2.4 gives s = 1 and a shift of 0.2.
     */
    public final static String visualeffect_move_patten =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "void main() {\n" +
            "    float c = 2.;\n" +
            "    float speedTime = 1.5 * iGlobalTime;\n" +
            "    float s = mod(ceil(speedTime), 2.);\n" +
            "    float mx = textureCoordinate.x + s*(step(textureCoordinate.y, .5) * 2. - 1.) * fract(speedTime) * .5 + 1.;\n" +
            "    float my = textureCoordinate.y - (1.-s) *(step(textureCoordinate.x, .5) * 2. - 1.) * fract(speedTime) * .5 + 1.;\n" +
            "    vec2 uv = fract(vec2(mx, my) * c);\n" +
            "    gl_FragColor = texture2D(inputImageTexture, uv);\n" +
            "}";

    /**
     * Adds a rippling glow along edges. lookup samples at offsets of d = 2 pixels, converted to
     * texture units through iResolution, so that uniform must hold the source size in pixels. It
     * returns Rec. 709 luma, and the two 3×3 Sobel sums give g = gx² + gy², which is 0 on flat
     * areas. bg scales the color (0, 0.5, 0.5) by 1 + 0.8*sin((r + 0.4*iGlobalTime)/0.06), from
     * 0.2 to 1.8. Here r is minus the distance from the center with y stretched by 16/9, so the
     * rings move outward over time. The output is the original pixel plus bg*g.
     */
    public final static String visualeffect_edge_glow_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "uniform vec2 iResolution;\n" +
            "float d;\n" +
            "vec2 center = vec2(0.5,0.5);\n" +
            "float speed = 0.4;\n" +
            "vec3 bg(vec2 uv) {\n" +
            "    float invAr = 16. / 9.;\n" +
            "    vec3 col = vec4(.0, .5 ,0.5,1.0).xyz;\n" +
            "    vec3 texcol;\n" +
            "    float x = (center.x-uv.x);\n" +
            "    float y = (center.y-uv.y) *invAr;\n" +
            "    float r = -sqrt(x*x + y*y); //uncoment this line to symmetric ripples\n" +
            "    float z = 1.0 + 0.8*sin((r+iGlobalTime*speed)/0.06);\n" +
            "    texcol.x = z;\n" +
            "    texcol.y = z;\n" +
            "    texcol.z = z;\n" +
            "    return col*texcol;\n" +
            "}\n" +
            "float lookup(vec2 p, float dx, float dy) {\n" +
            "    vec2 uv = p + vec2(dx * d, dy * d) / iResolution.xy;\n" +
            "    vec4 c = texture2D(inputImageTexture, uv.xy);\n" +
            "    // return as luma\n" +
            "    return 0.2126*c.r + 0.7152*c.g + 0.0722*c.b;\n" +
            "}\n" +
            "void main() {\n" +
            "    d = 2.; // kernel offset\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    // simple sobel edge detection\n" +
            "    float gx = 0.0;\n" +
            "    gx += -1.0 * lookup(uv, -1.0, -1.0);\n" +
            "    gx += -2.0 * lookup(uv, -1.0,  0.0);\n" +
            "    gx += -1.0 * lookup(uv, -1.0,  1.0);\n" +
            "    gx +=  1.0 * lookup(uv,  1.0, -1.0);\n" +
            "    gx +=  2.0 * lookup(uv,  1.0,  0.0);\n" +
            "    gx +=  1.0 * lookup(uv,  1.0,  1.0);\n" +
            "    float gy = 0.0;\n" +
            "    gy += -1.0 * lookup(uv, -1.0, -1.0);\n" +
            "    gy += -2.0 * lookup(uv,  0.0, -1.0);\n" +
            "    gy += -1.0 * lookup(uv,  1.0, -1.0);\n" +
            "    gy +=  1.0 * lookup(uv, -1.0,  1.0);\n" +
            "    gy +=  2.0 * lookup(uv,  0.0,  1.0);\n" +
            "    gy +=  1.0 * lookup(uv,  1.0,  1.0);\n" +
            "    float g = gx*gx + gy*gy;\n" +
            "    vec4 col = texture2D(inputImageTexture, uv);\n" +
            "    vec4 bgColor = vec4(bg(uv), 1.);\n" +
            "    gl_FragColor = col + bgColor * g;\n" +
            "}\n";

    /**
     * Zooms in and out smoothly on a 2/3 time-unit cycle. With s = step(0.5, f), f becomes s + (1
     * - 2s)*f, a triangle wave: f = 0.3 stays 0.3, and f = 0.75 becomes 0.25. scale = 1 - 0.8*f
     * then runs 1 → 0.6 → 1, enlarging the center by up to about 1.67x.
     */
    public final static String fast_scale_frag =
            "precision highp float;\n" +
            "varying highp vec2 textureCoordinate;\n" +
            "uniform sampler2D inputImageTexture;\n" +
            "uniform float iGlobalTime;\n" +
            "vec2 scaleuv(vec2 uv, float s){\n" +
            "    return (uv - vec2(0.5, 0.5)) * s + vec2(0.5, 0.5);\n" +
            "}\n" +
            "void main() {\n" +
            "    vec2 uv = textureCoordinate;\n" +
            "    float f = fract(iGlobalTime * 1.5);\n" +
            "    float step = step(0.5, f);\n" +
            "    f = step + (1.0 - step / 0.5) * f;\n" +
            "    float scale = 1.0 - 0.8 * f;\n" +
            "    gl_FragColor = texture2D(inputImageTexture, scaleuv(uv, scale));\n" +
            "}";

    /**
     * Shader choice for this render, set once in the constructor; it may be null, which
     * onConfigGLResource rejects.
     */
    private final ToffeeFilterInfo mFilterInfo;

    /**
     * Uniform locations in the main filter's program stay -1 until onInitGLResource looks them up;
     * setCurrentTime and sourceSurfaceSizeChanged write through them.
     */
    private int mResolutionLocation = -1;
    private int mGlobalTimeLocation = -1;

    /**
     * True from onInitGLResource until the first preDrawTargetSurface finishes; only the
     * special-name path reads it.
     */
    private boolean mFirst;

    /**
     * Plain holder of a name and shader sources; the name selects the drawing path, and only
     * mFragmentShader is handed to a filter in this render.
     */
    public static class ToffeeFilterInfo {
        public String mName;
        public String mVertexShader;
        public String mFragmentShader;

        public ToffeeFilterInfo() {

        }

        public ToffeeFilterInfo(String name, String vertexShader, String fragmentShader) {
            mName = name;
            mVertexShader = vertexShader;
            mFragmentShader = fragmentShader;
        }
    }

    public ToffeeFilterBaseRender(ToffeeFilterInfo info) {
        mFilterInfo = info;
    }

    @Override
    public int onConfigGLResource(SourceBaseSurface[] sources, BaseSurface surface) {
        // Fails with -1 before any filter is added if the info or any of its three strings is
        // null.
        if (mFilterInfo == null || mFilterInfo.mName == null || mFilterInfo.mVertexShader == null || mFilterInfo.mFragmentShader == null) {
            LogDebug.e(TAG, "onConfigGLResource() error! (mFilterInfo == null || mFilterInfo.mName == null || mFilterInfo.mVertexShader == null || mFilterInfo.mFragmentShader == null)");
            return -1;
        }

        // Accepts exactly one non-null source with a 2D texture, matching the TEXTURE_2D filters
        // created below; any other count or texture type fails here.
        if (sources == null || sources.length != 1 || sources[0] == null || sources[0].getTextureType() != BaseGLUtils.TextureType.TEXTURE_2D) {
            LogDebug.e(TAG, "onConfigGLResource() error! (sources == null || sources.length != 1 || sources[0] == null || sources[0].getTextureType() != BaseGLUtils.TextureType.TEXTURE_2D)");
            return -1;
        }

        // An exact match on this name builds a GPUImageOpacityFilter followed by a plain
        // BaseFilter, both for 2D textures, and the info's shaders go to neither of them.
        if (mFilterInfo.mName.equals("凌波微步")) {
            mBaseFilterGroup.addBaseFilter(new GPUImageOpacityFilter(BaseGLUtils.TextureType.TEXTURE_2D));
            mBaseFilterGroup.addBaseFilter(new BaseFilter(BaseGLUtils.TextureType.TEXTURE_2D));
        } else {
            // Every other name gets one filter that pairs this vertex shader, which applies
            // vertexMatrix and textureMatrix, with the info's fragment shader. The vertex shader
            // supplies the textureCoordinate varying that each shader above reads.
            mBaseFilterGroup.addBaseFilter(new BaseFilter(
                    "uniform mat4 vertexMatrix;\n" +
                    "uniform mat4 textureMatrix;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec4 inputTextureCoordinate;\n" +
                    "varying vec2 textureCoordinate;\n" +
                    "void main() {\n" +
                    "    gl_Position = vertexMatrix * position;\n" +
                    "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                    "}",
                    mFilterInfo.mFragmentShader));
        }

        // Filters are added before delegating, so the base class receives an already populated
        // group; its return value is passed back unchanged.
        return super.onConfigGLResource(sources, surface);
    }

    @Override
    public void onInitGLResource() {
        // Base setup runs first, and the uniform lookups below query the main filter only after
        // it.
        super.onInitGLResource();

        // Re-armed on every init, so each init repeats the first-frame steps in
        // preDrawTargetSurface.
        mFirst = true;

        // Of the shaders above, only visualeffect_edge_glow_frag declares iResolution.
        mResolutionLocation = mBaseFilterGroup.getMainBaseFilter().getLocationOfUniform("iResolution");
        mGlobalTimeLocation = mBaseFilterGroup.getMainBaseFilter().getLocationOfUniform("iGlobalTime");

        // On the opacity path, the first pre-filter's output is blended by source alpha instead of
        // replacing the target.
        if (mFilterInfo.mName.equals("凌波微步")) {
            mBaseFilterGroup.getPreBaseFilter(0).setTransparent(true, BaseGLUtils.BlendSrcType.BLEND_SRC_ALPHA);
        }
        // iResolution starts as the first source's width and height in pixels, and
        // sourceSurfaceSizeChanged keeps it current.
        mBaseFilterGroup.getMainBaseFilter().setFloatVec2(mResolutionLocation, new float[] {mSourceBaseSurfaces[0].getSurfaceWidth(), mSourceBaseSurfaces[0].getSurfaceHeight()});
    }

    @Override
    public void preDrawTargetSurface(long timeMills) {
        // Only the opacity path adds work here, and only on the first frame after init.
        if (mFilterInfo.mName.equals("凌波微步")) {
            if (mFirst) {
                GPUImageOpacityFilter opacityFilter = (GPUImageOpacityFilter)mBaseFilterGroup.getPreBaseFilter(0);
                // The clear to opaque black is handed to runOnDraw, and opacity 1 draws this first
                // frame at full opacity.
                opacityFilter.runOnDraw(() -> BaseGLUtils.clear(0.0f, 0.0f, 0.0f, 1.0f));
                opacityFilter.setOpacity(1.0f);
            }
        }

        // The base draw sits between the two first-frame blocks, so the clear and full opacity
        // apply to exactly one frame.
        super.preDrawTargetSurface(timeMills);

        if (mFilterInfo.mName.equals("凌波微步")) {
            if (mFirst) {
                GPUImageOpacityFilter opacityFilter = (GPUImageOpacityFilter)mBaseFilterGroup.getPreBaseFilter(0);
                // Later frames draw at opacity 0.25 with the source-alpha blending set in
                // onInitGLResource. Clearing mFirst stops both first-frame blocks until the next
                // init.
                opacityFilter.setOpacity(0.25f);
                mFirst = false;
            }
        }
    }

    /**
     * Writes iGlobalTime, which each shader scales by its own rate, e.g. fract(iGlobalTime*1.5)
     * repeats every 2/3 unit. The location is -1 until onInitGLResource runs.
     */
    public void setCurrentTime(float timeS) {
        mBaseFilterGroup.getMainBaseFilter().setFloat(mGlobalTimeLocation, timeS);
    }

    @Override
    public void sourceSurfaceSizeChanged(SourceBaseSurface sourceBaseSurface) {
        super.sourceSurfaceSizeChanged(sourceBaseSurface);

        // An identity comparison means only a size change of the first source updates iResolution,
        // using that source's new width and height.
        if (sourceBaseSurface == mSourceBaseSurfaces[0]) {
            mBaseFilterGroup.getMainBaseFilter().setFloatVec2(mResolutionLocation, new float[] {sourceBaseSurface.getSurfaceWidth(), sourceBaseSurface.getSurfaceHeight()});
        }
    }
}
