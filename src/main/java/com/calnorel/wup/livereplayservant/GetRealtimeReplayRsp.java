/*
 * Holds a six-field reply: a result code, a message, a URL string, two int times and a video type.
 * It converts this reply to and from the JCE tagged byte format. writeTo and readFrom share tags 0
 * to 5 in that order. The two string fields are the only ones that can be absent on the wire,
 * since each is written only when non-null. Parceling stores the JCE bytes as one array, and
 * CREATOR decodes them into a default-built object. equals and hashCode both cover all six fields.
 */
package com.calnorel.wup.livereplayservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRealtimeReplayRsp extends JceStruct implements Cloneable, Parcelable {
    public int iCode;
    public int iEndTime;
    public int iStartTime;
    public int iVideoType;
    public String sMessage;
    public String sURL;

    /**
     * Returns 0 since the parcel carries only a byte array, with no file descriptors.
     */
    @Override // Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Default with zero numbers and empty, non-null strings. Because the strings are non-null, a
     * fresh instance encodes all six tags.
     */
    public GetRealtimeReplayRsp() {
        this.iCode = 0;
        this.sMessage = "";
        this.sURL = "";
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.iVideoType = 0;
        setICode(0);
        setSMessage(this.sMessage);
        setSURL(this.sURL);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
        setIVideoType(this.iVideoType);
    }

    public String className() {
        return "Nimo.GetRealtimeReplayRsp";
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public String getSURL() {
        return this.sURL;
    }

    public void setSURL(String sURL) {
        this.sURL = sURL;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }

    public int getIVideoType() {
        return this.iVideoType;
    }

    public void setIVideoType(int iVideoType) {
        this.iVideoType = iVideoType;
    }

    /**
     * Takes the fields in tag order, 0 through 5. Null strings are accepted and only drop their
     * tags from writeTo's output.
     */
    public GetRealtimeReplayRsp(int iCode, String sMessage, String sURL, int iStartTime, int iEndTime, int iVideoType) {
        this.iCode = 0;
        this.sMessage = "";
        this.sURL = "";
        this.iStartTime = 0;
        this.iEndTime = 0;
        this.iVideoType = 0;
        setICode(iCode);
        setSMessage(sMessage);
        setSURL(sURL);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
        setIVideoType(iVideoType);
    }

    /**
     * A shallow copy in which both strings are shared references. Null is returned only if cloning
     * is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.livereplayservant.GetRealtimeReplayRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Field order here fixes the tag numbers. Reordering these writes without matching
        // readFrom would mix up fields on decode.
        jceOutputStream.write(this.iCode, 0);
        String message = this.sMessage;
        // A null message leaves tag 1 out. For example, iCode 0, a null message and a URL encode
        // tags 0, 2, 3, 4 and 5.
        if (message != null) {
            jceOutputStream.write(message, 1);
        }
        String url = this.sURL;
        // The URL follows the same rule as the message: when it is null, tag 2 is omitted and tag
        // 3 comes next.
        if (url != null) {
            jceOutputStream.write(url, 2);
        }
        jceOutputStream.write(this.iStartTime, 3);
        jceOutputStream.write(this.iEndTime, 4);
        jceOutputStream.write(this.iVideoType, 5);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sMessage, "sMessage");
        jceDisplayer.display(this.sURL, "sURL");
        jceDisplayer.display(this.iStartTime, "iStartTime");
        jceDisplayer.display(this.iEndTime, "iEndTime");
        jceDisplayer.display(this.iVideoType, "iVideoType");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetRealtimeReplayRsp getRealtimeReplayRsp = (GetRealtimeReplayRsp) obj;
        // Checks all six fields through JceUtil, the same set hashCode mixes, so equal replies
        // produce equal hashes.
        if (JceUtil.equals(this.iCode, getRealtimeReplayRsp.iCode) && JceUtil.equals(this.sMessage, getRealtimeReplayRsp.sMessage) && JceUtil.equals(this.sURL, getRealtimeReplayRsp.sURL) && JceUtil.equals(this.iStartTime, getRealtimeReplayRsp.iStartTime) && JceUtil.equals(this.iEndTime, getRealtimeReplayRsp.iEndTime) && JceUtil.equals(this.iVideoType, getRealtimeReplayRsp.iVideoType)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the six per-field hashes in tag order through Arrays.hashCode. The result
        // depends on that order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.sURL), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime), JceUtil.hashCode(this.iVideoType)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Int reads pass the current value as the fallback for a missing tag. The two string reads
        // take no fallback and replace the field with whatever readString returns.
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSMessage(jceInputStream.readString(1, false));
        setSURL(jceInputStream.readString(2, false));
        setIStartTime(jceInputStream.read(this.iStartTime, 3, false));
        setIEndTime(jceInputStream.read(this.iEndTime, 4, false));
        setIVideoType(jceInputStream.read(this.iVideoType, 5, false));
    }

    @Override // Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // Packs the complete JCE encoding into one byte array, which createFromParcel reads back
        // with createByteArray.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<GetRealtimeReplayRsp> CREATOR = new Parcelable.Creator<GetRealtimeReplayRsp>() {

        public GetRealtimeReplayRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Gives the stream its bytes before readFrom is called on the new default instance.
            // Without this step there would be nothing for readFrom to decode.
            jceInputStream.warp(bytes);
            GetRealtimeReplayRsp getRealtimeReplayRsp = new GetRealtimeReplayRsp();
            getRealtimeReplayRsp.readFrom(jceInputStream);
            return getRealtimeReplayRsp;
        }

        public GetRealtimeReplayRsp[] newArray(int size) {
            return new GetRealtimeReplayRsp[size];
        }
    };
}
