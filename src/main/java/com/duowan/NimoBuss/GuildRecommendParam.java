/*
 * A plain data holder that combines a BaseParam with three long fields and serializes itself
 * through the JCE stream classes. writeTo and readFrom pair each field with the same number, from
 * 0 to 3. The Parcelable support reuses that path: writeToParcel stores the output of writeTo as
 * one byte array, and CREATOR feeds that array back through readFrom on a fresh instance. equals,
 * hashCode and display walk the same four fields in the same order.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.nimo_buss.BaseParam;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 公会推荐房间参数
 */
public class GuildRecommendParam extends JceStruct implements Parcelable, Cloneable {
    /**
     * Shared by every instance of the class and created on the first readFrom call. It is passed
     * to the input stream with the baseParam number, so readFrom does not build a new BaseParam
     * for that argument on each call.
     */
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    public long roomType = 0;// 房间类型
    public long roomId = 0;// 房间Id
    public long anchorId = 0;// 主播uid

    public GuildRecommendParam() {
        // Runs the field initializer values back through the setters, so a new object has a null
        // baseParam and all three ids at 0.
        setBaseParam(this.baseParam);
        setRoomType(this.roomType);
        setRoomId(this.roomId);
        setAnchorId(this.anchorId);
    }

    public GuildRecommendParam(BaseParam baseParam, long roomType, long roomId, long anchorId) {
        setBaseParam(baseParam);
        setRoomType(roomType);
        setRoomId(roomId);
        setAnchorId(anchorId);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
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

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Compares exact runtime classes, so a subclass instance is never equal to an instance of
        // this class.
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        GuildRecommendParam t = (GuildRecommendParam) other;
        // Fields are checked in declaration order, and the first mismatch ends the check because
        // of the short-circuit.
        if (!JceUtil.a(this.baseParam, t.baseParam) || !JceUtil.a(this.roomType, t.roomType) || !JceUtil.a(this.roomId, t.roomId) || !JceUtil.a(this.anchorId, t.anchorId)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the four per-field values v0..v3 as 31^4 + 31^3*v0 + 31^2*v1 +
        // 31*v2 + v3. If every per-field value were 0, the result would be 923521. Reordering the
        // array changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a(this.baseParam), JceUtil.a(this.roomType), JceUtil.a(this.roomId), JceUtil.a(this.anchorId)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream _os) {
        // A null baseParam is left out of the output entirely. The three long fields are always
        // written, even when they are 0.
        if (this.baseParam != null) {
            _os.a(this.baseParam, 0);
        }
        _os.a(this.roomType, 1);
        _os.a(this.roomId, 2);
        _os.a(this.anchorId, 3);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // These numbers must match the ones in writeTo, because the Parcel round trip in CREATOR
        // depends on readFrom reading back exactly what writeTo produced.
        setBaseParam((BaseParam) _is.b(cache_baseParam, 0, false));
        setRoomType(_is.a(this.roomType, 1, false));
        setRoomId(_is.a(this.roomId, 2, false));
        setAnchorId(_is.a(this.anchorId, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.baseParam, "baseParam");
        _ds.a(this.roomType, "roomType");
        _ds.a(this.roomId, "roomId");
        _ds.a(this.anchorId, "anchorId");
    }

    public String className() {
        return "NimoBuss.GuildRecommendParam";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.GuildRecommendParam";
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        // The whole struct travels as a single byte array, so the reading side must call
        // createByteArray once, as CREATOR does.
        parcel.writeByteArray(jos.b());
    }

    public static final Creator<GuildRecommendParam> CREATOR = new Creator() {
        // Wraps the parcel's byte array in a JceInputStream and runs readFrom on an instance built
        // by the no-argument constructor. createFromParcel and newArray delegate to these typed
        // methods.
        public GuildRecommendParam readFromParcel(Parcel parcel) {
            JceInputStream __jis = new JceInputStream();
            __jis.a(parcel.createByteArray());
            GuildRecommendParam jceStruct = new GuildRecommendParam();
            jceStruct.readFrom(__jis);
            return jceStruct;
        }

        public GuildRecommendParam[] newTypedArray(int size) {
            return new GuildRecommendParam[size];
        }

        public Object[] newArray(int size) {
            return newTypedArray(size);
        }

        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
    };
}
