/*
 * Holds one message conversation entry as a mutable bean that Android can pass between components
 * as a Parcelable. The Parcel constructor, writeToParcel and CREATOR work together: writeToParcel
 * writes the twelve fields in a fixed order, and CREATOR rebuilds an instance through the Parcel
 * constructor, which reads them back in that same order. The source-type constants give the values
 * that sourceType is compared against. Apart from the Parcelable methods, every member is a plain
 * getter or setter. The iRelationType field has two pairs of accessors, and both pairs read and
 * write the same field.
 */
package com.dallevex.nimogameassist.bean.message;

import android.os.Parcel;
import android.os.Parcelable;

public class MsgConversationModel implements Parcelable {

    private String id;
    /**
     * Starts at -1 instead of the long default 0, so an instance made with the no-arg constructor
     * reports -1 here until a setter or the full constructor assigns it.
     */
    private long deleteMsgItemId = -1;
    private long sessionId;
    private long udbId;
    private int iNewMsgCount;
    private String sTitle;
    private String sPic;
    private int iSessionType;
    private int iRelationType;
    private int sourceType;  //source来源的type（0：taf，1：http）MsgConversationModel.SOUTCE_TAF_TYPE
    private long lastNewMsgTime;
    private int iRoyalLevel = 0;

    /**
     * Leaves every field at its initializer or Java default: deleteMsgItemId -1, iRoyalLevel 0,
     * numbers 0 and strings null.
     */
    public MsgConversationModel() {

    }

    /**
     * The parameters are not in field-declaration order; deleteMsgItemId comes after iSessionType,
     * the same position it has in the parcel layout.
     */
    public MsgConversationModel(String id, long sessionId, long udbId, int iNewMsgCount, String sTitle, String sPic, int iSessionType, long deleteMsgItemId, int iRelationType, int sourceType, long lastNewMsgTime, int iRoyalLevel) {
        this.id = id;
        this.sessionId = sessionId;
        this.udbId = udbId;
        this.iNewMsgCount = iNewMsgCount;
        this.sTitle = sTitle;
        this.sPic = sPic;
        this.iSessionType = iSessionType;
        this.deleteMsgItemId = deleteMsgItemId;
        this.iRelationType = iRelationType;
        this.sourceType = sourceType;
        this.lastNewMsgTime = lastNewMsgTime;
        this.iRoyalLevel = iRoyalLevel;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them (String, long, long, int,
     * String, String, int, long, int, int, long, int). Adding, removing or reordering a field here
     * without the same change in writeToParcel shifts every later read and corrupts the rebuilt
     * object.
     */
    protected MsgConversationModel(Parcel in) {
        id = in.readString();
        sessionId = in.readLong();
        udbId = in.readLong();
        iNewMsgCount = in.readInt();
        sTitle = in.readString();
        sPic = in.readString();
        iSessionType = in.readInt();
        deleteMsgItemId = in.readLong();
        iRelationType = in.readInt();
        sourceType = in.readInt();
        lastNewMsgTime = in.readLong();
        iRoyalLevel = in.readInt();
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getSessionId() {
        return sessionId;
    }

    public void setSessionId(long sessionId) {
        this.sessionId = sessionId;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public int getINewMsgCount() {
        return iNewMsgCount;
    }

    public void setINewMsgCount(int iNewMsgCount) {
        this.iNewMsgCount = iNewMsgCount;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String STitle) {
        this.sTitle = STitle;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String SPic) {
        this.sPic = SPic;
    }

    public int getISessionType() {
        return iSessionType;
    }

    public void setISessionType(int iSessionType) {
        this.iSessionType = iSessionType;
    }

    public long getDeleteMsgItemId() {
        return deleteMsgItemId;
    }

    public void setDeleteMsgItemId(long deleteMsgItemId) {
        this.deleteMsgItemId = deleteMsgItemId;
    }

    /**
     * Same field as getIRelationType/setIRelationType further down; a change made through either
     * pair is seen by the other.
     */
    public int getiRelationType() {
        return iRelationType;
    }

    public void setiRelationType(int iRelationType) {
        this.iRelationType = iRelationType;
    }

    /**
     * Values expected in sourceType: 0 for the TAF source and 1 for HTTP. Nothing in this class
     * checks that sourceType holds one of them.
     */
    public static final int SOUTCE_TAF_TYPE = 0;
    public static final int SOUTCE_HTTP_TYPE = 1;

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public long getLastNewMsgTime() {
        return lastNewMsgTime;
    }

    public void setLastNewMsgTime(long lastNewMsgTime) {
        this.lastNewMsgTime = lastNewMsgTime;
    }

    public int getIRoyalLevel() {
        return iRoyalLevel;
    }

    public void setIRoyalLevel(int royalLevel) {
        iRoyalLevel = royalLevel;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeLong(sessionId);
        dest.writeLong(udbId);
        dest.writeInt(iNewMsgCount);
        dest.writeString(sTitle);
        dest.writeString(sPic);
        dest.writeInt(iSessionType);
        dest.writeLong(deleteMsgItemId);
        dest.writeInt(iRelationType);
        dest.writeInt(sourceType);
        dest.writeLong(lastNewMsgTime);
        dest.writeInt(iRoyalLevel);
    }

    public int getIRelationType() {
        return iRelationType;
    }

    public void setIRelationType(int iRelationType) {
        this.iRelationType = iRelationType;
    }

    /**
     * Android uses this static field to unparcel instances, so it must stay public, static and
     * named CREATOR. newArray only allocates a null-filled array of the requested size.
     */
    public static final Parcelable.Creator<MsgConversationModel> CREATOR = new Parcelable.Creator<MsgConversationModel>() {
        @Override
        public MsgConversationModel createFromParcel(Parcel in) {
            return new MsgConversationModel(in);
        }

        @Override
        public MsgConversationModel[] newArray(int size) {
            return new MsgConversationModel[size];
        }
    };

}
