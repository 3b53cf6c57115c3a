/*
 * Carries a response with an int code at tag 0, a message string at tag 1 and a list of
 * LiveSubtitleConf entries at tag 2, encoded with JCE and parcelled as those bytes. readFrom reads
 * the three tags in order and uses a static one-element template list so the stream knows the
 * element type at tag 2. writeTo omits the string and the list when they are null but always
 * writes the code. equals and hashCode cover all three fields.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetLiveSubtitleListRsp extends JceStruct implements Cloneable, Parcelable
{
    
    public String className() {
        return "Nimo.GetLiveSubtitleListRsp";
    }
    

    /**
     * A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
     */
    public Object clone() {
        Object o = null;
        try {
            o = (Object) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display((int)this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.vLiveSubtitleConf, "vLiveSubtitleConf");
    }
    /**
     * Each setter receives the field's current value, so sErrMsg keeps its initial non-null string
     * and vLiveSubtitleConf stays null.
     */
    public GetLiveSubtitleListRsp() {
        this.setICode(this.iCode);
        this.setSErrMsg(this.sErrMsg);
        this.setVLiveSubtitleConf(this.vLiveSubtitleConf);
    }

    /**
     * The string and list references are stored as given; the list is not copied.
     */
    public GetLiveSubtitleListRsp(int i, String string, ArrayList<LiveSubtitleConf> arrayList) {
        this.setICode(i);
        this.setSErrMsg(string);
        this.setVLiveSubtitleConf(arrayList);
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other)
            return false;
        if (getClass() != other.getClass())
            return false;
        GetLiveSubtitleListRsp o = (GetLiveSubtitleListRsp)other;
        // All three fields must match, each compared through JceUtil.equals.
        return (
                JceUtil.equals(this.iCode, o.iCode) && 
                JceUtil.equals(this.sErrMsg, o.sErrMsg) && 
                JceUtil.equals(this.vLiveSubtitleConf, o.vLiveSubtitleConf));
    }

    public int hashCode() {
        // For three values, Arrays.hashCode gives 29791 + 961*a + 31*b + c, where a, b and c are
        // the field hashes in this order.
        int[] array = new int[] {JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vLiveSubtitleConf)};
        return Arrays.hashCode(array);
    }

    public void readFrom(JceInputStream ois) {
        // The current iCode is the fallback when tag 0 is missing.
        this.setICode(ois.read(this.iCode, 0, false));
        // Required is false, so an absent tag 1 does not throw.
        this.setSErrMsg(ois.readString(1, false));
        // Built once and shared by all instances: the single default LiveSubtitleConf gives the
        // stream the element type for tag 2.
        if (cache_vLiveSubtitleConf == null) {
        cache_vLiveSubtitleConf = new ArrayList<LiveSubtitleConf>();
        LiveSubtitleConf temp = new LiveSubtitleConf();
        cache_vLiveSubtitleConf.add(temp);
        }
        // This is an unchecked cast of the decoded value to an ArrayList of LiveSubtitleConf.
        this.setVLiveSubtitleConf((ArrayList<LiveSubtitleConf>)ois.read(cache_vLiveSubtitleConf, 2, false));
    }

    public void writeTo(JceOutputStream os) {
        os.write(this.iCode, 0);
        // Any non-null message is written, including the initial value, so tag 1 is left out only
        // after a setter call with null.
        if (this.sErrMsg != null) {
            os.write(this.sErrMsg, 1);
        }
        // A null list drops tag 2, while an empty list is still encoded.
        if (this.vLiveSubtitleConf != null) {
            os.write(this.vLiveSubtitleConf, 2);
        }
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

    public ArrayList<LiveSubtitleConf> getVLiveSubtitleConf() {
        return this.vLiveSubtitleConf;
    }

    public void setVLiveSubtitleConf(ArrayList<LiveSubtitleConf> arrayList) {
        this.vLiveSubtitleConf = arrayList;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.GetLiveSubtitleListRsp";
    }

    public static final Parcelable.Creator<GetLiveSubtitleListRsp> CREATOR = new Parcelable.Creator<GetLiveSubtitleListRsp>() {

        @Override
        public GetLiveSubtitleListRsp createFromParcel(
                android.os.Parcel parcel) {
            // Decodes the byte array from writeToParcel into a new response through readFrom.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream(byteArray);
            GetLiveSubtitleListRsp getLiveSubtitleListRsp = new GetLiveSubtitleListRsp();
            getLiveSubtitleListRsp.readFrom(jceInputStream);
            return getLiveSubtitleListRsp;
        }

        @Override
        public GetLiveSubtitleListRsp[] newArray(
                int size) {
            return new GetLiveSubtitleListRsp[size];
        }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(android.os.Parcel parcel, int flags) {
            // Routes through writeTo so the parcel and the JCE wire form share one encoding.
            JceOutputStream jceOutputStream = new JceOutputStream();
            writeTo(jceOutputStream);
            parcel.writeByteArray(jceOutputStream.toByteArray());
        }

    /**
     * Static template list, filled lazily by readFrom and never cleared.
     */
    static ArrayList<LiveSubtitleConf> cache_vLiveSubtitleConf;

    public int iCode;
    /**
     * Starts non-null, so a default-constructed response writes tag 1 unless the setter is given
     * null.
     */
    public String sErrMsg = "";
    public ArrayList<LiveSubtitleConf> vLiveSubtitleConf;


}
