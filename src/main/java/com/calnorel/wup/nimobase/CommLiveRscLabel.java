/*
 * Groups a list of CommLiveRscItem entries under a label that has its own id, weight, name and
 * icon, as a Jce struct with tags 0 to 5. readFrom and writeTo must keep the same tag numbers. The
 * nested items are encoded and decoded through the Jce streams as CommLiveRscItem structs. It has
 * no Parcel support of its own.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CommLiveRscLabel extends JceStruct implements Cloneable {
    /**
     * Shared one-element prototype list, created on the first readFrom, that tells the Jce reader
     * the element type of tag 5.
     */
    static ArrayList<CommLiveRscItem> cache_vItems;
    public int iCommRscFuncID = 0;
    public int iLabelID = 0;
    public int iWeight = 0;
    public String sName = "";
    public String sIcon = "";
    /**
     * Null unless set or read; a null list is left out of writeTo's output.
     */
    public ArrayList<CommLiveRscItem> vItems = null;

    /**
     * Runs each default through its setter, giving zeros, empty strings and a null vItems.
     */
    public CommLiveRscLabel() {
        setICommRscFuncID(this.iCommRscFuncID);
        setILabelID(this.iLabelID);
        setIWeight(this.iWeight);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setVItems(this.vItems);
    }

    public CommLiveRscLabel(int commRscFuncId, int labelId, int weight, String name, String icon, ArrayList<CommLiveRscItem> items) {
        setICommRscFuncID(commRscFuncId);
        setILabelID(labelId);
        setIWeight(weight);
        setSName(name);
        setSIcon(icon);
        setVItems(items);
    }

    /**
     * Returns the superclass's copy, or null if that copy is refused.
     */
    @Override // java.lang.Object
    public Object clone() {
        try {
            return (CommLiveRscLabel) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CommLiveRscLabel";
    }

    /**
     * Writes the six fields with their labels into sb at the given indent level, in tag order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iCommRscFuncID, "iCommRscFuncID");
        jceDisplayer.display(this.iLabelID, "iLabelID");
        jceDisplayer.display(this.iWeight, "iWeight");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sIcon, "sIcon");
        jceDisplayer.display(this.vItems, "vItems");
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        CommLiveRscLabel commLiveRscLabel = (CommLiveRscLabel) other;
        // Equal only when all six fields match under JceUtil.equals, including the whole vItems
        // list.
        return JceUtil.equals(this.iCommRscFuncID, commLiveRscLabel.iCommRscFuncID) && JceUtil.equals(this.iLabelID, commLiveRscLabel.iLabelID) && JceUtil.equals(this.iWeight, commLiveRscLabel.iWeight) && JceUtil.equals(this.sName, commLiveRscLabel.sName) && JceUtil.equals(this.sIcon, commLiveRscLabel.sIcon) && JceUtil.equals(this.vItems, commLiveRscLabel.vItems);
    }

    public String fullClassName() {
        return "CommLiveRscLabel";
    }

    public int getICommRscFuncID() {
        return this.iCommRscFuncID;
    }

    public int getILabelID() {
        return this.iLabelID;
    }

    public int getIWeight() {
        return this.iWeight;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public String getSName() {
        return this.sName;
    }

    public ArrayList<CommLiveRscItem> getVItems() {
        return this.vItems;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal labels share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCommRscFuncID), JceUtil.hashCode(this.iLabelID), JceUtil.hashCode(this.iWeight), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.vItems)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The int reads get the field's current value and required=false, so a missing tag keeps
        // that value.
        setICommRscFuncID(jceInputStream.read(this.iCommRscFuncID, 0, false));
        setILabelID(jceInputStream.read(this.iLabelID, 1, false));
        setIWeight(jceInputStream.read(this.iWeight, 2, false));
        setSName(jceInputStream.readString(3, false));
        setSIcon(jceInputStream.readString(4, false));
        // Built once and then reused by all labels. The empty CommLiveRscItem inside is only a
        // type template.
        if (cache_vItems == null) {
            cache_vItems = new ArrayList<>();
            cache_vItems.add(new CommLiveRscItem());
        }
        // Decodes tag 5 into a list whose elements are read as CommLiveRscItem structs.
        setVItems((ArrayList) jceInputStream.read(cache_vItems, 5, false));
    }

    public void setICommRscFuncID(int commRscFuncId) {
        this.iCommRscFuncID = commRscFuncId;
    }

    public void setILabelID(int labelId) {
        this.iLabelID = labelId;
    }

    public void setIWeight(int weight) {
        this.iWeight = weight;
    }

    public void setSIcon(String icon) {
        this.sIcon = icon;
    }

    public void setSName(String name) {
        this.sName = name;
    }

    public void setVItems(ArrayList<CommLiveRscItem> items) {
        this.vItems = items;
    }

    /**
     * Mirrors readFrom's tags. The three ints are always written, and sName, sIcon and vItems only
     * when non-null.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iCommRscFuncID, 0);
        jceOutputStream.write(this.iLabelID, 1);
        jceOutputStream.write(this.iWeight, 2);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 3);
        }
        String icon = this.sIcon;
        if (icon != null) {
            jceOutputStream.write(icon, 4);
        }
        ArrayList<CommLiveRscItem> items = this.vItems;
        if (items != null) {
            jceOutputStream.write(items, 5);
        }
    }
}
