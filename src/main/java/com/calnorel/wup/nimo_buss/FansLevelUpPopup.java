package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class FansLevelUpPopup extends JceStruct implements Cloneable, Parcelable {

    public long udbUserId = 0;
    static Map<Integer, String> cache_title;
    public Map<Integer, String> title = null;
    public Map<Integer, String> content = null;
    public int days = 0;
    public String badgeIcon = "";

    public FansLevelUpPopup() {
        setUdbUserId(this.udbUserId);
        setTitle(this.title);
        setContent(this.content);
        setDays(this.days);
        setBadgeIcon(this.badgeIcon);
    }

    public FansLevelUpPopup(long udbUserId, Map<Integer, String> title, Map<Integer, String> content, int days, String badgeIcon) {
        setUdbUserId(udbUserId);
        setTitle(title);
        setContent(content);
        setDays(days);
        setBadgeIcon(badgeIcon);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FansLevelUpPopup";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FansLevelUpPopup";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.title, "title");
        displayer.display(this.content, "content");
        displayer.display(this.days, "days");
        displayer.display(this.badgeIcon, "badgeIcon");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FansLevelUpPopup that = (FansLevelUpPopup) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.content, that.content) && JceUtil.equals(this.days, that.days) && JceUtil.equals(this.badgeIcon, that.badgeIcon);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.title), JceUtil.hashCode(this.content), JceUtil.hashCode(this.days), JceUtil.hashCode(this.badgeIcon)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public Map<Integer, String> getTitle() {
        return this.title;
    }

    public void setTitle(Map<Integer, String> title) {
        this.title = title;
    }

    public Map<Integer, String> getContent() {
        return this.content;
    }

    public void setContent(Map<Integer, String> content) {
        this.content = content;
    }

    public int getDays() {
        return this.days;
    }

    public void setDays(int days) {
        this.days = days;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
        if (this.title != null) {
            _os.write(this.title, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }
        _os.write(this.days, 3);
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
        if (cache_title == null) {
            HashMap<Integer, String> __var = new HashMap<>();
            __var.put(0, "");
            cache_title = __var;
        }
        setTitle((Map) _is.read(cache_title, 1, false));
        setContent((Map) _is.read(cache_title, 2, false));
        setDays(_is.read(this.days, 3, false));
        setBadgeIcon(_is.readString(4, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FansLevelUpPopup> CREATOR = new Parcelable.Creator<FansLevelUpPopup>() {
        public FansLevelUpPopup createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FansLevelUpPopup jceStruct = new FansLevelUpPopup();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FansLevelUpPopup[] newArray(int i) {
            return new FansLevelUpPopup[i];
        }
    };
}
