package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GuessStatusBrocastMsg extends JceStruct implements Cloneable, Parcelable {

    public long roomId = 0;
    public int status = 0;
    public long guessId = 0;
    public String winner = "";

    public GuessStatusBrocastMsg() {
        setRoomId(this.roomId);
        setStatus(this.status);
        setGuessId(this.guessId);
        setWinner(this.winner);
    }

    public GuessStatusBrocastMsg(long roomId, int status, long guessId, String winner) {
        setRoomId(roomId);
        setStatus(status);
        setGuessId(guessId);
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
        return "NimoBuss.GuessStatusBrocastMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessStatusBrocastMsg";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.status, "status");
        displayer.display(this.guessId, "guessId");
        displayer.display(this.winner, "winner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuessStatusBrocastMsg that = (GuessStatusBrocastMsg) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.guessId, that.guessId) && JceUtil.equals(this.winner, that.winner);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.status), JceUtil.hashCode(this.guessId), JceUtil.hashCode(this.winner)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getGuessId() {
        return this.guessId;
    }

    public void setGuessId(long guessId) {
        this.guessId = guessId;
    }

    public String getWinner() {
        return this.winner;
    }

    public void setWinner(String winner) {
        this.winner = winner;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.status, 1);
        _os.write(this.guessId, 2);
        if (this.winner != null) {
            _os.write(this.winner, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setStatus(_is.read(this.status, 1, false));
        setGuessId(_is.read(this.guessId, 2, false));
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

    public static final Parcelable.Creator<GuessStatusBrocastMsg> CREATOR = new Parcelable.Creator<GuessStatusBrocastMsg>() {
        public GuessStatusBrocastMsg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GuessStatusBrocastMsg jceStruct = new GuessStatusBrocastMsg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GuessStatusBrocastMsg[] newArray(int i) {
            return new GuessStatusBrocastMsg[i];
        }
    };
}
