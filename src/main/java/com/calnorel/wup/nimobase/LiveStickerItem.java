/*
 * Holds one sticker entry that is encoded as a JCE struct, usually as an element of a group's item
 * list. writeTo and readFrom tie each serialized field to a fixed tag, and equals, hashCode and
 * display cover the same nine fields. Two further public fields, groupId and isLeaf, carry
 * per-instance state that none of those methods read or write.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LiveStickerItem extends JceStruct
        implements Cloneable
{
    /**
     * Serialized fields use tags 0 to 6, then 8 and 9, and tag 7 is never used by this class. Both
     * writeTo and readFrom must agree on these numbers.
     */
    public int iItemID;
    public int iWeight;
    public String sIcon;
    public String sResource;
    public String sMD5;
    public String sName;
    public int iGestureType;
    public String sGeatureIcon;
    public int iPermission;

    /**
     * groupId and isLeaf are left out of writeTo, readFrom, equals, hashCode and display, so they
     * are lost on encoding and two items differing only here compare equal.
     */
    public int groupId;

    public boolean isLeaf = false;
    /**
     * Sets every serialized field to 0 or an empty string and then reapplies those values through
     * the setters; groupId starts at 0 and isLeaf at false.
     */
    public LiveStickerItem()
    {
        this.iItemID = 0;

        this.iWeight = 0;

        this.sIcon = "";

        this.sResource = "";

        this.sMD5 = "";

        this.sName = "";

        this.iGestureType = 0;

        this.sGeatureIcon = "";

        this.iPermission = 0;

        setIItemID(this.iItemID);
        setIWeight(this.iWeight);
        setSIcon(this.sIcon);
        setSResource(this.sResource);
        setSMD5(this.sMD5);
        setSName(this.sName);
        setIGestureType(this.iGestureType);
        setSGeatureIcon(this.sGeatureIcon);
        setIPermission(this.iPermission);
    }

    /**
     * Values are stored through the setters as given, with no check, so a null string is kept and
     * later skipped by writeTo.
     */
    public LiveStickerItem(int iItemID, int iWeight, String sIcon, String sResource, String sMD5, String sName, int iGestureType, String sGeatureIcon, int iPermission)
    {
        this.iItemID = 0;

        this.iWeight = 0;

        this.sIcon = "";

        this.sResource = "";

        this.sMD5 = "";

        this.sName = "";

        this.iGestureType = 0;

        this.sGeatureIcon = "";

        this.iPermission = 0;

        setIItemID(iItemID);

        setIWeight(iWeight);

        setSIcon(sIcon);

        setSResource(sResource);

        setSMD5(sMD5);

        setSName(sName);

        setIGestureType(iGestureType);

        setSGeatureIcon(sGeatureIcon);

        setIPermission(iPermission);
    }

    /**
     * Returns the object from super.clone, or null when that call throws
     * CloneNotSupportedException.
     */
    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public String className()
    {
        return "Nimo.LiveStickerItem";
    }

    /**
     * Produces "com.duowan.Nimo.LiveStickerItem" by prefixing className.
     */
    public String fullClassName() {
        String str = "com.duowan." + className();
        return str;
    }
    public int getIItemID() {
        return this.iItemID;
    }
    public void setIItemID(int iItemID) {
        this.iItemID = iItemID;
    }

    public int getIWeight() {
        return this.iWeight;
    }
    public void setIWeight(int iWeight) {
        this.iWeight = iWeight;
    }

    public String getSIcon() {
        return this.sIcon;
    }
    public void setSIcon(String sIcon) {
        this.sIcon = sIcon;
    }

    public String getSResource() {
        return this.sResource;
    }
    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public String getSMD5() {
        return this.sMD5;
    }
    public void setSMD5(String sMD5) {
        this.sMD5 = sMD5;
    }

    public String getSName() {
        return this.sName;
    }
    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIGestureType() {
        return this.iGestureType;
    }
    public void setIGestureType(int iGestureType) {
        this.iGestureType = iGestureType;
    }

    public String getSGeatureIcon() {
        return this.sGeatureIcon;
    }
    public void setSGeatureIcon(String sGeatureIcon) {
        this.sGeatureIcon = sGeatureIcon;
    }

    public void setIPermission(int iPermission) {
        this.iPermission = iPermission;
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iItemID, "iItemID");
        displayer.display(this.iWeight, "iWeight");
        displayer.display(this.sIcon, "sIcon");
        displayer.display(this.sResource, "sResource");
        displayer.display(this.sMD5, "sMD5");
        displayer.display(this.sName, "sName");
        displayer.display(this.iGestureType, "iGestureType");
        displayer.display(this.sGeatureIcon, "sGeatureIcon");
        displayer.display(this.iPermission, "iPermission");
    }

    /**
     * Requires the exact same class, then compares the nine serialized fields in tag order and
     * stops at the first difference.
     */
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        LiveStickerItem item = (LiveStickerItem)other;
        if (!JceUtil.equals(this.iItemID, item.iItemID))
            return false;
        if (!JceUtil.equals(this.iWeight, item.iWeight))
            return false;
        if (!JceUtil.equals(this.sIcon, item.sIcon))
            return false;
        if (!JceUtil.equals(this.sResource, item.sResource))
            return false;
        if (!JceUtil.equals(this.sMD5, item.sMD5))
            return false;
        if (!JceUtil.equals(this.sName, item.sName))
            return false;
        if (!JceUtil.equals(this.iGestureType, item.iGestureType))
            return false;
        if (!JceUtil.equals(this.sGeatureIcon, item.sGeatureIcon))
            return false;
        if (!JceUtil.equals(this.iPermission, item.iPermission))
            return false;
        return true;
    }

    /**
     * The array has one slot per field that equals compares, in the same order, which keeps equal
     * items at equal hashes.
     */
    public int hashCode() {
        int[] hashes = new int[9];
        hashes[0] = JceUtil.hashCode(this.iItemID);
        hashes[1] = JceUtil.hashCode(this.iWeight);
        hashes[2] = JceUtil.hashCode(this.sIcon);
        hashes[3] = JceUtil.hashCode(this.sResource);
        hashes[4] = JceUtil.hashCode(this.sMD5);
        hashes[5] = JceUtil.hashCode(this.sName);
        hashes[6] = JceUtil.hashCode(this.iGestureType);
        hashes[7] = JceUtil.hashCode(this.sGeatureIcon);
        hashes[8] = JceUtil.hashCode(this.iPermission);
        return Arrays.hashCode(hashes);
    }

    /**
     * Ints are always written; each string is written only when non-null, so a null string turns
     * into an absent tag on the wire.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iItemID, 0);
        stream.write(this.iWeight, 1);
        if (this.sIcon != null)
            stream.write(this.sIcon, 2);
        if (this.sResource != null)
            stream.write(this.sResource, 3);
        if (this.sMD5 != null)
            stream.write(this.sMD5, 4);
        if (this.sName != null)
            stream.write(this.sName, 5);
        stream.write(this.iGestureType, 6);
        // sGeatureIcon goes to tag 8, and readFrom reads it from tag 8, not tag 7.
        if (this.sGeatureIcon != null)
            stream.write(this.sGeatureIcon, 8);
        stream.write(this.iPermission, 9);
    }

    /**
     * Tags are read in the same order writeTo emits them. For ints the current value is the
     * fallback when a tag is missing, while string reads ignore the current value and always
     * overwrite their field.
     */
    public void readFrom(JceInputStream stream) {
        setIItemID(stream.read(this.iItemID, 0, false));
        setIWeight(stream.read(this.iWeight, 1, false));
        setSIcon(stream.readString(2, false));
        setSResource(stream.readString(3, false));
        setSMD5(stream.readString(4, false));
        setSName(stream.readString(5, false));
        setIGestureType(stream.read(this.iGestureType, 6, false));
        setSGeatureIcon(stream.readString(8, false));
        setIPermission(stream.read(this.iPermission, 9, false));
    }
}
