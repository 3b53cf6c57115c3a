/*
 * Response holding two ints, friendCanLinkCount at JCE tag 0 and friendCanLink at tag 1, with no
 * nested structs and no static templates. Both tags are always written and both are optional on
 * read, so an absent tag leaves the field at its current value. As a Parcelable it writes its JCE
 * bytes as a single byte array, which CREATOR reads back into a fresh instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetFriendCanLinkCountRsp extends JceStruct implements Cloneable, Parcelable {
    public int friendCanLinkCount = 0;
    public int friendCanLink = 0;

    /**
     * Both counters start at 0, and the setters simply store them.
     */
    public GetFriendCanLinkCountRsp() {
        this.setFriendCanLinkCount(0);
        this.setFriendCanLink(this.friendCanLink);
    }

    public String className() {
        return "NimoBuss.GetFriendCanLinkCountRsp";
    }

    /**
     * Both fields are primitives, so Object.clone yields a fully independent copy. A
     * CloneNotSupportedException is caught and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.friendCanLinkCount, "friendCanLinkCount");
        displayer.display(this.friendCanLink, "friendCanLink");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetFriendCanLinkCountRsp rsp = (GetFriendCanLinkCountRsp) other;
            // Compares both ints. An object of another class, even a subclass, is never equal.
            return JceUtil.equals(this.friendCanLinkCount, rsp.friendCanLinkCount) && JceUtil.equals(this.friendCanLink, rsp.friendCanLink);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.GetFriendCanLinkCountRsp";
    }

    public int getFriendCanLink() {
        return this.friendCanLink;
    }

    public int getFriendCanLinkCount() {
        return this.friendCanLinkCount;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.friendCanLinkCount), JceUtil.hashCode(this.friendCanLink)});
    }

    public void readFrom(JceInputStream stream) {
        // Reads tag 0 before tag 1, in the same ascending order writeTo uses. On a new object,
        // bytes holding only tag 1 with value 3 give friendCanLinkCount 0 and friendCanLink 3.
        this.setFriendCanLinkCount(stream.read(this.friendCanLinkCount, 0, false));
        this.setFriendCanLink(stream.read(this.friendCanLink, 1, false));
    }

    public void setFriendCanLink(int friendCanLink) {
        this.friendCanLink = friendCanLink;
    }

    public void setFriendCanLinkCount(int friendCanLinkCount) {
        this.friendCanLinkCount = friendCanLinkCount;
    }

    public void writeTo(JceOutputStream stream) {
        // Both values are written even when they are zero, so the encoding always carries two
        // tags.
        stream.write(this.friendCanLinkCount, 0);
        stream.write(this.friendCanLink, 1);
    }

    public GetFriendCanLinkCountRsp(int friendCanLinkCount, int friendCanLink) {
        this.setFriendCanLinkCount(friendCanLinkCount);
        this.setFriendCanLink(friendCanLink);
    }

    public static final Creator<GetFriendCanLinkCountRsp> CREATOR = new Creator<GetFriendCanLinkCountRsp>() {
        public GetFriendCanLinkCountRsp createFromParcel(Parcel source) {
            // Must mirror writeByteArray in writeToParcel.
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GetFriendCanLinkCountRsp obj = new GetFriendCanLinkCountRsp();
            obj.readFrom(inputStream);
            return obj;
        }

        public GetFriendCanLinkCountRsp[] newArray(int size) {
            return new GetFriendCanLinkCountRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
