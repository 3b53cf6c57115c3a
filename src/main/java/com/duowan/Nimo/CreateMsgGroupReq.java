/*
 * Carries a group-creation request made of the creating user, a title, a description and a list of
 * member IDs. It serializes them under numbers 0 to 3 for JCE streams, and as one byte array in an
 * Android Parcel. writeTo skips any null field, and readFrom reads each number back. tUserId and
 * vUids go through static template objects that all instances share and that readFrom creates
 * lazily. Because the strings start non-null, a request from the no-argument constructor still
 * writes both strings, while tUserId and vUids stay out until set.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 群聊创建
 */
public class CreateMsgGroupReq extends JceStruct implements Parcelable,
        Cloneable {
    /**
     * Shared by every instance; created on the first readFrom and passed to the stream call for
     * number 0.
     */
    static UserId cache_tUserId;

    static ArrayList<Long> cache_vUids;
    public UserId tUserId = null;
    public String sTitle = ""; // 群标题
    public String sDescribe = ""; // 群描述
    public ArrayList<Long> vUids = null; // 创建群的群员

    /**
     * Passing each field its own initial value keeps tUserId and vUids null and both strings at
     * their declared defaults.
     */
    public CreateMsgGroupReq() {
        this.setTUserId(this.tUserId);
        this.setSTitle(this.sTitle);
        this.setSDescribe(this.sDescribe);
        this.setVUids(this.vUids);
    }

    public CreateMsgGroupReq(UserId tUserId, String sTitle, String sDescribe,
            ArrayList<Long> vUids) {
        this.setTUserId(tUserId);
        this.setSTitle(sTitle);
        this.setSDescribe(sDescribe);
        this.setVUids(vUids);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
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

    public ArrayList<Long> getVUids() {
        return this.vUids;
    }

    public void setVUids(ArrayList<Long> vUids) {
        this.vUids = vUids;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass comparison means a subclass instance is never equal to this class.
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        CreateMsgGroupReq other = (CreateMsgGroupReq) o;
        // All four fields must match for two requests to be equal.
        return JceUtil.a(this.tUserId, other.tUserId)
                && JceUtil.a((Object) this.sTitle, (Object) other.sTitle)
                && JceUtil.a((Object) this.sDescribe, (Object) other.sDescribe)
                && JceUtil.a((Object) this.vUids, (Object) other.vUids);
    }

    public int hashCode() {
        // Built from the same four fields as equals, so equal requests give equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.a(this.tUserId),
                JceUtil.a(this.sTitle), JceUtil.a(this.sDescribe),
                JceUtil.a(this.vUids)});
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, it is swallowed and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // Null fields are skipped; setters accept null, so for example setSTitle(null) leaves
        // number 1 out of the output.
        if (null != this.tUserId) {
            os.a(this.tUserId, 0);
        }
        if (null != this.sTitle) {
            os.c(this.sTitle, 1);
        }
        if (null != this.sDescribe) {
            os.c(this.sDescribe, 2);
        }
        if (null != this.vUids) {
            os.a(this.vUids, 3);
        }
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_tUserId) {
            cache_tUserId = new UserId();
        }
        // Whatever the stream call for number 0 returns is cast to UserId and stored, replacing
        // the field.
        this.setTUserId((UserId) is.b(cache_tUserId, 0, false));
        // Unlike the object fields, the strings need no template; only the number and the false
        // flag are passed.
        this.setSTitle(is.a(1, false));
        this.setSDescribe(is.a(2, false));
        // The template list is built once with a single 0L element and reused by every later
        // readFrom.
        if (null == cache_vUids) {
            cache_vUids = new ArrayList<Long>();
            Long localLong = 0L;
            cache_vUids.add(localLong);
        }
        // The value returned for number 3 is cast to ArrayList<Long> and stored in vUids.
        this.setVUids((ArrayList<Long>) is.a((Object) cache_vUids, 3, false));
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.a(this.tUserId, "tUserId");
        jd.a(this.sTitle, "sTitle");
        jd.a(this.sDescribe, "sDescribe");
        jd.a(this.vUids, "vUids");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Reuses writeTo, so the Parcel holds exactly those bytes, which CREATOR reads back with a
        // single createByteArray.
        JceOutputStream jos = new JceOutputStream();
        this.writeTo(jos);
        byte[] jceBytes = jos.b();
        dest.writeByteArray(jceBytes);
    }

    public String className() {
        return "Nimo.CreateMsgGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CreateMsgGroupReq";
    }

    public static final Parcelable.Creator<CreateMsgGroupReq> CREATOR = new Parcelable.Creator<CreateMsgGroupReq>() {
        @Override
        public CreateMsgGroupReq createFromParcel(Parcel in) {
            return this.parseReqFromParcel(in);
        }

        @Override
        public CreateMsgGroupReq[] newArray(int size) {
            return this.createReqArray(size);
        }

        public CreateMsgGroupReq parseReqFromParcel(Parcel in) {
            byte[] jceBytes = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.a(jceBytes);
            // The new instance starts with null tUserId and vUids before readFrom replaces all
            // four fields.
            CreateMsgGroupReq data = new CreateMsgGroupReq();
            data.readFrom(jis);
            return data;
        }

        public CreateMsgGroupReq[] createReqArray(int size) {
            return new CreateMsgGroupReq[size];
        }
    };
}
