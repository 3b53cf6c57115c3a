package com.duowan.live.anchor.uploadvideo.info;

/**
 * What the editor hands to the release service when the user goes on to publish: the draft, the
 * entry it came from, and the channel and template of that entry.
 */
public class VideoUploadInfo {
    public String draftId;
    public CropFromInfo cropFromInfo;
    public String channelId;
    public String gameName;
    public long templateId;
}
