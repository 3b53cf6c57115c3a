/*
 * Carries one optional UserId as a JCE-encoded request for the login protection guide, and moves
 * it across Android Parcels by wrapping that encoding. writeTo and readFrom define the wire form,
 * with the user at tag 0. writeToParcel stores the byte array produced by writeTo, and CREATOR
 * rebuilds an instance by feeding that array back through readFrom, so the two paths must stay in
 * step. A static cache_tUser is shared by every instance as the decode template.
 */
package com.calnorel.wup.sundryservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

// 获取登录保护指引请求
public class GetLoginProtectionGuideReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Created on the first readFrom and then reused by all instances as the struct template given
     * to the stream.
     */
    static UserId cache_tUser;
    public UserId tUser = null;

    public static final Creator<GetLoginProtectionGuideReq> CREATOR = new Creator<GetLoginProtectionGuideReq>() {

        @Override
        public GetLoginProtectionGuideReq createFromParcel(Parcel source) {
            // Reads back the byte array that writeToParcel wrote; decoding then goes through the
            // same readFrom used for network data.
            byte[] buf = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(buf);
            GetLoginProtectionGuideReq info = new GetLoginProtectionGuideReq();
            info.readFrom(_is);
            return info;
        }

        @Override
        public GetLoginProtectionGuideReq[] newArray(int size) {
            return new GetLoginProtectionGuideReq[size];
        }
    };

    public GetLoginProtectionGuideReq() {
        setTUser(null);
    }

    public String className() {
        return "Nimo.GetLoginProtectionGuideReq";
    }

    /**
     * Shallow copy via Object.clone, so the copy shares the same UserId object. Null is returned
     * only if cloning were refused.
     */
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {

        }
        return object;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.tUser, "tUser");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        GetLoginProtectionGuideReq other = (GetLoginProtectionGuideReq)o;
        return JceUtil.equals(this.tUser, other.tUser);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sundryservant.GetLoginProtectionGuideReq";
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.tUser) });
    }

    public void readFrom(JceInputStream stream) {
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId)stream.read(cache_tUser, 0, false));
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public void writeTo(JceOutputStream stream) {
        // A null user is left out of the encoding entirely rather than written as an empty value.
        if (this.tUser != null) {
            stream.write(this.tUser, 0);
        }
    }


    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public GetLoginProtectionGuideReq(UserId tUser) {
        setTUser(tUser);
    }
}
