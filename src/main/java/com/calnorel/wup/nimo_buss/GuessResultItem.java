package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuessResultItem extends JceStruct implements Cloneable, Parcelable {

    public long gain = 0;
    public int currencyType = 0;
    public String theme = "";
    public String winner = "";

    public GuessResultItem() {
        setGain(this.gain);
        setCurrencyType(this.currencyType);
        setTheme(this.theme);
        setWinner(this.winner);
    }

    public GuessResultItem(long gain, int currencyType, String theme, String winner) {
        setGain(gain);
        setCurrencyType(currencyType);
        setTheme(theme);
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
        return "NimoBuss.GuessResultItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessResultItem";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.gain, "gain");
        displayer.display(this.currencyType, "currencyType");
        displayer.display(this.theme, "theme");
        displayer.display(this.winner, "winner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuessResultItem that = (GuessResultItem) o;
        return JceUtil.equals(this.gain, that.gain) && JceUtil.equals(this.currencyType, that.currencyType) && JceUtil.equals(this.theme, that.theme) && JceUtil.equals(this.winner, that.winner);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gain), JceUtil.hashCode(this.currencyType), JceUtil.hashCode(this.theme), JceUtil.hashCode(this.winner)});
    }

    public long getGain() {
        return this.gain;
    }

    public void setGain(long gain) {
        this.gain = gain;
    }

    public int getCurrencyType() {
        return this.currencyType;
    }

    public void setCurrencyType(int currencyType) {
        this.currencyType = currencyType;
    }

    public String getTheme() {
        return this.theme;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getWinner() {
        return this.winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.gain, 0);
        _os.write(this.currencyType, 1);
        if (this.theme != null) {
            _os.write(this.theme, 2);
        }
        if (this.winner != null) {
            _os.write(this.winner, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setGain(_is.read(this.gain, 0, false));
        setCurrencyType(_is.read(this.currencyType, 1, false));
        setTheme(_is.readString(2, false));
        setWinner(_is.readString(3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GuessResultItem> CREATOR = new Parcelable.Creator<GuessResultItem>() {
        public GuessResultItem createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GuessResultItem jceStruct = new GuessResultItem();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GuessResultItem[] newArray(int i) {
            return new GuessResultItem[i];
        }
    };
}
