/*
 * Holds a room id, a user id, an avatar URL and a relationship value, with equality defined by
 * room, user and relationship only.
 */
package com.dallevex.nimo.repository.living_room.bean;

import java.util.Objects;

public class FollowGuideBean {
    public long roomId;
    public long udbUserId;
    public String avatarUrl;
    public int relationship;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Uses instanceof rather than getClass, so a subclass instance can equal a FollowGuideBean
        // that has the same three values.
        if(!(o instanceof FollowGuideBean)){
            return false;
        }
        FollowGuideBean other = (FollowGuideBean) o;
        // avatarUrl is left out, so two beans differing only in avatar are equal and collapse to a
        // single entry in a HashSet.
        return getUdbUserId() == other.getUdbUserId() && getRelationship() == other.getRelationship() && roomId == other.roomId;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the three fields equals compares, so any field added to or removed from
        // one method must change in the other too.
        return Objects.hash(getUdbUserId(),getRelationship(),roomId);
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
