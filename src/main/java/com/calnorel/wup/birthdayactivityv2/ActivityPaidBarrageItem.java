/*
 * Struct that pairs a SimpleUserInfoView with a text string, encoded with JCE as userInfo at tag 0
 * and content at tag 1. The same encoding backs the parcel form: writeToParcel stores the JCE
 * bytes and CREATOR decodes them with readFrom. equals, hashCode and display cover both fields in
 * tag order.
 */
package com.calnorel.wup.birthdayactivityv2;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityPaidBarrageItem extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created lazily on the first readFrom and shared by all instances. It tells the stream which
     * struct type sits at tag 0.
     */
    static SimpleUserInfoView cache_userInfo;
    public static final Parcelable.Creator<ActivityPaidBarrageItem> CREATOR = new Parcelable.Creator<ActivityPaidBarrageItem>() {
        @Override
        public ActivityPaidBarrageItem createFromParcel(Parcel parcel) {
            byte[] b = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(b);
            ActivityPaidBarrageItem var = new ActivityPaidBarrageItem();
            var.readFrom(jceInputStream);
            return var;
        }

        @Override
        public ActivityPaidBarrageItem[] newArray(int size) {
            return new ActivityPaidBarrageItem[size];
        }
    };
    public String content = "";
    /**
     * Null by default, so writeTo omits tag 0 until a user view is set.
     */
    public SimpleUserInfoView userInfo = null;

    public ActivityPaidBarrageItem() {
        setUserInfo(this.userInfo);
        setContent(this.content);
    }

    /**
     * Takes the fields in tag order: the user view first, then the text.
     */
    public ActivityPaidBarrageItem(SimpleUserInfoView userInfo2, String content2) {
        setUserInfo(userInfo2);
        setContent(content2);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Stores the JCE encoding as one byte array, which CREATOR reads back with createByteArray.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        dest.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoRankActivity.ActivityPaidBarrageItem";
    }

    public String fullClassName() {
        return "com.calnorel.wup.birthdayactivityv2.ActivityPaidBarrageItem";
    }

    public void setUserInfo(SimpleUserInfoView userInfo2) {
        this.userInfo = userInfo2;
    }

    public SimpleUserInfoView getUserInfo() {
        return this.userInfo;
    }

    public void setContent(String content2) {
        this.content = content2;
    }

    public String getContent() {
        return this.content;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer jceDisplayer = new JceDisplayer(_os, _level);
        jceDisplayer.display(this.userInfo, "userInfo");
        jceDisplayer.display(this.content, "content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityPaidBarrageItem var = (ActivityPaidBarrageItem) o;
        // Short-circuits on userInfo, so content is compared only when the user views match.
        return JceUtil.equals(this.userInfo, var.userInfo) && JceUtil.equals(this.content, var.content);
    }

    public int hashCode() {
        // Hashes the same two fields as equals, so equal items get equal hash codes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.userInfo), JceUtil.hashCode(this.content)});
    }

    public void readFrom(JceInputStream _is) {
        if (cache_userInfo == null) {
            cache_userInfo = new SimpleUserInfoView();
        }
        // Both tags are optional, so a stream that lacks one still decodes the other.
        setUserInfo((SimpleUserInfoView) _is.read(cache_userInfo, 0, false));
        setContent(_is.readString(1, false));
    }

    /**
     * Each field is written only when it is non-null. An item built with the default constructor
     * writes content at tag 1 and nothing at tag 0.
     */
    public void writeTo(JceOutputStream _os) {
        SimpleUserInfoView simpleUserInfoView = this.userInfo;
        if (simpleUserInfoView != null) {
            _os.write(simpleUserInfoView, 0);
        }
        String str = this.content;
        if (str != null) {
            _os.write(str, 1);
        }
    }

}
