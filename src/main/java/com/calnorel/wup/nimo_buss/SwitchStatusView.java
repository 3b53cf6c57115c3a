/*
 * Holds fourteen values as one JCE struct that can also travel as an Android Parcelable: thirteen
 * int switches and a list of long identifiers. writeToParcel encodes the struct with writeTo and
 * stores the result as one byte array. CREATOR reverses this by handing the array to a
 * JceInputStream and calling readFrom on a new instance. writeTo and readFrom must agree on each
 * field's tag, 0 to 13, which follows the constructor's parameter order rather than the
 * alphabetical order of the field declarations; equals, hashCode and display cover all fourteen
 * fields.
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

public class SwitchStatusView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by all instances and built lazily in readFrom; its single 0L element only tells the
     * stream that tag 3 holds a list whose elements are Long.
     */
    static ArrayList<Long> cache_turnOffAnchorIds;
    /**
     * Rebuilds instances from the byte array that writeToParcel stores; newArray only allocates an
     * empty typed array for the Parcelable framework.
     */
    public static final Parcelable.Creator<SwitchStatusView> CREATOR = new Parcelable.Creator<SwitchStatusView>() {

        @Override
        public SwitchStatusView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            SwitchStatusView switchStatusView = new SwitchStatusView();
            switchStatusView.readFrom(jceInputStream);
            return switchStatusView;
        }

        @Override
        public SwitchStatusView[] newArray(int size) {
            return new SwitchStatusView[size];
        }
    };
    /**
     * Each switch is a plain int with no range check in this class; 0 is both the initial value
     * and what readFrom leaves on a fresh instance when the stream lacks that tag.
     */
    public int atMsgPushSwitch = 0;
    public int chatPushSwitch = 0;
    public int followedMsgPushSwitch = 0;
    public int interactivePushSwitch = 0;
    public int liveOnPushSwitch = 0;
    public int locationPushSwitch = 0;
    public int officialPushSwitch = 0;
    public int otherPushSwitch = 0;
    public int recommendPushSwitch = 0;
    public int recommendVideoPushSwitch = 0;
    public int streamingPushSwitch = 0;
    /**
     * The only reference field: it may be null, writeTo omits it when it is, and the setter and
     * getter pass the caller's list through without copying.
     */
    public ArrayList<Long> turnOffAnchorIds = null;
    public int videoCommentPushSwitch = 0;
    public int videoLikePushSwitch = 0;

    /**
     * Runs every field's initial value through its setter, so a fresh instance has all switches at
     * 0 and a null turnOffAnchorIds.
     */
    public SwitchStatusView() {
        setRecommendPushSwitch(this.recommendPushSwitch);
        setInteractivePushSwitch(this.interactivePushSwitch);
        setLiveOnPushSwitch(this.liveOnPushSwitch);
        setTurnOffAnchorIds(this.turnOffAnchorIds);
        setRecommendVideoPushSwitch(this.recommendVideoPushSwitch);
        setVideoLikePushSwitch(this.videoLikePushSwitch);
        setVideoCommentPushSwitch(this.videoCommentPushSwitch);
        setChatPushSwitch(this.chatPushSwitch);
        setFollowedMsgPushSwitch(this.followedMsgPushSwitch);
        setAtMsgPushSwitch(this.atMsgPushSwitch);
        setOfficialPushSwitch(this.officialPushSwitch);
        setStreamingPushSwitch(this.streamingPushSwitch);
        setOtherPushSwitch(this.otherPushSwitch);
        setLocationPushSwitch(this.locationPushSwitch);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parameters come in tag order, 0 to 13, so recommendPushSwitch is first and
     * locationPushSwitch last; the list argument is stored as given.
     */
    public SwitchStatusView(int recommendPushSwitch, int interactivePushSwitch, int liveOnPushSwitch, ArrayList<Long> turnOffAnchorIds, int recommendVideoPushSwitch, int videoLikePushSwitch, int videoCommentPushSwitch, int chatPushSwitch, int followedMsgPushSwitch, int atMsgPushSwitch, int officialPushSwitch, int streamingPushSwitch, int otherPushSwitch, int locationPushSwitch) {
        setRecommendPushSwitch(recommendPushSwitch);
        setInteractivePushSwitch(interactivePushSwitch);
        setLiveOnPushSwitch(liveOnPushSwitch);
        setTurnOffAnchorIds(turnOffAnchorIds);
        setRecommendVideoPushSwitch(recommendVideoPushSwitch);
        setVideoLikePushSwitch(videoLikePushSwitch);
        setVideoCommentPushSwitch(videoCommentPushSwitch);
        setChatPushSwitch(chatPushSwitch);
        setFollowedMsgPushSwitch(followedMsgPushSwitch);
        setAtMsgPushSwitch(atMsgPushSwitch);
        setOfficialPushSwitch(officialPushSwitch);
        setStreamingPushSwitch(streamingPushSwitch);
        setOtherPushSwitch(otherPushSwitch);
        setLocationPushSwitch(locationPushSwitch);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Encodes into a new stream on every call, so the parcel holds a complete JCE payload for
        // this object alone.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The int switches are written on every call, even when 0, while the list at tag 3 is
        // written only when it is not null; a null list leaves tag 3 out of the encoding.
        jceOutputStream.write(this.recommendPushSwitch, 0);
        jceOutputStream.write(this.interactivePushSwitch, 1);
        jceOutputStream.write(this.liveOnPushSwitch, 2);
        if (this.turnOffAnchorIds != null) {
            jceOutputStream.write(this.turnOffAnchorIds, 3);
        }
        jceOutputStream.write(this.recommendVideoPushSwitch, 4);
        jceOutputStream.write(this.videoLikePushSwitch, 5);
        jceOutputStream.write(this.videoCommentPushSwitch, 6);
        jceOutputStream.write(this.chatPushSwitch, 7);
        jceOutputStream.write(this.followedMsgPushSwitch, 8);
        jceOutputStream.write(this.atMsgPushSwitch, 9);
        jceOutputStream.write(this.officialPushSwitch, 10);
        jceOutputStream.write(this.streamingPushSwitch, 11);
        jceOutputStream.write(this.otherPushSwitch, 12);
        jceOutputStream.write(this.locationPushSwitch, 13);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each int read passes the field's current value as the fallback for a missing optional
        // tag. On a fresh instance, a stream holding only tags 0 to 3 therefore leaves tags 4 to
        // 13 at 0, and on a reused instance the earlier values survive.
        setRecommendPushSwitch(jceInputStream.read(this.recommendPushSwitch, 0, false));
        setInteractivePushSwitch(jceInputStream.read(this.interactivePushSwitch, 1, false));
        setLiveOnPushSwitch(jceInputStream.read(this.liveOnPushSwitch, 2, false));
        // The template is built before the first list read, since the stream needs a sample
        // element to know how to decode the list at tag 3.
        if (cache_turnOffAnchorIds == null) {
            cache_turnOffAnchorIds = new ArrayList<>();
            cache_turnOffAnchorIds.add(0L);
        }
        // The raw ArrayList cast is unchecked; the template is what makes the decoded elements
        // Long values.
        setTurnOffAnchorIds((ArrayList) jceInputStream.read(cache_turnOffAnchorIds, 3, false));
        setRecommendVideoPushSwitch(jceInputStream.read(this.recommendVideoPushSwitch, 4, false));
        setVideoLikePushSwitch(jceInputStream.read(this.videoLikePushSwitch, 5, false));
        setVideoCommentPushSwitch(jceInputStream.read(this.videoCommentPushSwitch, 6, false));
        setChatPushSwitch(jceInputStream.read(this.chatPushSwitch, 7, false));
        setFollowedMsgPushSwitch(jceInputStream.read(this.followedMsgPushSwitch, 8, false));
        setAtMsgPushSwitch(jceInputStream.read(this.atMsgPushSwitch, 9, false));
        setOfficialPushSwitch(jceInputStream.read(this.officialPushSwitch, 10, false));
        setStreamingPushSwitch(jceInputStream.read(this.streamingPushSwitch, 11, false));
        setOtherPushSwitch(jceInputStream.read(this.otherPushSwitch, 12, false));
        setLocationPushSwitch(jceInputStream.read(this.locationPushSwitch, 13, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // Prints the fields in tag order, each with its name, not in declaration order.
        jceDisplayer.display(this.recommendPushSwitch, "recommendPushSwitch");
        jceDisplayer.display(this.interactivePushSwitch, "interactivePushSwitch");
        jceDisplayer.display(this.liveOnPushSwitch, "liveOnPushSwitch");
        jceDisplayer.display(this.turnOffAnchorIds, "turnOffAnchorIds");
        jceDisplayer.display(this.recommendVideoPushSwitch, "recommendVideoPushSwitch");
        jceDisplayer.display(this.videoLikePushSwitch, "videoLikePushSwitch");
        jceDisplayer.display(this.videoCommentPushSwitch, "videoCommentPushSwitch");
        jceDisplayer.display(this.chatPushSwitch, "chatPushSwitch");
        jceDisplayer.display(this.followedMsgPushSwitch, "followedMsgPushSwitch");
        jceDisplayer.display(this.atMsgPushSwitch, "atMsgPushSwitch");
        jceDisplayer.display(this.officialPushSwitch, "officialPushSwitch");
        jceDisplayer.display(this.streamingPushSwitch, "streamingPushSwitch");
        jceDisplayer.display(this.otherPushSwitch, "otherPushSwitch");
        jceDisplayer.display(this.locationPushSwitch, "locationPushSwitch");
    }

    @Override
    public boolean equals(Object obj) {
        // Checks identity first, then requires an exact class match, so a subclass instance is
        // never equal to an instance of this class.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SwitchStatusView switchStatusView = (SwitchStatusView) obj;
        // Equal only when all fourteen fields match through JceUtil.equals, the list included, so
        // two objects with the same switches but different anchor lists are unequal.
        if (JceUtil.equals(this.recommendPushSwitch, switchStatusView.recommendPushSwitch) && JceUtil.equals(this.interactivePushSwitch, switchStatusView.interactivePushSwitch) && JceUtil.equals(this.liveOnPushSwitch, switchStatusView.liveOnPushSwitch) && JceUtil.equals(this.turnOffAnchorIds, switchStatusView.turnOffAnchorIds) && JceUtil.equals(this.recommendVideoPushSwitch, switchStatusView.recommendVideoPushSwitch) && JceUtil.equals(this.videoLikePushSwitch, switchStatusView.videoLikePushSwitch) && JceUtil.equals(this.videoCommentPushSwitch, switchStatusView.videoCommentPushSwitch) && JceUtil.equals(this.chatPushSwitch, switchStatusView.chatPushSwitch) && JceUtil.equals(this.followedMsgPushSwitch, switchStatusView.followedMsgPushSwitch) && JceUtil.equals(this.atMsgPushSwitch, switchStatusView.atMsgPushSwitch) && JceUtil.equals(this.officialPushSwitch, switchStatusView.officialPushSwitch) && JceUtil.equals(this.streamingPushSwitch, switchStatusView.streamingPushSwitch) && JceUtil.equals(this.otherPushSwitch, switchStatusView.otherPushSwitch) && JceUtil.equals(this.locationPushSwitch, switchStatusView.locationPushSwitch)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each of the fourteen field hashes in tag order as
        // result = 31 * result + h, using the same fields as equals so that equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recommendPushSwitch), JceUtil.hashCode(this.interactivePushSwitch), JceUtil.hashCode(this.liveOnPushSwitch), JceUtil.hashCode(this.turnOffAnchorIds), JceUtil.hashCode(this.recommendVideoPushSwitch), JceUtil.hashCode(this.videoLikePushSwitch), JceUtil.hashCode(this.videoCommentPushSwitch), JceUtil.hashCode(this.chatPushSwitch), JceUtil.hashCode(this.followedMsgPushSwitch), JceUtil.hashCode(this.atMsgPushSwitch), JceUtil.hashCode(this.officialPushSwitch), JceUtil.hashCode(this.streamingPushSwitch), JceUtil.hashCode(this.otherPushSwitch), JceUtil.hashCode(this.locationPushSwitch)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone copies fields shallowly: the thirteen ints are independent, but the
            // clone and the original share one turnOffAnchorIds list, so a change made to it
            // through either is seen by both. The null branch is reachable only if Cloneable is
            // dropped.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public int getRecommendPushSwitch() {
        return this.recommendPushSwitch;
    }

    public void setRecommendPushSwitch(int recommendPushSwitch) {
        this.recommendPushSwitch = recommendPushSwitch;
    }

    public int getInteractivePushSwitch() {
        return this.interactivePushSwitch;
    }

    public void setInteractivePushSwitch(int interactivePushSwitch) {
        this.interactivePushSwitch = interactivePushSwitch;
    }

    public int getLiveOnPushSwitch() {
        return this.liveOnPushSwitch;
    }

    public void setLiveOnPushSwitch(int liveOnPushSwitch) {
        this.liveOnPushSwitch = liveOnPushSwitch;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object and its
     * encoding.
     */
    public ArrayList<Long> getTurnOffAnchorIds() {
        return this.turnOffAnchorIds;
    }

    public void setTurnOffAnchorIds(ArrayList<Long> turnOffAnchorIds) {
        this.turnOffAnchorIds = turnOffAnchorIds;
    }

    public int getRecommendVideoPushSwitch() {
        return this.recommendVideoPushSwitch;
    }

    public void setRecommendVideoPushSwitch(int recommendVideoPushSwitch) {
        this.recommendVideoPushSwitch = recommendVideoPushSwitch;
    }

    public int getVideoLikePushSwitch() {
        return this.videoLikePushSwitch;
    }

    public void setVideoLikePushSwitch(int videoLikePushSwitch) {
        this.videoLikePushSwitch = videoLikePushSwitch;
    }

    public int getVideoCommentPushSwitch() {
        return this.videoCommentPushSwitch;
    }

    public void setVideoCommentPushSwitch(int videoCommentPushSwitch) {
        this.videoCommentPushSwitch = videoCommentPushSwitch;
    }

    public int getChatPushSwitch() {
        return this.chatPushSwitch;
    }

    public void setChatPushSwitch(int chatPushSwitch) {
        this.chatPushSwitch = chatPushSwitch;
    }

    public int getFollowedMsgPushSwitch() {
        return this.followedMsgPushSwitch;
    }

    public void setFollowedMsgPushSwitch(int followedMsgPushSwitch) {
        this.followedMsgPushSwitch = followedMsgPushSwitch;
    }

    public int getAtMsgPushSwitch() {
        return this.atMsgPushSwitch;
    }

    public void setAtMsgPushSwitch(int atMsgPushSwitch) {
        this.atMsgPushSwitch = atMsgPushSwitch;
    }

    public int getOfficialPushSwitch() {
        return this.officialPushSwitch;
    }

    public void setOfficialPushSwitch(int officialPushSwitch) {
        this.officialPushSwitch = officialPushSwitch;
    }

    public int getStreamingPushSwitch() {
        return this.streamingPushSwitch;
    }

    public void setStreamingPushSwitch(int streamingPushSwitch) {
        this.streamingPushSwitch = streamingPushSwitch;
    }

    public int getOtherPushSwitch() {
        return this.otherPushSwitch;
    }

    public void setOtherPushSwitch(int otherPushSwitch) {
        this.otherPushSwitch = otherPushSwitch;
    }

    public int getLocationPushSwitch() {
        return this.locationPushSwitch;
    }

    public void setLocationPushSwitch(int locationPushSwitch) {
        this.locationPushSwitch = locationPushSwitch;
    }

    /**
     * fullClassName gives the Java package-qualified name, while className below gives the shorter
     * module-qualified name.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SwitchStatusView";
    }

    public String className() {
        return "NimoBuss.SwitchStatusView";
    }
}
