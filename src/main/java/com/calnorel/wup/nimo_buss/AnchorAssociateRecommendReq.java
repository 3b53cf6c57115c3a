/*
 * Holds seven request fields and converts them to and from tagged Jce bytes, and from there to an
 * Android Parcel. writeTo and readFrom give each field the same tag, 0 for baseParam up to 6 for
 * region, so the two must change together. writeToParcel stores writeTo's output as one byte
 * array, and CREATOR feeds that array through readFrom into a fresh default instance. equals,
 * hashCode and display all walk the same seven fields in tag order.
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

public class AnchorAssociateRecommendReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam;
    public int lcid;
    public long anchorId;
    public String language;
    public long roomId;
    public long roomType;
    public String region;

    /**
     * Fields start at null, zero or empty string, and the setters are then called with those same
     * values. An unfilled instance therefore writes tags 1 to 6 but leaves out tag 0, because
     * baseParam is null.
     */
    public AnchorAssociateRecommendReq() {
        this.baseParam = null;
        this.lcid = 0;
        this.anchorId = 0;
        this.language = "";
        this.roomId = 0;
        this.roomType = 0;
        this.region = "";
        setBaseParam(null);
        setLcid(this.lcid);
        setAnchorId(this.anchorId);
        setLanguage(this.language);
        setRoomId(this.roomId);
        setRoomType(this.roomType);
        setRegion(this.region);
    }

    /**
     * Arguments are stored through the setters as given, with no copy or check. A null language or
     * region is kept here and later left out by writeTo.
     */
    public AnchorAssociateRecommendReq(BaseParam baseParam, int lcid, long anchorId, String language, long roomId, long roomType, String region) {
        this.baseParam = null;
        this.lcid = 0;
        this.anchorId = 0;
        this.language = "";
        this.roomId = 0;
        this.roomType = 0;
        this.region = "";
        setBaseParam(baseParam);
        setLcid(lcid);
        setAnchorId(anchorId);
        setLanguage(language);
        setRoomId(roomId);
        setRoomType(roomType);
        setRegion(region);
    }

    public String className() {
        return "NimoBuss.AnchorAssociateRecommendReq";
    }

    /**
     * Object.clone copies field by field, so the clone and the original share one baseParam
     * object.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.baseParam, "baseParam");
        _ds.display(this.lcid, "lcid");
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.language, "language");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.roomType, "roomType");
        _ds.display(this.region, "region");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // Comparing exact classes means a subclass instance never equals an instance of this
        // class, even with the same field values.
        if (getClass() != o.getClass()) {
            return false;
        }
        AnchorAssociateRecommendReq other = (AnchorAssociateRecommendReq) o;
        if (JceUtil.equals(this.baseParam, other.baseParam) && JceUtil.equals(this.lcid, other.lcid) && JceUtil.equals(this.anchorId, other.anchorId) && JceUtil.equals(this.language, other.language) && JceUtil.equals(this.roomId, other.roomId) && JceUtil.equals(this.roomType, other.roomType) && JceUtil.equals(this.region, other.region)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAssociateRecommendReq";
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getLanguage() {
        return this.language;
    }

    public int getLcid() {
        return this.lcid;
    }

    public String getRegion() {
        return this.region;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public long getRoomType() {
        return this.roomType;
    }

    /**
     * Hashes the same seven fields that equals compares, combined in order by Arrays.hashCode. A
     * field added to one of the two methods must be added to the other so that equal objects still
     * hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.language), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.region)});
    }

    public void readFrom(JceInputStream _is) {
        // cache_baseParam is one static BaseParam, made on the first read and then shared by every
        // instance. It is passed to the stream as the struct type to read at tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 0, false));
        // Each numeric read passes the current field value along with its tag. The false argument
        // marks the tag as not required, so input that lacks a tag is not rejected here.
        setLcid(_is.read(this.lcid, 1, false));
        setAnchorId(_is.read(this.anchorId, 2, false));
        setLanguage(_is.readString(3, false));
        setRoomId(_is.read(this.roomId, 4, false));
        setRoomType(_is.read(this.roomType, 5, false));
        setRegion(_is.readString(6, false));
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    /**
     * Numeric fields are always written, and the three object fields only when non-null. For
     * example, a request with a non-null baseParam and a null region writes tags 0 to 5, and
     * readFrom then finds no tag 6.
     */
    public void writeTo(JceOutputStream _os) {
        if (this.baseParam != null) {
            _os.write(this.baseParam, 0);
        }
        _os.write(this.lcid, 1);
        _os.write(this.anchorId, 2);
        if (this.language != null) {
            _os.write(this.language, 3);
        }
        _os.write(this.roomId, 4);
        _os.write(this.roomType, 5);
        if (this.region != null) {
            _os.write(this.region, 6);
        }
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is not consulted: the whole object travels as the single byte array produced by
     * writeTo.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorAssociateRecommendReq> CREATOR = new Parcelable.Creator<AnchorAssociateRecommendReq>() {
        // Must mirror writeToParcel by reading exactly one byte array. warp points the stream at
        // the array, and readFrom fills a default-constructed request, so the constructor's values
        // are the starting point for every field.
        public AnchorAssociateRecommendReq createFromParcel(Parcel _ois) {
            byte[] _bb = _ois.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_bb);
            AnchorAssociateRecommendReq _jce = new AnchorAssociateRecommendReq();
            _jce.readFrom(_is);
            return _jce;
        }

        public AnchorAssociateRecommendReq[] newArray(int size) {
            return new AnchorAssociateRecommendReq[size];
        }
    };
    static BaseParam cache_baseParam;

}
