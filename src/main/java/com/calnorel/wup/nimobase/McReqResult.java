/*
 * Carries a result tied to a user and a room, along with display details, and maps it to JCE tags
 * 0 to 7 in a fixed order: user, room id, ok flag, uid, name, image URL, sex code and country.
 * writeTo and readFrom must use the same tag for each field, so any new field needs a new tag
 * number in both methods. Unlike the other structs here, it is not Parcelable and its hashCode
 * ignores the fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class McReqResult extends JceStruct implements Cloneable {
    /**
     * Static template for decoding tag 0. It is created lazily on the first readFrom call and
     * reused by every instance afterwards.
     */
    static UserId cache_sUser;
    public int iSex;
    public boolean isOk;
    public long lRoomId;
    public long lUId;
    public String sCountry;
    public String sImageUrl;
    public String sName;
    public UserId sUser = null;

    /**
     * Initialises every field to its default: zero numbers, empty strings, no user, and isOk set
     * to true. The setter calls that follow store those same values again.
     */
    public McReqResult() {
        this.lRoomId = 0;
        this.isOk = true;
        this.lUId = 0;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        setSUser(null);
        setLRoomId(this.lRoomId);
        setIsOk(this.isOk);
        setLUId(this.lUId);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
    }

    /**
     * The default assignments are immediately replaced by the arguments, so each field ends up
     * exactly as passed in, including null strings or a null user.
     */
    public McReqResult(UserId user, long roomId, boolean ok, long uid, String name, String imageUrl, int sex, String country) {
        this.lRoomId = 0;
        this.isOk = true;
        this.lUId = 0;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        setSUser(user);
        setLRoomId(roomId);
        setIsOk(ok);
        setLUId(uid);
        setSName(name);
        setSImageUrl(imageUrl);
        setISex(sex);
        setSCountry(country);
    }

    public String className() {
        return "Nimo.McReqResult";
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.sUser, "sUser");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.isOk, "isOk");
        jceDisplayer.display(this.lUId, "lUId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iSex, "iSex");
        jceDisplayer.display(this.sCountry, "sCountry");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the exact class rather than using instanceof. Because McReqResult is final,
        // only another McReqResult can pass this check.
        if (obj != null && McReqResult.class == obj.getClass()) {
            McReqResult mcReqResult = (McReqResult) obj;
            return JceUtil.equals(this.sUser, mcReqResult.sUser) && JceUtil.equals(this.lRoomId, mcReqResult.lRoomId) && JceUtil.equals(this.isOk, mcReqResult.isOk) && JceUtil.equals(this.lUId, mcReqResult.lUId) && JceUtil.equals(this.sName, mcReqResult.sName) && JceUtil.equals(this.sImageUrl, mcReqResult.sImageUrl) && JceUtil.equals(this.iSex, mcReqResult.iSex) && JceUtil.equals(this.sCountry, mcReqResult.sCountry);
        }
        return false;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.McReqResult";
    }

    public int getISex() {
        return this.iSex;
    }

    public boolean getIsOk() {
        return this.isOk;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public long getLUId() {
        return this.lUId;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public String getSName() {
        return this.sName;
    }

    public UserId getSUser() {
        return this.sUser;
    }

    /**
     * Returns 0 for every instance after throwing and catching an exception just to print its
     * stack trace. All objects therefore share one hash value whatever their fields hold, which
     * still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Each tag is read as optional. The numeric and boolean reads pass the current field value as
     * the fallback, so on a freshly built object a missing tag 2 leaves isOk true.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) jceInputStream.read(cache_sUser, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setIsOk(jceInputStream.read(this.isOk, 2, false));
        setLUId(jceInputStream.read(this.lUId, 3, false));
        setSName(jceInputStream.readString(4, false));
        setSImageUrl(jceInputStream.readString(5, false));
        setISex(jceInputStream.read(this.iSex, 6, false));
        setSCountry(jceInputStream.readString(7, false));
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public void setIsOk(boolean isOk) {
        this.isOk = isOk;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public void setLUId(long lUId) {
        this.lUId = lUId;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    /**
     * The room id, ok flag, uid and sex code are written on every call. The user and the three
     * strings are skipped when null, which leaves their tags absent from the output.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId user = this.sUser;
        if (user != null) {
            jceOutputStream.write(user, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.isOk, 2);
        jceOutputStream.write(this.lUId, 3);
        String name = this.sName;
        if (name != null) {
            jceOutputStream.write(name, 4);
        }
        String imageUrl = this.sImageUrl;
        if (imageUrl != null) {
            jceOutputStream.write(imageUrl, 5);
        }
        jceOutputStream.write(this.iSex, 6);
        String country = this.sCountry;
        if (country != null) {
            jceOutputStream.write(country, 7);
        }
    }
}
