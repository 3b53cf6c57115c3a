/*
 * Wraps a single list of LinkMicListUser entries at tag 0 for the JCE tagged format, and moves it
 * between Android components as a Parcelable by writing the encoded bytes into the parcel. CREATOR
 * reverses writeToParcel: it takes the byte array back, feeds it to a new instance and calls
 * readFrom. readFrom depends on a static one-element list that is built once and shared by all
 * instances.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LinkMicListInfo extends JceStruct implements Parcelable, Cloneable {
    public ArrayList<LinkMicListUser> vUsers;
    /**
     * Built on the first readFrom holding one new LinkMicListUser, and then reused by every
     * instance.
     */
    static ArrayList<LinkMicListUser> cache_vUsers;

    /**
     * vUsers starts null, so a default instance writes nothing in writeTo.
     */
    public LinkMicListInfo() {
        this.vUsers = null;
        this.setVUsers(this.vUsers);
    }

    public LinkMicListInfo(ArrayList<LinkMicListUser> vUsers) {
        this.vUsers = null;
        this.setVUsers(vUsers);
    }

    public ArrayList<LinkMicListUser> getVUsers() {
        return this.vUsers;
    }

    public void setVUsers(ArrayList<LinkMicListUser> vUsers) {
        this.vUsers = vUsers;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        LinkMicListInfo that = (LinkMicListInfo) o;
        return JceUtil.a((Object) this.vUsers, (Object) that.vUsers);
    }

    @Override
    public int hashCode() {
        // For a list hash h this gives 31 + h, as Arrays.hashCode does over a single int.
        return Arrays.hashCode(new int[]{JceUtil.a(this.vUsers)});
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null list is skipped, which leaves the stream with no fields.
        if (this.vUsers != null) {
            _os.a(this.vUsers, 0);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_vUsers == null) {
            cache_vUsers = new ArrayList();
            LinkMicListUser user = new LinkMicListUser();
            cache_vUsers.add(user);
        }

        // The cast to Object selects the object overload, and the untyped result is cast back to a
        // raw ArrayList.
        this.setVUsers((ArrayList) _is.a((Object) cache_vUsers, 0, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.vUsers, "vUsers");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Creator<LinkMicListInfo> CREATOR = new Creator() {
        @Override
        public LinkMicListInfo createFromParcel(Parcel parcel) {
            byte[] bytData = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytData);
            LinkMicListInfo item = new LinkMicListInfo();
            item.readFrom(_is);
            return item;
        }

        @Override
        public LinkMicListInfo[] newArray(int size) {
            return new LinkMicListInfo[size];
        }
    };

    public String className() {
        return "Nimo.LinkMicListInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.LinkMicListInfo";
    }
}
