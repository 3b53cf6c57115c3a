package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

/**
 * The player asks the host to edit the text of the caption that was tapped.
 */
public interface VideoCaptionTextEditListener {

    void onCaptionTextEdit();
}
