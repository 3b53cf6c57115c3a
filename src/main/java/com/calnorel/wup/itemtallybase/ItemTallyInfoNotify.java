package com.calnorel.wup.itemtallybase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.Nimo.RichText;
import com.duowan.NimoStreamer.ItemTallyRecord;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ItemTallyInfoNotify extends JceStruct implements Cloneable, Parcelable {

    static RichText cache_tAudienceSystemMessage;

    public int iAudiencesysMessageJump = 0;
    public int iNotifyType = 0;
    public RichText tAudienceSystemMessage = null;
    public ItemTallyRecord tRecord = null;

    public ItemTallyInfoNotify() {
        setIAudiencesysMessageJump(this.iAudiencesysMessageJump);
        setINotifyType(this.iNotifyType);
        setTAudienceSystemMessage(this.tAudienceSystemMessage);
    }

    public ItemTallyInfoNotify(int iAudiencesysMessageJump, int iNotifyType, RichText tAudienceSystemMessage) {
        setIAudiencesysMessageJump(iAudiencesysMessageJump);
        setINotifyType(iNotifyType);
        setTAudienceSystemMessage(tAudienceSystemMessage);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ItemTallyInfoNotify";
    }

    public String fullClassName() {
        return "com.calnorel.wup.itemtallybase.ItemTallyInfoNotify";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iAudiencesysMessageJump, "iAudiencesysMessageJump");
        displayer.display(this.iNotifyType, "iNotifyType");
        displayer.display(this.tAudienceSystemMessage, "tAudienceSystemMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ItemTallyInfoNotify that = (ItemTallyInfoNotify) o;
        return JceUtil.equals(this.iAudiencesysMessageJump, that.iAudiencesysMessageJump) && JceUtil.equals(this.iNotifyType, that.iNotifyType) && JceUtil.equals(this.tAudienceSystemMessage, that.tAudienceSystemMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iAudiencesysMessageJump), JceUtil.hashCode(this.iNotifyType), JceUtil.hashCode(this.tAudienceSystemMessage)});
    }

    public int getIAudiencesysMessageJump() {
        return this.iAudiencesysMessageJump;
    }

    public void setIAudiencesysMessageJump(int iAudiencesysMessageJump) {
        this.iAudiencesysMessageJump = iAudiencesysMessageJump;
    }

    public int getINotifyType() {
        return this.iNotifyType;
    }

    public void setINotifyType(int iNotifyType) {
        this.iNotifyType = iNotifyType;
    }

    public RichText getTAudienceSystemMessage() {
        return this.tAudienceSystemMessage;
    }

    public void setTAudienceSystemMessage(RichText tAudienceSystemMessage) {
        this.tAudienceSystemMessage = tAudienceSystemMessage;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iAudiencesysMessageJump, 0);
        _os.write(this.iNotifyType, 1);
        if (this.tAudienceSystemMessage != null) {
            _os.write(this.tAudienceSystemMessage, 2);
        }
        if (this.tRecord != null) {
            _os.write(this.tRecord, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIAudiencesysMessageJump(_is.read(this.iAudiencesysMessageJump, 0, false));
        setINotifyType(_is.read(this.iNotifyType, 1, false));
        if (cache_tAudienceSystemMessage == null) {
            cache_tAudienceSystemMessage = new RichText();
        }
        setTAudienceSystemMessage((RichText) _is.read(cache_tAudienceSystemMessage, 2, false));
        this.tRecord = (ItemTallyRecord) _is.read(new ItemTallyRecord(), 3, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ItemTallyInfoNotify> CREATOR = new Parcelable.Creator<ItemTallyInfoNotify>() {
        public ItemTallyInfoNotify createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ItemTallyInfoNotify jceStruct = new ItemTallyInfoNotify();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ItemTallyInfoNotify[] newArray(int i) {
            return new ItemTallyInfoNotify[i];
        }
    };
}
