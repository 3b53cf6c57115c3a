/*
 * Carries a room ID and a count, together with three lists of GuardianUserInfo, one
 * GuardianAnchorArchivement and one more GuardianUserInfo, encoded under tags 0 to 6. writeTo
 * always emits the two numbers but emits each object field only when it is non-null. readFrom
 * reads every tag as optional and decodes objects against static template instances, which are
 * created on first use and then shared by every instance of the class. writeToParcel and CREATOR
 * wrap the same encoded bytes in an Android Parcel.
 */
package com.calnorel.wup.guardianbase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GuardianListChangeNotice extends JceStruct implements Cloneable, Parcelable {
    public long lRoomID = 0L;
    public int iAllGuardianCount = 0;
    /**
     * The five object fields have no initializer and start null. A null field is left out of the
     * encoded output entirely.
     */
    public ArrayList<GuardianUserInfo> vUsers;
    public GuardianAnchorArchivement tArchivement;
    public GuardianUserInfo tGuardianPosInfo;
    public ArrayList<GuardianUserInfo> vActiveUsers;
    public ArrayList<GuardianUserInfo> vWeekTop;
    /**
     * Static templates handed to the stream in readFrom to describe the expected type. Each list
     * holds one GuardianUserInfo element to name the element type, and each struct gives the
     * nested type. They are built lazily and shared by all instances.
     */
    static ArrayList<GuardianUserInfo> cache_vUsers;
    static GuardianAnchorArchivement cache_tArchivement;
    static GuardianUserInfo cache_tGuardianPosInfo;
    static ArrayList<GuardianUserInfo> cache_vActiveUsers;
    static ArrayList<GuardianUserInfo> cache_vWeekTop;

    /**
     * The setters store the current values, leaving the room ID and count at zero and all five
     * object fields null.
     */
    public GuardianListChangeNotice() {
        this.vUsers = null;
        this.tArchivement = null;
        this.tGuardianPosInfo = null;
        this.vActiveUsers = null;
        this.vWeekTop = null;
        this.setLRoomID(this.lRoomID);
        this.setIAllGuardianCount(this.iAllGuardianCount);
        this.setVUsers(this.vUsers);
        this.setTArchivement(this.tArchivement);
        this.setTGuardianPosInfo(this.tGuardianPosInfo);
        this.setVActiveUsers(this.vActiveUsers);
        this.setVWeekTop(this.vWeekTop);
    }

    /**
     * Lists and structs are stored by reference as passed, without copying. Later changes to a
     * caller's list therefore show up in this notice and in what writeTo emits.
     */
    public GuardianListChangeNotice(long lRoomID, int iAllGuardianCount, ArrayList<GuardianUserInfo> vUsers, GuardianAnchorArchivement tArchivement, GuardianUserInfo tGuardianPosInfo, ArrayList<GuardianUserInfo> vActiveUsers, ArrayList<GuardianUserInfo> vWeekTop) {
        this.vUsers = null;
        this.tArchivement = null;
        this.tGuardianPosInfo = null;
        this.vActiveUsers = null;
        this.vWeekTop = null;
        this.setLRoomID(lRoomID);
        this.setIAllGuardianCount(iAllGuardianCount);
        this.setVUsers(vUsers);
        this.setTArchivement(tArchivement);
        this.setTGuardianPosInfo(tGuardianPosInfo);
        this.setVActiveUsers(vActiveUsers);
        this.setVWeekTop(vWeekTop);
    }

    /**
     * Tags 0 and 1 are always written. Each object field is written only when non-null, so null
     * fields add nothing to the stream.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomID, 0);
        _os.write(this.iAllGuardianCount, 1);
        if(this.vUsers != null) {
            _os.write(this.vUsers, 2);
        }

        if(this.tArchivement != null) {
            _os.write(this.tArchivement, 3);
        }

        if(this.tGuardianPosInfo != null) {
            _os.write(this.tGuardianPosInfo, 4);
        }

        if(this.vActiveUsers != null) {
            _os.write(this.vActiveUsers, 5);
        }

        if(this.vWeekTop != null) {
            _os.write(this.vWeekTop, 6);
        }

    }

    /**
     * When tags 0 and 1 are absent, the fields keep their current values. Before each object tag,
     * the matching static template is created if it is still null and then passed to the stream to
     * give the type to decode.
     */
    public void readFrom(JceInputStream _is) {
        this.setLRoomID(_is.read(this.lRoomID, 0, false));
        this.setIAllGuardianCount(_is.read(this.iAllGuardianCount, 1, false));
        // A generic ArrayList carries no element type at run time, so the single GuardianUserInfo
        // element is what tells the reader what vUsers holds.
        if(cache_vUsers == null) {
            cache_vUsers = new ArrayList();
            GuardianUserInfo userInfo = new GuardianUserInfo();
            cache_vUsers.add(userInfo);
        }

        this.setVUsers((ArrayList)_is.read((Object)cache_vUsers, 2, false));
        if(cache_tArchivement == null) {
            cache_tArchivement = new GuardianAnchorArchivement();
        }

        this.setTArchivement((GuardianAnchorArchivement)_is.read((JceStruct)cache_tArchivement, 3, false));
        if(cache_tGuardianPosInfo == null) {
            cache_tGuardianPosInfo = new GuardianUserInfo();
        }

        this.setTGuardianPosInfo((GuardianUserInfo)_is.read((JceStruct)cache_tGuardianPosInfo, 4, false));
        // Tags 5 and 6 each get their own template list, seeded with one GuardianUserInfo just
        // like cache_vUsers.
        if(cache_vActiveUsers == null) {
            cache_vActiveUsers = new ArrayList();
            GuardianUserInfo activeUserInfo = new GuardianUserInfo();
            cache_vActiveUsers.add(activeUserInfo);
        }

        this.setVActiveUsers((ArrayList)_is.read((Object)cache_vActiveUsers, 5, false));
        if(cache_vWeekTop == null) {
            cache_vWeekTop = new ArrayList();
            GuardianUserInfo weekTopInfo = new GuardianUserInfo();
            cache_vWeekTop.add(weekTopInfo);
        }

        this.setVWeekTop((ArrayList)_is.read((Object)cache_vWeekTop, 6, false));
    }

    /**
     * Formats all seven fields with their names in tag order, passing lists and nested structs to
     * JceDisplayer as they are.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomID, "lRoomID");
        _ds.display(this.iAllGuardianCount, "iAllGuardianCount");
        _ds.display(this.vUsers, "vUsers");
        _ds.display(this.tArchivement, "tArchivement");
        _ds.display(this.tGuardianPosInfo, "tGuardianPosInfo");
        _ds.display(this.vActiveUsers, "vActiveUsers");
        _ds.display(this.vWeekTop, "vWeekTop");
    }

    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            GuardianListChangeNotice other = (GuardianListChangeNotice)o;
            // Compares the fields in tag order and stops at the first mismatch. Lists and nested
            // structs go through the Object overload of JceUtil.equals.
            return !JceUtil.equals(this.lRoomID, other.lRoomID)?false:(!JceUtil.equals(this.iAllGuardianCount, other.iAllGuardianCount)?false:(!JceUtil.equals(this.vUsers, other.vUsers)?false:(!JceUtil.equals(this.tArchivement, other.tArchivement)?false:(!JceUtil.equals(this.tGuardianPosInfo, other.tGuardianPosInfo)?false:(!JceUtil.equals(this.vActiveUsers, other.vActiveUsers)?false:JceUtil.equals(this.vWeekTop, other.vWeekTop))))));
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Hashes the same seven fields that equals compares and folds them with Arrays.hashCode,
        // so equal notices give equal hash codes.
        int[] tmp = new int[]{JceUtil.hashCode(this.lRoomID), JceUtil.hashCode(this.iAllGuardianCount), JceUtil.hashCode(this.vUsers), JceUtil.hashCode(this.tArchivement), JceUtil.hashCode(this.tGuardianPosInfo), JceUtil.hashCode(this.vActiveUsers), JceUtil.hashCode(this.vWeekTop)};
        return Arrays.hashCode(tmp);
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    public String fullClassName() {
        return "com.calnorel.wup.guardianbase.GuardianListChangeNotice";
    }

    public String className() {
        return "Nimo.GuardianListChangeNotice";
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The parcel holds one byte array produced by writeTo, so the parcel format follows the tag
     * layout. The flags argument is unused.
     */
    public void writeToParcel(Parcel out, int arg1) {
        JceOutputStream stream = new JceOutputStream();
        this.writeTo(stream);
        out.writeByteArray(stream.toByteArray());
    }

    public static final Creator<GuardianListChangeNotice> CREATOR = new Creator<GuardianListChangeNotice>() {
        public GuardianListChangeNotice createFromParcel(Parcel in) {
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            // Decoding into a fresh instance makes absent numeric tags come out as zero.
            GuardianListChangeNotice proto = new GuardianListChangeNotice();
            proto.readFrom(jis);
            return proto;
        }

        public GuardianListChangeNotice[] newArray(int size) {
            return new GuardianListChangeNotice[size];
        }
    };

    public long getLRoomID() {
        return this.lRoomID;
    }

    public void setLRoomID(long lRoomID) {
        this.lRoomID = lRoomID;
    }

    public int getIAllGuardianCount() {
        return this.iAllGuardianCount;
    }

    public void setIAllGuardianCount(int iAllGuardianCount) {
        this.iAllGuardianCount = iAllGuardianCount;
    }

    public ArrayList<GuardianUserInfo> getVUsers() {
        return this.vUsers;
    }

    /**
     * Setters store the given list reference directly; readFrom and both constructors route
     * through them.
     */
    public void setVUsers(ArrayList<GuardianUserInfo> vUsers) {
        this.vUsers = vUsers;
    }

    public GuardianAnchorArchivement getTArchivement() {
        return this.tArchivement;
    }

    public void setTArchivement(GuardianAnchorArchivement tArchivement) {
        this.tArchivement = tArchivement;
    }

    public GuardianUserInfo getTGuardianPosInfo() {
        return this.tGuardianPosInfo;
    }

    public void setTGuardianPosInfo(GuardianUserInfo tGuardianPosInfo) {
        this.tGuardianPosInfo = tGuardianPosInfo;
    }

    public ArrayList<GuardianUserInfo> getVActiveUsers() {
        return this.vActiveUsers;
    }

    public void setVActiveUsers(ArrayList<GuardianUserInfo> vActiveUsers) {
        this.vActiveUsers = vActiveUsers;
    }

    public ArrayList<GuardianUserInfo> getVWeekTop() {
        return this.vWeekTop;
    }

    public void setVWeekTop(ArrayList<GuardianUserInfo> vWeekTop) {
        this.vWeekTop = vWeekTop;
    }

}
