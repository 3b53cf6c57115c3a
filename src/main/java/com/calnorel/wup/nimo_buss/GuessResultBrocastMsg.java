package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GuessResultBrocastMsg extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<GuessResultItem> cache_resultList;

    public long roomId = 0;
    public ArrayList<GuessResultItem> resultList = null;

    public GuessResultBrocastMsg() {
        setRoomId(this.roomId);
    }

    public GuessResultBrocastMsg(long roomId) {
        setRoomId(roomId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GuessResultBrocastMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessResultBrocastMsg";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.resultList, "resultList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuessResultBrocastMsg that = (GuessResultBrocastMsg) o;
        return JceUtil.equals(this.roomId, that.roomId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<GuessResultItem> getResultList() {
        return this.resultList;
    }

    public void setResultList(ArrayList<GuessResultItem> resultList) {
        this.resultList = resultList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        if (this.resultList != null) {
            _os.write(this.resultList, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        if (cache_resultList == null) {
            cache_resultList = new ArrayList<>();
            cache_resultList.add(new GuessResultItem());
        }
        setResultList((ArrayList) _is.read(cache_resultList, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GuessResultBrocastMsg> CREATOR = new Parcelable.Creator<GuessResultBrocastMsg>() {
        public GuessResultBrocastMsg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GuessResultBrocastMsg jceStruct = new GuessResultBrocastMsg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GuessResultBrocastMsg[] newArray(int i) {
            return new GuessResultBrocastMsg[i];
        }
    };
}
