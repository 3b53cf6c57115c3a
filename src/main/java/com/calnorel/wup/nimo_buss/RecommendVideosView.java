/*
 * Holds a list of RecommendVideoList tabs as a one-field JCE struct at tag 0, with the matching
 * encode, decode, compare, print and Parcel methods. Each tab's own fields are encoded and decoded
 * by RecommendVideoList when the list is written or read. The static list template is shared by
 * every instance and only names the element type for decoding.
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

public class RecommendVideosView extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom call with one RecommendVideoList inside, then reused by all
     * instances.
     */
    static ArrayList<RecommendVideoList> cache_recommendVideoListList;
    public ArrayList<RecommendVideoList> recommendVideoListList = null;

    public RecommendVideosView() {
        setRecommendVideoListList(this.recommendVideoListList);
    }

    public RecommendVideosView(ArrayList<RecommendVideoList> recommendVideoListList) {
        setRecommendVideoListList(recommendVideoListList);
    }

    public String className() {
        return "NimoBuss.RecommendVideosView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendVideosView";
    }

    /**
     * A null list writes nothing, so the encoded struct is empty, and decoding it leaves the field
     * as the stream returns it for a missing optional tag.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.recommendVideoListList != null) {
            jceOutputStream.write(this.recommendVideoListList, 0);
        }
    }

    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).display(this.recommendVideoListList, "recommendVideoListList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Compares the lists through JceUtil.equals, element by element through each tab's equals,
        // which ignores isSelected.
        return JceUtil.equals(this.recommendVideoListList, ((RecommendVideosView) obj).recommendVideoListList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.recommendVideoListList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The template element only marks the element type; the decoded list is stored through the
     * setter and the template is left as it was.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_recommendVideoListList == null) {
            cache_recommendVideoListList = new ArrayList<>();
            cache_recommendVideoListList.add(new RecommendVideoList());
        }
        setRecommendVideoListList((ArrayList) jceInputStream.read(cache_recommendVideoListList, 0, false));
    }

    public ArrayList<RecommendVideoList> getRecommendVideoListList() {
        return this.recommendVideoListList;
    }

    public void setRecommendVideoListList(ArrayList<RecommendVideoList> recommendVideoListList) {
        this.recommendVideoListList = recommendVideoListList;
    }

    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcels hold just the JCE bytes of the list, and decoding them drops each tab's isSelected
     * state.
     */
    public static final Creator<RecommendVideosView> CREATOR = new Creator<RecommendVideosView>() {
        public RecommendVideosView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            RecommendVideosView recommendVideosView = new RecommendVideosView();
            recommendVideosView.readFrom(jceInputStream);
            return recommendVideosView;
        }

        public RecommendVideosView[] newArray(int size) {
            return new RecommendVideosView[size];
        }
    };
}
