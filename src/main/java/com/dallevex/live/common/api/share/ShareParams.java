/*
 * Mutable bundle of share content whose share type is fixed at construction, while every other
 * field is public and assigned directly; content type starts as LINK and the image resource id as
 * 0.
 */
package com.dallevex.live.common.api.share;

import android.graphics.Bitmap;

public class ShareParams {
    public String title;
    public String message;
    public String url;
    public ShareApi.Type type;
    public ShareApi.ContentType contentType = ShareApi.ContentType.LINK;
    public String imageUrl;
    public Bitmap image;
    public int imageResId = 0;

    /**
     * 小程序使用参数
     */
    public String miniProgramPath;
    public String miniProgramId;

    public ShareParams(ShareApi.Type type) {
        this.type = type;
    }

    /**
     * Lists every field for logging; the Bitmap appears through its own toString, not its pixels.
     */
    @Override
    public String toString() {
        return "ShareParams{" +
                "type=" + type +
                ", contentType=" + contentType +
                ", title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", url='" + url + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", image=" + image +
                ", imageResId=" + imageResId +
                ", miniProgramPath='" + miniProgramPath + '\'' +
                ", miniProgramId='" + miniProgramId + '\'' +
                '}';
    }
}
