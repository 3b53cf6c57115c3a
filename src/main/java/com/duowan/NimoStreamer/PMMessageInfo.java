/*
 * Carries a message record (lUid, lAnchorUid, lRoomId and the text sContent) as a JceStruct that
 * can also travel in an Android Parcel. Parceling goes through the Jce encoding. writeToParcel
 * runs writeTo into a new JceOutputStream and stores the bytes as one byte array, and CREATOR
 * reads that array back into a new JceInputStream and calls readFrom on a fresh instance. Field
 * numbers 0 to 3 must therefore match between writeTo and readFrom for both the Jce path and the
 * parcel path.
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

public class PMMessageInfo extends JceStruct implements Parcelable, Cloneable {

    /**
     * Reads exactly one byte array, mirroring the single writeByteArray call in writeToParcel, so
     * the parcel layout on both sides is one array per object.
     */
    public static final Creator<PMMessageInfo> CREATOR = new Creator<PMMessageInfo>() {
        public PMMessageInfo createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(bytes);
            // Starts from a default instance, which readFrom then overwrites field by field.
            PMMessageInfo info = new PMMessageInfo();
            info.readFrom(jceInputStream);
            return info;
        }

        // Part of the Parcelable contract: returns an array of the requested length with every
        // slot null.
        public PMMessageInfo[] newArray(int i) {
            return new PMMessageInfo[i];
        }
    };
    public long lUid = 0;
    public long lAnchorUid = 0;
    public long lRoomId = 0;
    public String sContent = "";

    public PMMessageInfo() {
        setLUid(this.lUid);
        setLAnchorUid(this.lAnchorUid);
        setLRoomId(this.lRoomId);
        setSContent(this.sContent);
    }

    /**
     * Parameter order matches the field numbers: lUid 0, lAnchorUid 1, lRoomId 2, sContent 3.
     */
    public PMMessageInfo(long lUid, long lAnchorUid, long lRoomId, String sContent) {
        setLUid(lUid);
        setLAnchorUid(lAnchorUid);
        setLRoomId(lRoomId);
        setSContent(sContent);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PMMessageInfo info = (PMMessageInfo) o;
        // After the exact class check, the three longs are compared through JceUtil.a, and
        // sContent is cast to Object to use that overload.
        if (JceUtil.a(this.lUid, info.lUid) && JceUtil.a(this.lAnchorUid, info.lAnchorUid) && JceUtil.a(this.lRoomId, info.lRoomId) && JceUtil.a((Object) this.sContent, (Object) info.sContent)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.lUid), JceUtil.a(this.lAnchorUid), JceUtil.a(this.lRoomId), JceUtil.a(this.sContent)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The three longs are always written, and sContent is skipped when null. A parceled copy goes
     * through this same method, so it gets the same skip.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lAnchorUid, 1);
        jceOutputStream.a(this.lRoomId, 2);
        if (this.sContent != null) {
            jceOutputStream.c(this.sContent, 3);
        }
    }

    /**
     * Reads the numbers in writeTo's order. The long reads pass the current value, while the
     * string read passes only its number.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setLAnchorUid(jceInputStream.a(this.lAnchorUid, 1, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 2, false));
        setSContent(jceInputStream.a(3, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.sContent, "sContent");
    }

    /**
     * The flags argument i is not used. The whole object becomes the single byte array returned by
     * jceOutputStream.b().
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * This name has a Nimo prefix and is independent of the Java package, so moving the class
     * leaves it unchanged.
     */
    public String className() {
        return "Nimo.PMMessageInfo";
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PMMessageInfo";
    }
}
