/*
 * Carries a response made of a gift list, a channel package list, a group string and an activity
 * id, and encodes it to and decodes it from tagged JCE binary under tags 0 to 3. writeTo and
 * readFrom must keep the same tag for each field. Parceling goes through the same encoding:
 * writeToParcel stores the bytes and CREATOR decodes them into a new object. The two static list
 * caches are used only by readFrom and are shared across all instances.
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

public class OneDiamondActivityRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Template lists for decoding tags 1 and 0. Each is built on the first readFrom with one
     * sample element, a ChannelPkg or a GiftBagItem, that gives the reader the element type to
     * construct.
     */
    static ArrayList<ChannelPkg> cache_channelPkgs;
    static ArrayList<GiftBagItem> cache_gifts;
    public static final Creator<OneDiamondActivityRsp> CREATOR = new Creator<OneDiamondActivityRsp>() {
        // Decodes the byte array written by writeToParcel into a default-constructed response, so
        // fields whose tags are absent keep their defaults.
        public OneDiamondActivityRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            OneDiamondActivityRsp result = new OneDiamondActivityRsp();
            result.readFrom(jceInputStream);
            return result;
        }

        public OneDiamondActivityRsp[] newArray(int size) {
            return new OneDiamondActivityRsp[size];
        }
    };
    public long activityId = 0;
    public String group = "";
    public ArrayList<GiftBagItem> gifts = null;
    public ArrayList<ChannelPkg> channelPkgs = null;

    /**
     * Passes the initializer values through the setters, leaving both lists null, group as an
     * empty string and activityId at 0.
     */
    public OneDiamondActivityRsp() {
        setGifts(this.gifts);
        setChannelPkgs(this.channelPkgs);
        setGroup(this.group);
        setActivityId(this.activityId);
    }

    public OneDiamondActivityRsp(ArrayList<GiftBagItem> gifts, ArrayList<ChannelPkg> channelPkgs, String group, long activityId) {
        setGifts(gifts);
        setChannelPkgs(channelPkgs);
        setGroup(group);
        setActivityId(activityId);
    }

    public void setGifts(ArrayList<GiftBagItem> gifts) {
        this.gifts = gifts;
    }

    public ArrayList<GiftBagItem> getGifts() {
        return this.gifts;
    }

    public void setChannelPkgs(ArrayList<ChannelPkg> channelPkgs) {
        this.channelPkgs = channelPkgs;
    }

    public ArrayList<ChannelPkg> getChannelPkgs() {
        return this.channelPkgs;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getGroup() {
        return this.group;
    }

    public void setActivityId(long activityId) {
        this.activityId = activityId;
    }

    public long getActivityId() {
        return this.activityId;
    }

    public String className() {
        return "NimoBuss.OneDiamondActivityRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.OneDiamondActivityRsp";
    }

    /**
     * A null list or a null group is skipped, so its tag is left out of the stream. activityId
     * under tag 3 is always written. For example, a default response writes no tag 0 or tag 1, but
     * it does write tag 2 and writes tag 3 as 0.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.gifts != null) {
            jceOutputStream.write(this.gifts, 0);
        }
        if (this.channelPkgs != null) {
            jceOutputStream.write(this.channelPkgs, 1);
        }
        if (this.group != null) {
            jceOutputStream.write(this.group, 2);
        }
        jceOutputStream.write(this.activityId, 3);
    }

    /**
     * Each cache must be set up before its list is read, because the template's sample element is
     * what the reader consults. The raw ArrayList cast drops the generic type, so the element type
     * depends only on that sample.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_gifts == null) {
            cache_gifts = new ArrayList<>();
            cache_gifts.add(new GiftBagItem());
        }
        setGifts((ArrayList) jceInputStream.read(cache_gifts, 0, false));
        if (cache_channelPkgs == null) {
            cache_channelPkgs = new ArrayList<>();
            cache_channelPkgs.add(new ChannelPkg());
        }
        setChannelPkgs((ArrayList) jceInputStream.read(cache_channelPkgs, 1, false));
        setGroup(jceInputStream.readString(2, false));
        // The current activityId is passed as the fallback, so a stream without tag 3 keeps the
        // existing id.
        setActivityId(jceInputStream.read(this.activityId, 3, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.gifts, "gifts");
        jceDisplayer.display(this.channelPkgs, "channelPkgs");
        jceDisplayer.display(this.group, "group");
        jceDisplayer.display(this.activityId, "activityId");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        OneDiamondActivityRsp o = (OneDiamondActivityRsp) other;
        // Compares the lists, the group and the id with JceUtil.equals, which matches the fields
        // combined in hashCode below.
        if (JceUtil.equals(this.gifts, o.gifts) && JceUtil.equals(this.channelPkgs, o.channelPkgs) && JceUtil.equals(this.group, o.group) && JceUtil.equals(this.activityId, o.activityId)) {
            return true;
        }
        return false;
    }

    /**
     * Returns whatever super.clone() gives, or null if it throws CloneNotSupportedException. This
     * method does not copy the lists itself.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gifts), JceUtil.hashCode(this.channelPkgs), JceUtil.hashCode(this.group), JceUtil.hashCode(this.activityId)});
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Wraps the full JCE encoding in one byte array, which CREATOR.createFromParcel later decodes.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }
}
