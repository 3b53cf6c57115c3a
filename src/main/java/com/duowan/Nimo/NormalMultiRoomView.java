/*
 * Holds a room view made of a long id, four strings and an int status, each with a getter and
 * setter. writeTo passes the six fields under indices 0 to 5 in declaration order, and readFrom
 * reads them back by the same indices, so the two lists must change together. Parcel support wraps
 * that path: writeToParcel stores writeTo's bytes as one byte array, and CREATOR feeds that array
 * to readFrom on a default instance. equals and hashCode cover all six fields.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NormalMultiRoomView extends JceStruct implements Parcelable, Cloneable {

    public long roomId = 0;
    /**
     * The four string fields start empty rather than null, so a default instance writes all six
     * fields.
     */
    public String title = "";
    public String alise = "";
    public int liveStreamStatus = 0;
    public String appImg = "";
    public String webImg = "";

    /**
     * Each setter receives the field's own initial value, so a new instance keeps 0 and the empty
     * strings.
     */
    public NormalMultiRoomView() {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setAppImg(appImg);
        setWebImg(webImg);
    }

    /**
     * The initializers run first, then all six setters overwrite them; null strings are stored as
     * given.
     */
    public NormalMultiRoomView(long roomId, String title, String alise, int liveStreamStatus, String appImg, String webImg) {
        setRoomId(roomId);
        setTitle(title);
        setAlise(alise);
        setLiveStreamStatus(liveStreamStatus);
        setAppImg(appImg);
        setWebImg(webImg);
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

    public String getAppImg() {
        return appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getWebImg() {
        return webImg;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass means a subclass instance is never equal to this class.
        if (o == null || getClass() != o.getClass()) return false;

        NormalMultiRoomView that = (NormalMultiRoomView) o;

        // The four strings are cast to Object for comparison; the long and int fields are passed
        // as they are.
        if (!JceUtil.a(roomId, that.roomId)) return false;
        if (!JceUtil.a((Object) title, (Object) that.title)) return false;
        if (!JceUtil.a((Object) alise, (Object) that.alise)) return false;
        if (!JceUtil.a(liveStreamStatus, that.liveStreamStatus)) return false;
        if (!JceUtil.a((Object) appImg, (Object) that.appImg)) return false;
        if (!JceUtil.a((Object) webImg, (Object) that.webImg)) return false;

        return true;
    }

    public int hashCode() {
        // Slots follow the field order, and Arrays.hashCode folds them as 31 * result + value
        // starting from 1, so reordering the slots changes the hash.
        int[] hash_set = new int[6];
        hash_set[0] = JceUtil.a(roomId);
        hash_set[1] = JceUtil.a(title);
        hash_set[2] = JceUtil.a(alise);
        hash_set[3] = JceUtil.a(liveStreamStatus);
        hash_set[4] = JceUtil.a(appImg);
        hash_set[5] = JceUtil.a(webImg);

        return Arrays.hashCode(hash_set);
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from super.clone is dropped, and null is returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // roomId at index 0 and liveStreamStatus at index 3 are always written, while each string
        // is written only when it is non-null.
        _os.a(roomId, 0);
        if (null != title) {
            _os.c(title, 1);
        }
        if (null != alise) {
            _os.c(alise, 2);
        }
        _os.a(liveStreamStatus, 3);
        if (null != appImg) {
            _os.c(appImg, 4);
        }
        if (null != webImg) {
            _os.c(webImg, 5);
        }
    }

    /**
     * The primitive reads pass the current value with their index, and the string reads pass only
     * the index; every index matches the one writeTo uses.
     */
    public void readFrom(JceInputStream _is) {
        setRoomId(_is.a(roomId, 0, false));
        setTitle(_is.a(1, false));
        setAlise(_is.a(2, false));
        setLiveStreamStatus(_is.a(liveStreamStatus, 3, false));
        setAppImg(_is.a(4, false));
        setWebImg(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(roomId, "roomId");
        _ds.a(title, "title");
        _ds.a(alise, "alise");
        _ds.a(liveStreamStatus, "liveStreamStatus");
        _ds.a(appImg, "appImg");
        _ds.a(webImg, "webImg");
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The struct travels as one byte array, which createFromParcel reads back with
        // createByteArray.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<NormalMultiRoomView> CREATOR = new Parcelable.Creator<NormalMultiRoomView>() {
        @Override
        public NormalMultiRoomView createFromParcel(Parcel parcel) {
            final byte[] _buf = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(_buf);
            // A default instance is built first, and readFrom then sets all six fields through
            // their setters.
            NormalMultiRoomView _jce = new NormalMultiRoomView();
            _jce.readFrom(_is);
            return _jce;
        }

        @Override
        public NormalMultiRoomView[] newArray(int i) {
            // Returns an array of i null slots, as Parcelable.Creator requires.
            return new NormalMultiRoomView[i];
        }
    };

    @Override
    public int describeContents() {
        // Zero declares no file descriptors in the parcel.
        return 0;
    }

    /**
     * Fixed literals that do not come from this class's Java package, so they stay the same if the
     * class is moved or renamed.
     */
    public String className() {
        return "NimoBuss.NormalMultiRoomView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.NormalMultiRoomView";
    }
}
