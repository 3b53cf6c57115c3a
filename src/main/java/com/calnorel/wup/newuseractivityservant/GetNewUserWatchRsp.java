/*
 * Holds a reply of three ints (iCode, iStatus, iCountDownSeconds) and a string-to-string map,
 * mButtonContent. writeTo and readFrom encode them as JCE tags 0 to 3, and writeToParcel with
 * CREATOR carries the same bytes through an Android Parcel. The static cache_mButtonContent, built
 * once on the first decode, gives the stream the key and value types for tag 3. equals and
 * hashCode cover all four fields.
 */
package com.calnorel.wup.newuseractivityservant;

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

public class GetNewUserWatchRsp extends JceStruct implements Cloneable, Parcelable {

    public int iCode = 0;

    public int iStatus = 0;

    public int iCountDownSeconds = 0;

    /**
     * Shared by all instances, this map exists only as a decode template for tag 3. Its single
     * entry tells the stream that both keys and values are strings.
     */
    static Map<String, String> cache_mButtonContent;
    public Map<String, String> mButtonContent = null;

    /**
     * Feeds each default through its setter: three zeros and a null map.
     */
    public GetNewUserWatchRsp() {
        setICode(iCode);
        setIStatus(iStatus);
        setICountDownSeconds(iCountDownSeconds);
        setMButtonContent(mButtonContent);
    }

    public String className() {
        return "Nimo.GetNewUserWatchRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.newuseractivityservant.GetNewUserWatchRsp";
    }

    /**
     * Shallow Object.clone, so the clone shares the same mButtonContent map, and a put on either
     * is seen by both. The catch cannot fire for a Cloneable class.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException unused) {
        }
        return o;
    }

    public int getICode() {
        return this.iCode;
    }

    public int getICountDownSeconds() {
        return this.iCountDownSeconds;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public Map<String, String> getMButtonContent() {
        return this.mButtonContent;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setICountDownSeconds(int iCountDownSeconds) {
        this.iCountDownSeconds = iCountDownSeconds;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setMButtonContent(Map<String, String> map) {
        this.mButtonContent = map;
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.iStatus, "iStatus");
        jceDisplayer.display(this.iCountDownSeconds, "iCountDownSeconds");
        jceDisplayer.display((Map) this.mButtonContent, "mButtonContent");
    }

    /**
     * Requires the same runtime class and equal values in all four fields; the map is compared
     * through JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetNewUserWatchRsp getNewUserWatchRsp = (GetNewUserWatchRsp) obj;
        return JceUtil.equals(this.iCode, getNewUserWatchRsp.iCode) && JceUtil.equals(this.iStatus, getNewUserWatchRsp.iStatus) && JceUtil.equals(this.iCountDownSeconds, getNewUserWatchRsp.iCountDownSeconds) && JceUtil.equals(this.mButtonContent, getNewUserWatchRsp.mButtonContent);
    }

    /**
     * Combines the same four fields that equals compares, so equal replies hash alike.
     */
    public int hashCode() {
        return Arrays.hashCode(new Object[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.iStatus), JceUtil.hashCode(this.iCountDownSeconds), JceUtil.hashCode((Object) this.mButtonContent)});
    }

    /**
     * Reads tags 0, 1 and 2 in order, each not required and falling back to the field's current
     * value. The map at tag 3 is read last.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setIStatus(jceInputStream.read(this.iStatus, 1, false));
        setICountDownSeconds(jceInputStream.read(this.iCountDownSeconds, 2, false));
        // The map template must hold one entry so the stream can see a key and a value type. The
        // template is built once and kept for later decodes.
        if (cache_mButtonContent == null) {
            HashMap hashMap = new HashMap();
            cache_mButtonContent = hashMap;
            hashMap.put("", "");
        }
        setMButtonContent((Map) jceInputStream.read(cache_mButtonContent, 3, false));
    }

    /**
     * The three ints are always written. For example, iCode 0, iStatus 1, iCountDownSeconds 30
     * with a null map produces tags 0, 1 and 2 only, and the map is skipped.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        jceOutputStream.write(this.iStatus, 1);
        jceOutputStream.write(this.iCountDownSeconds, 2);
        Map<String, String> map = this.mButtonContent;
        if (map != null) {
            jceOutputStream.write((Map) map, 3);
        }
    }

    public GetNewUserWatchRsp(int iCode, int iStatus, int iCountDownSeconds, Map<String, String> map) {
        setICode(iCode);
        setIStatus(iStatus);
        setICountDownSeconds(iCountDownSeconds);
        setMButtonContent(map);
    }

    /**
     * Serializes through writeTo and stores the bytes as one parcel array; the flags argument is
     * unused.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public static final Creator<GetNewUserWatchRsp> CREATOR = new Creator<GetNewUserWatchRsp>() {
        // Rebuilds the reply from the parcel's byte array by wrapping it in a JceInputStream and
        // calling readFrom on a default instance.
        public GetNewUserWatchRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            GetNewUserWatchRsp getNewUserWatchRsp = new GetNewUserWatchRsp();
            getNewUserWatchRsp.readFrom(jceInputStream);
            return getNewUserWatchRsp;
        }

        public GetNewUserWatchRsp[] newArray(int i) {
            return new GetNewUserWatchRsp[i];
        }
    };
}
