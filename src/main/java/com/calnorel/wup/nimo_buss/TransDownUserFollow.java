/*
 * Holds one follower record (ids, names, image links, a level and an anchor id) and converts it to
 * and from the JCE tagged binary format, using tags 0 to 9 in field order. writeTo and readFrom
 * together define the wire layout. The Parcelable methods reuse them: writeToParcel encodes the
 * struct into a JCE byte array, and CREATOR decodes that array into a fresh default instance.
 * equals and hashCode cover the same ten fields, so they stay consistent. Every field is public,
 * so callers can change it directly as well as through the setters.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TransDownUserFollow extends JceStruct implements Cloneable, Parcelable
{
    /**
     * Written under tag 0. Because it is a long, it goes into the stream on every writeTo, even
     * when it is 0.
     */
    public long fansId;
    /**
     * Like the other string fields, this starts as an empty string. A null is accepted and makes
     * writeTo leave out its tag.
     */
    public String fansName;
    public String fansAvatarUrl;
    public String fansAvatarBoxUrl;
    public String badgeName;
    public String badgeIcon;
    public String leftBadgeIcon;
    /**
     * level and anchorId, like fansId, are primitives and are written on every writeTo.
     */
    public int level;
    public long anchorId;
    /**
     * Tag 9 is the last tag in use. A new field would need the next unused tag, added to both
     * writeTo and readFrom.
     */
    public String leftBadgeIconV2;
    
    /**
     * Starts each field at 0 or the empty string, then passes the same values through the setters.
     * A decoded instance therefore begins from these defaults before readFrom replaces all ten
     * fields.
     */
    public TransDownUserFollow() {
        this.fansId = 0L;
        this.fansName = "";
        this.fansAvatarUrl = "";
        this.fansAvatarBoxUrl = "";
        this.badgeName = "";
        this.badgeIcon = "";
        this.leftBadgeIcon = "";
        this.level = 0;
        this.anchorId = 0L;
        this.leftBadgeIconV2 = "";
        this.setFansId(this.fansId);
        this.setFansName(this.fansName);
        this.setFansAvatarUrl(this.fansAvatarUrl);
        this.setFansAvatarBoxUrl(this.fansAvatarBoxUrl);
        this.setBadgeName(this.badgeName);
        this.setBadgeIcon(this.badgeIcon);
        this.setLeftBadgeIcon(this.leftBadgeIcon);
        this.setLevel(this.level);
        this.setAnchorId(this.anchorId);
        this.setLeftBadgeIconV2(this.leftBadgeIconV2);
    }
    
    /**
     * Assigns the defaults first, then each argument through its setter. No argument is checked,
     * so a null string is stored as given and later skipped by writeTo.
     */
    public TransDownUserFollow(final long fansId, final String fansName, final String fansAvatarUrl, final String fansAvatarBoxUrl, final String badgeName, final String badgeIcon, final String leftBadgeIcon, final int level, final long anchorId, final String leftBadgeIconV2) {
        this.fansId = 0L;
        this.fansName = "";
        this.fansAvatarUrl = "";
        this.fansAvatarBoxUrl = "";
        this.badgeName = "";
        this.badgeIcon = "";
        this.leftBadgeIcon = "";
        this.level = 0;
        this.anchorId = 0L;
        this.leftBadgeIconV2 = "";
        this.setFansId(fansId);
        this.setFansName(fansName);
        this.setFansAvatarUrl(fansAvatarUrl);
        this.setFansAvatarBoxUrl(fansAvatarBoxUrl);
        this.setBadgeName(badgeName);
        this.setBadgeIcon(badgeIcon);
        this.setLeftBadgeIcon(leftBadgeIcon);
        this.setLevel(level);
        this.setAnchorId(anchorId);
        this.setLeftBadgeIconV2(leftBadgeIconV2);
    }
    
    /**
     * Gives the JCE name of the struct, which differs from the Java name returned by
     * fullClassName.
     */
    public String className() {
        return "NimoBuss.TransDownUserFollow";
    }
    
    /**
     * Copies every field value into a new instance through Object.clone. The strings are shared
     * between the copies, but being immutable they cannot change under either one.
     */
    public Object clone() {
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }
    
    /**
     * Appends each field with its label to sb, in tag order. n is handed to JceDisplayer as the
     * nesting level.
     */
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.display(this.fansId, "fansId");
        jceDisplayer.display(this.fansName, "fansName");
        jceDisplayer.display(this.fansAvatarUrl, "fansAvatarUrl");
        jceDisplayer.display(this.fansAvatarBoxUrl, "fansAvatarBoxUrl");
        jceDisplayer.display(this.badgeName, "badgeName");
        jceDisplayer.display(this.badgeIcon, "badgeIcon");
        jceDisplayer.display(this.leftBadgeIcon, "leftBadgeIcon");
        jceDisplayer.display(this.level, "level");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.leftBadgeIconV2, "leftBadgeIconV2");
    }
    
    /**
     * Only objects of exactly this class can be equal; after that check, fields are compared one
     * by one with JceUtil.equals, stopping at the first difference. For example, two records that
     * differ only in level 3 versus 4 are unequal.
     */
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        final TransDownUserFollow transDownUserFollow = (TransDownUserFollow)o;
        return JceUtil.equals(this.fansId, transDownUserFollow.fansId) && JceUtil.equals(this.fansName, transDownUserFollow.fansName) && JceUtil.equals(this.fansAvatarUrl, transDownUserFollow.fansAvatarUrl) && JceUtil.equals(this.fansAvatarBoxUrl, transDownUserFollow.fansAvatarBoxUrl) && JceUtil.equals(this.badgeName, transDownUserFollow.badgeName) && JceUtil.equals(this.badgeIcon, transDownUserFollow.badgeIcon) && JceUtil.equals(this.leftBadgeIcon, transDownUserFollow.leftBadgeIcon) && JceUtil.equals(this.level, transDownUserFollow.level) && JceUtil.equals(this.anchorId, transDownUserFollow.anchorId) && JceUtil.equals(this.leftBadgeIconV2, transDownUserFollow.leftBadgeIconV2);
    }
    
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TransDownUserFollow";
    }
    
    public long getAnchorId() {
        return this.anchorId;
    }
    
    public String getBadgeIcon() {
        return this.badgeIcon;
    }
    
    public String getBadgeName() {
        return this.badgeName;
    }
    
    public String getFansAvatarBoxUrl() {
        return this.fansAvatarBoxUrl;
    }
    
    public String getFansAvatarUrl() {
        return this.fansAvatarUrl;
    }
    
    public long getFansId() {
        return this.fansId;
    }
    
    public String getFansName() {
        return this.fansName;
    }
    
    public String getLeftBadgeIcon() {
        return this.leftBadgeIcon;
    }
    
    public String getLeftBadgeIconV2() {
        return this.leftBadgeIconV2;
    }
    
    public int getLevel() {
        return this.level;
    }
    
    /**
     * Combines the per-field hashes of the same ten fields that equals checks, so equal records
     * hash alike. Arrays.hashCode mixes them in tag order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.fansId), JceUtil.hashCode(this.fansName), JceUtil.hashCode(this.fansAvatarUrl), JceUtil.hashCode(this.fansAvatarBoxUrl), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.leftBadgeIcon), JceUtil.hashCode(this.level), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.leftBadgeIconV2) });
    }
    
    /**
     * Reads tags 0 to 9 in order and stores each one through its setter. Every tag is read as
     * optional (false), so a missing tag does not fail the read. For the primitive fields, the
     * current value is passed in as the default the stream falls back to.
     */
    public void readFrom(final JceInputStream jceInputStream) {
        this.setFansId(jceInputStream.read(this.fansId, 0, false));
        this.setFansName(jceInputStream.readString(1, false));
        this.setFansAvatarUrl(jceInputStream.readString(2, false));
        this.setFansAvatarBoxUrl(jceInputStream.readString(3, false));
        this.setBadgeName(jceInputStream.readString(4, false));
        this.setBadgeIcon(jceInputStream.readString(5, false));
        this.setLeftBadgeIcon(jceInputStream.readString(6, false));
        this.setLevel(jceInputStream.read(this.level, 7, false));
        this.setAnchorId(jceInputStream.read(this.anchorId, 8, false));
        this.setLeftBadgeIconV2(jceInputStream.readString(9, false));
    }
    
    public void setAnchorId(final long anchorId) {
        this.anchorId = anchorId;
    }
    
    public void setBadgeIcon(final String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }
    
    public void setBadgeName(final String badgeName) {
        this.badgeName = badgeName;
    }
    
    public void setFansAvatarBoxUrl(final String fansAvatarBoxUrl) {
        this.fansAvatarBoxUrl = fansAvatarBoxUrl;
    }
    
    public void setFansAvatarUrl(final String fansAvatarUrl) {
        this.fansAvatarUrl = fansAvatarUrl;
    }
    
    public void setFansId(final long fansId) {
        this.fansId = fansId;
    }
    
    public void setFansName(final String fansName) {
        this.fansName = fansName;
    }
    
    public void setLeftBadgeIcon(final String leftBadgeIcon) {
        this.leftBadgeIcon = leftBadgeIcon;
    }
    
    public void setLeftBadgeIconV2(final String leftBadgeIconV2) {
        this.leftBadgeIconV2 = leftBadgeIconV2;
    }
    
    public void setLevel(final int level) {
        this.level = level;
    }
    
    /**
     * Writes under the same tags readFrom expects. The null checks mean a null string produces no
     * tag at all; for example, fansName null gives a stream with tags 0 and 2 to 9 only.
     */
    public void writeTo(final JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.fansId, 0);
        if (this.fansName != null) {
            jceOutputStream.write(this.fansName, 1);
        }
        if (this.fansAvatarUrl != null) {
            jceOutputStream.write(this.fansAvatarUrl, 2);
        }
        if (this.fansAvatarBoxUrl != null) {
            jceOutputStream.write(this.fansAvatarBoxUrl, 3);
        }
        if (this.badgeName != null) {
            jceOutputStream.write(this.badgeName, 4);
        }
        if (this.badgeIcon != null) {
            jceOutputStream.write(this.badgeIcon, 5);
        }
        if (this.leftBadgeIcon != null) {
            jceOutputStream.write(this.leftBadgeIcon, 6);
        }
        // Primitive fields need no null check and are always written.
        jceOutputStream.write(this.level, 7);
        jceOutputStream.write(this.anchorId, 8);
        if (this.leftBadgeIconV2 != null) {
            jceOutputStream.write(this.leftBadgeIconV2, 9);
        }
    }

    /**
     * Returns 0 because no file descriptors or other special objects go into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as a single JCE byte array. The flags argument i is
     * not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds instances from the byte array written by writeToParcel.
     */
    public static final Parcelable.Creator<TransDownUserFollow> CREATOR = new Parcelable.Creator<TransDownUserFollow>() {
        public TransDownUserFollow createFromParcel(Parcel parcel) {
            byte[] buf = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(buf);
            // Starts from a default instance so every field holds a value before readFrom sets
            // them.
            TransDownUserFollow transDownUserFollow = new TransDownUserFollow();
            transDownUserFollow.readFrom(jceInputStream);
            return transDownUserFollow;
        }

        // Returns an array of size i with every slot null.
        public TransDownUserFollow[] newArray(int i) {
            return new TransDownUserFollow[i];
        }
    };
}
