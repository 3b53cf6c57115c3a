/*
 * Holds one VideoStream made with its own lock, plus a BeautyStream that is either set by the
 * caller or built around that same VideoStream on the first get.
 */
package com.dallevex.mint.client.base.video;

public class VideoStreamCore {
    private VideoStream videoStream = new VideoStream();
    private BeautyStream beautyStream;

    public VideoStream getVideoStream() {
        return videoStream;
    }

    public void setBeautyStream(BeautyStream beautyStream) {
        this.beautyStream = beautyStream;
    }

    public BeautyStream getBeautyStream() {
        if(beautyStream == null) {
            beautyStream = new BeautyStream(videoStream);
        }
        return beautyStream;
    }
}
