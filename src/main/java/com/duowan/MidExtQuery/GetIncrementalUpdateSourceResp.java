/*
 * Holds a reply made of an ExtCommonResponse and an IncrementalUpdateSource, and serializes both
 * under numbers 0 and 1. writeToParcel stores the b() result taken after writeTo as one Parcel
 * byte array. CREATOR.fromParcel loads that array into a JceInputStream and calls readFrom on a
 * new instance. readFrom fills two static caches that all instances share.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIncrementalUpdateSourceResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * fromParcel is the reverse of writeToParcel: it reads the single byte array, loads it into a
     * fresh JceInputStream and fills a new instance through readFrom. createFromParcel and
     * newArray only forward.
     */
    public static final Creator<GetIncrementalUpdateSourceResp> CREATOR = new Creator() {
        public GetIncrementalUpdateSourceResp fromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteArray);
            GetIncrementalUpdateSourceResp getIncrementalUpdateSourceResp = new GetIncrementalUpdateSourceResp();
            getIncrementalUpdateSourceResp.readFrom(jceInputStream);
            return getIncrementalUpdateSourceResp;
        }

        public GetIncrementalUpdateSourceResp[] createArray(int i) {
            return new GetIncrementalUpdateSourceResp[i];
        }

        public Object createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public Object[] newArray(int i) {
            return createArray(i);
        }
    };
    /**
     * These caches are shared by every instance. Each is created on the first readFrom and is
     * passed to the stream again on every later read.
     */
    static ExtCommonResponse cache_response;
    static IncrementalUpdateSource cache_incrementalUpdateSource;
    public ExtCommonResponse response = null;
    public IncrementalUpdateSource incrementalUpdateSource = null;

    /**
     * The setters receive the fields' own null initializers, so both fields start null.
     */
    public GetIncrementalUpdateSourceResp() {
        setResponse(this.response);
        setIncrementalUpdateSource(this.incrementalUpdateSource);
    }

    public GetIncrementalUpdateSourceResp(ExtCommonResponse extCommonResponse, IncrementalUpdateSource incrementalUpdateSource) {
        setResponse(extCommonResponse);
        setIncrementalUpdateSource(incrementalUpdateSource);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public IncrementalUpdateSource getIncrementalUpdateSource() {
        return this.incrementalUpdateSource;
    }

    public void setIncrementalUpdateSource(IncrementalUpdateSource incrementalUpdateSource) {
        this.incrementalUpdateSource = incrementalUpdateSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass means subclass instances are never equal to this class, even when
        // both fields match through JceUtil.a.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetIncrementalUpdateSourceResp getIncrementalUpdateSourceResp = (GetIncrementalUpdateSourceResp) obj;
        if (!JceUtil.a(this.response, getIncrementalUpdateSourceResp.response) || !JceUtil.a(this.incrementalUpdateSource, getIncrementalUpdateSourceResp.incrementalUpdateSource)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Arrays.hashCode gives 31*(31+a)+b for the two per-field values a and b; for a=3 and b=0
        // that is 31*34 = 1054.
        Object[] objArr = new Object[2];
        objArr[0] = Integer.valueOf(JceUtil.a(this.response));
        objArr[1] = Integer.valueOf(JceUtil.a(this.incrementalUpdateSource));
        return Arrays.hashCode(objArr);
    }

    public Object clone() {
        try {
            return (GetIncrementalUpdateSourceResp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null field is skipped entirely. Numbers 0 and 1 must match those in readFrom, or the
        // two fields would be read back into each other's place.
        if (this.response != null) {
            jceOutputStream.a(this.response, 0);
        }
        if (this.incrementalUpdateSource != null) {
            jceOutputStream.a(this.incrementalUpdateSource, 1);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.b(cache_response, 0, false));
        // The cache is created only once, then the same object is passed to the stream with number
        // 1 and false on each read.
        if (cache_incrementalUpdateSource == null) {
            cache_incrementalUpdateSource = new IncrementalUpdateSource();
        }
        setIncrementalUpdateSource((IncrementalUpdateSource) jceInputStream.b(cache_incrementalUpdateSource, 1, false));
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.a(this.response, "response");
        jceDisplayer.a(this.incrementalUpdateSource, "incrementalUpdateSource");
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.GetIncrementalUpdateSourceResp";
    }

    public int describeContents() {
        return 0;
    }
}
