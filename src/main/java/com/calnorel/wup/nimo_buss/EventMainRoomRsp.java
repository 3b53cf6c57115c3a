package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventMainRoomRsp extends JceStruct implements Cloneable, Parcelable {

    public int mainRoom = 0;
    public String title = "";

    public EventMainRoomRsp() {
        setMainRoom(this.mainRoom);
        setTitle(this.title);
    }

    public EventMainRoomRsp(int mainRoom, String title) {
        setMainRoom(mainRoom);
        setTitle(title);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.EventMainRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EventMainRoomRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.mainRoom, "mainRoom");
        displayer.display(this.title, "title");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventMainRoomRsp that = (EventMainRoomRsp) o;
        return JceUtil.equals(this.mainRoom, that.mainRoom) && JceUtil.equals(this.title, that.title);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mainRoom), JceUtil.hashCode(this.title)});
    }

    public int getMainRoom() {
        return this.mainRoom;
    }

    public void setMainRoom(int mainRoom) {
        this.mainRoom = mainRoom;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.mainRoom, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setMainRoom(_is.read(this.mainRoom, 0, false));
        setTitle(_is.readString(1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<EventMainRoomRsp> CREATOR = new Parcelable.Creator<EventMainRoomRsp>() {
        public EventMainRoomRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            EventMainRoomRsp jceStruct = new EventMainRoomRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public EventMainRoomRsp[] newArray(int i) {
            return new EventMainRoomRsp[i];
        }
    };
}
