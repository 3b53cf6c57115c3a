/*
 * Holds eight parameter fields that are encoded to and decoded from the JCE tagged binary format,
 * and carried between Android components as a Parcel. writeTo and readFrom are the only encoding
 * paths, and each binds a field to a fixed tag from 0 to 7. The Parcel methods wrap those same
 * bytes in a single byte array. A static cache_baseParam, shared by every instance, gives readFrom
 * the struct shape for tag 0. equals, hashCode and display walk the same eight fields in tag
 * order.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PlayAndActivityListParam extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and then reused by every instance. It only tells the stream
     * which struct type sits at tag 0. setBaseParam stores the object the stream returns, so
     * decoded data never lands in this cache.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;

    public String language = "";

    public long gameType = 0L;

    public long roomId = 0L;

    public String regionCode = "";

    public String countryCode = "";

    public int lcid = 0;
    public int pushDeviceType = 0;

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one BaseParam
     * instance, and changes made inside it through either copy are seen by both. On
     * CloneNotSupportedException the method returns null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void setBaseParam(BaseParam BaseParam) {
        this.baseParam = BaseParam;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setLanguage(String Language) {
        this.language = Language;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setGameType(long GameType) {
        this.gameType = GameType;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setRoomId(long RoomId) {
        this.roomId = RoomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRegionCode(String RegionCode) {
        this.regionCode = RegionCode;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setCountryCode(String CountryCode) {
        this.countryCode = CountryCode;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setLcid(int Lcid) {
        this.lcid = Lcid;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setPushDeviceType(int PushDeviceType) {
        this.pushDeviceType = PushDeviceType;
    }

    public int getPushDeviceType() {
        return this.pushDeviceType;
    }

    /**
     * Each setter gets the field's own initial value, so a new instance keeps the defaults: a null
     * baseParam, empty strings and zeros.
     */
    public PlayAndActivityListParam() {
        setBaseParam(this.baseParam);
        setLanguage(this.language);
        setGameType(this.gameType);
        setRoomId(this.roomId);
        setRegionCode(this.regionCode);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setPushDeviceType(this.pushDeviceType);
    }

    public PlayAndActivityListParam(BaseParam baseParam, String language, long gameType, long roomId, String regionCode, String countryCode, int lcid, int pushDeviceType) {
        setBaseParam(baseParam);
        setLanguage(language);
        setGameType(gameType);
        setRoomId(roomId);
        setRegionCode(regionCode);
        setCountryCode(countryCode);
        setLcid(lcid);
        setPushDeviceType(pushDeviceType);
    }

    /**
     * Tags 0 to 7 are the wire layout, so renumbering them breaks decoding by anything that uses
     * the same layout. The object and string fields are left out when null. The four numeric
     * fields are always written, even when zero.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.baseParam)
            _os.write(this.baseParam, 0);
        if (null != this.language) {
            _os.write(this.language, 1);
        }
        _os.write(this.gameType, 2);
        _os.write(this.roomId, 3);
        if (null != this.regionCode) {
            _os.write(this.regionCode, 4);
        }
        if (null != this.countryCode) {
            _os.write(this.countryCode, 5);
        }
        _os.write(this.lcid, 6);
        _os.write(this.pushDeviceType, 7);
    }

    /**
     * Every tag is read as optional (the false argument), so bytes that lack a tag are not an
     * error. Fields are set in the same tag order that writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));

        setLanguage(_is.readString(1, false));

        // The current value is passed as the fallback, so an absent tag keeps what the field
        // already held. For example, a fresh instance decoding bytes without tag 2 leaves gameType
        // at 0.
        setGameType(this.gameType = _is.read(this.gameType, 2, false));

        setRoomId(this.roomId = _is.read(this.roomId, 3, false));

        setRegionCode(_is.readString(4, false));

        setCountryCode(_is.readString(5, false));

        setLcid(this.lcid = _is.read(this.lcid, 6, false));
        setPushDeviceType(this.pushDeviceType = _is.read(this.pushDeviceType, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.language, "language");
        _ds.display(this.gameType, "gameType");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.regionCode, "regionCode");
        _ds.display(this.countryCode, "countryCode");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.pushDeviceType, "pushDeviceType");
    }

    /**
     * Returns true only when the runtime classes match exactly and all eight fields compare equal
     * through JceUtil.equals. A subclass instance therefore never equals a plain one.
     */
    public boolean equals(Object o) {
        if (this == o) return true; if (null == o || getClass() != o.getClass()) return false;
        PlayAndActivityListParam t = (PlayAndActivityListParam)o;
        return (
                (JceUtil.equals(this.baseParam, t.baseParam)) &&
                        (JceUtil.equals(this.language, t.language)) &&
                        (JceUtil.equals(this.gameType, t.gameType)) &&
                        (JceUtil.equals(this.roomId, t.roomId)) &&
                        (JceUtil.equals(this.regionCode, t.regionCode)) &&
                        (JceUtil.equals(this.countryCode, t.countryCode)) &&
                        (JceUtil.equals(this.lcid, t.lcid)) &&
                        (JceUtil.equals(this.pushDeviceType, t.pushDeviceType)));
    }

    /**
     * Hashes the same eight fields that equals compares, in the same order, so equal objects give
     * equal hash codes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.language),
                JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.regionCode),
                JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.pushDeviceType)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The Parcel carries one byte array holding the full JCE encoding, and the flag is ignored.
     * createFromParcel must read back exactly that single array.
     */
    public void writeToParcel(Parcel parcel, int flag) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<PlayAndActivityListParam> CREATOR = new Parcelable.Creator<PlayAndActivityListParam>() {
        // Reverses writeToParcel by wrapping the array in a JceInputStream and decoding it into a
        // new default instance. Numeric tags missing from the bytes stay 0.
        public PlayAndActivityListParam createFromParcel(Parcel p) {
            byte[] bytes = p.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(bytes);

            PlayAndActivityListParam result = new PlayAndActivityListParam();
            result.readFrom(is);
            return result;
        }

        public PlayAndActivityListParam[] newArray(int size) {
            return new PlayAndActivityListParam[size];
        }
    };

    /**
     * Returns a short module-qualified name. fullClassName returns the Java class name with its
     * package.
     */
    public String className() {
        return "NimoBuss.PlayAndActivityListParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PlayAndActivityListParam";
    }
}
