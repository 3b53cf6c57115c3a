package com.dallevex.nimogameassist.beauty.giftsticker;

/**
 * Hands each gift sticker sent to the camera stream to the callback, which shows it; after
 * release nothing more is shown.
 */
public class StickerData {

    public interface StickertCallback {
        void onShowSticker(GiftStickerItem item);
    }

    private StickertCallback callback;

    public synchronized void setCallback(StickertCallback callback) {
        this.callback = callback;
    }

    public synchronized void addSticker(GiftStickerItem item) {
        if (item == null || item.path == null || callback == null) {
            return;
        }
        callback.onShowSticker(item);
    }

    public synchronized void release() {
        callback = null;
    }
}
