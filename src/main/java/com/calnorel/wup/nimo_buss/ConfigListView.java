package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public class ConfigListView extends JceStruct implements Cloneable, Parcelable {

    static Map<String, String> cache_configList;

    /** Config key to its value, a JSON text. */
    public Map<String, String> configList = null;

    public ConfigListView() {
    }

    public Map<String, String> getConfigList() {
        return configList;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ConfigListView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ConfigListView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.configList, "configList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return JceUtil.equals(this.configList, ((ConfigListView) o).configList);
    }

    public int hashCode() {
        return JceUtil.hashCode(this.configList);
    }

    public void writeTo(JceOutputStream _os) {
        if (this.configList != null) {
            _os.write(this.configList, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_configList == null) {
            cache_configList = new HashMap<>();
            cache_configList.put("", "");
        }
        this.configList = (Map<String, String>) _is.read(cache_configList, 0, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ConfigListView> CREATOR = new Parcelable.Creator<ConfigListView>() {
        public ConfigListView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ConfigListView jceStruct = new ConfigListView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ConfigListView[] newArray(int i) {
            return new ConfigListView[i];
        }
    };
}
