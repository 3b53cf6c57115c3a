/*
 * Holds one live-stream resource entry as a Jce struct with tagged fields. It crosses Android
 * Parcels by encoding itself with writeTo into a byte array, which CREATOR decodes back through
 * readFrom. writeTo and readFrom use the same tag numbers, so a change to one must be mirrored in
 * the other. toLiveStickerItem turns an item into a LiveStickerItem for a given group, and marks
 * it as a leaf based on its name.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CommLiveRscItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an item from the byte array that writeToParcel stored. The array is wrapped in a
     * fresh JceInputStream and decoded by readFrom, so both sides must agree on the tag layout.
     */
    public static final Parcelable.Creator<CommLiveRscItem> CREATOR = new Parcelable.Creator<CommLiveRscItem>() {
        @Override // android.os.Parcelable.Creator
        public CommLiveRscItem createFromParcel(Parcel parcel) {
            byte[] arr = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(arr);
            CommLiveRscItem jceStruc = new CommLiveRscItem();
            jceStruc.readFrom(jis);
            return jceStruc;
        }

        @Override // android.os.Parcelable.Creator
        public CommLiveRscItem[] newArray(int size) {
            return new CommLiveRscItem[size];
        }
    };
    /**
     * Substring that marks an item as a leaf in toLiveStickerItem. It is matched anywhere in
     * sName, not only at the start, so "big_leaf_1" counts as well as "leaf_star".
     */
    public static final String LEAF_NAME_PREFIX = "leaf_";
    /**
     * Shared prototype list holding one empty CommLiveRscExtraItem. readFrom hands it to the Jce
     * reader so the element type of tag 7 is known. It is created lazily and reused by every
     * instance.
     */
    static ArrayList<CommLiveRscExtraItem> cache_vExtra;
    public String sName = "";
    public int iItemID = 0;
    public int iWeight = 0;
    public String sIcon = "";
    public String sResource = "";
    public String sMD5 = "";
    /**
     * Null until set or read; while null, writeTo leaves tag 7 out of the output.
     */
    public ArrayList<CommLiveRscExtraItem> vExtra = null;
    public int iPermission = 0;

    /**
     * Passes each field's initial value through its setter, so a new item starts with zeros, empty
     * strings and a null vExtra.
     */
    public CommLiveRscItem() {
        setIItemID(this.iItemID);
        setIWeight(this.iWeight);
        setSIcon(this.sIcon);
        setSResource(this.sResource);
        setSMD5(this.sMD5);
        setSName(this.sName);
        setVExtra(this.vExtra);
        setIPermission(this.iPermission);
    }

    public CommLiveRscItem(int itemId, int weight, String icon, String resource, String md5, String name, ArrayList<CommLiveRscExtraItem> extra, int permission) {
        setIItemID(itemId);
        setIWeight(weight);
        setSIcon(icon);
        setSResource(resource);
        setSMD5(md5);
        setSName(name);
        setVExtra(extra);
        setIPermission(permission);
    }

    /**
     * Returns the superclass's copy, or null instead of throwing if that copy is refused.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (CommLiveRscItem) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CommLiveRscItem";
    }

    /**
     * Appends every field with its label to sb at the given indent level, in tag order, for debug
     * output.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iItemID, "iItemID");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.sResource, "sResource");
        jceDisplayer.display(this.sMD5, "sMD5");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.vExtra, "vExtra");
        jceDisplayer.display(this.iPermission, "iPermission");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CommLiveRscItem commLiveRscItem = (CommLiveRscItem) other;
        // Two items are equal only when all eight fields match under JceUtil.equals, vExtra
        // included.
        return JceUtil.equals(this.iItemID, commLiveRscItem.iItemID) && JceUtil.equals(this.iWeight, commLiveRscItem.iWeight) && JceUtil.equals(this.sIcon, commLiveRscItem.sIcon) && JceUtil.equals(this.sResource, commLiveRscItem.sResource) && JceUtil.equals(this.sMD5, commLiveRscItem.sMD5) && JceUtil.equals(this.sName, commLiveRscItem.sName) && JceUtil.equals(this.vExtra, commLiveRscItem.vExtra) && JceUtil.equals(this.iPermission, commLiveRscItem.iPermission);
    }

    public String fullClassName() {
        return "CommLiveRscItem";
    }

    public int getIItemID() {
        return this.iItemID;
    }

    public int getIPermission() {
        return this.iPermission;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSMD5() {
        return this.sMD5;
    }

    public String getSName() {
        return this.sName;
    }

    public String getSResource() {
        return this.sResource;
    }

    public ArrayList<CommLiveRscExtraItem> getVExtra() {
        return this.vExtra;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal items get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iItemID), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.sMD5), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.vExtra), JceUtil.hashCode(this.iPermission)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback and false as the required
        // flag, so an absent tag leaves that field unchanged.
        setIItemID(jceInputStream.read(this.iItemID, 0, false));
        setIWeight(jceInputStream.read(this.iWeight, 1, false));
        setSIcon(jceInputStream.readString(2, false));
        setSResource(jceInputStream.readString(3, false));
        setSMD5(jceInputStream.readString(4, false));
        setSName(jceInputStream.readString(5, false));
        // The prototype list is built on first use only. Its single element serves as a type
        // template for tag 7, not as data.
        if (cache_vExtra == null) {
            cache_vExtra = new ArrayList<>();
            cache_vExtra.add(new CommLiveRscExtraItem());
        }
        // The raw ArrayList cast bridges the reader's untyped return to the typed vExtra setter.
        setVExtra((ArrayList) jceInputStream.read(cache_vExtra, 7, false));
        setIPermission(jceInputStream.read(this.iPermission, 8, false));
    }

    public void setIItemID(int itemId) {
        this.iItemID = itemId;
    }

    public void setIPermission(int permission) {
        this.iPermission = permission;
    }

    public void setIWeight(int weight) {
        this.iWeight = weight;
    }

    public void setSIcon(String icon) {
        this.sIcon = icon;
    }

    public void setSMD5(String md5) {
        this.sMD5 = md5;
    }

    public void setSName(String name) {
        this.sName = name;
    }

    public void setSResource(String resource) {
        this.sResource = resource;
    }

    public void setVExtra(ArrayList<CommLiveRscExtraItem> extra) {
        this.vExtra = extra;
    }

    /**
     * Builds a new LiveStickerItem from this item's fields plus the caller's groupId; this item
     * itself is not changed.
     */
    public LiveStickerItem toLiveStickerItem(int groupId) {
        LiveStickerItem liveStickerItem = new LiveStickerItem();
        liveStickerItem.sMD5 = this.sMD5;
        liveStickerItem.iItemID = this.iItemID;
        liveStickerItem.iWeight = this.iWeight;
        liveStickerItem.sIcon = this.sIcon;
        liveStickerItem.sResource = this.sResource;
        // isLeaf is set only for a non-empty name containing LEAF_NAME_PREFIX. For any other name
        // it keeps whatever the new LiveStickerItem starts with.
        if (!TextUtils.isEmpty(this.sName) && this.sName.contains(LEAF_NAME_PREFIX)) {
            liveStickerItem.isLeaf = true;
        }
        liveStickerItem.sName = this.sName;
        liveStickerItem.sMD5 = this.sMD5;
        liveStickerItem.groupId = groupId;
        liveStickerItem.iPermission = this.iPermission;
        return liveStickerItem;
    }

    /**
     * Writes fields under the same tags readFrom expects. The ints always go out, while each
     * string or the list is written only when non-null, so a null field is simply absent from the
     * stream.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iItemID, 0);
        jceOutputStream.write(this.iWeight, 1);
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 2);
        }
        String resource = this.sResource;
        if (resource != null) {
            jceOutputStream.write(resource, 3);
        }
        String md5 = this.sMD5;
        if (md5 != null) {
            jceOutputStream.write(md5, 4);
        }
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 5);
        }
        ArrayList<CommLiveRscExtraItem> extra = this.vExtra;
        if (extra != null) {
            jceOutputStream.write(extra, 7);
        }
        // iPermission goes last under tag 8 and is written even when it is zero.
        jceOutputStream.write(this.iPermission, 8);
    }

    /**
     * Encodes the whole item with writeTo and stores the bytes as one byte array, the form CREATOR
     * reads back; flags are not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Only a byte array is written, so no special content flags are reported.
     */
    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }
}
