/*
 * End-of-live notice that pairs a LiveInfo (field 0) with an int type (field 1). Besides the JCE
 * writeTo and readFrom pair, it can travel inside an Android Parcel. writeToParcel encodes the
 * object through writeTo into one byte array, and CREATOR decodes that array through readFrom into
 * a new instance. Both directions share the same JCE field order, so any change to writeTo or
 * readFrom also changes the parcel format.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveEndNotice extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android requires a public static field named CREATOR to rebuild the object from a Parcel.
     */
    public static final Parcelable.Creator<LiveEndNotice> CREATOR = new Parcelable.Creator<LiveEndNotice>() {

        @Override
        public LiveEndNotice createFromParcel(Parcel in) {
            // Reads the single byte array that writeToParcel wrote, so both sides must keep
            // writing and reading exactly one array.
            byte[] _ba = in.createByteArray();
            JceInputStream _ois = new JceInputStream();
            _ois.a(_ba);
            // Starts from a default notice and lets readFrom overwrite its fields, so parcel
            // decoding and JCE decoding share one code path.
            LiveEndNotice _jce = new LiveEndNotice();
            _jce.readFrom(_ois);
            return _jce;
        }

        @Override
        public LiveEndNotice[] newArray(int size) {
            return new LiveEndNotice[size];
        }
    };
    /**
     * Static LiveInfo template shared by all instances, created on the first readFrom.
     */
    static LiveInfo cache_tLiveInfo;
    public int iType = 0;
    public LiveInfo tLiveInfo = null;

    public LiveEndNotice() {
        setTLiveInfo(this.tLiveInfo);
        setIType(this.iType);
    }

    /**
     * Arguments come in the same order as the field numbers: the LiveInfo first, then the type.
     */
    public LiveEndNotice(LiveInfo liveInfo, int i) {
        setTLiveInfo(liveInfo);
        setIType(i);
    }

    public LiveInfo getTLiveInfo() {
        return this.tLiveInfo;
    }

    public void setTLiveInfo(LiveInfo liveInfo) {
        this.tLiveInfo = liveInfo;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int i) {
        this.iType = i;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LiveEndNotice liveEndNotice = (LiveEndNotice) obj;
        return JceUtil.a(this.tLiveInfo, liveEndNotice.tLiveInfo) && JceUtil.a(this.iType, liveEndNotice.iType);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.tLiveInfo), JceUtil.a(this.iType)});
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        LiveInfo liveInfo = this.tLiveInfo;
        // A null LiveInfo writes nothing, while iType below is always written, so a default notice
        // produces only field 1.
        if (liveInfo != null) {
            jceOutputStream.a((JceStruct) liveInfo, 0);
        }
        jceOutputStream.a(this.iType, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The template is created lazily, before the first read of field 0.
        if (cache_tLiveInfo == null) {
            cache_tLiveInfo = new LiveInfo();
        }
        setTLiveInfo((LiveInfo) jceInputStream.b((JceStruct) cache_tLiveInfo, 0, false));
        setIType(jceInputStream.a(this.iType, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.tLiveInfo, "tLiveInfo");
        jceDisplayer.a(this.iType, "iType");
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        // Returns 0 because writeToParcel writes nothing but a single byte array.
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo into a fresh stream, then writes the bytes as one array,
        // matching what createFromParcel reads.
        JceOutputStream _oos = new JceOutputStream();
        writeTo(_oos);
        byte[] _ba = _oos.b();
        dest.writeByteArray(_ba);
    }

    public String className() {
        return "Nimo.LiveEndNotice";
    }

    public String fullClassName() {
        return "LiveEndNotice";
    }
}
