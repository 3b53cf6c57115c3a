/*
 * Describes one room in a team listing: its numeric id, title, alias text, live stream status and
 * sort value. writeTo passes the fields to the output stream with tags 0 through 4 in declaration
 * order, and readFrom reads the same tags back through the setters. equals and hashCode cover the
 * same five fields, and display prints them under their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

@SuppressWarnings("unused")
public class TeamRoomView extends JceStruct implements Cloneable {

    /**
     * Field initializers run first, so this keeps roomId 0, title and alise as empty strings, and
     * liveStreamStatus and sort at 0.
     */
    public TeamRoomView() {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    public TeamRoomView(long roomId, String title, String alise, int liveStreamStatus, int sort) {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setSort(sort);
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlise() {
        return alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getLiveStreamStatus() {
        return liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared, not instanceof, so an instance of a subclass never equals a
        // plain TeamRoomView.
        if (o == null || getClass() != o.getClass()) return false;
        TeamRoomView that = (TeamRoomView) o;
        return JceUtil.a(roomId, that.roomId) &&
            JceUtil.a(title, that.title) &&
            JceUtil.a(alise, that.alise) &&
            JceUtil.a(liveStreamStatus, that.liveStreamStatus) &&
            JceUtil.a(sort, that.sort);
    }

    @Override
    public int hashCode() {
        // Builds one int per field through JceUtil, in the same order as equals, and combines them
        // with Arrays.hashCode, so objects equal under equals get the same hash.
        return Arrays.hashCode(new int[]{
            JceUtil.a(roomId),
            JceUtil.a(title),
            JceUtil.a(alise),
            JceUtil.a(liveStreamStatus),
            JceUtil.a(sort)
        });
    }

    @Override
    public Object clone() {
        // Returns null if super.clone throws CloneNotSupportedException; the String fields are
        // immutable, so sharing them with the clone is harmless.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three numeric fields are passed on every call; title and alise are passed only when
        // not null, with tags 1 and 2.
        _os.a(this.roomId, 0);
        if (null != this.title) {
            _os.c(this.title, 1);
        }
        if (null != this.alise) {
            _os.c(this.alise, 2);
        }
        _os.a(this.liveStreamStatus, 3);
        _os.a(this.sort, 4);
    }

    public long roomId = 0L;

    public String title = "";

    public String alise = "";

    public int liveStreamStatus = 0;

    public int sort = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags 0 to 4 match writeTo; numeric reads take the current value as an argument, while
        // string reads take only the tag and false.
        setRoomId(_is.a(this.roomId, 0, false));
        setTitle(_is.a(1, false));
        setAlise(_is.a(2, false));
        setLiveStreamStatus(_is.a(this.liveStreamStatus, 3, false));
        setSort(_is.a(this.sort, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.title, "title");
        _ds.a(this.alise, "alise");
        _ds.a(this.liveStreamStatus, "liveStreamStatus");
        _ds.a(this.sort, "sort");
    }

    public String className() {
        // Returns a fixed string that is not derived from this class's Java package.
        return "NimoBuss.TeamRoomView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.TeamRoomView";
    }

}
