/*
 * Holds GLSL ES source strings and the attribute and uniform names used to bind them. One vertex
 * shader moves a quad through two matrices. Three fragment shaders turn either a colour texture in
 * tex_y or Y, U and V planes into RGB, chosen by the integer format uniform. FSH_CODE adds a
 * Gaussian blur path and per-area mosaic effects, FSH_CODE_SIMPLE keeps only the mosaic effects,
 * and FSH_CODE_DEFAULT has neither. The name constants at the end spell the identifiers used in
 * these sources, so renaming one side alone leaves them out of step.
 */
package com.dallevex.sdk.live.video.deprecate.media.videoView.HYVideo.shader.soft;

/**
 * Carries no state: every member is a static final String, fixed when the class loads.
 */
public final class ShaderCode {

    /**
     * The product current_matrix * model_matrix * position_vertex applies model_matrix to the
     * vertex first and current_matrix second, so swapping the two uniforms changes the result
     * whenever both are non-identity. texture_vertex passes through unchanged as texture_coord,
     * the sampling coordinate every fragment shader here reads.
     */
    public static final String VSH_CODE =
            "precision highp float;" +
                    "attribute vec4 position_vertex;" +
                    "attribute vec2 texture_vertex;" +
                    "varying vec2 texture_coord;" +
                    "uniform mat4 current_matrix;" +
                    "uniform mat4 model_matrix;" +
                    "void main() {" +
                    "    gl_Position = current_matrix * model_matrix * position_vertex;" +
                    "    texture_coord = texture_vertex;" +
                    "}";

    /**
     * Picks its path by format: 0 or 3 sample tex_y as a finished colour, 4 paints every fragment
     * opaque red, and any other value converts YUV. The chroma samples are centred by subtracting
     * 0.5. With format 1 both chroma values come from tex_u, with V taken from its alpha channel;
     * otherwise V comes from tex_v. Luma is rescaled as 1.1643*Y - 0.0728 before the matrix, so Y
     * = 0.0625 gives about 0.0 and Y = 0.92 gives about 1.0.
     */
    public static final String FSH_CODE_DEFAULT = "precision highp float;" +
            "varying vec2 texture_coord;" +
            "uniform int format;" +
            "uniform sampler2D tex_y;" +
            "uniform sampler2D tex_u;" +
            "uniform sampler2D tex_v;" +
            "void main() {" +
            "   if (0 == format || 3 == format) {" +
            "       gl_FragColor = texture2D(tex_y, texture_coord);" +
            "   }" +
            "   else if (4 == format) {" +
            "      gl_FragColor = vec4(1,0,0,1);" +
            "   }" +
            "   else {" +
            "      vec3 yuv;" +
            "      yuv.x = texture2D(tex_y, texture_coord).r;" +
            "      yuv.y = texture2D(tex_u, texture_coord).r - 0.5;" +
            "      if(1 == format) {" +
            "           yuv.z = texture2D(tex_u, texture_coord).a - 0.5;" +
            "      }" +
            "       else{" +
            "          yuv.z = texture2D(tex_v, texture_coord).r - 0.5;" +
            "       }" +
            "       yuv.x = 1.1643 * yuv.x - 0.0728;" +
            "       gl_FragColor = vec4(" +
            "                          yuv.x + 1.5958 * yuv.z," +
            "                          yuv.x - 0.39173 * yuv.y - 0.8129 * yuv.z," +
            "                          yuv.x + 2.017 * yuv.y," +
            "                          1);" +
            "   }" +
            "}";

    /**
     * getColor repeats the default conversion, but format 4 gives opaque black instead of red. It
     * takes the coordinate as a parameter so blur and pixelation can sample elsewhere. In main,
     * blur wins: with uBlurEnabled 1 the mosaic uniforms are ignored. gaussianBlur walks i, then
     * j, from -uBlurRadius to uBlurRadius and reads weights in that row-major order. It therefore
     * uses (2r+1)^2 weights, and 441 entries cap r at 10; r = 1 reads indices 0..8. Each tap steps
     * by vBlurOffset times (i, j). Only x is clamped, to uBoundaryX, and the weights are summed as
     * given.
     */
    public static final String FSH_CODE =
            "precision highp float;" +
                    "varying vec2 texture_coord;" +
                    "uniform int format;" +
                    "uniform sampler2D tex_y;" +
                    "uniform sampler2D tex_u;" +
                    "uniform sampler2D tex_v;" +
                    "uniform int uBlurEnabled;" +
                    "uniform int uBlurRadius;" +
                    "uniform float uBoundaryX;" +
                    "uniform float uGaussianWeights[441];" +
                    "uniform float vBlurOffset[2];" +
                    "const int maxVecSize=32;" +
                    "uniform int uMosaicEnabled;" +
                    "uniform int uMosaicNum;" +
                    "uniform int uMosaicType[maxVecSize];" +
                    "uniform vec4 vMosaicArea[maxVecSize];" +
                    "uniform vec3 vMosaicColor[maxVecSize];" +
                    "const vec2 TexSize = vec2(400.0, 400.0);" +
                    "const vec2 MosaicSize = vec2(16.0, 16.0);" +
                    "uniform sampler2D mosaicTexture;" +
                    "uniform sampler2D blurTexture;" +
                    "vec4 getColor(vec2 coord) {" +
                    "    vec4 color = vec4(0.0);" +
                    "    if (format == 0 || format == 3) {" +
                    "        color = texture2D(tex_y, coord);" +
                    "    } else if(format == 4) {" +
                    "        color = vec4(0, 0, 0, 1);" +
                    "    } else {" +
                    "       vec3 yuv;" +
                    "       yuv.x = texture2D(tex_y, coord).r;" +
                    "       yuv.y = texture2D(tex_u, coord).r - 0.5;" +
                    "       if(format == 1) {" +
                    "           yuv.z = texture2D(tex_u, coord).a - 0.5;" +
                    "       } else {" +
                    "           yuv.z = texture2D(tex_v, coord).r - 0.5;" +
                    "       }" +
                    "       yuv.x = 1.1643 * yuv.x - 0.0728;" +
                    "       color = vec4(" +
                    "           yuv.x + 1.5958 * yuv.z," +
                    "           yuv.x - 0.39173 * yuv.y - 0.8129 * yuv.z," +
                    "           yuv.x + 2.017 * yuv.y," +
                    "           1.0);" +
                    "    }" +
                    "    return color;" +
                    "}" +
                    "vec4 gaussianBlur() {" +
                    "    vec4 color = vec4(0.0);" +
                    "    int index = 0;" +
                    "    for (int i = -uBlurRadius; i <= uBlurRadius; ++i) {" +
                    "        for (int j = -uBlurRadius; j <= uBlurRadius; ++j) {" +
                    "            float w = uGaussianWeights[index];" +
                    "            vec2 coord = texture_coord + vec2(vBlurOffset[0], vBlurOffset[1]) * vec2(i, j);" +
                    "            coord.x = min(coord.x, uBoundaryX);" +
                    "            color += getColor(coord) * w;" +
                    "            ++index;" +
                    "        }" +
                    "    }" +
                    "    return color;" +
                    "}" +
                    "void main() {" +
                    "    if (uBlurEnabled == 1) {" +
                    "        gl_FragColor = gaussianBlur();" +
                    "    } else if (uMosaicEnabled == 0) {" +
                    "        gl_FragColor = getColor(texture_coord);" +
                    "    } else {" +
                    "        gl_FragColor = getColor(texture_coord);" +
                    "        for (int i = 0; i < uMosaicNum; i++)" +
                    "        {" +
                    "            if (texture_coord.x <= vMosaicArea[i].z && texture_coord.x >= vMosaicArea[i].x && texture_coord.y <= vMosaicArea[i].w && texture_coord.y >= vMosaicArea[i].y)" +
                    "            {" +
                    "                if (uMosaicType[i] == 1) {" +
                    "                    gl_FragColor = vec4(vMosaicColor[i].rgb, gl_FragColor.a);" +
                    "                } else if (uMosaicType[i] == 2) {" +
                    "                    vec2 vMosaicCoord = vec2((texture_coord.x - vMosaicArea[i].x) / (vMosaicArea[i].z - vMosaicArea[i].x), (texture_coord.y - vMosaicArea[i].y) / (vMosaicArea[i].w - vMosaicArea[i].y));" +
                    "                    vec4 texTop = texture2D(mosaicTexture, vMosaicCoord);" +
                    "                    vec4 texBottom = getColor(texture_coord);" +
                    "                    gl_FragColor = mix(texBottom, texTop, texTop.a);" +
                    "                } else if (uMosaicType[i] == 100) {" +
                    "                    vec2 coord = vec2(min(texture_coord.x, uBoundaryX), texture_coord.y);" +
                    "                    gl_FragColor = texture2D(blurTexture, coord);" +
                    "                } else {" +
                    "                    vec2 intXY = vec2(texture_coord.x * TexSize.x, texture_coord.y * TexSize.y);" +
                    "                    vec2 XYMosaic = vec2(floor(intXY.x/MosaicSize.x)*MosaicSize.x, floor(intXY.y/MosaicSize.y)*MosaicSize.y);" +
                    "                    vec2 UVMosaic = vec2(XYMosaic.x/TexSize.x, XYMosaic.y/TexSize.y);" +
                    "                    gl_FragColor = getColor(UVMosaic);" +
                    "                }" +
                    "            }" +
                    "        }" +
                    "    }" +
                    "}";

    //极简版, 只保留YUV矩阵、马赛克
    public static final String FSH_CODE_SIMPLE =
            "precision highp float;" +
                    "varying vec2 texture_coord;" +
                    "uniform int format;" +
                    "uniform sampler2D tex_y;" +
                    "uniform sampler2D tex_u;" +
                    "uniform sampler2D tex_v;" +
                    "const int maxVecSize=32;" +
                    "uniform int uMosaicEnabled;" +
                    "uniform int uMosaicNum;" +
                    "uniform int uMosaicType[maxVecSize];" +
                    "uniform vec4 vMosaicArea[maxVecSize];" +
                    "uniform vec3 vMosaicColor[maxVecSize];" +
                    "const vec2 TexSize = vec2(400.0, 400.0);" +
                    "const vec2 MosaicSize = vec2(16.0, 16.0);" +
                    "uniform sampler2D mosaicTexture;" +
                    "vec4 getColor(vec2 coord) {" +
                    "    vec4 color = vec4(0.0);" +
                    "    if (format == 0 || format == 3) {" +
                    "        color = texture2D(tex_y, coord);" +
                    "    } else if(format == 4) {" +
                    "        color = vec4(0, 0, 0, 1);" +
                    "    } else {" +
                    "       vec3 yuv;" +
                    "       yuv.x = texture2D(tex_y, coord).r;" +
                    "       yuv.y = texture2D(tex_u, coord).r - 0.5;" +
                    "       if(format == 1) {" +
                    "           yuv.z = texture2D(tex_u, coord).a - 0.5;" +
                    "       } else {" +
                    "           yuv.z = texture2D(tex_v, coord).r - 0.5;" +
                    "       }" +
                    "       yuv.x = 1.1643 * yuv.x - 0.0728;" +
                    "       color = vec4(" +
                    "           yuv.x + 1.5958 * yuv.z," +
                    "           yuv.x - 0.39173 * yuv.y - 0.8129 * yuv.z," +
                    "           yuv.x + 2.017 * yuv.y," +
                    "           1.0);" +
                    "    }" +
                    "    return color;" +
                    "}" +
                    "void main() {" +
                    "    if (uMosaicEnabled == 0) {" +
                    "        gl_FragColor = getColor(texture_coord);" +
                    "    } else {" +
                    "        gl_FragColor = getColor(texture_coord);" +
                    "        for (int i = 0; i < uMosaicNum; i++)" +
                    "        {" +
                    "            if (texture_coord.x <= vMosaicArea[i].z && texture_coord.x >= vMosaicArea[i].x && texture_coord.y <= vMosaicArea[i].w && texture_coord.y >= vMosaicArea[i].y)" +
                    "            {" +
                    "                if (uMosaicType[i] == 1) {" +
                    "                    gl_FragColor = vec4(vMosaicColor[i].rgb, gl_FragColor.a);" +
                    "                } else if (uMosaicType[i] == 2) {" +
                    "                    vec2 vMosaicCoord = vec2((texture_coord.x - vMosaicArea[i].x) / (vMosaicArea[i].z - vMosaicArea[i].x), (texture_coord.y - vMosaicArea[i].y) / (vMosaicArea[i].w - vMosaicArea[i].y));" +
                    "                    vec4 texTop = texture2D(mosaicTexture, vMosaicCoord);" +
                    "                    vec4 texBottom = getColor(texture_coord);" +
                    "                    gl_FragColor = mix(texBottom, texTop, texTop.a);" +
                    "                } else {" +
                    "                    vec2 intXY = vec2(texture_coord.x * TexSize.x, texture_coord.y * TexSize.y);" +
                    "                    vec2 XYMosaic = vec2(floor(intXY.x/MosaicSize.x)*MosaicSize.x, floor(intXY.y/MosaicSize.y)*MosaicSize.y);" +
                    "                    vec2 UVMosaic = vec2(XYMosaic.x/TexSize.x, XYMosaic.y/TexSize.y);" +
                    "                    gl_FragColor = getColor(UVMosaic);" +
                    "                }" +
                    "            }" +
                    "        }" +
                    "    }" +
                    "}";

    /**
     * Each string equals its GLSL identifier above. POSITION and TEXTURE name vertex attributes,
     * and CURRENT_MATRIX and MODEL_MATRIX name the two mat4 uniforms of VSH_CODE.
     */
    public static final String POSITION = "position_vertex";
    public static final String TEXTURE = "texture_vertex";
    public static final String CURRENT_MATRIX = "current_matrix";
    public static final String MODEL_MATRIX = "model_matrix";
    /**
     * Integer selector read by every fragment shader: 0 or 3 means a colour texture in tex_y, 1
     * means chroma interleaved in tex_u, 4 means a flat fill, and any other value means three
     * separate planes.
     */
    public static final String FORMAT = "format";
    public static final String SAMPLER_Y = "tex_y";
    public static final String SAMPLER_U = "tex_u";
    public static final String SAMPLER_V = "tex_v";
    /**
     * Declared in FSH_CODE and FSH_CODE_SIMPLE. When enabled, each of the first uMosaicNum areas
     * is tested in turn, and a later matching area overwrites what an earlier one produced, so the
     * last match decides the pixel. The arrays hold maxVecSize (32) entries.
     */
    public static final String MOSAIC_ENABLE = "uMosaicEnabled";
    public static final String MOSAIC_NUM = "uMosaicNum";
    /**
     * Per-area effect code: 1 fills with vMosaicColor but keeps the current alpha, 2 overlays
     * mosaicTexture, and 100 samples blurTexture in FSH_CODE only. Any other value pixelates by
     * snapping to 16-unit cells over a fixed 400 by 400 space. For example, x = 0.13 becomes 52,
     * floors to cell 3, becomes 48, and samples at 0.12.
     */
    public static final String MOSAIC_TYPE = "uMosaicType";
    /**
     * Each vec4 is (minX, minY, maxX, maxY) in texture coordinates, with both bounds inclusive.
     * Type 2 stretches the overlay image across the area, so a pixel halfway across samples it at
     * 0.5. It blends the overlay over the untouched video colour by the image's alpha, which drops
     * earlier areas' effects at that pixel.
     */
    public static final String MOSAIC_AREA = "vMosaicArea";
    public static final String MOSAIC_COLOR = "vMosaicColor";
    public static final String MOSAIC_IMAGE_TEXTURE = "mosaicTexture";

    /**
     * These blur names are declared only in FSH_CODE; the other fragment sources have none of
     * them.
     */
    public static final String BLUR_ENABLE = "uBlurEnabled";
    public static final String BLUR_RADIUS = "uBlurRadius";
    /**
     * Upper limit on the x sampling coordinate, used both by blur taps and by mosaic type 100.
     */
    public static final String BLUR_BOUNDARY_X = "uBoundaryX";
    public static final String BLUR_OFFSET = "vBlurOffset";
    /**
     * Holds 441 floats, consumed in the row-major order gaussianBlur walks; radius r uses the
     * first (2r+1)^2 entries.
     */
    public static final String BLUR_GAUSSIAN_WEIGHTS = "uGaussianWeights";
    /**
     * Sampled directly, with x clamped to uBoundaryX, inside mosaic areas of type 100.
     */
    public static final String MOSAIC_BLUR_TEXTURE= "blurTexture";
}
