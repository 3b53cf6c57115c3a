/*
 * Carries a text report response as a JCE struct: an ExtCommonResponse from the MidExtComm package
 * under tag 0, the int ret under tag 1 and msg under tag 2. writeTo and readFrom share this
 * numbering. Parceling reuses the encoding by storing it as one byte array that CREATOR decodes.
 * readFrom decodes tag 0 against the static prototype cache_response, shared across instances.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.ExtCommonResponse;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Created on the first readFrom and reused as the tag-0 decode prototype by every later call.
     */
    static ExtCommonResponse cache_response;
    /**
     * Expects a parcel written by writeToParcel, whose single byte array is decoded into a fresh
     * default instance.
     */
    public static final Parcelable.Creator<TextReportSDKFormExtResp> CREATOR = new Parcelable.Creator() {
        @Override
        public TextReportSDKFormExtResp createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TextReportSDKFormExtResp fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            TextReportSDKFormExtResp textReportSDKFormExtResp = new TextReportSDKFormExtResp();
            textReportSDKFormExtResp.readFrom(jceInputStream);
            return textReportSDKFormExtResp;
        }

        @Override
        public TextReportSDKFormExtResp[] newArray(int i) {
            return newArrayOf(i);
        }

        public TextReportSDKFormExtResp[] newArrayOf(int i) {
            return new TextReportSDKFormExtResp[i];
        }
    };
    public String msg;
    public ExtCommonResponse response;
    public int ret;

    public TextReportSDKFormExtResp() {
        this.response = null;
        this.ret = 0;
        this.msg = "";
        setResponse(this.response);
        setRet(this.ret);
        setMsg(this.msg);
    }

    /**
     * Takes response, ret and msg as given; a null response or msg is kept here and skipped later
     * by writeTo.
     */
    public TextReportSDKFormExtResp(ExtCommonResponse extCommonResponse, int i, String str) {
        this.response = null;
        this.ret = 0;
        this.msg = "";
        setResponse(extCommonResponse);
        setRet(i);
        setMsg(str);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse extCommonResponse) {
        this.response = extCommonResponse;
    }

    public int getRet() {
        return this.ret;
    }

    public void setRet(int i) {
        this.ret = i;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String str) {
        this.msg = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TextReportSDKFormExtResp textReportSDKFormExtResp = (TextReportSDKFormExtResp) obj;
        // Compares response, ret and msg in that order with JceUtil.a, returning false at the
        // first mismatch.
        if (!JceUtil.a(this.response, textReportSDKFormExtResp.response) || !JceUtil.a(this.ret, textReportSDKFormExtResp.ret) || !JceUtil.a((Object) this.msg, (Object) textReportSDKFormExtResp.msg)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.response), JceUtil.a(this.ret), JceUtil.a(this.msg)});
    }

    @Override
    public Object clone() {
        try {
            // Returns null instead of throwing when super.clone() raises
            // CloneNotSupportedException.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // response and msg are written only when non-null, and ret under tag 1 always is. The
        // default instance therefore encodes tag 1 as 0 and tag 2 as the empty string, with no tag
        // 0.
        ExtCommonResponse extCommonResponse = this.response;
        if (extCommonResponse != null) {
            jceOutputStream.a(extCommonResponse, 0);
        }
        jceOutputStream.a(this.ret, 1);
        String str = this.msg;
        if (str != null) {
            jceOutputStream.c(str, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Lazily creates the shared prototype so tag 0 has an instance to decode against; the
        // returned object is cast back before being stored.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) jceInputStream.b(cache_response, 0, false));
        // Reads tags 1 and 2 with the numbers writeTo uses, passing the current ret alongside tag
        // 1.
        setRet(jceInputStream.a(this.ret, 1, false));
        setMsg(jceInputStream.a(2, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.response, "response");
        jceDisplayer.a(this.ret, "ret");
        jceDisplayer.a(this.msg, "msg");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Stores the whole encoding as one byte array, the layout CREATOR's fromParcel reads.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtResp";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtResp";
    }
}
