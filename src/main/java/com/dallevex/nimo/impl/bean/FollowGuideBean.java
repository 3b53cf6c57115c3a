/*
 * Holds one follow-guide entry keyed by guide id, user id and type, with its text content carried
 * alongside. Content is left out of equality, so two beans that differ only in content are equal
 * and hash alike, which lets sets and maps treat them as one entry.
 */
package com.dallevex.nimo.impl.bean;

import java.util.Objects;

public class FollowGuideBean {
    public long uid;
    public int type;
    public String content;
    public long guideId;

    public FollowGuideBean(long guideId, long uid, String content, int type) {
        this.guideId = guideId;
        this.uid = uid;
        this.content = content;
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }

    public long getUid() {
        return uid;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof FollowGuideBean)) {
            return false;
        }

        FollowGuideBean newBean = (FollowGuideBean) obj;

        // Only uid, type and guideId are compared; content is ignored.
        if (this.getUid() == newBean.getUid() && this.getType() == newBean.getType() && this.guideId == newBean.guideId) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, so equal beans always get equal
        // hashes; change both methods together.
        return Objects.hash(getUid(), getType(), guideId);
    }
}
