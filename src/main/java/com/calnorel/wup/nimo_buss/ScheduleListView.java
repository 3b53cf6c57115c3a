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

public class ScheduleListView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<ScheduleView> cache_scheduleViewList;

    public ArrayList<ScheduleView> scheduleViewList = null;

    public ScheduleListView() {
        setScheduleViewList(this.scheduleViewList);
    }

    public ScheduleListView(ArrayList<ScheduleView> scheduleViewList) {
        setScheduleViewList(scheduleViewList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ScheduleListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ScheduleListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.scheduleViewList, "scheduleViewList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleListView that = (ScheduleListView) o;
        return JceUtil.equals(this.scheduleViewList, that.scheduleViewList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.scheduleViewList)});
    }

    public ArrayList<ScheduleView> getScheduleViewList() {
        return this.scheduleViewList;
    }

    public void setScheduleViewList(ArrayList<ScheduleView> scheduleViewList) {
        this.scheduleViewList = scheduleViewList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.scheduleViewList != null) {
            _os.write(this.scheduleViewList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_scheduleViewList == null) {
            ArrayList<ScheduleView> __var = new ArrayList<>();
            __var.add(new ScheduleView());
            cache_scheduleViewList = __var;
        }
        setScheduleViewList((ArrayList) _is.read(cache_scheduleViewList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ScheduleListView> CREATOR = new Parcelable.Creator<ScheduleListView>() {
        public ScheduleListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ScheduleListView jceStruct = new ScheduleListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ScheduleListView[] newArray(int i) {
            return new ScheduleListView[i];
        }
    };
}
