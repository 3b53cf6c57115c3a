/*
 * Holds a room entry of six fields and converts it to and from the JCE tag format and Android
 * Parcels. The fields are a title, a numeric room id, alise, weight, an update time and a live
 * stream status. writeTo assigns tags 0 to 5 in field order, readFrom reads the same tags back,
 * and writeToParcel and CREATOR wrap those two around a single byte array. equals, hashCode and
 * display all walk the six fields in that order, so each must change with any field change.
 */
package com.calnorel.wupbean.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventRoomView extends JceStruct implements Cloneable, Parcelable {
    public String title = "";
    /**
     * Held as a long, so the long overloads of write and read handle tags 1 and 4.
     */
    public long roomId = 0;
    public String alise = "";
    public int weight = 0;
    public long updateTime = 0;
    public int liveStreamStatus = 0;

    /**
     * Routes each initializer value through its setter, leaving the strings empty and the numbers
     * 0.
     */
    public EventRoomView() {
        this.setTitle(this.title);
        this.setRoomId(this.roomId);
        this.setAlise(this.alise);
        this.setWeight(this.weight);
        this.setUpdateTime(this.updateTime);
        this.setLiveStreamStatus(this.liveStreamStatus);
    }

    public EventRoomView(String title, long roomId, String alise, int weight, long updateTime, int liveStreamStatus) {
        this.setTitle(title);
        this.setRoomId(roomId);
        this.setAlise(alise);
        this.setWeight(weight);
        this.setUpdateTime(updateTime);
        this.setLiveStreamStatus(liveStreamStatus);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return this.title;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            EventRoomView other = (EventRoomView)o;
            // Equality needs the exact runtime class, then all six fields equal through
            // JceUtil.equals.
            return JceUtil.equals(this.title, other.title) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.alise, other.alise) && JceUtil.equals(this.weight, other.weight) && JceUtil.equals(this.updateTime, other.updateTime) && JceUtil.equals(this.liveStreamStatus, other.liveStreamStatus);
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Under Arrays.hashCode, the six per-field hashes h0..h5 fold to 31^6 + 31^5*h0 + 31^4*h1
        // + 31^3*h2 + 31^2*h3 + 31*h4 + h5, with int wrap-around.
        int[] hashes = new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.alise), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.updateTime), JceUtil.hashCode(this.liveStreamStatus)};
        return Arrays.hashCode(hashes);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.EventRoomView";
    }

    public String className() {
        return "NimoBuss.EventRoomView";
    }

    /**
     * Only the two string fields can be left out, when null; the four numeric fields are written
     * on every call.
     */
    public void writeTo(JceOutputStream stream) {
        if(null != this.title) {
            stream.write(this.title, 0);
        }

        stream.write(this.roomId, 1);
        if(null != this.alise) {
            stream.write(this.alise, 2);
        }

        stream.write(this.weight, 3);
        stream.write(this.updateTime, 4);
        stream.write(this.liveStreamStatus, 5);
    }

    public void readFrom(JceInputStream stream) {
        // Reads are not required. A missing string tag gives whatever readString returns, and a
        // missing numeric tag keeps the field's current value, which is 0 on a fresh instance.
        this.setTitle(stream.readString(0, false));
        this.setRoomId(stream.read(this.roomId, 1, false));
        this.setAlise(stream.readString(2, false));
        this.setWeight(stream.read(this.weight, 3, false));
        this.setUpdateTime(stream.read(this.updateTime, 4, false));
        this.setLiveStreamStatus(stream.read(this.liveStreamStatus, 5, false));
    }

    /**
     * Lists the six fields under their names at the given indent, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.title, "title");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.alise, "alise");
        displayer.display(this.weight, "weight");
        displayer.display(this.updateTime, "updateTime");
        displayer.display(this.liveStreamStatus, "liveStreamStatus");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Encodes via writeTo; the parcel carries one byte array that CREATOR reads with
     * createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public static final Creator<EventRoomView> CREATOR = new Creator<EventRoomView>() {
        public EventRoomView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Decodes into a default-constructed view, so any numeric tag missing from the bytes
            // comes back as 0.
            stream.warp(bytes);
            EventRoomView view = new EventRoomView();
            view.readFrom(stream);
            return view;
        }

        public EventRoomView[] newArray(int size) {
            return new EventRoomView[size];
        }
    };

    /**
     * Shallow copy; the strings are shared and the numeric fields are copied.
     */
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return copy;
    }

}
