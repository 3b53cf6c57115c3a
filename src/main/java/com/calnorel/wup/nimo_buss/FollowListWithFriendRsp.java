package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wupbean.nimo_buss.FollowInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowListWithFriendRsp extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<FollowInfo> cache_followInfos;
    static PageControlView cache_pageControlView;

    public int totalCount = 0;
    public ArrayList<FollowInfo> followInfos = null;
    public PageControlView pageControlView = null;

    public FollowListWithFriendRsp() {
        setTotalCount(this.totalCount);
        setFollowInfos(this.followInfos);
        setPageControlView(this.pageControlView);
    }

    public FollowListWithFriendRsp(int totalCount, ArrayList<FollowInfo> followInfos, PageControlView pageControlView) {
        setTotalCount(totalCount);
        setFollowInfos(followInfos);
        setPageControlView(pageControlView);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowListWithFriendRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowListWithFriendRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.totalCount, "totalCount");
        displayer.display(this.followInfos, "followInfos");
        displayer.display(this.pageControlView, "pageControlView");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowListWithFriendRsp that = (FollowListWithFriendRsp) o;
        return JceUtil.equals(this.totalCount, that.totalCount) && JceUtil.equals(this.followInfos, that.followInfos) && JceUtil.equals(this.pageControlView, that.pageControlView);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.followInfos), JceUtil.hashCode(this.pageControlView)});
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<FollowInfo> getFollowInfos() {
        return this.followInfos;
    }

    public void setFollowInfos(ArrayList<FollowInfo> followInfos) {
        this.followInfos = followInfos;
    }

    public PageControlView getPageControlView() {
        return this.pageControlView;
    }

    public void setPageControlView(PageControlView pageControlView) {
        this.pageControlView = pageControlView;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.totalCount, 0);
        if (this.followInfos != null) {
            _os.write(this.followInfos, 1);
        }
        if (this.pageControlView != null) {
            _os.write(this.pageControlView, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setTotalCount(_is.read(this.totalCount, 0, false));
        if (cache_followInfos == null) {
            ArrayList<FollowInfo> __var = new ArrayList<>();
            __var.add(new FollowInfo());
            cache_followInfos = __var;
        }
        setFollowInfos((ArrayList) _is.read(cache_followInfos, 1, false));
        if (cache_pageControlView == null) {
            cache_pageControlView = new PageControlView();
        }
        setPageControlView((PageControlView) _is.read(cache_pageControlView, 2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowListWithFriendRsp> CREATOR = new Parcelable.Creator<FollowListWithFriendRsp>() {
        public FollowListWithFriendRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowListWithFriendRsp jceStruct = new FollowListWithFriendRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowListWithFriendRsp[] newArray(int i) {
            return new FollowListWithFriendRsp[i];
        }
    };
}
