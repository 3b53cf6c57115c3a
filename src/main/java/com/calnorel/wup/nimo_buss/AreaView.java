/*
 * Describes an area by an int id, a name, a list of RegionView entries and a region code, mapped
 * to JCE tags 0 to 3 in that order. readFrom and writeTo must keep the same tag for each field.
 * writeToParcel and CREATOR reuse the JCE bytes as the Parcel payload. The static
 * cache_regionViewList is built once, on the first read, and holds a single RegionView so the
 * stream is given the element type of the list at tag 2.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AreaView extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AreaView> CREATOR = new Parcelable.Creator<AreaView>() {
        @Override // android.os.Parcelable.Creator
        public AreaView createFromParcel(Parcel parcel) {
            // Reverses writeToParcel: it takes the single byte array from the Parcel and decodes
            // it with readFrom into a new default instance.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AreaView areaView = new AreaView();
            areaView.readFrom(jceInputStream);
            return areaView;
        }

        @Override // android.os.Parcelable.Creator
        public AreaView[] newArray(int i) {
            return new AreaView[i];
        }
    };
    /**
     * A one-element template list shared by every instance. Its content serves only to describe
     * the element type handed to the stream for tag 2.
     */
    static ArrayList<RegionView> cache_regionViewList;
    public int id = 0;
    public String name = "";
    public ArrayList<RegionView> regionViewList = null;
    public String regionCode = "";

    /**
     * Routes the field initializers through the setters, leaving id 0, an empty name and region
     * code, and a null list.
     */
    public AreaView() {
        setId(this.id);
        setName(this.name);
        setRegionViewList(this.regionViewList);
        setRegionCode(this.regionCode);
    }

    /**
     * The list reference is stored as given by setRegionViewList, so later changes to the caller's
     * list show through this object.
     */
    public AreaView(int id, String name, ArrayList<RegionView> regionViewList, String regionCode) {
        setId(id);
        setName(name);
        setRegionViewList(regionViewList);
        setRegionCode(regionCode);
    }

    public String className() {
        return "NimoBuss.AreaView";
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
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.regionViewList, "regionViewList");
        jceDisplayer.display(this.regionCode, "regionCode");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AreaView areaView = (AreaView) obj;
        // All four fields must match. Comparing the lists is left to JceUtil.equals on the two
        // list references.
        if (JceUtil.equals(this.id, areaView.id) && JceUtil.equals(this.name, areaView.name) && JceUtil.equals(this.regionViewList, areaView.regionViewList) && JceUtil.equals(this.regionCode, areaView.regionCode)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AreaView";
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public ArrayList<RegionView> getRegionViewList() {
        return this.regionViewList;
    }

    public int hashCode() {
        // For field hashes a, b, c and d in declaration order, Arrays.hashCode yields (((31 + a) *
        // 31 + b) * 31 + c) * 31 + d.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.name), JceUtil.hashCode(this.regionViewList), JceUtil.hashCode(this.regionCode)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order from 0 to 3, each one optional, with the current id as
        // the fallback for tag 0.
        setId(jceInputStream.read(this.id, 0, false));
        setName(jceInputStream.readString(1, false));
        // The template is created and given its seed element before the first list read. That seed
        // supplies the element type for tag 2.
        if (cache_regionViewList == null) {
            cache_regionViewList = new ArrayList<>();
            cache_regionViewList.add(new RegionView());
        }
        setRegionViewList((ArrayList) jceInputStream.read(cache_regionViewList, 2, false));
        setRegionCode(jceInputStream.readString(3, false));
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setRegionViewList(ArrayList<RegionView> regionViewList) {
        this.regionViewList = regionViewList;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Null name, list or region code are skipped. A default instance writes tags 0, 1 and 3
        // but not 2, because its list starts out null.
        jceOutputStream.write(this.id, 0);
        String name = this.name;
        if (name != null) {
            jceOutputStream.write(name, 1);
        }
        ArrayList<RegionView> regionViewList = this.regionViewList;
        if (regionViewList != null) {
            jceOutputStream.write(regionViewList, 2);
        }
        String regionCode = this.regionCode;
        if (regionCode != null) {
            jceOutputStream.write(regionCode, 3);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Uses the same encoding as writeTo, so a Parcel copy and a stream copy hold identical
        // bytes.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
