/*
 * Holds a user, an anchor UID, an action code and a position id, converts them to and from tags 0
 * to 3 of the JCE binary form, and can travel through an Android Parcel. Parcel support reuses the
 * JCE path: writeToParcel encodes with writeTo and writes a single byte array, and CREATOR reads
 * that array and feeds it to readFrom on a new instance. The class is not final, so equals
 * requires the exact runtime class, and hashCode covers the same four fields that equals compares.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播邀请回复报文
 */
public class AskAudienceLinkMicUpReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created lazily in readFrom and shared by all instances as the type template for tag 0.
     */
    static UserId cache_tUser;

    public AskAudienceLinkMicUpReq() {
    }

    public AskAudienceLinkMicUpReq(UserId tUser, long lAnchorUID, int iAction, int iPos) {
        this.tUser = tUser;
        this.lAnchorUID = lAnchorUID;
        this.iAction = iAction;
        this.iPos = iPos;
    }

    /**
     * 用户信息
     */
    public UserId tUser = null;

    /**
     * 回复邀请的主播UID
     */
    public long lAnchorUID = 0;

    public int iAction = 0;

    /**
     * 连麦位置id
     */
    public int iPos = 0;

    public String className() {
        return "Nimo.AskAudienceLinkMicUpReq";
    }

    public String fullClassName() {
        return "AskAudienceLinkMicUpReq";
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    public int getIAction() {
        return this.iAction;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public int getIPos() {
        return this.iPos;
    }

    /**
     * A null tUser writes no tag 0; the three numeric fields are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.tUser != null) {
            _os.write(this.tUser, 0);
        }
        _os.write(this.lAnchorUID, 1);
        _os.write(this.iAction, 2);
        _os.write(this.iPos, 3);
    }

    /**
     * Tag numbers here must match writeTo one for one. A missing optional tag leaves the field at
     * its current value.
     */
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUser) {
            cache_tUser = new UserId();
        }
        this.tUser = (UserId) _is.read(cache_tUser, 0, false);
        this.lAnchorUID = _is.read(this.lAnchorUID, 1, false);
        this.iAction = _is.read(this.iAction, 2, false);
        this.iPos = _is.read(this.iPos, 3, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUser, "tUser");
        _ds.display(this.lAnchorUID, "lAnchorUID");
        _ds.display(this.iAction, "iAction");
        _ds.display(this.iPos, "iPos");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o) {
            return false;
        }
        Class class_ = o.getClass();
        // Comparing runtime classes means an instance of a subclass never equals a plain
        // AskAudienceLinkMicUpReq, which keeps equals symmetric.
        if (getClass() != class_) {
            return false;
        }
        AskAudienceLinkMicUpReq other = (AskAudienceLinkMicUpReq) o;
        return (JceUtil.equals(this.tUser, other.tUser)) && (JceUtil.equals(this.lAnchorUID, other.lAnchorUID)) && (JceUtil.equals(this.iAction, other.iAction)) && (JceUtil.equals(this.iPos, other.iPos));
    }

    public int hashCode() {
        // Each field is hashed through JceUtil, and Arrays.hashCode combines the four results.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.iAction), JceUtil.hashCode(this.iPos)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {

        }

        return o;
    }

    /**
     * Zero signals that the parcel holds no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct travels as one length-prefixed byte array, so the reading side must use
     * createByteArray to get it back. The flags argument is not used.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        byte[] bytes = out.toByteArray();
        paramParcel.writeByteArray(bytes);
    }

    public static final Creator<AskAudienceLinkMicUpReq> CREATOR = new Creator<AskAudienceLinkMicUpReq>() {
        // Wraps the bytes in a new JceInputStream and decodes them into a default instance. Any
        // tag missing from the bytes leaves that field at its declared default, such as 0 for
        // iPos.
        public AskAudienceLinkMicUpReq createFromParcel(Parcel paramParcel) {
            byte[] bytes = paramParcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            AskAudienceLinkMicUpReq ret = new AskAudienceLinkMicUpReq();
            ret.readFrom(in);
            return ret;
        }

        // Called by Parcel when it reads arrays; returns an array of the requested size with every
        // slot null.
        public AskAudienceLinkMicUpReq[] newArray(int paramInt) {
            return new AskAudienceLinkMicUpReq[paramInt];
        }
    };
}
