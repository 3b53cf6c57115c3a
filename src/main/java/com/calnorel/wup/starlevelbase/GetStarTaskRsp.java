/*
 * A response message with a result code at tag 0, a uid at tag 1 and a TaskDetail struct at tag 2,
 * in the JCE tagged format. writeTo and readFrom walk these tags in the same order, and each read
 * is optional, so missing tags keep their defaults. A static prototype shared by all instances
 * supplies the struct type for tag 2. The Parcelable side stores the JCE bytes as one byte array
 * and decodes them back through readFrom.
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

public class GetStarTaskRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;
    public long lUid = 0;
    public TaskDetail tLevelDetail = null;

    public GetStarTaskRsp() {
        // Each setter receives the field's own initializer, giving code 0, uid 0 and no detail.
        this.setICode(iCode);
        this.setLUid(lUid);
        this.setTLevelDetail(tLevelDetail);
    }

    public GetStarTaskRsp(int iCode, long lUid, TaskDetail tLevelDetail) {
        this.setICode(iCode);
        this.setLUid(lUid);
        this.setTLevelDetail(tLevelDetail);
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

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setTLevelDetail(TaskDetail tLevelDetail) {
        this.tLevelDetail = tLevelDetail;
    }

    public TaskDetail getTLevelDetail() {
        return this.tLevelDetail;
    }

    public void writeTo(JceOutputStream _os) {
        // Code and uid are always written. The struct field comes last here, so its tag 2 follows
        // the two numbers, unlike GetStarLevelRsp, where the detail sits at tag 1.
        _os.write(this.iCode, 0);
        _os.write(this.lUid, 1);
        // A null detail is skipped, so readers may see only tags 0 and 1.
        if (tLevelDetail != null) {
            _os.write(tLevelDetail, 2);
        }

    }

    static TaskDetail cache_tLevelDetail;

    public void readFrom(JceInputStream _is) {
        // The current iCode and lUid serve as the fallbacks for absent tags 0 and 1.
        this.setICode(_is.read(this.iCode, 0, false));
        this.setLUid(_is.read(this.lUid, 1, false));
        // The prototype is made once and shared; it only tells the stream what struct type tag 2
        // holds.
        if (null == cache_tLevelDetail) {
            cache_tLevelDetail = new TaskDetail();
        }
        this.setTLevelDetail((TaskDetail) _is.read(cache_tLevelDetail, 2, false));

    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.lUid, "lUid");
        _ds.display(tLevelDetail, "tLevelDetail");
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetStarTaskRsp that = (GetStarTaskRsp) o;
        // Requires the exact class, then matching code, uid and detail.
        return JceUtil.equals(this.iCode, that.iCode)
                && JceUtil.equals(this.lUid, that.lUid)
                && JceUtil.equals(this.tLevelDetail, that.tLevelDetail)
                ;
    }

    public int hashCode() {
        // Field hashes are folded in declaration order: hashes a, b and c give 31*(31*(31+a)+b)+c.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iCode),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(tLevelDetail),

        });
    }

    public String className() {
        return "Nimo.GetStarTaskRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.starlevelbase.GetStarTaskRsp";
    }

    // 实现 Parcelable
    public int describeContents() {
        return 0;
    }


    public static final Creator<GetStarTaskRsp> CREATOR = new Creator<GetStarTaskRsp>() {
        @Override
        public GetStarTaskRsp createFromParcel(Parcel source) {
            // Rebuilds the response from the one byte array written by writeToParcel, through
            // readFrom on a new instance.
            final byte[] data = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(data);
            final GetStarTaskRsp v = new GetStarTaskRsp();
            v.readFrom(jis);
            return v;
        }

        @Override
        public GetStarTaskRsp[] newArray(int size) {
            return new GetStarTaskRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The JCE bytes from writeTo become the whole parcel payload.
        final JceOutputStream output = new JceOutputStream();
        this.writeTo(output);
        final byte[] jceBytes = output.toByteArray();
        dest.writeByteArray(jceBytes);
    }
}
