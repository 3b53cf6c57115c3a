/*
 * Holds the activity positions for a room in seven optional slots: six single ActivityPosition
 * values and one list, each carried as a tagged field numbered 0 to 6. writeTo encodes the
 * non-null slots in tag order, and readFrom decodes them back through the setters, using static
 * prototype objects shared by every instance. The Parcelable methods wrap that same encoding in a
 * byte array, so a parcel round trip is writeTo followed by readFrom on a fresh default object.
 * equals, hashCode and display all cover the same seven fields.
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

public class RoomActivityPositionView extends JceStruct implements Cloneable, Parcelable {
    /**
     * readFrom creates these lazily on the first decode, and all instances share them; they only
     * tell the stream which type each tag decodes into.
     */
    static ActivityPosition cache_diamondActivity;
    static ActivityPosition cache_exclusiveActivity;
    static ActivityPosition cache_gemActivity;
    static ActivityPosition cache_giftActivity;
    static ActivityPosition cache_immediately;
    /**
     * Holds one dummy element so the reader knows the element type for tag 1.
     */
    static ArrayList<ActivityPosition> cache_normalActivityList;
    static ActivityPosition cache_specialActivity;
    /**
     * Every slot starts null, and writeTo leaves a null slot out of the encoding rather than
     * writing an empty value.
     */
    public ActivityPosition specialActivity = null;
    public ArrayList<ActivityPosition> normalActivityList = null;
    public ActivityPosition giftActivity = null;
    public ActivityPosition exclusiveActivity = null;
    public ActivityPosition diamondActivity = null;
    public ActivityPosition gemActivity = null;
    public ActivityPosition immediately = null;

    /**
     * Leaves all seven slots null, because each setter just stores the null field value back.
     * createFromParcel starts from this state before readFrom fills it.
     */
    public RoomActivityPositionView() {
        setSpecialActivity(null);
        setNormalActivityList(this.normalActivityList);
        setGiftActivity(this.giftActivity);
        setExclusiveActivity(this.exclusiveActivity);
        setDiamondActivity(this.diamondActivity);
        setGemActivity(this.gemActivity);
        setImmediately(this.immediately);
    }

    /**
     * Stores the arguments by reference, with no copy of the list and no null checks; any null
     * argument becomes an absent slot when encoded.
     */
    public RoomActivityPositionView(ActivityPosition specialActivity, ArrayList<ActivityPosition> normalActivityList, ActivityPosition giftActivity, ActivityPosition exclusiveActivity, ActivityPosition diamondActivity, ActivityPosition gemActivity, ActivityPosition immediately) {
        setSpecialActivity(specialActivity);
        setNormalActivityList(normalActivityList);
        setGiftActivity(giftActivity);
        setExclusiveActivity(exclusiveActivity);
        setDiamondActivity(diamondActivity);
        setGemActivity(gemActivity);
        setImmediately(immediately);
    }

    public void setSpecialActivity(ActivityPosition specialActivity) {
        this.specialActivity = specialActivity;
    }

    public ActivityPosition getSpecialActivity() {
        return this.specialActivity;
    }

    public void setNormalActivityList(ArrayList<ActivityPosition> normalActivityList) {
        this.normalActivityList = normalActivityList;
    }

    public ArrayList<ActivityPosition> getNormalActivityList() {
        return this.normalActivityList;
    }

    public void setGiftActivity(ActivityPosition giftActivity) {
        this.giftActivity = giftActivity;
    }

    public ActivityPosition getGiftActivity() {
        return this.giftActivity;
    }

    public void setExclusiveActivity(ActivityPosition exclusiveActivity) {
        this.exclusiveActivity = exclusiveActivity;
    }

    public ActivityPosition getExclusiveActivity() {
        return this.exclusiveActivity;
    }

    public void setDiamondActivity(ActivityPosition diamondActivity) {
        this.diamondActivity = diamondActivity;
    }

    public ActivityPosition getDiamondActivity() {
        return this.diamondActivity;
    }

    public void setGemActivity(ActivityPosition gemActivity) {
        this.gemActivity = gemActivity;
    }

    public ActivityPosition getGemActivity() {
        return this.gemActivity;
    }

    public void setImmediately(ActivityPosition immediately) {
        this.immediately = immediately;
    }

    public ActivityPosition getImmediately() {
        return this.immediately;
    }

    /**
     * Encodes through writeTo into a fresh buffer and writes it as one byte array; flags is
     * ignored, and CREATOR must read it back with createByteArray to match.
     */
    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Reverses writeToParcel: it reads the byte array, passes it to a new input stream through
     * warp, and lets readFrom fill a default-constructed instance.
     */
    public static final Parcelable.Creator<RoomActivityPositionView> CREATOR = new Parcelable.Creator<RoomActivityPositionView>() {
        @Override // android.os.Parcelable.Creator
        public RoomActivityPositionView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RoomActivityPositionView result = new RoomActivityPositionView();
            result.readFrom(jceInputStream);
            return result;
        }

        @Override // android.os.Parcelable.Creator
        public RoomActivityPositionView[] newArray(int size) {
            return new RoomActivityPositionView[size];
        }
    };

    /**
     * Writes each non-null slot under its fixed tag in ascending order. The tag numbers must stay
     * identical to those in readFrom, or a slot would decode into the wrong field or be lost. For
     * example, with only giftActivity and immediately set, the output holds just tags 2 and 6.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        ActivityPosition specialActivity = this.specialActivity;
        if (specialActivity != null) {
            _os.write(specialActivity, 0);
        }
        ArrayList<ActivityPosition> normalActivityList = this.normalActivityList;
        if (normalActivityList != null) {
            _os.write(normalActivityList, 1);
        }
        ActivityPosition giftActivity = this.giftActivity;
        if (giftActivity != null) {
            _os.write(giftActivity, 2);
        }
        ActivityPosition exclusiveActivity = this.exclusiveActivity;
        if (exclusiveActivity != null) {
            _os.write(exclusiveActivity, 3);
        }
        ActivityPosition diamondActivity = this.diamondActivity;
        if (diamondActivity != null) {
            _os.write(diamondActivity, 4);
        }
        ActivityPosition gemActivity = this.gemActivity;
        if (gemActivity != null) {
            _os.write(gemActivity, 5);
        }
        ActivityPosition immediately = this.immediately;
        if (immediately != null) {
            _os.write(immediately, 6);
        }
    }

    /**
     * Appends every slot, null or not, with its field name at the given nesting level, in tag
     * order.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.specialActivity, "specialActivity");
        _ds.display(this.normalActivityList, "normalActivityList");
        _ds.display(this.giftActivity, "giftActivity");
        _ds.display(this.exclusiveActivity, "exclusiveActivity");
        _ds.display(this.diamondActivity, "diamondActivity");
        _ds.display(this.gemActivity, "gemActivity");
        _ds.display(this.immediately, "immediately");
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance,
     * then compares all seven slots pairwise with JceUtil.equals.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        RoomActivityPositionView that = (RoomActivityPositionView) other;
        if (JceUtil.equals(this.specialActivity, that.specialActivity) && JceUtil.equals(this.normalActivityList, that.normalActivityList) && JceUtil.equals(this.giftActivity, that.giftActivity) && JceUtil.equals(this.exclusiveActivity, that.exclusiveActivity) && JceUtil.equals(this.diamondActivity, that.diamondActivity) && JceUtil.equals(this.gemActivity, that.gemActivity) && JceUtil.equals(this.immediately, that.immediately)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the per-field JceUtil hashes in slot order through Arrays.hashCode. It uses the same
     * fields equals compares, so equal objects hash alike; reordering the array would change every
     * hash value.
     */
    @Override
    public int hashCode() {
        Object[] hashes = new Object[7];
        hashes[0] = Integer.valueOf(JceUtil.hashCode(this.specialActivity));
        hashes[1] = Integer.valueOf(JceUtil.hashCode(this.normalActivityList));
        hashes[2] = Integer.valueOf(JceUtil.hashCode(this.giftActivity));
        hashes[3] = Integer.valueOf(JceUtil.hashCode(this.exclusiveActivity));
        hashes[4] = Integer.valueOf(JceUtil.hashCode(this.diamondActivity));
        hashes[5] = Integer.valueOf(JceUtil.hashCode(this.gemActivity));
        hashes[6] = Integer.valueOf(JceUtil.hashCode(this.immediately));
        return Arrays.hashCode(hashes);
    }

    /**
     * Returns null instead of throwing if the superclass clone raises CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        try {
            return (RoomActivityPositionView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Decodes tags 0 to 6 in order, each marked optional by the false argument, and stores each
     * result through its setter, overwriting what the slot held. Each static cache is created just
     * before its first use, so the stream always receives a prototype of the expected type.
     */
    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        if (cache_specialActivity == null) {
            cache_specialActivity = new ActivityPosition();
        }
        setSpecialActivity((ActivityPosition) _is.read(cache_specialActivity, 0, false));
        if (cache_normalActivityList == null) {
            // The dummy element is added only when the list is first created, so the cache keeps
            // exactly one element.
            cache_normalActivityList = new ArrayList<>();
            cache_normalActivityList.add(new ActivityPosition());
        }
        // The raw ArrayList cast is unchecked; the element type comes from the cache's sample
        // element, not from the generic parameter.
        setNormalActivityList((ArrayList) _is.read(cache_normalActivityList, 1, false));
        if (cache_giftActivity == null) {
            cache_giftActivity = new ActivityPosition();
        }
        setGiftActivity((ActivityPosition) _is.read(cache_giftActivity, 2, false));
        if (cache_exclusiveActivity == null) {
            cache_exclusiveActivity = new ActivityPosition();
        }
        setExclusiveActivity((ActivityPosition) _is.read(cache_exclusiveActivity, 3, false));
        if (cache_diamondActivity == null) {
            cache_diamondActivity = new ActivityPosition();
        }
        setDiamondActivity((ActivityPosition) _is.read(cache_diamondActivity, 4, false));
        if (cache_gemActivity == null) {
            cache_gemActivity = new ActivityPosition();
        }
        setGemActivity((ActivityPosition) _is.read(cache_gemActivity, 5, false));
        if (cache_immediately == null) {
            cache_immediately = new ActivityPosition();
        }
        setImmediately((ActivityPosition) _is.read(cache_immediately, 6, false));
    }

    /**
     * Returns the dotted schema name of this struct, whereas fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "NimoBuss.RoomActivityPositionView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RoomActivityPositionView";
    }
}
