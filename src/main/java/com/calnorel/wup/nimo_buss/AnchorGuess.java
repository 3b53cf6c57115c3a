package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorGuess extends JceStruct implements Cloneable, Parcelable {

    public String title = "";
    public String item1 = "";
    public String item2 = "";
    public int status = 0;
    public long countDown = 0;
    public long id = 0;
    public int currencyType = 0;
    public long startTime = 0;
    public int sealAfter = 0;
    public double item1Odds = 0;
    public double item2Odds = 0;
    public long item1Total = 0;
    public long item2Total = 0;
    public int total = 0;
    public String winner = "";

    public AnchorGuess() {
        setTitle(this.title);
        setItem1(this.item1);
        setItem2(this.item2);
        setStatus(this.status);
        setCountDown(this.countDown);
        setId(this.id);
        setCurrencyType(this.currencyType);
        setStartTime(this.startTime);
        setSealAfter(this.sealAfter);
        setItem1Odds(this.item1Odds);
        setItem2Odds(this.item2Odds);
        setItem1Total(this.item1Total);
        setItem2Total(this.item2Total);
        setTotal(this.total);
        setWinner(this.winner);
    }

    public AnchorGuess(String title, String item1, String item2, int status, long countDown, long id, int currencyType, long startTime, int sealAfter, double item1Odds, double item2Odds, long item1Total, long item2Total, int total, String winner) {
        setTitle(title);
        setItem1(item1);
        setItem2(item2);
        setStatus(status);
        setCountDown(countDown);
        setId(id);
        setCurrencyType(currencyType);
        setStartTime(startTime);
        setSealAfter(sealAfter);
        setItem1Odds(item1Odds);
        setItem2Odds(item2Odds);
        setItem1Total(item1Total);
        setItem2Total(item2Total);
        setTotal(total);
        setWinner(winner);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorGuess";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorGuess";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.title, "title");
        displayer.display(this.item1, "item1");
        displayer.display(this.item2, "item2");
        displayer.display(this.status, "status");
        displayer.display(this.countDown, "countDown");
        displayer.display(this.id, "id");
        displayer.display(this.currencyType, "currencyType");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.sealAfter, "sealAfter");
        displayer.display(this.item1Odds, "item1Odds");
        displayer.display(this.item2Odds, "item2Odds");
        displayer.display(this.item1Total, "item1Total");
        displayer.display(this.item2Total, "item2Total");
        displayer.display(this.total, "total");
        displayer.display(this.winner, "winner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorGuess that = (AnchorGuess) o;
        return JceUtil.equals(this.title, that.title) && JceUtil.equals(this.item1, that.item1) && JceUtil.equals(this.item2, that.item2) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.countDown, that.countDown) && JceUtil.equals(this.id, that.id) && JceUtil.equals(this.currencyType, that.currencyType) && JceUtil.equals(this.startTime, that.startTime) && JceUtil.equals(this.sealAfter, that.sealAfter) && JceUtil.equals(this.item1Odds, that.item1Odds) && JceUtil.equals(this.item2Odds, that.item2Odds) && JceUtil.equals(this.item1Total, that.item1Total) && JceUtil.equals(this.item2Total, that.item2Total) && JceUtil.equals(this.total, that.total) && JceUtil.equals(this.winner, that.winner);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.item1), JceUtil.hashCode(this.item2), JceUtil.hashCode(this.status), JceUtil.hashCode(this.countDown), JceUtil.hashCode(this.id), JceUtil.hashCode(this.currencyType), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.sealAfter), JceUtil.hashCode(this.item1Odds), JceUtil.hashCode(this.item2Odds), JceUtil.hashCode(this.item1Total), JceUtil.hashCode(this.item2Total), JceUtil.hashCode(this.total), JceUtil.hashCode(this.winner)});
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getItem1() {
        return this.item1;
    }

    public void setItem1(String item1) {
        this.item1 = item1;
    }

    public String getItem2() {
        return this.item2;
    }

    public void setItem2(String item2) {
        this.item2 = item2;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCountDown() {
        return this.countDown;
    }

    public void setCountDown(long countDown) {
        this.countDown = countDown;
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCurrencyType() {
        return this.currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getSealAfter() {
        return this.sealAfter;
    }

    public void setSealAfter(int sealAfter) {
        this.sealAfter = sealAfter;
    }

    public double getItem1Odds() {
        return this.item1Odds;
    }

    public void setItem1Odds(double item1Odds) {
        this.item1Odds = item1Odds;
    }

    public double getItem2Odds() {
        return this.item2Odds;
    }

    public void setItem2Odds(double item2Odds) {
        this.item2Odds = item2Odds;
    }

    public long getItem1Total() {
        return this.item1Total;
    }

    public void setItem1Total(long item1Total) {
        this.item1Total = item1Total;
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

    public String getWinner() {
        return this.winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.item1 != null) {
            _os.write(this.item1, 1);
        }
        if (this.item2 != null) {
            _os.write(this.item2, 2);
        }
        _os.write(this.status, 3);
        _os.write(this.countDown, 4);
        _os.write(this.id, 5);
        _os.write(this.currencyType, 6);
        _os.write(this.startTime, 7);
        _os.write(this.sealAfter, 8);
        _os.write(this.item1Odds, 9);
        _os.write(this.item2Odds, 10);
        _os.write(this.item1Total, 11);
        _os.write(this.item2Total, 12);
        _os.write(this.total, 13);
        if (this.winner != null) {
            _os.write(this.winner, 14);
        }
    }

    public void readFrom(JceInputStream _is) {
        setTitle(_is.readString(0, false));
        setItem1(_is.readString(1, false));
        setItem2(_is.readString(2, false));
        setStatus(_is.read(this.status, 3, false));
        setCountDown(_is.read(this.countDown, 4, false));
        setId(_is.read(this.id, 5, false));
        setCurrencyType(_is.read(this.currencyType, 6, false));
        setStartTime(_is.read(this.startTime, 7, false));
        setSealAfter(_is.read(this.sealAfter, 8, false));
        setItem1Odds(_is.read(this.item1Odds, 9, false));
        setItem2Odds(_is.read(this.item2Odds, 10, false));
        setItem1Total(_is.read(this.item1Total, 11, false));
        setItem2Total(_is.read(this.item2Total, 12, false));
        setTotal(_is.read(this.total, 13, false));
        setWinner(_is.readString(14, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorGuess> CREATOR = new Parcelable.Creator<AnchorGuess>() {
        public AnchorGuess createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorGuess jceStruct = new AnchorGuess();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorGuess[] newArray(int i) {
            return new AnchorGuess[i];
        }
    };
}
