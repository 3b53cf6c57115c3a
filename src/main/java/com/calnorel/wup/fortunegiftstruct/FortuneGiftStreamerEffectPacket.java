/*
 * Holds thirteen fields describing a gift send and its effect settings, including a map of Integer
 * to StreamerEffect and three nested FortuneGiftStreamerContent structs, and converts them to and
 * from Jce bytes under tags 0 to 12. writeTo and readFrom must give each field the same tag. The
 * Parcel path encodes through writeTo and decodes through readFrom on a fresh default instance.
 * Decoding depends on four static template objects. readFrom creates these on its first call, and
 * every instance then shares them to tell the reader which types to build for the map and the
 * nested structs.
 */
package com.calnorel.wup.fortunegiftstruct;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.StreamerEffect;

import java.util.HashMap;
import java.util.Map;

public class FortuneGiftStreamerEffectPacket extends JceStruct implements Cloneable, android.os.Parcelable {
    public int iItemType = 0;
    public int iItemCount = 0;
    public long lSenderUid = 0;
    public String sSenderNick = "";
    public String sSenderAvatarUrl = "";
    /**
     * Starts null, and while it stays null writeTo leaves out tag 5 entirely.
     */
    public Map<Integer, StreamerEffect> mStreamerEffect = null;
    public int iPrizeRatio = 0;
    public long lPrizeCount = 0;
    public int iSuperPrize = 0;
    /**
     * Each of the three content fields can be null, and writeTo skips tags 9, 10 and 11 for
     * whichever ones are null.
     */
    public FortuneGiftStreamerContent tWebEffectContent = null;
    public FortuneGiftStreamerContent tIosEffectContent = null;
    public FortuneGiftStreamerContent tAdrEffectContent = null;
    public int iEffectLevel = 0;

    /**
     * Passes each initializer value back through its setter, so a new packet starts with zero
     * numbers, empty strings and null map and content fields.
     */
    public FortuneGiftStreamerEffectPacket() {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLSenderUid(lSenderUid);
        setSSenderNick(sSenderNick);
        setSSenderAvatarUrl(sSenderAvatarUrl);
        setMStreamerEffect(mStreamerEffect);
        setIPrizeRatio(iPrizeRatio);
        setLPrizeCount(lPrizeCount);
        setISuperPrize(iSuperPrize);
        setTWebEffectContent(tWebEffectContent);
        setTIosEffectContent(tIosEffectContent);
        setTAdrEffectContent(tAdrEffectContent);
        setIEffectLevel(iEffectLevel);
    }

    /**
     * The setters store the map and content references as given without copying them, so later
     * changes to those objects show through this packet.
     */
    public FortuneGiftStreamerEffectPacket(int iItemType, int iItemCount, long lSenderUid, String sSenderNick, String sSenderAvatarUrl, Map<Integer, StreamerEffect> mStreamerEffect, int iPrizeRatio, long lPrizeCount, int iSuperPrize, FortuneGiftStreamerContent tWebEffectContent, FortuneGiftStreamerContent tIosEffectContent, FortuneGiftStreamerContent tAdrEffectContent, int iEffectLevel) {
        setIItemType(iItemType);
        setIItemCount(iItemCount);
        setLSenderUid(lSenderUid);
        setSSenderNick(sSenderNick);
        setSSenderAvatarUrl(sSenderAvatarUrl);
        setMStreamerEffect(mStreamerEffect);
        setIPrizeRatio(iPrizeRatio);
        setLPrizeCount(lPrizeCount);
        setISuperPrize(iSuperPrize);
        setTWebEffectContent(tWebEffectContent);
        setTIosEffectContent(tIosEffectContent);
        setTAdrEffectContent(tAdrEffectContent);
        setIEffectLevel(iEffectLevel);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        // writeTo builds the complete Jce encoding first, and only then is it written to the
        // Parcel as one byte array.
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public static final android.os.Parcelable.Creator<FortuneGiftStreamerEffectPacket> CREATOR = new android.os.Parcelable.Creator<FortuneGiftStreamerEffectPacket>() {
        @Override
        public FortuneGiftStreamerEffectPacket createFromParcel(android.os.Parcel parcel) {
            // The new instance starts at its defaults before readFrom runs, so any primitive tag
            // absent from the bytes leaves that field at zero.
            byte[] bytes = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.warp(bytes);
            FortuneGiftStreamerEffectPacket zero = new FortuneGiftStreamerEffectPacket();
            zero.readFrom(in);
            return zero;
        }

        @Override
        public FortuneGiftStreamerEffectPacket[] newArray(int size) {
            return new FortuneGiftStreamerEffectPacket[size];
        }
    };

    public String className() {
        return "Nimo.FortuneGiftStreamerEffectPacket";
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer display = new JceDisplayer(sb, level);
        display.display(this.iItemType, "iItemType");
        display.display(this.iItemCount, "iItemCount");
        display.display(this.lSenderUid, "lSenderUid");
        display.display(this.sSenderNick, "sSenderNick");
        display.display(this.sSenderAvatarUrl, "sSenderAvatarUrl");
        display.display(this.mStreamerEffect, "mStreamerEffect");
        display.display(this.iPrizeRatio, "iPrizeRatio");
        display.display(this.lPrizeCount, "lPrizeCount");
        display.display(this.iSuperPrize, "iSuperPrize");
        display.display(this.tWebEffectContent, "tWebEffectContent");
        display.display(this.tIosEffectContent, "tIosEffectContent");
        display.display(this.tAdrEffectContent, "tAdrEffectContent");
        display.display(this.iEffectLevel, "iEffectLevel");
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass instead of using instanceof keeps a subclass from equalling this
        // class, so equals stays symmetric.
        if (o == null || getClass() != o.getClass()) return false;
        FortuneGiftStreamerEffectPacket that = (FortuneGiftStreamerEffectPacket) o;

        // Two packets are equal only when all thirteen fields match, with the map and nested
        // structs compared through JceUtil.equals. hashCode uses the same set of fields, so equal
        // packets hash alike.
        return JceUtil.equals(this.iItemType, that.iItemType) &&
                JceUtil.equals(this.iItemCount, that.iItemCount) &&
                JceUtil.equals(this.lSenderUid, that.lSenderUid) &&
                JceUtil.equals(this.sSenderNick, that.sSenderNick) &&
                JceUtil.equals(this.sSenderAvatarUrl, that.sSenderAvatarUrl) &&
                JceUtil.equals(this.mStreamerEffect, that.mStreamerEffect) &&
                JceUtil.equals(this.iPrizeRatio, that.iPrizeRatio) &&
                JceUtil.equals(this.lPrizeCount, that.lPrizeCount) &&
                JceUtil.equals(this.iSuperPrize, that.iSuperPrize) &&
                JceUtil.equals(this.tWebEffectContent, that.tWebEffectContent) &&
                JceUtil.equals(this.tIosEffectContent, that.tIosEffectContent) &&
                JceUtil.equals(this.tAdrEffectContent, that.tAdrEffectContent) &&
                JceUtil.equals(this.iEffectLevel, that.iEffectLevel);
    }

    @Override
    public Object clone() {
        // Returns whatever super.clone gives. If that throws CloneNotSupportedException, the
        // exception is dropped and the caller receives null.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int hashCode() {
        // The array lists the field hashes in tag order. Reordering it changes every hash value
        // but leaves equality untouched.
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemType),
                JceUtil.hashCode(this.iItemCount),
                JceUtil.hashCode(this.lSenderUid),
                JceUtil.hashCode(this.sSenderNick),
                JceUtil.hashCode(this.sSenderAvatarUrl),
                JceUtil.hashCode(this.mStreamerEffect),
                JceUtil.hashCode(this.iPrizeRatio),
                JceUtil.hashCode(this.lPrizeCount),
                JceUtil.hashCode(this.iSuperPrize),
                JceUtil.hashCode(this.tWebEffectContent),
                JceUtil.hashCode(this.tIosEffectContent),
                JceUtil.hashCode(this.tAdrEffectContent),
                JceUtil.hashCode(this.iEffectLevel)});
    }

    public String fullClassName() {
        return "com.calnorel.wup.fortunegiftstruct.FortuneGiftStreamerEffectPacket";
    }

    public int getIItemType() {
        return iItemType;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemCount() {
        return iItemCount;
    }

    public void setIItemCount(int iItemCount) {
        this.iItemCount = iItemCount;
    }

    public long getLSenderUid() {
        return lSenderUid;
    }

    public void setLSenderUid(long lSenderUid) {
        this.lSenderUid = lSenderUid;
    }

    public String getSSenderNick() {
        return sSenderNick;
    }

    public void setSSenderNick(String sSenderNick) {
        this.sSenderNick = sSenderNick;
    }

    public String getSSenderAvatarUrl() {
        return sSenderAvatarUrl;
    }

    public void setSSenderAvatarUrl(String sSenderAvatarUrl) {
        this.sSenderAvatarUrl = sSenderAvatarUrl;
    }

    public Map<Integer, StreamerEffect> getMStreamerEffect() {
        return mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, StreamerEffect> mStreamerEffect) {
        this.mStreamerEffect = mStreamerEffect;
    }

    public int getIPrizeRatio() {
        return iPrizeRatio;
    }

    public void setIPrizeRatio(int iPrizeRatio) {
        this.iPrizeRatio = iPrizeRatio;
    }

    public long getLPrizeCount() {
        return lPrizeCount;
    }

    public void setLPrizeCount(long lPrizeCount) {
        this.lPrizeCount = lPrizeCount;
    }

    public int getISuperPrize() {
        return iSuperPrize;
    }

    public void setISuperPrize(int iSuperPrize) {
        this.iSuperPrize = iSuperPrize;
    }

    public FortuneGiftStreamerContent getTWebEffectContent() {
        return tWebEffectContent;
    }

    public void setTWebEffectContent(FortuneGiftStreamerContent tWebEffectContent) {
        this.tWebEffectContent = tWebEffectContent;
    }

    public FortuneGiftStreamerContent getTIosEffectContent() {
        return tIosEffectContent;
    }

    public void setTIosEffectContent(FortuneGiftStreamerContent tIosEffectContent) {
        this.tIosEffectContent = tIosEffectContent;
    }

    public FortuneGiftStreamerContent getTAdrEffectContent() {
        return tAdrEffectContent;
    }

    public void setTAdrEffectContent(FortuneGiftStreamerContent tAdrEffectContent) {
        this.tAdrEffectContent = tAdrEffectContent;
    }

    public int getIEffectLevel() {
        return iEffectLevel;
    }

    public void setIEffectLevel(int iEffectLevel) {
        this.iEffectLevel = iEffectLevel;
    }


    @Override
    public void writeTo(JceOutputStream out) {
        // Primitive fields are always written, even when zero, while reference fields are written
        // only when non-null. The tag numbers here must match those in readFrom, or bytes that
        // were already encoded would decode into the wrong fields.
        out.write(this.iItemType, 0);
        out.write(this.iItemCount, 1);
        out.write(this.lSenderUid, 2);
        if ( null != this.sSenderNick) {
            out.write(this.sSenderNick, 3);
        }
        if ( null != this.sSenderAvatarUrl) {
            out.write(this.sSenderAvatarUrl, 4);
        }
        if ( null != this.mStreamerEffect) {
            out.write(this.mStreamerEffect, 5);
        }
        out.write(this.iPrizeRatio, 6);
        out.write(this.lPrizeCount, 7);
        out.write(this.iSuperPrize, 8);
        if ( null != this.tWebEffectContent) {
            out.write(this.tWebEffectContent, 9);
        }
        if ( null != this.tIosEffectContent) {
            out.write(this.tIosEffectContent, 10);
        }
        if ( null != this.tAdrEffectContent) {
            out.write(this.tAdrEffectContent, 11);
        }
        out.write(this.iEffectLevel, 12);
    }

    @Override
    public void readFrom(JceInputStream in) {
        // Each primitive read passes the field's current value as the fallback, so a missing tag
        // keeps what the field held, which is zero on a freshly built instance.
        this.setIItemType(in.read(this.iItemType, 0, false));
        this.setIItemCount(in.read(this.iItemCount, 1, false));
        this.setLSenderUid(in.read(this.lSenderUid, 2, false));
        this.setSSenderNick(in.readString(3, false));
        this.setSSenderAvatarUrl(in.readString(4, false));
        // The map template is built once with a single sample entry, key 0 and an empty
        // StreamerEffect. That entry gives the reader the key and value types to decode for tag 5.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap<>();
            cache_mStreamerEffect.put(0,  new StreamerEffect());
        }
        // The unchecked cast relies on the template's key and value types. The map returned
        // replaces any earlier mStreamerEffect reference.
        this.setMStreamerEffect((Map<Integer, StreamerEffect>) in.read(cache_mStreamerEffect, 5, false));
        this.setIPrizeRatio(in.read(this.iPrizeRatio, 6, false));
        this.setLPrizeCount(in.read(this.lPrizeCount, 7, false));
        this.setISuperPrize(in.read(this.iSuperPrize, 8, false));
        // Each nested struct tag has its own static template, created on the first readFrom and
        // reused by every later call on any instance.
        if (cache_tWebEffectContent == null) {
            cache_tWebEffectContent = new FortuneGiftStreamerContent();
        }
        this.setTWebEffectContent((FortuneGiftStreamerContent) in.read(cache_tWebEffectContent, 9, false));
        if (cache_tIosEffectContent == null) {
            cache_tIosEffectContent = new FortuneGiftStreamerContent();
        }
        this.setTIosEffectContent((FortuneGiftStreamerContent) in.read(cache_tIosEffectContent, 10, false));
        if (cache_tAdrEffectContent == null) {
            cache_tAdrEffectContent = new FortuneGiftStreamerContent();
        }
        this.setTAdrEffectContent((FortuneGiftStreamerContent) in.read(cache_tAdrEffectContent, 11, false));
        this.setIEffectLevel(in.read(this.iEffectLevel, 12, false));
    }

    /**
     * These four templates start null and are filled lazily by readFrom. They belong to the class,
     * not to any one packet.
     */
    static FortuneGiftStreamerContent cache_tWebEffectContent;
    static FortuneGiftStreamerContent cache_tIosEffectContent;
    static FortuneGiftStreamerContent cache_tAdrEffectContent;
    static Map<Integer, StreamerEffect> cache_mStreamerEffect;
}
