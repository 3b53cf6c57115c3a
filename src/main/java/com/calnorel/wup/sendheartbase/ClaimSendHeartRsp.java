package com.calnorel.wup.sendheartbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ClaimSendHeartRsp extends JceStruct implements Cloneable, Parcelable {

    static SendHeartStatus cache_tNowCountdownStatus;

    public int iNowHeartCount = 0;
    public int iShowMessageBubble = 0;
    public SendHeartStatus tNowCountdownStatus = null;
    public int iCode = 0;

    public ClaimSendHeartRsp() {
        setINowHeartCount(this.iNowHeartCount);
        setIShowMessageBubble(this.iShowMessageBubble);
        setTNowCountdownStatus(this.tNowCountdownStatus);
    }

    public ClaimSendHeartRsp(int iNowHeartCount, int iShowMessageBubble, SendHeartStatus tNowCountdownStatus) {
        setINowHeartCount(iNowHeartCount);
        setIShowMessageBubble(iShowMessageBubble);
        setTNowCountdownStatus(tNowCountdownStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ClaimSendHeartRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendheartbase.ClaimSendHeartRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iNowHeartCount, "iNowHeartCount");
        displayer.display(this.iShowMessageBubble, "iShowMessageBubble");
        displayer.display(this.tNowCountdownStatus, "tNowCountdownStatus");
        displayer.display(this.iCode, "iCode");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ClaimSendHeartRsp that = (ClaimSendHeartRsp) o;
        return JceUtil.equals(this.iNowHeartCount, that.iNowHeartCount) && JceUtil.equals(this.iShowMessageBubble, that.iShowMessageBubble) && JceUtil.equals(this.tNowCountdownStatus, that.tNowCountdownStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iNowHeartCount), JceUtil.hashCode(this.iShowMessageBubble), JceUtil.hashCode(this.tNowCountdownStatus)});
    }

    public int getINowHeartCount() {
        return this.iNowHeartCount;
    }

    public void setINowHeartCount(int iNowHeartCount) {
        this.iNowHeartCount = iNowHeartCount;
    }

    public int getIShowMessageBubble() {
        return this.iShowMessageBubble;
    }

    public void setIShowMessageBubble(int iShowMessageBubble) {
        this.iShowMessageBubble = iShowMessageBubble;
    }

    public SendHeartStatus getTNowCountdownStatus() {
        return this.tNowCountdownStatus;
    }

    public void setTNowCountdownStatus(SendHeartStatus tNowCountdownStatus) {
        this.tNowCountdownStatus = tNowCountdownStatus;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iNowHeartCount, 0);
        _os.write(this.iShowMessageBubble, 1);
        if (this.tNowCountdownStatus != null) {
            _os.write(this.tNowCountdownStatus, 2);
        }
        _os.write(this.iCode, 3);
    }

    public void readFrom(JceInputStream _is) {
        setINowHeartCount(_is.read(this.iNowHeartCount, 0, false));
        setIShowMessageBubble(_is.read(this.iShowMessageBubble, 1, false));
        if (cache_tNowCountdownStatus == null) {
            cache_tNowCountdownStatus = new SendHeartStatus();
        }
        setTNowCountdownStatus((SendHeartStatus) _is.read(cache_tNowCountdownStatus, 2, false));
        this.iCode = _is.read(this.iCode, 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ClaimSendHeartRsp> CREATOR = new Parcelable.Creator<ClaimSendHeartRsp>() {
        public ClaimSendHeartRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ClaimSendHeartRsp jceStruct = new ClaimSendHeartRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ClaimSendHeartRsp[] newArray(int i) {
            return new ClaimSendHeartRsp[i];
        }
    };
}
