/*
 * Struct for one ranked entry: a SimpleUserInfoView at JCE tag 0, an int rank at tag 1 and a
 * double score at tag 2. writeTo and readFrom use these tags. writeToParcel and CREATOR carry the
 * same bytes through a Parcel. equals, hashCode and display cover the three fields in tag order.
 */
package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityRankItemModelSimpleVer extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom and shared across instances. It is the type passed to the
     * stream for tag 0.
     */
    static SimpleUserInfoView cache_userInfo;
    /**
     * Decodes a parcel by wrapping its byte array in a JceInputStream and filling a fresh default
     * instance through readFrom.
     */
    public static final Parcelable.Creator<ActivityRankItemModelSimpleVer> CREATOR = new Parcelable.Creator<ActivityRankItemModelSimpleVer>() {
        @Override
        public ActivityRankItemModelSimpleVer createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            ActivityRankItemModelSimpleVer var = new ActivityRankItemModelSimpleVer();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public ActivityRankItemModelSimpleVer[] newArray(int size) {
            return new ActivityRankItemModelSimpleVer[size];
        }
    };

    /**
     * Encoded under tag 1 and always written, so a rank of 0 is sent rather than omitted.
     */
    public int rank = 0;

    /**
     * Kept as a double end to end; for example, 1234.5 is written at tag 2 and read back
     * unchanged.
     */
    public double score = 0.0;
    public SimpleUserInfoView userInfo = null;

    public ActivityRankItemModelSimpleVer() {
        setUserInfo(this.userInfo);
        setRank(this.rank);
        setScore(this.score);
    }

    /**
     * Parameters i and d are the rank and the score, in that order, after the user view.
     */
    public ActivityRankItemModelSimpleVer(SimpleUserInfoView userInfo2, int i, double d) {
        setUserInfo(userInfo2);
        setRank(i);
        setScore(d);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoRankActivity.ActivityRankItemModelSimpleVer";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.ActivityRankItemModelSimpleVer";
    }

    public void setUserInfo(SimpleUserInfoView userInfo2) {
        this.userInfo = userInfo2;
    }

    public SimpleUserInfoView getUserInfo() {
        return this.userInfo;
    }

    public void setRank(int i) {
        this.rank = i;
    }

    public int getRank() {
        return this.rank;
    }

    public void setScore(double d) {
        this.score = d;
    }

    public double getScore() {
        return this.score;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.userInfo, "userInfo");
        jceDisplayer.display(this.rank, "rank");
        jceDisplayer.display(this.score, "score");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityRankItemModelSimpleVer var = (ActivityRankItemModelSimpleVer) o;
        // Compares the user view, rank and score, and stops at the first difference.
        return JceUtil.equals(this.userInfo, var.userInfo) && JceUtil.equals(this.rank, var.rank) && JceUtil.equals(this.score, var.score);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.rank), JceUtil.hashCode(this.score)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new SimpleUserInfoView();
        }
        // Reads the user view first, then rank and score, each as optional. Rank and score fall
        // back to their current values when absent.
        setUserInfo((SimpleUserInfoView) _is.read(cache_userInfo, 0, false));
        setRank(_is.read(this.rank, 1, false));
        setScore(_is.read(this.score, 2, false));
    }

    /**
     * Only the user view is guarded by a null check; rank and score are written on every call.
     */
    public void writeTo(JceOutputStream _os) {
        SimpleUserInfoView simpleUserInfoView = this.userInfo;
        if (simpleUserInfoView != null) {
            _os.write(simpleUserInfoView, 0);
        }
        _os.write(this.rank, 1);
        _os.write(this.score, 2);
    }

}
