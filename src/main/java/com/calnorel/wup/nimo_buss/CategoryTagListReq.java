/*
 * Request struct carrying one nested BaseParam under JCE tag 0, used to ask for category tags.
 * writeTo encodes the BaseParam only when it is set, and readFrom decodes it with a shared
 * BaseParam prototype as the type template. The Parcel path reuses this encoding: writeToParcel
 * stores writeTo's bytes, and the CREATOR feeds them to readFrom on a new request.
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

public class CategoryTagListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype BaseParam shared by all requests; readFrom creates it lazily and passes it to the
     * stream so the stream knows which struct type to decode.
     */
    static BaseParam cache_baseParam;

    public BaseParam baseParam = null;

    public CategoryTagListReq() {
        // The no-argument form leaves baseParam null, which writeTo then skips.
        this.setBaseParam(null);
    }

    public CategoryTagListReq(BaseParam baseParam) {
        this.setBaseParam(baseParam);
    }

    public String className() {
        return "NimoBuss.CategoryTagListReq";
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // ignored: null is returned
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int n) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // Objects of different runtime classes are never equal, even if both carry an equal
        // BaseParam.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        CategoryTagListReq categoryTagListReq = (CategoryTagListReq)object;
        // Delegates to JceUtil, so two requests compare equal exactly when JceUtil judges their
        // BaseParam values equal.
        return JceUtil.equals(this.baseParam, categoryTagListReq.baseParam);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CategoryTagListReq";
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public int hashCode() {
        // One-element array hashing yields 31 plus the BaseParam hash, which keeps hashCode
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The value returned by the stream, not the shared prototype, is what gets stored; tag 0
        // is optional here.
        this.setBaseParam((BaseParam)jceInputStream.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null BaseParam is not encoded, so the output for a default request has no tag 0.
        if (this.baseParam != null) {
            jceOutputStream.write(this.baseParam, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // A new stream per call keeps parcels independent of one another.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CategoryTagListReq> CREATOR = new Parcelable.Creator<CategoryTagListReq>() {

        public CategoryTagListReq createFromParcel(Parcel parcel) {
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Loads the parcel bytes into the stream; readFrom would have no input without this
            // step.
            jceInputStream.warp(byArray);
            CategoryTagListReq categoryTagListReq = new CategoryTagListReq();
            categoryTagListReq.readFrom(jceInputStream);
            return categoryTagListReq;
        }

        public CategoryTagListReq[] newArray(int n) {
            return new CategoryTagListReq[n];
        }
    };

}
