/*
 * Holds one room-entry notice: room and user ids, a nickname, an avatar and several media URLs,
 * effect timing and type, a text map, decoration URLs and a level type. It crosses Android process
 * boundaries as a byte array. writeToParcel runs writeTo into a JceOutputStream and stores the
 * resulting bytes. CREATOR loads those bytes into a JceInputStream and runs readFrom on a fresh
 * instance. writeTo and readFrom pair each field with the same number, so a change to one must be
 * mirrored in the other.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NoRankUserEnterRoomNotice extends JceStruct implements Parcelable, Cloneable{
    /**
     * Rebuilds an instance from a parcel written by writeToParcel. The parcel must hold this
     * object's single byte array at its current position. That array is loaded into a new
     * JceInputStream, and readFrom then fills a default-constructed instance.
     */
    public static final Creator<NoRankUserEnterRoomNotice> CREATOR = new Creator<NoRankUserEnterRoomNotice>() {
        @Override
        public NoRankUserEnterRoomNotice createFromParcel(Parcel in) {
            byte[] b = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(b);
            NoRankUserEnterRoomNotice j = new NoRankUserEnterRoomNotice();
            j.readFrom(jis);
            return j;
        }

        @Override
        public NoRankUserEnterRoomNotice[] newArray(int size) {
            return new NoRankUserEnterRoomNotice[size];
        }
    };
    public long lRoomId = 0;

    public long lUserId = 0;

    /**
     * String fields start as the empty string rather than null. writeTo emits a string only when
     * it is non-null, so a string set to null is left out of the output entirely.
     */
    public String sNick = "";

    /**
     * 房间用户头像
     */
    public String sAvatarUrl = "";

    public String sVerticalUrlWeb = "";

    public String sVerticalUrlApp = "";

    public String sAdrMP4Url = "";

    public String sIosMP4Url = "";

    public String sWebMP4Url = "";

    public int iEffectShowTime = 0;

    public int iEffectType = 0;

    /**
     * 消息
     */
    public Map<String, ArrayList<String>> mText = null;

    /**
     * 装饰框信息
     */
    public ArrayList<String> vDecorationUrl = null;

    /**
     * Paired with number 14; no field in writeTo or readFrom uses number 12, the gap between
     * vDecorationUrl at 13 and this field.
     */
    public int iLevelType = 0;

    /**
     * Each setter receives the field's own initializer value, so the result equals the declared
     * defaults: zeros, empty strings, and null for mText and vDecorationUrl.
     */
    public NoRankUserEnterRoomNotice() {
        this.setLRoomId(lRoomId);
        this.setLUserId(lUserId);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSVerticalUrlWeb(sVerticalUrlWeb);
        this.setSVerticalUrlApp(sVerticalUrlApp);
        this.setSAdrMP4Url(sAdrMP4Url);
        this.setSIosMP4Url(sIosMP4Url);
        this.setSWebMP4Url(sWebMP4Url);
        this.setIEffectShowTime(iEffectShowTime);
        this.setIEffectType(iEffectType);
        this.setMText(mText);
        this.setVDecorationUrl(vDecorationUrl);
        this.setILevelType(iLevelType);
    }

    /**
     * Stores every argument by reference through the setters, with no copying, so the map and list
     * stay shared with the caller. Null strings or collections are accepted, and writeTo later
     * leaves them out.
     */
    public NoRankUserEnterRoomNotice(long lRoomId, long lUserId, String sNick, String sAvatarUrl, String sVerticalUrlWeb, String sVerticalUrlApp, String sAdrMP4Url, String sIosMP4Url, String sWebMP4Url, int iEffectShowTime, int iEffectType, Map<String, ArrayList<String>> mText, ArrayList<String> vDecorationUrl, int iLevelType) {
        this.setLRoomId(lRoomId);
        this.setLUserId(lUserId);
        this.setSNick(sNick);
        this.setSAvatarUrl(sAvatarUrl);
        this.setSVerticalUrlWeb(sVerticalUrlWeb);
        this.setSVerticalUrlApp(sVerticalUrlApp);
        this.setSAdrMP4Url(sAdrMP4Url);
        this.setSIosMP4Url(sIosMP4Url);
        this.setSWebMP4Url(sWebMP4Url);
        this.setIEffectShowTime(iEffectShowTime);
        this.setIEffectType(iEffectType);
        this.setMText(mText);
        this.setVDecorationUrl(vDecorationUrl);
        this.setILevelType(iLevelType);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public String getSAvatarUrl() {
        return sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSVerticalUrlWeb() {
        return sVerticalUrlWeb;
    }

    public void setSVerticalUrlWeb(String sVerticalUrlWeb) {
        this.sVerticalUrlWeb = sVerticalUrlWeb;
    }

    public String getSVerticalUrlApp() {
        return sVerticalUrlApp;
    }

    public void setSVerticalUrlApp(String sVerticalUrlApp) {
        this.sVerticalUrlApp = sVerticalUrlApp;
    }

    public String getSAdrMP4Url() {
        return sAdrMP4Url;
    }

    public void setSAdrMP4Url(String sAdrMP4Url) {
        this.sAdrMP4Url = sAdrMP4Url;
    }

    public String getSIosMP4Url() {
        return sIosMP4Url;
    }

    public void setSIosMP4Url(String sIosMP4Url) {
        this.sIosMP4Url = sIosMP4Url;
    }

    public String getSWebMP4Url() {
        return sWebMP4Url;
    }

    public void setSWebMP4Url(String sWebMP4Url) {
        this.sWebMP4Url = sWebMP4Url;
    }

    public int getIEffectShowTime() {
        return iEffectShowTime;
    }

    public void setIEffectShowTime(int iEffectShowTime) {
        this.iEffectShowTime = iEffectShowTime;
    }

    public int getIEffectType() {
        return iEffectType;
    }

    public void setIEffectType(int iEffectType) {
        this.iEffectType = iEffectType;
    }

    public Map<String, ArrayList<String>> getMText() {
        return mText;
    }

    /**
     * Keeps the given reference, so later changes the caller makes to the map show through this
     * object.
     */
    public void setMText(Map<String, ArrayList<String>> mText) {
        this.mText = mText;
    }

    public ArrayList<String> getVDecorationUrl() {
        return vDecorationUrl;
    }

    public void setVDecorationUrl(ArrayList<String> vDecorationUrl) {
        this.vDecorationUrl = vDecorationUrl;
    }

    public int getILevelType() {
        return iLevelType;
    }

    public void setILevelType(int iLevelType) {
        this.iLevelType = iLevelType;
    }

    /**
     * Returns false for null or for any other class, subclasses included. Otherwise all fourteen
     * fields are checked in turn through JceUtil.a, and the first failing field ends the
     * comparison.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NoRankUserEnterRoomNotice j = (NoRankUserEnterRoomNotice) o;
        return JceUtil.a(lRoomId, j.lRoomId)
                && JceUtil.a(lUserId, j.lUserId)
                && JceUtil.a((Object) sNick, (Object) j.sNick)
                && JceUtil.a((Object) sAvatarUrl, (Object) j.sAvatarUrl)
                && JceUtil.a((Object) sVerticalUrlWeb, (Object) j.sVerticalUrlWeb)
                && JceUtil.a((Object) sVerticalUrlApp, (Object) j.sVerticalUrlApp)
                && JceUtil.a((Object) sAdrMP4Url, (Object) j.sAdrMP4Url)
                && JceUtil.a((Object) sIosMP4Url, (Object) j.sIosMP4Url)
                && JceUtil.a((Object) sWebMP4Url, (Object) j.sWebMP4Url)
                && JceUtil.a(iEffectShowTime, j.iEffectShowTime)
                && JceUtil.a(iEffectType, j.iEffectType)
                && JceUtil.a(mText, j.mText)
                && JceUtil.a((Object) vDecorationUrl, (Object) j.vDecorationUrl)
                && JceUtil.a(iLevelType, j.iLevelType);
    }

    /**
     * Combines one int per field, each taken from JceUtil.a in the same order as equals, through
     * Arrays.hashCode. Adding or removing a field means updating equals and this method together.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(lRoomId)
                , JceUtil.a(lUserId)
                , JceUtil.a(sNick)
                , JceUtil.a(sAvatarUrl)
                , JceUtil.a(sVerticalUrlWeb)
                , JceUtil.a(sVerticalUrlApp)
                , JceUtil.a(sAdrMP4Url)
                , JceUtil.a(sIosMP4Url)
                , JceUtil.a(sWebMP4Url)
                , JceUtil.a(iEffectShowTime)
                , JceUtil.a(iEffectType)
                , JceUtil.a(mText)
                , JceUtil.a(vDecorationUrl)
                , JceUtil.a(iLevelType)});
    }

    /**
     * Returns whatever super.clone yields, or null if it throws CloneNotSupportedException, so
     * callers must be ready for a null result.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Zero declares that the parcelled form carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns a name under com.duowan.Nimo, which differs from this class's Java package; code
     * that matches on this string must use it exactly as written.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.NoRankUserEnterRoomNotice";
    }

    public String className() {
        return "Nimo.NoRankUserEnterRoomNotice";
    }

    /**
     * Writes the whole object as one byte array and ignores flags. CREATOR reads exactly that
     * array back, so the two sides must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        dest.writeByteArray(jos.b());
    }

    /**
     * Numbers run from 0 to 14 in field order, skipping 12. The ids, the three ints and the level
     * type are always written. The strings, mText and vDecorationUrl are written only when
     * non-null.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.a(lRoomId, 0);
        os.a(lUserId, 1);
        if (null != sNick) {
            os.c(sNick, 2);
        }
        if (null != sAvatarUrl) {
            os.c(sAvatarUrl, 3);
        }
        if (null != sVerticalUrlWeb) {
            os.c(sVerticalUrlWeb, 4);
        }
        if (null != sVerticalUrlApp) {
            os.c(sVerticalUrlApp, 5);
        }
        if (null != sAdrMP4Url) {
            os.c(sAdrMP4Url, 6);
        }
        if (null != sIosMP4Url) {
            os.c(sIosMP4Url, 7);
        }
        if (null != sWebMP4Url) {
            os.c(sWebMP4Url, 8);
        }
        os.a(iEffectShowTime, 9);
        os.a(iEffectType, 10);
        if (null != mText) {
            os.a(mText, 11);
        }
        if (null != vDecorationUrl) {
            os.a(vDecorationUrl, 13);
        }
        os.a(iLevelType, 14);
    }

    /**
     * Shared prototypes for readFrom, built lazily on first use and kept for the life of the
     * class. Each holds one placeholder entry whose types match its field: a String key mapped to
     * a one-element list of String, and a one-element list of String.
     */
    static Map<String, ArrayList<String>> cacheMText;
    static ArrayList<String> cacheVDecorationUrl;

    /**
     * Reads the fields in the same order and with the same numbers as writeTo, passing false with
     * each. Numeric fields also pass their current value, while strings pass only the number.
     */
    @Override
    public void readFrom(JceInputStream is) {
        this.setLRoomId(is.a(lRoomId, 0, false));
        this.setLUserId(is.a(lUserId, 1, false));
        this.setSNick(is.a(2, false));
        this.setSAvatarUrl(is.a(3, false));
        this.setSVerticalUrlWeb(is.a(4, false));
        this.setSVerticalUrlApp(is.a(5, false));
        this.setSAdrMP4Url(is.a(6, false));
        this.setSIosMP4Url(is.a(7, false));
        this.setSWebMP4Url(is.a(8, false));
        this.setIEffectShowTime(is.a(iEffectShowTime, 9, false));
        this.setIEffectType(is.a(iEffectType, 10, false));
        // Built only on the first call and reused by every later call from any instance. The value
        // is passed to is.a with number 11, and the result is cast to Map before being stored.
        if(null == cacheMText){
            cacheMText = new HashMap<>();
            ArrayList<String> v = new ArrayList<>();
            v.add("");
            cacheMText.put("",v);
        }
        this.setMText((Map) is.a((Object) cacheMText, 11, false));
        // Same lazy pattern as cacheMText. The one-element list is passed with number 13, and the
        // result is cast to ArrayList.
        if(null == cacheVDecorationUrl){
            cacheVDecorationUrl = new ArrayList<>();
            cacheVDecorationUrl.add("");
        }
        this.setVDecorationUrl((ArrayList) is.a((Object) cacheVDecorationUrl, 13, false));
        this.setILevelType(is.a(iLevelType, 14, false));
    }

    /**
     * Appends each field with its name to sb through a JceDisplayer at the given level, in
     * declaration order.
     */
    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.a(lRoomId, "lRoomId");
        jd.a(lUserId, "lUserId");
        jd.a(sNick, "sNick");
        jd.a(sAvatarUrl, "sAvatarUrl");
        jd.a(sVerticalUrlWeb, "sVerticalUrlWeb");
        jd.a(sVerticalUrlApp, "sVerticalUrlApp");
        jd.a(sAdrMP4Url, "sAdrMP4Url");
        jd.a(sIosMP4Url, "sIosMP4Url");
        jd.a(sWebMP4Url, "sWebMP4Url");
        jd.a(iEffectShowTime, "iEffectShowTime");
        jd.a(iEffectType, "iEffectType");
        jd.a(mText, "mText");
        jd.a(vDecorationUrl, "vDecorationUrl");
        jd.a(iLevelType, "iLevelType");

    }
}
