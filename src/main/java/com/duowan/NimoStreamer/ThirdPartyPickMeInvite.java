/*
 * Holds an invitation record made of a user id, an invite code string and an action code, in Jce
 * form and as an Android Parcelable. writeTo passes the fields to the output stream with tags 0, 1
 * and 2, and readFrom reads those tags back through the setters. writeToParcel wraps the Jce bytes
 * in one parcel byte array, and CREATOR runs readFrom on that array to rebuild an instance, so the
 * tags govern both paths.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

@SuppressWarnings("unused")
public class ThirdPartyPickMeInvite extends JceStruct implements Parcelable, Cloneable {

    /**
     * Initializers have already run, so this leaves lUID and iAction at 0 and sInviteCode empty.
     */
    public ThirdPartyPickMeInvite() {
        setLUID(lUID);
        setSInviteCode(sInviteCode);
        setIAction(iAction);
    }

    public ThirdPartyPickMeInvite(long lUID, String sInviteCode, int iAction) {
        setLUID(lUID);
        setSInviteCode(sInviteCode);
        setIAction(iAction);
    }

    public long getLUID() {
        return lUID;
    }

    public void setLUID(long lUID) {
        this.lUID = lUID;
    }

    public String getSInviteCode() {
        return sInviteCode;
    }

    public void setSInviteCode(String sInviteCode) {
        this.sInviteCode = sInviteCode;
    }

    public int getIAction() {
        return iAction;
    }

    public void setIAction(int iAction) {
        this.iAction = iAction;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; the three fields are then compared
        // through JceUtil.
        if (o == null || getClass() != o.getClass()) return false;
        ThirdPartyPickMeInvite that = (ThirdPartyPickMeInvite) o;
        return JceUtil.a(lUID, that.lUID) &&
            JceUtil.a(sInviteCode, that.sInviteCode) &&
            JceUtil.a(iAction, that.iAction);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields, in the same order, as equals, so equal objects hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.a(lUID),
            JceUtil.a(sInviteCode),
            JceUtil.a(iAction)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // lUID and iAction are passed on every call; sInviteCode with tag 1 only when it is not
        // null.
        _os.a(this.lUID, 0);
        if (null != this.sInviteCode) {
            _os.c(this.sInviteCode, 1);
        }
        _os.a(this.iAction, 2);
    }

    public long lUID = 0L;

    public String sInviteCode = "";

    public int iAction = 0;

    @Override
    public void readFrom(JceInputStream _is) {
        // Same tags as writeTo; numeric reads pass the current value, and the string read takes
        // just tag 1 and false.
        setLUID(_is.a(this.lUID, 0, false));
        setSInviteCode(_is.a(1, false));
        setIAction(_is.a(this.iAction, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.lUID, "lUID");
        _ds.a(this.sInviteCode, "sInviteCode");
        _ds.a(this.iAction, "iAction");
    }

    //begin implement parcelable
    public static final Creator<ThirdPartyPickMeInvite> CREATOR = new Creator<ThirdPartyPickMeInvite>() {

        @Override
        public ThirdPartyPickMeInvite createFromParcel(Parcel source) {
            // Reads the single byte array that writeToParcel stored; the two must stay a matched
            // pair.
            byte[] buffers = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(buffers);
            // The new instance starts from its defaults before readFrom fills in the values for
            // each tag.
            ThirdPartyPickMeInvite obj = new ThirdPartyPickMeInvite();
            obj.readFrom(inputStream);
            return obj;
        }

        @Override
        public ThirdPartyPickMeInvite[] newArray(int size) {
            return new ThirdPartyPickMeInvite[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The bytes written into a fresh stream become the whole parcel payload.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }
    //end implement parcelable

    public String className() {
        // Returns a fixed name string, not one derived from this class's package.
        return "Nimo.ThirdPartyPickMeInvite";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ThirdPartyPickMeInvite";
    }
}
