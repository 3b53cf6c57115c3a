/*
 * Describes a follow prompt for one user in one room: user id, avatar URL, relationship value and
 * room id, with equality based on three of these.
 */
package com.dallevex.nimo.livingroom.bean;

import java.util.Objects;

/**
 * 关注引导
 */
public class FollowGuideBean {
    public long udbUserId;
    public String avatarUrl;
    public int relationship;
    public long roomId;


    /**
     * Compares user id, relationship and room id but not avatarUrl. Two entries that differ only
     * in avatar are therefore equal, and a HashSet keeps just one of them.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FollowGuideBean)) {
            return false;
        }

        return getUdbUserId() == ((FollowGuideBean) o).getUdbUserId() &&
                getRelationship() == ((FollowGuideBean) o).getRelationship()
                && roomId == ((FollowGuideBean) o).roomId;
    }

    @Override
    public int hashCode() {
        // Hashes the same three values that equals compares, so equal objects always produce the
        // same hash.
        return Objects.hash(getUdbUserId(), getRelationship(), roomId);
    }

    public FollowGuideBean(long roomId, long udbUserId, String avatarUrl, int relationship) {
        this.roomId = roomId;
        this.udbUserId = udbUserId;
        this.avatarUrl = avatarUrl;
        this.relationship = relationship;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public int getRelationship() {
        return relationship;
    }

    public void setRelationship(int relationship) {
        this.relationship = relationship;
    }
}
