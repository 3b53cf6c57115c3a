/*
 * Wraps a result code, a message and a nested ResultLiveRsp, and encodes them in JCE as tags 0, 1
 * and 2. writeTo always emits the code and emits the other two only when they are non-null.
 * readFrom reads all three as optional and decodes the nested struct against a shared
 * ResultLiveRsp sample that is created on first use. Parcels carry the same JCE bytes, written by
 * writeToParcel and decoded by CREATOR into a new instance.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchLiveRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample instance shared by every SearchLiveRsp; the stream is given it to know which struct
     * type sits at tag 2.
     */
    static ResultLiveRsp cache_liveRsp;
    public String message = "";
    public int code = 0;
    public ResultLiveRsp liveRsp = null;

    public String className() {
        return "NimoAnalysis.SearchLiveRsp";
    }

    @Override // java.lang.Object
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone is shallow, so a clone shares the same liveRsp object, and changes made
            // to it through either copy show in both.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return obj;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.code, "code");
        jceDisplayer.display(this.message, "message");
        jceDisplayer.display(this.liveRsp, "liveRsp");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * All three fields keep their initializers: code 0, an empty message and no liveRsp.
     */
    public SearchLiveRsp() {
        setCode(this.code);
        setMessage(this.message);
        setLiveRsp(this.liveRsp);
    }

    public SearchLiveRsp(int i, String str, ResultLiveRsp resultLiveRsp) {
        setCode(i);
        setMessage(str);
        setLiveRsp(resultLiveRsp);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SearchLiveRsp searchLiveRsp = (SearchLiveRsp) obj;
        // The exact class must match, then code, message and liveRsp are compared in tag order,
        // stopping at the first difference.
        return JceUtil.equals(this.code, searchLiveRsp.code) && JceUtil.equals(this.message, searchLiveRsp.message) && JceUtil.equals(this.liveRsp, searchLiveRsp.liveRsp);
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchLiveRsp";
    }

    public int getCode() {
        return this.code;
    }

    public ResultLiveRsp getLiveRsp() {
        return this.liveRsp;
    }

    public String getMessage() {
        return this.message;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Combines the three field hashes in tag order, so objects that are equal by the check
        // above also share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.liveRsp)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // code falls back to its current value, 0 on a fresh instance, when tag 0 is missing.
        setCode(jceInputStream.read(this.code, 0, false));
        setMessage(jceInputStream.readString(1, false));
        // Built once, on the first decode by any instance, and reused by every later readFrom.
        if (cache_liveRsp == null) {
            cache_liveRsp = new ResultLiveRsp();
        }
        // The value the stream returns for tag 2 replaces liveRsp; cache_liveRsp is only passed in
        // as the sample to decode against.
        setLiveRsp((ResultLiveRsp) jceInputStream.read(cache_liveRsp, 2, false));
    }

    public void setCode(int i) {
        this.code = i;
    }

    public void setLiveRsp(ResultLiveRsp resultLiveRsp) {
        this.liveRsp = resultLiveRsp;
    }

    public void setMessage(String str) {
        this.message = str;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Example: code 200 with a null message and a set liveRsp writes tag 0 and tag 2, with
        // nothing under tag 1.
        jceOutputStream.write(this.code, 0);
        String str = this.message;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        ResultLiveRsp resultLiveRsp = this.liveRsp;
        if (resultLiveRsp != null) {
            jceOutputStream.write(resultLiveRsp, 2);
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel carries just these bytes, so the tag layout in writeTo and readFrom must stay
        // in step for parcels to round-trip.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<SearchLiveRsp> CREATOR = new Parcelable.Creator<SearchLiveRsp>() {
        @Override // android.os.Parcelable.Creator
        public SearchLiveRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Decoding begins from the no-arg defaults, so the code stays 0 if the bytes lack tag
            // 0.
            SearchLiveRsp searchLiveRsp = new SearchLiveRsp();
            searchLiveRsp.readFrom(jceInputStream);
            return searchLiveRsp;
        }

        @Override // android.os.Parcelable.Creator
        public SearchLiveRsp[] newArray(int i) {
            return new SearchLiveRsp[i];
        }
    };
}
