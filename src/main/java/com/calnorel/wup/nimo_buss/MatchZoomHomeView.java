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

public class MatchZoomHomeView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<MatchCategory> cache_matchCategoryList;

    public ArrayList<MatchCategory> matchCategoryList = null;

    public MatchZoomHomeView() {
        setMatchCategoryList(this.matchCategoryList);
    }

    public MatchZoomHomeView(ArrayList<MatchCategory> matchCategoryList) {
        setMatchCategoryList(matchCategoryList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.MatchZoomHomeView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.MatchZoomHomeView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.matchCategoryList, "matchCategoryList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MatchZoomHomeView that = (MatchZoomHomeView) o;
        return JceUtil.equals(this.matchCategoryList, that.matchCategoryList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.matchCategoryList)});
    }

    public ArrayList<MatchCategory> getMatchCategoryList() {
        return this.matchCategoryList;
    }

    public void setMatchCategoryList(ArrayList<MatchCategory> matchCategoryList) {
        this.matchCategoryList = matchCategoryList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.matchCategoryList != null) {
            _os.write(this.matchCategoryList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_matchCategoryList == null) {
            ArrayList<MatchCategory> __var = new ArrayList<>();
            __var.add(new MatchCategory());
            cache_matchCategoryList = __var;
        }
        setMatchCategoryList((ArrayList) _is.read(cache_matchCategoryList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MatchZoomHomeView> CREATOR = new Parcelable.Creator<MatchZoomHomeView>() {
        public MatchZoomHomeView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MatchZoomHomeView jceStruct = new MatchZoomHomeView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MatchZoomHomeView[] newArray(int i) {
            return new MatchZoomHomeView[i];
        }
    };
}
