/*
 * Pairs a nested BaseParam with a list of long ids and a string, encoded under JCE tags 0, 1 and
 * 2. writeTo and readFrom must keep those tags in step. Decoding relies on two static templates,
 * built on first use and shared by all instances, which tell the stream which struct and which
 * list element type to expect. Parceling wraps the same JCE bytes in a single byte array.
 */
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

public class BatchFollowParam extends JceStruct implements Cloneable, Parcelable {

    /**
     * Starts null, as anchorIds does; while either is null, its tag, 0 or 1, is not written.
     */
    public BaseParam baseParam = null;

    public ArrayList<Long> anchorIds = null;

    public String followSource = "";

    public BaseParam getBaseParam() {
        return baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }


    public ArrayList<Long> getAnchorIds() {
        return anchorIds;
    }

    public void setAnchorIds(ArrayList<Long> anchorIds) {
        this.anchorIds = anchorIds;
    }


    public String getFollowSource() {
        return followSource;
    }

    public void setFollowSource(String followSource) {
        this.followSource = followSource;
    }

    /**
     * Re-applies each field's initializer, leaving baseParam and anchorIds null and followSource
     * empty.
     */
    public BatchFollowParam() {
        setBaseParam(baseParam);
        setAnchorIds(anchorIds);
        setFollowSource(followSource);
    }

    public BatchFollowParam(
            BaseParam baseParam,
            ArrayList<Long> anchorIds,
            String followSource
    ) {
        setBaseParam(baseParam);
        setAnchorIds(anchorIds);
        setFollowSource(followSource);
    }

    public String className() {
        return "NimoBuss.BatchFollowParam";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BatchFollowParam";
    }

    static BaseParam cachedBaseParam;
    static ArrayList<Long> cachedAnchorIds;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cachedBaseParam) {
            cachedBaseParam = new BaseParam();
        }
        // The cached BaseParam tells the stream which struct type tag 0 holds; all three tags are
        // read as optional.
        setBaseParam((BaseParam) _is.read(cachedBaseParam, 0, false));
        // the cached list carries one sample element so the stream knows the element type
        if (null == cachedAnchorIds) {
            cachedAnchorIds = new ArrayList<Long>();
            Long _item = (long) 0;
            cachedAnchorIds.add(_item);
        }
        // The raw ArrayList cast lets the shared template pass through the stream's list read, and
        // the unchecked cast gives the result its Long element type.
        setAnchorIds((ArrayList<Long>) _is.read((ArrayList) cachedAnchorIds, 1, false));
        setFollowSource(_is.readString(2, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Null fields are skipped, so an instance built with the no-argument constructor encodes
        // only tag 2, the empty followSource.
        if (null != this.baseParam) {
            _os.write(baseParam, 0);
        }
        if (null != this.anchorIds) {
            _os.write(anchorIds, 1);
        }
        if (null != this.followSource) {
            _os.write(followSource, 2);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(baseParam, "baseParam");
        _ds.display(anchorIds, "anchorIds");
        _ds.display(followSource, "followSource");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (null == o || getClass() != o.getClass()) return false;

        BatchFollowParam that = (BatchFollowParam) o;

        // Returns true only when baseParam, anchorIds and followSource all match under
        // JceUtil.equals; the list is compared through JceUtil as well.
        return !(!JceUtil.equals(baseParam, that.baseParam) ||
                !JceUtil.equals(anchorIds, that.anchorIds) ||
                !JceUtil.equals(followSource, that.followSource));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(baseParam),
                JceUtil.hashCode(anchorIds),
                JceUtil.hashCode(followSource)
        });
    }

    public Object clone() {
        Object o = null;
        try {
            o = (BatchFollowParam) super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array, which CREATOR later
        // decodes with readFrom.
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<BatchFollowParam> CREATOR = new Parcelable.Creator<BatchFollowParam>() {
        @Override
        public BatchFollowParam createFromParcel(Parcel _os) {
            byte[] _array = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_array);
            BatchFollowParam jceStruct = new BatchFollowParam();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        @Override
        public BatchFollowParam[] newArray(int _size) {
            return new BatchFollowParam[_size];
        }
    };
}
