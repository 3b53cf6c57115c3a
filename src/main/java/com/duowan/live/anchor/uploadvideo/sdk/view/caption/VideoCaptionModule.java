/*
 * Holds one eagerly created instance, reached through getInstance, that hands out its list of
 * caption font beans; the private constructor stops other instances.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;

import java.util.List;

public class VideoCaptionModule {

    private List<CaptionFontBean> captions ;

    private static VideoCaptionModule instance = new VideoCaptionModule();

    public static VideoCaptionModule getInstance() {
        return VideoCaptionModule.instance;
    }


    private VideoCaptionModule() {

    }

    public List<CaptionFontBean> getCaptions() {
        return captions;
    }
}
