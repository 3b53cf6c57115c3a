/*
 * Holds one lottery's state as a JCE struct made of two lists of reward structs, twelve numeric
 * fields and two strings. writeTo emits each field under a fixed numeric tag from 0 to 15, and
 * readFrom reads the same tags back, so the tag numbers, not the declaration order, tie the two
 * ends of the wire together. writeToParcel and CREATOR carry the struct across an Android Parcel
 * by wrapping those same JCE bytes in one byte array. equals, hashCode and display all walk the
 * same sixteen fields.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class LotteryInfo extends JceStruct implements Cloneable, Parcelable {

    /**
     * The two lists start as null, and writeTo then leaves tags 0 and 1 out of the stream instead
     * of writing an empty list.
     */
    public ArrayList<RewardList> rewardList = null;
    public ArrayList<RewardCondition> rewardCondition = null;
    public long countdown = 0L;
    public long startTime = 0L;
    public int lotteryType = 0;
    public long targetNum = 0L;
    public long curNum = 0L;
    public int lotteryCondition = 0;
    public int lotteryStatus = 0;
    public int lotteryLevel = 0;
    /**
     * Both strings default to empty rather than null, so a new instance writes tags 10 and 11.
     * Setting either one to null removes its tag from the output.
     */
    public String sUniqueId = "";
    public String icon = "";
    public long endTime = 0L;
    public long lotteryStartTime = 0L;
    public long lotteryEndTime = 0L;
    public long lotteryCountDown = 0L;

    @Override
    public Object clone() {
        // The copy comes from the superclass clone. If that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned. This method copies neither list itself.
        Object copy = null;
        try {
            copy = super.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    @Override
    public void display(StringBuilder stringBuilder, int level) {
        // Writes each field with its name at the given indent level, in the same order as the tags
        // used by writeTo.
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(rewardList, "rewardList");
        displayer.display(rewardCondition, "rewardCondition");
        displayer.display(countdown, "countdown");
        displayer.display(startTime, "startTime");
        displayer.display(lotteryType, "lotteryType");
        displayer.display(targetNum, "targetNum");
        displayer.display(curNum, "curNum");
        displayer.display(lotteryCondition, "lotteryCondition");
        displayer.display(lotteryStatus, "lotteryStatus");
        displayer.display(lotteryLevel, "lotteryLevel");
        displayer.display(sUniqueId, "sUniqueId");
        displayer.display(icon, "icon");
        displayer.display(endTime, "endTime");
        displayer.display(lotteryStartTime, "lotteryStartTime");
        displayer.display(lotteryEndTime, "lotteryEndTime");
        displayer.display(lotteryCountDown, "lotteryCountDown");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a LotteryInfo, which keeps equals symmetric.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        LotteryInfo other = (LotteryInfo) o;
        // Any single differing field makes the result false. The fields checked here are the same
        // sixteen that hashCode mixes, so equal objects get equal hashes; keep the two lists in
        // step.
        if ((!JceUtil.equals(this.rewardList, other.rewardList)) || (!JceUtil.equals(this.rewardCondition, other.rewardCondition)) || (!JceUtil.equals(this.countdown, other.countdown)) || (!JceUtil.equals(this.startTime, other.startTime)) || (!JceUtil.equals(this.lotteryType, other.lotteryType)) || (!JceUtil.equals(this.targetNum, other.targetNum)) || (!JceUtil.equals(this.curNum, other.curNum)) || (!JceUtil.equals(this.lotteryCondition, other.lotteryCondition)) || (!JceUtil.equals(this.lotteryStatus, other.lotteryStatus)) || (!JceUtil.equals(this.lotteryLevel, other.lotteryLevel)) || (!JceUtil.equals(this.sUniqueId, other.sUniqueId)) || (!JceUtil.equals(this.icon, other.icon)) || (!JceUtil.equals(this.endTime, other.endTime)) || (!JceUtil.equals(this.lotteryStartTime, other.lotteryStartTime)) || (!JceUtil.equals(this.lotteryEndTime, other.lotteryEndTime)) || (!JceUtil.equals(this.lotteryCountDown, other.lotteryCountDown))) {
            result = false;
        }
        return result;
    }

    /**
     * The JCE struct name, which differs from the Java package path returned by fullClassName.
     */
    public String className() {
        return "NimoLottery.LotteryInfo";
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.LotteryInfo";
    }


    public long getCountdown() {
        return this.countdown;
    }

    public long getCurNum() {
        return this.curNum;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public String getIcon() {
        return this.icon;
    }

    public int getLotteryCondition() {
        return this.lotteryCondition;
    }

    public long getLotteryCountDown() {
        return this.lotteryCountDown;
    }

    public long getLotteryEndTime() {
        return this.lotteryEndTime;
    }

    public int getLotteryLevel() {
        return this.lotteryLevel;
    }

    public long getLotteryStartTime() {
        return this.lotteryStartTime;
    }

    public int getLotteryStatus() {
        return this.lotteryStatus;
    }

    public int getLotteryType() {
        return this.lotteryType;
    }

    public ArrayList<RewardCondition> getRewardCondition() {
        return this.rewardCondition;
    }

    /**
     * Both list getters return the stored list itself, so changes made through it alter this
     * struct.
     */
    public ArrayList<RewardList> getRewardList() {
        return this.rewardList;
    }

    public String getSUniqueId() {
        return this.sUniqueId;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getTargetNum() {
        return this.targetNum;
    }

    @Override
    public int hashCode() {
        // Same result as Arrays.hashCode over the field hashes
        int result = 1;
        // Each step multiplies by 31 before adding the next field's hash, so the same values in a
        // different field order give a different hash.
        result = result * 31 + JceUtil.hashCode(this.rewardList);
        result = result * 31 + JceUtil.hashCode(this.rewardCondition);
        result = result * 31 + JceUtil.hashCode(this.countdown);
        result = result * 31 + JceUtil.hashCode(this.startTime);
        result = result * 31 + JceUtil.hashCode(this.lotteryType);
        result = result * 31 + JceUtil.hashCode(this.targetNum);
        result = result * 31 + JceUtil.hashCode(this.curNum);
        result = result * 31 + JceUtil.hashCode(this.lotteryCondition);
        result = result * 31 + JceUtil.hashCode(this.lotteryStatus);
        result = result * 31 + JceUtil.hashCode(this.lotteryLevel);
        result = result * 31 + JceUtil.hashCode(this.sUniqueId);
        result = result * 31 + JceUtil.hashCode(this.icon);
        result = result * 31 + JceUtil.hashCode(this.endTime);
        result = result * 31 + JceUtil.hashCode(this.lotteryStartTime);
        result = result * 31 + JceUtil.hashCode(this.lotteryEndTime);
        result = result * 31 + JceUtil.hashCode(this.lotteryCountDown);

        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The static cache holds one blank element, which the JCE stream uses as the element-type
        // template when it decodes list entries. It is built on the first readFrom and then shared
        // by every instance.
        if (cache_rewardList == null) {
            cache_rewardList = new ArrayList<>();
            RewardList rewardListItem = new RewardList();
            cache_rewardList.add(rewardListItem);
        }

        // Tag 0 matches the tag in writeTo, and false marks the field as optional.
        setRewardList((ArrayList<RewardList>) jceInputStream.read(cache_rewardList, 0, false));
        if (cache_rewardCondition == null) {
            cache_rewardCondition = new ArrayList<>();
            RewardCondition conditionItem = new RewardCondition();
            cache_rewardCondition.add(conditionItem);
        }
        setRewardCondition((ArrayList<RewardCondition>) jceInputStream.read(cache_rewardCondition, 1, false));
        // Each numeric read passes the field's current value as the default, so when an optional
        // tag is absent the field keeps its present value.
        setCountdown(jceInputStream.read(this.countdown, 2, false));
        setStartTime(jceInputStream.read(this.startTime, 3, false));
        setLotteryType(jceInputStream.read(this.lotteryType, 4, false));
        setTargetNum(jceInputStream.read(this.targetNum, 5, false));
        setCurNum(jceInputStream.read(this.curNum, 6, false));
        setLotteryCondition(jceInputStream.read(this.lotteryCondition, 7, false));
        setLotteryStatus(jceInputStream.read(this.lotteryStatus, 8, false));
        setLotteryLevel(jceInputStream.read(this.lotteryLevel, 9, false));
        // The strings are read without a default argument, unlike the numeric fields around them.
        setSUniqueId(jceInputStream.readString(10, false));
        setIcon(jceInputStream.readString(11, false));
        setEndTime(jceInputStream.read(this.endTime, 12, false));
        setLotteryStartTime(jceInputStream.read(this.lotteryStartTime, 13, false));
        setLotteryEndTime(jceInputStream.read(this.lotteryEndTime, 14, false));
        setLotteryCountDown(jceInputStream.read(this.lotteryCountDown, 15, false));
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public void setCurNum(long curNum) {
        this.curNum = curNum;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setLotteryCondition(int lotteryCondition) {
        this.lotteryCondition = lotteryCondition;
    }

    public void setLotteryCountDown(long lotteryCountDown) {
        this.lotteryCountDown = lotteryCountDown;
    }

    public void setLotteryEndTime(long lotteryEndTime) {
        this.lotteryEndTime = lotteryEndTime;
    }

    public void setLotteryLevel(int lotteryLevel) {
        this.lotteryLevel = lotteryLevel;
    }

    public void setLotteryStartTime(long lotteryStartTime) {
        this.lotteryStartTime = lotteryStartTime;
    }

    public void setLotteryStatus(int lotteryStatus) {
        this.lotteryStatus = lotteryStatus;
    }

    public void setLotteryType(int lotteryType) {
        this.lotteryType = lotteryType;
    }

    /**
     * Setters store the given reference as is, with no copy and no null check.
     */
    public void setRewardCondition(ArrayList<RewardCondition> rewardCondition) {
        this.rewardCondition = rewardCondition;
    }

    public void setRewardList(ArrayList<RewardList> rewardList) {
        this.rewardList = rewardList;
    }

    public void setSUniqueId(String sUniqueId) {
        this.sUniqueId = sUniqueId;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setTargetNum(long targetNum) {
        this.targetNum = targetNum;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<RewardList> rewardList = this.rewardList;
        // Null lists and strings are skipped, so their tags are absent from the stream, while the
        // twelve numeric fields are always written.
        if (rewardList != null) {
            jceOutputStream.write(rewardList, 0);
        }
        ArrayList<RewardCondition> rewardCondition = this.rewardCondition;
        if (rewardCondition != null) {
            jceOutputStream.write(rewardCondition, 1);
        }
        jceOutputStream.write(this.countdown, 2);
        jceOutputStream.write(this.startTime, 3);
        jceOutputStream.write(this.lotteryType, 4);
        jceOutputStream.write(this.targetNum, 5);
        jceOutputStream.write(this.curNum, 6);
        jceOutputStream.write(this.lotteryCondition, 7);
        jceOutputStream.write(this.lotteryStatus, 8);
        jceOutputStream.write(this.lotteryLevel, 9);
        String sUniqueId = this.sUniqueId;
        if (sUniqueId != null) {
            jceOutputStream.write(sUniqueId, 10);
        }
        String icon = this.icon;
        if (icon != null) {
            jceOutputStream.write(icon, 11);
        }
        jceOutputStream.write(this.endTime, 12);
        jceOutputStream.write(this.lotteryStartTime, 13);
        jceOutputStream.write(this.lotteryEndTime, 14);
        jceOutputStream.write(this.lotteryCountDown, 15);
    }

    @Override
    public int describeContents() {
        // Only a byte array is written to the Parcel, with no file descriptors, so no content
        // flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The whole struct travels as one JCE byte array, so createFromParcel must read it back
        // with createByteArray. The flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<LotteryInfo> CREATOR = new Parcelable.Creator<LotteryInfo>() {

        @Override
        public LotteryInfo createFromParcel(Parcel parcel) {
            // Decodes the bytes written by writeToParcel into a fresh instance. For numeric tags
            // missing from those bytes, the constructor's defaults stay in place.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            LotteryInfo info = new LotteryInfo();
            info.readFrom(inputStream);
            return info;
        }

        @Override
        public LotteryInfo[] newArray(int size) {
            return new LotteryInfo[size];
        }

    };

    /**
     * Each setter receives the field's own initial value, so a new instance keeps the initializer
     * defaults: null lists, zero numbers and empty strings.
     */
    public LotteryInfo() {
        setRewardList(this.rewardList);
        setRewardCondition(this.rewardCondition);
        setCountdown(this.countdown);
        setStartTime(this.startTime);
        setLotteryType(this.lotteryType);
        setTargetNum(this.targetNum);
        setCurNum(this.curNum);
        setLotteryCondition(this.lotteryCondition);
        setLotteryStatus(this.lotteryStatus);
        setLotteryLevel(this.lotteryLevel);
        setSUniqueId(this.sUniqueId);
        setIcon(this.icon);
        setEndTime(this.endTime);
        setLotteryStartTime(this.lotteryStartTime);
        setLotteryEndTime(this.lotteryEndTime);
        setLotteryCountDown(this.lotteryCountDown);
    }

    /**
     * Stores every argument as given. Lists and strings are kept by reference and may be null, in
     * which case writeTo leaves out their tags.
     */
    public LotteryInfo(ArrayList<RewardList> rewardList, ArrayList<RewardCondition> rewardCondition, long countdown, long startTime, int lotteryType, long targetNum, long curNum, int lotteryCondition, int lotteryStatus, int lotteryLevel, String sUniqueId, String icon, long endTime, long lotteryStartTime, long lotteryEndTime, long lotteryCountDown) {
        setRewardList(rewardList);
        setRewardCondition(rewardCondition);
        setCountdown(countdown);
        setStartTime(startTime);
        setLotteryType(lotteryType);
        setTargetNum(targetNum);
        setCurNum(curNum);
        setLotteryCondition(lotteryCondition);
        setLotteryStatus(lotteryStatus);
        setLotteryLevel(lotteryLevel);
        setSUniqueId(sUniqueId);
        setIcon(icon);
        setEndTime(endTime);
        setLotteryStartTime(lotteryStartTime);
        setLotteryEndTime(lotteryEndTime);
        setLotteryCountDown(lotteryCountDown);
    }

    /**
     * Static, so one pair of template lists is shared by all LotteryInfo instances. Both are
     * filled lazily by readFrom.
     */
    static ArrayList<RewardList> cache_rewardList;
    static ArrayList<RewardCondition> cache_rewardCondition;
}
