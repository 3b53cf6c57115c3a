package com.calnorel.wup.pickmestruct;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.PMTaskInfo;
import com.duowan.NimoStreamer.PMEncourageAward;
import com.duowan.NimoStreamer.PickMeWinner;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PickMeAwardInfo extends JceStruct implements Cloneable, Parcelable {

    static PMEncourageAward cache_tEncourageAward;
    static PMTaskInfo cache_tTaskInfo;
    static ArrayList<PickMeWinner> cache_vWinners;

    public String sAwardName = "";
    public int iAwardType = 0;
    public int iAwardNum = 0;
    public PMEncourageAward tEncourageAward = null;
    public PMTaskInfo tTaskInfo = null;
    public ArrayList<PickMeWinner> vWinners = null;
    public long lRestShowTimeSec = 0;
    public long lAgentUid = 0;
    public int iEventType = 0;
    public String sAgentNickName = "";
    public String sRedeemWay = "";
    /** The round's title shown on the pick-me card. */
    public String sTitle = "";

    public PickMeAwardInfo() {
        setSAwardName(this.sAwardName);
        setIAwardType(this.iAwardType);
        setIAwardNum(this.iAwardNum);
        setTEncourageAward(this.tEncourageAward);
        setTTaskInfo(this.tTaskInfo);
        setVWinners(this.vWinners);
        setLRestShowTimeSec(this.lRestShowTimeSec);
        setLAgentUid(this.lAgentUid);
        setIEventType(this.iEventType);
        setSAgentNickName(this.sAgentNickName);
        setSRedeemWay(this.sRedeemWay);
    }

    public PickMeAwardInfo(String sAwardName, int iAwardType, int iAwardNum, PMEncourageAward tEncourageAward, PMTaskInfo tTaskInfo, ArrayList<PickMeWinner> vWinners, long lRestShowTimeSec, long lAgentUid, int iEventType, String sAgentNickName, String sRedeemWay) {
        setSAwardName(sAwardName);
        setIAwardType(iAwardType);
        setIAwardNum(iAwardNum);
        setTEncourageAward(tEncourageAward);
        setTTaskInfo(tTaskInfo);
        setVWinners(vWinners);
        setLRestShowTimeSec(lRestShowTimeSec);
        setLAgentUid(lAgentUid);
        setIEventType(iEventType);
        setSAgentNickName(sAgentNickName);
        setSRedeemWay(sRedeemWay);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.PickMeAwardInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.pickmestruct.PickMeAwardInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sAwardName, "sAwardName");
        displayer.display(this.iAwardType, "iAwardType");
        displayer.display(this.iAwardNum, "iAwardNum");
        displayer.display(this.tEncourageAward, "tEncourageAward");
        displayer.display(this.tTaskInfo, "tTaskInfo");
        displayer.display(this.vWinners, "vWinners");
        displayer.display(this.lRestShowTimeSec, "lRestShowTimeSec");
        displayer.display(this.lAgentUid, "lAgentUid");
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.sAgentNickName, "sAgentNickName");
        displayer.display(this.sRedeemWay, "sRedeemWay");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PickMeAwardInfo that = (PickMeAwardInfo) o;
        return JceUtil.equals(this.sAwardName, that.sAwardName) && JceUtil.equals(this.iAwardType, that.iAwardType) && JceUtil.equals(this.iAwardNum, that.iAwardNum) && JceUtil.equals(this.tEncourageAward, that.tEncourageAward) && JceUtil.equals(this.tTaskInfo, that.tTaskInfo) && JceUtil.equals(this.vWinners, that.vWinners) && JceUtil.equals(this.lRestShowTimeSec, that.lRestShowTimeSec) && JceUtil.equals(this.lAgentUid, that.lAgentUid) && JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.sAgentNickName, that.sAgentNickName) && JceUtil.equals(this.sRedeemWay, that.sRedeemWay);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAwardName), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.tEncourageAward), JceUtil.hashCode(this.tTaskInfo), JceUtil.hashCode(this.vWinners), JceUtil.hashCode(this.lRestShowTimeSec), JceUtil.hashCode(this.lAgentUid), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.sAgentNickName), JceUtil.hashCode(this.sRedeemWay)});
    }

    public String getSAwardName() {
        return this.sAwardName;
    }

    public void setSAwardName(String sAwardName) {
        this.sAwardName = sAwardName;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public PMEncourageAward getTEncourageAward() {
        return this.tEncourageAward;
    }

    public void setTEncourageAward(PMEncourageAward tEncourageAward) {
        this.tEncourageAward = tEncourageAward;
    }

    public PMTaskInfo getTTaskInfo() {
        return this.tTaskInfo;
    }

    public void setTTaskInfo(PMTaskInfo tTaskInfo) {
        this.tTaskInfo = tTaskInfo;
    }

    public ArrayList<PickMeWinner> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<PickMeWinner> vWinners) {
        this.vWinners = vWinners;
    }

    public long getLRestShowTimeSec() {
        return this.lRestShowTimeSec;
    }

    public void setLRestShowTimeSec(long lRestShowTimeSec) {
        this.lRestShowTimeSec = lRestShowTimeSec;
    }

    public long getLAgentUid() {
        return this.lAgentUid;
    }

    public void setLAgentUid(long lAgentUid) {
        this.lAgentUid = lAgentUid;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSAgentNickName() {
        return this.sAgentNickName;
    }

    public void setSAgentNickName(String sAgentNickName) {
        this.sAgentNickName = sAgentNickName;
    }

    public String getSRedeemWay() {
        return this.sRedeemWay;
    }

    public void setSRedeemWay(String sRedeemWay) {
        this.sRedeemWay = sRedeemWay;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAwardName != null) {
            _os.write(this.sAwardName, 0);
        }
        _os.write(this.iAwardType, 1);
        _os.write(this.iAwardNum, 2);
        if (this.tEncourageAward != null) {
            _os.write(this.tEncourageAward, 3);
        }
        if (this.tTaskInfo != null) {
            _os.write(this.tTaskInfo, 4);
        }
        if (this.vWinners != null) {
            _os.write(this.vWinners, 5);
        }
        _os.write(this.lRestShowTimeSec, 6);
        _os.write(this.lAgentUid, 7);
        _os.write(this.iEventType, 8);
        if (this.sAgentNickName != null) {
            _os.write(this.sAgentNickName, 9);
        }
        if (this.sRedeemWay != null) {
            _os.write(this.sRedeemWay, 10);
        }
        if (this.sTitle != null) {
            _os.write(this.sTitle, 11);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSAwardName(_is.readString(0, false));
        setIAwardType(_is.read(this.iAwardType, 1, false));
        setIAwardNum(_is.read(this.iAwardNum, 2, false));
        if (cache_tEncourageAward == null) {
            cache_tEncourageAward = new PMEncourageAward();
        }
        setTEncourageAward((PMEncourageAward) _is.read(cache_tEncourageAward, 3, false));
        if (cache_tTaskInfo == null) {
            cache_tTaskInfo = new PMTaskInfo();
        }
        setTTaskInfo((PMTaskInfo) _is.read(cache_tTaskInfo, 4, false));
        if (cache_vWinners == null) {
            ArrayList<PickMeWinner> __var = new ArrayList<>();
            __var.add(new PickMeWinner());
            cache_vWinners = __var;
        }
        setVWinners((ArrayList) _is.read(cache_vWinners, 5, false));
        setLRestShowTimeSec(_is.read(this.lRestShowTimeSec, 6, false));
        setLAgentUid(_is.read(this.lAgentUid, 7, false));
        setIEventType(_is.read(this.iEventType, 8, false));
        setSAgentNickName(_is.readString(9, false));
        setSRedeemWay(_is.readString(10, false));
        this.sTitle = _is.readString(11, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PickMeAwardInfo> CREATOR = new Parcelable.Creator<PickMeAwardInfo>() {
        public PickMeAwardInfo createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PickMeAwardInfo jceStruct = new PickMeAwardInfo();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PickMeAwardInfo[] newArray(int i) {
            return new PickMeAwardInfo[i];
        }
    };
}
