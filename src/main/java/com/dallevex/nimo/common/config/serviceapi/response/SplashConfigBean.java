/*
 * Holds one splash configuration entry as a serializable bean of private fields. Each field is
 * read and written only through its own getter and setter, with no checks and no links between
 * fields. Until a field is set, a numeric field is 0, the boolean is false and an object field is
 * null.
 */
package com.dallevex.nimo.common.config.serviceapi.response;

import com.calnorel.wup.nimo_buss.StreamerIdInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class SplashConfigBean implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized earlier fail to
     * deserialize with InvalidClassException, while adding fields alone does not.
     */
    private static final long serialVersionUID = -6656368369934994640L;

    private int id;

    private String previewAddress;

    private String previewCoverImage;

    private String previewDownloadAddress;


    /**
     * Stored as a String, separate from the int showTimes and the long firstShowTime; its setter
     * sits below the isRequiredFirst accessors.
     */
    private String showTime;

    private int videoType;

    private int panoId;

    /**
     * The pano fields run parallel to the preview fields but hold separate values; setting one
     * group leaves the other untouched.
     */
    private String previewPanoAddress;

    private String previewPanoCoverImage;

    private String previewPanoDownloadAddress;

    /**
     * Because the field name starts with is, its accessors are isRequiredFirst and
     * setRequiredFirst, so accessor-based bean tools see a property named requiredFirst while
     * field-based ones see isRequiredFirst.
     */
    private boolean isRequiredFirst;

    /**
     * The splash list entry that SplashManager copies from FlashView and keeps between starts, with
     * its show counts.
     */
    private int flashId;

    /**
     * type and status are unchecked ints; 0 is also what an unset bean reports, so an explicit 0
     * cannot be told apart from a missing value.
     */
    private int type;

    private int status;

    /**
     * startTime and endTime are plain longs with no ordering check between them; any rule such as
     * startTime not after endTime rests with the code that sets them.
     */
    private long startTime;

    private long endTime;

    private String countryCode;

    private String language;

    private String terminalType;

    private String title;

    private String content;

    private String url;

    private String skipType;

    /**
     * Serializing a bean whose list is non-null also serializes each StreamerIdInfo in it, which
     * throws NotSerializableException if that type is not serializable.
     */
    private ArrayList<StreamerIdInfo> streamerIdList;

    /**
     * The four picture strings are independent; no getter falls back from a full variant to a
     * plain one or from one platform to another.
     */
    private String androidPicture;

    private String androidFullPicture;

    private String iosPicture;

    private String iosFullPicture;

    /**
     * frequencyLimit, perMinute, perMinuteShowTime and showTimes are unchecked ints: the setters
     * accept zero and negative values, and nothing here updates them together.
     */
    private int frequencyLimit;

    private int perMinute;

    private int perMinuteShowTime;

    private int showTimes;

    /**
     * firstShowTime and lashShowTime start at 0 and change only through their setters; nothing in
     * the bean orders one against the other.
     */
    private long firstShowTime;

    private long lashShowTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPreviewAddress() {
        return previewAddress;
    }

    public void setPreviewAddress(String previewAddress) {
        this.previewAddress = previewAddress;
    }

    public String getPreviewCoverImage() {
        return previewCoverImage;
    }

    public void setPreviewCoverImage(String previewCoverImage) {
        this.previewCoverImage = previewCoverImage;
    }

    public String getPreviewDownloadAddress() {
        return previewDownloadAddress;
    }

    public void setPreviewDownloadAddress(String previewDownloadAddress) {
        this.previewDownloadAddress = previewDownloadAddress;
    }

    public String getShowTime() {
        return showTime;
    }

    public boolean isRequiredFirst() {
        return isRequiredFirst;
    }

    public void setRequiredFirst(boolean requiredFirst) {
        isRequiredFirst = requiredFirst;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }
    public int getVideoType() {
        return videoType;
    }

    public void setVideoType(int videoType) {
        this.videoType = videoType;
    }

    public int getPanoId() {
        return panoId;
    }

    public void setPanoId(int panoId) {
        this.panoId = panoId;
    }

    public String getPreviewPanoAddress() {
        return previewPanoAddress;
    }

    public void setPreviewPanoAddress(String previewPanoAddress) {
        this.previewPanoAddress = previewPanoAddress;
    }

    public String getPreviewPanoCoverImage() {
        return previewPanoCoverImage;
    }

    public void setPreviewPanoCoverImage(String previewPanoCoverImage) {
        this.previewPanoCoverImage = previewPanoCoverImage;
    }

    public String getPreviewPanoDownloadAddress() {
        return previewPanoDownloadAddress;
    }

    public void setPreviewPanoDownloadAddress(String previewPanoDownloadAddress) {
        this.previewPanoDownloadAddress = previewPanoDownloadAddress;
    }

    public int getFlashId() {
        return flashId;
    }

    public void setFlashId(int flashId) {
        this.flashId = flashId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(String terminalType) {
        this.terminalType = terminalType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSkipType() {
        return skipType;
    }

    public void setSkipType(String skipType) {
        this.skipType = skipType;
    }

    /**
     * Returns the stored list itself, not a copy, or null if none was set.
     */
    public ArrayList<StreamerIdInfo> getStreamerIdList() {
        return streamerIdList;
    }

    /**
     * Keeps the caller's list, so later edits the caller makes to it change this bean, including
     * what gets serialized.
     */
    public void setStreamerIdList(ArrayList<StreamerIdInfo> streamerIdList) {
        this.streamerIdList = streamerIdList;
    }

    public String getAndroidPicture() {
        return androidPicture;
    }

    public void setAndroidPicture(String androidPicture) {
        this.androidPicture = androidPicture;
    }

    public String getAndroidFullPicture() {
        return androidFullPicture;
    }

    public void setAndroidFullPicture(String androidFullPicture) {
        this.androidFullPicture = androidFullPicture;
    }

    public String getIosPicture() {
        return iosPicture;
    }

    public void setIosPicture(String iosPicture) {
        this.iosPicture = iosPicture;
    }

    public String getIosFullPicture() {
        return iosFullPicture;
    }

    public void setIosFullPicture(String iosFullPicture) {
        this.iosFullPicture = iosFullPicture;
    }

    public int getFrequencyLimit() {
        return frequencyLimit;
    }

    public void setFrequencyLimit(int frequencyLimit) {
        this.frequencyLimit = frequencyLimit;
    }

    public int getPerMinute() {
        return perMinute;
    }

    public void setPerMinute(int perMinute) {
        this.perMinute = perMinute;
    }

    public int getPerMinuteShowTime() {
        return perMinuteShowTime;
    }

    public void setPerMinuteShowTime(int perMinuteShowTime) {
        this.perMinuteShowTime = perMinuteShowTime;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }

    public long getFirstShowTime() {
        return firstShowTime;
    }

    public void setFirstShowTime(long firstShowTime) {
        this.firstShowTime = firstShowTime;
    }

    public long getLashShowTime() {
        return lashShowTime;
    }

    public void setLashShowTime(long lashShowTime) {
        this.lashShowTime = lashShowTime;
    }
}
