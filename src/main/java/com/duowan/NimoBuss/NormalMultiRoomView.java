/*
 * A data holder for one room entry: a long room id, an int status and four strings, serialized
 * through the JCE stream classes under the numbers 0 to 5. writeTo always writes the two numeric
 * fields and writes each string only when it is non-null. readFrom reads every field back under
 * the same number. For Parcelable support, writeTo's output is wrapped in one byte array, and
 * CREATOR replays it through readFrom on a new instance. equals, hashCode and display each cover
 * all six fields in declaration order.
 */
package com.duowan.NimoBuss;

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
     * The strings start empty rather than null, so a default instance writes all four string
     * fields.
     */
    public String title = "";
    public String alise = "";
    public int liveStreamStatus = 0;
    public String appImg = "";
    public String webImg = "";

    /**
     * Re-applies the initializer values through the setters, leaving roomId and liveStreamStatus
     * at 0 and every string empty.
     */
    public NormalMultiRoomView() {
        setRoomId(this.roomId);
        setTitle(this.title);
        setAlise(this.alise);
        setLiveStreamStatus(this.liveStreamStatus);
        setAppImg(this.appImg);
        setWebImg(this.webImg);
    }

    /**
     * Arguments are stored as given. A null string passed here makes writeTo skip that field.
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
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAlise() {
        return this.alise;
    }

    public void setAlise(String alise) {
        this.alise = alise;
    }

    public int getLiveStreamStatus() {
        return this.liveStreamStatus;
    }

    public void setLiveStreamStatus(int liveStreamStatus) {
        this.liveStreamStatus = liveStreamStatus;
    }

    public String getAppImg() {
        return this.appImg;
    }

    public void setAppImg(String appImg) {
        this.appImg = appImg;
    }

    public String getWebImg() {
        return this.webImg;
    }

    public void setWebImg(String webImg) {
        this.webImg = webImg;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        NormalMultiRoomView t = (NormalMultiRoomView) other;
        // Requires an exact class match and all six fields to agree. The casts to Object make Java
        // choose the Object overload of JceUtil.a for the strings.
        if (JceUtil.a(this.roomId, t.roomId) && JceUtil.a((Object) this.title, (Object) t.title) && JceUtil.a((Object) this.alise, (Object) t.alise) && JceUtil.a(this.liveStreamStatus, t.liveStreamStatus) && JceUtil.a((Object) this.appImg, (Object) t.appImg) && JceUtil.a((Object) this.webImg, (Object) t.webImg)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Arrays.hashCode folds the six per-field values as 31*result + value, starting from 1.
        // With all six values at 0, this gives 31^6 = 887503681. Changing the array order changes
        // the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.roomId), JceUtil.a(this.title), JceUtil.a(this.alise), JceUtil.a(this.liveStreamStatus), JceUtil.a(this.appImg), JceUtil.a(this.webImg)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // roomId and liveStreamStatus are written under 0 and 3 even when they are 0.
        _os.a(this.roomId, 0);
        // A null string is omitted rather than written, which leaves a gap in the numbers sent for
        // that object.
        if (this.title != null) {
            _os.c(this.title, 1);
        }
        if (this.alise != null) {
            _os.c(this.alise, 2);
        }
        _os.a(this.liveStreamStatus, 3);
        if (this.appImg != null) {
            _os.c(this.appImg, 4);
        }
        if (this.webImg != null) {
            _os.c(this.webImg, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The numeric reads pass the field's present value along with its number. The string reads
        // pass only the number and false.
        setRoomId(_is.a(this.roomId, 0, false));
        // Whatever the stream returns for number 1 replaces title outright.
        setTitle(_is.a(1, false));
        setAlise(_is.a(2, false));
        setLiveStreamStatus(_is.a(this.liveStreamStatus, 3, false));
        setAppImg(_is.a(4, false));
        setWebImg(_is.a(5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.roomId, "roomId");
        _ds.a(this.title, "title");
        _ds.a(this.alise, "alise");
        _ds.a(this.liveStreamStatus, "liveStreamStatus");
        _ds.a(this.appImg, "appImg");
        _ds.a(this.webImg, "webImg");
    }

    public String className() {
        return "NimoBuss.NormalMultiRoomView";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.NormalMultiRoomView";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The struct is stored as one byte array, so CREATOR must read it back with a single
        // createByteArray call.
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<NormalMultiRoomView> CREATOR = new Creator() {
        // Rebuilds an instance from the parcel by running readFrom over the stored bytes on a
        // freshly constructed object.
        public NormalMultiRoomView readFromParcel(Parcel parcel) {
            JceInputStream __jis = new JceInputStream();
            __jis.a(parcel.createByteArray());
            NormalMultiRoomView jceStruct = new NormalMultiRoomView();
            jceStruct.readFrom(__jis);
            return jceStruct;
        }

        public NormalMultiRoomView[] newTypedArray(int size) {
            return new NormalMultiRoomView[size];
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
    };
}
