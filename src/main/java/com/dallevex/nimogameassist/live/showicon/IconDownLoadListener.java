/*
 * Receives the stages of a sticker icon download and unzip, with the sticker item concerned or the
 * resulting paths and type codes.
 */
package com.dallevex.nimogameassist.live.showicon;

import com.duowan.NimoStreamer.LiveStickerItem;

public interface IconDownLoadListener {

    void onDownloadSuccess(IconFile iconFile, String path, int downloadType);

    void onDownloadFailed(LiveStickerItem liveStickerItem);

    void onDownloadStart(LiveStickerItem liveStickerItem);

    void onUnzipSuccess(String downloadFolderPath, String iconPath, LiveStickerItem selectItem, int stickerType, int unzipType);

    void onDownloadFinish(LiveStickerItem liveStickerItem);

}
