/*
 * Holds an entrance configuration made of a list of PromotionSetting records and a map from int
 * keys to lists of EntranceSetting, and converts it to and from the JCE tagged binary format.
 * writeTo emits the list under tag 0 and the map under tag 1, skipping either one when it is null.
 * readFrom decodes the same tags, using static template collections so the stream knows which
 * element types to build. The Parcelable methods wrap that same encoding: writeToParcel stores the
 * JCE bytes as one byte array and CREATOR reads them back through readFrom, so both paths depend
 * on the same tag numbers. GetEntranceSettingRsp nests one of these at its tag 1.
 */
package com.calnorel.wup.entranceconfigservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class EntranceConf extends JceStruct implements Cloneable, Parcelable {

    /**
     * Null by default, so a new instance encodes no tag 0 until a list is set.
     */
    public ArrayList<PromotionSetting> vPromotions = null;
    /**
     * Also null by default, which leaves tag 1 out of the encoding.
     */
    public Map<Integer, ArrayList<EntranceSetting>> mEntranceSettings = null;

    public EntranceConf() {
        setVPromotions(this.vPromotions);
        setMEntranceSettings(this.mEntranceSettings);
    }

    public EntranceConf(ArrayList<PromotionSetting> vPromotions, Map<Integer, ArrayList<EntranceSetting>> mEntranceSettings) {
        setVPromotions(vPromotions);
        setMEntranceSettings(mEntranceSettings);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<EntranceConf> CREATOR = new Parcelable.Creator<EntranceConf>() {

        @Override
        public EntranceConf createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            EntranceConf entranceConf = new EntranceConf();
            entranceConf.readFrom(jceInputStream);
            return entranceConf;
        }

        @Override
        public EntranceConf[] newArray(int i) {
            return new EntranceConf[i];
        }

    };

    public String className() {
        return "Nimo.EntranceConf";
    }

    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
        }
        return object;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        EntranceConf entranceConf = (EntranceConf) object;
        // Both collections must match through JceUtil, and the getClass check above keeps
        // subclasses unequal.
        return (JceUtil.equals(this.vPromotions, entranceConf.vPromotions)) && (JceUtil.equals(this.mEntranceSettings, entranceConf.mEntranceSettings));
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode folds the two field hashes as 31*(31+h0)+h1; for example, h0=1 and h1=2
        // gives 31*32+2=994. It uses the same fields as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[] {JceUtil.hashCode(this.vPromotions), JceUtil.hashCode(this.mEntranceSettings)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The template list is built once and kept in a static field shared by every instance. Its
        // single PromotionSetting tells the stream what element type to decode.
        if (EntranceConf.cache_vPromotions == null) {
            EntranceConf.cache_vPromotions = new ArrayList<>();
            PromotionSetting promotionSetting = new PromotionSetting();
            EntranceConf.cache_vPromotions.add(promotionSetting);
        }
        // The false flag makes tag 0 optional, so a stream without it does not fail here.
        setVPromotions((ArrayList) jceInputStream.read(EntranceConf.cache_vPromotions, 0, false));
        // The map template pairs key 0 with a one-element EntranceSetting list, so the reader
        // learns both the key type and the element type of the nested lists.
        if (EntranceConf.cache_mEntranceSettings == null) {
            EntranceConf.cache_mEntranceSettings = new HashMap<>();
            Integer integer = 0;
            ArrayList<EntranceSetting> arrayList = new ArrayList<>();
            EntranceSetting entranceSetting = new EntranceSetting();
            arrayList.add(entranceSetting);
            EntranceConf.cache_mEntranceSettings.put(integer, arrayList);
        }
        setMEntranceSettings((Map) jceInputStream.read(EntranceConf.cache_mEntranceSettings, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null collection is left out, while an empty one is still written under its tag, so
        // null and empty encode differently.
        ArrayList<PromotionSetting> arrayList = this.vPromotions;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 0);
        }
        Map<Integer, ArrayList<EntranceSetting>> map = this.mEntranceSettings;
        if (map != null) {
            jceOutputStream.write(map, 1);
        }
    }

    public ArrayList<PromotionSetting> getVPromotions() {
        return vPromotions;
    }

    public void setVPromotions(ArrayList<PromotionSetting> vPromotions) {
        this.vPromotions = vPromotions;
    }

    public Map<Integer, ArrayList<EntranceSetting>> getMEntranceSettings() {
        return mEntranceSettings;
    }

    public void setMEntranceSettings(Map<Integer, ArrayList<EntranceSetting>> mEntranceSettings) {
        this.mEntranceSettings = mEntranceSettings;
    }

    public String fullClassName() {
        return "com.calnorel.wup.entranceconfigservant.EntranceConf";
    }

    public void display(StringBuilder stringBuilder, int i) {
        // Appends each field with its label, in tag order, through a JceDisplayer built on the
        // given builder and int.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(vPromotions, "vPromotions");
        jceDisplayer.display(this.mEntranceSettings, "mEntranceSettings");
    }

    /**
     * These static decode templates are created lazily by the first readFrom call and reused by
     * all later calls.
     */
    static ArrayList<PromotionSetting> cache_vPromotions;
    static Map<Integer, ArrayList<EntranceSetting>> cache_mEntranceSettings;

}
