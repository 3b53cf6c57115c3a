/*
 * Carries a record of a long, two strings and two ints as a JCE struct, converting it to and from
 * the JCE tagged binary format, Android parcels and indented text. Each field has a fixed tag from
 * 0 to 4, and writeTo and readFrom must use the same tag for it, because the tags are what tie
 * encoded bytes back to fields. Parcelling goes through the same encoding: writeToParcel writes
 * one JCE byte array, and CREATOR builds a default instance and fills it with readFrom. equals and
 * hashCode both cover all five fields, which keeps them consistent with each other.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TeamRoomView extends JceStruct implements Cloneable, Parcelable
{

    public TeamRoomView()
    {
        roomId = 0L;
        title = "";
        alise = "";
        liveStreamStatus = 0;
        sort = 0;
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    /**
     * Every field is first set to its default and then overwritten with the argument through the
     * setters, so a null title or alise is stored as null and not replaced by the empty string.
     */
    public TeamRoomView(long roomId, String title, String alise, int liveStreamStatus, int sort)
    {
        this.roomId = 0L;
        this.title = "";
        this.alise = "";
        this.liveStreamStatus = 0;
        this.sort = 0;
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    public String className()
    {
        return "NimoBuss.TeamRoomView";
    }

    /**
     * The copy is shallow, but every field is a primitive or an immutable String, so changing the
     * copy never changes the original.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
        jcedisplayer.display(roomId, "roomId");
        jcedisplayer.display(title, "title");
        jcedisplayer.display(alise, "alise");
        jcedisplayer.display(liveStreamStatus, "liveStreamStatus");
        jcedisplayer.display(sort, "sort");
    }

    public boolean equals(Object obj)
    {
        if (this == obj) {return true;}
        if (obj == null || getClass() != obj.getClass()) {return false;}
        else{
            TeamRoomView teamroomview = (TeamRoomView)obj;
            // Fields are compared in tag order with JceUtil.equals, and the first mismatch ends
            // the check with false.
            return JceUtil.equals(roomId, teamroomview.roomId) && JceUtil.equals(title, teamroomview.title)
                    && JceUtil.equals(alise, teamroomview.alise) &&
                    JceUtil.equals(liveStreamStatus, teamroomview.liveStreamStatus) && JceUtil.equals(sort, teamroomview.sort);
        }
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.TeamRoomView";
    }

    public String getAlise()
    {
        return alise;
    }

    public int getLiveStreamStatus()
    {
        return liveStreamStatus;
    }

    public long getRoomId()
    {
        return roomId;
    }

    public int getSort()
    {
        return sort;
    }

    public String getTitle()
    {
        return title;
    }

    public int hashCode()
    {
        // Folds the per-field hashes of the same five fields that equals compares, in tag order,
        // into one value through Arrays.hashCode.
        return Arrays.hashCode(new int[] {
            JceUtil.hashCode(roomId), JceUtil.hashCode(title), JceUtil.hashCode(alise), JceUtil.hashCode(liveStreamStatus), JceUtil.hashCode(sort)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The numeric reads pass the current field value as the fallback to keep when their tag is
        // missing, while the string reads pass no fallback.
        setRoomId(jceinputstream.read(roomId, 0, false));
        setTitle(jceinputstream.readString(1, false));
        setAlise(jceinputstream.readString(2, false));
        setLiveStreamStatus(jceinputstream.read(liveStreamStatus, 3, false));
        setSort(jceinputstream.read(sort, 4, false));
    }

    public void setAlise(String alise)
    {
        this.alise = alise;
    }

    public void setLiveStreamStatus(int liveStreamStatus)
    {
        this.liveStreamStatus = liveStreamStatus;
    }

    public void setRoomId(long roomId)
    {
        this.roomId = roomId;
    }

    public void setSort(int sort)
    {
        this.sort = sort;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        jceoutputstream.write(roomId, 0);
        // A null string is skipped rather than written, so its tag is simply missing from the
        // output; the long and int fields are written every time.
        if(title != null)
            jceoutputstream.write(title, 1);
        if(alise != null)
            jceoutputstream.write(alise, 2);
        jceoutputstream.write(liveStreamStatus, 3);
        jceoutputstream.write(sort, 4);
    }

    public static final Parcelable.Creator<TeamRoomView> CREATOR = new Parcelable.Creator<TeamRoomView>() {

        public TeamRoomView createFromParcel(Parcel parcel)
        {
            // Decodes the byte array from writeToParcel into a fresh default instance, so a
            // numeric tag missing from the bytes leaves that field at 0.
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            TeamRoomView teamroomview = new TeamRoomView();
            teamroomview.readFrom(jceinputstream);
            return teamroomview;
        }

        public TeamRoomView[] newArray(int size)
        {
            return new TeamRoomView[size];
        }

    }
;
    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        byte bytes[] = jceoutputstream.toByteArray();
        parcel.writeByteArray(bytes);
    }

    /**
     * Wire tags used by readFrom and writeTo: roomId 0, title 1, alise 2, liveStreamStatus 3, sort
     * 4.
     */
    public long roomId;
    public String title;
    public String alise;
    public int liveStreamStatus;
    public int sort;
}
