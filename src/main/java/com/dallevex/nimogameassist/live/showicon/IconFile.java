/*
 * Serializable description of one sticker icon download: where to fetch it, where to unpack it,
 * how to unzip it, and the sticker, group or plugin data it belongs to. IconDownLoadTask reads
 * only the URL, save path and unzip type. The other fields are carried along, for example when
 * onDownloadSuccess receives the whole IconFile.
 */
package com.dallevex.nimogameassist.live.showicon;

import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;

import java.io.Serializable;

public class IconFile implements Serializable {
    private String url;
    /**
     * Folder the archive unpacks into; the downloader writes the archive itself to this path plus
     * .zip.
     */
    private String savePath;
    public LiveStickerGroup liveStickerGroup;
    public LiveStickerItem liveStickerItem;
    public PluginStickerInfo pluginStickerInfo;//插件贴纸详情
    private int groupId;
    private int position;

    /**
     * Defaults to CUSTOM_UNZIP, which the four-argument constructor also passes; only NORMAL_UNZIP
     * selects the plain unzip in IconDownLoadTask.
     */
    private int unZipType = CUSTOM_UNZIP;
    //解压文件类型
    public static final int NORMAL_UNZIP = 1;//普通解压类型
    public static final int CUSTOM_UNZIP = 2;//自定义解压类型

    /**
     * Starts at IconDownLoadType.TYPE_NORMAL, though both constructors overwrite it with their
     * argument.
     */
    private int downloadType = IconDownLoadType.TYPE_NORMAL;

    public int stickerType;

    public IconFile(String url, String savePath, LiveStickerItem liveStickerItem, int downloadType , int unZipType) {
        this.url = url;
        this.savePath = savePath;
        this.liveStickerItem = liveStickerItem;
        this.downloadType = downloadType;
        this.unZipType = unZipType;
    }

    public IconFile(String url, String savePath, LiveStickerItem liveStickerItem, int downloadType) {
        this(url , savePath , liveStickerItem , downloadType , CUSTOM_UNZIP);
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    /**
     * Never returns null: a missing item is replaced by a new empty LiveStickerItem that is kept
     * in the field.
     */
    public LiveStickerItem getLiveStickerItem() {
        if (liveStickerItem == null) {
            liveStickerItem = new LiveStickerItem();
        }
        return liveStickerItem;
    }

    public void setLiveStickerItem(LiveStickerItem liveStickerItem) {
        this.liveStickerItem = liveStickerItem;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getUnZipType() {
        return unZipType;
    }

    /**
     * Omits the unzip type, sticker type, sticker group and plugin info.
     */
    @Override
    public String toString() {
        return "IconFile{" +
                "url='" + url + '\'' +
                '\n' + ", savePath='" + savePath + '\'' +
                '\n' + ", groupId=" + groupId +
                '\n' + ", position=" + position +
                '\n' + ", liveStickerItem=" + liveStickerItem +
                '\n' + ", downloadType=" + downloadType +
                '}';
    }
}
