/*
 * Response struct for deleting a storage key, wrapping one common response at JCE tag 0. Parcel
 * round trips store the writeTo bytes as one array and rebuild the object through readFrom in
 * CREATOR.
 */
package com.duowan.MidExtCapability;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DelStorageKeyResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decodes the byte array produced by writeToParcel into a new instance through readFrom.
     */
    public static final Creator<DelStorageKeyResp> CREATOR = new Creator() {
        public Object createFromParcel(Parcel in) {
            return readFromParcel(in);
        }

        public Object[] newArray(int size) {
            return allocateArray(size);
        }

        public DelStorageKeyResp readFromParcel(Parcel in) {
            byte[] readByteArray = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readByteArray);
            DelStorageKeyResp jceStruct = new DelStorageKeyResp();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        public DelStorageKeyResp[] allocateArray(int size) {
            return new DelStorageKeyResp[size];
        }
    };
    /**
     * Prototype shared across instances and built on first use in readFrom, telling the stream
     * which struct to decode at tag 0.
     */
    static ExtCommonResponse cache_response;
    public ExtCommonResponse response = null;

    public DelStorageKeyResp() {
        setResponse(this.response);
    }

    public DelStorageKeyResp(ExtCommonResponse response) {
        setResponse(response);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality depends only on the response field, compared through JceUtil.a.
        return JceUtil.a((Object) this.response, (Object) ((DelStorageKeyResp) o).response);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.response)});
    }

    /**
     * Returns null instead of throwing if the superclass rejects cloning.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * A null response is not written, so the encoded form is empty.
     */
    public void writeTo(JceOutputStream jce) {
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jce.a((JceStruct) extCommonResponse, 0);
        }
    }

    /**
     * Tag 0 is read as optional.
     */
    public void readFrom(JceInputStream jce) {
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jce.b(cache_response, 0, false));
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a((JceStruct) this.response, "response");
    }

    public String className() {
        return "MidExtCapability.DelStorageKeyResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtCapability.DelStorageKeyResp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * flags is unused; the parcel holds just the JCE byte array.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        out.writeByteArray(jceOutputStream.b());
    }
}
