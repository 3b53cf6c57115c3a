package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BSLotteryPopularityBoardcast extends JceStruct implements Cloneable, Parcelable {

    public int iEventType = 0;
    public long lRoomId = 0;
    public long lCountDown = 0;
    public int iPopularity = 0;

    public BSLotteryPopularityBoardcast() {
        setIEventType(this.iEventType);
        setLRoomId(this.lRoomId);
        setLCountDown(this.lCountDown);
        setIPopularity(this.iPopularity);
    }

    public BSLotteryPopularityBoardcast(int iEventType, long lRoomId, long lCountDown, int iPopularity) {
        setIEventType(iEventType);
        setLRoomId(lRoomId);
        setLCountDown(lCountDown);
        setIPopularity(iPopularity);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BSLotteryPopularityBoardcast";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BSLotteryPopularityBoardcast";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iEventType, "iEventType");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.lCountDown, "lCountDown");
        displayer.display(this.iPopularity, "iPopularity");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BSLotteryPopularityBoardcast that = (BSLotteryPopularityBoardcast) o;
        return JceUtil.equals(this.iEventType, that.iEventType) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.lCountDown, that.lCountDown) && JceUtil.equals(this.iPopularity, that.iPopularity);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lCountDown), JceUtil.hashCode(this.iPopularity)});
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

    public long getLCountDown() {
        return this.lCountDown;
    }

    public void setLCountDown(long lCountDown) {
        this.lCountDown = lCountDown;
    }

    public int getIPopularity() {
        return this.iPopularity;
    }

    public void setIPopularity(int iPopularity) {
        this.iPopularity = iPopularity;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iEventType, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lCountDown, 2);
        _os.write(this.iPopularity, 3);
    }

    public void readFrom(JceInputStream _is) {
        setIEventType(_is.read(this.iEventType, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLCountDown(_is.read(this.lCountDown, 2, false));
        setIPopularity(_is.read(this.iPopularity, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BSLotteryPopularityBoardcast> CREATOR = new Parcelable.Creator<BSLotteryPopularityBoardcast>() {
        public BSLotteryPopularityBoardcast createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            BSLotteryPopularityBoardcast jceStruct = new BSLotteryPopularityBoardcast();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public BSLotteryPopularityBoardcast[] newArray(int i) {
            return new BSLotteryPopularityBoardcast[i];
        }
    };
}
