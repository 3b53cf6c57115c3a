/*
 * Bundles three lists into one JCE struct: recommended anchors at tag 0, live videos at tag 1 and
 * feature videos at tag 2. The struct also travels through Android Parcels as a JCE-encoded byte
 * array. readFrom decodes each list with the help of a static one-element sample list that names
 * its element type. writeTo encodes the lists in the same tag order and leaves out any that are
 * null. Tags 1 and 2 hold the same element type and are told apart only by tag number, so changing
 * a tag on one side would silently swap the two lists.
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

public class AnchorAndRecordView extends JceStruct implements Cloneable, Parcelable {
    public ArrayList<AnchorRecommendItem> anchorRecommendItemList = null;
    public ArrayList<LiveVideoView> liveVideoViewList = null;
    public ArrayList<LiveVideoView> featureVideoViewList = null;

    /**
     * Passes each null initializer back through its setter, so a default instance holds three null
     * lists and encodes to nothing.
     */
    public AnchorAndRecordView() {
        setAnchorRecommendItemList(this.anchorRecommendItemList);
        setLiveVideoViewList(this.liveVideoViewList);
        setFeatureVideoViewList(this.featureVideoViewList);
    }

    /**
     * Keeps the given list references as they are. No copies are made, and null is accepted for
     * any of them.
     */
    public AnchorAndRecordView(ArrayList<AnchorRecommendItem> anchorRecommendItemList, ArrayList<LiveVideoView> liveVideoViewList, ArrayList<LiveVideoView> featureVideoViewList) {
        setAnchorRecommendItemList(anchorRecommendItemList);
        setLiveVideoViewList(liveVideoViewList);
        setFeatureVideoViewList(featureVideoViewList);
    }

    public String className() {
        return "NimoBuss.AnchorAndRecordView";
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(this.anchorRecommendItemList, "anchorRecommendItemList");
        jd.display(this.liveVideoViewList, "liveVideoViewList");
        jd.display(this.featureVideoViewList, "featureVideoViewList");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorAndRecordView that = (AnchorAndRecordView) o;
        // All three lists must match, compared in tag order; the && chain stops at the first
        // mismatch.
        if (JceUtil.equals(this.anchorRecommendItemList, that.anchorRecommendItemList) && JceUtil.equals(this.liveVideoViewList, that.liveVideoViewList) && JceUtil.equals(this.featureVideoViewList, that.featureVideoViewList)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorAndRecordView";
    }

    public ArrayList<AnchorRecommendItem> getAnchorRecommendItemList() {
        return this.anchorRecommendItemList;
    }

    public ArrayList<LiveVideoView> getFeatureVideoViewList() {
        return this.featureVideoViewList;
    }

    public ArrayList<LiveVideoView> getLiveVideoViewList() {
        return this.liveVideoViewList;
    }

    @Override
    public int hashCode() {
        // Chains the three list hashes with a factor of 31. For example, hashes 1, 2 and 3 give
        // ((31+1)*31+2)*31+3 = 30817.
        return (((31 + JceUtil.hashCode(this.anchorRecommendItemList)) * 31) + JceUtil.hashCode(this.liveVideoViewList)) * 31 + JceUtil.hashCode(this.featureVideoViewList);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each list gets its own sample list, built on first use, held statically and reused by
        // every later decode.
        if (cache_anchorRecommendItemList == null) {
            cache_anchorRecommendItemList = new ArrayList<>();
            cache_anchorRecommendItemList.add(new AnchorRecommendItem());
        }
        setAnchorRecommendItemList((ArrayList) _is.read(cache_anchorRecommendItemList, 0, false));
        if (cache_liveVideoViewList == null) {
            cache_liveVideoViewList = new ArrayList<>();
            cache_liveVideoViewList.add(new LiveVideoView());
        }
        setLiveVideoViewList((ArrayList) _is.read(cache_liveVideoViewList, 1, false));
        // cache_featureVideoViewList is kept apart from cache_liveVideoViewList even though both
        // hold a LiveVideoView sample; each serves only its own tag.
        if (cache_featureVideoViewList == null) {
            cache_featureVideoViewList = new ArrayList<>();
            cache_featureVideoViewList.add(new LiveVideoView());
        }
        setFeatureVideoViewList((ArrayList) _is.read(cache_featureVideoViewList, 2, false));
    }

    public void setAnchorRecommendItemList(ArrayList<AnchorRecommendItem> anchorRecommendItemList) {
        this.anchorRecommendItemList = anchorRecommendItemList;
    }

    public void setFeatureVideoViewList(ArrayList<LiveVideoView> featureVideoViewList) {
        this.featureVideoViewList = featureVideoViewList;
    }

    public void setLiveVideoViewList(ArrayList<LiveVideoView> liveVideoViewList) {
        this.liveVideoViewList = liveVideoViewList;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        ArrayList<AnchorRecommendItem> anchorRecommendItemList = this.anchorRecommendItemList;
        // Null lists are left out, so their tags are missing from the bytes. The order 0, 1, 2
        // matches readFrom.
        if (anchorRecommendItemList != null) {
            _os.write(anchorRecommendItemList, 0);
        }
        ArrayList<LiveVideoView> liveVideoViewList = this.liveVideoViewList;
        if (liveVideoViewList != null) {
            _os.write(liveVideoViewList, 1);
        }
        ArrayList<LiveVideoView> featureVideoViewList = this.featureVideoViewList;
        if (featureVideoViewList != null) {
            _os.write(featureVideoViewList, 2);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The parcel carries just one byte array, which createFromParcel reads back with
        // createByteArray in the same form.
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        parcel.writeByteArray(jos.toByteArray());
    }

    public static final Parcelable.Creator<AnchorAndRecordView> CREATOR = new Parcelable.Creator<AnchorAndRecordView>() {

        @Override // android.os.Parcelable.Creator
        public AnchorAndRecordView createFromParcel(Parcel parcel) {
            byte[] temp = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(temp);
            // Decoding into a fresh default instance means no state from another object carries
            // over, apart from the static sample lists.
            AnchorAndRecordView _jce = new AnchorAndRecordView();
            _jce.readFrom(jis);
            return _jce;
        }

        @Override // android.os.Parcelable.Creator
        public AnchorAndRecordView[] newArray(int i) {
            return new AnchorAndRecordView[i];
        }
    };
    /**
     * These are static and shared across all instances. readFrom fills each one on first use and
     * afterwards only reads it.
     */
    static ArrayList<AnchorRecommendItem> cache_anchorRecommendItemList;
    static ArrayList<LiveVideoView> cache_featureVideoViewList;
    static ArrayList<LiveVideoView> cache_liveVideoViewList;
}
