package com.dallevex.hyencoder;

/**
 * A video encoder: configured, fed pictures, giving frames. Methods return 0 on success or a
 * negative error code.
 */
public interface IEncoder {

    int configure(HYCConfiguration configuration, HYCDefine.OnInputSurfaceListener inputSurfaceListener);

    int encode(HYCPicture picture, long dts, HYCDefine.OnFrameListener listener);

    HYCAttributes getOpt();

    int setOpt(HYCAttributes attributes);

    int setOnErrorListener(HYCDefine.OnErrorListener listener);

    int reset();

    int destroy();

    String id();

    String version();
}
