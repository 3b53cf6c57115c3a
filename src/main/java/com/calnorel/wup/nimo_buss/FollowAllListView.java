package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.FollowListData;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FollowAllListView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<FollowListData> cache_list;

    public long offLiveCount = 0;
    public long onLiveCount = 0;
    public long totalCount = 0;
    public ArrayList<FollowListData> list = null;

    public FollowAllListView() {
        setOffLiveCount(this.offLiveCount);
        setOnLiveCount(this.onLiveCount);
        setTotalCount(this.totalCount);
        setList(this.list);
    }

    public FollowAllListView(long offLiveCount, long onLiveCount, long totalCount, ArrayList<FollowListData> list) {
        setOffLiveCount(offLiveCount);
        setOnLiveCount(onLiveCount);
        setTotalCount(totalCount);
        setList(list);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FollowAllListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FollowAllListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.offLiveCount, "offLiveCount");
        displayer.display(this.onLiveCount, "onLiveCount");
        displayer.display(this.totalCount, "totalCount");
        displayer.display(this.list, "list");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FollowAllListView that = (FollowAllListView) o;
        return JceUtil.equals(this.offLiveCount, that.offLiveCount) && JceUtil.equals(this.onLiveCount, that.onLiveCount) && JceUtil.equals(this.totalCount, that.totalCount) && JceUtil.equals(this.list, that.list);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.offLiveCount), JceUtil.hashCode(this.onLiveCount), JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.list)});
    }

    public long getOffLiveCount() {
        return this.offLiveCount;
    }

    public void setOffLiveCount(long offLiveCount) {
        this.offLiveCount = offLiveCount;
    }

    public long getOnLiveCount() {
        return this.onLiveCount;
    }

    public void setOnLiveCount(long onLiveCount) {
        this.onLiveCount = onLiveCount;
    }

    public long getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(long totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<FollowListData> getList() {
        return this.list;
    }

    public void setList(ArrayList<FollowListData> list) {
        this.list = list;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.offLiveCount, 0);
        _os.write(this.onLiveCount, 1);
        _os.write(this.totalCount, 2);
        if (this.list != null) {
            _os.write(this.list, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setOffLiveCount(_is.read(this.offLiveCount, 0, false));
        setOnLiveCount(_is.read(this.onLiveCount, 1, false));
        setTotalCount(_is.read(this.totalCount, 2, false));
        if (cache_list == null) {
            ArrayList<FollowListData> __var = new ArrayList<>();
            __var.add(new FollowListData());
            cache_list = __var;
        }
        setList((ArrayList) _is.read(cache_list, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FollowAllListView> CREATOR = new Parcelable.Creator<FollowAllListView>() {
        public FollowAllListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FollowAllListView jceStruct = new FollowAllListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FollowAllListView[] newArray(int i) {
            return new FollowAllListView[i];
        }
    };
}
