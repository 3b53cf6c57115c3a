/*
 * Holds a response with a result code (iCode), an error message (sErrMsg) and a map from integer
 * keys to lists of EmoticonInfo (mEmoji). These are encoded as JCE tags 0, 1 and 2 and carried
 * through Android Parcels as those bytes. writeTo always writes iCode but skips sErrMsg and mEmoji
 * when they are null. readFrom decodes the map against a static prototype whose single entry pairs
 * key 0 with a one-item EmoticonInfo list, which gives the stream both the key type and the nested
 * value type. equals and hashCode cover all three fields.
 */
package com.calnorel.wup.useremoticon;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GetEmoticonByTypeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * This prototype is shared by all instances and built on the first readFrom call. Its entry
     * supplies the key and value types for decoding tag 2.
     */
    static Map<Integer, ArrayList<EmoticonInfo>> cache_mEmoji;
    public int iCode = 0;
    /**
     * Starts as an empty string rather than null, so a default response still writes tag 1.
     */
    public String sErrMsg = "";
    public Map<Integer, ArrayList<EmoticonInfo>> mEmoji = null;

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public Map<Integer, ArrayList<EmoticonInfo>> getMEmoji() {
        return this.mEmoji;
    }

    public void setMEmoji(Map<Integer, ArrayList<EmoticonInfo>> map) {
        this.mEmoji = map;
    }

    /**
     * With the defaults iCode 0, sErrMsg empty and mEmoji null, writeTo emits tags 0 and 1 only.
     */
    public GetEmoticonByTypeRsp() {

        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setMEmoji(this.mEmoji);
    }

    /**
     * A null sErrMsg or null map is accepted as given, and writeTo then leaves that tag out.
     */
    public GetEmoticonByTypeRsp(int iCode, String sErrMsg, Map<Integer, ArrayList<EmoticonInfo>> map) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setMEmoji(map);
    }

    /**
     * Compares iCode, sErrMsg and the whole map through JceUtil.equals; a different runtime class
     * never matches.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetEmoticonByTypeRsp getEmoticonByTypeRsp = (GetEmoticonByTypeRsp) o;
        if (JceUtil.equals(this.iCode, getEmoticonByTypeRsp.iCode) &&
                JceUtil.equals(this.sErrMsg, getEmoticonByTypeRsp.sErrMsg) &&
                JceUtil.equals(this.mEmoji, getEmoticonByTypeRsp.mEmoji)) {
            return true;
        }
        return false;
    }

    /**
     * Hashes exactly the three fields that equals compares, in the same order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(this.iCode),
                JceUtil.hashCode(this.sErrMsg),
                JceUtil.hashCode(this.mEmoji)
        });
    }

    /**
     * Shallow copy: the clone shares the same map and its lists with this response.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * For example, iCode 2, sErrMsg "x" and mEmoji null write tag 0 holding 2 and tag 1 holding
     * "x", with no tag 2.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCode, 0);
        String str = this.sErrMsg;
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
        Map<Integer, ArrayList<EmoticonInfo>> map = this.mEmoji;
        if (map != null) {
            jceOutputStream.write(map, 2);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iCode, "iCode");
        jceDisplayer.display(this.sErrMsg, "sErrMsg");
        jceDisplayer.display(this.mEmoji, "mEmoji");
    }

    /**
     * Tag numbers must match writeTo. The iCode read falls back to the current value, while
     * readString is given no fallback value.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setICode(jceInputStream.read(this.iCode, 0, false));
        setSErrMsg(jceInputStream.readString(1, false));
        if (cache_mEmoji == null) {
            // The map prototype is built only once and then reused by every later decode.
            cache_mEmoji = new HashMap<>();
            ArrayList<EmoticonInfo> arrayList = new ArrayList<>();
            arrayList.add(new EmoticonInfo());
            // Key 0 with a list holding one EmoticonInfo tells the stream to read integer keys
            // mapped to lists of that struct.
            cache_mEmoji.put(0, arrayList);
        }
        setMEmoji((Map) jceInputStream.read(cache_mEmoji, 2, false));
    }

    public String fullClassName() {
        return "com.calnorel.wup.useremoticon.GetEmoticonByTypeRsp";
    }

    /**
     * Returns the protocol-side struct name, not the Java class name.
     */
    public String className() {
        return "Nimo.GetEmoticonByTypeRsp";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Writes the JCE encoding as one byte array, and the flags argument plays no part.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<GetEmoticonByTypeRsp> CREATOR =
            new Parcelable.Creator<GetEmoticonByTypeRsp>() {
                // Wraps the parcel's byte array with warp and fills a new default response through
                // readFrom, so tags absent from the bytes keep whatever readFrom gives them.
                public GetEmoticonByTypeRsp createFromParcel(Parcel parcel) {
                    byte[] readBuff = parcel.createByteArray();
                    JceInputStream jis = new JceInputStream();
                    jis.warp(readBuff);
                    GetEmoticonByTypeRsp jce = new GetEmoticonByTypeRsp();
                    jce.readFrom(jis);
                    return jce;
                }
                public GetEmoticonByTypeRsp[] newArray(int size) {
                    return new GetEmoticonByTypeRsp[size];
                }
            };
}
