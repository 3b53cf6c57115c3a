/*
 * Holds a request's component tag, JWT and host ID as a Jce struct and lets it cross an Android
 * Parcel. writeToParcel runs writeTo into a JceOutputStream and stores the result as one byte
 * array. CREATOR reads that array back into a JceInputStream and fills a new instance through
 * readFrom. Both directions use field tags 0, 1 and 2, so writeTo and readFrom must keep the same
 * tag for each field.
 */
package com.duowan.MidExtComm;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ExtCommonRequest extends JceStruct implements Parcelable, Cloneable {

    /**
     * Starts as an empty string, but the setters accept null, and writeTo then leaves this field
     * out.
     */
    public String componentTag = "";

    public String jwt = "";

    public String sHostId = "";

    public String getComponentTag() {
        return componentTag;
    }

    public void setComponentTag(String componentTag) {
        this.componentTag = componentTag;
    }

    public String getJwt() {
        return jwt;
    }

    public void setJwt(String jwt) {
        this.jwt = jwt;
    }

    public String getSHostId() {
        return sHostId;
    }

    public void setSHostId(String sHostId) {
        this.sHostId = sHostId;
    }

    @Override
    public boolean equals(Object o) {

        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ExtCommonRequest that = (ExtCommonRequest) o;

        // Two requests are equal only when all three field comparisons pass, and the comparison
        // stops at the first mismatch.
        if (!JceUtil.a(this.componentTag, that.componentTag)) return false;
        if (!JceUtil.a(this.jwt, that.jwt)) return false;
        if (!JceUtil.a(this.sHostId, that.sHostId)) return false;

        return true;
    }

    @Override
    public int hashCode() {

        // Covers the same three fields as equals, so equal requests give equal hash codes.
        return Arrays.hashCode(new int[]{
                JceUtil.a(componentTag),
                JceUtil.a(jwt),
                JceUtil.a(sHostId),
        });
    }

    @Override
    public Object clone() {

        // Stays null and is returned as null if super.clone throws. Otherwise the copy shares the
        // field references, which is harmless because Strings are immutable.
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Won't occur
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null field is skipped rather than written, so its tag is simply absent from the
        // stream.
        if (componentTag != null) {
            jceOutputStream.c(componentTag, 0);
        }

        if (jwt != null) {
            jceOutputStream.c(jwt, 1);
        }

        if (sHostId != null) {
            jceOutputStream.c(sHostId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // Reads tags 0, 1 and 2, matching the tags writeTo assigns to these fields.
        setComponentTag(jceInputStream.a(0, false));
        setJwt(jceInputStream.a(1, false));
        setSHostId(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {

        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);

        jceDisplayer.a(componentTag, "componentTag");
        jceDisplayer.a(jwt, "jwt");
        jceDisplayer.a(sHostId, "sHostId");
    }

    /**
     * Reassigning each field to its own initial value leaves all three as empty strings.
     */
    public ExtCommonRequest() {

        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {

        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

    /**
     * Android calls this to rebuild requests from a Parcel. It expects exactly the single byte
     * array that writeToParcel writes.
     */
    public static final Creator<ExtCommonRequest> CREATOR = new Creator() {

        @Override
        public Object createFromParcel(Parcel in) {
            return readRequest(in);
        }

        @Override
        public Object[] newArray(int size) {
            return createRequestArray(size);
        }

        public ExtCommonRequest readRequest(Parcel in) {

            // Consumes the byte array stored by writeByteArray in writeToParcel, so nothing else
            // may be written before it.
            byte[] byteAll = in.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(byteAll);

            ExtCommonRequest request = new ExtCommonRequest();
            request.readFrom(jceInputStream);

            return request;
        }

        public ExtCommonRequest[] createRequestArray(int size) {
            return new ExtCommonRequest[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {

        // The whole struct is encoded at once and stored as a single parcel entry, so the flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);

        byte[] byteAll = jceOutputStream.b();
        parcel.writeByteArray(byteAll);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Returns the short name with only the last package segment, while fullClassName returns the
     * complete Java name.
     */
    public String className() {
        return "MidExtComm.ExtCommonRequest";
    }

    public String fullClassName() {
        return "com.duowan.MidExtComm.ExtCommonRequest";
    }
}
