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

public class LiveRoomListView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<LiveRoomView> cache_liveRoomViewList;

    public ArrayList<LiveRoomView> liveRoomViewList = null;

    public LiveRoomListView() {
        setLiveRoomViewList(this.liveRoomViewList);
    }

    public LiveRoomListView(ArrayList<LiveRoomView> liveRoomViewList) {
        setLiveRoomViewList(liveRoomViewList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.LiveRoomListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.LiveRoomListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.liveRoomViewList, "liveRoomViewList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomListView that = (LiveRoomListView) o;
        return JceUtil.equals(this.liveRoomViewList, that.liveRoomViewList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.liveRoomViewList)});
    }

    public ArrayList<LiveRoomView> getLiveRoomViewList() {
        return this.liveRoomViewList;
    }

    public void setLiveRoomViewList(ArrayList<LiveRoomView> liveRoomViewList) {
        this.liveRoomViewList = liveRoomViewList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.liveRoomViewList != null) {
            _os.write(this.liveRoomViewList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_liveRoomViewList == null) {
            ArrayList<LiveRoomView> __var = new ArrayList<>();
            __var.add(new LiveRoomView());
            cache_liveRoomViewList = __var;
        }
        setLiveRoomViewList((ArrayList) _is.read(cache_liveRoomViewList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<LiveRoomListView> CREATOR = new Parcelable.Creator<LiveRoomListView>() {
        public LiveRoomListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            LiveRoomListView jceStruct = new LiveRoomListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public LiveRoomListView[] newArray(int i) {
            return new LiveRoomListView[i];
        }
    };
}
