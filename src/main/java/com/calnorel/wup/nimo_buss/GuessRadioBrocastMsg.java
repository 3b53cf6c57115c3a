package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuessRadioBrocastMsg extends JceStruct implements Cloneable, Parcelable {

    public long roomId = 0;
    public long guessId = 0;
    public double item1Odds = 0;
    public long item1Total = 0;
    public double item2Odds = 0;
    public long item2Total = 0;
    public int total = 0;

    public GuessRadioBrocastMsg() {
        setRoomId(this.roomId);
        setGuessId(this.guessId);
        setItem1Odds(this.item1Odds);
        setItem1Total(this.item1Total);
        setItem2Odds(this.item2Odds);
        setItem2Total(this.item2Total);
        setTotal(this.total);
    }

    public GuessRadioBrocastMsg(long roomId, long guessId, double item1Odds, long item1Total, double item2Odds, long item2Total, int total) {
        setRoomId(roomId);
        setGuessId(guessId);
        setItem1Odds(item1Odds);
        setItem1Total(item1Total);
        setItem2Odds(item2Odds);
        setItem2Total(item2Total);
        setTotal(total);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GuessRadioBrocastMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessRadioBrocastMsg";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.guessId, "guessId");
        displayer.display(this.item1Odds, "item1Odds");
        displayer.display(this.item1Total, "item1Total");
        displayer.display(this.item2Odds, "item2Odds");
        displayer.display(this.item2Total, "item2Total");
        displayer.display(this.total, "total");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuessRadioBrocastMsg that = (GuessRadioBrocastMsg) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.guessId, that.guessId) && JceUtil.equals(this.item1Odds, that.item1Odds) && JceUtil.equals(this.item1Total, that.item1Total) && JceUtil.equals(this.item2Odds, that.item2Odds) && JceUtil.equals(this.item2Total, that.item2Total) && JceUtil.equals(this.total, that.total);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.guessId), JceUtil.hashCode(this.item1Odds), JceUtil.hashCode(this.item1Total), JceUtil.hashCode(this.item2Odds), JceUtil.hashCode(this.item2Total), JceUtil.hashCode(this.total)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getGuessId() {
        return this.guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public double getItem1Odds() {
        return this.item1Odds;
    }

    public void setItem1Odds(double item1Odds) {
        this.item1Odds = item1Odds;
    }

    public long getItem1Total() {
        return this.item1Total;
    }

    public void setItem1Total(long item1Total) {
        this.item1Total = item1Total;
    }

    public double getItem2Odds() {
        return this.item2Odds;
    }

    public void setItem2Odds(double item2Odds) {
        this.item2Odds = item2Odds;
    }

    public long getItem2Total() {
        return this.item2Total;
    }

    public void setItem2Total(long item2Total) {
        this.item2Total = item2Total;
    }

    public int getTotal() {
        return this.total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.guessId, 1);
        _os.write(this.item1Odds, 2);
        _os.write(this.item1Total, 3);
        _os.write(this.item2Odds, 4);
        _os.write(this.item2Total, 5);
        _os.write(this.total, 6);
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setGuessId(_is.read(this.guessId, 1, false));
        setItem1Odds(_is.read(this.item1Odds, 2, false));
        setItem1Total(_is.read(this.item1Total, 3, false));
        setItem2Odds(_is.read(this.item2Odds, 4, false));
        setItem2Total(_is.read(this.item2Total, 5, false));
        setTotal(_is.read(this.total, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GuessRadioBrocastMsg> CREATOR = new Parcelable.Creator<GuessRadioBrocastMsg>() {
        public GuessRadioBrocastMsg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GuessRadioBrocastMsg jceStruct = new GuessRadioBrocastMsg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GuessRadioBrocastMsg[] newArray(int i) {
            return new GuessRadioBrocastMsg[i];
        }
    };
}
