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

public class FlashListView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<FlashView> cache_flashList;

    public ArrayList<FlashView> flashList = null;

    public FlashListView() {
        setFlashList(this.flashList);
    }

    public FlashListView(ArrayList<FlashView> flashList) {
        setFlashList(flashList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FlashListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FlashListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.flashList, "flashList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FlashListView that = (FlashListView) o;
        return JceUtil.equals(this.flashList, that.flashList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.flashList)});
    }

    public ArrayList<FlashView> getFlashList() {
        return this.flashList;
    }

    public void setFlashList(ArrayList<FlashView> flashList) {
        this.flashList = flashList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.flashList != null) {
            _os.write(this.flashList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_flashList == null) {
            ArrayList<FlashView> __var = new ArrayList<>();
            __var.add(new FlashView());
            cache_flashList = __var;
        }
        setFlashList((ArrayList) _is.read(cache_flashList, 0, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FlashListView> CREATOR = new Parcelable.Creator<FlashListView>() {
        public FlashListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FlashListView jceStruct = new FlashListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FlashListView[] newArray(int i) {
            return new FlashListView[i];
        }
    };
}
