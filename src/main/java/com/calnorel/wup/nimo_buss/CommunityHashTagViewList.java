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

public class CommunityHashTagViewList extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<CommunityHashTagView> cache_communityHashTagViews;

    public ArrayList<CommunityHashTagView> communityHashTagViews = null;

    public CommunityHashTagViewList() {
        setCommunityHashTagViews(this.communityHashTagViews);
    }

    public CommunityHashTagViewList(ArrayList<CommunityHashTagView> communityHashTagViews) {
        setCommunityHashTagViews(communityHashTagViews);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityHashTagViewList";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityHashTagViewList";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.communityHashTagViews, "communityHashTagViews");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityHashTagViewList that = (CommunityHashTagViewList) o;
        return JceUtil.equals(this.communityHashTagViews, that.communityHashTagViews);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.communityHashTagViews)});
    }

    public ArrayList<CommunityHashTagView> getCommunityHashTagViews() {
        return this.communityHashTagViews;
    }

    public void setCommunityHashTagViews(ArrayList<CommunityHashTagView> communityHashTagViews) {
        this.communityHashTagViews = communityHashTagViews;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.communityHashTagViews != null) {
            _os.write(this.communityHashTagViews, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_communityHashTagViews == null) {
            ArrayList<CommunityHashTagView> __var = new ArrayList<>();
            __var.add(new CommunityHashTagView());
            cache_communityHashTagViews = __var;
        }
        setCommunityHashTagViews((ArrayList) _is.read(cache_communityHashTagViews, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityHashTagViewList> CREATOR = new Parcelable.Creator<CommunityHashTagViewList>() {
        public CommunityHashTagViewList createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityHashTagViewList jceStruct = new CommunityHashTagViewList();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityHashTagViewList[] newArray(int i) {
            return new CommunityHashTagViewList[i];
        }
    };
}
