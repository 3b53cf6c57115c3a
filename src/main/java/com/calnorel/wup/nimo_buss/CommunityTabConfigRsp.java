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

public class CommunityTabConfigRsp extends JceStruct implements Cloneable, Parcelable {

    static GentS3PreSignedUrlForCoverData cache_data;
    static CommunityHashTagViewList cache_hashTagViewList;
    static ArrayList<CommunityCategory> cache_communityCategoryList;

    public String contentId = "";
    public GentS3PreSignedUrlForCoverData data = null;
    public CommunityHashTagViewList hashTagViewList = null;
    public int hashTagId = 0;
    public String hashTagName = "";
    public ArrayList<CommunityCategory> communityCategoryList = null;
    public int bookStatus = 0;

    public CommunityTabConfigRsp() {
        setContentId(this.contentId);
        setData(this.data);
        setHashTagViewList(this.hashTagViewList);
        setHashTagId(this.hashTagId);
        setHashTagName(this.hashTagName);
        setCommunityCategoryList(this.communityCategoryList);
        setBookStatus(this.bookStatus);
    }

    public CommunityTabConfigRsp(String contentId, GentS3PreSignedUrlForCoverData data, CommunityHashTagViewList hashTagViewList, int hashTagId, String hashTagName, ArrayList<CommunityCategory> communityCategoryList, int bookStatus) {
        setContentId(contentId);
        setData(data);
        setHashTagViewList(hashTagViewList);
        setHashTagId(hashTagId);
        setHashTagName(hashTagName);
        setCommunityCategoryList(communityCategoryList);
        setBookStatus(bookStatus);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.CommunityTabConfigRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CommunityTabConfigRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.contentId, "contentId");
        displayer.display(this.data, "data");
        displayer.display(this.hashTagViewList, "hashTagViewList");
        displayer.display(this.hashTagId, "hashTagId");
        displayer.display(this.hashTagName, "hashTagName");
        displayer.display(this.communityCategoryList, "communityCategoryList");
        displayer.display(this.bookStatus, "bookStatus");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CommunityTabConfigRsp that = (CommunityTabConfigRsp) o;
        return JceUtil.equals(this.contentId, that.contentId) && JceUtil.equals(this.data, that.data) && JceUtil.equals(this.hashTagViewList, that.hashTagViewList) && JceUtil.equals(this.hashTagId, that.hashTagId) && JceUtil.equals(this.hashTagName, that.hashTagName) && JceUtil.equals(this.communityCategoryList, that.communityCategoryList) && JceUtil.equals(this.bookStatus, that.bookStatus);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.contentId), JceUtil.hashCode(this.data), JceUtil.hashCode(this.hashTagViewList), JceUtil.hashCode(this.hashTagId), JceUtil.hashCode(this.hashTagName), JceUtil.hashCode(this.communityCategoryList), JceUtil.hashCode(this.bookStatus)});
    }

    public String getContentId() {
        return this.contentId;
    }

    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    public GentS3PreSignedUrlForCoverData getData() {
        return this.data;
    }

    public void setData(GentS3PreSignedUrlForCoverData data) {
        this.data = data;
    }

    public CommunityHashTagViewList getHashTagViewList() {
        return this.hashTagViewList;
    }

    public void setHashTagViewList(CommunityHashTagViewList hashTagViewList) {
        this.hashTagViewList = hashTagViewList;
    }

    public int getHashTagId() {
        return this.hashTagId;
    }

    public void setHashTagId(int hashTagId) {
        this.hashTagId = hashTagId;
    }

    public String getHashTagName() {
        return this.hashTagName;
    }

    public void setHashTagName(String hashTagName) {
        this.hashTagName = hashTagName;
    }

    public ArrayList<CommunityCategory> getCommunityCategoryList() {
        return this.communityCategoryList;
    }

    public void setCommunityCategoryList(ArrayList<CommunityCategory> communityCategoryList) {
        this.communityCategoryList = communityCategoryList;
    }

    public int getBookStatus() {
        return this.bookStatus;
    }

    public void setBookStatus(int bookStatus) {
        this.bookStatus = bookStatus;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.contentId != null) {
            _os.write(this.contentId, 0);
        }
        if (this.data != null) {
            _os.write(this.data, 1);
        }
        if (this.hashTagViewList != null) {
            _os.write(this.hashTagViewList, 2);
        }
        _os.write(this.hashTagId, 3);
        if (this.hashTagName != null) {
            _os.write(this.hashTagName, 4);
        }
        if (this.communityCategoryList != null) {
            _os.write(this.communityCategoryList, 5);
        }
        _os.write(this.bookStatus, 6);
    }

    public void readFrom(JceInputStream _is) {
        setContentId(_is.readString(0, false));
        if (cache_data == null) {
            cache_data = new GentS3PreSignedUrlForCoverData();
        }
        setData((GentS3PreSignedUrlForCoverData) _is.read(cache_data, 1, false));
        if (cache_hashTagViewList == null) {
            cache_hashTagViewList = new CommunityHashTagViewList();
        }
        setHashTagViewList((CommunityHashTagViewList) _is.read(cache_hashTagViewList, 2, false));
        setHashTagId(_is.read(this.hashTagId, 3, false));
        setHashTagName(_is.readString(4, false));
        if (cache_communityCategoryList == null) {
            ArrayList<CommunityCategory> __var = new ArrayList<>();
            __var.add(new CommunityCategory());
            cache_communityCategoryList = __var;
        }
        setCommunityCategoryList((ArrayList) _is.read(cache_communityCategoryList, 5, false));
        setBookStatus(_is.read(this.bookStatus, 6, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<CommunityTabConfigRsp> CREATOR = new Parcelable.Creator<CommunityTabConfigRsp>() {
        public CommunityTabConfigRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            CommunityTabConfigRsp jceStruct = new CommunityTabConfigRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public CommunityTabConfigRsp[] newArray(int i) {
            return new CommunityTabConfigRsp[i];
        }
    };
}
