package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveVoiceEntertainmentLabelReq extends JceStruct implements Cloneable, Parcelable {

    static BaseParam cache_baseParam;

    public long anchorId = 0;
    public int level1LabelId = 0;
    public int level2LabelId = 0;
    public BaseParam baseParam = null;

    public SaveVoiceEntertainmentLabelReq() {
        setAnchorId(this.anchorId);
        setLevel1LabelId(this.level1LabelId);
        setLevel2LabelId(this.level2LabelId);
        setBaseParam(this.baseParam);
    }

    public SaveVoiceEntertainmentLabelReq(long anchorId, int level1LabelId, int level2LabelId, BaseParam baseParam) {
        setAnchorId(anchorId);
        setLevel1LabelId(level1LabelId);
        setLevel2LabelId(level2LabelId);
        setBaseParam(baseParam);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.SaveVoiceEntertainmentLabelReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.SaveVoiceEntertainmentLabelReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.level1LabelId, "level1LabelId");
        displayer.display(this.level2LabelId, "level2LabelId");
        displayer.display(this.baseParam, "baseParam");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SaveVoiceEntertainmentLabelReq that = (SaveVoiceEntertainmentLabelReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.level1LabelId, that.level1LabelId) && JceUtil.equals(this.level2LabelId, that.level2LabelId) && JceUtil.equals(this.baseParam, that.baseParam);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.level1LabelId), JceUtil.hashCode(this.level2LabelId), JceUtil.hashCode(this.baseParam)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getLevel1LabelId() {
        return this.level1LabelId;
    }

    public void setLevel1LabelId(int level1LabelId) {
        this.level1LabelId = level1LabelId;
    }

    public int getLevel2LabelId() {
        return this.level2LabelId;
    }

    public void setLevel2LabelId(int level2LabelId) {
        this.level2LabelId = level2LabelId;
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.level1LabelId, 1);
        _os.write(this.level2LabelId, 2);
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setLevel1LabelId(_is.read(this.level1LabelId, 1, false));
        setLevel2LabelId(_is.read(this.level2LabelId, 2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam) _is.read(cache_baseParam, 3, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<SaveVoiceEntertainmentLabelReq> CREATOR = new Parcelable.Creator<SaveVoiceEntertainmentLabelReq>() {
        public SaveVoiceEntertainmentLabelReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            SaveVoiceEntertainmentLabelReq jceStruct = new SaveVoiceEntertainmentLabelReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public SaveVoiceEntertainmentLabelReq[] newArray(int i) {
            return new SaveVoiceEntertainmentLabelReq[i];
        }
    };
}
