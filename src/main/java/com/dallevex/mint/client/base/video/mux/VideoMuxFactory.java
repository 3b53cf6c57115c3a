/*
 * Chooses a muxer implementation from a string name.
 */
package com.dallevex.mint.client.base.video.mux;

import android.text.TextUtils;

public class VideoMuxFactory {
    public static final String AVCC_MUX = "H264AvccMux";
    public static final String ANNEX_B_MUX = "H264AnnexBMux";
    public static final String CAST_SCREEN_MUX = "H264CastScreenMux";
    public static final String HUYA_MUX = "H264HuyaMux";
    public static final String H265_MUX = "H265Mux";

    public static IVideoMux create(String muxType) {
        // Null or empty names get the AVCC muxer; this check must come before the switch, because
        // switching on a null String throws.
        if (TextUtils.isEmpty(muxType)) return new H264AvccMux();
        switch (muxType) {
            case AVCC_MUX:
                return new H264AvccMux();
            case ANNEX_B_MUX:
                return new H264AnnexBMux();
            case CAST_SCREEN_MUX:
                return new H264CastScreenMux();
            case HUYA_MUX:
                return new H264HuyaMux();
            case H265_MUX:
                return new H265Mux();
            // Any unrecognised name falls back to the Annex B muxer.
            default:
                return new H264AnnexBMux();
        }


    }

}
