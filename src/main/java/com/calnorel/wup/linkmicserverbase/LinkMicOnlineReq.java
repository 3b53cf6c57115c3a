/*
 * Builds the request payload that carries a UserId, a maximum link-mic count and a rank-PK flag,
 * encoded with JCE tags 0, 1 and 2 in that order. writeTo and readFrom must keep these tag numbers
 * in step, because the Parcelable path writes and reads the same byte encoding. Decoding the
 * nested UserId relies on a static template, cache_tUser, which readFrom creates once and shares
 * across all instances.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class LinkMicOnlineReq extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicOnlineReq> CREATOR = new Creator<LinkMicOnlineReq>() {
        public LinkMicOnlineReq[] newArray(int n) {
            return new LinkMicOnlineReq[n];
        }

        public LinkMicOnlineReq createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream _ins = new JceInputStream();
            _ins.warp(ba);
            LinkMicOnlineReq req = new LinkMicOnlineReq();
            req.readFrom(_ins);
            return req;
        }
    };
    /**
     * Shared by all instances and used only to tell the stream the nested type to decode. It is
     * created lazily inside readFrom.
     */
    static UserId cache_tUser;
    /**
     * Starts as null. writeTo then leaves out tag 0, so a default request carries only the two int
     * fields.
     */
    public UserId tUser = null;
    public int iMaxLinkMicNum = 0;
    /**
     * Held as an int rather than a boolean, so any value, not only 0 and 1, goes through encoding
     * unchanged.
     */
    public int iIsRankPK = 0;

    public LinkMicOnlineReq() {
        setTUser(this.tUser);
        setIMaxLinkMicNum(this.iMaxLinkMicNum);
        setIIsRankPK(this.iIsRankPK);
    }

    /**
     * The UserId is stored by reference, so changes the caller later makes to that object also
     * change this request.
     */
    public LinkMicOnlineReq(UserId userId, int maxLinkMicNum, int isRankPK) {
        setTUser(userId);
        setIMaxLinkMicNum(maxLinkMicNum);
        setIIsRankPK(isRankPK);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Nimo.LinkMicOnlineReq";
    }

    public String fullClassName() {
        return "LinkMicOnlineReq";
    }

    /**
     * Only the nested UserId is null-checked. The two int fields always produce tags 1 and 2, even
     * when they are zero.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iMaxLinkMicNum, 1);
        jceOutputStream.write(this.iIsRankPK, 2);
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.tUser, "tUser");
        jceDisplayer.display(this.iMaxLinkMicNum, "iMaxLinkMicNum");
        jceDisplayer.display(this.iIsRankPK, "iIsRankPK");
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            LinkMicOnlineReq linkMicOnlineReq = (LinkMicOnlineReq) obj;
            return JceUtil.equals(this.tUser, linkMicOnlineReq.tUser) && JceUtil.equals(this.iMaxLinkMicNum, linkMicOnlineReq.iMaxLinkMicNum) && JceUtil.equals(this.iIsRankPK, linkMicOnlineReq.iIsRankPK);
        } else {
            return false;
        }
    }

    /**
     * Arrays.hashCode over three values gives 961 + 961*h0 + 31*h1 + h2. For h0 = 0, h1 = 2 and h2
     * = 1 that is 961 + 0 + 62 + 1 = 1024.
     */
    public int hashCode() {
        int[] hashes = new int[3];
        hashes[0] = JceUtil.hashCode(this.tUser);
        hashes[1] = JceUtil.hashCode(this.iMaxLinkMicNum);
        hashes[2] = JceUtil.hashCode(this.iIsRankPK);
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0, 1 and 2 in order, all optional. For the int tags the current value is the
     * fallback, so a missing tag 1 or tag 2 keeps the earlier value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // The cast is needed because the stream returns a general structure. The field takes
        // whatever object the stream produced for tag 0.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setIMaxLinkMicNum(jceInputStream.read(this.iMaxLinkMicNum, 1, false));
        setIIsRankPK(jceInputStream.read(this.iIsRankPK, 2, false));
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public int getIMaxLinkMicNum() {
        return this.iMaxLinkMicNum;
    }

    public void setIMaxLinkMicNum(int iMaxLinkMicNum) {
        this.iMaxLinkMicNum = iMaxLinkMicNum;
    }

    public int getIIsRankPK() {
        return this.iIsRankPK;
    }

    public void setIIsRankPK(int iIsRankPK) {
        this.iIsRankPK = iIsRankPK;
    }
}
