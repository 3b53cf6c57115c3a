/*
 * Holds the reply to an announcement setting request: an int SettingResult at JCE tag 0 and an
 * optional InterceptReasonView at tag 1. writeTo and readFrom define the wire form. writeToParcel
 * and CREATOR carry that same JCE byte array inside an Android Parcel, so Parcel transport and
 * stream encoding share one format. The static cache_interceptReasonView is built once, on the
 * first read, and handed to the stream as the template for decoding tag 1.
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

public class AnnouncementSettingByAdminRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Parcelable.Creator<AnnouncementSettingByAdminRsp> CREATOR = new Parcelable.Creator<AnnouncementSettingByAdminRsp>() {

        @Override // android.os.Parcelable.Creator
        public AnnouncementSettingByAdminRsp createFromParcel(Parcel parcel) {
            // This must read back exactly the byte array that writeToParcel wrote. It wraps those
            // bytes in a fresh stream and fills a default instance through readFrom.
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            AnnouncementSettingByAdminRsp announcementSettingByAdminRsp = new AnnouncementSettingByAdminRsp();
            announcementSettingByAdminRsp.readFrom(jceInputStream);
            return announcementSettingByAdminRsp;
        }

        @Override // android.os.Parcelable.Creator
        public AnnouncementSettingByAdminRsp[] newArray(int i) {
            return new AnnouncementSettingByAdminRsp[i];
        }
    };
    /**
     * This is shared by every instance. It is passed to the stream only to give the struct type
     * for tag 1. readFrom creates it lazily, the first time it needs it.
     */
    static InterceptReasonView cache_interceptReasonView;
    public int SettingResult = 0;
    public InterceptReasonView interceptReasonView = null;

    /**
     * Passes the field initializers back through the setters, so a new object starts with
     * SettingResult 0 and a null view.
     */
    public AnnouncementSettingByAdminRsp() {
        setSettingResult(this.SettingResult);
        setInterceptReasonView(this.interceptReasonView);
    }

    public AnnouncementSettingByAdminRsp(int settingResult, InterceptReasonView interceptReasonView) {
        setSettingResult(settingResult);
        setInterceptReasonView(interceptReasonView);
    }

    public String className() {
        return "NimoBuss.AnnouncementSettingByAdminRsp";
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public Object clone() {
        // Returns null instead of throwing when cloning is refused, so callers must check the
        // result.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.SettingResult, "SettingResult");
        jceDisplayer.display(this.interceptReasonView, "interceptReasonView");
    }

    @Override // com.duowan.taf.jce.JceStruct, java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Demands the exact same runtime class, so an instance of a subclass never compares equal
        // to this type.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnnouncementSettingByAdminRsp announcementSettingByAdminRsp = (AnnouncementSettingByAdminRsp) obj;
        if (JceUtil.equals(this.SettingResult, announcementSettingByAdminRsp.SettingResult) && JceUtil.equals(this.interceptReasonView, announcementSettingByAdminRsp.interceptReasonView)) {
            return true;
        }
        return false;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.AnnouncementSettingByAdminRsp";
    }

    public InterceptReasonView getInterceptReasonView() {
        return this.interceptReasonView;
    }

    public int getSettingResult() {
        return this.SettingResult;
    }

    public int hashCode() {
        // Arrays.hashCode over the two field hashes gives 31 * (31 + h(SettingResult)) +
        // h(interceptReasonView). It uses the same two fields as equals, so equal objects hash
        // alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.SettingResult), JceUtil.hashCode(this.interceptReasonView)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are read as optional, and the current SettingResult is passed as the fallback
        // for tag 0. A message that lacks either tag therefore still decodes.
        setSettingResult(jceInputStream.read(this.SettingResult, 0, false));
        if (cache_interceptReasonView == null) {
            cache_interceptReasonView = new InterceptReasonView();
        }
        setInterceptReasonView((InterceptReasonView) jceInputStream.read(cache_interceptReasonView, 1, false));
    }

    public void setInterceptReasonView(InterceptReasonView interceptReasonView) {
        this.interceptReasonView = interceptReasonView;
    }

    public void setSettingResult(int settingResult) {
        this.SettingResult = settingResult;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.SettingResult, 0);
        InterceptReasonView interceptReasonView = this.interceptReasonView;
        // A null view is left out of the stream altogether, and then only tag 0 is written.
        if (interceptReasonView != null) {
            jceOutputStream.write(interceptReasonView, 1);
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        // Encodes through writeTo into a standalone byte array. The flags argument is never
        // consulted.
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
