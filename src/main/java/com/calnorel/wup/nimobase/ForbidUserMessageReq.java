/*
 * Holds a mute request: the acting user as a nested UserId struct, plus target uid, room,
 * duration, reason, version and anchor uid, encoded as Jce tags 0 to 6. writeTo and readFrom fix
 * the tag for each field. writeToParcel and CREATOR wrap that encoding in one Parcel byte array.
 * readFrom decodes the nested struct through a static UserId template that all instances share.
 * equals, hashCode and display cover the same seven fields, the nested user included.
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
 * 禁言用户
 */
public class ForbidUserMessageReq extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * user starts as null, so a default request written by writeTo has no tag 0. The numeric
     * defaults here are the fallbacks readFrom keeps for missing tags.
     */
    public ForbidUserMessageReq() {
        this.user = null;
        setUser(this.user);
        this.lForbidUid = 0L;
        setLForbidUid(this.lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(this.lRoomId);
        this.lTimeS = 0L;
        setLTimeS(this.lTimeS);
        this.sReason = "";
        setSReason(this.sReason);
        this.iVersion = 0;
        setIVersion(this.iVersion);
        this.lAnchorUid = 0L;
        setLAnchorUid(this.lAnchorUid);
    }

    /**
     * Each field takes its default and is then replaced by the argument. A null user or reason is
     * stored as given and later omitted on the wire.
     */
    public ForbidUserMessageReq(UserId user, long lForbidUid, long lRoomId, long lTimeS, String sReason, int iVersion, long lAnchorUid) {
        this.user = null;
        setUser(user);
        this.lForbidUid = 0L;
        setLForbidUid(lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(lRoomId);
        this.lTimeS = 0L;
        setLTimeS(lTimeS);
        this.sReason = "";
        setSReason(sReason);
        this.iVersion = 0;
        setIVersion(iVersion);
        this.lAnchorUid = 0L;
        setLAnchorUid(lAnchorUid);
    }

    /**
     * Wire tag 0. It holds a nested Jce struct and is left out of the encoding while null.
     */
    public UserId user;

    /**
     * getter/setter methods
     */
    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long lForbidUid;

    /**
     * getter/setter methods
     */
    public long getLForbidUid() {
        return lForbidUid;
    }

    public void setLForbidUid(long lForbidUid) {
        this.lForbidUid = lForbidUid;
    }

    public long lRoomId;

    /**
     * getter/setter methods
     */
    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long lTimeS;

    /**
     * getter/setter methods
     */
    public long getLTimeS() {
        return lTimeS;
    }

    public void setLTimeS(long lTimeS) {
        this.lTimeS = lTimeS;
    }

    /**
     * Wire tag 4. A null reason is skipped on write.
     */
    public String sReason;

    /**
     * getter/setter methods
     */
    public String getSReason() {
        return sReason;
    }

    public void setSReason(String sReason) {
        this.sReason = sReason;
    }

    /**
     * Wire tag 5, written with the int overload.
     */
    public int iVersion;

    /**
     * getter/setter methods
     */
    public int getIVersion() {
        return iVersion;
    }

    public void setIVersion(int iVersion) {
        this.iVersion = iVersion;
    }

    /**
     * Wire tag 6, the last field written.
     */
    public long lAnchorUid;

    /**
     * getter/setter methods
     */
    public long getLAnchorUid() {
        return lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Encodes the whole request, the nested user included, with writeTo and stores the bytes
        // as a single parcel byte array that createFromParcel reads back.
        JceOutputStream bs = new JceOutputStream();
        this.writeTo(bs);
        byte[] buf = bs.toByteArray();
        out.writeByteArray( buf );
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ForbidUserMessageReq> CREATOR = new Parcelable.Creator() {
        @Override
        public ForbidUserMessageReq createFromParcel(Parcel x) {
            // Decodes the parcel bytes into a fresh default instance, so fields absent from the
            // bytes keep the constructor's values.
            byte[] in = x.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(in);
            ForbidUserMessageReq req = new ForbidUserMessageReq();
            req.readFrom(bs);
            return req;
        }

        @Override
        public ForbidUserMessageReq[] newArray(int x) {
            // Array factory required by Parcelable.Creator. Its slots start out null.
            return new ForbidUserMessageReq[x];
        }
    };

    /**
     * Write the current object to the outputstream
     *
     * @param _os
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // A null user or reason is skipped rather than written empty, so the encoded length
        // varies. For example, a default instance writes tags 1 to 6 with zeros and an empty
        // reason, but no tag 0.
        if (null != this.user) {
            _os.write(this.user, 0);
        }
        _os.write(this.lForbidUid, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.lTimeS, 3);
        if (null != this.sReason) {
            _os.write(this.sReason, 4);
        }
        _os.write(this.iVersion, 5);
        _os.write(this.lAnchorUid, 6);
    }

    /**
     * Static template of the nested type, passed to the stream's read for tag 0. One copy is
     * shared by every ForbidUserMessageReq and is created on the first readFrom.
     */
    static UserId cache_user;

    /**
     * Read from the inputstream
     *
     * @param _is
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The template is created only on the first decode and is reused by later calls.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        // read receives the template as the type to decode and its result is cast back to UserId.
        // With required=false, tag 0 may be missing from the input.
        this.setUser((UserId) _is.read(cache_user, 0, false));
        // Numeric reads pass the current field value as the fallback, so missing tags leave the
        // defaults in place.
        this.setLForbidUid(_is.read(this.lForbidUid, 1, false));
        this.setLRoomId(_is.read(this.lRoomId, 2, false));
        this.setLTimeS(_is.read(this.lTimeS, 3, false));
        this.setSReason(_is.readString(4, false));
        this.setIVersion(_is.read(this.iVersion, 5, false));
        this.setLAnchorUid(_is.read(this.lAnchorUid, 6, false));
    }

    /**
     * For toString method
     *
     * @param sb  java.lang.StringBuilder
     * @param lvl int
     */
    @Override
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        // The nested user is rendered through JceDisplayer along with the flat fields.
        _ds.display(this.getUser(), "user");
        _ds.display(this.getLForbidUid(), "lForbidUid");
        _ds.display(this.getLRoomId(), "lRoomId");
        _ds.display(this.getLTimeS(), "lTimeS");
        _ds.display(this.getSReason(), "sReason");
        _ds.display(this.getIVersion(), "iVersion");
        _ds.display(this.getLAnchorUid(), "lAnchorUid");
    }

    /**
     * for compare of equality
     *
     * @param o java.lang.Object
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // The getClass check means subclass instances never compare equal to this class.
        if (null == o || getClass() != o.getClass())
            return false;

        ForbidUserMessageReq t = (ForbidUserMessageReq) o;
        // Compares the nested user first and then the six flat fields, the same set hashCode uses.
        return (JceUtil.equals(this.getUser(), t.getUser())
                && JceUtil.equals(this.getLForbidUid(), t.getLForbidUid())
                && JceUtil.equals(this.getLRoomId(), t.getLRoomId())
                && JceUtil.equals(this.getLTimeS(), t.getLTimeS())
                && JceUtil.equals(this.getSReason(), t.getSReason())
                && JceUtil.equals(this.getIVersion(), t.getIVersion())
                && JceUtil.equals(this.getLAnchorUid(), t.getLAnchorUid()));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns the result of super.clone(), or null if it throws
            // CloneNotSupportedException, since the catch block is empty.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * for return the hashcode of current class's objects
     *
     * @return int
     */
    @Override
    public int hashCode() {
        // Hashes each of the seven fields, user included, and combines them with Arrays.hashCode,
        // so field order matters.
        int[] values = {
                JceUtil.hashCode(this.getUser()),
                JceUtil.hashCode(this.getLForbidUid()),
                JceUtil.hashCode(this.getLRoomId()),
                JceUtil.hashCode(this.getLTimeS()),
                JceUtil.hashCode(this.getSReason()),
                JceUtil.hashCode(this.getIVersion()),
                JceUtil.hashCode(this.getLAnchorUid()),
        };
        return Arrays.hashCode(values);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        // Jce-side struct name. fullClassName returns the Java name.
        return "Nimo.ForbidUserMessageReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForbidUserMessageReq";
    }
}
