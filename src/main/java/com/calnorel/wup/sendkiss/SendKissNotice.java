/*
 * Carries a notice made of three long ids, a string map and a list of KissGiftInfo entries,
 * encoded in JCE tagged form as tags 0 to 4. readFrom fills each field from its tag and writeTo
 * emits them in the same order, so both must keep one numbering. Each KissGiftInfo in vInfos is
 * encoded with its own tags 0 to 3 nested inside tag 4. Parceling uses the same encoding: the
 * whole struct is stored as one byte array, which CREATOR decodes with readFrom.
 */
package com.calnorel.wup.sendkiss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SendKissNotice extends JceStruct implements Cloneable, Parcelable {
    /**
     * Wraps the parcel's byte array in a stream and lets readFrom fill a new notice.
     */
    public static final Parcelable.Creator<SendKissNotice> CREATOR = new Parcelable.Creator<SendKissNotice>() {

        @Override // android.os.Parcelable.Creator
        public SendKissNotice createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            SendKissNotice sendKissNotice = new SendKissNotice();
            sendKissNotice.readFrom(jceInputStream);
            return sendKissNotice;
        }

        @Override // android.os.Parcelable.Creator
        public SendKissNotice[] newArray(int size) {
            return new SendKissNotice[size];
        }
    };
    /**
     * Both caches are static, shared across all instances and built on the first readFrom. They
     * serve only as templates that tell the stream the key, value and element types.
     */
    static Map<String, String> cache_mContent;
    static ArrayList<KissGiftInfo> cache_vInfos;
    public long lAnchorUID = 0;
    public long lRoomID = 0;
    public long lUID = 0;
    public Map<String, String> mContent = null;
    /**
     * Null by default, so tag 4 is not written until a list is set.
     */
    public ArrayList<KissGiftInfo> vInfos = null;

    public String className() {
        return "Nimo.SendKissNotice";
    }

    @Override // com.duowan.taf.jce.JceStruct
    public Object clone() {
        try {
            // Shallow copy, so mContent, vInfos and the KissGiftInfo objects inside them are
            // shared with the original.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.lRoomID, "lRoomID");
        jceDisplayer.display(this.lAnchorUID, "lAnchorUID");
        jceDisplayer.display(this.lUID, "lUID");
        jceDisplayer.display(this.mContent, "mContent");
        jceDisplayer.display(this.vInfos, "vInfos");
    }

    @Override // com.duowan.taf.jce.JceStruct
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SendKissNotice sendKissNotice = (SendKissNotice) obj;
        // vInfos is compared as a list, so equality depends on element order and on
        // KissGiftInfo.equals for each element.
        return JceUtil.equals(this.lRoomID, sendKissNotice.lRoomID) && JceUtil.equals(this.lAnchorUID, sendKissNotice.lAnchorUID) && JceUtil.equals(this.lUID, sendKissNotice.lUID) && JceUtil.equals(this.mContent, sendKissNotice.mContent) && JceUtil.equals(this.vInfos, sendKissNotice.vInfos);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendkiss.SendKissNotice";
    }

    public long getLAnchorUID() {
        return this.lAnchorUID;
    }

    public long getLRoomID() {
        return this.lRoomID;
    }

    public long getLUID() {
        return this.lUID;
    }

    public Map<String, String> getMContent() {
        return this.mContent;
    }

    public ArrayList<KissGiftInfo> getVInfos() {
        return this.vInfos;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public int hashCode() {
        // Uses the same five fields as equals, in the same order, so equal notices hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.lAnchorUID), JceUtil.hashCode(this.lUID), JceUtil.hashCode(this.mContent), JceUtil.hashCode(this.vInfos)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Missing long tags fall back to the current field values, which are 0 on a fresh
        // instance.
        setLRoomID(jceInputStream.read(this.lRoomID, 0, false));
        setLAnchorUID(jceInputStream.read(this.lAnchorUID, 1, false));
        setLUID(jceInputStream.read(this.lUID, 2, false));
        if (cache_mContent == null) {
            cache_mContent = new HashMap<>();
            cache_mContent.put("", "");
        }
        setMContent((Map) jceInputStream.read(cache_mContent, 3, false));
        // The one default KissGiftInfo in the template tells the stream which struct to build for
        // each list element at tag 4.
        if (cache_vInfos == null) {
            cache_vInfos = new ArrayList<>();
            cache_vInfos.add(new KissGiftInfo());
        }
        setVInfos((ArrayList) jceInputStream.read(cache_vInfos, 4, false));
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public void setMContent(Map<String, String> map) {
        this.mContent = map;
    }

    public void setVInfos(ArrayList<KissGiftInfo> arrayList) {
        this.vInfos = arrayList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three longs are always written. A null map or list is skipped, while an empty one is
        // still written with zero entries, so null and empty are encoded differently.
        jceOutputStream.write(this.lRoomID, 0);
        jceOutputStream.write(this.lAnchorUID, 1);
        jceOutputStream.write(this.lUID, 2);
        Map<String, String> map = this.mContent;
        if (map != null) {
            jceOutputStream.write(map, 3);
        }
        ArrayList<KissGiftInfo> arrayList = this.vInfos;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 4);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * All ids start at 0 and both collections at null.
     */
    public SendKissNotice() {
        setLRoomID(this.lRoomID);
        setLAnchorUID(this.lAnchorUID);
        setLUID(this.lUID);
        setMContent(this.mContent);
        setVInfos(this.vInfos);
    }

    /**
     * Stores the given map and list as references, without copying them.
     */
    public SendKissNotice(long lRoomID, long lAnchorUID, long lUID, Map<String, String> map, ArrayList<KissGiftInfo> arrayList) {
        setLRoomID(lRoomID);
        setLAnchorUID(lAnchorUID);
        setLUID(lUID);
        setMContent(map);
        setVInfos(arrayList);
    }
}
