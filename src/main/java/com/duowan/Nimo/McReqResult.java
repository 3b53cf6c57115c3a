/*
 * Carries one result record: a UserId, a room id, an isOk flag, a second id lUId, a name, an image
 * URL, an int iSex and a country string. writeTo emits the fields under numbers 0 to 7, and
 * readFrom reads the same numbers back in the same order through the setters, so the numbering in
 * the two methods must stay aligned. The UserId read uses a static template shared by all
 * instances. display prints each field under its own name.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class McReqResult extends JceStruct implements Cloneable {

    /**
     * Runs the setters over the initializer values. A default object thus has a null sUser, zero
     * ids, isOk true, empty strings and iSex 0.
     */
    public McReqResult() {

        setSUser(this.sUser);

        setLRoomId(this.lRoomId);

        setIsOk(this.isOk);

        setLUId(this.lUId);

        setSName(this.sName);

        setSImageUrl(this.sImageUrl);

        setISex(this.iSex);

        setSCountry(this.sCountry);

    }

    public McReqResult(UserId sUser, long lRoomId, boolean isOk, long lUId, String sName, String sImageUrl, int iSex, String sCountry) {

        setSUser(sUser);

        setLRoomId(lRoomId);

        setIsOk(isOk);

        setLUId(lUId);

        setSName(sName);

        setSImageUrl(sImageUrl);

        setISex(iSex);

        setSCountry(sCountry);

    }

    public UserId sUser = null;

    public UserId getSUser() {

        return sUser;

    }

    public void setSUser(UserId sUser) {

        this.sUser = sUser;

    }

    public long lRoomId = 0;

    public long getLRoomId() {

        return lRoomId;

    }

    public void setLRoomId(long lRoomId) {

        this.lRoomId = lRoomId;

    }

    /**
     * Starts true, unlike the zero and empty defaults of the other fields, so a default-built
     * object reports isOk true until it is changed.
     */
    public boolean isOk = true;

    public boolean getIsOk() {

        return isOk;

    }

    public void setIsOk(boolean isOk) {

        this.isOk = isOk;

    }

    public long lUId = 0;

    public long getLUId() {

        return lUId;

    }

    public void setLUId(long lUId) {

        this.lUId = lUId;

    }

    public String sName = "";

    public String getSName() {

        return sName;

    }

    public void setSName(String sName) {

        this.sName = sName;

    }

    public String sImageUrl = "";

    public String getSImageUrl() {

        return sImageUrl;

    }

    public void setSImageUrl(String sImageUrl) {

        this.sImageUrl = sImageUrl;

    }

    public int iSex = 0;

    public int getISex() {

        return iSex;

    }

    public void setISex(int iSex) {

        this.iSex = iSex;

    }

    public String sCountry = "";

    public String getSCountry() {

        return sCountry;

    }

    public void setSCountry(String sCountry) {

        this.sCountry = sCountry;

    }

    /**
     * Equality needs the same runtime class and all eight fields equal under JceUtil.a, sUser
     * included. The fields are checked in declaration order.
     */
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        McReqResult t = (McReqResult)o;

        return (

                JceUtil.a(this.sUser, t.sUser)

                        && JceUtil.a(this.lRoomId, t.lRoomId)

                        && JceUtil.a(this.isOk, t.isOk)

                        && JceUtil.a(this.lUId, t.lUId)

                        && JceUtil.a(this.sName, t.sName)

                        && JceUtil.a(this.sImageUrl, t.sImageUrl)

                        && JceUtil.a(this.iSex, t.iSex)

                        && JceUtil.a(this.sCountry, t.sCountry)

        );

    }

    public int hashCode() {

        try {

            throw new Exception("Need define key first!");

        } catch (Exception e) {

            e.printStackTrace();

        }

        return 0;

    }

    /**
     * Returns the superclass clone. If CloneNotSupportedException is thrown, it is swallowed and
     * the caller receives null.
     */
    public Object clone() {

        try {

            return super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    /**
     * sUser and the three strings are written only when non-null. The room id, isOk, lUId and iSex
     * are always written, so a null sUser leaves number 0 absent from the output.
     */
    public void writeTo(JceOutputStream os) {

        if (null != sUser) {

            os.a(sUser, 0);

        }

        os.a(lRoomId, 1);

        os.a(isOk, 2);

        os.a(lUId, 3);

        if (null != sName) {

            os.c(sName, 4);

        }

        if (null != sImageUrl) {

            os.c(sImageUrl, 5);

        }

        os.a(iSex, 6);

        if (null != sCountry) {

            os.c(sCountry, 7);

        }

    }

    /**
     * Static and shared across all instances. It is built on the first readFrom call and passed
     * again on every later read of number 0.
     */
    static UserId cache_sUser;

    /**
     * Reads numbers 0 to 7 in the order writeTo uses. The three string reads pass only their
     * number, while the primitive reads also pass the field's current value.
     */
    public void readFrom(JceInputStream is) {

        if (null == cache_sUser) {

            cache_sUser = new UserId();

        }

        this.setSUser((UserId)is.b(cache_sUser, 0, false));

        this.setLRoomId(is.a(this.lRoomId, 1, false));

        this.setIsOk(is.a(this.isOk, 2, false));

        this.setLUId(is.a(this.lUId, 3, false));

        this.setSName(is.a(4, false));

        this.setSImageUrl(is.a(5, false));

        this.setISex(is.a(this.iSex, 6, false));

        this.setSCountry(is.a(7, false));

    }

    /**
     * Appends each field, labelled by name and in declaration order, to the caller's StringBuilder
     * at the given nesting level.
     */
    public void display(StringBuilder sb, int level) {

        JceDisplayer tmpJd = new JceDisplayer(sb, level);

        tmpJd.a(sUser, "sUser");

        tmpJd.a(lRoomId, "lRoomId");

        tmpJd.a(isOk, "isOk");

        tmpJd.a(lUId, "lUId");

        tmpJd.a(sName, "sName");

        tmpJd.a(sImageUrl, "sImageUrl");

        tmpJd.a(iSex, "iSex");

        tmpJd.a(sCountry, "sCountry");

    }
    /**
     * Returns a fixed short name without the com.duowan prefix that appears in fullClassName.
     */
    public String className(){

        return "Nimo.McReqResult";

    }

    public String fullClassName() {

        return "com.duowan.Nimo.McReqResult";

    }


}
