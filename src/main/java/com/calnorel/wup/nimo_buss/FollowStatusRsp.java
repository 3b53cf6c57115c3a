/*
 * Carries one optional list of FollowStatusAndCount entries as a JCE struct and moves it across
 * Android parcels as JCE bytes. writeToParcel encodes the struct with writeTo and stores the
 * bytes. CREATOR reverses this by wrapping the bytes and calling readFrom on a new instance, so
 * writeTo and readFrom must both keep the list on tag 0. A static template list is shared by every
 * instance and built on the first read.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowStatusRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template list used for decoding; its one element tells the stream what type each decoded
     * entry should be. It is created lazily in readFrom and, in this class, only assigned while
     * still null.
     */
    static ArrayList<FollowStatusAndCount> cache_followStatusAndConts;
    public ArrayList<FollowStatusAndCount> followStatusAndConts = null;

    public FollowStatusRsp() {
        setFollowStatusAndConts(null);
    }

    public FollowStatusRsp(ArrayList<FollowStatusAndCount> followStatusAndConts) {
        setFollowStatusAndConts(followStatusAndConts);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<FollowStatusRsp> CREATOR = new Creator<FollowStatusRsp>() {
        public FollowStatusRsp createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(_data);
            FollowStatusRsp _tcls = new FollowStatusRsp();
            _tcls.readFrom(jceInputStream);
            return _tcls;
        }

        public FollowStatusRsp[] newArray(int size) {
            return new FollowStatusRsp[size];
        }
    };

    public String className() {
        return "NimoBuss.FollowStatusRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowStatusRsp";
    }

    public void writeTo(JceOutputStream _os) {
        // A null list is left out of the encoding entirely rather than written as an empty list.
        if (this.followStatusAndConts != null) {
            _os.write(this.followStatusAndConts, 0);
        }
    }

    public void display(StringBuilder _os, int _level) {
        new JceDisplayer(_os, _level).display(this.followStatusAndConts, "followStatusAndConts");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is used rather than instanceof, so an instance of a subclass never equals this
        // one.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.followStatusAndConts, ((FollowStatusRsp) o).followStatusAndConts);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.followStatusAndConts)});
    }

    public Object clone() {
        try {
            // Returns null instead of throwing if cloning is refused, so callers must check the
            // result.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setFollowStatusAndConts(ArrayList<FollowStatusAndCount> followStatusAndConts) {
        this.followStatusAndConts = followStatusAndConts;
    }

    public ArrayList<FollowStatusAndCount> getFollowStatusAndConts() {
        return this.followStatusAndConts;
    }

    public void readFrom(JceInputStream _is) {
        if (cache_followStatusAndConts == null) {
            cache_followStatusAndConts = new ArrayList<>();
            cache_followStatusAndConts.add(new FollowStatusAndCount());
        }
        // The false flag marks tag 0 as optional, so input written from a null list is not an
        // error.
        setFollowStatusAndConts((ArrayList) _is.read(cache_followStatusAndConts, 0, false));
    }
}
