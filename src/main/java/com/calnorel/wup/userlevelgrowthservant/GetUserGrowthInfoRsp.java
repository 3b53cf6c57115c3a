/*
 * Carries a response with a result code, error text, two integer counters, a user id and an
 * Integer-to-Integer map, and converts it between the JCE tagged binary form and Android Parcels.
 * writeTo and readFrom pair each field with the same tag (0 to 4, then 6 for the map), so the two
 * must change together. writeToParcel stores the whole writeTo output as one byte array, and
 * CREATOR rebuilds an object by feeding those bytes to readFrom on a new instance. Reading the map
 * depends on a static template map shared by every instance.
 */
package com.calnorel.wup.userlevelgrowthservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetUserGrowthInfoRsp extends JceStruct implements Cloneable, Parcelable
{
    public int iCode = 0;
    public String sErrMsg = "";
    public int iType = 0;
    public int iNum = 0;
    public long lUid = 0;
    public Map<Integer, Integer> mInfos = null;

    /**
     * Passes each field's own initializer through its setter, so a new object starts as code 0,
     * empty error text, zeros and a null map.
     */
    public GetUserGrowthInfoRsp()
    {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setIType(this.iType);
        setINum(this.iNum);
        setLUid(this.lUid);
        setMInfos(this.mInfos);
    }

    public GetUserGrowthInfoRsp(int iCode, String sErrMsg, int iType, int iNum, long lUid, Map<Integer, Integer> mInfos)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setIType(iType);
        setINum(iNum);
        setLUid(lUid);
        setMInfos(mInfos);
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

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public int getINum() {
        return this.iNum;
    }

    public void setINum(int iNum) {
        this.iNum = iNum;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public Map<Integer, Integer> getMInfos() {
        return this.mInfos;
    }

    public void setMInfos(Map<Integer, Integer> mInfos) {
        this.mInfos = mInfos;
    }

    /**
     * Delegates to super.clone(); a CloneNotSupportedException is swallowed and null is returned
     * instead.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact-class test means an instance never equals a subclass instance, even with
        // identical fields.
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        GetUserGrowthInfoRsp t = (GetUserGrowthInfoRsp)obj;
        return (JceUtil.equals(this.iCode, t.iCode)) && (JceUtil.equals(this.sErrMsg, t.sErrMsg)) && (JceUtil.equals(this.iType, t.iType)) && (JceUtil.equals(this.iNum, t.iNum)) && (JceUtil.equals(this.lUid, t.lUid)) && (JceUtil.equals(this.mInfos, t.mInfos));
    }

    /**
     * Hashes the same six fields that equals compares, so equal objects give equal hashes;
     * Arrays.hashCode starts at 1 and, for each element, multiplies the running value by 31 and
     * adds the element.
     */
    public int hashCode() {
        int[] arr = new int[6];
        arr[0] = JceUtil.hashCode(this.iCode);
        arr[1] = JceUtil.hashCode(this.sErrMsg);
        arr[2] = JceUtil.hashCode(this.iType);
        arr[3] = JceUtil.hashCode(this.iNum);
        arr[4] = JceUtil.hashCode(this.lUid);
        arr[5] = JceUtil.hashCode(this.mInfos);
        return Arrays.hashCode(arr);
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        // A null error string or map is left out of the output entirely, so a reader sees that tag
        // as absent rather than empty.
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 1);
        }
        _os.write(this.iType, 2);
        _os.write(this.iNum, 3);
        _os.write(this.lUid, 4);
        // The map goes under tag 6; neither writeTo nor readFrom uses tag 5.
        if (this.mInfos != null)
            _os.write(this.mInfos, 6);
    }

    public void readFrom(JceInputStream _is) {
        // With the required flag false, each numeric read is handed the current field value as the
        // fallback for a tag missing from the stream.
        setICode(_is.read(this.iCode, 0, false));
        setSErrMsg(_is.readString(1, false));
        setIType(_is.read(this.iType, 2, false));
        setINum(_is.read(this.iNum, 3, false));
        setLUid(_is.read(this.lUid, 4, false));
        // The map reader is given a sample map holding a single 0-to-0 entry; it is built on the
        // first read and reused afterwards.
        if (cache_mInfos == null) {
            cache_mInfos = new HashMap();
            Integer zero = Integer.valueOf(0);
            cache_mInfos.put(zero, zero);
        }
        setMInfos((Map)_is.read(cache_mInfos, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.iType, "iType");
        _ds.display(this.iNum, "iNum");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.mInfos, "mInfos");
    }

    public int describeContents()
    {
        return 0;
    }

    /**
     * Ignores flags; the Parcel receives one byte array holding the JCE encoding produced by
     * writeTo.
     */
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    public String className() {
        return "Nimo.GetUserGrowthInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.userlevelgrowthservant.GetUserGrowthInfoRsp";
    }
    /**
     * Created lazily by readFrom and shared by all instances; writeTo never touches it.
     */
    static Map<Integer, Integer> cache_mInfos;
    public static final Parcelable.Creator<GetUserGrowthInfoRsp> CREATOR = new Parcelable.Creator() {

        public GetUserGrowthInfoRsp createFromParcel(Parcel source) {
            // Reads back the single byte array written by writeToParcel, so the two must stay in
            // step.
            byte[] buf = source.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetUserGrowthInfoRsp msg = new GetUserGrowthInfoRsp();
            msg.readFrom(jis);
            return msg;
        }

        public GetUserGrowthInfoRsp[] newArray(int size) {
            return new GetUserGrowthInfoRsp[size];
        }
    };
}
