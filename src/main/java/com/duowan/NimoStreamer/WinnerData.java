/*
 * Carries one winner's record and moves it through the Jce streams: two user ids, a nickname, an
 * avatar URL, an order id, four int codes, a transfer flag and a redeem code. The fields are
 * declared in alphabetical order. The constructors, writeTo, readFrom, equals and display all use
 * a second order, whose positions 0 to 10 are the numbers passed to the streams. writeTo and
 * readFrom must agree on those numbers, so a new field belongs at 11 in every method.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WinnerData extends JceStruct implements Cloneable {
    /**
     * Unlike every other field, this one starts as true, so a default instance reports a
     * successful transfer until it is set otherwise.
     */
    public boolean bTransferSuccess = true;
    public int iCountryCode = 0;
    public int iDeviceTypeId = 0;
    public int iLanguageCode = 0;
    public int iRegionCode = 0;
    public long lUid = 0;
    public long lUidLocal = 0;
    /**
     * The string fields start empty rather than null, but the setters accept null.
     */
    public String sAvatarUrl = "";
    public String sNickName = "";
    public String sOrderId = "";
    public String sRedeemCode = "";

    /**
     * Each setter just stores the value the field initializer already gave, so this instance
     * matches the field defaults.
     */
    public WinnerData() {
        setLUid(this.lUid);
        setLUidLocal(this.lUidLocal);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setSOrderId(this.sOrderId);
        setIDeviceTypeId(this.iDeviceTypeId);
        setICountryCode(this.iCountryCode);
        setILanguageCode(this.iLanguageCode);
        setIRegionCode(this.iRegionCode);
        setBTransferSuccess(this.bTransferSuccess);
        setSRedeemCode(this.sRedeemCode);
    }

    /**
     * The parameters follow the stream numbering, from uid at 0 to redeemCode at 10.
     */
    public WinnerData(long uid, long uidLocal, String nickName, String avatarUrl, String orderId, int deviceTypeId, int countryCode, int languageCode, int regionCode, boolean transferSuccess, String redeemCode) {
        setLUid(uid);
        setLUidLocal(uidLocal);
        setSNickName(nickName);
        setSAvatarUrl(avatarUrl);
        setSOrderId(orderId);
        setIDeviceTypeId(deviceTypeId);
        setICountryCode(countryCode);
        setILanguageCode(languageCode);
        setIRegionCode(regionCode);
        setBTransferSuccess(transferSuccess);
        setSRedeemCode(redeemCode);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLUidLocal() {
        return this.lUidLocal;
    }

    public void setLUidLocal(long lUidLocal) {
        this.lUidLocal = lUidLocal;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public String getSOrderId() {
        return this.sOrderId;
    }

    public void setSOrderId(String sOrderId) {
        this.sOrderId = sOrderId;
    }

    public int getIDeviceTypeId() {
        return this.iDeviceTypeId;
    }

    public void setIDeviceTypeId(int iDeviceTypeId) {
        this.iDeviceTypeId = iDeviceTypeId;
    }

    public int getICountryCode() {
        return this.iCountryCode;
    }

    public void setICountryCode(int iCountryCode) {
        this.iCountryCode = iCountryCode;
    }

    public int getILanguageCode() {
        return this.iLanguageCode;
    }

    public void setILanguageCode(int iLanguageCode) {
        this.iLanguageCode = iLanguageCode;
    }

    public int getIRegionCode() {
        return this.iRegionCode;
    }

    public void setIRegionCode(int iRegionCode) {
        this.iRegionCode = iRegionCode;
    }

    public boolean getBTransferSuccess() {
        return this.bTransferSuccess;
    }

    public void setBTransferSuccess(boolean bTransferSuccess) {
        this.bTransferSuccess = bTransferSuccess;
    }

    public String getSRedeemCode() {
        return this.sRedeemCode;
    }

    public void setSRedeemCode(String sRedeemCode) {
        this.sRedeemCode = sRedeemCode;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        WinnerData winnerData = (WinnerData) obj;
        // The strings are cast to Object, which selects the Object overload of JceUtil.a. Any
        // mismatching field ends the check with false.
        if (!JceUtil.a(this.lUid, winnerData.lUid) || !JceUtil.a(this.lUidLocal, winnerData.lUidLocal) || !JceUtil.a((Object) this.sNickName, (Object) winnerData.sNickName) || !JceUtil.a((Object) this.sAvatarUrl, (Object) winnerData.sAvatarUrl) || !JceUtil.a((Object) this.sOrderId, (Object) winnerData.sOrderId) || !JceUtil.a(this.iDeviceTypeId, winnerData.iDeviceTypeId) || !JceUtil.a(this.iCountryCode, winnerData.iCountryCode) || !JceUtil.a(this.iLanguageCode, winnerData.iLanguageCode) || !JceUtil.a(this.iRegionCode, winnerData.iRegionCode) || !JceUtil.a(this.bTransferSuccess, winnerData.bTransferSuccess) || !JceUtil.a((Object) this.sRedeemCode, (Object) winnerData.sRedeemCode)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            // Every call prints a stack trace and yields 0.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            // A null result comes only from the catch path.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lUid, 0);
        jceOutputStream.a(this.lUidLocal, 1);
        // Null strings are skipped, so a null nickname, avatar URL, order id or redeem code gives
        // no entry for its number. The ints and the flag are always passed.
        if (this.sNickName != null) {
            jceOutputStream.c(this.sNickName, 2);
        }
        if (this.sAvatarUrl != null) {
            jceOutputStream.c(this.sAvatarUrl, 3);
        }
        if (this.sOrderId != null) {
            jceOutputStream.c(this.sOrderId, 4);
        }
        jceOutputStream.a(this.iDeviceTypeId, 5);
        jceOutputStream.a(this.iCountryCode, 6);
        jceOutputStream.a(this.iLanguageCode, 7);
        jceOutputStream.a(this.iRegionCode, 8);
        // The flag goes out at number 9 even when it still holds the default true.
        jceOutputStream.a(this.bTransferSuccess, 9);
        if (this.sRedeemCode != null) {
            jceOutputStream.c(this.sRedeemCode, 10);
        }
    }

    public void readFrom(JceInputStream jceInputStream) {
        setLUid(jceInputStream.a(this.lUid, 0, false));
        setLUidLocal(jceInputStream.a(this.lUidLocal, 1, false));
        // String reads pass only the number and false, unlike the numeric reads, which also pass
        // the current field value.
        setSNickName(jceInputStream.a(2, false));
        setSAvatarUrl(jceInputStream.a(3, false));
        setSOrderId(jceInputStream.a(4, false));
        setIDeviceTypeId(jceInputStream.a(this.iDeviceTypeId, 5, false));
        setICountryCode(jceInputStream.a(this.iCountryCode, 6, false));
        setILanguageCode(jceInputStream.a(this.iLanguageCode, 7, false));
        setIRegionCode(jceInputStream.a(this.iRegionCode, 8, false));
        // The current flag goes in with number 9, so a default instance passes true here.
        setBTransferSuccess(jceInputStream.a(this.bTransferSuccess, 9, false));
        setSRedeemCode(jceInputStream.a(10, false));
    }

    public void display(StringBuilder sb, int level) {
        // Each label is the field's name, and the entries follow the same order as writeTo.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.lUid, "lUid");
        jceDisplayer.a(this.lUidLocal, "lUidLocal");
        jceDisplayer.a(this.sNickName, "sNickName");
        jceDisplayer.a(this.sAvatarUrl, "sAvatarUrl");
        jceDisplayer.a(this.sOrderId, "sOrderId");
        jceDisplayer.a(this.iDeviceTypeId, "iDeviceTypeId");
        jceDisplayer.a(this.iCountryCode, "iCountryCode");
        jceDisplayer.a(this.iLanguageCode, "iLanguageCode");
        jceDisplayer.a(this.iRegionCode, "iRegionCode");
        jceDisplayer.a(this.bTransferSuccess, "bTransferSuccess");
        jceDisplayer.a(this.sRedeemCode, "sRedeemCode");
    }

    /**
     * Fixed names under com.duowan.Nimo, not this class's Java package, so they do not change if
     * the class is moved.
     */
    public String className() {
        return "Nimo.WinnerData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WinnerData";
    }
}
