/*
 * Describes an anchor by uid, language, room type, country and room id. It is encoded through JCE
 * streams and also carried as an Android Parcel. Fields, accessors and constructors are
 * interleaved, but the tags fix the order of use: lUid 0, sLang 1, lRoomType 2, sCountry 3 and
 * lRoomId 4, shared by writeTo and readFrom. writeToParcel wraps writeTo's output in one byte
 * array, and CREATOR unpacks it into a no-arg instance through readFrom. Parcel transport
 * therefore depends on those two methods agreeing.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 主播信息
 */
public class AnchorInfo extends JceStruct implements Parcelable, Cloneable  {


    //主播uid
    public long lUid = 0;

    //主播语种
    public String sLang = "";

    /**
     * Returns the language string, which is empty after the no-arg constructor and may be null if
     * null was set.
     */
    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    //主播房间类型
    public long lRoomType = 0;

    /**
     * The room type is a long that defaults to 0 and is carried under tag 2.
     */
    public long getLRoomType() {
        return lRoomType;
    }

    public void setLRoomType(long lRoomType) {
        this.lRoomType = lRoomType;
    }

    /**
     * All five field initializers, including sCountry and lRoomId declared later, run before this
     * body. The setters therefore only reapply 0 and empty-string defaults.
     */
    public AnchorInfo() {
        setLUid(this.lUid);
        setSLang(this.sLang);
        setLRoomType(this.lRoomType);
        setSCountry(this.sCountry);
        setLRoomId(this.lRoomId);
    }

    /**
     * Null strings are stored as given. writeTo then leaves them out of the stream.
     */
    public AnchorInfo(long lUid, String sLang, long lRoomType, String sCountry, long lRoomId) {
        setLUid(lUid);
        setSLang(sLang);
        setLRoomType(lRoomType);
        setSCountry(sCountry);
        setLRoomId(lRoomId);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    //主播国家(国家标识)
    public String sCountry = "";

    public String getSCountry() {
        return sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }


    //直播房间id
    public long lRoomId = 0;

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Requires the exact same class, then compares all five fields. Keep this list in step with
     * hashCode.
     */
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null || getClass() != obj.getClass())
            return false;
        AnchorInfo other = (AnchorInfo) obj;
        return (JceUtil.a(lUid,other.lUid)
                && JceUtil.a(sLang,other.sLang)
                && JceUtil.a(lRoomType, other.lRoomType)
                && JceUtil.a(sCountry, other.sCountry)
                && JceUtil.a(lRoomId, other.lRoomId));
    }

    /**
     * Per-field hashes are combined in tag order with Arrays.hashCode, so swapping two fields
     * would change the value.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(lUid),
                JceUtil.a(sLang), JceUtil.a(lRoomType),
                JceUtil.a(sCountry), JceUtil.a(lRoomId)});
    }

    /**
     * Returns null if super.clone() throws CloneNotSupportedException.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    /**
     * The three long fields are always passed. A null sLang or sCountry is left out.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.lUid, 0);
        if (null != this.sLang) {
            _os.c(this.sLang, 1);
        }
        _os.a(this.lRoomType, 2);
        if (null != this.sCountry) {
            _os.c(this.sCountry, 3);
        }
        _os.a(this.lRoomId, 4);
    }

    /**
     * Reads tags 0 to 4 in writeTo's order through the setters. Only the long reads are given the
     * current field value along with the tag.
     */
    public void readFrom(JceInputStream _is) {
        setLUid(_is.a(this.lUid, 0, false));
        setSLang(_is.a(1, false));
        setLRoomType(_is.a(this.lRoomType, 2, false));
        setSCountry(_is.a(3, false));
        setLRoomId(_is.a(this.lRoomId, 4, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUid, "lUid");
        _ds.a(this.sLang, "sLang");
        _ds.a(this.lRoomType, "lRoomType");
        _ds.a(this.sCountry, "sCountry");
        _ds.a(this.lRoomId, "lRoomId");
    }

    /**
     * Takes the byte array from the Parcel, loads it into a new JceInputStream and fills a no-arg
     * AnchorInfo through readFrom.
     */
    public static final Parcelable.Creator<AnchorInfo> CREATOR = new Parcelable.Creator<AnchorInfo>() {
        public AnchorInfo createFromParcel(Parcel in) {
            byte byteArray[] = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            AnchorInfo jceStruct = new AnchorInfo();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public AnchorInfo[] newArray(int size)
        {
            return new AnchorInfo[size];
        }
    };

    /**
     * Encodes through writeTo and writes the resulting bytes to the Parcel as one array, so Parcel
     * transport follows the same tag layout.
     */
    @Override
    public void writeToParcel(Parcel out, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte abyte0[] = jceOutputStream.b();
        out.writeByteArray(abyte0);
    }

    /**
     * Returns 0 because the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Both names are fixed strings, independent of this class's Java package.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.AnchorInfo";
    }

    public String className() {
        return "Nimo.AnchorInfo";
    }
}
