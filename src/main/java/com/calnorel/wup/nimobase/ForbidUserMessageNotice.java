/*
 * Holds the seven fields of the mute notice named in the class comment and encodes them as a Jce
 * struct with tags 0 to 6. writeTo and readFrom set the wire layout, and each field must keep the
 * same tag in both. writeToParcel and CREATOR reuse that encoding, so an Android Parcel carries
 * one Jce byte array instead of separate field writes. Decoding starts from a no-arg instance, so
 * its defaults are the fallbacks for numeric tags that are missing. equals, hashCode and display
 * walk the same seven fields in tag order.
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
 * 禁言通知
 */
public class ForbidUserMessageNotice extends JceStruct implements Cloneable, android.os.Parcelable {

    /**
     * Every field gets its default here. CREATOR decodes into an instance built by this
     * constructor, so these values (0, "" and true) are what the numeric and boolean fields keep
     * when their tag is absent from the bytes.
     */
    public ForbidUserMessageNotice() {
        this.lForbidUid = 0L;
        setLForbidUid(this.lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(this.lRoomId);
        this.lTimeS = 0L;
        setLTimeS(this.lTimeS);
        this.sForbidNick = "";
        setSForbidNick(this.sForbidNick);
        this.lOperateUid = 0L;
        setLOperateUid(this.lOperateUid);
        this.sOperateNick = "";
        setSOperateNick(this.sOperateNick);
        // The default is true, not false, so a decoded notice that lacks tag 6 reports true.
        this.bPrsentner = true;
        setBPrsentner(this.bPrsentner);
    }

    /**
     * Each field takes its default and is then overwritten by the argument through its setter.
     * Null strings are stored as given, and writeTo later leaves their tags out.
     */
    public ForbidUserMessageNotice(long lForbidUid, long lRoomId, long lTimeS, String sForbidNick, long lOperateUid, String sOperateNick, boolean bPrsentner) {
        this.lForbidUid = 0L;
        setLForbidUid(lForbidUid);
        this.lRoomId = 0L;
        setLRoomId(lRoomId);
        this.lTimeS = 0L;
        setLTimeS(lTimeS);
        this.sForbidNick = "";
        setSForbidNick(sForbidNick);
        this.lOperateUid = 0L;
        setLOperateUid(lOperateUid);
        this.sOperateNick = "";
        setSOperateNick(sOperateNick);
        this.bPrsentner = true;
        setBPrsentner(bPrsentner);
    }

    /**
     * Wire tag 0.
     */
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
     * Wire tag 3. It may hold null through the setter, and then writeTo writes nothing for this
     * tag.
     */
    public String sForbidNick;

    /**
     * getter/setter methods
     */
    public String getSForbidNick() {
        return sForbidNick;
    }

    public void setSForbidNick(String sForbidNick) {
        this.sForbidNick = sForbidNick;
    }

    public long lOperateUid;

    /**
     * getter/setter methods
     */
    public long getLOperateUid() {
        return lOperateUid;
    }

    public void setLOperateUid(long lOperateUid) {
        this.lOperateUid = lOperateUid;
    }

    /**
     * Wire tag 5, with the same null rule as sForbidNick.
     */
    public String sOperateNick;

    /**
     * getter/setter methods
     */
    public String getSOperateNick() {
        return sOperateNick;
    }

    public void setSOperateNick(String sOperateNick) {
        this.sOperateNick = sOperateNick;
    }

    /**
     * Wire tag 6, encoded with the boolean overload of write.
     */
    public boolean bPrsentner;

    /**
     * getter/setter methods
     */
    public boolean getBPrsentner() {
        return bPrsentner;
    }

    public void setBPrsentner(boolean bPrsentner) {
        this.bPrsentner = bPrsentner;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Flattens the struct with writeTo into a fresh Jce buffer and stores it as one byte
        // array. The parcel layout therefore follows the Jce tags, and createFromParcel has to
        // read it back with createByteArray.
        JceOutputStream bs = new JceOutputStream();
        this.writeTo(bs);
        byte[] buf = bs.toByteArray();
        out.writeByteArray( buf );
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ForbidUserMessageNotice> CREATOR = new Parcelable.Creator() {
        @Override
        public ForbidUserMessageNotice createFromParcel(Parcel x) {
            // Reverses writeToParcel: it recovers the byte array, wraps it in a JceInputStream and
            // decodes it into a new default instance.
            byte[] in = x.createByteArray();
            JceInputStream bs = new JceInputStream();
            bs.warp(in);
            ForbidUserMessageNotice notice = new ForbidUserMessageNotice();
            notice.readFrom(bs);
            return notice;
        }

        @Override
        public ForbidUserMessageNotice[] newArray(int x) {
            // Array factory required by Parcelable.Creator. Its slots start out null.
            return new ForbidUserMessageNotice[x];
        }
    };

    /**
     * Write the current object to the outputstream
     *
     * @param _os
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Tags go out in ascending order, which readFrom expects. For example, lForbidUid=10 and
        // lRoomId=20 write tag 0 with 10 and then tag 1 with 20. A null nick skips tag 3 or tag 5
        // entirely instead of writing an empty string.
        _os.write(this.lForbidUid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lTimeS, 2);
        if (null != this.sForbidNick) {
            _os.write(this.sForbidNick, 3);
        }
        _os.write(this.lOperateUid, 4);
        if (null != this.sOperateNick) {
            _os.write(this.sOperateNick, 5);
        }
        _os.write(this.bPrsentner, 6);
    }

    /**
     * Read from the inputstream
     *
     * @param _is
     */
    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric or boolean read passes the current field value as its fallback, with
        // required=false, so an absent tag leaves that field unchanged instead of failing. The
        // string reads take no fallback, so readString decides what an absent tag 3 or 5 yields.
        this.setLForbidUid(_is.read(this.lForbidUid, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
        this.setLTimeS(_is.read(this.lTimeS, 2, false));
        this.setSForbidNick(_is.readString(3, false));
        this.setLOperateUid(_is.read(this.lOperateUid, 4, false));
        this.setSOperateNick(_is.readString(5, false));
        this.setBPrsentner(_is.read(this.bPrsentner, 6, false));
    }

    /**
     * For toString method
     *
     * @param sb  java.lang.StringBuilder
     * @param lvl int
     */
    @Override
    public void display(StringBuilder sb, int lvl) {
        // Appends each field with its name to sb through JceDisplayer at indent level lvl, in tag
        // order.
        JceDisplayer _ds = new JceDisplayer(sb, lvl);
        _ds.display(this.getLForbidUid(), "lForbidUid");
        _ds.display(this.getLRoomId(), "lRoomId");
        _ds.display(this.getLTimeS(), "lTimeS");
        _ds.display(this.getSForbidNick(), "sForbidNick");
        _ds.display(this.getLOperateUid(), "lOperateUid");
        _ds.display(this.getSOperateNick(), "sOperateNick");
        _ds.display(this.getBPrsentner(), "bPrsentner");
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

        // Because the classes are compared with getClass, a subclass instance never equals a
        // ForbidUserMessageNotice, even when every field matches.
        if (null == o || getClass() != o.getClass())
            return false;

        ForbidUserMessageNotice t = (ForbidUserMessageNotice) o;
        // Compares the same seven fields that hashCode hashes, and stops at the first mismatch, so
        // equal objects produce equal hash codes.
        return (JceUtil.equals(this.getLForbidUid(), t.getLForbidUid())
                && JceUtil.equals(this.getLRoomId(), t.getLRoomId())
                && JceUtil.equals(this.getLTimeS(), t.getLTimeS())
                && JceUtil.equals(this.getSForbidNick(), t.getSForbidNick())
                && JceUtil.equals(this.getLOperateUid(), t.getLOperateUid())
                && JceUtil.equals(this.getSOperateNick(), t.getSOperateNick())
                && JceUtil.equals(this.getBPrsentner(), t.getBPrsentner()));
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns what super.clone() produces. If that throws CloneNotSupportedException, the
            // exception is swallowed and null is returned.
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
        // Each field is hashed with JceUtil.hashCode, and Arrays.hashCode folds the seven ints as
        // 31*result+value, starting from 1. Swapping two fields' values therefore usually changes
        // the hash.
        int[] values = {
                JceUtil.hashCode(this.getLForbidUid()),
                JceUtil.hashCode(this.getLRoomId()),
                JceUtil.hashCode(this.getLTimeS()),
                JceUtil.hashCode(this.getSForbidNick()),
                JceUtil.hashCode(this.getLOperateUid()),
                JceUtil.hashCode(this.getSOperateNick()),
                JceUtil.hashCode(this.getBPrsentner()),
        };
        return Arrays.hashCode(values);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    public String className() {
        // Jce-side struct name with the "Nimo." prefix, separate from the Java name that
        // fullClassName returns.
        return "Nimo.ForbidUserMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.ForbidUserMessageNotice";
    }
}
