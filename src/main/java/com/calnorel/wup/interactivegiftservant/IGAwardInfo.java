/*
 * Describes one award entry: an int type, a map of name strings and two int quantities, encoded as
 * JCE tags 0 to 3. writeTo and readFrom must keep the same tag numbering. writeToParcel and
 * CREATOR reuse them to move the entry through an Android Parcel as a single byte array. The
 * static cache_tAwardName is filled on the first readFrom and then shared by all instances as the
 * map-type template for tag 1.
 */
package com.calnorel.wup.interactivegiftservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class IGAwardInfo extends JceStruct
        implements Cloneable, Parcelable {
    public static final Creator<IGAwardInfo> CREATOR =
            new Creator<IGAwardInfo>() {
                public IGAwardInfo createFromParcel(Parcel _source) {
                    byte[] _bs = _source.createByteArray();
                    JceInputStream _input = new JceInputStream();
                    _input.warp(_bs);
                    IGAwardInfo _bean = new IGAwardInfo();
                    _bean.readFrom(_input);
                    return _bean;
                }

                public IGAwardInfo[] newArray(int i) {
                    return new IGAwardInfo[i];
                }
            };
    /**
     * Template only: its single entry tells the stream that tag 1 decodes as a map from String to
     * String.
     */
    static Map<String, String> cache_tAwardName;
    public int iAwardType;
    public Map<String, String> tAwardName;
    public int iAwardNum;
    public int iAwardCount;

    /**
     * All ints start at 0 and the name map at null, so a default instance writes only tags 0, 2
     * and 3.
     */
    public IGAwardInfo() {
        this.iAwardType = 0;
        setIAwardType(this.iAwardType);
        this.tAwardName = null;
        setTAwardName(this.tAwardName);
        this.iAwardNum = 0;
        setIAwardNum(this.iAwardNum);
        this.iAwardCount = 0;
        setIAwardCount(this.iAwardCount);
    }

    public IGAwardInfo(int iAwardType, Map<String, String> tAwardName, int iAwardNum, int iAwardCount) {
        this.iAwardType = 0;
        setIAwardType(iAwardType);
        this.tAwardName = null;
        setTAwardName(tAwardName);
        this.iAwardNum = 0;
        setIAwardNum(iAwardNum);
        this.iAwardCount = 0;
        setIAwardCount(iAwardCount);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.IGAwardInfo";
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.tAwardName, "tAwardName");
        _ds.display(this.iAwardNum, "iAwardNum");
        _ds.display(this.iAwardCount, "iAwardCount");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        IGAwardInfo t = (IGAwardInfo) o;
        // True only if type, name map, number and count all match. The map is compared by content
        // through JceUtil.equals, and hashCode uses the same four fields.
        return !((!JceUtil.equals(this.iAwardType, t.iAwardType)) || (!JceUtil.equals(this.tAwardName, t.tAwardName)) || (!JceUtil.equals(this.iAwardNum, t.iAwardNum)) || (!JceUtil.equals(this.iAwardCount, t.iAwardCount)));
    }

    public String fullClassName() {
        return "com.calnorel.wup.interactivegiftservant.IGAwardInfo";
    }

    public int getIAwardCount() {
        return this.iAwardCount;
    }

    public int getIAwardNum() {
        return this.iAwardNum;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public Map<String, String> getTAwardName() {
        return this.tAwardName;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.tAwardName), JceUtil.hashCode(this.iAwardNum), JceUtil.hashCode(this.iAwardCount)});
    }

    public void readFrom(JceInputStream _is) {
        // Each read is optional: a missing tag returns the current value. For example, an entry
        // without tag 3 keeps iAwardCount at 0 when read into a new instance.
        setIAwardType(_is.read(this.iAwardType, 0, false));
        if (cache_tAwardName == null) {
            cache_tAwardName = new HashMap();
            cache_tAwardName.put("", "");
        }
        setTAwardName((Map) _is.read(cache_tAwardName, 1, false));
        setIAwardNum(_is.read(this.iAwardNum, 2, false));
        setIAwardCount(_is.read(this.iAwardCount, 3, false));
    }

    public void setIAwardCount(int iAwardCount) {
        this.iAwardCount = iAwardCount;
    }

    public void setIAwardNum(int iAwardNum) {
        this.iAwardNum = iAwardNum;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public void setTAwardName(Map<String, String> tAwardName) {
        this.tAwardName = tAwardName;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAwardType, 0);
        // A null map leaves tag 1 out, and readFrom on the receiving side then finds no tag 1. The
        // three ints are always written, zeros included.
        if (this.tAwardName != null) {
            _os.write(this.tAwardName, 1);
        }
        _os.write(this.iAwardNum, 2);
        _os.write(this.iAwardCount, 3);
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _output = new JceOutputStream();
        writeTo(_output);
        parcel.writeByteArray(_output.toByteArray());
    }

}
