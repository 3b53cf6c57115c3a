package com.dallevex.nimogameassist.bean.textstream;

/**
 * A text or sticker item that the streamer places over the stream, stored in "tb_text_stream"
 * (TextStreamModelDao): its text, style, place and size on the view, and its background art.
 */
public class TextStreamModel implements java.io.Serializable {

    public Long id;
    public String textContent;
    public float textSize;
    public int textColor;
    public int rawX;
    public int rawY;
    public int width;
    public int height;
    public int viewHeight;
    public int viewWidth;
    public int textX;
    public int textY;
    public byte[] bgBitMap;
    public String picPath;
    public long udbId;
    public int sceneType;
    public int picResId;
    public String picResKey;
    public int stickerType;
    public float scaleSize;
    public int minWidth;
    public int maxWidth;
    public int minHeight;
    public int maxHeight;
    public String sticketMd5;
    public long gameCtegory;

    public TextStreamModel() {
    }

    public TextStreamModel(Long id, String textContent, float textSize, int textColor, int rawX, int rawY, int width, int height, int viewHeight, int viewWidth, int textX, int textY, byte[] bgBitMap, String picPath, long udbId, int sceneType, int picResId, String picResKey, int stickerType, float scaleSize, int minWidth, int maxWidth, int minHeight, int maxHeight, String sticketMd5, long gameCtegory) {
        this.id = id;
        this.textContent = textContent;
        this.textSize = textSize;
        this.textColor = textColor;
        this.rawX = rawX;
        this.rawY = rawY;
        this.width = width;
        this.height = height;
        this.viewHeight = viewHeight;
        this.viewWidth = viewWidth;
        this.textX = textX;
        this.textY = textY;
        this.bgBitMap = bgBitMap;
        this.picPath = picPath;
        this.udbId = udbId;
        this.sceneType = sceneType;
        this.picResId = picResId;
        this.picResKey = picResKey;
        this.stickerType = stickerType;
        this.scaleSize = scaleSize;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.minHeight = minHeight;
        this.maxHeight = maxHeight;
        this.sticketMd5 = sticketMd5;
        this.gameCtegory = gameCtegory;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTextContent() {
        return textContent;
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getRawX() {
        return rawX;
    }

    public void setRawX(int rawX) {
        this.rawX = rawX;
    }

    public int getRawY() {
        return rawY;
    }

    public void setRawY(int rawY) {
        this.rawY = rawY;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public void setViewHeight(int viewHeight) {
        this.viewHeight = viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public void setViewWidth(int viewWidth) {
        this.viewWidth = viewWidth;
    }

    public int getTextX() {
        return textX;
    }

    public void setTextX(int textX) {
        this.textX = textX;
    }

    public int getTextY() {
        return textY;
    }

    public void setTextY(int textY) {
        this.textY = textY;
    }

    public byte[] getBgBitMap() {
        return bgBitMap;
    }

    public void setBgBitMap(byte[] bgBitMap) {
        this.bgBitMap = bgBitMap;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getSceneType() {
        return sceneType;
    }

    public void setSceneType(int sceneType) {
        this.sceneType = sceneType;
    }

    public int getPicResId() {
        return picResId;
    }

    public void setPicResId(int picResId) {
        this.picResId = picResId;
    }

    public String getPicResKey() {
        return picResKey;
    }

    public void setPicResKey(String picResKey) {
        this.picResKey = picResKey;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }

    public float getScaleSize() {
        return scaleSize;
    }

    public void setScaleSize(float scaleSize) {
        this.scaleSize = scaleSize;
    }

    public int getMinWidth() {
        return minWidth;
    }

    public void setMinWidth(int minWidth) {
        this.minWidth = minWidth;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public void setMaxWidth(int maxWidth) {
        this.maxWidth = maxWidth;
    }

    public int getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(int minHeight) {
        this.minHeight = minHeight;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }

    public String getSticketMd5() {
        return sticketMd5;
    }

    public void setSticketMd5(String sticketMd5) {
        this.sticketMd5 = sticketMd5;
    }

    public long getGameCtegory() {
        return gameCtegory;
    }

    public void setGameCtegory(long gameCtegory) {
        this.gameCtegory = gameCtegory;
    }
}
