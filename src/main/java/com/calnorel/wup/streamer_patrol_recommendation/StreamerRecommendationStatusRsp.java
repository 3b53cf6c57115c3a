/*
 * A response describing a recommendation status: an int status, lists of
 * IncreaseRecommendationContent and DecreaseRecommendationContent entries, and three int counts,
 * encoded as JCE tags 0 to 5 in field order. writeTo always writes the four ints and writes each
 * list only when it is non-null. readFrom reads every tag as optional and types the lists through
 * two static one-element sample lists that all instances share. writeToParcel and CREATOR carry
 * the same JCE bytes, and display, equals and hashCode cover all six fields, so a new field needs
 * a fresh tag and an entry in each of these places.
 */
package com.calnorel.wup.streamer_patrol_recommendation;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class StreamerRecommendationStatusRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Returns 0 because only a byte array goes into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Serializes all six fields through writeTo and writes the bytes to the parcel as one
        // array; the flags are unused.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<StreamerRecommendationStatusRsp> CREATOR =
            new Creator<StreamerRecommendationStatusRsp>() {
                @Override
                public StreamerRecommendationStatusRsp createFromParcel(Parcel parcel) {
                    // Decodes the array from writeToParcel into a fresh instance through readFrom,
                    // so any field readFrom ignores is lost across the parcel.
                    byte[]               bytes                = parcel.createByteArray();
                    JceInputStream       jceInputStream       = new JceInputStream();
                    jceInputStream.warp(bytes);
                    StreamerRecommendationStatusRsp jceStruct = new StreamerRecommendationStatusRsp();
                    jceStruct.readFrom(jceInputStream);
                    return jceStruct;
                }

                @Override
                public StreamerRecommendationStatusRsp[] newArray(int n) {
                    return new StreamerRecommendationStatusRsp[n];
                }
            };

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        // Lists the six fields in tag order, each labeled, at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(status, "status");
        jceDisplayer.display(increaseRecommendationContents, "increaseRecommendationContents");
        jceDisplayer.display(decreaseRecommendationContents, "decreaseRecommendationContents");
        jceDisplayer.display(followerCount, "followerCount");
        jceDisplayer.display(audienceCount, "audienceCount");
        jceDisplayer.display(interactionCount, "interactionCount");
    }

    /**
     * Encoded under tag 0, written even when it is 0.
     */
    public int status = 0;

    public int getStatus() {
        return status;
    }

    /**
     * Null until set or read; a null list is omitted from the stream rather than written as empty.
     */
    public ArrayList<IncreaseRecommendationContent> increaseRecommendationContents = null;

    public ArrayList<IncreaseRecommendationContent> getIncreaseRecommendationContents() {
        return increaseRecommendationContents;
    }

    public ArrayList<DecreaseRecommendationContent> decreaseRecommendationContents = null;

    public ArrayList<DecreaseRecommendationContent> getDecreaseRecommendationContents() {
        return decreaseRecommendationContents;
    }

    /**
     * followerCount, audienceCount and interactionCount (tags 3, 4 and 5) default to 0, have no
     * range check and are always written.
     */
    public int followerCount = 0;

    public int getFollowerCount() {
        return followerCount;
    }

    public int audienceCount = 0;

    public int getAudienceCount() {
        return audienceCount;
    }

    public int interactionCount = 0;

    public int getInteractionCount() {
        return interactionCount;
    }

    /**
     * Leaves every field at its initializer default; the setters reassign the same values.
     */
    public StreamerRecommendationStatusRsp() {
        setStatus(status);
        setIncreaseRecommendationContents(increaseRecommendationContents);
        setDecreaseRecommendationContents(decreaseRecommendationContents);
        setFollowerCount(followerCount);
        setAudienceCount(audienceCount);
        setInteractionCount(interactionCount);
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setIncreaseRecommendationContents(ArrayList<IncreaseRecommendationContent> increaseRecommendationContents) {
        this.increaseRecommendationContents = increaseRecommendationContents;
    }

    public void setDecreaseRecommendationContents(ArrayList<DecreaseRecommendationContent> decreaseRecommendationContents) {
        this.decreaseRecommendationContents = decreaseRecommendationContents;
    }

    public void setFollowerCount(int followerCount) {
        this.followerCount = followerCount;
    }

    public void setAudienceCount(int audienceCount) {
        this.audienceCount = audienceCount;
    }

    public void setInteractionCount(int interactionCount) {
        this.interactionCount = interactionCount;
    }

    /**
     * Keeps the list references passed in, so later changes the caller makes to those lists show
     * up in this struct.
     */
    public StreamerRecommendationStatusRsp(int status,
                                           ArrayList<IncreaseRecommendationContent> increaseRecommendationContents,
                                           ArrayList<DecreaseRecommendationContent> decreaseRecommendationContents,
                                           int followerCount, int audienceCount, int interactionCount) {
        setStatus(status);
        setIncreaseRecommendationContents(increaseRecommendationContents);
        setDecreaseRecommendationContents(decreaseRecommendationContents);
        setFollowerCount(followerCount);
        setAudienceCount(audienceCount);
        setInteractionCount(interactionCount);
    }

    public String className() {
        return "NimoBuss.StreamerRecommendationStatusRsp";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null if the superclass clone throws CloneNotSupportedException.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (null == obj)
            return false;
        // The exact-class check means a subclass instance never compares equal.
        if (getClass() != obj.getClass())
            return false;

        StreamerRecommendationStatusRsp other = (StreamerRecommendationStatusRsp) obj;
        // All six fields must match; && stops at the first mismatch, checking in tag order.
        return JceUtil.equals(status, other.status) &&
                JceUtil.equals(increaseRecommendationContents, other.increaseRecommendationContents) &&
                JceUtil.equals(decreaseRecommendationContents, other.decreaseRecommendationContents) &&
                JceUtil.equals(followerCount, other.followerCount) &&
                JceUtil.equals(audienceCount, other.audienceCount) &&
                JceUtil.equals(interactionCount, other.interactionCount);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the six field hashes as r = 31*r + h, starting from r = 1, so if
        // every field hash were 0 the result would be 31^6 = 887503681.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(status), JceUtil.hashCode(increaseRecommendationContents),
                JceUtil.hashCode(decreaseRecommendationContents), JceUtil.hashCode(followerCount),
                JceUtil.hashCode(audienceCount), JceUtil.hashCode(interactionCount)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Status comes from tag 0, with its current value as the fallback when the tag is absent.
        setStatus(jceInputStream.read(status, 0, false));
        // On first use the sample list gets one empty IncreaseRecommendationContent, so the reader
        // knows the element type for tag 1.
        if (cache_increaseRecommendationContents == null) {
            cache_increaseRecommendationContents = new ArrayList<>();
            IncreaseRecommendationContent unknown = new IncreaseRecommendationContent();
            cache_increaseRecommendationContents.add(unknown);
        }
        setIncreaseRecommendationContents((ArrayList<IncreaseRecommendationContent>) jceInputStream.read(cache_increaseRecommendationContents, 1, false));
        // The same pattern for tag 2 uses its own static sample, because the element type differs
        // from the tag 1 list.
        if (cache_decreaseRecommendationContents == null) {
            cache_decreaseRecommendationContents = new ArrayList<>();
            DecreaseRecommendationContent unknown = new DecreaseRecommendationContent();
            cache_decreaseRecommendationContents.add(unknown);
        }
        setDecreaseRecommendationContents((ArrayList<DecreaseRecommendationContent>) jceInputStream.read(cache_decreaseRecommendationContents, 2, false));
        // The counts follow at tags 3, 4 and 5, each falling back to its current value, in the
        // same tag order that writeTo uses.
        setFollowerCount(jceInputStream.read(followerCount, 3, false));
        setAudienceCount(jceInputStream.read(audienceCount, 4, false));
        setInteractionCount(jceInputStream.read(interactionCount, 5, false));
    }

    /**
     * Static samples shared by all instances, created lazily inside readFrom and used only there.
     */
    static ArrayList<IncreaseRecommendationContent> cache_increaseRecommendationContents;
    static ArrayList<DecreaseRecommendationContent> cache_decreaseRecommendationContents;

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(status, 0);
        // The lists are written only when non-null, which matches the optional reads of tags 1 and
        // 2.
        if (null != increaseRecommendationContents) {
            jceOutputStream.write(increaseRecommendationContents, 1);
        }
        if (null != decreaseRecommendationContents) {
            jceOutputStream.write(decreaseRecommendationContents, 2);
        }
        // The three counts are written unconditionally, so a receiver always sees tags 3 to 5.
        jceOutputStream.write(followerCount, 3);
        jceOutputStream.write(audienceCount, 4);
        jceOutputStream.write(interactionCount, 5);
    }

    /**
     * Returns the Java class name, while className returns the NimoBuss-qualified name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.streamer_patrol_recommendation.StreamerRecommendationStatusRsp";
    }
}
