package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import java.util.List;

public class VideoCaptionModule {

    private List captions ;

    /**
     * Single instance created eagerly; the private constructor keeps other instances from being
     * made.
     */
    private static VideoCaptionModule instance = new VideoCaptionModule();

    public static VideoCaptionModule getInstance() {
        return VideoCaptionModule.instance;
    }


    private VideoCaptionModule() {

    }

    public List getCaptions() {
        return captions;
    }
}
