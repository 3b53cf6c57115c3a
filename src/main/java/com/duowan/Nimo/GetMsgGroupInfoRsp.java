/*
 * Holds one reply about a message group and moves it between JCE streams and an Android Parcel.
 * The fields are iCode, sErrMsg, lMsgGroupId, sTitle, sDescribe, lGroupOwnerUid, sShareInviteURL,
 * iGroupMemberCount, iAuthType and iJoinType. writeTo sends each field with a fixed tag number,
 * and readFrom takes them back by the same numbers. writeToParcel stores writeTo's output as one
 * byte array, and CREATOR rebuilds a default instance from that array through readFrom. Any new
 * field has to be added to equals, hashCode, writeTo, readFrom and display together.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetMsgGroupInfoRsp extends JceStruct implements Parcelable, Cloneable {
    public int iCode = 0;
    /**
     * The String fields start as "" rather than null, so writeTo includes them unless a setter
     * later stores null.
     */
    public String sErrMsg = "";
    public long lMsgGroupId = 0;
    public String sTitle = "";
    public String sDescribe = "";
    public long lGroupOwnerUid = 0;
    public String sShareInviteURL = "";
    /**
     * iGroupMemberCount, iAuthType and iJoinType have no getters or setters and neither
     * constructor sets them. They change only through direct field access or readFrom.
     */
    public int iGroupMemberCount = 0;
    public int iAuthType = 0;
    public int iJoinType = 0;

    /**
     * Passes each field's own initial value back through its setter, so a new instance holds zeros
     * and empty strings. CREATOR uses this constructor to get a blank object before readFrom fills
     * it.
     */
    public GetMsgGroupInfoRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLMsgGroupId(this.lMsgGroupId);
        setSTitle(this.sTitle);
        setSDescribe(this.sDescribe);
        setLGroupOwnerUid(this.lGroupOwnerUid);
        setSShareInviteURL(this.sShareInviteURL);
    }

    /**
     * Leaves tags 7 to 9 at 0, so callers have to assign those fields directly. A null string
     * passed here is stored as is, and writeTo then leaves that tag out.
     */
    public GetMsgGroupInfoRsp(int iCode, String sErrMsg, long lMsgGroupId, String sTitle, String sDescribe, long lGroupOwnerUid, String sShareInviteURL) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLMsgGroupId(lMsgGroupId);
        setSTitle(sTitle);
        setSDescribe(sDescribe);
        setLGroupOwnerUid(lGroupOwnerUid);
        setSShareInviteURL(sShareInviteURL);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLMsgGroupId() {
        return this.lMsgGroupId;
    }

    public void setLMsgGroupId(long lMsgGroupId) {
        this.lMsgGroupId = lMsgGroupId;
    }

    public String getSTitle() {
        return this.sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSDescribe() {
        return this.sDescribe;
    }

    public void setSDescribe(String sDescribe) {
        this.sDescribe = sDescribe;
    }

    public long getLGroupOwnerUid() {
        return this.lGroupOwnerUid;
    }

    public void setLGroupOwnerUid(long lGroupOwnerUid) {
        this.lGroupOwnerUid = lGroupOwnerUid;
    }

    public String getSShareInviteURL() {
        return this.sShareInviteURL;
    }

    public void setSShareInviteURL(String sShareInviteURL) {
        this.sShareInviteURL = sShareInviteURL;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The classes are compared exactly with getClass, so an instance of a subclass is never
        // equal to a GetMsgGroupInfoRsp, even with the same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetMsgGroupInfoRsp getMsgGroupInfoRsp = (GetMsgGroupInfoRsp) obj;
        // All ten fields are checked in tag order, and the chain stops at the first pair that
        // fails the JceUtil check.
        return JceUtil.a(this.iCode, getMsgGroupInfoRsp.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) getMsgGroupInfoRsp.sErrMsg) && JceUtil.a(this.lMsgGroupId, getMsgGroupInfoRsp.lMsgGroupId) && JceUtil.a((Object) this.sTitle, (Object) getMsgGroupInfoRsp.sTitle) && JceUtil.a((Object) this.sDescribe, (Object) getMsgGroupInfoRsp.sDescribe) && JceUtil.a(this.lGroupOwnerUid, getMsgGroupInfoRsp.lGroupOwnerUid) && JceUtil.a((Object) this.sShareInviteURL, (Object) getMsgGroupInfoRsp.sShareInviteURL) && JceUtil.a(this.iGroupMemberCount, getMsgGroupInfoRsp.iGroupMemberCount) && JceUtil.a(this.iAuthType, getMsgGroupInfoRsp.iAuthType) && JceUtil.a(this.iJoinType, getMsgGroupInfoRsp.iJoinType);
    }

    /**
     * Uses the same ten fields as equals. Adding a field to one of them without the other breaks
     * hash-based collections.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a((Object) this.sErrMsg), JceUtil.a(this.lMsgGroupId), JceUtil.a((Object) this.sTitle), JceUtil.a((Object) this.sDescribe), JceUtil.a(this.lGroupOwnerUid), JceUtil.a((Object) this.sShareInviteURL), JceUtil.a(this.iGroupMemberCount), JceUtil.a(this.iAuthType), JceUtil.a(this.iJoinType)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null when super.clone throws, so callers that cast the result must handle
            // null.
            return null;
        }
    }

    /**
     * The numbers 0 to 9 pair each field with the same number in readFrom. Renumbering one side
     * alone makes a round trip put values into the wrong fields.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // A null string is skipped entirely instead of being written as empty, so the stream then
        // has no tag 1 for it.
        String sErrMsg = this.sErrMsg;
        if (sErrMsg != null) {
            jceOutputStream.c(sErrMsg, 1);
        }
        jceOutputStream.a(this.lMsgGroupId, 2);
        String sTitle = this.sTitle;
        if (sTitle != null) {
            jceOutputStream.c(sTitle, 3);
        }
        String sDescribe = this.sDescribe;
        if (sDescribe != null) {
            jceOutputStream.c(sDescribe, 4);
        }
        jceOutputStream.a(this.lGroupOwnerUid, 5);
        String sShareInviteURL = this.sShareInviteURL;
        if (sShareInviteURL != null) {
            jceOutputStream.c(sShareInviteURL, 6);
        }
        // The three int fields at tags 7 to 9 are always written, even when they hold 0.
        jceOutputStream.a(this.iGroupMemberCount, 7);
        jceOutputStream.a(this.iAuthType, 8);
        jceOutputStream.a(this.iJoinType, 9);
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Reads run in tag order 0 to 9, matching writeTo. Each numeric read passes the field's
        // current value along with its tag, and on an instance built by CREATOR that value is 0.
        setICode(jceInputStream.a(this.iCode, 0, false));
        setSErrMsg(jceInputStream.a(1, false));
        setLMsgGroupId(jceInputStream.a(this.lMsgGroupId, 2, false));
        setSTitle(jceInputStream.a(3, false));
        setSDescribe(jceInputStream.a(4, false));
        setLGroupOwnerUid(jceInputStream.a(this.lGroupOwnerUid, 5, false));
        setSShareInviteURL(jceInputStream.a(6, false));
        // No setters exist for tags 7 to 9, so these results are assigned straight to the fields.
        this.iGroupMemberCount = jceInputStream.a(this.iGroupMemberCount, 7, false);
        this.iAuthType = jceInputStream.a(this.iAuthType, 8, false);
        this.iJoinType = jceInputStream.a(this.iJoinType, 9, false);
    }

    public void display(StringBuilder sb, int i) {
        // Each field goes to the displayer with its own name as the label, in the same order as
        // the tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.sErrMsg, "sErrMsg");
        jceDisplayer.a(this.lMsgGroupId, "lMsgGroupId");
        jceDisplayer.a(this.sTitle, "sTitle");
        jceDisplayer.a(this.sDescribe, "sDescribe");
        jceDisplayer.a(this.lGroupOwnerUid, "lGroupOwnerUid");
        jceDisplayer.a(this.sShareInviteURL, "sShareInviteURL");
        jceDisplayer.a(this.iGroupMemberCount, "iGroupMemberCount");
        jceDisplayer.a(this.iAuthType, "iAuthType");
        jceDisplayer.a(this.iJoinType, "iJoinType");
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is ignored. Because the parcel holds only writeTo's bytes, any change
     * to the tag layout also changes the parcel contents.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetMsgGroupInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetMsgGroupInfoRsp";
    }

    public static final Creator<GetMsgGroupInfoRsp> CREATOR = new Creator<GetMsgGroupInfoRsp>() {
        public GetMsgGroupInfoRsp[] newArray(int i) {
            return new GetMsgGroupInfoRsp[i];
        }

        // Reverses writeToParcel: it reads the single byte array, loads it into a new
        // JceInputStream and lets readFrom fill an instance made by the no-argument constructor.
        public GetMsgGroupInfoRsp createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            GetMsgGroupInfoRsp getMsgGroupInfoRsp = new GetMsgGroupInfoRsp();
            getMsgGroupInfoRsp.readFrom(jceInputStream);
            return getMsgGroupInfoRsp;
        }
    };
}
