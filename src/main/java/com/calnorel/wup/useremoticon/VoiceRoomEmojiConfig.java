/*
 * Describes one emoji entry as four strings, sEmojiCode, sAppUrl, sAppDynamicUrl and
 * sWebDynamicUrl, stored under JCE tags 0 to 3 in that order. writeTo emits each non-null string
 * with its tag and readFrom reads the same four tags back, so the two must keep the same
 * numbering. GetVoiceRoomEmojiListRsp decodes its list entries as this type, using a default
 * instance as its element template. The Parcelable methods move the same JCE bytes through an
 * Android Parcel, and equals and hashCode cover all four strings.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class VoiceRoomEmojiConfig extends JceStruct implements Cloneable, Parcelable {
    /**
     * The four strings start empty rather than null, so a default instance writes all four tags.
     */
    public String sAppDynamicUrl = "";
    public String sAppUrl = "";
    public String sEmojiCode = "";
    public String sWebDynamicUrl = "";

    /**
     * Passes each initializer through its setter in tag order; GetVoiceRoomEmojiListRsp builds
     * this default form for its list template.
     */
    public VoiceRoomEmojiConfig() {
        setSEmojiCode(this.sEmojiCode);
        setSAppUrl(this.sAppUrl);
        setSAppDynamicUrl(this.sAppDynamicUrl);
        setSWebDynamicUrl(this.sWebDynamicUrl);
    }

    /**
     * Arguments are stored unchanged, and a null string makes writeTo skip its tag.
     */
    public VoiceRoomEmojiConfig(String sEmojiCode, String sAppUrl, String sAppDynamicUrl, String sWebDynamicUrl) {
        setSEmojiCode(sEmojiCode);
        setSAppUrl(sAppUrl);
        setSAppDynamicUrl(sAppDynamicUrl);
        setSWebDynamicUrl(sWebDynamicUrl);
    }

    public String className() {
        return "Nimo.VoiceRoomEmojiConfig";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.sEmojiCode, "sEmojiCode");
        jceDisplayer.display(this.sAppUrl, "sAppUrl");
        jceDisplayer.display(this.sAppDynamicUrl, "sAppDynamicUrl");
        jceDisplayer.display(this.sWebDynamicUrl, "sWebDynamicUrl");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && getClass() == obj.getClass()) {
            VoiceRoomEmojiConfig voiceRoomEmojiConfig = (VoiceRoomEmojiConfig) obj;
            // All four strings must match by JceUtil.equals, checked in tag order and stopping at
            // the first mismatch; differing classes never compare equal.
            if (!JceUtil.equals(this.sEmojiCode, voiceRoomEmojiConfig.sEmojiCode) || !JceUtil.equals(this.sAppUrl, voiceRoomEmojiConfig.sAppUrl) || !JceUtil.equals(this.sAppDynamicUrl, voiceRoomEmojiConfig.sAppDynamicUrl) || !JceUtil.equals(this.sWebDynamicUrl, voiceRoomEmojiConfig.sWebDynamicUrl)) {
                return false;
            }
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.VoiceRoomEmojiConfig";
    }

    public String getSAppDynamicUrl() {
        return this.sAppDynamicUrl;
    }

    public String getSAppUrl() {
        return this.sAppUrl;
    }

    public String getSEmojiCode() {
        return this.sEmojiCode;
    }

    public String getSWebDynamicUrl() {
        return this.sWebDynamicUrl;
    }

    @Override
    public int hashCode() {
        // Four field hashes a, b, c, d combine as 31*(31*(31*(31+a)+b)+c)+d, so if every field
        // hash were 0 the result would be 31^4 = 923521.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sEmojiCode), JceUtil.hashCode(this.sAppUrl), JceUtil.hashCode(this.sAppDynamicUrl), JceUtil.hashCode(this.sWebDynamicUrl)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // No readString call takes a fallback, so each field is replaced by the stream's result
        // for its tag, even when that tag is missing.
        setSEmojiCode(jceInputStream.readString(0, false));
        setSAppUrl(jceInputStream.readString(1, false));
        setSAppDynamicUrl(jceInputStream.readString(2, false));
        setSWebDynamicUrl(jceInputStream.readString(3, false));
    }

    public void setSAppDynamicUrl(String sAppDynamicUrl) {
        this.sAppDynamicUrl = sAppDynamicUrl;
    }

    public void setSAppUrl(String sAppUrl) {
        this.sAppUrl = sAppUrl;
    }

    public void setSEmojiCode(String sEmojiCode) {
        this.sEmojiCode = sEmojiCode;
    }

    public void setSWebDynamicUrl(String sWebDynamicUrl) {
        this.sWebDynamicUrl = sWebDynamicUrl;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Each string is checked on its own; a null in one field drops only that tag, and the rest
        // are still written.
        String sEmojiCode = this.sEmojiCode;
        if (sEmojiCode != null) {
            jceOutputStream.write(sEmojiCode, 0);
        }
        String sAppUrl = this.sAppUrl;
        if (sAppUrl != null) {
            jceOutputStream.write(sAppUrl, 1);
        }
        String sAppDynamicUrl = this.sAppDynamicUrl;
        if (sAppDynamicUrl != null) {
            jceOutputStream.write(sAppDynamicUrl, 2);
        }
        String sWebDynamicUrl = this.sWebDynamicUrl;
        if (sWebDynamicUrl != null) {
            jceOutputStream.write(sWebDynamicUrl, 3);
        }
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The whole JCE encoding goes into the Parcel as one byte array.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<VoiceRoomEmojiConfig> CREATOR = new Parcelable.Creator<VoiceRoomEmojiConfig>() {
        @Override
        public VoiceRoomEmojiConfig createFromParcel(Parcel parcel) {
            // Reads back the array from writeToParcel and decodes it into a new default config
            // through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            VoiceRoomEmojiConfig voiceRoomEmojiConfig = new VoiceRoomEmojiConfig();
            voiceRoomEmojiConfig.readFrom(jceInputStream);
            return voiceRoomEmojiConfig;
        }
        
        @Override
        public VoiceRoomEmojiConfig[] newArray(int size) {
            return new VoiceRoomEmojiConfig[size];
        }
    };
}
