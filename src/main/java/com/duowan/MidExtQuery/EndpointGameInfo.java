/*
 * Wraps one string, the engine type, as a tagged struct: writeTo stores it at tag 0 and readFrom
 * reads it back from tag 0. The Parcelable methods carry the same encoding as a single byte array.
 * equals and hashCode depend on that string alone.
 */
package com.duowan.MidExtQuery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EndpointGameInfo extends JceStruct implements Parcelable, Cloneable {
    /**
     * Starts empty rather than null, so a default instance still writes tag 0 in writeTo.
     */
    public String hygEngineType = "";

    /**
     * Passes the initializer value back through the setter, leaving hygEngineType empty.
     */
    public EndpointGameInfo() {
        setHygEngineType(this.hygEngineType);
    }

    /**
     * Accepts null, in which case writeTo emits nothing at all for this struct.
     */
    public EndpointGameInfo(String hygEngineType) {
        setHygEngineType(hygEngineType);
    }

    public String getHygEngineType() {
        return this.hygEngineType;
    }

    public void setHygEngineType(String hygEngineType) {
        this.hygEngineType = hygEngineType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so subclasses never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.a((Object) this.hygEngineType, (Object) ((EndpointGameInfo) o).hygEngineType);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode of a one-element array gives 31 + h, where h is the per-field value; for
        // example, h = 5 gives 36.
        int[] value = {JceUtil.a(this.hygEngineType)};
        return Arrays.hashCode(value);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // Returns null rather than throwing when cloning is refused.
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream os) {
        if (this.hygEngineType != null) {
            os.c(this.hygEngineType, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        setHygEngineType(is.a(0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.hygEngineType, "hygEngineType");
    }

    /**
     * Flags are ignored; the parcel receives the writeTo bytes as one array, which
     * createFromParcel reads back.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int paramInt) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.EndpointGameInfo";
    }

    public String className() {
        return "MidExtQuery.EndpointGameInfo";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<EndpointGameInfo> CREATOR = new Parcelable.Creator<EndpointGameInfo>() {

        @Override // android.os.Parcelable.Creator
        public EndpointGameInfo createFromParcel(Parcel parcel) {
            return (EndpointGameInfo) readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public EndpointGameInfo[] newArray(int paramInt) {
            return (EndpointGameInfo[]) createArray(paramInt);
        }

        // Fills a fresh default instance from the byte array that writeToParcel wrote.
        public EndpointGameInfo readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            EndpointGameInfo result = new EndpointGameInfo();
            result.readFrom(jis);
            return result;
        }

        public EndpointGameInfo[] createArray(int paramInt) {
            return new EndpointGameInfo[paramInt];
        }
    };
}
