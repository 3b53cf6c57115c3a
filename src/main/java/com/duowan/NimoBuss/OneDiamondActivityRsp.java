/*
 * Carries a response made of gift and channel lists, a group string and a long activityId, and
 * converts it to and from the JCE binary form. writeTo emits each set field paired with a fixed
 * position number from 0 to 3. readFrom refills the fields using the same numbers, so the two
 * methods must change together. Parcel support reuses those bytes: writeToParcel stores the
 * writeTo output as one byte array, and CREATOR feeds that array back through readFrom into a new
 * object.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 一钻活动响应
 */
public class OneDiamondActivityRsp extends JceStruct implements Parcelable, Cloneable {
    public static final Creator<OneDiamondActivityRsp> CREATOR = new Creator<OneDiamondActivityRsp>() {
        @Override
        public OneDiamondActivityRsp[] newArray(int i) {
            return new OneDiamondActivityRsp[i];
        }

        @Override
        public OneDiamondActivityRsp createFromParcel(Parcel parcel) {
            // The parcel holds only the byte array written by writeToParcel; it is loaded into a
            // fresh stream, and readFrom fills a default-constructed object.
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(createByteArray);
            OneDiamondActivityRsp oneDiamondActivityRsp = new OneDiamondActivityRsp();
            oneDiamondActivityRsp.readFrom(jceInputStream);
            return oneDiamondActivityRsp;
        }
    };
    /**
     * 礼包列表
     */
    public ArrayList<GiftBagItem> gifts = null;

    /**
     * 频道包列表
     */
    public ArrayList<ChannelPkg> channelPkgs = null;

    /**
     * 分组
     */
    public String group = "";

    /**
     * 活动id
     */
    public long activityId = 0;

    /**
     * Template list used only by readFrom, built on its first call with one default GiftBagItem
     * and then shared by every instance.
     */
    static ArrayList<GiftBagItem> cache_gifts;

    static ArrayList<ChannelPkg> cache_channelPkgs;

    /**
     * Passes each field's initializer back through its setter, leaving null lists, an empty group
     * and activityId 0.
     */
    public OneDiamondActivityRsp() {
        setGifts(gifts);
        setChannelPkgs(channelPkgs);
        setGroup(group);
        setActivityId(activityId);
    }

    /**
     * Keeps the arguments as given: the lists are stored by reference, not copied, and null is
     * accepted.
     */
    public OneDiamondActivityRsp(ArrayList<GiftBagItem> gifts, ArrayList<ChannelPkg> channelPkgs, String group, long activityId) {
        setGifts(gifts);
        setChannelPkgs(channelPkgs);
        setGroup(group);
        setActivityId(activityId);
    }

    public ArrayList<GiftBagItem> getGifts() {
        return gifts;
    }

    public void setGifts(final ArrayList<GiftBagItem> gifts) {
        this.gifts = gifts;
    }

    public ArrayList<ChannelPkg> getChannelPkgs() {
        return channelPkgs;
    }

    public void setChannelPkgs(final ArrayList<ChannelPkg> channelPkgs) {
        this.channelPkgs = channelPkgs;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(final String group) {
        this.group = group;
    }

    public long getActivityId() {
        return activityId;
    }

    public void setActivityId(final long activityId) {
        this.activityId = activityId;
    }

    public int describeContents() {
        return 0;
    }

    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        final OneDiamondActivityRsp oneDiamondActivityRsp = (OneDiamondActivityRsp) o;
        // Only an object of exactly this class can match; all four fields are then compared
        // through JceUtil.
        return JceUtil.a((Object) gifts, (Object) oneDiamondActivityRsp.gifts) && JceUtil.a((Object) channelPkgs, (Object) oneDiamondActivityRsp.channelPkgs) && JceUtil.a((Object) group, (Object) oneDiamondActivityRsp.group) && JceUtil.a(activityId, oneDiamondActivityRsp.activityId);
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.OneDiamondActivityRsp";
    }

    /**
     * Hashes the same four fields that equals compares, in declaration order.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(gifts), JceUtil.a(channelPkgs), JceUtil.a(group), JceUtil.a(activityId)});
    }

    @Override
    public Object clone() {
        // Returns null rather than throwing when the superclass refuses the copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // Null lists and a null group are skipped rather than written; activityId is a primitive
        // and is always written at position 3.
        if (gifts != null) {
            jceOutputStream.a(gifts, 0);
        }
        if (channelPkgs != null) {
            jceOutputStream.a(channelPkgs, 1);
        }
        if (group != null) {
            jceOutputStream.c(group, 2);
        }
        jceOutputStream.a(activityId, 3);
    }

    public void writeToParcel(final Parcel parcel, final int n) {
        final JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        // The first call builds the shared template; later calls reuse it.
        if (cache_gifts == null) {
            cache_gifts = new ArrayList<GiftBagItem>();
            cache_gifts.add(new GiftBagItem());
        }
        setGifts((ArrayList<GiftBagItem>) jceInputStream.a((Object) cache_gifts, 0, false));
        if (cache_channelPkgs == null) {
            cache_channelPkgs = new ArrayList<ChannelPkg>();
            cache_channelPkgs.add(new ChannelPkg());
        }
        setChannelPkgs((ArrayList<ChannelPkg>) jceInputStream.a((Object) cache_channelPkgs, 1, false));
        setGroup(jceInputStream.a(2, false));
        setActivityId(jceInputStream.a(activityId, 3, false));
    }

    @Override
    public void display(final StringBuilder sb, final int n) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, n);
        jceDisplayer.a(gifts, "gifts");
        jceDisplayer.a(channelPkgs, "channelPkgs");
        jceDisplayer.a(group, "group");
        jceDisplayer.a(activityId, "activityId");
    }

    /**
     * Same name as fullClassName without the com.duowan prefix.
     */
    public String className() {
        return "NimoBuss.OneDiamondActivityRsp";
    }
}
