/*
 * Request payload carrying a BaseParam plus region and language strings, encoded with Jce tags 0,
 * 1 and 2. writeTo emits each non-null field under its tag, and readFrom reads the same tags back
 * as optional, so the two methods must keep the same tag-to-field mapping. Parcel transport reuses
 * this encoding: writeToParcel stores the Jce bytes as one byte array, and CREATOR decodes them
 * into a new instance through readFrom. The static cache_baseParam is shared by every instance and
 * is created on the first decode.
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

public class GetTopTapReq extends JceStruct implements Cloneable, Parcelable {
    public BaseParam baseParam = null;
    public String region = "";
    public String language = "";

    /**
     * Starts with baseParam null and both strings empty; the setter calls only store the defaults
     * already assigned to the fields.
     */
    public GetTopTapReq() {
        setBaseParam(this.baseParam);
        setRegion(this.region);
        setLanguage(this.language);
    }

    public String className() {
        return "NimoBuss.GetTopTapReq";
    }

    /**
     * Delegates to super.clone; the catch returns null instead of throwing if cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.baseParam, "baseParam");
        jceDisplayer.display(this.region, "region");
        jceDisplayer.display(this.language, "language");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetTopTapReq getTopTapReq = (GetTopTapReq) obj;
        return JceUtil.equals(this.baseParam, getTopTapReq.baseParam) && JceUtil.equals(this.region, getTopTapReq.region) && JceUtil.equals(this.language, getTopTapReq.language);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetTopTapReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public String getLanguage() {
        return this.language;
    }

    public String getRegion() {
        return this.region;
    }

    /**
     * Hashes the same three fields that equals compares, so two equal requests give the same hash
     * code.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.region), JceUtil.hashCode(this.language)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // The prototype only tells the reader which struct type tag 0 holds; it is built once and
        // reused by every later decode.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) jceInputStream.read(cache_baseParam, 0, false));
        // The false flag makes each tag optional, which matches writeTo leaving out null fields.
        setRegion(jceInputStream.readString(1, false));
        setLanguage(jceInputStream.readString(2, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        BaseParam baseParam = this.baseParam;
        // A null field is skipped rather than written. For example, a request with only region set
        // encodes tag 1 alone.
        if (baseParam != null) {
            jceOutputStream.write(baseParam, 0);
        }
        String region = this.region;
        if (region != null) {
            jceOutputStream.write(region, 1);
        }
        String language = this.language;
        if (language != null) {
            jceOutputStream.write(language, 2);
        }
    }

    public GetTopTapReq(BaseParam baseParam, String region, String language) {
        setBaseParam(baseParam);
        setRegion(region);
        setLanguage(language);
    }

    /**
     * The flags argument is ignored, and the whole struct goes into the parcel as a single byte
     * array.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    // Prototype instance that tells the Jce reader which type to decode
    static BaseParam cache_baseParam;

    public static final Creator<GetTopTapReq> CREATOR = new Creator<GetTopTapReq>() {
        public GetTopTapReq createFromParcel(Parcel parcel) {
            // This reads back the byte array written by writeToParcel, so both sides must agree on
            // the parcel layout.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetTopTapReq getTopTapReq = new GetTopTapReq();
            getTopTapReq.readFrom(jceInputStream);
            return getTopTapReq;
        }

        public GetTopTapReq[] newArray(int i) {
            return new GetTopTapReq[i];
        }
    };
}
