/*
 * Holds the request for one drama episode (the caller's UserId, an anchor uid, a drama id and an
 * episode number) and converts it to and from the JCE tagged binary format. writeTo and readFrom
 * pair each field with a fixed tag from 0 to 3, so the two methods must keep the same numbers.
 * Android parceling reuses that encoding by storing the JCE bytes as one byte array. equals and
 * hashCode both cover all four fields.
 */
package com.calnorel.wup.dramaservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetDramaEpisodeReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and created on the first readFrom. It is handed to the stream to
     * tell it which struct type tag 0 holds.
     */
    static UserId cache_tUser;

    public UserId tUser;
    public long lAnchorUid;
    public long lDramaId;
    public int iEpisodeNum;

    /**
     * Object.clone makes a shallow copy, so the copy shares the same UserId object; the catch
     * leaves the result null.
     */
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    /**
     * Fields get their zero values and then pass through the setters, so an empty request has a
     * null tUser and zero numbers. CREATOR builds this state before calling readFrom.
     */
    public GetDramaEpisodeReq() {
        this.tUser = null;
        this.lAnchorUid = 0;
        this.lDramaId = 0;
        this.iEpisodeNum = 0;
        setTUser(this.tUser);
        setLAnchorUid(this.lAnchorUid);
        setLDramaId(this.lDramaId);
        setIEpisodeNum(this.iEpisodeNum);
    }

    public GetDramaEpisodeReq(UserId user, long anchorUid, long dramaId, int episodeNum) {
        this.tUser = null;
        this.lAnchorUid = 0;
        this.lDramaId = 0;
        this.iEpisodeNum = 0;
        setTUser(user);
        setLAnchorUid(anchorUid);
        setLDramaId(dramaId);
        setIEpisodeNum(episodeNum);
    }

    public String className() {
        return "Nimo.GetDramaEpisodeReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUser, "tUser");
        displayer.display(this.lAnchorUid, "lAnchorUid");
        displayer.display(this.lDramaId, "lDramaId");
        displayer.display(this.iEpisodeNum, "iEpisodeNum");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetDramaEpisodeReq other = (GetDramaEpisodeReq) obj;
        // Compares the same four fields that hashCode mixes, so equal requests hash alike.
        if (JceUtil.equals(this.tUser, other.tUser) && JceUtil.equals(this.lAnchorUid, other.lAnchorUid) && JceUtil.equals(this.lDramaId, other.lDramaId) && JceUtil.equals(this.iEpisodeNum, other.iEpisodeNum)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.dramaservant.GetDramaEpisodeReq";
    }

    public int getIEpisodeNum() {
        return this.iEpisodeNum;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public long getLDramaId() {
        return this.lDramaId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.tUser);
        hashes[1] = JceUtil.hashCode(this.lAnchorUid);
        hashes[2] = JceUtil.hashCode(this.lDramaId);
        hashes[3] = JceUtil.hashCode(this.iEpisodeNum);
        // Arrays.hashCode folds the four per-field hashes in order, so swapping two field values
        // generally changes the result.
        return Arrays.hashCode(hashes);
    }

    /**
     * Reads tags 0 to 3 in the order writeTo writes them. false marks each tag as optional, and
     * each primitive read is given the current field value, which is zero on a fresh object.
     */
    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) stream.read(cache_tUser, 0, false));
        setLAnchorUid(stream.read(this.lAnchorUid, 1, false));
        setLDramaId(stream.read(this.lDramaId, 2, false));
        setIEpisodeNum(stream.read(this.iEpisodeNum, 3, false));
    }

    public void setIEpisodeNum(int iEpisodeNum) {
        this.iEpisodeNum = iEpisodeNum;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public void setLDramaId(long lDramaId) {
        this.lDramaId = lDramaId;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null tUser is left out of the stream. A request built with a null user therefore
        // encodes only tags 1, 2 and 3, and readFrom then finds no tag 0.
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
        stream.write(this.lAnchorUid, 1);
        stream.write(this.lDramaId, 2);
        stream.write(this.iEpisodeNum, 3);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags are ignored; the parcel carries one byte array holding the same encoding that
     * writeTo produces.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GetDramaEpisodeReq> CREATOR = new Creator<GetDramaEpisodeReq>() {
        // Reverses writeToParcel: wraps the byte array in a JCE stream and fills a
        // default-constructed request from it.
        public GetDramaEpisodeReq createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            GetDramaEpisodeReq req = new GetDramaEpisodeReq();
            req.readFrom(stream);
            return req;
        }

        public GetDramaEpisodeReq[] newArray(int size) {
            return new GetDramaEpisodeReq[size];
        }
    };
}
