package com.calnorel.wup.badgewallservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetBadgeWallEntryRsp extends JceStruct implements Cloneable, Parcelable {

    static BadgeWallTitle cache_tTitle;
    static ArrayList<BadgeInfo> cache_vBadgeInfo;

    public BadgeWallTitle tTitle = null;
    public ArrayList<BadgeInfo> vBadgeInfo = null;

    public GetBadgeWallEntryRsp() {
        setTTitle(this.tTitle);
        setVBadgeInfo(this.vBadgeInfo);
    }

    public GetBadgeWallEntryRsp(BadgeWallTitle tTitle, ArrayList<BadgeInfo> vBadgeInfo) {
        setTTitle(tTitle);
        setVBadgeInfo(vBadgeInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetBadgeWallEntryRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.badgewallservant.GetBadgeWallEntryRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tTitle, "tTitle");
        displayer.display(this.vBadgeInfo, "vBadgeInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBadgeWallEntryRsp that = (GetBadgeWallEntryRsp) o;
        return JceUtil.equals(this.tTitle, that.tTitle) && JceUtil.equals(this.vBadgeInfo, that.vBadgeInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tTitle), JceUtil.hashCode(this.vBadgeInfo)});
    }

    public BadgeWallTitle getTTitle() {
        return this.tTitle;
    }

    public void setTTitle(BadgeWallTitle tTitle) {
        this.tTitle = tTitle;
    }

    public ArrayList<BadgeInfo> getVBadgeInfo() {
        return this.vBadgeInfo;
    }

    public void setVBadgeInfo(ArrayList<BadgeInfo> vBadgeInfo) {
        this.vBadgeInfo = vBadgeInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tTitle != null) {
            _os.write(this.tTitle, 0);
        }
        if (this.vBadgeInfo != null) {
            _os.write(this.vBadgeInfo, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tTitle == null) {
            cache_tTitle = new BadgeWallTitle();
        }
        setTTitle((BadgeWallTitle) _is.read(cache_tTitle, 0, false));
        if (cache_vBadgeInfo == null) {
            ArrayList<BadgeInfo> __var = new ArrayList<>();
            __var.add(new BadgeInfo());
            cache_vBadgeInfo = __var;
        }
        setVBadgeInfo((ArrayList) _is.read(cache_vBadgeInfo, 1, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<GetBadgeWallEntryRsp> CREATOR = new Parcelable.Creator<GetBadgeWallEntryRsp>() {
        public GetBadgeWallEntryRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            GetBadgeWallEntryRsp jceStruct = new GetBadgeWallEntryRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public GetBadgeWallEntryRsp[] newArray(int i) {
            return new GetBadgeWallEntryRsp[i];
        }
    };
}
