/*
 * Holds one gift light-up record and moves it through two encodings. The first is JCE tagged
 * fields via writeTo and readFrom; the second is Android parcels, where writeToParcel wraps the
 * JCE output in one byte array and CREATOR unpacks it. Numeric fields are written under fixed tags
 * every time, while the three strings and the name map are written only when non-null. readFrom
 * sets each field through its setter in tag order and passes a static template map shared by all
 * instances. equals and hashCode cover the same thirteen fields, so a new field must be added to
 * both and to writeTo, readFrom and display.
 */
package com.dallevex.nimo.repository.living_room.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 点亮记录
 */
public class GiftLightUpRecord extends JceStruct implements Parcelable, Cloneable {


    /**
     * Rebuilds a record from a parcel filled by writeToParcel; the parcel must hold exactly one
     * byte array at its current position, since createByteArray reads one.
     */
    public final static Creator<GiftLightUpRecord> CREATOR = new Creator<GiftLightUpRecord>()
    {

        public GiftLightUpRecord createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            // A fresh stream is used for each call; readFrom runs only after input.a(bytes) has
            // been called on it, so keep these steps in this order.
            JceInputStream input = new JceInputStream();
            input.a(bytes);

            // Starts from a default record; readFrom then calls every setter.
            GiftLightUpRecord result = new GiftLightUpRecord();
            result.readFrom(input);
            return result;
        }

        // Needed by Parcelable; the new array has i slots, all null.
        public GiftLightUpRecord[] newArray(int i)
        {
            return new GiftLightUpRecord[i];
        }
    };

    public long lPid = 0L;

    public int iGiftId = 0;

    public String sIcon = "";

    /**
     * Defaults to null rather than an empty map, so writeTo leaves out tag 3 until a map is set.
     */
    public java.util.Map<String, String> mName = null;

    public long lUid = 0L;

    public String sNick = "";

    public String sAvatarurl = "";

    public long lLightUpTime = 0L;

    public long lExpireTime = 0L;

    public int iWeight = 0;

    public int iStatus = 0;

    public int iLightUpCount = 0;

    public int iMyCount = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new record holds 0 for
     * numbers, empty strings for text and a null name map. A subclass that overrides a setter
     * would see these calls during construction.
     */
    public GiftLightUpRecord()
    {
        setLPid(this.lPid);
        setIGiftId(this.iGiftId);
        setSIcon(this.sIcon);
        setMName(this.mName);
        setLUid(this.lUid);
        setSNick(this.sNick);
        setSAvatarurl(this.sAvatarurl);
        setLLightUpTime(this.lLightUpTime);
        setLExpireTime(this.lExpireTime);
        setIWeight(this.iWeight);
        setIStatus(this.iStatus);
        setILightUpCount(this.iLightUpCount);
        setIMyCount(this.iMyCount);
    }

    /**
     * Parameters follow tag order 0 to 12 and go through the setters unchanged; a null string or
     * null map is kept and later skipped by writeTo.
     */
    public GiftLightUpRecord(
        long pid,
        int giftId,
        String icon,
        java.util.Map<String, String> name,
        long uid,
        String nick,
        String avatarurl,
        long lightUpTime,
        long expireTime,
        int weight,
        int status,
        int lightUpCount,
        int myCount)
    {

        setLPid(pid);
        setIGiftId(giftId);
        setSIcon(icon);
        setMName(name);
        setLUid(uid);
        setSNick(nick);
        setSAvatarurl(avatarurl);
        setLLightUpTime(lightUpTime);
        setLExpireTime(expireTime);
        setIWeight(weight);
        setIStatus(status);
        setILightUpCount(lightUpCount);
        setIMyCount(myCount);
    }

    /**
     * Only a byte array goes into the parcel and no file descriptors, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public long getLPid() {
        return lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public int getIGiftId() {
        return iGiftId;
    }

    public void setIGiftId(int iGiftId) {
        this.iGiftId = iGiftId;
    }

    public String getSIcon() {
        return sIcon;
    }

    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public java.util.Map<String, String> getMName() {
        return mName;
    }

    public void setMName(java.util.Map<String, String> mName) {
        this.mName = mName;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarurl() {
        return sAvatarurl;
    }

    public void setSAvatarurl(String sAvatarurl) {
        this.sAvatarurl = sAvatarurl;
    }

    public long getLLightUpTime() {
        return lLightUpTime;
    }

    public void setLLightUpTime(long lLightUpTime) {
        this.lLightUpTime = lLightUpTime;
    }

    public long getLExpireTime() {
        return lExpireTime;
    }

    public void setLExpireTime(long lExpireTime) {
        this.lExpireTime = lExpireTime;
    }

    public int getIWeight() {
        return iWeight;
    }

    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getILightUpCount() {
        return iLightUpCount;
    }

    public void setILightUpCount(int iLightUpCount) {
        this.iLightUpCount = iLightUpCount;
    }

    public int getIMyCount() {
        return iMyCount;
    }

    public void setIMyCount(int iMyCount) {
        this.iMyCount = iMyCount;
    }

    /**
     * Requires the exact same class, so a subclass instance never equals a GiftLightUpRecord. All
     * thirteen fields are compared through JceUtil in tag order, and the first mismatch ends the
     * check.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;

        if (other == null || getClass() != other.getClass())
            return false;

        GiftLightUpRecord that = (GiftLightUpRecord) other;

        return JceUtil.a(lPid, that.lPid) &&
                JceUtil.a(iGiftId, that.iGiftId) &&
                JceUtil.a((Object) sIcon, (Object) that.sIcon) &&
                JceUtil.a(mName, that.mName) &&
                JceUtil.a(lUid, that.lUid) &&
                JceUtil.a((Object) sNick, (Object) that.sNick) &&
                JceUtil.a((Object) sAvatarurl, (Object) that.sAvatarurl) &&
                JceUtil.a(lLightUpTime, that.lLightUpTime) &&
                JceUtil.a(lExpireTime, that.lExpireTime) &&
                JceUtil.a(iWeight, that.iWeight) &&
                JceUtil.a(iStatus, that.iStatus) &&
                JceUtil.a(iLightUpCount, that.iLightUpCount) &&
                JceUtil.a(iMyCount, that.iMyCount);
    }

    /**
     * Builds a thirteen-slot int array from the same fields that equals compares, then hashes it
     * with Arrays.hashCode; equal records hash alike only while both lists stay in step.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lPid),
                JceUtil.a(iGiftId),
                JceUtil.a(sIcon),
                JceUtil.a(mName),
                JceUtil.a(lUid),
                JceUtil.a(sNick),
                JceUtil.a(sAvatarurl),
                JceUtil.a(lLightUpTime),
                JceUtil.a(lExpireTime),
                JceUtil.a(iWeight),
                JceUtil.a(iStatus),
                JceUtil.a(iLightUpCount),
                JceUtil.a(iMyCount)});
    }

    /**
     * Returns the superclass clone. If that throws CloneNotSupportedException, the exception is
     * dropped and null comes back, so check for null before casting.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Each tag here must match the tag readFrom uses for the same field, or a round trip loses or
     * mixes values.
     */
    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        jceoutputstream.a(lPid, 0);
        jceoutputstream.a(iGiftId, 1);
        // Null strings and the null map are left out entirely, not written as empty values.
        if (null != sIcon) {
            jceoutputstream.c(sIcon, 2);
        }
        if (null != mName) {
            jceoutputstream.a(mName, 3);
        }
        jceoutputstream.a(lUid, 4);
        if (null != sNick) {
            jceoutputstream.c(sNick, 5);
        }
        if (null != sAvatarurl) {
            jceoutputstream.c(sAvatarurl, 6);
        }
        jceoutputstream.a(lLightUpTime, 7);
        jceoutputstream.a(lExpireTime, 8);
        jceoutputstream.a(iWeight, 9);
        jceoutputstream.a(iStatus, 10);
        jceoutputstream.a(iLightUpCount, 11);
        jceoutputstream.a(iMyCount, 12);
    }

    /**
     * Static, so it is built once on the first readFrom and then reused as the tag 3 template by
     * every instance.
     */
    static java.util.Map<String, String> cache_mName;

    /**
     * Mirrors writeTo: each field is read by the same tag and assigned through its setter, and the
     * numeric reads receive the field's current value as their first argument.
     */
    @Override
    public void readFrom(JceInputStream jceinputstream) {
        setLPid(jceinputstream.a(lPid, 0, false));
        setIGiftId(jceinputstream.a(iGiftId, 1, false));
        setSIcon(jceinputstream.a(2, false));
        // Built lazily once; later calls skip this block and reuse the same map.
        if (cache_mName == null) {
            cache_mName = new java.util.HashMap<>();
            cache_mName.put("", "");
        }
        setMName((java.util.Map<String, String>) jceinputstream.a((Object) cache_mName, 3, false));
        setLUid(jceinputstream.a(lUid, 4, false));
        setSNick(jceinputstream.a(5, false));
        setSAvatarurl(jceinputstream.a(6, false));
        setLLightUpTime(jceinputstream.a(lLightUpTime, 7, false));
        setLExpireTime(jceinputstream.a(lExpireTime, 8, false));
        setIWeight(jceinputstream.a(iWeight, 9, false));
        setIStatus(jceinputstream.a(iStatus, 10, false));
        setILightUpCount(jceinputstream.a(iLightUpCount, 11, false));
        setIMyCount(jceinputstream.a(iMyCount, 12, false));
    }

    /**
     * Writes each of the thirteen fields with its name label, in tag order, through a JceDisplayer
     * bound to the given builder and indent.
     */
    @Override
    public void display(StringBuilder stringbuilder, int indent) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, indent);
        jcedisplayer.a(lPid, "lPid");
        jcedisplayer.a(iGiftId, "iGiftId");
        jcedisplayer.a(sIcon, "sIcon");
        jcedisplayer.a(mName, "mName");
        jcedisplayer.a(lUid, "lUid");
        jcedisplayer.a(sNick, "sNick");
        jcedisplayer.a(sAvatarurl, "sAvatarurl");
        jcedisplayer.a(lLightUpTime, "lLightUpTime");
        jcedisplayer.a(lExpireTime, "lExpireTime");
        jcedisplayer.a(iWeight, "iWeight");
        jcedisplayer.a(iStatus, "iStatus");
        jcedisplayer.a(iLightUpCount, "iLightUpCount");
        jcedisplayer.a(iMyCount, "iMyCount");
    }

    /**
     * The flags argument is ignored. The whole record becomes one byte array produced via writeTo,
     * which CREATOR reads back with createByteArray.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {

        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.b());
    }

    /**
     * Fixed strings, not derived from the Java class, so renaming or moving this class leaves them
     * unchanged.
     */
    public String className() {
        return "Nimo.GiftLightUpRecord";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GiftLightUpRecord";
    }



}
