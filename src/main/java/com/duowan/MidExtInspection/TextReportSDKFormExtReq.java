/*
 * Carries a text report request as a JCE struct: a UserId under tag 0, then appId, extUuid, pid
 * and content under tags 1 to 4. writeTo and readFrom share this numbering. Parceling reuses it by
 * writing the encoded bytes as one byte array that CREATOR decodes again. readFrom decodes tag 0
 * against one static UserId prototype, cache_tId, which all instances share.
 */
package com.duowan.MidExtInspection;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.MidExtComm.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TextReportSDKFormExtReq extends JceStruct implements Parcelable, Cloneable {
    /**
     * Decode prototype for tag 0, created on the first readFrom and reused by every later decode.
     */
    static UserId cache_tId;
    /**
     * Requires the parcel to hold the struct as one byte array, as writeToParcel leaves it; the
     * bytes are read into a new default instance.
     */
    public static final Parcelable.Creator<TextReportSDKFormExtReq> CREATOR = new Parcelable.Creator() {
        @Override
        public TextReportSDKFormExtReq createFromParcel(Parcel parcel) {
            return fromParcel(parcel);
        }

        public TextReportSDKFormExtReq fromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            TextReportSDKFormExtReq textReportSDKFormExtReq = new TextReportSDKFormExtReq();
            textReportSDKFormExtReq.readFrom(jceInputStream);
            return textReportSDKFormExtReq;
        }

        @Override
        public TextReportSDKFormExtReq[] newArray(int i) {
            return newArrayOf(i);
        }

        public TextReportSDKFormExtReq[] newArrayOf(int i) {
            return new TextReportSDKFormExtReq[i];
        }
    };
    public String appId;
    public String content;
    public String extUuid;
    public long pid;
    public UserId tId;

    /**
     * Starts with tId null and the strings empty, so a request left this way encodes without tag
     * 0.
     */
    public TextReportSDKFormExtReq() {
        this.tId = null;
        this.appId = "";
        this.extUuid = "";
        this.pid = 0;
        this.content = "";
        setTId(this.tId);
        setAppId(this.appId);
        setExtUuid(this.extUuid);
        setPid(this.pid);
        setContent(this.content);
    }

    /**
     * Fields are first reset to their defaults and then overwritten from the arguments; null
     * arguments stay null and are later omitted by writeTo.
     */
    public TextReportSDKFormExtReq(UserId userId, String appId, String extUuid, long pid, String content) {
        this.tId = null;
        this.appId = "";
        this.extUuid = "";
        this.pid = 0;
        this.content = "";
        setTId(userId);
        setAppId(appId);
        setExtUuid(extUuid);
        setPid(pid);
        setContent(content);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getExtUuid() {
        return this.extUuid;
    }

    public void setExtUuid(String extUuid) {
        this.extUuid = extUuid;
    }

    public long getPid() {
        return this.pid;
    }

    public void setPid(long pid) {
        this.pid = pid;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        TextReportSDKFormExtReq textReportSDKFormExtReq = (TextReportSDKFormExtReq) obj;
        // Checks tId, appId, extUuid, pid and content in that order with JceUtil.a and returns
        // false at the first mismatch.
        if (!JceUtil.a(this.tId, textReportSDKFormExtReq.tId) || !JceUtil.a((Object) this.appId, (Object) textReportSDKFormExtReq.appId) || !JceUtil.a((Object) this.extUuid, (Object) textReportSDKFormExtReq.extUuid) || !JceUtil.a(this.pid, textReportSDKFormExtReq.pid) || !JceUtil.a((Object) this.content, (Object) textReportSDKFormExtReq.content)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines JceUtil.a of the same five fields, in the order equals checks them, through
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tId), JceUtil.a(this.appId), JceUtil.a(this.extUuid), JceUtil.a(this.pid), JceUtil.a(this.content)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone() yields null rather than an exception.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null, and pid under tag 3 always is. With tId
        // null, appId "a" and the rest default, the output holds tags 1 to 4 but no tag 0.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.a(userId, 0);
        }
        String str = this.appId;
        if (str != null) {
            jceOutputStream.c(str, 1);
        }
        String str2 = this.extUuid;
        if (str2 != null) {
            jceOutputStream.c(str2, 2);
        }
        jceOutputStream.a(this.pid, 3);
        String str3 = this.content;
        if (str3 != null) {
            jceOutputStream.c(str3, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Creates the shared prototype lazily so the stream has an instance to decode tag 0
        // against; the result is cast back to UserId.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) jceInputStream.b(cache_tId, 0, false));
        // Reads tags 1 to 4 with the numbers writeTo uses, passing the current pid alongside tag
        // 3.
        setAppId(jceInputStream.a(1, false));
        setExtUuid(jceInputStream.a(2, false));
        setPid(jceInputStream.a(this.pid, 3, false));
        setContent(jceInputStream.a(4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.tId, "tId");
        jceDisplayer.a(this.appId, "appId");
        jceDisplayer.a(this.extUuid, "extUuid");
        jceDisplayer.a(this.pid, "pid");
        jceDisplayer.a(this.content, "content");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Writes the full JCE encoding as one byte array, the layout CREATOR reads back.
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "MidExtInspection.TextReportSDKFormExtReq";
    }

    public String fullClassName() {
        return "com.duowan.MidExtInspection.TextReportSDKFormExtReq";
    }
}
