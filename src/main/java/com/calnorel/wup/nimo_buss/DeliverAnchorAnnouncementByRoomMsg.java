/*
 * Carries a room-level announcement message: a channel id at Jce tag 0 and the announcement text
 * at tag 1. writeTo and readFrom use matching tags, and the Parcelable path stores the writeTo
 * bytes as one byte array. createFromParcel then rebuilds the message through readFrom, so the two
 * fields are defined once for both transports.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class DeliverAnchorAnnouncementByRoomMsg extends JceStruct implements Cloneable, Parcelable {
    public String className() {
        return "NimoBuss.DeliverAnchorAnnouncementByRoomMsg";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.DeliverAnchorAnnouncementByRoomMsg";
    }

    /**
     * Field initializers run first, so the announcement is already the empty string and the
     * message encodes as channel 0 with empty text.
     */
    public DeliverAnchorAnnouncementByRoomMsg() {
        setChannelId(0);
        setAnchorAnnouncement(this.anchorAnnouncement);
    }

    public DeliverAnchorAnnouncementByRoomMsg(long channelId2, String anchorAnnouncement2) {
        setChannelId(channelId2);
        setAnchorAnnouncement(anchorAnnouncement2);
    }

    public void setChannelId(long channelId2) {
        this.channelId = channelId2;
    }

    public long getChannelId() {
        return this.channelId;
    }

    public void setAnchorAnnouncement(String anchorAnnouncement2) {
        this.anchorAnnouncement = anchorAnnouncement2;
    }

    public String getAnchorAnnouncement() {
        return this.anchorAnnouncement;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // The channel id is a primitive and is always written, even when it is 0.
        jceOutputStream.write(this.channelId, 0);
        String announcement = this.anchorAnnouncement;
        // Only a null announcement is skipped. The empty string default is still written, so a
        // fresh message encodes both tags.
        if (announcement != null) {
            jceOutputStream.write(announcement, 1);
        }
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.channelId, "channelId");
        jceDisplayer.display(this.anchorAnnouncement, "anchorAnnouncement");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        DeliverAnchorAnnouncementByRoomMsg rhs = (DeliverAnchorAnnouncementByRoomMsg) obj;
        // Compares exactly the two encoded fields; getClass above rules out subclass instances.
        if (!JceUtil.equals(this.channelId, rhs.channelId) || !JceUtil.equals(this.anchorAnnouncement, rhs.anchorAnnouncement)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Hashes the same two fields in the same order as equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.anchorAnnouncement)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // The current channel id serves as the fallback when tag 0 is absent, so a missing tag
        // leaves it at its prior value.
        setChannelId(jceInputStream.read(this.channelId, 0, false));
        // No fallback is passed here, so the result does not depend on the announcement held
        // before the read.
        setAnchorAnnouncement(jceInputStream.readString(1, false));
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            // Returns null instead of throwing if the copy is refused.
            return null;
        }
    }

    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // The parcel holds nothing but the Jce bytes; flags play no part.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<DeliverAnchorAnnouncementByRoomMsg> CREATOR = new Parcelable.Creator<DeliverAnchorAnnouncementByRoomMsg>() {

        @Override // android.os.Parcelable.Creator
        public DeliverAnchorAnnouncementByRoomMsg createFromParcel(Parcel parcel) {
            // Reads back the byte array from writeToParcel and decodes it into a new message with
            // readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            DeliverAnchorAnnouncementByRoomMsg deliverAnchorAnnouncementByRoomMsg = new DeliverAnchorAnnouncementByRoomMsg();
            deliverAnchorAnnouncementByRoomMsg.readFrom(jceInputStream);
            return deliverAnchorAnnouncementByRoomMsg;
        }

        @Override // android.os.Parcelable.Creator
        public DeliverAnchorAnnouncementByRoomMsg[] newArray(int i) {
            return new DeliverAnchorAnnouncementByRoomMsg[i];
        }
    };
    public String anchorAnnouncement = "";
    public long channelId = 0;
}
