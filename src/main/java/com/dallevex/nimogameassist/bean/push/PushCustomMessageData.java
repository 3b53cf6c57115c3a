/*
 * Holds the fields of one custom push message and lets Android pass it between components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the twelve fields in the same
 * order: the ten strings first, then the long user id, then the int background flag. CREATOR calls
 * the Parcel constructor, so a reader always rebuilds the object through that one path. The
 * getters and setters give plain access to each field with no checks.
 */
package com.dallevex.nimogameassist.bean.push;

import android.os.Parcel;
import android.os.Parcelable;

public class PushCustomMessageData implements Parcelable {

    /**
     * Starts at -1 for an object built with the no-argument constructor; a Parcel read overwrites
     * it with whatever value was written.
     */
    private long myUdbUserId = -1;
    /**
     * Starts at 1 for a fresh object; like the user id, it travels through the Parcel and is read
     * back last.
     */
    private int isBackGround = 1;

    private String servicetype;
    private String action;
    private String pushId;
    /**
     * 消息id
     */
    private String messageId;
    private String messagetype;
    /**
     * 推送内容实体
     */
    private String body;
    private String icon;
    private String title;
    private String content;
    private String sdkPushType;

    public PushCustomMessageData(){
    }

    /**
     * Reads values in exactly the order writeToParcel writes them. Parcel keeps no field names, so
     * adding, removing or reordering a field here without the same change in writeToParcel shifts
     * every later value into the wrong field.
     */
    protected PushCustomMessageData(Parcel in) {
        servicetype = in.readString();
        action = in.readString();
        pushId = in.readString();
        messageId = in.readString();
        messagetype = in.readString();
        body = in.readString();
        icon = in.readString();
        title = in.readString();
        content = in.readString();
        sdkPushType = in.readString();
        // The long and the int come after all ten strings because writeToParcel writes them last.
        myUdbUserId = in.readLong();
        isBackGround = in.readInt();
    }

    /**
     * The Parcelable contract needs this static field so the system can rebuild single objects and
     * arrays from a Parcel.
     */
    public static final Creator<PushCustomMessageData> CREATOR = new Creator<PushCustomMessageData>() {
        @Override
        public PushCustomMessageData createFromParcel(Parcel in) {
            return new PushCustomMessageData(in);
        }

        @Override
        public PushCustomMessageData[] newArray(int size) {
            // Returns an array of the requested size holding only nulls, which the caller then
            // fills.
            return new PushCustomMessageData[size];
        }
    };

    public String getServicetype() {
        return servicetype;
    }

    public void setServicetype(String servicetype) {
        this.servicetype = servicetype;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public String getPushId() {
        return pushId;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    public String getMessagetype() {
        return messagetype;
    }

    public void setMessagetype(String messagetype) {
        this.messagetype = messagetype;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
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

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getSdkPushType() {
        return sdkPushType;
    }

    public void setSdkPushType(String sdkPushType) {
        this.sdkPushType = sdkPushType;
    }

    public long getMyUdbUserId() {
        return myUdbUserId;
    }

    public void setMyUdbUserId(long myUdbUserId) {
        this.myUdbUserId = myUdbUserId;
    }

    public int getIsBackGround() {
        return isBackGround;
    }

    public void setIsBackGround(int background) {
        isBackGround = background;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A field that was never set is written as null by writeString and read back as null by
     * readString, so unset fields keep their null value across the trip.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(servicetype);
        dest.writeString(action);
        dest.writeString(pushId);
        dest.writeString(messageId);
        dest.writeString(messagetype);
        dest.writeString(body);
        dest.writeString(icon);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(sdkPushType);
        dest.writeLong(myUdbUserId);
        dest.writeInt(isBackGround);
    }
}
