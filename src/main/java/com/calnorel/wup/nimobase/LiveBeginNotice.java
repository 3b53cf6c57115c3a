/*
 * Pairs a LiveInfo with a LiveSetting and moves the pair between JCE tags 0 and 1 and Android
 * parcels. writeTo writes each nested struct only when it is non-null, and readFrom reads both
 * tags as optional using shared static templates. The parcel path wraps that JCE encoding in a
 * single byte array. equals, hashCode and display all work over the same two fields.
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

public class LiveBeginNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Decodes the byte array that writeToParcel wrote by wrapping it in a new JCE input stream and
     * calling readFrom on a fresh instance.
     */
    public static final Creator<LiveBeginNotice> CREATOR = new Creator<LiveBeginNotice>() {
        public LiveBeginNotice createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            LiveBeginNotice liveBeginNotice = new LiveBeginNotice();
            liveBeginNotice.readFrom(jceInputStream);
            return liveBeginNotice;
        }

        public LiveBeginNotice[] newArray(int size) {
            return new LiveBeginNotice[size];
        }
    };
    /**
     * Decode templates for tags 0 and 1, created on the first readFrom and shared by every
     * instance.
     */
    static LiveInfo cache_tLiveInfo;
    static LiveSetting cache_tLiveSet;
    public LiveInfo tLiveInfo = null;
    public LiveSetting tLiveSet = null;

    /**
     * Both fields start null, so writeTo on a default instance emits no tags at all.
     */
    public LiveBeginNotice() {
        setTLiveInfo(this.tLiveInfo);
        setTLiveSet(this.tLiveSet);
    }

    public LiveBeginNotice(LiveInfo liveInfo, LiveSetting liveSetting) {
        setTLiveInfo(liveInfo);
        setTLiveSet(liveSetting);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.LiveBeginNotice";
    }

    /**
     * A clone failure yields null rather than an exception.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.tLiveInfo, "tLiveInfo");
        jceDisplayer.display(this.tLiveSet, "tLiveSet");
    }

    /**
     * Two notices are equal when both nested structs compare equal through JceUtil. The
     * exact-class test comes first, so a subclass instance never equals a base one.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveBeginNotice liveBeginNotice = (LiveBeginNotice) obj;
        if (JceUtil.equals(this.tLiveInfo, liveBeginNotice.tLiveInfo) && JceUtil.equals(this.tLiveSet, liveBeginNotice.tLiveSet)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.LiveBeginNotice";
    }

    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public LiveSetting getTLiveSet() {
        return this.tLiveSet;
    }

    /**
     * Hashes the same two fields that equals compares, which keeps the two methods consistent.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tLiveInfo), JceUtil.hashCode(this.tLiveSet)});
    }

    /**
     * Both tags are optional, so a message missing either one still decodes; the cached templates
     * only tell the stream which struct type to build.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) jceInputStream.read(cache_tLiveInfo, 0, false));
        if (cache_tLiveSet == null) {
            cache_tLiveSet = new LiveSetting();
        }
        setTLiveSet((LiveSetting) jceInputStream.read(cache_tLiveSet, 1, false));
    }

    public void setTLiveInfo(LiveInfo tLiveInfo) {
        this.tLiveInfo = tLiveInfo;
    }

    public void setTLiveSet(LiveSetting tLiveSet) {
        this.tLiveSet = tLiveSet;
    }

    /**
     * Skips null fields. A notice with only tLiveInfo set produces tag 0 alone, which readFrom
     * accepts because neither tag is required.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveInfo liveInfo = this.tLiveInfo;
        if (liveInfo != null) {
            jceOutputStream.write(liveInfo, 0);
        }
        LiveSetting liveSetting = this.tLiveSet;
        if (liveSetting != null) {
            jceOutputStream.write(liveSetting, 1);
        }
    }

    /**
     * flags is unused; the parcel carries just the JCE bytes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
