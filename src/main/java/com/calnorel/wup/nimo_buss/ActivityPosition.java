package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityPosition extends JceStruct implements Cloneable, Parcelable {

    public long id = 0;
    public String redirectUrl = "";
    public int jump = 0;
    public int redirect = 0;
    public String title = "";
    public String picture = "";
    public String iconUrl = "";
    public int gameChannelId = 0;
    public int floatingId = 0;
    public int countDown = 0;
    public String activityType = "";
    public int remindType = 0;
    public int remindStrategy = 0;
    public int weight = 0;
    public int tagId = 0;
    public int activityPosition = 0;

    public ActivityPosition() {
        setId(this.id);
        setRedirectUrl(this.redirectUrl);
        setJump(this.jump);
        setRedirect(this.redirect);
        setTitle(this.title);
        setPicture(this.picture);
        setIconUrl(this.iconUrl);
        setGameChannelId(this.gameChannelId);
        setFloatingId(this.floatingId);
        setCountDown(this.countDown);
        setActivityType(this.activityType);
        setRemindType(this.remindType);
        setRemindStrategy(this.remindStrategy);
        setWeight(this.weight);
    }

    public ActivityPosition(long id, String redirectUrl, int jump, int redirect, String title, String picture, String iconUrl, int gameChannelId, int floatingId, int countDown, String activityType, int remindType, int remindStrategy, int weight) {
        setId(id);
        setRedirectUrl(redirectUrl);
        setJump(jump);
        setRedirect(redirect);
        setTitle(title);
        setPicture(picture);
        setIconUrl(iconUrl);
        setGameChannelId(gameChannelId);
        setFloatingId(floatingId);
        setCountDown(countDown);
        setActivityType(activityType);
        setRemindType(remindType);
        setRemindStrategy(remindStrategy);
        setWeight(weight);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ActivityPosition";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ActivityPosition";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.id, "id");
        displayer.display(this.redirectUrl, "redirectUrl");
        displayer.display(this.jump, "jump");
        displayer.display(this.redirect, "redirect");
        displayer.display(this.title, "title");
        displayer.display(this.picture, "picture");
        displayer.display(this.iconUrl, "iconUrl");
        displayer.display(this.gameChannelId, "gameChannelId");
        displayer.display(this.floatingId, "floatingId");
        displayer.display(this.countDown, "countDown");
        displayer.display(this.activityType, "activityType");
        displayer.display(this.remindType, "remindType");
        displayer.display(this.remindStrategy, "remindStrategy");
        displayer.display(this.weight, "weight");
        displayer.display(this.tagId, "tagId");
        displayer.display(this.activityPosition, "activityPosition");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityPosition that = (ActivityPosition) o;
        return JceUtil.equals(this.id, that.id) && JceUtil.equals(this.redirectUrl, that.redirectUrl) && JceUtil.equals(this.jump, that.jump) && JceUtil.equals(this.redirect, that.redirect) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.picture, that.picture) && JceUtil.equals(this.iconUrl, that.iconUrl) && JceUtil.equals(this.gameChannelId, that.gameChannelId) && JceUtil.equals(this.floatingId, that.floatingId) && JceUtil.equals(this.countDown, that.countDown) && JceUtil.equals(this.activityType, that.activityType) && JceUtil.equals(this.remindType, that.remindType) && JceUtil.equals(this.remindStrategy, that.remindStrategy) && JceUtil.equals(this.weight, that.weight);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.redirectUrl), JceUtil.hashCode(this.jump), JceUtil.hashCode(this.redirect), JceUtil.hashCode(this.title), JceUtil.hashCode(this.picture), JceUtil.hashCode(this.iconUrl), JceUtil.hashCode(this.gameChannelId), JceUtil.hashCode(this.floatingId), JceUtil.hashCode(this.countDown), JceUtil.hashCode(this.activityType), JceUtil.hashCode(this.remindType), JceUtil.hashCode(this.remindStrategy), JceUtil.hashCode(this.weight)});
    }

    public long getId() {
        return this.id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getRedirectUrl() {
        return this.redirectUrl;
    }

    public void setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
    }

    public int getJump() {
        return this.jump;
    }

    public void setJump(int jump) {
        this.jump = jump;
    }

    public int getRedirect() {
        return this.redirect;
    }

    public void setRedirect(int redirect) {
        this.redirect = redirect;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicture() {
        return this.picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public String getIconUrl() {
        return this.iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public int getGameChannelId() {
        return this.gameChannelId;
    }

    public void setGameChannelId(int gameChannelId) {
        this.gameChannelId = gameChannelId;
    }

    public int getFloatingId() {
        return this.floatingId;
    }

    public void setFloatingId(int floatingId) {
        this.floatingId = floatingId;
    }

    public int getCountDown() {
        return this.countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public String getActivityType() {
        return this.activityType;
    }

    public void setActivityType(String activityType) {
        this.activityType = activityType;
    }

    public int getRemindType() {
        return this.remindType;
    }

    public void setRemindType(int remindType) {
        this.remindType = remindType;
    }

    public int getRemindStrategy() {
        return this.remindStrategy;
    }

    public void setRemindStrategy(int remindStrategy) {
        this.remindStrategy = remindStrategy;
    }

    public int getWeight() {
        return this.weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.id, 0);
        if (this.redirectUrl != null) {
            _os.write(this.redirectUrl, 1);
        }
        _os.write(this.jump, 2);
        _os.write(this.redirect, 3);
        if (this.title != null) {
            _os.write(this.title, 4);
        }
        if (this.picture != null) {
            _os.write(this.picture, 5);
        }
        if (this.iconUrl != null) {
            _os.write(this.iconUrl, 6);
        }
        _os.write(this.gameChannelId, 7);
        _os.write(this.floatingId, 8);
        _os.write(this.countDown, 9);
        if (this.activityType != null) {
            _os.write(this.activityType, 10);
        }
        _os.write(this.remindType, 11);
        _os.write(this.remindStrategy, 12);
        _os.write(this.weight, 13);
        _os.write(this.tagId, 14);
        _os.write(this.activityPosition, 15);
    }

    public void readFrom(JceInputStream _is) {
        setId(_is.read(this.id, 0, false));
        setRedirectUrl(_is.readString(1, false));
        setJump(_is.read(this.jump, 2, false));
        setRedirect(_is.read(this.redirect, 3, false));
        setTitle(_is.readString(4, false));
        setPicture(_is.readString(5, false));
        setIconUrl(_is.readString(6, false));
        setGameChannelId(_is.read(this.gameChannelId, 7, false));
        setFloatingId(_is.read(this.floatingId, 8, false));
        setCountDown(_is.read(this.countDown, 9, false));
        setActivityType(_is.readString(10, false));
        setRemindType(_is.read(this.remindType, 11, false));
        setRemindStrategy(_is.read(this.remindStrategy, 12, false));
        setWeight(_is.read(this.weight, 13, false));
        this.tagId = _is.read(this.tagId, 14, false);
        this.activityPosition = _is.read(this.activityPosition, 15, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ActivityPosition> CREATOR = new Parcelable.Creator<ActivityPosition>() {
        public ActivityPosition createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ActivityPosition jceStruct = new ActivityPosition();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ActivityPosition[] newArray(int i) {
            return new ActivityPosition[i];
        }
    };
}
