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

public class AnchorRecommendItem extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<RoomScreenshotsView> cache_roomScreenshots;

    public long roomId = 0;
    public long uid = 0;
    public int templateType = 0;
    public int businessType = 0;
    public long roomType = 0;
    public ArrayList<RoomScreenshotsView> roomScreenshots = null;
    public String anchorAvatarUrl = "";
    public long viewerNum = 0;
    public String anchorName = "";
    public String lcidText = "";
    public String desc = "";
    public int lcid = 0;
    public String mStreamPkg = "";

    public AnchorRecommendItem() {
        setRoomId(this.roomId);
        setUid(this.uid);
        setTemplateType(this.templateType);
        setBusinessType(this.businessType);
        setRoomType(this.roomType);
        setRoomScreenshots(this.roomScreenshots);
        setAnchorAvatarUrl(this.anchorAvatarUrl);
        setViewerNum(this.viewerNum);
        setAnchorName(this.anchorName);
        setLcidText(this.lcidText);
        setDesc(this.desc);
        setLcid(this.lcid);
        setMStreamPkg(this.mStreamPkg);
    }

    public AnchorRecommendItem(long roomId, long uid, int templateType, int businessType, long roomType, ArrayList<RoomScreenshotsView> roomScreenshots, String anchorAvatarUrl, long viewerNum, String anchorName, String lcidText, String desc, int lcid, String mStreamPkg) {
        setRoomId(roomId);
        setUid(uid);
        setTemplateType(templateType);
        setBusinessType(businessType);
        setRoomType(roomType);
        setRoomScreenshots(roomScreenshots);
        setAnchorAvatarUrl(anchorAvatarUrl);
        setViewerNum(viewerNum);
        setAnchorName(anchorName);
        setLcidText(lcidText);
        setDesc(desc);
        setLcid(lcid);
        setMStreamPkg(mStreamPkg);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.AnchorRecommendItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnchorRecommendItem";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.roomId, "roomId");
        displayer.display(this.uid, "uid");
        displayer.display(this.templateType, "templateType");
        displayer.display(this.businessType, "businessType");
        displayer.display(this.roomType, "roomType");
        displayer.display(this.roomScreenshots, "roomScreenshots");
        displayer.display(this.anchorAvatarUrl, "anchorAvatarUrl");
        displayer.display(this.viewerNum, "viewerNum");
        displayer.display(this.anchorName, "anchorName");
        displayer.display(this.lcidText, "lcidText");
        displayer.display(this.desc, "desc");
        displayer.display(this.lcid, "lcid");
        displayer.display(this.mStreamPkg, "mStreamPkg");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorRecommendItem that = (AnchorRecommendItem) o;
        return JceUtil.equals(this.roomId, that.roomId) && JceUtil.equals(this.uid, that.uid) && JceUtil.equals(this.templateType, that.templateType) && JceUtil.equals(this.businessType, that.businessType) && JceUtil.equals(this.roomType, that.roomType) && JceUtil.equals(this.roomScreenshots, that.roomScreenshots) && JceUtil.equals(this.anchorAvatarUrl, that.anchorAvatarUrl) && JceUtil.equals(this.viewerNum, that.viewerNum) && JceUtil.equals(this.anchorName, that.anchorName) && JceUtil.equals(this.lcidText, that.lcidText) && JceUtil.equals(this.desc, that.desc) && JceUtil.equals(this.lcid, that.lcid) && JceUtil.equals(this.mStreamPkg, that.mStreamPkg);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.uid), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.roomType), JceUtil.hashCode(this.roomScreenshots), JceUtil.hashCode(this.anchorAvatarUrl), JceUtil.hashCode(this.viewerNum), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.lcidText), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.mStreamPkg)});
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public long getRoomType() {
        return this.roomType;
    }

    public void setRoomType(long roomType) {
        this.roomType = roomType;
    }

    public ArrayList<RoomScreenshotsView> getRoomScreenshots() {
        return this.roomScreenshots;
    }

    public void setRoomScreenshots(ArrayList<RoomScreenshotsView> roomScreenshots) {
        this.roomScreenshots = roomScreenshots;
    }

    public String getAnchorAvatarUrl() {
        return this.anchorAvatarUrl;
    }

    public void setAnchorAvatarUrl(String anchorAvatarUrl) {
        this.anchorAvatarUrl = anchorAvatarUrl;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getLcidText() {
        return this.lcidText;
    }

    public void setLcidText(String lcidText) {
        this.lcidText = lcidText;
    }

    public String getDesc() {
        return this.desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.roomId, 0);
        _os.write(this.uid, 1);
        _os.write(this.templateType, 2);
        _os.write(this.businessType, 3);
        _os.write(this.roomType, 4);
        if (this.roomScreenshots != null) {
            _os.write(this.roomScreenshots, 5);
        }
        if (this.anchorAvatarUrl != null) {
            _os.write(this.anchorAvatarUrl, 6);
        }
        _os.write(this.viewerNum, 7);
        if (this.anchorName != null) {
            _os.write(this.anchorName, 8);
        }
        if (this.lcidText != null) {
            _os.write(this.lcidText, 9);
        }
        if (this.desc != null) {
            _os.write(this.desc, 10);
        }
        _os.write(this.lcid, 11);
        if (this.mStreamPkg != null) {
            _os.write(this.mStreamPkg, 12);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRoomId(_is.read(this.roomId, 0, false));
        setUid(_is.read(this.uid, 1, false));
        setTemplateType(_is.read(this.templateType, 2, false));
        setBusinessType(_is.read(this.businessType, 3, false));
        setRoomType(_is.read(this.roomType, 4, false));
        if (cache_roomScreenshots == null) {
            ArrayList<RoomScreenshotsView> __var = new ArrayList<>();
            __var.add(new RoomScreenshotsView());
            cache_roomScreenshots = __var;
        }
        setRoomScreenshots((ArrayList) _is.read(cache_roomScreenshots, 5, false));
        setAnchorAvatarUrl(_is.readString(6, false));
        setViewerNum(_is.read(this.viewerNum, 7, false));
        setAnchorName(_is.readString(8, false));
        setLcidText(_is.readString(9, false));
        setDesc(_is.readString(10, false));
        setLcid(_is.read(this.lcid, 11, false));
        setMStreamPkg(_is.readString(12, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AnchorRecommendItem> CREATOR = new Parcelable.Creator<AnchorRecommendItem>() {
        public AnchorRecommendItem createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AnchorRecommendItem jceStruct = new AnchorRecommendItem();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AnchorRecommendItem[] newArray(int i) {
            return new AnchorRecommendItem[i];
        }
    };
}
