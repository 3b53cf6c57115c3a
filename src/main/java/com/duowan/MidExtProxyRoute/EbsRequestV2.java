/*
 * Holds one HTTP-style request (headers, URL, method and body text) as a Jce struct that can also
 * be sent as an Android Parcelable. writeTo encodes each non-null field under tags 0 to 3, and
 * writeToParcel stores those bytes as one byte array. CREATOR turns that array back into an object
 * through readFrom. The tags in writeTo and readFrom must agree, or a round trip puts values into
 * the wrong fields.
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
 * EBS请求参数
 */
public class EbsRequestV2 extends JceStruct implements Parcelable, Cloneable {
    /**
     * 扩展请求Header
     */
    public Map<String, String> header = null;
    /**
     * URL 统一资源定位符
     */
    public String url = "";
    /**
     * HTTP 方法，如：GET/POST
     */
    public String httpMethod = "";
    /**
     * 请求体文本
     */
    public String bodyString = "";

    /**
     * Each setter is given the field's own initial value, so a new instance has a null header and
     * an empty url, httpMethod and bodyString.
     */
    public EbsRequestV2() {
        setHeader(this.header);
        setUrl(this.url);
        setHttpMethod(this.httpMethod);
        setBodyString(this.bodyString);
    }

    /**
     * Stores the arguments as given, nulls included; the header map is kept by reference, so later
     * changes to the caller's map show up here.
     */
    public EbsRequestV2(Map<String, String> header, String url, String httpMethod, String bodyString) {
        setHeader(header);
        setUrl(url);
        setHttpMethod(httpMethod);
        setBodyString(bodyString);
    }

    public Map<String, String> getHeader() {
        return header;
    }

    public void setHeader(Map<String, String> header) {
        this.header = header;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getHttpMethod() {
        return httpMethod;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public String getBodyString() {
        return bodyString;
    }

    public void setBodyString(String bodyString) {
        this.bodyString = bodyString;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        EbsRequestV2 ebsrequestv2 = (EbsRequestV2) obj;
        // Two requests are equal only when they are the same runtime class and all four fields
        // match through JceUtil.a, so a subclass instance never equals a plain EbsRequestV2.
        return JceUtil.a(this.header, ebsrequestv2.header) && JceUtil.a(this.url, ebsrequestv2.url) && JceUtil.a(this.httpMethod, ebsrequestv2.httpMethod) && JceUtil.a(this.bodyString, ebsrequestv2.bodyString);
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes, taken in the same field order as equals, with
        // Arrays.hashCode.
        int[] hash = {JceUtil.a(this.header), JceUtil.a(this.url), JceUtil.a(this.httpMethod), JceUtil.a(this.bodyString)};
        return Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // If super.clone() throws, the exception is swallowed and null is returned, so callers
            // must be ready for null.
            obj = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // A field is written only when non-null, so a null field is left out of the output instead
        // of being encoded.
        if (this.header != null) {
            jceoutputstream.a(this.header, 0);
        }
        if (this.url != null) {
            jceoutputstream.c(this.url, 1);
        }
        if (this.httpMethod != null) {
            jceoutputstream.c(this.httpMethod, 2);
        }
        if (this.bodyString != null) {
            jceoutputstream.c(this.bodyString, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // Builds a static one-entry map once and passes it to the tag-0 read as a sample of the
        // map type; every later read reuses it.
        if (cacheHeader == null) {
            cacheHeader = new HashMap<>();
            cacheHeader.put("", "");
        }
        setHeader((Map<String, String>) jceinputstream.a((Object) cacheHeader, 0, false));
        setUrl(jceinputstream.a(1, false));
        setHttpMethod(jceinputstream.a(2, false));
        setBodyString(jceinputstream.a(3, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(this.header, "header");
        jcedisplayer.a(this.url, "url");
        jcedisplayer.a(this.httpMethod, "httpMethod");
        jcedisplayer.a(this.bodyString, "bodyString");
    }

    static Map<String, String> cacheHeader;

    public static final Creator<EbsRequestV2> CREATOR = new Creator<EbsRequestV2>() {
        @Override
        public EbsRequestV2 createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public EbsRequestV2[] newArray(int i) {
            return createArray(i);
        }

        // Reverses writeToParcel: it takes the stored byte array, wraps it in a JceInputStream and
        // lets readFrom fill a new default instance.
        public EbsRequestV2 deserialize(Parcel parcel) {
            byte[] marshall = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(marshall);
            EbsRequestV2 ebsrequestv2 = new EbsRequestV2();
            ebsrequestv2.readFrom(jceinputstream);
            return ebsrequestv2;
        }

        public EbsRequestV2[] createArray(int i) {
            return new EbsRequestV2[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes the struct with writeTo and writes the result as a single byte array; flags is
        // not consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] out = jceOutputStream.b();
        parcel.writeByteArray(out);
    }

    /**
     * This is the name without the com.duowan prefix; fullClassName gives the package-qualified
     * form.
     */
    public String className() {
        return "MidExtProxyRoute.EbsRequestV2";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.EbsRequestV2";
    }
}
