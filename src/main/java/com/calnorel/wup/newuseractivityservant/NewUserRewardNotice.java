/*
 * Holds a notice made of two long ids (lUID and lAnchorUID), a string map mContent, a list of
 * UidNickName entries vAtSomeone and an avatar string. writeTo and readFrom encode these as JCE
 * tags 0 to 4, and writeToParcel with CREATOR carries the same bytes through an Android Parcel.
 * Two static templates, one for the map and one for the list, are created on the first decode and
 * reused by every later one. The tag numbers in readFrom, writeTo and the remote schema must stay
 * the same.
 */
package com.calnorel.wup.newuseractivityservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UidNickName;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class NewUserRewardNotice extends JceStruct implements Cloneable, Parcelable {

    public long lUID = 0L;

    public long lAnchorUID = 0L;

    /**
     * A template for tag 2 shared by all instances. It is filled with one string entry so the
     * stream knows the key and value types.
     */
    static Map<String, String> cache_mContent;
    public Map<String, String> mContent = null;

    /**
     * A template for tag 3, holding one default UidNickName so the stream knows the element type
     * to decode. It is shared by every instance.
     */
    static ArrayList<UidNickName> cache_vAtSomeone;
    public ArrayList<UidNickName> vAtSomeone = null;

    public String sAvatarUrl = "";

    /**
     * Applies the defaults through the setters: both ids 0, map and list null, avatar string
     * empty.
     */
    public NewUserRewardNotice() {
        setLUID(lUID);
        setLAnchorUID(lAnchorUID);
        setMContent(mContent);
        setVAtSomeone(vAtSomeone);
        setSAvatarUrl(sAvatarUrl);
    }

    public String className() {
        return "Nimo.NewUserRewardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.NewUserRewardNotice";
    }

    /**
     * Shallow copy: the clone and the original share the same mContent map and vAtSomeone list, so
     * changing either one's contents shows in both. The catch is unreachable for a Cloneable
     * class.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public long getLUID() {
        return this.lUID;
    }

    public Map<String, String> getMContent() {
        return this.mContent;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setMContent(Map<String, String> map) {
        this.mContent = map;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void setVAtSomeone(ArrayList<UidNickName> arrayList) {
        this.vAtSomeone = arrayList;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.display((Map) this.mContent, "mContent");
        jceDisplayer.display(this.vAtSomeone, "vAtSomeone");
        jceDisplayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    /**
     * Needs the same runtime class and equality in all five fields. The map and list go through
     * JceUtil.equals as objects, and hashCode uses the same five fields.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewUserRewardNotice newUserRewardNotice = (NewUserRewardNotice) obj;
        return JceUtil.equals(this.lUID, newUserRewardNotice.lUID) && JceUtil.equals(this.lAnchorUID, newUserRewardNotice.lAnchorUID) && JceUtil.equals((Object) this.mContent, (Object) newUserRewardNotice.mContent) && JceUtil.equals((Object) this.vAtSomeone, (Object) newUserRewardNotice.vAtSomeone) && JceUtil.equals(this.sAvatarUrl, newUserRewardNotice.sAvatarUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode((Object) this.mContent), JceUtil.hashCode((Object) this.vAtSomeone), JceUtil.hashCode(this.sAvatarUrl)});
    }

    /**
     * Reads tags 0 through 4 in order, none required. The two ids fall back to their current
     * values when a tag is absent.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUID(jceInputStream.read(this.lUID, 0, false));
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 1, false));
        // Built only once, on the first decode. The single empty-string pair fixes the string key
        // and value types for reading tag 2.
        if (cache_mContent == null) {
            HashMap hashMap = new HashMap();
            cache_mContent = hashMap;
            hashMap.put("", "");
        }
        setMContent((Map) jceInputStream.read(cache_mContent, 2, false));
        // The template list needs one element so the stream can see the element type, a
        // UidNickName struct.
        if (cache_vAtSomeone == null) {
            cache_vAtSomeone = new ArrayList<>();
            cache_vAtSomeone.add(new UidNickName());
        }
        setVAtSomeone((ArrayList) jceInputStream.read(cache_vAtSomeone, 3, false));
        setSAvatarUrl(jceInputStream.readString(4, false));
    }

    /**
     * The two ids are always written, even as 0. mContent, vAtSomeone and sAvatarUrl are each
     * skipped when null, so the reader sees those tags as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.lUID, 0);
        jceOutputStream.write(this.lAnchorUID, 1);
        Map<String, String> map = this.mContent;
        if (map != null) {
            jceOutputStream.write((Map) map, 2);
        }
        ArrayList<UidNickName> arrayList = this.vAtSomeone;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 3);
        }
        String sAvatarUrl = this.sAvatarUrl;
        if (sAvatarUrl != null) {
            jceOutputStream.write(sAvatarUrl, 4);
        }
    }

    public NewUserRewardNotice(long lUID, long lAnchorUID, Map<String, String> map, ArrayList<UidNickName> arrayList, String sAvatarUrl) {
        setLUID(lUID);
        setLAnchorUID(lAnchorUID);
        setMContent(map);
        setVAtSomeone(arrayList);
        setSAvatarUrl(sAvatarUrl);
    }

    /**
     * The parcel carries only the JCE encoding, as one byte array. Any field written here must
     * also be handled in readFrom, or it is lost on the receiving side.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<NewUserRewardNotice> CREATOR = new Creator<NewUserRewardNotice>() {
        // Decodes into a new default instance, so a field missing from the bytes keeps whatever
        // readFrom leaves it as.
        public NewUserRewardNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            NewUserRewardNotice newUserRewardNotice = new NewUserRewardNotice();
            newUserRewardNotice.readFrom(jceInputStream);
            return newUserRewardNotice;
        }

        public NewUserRewardNotice[] newArray(int i) {
            return new NewUserRewardNotice[i];
        }
    };
}
