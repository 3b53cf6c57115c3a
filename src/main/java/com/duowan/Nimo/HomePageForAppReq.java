/*
 * Holds the values for a home page request and moves them to and from the Jce stream form. writeTo
 * and readFrom visit the fields in one shared numbered sequence, so a number changed in one method
 * must change in the other. readFrom also uses two static sample objects, cache_baseParam and
 * cache_anchorIds, which it creates on its first call and then shares across every instance.
 * Equality and hashing cover every field, while the constructors and getters reach only the first
 * ten.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BaseParam;
import java.util.ArrayList;

/**
 * Request struct with seventeen fields, numbered 0 to 16 in writeTo and readFrom. Both methods and
 * display list the fields in that same order.
 */
public class HomePageForAppReq extends JceStruct implements Cloneable {

    /**
     * Starts as null, and writeTo skips it while null, so a new request carries no number 0 until
     * a BaseParam is set.
     */
    public BaseParam baseParam = null;
    public int lcid = 0;
    public String deviceId = "";
    public int isNewUser = 0;
    public int firstRequest = 0;
    public String deviceType = "";
    public String clientType = "";
    public String groupId = "";
    public String requestSource = "";
    public String regionCode = "";
    public boolean innerTest = false;
    public int abTest = 0;
    public int mostShareABTest = 0;
    /**
     * Starts as null like baseParam, so number 13 is left out of writeTo output until a list is
     * set.
     */
    public ArrayList<Long> anchorIds = null;
    /**
     * Static and so shared by every instance; readFrom fills it once with a single 0L element and
     * passes that same list on every later call.
     */
    static ArrayList<Long> cache_anchorIds;
    public int abTestGroup = 0;
    public String purchasesInfo = "";
    public String hotAbTestGroup = "";

    /**
     * Each of the first ten fields is passed its own initializer value through its setter, so the
     * object keeps those defaults; fields from innerTest onward rely on their declarations alone.
     */
    public HomePageForAppReq() {
        setBaseParam(this.baseParam);
        setLcid(this.lcid);
        setDeviceId(this.deviceId);
        setIsNewUser(this.isNewUser);
        setFirstRequest(this.firstRequest);
        setDeviceType(this.deviceType);
        setClientType(this.clientType);
        setGroupId(this.groupId);
        setRequestSource(this.requestSource);
        setRegionCode(this.regionCode);
    }

    /**
     * Only the first ten fields are set here; innerTest, abTest, mostShareABTest, anchorIds,
     * abTestGroup, purchasesInfo and hotAbTestGroup keep false, 0, 0, null, 0, "" and "" until
     * their setters are called.
     */
    public HomePageForAppReq(BaseParam baseParam2, int lcid2, String deviceId2, int isNewUser2, int firstRequest2, String deviceType2, String clientType2, String groupId2, String requestSource2, String regionCode2) {
        setBaseParam(baseParam2);
        setLcid(lcid2);
        setDeviceId(deviceId2);
        setIsNewUser(isNewUser2);
        setFirstRequest(firstRequest2);
        setDeviceType(deviceType2);
        setClientType(clientType2);
        setGroupId(groupId2);
        setRequestSource(requestSource2);
        setRegionCode(regionCode2);
    }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }

    public void setBaseParam(BaseParam baseParam2) {
        this.baseParam = baseParam2;
    }

    public int getLcid() {
        return this.lcid;
    }

    public void setLcid(int lcid2) {
        this.lcid = lcid2;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public void setDeviceId(String deviceId2) {
        this.deviceId = deviceId2;
    }

    public int getIsNewUser() {
        return this.isNewUser;
    }

    public void setIsNewUser(int isNewUser2) {
        this.isNewUser = isNewUser2;
    }

    public int getFirstRequest() {
        return this.firstRequest;
    }

    public void setFirstRequest(int firstRequest2) {
        this.firstRequest = firstRequest2;
    }

    public String getDeviceType() {
        return this.deviceType;
    }

    public void setDeviceType(String deviceType2) {
        this.deviceType = deviceType2;
    }

    public String getClientType() {
        return this.clientType;
    }

    public void setClientType(String clientType2) {
        this.clientType = clientType2;
    }

    public String getGroupId() {
        return this.groupId;
    }

    public void setGroupId(String groupId2) {
        this.groupId = groupId2;
    }

    public String getRequestSource() {
        return this.requestSource;
    }

    public void setRequestSource(String requestSource2) {
        this.requestSource = requestSource2;
    }

    public String getRegionCode() {
        return this.regionCode;
    }

    public void setRegionCode(String regionCode2) {
        this.regionCode = regionCode2;
    }

    public void setInnerTest(boolean innerTest) {
        this.innerTest = innerTest;
    }

    public void setAbTest(int abTest) {
        this.abTest = abTest;
    }

    public void setMostShareABTest(int mostShareABTest) {
        this.mostShareABTest = mostShareABTest;
    }

    /**
     * The list is stored by reference, so later changes the caller makes to it show up in writeTo,
     * equals and hashCode.
     */
    public void setAnchorIds(ArrayList<Long> anchorIds) {
        this.anchorIds = anchorIds;
    }

    public void setAbTestGroup(int abTestGroup) {
        this.abTestGroup = abTestGroup;
    }

    public void setPurchasesInfo(String purchasesInfo) {
        this.purchasesInfo = purchasesInfo;
    }

    public void setHotAbTestGroup(String hotAbTestGroup) {
        this.hotAbTestGroup = hotAbTestGroup;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because classes are compared with getClass, a subclass instance never equals a plain
        // HomePageForAppReq, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HomePageForAppReq homePageForAppReq = (HomePageForAppReq) o;
        // The terms are joined by &&, so comparison stops at the first pair that fails; a new
        // field needs a term here and a matching entry in hashCode.
        if (JceUtil.a((Object) this.baseParam, (Object) homePageForAppReq.baseParam) && JceUtil.a(this.lcid, homePageForAppReq.lcid) && JceUtil.a((Object) this.deviceId, (Object) homePageForAppReq.deviceId) && JceUtil.a(this.isNewUser, homePageForAppReq.isNewUser) && JceUtil.a(this.firstRequest, homePageForAppReq.firstRequest) && JceUtil.a((Object) this.deviceType, (Object) homePageForAppReq.deviceType) && JceUtil.a((Object) this.clientType, (Object) homePageForAppReq.clientType) && JceUtil.a((Object) this.groupId, (Object) homePageForAppReq.groupId) && JceUtil.a((Object) this.requestSource, (Object) homePageForAppReq.requestSource) && JceUtil.a((Object) this.regionCode, (Object) homePageForAppReq.regionCode) && JceUtil.a(this.innerTest, homePageForAppReq.innerTest) && JceUtil.a(this.abTest, homePageForAppReq.abTest) && JceUtil.a(this.mostShareABTest, homePageForAppReq.mostShareABTest) && JceUtil.a(this.anchorIds, homePageForAppReq.anchorIds) && JceUtil.a(this.abTestGroup, homePageForAppReq.abTestGroup) && JceUtil.a(this.purchasesInfo, homePageForAppReq.purchasesInfo) && JceUtil.a(this.hotAbTestGroup, homePageForAppReq.hotAbTestGroup)) {
            return true;
        }
        return false;
    }

    /**
     * Built from the same seventeen fields as equals. A field added to one must be added to the other,
     * or equal objects could hash differently.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode folds entries as 31 * result + entry, starting from 1, so position
        // matters: two entries a and b give 31 * (31 + a) + b, and swapping them changes the hash.
        return Arrays.hashCode(new int[]{JceUtil.a((Object) this.baseParam), JceUtil.a(this.lcid), JceUtil.a((Object) this.deviceId), JceUtil.a(this.isNewUser), JceUtil.a(this.firstRequest), JceUtil.a((Object) this.deviceType), JceUtil.a((Object) this.clientType), JceUtil.a((Object) this.groupId), JceUtil.a((Object) this.requestSource), JceUtil.a((Object) this.regionCode), JceUtil.a(this.innerTest), JceUtil.a(this.abTest), JceUtil.a(this.mostShareABTest), JceUtil.a(this.anchorIds), JceUtil.a(this.abTestGroup), JceUtil.a(this.purchasesInfo), JceUtil.a(this.hotAbTestGroup)});
    }

    @Override
    public Object clone() {
        // If the superclass clone throws CloneNotSupportedException, the method returns null, so
        // callers must be ready for a null copy.
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Reference fields are written only when non-null, while the ints and the boolean are
        // always written; a request left at its defaults therefore omits numbers 0 and 13 but
        // includes every string, since each starts as "".
        if (this.baseParam != null) {
            jceOutputStream.a((JceStruct) this.baseParam, 0);
        }
        jceOutputStream.a(this.lcid, 1);
        if (this.deviceId != null) {
            jceOutputStream.c(this.deviceId, 2);
        }
        jceOutputStream.a(this.isNewUser, 3);
        jceOutputStream.a(this.firstRequest, 4);
        if (this.deviceType != null) {
            jceOutputStream.c(this.deviceType, 5);
        }
        if (this.clientType != null) {
            jceOutputStream.c(this.clientType, 6);
        }
        if (this.groupId != null) {
            jceOutputStream.c(this.groupId, 7);
        }
        if (this.requestSource != null) {
            jceOutputStream.c(this.requestSource, 8);
        }
        if (this.regionCode != null) {
            jceOutputStream.c(this.regionCode, 9);
        }
        // Numbers 10 to 16 continue the sequence, and readFrom reads those same numbers, so a
        // change here needs the same change there.
        jceOutputStream.a(this.innerTest, 10);
        jceOutputStream.a(this.abTest, 11);
        jceOutputStream.a(this.mostShareABTest, 12);
        if (this.anchorIds != null) {
            jceOutputStream.a(this.anchorIds, 13);
        }
        jceOutputStream.a(this.abTestGroup, 14);
        if (this.purchasesInfo != null) {
            jceOutputStream.c(this.purchasesInfo, 15);
        }
        if (this.hotAbTestGroup != null) {
            jceOutputStream.c(this.hotAbTestGroup, 16);
        }
    }

    /**
     * Static and shared by every instance; readFrom creates it on its first call, and later calls
     * reuse the same object.
     */
    static BaseParam cache_baseParam;

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The current baseParam is not passed in; only the shared sample and number 0 go to the
        // stream, and the result replaces baseParam.
        setBaseParam((BaseParam) jceInputStream.b(cache_baseParam, 0, false));
        // For numbers 1, 3 and 4 the current field value goes in with the number, while the string
        // reads at 2 and 5 to 9 pass only the number and false.
        setLcid(jceInputStream.a(this.lcid, 1, false));
        setDeviceId(jceInputStream.a(2, false));
        setIsNewUser(jceInputStream.a(this.isNewUser, 3, false));
        setFirstRequest(jceInputStream.a(this.firstRequest, 4, false));
        setDeviceType(jceInputStream.a(5, false));
        setClientType(jceInputStream.a(6, false));
        setGroupId(jceInputStream.a(7, false));
        setRequestSource(jceInputStream.a(8, false));
        setRegionCode(jceInputStream.a(9, false));
        // From number 10 on, results are assigned straight to the fields rather than through the
        // setters, so any logic added to those setters does not run during a read.
        this.innerTest = jceInputStream.a(this.innerTest, 10, false);
        this.abTest = jceInputStream.a(this.abTest, 11, false);
        this.mostShareABTest = jceInputStream.a(this.mostShareABTest, 12, false);
        // The list is built only once and keeps its single 0L element; nothing may change
        // cache_anchorIds afterwards, since every later read reuses it.
        if (cache_anchorIds == null) {
            cache_anchorIds = new ArrayList<>();
            cache_anchorIds.add(0L);
        }
        // The cast to ArrayList<Long> is unchecked, so the element type is not verified at this
        // line.
        this.anchorIds = (ArrayList<Long>) jceInputStream.a((Object) cache_anchorIds, 13, false);
        this.abTestGroup = jceInputStream.a(this.abTestGroup, 14, false);
        this.purchasesInfo = jceInputStream.a(15, false);
        this.hotAbTestGroup = jceInputStream.a(16, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // A new JceDisplayer wraps sb and i on each call; the labels are literal strings, so
        // renaming a field leaves its label unchanged until it is edited here.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a((JceStruct) this.baseParam, "baseParam");
        jceDisplayer.a(this.lcid, "lcid");
        jceDisplayer.a(this.deviceId, "deviceId");
        jceDisplayer.a(this.isNewUser, "isNewUser");
        jceDisplayer.a(this.firstRequest, "firstRequest");
        jceDisplayer.a(this.deviceType, "deviceType");
        jceDisplayer.a(this.clientType, "clientType");
        jceDisplayer.a(this.groupId, "groupId");
        jceDisplayer.a(this.requestSource, "requestSource");
        jceDisplayer.a(this.regionCode, "regionCode");
        jceDisplayer.a(this.innerTest, "innerTest");
        jceDisplayer.a(this.abTest, "abTest");
        jceDisplayer.a(this.mostShareABTest, "mostShareABTest");
        jceDisplayer.a(this.anchorIds, "anchorIds");
        jceDisplayer.a(this.abTestGroup, "abTestGroup");
        jceDisplayer.a(this.purchasesInfo, "purchasesInfo");
        jceDisplayer.a(this.hotAbTestGroup, "hotAbTestGroup");
    }

    public String className() {
        return "NimoBuss.HomePageForAppReq";
    }

    /**
     * Both names are fixed strings and use com.duowan.NimoBuss rather than this class's package,
     * so moving or renaming the class does not change them.
     */
    public String fullClassName() {
        return "com.duowan.NimoBuss.HomePageForAppReq";
    }
}
