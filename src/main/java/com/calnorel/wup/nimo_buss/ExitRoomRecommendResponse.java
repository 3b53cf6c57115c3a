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

public class ExitRoomRecommendResponse extends JceStruct implements Cloneable, Parcelable {

    static LiveRoomView cache_liveRoomView;

    public String title = "";
    public String text = "";
    public int type = 0;
    public LiveRoomView liveRoomView = null;
    public String bannerTitle = "";
    public String bannerText = "";

    public ExitRoomRecommendResponse() {
        setTitle(this.title);
        setText(this.text);
        setType(this.type);
        setLiveRoomView(this.liveRoomView);
        setBannerTitle(this.bannerTitle);
        setBannerText(this.bannerText);
    }

    public ExitRoomRecommendResponse(String title, String text, int type, LiveRoomView liveRoomView, String bannerTitle, String bannerText) {
        setTitle(title);
        setText(text);
        setType(type);
        setLiveRoomView(liveRoomView);
        setBannerTitle(bannerTitle);
        setBannerText(bannerText);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.ExitRoomRecommendResponse";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ExitRoomRecommendResponse";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.title, "title");
        displayer.display(this.text, "text");
        displayer.display(this.type, "type");
        displayer.display(this.liveRoomView, "liveRoomView");
        displayer.display(this.bannerTitle, "bannerTitle");
        displayer.display(this.bannerText, "bannerText");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ExitRoomRecommendResponse that = (ExitRoomRecommendResponse) o;
        return JceUtil.equals(this.title, that.title) && JceUtil.equals(this.text, that.text) && JceUtil.equals(this.type, that.type) && JceUtil.equals(this.liveRoomView, that.liveRoomView) && JceUtil.equals(this.bannerTitle, that.bannerTitle) && JceUtil.equals(this.bannerText, that.bannerText);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.title), JceUtil.hashCode(this.text), JceUtil.hashCode(this.type), JceUtil.hashCode(this.liveRoomView), JceUtil.hashCode(this.bannerTitle), JceUtil.hashCode(this.bannerText)});
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public LiveRoomView getLiveRoomView() {
        return this.liveRoomView;
    }

    public void setLiveRoomView(LiveRoomView liveRoomView) {
        this.liveRoomView = liveRoomView;
    }

    public String getBannerTitle() {
        return this.bannerTitle;
    }

    public void setBannerTitle(String bannerTitle) {
        this.bannerTitle = bannerTitle;
    }

    public String getBannerText() {
        return this.bannerText;
    }

    public void setBannerText(String bannerText) {
        this.bannerText = bannerText;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.title != null) {
            _os.write(this.title, 0);
        }
        if (this.text != null) {
            _os.write(this.text, 1);
        }
        _os.write(this.type, 2);
        if (this.liveRoomView != null) {
            _os.write(this.liveRoomView, 3);
        }
        if (this.bannerTitle != null) {
            _os.write(this.bannerTitle, 4);
        }
        if (this.bannerText != null) {
            _os.write(this.bannerText, 5);
        }
    }

    public void readFrom(JceInputStream _is) {
        setTitle(_is.readString(0, false));
        setText(_is.readString(1, false));
        setType(_is.read(this.type, 2, false));
        if (cache_liveRoomView == null) {
            cache_liveRoomView = new LiveRoomView();
        }
        setLiveRoomView((LiveRoomView) _is.read(cache_liveRoomView, 3, false));
        setBannerTitle(_is.readString(4, false));
        setBannerText(_is.readString(5, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ExitRoomRecommendResponse> CREATOR = new Parcelable.Creator<ExitRoomRecommendResponse>() {
        public ExitRoomRecommendResponse createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ExitRoomRecommendResponse jceStruct = new ExitRoomRecommendResponse();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ExitRoomRecommendResponse[] newArray(int i) {
            return new ExitRoomRecommendResponse[i];
        }
    };
}
