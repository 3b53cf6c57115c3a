/*
 * Carries a paged request made of a caller UserId, an owner uid, a page size and a page number,
 * encoded as JCE tags 0 to 3. writeTo and readFrom define that layout, and the Parcelable methods
 * reuse it by wrapping the JCE bytes in one parcel byte array. equals, hashCode and display cover
 * the same four fields in tag order, and a static UserId prototype serves every instance while
 * decoding.
 */
package com.calnorel.wup.voiceroomclub;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class GetVoiceRoomManagerListReq extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype for decoding tag 0. The first readFrom on any instance creates it, and later reads
     * reuse it.
     */
    static UserId cache_tUser;
    public UserId tUser = null;
    public long lOwnerUid = 0;
    public int iPageSize = 0;
    public int iPage = 0;

    public GetVoiceRoomManagerListReq() {
        // Each setter gets the field's own initializer, so the no-arg constructor leaves tUser
        // null and the numbers at zero.
        setTUser(tUser);
        setLOwnerUid(lOwnerUid);
        setIPageSize(iPageSize);
        setIPage(iPage);
    }

    public Object clone() {
        Object cloned = null;
        try {
            // This is a shallow copy, so the clone refers to the same UserId as the original. The
            // catch only swallows the exception, which would leave null as the result.
            cloned = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return cloned;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        // The whole struct becomes a single byte array, so createFromParcel must read back exactly
        // one array with createByteArray.
        parcel.writeByteArray(os.toByteArray());
    }

    public static final Creator<GetVoiceRoomManagerListReq> CREATOR = new Creator<GetVoiceRoomManagerListReq>() {
        @Override
        public GetVoiceRoomManagerListReq createFromParcel(Parcel source) {
            byte[] bytes = source.createByteArray();
            JceInputStream is = new JceInputStream();
            // The stream must point at the parcel bytes before readFrom decodes them into the
            // fresh instance.
            is.warp(bytes);
            GetVoiceRoomManagerListReq cls = new GetVoiceRoomManagerListReq();
            cls.readFrom(is);
            return cls;
        }

        @Override
        public GetVoiceRoomManagerListReq[] newArray(int size) {
            return new GetVoiceRoomManagerListReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.GetVoiceRoomManagerListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.voiceroomclub.GetVoiceRoomManagerListReq";
    }

    public void setTUser(UserId userId) {
        this.tUser = userId;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setLOwnerUid(long ownerUid) {
        this.lOwnerUid = ownerUid;
    }

    public long getLOwnerUid() {
        return this.lOwnerUid;
    }

    public void setIPageSize(int pageSize) {
        this.iPageSize = pageSize;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPage(int page) {
        this.iPage = page;
    }

    public int getIPage() {
        return this.iPage;
    }

    public GetVoiceRoomManagerListReq(UserId userId, long ownerUid, int pageSize, int page) {
        setTUser(userId);
        setLOwnerUid(ownerUid);
        setIPageSize(pageSize);
        setIPage(page);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetVoiceRoomManagerListReq r = (GetVoiceRoomManagerListReq) obj;
        // Compares the same four fields that hashCode combines, so equal objects get equal hashes.
        return JceUtil.equals(this.tUser, r.tUser) && JceUtil.equals(this.lOwnerUid, r.lOwnerUid) && JceUtil.equals(this.iPageSize, r.iPageSize) && JceUtil.equals(this.iPage, r.iPage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.lOwnerUid), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iPage)});
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.tUser, "tUser");
        jd.display(this.lOwnerUid, "lOwnerUid");
        jd.display(this.iPageSize, "iPageSize");
        jd.display(this.iPage, "iPage");
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tUser;
        // A null tUser is left out of the stream. For example, tUser null, lOwnerUid 5, iPageSize
        // 20 and iPage 1 emit only tags 1, 2 and 3. readFrom accepts that because it reads tag 0
        // with required set to false.
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lOwnerUid, 1);
        jceOutputStream.write(this.iPageSize, 2);
        jceOutputStream.write(this.iPage, 3);
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        // Every read passes required as false. The numeric reads also pass the field's current
        // value as the fallback for an absent tag.
        setTUser((UserId) jceInputStream.read(cache_tUser, 0, false));
        setLOwnerUid(jceInputStream.read(this.lOwnerUid, 1, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 2, false));
        setIPage(jceInputStream.read(this.iPage, 3, false));
    }
}
