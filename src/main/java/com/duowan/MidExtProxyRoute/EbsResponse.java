/*
 * Holds one HTTP-style reply (its headers, its status code as text and its body text) as a Jce
 * struct that can also travel as an Android Parcelable. writeTo encodes the non-null fields under
 * tags 0 to 2, and writeToParcel saves those bytes as one byte array. CREATOR rebuilds an object
 * from that array through readFrom, so the tags in writeTo and readFrom must agree. cacheHeader is
 * static and shared by every instance.
 */
package com.duowan.MidExtProxyRoute;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * EBS返回结构体
 */
public class EbsResponse extends JceStruct implements Parcelable, Cloneable {
    /**
     * 响应Header
     */
    public Map<String, String> header = null;
    /**
     * HTTP 状态码
     */
    public String statusCode = "";
    /**
     * HTTP 返回的body体文本内容
     */
    public String entity = "";

    /**
     * Each setter receives the field's initializer, which leaves header null and statusCode and
     * entity empty.
     */
    public EbsResponse() {
        setHeader(this.header);
        setStatusCode(this.statusCode);
        setEntity(this.entity);
    }

    /**
     * Keeps the given values without checks; because statusCode is a String, a code such as 200 is
     * held as the text "200".
     */
    public EbsResponse(Map<String, String> header, String statusCode, String entity) {
        setHeader(header);
        setStatusCode(statusCode);
        setEntity(entity);
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(String statusCode) {
        this.statusCode = statusCode;
    }

    public String getEntity() {
        return entity;
    }

    public void setEntity(String entity) {
        this.entity = entity;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EbsResponse ebsresponse = (EbsResponse) obj;
        // Equal only for the same runtime class, with header, statusCode and entity all matching
        // under JceUtil.a.
        return JceUtil.a(this.header, ebsresponse.header) && JceUtil.a(this.statusCode, ebsresponse.statusCode) && JceUtil.a(this.entity, ebsresponse.entity);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields, in the same order as equals, combined by Arrays.hashCode so
        // that equal responses hash alike.
        int hash[] = {JceUtil.a(this.header), JceUtil.a(this.statusCode), JceUtil.a(this.entity)};
        return Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // A CloneNotSupportedException from super.clone() is swallowed, leaving null as the
            // result.
            obj = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // Null fields are skipped rather than written, so readFrom finds nothing under that tag.
        if (this.header != null) {
            jceoutputstream.a(this.header, 0);
        }
        if (this.statusCode != null) {
            jceoutputstream.c(this.statusCode, 1);
        }
        if (this.entity != null) {
            jceoutputstream.c(this.entity, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // The one-entry sample map is made on the first readFrom of any EbsResponse and kept in
        // the static field for every later read of tag 0.
        if (cacheHeader == null) {
            cacheHeader = new HashMap<>();
            cacheHeader.put("", "");
        }
        setHeader((Map<String, String>) jceinputstream.a((Object) cacheHeader, 0, false));
        setStatusCode(jceinputstream.a(1, false));
        setEntity(jceinputstream.a(2, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(this.header, "header");
        jcedisplayer.a(this.statusCode, "statusCode");
        jcedisplayer.a(this.entity, "entity");
    }

    static Map<String, String> cacheHeader;

    public static final Creator<EbsResponse> CREATOR = new Creator<EbsResponse>() {
        @Override
        public EbsResponse createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public EbsResponse[] newArray(int i) {
            return createArray(i);
        }

        // Expects the byte array placed by writeToParcel, decodes it with a JceInputStream and
        // fills a fresh EbsResponse through readFrom.
        public EbsResponse deserialize(Parcel parcel) {
            byte[] marshall = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(marshall);
            EbsResponse ebsStruApiResponse = new EbsResponse();
            ebsStruApiResponse.readFrom(jceinputstream);
            return ebsStruApiResponse;
        }

        public EbsResponse[] createArray(int i) {
            return new EbsResponse[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Serialises through writeTo, so the parcel and the Jce form carry the same bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] out = jceOutputStream.b();
        parcel.writeByteArray(out);
    }

    public String className() {
        return "MidExtProxyRoute.EbsResponse";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsResponse";
    }
}
