package com.duowan.NimoSailTaf;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Wraps a single string, body, at tag 0.
 */
public class NSimpleReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts as the empty string rather than null, so a default instance still passes tag 0 in
     * writeTo.
     */
    public String body = "";

    public NSimpleReq() {
        setBody(this.body);
    }

    public NSimpleReq(String body) {
        setBody(body);
    }

    public String getBody() {
        return this.body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            return JceUtil.a((Object) this.body, (Object) ((NSimpleReq) obj).body);
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.body)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // setBody accepts null. A null body is skipped, which leaves tag 0 absent.
        if (this.body != null) {
            jceOutputStream.c(this.body, 0);
        }
    }

    /**
     * Only the tag is passed here, unlike the numeric reads elsewhere, which also pass the field's
     * current value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setBody(jceInputStream.a(0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.body, "body");
    }

    /**
     * Encodes into one byte array, matching the single createByteArray call in createFromParcel.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public static final Creator<NSimpleReq> CREATOR = new Creator<NSimpleReq>() {
        public NSimpleReq createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            NSimpleReq nSimpleReq = new NSimpleReq();
            nSimpleReq.readFrom(jceInputStream);
            return nSimpleReq;
        }

        public NSimpleReq[] newArray(int size) {
            return new NSimpleReq[size];
        }
    };

    public String className() {
        return "NimoAnalysis.NSimpleReq";
    }

    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.NimoAnalysis.NSimpleReq";
    }
}
