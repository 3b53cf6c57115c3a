/*
 * Holds a badge-list reply of seven fields and converts it to and from the Jce tagged binary
 * format, with tags 0 to 6 following the field order. writeTo and readFrom must agree on those
 * tags. The Parcelable path reuses them: writeToParcel encodes the whole struct into one byte
 * array, and CREATOR.createFromParcel decodes it back through readFrom. readFrom builds static
 * prototype objects once, and every instance shares them. equals, hashCode and display each walk
 * the same seven fields in tag order.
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

public class GetBadgeInfoListRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds instances from the single byte array that writeToParcel stores, so both sides
     * depend on the same tag layout as writeTo and readFrom.
     */
    public static final Parcelable.Creator<GetBadgeInfoListRsp> CREATOR = new Parcelable.Creator<GetBadgeInfoListRsp>() {
        @Override
        public GetBadgeInfoListRsp createFromParcel(Parcel parcel) {
            // The parcel carries one byte array rather than separate fields; wrapping it lets
            // readFrom decode the fields by tag.
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(parcel.createByteArray());
            GetBadgeInfoListRsp getBadgeInfoListRsp = new GetBadgeInfoListRsp();
            // Decoding starts from a default-constructed object, so any int tag absent from the
            // bytes keeps 0.
            getBadgeInfoListRsp.readFrom(jceInputStream);
            return getBadgeInfoListRsp;
        }

        @Override
        public GetBadgeInfoListRsp[] newArray(int size) {
            return new GetBadgeInfoListRsp[size];
        }
    };
    // Prototype values that tell the stream which types to decode.
    static ArrayList<BadgeInfoView> cache_badgeList = null;
    static BadgeInfoView cache_wearBadgeInfo = null;
    public int totalCount = 0;
    public int badgeCount = 0;
    /**
     * Null by default, and writeTo leaves tag 2 out entirely while it stays null.
     */
    public BadgeInfoView wearBadgeInfo = null;
    public ArrayList<BadgeInfoView> badgeList = null;
    /**
     * Defaults to an empty string rather than null, so writeTo emits tag 4 for a fresh object;
     * only an explicit null passed to setTicketGiftId makes it skip the tag.
     */
    public String ticketGiftId = "";
    public String fanGift = "";
    public int currentRoomBadgeStatus = 0;

    /**
     * Passes each field's own initializer back through its setter, so a fresh object has zero
     * counts, empty strings and null badge data.
     */
    public GetBadgeInfoListRsp() {
        setTotalCount(this.totalCount);
        setBadgeCount(this.badgeCount);
        setWearBadgeInfo(this.wearBadgeInfo);
        setBadgeList(this.badgeList);
        setTicketGiftId(this.ticketGiftId);
        setFanGift(this.fanGift);
        setCurrentRoomBadgeStatus(this.currentRoomBadgeStatus);
    }

    /**
     * Stores the arguments by reference: the list and the badge object are not copied, so later
     * changes made by the caller show through here.
     */
    public GetBadgeInfoListRsp(int totalCount, int badgeCount, BadgeInfoView wearBadgeInfo, ArrayList<BadgeInfoView> badgeList, String ticketGiftId, String fanGift, int currentRoomBadgeStatus) {
        setTotalCount(totalCount);
        setBadgeCount(badgeCount);
        setWearBadgeInfo(wearBadgeInfo);
        setBadgeList(badgeList);
        setTicketGiftId(ticketGiftId);
        setFanGift(fanGift);
        setCurrentRoomBadgeStatus(currentRoomBadgeStatus);
    }

    /**
     * Returns the short dotted struct name; fullClassName returns the Java package path instead.
     */
    public String className() {
        return "NimoBuss.GetBadgeInfoListRsp";
    }

    @Override
    public Object clone() {
        Object obj = null;
        try {
            // Object.clone makes a shallow copy, so the clone shares badgeList and wearBadgeInfo
            // with this object.
            obj = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return obj;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a byte array and no file descriptors.
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int indent) {
        // Appends each field to sb under its name at the given indent, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, indent);
        jceDisplayer.display(this.totalCount, "totalCount");
        jceDisplayer.display(this.badgeCount, "badgeCount");
        jceDisplayer.display(this.wearBadgeInfo, "wearBadgeInfo");
        jceDisplayer.display(this.badgeList, "badgeList");
        jceDisplayer.display(this.ticketGiftId, "ticketGiftId");
        jceDisplayer.display(this.fanGift, "fanGift");
        jceDisplayer.display(this.currentRoomBadgeStatus, "currentRoomBadgeStatus");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals an instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetBadgeInfoListRsp getBadgeInfoListRsp = (GetBadgeInfoListRsp) obj;
        // Compares all seven fields in tag order and stops at the first mismatch.
        return JceUtil.equals(this.totalCount, getBadgeInfoListRsp.totalCount) && JceUtil.equals(this.badgeCount, getBadgeInfoListRsp.badgeCount) && JceUtil.equals(this.wearBadgeInfo, getBadgeInfoListRsp.wearBadgeInfo) && JceUtil.equals(this.badgeList, getBadgeInfoListRsp.badgeList) && JceUtil.equals(this.ticketGiftId, getBadgeInfoListRsp.ticketGiftId) && JceUtil.equals(this.fanGift, getBadgeInfoListRsp.fanGift) && JceUtil.equals(this.currentRoomBadgeStatus, getBadgeInfoListRsp.currentRoomBadgeStatus);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetBadgeInfoListRsp";
    }

    public int getBadgeCount() {
        return this.badgeCount;
    }

    public ArrayList<BadgeInfoView> getBadgeList() {
        return this.badgeList;
    }

    public int getCurrentRoomBadgeStatus() {
        return this.currentRoomBadgeStatus;
    }

    public String getFanGift() {
        return this.fanGift;
    }

    public String getTicketGiftId() {
        return this.ticketGiftId;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public BadgeInfoView getWearBadgeInfo() {
        return this.wearBadgeInfo;
    }

    @Override
    public int hashCode() {
        // Combines the per-field hashes in the same order that equals compares the fields, so
        // equal objects give equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.badgeCount), JceUtil.hashCode(this.wearBadgeInfo), JceUtil.hashCode(this.badgeList), JceUtil.hashCode(this.ticketGiftId), JceUtil.hashCode(this.fanGift), JceUtil.hashCode(this.currentRoomBadgeStatus)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // With the required flag false, a missing tag falls back to the value passed in, which
        // here is the field's current value.
        setTotalCount(jceInputStream.read(this.totalCount, 0, false));
        setBadgeCount(jceInputStream.read(this.badgeCount, 1, false));
        // Built only on the first call, then shared by every later readFrom on any instance.
        if (cache_wearBadgeInfo == null) {
            cache_wearBadgeInfo = new BadgeInfoView();
        }
        setWearBadgeInfo((BadgeInfoView) jceInputStream.read(cache_wearBadgeInfo, 2, false));
        // A one-element list tells the stream what type each decoded element should be; that
        // element is a template and not data.
        if (cache_badgeList == null) {
            cache_badgeList = new ArrayList<>();
            BadgeInfoView badgeInfoView = new BadgeInfoView();
            cache_badgeList.add(badgeInfoView);
        }
        // The raw cast is needed because the stream returns the decoded list typed like the
        // prototype object.
        setBadgeList((ArrayList) jceInputStream.read(cache_badgeList, 3, false));
        setTicketGiftId(jceInputStream.readString(4, false));
        setFanGift(jceInputStream.readString(5, false));
        setCurrentRoomBadgeStatus(jceInputStream.read(this.currentRoomBadgeStatus, 6, false));
    }

    public void setBadgeCount(int badgeCount) {
        this.badgeCount = badgeCount;
    }

    public void setBadgeList(ArrayList<BadgeInfoView> badgeList) {
        this.badgeList = badgeList;
    }

    public void setCurrentRoomBadgeStatus(int currentRoomBadgeStatus) {
        this.currentRoomBadgeStatus = currentRoomBadgeStatus;
    }

    public void setFanGift(String fanGift) {
        this.fanGift = fanGift;
    }

    public void setTicketGiftId(String ticketGiftId) {
        this.ticketGiftId = ticketGiftId;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public void setWearBadgeInfo(BadgeInfoView wearBadgeInfo) {
        this.wearBadgeInfo = wearBadgeInfo;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag numbers here must match readFrom; changing a tag or its type breaks decoding of
        // bytes written with the old layout.
        jceOutputStream.write(this.totalCount, 0);
        jceOutputStream.write(this.badgeCount, 1);
        BadgeInfoView badgeInfoView = this.wearBadgeInfo;
        // Null object fields are skipped rather than written, so their tag is simply absent from
        // the output.
        if (badgeInfoView != null) {
            jceOutputStream.write(badgeInfoView, 2);
        }
        ArrayList<BadgeInfoView> arrayList = this.badgeList;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 3);
        }
        String ticketGiftId = this.ticketGiftId;
        if (ticketGiftId != null) {
            jceOutputStream.write(ticketGiftId, 4);
        }
        String fanGift = this.fanGift;
        if (fanGift != null) {
            jceOutputStream.write(fanGift, 5);
        }
        // Ints are written every time, even when they are 0, unlike the object fields above.
        jceOutputStream.write(this.currentRoomBadgeStatus, 6);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a fresh stream, so the parcel gets exactly this struct's bytes; the flags
        // argument is not used.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
