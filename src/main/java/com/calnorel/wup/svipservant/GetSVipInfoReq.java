/*
 * Holds the parameters of a request for SVip information and converts them to and from the JCE
 * tagged binary format. writeTo and readFrom give each field a fixed tag (0, 1, 4, 5, 6). The
 * Parcelable support reuses these methods: writeToParcel stores the writeTo bytes as one byte
 * array, and CREATOR rebuilds an instance from that array through readFrom. equals, hashCode and
 * display all cover the same five fields, so a field added to one of them should be added to all.
 * readFrom shares the static cache_tUserId across every instance.
 */
package com.calnorel.wup.svipservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

/**
 * 请求SVip信息
 */
public class GetSVipInfoReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Reads back exactly one byte array, matching the single writeByteArray call in writeToParcel,
     * so both sides must keep that one-array layout.
     */
    public static final Parcelable.Creator<GetSVipInfoReq> CREATOR = new Parcelable.Creator<GetSVipInfoReq>() {

        @Override // android.os.Parcelable.Creator
        public GetSVipInfoReq createFromParcel(Parcel parcel) {
            byte[] bArr = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // warp sets the array as the stream's input buffer before readFrom decodes it.
            jceInputStream.warp(bArr);
            GetSVipInfoReq getSVipInfoReq = new GetSVipInfoReq();
            getSVipInfoReq.readFrom(jceInputStream);
            return getSVipInfoReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetSVipInfoReq[] newArray(int i) {
            return new GetSVipInfoReq[i];
        }
    };
    public int iLcId;
    public int iNeedNextLevel;
    public int iNeedPrivilege;
    public int iNeedRuleLink;
    public UserId tUserId;

    /**
     * Starts with no user, all three flags at 0 and iLcId at 1033; the setter calls then reassign
     * those same values.
     */
    public GetSVipInfoReq() {
        this.tUserId = null;
        this.iNeedPrivilege = 0;
        this.iNeedRuleLink = 0;
        this.iLcId = 1033;
        this.iNeedNextLevel = 0;
        setTUserId(this.tUserId);
        setINeedPrivilege(this.iNeedPrivilege);
        setINeedRuleLink(this.iNeedRuleLink);
        setILcId(this.iLcId);
        setINeedNextLevel(this.iNeedNextLevel);
    }

    /**
     * The field defaults are assigned first and then replaced by the arguments through the
     * setters, so all five fields end up holding the given values, including a null tUserId.
     */
    public GetSVipInfoReq(UserId tUserId, int needPrivilege, int needRuleLink, int lcId, int needNextLevel) {
        this.tUserId = null;
        this.iNeedPrivilege = 0;
        this.iNeedRuleLink = 0;
        this.iLcId = 1033;
        this.iNeedNextLevel = 0;
        setTUserId(tUserId);
        setINeedPrivilege(needPrivilege);
        setINeedRuleLink(needRuleLink);
        setILcId(lcId);
        setINeedNextLevel(needNextLevel);
    }

    public String className() {
        return "Nimo.GetSVipInfoReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.svipservant.GetSVipInfoReq";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public int hashCode() {
        // Hashes the same five fields that equals compares, so requests that are equal always give
        // equal hash codes.
        return Arrays.
		hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.iNeedPrivilege), JceUtil.hashCode(this.iNeedRuleLink), JceUtil.hashCode(this.iLcId), JceUtil.hashCode(this.iNeedNextLevel)});
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public int getINeedPrivilege() {
        return this.iNeedPrivilege;
    }

    public void setINeedPrivilege(int iNeedPrivilege) {
        this.iNeedPrivilege = iNeedPrivilege;
    }

    public int getINeedRuleLink() {
        return this.iNeedRuleLink;
    }

    public void setINeedRuleLink(int iNeedRuleLink) {
        this.iNeedRuleLink = iNeedRuleLink;
    }

    public int getILcId() {
        return this.iLcId;
    }

    public void setILcId(int iLcId) {
        this.iLcId = iLcId;
    }

    public int getINeedNextLevel() {
        return this.iNeedNextLevel;
    }

    public void setINeedNextLevel(int iNeedNextLevel) {
        this.iNeedNextLevel = iNeedNextLevel;
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetSVipInfoReq getSVipInfoReq = (GetSVipInfoReq) obj;
        // Compares tUserId through JceUtil.equals and the four ints by value, and all five must
        // match.
        if (JceUtil.equals(this.tUserId, getSVipInfoReq.tUserId) && JceUtil.equals(this.iNeedPrivilege, getSVipInfoReq.iNeedPrivilege) && JceUtil.equals(this.iNeedRuleLink, getSVipInfoReq.iNeedRuleLink) && JceUtil.equals(this.iLcId, getSVipInfoReq.iLcId) && JceUtil.equals(this.iNeedNextLevel, getSVipInfoReq.iNeedNextLevel)) {
            return true;
        }
        return false;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.tUserId, "tUserId");
        jceDisplayer.display(this.iNeedPrivilege, "iNeedPrivilege");
        jceDisplayer.display(this.iNeedRuleLink, "iNeedRuleLink");
        jceDisplayer.display(this.iLcId, "iLcId");
        jceDisplayer.display(this.iNeedNextLevel, "iNeedNextLevel");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The UserId prototype is created once and kept in a static field shared by all instances;
        // it tells the stream which type to decode for tag 0.
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) jceInputStream.read(cache_tUserId, 0, false));
        // Each current field value is passed as the default and every tag is read as optional, so
        // a tag missing from the input leaves that field as it was.
        setINeedPrivilege(jceInputStream.read(this.iNeedPrivilege, 1, false));
        setINeedRuleLink(jceInputStream.read(this.iNeedRuleLink, 4, false));
        setILcId(jceInputStream.read(this.iLcId, 5, false));
        setINeedNextLevel(jceInputStream.read(this.iNeedNextLevel, 6, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 0 is written only when a user is set, while the int fields are always written, so a
        // default request encodes only tags 1, 4, 5 and 6.
        UserId userId = this.tUserId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.iNeedPrivilege, 1);
        jceOutputStream.write(this.iNeedRuleLink, 4);
        jceOutputStream.write(this.iLcId, 5);
        jceOutputStream.write(this.iNeedNextLevel, 6);
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

	@Override // android.os.Parcelable
	public void writeToParcel(Parcel parcel, int i) {
		// Serializes with writeTo into a fresh stream, so the parcel carries the same bytes as the
		// JCE encoding.
		JceOutputStream jceOutputStream = new JceOutputStream();
		writeTo(jceOutputStream);
		parcel.writeByteArray(jceOutputStream.toByteArray());
	}

    /**
     * Package-private and static; it is first assigned on the first readFrom call.
     */
    static UserId cache_tUserId;
}
