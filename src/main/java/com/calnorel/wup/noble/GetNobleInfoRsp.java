/*
 * Carries a reply made of a status code and message, profile fields, a nested NobleInfo, two
 * Integer-keyed maps of NoblePrice lists and a NobleConfig list, all as one tagged JCE struct.
 * writeTo emits tags 0 to 5 and then 7 to 10 in order, leaving out any null reference field, and
 * readFrom reads the same tags back, each marked optional. Decoding the nested values relies on
 * four static prototypes, built lazily on the first readFrom and shared by all instances, that
 * show the stream the struct, map key and list element types. The Parcelable side carries the
 * encoded bytes as one parcel byte array and rebuilds through readFrom.
 */
package com.calnorel.wup.noble;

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

public class GetNobleInfoRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Rebuilds an instance from the single byte array written by writeToParcel, so every nested
     * map, list and struct is restored through readFrom.
     */
    public static final Parcelable.Creator<GetNobleInfoRsp> CREATOR = new Parcelable.Creator<GetNobleInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetNobleInfoRsp createFromParcel(Parcel _aParcel) {
            byte[] vData = _aParcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            _jis.warp(vData);
            GetNobleInfoRsp obj = new GetNobleInfoRsp();
            obj.readFrom(_jis);
            return obj;
        }

        @Override // android.os.Parcelable.Creator
        public GetNobleInfoRsp[] newArray(int _len) {
            return new GetNobleInfoRsp[_len];
        }
    };
    /**
     * Prototype for tag 9: a map whose one key 0 points to a one-element NoblePrice list, giving
     * the stream both the key and element types.
     */
    static Map<Integer, ArrayList<NoblePrice>> cache_mDiscountPrice;
    /**
     * Prototype for tag 7, built the same way as the discount map and kept separately, though both
     * have the same shape.
     */
    static Map<Integer, ArrayList<NoblePrice>> cache_mNoblePrice;
    /**
     * Type sample for the struct at tag 5, created on the first decode and shared by every
     * instance.
     */
    static NobleInfo cache_tNobleInfo;
    /**
     * One-element list whose NobleConfig entry tells the stream what to decode for each element at
     * tag 10.
     */
    static ArrayList<NobleConfig> cache_vAllConfig;
    /**
     * Tag 9; null by default, so the tag is absent from the encoding until a map is set.
     */
    public Map<Integer, ArrayList<NoblePrice>> mDiscountPrice = null;
    /**
     * Tag 7; same shape and null default as mDiscountPrice.
     */
    public Map<Integer, ArrayList<NoblePrice>> mNoblePrice = null;
    /**
     * Tag 10; null by default and skipped by writeTo while null.
     */
    public ArrayList<NobleConfig> vAllConfig = null;
    /**
     * Tag 0; always written.
     */
    public int iCode = 0;
    /**
     * Tag 8; always written, even when 0.
     */
    public long lDiscountRemainS = 0;
    /**
     * Tag 2; always written.
     */
    public long lNimoId = 0;
    /**
     * Tag 5; null by default, in which case no struct is written.
     */
    public NobleInfo tNobleInfo = null;
    /**
     * Tag 4; the three strings start empty rather than null, so by default they are written.
     */
    public String sAvatarUrl = "";
    public String sErrMsg = "";
    public String sNickName = "";

    public GetNobleInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLNimoId(this.lNimoId);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setTNobleInfo(this.tNobleInfo);
        setMNoblePrice(this.mNoblePrice);
        setLDiscountRemainS(this.lDiscountRemainS);
        setMDiscountPrice(this.mDiscountPrice);
        setVAllConfig(this.vAllConfig);
    }

    /**
     * Stores every reference it is given as is, so later changes to the passed maps, list or
     * NobleInfo show up in this object.
     */
    public GetNobleInfoRsp(int iCode, String sErrMsg, long lNimoId, String sNickName, String sAvatarUrl, NobleInfo tNobleInfo, Map<Integer, ArrayList<NoblePrice>> mNoblePrice, long lDiscountRemainS, Map<Integer, ArrayList<NoblePrice>> mDiscountPrice, ArrayList<NobleConfig> vAllConfig) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLNimoId(lNimoId);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setTNobleInfo(tNobleInfo);
        setMNoblePrice(mNoblePrice);
        setLDiscountRemainS(lDiscountRemainS);
        setMDiscountPrice(mDiscountPrice);
        setVAllConfig(vAllConfig);
    }

    public String className() {
        return "Nimo.GetNobleInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.noble.GetNobleInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLNimoId() {
        return this.lNimoId;
    }

    public void setLNimoId(long lNimoId) {
        this.lNimoId = lNimoId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public NobleInfo getTNobleInfo() {
        return this.tNobleInfo;
    }

    public void setTNobleInfo(NobleInfo tNobleInfo) {
        this.tNobleInfo = tNobleInfo;
    }

    public Map<Integer, ArrayList<NoblePrice>> getMNoblePrice() {
        return this.mNoblePrice;
    }

    public void setMNoblePrice(Map<Integer, ArrayList<NoblePrice>> mNoblePrice) {
        this.mNoblePrice = mNoblePrice;
    }

    public long getLDiscountRemainS() {
        return this.lDiscountRemainS;
    }

    public void setLDiscountRemainS(long lDiscountRemainS) {
        this.lDiscountRemainS = lDiscountRemainS;
    }

    public Map<Integer, ArrayList<NoblePrice>> getMDiscountPrice() {
        return this.mDiscountPrice;
    }

    public void setMDiscountPrice(Map<Integer, ArrayList<NoblePrice>> mDiscountPrice) {
        this.mDiscountPrice = mDiscountPrice;
    }

    public ArrayList<NobleConfig> getVAllConfig() {
        return this.vAllConfig;
    }

    public void setVAllConfig(ArrayList<NobleConfig> vAllConfig) {
        this.vAllConfig = vAllConfig;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetNobleInfoRsp that = (GetNobleInfoRsp) o;
        // All ten fields must match, with the nested maps, list and NobleInfo compared through
        // JceUtil; a subclass instance never matches because of the getClass check.
        return JceUtil.equals(this.iCode, that.iCode) && JceUtil.equals(this.sErrMsg, that.sErrMsg) && JceUtil.equals(this.lNimoId, that.lNimoId) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.tNobleInfo, that.tNobleInfo) && JceUtil.equals(this.mNoblePrice, that.mNoblePrice) && JceUtil.equals(this.lDiscountRemainS, that.lDiscountRemainS) && JceUtil.equals(this.mDiscountPrice, that.mDiscountPrice) && JceUtil.equals(this.vAllConfig, that.vAllConfig);
    }

    public int hashCode() {
        // Arrays.hashCode folds the ten field hashes left to right, multiplying by 31 before each
        // one is added, so field order affects the result.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.lNimoId), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.tNobleInfo), JceUtil.hashCode(this.mNoblePrice), JceUtil.hashCode(this.lDiscountRemainS), JceUtil.hashCode(this.mDiscountPrice), JceUtil.hashCode(this.vAllConfig)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // Each reference field is copied to a local, checked for null, and written only when set;
        // a missing value shows up as an absent tag.
        String errMsg = this.sErrMsg;
        if (errMsg != null) {
            _os.write(errMsg, 1);
        }
        _os.write(this.lNimoId, 2);
        String nickName = this.sNickName;
        if (nickName != null) {
            _os.write(nickName, 3);
        }
        String avatarUrl = this.sAvatarUrl;
        if (avatarUrl != null) {
            _os.write(avatarUrl, 4);
        }
        NobleInfo nobleInfo = this.tNobleInfo;
        if (nobleInfo != null) {
            _os.write(nobleInfo, 5);
        }
        // Tag 6 is neither written here nor read in readFrom; the prices go to tag 7, and both
        // methods must keep that number.
        Map<Integer, ArrayList<NoblePrice>> noblePrice = this.mNoblePrice;
        if (noblePrice != null) {
            _os.write(noblePrice, 7);
        }
        // Written unconditionally, so tag 8 is present even when both price maps are null.
        _os.write(this.lDiscountRemainS, 8);
        Map<Integer, ArrayList<NoblePrice>> discountPrice = this.mDiscountPrice;
        if (discountPrice != null) {
            _os.write(discountPrice, 9);
        }
        ArrayList<NobleConfig> allConfig = this.vAllConfig;
        // The last field, tag 10, written only when a list is set.
        if (allConfig != null) {
            _os.write(allConfig, 10);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        // Serves only as the key of the two prototype maps below; its value 0 is a sample that
        // tells the stream the keys are Integer.
        Integer defaultKey = 0;
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
        setLNimoId(_is.read(this.lNimoId, 2, false));
        setSNickName(_is.readString(3, false));
        setSAvatarUrl(_is.readString(4, false));
        // Built on the first decode and kept static, so all later calls reuse the same sample
        // struct.
        if (cache_tNobleInfo == null) {
            cache_tNobleInfo = new NobleInfo();
        }
        // The result is cast because read returns the prototype's type only as Object.
        setTNobleInfo((NobleInfo) _is.read(cache_tNobleInfo, 5, false));
        // Prototype maps/lists tell the stream which element types to decode
        if (cache_mNoblePrice == null) {
            cache_mNoblePrice = new HashMap<>();
            ArrayList<NoblePrice> noblePriceList = new ArrayList<>();
            noblePriceList.add(new NoblePrice());
            cache_mNoblePrice.put(defaultKey, noblePriceList);
        }
        // A raw Map cast is needed since the stream returns an untyped map built to the
        // prototype's shape.
        setMNoblePrice((Map) _is.read(cache_mNoblePrice, 7, false));
        // Passing the current value as the default means a missing tag 8 keeps the field's present
        // value, 0 on a new instance.
        setLDiscountRemainS(_is.read(this.lDiscountRemainS, 8, false));
        if (cache_mDiscountPrice == null) {
            cache_mDiscountPrice = new HashMap<>();
            ArrayList<NoblePrice> discountPriceList = new ArrayList<>();
            discountPriceList.add(new NoblePrice());
            cache_mDiscountPrice.put(defaultKey, discountPriceList);
        }
        setMDiscountPrice((Map) _is.read(cache_mDiscountPrice, 9, false));
        // Only the element type of this one-entry list matters; its NobleConfig is never returned
        // as data.
        if (cache_vAllConfig == null) {
            cache_vAllConfig = new ArrayList<>();
            cache_vAllConfig.add(new NobleConfig());
        }
        setVAllConfig((ArrayList) _is.read(cache_vAllConfig, 10, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.lNimoId, "lNimoId");
        _ds.display(this.sNickName, "sNickName");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.tNobleInfo, "tNobleInfo");
        _ds.display(this.mNoblePrice, "mNoblePrice");
        _ds.display(this.lDiscountRemainS, "lDiscountRemainS");
        _ds.display(this.mDiscountPrice, "mDiscountPrice");
        _ds.display(this.vAllConfig, "vAllConfig");
    }

    /**
     * Object.clone is shallow, so the clone shares both maps, the config list and the NobleInfo
     * with the original, and changing them through either object affects both.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel _aParcel, int flags) {
        // Encodes with writeTo, so parcels follow the same tag layout, including the unused tag 6
        // and the skipped null fields.
        JceOutputStream _jos = new JceOutputStream();
        writeTo(_jos);
        byte[] vData = _jos.toByteArray();
        _aParcel.writeByteArray(vData);
    }
}
