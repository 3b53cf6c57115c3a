/*
 * A response message carrying a result code, a star-level detail struct, a senior star-task detail
 * struct, a uid and a timestamp under JCE tags 0 to 4. writeTo emits the fields in tag order, and
 * readFrom reads each tag back as optional, so a partial stream still decodes. Two static
 * prototypes shared by all instances give the struct types at tags 1 and 2. Parcelling wraps the
 * JCE bytes in one byte array, so writeToParcel and CREATOR must stay in step with writeTo and
 * readFrom.
 */
package com.calnorel.wup.starlevelbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetStarLevelRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public StarLevelDetail tLevelDetail = null;
    public SeniorStarTaskDetail tTaskDetail = null;
    public long lUid = 0;
    public long lTimeStamp = 0;

    public GetStarLevelRsp() {
        // Each setter receives the field's own initializer, leaving code 0, both details null, and
        // uid and timestamp 0.
        this.setICode(iCode);
        this.setTLevelDetail(tLevelDetail);
        this.setTTaskDetail(tTaskDetail);
        this.setLUid(lUid);
        this.setLTimeStamp(lTimeStamp);
    }

    public GetStarLevelRsp(int iCode, StarLevelDetail tLevelDetail, SeniorStarTaskDetail tTaskDetail, long lUid, long lTimeStamp) {
        this.setICode(iCode);
        this.setTLevelDetail(tLevelDetail);
        this.setTTaskDetail(tTaskDetail);
        this.setLUid(lUid);
        this.setLTimeStamp(lTimeStamp);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setTLevelDetail(StarLevelDetail tLevelDetail) {
        this.tLevelDetail = tLevelDetail;
    }

    public StarLevelDetail getTLevelDetail() {
        return this.tLevelDetail;
    }

    public void setTTaskDetail(SeniorStarTaskDetail tTaskDetail) {
        this.tTaskDetail = tTaskDetail;
    }

    public SeniorStarTaskDetail getTTaskDetail() {
        return this.tTaskDetail;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLTimeStamp(long lTimeStamp) {
        this.lTimeStamp = lTimeStamp;
    }

    public long getLTimeStamp() {
        return this.lTimeStamp;
    }

    public void writeTo(JceOutputStream _os) {
        // The three numeric fields are always written, even when 0; only the two struct fields can
        // be missing from the output.
        _os.write(this.iCode, 0);
        // Skipping null details means tags 1 and 2 may be absent on the wire, which readFrom
        // tolerates because neither read is required.
        if (tLevelDetail != null) {
            _os.write(tLevelDetail, 1);
        }
        if (tTaskDetail != null) {
            _os.write(tTaskDetail, 2);
        }
        _os.write(this.lUid, 3);
        _os.write(this.lTimeStamp, 4);

    }

    static StarLevelDetail cache_tLevelDetail;
    static SeniorStarTaskDetail cache_tTaskDetail;

    public void readFrom(JceInputStream _is) {
        // The current iCode is the fallback when tag 0 is absent.
        this.setICode(_is.read(this.iCode, 0, false));
        // A shared prototype is created once, on the first decode. It serves only as the type
        // sample for the read at tag 1, and the same pattern covers tag 2.
        if (null == cache_tLevelDetail) {
            cache_tLevelDetail = new StarLevelDetail();
        }
        this.setTLevelDetail((StarLevelDetail) _is.read(cache_tLevelDetail, 1, false));
        if (null == cache_tTaskDetail) {
            cache_tTaskDetail = new SeniorStarTaskDetail();
        }
        this.setTTaskDetail((SeniorStarTaskDetail) _is.read(cache_tTaskDetail, 2, false));
        // Tags 3 and 4 fall back to the current lUid and lTimeStamp when absent.
        this.setLUid(_is.read(this.lUid, 3, false));
        this.setLTimeStamp(_is.read(this.lTimeStamp, 4, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(tLevelDetail, "tLevelDetail");
        _ds.display(tTaskDetail, "tTaskDetail");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lTimeStamp, "lTimeStamp");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetStarLevelRsp that = (GetStarLevelRsp) o;
        // All five fields must match, the struct fields through their own equality.
        return JceUtil.equals(this.iCode, that.iCode)
                && JceUtil.equals(this.tLevelDetail, that.tLevelDetail)
                && JceUtil.equals(this.tTaskDetail, that.tTaskDetail)
                && JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.lTimeStamp, that.lTimeStamp)
                ;
    }

    public int hashCode() {
        // Folds the five field hashes in declaration order. With a first hash of 1 and the rest 0,
        // the result is 31^5 + 31^4 = 29552672, so any field that equals checks also moves the
        // hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode),
                JceUtil.hashCode(tLevelDetail),
                JceUtil.hashCode(tTaskDetail),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lTimeStamp),

        });
    }

    public String className() {
        return "Nimo.GetStarLevelRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.GetStarLevelRsp";
    }

    // 实现 Parcelable
    public int describeContents() {
        return 0;
    }


    public static final Creator<GetStarLevelRsp> CREATOR = new Creator<GetStarLevelRsp>() {
        @Override
        public GetStarLevelRsp createFromParcel(Parcel source) {
            // The parcel holds one byte array from writeToParcel, which is decoded into a new
            // response through readFrom.
            final byte[] data = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(data);
            final GetStarLevelRsp v = new GetStarLevelRsp();
            v.readFrom(jis);
            return v;
        }

        @Override
        public GetStarLevelRsp[] newArray(int size) {
            return new GetStarLevelRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        final JceOutputStream output = new JceOutputStream();
        // Encodes through writeTo before handing the bytes to the parcel, so any change to tags or
        // field order flows into parcels too.
        this.writeTo(output);
        final byte[] jceBytes = output.toByteArray();
        dest.writeByteArray(jceBytes);
    }
}
