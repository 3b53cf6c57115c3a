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

public class ScheduleView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<TeamView> cache_teamViewList;

    public int eventId = 0;
    public int scheduleStatus = 0;
    public long scheduleId = 0;
    public String videoId = "";
    public String name = "";
    public long roomId = 0;
    public long anchorId = 0;
    public long gameType = 0;
    public ArrayList<TeamView> teamViewList = null;
    public String eventName = "";
    public int id = 0;
    public long startDate = 0;

    public ScheduleView() {
        setEventId(this.eventId);
        setScheduleStatus(this.scheduleStatus);
        setScheduleId(this.scheduleId);
        setVideoId(this.videoId);
        setName(this.name);
        setRoomId(this.roomId);
        setAnchorId(this.anchorId);
        setGameType(this.gameType);
        setTeamViewList(this.teamViewList);
        setEventName(this.eventName);
        setId(this.id);
    }

    public ScheduleView(int eventId, int scheduleStatus, long scheduleId, String videoId, String name, long roomId, long anchorId, long gameType, ArrayList<TeamView> teamViewList, String eventName, int id) {
        setEventId(eventId);
        setScheduleStatus(scheduleStatus);
        setScheduleId(scheduleId);
        setVideoId(videoId);
        setName(name);
        setRoomId(roomId);
        setAnchorId(anchorId);
        setGameType(gameType);
        setTeamViewList(teamViewList);
        setEventName(eventName);
        setId(id);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ScheduleView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ScheduleView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.eventId, "eventId");
        displayer.display(this.scheduleStatus, "scheduleStatus");
        displayer.display(this.scheduleId, "scheduleId");
        displayer.display(this.videoId, "videoId");
        displayer.display(this.name, "name");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.gameType, "gameType");
        displayer.display(this.teamViewList, "teamViewList");
        displayer.display(this.eventName, "eventName");
        displayer.display(this.id, "id");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleView that = (ScheduleView) o;
        return JceUtil.equals(this.eventId, that.eventId) && JceUtil.equals(this.scheduleStatus, that.scheduleStatus) && JceUtil.equals(this.scheduleId, that.scheduleId) && JceUtil.equals(this.videoId, that.videoId) && JceUtil.equals(this.name, that.name) && JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.gameType, that.gameType) && JceUtil.equals(this.teamViewList, that.teamViewList) && JceUtil.equals(this.eventName, that.eventName) && JceUtil.equals(this.id, that.id);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.eventId), JceUtil.hashCode(this.scheduleStatus), JceUtil.hashCode(this.scheduleId), JceUtil.hashCode(this.videoId), JceUtil.hashCode(this.name), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.gameType), JceUtil.hashCode(this.teamViewList), JceUtil.hashCode(this.eventName), JceUtil.hashCode(this.id)});
    }

    public int getEventId() {
        return this.eventId;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }

    public int getScheduleStatus() {
        return this.scheduleStatus;
    }

    public void setScheduleStatus(int scheduleStatus) {
        this.scheduleStatus = scheduleStatus;
    }

    public long getScheduleId() {
        return this.scheduleId;
    }

    public void setScheduleId(long scheduleId) {
        this.scheduleId = scheduleId;
    }

    public String getVideoId() {
        return this.videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public long getGameType() {
        return this.gameType;
    }

    public void setGameType(long gameType) {
        this.gameType = gameType;
    }

    public ArrayList<TeamView> getTeamViewList() {
        return this.teamViewList;
    }

    public void setTeamViewList(ArrayList<TeamView> teamViewList) {
        this.teamViewList = teamViewList;
    }

    public String getEventName() {
        return this.eventName;
    }

    public void setEventName(String eventName) {
        this.eventName = eventName;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.eventId, 0);
        _os.write(this.scheduleStatus, 1);
        _os.write(this.scheduleId, 2);
        if (this.videoId != null) {
            _os.write(this.videoId, 3);
        }
        if (this.name != null) {
            _os.write(this.name, 4);
        }
        _os.write(this.roomId, 5);
        _os.write(this.anchorId, 6);
        _os.write(this.gameType, 7);
        if (this.teamViewList != null) {
            _os.write(this.teamViewList, 8);
        }
        if (this.eventName != null) {
            _os.write(this.eventName, 9);
        }
        _os.write(this.id, 10);
        _os.write(this.startDate, 11);
    }

    public void readFrom(JceInputStream _is) {
        setEventId(_is.read(this.eventId, 0, false));
        setScheduleStatus(_is.read(this.scheduleStatus, 1, false));
        setScheduleId(_is.read(this.scheduleId, 2, false));
        setVideoId(_is.readString(3, false));
        setName(_is.readString(4, false));
        setRoomId(_is.read(this.roomId, 5, false));
        setAnchorId(_is.read(this.anchorId, 6, false));
        setGameType(_is.read(this.gameType, 7, false));
        if (cache_teamViewList == null) {
            ArrayList<TeamView> __var = new ArrayList<>();
            __var.add(new TeamView());
            cache_teamViewList = __var;
        }
        setTeamViewList((ArrayList) _is.read(cache_teamViewList, 8, false));
        setEventName(_is.readString(9, false));
        setId(_is.read(this.id, 10, false));
        this.startDate = _is.read(this.startDate, 11, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ScheduleView> CREATOR = new Parcelable.Creator<ScheduleView>() {
        public ScheduleView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ScheduleView jceStruct = new ScheduleView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ScheduleView[] newArray(int i) {
            return new ScheduleView[i];
        }
    };
}
