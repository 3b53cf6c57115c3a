/*
 * Carries a share's details through the event base class: the constructor hands an id and a
 * ShareEventData payload to EventCenter. ShareEventData is a mutable holder that callers fill
 * through setters. Several extra setters are aliases that write the same fields as the plain ones,
 * so for a shared field the last call wins. AfDpData holds a deep link and its campaign and is
 * attached to the payload through setDeepLinkData.
 */
package com.dallevex.nimo.share.event;

import android.net.Uri;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.entity.common.AwardInfo;

public class LivingShareEvent extends EventCenter<LivingShareEvent.ShareEventData> {


    /**
     * Passes the id and payload to the EventCenter constructor unchanged; nothing here checks
     * either of them.
     */
    public LivingShareEvent(int id, ShareEventData context) {
        super(id, context);
    }

    /**
     * Every field starts at the Java default (null, 0 or false) until a setter runs, so readers of
     * an unfilled payload get those defaults; e.g. getRoomKind returns 0, which the roomKind doc
     * reads as unknown.
     */
    public static class ShareEventData {
        private boolean shareSuccess;
        /**
         * Free text; setFrom and setFromType also write it, turning their int into decimal text.
         */
        private String shareFrom;
        private String remark;
        private int count;
        private int position;
        private int shareType;
        private String platform;
        private Uri imageUri;
        private String content;
        private String source;
        private String message;
        private String shareTitle;
        public boolean shareHandled;/*用于记录事件是否被处理了*/
        private String pageUrl;
        private long startTime;
        private long endTime;
        /**
         * Attached AfDpData; stays null unless setDeepLinkData runs.
         */
        private AfDpData deepLinkData;
        private String text;

        /**
         * Kept apart from awardText and awardType below; no method here copies values between
         * them.
         */
        private AwardInfo awardInfo;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public AfDpData getDeepLinkData() {
            return deepLinkData;
        }

        public AwardInfo getAwardInfo() {
            return awardInfo;
        }

        public String getText() {
            return text;
        }

        public String getPageUrl() {
            return pageUrl;
        }

        public int getCount() {
            return count;
        }

        public String getShareFrom() {
            return shareFrom;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public int getPosition() {
            return position;
        }

        public int getShareType() {
            return shareType;
        }

        public String getPlatform() {
            return platform;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public String getContent() {
            return content;
        }

        public String getSource() {
            return source;
        }

        public String getMessage() {
            return message;
        }


        /**
         * Read through this get-prefixed name; there is no isShareSuccess.
         */
        public boolean getShareSuccess() {
            return shareSuccess;
        }


        public void setDeepLinkData(AfDpData deepLinkData) {
            this.deepLinkData = deepLinkData;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setAwardInfo(AwardInfo awardInfo) {
            this.awardInfo = awardInfo;
        }

        public void setText(String text) {
            this.text = text;
        }


        public void setShareSuccess(boolean shareSuccess) {
            this.shareSuccess = shareSuccess;
        }

        public void setPageUrl(String pageUrl) {
            this.pageUrl = pageUrl;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setShareFrom(String shareFrom) {
            this.shareFrom = shareFrom;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        /**
         * Whether the shared room is live now; read and written directly as a field.
         */
        public boolean isLiving;
        private String imageUrl;
        private String shareExtra;
        private String extraContent;
        private String awardText;
        private int awardType;
        private String extraData;
        /**
         * Written by setFullScreen, setLandscape and setLand alike, so whichever ran last decides
         * isFullScreen.
         */
        private boolean fullScreen;
        /**
         * 1 for a game room, 2 for a show room; 0 when unknown.
         */
        private int roomKind;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getShareExtra() {
            return shareExtra;
        }

        public void setShareExtra(String shareExtra) {
            this.shareExtra = shareExtra;
        }

        public String getExtraContent() {
            return extraContent;
        }

        public void setExtraContent(String extraContent) {
            this.extraContent = extraContent;
        }

        public String getAwardText() {
            return awardText;
        }

        public void setAwardText(String awardText) {
            this.awardText = awardText;
        }

        public int getAwardType() {
            return awardType;
        }

        public void setAwardType(int awardType) {
            this.awardType = awardType;
        }

        public String getExtraData() {
            return extraData;
        }

        public void setExtraData(String extraData) {
            this.extraData = extraData;
        }

        public boolean isFullScreen() {
            return fullScreen;
        }

        public void setFullScreen(boolean fullScreen) {
            this.fullScreen = fullScreen;
        }

        public int getRoomKind() {
            return roomKind;
        }

        public void setRoomKind(int roomKind) {
            this.roomKind = roomKind;
        }

        // The room's share entries fill the event under these names.

        public void setLandscape(boolean landscape) {
            // Landscape is stored as full screen; a later setFullScreen or setLand call replaces
            // it.
            this.fullScreen = landscape;
        }

        public void setLand(boolean land) {
            // Same effect as setLandscape.
            this.fullScreen = land;
        }

        public void setShareContent(String shareContent) {
            // Goes into content, so getContent returns it and setContent overwrites it.
            this.content = shareContent;
        }

        public void setTitle(String title) {
            // Goes into shareTitle, read back by getShareTitle.
            this.shareTitle = title;
        }

        /**
         * The room template (1 game, 2 show) marks the room kind the share comes from.
         */
        public void setTemplateType(int templateType) {
            // Stored as given with no range check, so a value other than 1 or 2 reaches
            // getRoomKind unchanged.
            this.roomKind = templateType;
        }

        /**
         * The numbered entry the share starts from, kept as the share's "from" text.
         */
        public void setFrom(int from) {
            // The int is kept as decimal text, e.g. 12 becomes "12"; this replaces whatever
            // setShareFrom or setFromType stored before.
            this.shareFrom = String.valueOf(from);
        }

        public void setFromType(int fromType) {
            // Writes the same field as setFrom, so of setFrom, setFromType and setShareFrom the
            // last call decides getShareFrom.
            this.shareFrom = String.valueOf(fromType);
        }

        /**
         * The page the share links to.
         */
        public void setShareUrl(String shareUrl) {
            // Goes into pageUrl, the same field setPageUrl writes, so getPageUrl returns whichever
            // ran last.
            this.pageUrl = shareUrl;
        }
    }


    /**
     * Its two fields have package access, so code in this package may read or set them without the
     * accessors.
     */
    public static class AfDpData {
        String deepLink;
        String campaign;


        public String getDeepLink() {
            return this.deepLink;
        }

        public String getCampaign() {
            return campaign;
        }

        public void setDeepLink(String deepLink) {
            this.deepLink = deepLink;
        }

        public void setCampaign(String campaign) {
            this.campaign = campaign;
        }
    }

}
