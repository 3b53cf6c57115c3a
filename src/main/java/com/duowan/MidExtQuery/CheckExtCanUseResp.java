/*
 * Holds the answer to an extension-usability check: a common response block, an isCanUse int, the
 * extension uuid and a disable-info struct. writeTo and readFrom map these four fields to tags 0
 * to 3. The Parcelable methods wrap that same tagged encoding in a single byte array, so changing
 * a tag alters both the wire form and the parcel form. equals and hashCode both span the four
 * fields.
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

public class CheckExtCanUseResp extends JceStruct implements Parcelable, Cloneable {
    /**
     * Static templates for the two struct-typed tags; they are built on first use in readFrom and
     * shared by every instance.
     */
    static ExtCommonResponse cache_response = null;
    static ExtDisableInfo cache_extDisableInfo = null;
    public ExtCommonResponse response = null;
    public int isCanUse = 0;
    public String extUuid = "";
    public ExtDisableInfo extDisableInfo = null;

    /**
     * Re-applies the initializer defaults through the setters: null response and extDisableInfo,
     * an empty extUuid and isCanUse 0.
     */
    public CheckExtCanUseResp() {
        setResponse(this.response);
        setIsCanUse(this.isCanUse);
        setExtUuid(this.extUuid);
        setExtDisableInfo(this.extDisableInfo);
    }

    public CheckExtCanUseResp(ExtCommonResponse response, int isCanUse, String extUuid, ExtDisableInfo extDisableInfo) {
        setResponse(response);
        setIsCanUse(isCanUse);
        setExtUuid(extUuid);
        setExtDisableInfo(extDisableInfo);
    }

    public ExtCommonResponse getResponse() {
        return this.response;
    }

    public void setResponse(ExtCommonResponse response) {
        this.response = response;
    }

    public int getIsCanUse() {
        return this.isCanUse;
    }

    public void setIsCanUse(int isCanUse) {
        this.isCanUse = isCanUse;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public ExtDisableInfo getExtDisableInfo() {
        return this.extDisableInfo;
    }

    public void setExtDisableInfo(ExtDisableInfo extDisableInfo) {
        this.extDisableInfo = extDisableInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so instances of a subclass never compare equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CheckExtCanUseResp other = (CheckExtCanUseResp) o;
        // Fields are tested in tag order, and && stops at the first pair that differs.
        return JceUtil.a(this.response, other.response) && JceUtil.a(this.isCanUse, other.isCanUse) && JceUtil.a((Object) this.extUuid, (Object) other.extUuid) && JceUtil.a(this.extDisableInfo, other.extDisableInfo);
    }

    @Override
    public int hashCode() {
        // Same four fields as equals; keep the two lists in step so that equal objects hash alike.
        int[] value = {JceUtil.a(this.response), JceUtil.a(this.isCanUse), JceUtil.a(this.extUuid), JceUtil.a(this.extDisableInfo)};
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
        // response, extUuid and extDisableInfo are written only when non-null, while isCanUse at
        // tag 1 is always written; an all-default object still emits tag 1, plus tag 2 because the
        // empty uuid is not null.
        if (this.response != null) {
            os.a((JceStruct) this.response, 0);
        }
        os.a(this.isCanUse, 1);
        if (this.extUuid != null) {
            os.c(this.extUuid, 2);
        }
        if (this.extDisableInfo != null) {
            os.a((JceStruct) this.extDisableInfo, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Tags read here mirror writeTo (response 0, isCanUse 1, extUuid 2, extDisableInfo 3); a
        // tag changed on only one side would misplace data.
        if (cache_response == null) {
            cache_response = new ExtCommonResponse();
        }
        setResponse((ExtCommonResponse) is.b((JceStruct) cache_response, 0, false));
        setIsCanUse(is.a(this.isCanUse, 1, false));
        setExtUuid(is.a(2, false));
        if (cache_extDisableInfo == null) {
            cache_extDisableInfo = new ExtDisableInfo();
        }
        setExtDisableInfo((ExtDisableInfo) is.b((JceStruct) cache_extDisableInfo, 3, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a((JceStruct) this.response, "response");
        _ds.a(this.isCanUse, "isCanUse");
        _ds.a(this.extUuid, "extUuid");
        _ds.a((JceStruct) this.extDisableInfo, "extDisableInfo");
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int paramInt) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.b());
    }

    public String fullClassName() {
        return "com.duowan.MidExtQuery.CheckExtCanUseResp";
    }

    public String className() {
        return "MidExtQuery.CheckExtCanUseResp";
    }

    /**
     * Returns 0, declaring no file descriptors or other special objects in the parcel.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: each instance is decoded from the single byte array written there.
     */
    public static final Parcelable.Creator<CheckExtCanUseResp> CREATOR = new Parcelable.Creator<CheckExtCanUseResp>() {

        @Override // android.os.Parcelable.Creator
        public CheckExtCanUseResp createFromParcel(Parcel parcel) {
            return (CheckExtCanUseResp) readFromParcel(parcel);
        }

        @Override // android.os.Parcelable.Creator
        public CheckExtCanUseResp[] newArray(int paramInt) {
            return (CheckExtCanUseResp[]) createArray(paramInt);
        }

        // Decodes into a fresh default instance via readFrom, which assigns all four fields.
        public CheckExtCanUseResp readFromParcel(Parcel parcel) {
            byte[] buffer = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(buffer);
            CheckExtCanUseResp result = new CheckExtCanUseResp();
            result.readFrom(jis);
            return result;
        }

        public CheckExtCanUseResp[] createArray(int paramInt) {
            return new CheckExtCanUseResp[paramInt];
        }
    };
}
