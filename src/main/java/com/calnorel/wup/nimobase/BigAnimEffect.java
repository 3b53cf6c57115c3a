/*
 * Holds one animation-effect record: resource strings, a room status, MP4 width and height, a list
 * of placeholder strings, an effect id and a string-to-string map. It converts the record to and
 * from JCE tagged binary form. writeTo emits the nine fields under tags 0 to 8 and readFrom reads
 * the same tags back, so the two must keep identical numbering for peers to agree. Android
 * parcelling reuses that pair: writeToParcel stores the JCE bytes as one byte array, and CREATOR
 * rebuilds a default instance from them. equals, hashCode and display walk the same nine fields in
 * tag order.
 */
package com.calnorel.wup.nimobase;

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

public class BigAnimEffect extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype used only by readFrom as the decode template for tag 6; it is built on the
     * first read and then shared by every instance.
     */
    static ArrayList<String> cache_vMP4Placeholder;
    /**
     * Static prototype for tag 8, holding one empty-string key and value so the stream knows both
     * key and value decode as strings; shared like the list prototype.
     */
    static Map<String, String> cache_mExtraData;
    public String sResource = "";
    public int iRoomStatus = 0;
    public int iMP4Width = 0;
    public int iMP4Height = 0;
    public String sMP4Resource = "";
    public String sMP4ConfigResource = "";
    /**
     * Starts null, and writeTo omits tag 6 entirely while it stays null.
     */
    public ArrayList<String> vMP4Placeholder = null;
    public String sAnimEffectID = "";
    public Map<String, String> mExtraData =  null;

    /**
     * Re-stores each field's initial value through its setter, so a fresh instance holds empty
     * strings, zero ints and a null list and map; CREATOR relies on this as the starting state
     * before readFrom.
     */
    public BigAnimEffect() {
        setSResource(this.sResource);
        setIRoomStatus(this.iRoomStatus);
        setIMP4Width(this.iMP4Width);
        setIMP4Height(this.iMP4Height);
        setSMP4Resource(this.sMP4Resource);
        setSMP4ConfigResource(this.sMP4ConfigResource);
        setVMP4Placeholder(this.vMP4Placeholder);
        setSAnimEffectID(this.sAnimEffectID);
        setMExtraData(this.mExtraData);
    }

    /**
     * The list and map arguments are assigned by reference, so later changes the caller makes to
     * them show through this object and through what writeTo emits.
     */
    public BigAnimEffect(String sResource, int iRoomStatus, int iMP4Width, int iMP4Height, String sMP4Resource, String sMP4ConfigResource, ArrayList<String> vMP4Placeholder, String sAnimEffectID, Map<String, String> mExtraData) {
        setSResource(sResource);
        setIRoomStatus(iRoomStatus);
        setIMP4Width(iMP4Width);
        setIMP4Height(iMP4Height);
        setSMP4Resource(sMP4Resource);
        setSMP4ConfigResource(sMP4ConfigResource);
        setVMP4Placeholder(vMP4Placeholder);
        setSAnimEffectID(sAnimEffectID);
        setMExtraData(mExtraData);
    }

    /**
     * Returns the JCE struct name, which differs from the Java class name that fullClassName
     * returns.
     */
    public String className() {
        return "Nimo.BigAnimEffect";
    }

    /**
     * If super.clone throws CloneNotSupportedException, this returns null rather than propagating,
     * so callers that clone must handle null.
     */
    @Override
    public Object clone() {
        try {
            return (BigAnimEffect) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    /**
     * Appends each field with its label to sb at indent level i, in the same order as the tags.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sResource, "sResource");
        jceDisplayer.display(this.iRoomStatus, "iRoomStatus");
        jceDisplayer.display(this.iMP4Width, "iMP4Width");
        jceDisplayer.display(this.iMP4Height, "iMP4Height");
        jceDisplayer.display(this.sMP4Resource, "sMP4Resource");
        jceDisplayer.display(this.sMP4ConfigResource, "sMP4ConfigResource");
        jceDisplayer.display(this.vMP4Placeholder, "vMP4Placeholder");
        jceDisplayer.display(this.sAnimEffectID, "sAnimEffectID");
        jceDisplayer.display(this.mExtraData, "mExtraData");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The getClass comparison means an instance of a subclass never equals a plain
        // BigAnimEffect, even with identical fields.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BigAnimEffect bigAnimEffect = (BigAnimEffect) obj;
        // Compares fields in tag order and stops with false at the first mismatch; the list and
        // map are compared by JceUtil.equals.
        return !JceUtil.equals(this.sResource, bigAnimEffect.sResource) ? false : !JceUtil.equals(this.iRoomStatus, bigAnimEffect.iRoomStatus) ? false : !JceUtil.equals(this.iMP4Width, bigAnimEffect.iMP4Width) ? false : !JceUtil.equals(this.iMP4Height, bigAnimEffect.iMP4Height) ? false : !JceUtil.equals(this.sMP4Resource, bigAnimEffect.sMP4Resource) ? false : !JceUtil.equals(this.sMP4ConfigResource, bigAnimEffect.sMP4ConfigResource) ? false : !JceUtil.equals(this.vMP4Placeholder, bigAnimEffect.vMP4Placeholder) ? false : !JceUtil.equals(this.sAnimEffectID, bigAnimEffect.sAnimEffectID) ? false : !JceUtil.equals(this.mExtraData, bigAnimEffect.mExtraData) ? false : true;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.BigAnimEffect";
    }

    public int getIMP4Height() {
        return this.iMP4Height;
    }

    public int getIMP4Width() {
        return this.iMP4Width;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public String getSAnimEffectID() {
        return this.sAnimEffectID;
    }

    public String getSMP4ConfigResource() {
        return this.sMP4ConfigResource;
    }

    public String getSMP4Resource() {
        return this.sMP4Resource;
    }

    public String getSResource() {
        return this.sResource;
    }

    public ArrayList<String> getVMP4Placeholder() {
        return this.vMP4Placeholder;
    }

    public int hashCode() {
        // Hashes exactly the fields equals compares, so equal objects hash equally;
        // Arrays.hashCode folds the nine values as acc = 31*acc + h starting from 1.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.iRoomStatus), JceUtil.hashCode(this.iMP4Width), JceUtil.hashCode(this.iMP4Height), JceUtil.hashCode(this.sMP4Resource), JceUtil.hashCode(this.sMP4ConfigResource), JceUtil.hashCode(this.vMP4Placeholder), JceUtil.hashCode(this.sAnimEffectID), JceUtil.hashCode(this.mExtraData)});
    }

    /**
     * Every read passes false as the required flag, so an absent tag does not throw; for the ints
     * the current value is passed as the default, e.g. if tag 2 is missing on a fresh instance,
     * iMP4Width stays 0.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setSResource(jceInputStream.readString(0, false));
        setIRoomStatus(jceInputStream.read(this.iRoomStatus, 1, false));
        setIMP4Width(jceInputStream.read(this.iMP4Width, 2, false));
        setIMP4Height(jceInputStream.read(this.iMP4Height, 3, false));
        setSMP4Resource(jceInputStream.readString(4, false));
        setSMP4ConfigResource(jceInputStream.readString(5, false));
        // Lazily creates the prototype; its single empty-string element tells the stream the list
        // holds strings.
        if (cache_vMP4Placeholder == null) {
            cache_vMP4Placeholder = new ArrayList<>();
            cache_vMP4Placeholder.add("");
        }
        // The prototype serves only as a type template; whatever the stream returns replaces
        // vMP4Placeholder.
        setVMP4Placeholder((ArrayList) jceInputStream.read(cache_vMP4Placeholder, 6, false));
        setSAnimEffectID(jceInputStream.readString(7, false));
        // Same lazy template for the map at tag 8.
        if (cache_mExtraData == null) {
            cache_mExtraData = new HashMap();
            cache_mExtraData.put("", "");
        }
        setMExtraData((Map) jceInputStream.read(cache_mExtraData, 8, false));
    }

    public void setIMP4Height(int i) {
        this.iMP4Height = i;
    }

    public void setIMP4Width(int i) {
        this.iMP4Width = i;
    }

    public void setIRoomStatus(int i) {
        this.iRoomStatus = i;
    }

    public void setMExtraData(Map<String, String> map) {
        this.mExtraData = map;
    }

    public void setSAnimEffectID(String str) {
        this.sAnimEffectID = str;
    }

    public void setSMP4ConfigResource(String str) {
        this.sMP4ConfigResource = str;
    }

    public void setSMP4Resource(String str) {
        this.sMP4Resource = str;
    }

    public void setSResource(String str) {
        this.sResource = str;
    }

    public void setVMP4Placeholder(ArrayList<String> arrayList) {
        this.vMP4Placeholder = arrayList;
    }

    /**
     * Null references are skipped, so their tags are missing from the output, while the three ints
     * are always written, even when zero; e.g. with only vMP4Placeholder null, the output carries
     * tags 0 to 5, 7 and 8.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        String sResource = this.sResource;
        if (sResource != null) {
            jceOutputStream.write(sResource, 0);
        }
        jceOutputStream.write(this.iRoomStatus, 1);
        jceOutputStream.write(this.iMP4Width, 2);
        jceOutputStream.write(this.iMP4Height, 3);
        String sMP4Resource = this.sMP4Resource;
        if (sMP4Resource != null) {
            jceOutputStream.write(sMP4Resource, 4);
        }
        String sMP4ConfigResource = this.sMP4ConfigResource;
        if (sMP4ConfigResource != null) {
            jceOutputStream.write(sMP4ConfigResource, 5);
        }
        ArrayList<String> arrayList = this.vMP4Placeholder;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 6);
        }
        String sAnimEffectID = this.sAnimEffectID;
        if (sAnimEffectID != null) {
            jceOutputStream.write(sAnimEffectID, 7);
        }
        Map<String, String> map = this.mExtraData;
        if (map != null) {
            jceOutputStream.write(map, 8);
        }
    }

    /**
     * Unpacks the byte array written by writeToParcel, wraps it in a JCE stream and runs readFrom
     * on a default instance, so ints whose tags are missing keep their constructor value of 0.
     */
    public static final Creator<BigAnimEffect> CREATOR = new Creator<BigAnimEffect>() {
        public BigAnimEffect createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            BigAnimEffect bigAnimEffect = new BigAnimEffect();
            bigAnimEffect.readFrom(jceInputStream);
            return bigAnimEffect;
        }

        public BigAnimEffect[] newArray(int i) {
            return new BigAnimEffect[i];
        }
    };

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the struct always travels as one byte array, which CREATOR reads back with
     * createByteArray, so the two calls must stay paired.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
