/*
 * An EventCenter subclass whose payload type is the nested ShareEventData, a mutable bean
 * describing one share action. ShareEventData has only the implicit no-argument constructor, so a
 * sender fills it through setters and then passes it to the two-argument constructor. Any field
 * left unset keeps the Java default of false, 0 or null. No getter substitutes a fallback value,
 * so receivers must handle null strings, a null Uri and a null AwardInfo.
 */
package com.dallevex.nimo.livingroom.event;

import android.net.Uri;

import com.dallevex.nimo.entity.common.AwardInfo;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class LivingShareEvent extends EventCenter<LivingShareEvent.ShareEventData> {
    public LivingShareEvent() {
    }

    /**
     * arg2 goes to EventCenter as is. Finish calling the setters before building the event, or
     * mind that the same ShareEventData object is shared.
     */
    public LivingShareEvent(int arg1,ShareEventData arg2) {
        super(arg1,arg2);
    }

    public LivingShareEvent(int eventType) {
        super(eventType);
    }

    public static class ShareEventData{
        /**
         * False unless setShowPopup is called.
         */
        private boolean showPopup;
        /**
         * The Uri is stored by reference; no parsing or validation happens here.
         */
        private Uri imageUri;
        private String shareUrl;
        private String shareTitle;
        private String shareContent;
        private String shareDesc;
        /**
         * shareType, shareStatus and shareSource are plain ints with no range checks; each is 0
         * until its setter runs.
         */
        private int shareType;
        /**
         * Stored by reference, so later changes to the AwardInfo object show through getAwardInfo.
         */
        private AwardInfo awardInfo;
        private int shareStatus;
        private int shareSource;

        public String getShareDesc() {
            return shareDesc;
        }

        public void setShareDesc(String shareDesc) {
            this.shareDesc = shareDesc;
        }

        public int getShareSource() {
            return shareSource;
        }

        public void setShareSource(int shareSource) {
            this.shareSource = shareSource;
        }

        public boolean isShowPopup() {
            return showPopup;
        }

        public void setShowPopup(boolean showPopup) {
            this.showPopup = showPopup;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public void setShareUrl(String shareUrl) {
            this.shareUrl = shareUrl;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public void setShareTitle(String shareTitle) {
            this.shareTitle = shareTitle;
        }

        public String getShareContent() {
            return shareContent;
        }

        public void setShareContent(String shareContent) {
            this.shareContent = shareContent;
        }

        public int getShareType() {
            return shareType;
        }

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public AwardInfo getAwardInfo() {
            return awardInfo;
        }

        public void setAwardInfo(AwardInfo awardInfo) {
            this.awardInfo = awardInfo;
        }

        public int getShareStatus() {
            return shareStatus;
        }

        public void setShareStatus(int shareStatus) {
            this.shareStatus = shareStatus;
        }
    }
    }
