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

public class GuessPanelBrocastMsg extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<AnchorGuess> cache_anchorGuessList;

    public long roomId = 0;
    public ArrayList<AnchorGuess> anchorGuessList = null;
    public long currentTime = 0;

    public GuessPanelBrocastMsg() {
        setRoomId(this.roomId);
        setAnchorGuessList(this.anchorGuessList);
        setCurrentTime(this.currentTime);
    }

    public GuessPanelBrocastMsg(long roomId, ArrayList<AnchorGuess> anchorGuessList, long currentTime) {
        setRoomId(roomId);
        setAnchorGuessList(anchorGuessList);
        setCurrentTime(currentTime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.GuessPanelBrocastMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GuessPanelBrocastMsg";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.anchorGuessList, "anchorGuessList");
        displayer.display(this.currentTime, "currentTime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GuessPanelBrocastMsg that = (GuessPanelBrocastMsg) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.anchorGuessList, that.anchorGuessList) && JceUtil.equals(this.currentTime, that.currentTime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.anchorGuessList), JceUtil.hashCode(this.currentTime)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public ArrayList<AnchorGuess> getAnchorGuessList() {
        return this.anchorGuessList;
    }

    public void setAnchorGuessList(ArrayList<AnchorGuess> anchorGuessList) {
        this.anchorGuessList = anchorGuessList;
    }

    public long getCurrentTime() {
        return this.currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        if (this.anchorGuessList != null) {
            _os.write(this.anchorGuessList, 1);
        }
        _os.write(this.currentTime, 2);
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        if (cache_anchorGuessList == null) {
            ArrayList<AnchorGuess> __var = new ArrayList<>();
            __var.add(new AnchorGuess());
            cache_anchorGuessList = __var;
        }
        setAnchorGuessList((ArrayList) _is.read(cache_anchorGuessList, 1, false));
        setCurrentTime(_is.read(this.currentTime, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GuessPanelBrocastMsg> CREATOR = new Parcelable.Creator<GuessPanelBrocastMsg>() {
        public GuessPanelBrocastMsg createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GuessPanelBrocastMsg jceStruct = new GuessPanelBrocastMsg();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GuessPanelBrocastMsg[] newArray(int i) {
            return new GuessPanelBrocastMsg[i];
        }
    };
}
