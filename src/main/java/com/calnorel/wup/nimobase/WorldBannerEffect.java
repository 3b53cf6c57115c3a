package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WorldBannerEffect extends JceStruct implements Cloneable, Parcelable {

    public long lTriggerCondition = 0;
    public String sResource = "";
    public String sBannerEffectID = "";

    public WorldBannerEffect() {
        setLTriggerCondition(this.lTriggerCondition);
        setSResource(this.sResource);
        setSBannerEffectID(this.sBannerEffectID);
    }

    public WorldBannerEffect(long lTriggerCondition, String sResource, String sBannerEffectID) {
        setLTriggerCondition(lTriggerCondition);
        setSResource(sResource);
        setSBannerEffectID(sBannerEffectID);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WorldBannerEffect";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.WorldBannerEffect";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lTriggerCondition, "lTriggerCondition");
        displayer.display(this.sResource, "sResource");
        displayer.display(this.sBannerEffectID, "sBannerEffectID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WorldBannerEffect that = (WorldBannerEffect) o;
        return JceUtil.equals(this.lTriggerCondition, that.lTriggerCondition) && JceUtil.equals(this.sResource, that.sResource) && JceUtil.equals(this.sBannerEffectID, that.sBannerEffectID);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lTriggerCondition), JceUtil.hashCode(this.sResource), JceUtil.hashCode(this.sBannerEffectID)});
    }

    public long getLTriggerCondition() {
        return this.lTriggerCondition;
    }

    public void setLTriggerCondition(long lTriggerCondition) {
        this.lTriggerCondition = lTriggerCondition;
    }

    public String getSResource() {
        return this.sResource;
    }

    public void setSResource(String sResource) {
        this.sResource = sResource;
    }

    public String getSBannerEffectID() {
        return this.sBannerEffectID;
    }

    public void setSBannerEffectID(String sBannerEffectID) {
        this.sBannerEffectID = sBannerEffectID;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lTriggerCondition, 0);
        if (this.sResource != null) {
            _os.write(this.sResource, 1);
        }
        if (this.sBannerEffectID != null) {
            _os.write(this.sBannerEffectID, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLTriggerCondition(_is.read(this.lTriggerCondition, 0, false));
        setSResource(_is.readString(1, false));
        setSBannerEffectID(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<WorldBannerEffect> CREATOR = new Parcelable.Creator<WorldBannerEffect>() {
        public WorldBannerEffect createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            WorldBannerEffect jceStruct = new WorldBannerEffect();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public WorldBannerEffect[] newArray(int i) {
            return new WorldBannerEffect[i];
        }
    };
}
