/*
 * Holds a reply with five scalar fields, a list of BarrageLevel entries and an icon string, and
 * encodes them as Jce tags 0 to 6 in field order. readFrom and writeTo must use the same tags and
 * types. The Parcelable path reuses them by storing the bytes from writeTo in the parcel and
 * decoding them with readFrom. A static one-element list, built on first decode and shared by all
 * instances, gives the stream the element type for tag 5.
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

public class GetBarrageListRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<GetBarrageListRsp> CREATOR = new Parcelable.Creator<GetBarrageListRsp>() {
        @Override
        public GetBarrageListRsp createFromParcel(Parcel parcel) {
            // Turns the byte array that writeToParcel stored back into a stream for readFrom.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetBarrageListRsp getBarrageListRsp = new GetBarrageListRsp();
            // Ints whose tags are missing from the bytes keep the 0 set by the default
            // constructor.
            getBarrageListRsp.readFrom(jceInputStream);
            return getBarrageListRsp;
        }

        @Override
        public GetBarrageListRsp[] newArray(int size) {
            return new GetBarrageListRsp[size];
        }
    };
    // Prototype value that tells the stream which element type to decode.
    static ArrayList<BarrageLevel> cache_barrageList;
    public int haveFanGroup = 0;
    public int ticket = 0;
    public int level = 0;
    /**
     * Starts as an empty string, so a fresh object still writes tag 3; setting it to null drops
     * that tag.
     */
    public String badgeName = "";
    public int usedBarrage = 0;
    /**
     * Null by default, and writeTo writes tag 5 only after a list has been set.
     */
    public ArrayList<BarrageLevel> barrageList = null;
    public String badgeIcon = "";

    /**
     * Feeds each initializer back through its setter, leaving zeros, empty strings and a null
     * list.
     */
    public GetBarrageListRsp() {
        setHaveFanGroup(this.haveFanGroup);
        setTicket(this.ticket);
        setLevel(this.level);
        setBadgeName(this.badgeName);
        setUsedBarrage(this.usedBarrage);
        setBarrageList(this.barrageList);
        setBadgeIcon(this.badgeIcon);
    }

    /**
     * Keeps barrageList by reference, so changes the caller later makes to that list appear in
     * this object.
     */
    public GetBarrageListRsp(int haveFanGroup, int ticket, int level, String badgeName, int usedBarrage, ArrayList<BarrageLevel> barrageList, String badgeIcon) {
        setHaveFanGroup(haveFanGroup);
        setTicket(ticket);
        setLevel(level);
        setBadgeName(badgeName);
        setUsedBarrage(usedBarrage);
        setBarrageList(barrageList);
        setBadgeIcon(badgeIcon);
    }

    public String className() {
        return "NimoBuss.GetBarrageListRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone is shallow, so the clone and the original share one barrageList.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        // Lists every field under its name in tag order at the given indent.
        jceDisplayer.display(this.haveFanGroup, "haveFanGroup");
        jceDisplayer.display(this.ticket, "ticket");
        jceDisplayer.display(this.level, "level");
        jceDisplayer.display(this.badgeName, "badgeName");
        jceDisplayer.display(this.usedBarrage, "usedBarrage");
        jceDisplayer.display(this.barrageList, "barrageList");
        jceDisplayer.display(this.badgeIcon, "badgeIcon");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetBarrageListRsp getBarrageListRsp = (GetBarrageListRsp) obj;
        // All seven fields must match, compared in tag order.
        return JceUtil.equals(this.haveFanGroup, getBarrageListRsp.haveFanGroup) && JceUtil.equals(this.ticket, getBarrageListRsp.ticket) && JceUtil.equals(this.level, getBarrageListRsp.level) && JceUtil.equals(this.badgeName, getBarrageListRsp.badgeName) && JceUtil.equals(this.usedBarrage, getBarrageListRsp.usedBarrage) && JceUtil.equals(this.barrageList, getBarrageListRsp.barrageList) && JceUtil.equals(this.badgeIcon, getBarrageListRsp.badgeIcon);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetBarrageListRsp";
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public ArrayList<BarrageLevel> getBarrageList() {
        return this.barrageList;
    }

    public int getHaveFanGroup() {
        return this.haveFanGroup;
    }

    public int getLevel() {
        return this.level;
    }

    public int getTicket() {
        return this.ticket;
    }

    public int getUsedBarrage() {
        return this.usedBarrage;
    }

    @Override
    public int hashCode() {
        // Follows the same field order as equals, so objects that are equal also hash the same.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.haveFanGroup), JceUtil.hashCode(this.ticket), JceUtil.hashCode(this.level), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.usedBarrage), JceUtil.hashCode(this.barrageList), JceUtil.hashCode(this.badgeIcon)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // With the required flag false, a missing tag returns the value passed in, so the field
        // keeps its current value.
        setHaveFanGroup(jceInputStream.read(this.haveFanGroup, 0, false));
        setTicket(jceInputStream.read(this.ticket, 1, false));
        setLevel(jceInputStream.read(this.level, 2, false));
        setBadgeName(jceInputStream.readString(3, false));
        setUsedBarrage(jceInputStream.read(this.usedBarrage, 4, false));
        // Created only on the first decode and then shared by all instances.
        if (cache_barrageList == null) {
            cache_barrageList = new ArrayList<>();
            // This element only tells the stream what type to build for each list entry; it is
            // never part of the result.
            BarrageLevel barrageLevel = new BarrageLevel();
            cache_barrageList.add(barrageLevel);
        }
        // The raw cast turns the stream's result back into the list type.
        setBarrageList((ArrayList) jceInputStream.read(cache_barrageList, 5, false));
        setBadgeIcon(jceInputStream.readString(6, false));
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public void setBarrageList(ArrayList<BarrageLevel> barrageList) {
        this.barrageList = barrageList;
    }

    public void setHaveFanGroup(int haveFanGroup) {
        this.haveFanGroup = haveFanGroup;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setUsedBarrage(int usedBarrage) {
        this.usedBarrage = usedBarrage;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Ints are written every time, so tags 0, 1, 2 and 4 are always present.
        jceOutputStream.write(this.haveFanGroup, 0);
        jceOutputStream.write(this.ticket, 1);
        jceOutputStream.write(this.level, 2);
        String badgeName = this.badgeName;
        // A null string is skipped, leaving tag 3 absent from the bytes.
        if (badgeName != null) {
            jceOutputStream.write(badgeName, 3);
        }
        jceOutputStream.write(this.usedBarrage, 4);
        ArrayList<BarrageLevel> arrayList = this.barrageList;
        // A null list is skipped, so tag 5 is written only when a list exists; an empty list is
        // still written.
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 5);
        }
        String badgeIcon = this.badgeIcon;
        // A null badgeIcon leaves tag 6 out of the bytes.
        if (badgeIcon != null) {
            jceOutputStream.write(badgeIcon, 6);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // A fresh stream holds only this struct's bytes, which go into the parcel as one array;
        // the flags argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
