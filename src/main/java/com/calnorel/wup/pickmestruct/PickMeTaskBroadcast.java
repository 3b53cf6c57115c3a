package com.calnorel.wup.pickmestruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.PMAwardInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PickMeTaskBroadcast extends JceStruct implements Cloneable, Parcelable {

    static PMAwardInfo cache_tAwardInfo;
    static com.duowan.Nimo.PMTaskInfo cache_tTaskInfo;

    public long lRoomId = 0;
    public int iDuration = 0;
    public String sTitle = "";
    public int iEventType = 0;
    public long lAgentUid = 0;
    public String sAgentNickName = "";
    public int iParticNum = 0;
    public int iComments = 0;
    public int iFollowNumInc = 0;
    public int iFanNumInc = 0;
    public PMAwardInfo tAwardInfo = null;
    public com.duowan.Nimo.PMTaskInfo tTaskInfo = null;

    public PickMeTaskBroadcast() {
        setLRoomId(this.lRoomId);
        setIDuration(this.iDuration);
        setSTitle(this.sTitle);
        setIEventType(this.iEventType);
        setLAgentUid(this.lAgentUid);
        setSAgentNickName(this.sAgentNickName);
        setIParticNum(this.iParticNum);
        setIComments(this.iComments);
        setIFollowNumInc(this.iFollowNumInc);
        setIFanNumInc(this.iFanNumInc);
        setTAwardInfo(this.tAwardInfo);
        setTTaskInfo(this.tTaskInfo);
    }

    public PickMeTaskBroadcast(long lRoomId, int iDuration, String sTitle, int iEventType, long lAgentUid, String sAgentNickName, int iParticNum, int iComments, int iFollowNumInc, int iFanNumInc, PMAwardInfo tAwardInfo, com.duowan.Nimo.PMTaskInfo tTaskInfo) {
        setLRoomId(lRoomId);
        setIDuration(iDuration);
        setSTitle(sTitle);
        setIEventType(iEventType);
        setLAgentUid(lAgentUid);
        setSAgentNickName(sAgentNickName);
        setIParticNum(iParticNum);
        setIComments(iComments);
        setIFollowNumInc(iFollowNumInc);
        setIFanNumInc(iFanNumInc);
        setTAwardInfo(tAwardInfo);
        setTTaskInfo(tTaskInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PickMeTaskBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pickmestruct.PickMeTaskBroadcast";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iDuration, "iDuration");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.lAgentUid, "lAgentUid");
        displayer.display(this.sAgentNickName, "sAgentNickName");
        displayer.display(this.iParticNum, "iParticNum");
        displayer.display(this.iComments, "iComments");
        displayer.display(this.iFollowNumInc, "iFollowNumInc");
        displayer.display(this.iFanNumInc, "iFanNumInc");
        displayer.display(this.tAwardInfo, "tAwardInfo");
        displayer.display(this.tTaskInfo, "tTaskInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeTaskBroadcast that = (PickMeTaskBroadcast) o;
        return JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iDuration, that.iDuration) && JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.lAgentUid, that.lAgentUid) && JceUtil.equals(this.sAgentNickName, that.sAgentNickName) && JceUtil.equals(this.iParticNum, that.iParticNum) && JceUtil.equals(this.iComments, that.iComments) && JceUtil.equals(this.iFollowNumInc, that.iFollowNumInc) && JceUtil.equals(this.iFanNumInc, that.iFanNumInc) && JceUtil.equals(this.tAwardInfo, that.tAwardInfo) && JceUtil.equals(this.tTaskInfo, that.tTaskInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lAgentUid), JceUtil.hashCode(this.sAgentNickName), JceUtil.hashCode(this.iParticNum), JceUtil.hashCode(this.iComments), JceUtil.hashCode(this.iFollowNumInc), JceUtil.hashCode(this.iFanNumInc), JceUtil.hashCode(this.tAwardInfo), JceUtil.hashCode(this.tTaskInfo)});
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIDuration() {
        return this.iDuration;
    }

    public void setIDuration(int iDuration) {
        this.iDuration = iDuration;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public long getLAgentUid() {
        return this.lAgentUid;
    }

    public void setLAgentUid(long lAgentUid) {
        this.lAgentUid = lAgentUid;
    }

    public String getSAgentNickName() {
        return this.sAgentNickName;
    }

    public void setSAgentNickName(String sAgentNickName) {
        this.sAgentNickName = sAgentNickName;
    }

    public int getIParticNum() {
        return this.iParticNum;
    }

    public void setIParticNum(int iParticNum) {
        this.iParticNum = iParticNum;
    }

    public int getIComments() {
        return this.iComments;
    }

    public void setIComments(int iComments) {
        this.iComments = iComments;
    }

    public int getIFollowNumInc() {
        return this.iFollowNumInc;
    }

    public void setIFollowNumInc(int iFollowNumInc) {
        this.iFollowNumInc = iFollowNumInc;
    }

    public int getIFanNumInc() {
        return this.iFanNumInc;
    }

    public void setIFanNumInc(int iFanNumInc) {
        this.iFanNumInc = iFanNumInc;
    }

    public PMAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public com.duowan.Nimo.PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(com.duowan.Nimo.PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.iDuration, 1);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 2);
        }
        _os.write(this.iEventType, 3);
        _os.write(this.lAgentUid, 4);
        if (this.sAgentNickName != null) {
            _os.write(this.sAgentNickName, 5);
        }
        _os.write(this.iParticNum, 6);
        _os.write(this.iComments, 7);
        _os.write(this.iFollowNumInc, 8);
        _os.write(this.iFanNumInc, 9);
        if (this.tAwardInfo != null) {
            _os.write(this.tAwardInfo, 10);
        }
        if (this.tTaskInfo != null) {
            _os.write(this.tTaskInfo, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setIDuration(_is.read(this.iDuration, 1, false));
        setSTitle(_is.readString(2, false));
        setIEventType(_is.read(this.iEventType, 3, false));
        setLAgentUid(_is.read(this.lAgentUid, 4, false));
        setSAgentNickName(_is.readString(5, false));
        setIParticNum(_is.read(this.iParticNum, 6, false));
        setIComments(_is.read(this.iComments, 7, false));
        setIFollowNumInc(_is.read(this.iFollowNumInc, 8, false));
        setIFanNumInc(_is.read(this.iFanNumInc, 9, false));
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo) _is.read(cache_tAwardInfo, 10, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new com.duowan.Nimo.PMTaskInfo();
        }
        setTTaskInfo((com.duowan.Nimo.PMTaskInfo) _is.read(cache_tTaskInfo, 11, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PickMeTaskBroadcast> CREATOR = new Parcelable.Creator<PickMeTaskBroadcast>() {
        public PickMeTaskBroadcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PickMeTaskBroadcast jceStruct = new PickMeTaskBroadcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PickMeTaskBroadcast[] newArray(int i) {
            return new PickMeTaskBroadcast[i];
        }
    };
}
