/*
 * Holds the fields of a ranking request (a user, an anchor id, paging values, a gift id and a
 * system time) and converts them to and from the JCE tagged binary format. writeTo and readFrom
 * use tags 0 through 5 in field order. The Parcelable path reuses that encoding: writeToParcel
 * turns the whole struct into one byte array, and CREATOR.createFromParcel decodes it through
 * readFrom. equals, hashCode and display all cover the same six fields, so requests that compare
 * equal also hash alike.
 */
package com.calnorel.wup.nimorank;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class RankReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and created lazily on the first readFrom; it is only handed to the
     * stream as the value that names the struct type expected at tag 0.
     */
    static UserId cache_user = null;
    public UserId user = null;
    public long anchorId = 0;
    public int pageId = 0;
    public int pageLimit = 0;
    public int giftId = 0;
    public long sysTime = 0;

    public String className() {
        return "NimoRank.RankReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimorank.RankReq";
    }

    @Override
    public Object clone() {
        Object o = null;
        // Object.clone gives a shallow copy, so the clone shares the same UserId object; because
        // the class implements Cloneable, the catch branch is not reached and null is not
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        // Each read passes the current field value and its tag, with false marking the field
        // optional; tag numbers must stay identical to writeTo or decoded values land in the wrong
        // fields.
        setUser((UserId) jceInputStream.read(cache_user, 0, false));
        setAnchorId(jceInputStream.read(this.anchorId, 1, false));
        setPageId(jceInputStream.read(this.pageId, 2, false));
        setPageLimit(jceInputStream.read(this.pageLimit, 3, false));
        setGiftId(jceInputStream.read(this.giftId, 4, false));
        setSysTime(jceInputStream.read(this.sysTime, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out of the stream entirely, so tag 0 is absent; the numeric fields
        // are always written, zero included.
        if (this.user != null) {
            jceOutputStream.write(this.user, 0);
        }
        jceOutputStream.write(this.anchorId, 1);
        jceOutputStream.write(this.pageId, 2);
        jceOutputStream.write(this.pageLimit, 3);
        jceOutputStream.write(this.giftId, 4);
        jceOutputStream.write(this.sysTime, 5);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Parceling goes through the JCE encoding: the whole struct becomes one byte array, which
        // createFromParcel reads back with createByteArray.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<RankReq> CREATOR = new Creator<RankReq>() {
        @Override
        public RankReq createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            RankReq rankReq = new RankReq();
            rankReq.readFrom(jceInputStream);
            return rankReq;
        }

        @Override
        public RankReq[] newArray(int size) {
            return new RankReq[size];
        }
    };

    /**
     * Each setter is given the field's own declared default, so a new request starts with a null
     * user and every number at zero.
     */
    public RankReq() {
        setUser(this.user);
        setAnchorId(this.anchorId);
        setPageId(this.pageId);
        setPageLimit(this.pageLimit);
        setGiftId(this.giftId);
        setSysTime(this.sysTime);
    }

    public RankReq(UserId userId, long anchorId, int pageId, int pageLimit, int giftId, long sysTime) {
        setUser(userId);
        setAnchorId(anchorId);
        setPageId(pageId);
        setPageLimit(pageLimit);
        setGiftId(giftId);
        setSysTime(sysTime);
    }

    public void setUser(UserId userId) {
        this.user = userId;
    }

    public UserId getUser() {
        return this.user;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setPageId(int pageId) {
        this.pageId = pageId;
    }

    public int getPageId() {
        return this.pageId;
    }

    public void setPageLimit(int pageLimit) {
        this.pageLimit = pageLimit;
    }

    public int getPageLimit() {
        return this.pageLimit;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public long getSysTime() {
        return this.sysTime;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        RankReq rankReq = (RankReq) obj;
        // Compares field by field through JceUtil; using getClass rather than instanceof means an
        // instance of a subclass never equals a RankReq.
        if (!JceUtil.equals(this.user, rankReq.user) || !JceUtil.equals(this.anchorId, rankReq.anchorId) || !JceUtil.equals(this.pageId, rankReq.pageId) || !JceUtil.equals(this.pageLimit, rankReq.pageLimit) || !JceUtil.equals(this.giftId, rankReq.giftId) || !JceUtil.equals(this.sysTime, rankReq.sysTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // The six per-field hashes go into Arrays.hashCode in a fixed order, so swapping two field
        // values generally changes the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.user), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.pageId), JceUtil.hashCode(this.pageLimit), JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.sysTime)});
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.user, "user");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.pageId, "pageId");
        jceDisplayer.display(this.pageLimit, "pageLimit");
        jceDisplayer.display(this.giftId, "giftId");
        jceDisplayer.display(this.sysTime, "sysTime");
    }
}
