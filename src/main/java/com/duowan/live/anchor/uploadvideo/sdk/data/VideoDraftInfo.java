package com.duowan.live.anchor.uploadvideo.sdk.data;

/**
 * One saved draft of the editor: its id, when it was saved, the cover (the first clip's file),
 * the total length and bytes on disk of its media, and the timeline itself as JSON (draftInfo).
 * Drafts are kept as a JSON list per user.
 */
public class VideoDraftInfo {
    public String draftId;
    public long saveTime;
    public String coverPath;
    public long videoDuration;
    public long draftSize;
    public String draftInfo;
}
