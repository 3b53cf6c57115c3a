package com.calnorel.wup.pickmestruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.NimoStreamer.PMAwardInfo;
import com.duowan.NimoStreamer.PMEncourageAward;
import com.duowan.NimoStreamer.PickMeWinner;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PickMeEndBroadcast extends JceStruct implements Cloneable, Parcelable {

    static PMAwardInfo cache_tAwardInfo;
    static ArrayList<PickMeWinner> cache_vPMWinners;
    static PMEncourageAward cache_tEncourageAward;
    static com.duowan.Nimo.PMTaskInfo cache_tTaskInfo;

    public PMAwardInfo tAwardInfo = null;
    public ArrayList<PickMeWinner> vPMWinners = null;
    public long lAgentUid = 0;
    public String sAgentNickName = "";
    public PMEncourageAward tEncourageAward = null;
    public long lEvtId = 0;
    public int iParticNum = 0;
    public int iFollowNumInc = 0;
    public int iFanNumInc = 0;
    public int iComments = 0;
    public int iEventType = 0;
    public long lRoomId = 0;
    public int iDuration = 0;
    public String sTitle = "";
    public com.duowan.Nimo.PMTaskInfo tTaskInfo = null;

    public PickMeEndBroadcast() {
        setTAwardInfo(this.tAwardInfo);
        setVPMWinners(this.vPMWinners);
        setLAgentUid(this.lAgentUid);
        setSAgentNickName(this.sAgentNickName);
        setTEncourageAward(this.tEncourageAward);
        setLEvtId(this.lEvtId);
        setIParticNum(this.iParticNum);
        setIFollowNumInc(this.iFollowNumInc);
        setIFanNumInc(this.iFanNumInc);
        setIComments(this.iComments);
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setIDuration(this.iDuration);
        setSTitle(this.sTitle);
        setTTaskInfo(this.tTaskInfo);
    }

    public PickMeEndBroadcast(PMAwardInfo tAwardInfo, ArrayList<PickMeWinner> vPMWinners, long lAgentUid, String sAgentNickName, PMEncourageAward tEncourageAward, long lEvtId, int iParticNum, int iFollowNumInc, int iFanNumInc, int iComments, int iEventType, long lRoomId, int iDuration, String sTitle, com.duowan.Nimo.PMTaskInfo tTaskInfo) {
        setTAwardInfo(tAwardInfo);
        setVPMWinners(vPMWinners);
        setLAgentUid(lAgentUid);
        setSAgentNickName(sAgentNickName);
        setTEncourageAward(tEncourageAward);
        setLEvtId(lEvtId);
        setIParticNum(iParticNum);
        setIFollowNumInc(iFollowNumInc);
        setIFanNumInc(iFanNumInc);
        setIComments(iComments);
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setIDuration(iDuration);
        setSTitle(sTitle);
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
        return "Nimo.PickMeEndBroadcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pickmestruct.PickMeEndBroadcast";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tAwardInfo, "tAwardInfo");
        displayer.display(this.vPMWinners, "vPMWinners");
        displayer.display(this.lAgentUid, "lAgentUid");
        displayer.display(this.sAgentNickName, "sAgentNickName");
        displayer.display(this.tEncourageAward, "tEncourageAward");
        displayer.display(this.lEvtId, "lEvtId");
        displayer.display(this.iParticNum, "iParticNum");
        displayer.display(this.iFollowNumInc, "iFollowNumInc");
        displayer.display(this.iFanNumInc, "iFanNumInc");
        displayer.display(this.iComments, "iComments");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iDuration, "iDuration");
        displayer.display(this.sTitle, "sTitle");
        displayer.display(this.tTaskInfo, "tTaskInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeEndBroadcast that = (PickMeEndBroadcast) o;
        return JceUtil.equals(this.tAwardInfo, that.tAwardInfo) && JceUtil.equals(this.vPMWinners, that.vPMWinners) && JceUtil.equals(this.lAgentUid, that.lAgentUid) && JceUtil.equals(this.sAgentNickName, that.sAgentNickName) && JceUtil.equals(this.tEncourageAward, that.tEncourageAward) && JceUtil.equals(this.lEvtId, that.lEvtId) && JceUtil.equals(this.iParticNum, that.iParticNum) && JceUtil.equals(this.iFollowNumInc, that.iFollowNumInc) && JceUtil.equals(this.iFanNumInc, that.iFanNumInc) && JceUtil.equals(this.iComments, that.iComments) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.iDuration, that.iDuration) && JceUtil.equals(this.sTitle, that.sTitle) && JceUtil.equals(this.tTaskInfo, that.tTaskInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tAwardInfo), JceUtil.hashCode(this.vPMWinners), JceUtil.hashCode(this.lAgentUid), JceUtil.hashCode(this.sAgentNickName), JceUtil.hashCode(this.tEncourageAward), JceUtil.hashCode(this.lEvtId), JceUtil.hashCode(this.iParticNum), JceUtil.hashCode(this.iFollowNumInc), JceUtil.hashCode(this.iFanNumInc), JceUtil.hashCode(this.iComments), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.iDuration), JceUtil.hashCode(this.sTitle), JceUtil.hashCode(this.tTaskInfo)});
    }

    public PMAwardInfo getTAwardInfo() {
        return this.tAwardInfo;
    }

    public void setTAwardInfo(PMAwardInfo tAwardInfo) {
        this.tAwardInfo = tAwardInfo;
    }

    public ArrayList<PickMeWinner> getVPMWinners() {
        return this.vPMWinners;
    }

    public void setVPMWinners(ArrayList<PickMeWinner> vPMWinners) {
        this.vPMWinners = vPMWinners;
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

    public PMEncourageAward getTEncourageAward() {
        return this.tEncourageAward;
    }

    public void setTEncourageAward(PMEncourageAward tEncourageAward) {
        this.tEncourageAward = tEncourageAward;
    }

    public long getLEvtId() {
        return this.lEvtId;
    }

    public void setLEvtId(long lEvtId) {
        this.lEvtId = lEvtId;
    }

    public int getIParticNum() {
        return this.iParticNum;
    }

    public void setIParticNum(int iParticNum) {
        this.iParticNum = iParticNum;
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

    public int getIComments() {
        return this.iComments;
    }

    public void setIComments(int iComments) {
        this.iComments = iComments;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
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

    public com.duowan.Nimo.PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(com.duowan.Nimo.PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tAwardInfo != null) {
            _os.write(this.tAwardInfo, 0);
        }
        if (this.vPMWinners != null) {
            _os.write(this.vPMWinners, 1);
        }
        _os.write(this.lAgentUid, 2);
        if (this.sAgentNickName != null) {
            _os.write(this.sAgentNickName, 3);
        }
        if (this.tEncourageAward != null) {
            _os.write(this.tEncourageAward, 4);
        }
        _os.write(this.lEvtId, 5);
        _os.write(this.iParticNum, 6);
        _os.write(this.iFollowNumInc, 7);
        _os.write(this.iFanNumInc, 8);
        _os.write(this.iComments, 9);
        _os.write(this.iEventType, 10);
        _os.write(this.lRoomId, 11);
        _os.write(this.iDuration, 12);
        if (this.sTitle != null) {
            _os.write(this.sTitle, 13);
        }
        if (this.tTaskInfo != null) {
            _os.write(this.tTaskInfo, 14);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tAwardInfo == null) {
            cache_tAwardInfo = new PMAwardInfo();
        }
        setTAwardInfo((PMAwardInfo) _is.read(cache_tAwardInfo, 0, false));
        if (cache_vPMWinners == null) {
            ArrayList<PickMeWinner> __var = new ArrayList<>();
            __var.add(new PickMeWinner());
            cache_vPMWinners = __var;
        }
        setVPMWinners((ArrayList) _is.read(cache_vPMWinners, 1, false));
        setLAgentUid(_is.read(this.lAgentUid, 2, false));
        setSAgentNickName(_is.readString(3, false));
        if (cache_tEncourageAward == null) {
            cache_tEncourageAward = new PMEncourageAward();
        }
        setTEncourageAward((PMEncourageAward) _is.read(cache_tEncourageAward, 4, false));
        setLEvtId(_is.read(this.lEvtId, 5, false));
        setIParticNum(_is.read(this.iParticNum, 6, false));
        setIFollowNumInc(_is.read(this.iFollowNumInc, 7, false));
        setIFanNumInc(_is.read(this.iFanNumInc, 8, false));
        setIComments(_is.read(this.iComments, 9, false));
        setIEventType(_is.read(this.iEventType, 10, false));
        setLRoomId(_is.read(this.lRoomId, 11, false));
        setIDuration(_is.read(this.iDuration, 12, false));
        setSTitle(_is.readString(13, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new com.duowan.Nimo.PMTaskInfo();
        }
        setTTaskInfo((com.duowan.Nimo.PMTaskInfo) _is.read(cache_tTaskInfo, 14, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PickMeEndBroadcast> CREATOR = new Parcelable.Creator<PickMeEndBroadcast>() {
        public PickMeEndBroadcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PickMeEndBroadcast jceStruct = new PickMeEndBroadcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PickMeEndBroadcast[] newArray(int i) {
            return new PickMeEndBroadcast[i];
        }
    };
}
