/*
 * Describes one reward entry as a JCE struct of four int fields and two strings. writeTo writes
 * tags 0 to 5 and readFrom reads them back, and the Parcelable pair wraps those same bytes in a
 * single byte array. LotteryInfo keeps a list of these under its tag 0 and decodes that list using
 * a blank RewardList as the element template, which is why the no-argument constructor must leave
 * a usable instance.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class RewardList
        extends JceStruct
        implements Cloneable, Parcelable {

    public int rewardType = 0;
    public int rewardId = 0;
    public int rewardNum = 0;
    public int rewardCount = 0;
    /**
     * Both strings default to empty rather than null, so a new instance writes tags 4 and 5.
     * Setting either one to null drops its tag.
     */
    public String awardName = "";
    public String awardUrl = "";

    @Override
    public Object clone() {
        // The copy comes from the superclass clone. If that throws CloneNotSupportedException, the
        // exception is swallowed and null is returned.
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
        // Writes each field with its name at the given indent level, in tag order.
        JceDisplayer displayer = new JceDisplayer(stringBuilder, level);
        displayer.display(this.rewardType, "rewardType");
        displayer.display(this.rewardId, "rewardId");
        displayer.display(this.rewardNum, "rewardNum");
        displayer.display(this.rewardCount, "rewardCount");
        displayer.display(this.awardName, "awardName");
        displayer.display(this.awardUrl, "awardUrl");
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        // getClass equality means a subclass instance never equals a RewardList.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }
        RewardList other = (RewardList) o;
        // All six fields must match, and they are the same six that hashCode mixes, so equal
        // objects get equal hashes.
        if ((!JceUtil.equals(this.rewardType, other.rewardType)) || (!JceUtil.equals(this.rewardId, other.rewardId)) || (!JceUtil.equals(this.rewardNum, other.rewardNum)) || (!JceUtil.equals(this.rewardCount, other.rewardCount)) || (!JceUtil.equals(this.awardName, other.awardName)) || (!JceUtil.equals(this.awardUrl, other.awardUrl))) {
            result = false;
        }
        return result;
    }

    public String className() {
        return "NimoLottery.RewardList";
    }


    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.RewardList";
    }


    public String getAwardName() {
        return this.awardName;
    }

    public String getAwardUrl() {
        return this.awardUrl;
    }

    public int getRewardCount() {
        return this.rewardCount;
    }

    public int getRewardId() {
        return this.rewardId;
    }

    public int getRewardNum() {
        return this.rewardNum;
    }

    public int getRewardType() {
        return this.rewardType;
    }

    @Override
    public int hashCode() {
        // Same result as Arrays.hashCode over the field hashes
        int result = 1;
        // Mixes the fields in tag order with a factor of 31 per step. Swapping two lines changes
        // the hash even though equals is unaffected.
        result = result * 31 + JceUtil.hashCode(this.rewardType);
        result = result * 31 + JceUtil.hashCode(this.rewardId);
        result = result * 31 + JceUtil.hashCode(this.rewardNum);
        result = result * 31 + JceUtil.hashCode(this.rewardCount);
        result = result * 31 + JceUtil.hashCode(this.awardName);
        result = result * 31 + JceUtil.hashCode(this.awardUrl);

        return result;
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // All four numeric fields are int, so the int overload is used, and each current value is
        // passed as the default for an absent optional tag.
        setRewardType(jceInputStream.read(this.rewardType, 0, false));
        setRewardId(jceInputStream.read(this.rewardId, 1, false));
        setRewardNum(jceInputStream.read(this.rewardNum, 2, false));
        setRewardCount(jceInputStream.read(this.rewardCount, 3, false));
        // Both strings are read without a default argument, at tags 4 and 5.
        setAwardName(jceInputStream.readString(4, false));
        setAwardUrl(jceInputStream.readString(5, false));
    }

    public void setAwardName(String awardName) {
        this.awardName = awardName;
    }

    public void setAwardUrl(String awardUrl) {
        this.awardUrl = awardUrl;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setRewardId(int rewardId) {
        this.rewardId = rewardId;
    }

    public void setRewardNum(int rewardNum) {
        this.rewardNum = rewardNum;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.rewardType, 0);
        jceOutputStream.write(this.rewardId, 1);
        jceOutputStream.write(this.rewardNum, 2);
        jceOutputStream.write(this.rewardCount, 3);
        // Null strings are skipped, so their tags are absent from the stream, while the four int
        // tags are always written.
        String awardName = this.awardName;
        if (awardName != null) {
            jceOutputStream.write(awardName, 4);
        }
        String awardUrl = this.awardUrl;
        if (awardUrl != null) {
            jceOutputStream.write(awardUrl, 5);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes to JCE bytes and writes them as one byte array, which CREATOR reads back with
        // createByteArray. The flags argument is not used.
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        parcel.writeByteArray(outputStream.toByteArray());
    }

    public static final Parcelable.Creator<RewardList> CREATOR = new Parcelable.Creator<RewardList>() {

        @Override
        public RewardList createFromParcel(Parcel parcel) {
            // Decodes the byte array written by writeToParcel into a new instance through
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(bytes);
            RewardList list = new RewardList();
            list.readFrom(inputStream);
            return list;
        }

        @Override
        public RewardList[] newArray(int size) {
            return new RewardList[size];
        }

    };

    /**
     * Each setter gets the field's own initial value, so the instance keeps zeros and two empty
     * strings.
     */
    public RewardList() {
        setRewardType(this.rewardType);
        setRewardId(this.rewardId);
        setRewardNum(this.rewardNum);
        setRewardCount(this.rewardCount);
        setAwardName(this.awardName);
        setAwardUrl(this.awardUrl);
    }

    /**
     * Stores the arguments as given, and either string may be null, in which case writeTo omits
     * its tag.
     */
    public RewardList(int rewardType, int rewardId, int rewardNum, int rewardCount, String awardName, String awardUrl) {
        setRewardType(rewardType);
        setRewardId(rewardId);
        setRewardNum(rewardNum);
        setRewardCount(rewardCount);
        setAwardName(awardName);
        setAwardUrl(awardUrl);
    }
}
