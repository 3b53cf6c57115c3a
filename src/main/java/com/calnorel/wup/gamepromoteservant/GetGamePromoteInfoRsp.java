/*
 * Holds a reply with a result code, error text, a reward status, two anchor counts and a list of
 * PromoteInfo entries, and converts it to and from JCE tagged bytes. writeTo emits tags 0 to 5 in
 * field order and readFrom reads the same tags back, so the two must change together. Android
 * parceling reuses that encoding: writeToParcel stores the JCE bytes as one byte array, and
 * CREATOR decodes them into a fresh instance. The static cache_vRewardConf is shared by all
 * instances and is built lazily on the first readFrom.
 */
package com.calnorel.wup.gamepromoteservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetGamePromoteInfoRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public String sErrMsg = "";

    public int iRewardStatus = 0;

    public int iAnchorTotalNum = 0;

    public int iAnchorUnclaimedNum = 0;

    /**
     * Stays null unless it is set or decoded; writeTo then leaves tag 5 out entirely rather than
     * writing an empty list.
     */
    public ArrayList<PromoteInfo> vRewardConf = null;


    /**
     * Routes each field's own initial value through its setter, so a new instance keeps 0 for the
     * ints, empty error text and a null list; readFrom falls back to these int values when a tag
     * is absent.
     */
    public GetGamePromoteInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIRewardStatus(this.iRewardStatus);
        setIAnchorTotalNum(this.iAnchorTotalNum);
        setIAnchorUnclaimedNum(this.iAnchorUnclaimedNum);
        setVRewardConf(this.vRewardConf);
    }

    /**
     * sErrMsg and vRewardConf may be null here; writeTo then skips that field's tag.
     */
    public GetGamePromoteInfoRsp(int iCode, String sErrMsg, int iRewardStatus, int iAnchorTotalNum, int iAnchorUnclaimedNum, ArrayList<PromoteInfo> vRewardConf) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIRewardStatus(iRewardStatus);
        setIAnchorTotalNum(iAnchorTotalNum);
        setIAnchorUnclaimedNum(iAnchorUnclaimedNum);
        setVRewardConf(vRewardConf);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public int getIRewardStatus() {
        return iRewardStatus;
    }

    public void setIRewardStatus(int iRewardStatus) {
        this.iRewardStatus = iRewardStatus;
    }

    public int getIAnchorTotalNum() {
        return iAnchorTotalNum;
    }

    public void setIAnchorTotalNum(int iAnchorTotalNum) {
        this.iAnchorTotalNum = iAnchorTotalNum;
    }

    public int getIAnchorUnclaimedNum() {
        return iAnchorUnclaimedNum;
    }

    public void setIAnchorUnclaimedNum(int iAnchorUnclaimedNum) {
        this.iAnchorUnclaimedNum = iAnchorUnclaimedNum;
    }

    public ArrayList<PromoteInfo> getVRewardConf() {
        return vRewardConf;
    }

    public void setVRewardConf(ArrayList<PromoteInfo> vRewardConf) {
        this.vRewardConf = vRewardConf;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Because getClass is compared, a subclass instance is never equal to this class, even
        // with the same field values.
        if (o == null || getClass() != o.getClass()) return false;
        GetGamePromoteInfoRsp other = (GetGamePromoteInfoRsp) o;
        return (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.iRewardStatus, other.iRewardStatus) && JceUtil.equals(this.iAnchorTotalNum, other.iAnchorTotalNum) && JceUtil.equals(this.iAnchorUnclaimedNum, other.iAnchorUnclaimedNum) && JceUtil.equals(this.vRewardConf, other.vRewardConf));
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, in a fixed order, so equal replies give
        // equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.iRewardStatus), JceUtil.hashCode(this.iAnchorTotalNum),
                JceUtil.hashCode(this.iAnchorUnclaimedNum), JceUtil.hashCode(this.vRewardConf)});
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iRewardStatus, "iRewardStatus");
        _ds.display(this.iAnchorTotalNum, "iAnchorTotalNum");
        _ds.display(this.iAnchorUnclaimedNum, "iAnchorUnclaimedNum");
        _ds.display(this.vRewardConf, "vRewardConf");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each int read passes the current field value as its default and false as the required
        // flag, so a missing tag leaves the field unchanged; a fresh instance therefore keeps 0.
        this.setICode(_is.read(this.iCode, 0, false));
        // Unlike the int reads, no fallback value is passed for the error text.
        this.setSErrMsg(_is.readString(1, false));
        this.setIRewardStatus(_is.read(this.iRewardStatus, 2, false));
        this.setIAnchorTotalNum(_is.read(this.iAnchorTotalNum, 3, false));
        this.setIAnchorUnclaimedNum(_is.read(this.iAnchorUnclaimedNum, 4, false));
        // The JCE list reader needs a sample list to learn the element type, so a one-element list
        // holding an empty PromoteInfo is built once and reused by every later call.
        if (null == cache_vRewardConf) {
            cache_vRewardConf = new ArrayList<PromoteInfo>();
            PromoteInfo _tmp_0 = new PromoteInfo();
            cache_vRewardConf.add(_tmp_0);
        }
        this.setVRewardConf((ArrayList<PromoteInfo>) _is.read(cache_vRewardConf, 5, false));
    }

    /**
     * Shared by all instances; its contents serve only as a type template for reading tag 5.
     */
    static ArrayList<PromoteInfo> cache_vRewardConf;

    @Override
    public void writeTo(JceOutputStream _os) {
        // Int tags are always written, even when 0, while tags 1 and 5 are written only for
        // non-null values; a reply with null text and a null list produces tags 0, 2, 3 and 4
        // only.
        _os.write(this.iCode, 0);
        if (null != this.sErrMsg) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iRewardStatus, 2);
        _os.write(this.iAnchorTotalNum, 3);
        _os.write(this.iAnchorUnclaimedNum, 4);
        if (null != this.vRewardConf) {
            _os.write(this.vRewardConf, 5);
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // If the super call throws CloneNotSupportedException, the exception is dropped and
            // null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no special objects such as file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel flags in i are ignored; the whole object goes out as one JCE-encoded byte
        // array, which createFromParcel reads back with createByteArray.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        byte byData[] = jos.toByteArray();
        parcel.writeByteArray(byData);
    }

    public static final Creator<GetGamePromoteInfoRsp> CREATOR = new Creator<GetGamePromoteInfoRsp>() {

        @Override
        public GetGamePromoteInfoRsp createFromParcel(Parcel parcel) {
            // Decodes into a new default instance, so any int tag missing from the bytes leaves
            // that instance's default of 0 in place.
            byte[] byData = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(byData);
            GetGamePromoteInfoRsp jceStruct = new GetGamePromoteInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        public GetGamePromoteInfoRsp[] newArray(int i) {
            return new GetGamePromoteInfoRsp[i];
        }
    };

    /**
     * Returns the JCE-side type name, while fullClassName returns the Java class name.
     */
    public String className() {
        return "Nimo.GetGamePromoteInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.gamepromoteservant.GetGamePromoteInfoRsp";
    }

}
