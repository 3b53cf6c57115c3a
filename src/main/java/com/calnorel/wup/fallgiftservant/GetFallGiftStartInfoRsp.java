/*
 * Holds the reply with fall-gift start information: a status code and message, a list of gift
 * configurations, the user's remaining-chance record, and two receive limits, one for the current
 * room and one overall. writeTo emits these fields under tags 0 to 5, and readFrom reads the same
 * tags back, each as optional. The two object fields are decoded with the help of static templates
 * that are created on first use and shared by all instances. The parcel methods wrap this same JCE
 * encoding in one byte array, which CREATOR decodes through readFrom.
 */
package com.calnorel.wup.fallgiftservant;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 请求天降好礼基础信息的回应
 */
public class GetFallGiftStartInfoRsp extends JceStruct implements Cloneable, android.os.Parcelable {
    /**
     * Type template for tag 3; it is created on the first readFrom, and the stream's returned
     * value, not this object, is what gets stored.
     */
    static FallGiftUserRestInfo cache_tUserRestInfo;
    /**
     * Template list for tag 2; it holds one FallGiftConfigInfo only so the stream knows which
     * element type to decode, and it is never itself handed to setVConfigInfo.
     */
    static ArrayList<FallGiftConfigInfo> cache_vConfigInfo;
    /**
     * 状态码
     */
    public int iCode = 0;
    /**
     * 错误信息
     */
    public String sErrMsg = "";
    /**
     * 天降好礼的配置信息
     */
    public ArrayList<FallGiftConfigInfo> vConfigInfo = null;
    /**
     * 用户所拥有机会信息
     */
    public FallGiftUserRestInfo tUserRestInfo = null;
    /**
     * 当前房间用户可领取数目
     */
    public int iRoomReceiveLimitNum = 0;
    /**
     * 当前用户可领取总量
     */
    public int iTotalReceiveLimitNum = 0;

    /**
     * Passes the defaults through the setters: code 0, an empty message, no list, no rest info and
     * both limits 0.
     */
    public GetFallGiftStartInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setVConfigInfo(this.vConfigInfo);
        setTUserRestInfo(this.tUserRestInfo);
        setIRoomReceiveLimitNum(this.iRoomReceiveLimitNum);
        setITotalReceiveLimitNum(this.iTotalReceiveLimitNum);
    }

    /**
     * The setters keep the caller's list and rest-info references as given, so later changes the
     * caller makes to that list are seen by this reply.
     */
    public GetFallGiftStartInfoRsp(int code, String errMsg, ArrayList<FallGiftConfigInfo> configInfo, FallGiftUserRestInfo fallGiftUserRestInfo, int roomReceiveLimitNum, int totalReceiveLimitNum) {
        setICode(code);
        setSErrMsg(errMsg);
        setVConfigInfo(configInfo);
        setTUserRestInfo(fallGiftUserRestInfo);
        setIRoomReceiveLimitNum(roomReceiveLimitNum);
        setITotalReceiveLimitNum(totalReceiveLimitNum);
    }

    public String className() {
        return "Nimo.GetFallGiftStartInfoRsp";
    }

    /**
     * The copy comes from super.clone; CloneNotSupportedException is swallowed and would yield
     * null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.vConfigInfo, "vConfigInfo");
        jceDisplayer.display(this.tUserRestInfo, "tUserRestInfo");
        jceDisplayer.display(this.iRoomReceiveLimitNum, "iRoomReceiveLimitNum");
        jceDisplayer.display(this.iTotalReceiveLimitNum, "iTotalReceiveLimitNum");
    }

    /**
     * Requires the exact same class and compares all six fields through JceUtil, including the
     * list and the rest-info object.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFallGiftStartInfoRsp getFallGiftStartInfoRsp = (GetFallGiftStartInfoRsp) obj;
        return JceUtil.equals(this.iCode, getFallGiftStartInfoRsp.iCode) && JceUtil.equals(this.sErrMsg, getFallGiftStartInfoRsp.sErrMsg) && JceUtil.equals(this.vConfigInfo, getFallGiftStartInfoRsp.vConfigInfo) && JceUtil.equals(this.tUserRestInfo, getFallGiftStartInfoRsp.tUserRestInfo) && JceUtil.equals(this.iRoomReceiveLimitNum, getFallGiftStartInfoRsp.iRoomReceiveLimitNum) && JceUtil.equals(this.iTotalReceiveLimitNum, getFallGiftStartInfoRsp.iTotalReceiveLimitNum);
    }

    public String fullClassName() {
        return "com.calnorel.wup.fallgiftservant.GetFallGiftStartInfoRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public int getIRoomReceiveLimitNum() {
        return this.iRoomReceiveLimitNum;
    }

    public int getITotalReceiveLimitNum() {
        return this.iTotalReceiveLimitNum;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public FallGiftUserRestInfo getTUserRestInfo() {
        return this.tUserRestInfo;
    }

    public ArrayList<FallGiftConfigInfo> getVConfigInfo() {
        return this.vConfigInfo;
    }

    /**
     * Hashes the same six fields that equals compares, so equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.vConfigInfo), JceUtil.hashCode(this.tUserRestInfo), JceUtil.hashCode(this.iRoomReceiveLimitNum), JceUtil.hashCode(this.iTotalReceiveLimitNum)});
    }

    /**
     * Tags are read in order 0 to 5, all optional; an absent number tag keeps the current value,
     * which is passed in as the fallback.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        // The template list is built only once; every later decode of any instance reuses it.
        if (cache_vConfigInfo == null) {
            cache_vConfigInfo = new ArrayList<>();
            cache_vConfigInfo.add(new FallGiftConfigInfo());
        }
        // The stream returns a list decoded with the template's element type; the raw cast stores
        // it as the configuration list.
        setVConfigInfo((ArrayList) jceInputStream.read(cache_vConfigInfo, 2, false));
        if (cache_tUserRestInfo == null) {
            cache_tUserRestInfo = new FallGiftUserRestInfo();
        }
        setTUserRestInfo((FallGiftUserRestInfo) jceInputStream.read(cache_tUserRestInfo, 3, false));
        setIRoomReceiveLimitNum(jceInputStream.read(this.iRoomReceiveLimitNum, 4, false));
        setITotalReceiveLimitNum(jceInputStream.read(this.iTotalReceiveLimitNum, 5, false));
    }

    public void setICode(int code) {
        this.iCode = code;
    }

    public void setIRoomReceiveLimitNum(int roomReceiveLimitNum) {
        this.iRoomReceiveLimitNum = roomReceiveLimitNum;
    }

    public void setITotalReceiveLimitNum(int totalReceiveLimitNum) {
        this.iTotalReceiveLimitNum = totalReceiveLimitNum;
    }

    public void setSErrMsg(String errMsg) {
        this.sErrMsg = errMsg;
    }

    public void setTUserRestInfo(FallGiftUserRestInfo fallGiftUserRestInfo) {
        this.tUserRestInfo = fallGiftUserRestInfo;
    }

    public void setVConfigInfo(ArrayList<FallGiftConfigInfo> configInfo) {
        this.vConfigInfo = configInfo;
    }

    /**
     * The number fields are always written, but the message, list and rest info are written only
     * when non-null, so tags 1 to 3 may be missing from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        // A null list is skipped, not written as empty, so a reply with code 0, the default empty
        // message and no list or rest info encodes tags 0, 1, 4 and 5.
        ArrayList<FallGiftConfigInfo> arrayList = this.vConfigInfo;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
        FallGiftUserRestInfo fallGiftUserRestInfo = this.tUserRestInfo;
        if (fallGiftUserRestInfo != null) {
            jceOutputStream.write(fallGiftUserRestInfo, 3);
        }
        jceOutputStream.write(this.iRoomReceiveLimitNum, 4);
        jceOutputStream.write(this.iTotalReceiveLimitNum, 5);
    }

    public static final Creator<GetFallGiftStartInfoRsp> CREATOR = new Creator<GetFallGiftStartInfoRsp>() {
        @Override // android.os.Parcelable.Creator
        public GetFallGiftStartInfoRsp createFromParcel(android.os.Parcel _captureTarget) {
            byte[] rawData = _captureTarget.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(rawData);
            GetFallGiftStartInfoRsp jceStruct = new GetFallGiftStartInfoRsp();
            jceStruct.readFrom(jis);
            return jceStruct;
        }

        @Override // android.os.Parcelable.Creator
        public GetFallGiftStartInfoRsp[] newArray(int size) {
            return new GetFallGiftStartInfoRsp[size];
        }
    };

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(android.os.Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }
}
