/*
 * Carries the common fields of a request (a component tag, a jwt string and a host id) as a Jce
 * struct that also works as an Android Parcelable. Values go in through the constructors or
 * setters, and writeTo puts each non-null string under tags 0, 1 and 2. writeToParcel stores the
 * encoded bytes as a single byte array, which CREATOR decodes back through readFrom. Using the
 * same tag numbers on both sides keeps each value in its own field on a round trip.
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

/**
 * 通用请求
 */
public class ExtCommonRequest extends JceStruct implements Parcelable, Cloneable {
    /**
     * 组件字符串标识
     */
    public String componentTag = "";
    /**
     * 用户登录凭证
     */
    public String jwt = "";
    /**
     * 主播ID
     */
    public String sHostId = "";

    /**
     * The setters are applied to the initial values, so all three strings start empty rather than
     * null.
     */
    public ExtCommonRequest() {
        setComponentTag(this.componentTag);
        setJwt(this.jwt);
        setSHostId(this.sHostId);
    }

    /**
     * Nulls are accepted and stored as given; writeTo later leaves a null field out.
     */
    public ExtCommonRequest(String componentTag, String jwt, String sHostId) {
        setComponentTag(componentTag);
        setJwt(jwt);
        setSHostId(sHostId);
    }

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
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ExtCommonRequest extcommonrequest = (ExtCommonRequest) obj;
        // Checks for the same class first, then compares all three strings with JceUtil.a; jwt
        // takes part, so two requests that differ only in jwt are unequal.
        return JceUtil.a(this.componentTag, extcommonrequest.componentTag) && JceUtil.a(this.jwt, extcommonrequest.jwt) && JceUtil.a(this.sHostId, extcommonrequest.sHostId);
    }

    @Override
    public int hashCode() {
        // The hash is built from the same three fields, in the order that equals uses.
        int hash[] = {JceUtil.a(this.componentTag), JceUtil.a(this.jwt), JceUtil.a(this.sHostId)};
        return Arrays.hashCode(hash);
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Null comes back if super.clone() throws CloneNotSupportedException, since the catch
            // block is empty.
            obj = super.clone();
        } catch (CloneNotSupportedException _ex) {
        }
        return obj;
    }

    @Override
    public void writeTo(JceOutputStream jceoutputstream) {
        // Each string is written only when non-null; for example, a request whose jwt is null
        // writes tags 0 and 2 only.
        if (this.componentTag != null) {
            jceoutputstream.c(this.componentTag, 0);
        }
        if (this.jwt != null) {
            jceoutputstream.c(this.jwt, 1);
        }
        if (this.sHostId != null) {
            jceoutputstream.c(this.sHostId, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceinputstream) {
        // No sample object is needed here because every tag holds a plain string.
        setComponentTag(jceinputstream.a(0, false));
        setJwt(jceinputstream.a(1, false));
        setSHostId(jceinputstream.a(2, false));
    }

    @Override
    public void display(StringBuilder stringbuilder, int i) {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(this.componentTag, "componentTag");
        jcedisplayer.a(this.jwt, "jwt");
        jcedisplayer.a(this.sHostId, "sHostId");
    }

    public static final Creator<ExtCommonRequest> CREATOR = new Creator<ExtCommonRequest>() {
        @Override
        public ExtCommonRequest createFromParcel(Parcel parcel) {
            return deserialize(parcel);
        }

        @Override
        public ExtCommonRequest[] newArray(int i) {
            return createArray(i);
        }

        // Decodes the single byte array that writeToParcel wrote into a new ExtCommonRequest.
        public ExtCommonRequest deserialize(Parcel parcel) {
            byte[] marshall = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.a(marshall);
            ExtCommonRequest extcommonrequest = new ExtCommonRequest();
            extcommonrequest.readFrom(jceinputstream);
            return extcommonrequest;
        }

        public ExtCommonRequest[] createArray(int i) {
            return new ExtCommonRequest[i];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encoding goes through writeTo, so the Jce and parcel forms share one byte layout.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        byte[] out = jceOutputStream.b();
        parcel.writeByteArray(out);
    }

    public String className() {
        return "MidExtProxyRoute.ExtCommonRequest";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.MidExtProxyRoute.ExtCommonRequest";
    }
}
