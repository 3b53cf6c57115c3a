/*
 * Wraps a single map from Integer keys to LinkMicUserInfo values and sends it through JCE encoding
 * under tag 0. writeToParcel and CREATOR store and restore that encoding as one byte array.
 * readFrom needs a template map to learn the key and value types, and keeps it in the static
 * cache_mUserInfo shared by all instances.
 */
package com.calnorel.wup.linkmicserverbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import com.duowan.NimoStreamer.LinkMicUserInfo;

public class LinkMicPosInfo extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LinkMicPosInfo> CREATOR = new Creator<LinkMicPosInfo>() {
        public LinkMicPosInfo[] newArray(int size) {
            return new LinkMicPosInfo[size];
        }

        public LinkMicPosInfo createFromParcel(Parcel parcel) {
            byte[] ba = parcel.createByteArray();
            JceInputStream _ins = new JceInputStream();
            _ins.warp(ba);
            LinkMicPosInfo info = new LinkMicPosInfo();
            info.readFrom(_ins);
            return info;
        }
    };
    /**
     * The template holds one entry, key 0 with an empty LinkMicUserInfo, which tells the stream
     * the key and value types for decoding. It is never handed out as instance data.
     */
    static Map<Integer, LinkMicUserInfo> cache_mUserInfo;
    /**
     * Starts as null. writeTo then writes nothing at all, so a default instance encodes to an
     * empty tag list.
     */
    public Map<Integer, LinkMicUserInfo> mUserInfo = null;

    public LinkMicPosInfo() {
        setMUserInfo(this.mUserInfo);
    }

    public LinkMicPosInfo(Map<Integer, LinkMicUserInfo> map) {
        setMUserInfo(map);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream out = new JceOutputStream();
        writeTo(out);
        parcel.writeByteArray(out.toByteArray());
    }

    public String className() {
        return "Nimo.LinkMicPosInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.LinkMicPosInfo";
    }

    /**
     * The map is the only field, so skipping it when null leaves the output empty.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        Map<Integer, LinkMicUserInfo> map = this.mUserInfo;
        if (map != null) {
            jceOutputStream.write(map, 0);
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        new JceDisplayer(stringBuilder, level).display(this.mUserInfo, "mUserInfo");
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            return JceUtil.equals(this.mUserInfo, ((LinkMicPosInfo) obj).mUserInfo);
        }
        return false;
    }

    /**
     * With a single element, Arrays.hashCode returns 31 + h. For example, a map hash of 4 gives
     * 35.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.mUserInfo)});
    }

    /**
     * The template is built lazily on the first call and reused after that.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_mUserInfo == null) {
            cache_mUserInfo = new HashMap<>();
            cache_mUserInfo.put(0, new LinkMicUserInfo());
        }
        // The cast is unchecked, and the returned map replaces mUserInfo rather than being merged
        // into it.
        setMUserInfo((Map) jceInputStream.read(cache_mUserInfo, 0, false));
    }

    public Map<Integer, LinkMicUserInfo> getMUserInfo() {
        return this.mUserInfo;
    }

    public void setMUserInfo(Map<Integer, LinkMicUserInfo> map) {
        this.mUserInfo = map;
    }
}
