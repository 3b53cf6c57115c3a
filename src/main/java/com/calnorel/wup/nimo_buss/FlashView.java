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

public class FlashView extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<StreamerIdInfo> cache_streamerIdList;

    public int flashId = 0;
    public int type = 0;
    public int frequencyLimit = 0;
    public int timeLimit = 0;
    public int timesNumMax = 0;
    public String androidFullPicture = "";
    public String androidPicture = "";
    public String content = "";
    public String countryCode = "";
    public long endTime = 0;
    public String iosFullPicture = "";
    public String iosPicture = "";
    public String language = "";
    public String skipType = "";
    public long startTime = 0;
    public int status = 0;
    public String terminalType = "";
    public String title = "";
    public String url = "";
    public ArrayList<StreamerIdInfo> streamerIdList = null;

    public FlashView() {
        setFlashId(this.flashId);
        setType(this.type);
        setFrequencyLimit(this.frequencyLimit);
        setTimeLimit(this.timeLimit);
        setTimesNumMax(this.timesNumMax);
        setAndroidFullPicture(this.androidFullPicture);
        setAndroidPicture(this.androidPicture);
        setContent(this.content);
        setCountryCode(this.countryCode);
        setEndTime(this.endTime);
        setIosFullPicture(this.iosFullPicture);
        setIosPicture(this.iosPicture);
        setLanguage(this.language);
        setSkipType(this.skipType);
        setStartTime(this.startTime);
        setStatus(this.status);
        setTerminalType(this.terminalType);
        setTitle(this.title);
        setUrl(this.url);
        setStreamerIdList(this.streamerIdList);
    }

    public FlashView(int flashId, int type, int frequencyLimit, int timeLimit, int timesNumMax, String androidFullPicture, String androidPicture, String content, String countryCode, long endTime, String iosFullPicture, String iosPicture, String language, String skipType, long startTime, int status, String terminalType, String title, String url, ArrayList<StreamerIdInfo> streamerIdList) {
        setFlashId(flashId);
        setType(type);
        setFrequencyLimit(frequencyLimit);
        setTimeLimit(timeLimit);
        setTimesNumMax(timesNumMax);
        setAndroidFullPicture(androidFullPicture);
        setAndroidPicture(androidPicture);
        setContent(content);
        setCountryCode(countryCode);
        setEndTime(endTime);
        setIosFullPicture(iosFullPicture);
        setIosPicture(iosPicture);
        setLanguage(language);
        setSkipType(skipType);
        setStartTime(startTime);
        setStatus(status);
        setTerminalType(terminalType);
        setTitle(title);
        setUrl(url);
        setStreamerIdList(streamerIdList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.FlashView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.FlashView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.flashId, "flashId");
        displayer.display(this.type, "type");
        displayer.display(this.frequencyLimit, "frequencyLimit");
        displayer.display(this.timeLimit, "timeLimit");
        displayer.display(this.timesNumMax, "timesNumMax");
        displayer.display(this.androidFullPicture, "androidFullPicture");
        displayer.display(this.androidPicture, "androidPicture");
        displayer.display(this.content, "content");
        displayer.display(this.countryCode, "countryCode");
        displayer.display(this.endTime, "endTime");
        displayer.display(this.iosFullPicture, "iosFullPicture");
        displayer.display(this.iosPicture, "iosPicture");
        displayer.display(this.language, "language");
        displayer.display(this.skipType, "skipType");
        displayer.display(this.startTime, "startTime");
        displayer.display(this.status, "status");
        displayer.display(this.terminalType, "terminalType");
        displayer.display(this.title, "title");
        displayer.display(this.url, "url");
        displayer.display(this.streamerIdList, "streamerIdList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FlashView that = (FlashView) o;
        return JceUtil.equals(this.flashId, that.flashId) && JceUtil.equals(this.type, that.type) && JceUtil.equals(this.frequencyLimit, that.frequencyLimit) && JceUtil.equals(this.timeLimit, that.timeLimit) && JceUtil.equals(this.timesNumMax, that.timesNumMax) && JceUtil.equals(this.androidFullPicture, that.androidFullPicture) && JceUtil.equals(this.androidPicture, that.androidPicture) && JceUtil.equals(this.content, that.content) && JceUtil.equals(this.countryCode, that.countryCode) && JceUtil.equals(this.endTime, that.endTime) && JceUtil.equals(this.iosFullPicture, that.iosFullPicture) && JceUtil.equals(this.iosPicture, that.iosPicture) && JceUtil.equals(this.language, that.language) && JceUtil.equals(this.skipType, that.skipType) && JceUtil.equals(this.startTime, that.startTime) && JceUtil.equals(this.status, that.status) && JceUtil.equals(this.terminalType, that.terminalType) && JceUtil.equals(this.title, that.title) && JceUtil.equals(this.url, that.url) && JceUtil.equals(this.streamerIdList, that.streamerIdList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.flashId), JceUtil.hashCode(this.type), JceUtil.hashCode(this.frequencyLimit), JceUtil.hashCode(this.timeLimit), JceUtil.hashCode(this.timesNumMax), JceUtil.hashCode(this.androidFullPicture), JceUtil.hashCode(this.androidPicture), JceUtil.hashCode(this.content), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.endTime), JceUtil.hashCode(this.iosFullPicture), JceUtil.hashCode(this.iosPicture), JceUtil.hashCode(this.language), JceUtil.hashCode(this.skipType), JceUtil.hashCode(this.startTime), JceUtil.hashCode(this.status), JceUtil.hashCode(this.terminalType), JceUtil.hashCode(this.title), JceUtil.hashCode(this.url), JceUtil.hashCode(this.streamerIdList)});
    }

    public int getFlashId() {
        return this.flashId;
    }

    public void setFlashId(int flashId) {
        this.flashId = flashId;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFrequencyLimit() {
        return this.frequencyLimit;
    }

    public void setFrequencyLimit(int frequencyLimit) {
        this.frequencyLimit = frequencyLimit;
    }

    public int getTimeLimit() {
        return this.timeLimit;
    }

    public void setTimeLimit(int timeLimit) {
        this.timeLimit = timeLimit;
    }

    public int getTimesNumMax() {
        return this.timesNumMax;
    }

    public void setTimesNumMax(int timesNumMax) {
        this.timesNumMax = timesNumMax;
    }

    public String getAndroidFullPicture() {
        return this.androidFullPicture;
    }

    public void setAndroidFullPicture(String androidFullPicture) {
        this.androidFullPicture = androidFullPicture;
    }

    public String getAndroidPicture() {
        return this.androidPicture;
    }

    public void setAndroidPicture(String androidPicture) {
        this.androidPicture = androidPicture;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public long getEndTime() {
        return this.endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getIosFullPicture() {
        return this.iosFullPicture;
    }

    public void setIosFullPicture(String iosFullPicture) {
        this.iosFullPicture = iosFullPicture;
    }

    public String getIosPicture() {
        return this.iosPicture;
    }

    public void setIosPicture(String iosPicture) {
        this.iosPicture = iosPicture;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getSkipType() {
        return this.skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTerminalType() {
        return this.terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTitle() {
        return this.title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public ArrayList<StreamerIdInfo> getStreamerIdList() {
        return this.streamerIdList;
    }

    public void setStreamerIdList(ArrayList<StreamerIdInfo> streamerIdList) {
        this.streamerIdList = streamerIdList;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.flashId, 0);
        _os.write(this.type, 1);
        _os.write(this.frequencyLimit, 2);
        _os.write(this.timeLimit, 3);
        _os.write(this.timesNumMax, 4);
        if (this.androidFullPicture != null) {
            _os.write(this.androidFullPicture, 5);
        }
        if (this.androidPicture != null) {
            _os.write(this.androidPicture, 6);
        }
        if (this.content != null) {
            _os.write(this.content, 7);
        }
        if (this.countryCode != null) {
            _os.write(this.countryCode, 8);
        }
        _os.write(this.endTime, 9);
        if (this.iosFullPicture != null) {
            _os.write(this.iosFullPicture, 10);
        }
        if (this.iosPicture != null) {
            _os.write(this.iosPicture, 11);
        }
        if (this.language != null) {
            _os.write(this.language, 12);
        }
        if (this.skipType != null) {
            _os.write(this.skipType, 13);
        }
        _os.write(this.startTime, 14);
        _os.write(this.status, 15);
        if (this.terminalType != null) {
            _os.write(this.terminalType, 16);
        }
        if (this.title != null) {
            _os.write(this.title, 17);
        }
        if (this.url != null) {
            _os.write(this.url, 18);
        }
        if (this.streamerIdList != null) {
            _os.write(this.streamerIdList, 19);
        }
    }

    public void readFrom(JceInputStream _is) {
        setFlashId(_is.read(this.flashId, 0, false));
        setType(_is.read(this.type, 1, false));
        setFrequencyLimit(_is.read(this.frequencyLimit, 2, false));
        setTimeLimit(_is.read(this.timeLimit, 3, false));
        setTimesNumMax(_is.read(this.timesNumMax, 4, false));
        setAndroidFullPicture(_is.readString(5, false));
        setAndroidPicture(_is.readString(6, false));
        setContent(_is.readString(7, false));
        setCountryCode(_is.readString(8, false));
        setEndTime(_is.read(this.endTime, 9, false));
        setIosFullPicture(_is.readString(10, false));
        setIosPicture(_is.readString(11, false));
        setLanguage(_is.readString(12, false));
        setSkipType(_is.readString(13, false));
        setStartTime(_is.read(this.startTime, 14, false));
        setStatus(_is.read(this.status, 15, false));
        setTerminalType(_is.readString(16, false));
        setTitle(_is.readString(17, false));
        setUrl(_is.readString(18, false));
        if (cache_streamerIdList == null) {
            ArrayList<StreamerIdInfo> __var = new ArrayList<>();
            __var.add(new StreamerIdInfo());
            cache_streamerIdList = __var;
        }
        setStreamerIdList((ArrayList) _is.read(cache_streamerIdList, 19, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<FlashView> CREATOR = new Parcelable.Creator<FlashView>() {
        public FlashView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            FlashView jceStruct = new FlashView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public FlashView[] newArray(int i) {
            return new FlashView[i];
        }
    };
}
