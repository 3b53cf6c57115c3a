/*
 * Describes an app entry: an id, an icon address, cover image addresses at 2:3, 1:1 and 4:3
 * ratios, a map of language variants of the name and a map of extra data, encoded as JCE tags 0 to
 * 6. writeTo emits the tags in order and leaves out null strings and maps, and readFrom reads
 * every tag as optional. The two static cache maps are shared across all instances and built
 * lazily on the first readFrom, then passed to the stream as samples for decoding the maps. The
 * Parcelable methods carry the same JCE bytes inside one parcel byte array.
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

public class UserLinkMicBoxInfo extends JceStruct implements Cloneable, Parcelable {
    /**
     * Sample maps for tags 6 and 5. Each is created on the first readFrom that needs it and is
     * then reused by every later decode in this class.
     */
    static Map<String, String> cache_mExtraData;
    static Map<String, String> cache_mNameLang;

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes the whole struct with writeTo and puts the resulting bytes into the parcel as
        // one array, the exact form that CREATOR expects.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<UserLinkMicBoxInfo> CREATOR = new Creator<UserLinkMicBoxInfo>() {
        @Override
        public UserLinkMicBoxInfo createFromParcel(Parcel parcel) {
            // Rebuilds an instance by wrapping the parcel's byte array in a JCE stream and calling
            // readFrom on a default-constructed object.
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            UserLinkMicBoxInfo userLinkMicBoxInfo = new UserLinkMicBoxInfo();
            userLinkMicBoxInfo.readFrom(jceInputStream);
            return userLinkMicBoxInfo;
        }

        @Override
        public UserLinkMicBoxInfo[] newArray(int size) {
            return new UserLinkMicBoxInfo[size];
        }
    };

    /**
     * appid
     */
    public int iAppId = 0;

    /**
     * 小图标
     */
    public String sIconUrl = "";

    /**
     * 2:3比例封面
     */
    public String sBoxUrl_2_3 = "";

    /**
     * 1:1比例
     */
    public String sBoxUrl_1_1 = "";

    /**
     * 4:3比例
     */
    public String sBoxUrl_4_3 = "";

    /**
     * name语言变种
     */
    public Map<String, String> mNameLang = null;

    /**
     * 一些扩充
     */
    public Map<String, String> mExtraData = null;

    public String className() {
        return "Nimo.UserLinkMicBoxInfo";
    }

    public void setIAppId(int iAppId) {
        this.iAppId = iAppId;
    }

    public int getIAppId() {
        return this.iAppId;
    }

    public void setSIconUrl(String sIconUrl) {
        this.sIconUrl = sIconUrl;
    }

    public String getSIconUrl() {
        return this.sIconUrl;
    }

    public void setSBoxUrl_2_3(String sBoxUrl_2_3) {
        this.sBoxUrl_2_3 = sBoxUrl_2_3;
    }

    public String getSBoxUrl_2_3() {
        return this.sBoxUrl_2_3;
    }

    public void setSBoxUrl_1_1(String sBoxUrl_1_1) {
        this.sBoxUrl_1_1 = sBoxUrl_1_1;
    }

    public String getSBoxUrl_1_1() {
        return this.sBoxUrl_1_1;
    }

    public void setSBoxUrl_4_3(String sBoxUrl_4_3) {
        this.sBoxUrl_4_3 = sBoxUrl_4_3;
    }

    public String getSBoxUrl_4_3() {
        return this.sBoxUrl_4_3;
    }

    public void setMNameLang(Map<String, String> mNameLang) {
        this.mNameLang = mNameLang;
    }

    public Map<String, String> getMNameLang() {
        return this.mNameLang;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public UserLinkMicBoxInfo() {
        // Passes the initializers through the setters, leaving iAppId at 0, the four address
        // strings empty and both maps null.
        setIAppId(this.iAppId);
        setSIconUrl(this.sIconUrl);
        setSBoxUrl_2_3(this.sBoxUrl_2_3);
        setSBoxUrl_1_1(this.sBoxUrl_1_1);
        setSBoxUrl_4_3(this.sBoxUrl_4_3);
        setMNameLang(this.mNameLang);
        setMExtraData(this.mExtraData);
    }

    public UserLinkMicBoxInfo(int iAppId, String sIconUrl, String sBoxUrl_2_3, String sBoxUrl_1_1, String sBoxUrl_4_3, Map<String, String> mNameLang, Map<String, String> mExtraData) {
        setIAppId(iAppId);
        setSIconUrl(sIconUrl);
        setSBoxUrl_2_3(sBoxUrl_2_3);
        setSBoxUrl_1_1(sBoxUrl_1_1);
        setSBoxUrl_4_3(sBoxUrl_4_3);
        setMNameLang(mNameLang);
        setMExtraData(mExtraData);
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // iAppId is written under tag 0 unconditionally. Each later field is written only when it
        // is non-null, so a null string or map leaves its tag out of the output.
        jceOutputStream.write(this.iAppId, 0);
        String iconUrl = this.sIconUrl;
        if (iconUrl != null) {
            jceOutputStream.write(iconUrl, 1);
        }
        String boxUrl23 = this.sBoxUrl_2_3;
        if (boxUrl23 != null) {
            jceOutputStream.write(boxUrl23, 2);
        }
        String boxUrl11 = this.sBoxUrl_1_1;
        if (boxUrl11 != null) {
            jceOutputStream.write(boxUrl11, 3);
        }
        String boxUrl43 = this.sBoxUrl_4_3;
        if (boxUrl43 != null) {
            jceOutputStream.write(boxUrl43, 4);
        }
        Map<String, String> nameLang = this.mNameLang;
        if (nameLang != null) {
            // The raw Map cast selects the generic JCE map writer. Because only null is checked,
            // an empty map is still written under its tag.
            jceOutputStream.write((Map) nameLang, 5);
        }
        Map<String, String> extraData = this.mExtraData;
        if (extraData != null) {
            jceOutputStream.write((Map) extraData, 6);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in the same order that writeTo emits them. All of them are optional, and
        // only iAppId passes its current value as the fallback for a missing tag.
        setIAppId(jceInputStream.read(this.iAppId, 0, false));
        setSIconUrl(jceInputStream.readString(1, false));
        setSBoxUrl_2_3(jceInputStream.readString(2, false));
        setSBoxUrl_1_1(jceInputStream.readString(3, false));
        setSBoxUrl_4_3(jceInputStream.readString(4, false));
        // The lazily built map holds one empty-string entry, which gives read a String key and
        // String value sample for decoding tag 5. This one map is shared by every instance.
        if (cache_mNameLang == null) {
            HashMap<String, String> nameLangCache = new HashMap<>();
            cache_mNameLang = nameLangCache;
            nameLangCache.put("", "");
        }
        setMNameLang((Map) jceInputStream.read(cache_mNameLang, 5, false));
        // Same lazy sample setup as tag 5, here for the extra-data map under tag 6.
        if (cache_mExtraData == null) {
            HashMap<String, String> extraDataCache = new HashMap<>();
            cache_mExtraData = extraDataCache;
            extraDataCache.put("", "");
        }
        setMExtraData((Map) jceInputStream.read(cache_mExtraData, 6, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Forwards sb and i to a JceDisplayer and appends each of the seven fields with its name,
        // in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iAppId, "iAppId");
        jceDisplayer.display(this.sIconUrl, "sIconUrl");
        jceDisplayer.display(this.sBoxUrl_2_3, "sBoxUrl_2_3");
        jceDisplayer.display(this.sBoxUrl_1_1, "sBoxUrl_1_1");
        jceDisplayer.display(this.sBoxUrl_4_3, "sBoxUrl_4_3");
        jceDisplayer.display((Map) this.mNameLang, "mNameLang");
        jceDisplayer.display((Map) this.mExtraData, "mExtraData");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserLinkMicBoxInfo userLinkMicBoxInfo = (UserLinkMicBoxInfo) obj;
        // Compares all seven fields, both maps included. Because the check requires exactly the
        // same class, an instance of a subclass never matches.
        return JceUtil.equals(this.iAppId, userLinkMicBoxInfo.iAppId) && JceUtil.equals(this.sIconUrl, userLinkMicBoxInfo.sIconUrl) && JceUtil.equals(this.sBoxUrl_2_3, userLinkMicBoxInfo.sBoxUrl_2_3) && JceUtil.equals(this.sBoxUrl_1_1, userLinkMicBoxInfo.sBoxUrl_1_1) && JceUtil.equals(this.sBoxUrl_4_3, userLinkMicBoxInfo.sBoxUrl_4_3) && JceUtil.equals(this.mNameLang, userLinkMicBoxInfo.mNameLang) && JceUtil.equals(this.mExtraData, userLinkMicBoxInfo.mExtraData);
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, in tag order, so equal objects hash
        // alike. Reordering the array would change every hash value.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAppId), JceUtil.hashCode(this.sIconUrl), JceUtil.hashCode(this.sBoxUrl_2_3), JceUtil.hashCode(this.sBoxUrl_1_1), JceUtil.hashCode(this.sBoxUrl_4_3), JceUtil.hashCode(this.mNameLang), JceUtil.hashCode(this.mExtraData)});
    }

    @Override
    public Object clone() {
        try {
            // Returns the superclass copy, or null if cloning is refused. The maps are references,
            // so with a field-by-field copy the clone and the original share the same map
            // instances.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Returns the Java package-qualified name, unlike className, which returns the Nimo-prefixed
     * name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.linkmicserverbase.UserLinkMicBoxInfo";
    }
}
