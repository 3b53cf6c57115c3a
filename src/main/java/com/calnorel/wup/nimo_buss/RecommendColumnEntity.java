package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoBuss.SubGameItem;

import java.util.ArrayList;

public class RecommendColumnEntity extends JceStruct implements Cloneable, Parcelable {
    public int id = 0;
    public String jumpType = "";
    public String logo = "";
    public String title = "";
    public int sort = 0;
    public int businessType = 0;
    public int templateType = 0;
    public ArrayList<SubGameItem> subGameItemList = null;
    static ArrayList<SubGameItem> cache_subGameItemList;


    public RecommendColumnEntity() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.RecommendColumnEntity";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.RecommendColumnEntity";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public int getId() {
        return this.id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJumpType() {
        return this.jumpType;
    }

    public void setJumpType(String jumpType) {
        this.jumpType = jumpType;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getSort() {
        return this.sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public ArrayList<SubGameItem> getSubGameItemList() {
        return this.subGameItemList;
    }

    public void setSubGameItemList(ArrayList<SubGameItem> subGameItemList) {
        this.subGameItemList = subGameItemList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.jumpType != null) {
            _os.write(this.jumpType, 1);
        }
        if (this.logo != null) {
            _os.write(this.logo, 2);
        }
        if (this.title != null) {
            _os.write(this.title, 3);
        }
        _os.write(this.sort, 4);
        _os.write(this.businessType, 5);
        _os.write(this.templateType, 6);
        if (this.subGameItemList != null) {
            _os.write(this.subGameItemList, 7);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.id = _is.read(this.id, 0, false);
        this.jumpType = _is.readString(1, false);
        this.logo = _is.readString(2, false);
        this.title = _is.readString(3, false);
        this.sort = _is.read(this.sort, 4, false);
        this.businessType = _is.read(this.businessType, 5, false);
        this.templateType = _is.read(this.templateType, 6, false);
        if (cache_subGameItemList == null) {
            cache_subGameItemList = new ArrayList<>();
            cache_subGameItemList.add(new SubGameItem());
        }
        this.subGameItemList = (ArrayList<SubGameItem>) _is.read(cache_subGameItemList, 7, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<RecommendColumnEntity> CREATOR = new Parcelable.Creator<RecommendColumnEntity>() {
        public RecommendColumnEntity createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            RecommendColumnEntity jceStruct = new RecommendColumnEntity();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public RecommendColumnEntity[] newArray(int i) {
            return new RecommendColumnEntity[i];
        }
    };
}
