/*
 * Holds a room's welcome message, its icon, text colour, background colour and a room id, and
 * carries them over both a Jce stream and an Android Parcel. writeToParcel encodes the fields
 * through writeTo into one byte array, and CREATOR reverses this by wrapping that array in a
 * JceInputStream and calling readFrom on a fresh instance, so both paths share one field layout.
 * equals and hashCode cover the same five fields, and display hands them to a JceDisplayer in the
 * order writeTo uses.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RoomWelcomeNotice extends JceStruct
        implements Parcelable, Cloneable {
    /**
     * Android looks up CREATOR by name when unparcelling. Its raw generic type makes the
     * overridden methods return Object, so they delegate to the typed helpers below.
     */
    public static final Parcelable.Creator<RoomWelcomeNotice> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel paramAnonymousParcel) {
            return fromParcel(paramAnonymousParcel);
        }

        @Override
        public Object[] newArray(int paramAnonymousInt) {
            return newTypedArray(paramAnonymousInt);
        }

        // Reads the single byte array that writeToParcel wrote and decodes it into a new instance
        // through readFrom, so these two methods must stay paired.
        public RoomWelcomeNotice fromParcel(Parcel paramAnonymousParcel) {
            byte[] arrayOfByte = paramAnonymousParcel.createByteArray();
            JceInputStream localJceInputStream = new JceInputStream();
            localJceInputStream.a(arrayOfByte);
            RoomWelcomeNotice localRoomWelcomeNotice = new RoomWelcomeNotice();
            localRoomWelcomeNotice.readFrom(localJceInputStream);
            return localRoomWelcomeNotice;
        }

        public RoomWelcomeNotice[] newTypedArray(int paramAnonymousInt) {
            return new RoomWelcomeNotice[paramAnonymousInt];
        }
    };
    public String className() {
        return "Nimo.RoomWelcomeNotice";
    }

    /**
     * Returning 0 declares that the parcel carries no special objects such as file descriptors,
     * since only a byte array is written.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Requires the exact same runtime class, so a subclass instance never equals a base instance.
     * All five fields must then match.
     */
    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if ((paramObject == null) || (getClass() != paramObject.getClass())) {
            return false;
        }
        RoomWelcomeNotice localRoomWelcomeNotice = (RoomWelcomeNotice) paramObject;
        return (JceUtil.a((Object) this.sWelcomeText, (Object) localRoomWelcomeNotice.sWelcomeText)) &&
                (JceUtil.a((Object) this.sIcon, (Object) localRoomWelcomeNotice.sIcon)) && (JceUtil.a((Object) this.sTextColor, (Object) localRoomWelcomeNotice.sTextColor)) &&
                (JceUtil.a((Object) this.sBGColor, (Object) localRoomWelcomeNotice.sBGColor)) && (JceUtil.a(this.lRoomId, localRoomWelcomeNotice.lRoomId));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomWelcomeNotice";
    }

    /**
     * Builds one array of per-field hashes and lets Arrays.hashCode combine them, so the same five
     * fields as equals contribute.
     */
    public int hashCode() {
        Object[] arrayOfObject = {Integer.valueOf(JceUtil.a(this.sWelcomeText)),
                Integer.valueOf(JceUtil.a(this.sIcon)), Integer.valueOf(JceUtil.a(this.sTextColor)),
                Integer.valueOf(JceUtil.a(this.sBGColor)),
                Integer.valueOf(JceUtil.a(this.lRoomId))};
        return Arrays.hashCode(arrayOfObject);
    }

    /**
     * Field initialisers have already run, so each setter receives its own default and the object
     * stays at empty strings and room id 0. CREATOR uses this constructor before readFrom fills
     * the fields.
     */
    public RoomWelcomeNotice() {
        setSWelcomeText(this.sWelcomeText);
        setSIcon(this.sIcon);
        setSTextColor(this.sTextColor);
        setSBGColor(this.sBGColor);
        setLRoomId(this.lRoomId);
    }

    /**
     * Parameters map in order to welcome text, icon, text colour, background colour and room id. A
     * null string is stored as given, and writeTo then omits that field.
     */
    public RoomWelcomeNotice(String welcomTxt, String icon, String txtColor, String bgColor, long roomId) {
        setSWelcomeText(welcomTxt);
        setSIcon(icon);
        setSTextColor(txtColor);
        setSBGColor(bgColor);
        setLRoomId(roomId);
    }

    /**
     * The flags argument is not used. The whole struct travels as one byte array built by writeTo.
     */
    public void writeToParcel(Parcel paramParcel, int paramInt) {
        JceOutputStream localJceOutputStream = new JceOutputStream();
        writeTo(localJceOutputStream);
        paramParcel.writeByteArray(localJceOutputStream.b());
    }
    /**
     * Copies through the superclass clone. If that throws CloneNotSupportedException, the
     * exception is dropped and null is returned.
     */
    public Object clone() {
        Object localObject = null;
        try {
            localObject = super.clone();
        } catch (CloneNotSupportedException localCloneNotSupportedException) {
        }
        return localObject;
    }

    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.a(this.sWelcomeText, "sWelcomeText");
        localJceDisplayer.a(this.sIcon, "sIcon");
        localJceDisplayer.a(this.sTextColor, "sTextColor");
        localJceDisplayer.a(this.sBGColor, "sBGColor");
        localJceDisplayer.a(this.lRoomId, "lRoomId");
    }

    public String getSWelcomeText() {
        return this.sWelcomeText;
    }

    public void setSWelcomeText(String s) {
        this.sWelcomeText = s;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSIcon(String s) {
        this.sIcon = s;
    }

    public String getSTextColor() {
        return this.sTextColor;
    }

    public void setSTextColor(String s) {
        this.sTextColor = s;
    }

    public String getSBGColor() {
        return this.sBGColor;
    }

    public void setSBGColor(String s) {
        this.sBGColor = s;
    }


    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long roomId) {
        this.lRoomId = roomId;
    }

    /**
     * Reads with the same numbers 0 to 4 that writeTo uses, in the same field order. Only the room
     * id call also passes the field's current value.
     */
    public void readFrom(JceInputStream paramJceInputStream) {
        setSWelcomeText(paramJceInputStream.a(0, false));
        setSIcon(paramJceInputStream.a(1, false));
        setSTextColor(paramJceInputStream.a(2, false));
        setSBGColor(paramJceInputStream.a(3, false));
        setLRoomId(paramJceInputStream.a(this.lRoomId, 4, false));
    }

    /**
     * The four strings are written only when non-null, while the room id under 4 is always
     * written. Numbers must stay unique and in step with readFrom.
     */
    public void writeTo(JceOutputStream paramJceOutputStream) {
        if (this.sWelcomeText != null) {
            paramJceOutputStream.c(this.sWelcomeText, 0);
        }

        if (this.sIcon != null) {
            paramJceOutputStream.c(this.sIcon, 1);
        }
        if (this.sTextColor != null) {
            paramJceOutputStream.c(this.sTextColor, 2);
        }

        if (this.sBGColor != null) {
            paramJceOutputStream.c(this.sBGColor, 3);
        }
        paramJceOutputStream.a(this.lRoomId, 4);
    }

    /**
     * The fields are public and can be assigned directly without going through the setters.
     */
    public String sWelcomeText = "";
    public String sIcon = "";
    public String sTextColor = "";
    public String sBGColor = "";
    public long lRoomId = 0L;
}
