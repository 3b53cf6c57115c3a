/*
 * Holds the reply to a mute request: a result code, the target uid, room, duration and an error
 * message, encoded as Jce tags 0 to 4. writeTo and readFrom must agree on each tag. writeToParcel
 * and CREATOR reuse that encoding as one Parcel byte array. equals, hashCode and display walk the
 * same five fields.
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
 * 禁言用户返回
 */
public class ForbidUserMessageRsp extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Every field gets its default. Decoding starts from this instance, so a missing numeric tag
     * leaves 0 in place.
     */
    public ForbidUserMessageRsp() {
        this.iCode = 0;
        setICode(this.iCode);
        this.lForbidUid = 0L;
        setLForbidUid(this.lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(this.lRoomId);
        this.lTimeS = 0L;
        setLTimeS(this.lTimeS);
        this.sErrorMsg = "";
        setSErrorMsg(this.sErrorMsg);
    }

    /**
     * Each field takes its default and is then replaced by the argument. A null sErrorMsg is kept
     * and later omitted from the encoding.
     */
    public ForbidUserMessageRsp(int iCode, long lForbidUid, long lRoomId, long lTimeS, String sErrorMsg) {
        this.iCode = 0;
        setICode(iCode);
        this.lForbidUid = 0L;
        setLForbidUid(lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(lRoomId);
        this.lTimeS = 0L;
        setLTimeS(lTimeS);
        this.sErrorMsg = "";
        setSErrorMsg(sErrorMsg);
    }

    /**
     * Wire tag 0, written first.
     */
    public int iCode;

    /**
     * getter/setter methods
     */
    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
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
     * Wire tag 4, the only field that writeTo can skip, which it does when the field is null.
     */
    public String sErrorMsg;

    /**
     * getter/setter methods
     */
    public String getSErrorMsg() {
        return sErrorMsg;
    }

    public void setSErrorMsg(String sErrorMsg) {
        this.sErrorMsg = sErrorMsg;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Serializes with writeTo and stores the bytes as one byte array, so createFromParcel must
        // use createByteArray to get them back.
        JceOutputStream bs = new JceOutputStream();
        this.writeTo(bs);
        byte[] buf = bs.toByteArray();
        out.writeByteArray( buf );
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ForbidUserMessageRsp> CREATOR = new Parcelable.Creator() {
        @Override
        public ForbidUserMessageRsp createFromParcel(Parcel x) {
            // Wraps the recovered bytes and decodes them into a new default instance.
            byte[] in = x.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(in);
            ForbidUserMessageRsp rsp = new ForbidUserMessageRsp();
            rsp.readFrom(bs);
            return rsp;
        }

        @Override
        public ForbidUserMessageRsp[] newArray(int x) {
            // Array factory required by Parcelable.Creator. Its slots start out null.
            return new ForbidUserMessageRsp[x];
        }
    };

    /**
     * Write the current object to the outputstream
     *
     * @param _os
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags 0 to 3 are written unconditionally. For example, iCode=0 with sErrorMsg=null writes
        // four tags and no tag 4.
        _os.write(this.iCode, 0);
        _os.write(this.lForbidUid, 1);
        _os.write(this.lRoomId, 2);
        _os.write(this.lTimeS, 3);
        if (null != this.sErrorMsg) {
            _os.write(this.sErrorMsg, 4);
        }
    }

    /**
     * Read from the inputstream
     *
     * @param _is
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // The numeric reads use the current field as the fallback, with required=false. The string
        // read at tag 4 takes no fallback, so readString decides the result when that tag is
        // absent.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setLForbidUid(_is.read(this.lForbidUid, 1, false));
        this.setLRoomId(_is.read(this.lRoomId, 2, false));
        this.setLTimeS(_is.read(this.lTimeS, 3, false));
        this.setSErrorMsg(_is.readString(4, false));
    }

    /**
     * For toString method
     *
     * @param sb  java.lang.StringBuilder
     * @param lvl int
     */
    @Override
    public void display(StringBuilder sb, int lvl) {
        // Renders the five fields, with their names, into sb at indent level lvl.
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.getICode(), "iCode");
        _ds.display(this.getLForbidUid(), "lForbidUid");
        _ds.display(this.getLRoomId(), "lRoomId");
        _ds.display(this.getLTimeS(), "lTimeS");
        _ds.display(this.getSErrorMsg(), "sErrorMsg");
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

        // Comparing with getClass excludes subclasses from equality.
        if (null == o || getClass() != o.getClass())
            return false;

        ForbidUserMessageRsp t = (ForbidUserMessageRsp) o;
        // Checks the same five fields hashCode uses and stops at the first difference.
        return (JceUtil.equals(this.getICode(), t.getICode())
                && JceUtil.equals(this.getLForbidUid(), t.getLForbidUid())
                && JceUtil.equals(this.getLRoomId(), t.getLRoomId())
                && JceUtil.equals(this.getLTimeS(), t.getLTimeS())
                && JceUtil.equals(this.getSErrorMsg(), t.getSErrorMsg()));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns super.clone()'s result, or null after swallowing CloneNotSupportedException.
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
        // Combines the five field hashes with Arrays.hashCode (31*result+value, starting from 1).
        int[] values = {
                JceUtil.hashCode(this.getICode()),
                JceUtil.hashCode(this.getLForbidUid()),
                JceUtil.hashCode(this.getLRoomId()),
                JceUtil.hashCode(this.getLTimeS()),
                JceUtil.hashCode(this.getSErrorMsg()),
        };
        return Arrays.hashCode(values);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public String className() {
        // Jce-side struct name. fullClassName returns the Java name.
        return "Nimo.ForbidUserMessageRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForbidUserMessageRsp";
    }
}
