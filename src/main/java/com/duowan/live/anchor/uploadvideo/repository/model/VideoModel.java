package com.duowan.live.anchor.uploadvideo.repository.model;

/**
 * One material of the editor's libraries (a sticker, mosaic, caption style, ... or a video), as
 * the material list gives it: its id and name, where its file and icon are online and on disk,
 * its source type, and how far its download has come.
 */
public class VideoModel {
    public long id;
    public String videoName;
    /** The kind of material (1 template, 2 sticker, 3 music, 4 material, 5 fancy text, 6 font box, 8 text animation); it picks the folder its files are kept in. */
    public int videoSourceType;
    public String fileUrl;
    public String filePath;
    public String iconUrl;
    public String iconPath;
    public String videoUrl;
    public String videoPath;
    /** The download state the sticker adapters set. */
    public int stickerDownloadStatus;
    /** Whether the list shows this material as the chosen one. */
    public boolean isSelected;
}
