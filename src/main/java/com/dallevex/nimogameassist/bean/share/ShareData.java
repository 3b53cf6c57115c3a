/*
 * Carries the settings for one share action: text, an image given as a file path or a Uri, a
 * position string and three display flags. It is a plain holder, so nothing checks that the path
 * and the Uri agree.
 */
package com.dallevex.nimogameassist.bean.share;

import android.net.Uri;

import java.io.Serializable;

public class ShareData implements Serializable {

    private String shareContent;
    private String imageFilePath;
    /**
     * Written with the full name even though Uri is imported; both name the same type.
     */
    private android.net.Uri imgUri;
    private boolean isShowTitleIcon;
    private String sharePosition;
    private boolean isShowDis;
    /**
     * Set to false explicitly, which matches the default a boolean field would get anyway.
     */
    private boolean discordLight = false;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }

    public Uri getImgUri() {
        return imgUri;
    }

    public void setImgUri(Uri imgUri) {
        this.imgUri = imgUri;
    }

    public boolean isShowTitleIcon() {
        return isShowTitleIcon;
    }

    /**
     * Setter names drop the is prefix but write the is-prefixed field.
     */
    public void setShowTitleIcon(boolean showTitleIcon) {
        isShowTitleIcon = showTitleIcon;
    }

    public String getSharePosition() {
        return sharePosition;
    }

    public void setSharePosition(String sharePosition) {
        this.sharePosition = sharePosition;
    }

    public boolean isShowDis() {
        return isShowDis;
    }

    public void setShowDis(boolean showDis) {
        isShowDis = showDis;
    }

    public boolean isDiscordLight() {
        return discordLight;
    }

    public void setDiscordLight(boolean discordLight) {
        this.discordLight = discordLight;
    }


}
