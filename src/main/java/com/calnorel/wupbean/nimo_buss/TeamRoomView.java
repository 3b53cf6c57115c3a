/*
 * Describes one room entry with an id, a title, alise text, a live stream status and a sort value,
 * and encodes it to or decodes it from the tagged JCE binary form under tags 0 to 4. writeTo and
 * readFrom handle the fields in the same tag order. Both Parcelable paths go through them, so a
 * parcel carries exactly the JCE bytes. equals and hashCode cover the same five fields.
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

public class TeamRoomView extends JceStruct implements Cloneable, Parcelable {
    public long roomId = 0L;

    public String title = "";

    public String alise = "";

    public int liveStreamStatus = 0;

    public int sort = 0;

    /**
     * Applies the initializer values again: roomId, liveStreamStatus and sort start at 0, and
     * title and alise start empty.
     */
    public TeamRoomView() {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    /**
     * Shallow Object.clone copy; every field is a primitive or an immutable String, so the copy
     * shares no mutable state with the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    /**
     * Writes the five fields with their labels in tag order; level goes to JceDisplayer unchanged.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(roomId, "roomId");
        jceDisplayer.display(title, "title");
        jceDisplayer.display(alise, "alise");
        jceDisplayer.display(liveStreamStatus, "liveStreamStatus");
        jceDisplayer.display(sort, "sort");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        TeamRoomView teamRoomView = (TeamRoomView) object;
        // Every field must match, and the getClass check above keeps subclass instances unequal.
        if (JceUtil.equals(roomId, teamRoomView.roomId) && JceUtil.equals(title, teamRoomView.title) && JceUtil.equals(alise, teamRoomView.alise) && JceUtil.equals(liveStreamStatus, teamRoomView.liveStreamStatus) && JceUtil.equals(sort, teamRoomView.sort)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.TeamRoomView";
    }


    public String getAlise() {
        return alise;
    }


    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }


    public long getRoomId() {
        return roomId;
    }


    public int getSort() {
        return sort;
    }


    public String getTitle() {
        return title;
    }


    public int hashCode() {
        return  Arrays.hashCode(new int[]{JceUtil.hashCode(roomId), JceUtil.hashCode(title), JceUtil.hashCode(alise), JceUtil.hashCode(liveStreamStatus), JceUtil.hashCode(sort)});
    }

    /**
     * Each numeric read passes its field in as the default, so roomId, liveStreamStatus and sort
     * keep their current values when their tags are missing.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setRoomId(jceInputStream.read(roomId, 0, false));
        setTitle(jceInputStream.readString(1, false));
        setAlise(jceInputStream.readString(2, false));
        setLiveStreamStatus(jceInputStream.read(liveStreamStatus, 3, false));
        setSort(jceInputStream.read(sort, 4, false));
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * roomId, liveStreamStatus and sort are always written, so a value of 0 is still encoded;
     * title and alise are left out only when they are null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(roomId, 0);
        if (this.title != null) {
            jceOutputStream.write(title, 1);
        }
        if (this.alise != null) {
            jceOutputStream.write(alise, 2);
        }
        jceOutputStream.write(liveStreamStatus, 3);
        jceOutputStream.write(sort, 4);
    }

    /**
     * Stores the arguments as given; null strings are accepted and later make writeTo skip tag 1
     * or tag 2.
     */
    public TeamRoomView(long roomId, String title, String alise, int liveStreamStatus, int sort) {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<TeamRoomView> CREATOR = new Parcelable.Creator<TeamRoomView>() {

        // Pairs with writeToParcel: it reads the byte array first and then decodes it into a new
        // instance.
        public TeamRoomView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            TeamRoomView teamRoomView = new TeamRoomView();
            teamRoomView.readFrom(jceInputStream);
            return teamRoomView;
        }


        public TeamRoomView[] newArray(int size) {
            return new TeamRoomView[size];
        }
    };

    public String className() {
        return "NimoBuss.TeamRoomView";
    }
}
