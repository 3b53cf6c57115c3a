/*
 * Holds one record of ten fields: three long ids, two names, and five int values that include a
 * count and a timestamp. writeTo hands each field to a JceOutputStream paired with a fixed number
 * from 0 to 9. readFrom asks a JceInputStream for the same numbers in the same order and stores
 * each result through its setter, so the two methods must always be changed together. equals and
 * hashCode cover all ten fields, and display prints them by name into a caller's StringBuilder.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 幸运礼物中奖提示
 */
public class LuckyWinnerTips extends JceStruct implements Cloneable {

    static int cache_iAwardPayType;

    static int cache_iLuckyGiftType;

    /**
     * Calls each setter with the field's own value. Java runs the field initializers before this
     * body, so every id and int ends up 0 and both names end up empty strings; any logic later
     * added to a setter will therefore also run for a default-built object.
     */
    public LuckyWinnerTips() {

        setLUid(this.lUid);

        setLPresenterUid(this.lPresenterUid);

        setLRoomId(this.lRoomId);

        setSPresenterName(this.sPresenterName);

        setSSenderName(this.sSenderName);

        setIPropsId(this.iPropsId);

        setILuckyGiftType(this.iLuckyGiftType);

        setIAwardPayType(this.iAwardPayType);

        setIAwardCount(this.iAwardCount);

        setITimeStamp(this.iTimeStamp);

    }

    /**
     * Stores the ten arguments through the setters in declaration order. Null names are accepted
     * as given, and writeTo then leaves those fields out of the output.
     */
    public LuckyWinnerTips(long lUid, long lPresenterUid, long lRoomId, String sPresenterName, String sSenderName, int iPropsId, int iLuckyGiftType, int iAwardPayType, int iAwardCount, int iTimeStamp) {

        setLUid(lUid);

        setLPresenterUid(lPresenterUid);

        setLRoomId(lRoomId);

        setSPresenterName(sPresenterName);

        setSSenderName(sSenderName);

        setIPropsId(iPropsId);

        setILuckyGiftType(iLuckyGiftType);

        setIAwardPayType(iAwardPayType);

        setIAwardCount(iAwardCount);

        setITimeStamp(iTimeStamp);

    }

    public long lUid = 0;

    public long getLUid() {

        return lUid;

    }

    public void setLUid(long lUid) {

        this.lUid = lUid;

    }

    public long lPresenterUid = 0;

    public long getLPresenterUid() {

        return lPresenterUid;

    }

    public void setLPresenterUid(long lPresenterUid) {

        this.lPresenterUid = lPresenterUid;

    }

    public long lRoomId = 0;

    public long getLRoomId() {

        return lRoomId;

    }

    public void setLRoomId(long lRoomId) {

        this.lRoomId = lRoomId;

    }

    public String sPresenterName = "";

    public String getSPresenterName() {

        return sPresenterName;

    }

    public void setSPresenterName(String sPresenterName) {

        this.sPresenterName = sPresenterName;

    }

    public String sSenderName = "";

    public String getSSenderName() {

        return sSenderName;

    }

    public void setSSenderName(String sSenderName) {

        this.sSenderName = sSenderName;

    }

    public int iPropsId = 0;

    public int getIPropsId() {

        return iPropsId;

    }

    public void setIPropsId(int iPropsId) {

        this.iPropsId = iPropsId;

    }

    public int iLuckyGiftType = 0;

    public int getILuckyGiftType() {

        return iLuckyGiftType;

    }

    public void setILuckyGiftType(int iLuckyGiftType) {

        this.iLuckyGiftType = iLuckyGiftType;

    }

    public int iAwardPayType = 0;

    public int getIAwardPayType() {

        return iAwardPayType;

    }

    public void setIAwardPayType(int iAwardPayType) {

        this.iAwardPayType = iAwardPayType;

    }

    public int iAwardCount = 0;

    public int getIAwardCount() {

        return iAwardCount;

    }

    public void setIAwardCount(int iAwardCount) {

        this.iAwardCount = iAwardCount;

    }

    public int iTimeStamp = 0;

    public int getITimeStamp() {

        return iTimeStamp;

    }

    public void setITimeStamp(int iTimeStamp) {

        this.iTimeStamp = iTimeStamp;

    }

    /**
     * Two objects are equal only when they have exactly the same runtime class and all ten fields
     * match under JceUtil.a. The fields are checked in declaration order, and the check stops at
     * the first one that differs.
     */
    public boolean equals(Object o) {

        if (this == o) return true;

        if (o == null || getClass() != o.getClass()) return false;

        LuckyWinnerTips t = (LuckyWinnerTips)o;

        return (

                JceUtil.a(this.lUid, t.lUid)

                        && JceUtil.a(this.lPresenterUid, t.lPresenterUid)

                        && JceUtil.a(this.lRoomId, t.lRoomId)

                        && JceUtil.a(this.sPresenterName, t.sPresenterName)

                        && JceUtil.a(this.sSenderName, t.sSenderName)

                        && JceUtil.a(this.iPropsId, t.iPropsId)

                        && JceUtil.a(this.iLuckyGiftType, t.iLuckyGiftType)

                        && JceUtil.a(this.iAwardPayType, t.iAwardPayType)

                        && JceUtil.a(this.iAwardCount, t.iAwardCount)

                        && JceUtil.a(this.iTimeStamp, t.iTimeStamp)

        );

    }

    /**
     * Puts one int per field into an array, in the same order equals uses. Arrays.hashCode then
     * folds the array by starting from 1 and taking 31 times the running result plus the next
     * element, so reordering the array changes the hash.
     */
    public int hashCode() {

        return Arrays.hashCode(new int []{

                JceUtil.a(this.lUid)

                , JceUtil.a(this.lPresenterUid)

                , JceUtil.a(this.lRoomId)

                , JceUtil.a(this.sPresenterName)

                , JceUtil.a(this.sSenderName)

                , JceUtil.a(this.iPropsId)

                , JceUtil.a(this.iLuckyGiftType)

                , JceUtil.a(this.iAwardPayType)

                , JceUtil.a(this.iAwardCount)

                , JceUtil.a(this.iTimeStamp)

        });

    }

    /**
     * Returns whatever the superclass clone gives. If that throws CloneNotSupportedException, the
     * exception is dropped and null is returned, so a caller must be ready for null.
     */
    public Object clone() {

        try {

            return super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return null;

    }

    /**
     * The three ids and the five ints are always written. Each name is written only when it is not
     * null, so a null name leaves its number, 3 or 4, absent from the output.
     */
    public void writeTo(JceOutputStream os) {

        os.a(lUid, 0);

        os.a(lPresenterUid, 1);

        os.a(lRoomId, 2);

        if (null != sPresenterName) {

            os.c(sPresenterName, 3);

        }

        if (null != sSenderName) {

            os.c(sSenderName, 4);

        }

        os.a(iPropsId, 5);

        os.a(iLuckyGiftType, 6);

        os.a(iAwardPayType, 7);

        os.a(iAwardCount, 8);

        os.a(iTimeStamp, 9);

    }

    /**
     * Reads numbers 0 to 9, matching writeTo, and routes every value through a setter. For the
     * numeric fields the current field value is passed along with the number; the two name reads
     * pass only their number.
     */
    public void readFrom(JceInputStream is) {

        this.setLUid(is.a(this.lUid, 0, false));

        this.setLPresenterUid(is.a(this.lPresenterUid, 1, false));

        this.setLRoomId(is.a(this.lRoomId, 2, false));

        this.setSPresenterName(is.a(3, false));

        this.setSSenderName(is.a(4, false));

        this.setIPropsId(is.a(this.iPropsId, 5, false));

        this.setILuckyGiftType(is.a(this.iLuckyGiftType, 6, false));

        this.setIAwardPayType(is.a(this.iAwardPayType, 7, false));

        this.setIAwardCount(is.a(this.iAwardCount, 8, false));

        this.setITimeStamp(is.a(this.iTimeStamp, 9, false));

    }

    /**
     * Writes each field to the caller's StringBuilder through a JceDisplayer built for the given
     * nesting level. Fields go in declaration order, each labelled with its own name.
     */
    public void display(StringBuilder sb, int level) {

        JceDisplayer tmpJd = new JceDisplayer(sb, level);

        tmpJd.a(lUid, "lUid");

        tmpJd.a(lPresenterUid, "lPresenterUid");

        tmpJd.a(lRoomId, "lRoomId");

        tmpJd.a(sPresenterName, "sPresenterName");

        tmpJd.a(sSenderName, "sSenderName");

        tmpJd.a(iPropsId, "iPropsId");

        tmpJd.a(iLuckyGiftType, "iLuckyGiftType");

        tmpJd.a(iAwardPayType, "iAwardPayType");

        tmpJd.a(iAwardCount, "iAwardCount");

        tmpJd.a(iTimeStamp, "iTimeStamp");

    }
    /**
     * Returns the short name, without the com.duowan prefix that fullClassName adds. Both names
     * are fixed strings and must be updated by hand if the class or the package is renamed.
     */
    public String className(){

        return "Nimo.LuckyWinnerTips";

    }

    public String fullClassName() {

        return "com.duowan.Nimo.LuckyWinnerTips";

    }


}
