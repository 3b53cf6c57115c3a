/*
 * Share event whose payload is the nested ShareEventData bean; the constructors forward an event
 * code and optional data to EventCenter. ShareEventData is a mutable set of share fields:
 * visibility, image URI, title, body text, link, share type, award info, reward count, position
 * and tag, each behind an unvalidated getter and setter. Its only public field, sharePending, has
 * no accessor.
 */
package com.dallevex.nimo.event;

import android.net.Uri;

import com.dallevex.nimo.entity.common.AwardInfo;

public class LivingShareEvent extends EventCenter<LivingShareEvent.ShareEventData> {

    /**
     * Leaves the code and data at whatever EventCenter's no-arg constructor sets.
     */
    public LivingShareEvent() {
    }

    public LivingShareEvent(int eventCode, ShareEventData data) {
        super(eventCode, data);
    }

    public LivingShareEvent(int eventCode) {
        super(eventCode);
    }

    public static class ShareEventData {



        private boolean visible;

        private Uri imageUri;

        private String title;

        private String content;

        private String url;

        /**
         * Stored as given; this class defines no constants for its values.
         */
        private  int shareType;

        private AwardInfo awardInfo;

        private int rewardCount;

        private int position;

        private String tag;

        /**
         * Defaults to false and is read and written directly, since it has no getter or setter.
         */
        public boolean sharePending = false;

        public String getTag() {
            return tag;
        }

        public void setTag(String tag) {
            this.tag = tag;
        }



        public int getPosition() {
            return position;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public boolean getVisible() {
            return visible;
        }

        public void setVisible(boolean visible) {
            this.visible = visible;
        }

        public Uri getImageUri() {
            return imageUri;
        }

        public void setImageUri(Uri imageUri) {
            this.imageUri = imageUri;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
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

        public int getRewardCount() {
            return rewardCount;
        }

        public void setRewardCount(int rewardCount) {
            this.rewardCount = rewardCount;
        }
    }


}
