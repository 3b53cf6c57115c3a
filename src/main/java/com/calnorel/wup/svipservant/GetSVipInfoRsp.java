/*
 * Holds a response record of 25 fields and converts it to and from the TAF JCE tagged binary
 * format. writeTo emits each field under a fixed numeric tag, and readFrom asks for the same tags
 * in the same ascending order, with every tag optional, so those tag numbers are the wire
 * contract. The Parcelable methods reuse that pair: a parcel carries only the JCE bytes, and the
 * creator rebuilds a default instance and fills it through readFrom. Static prototype objects,
 * shared by all instances, tell the reader the element types of the two lists and the type of the
 * nested SVipPoints. equals, hashCode and display each cover all 25 fields.
 */
package com.calnorel.wup.svipservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends JceStruct and implements Parcelable, so a single JCE encoding serves both the network
 * format and Android parcels.
 */
public class GetSVipInfoRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Prototype handed to the stream when reading tag 22. It is created on the first readFrom and
     * then shared by every instance.
     */
    static SVipPoints cache_tSVipPoints;
    /**
     * Prototype list holding one empty string. Its only use is to tell the stream that tag 25 is a
     * list of strings.
     */
    static ArrayList<String> cache_vMeTabBG;
    /**
     * Prototype list holding one SVipPrivilege. Its only use is to tell the stream the element
     * type of tag 7.
     */
    static ArrayList<SVipPrivilege> cache_vSVipPris;
    /**
     * writeTo writes the int and long fields every time, even when they are zero. It skips the
     * String, list and SVipPoints fields while they are null, and the two lists and tSVipPoints
     * start out null here.
     */
    public int iCode = 0;
    public String sMsg = "";
    public int iLevel = 0;
    public String sName = "";
    public String sIcon = "";
    public String sJumpLink = "";
    public String sRuleLink = "";
    public ArrayList<SVipPrivilege> vSVipPris = null;
    public long lRecharge = 0;
    public long lConsumption = 0;
    public int iLevelRule = 0;
    public long lExpireTime = 0;
    public String sPrivilegeImg = "";
    public String sNextName = "";
    public int iNextLevel = 0;
    public long lNextRecharge = 0;
    public long lNextConsumption = 0;
    public int iUpgrade = 0;
    public SVipPoints tSVipPoints = null;
    public String sCountryCodeList = "";
    public String sCardBackground = "";
    public ArrayList<String> vMeTabBG = null;
    public String sPrivilegeImgWebp = "";
    public String sIconWebp = "";
    public String sCardBackgroundWebp = "";

    /**
     * Reassigns each field its own initializer through the setters, so a new object has zeros,
     * empty strings, and null for vSVipPris, tSVipPoints and vMeTabBG. createFromParcel starts
     * from this state before readFrom.
     */
    public GetSVipInfoRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setILevel(this.iLevel);
        setSName(this.sName);
        setSIcon(this.sIcon);
        setSJumpLink(this.sJumpLink);
        setSRuleLink(this.sRuleLink);
        setVSVipPris(this.vSVipPris);
        setLRecharge(this.lRecharge);
        setLConsumption(this.lConsumption);
        setILevelRule(this.iLevelRule);
        setLExpireTime(this.lExpireTime);
        setSPrivilegeImg(this.sPrivilegeImg);
        setSNextName(this.sNextName);
        setINextLevel(this.iNextLevel);
        setLNextRecharge(this.lNextRecharge);
        setLNextConsumption(this.lNextConsumption);
        setIUpgrade(this.iUpgrade);
        setTSVipPoints(this.tSVipPoints);
        setSCountryCodeList(this.sCountryCodeList);
        setSCardBackground(this.sCardBackground);
        setVMeTabBG(this.vMeTabBG);
        setSPrivilegeImgWebp(this.sPrivilegeImgWebp);
        setSIconWebp(this.sIconWebp);
        setSCardBackgroundWebp(this.sCardBackgroundWebp);
    }

    /**
     * Stores each argument through its setter in declaration order. The two lists and the
     * SVipPoints object are kept by reference, so later changes the caller makes to them show
     * through this object.
     */
    public GetSVipInfoRsp(int iCode2, String sMsg2, int iLevel2, String sName2, String sIcon2, String sJumpLink2, String sRuleLink2, ArrayList<SVipPrivilege> vSVipPris2, long lRecharge2, long lConsumption2, int iLevelRule2, long lExpireTime2, String sPrivilegeImg2, String sNextName2, int iNextLevel2, long lNextRecharge2, long lNextConsumption2, int iUpgrade2, SVipPoints tSVipPoints2, String sCountryCodeList2, String sCardBackground2, ArrayList<String> vMeTabBG2, String sPrivilegeImgWebp2, String sIconWebp2, String sCardBackgroundWebp2) {
        setICode(iCode2);
        setSMsg(sMsg2);
        setILevel(iLevel2);
        setSName(sName2);
        setSIcon(sIcon2);
        setSJumpLink(sJumpLink2);
        setSRuleLink(sRuleLink2);
        setVSVipPris(vSVipPris2);
        setLRecharge(lRecharge2);
        setLConsumption(lConsumption2);
        setILevelRule(iLevelRule2);
        setLExpireTime(lExpireTime2);
        setSPrivilegeImg(sPrivilegeImg2);
        setSNextName(sNextName2);
        setINextLevel(iNextLevel2);
        setLNextRecharge(lNextRecharge2);
        setLNextConsumption(lNextConsumption2);
        setIUpgrade(iUpgrade2);
        setTSVipPoints(tSVipPoints2);
        setSCountryCodeList(sCountryCodeList2);
        setSCardBackground(sCardBackground2);
        setVMeTabBG(vMeTabBG2);
        setSPrivilegeImgWebp(sPrivilegeImgWebp2);
        setSIconWebp(sIconWebp2);
        setSCardBackgroundWebp(sCardBackgroundWebp2);
    }

    /**
     * Name under which the JCE layer identifies this struct. It differs from the Java name
     * returned by fullClassName.
     */
    public String className() {
        return "Nimo.GetSVipInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.svipservant.GetSVipInfoRsp";
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setSMsg(String sMsg2) {
        this.sMsg = sMsg2;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setILevel(int iLevel2) {
        this.iLevel = iLevel2;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setSName(String sName2) {
        this.sName = sName2;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSIcon(String sIcon2) {
        this.sIcon = sIcon2;
    }

    public String getSIcon() {
        return this.sIcon;
    }

    public void setSJumpLink(String sJumpLink2) {
        this.sJumpLink = sJumpLink2;
    }

    public String getSJumpLink() {
        return this.sJumpLink;
    }

    public void setSRuleLink(String sRuleLink2) {
        this.sRuleLink = sRuleLink2;
    }

    public String getSRuleLink() {
        return this.sRuleLink;
    }

    /**
     * Keeps the caller's list itself, not a copy, and the getter below returns that same list.
     */
    public void setVSVipPris(ArrayList<SVipPrivilege> vSVipPris2) {
        this.vSVipPris = vSVipPris2;
    }

    public ArrayList<SVipPrivilege> getVSVipPris() {
        return this.vSVipPris;
    }

    public void setLRecharge(long lRecharge2) {
        this.lRecharge = lRecharge2;
    }

    public long getLRecharge() {
        return this.lRecharge;
    }

    public void setLConsumption(long lConsumption2) {
        this.lConsumption = lConsumption2;
    }

    public long getLConsumption() {
        return this.lConsumption;
    }

    public void setILevelRule(int iLevelRule2) {
        this.iLevelRule = iLevelRule2;
    }

    public int getILevelRule() {
        return this.iLevelRule;
    }

    public void setLExpireTime(long lExpireTime2) {
        this.lExpireTime = lExpireTime2;
    }

    public long getLExpireTime() {
        return this.lExpireTime;
    }

    public void setSPrivilegeImg(String sPrivilegeImg2) {
        this.sPrivilegeImg = sPrivilegeImg2;
    }

    public String getSPrivilegeImg() {
        return this.sPrivilegeImg;
    }

    public void setSNextName(String sNextName2) {
        this.sNextName = sNextName2;
    }

    public String getSNextName() {
        return this.sNextName;
    }

    public void setINextLevel(int iNextLevel2) {
        this.iNextLevel = iNextLevel2;
    }

    public int getINextLevel() {
        return this.iNextLevel;
    }

    public void setLNextRecharge(long lNextRecharge2) {
        this.lNextRecharge = lNextRecharge2;
    }

    public long getLNextRecharge() {
        return this.lNextRecharge;
    }

    public void setLNextConsumption(long lNextConsumption2) {
        this.lNextConsumption = lNextConsumption2;
    }

    public long getLNextConsumption() {
        return this.lNextConsumption;
    }

    public void setIUpgrade(int iUpgrade2) {
        this.iUpgrade = iUpgrade2;
    }

    public int getIUpgrade() {
        return this.iUpgrade;
    }

    /**
     * Keeps the given SVipPoints by reference, the same way the list setters do.
     */
    public void setTSVipPoints(SVipPoints tSVipPoints2) {
        this.tSVipPoints = tSVipPoints2;
    }

    public SVipPoints getTSVipPoints() {
        return this.tSVipPoints;
    }

    public void setSCountryCodeList(String sCountryCodeList2) {
        this.sCountryCodeList = sCountryCodeList2;
    }

    public String getSCountryCodeList() {
        return this.sCountryCodeList;
    }

    public void setSCardBackground(String sCardBackground2) {
        this.sCardBackground = sCardBackground2;
    }

    public String getSCardBackground() {
        return this.sCardBackground;
    }

    public void setVMeTabBG(ArrayList<String> vMeTabBG2) {
        this.vMeTabBG = vMeTabBG2;
    }

    public ArrayList<String> getVMeTabBG() {
        return this.vMeTabBG;
    }

    public void setSPrivilegeImgWebp(String sPrivilegeImgWebp2) {
        this.sPrivilegeImgWebp = sPrivilegeImgWebp2;
    }

    public String getSPrivilegeImgWebp() {
        return this.sPrivilegeImgWebp;
    }

    public void setSIconWebp(String sIconWebp2) {
        this.sIconWebp = sIconWebp2;
    }

    public String getSIconWebp() {
        return this.sIconWebp;
    }

    public void setSCardBackgroundWebp(String sCardBackgroundWebp2) {
        this.sCardBackgroundWebp = sCardBackgroundWebp2;
    }

    public String getSCardBackgroundWebp() {
        return this.sCardBackgroundWebp;
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream _os) {
        // An int has no null case, so tag 0 is always present in the output.
        _os.write(this.iCode, 0);
        String msg = this.sMsg;
        if (msg != null) {
            _os.write(msg, 1);
        }
        _os.write(this.iLevel, 2);
        String name = this.sName;
        if (name != null) {
            _os.write(name, 3);
        }
        String icon = this.sIcon;
        if (icon != null) {
            _os.write(icon, 4);
        }
        String jumpLink = this.sJumpLink;
        if (jumpLink != null) {
            _os.write(jumpLink, 5);
        }
        String ruleLink = this.sRuleLink;
        if (ruleLink != null) {
            _os.write(ruleLink, 6);
        }
        ArrayList<SVipPrivilege> privileges = this.vSVipPris;
        if (privileges != null) {
            _os.write(privileges, 7);
        }
        // lRecharge and lConsumption sit at tags 8 and 11, and readFrom asks for exactly these
        // numbers, so a tag changed here must also change there.
        _os.write(this.lRecharge, 8);
        _os.write(this.lConsumption, 11);
        _os.write(this.iLevelRule, 14);
        _os.write(this.lExpireTime, 15);
        String privilegeImg = this.sPrivilegeImg;
        if (privilegeImg != null) {
            _os.write(privilegeImg, 16);
        }
        String nextName = this.sNextName;
        if (nextName != null) {
            _os.write(nextName, 17);
        }
        _os.write(this.iNextLevel, 18);
        _os.write(this.lNextRecharge, 19);
        _os.write(this.lNextConsumption, 20);
        _os.write(this.iUpgrade, 21);
        SVipPoints points = this.tSVipPoints;
        if (points != null) {
            // The nested SVipPoints is written under tag 22, which is the tag readFrom reads with
            // the cached prototype.
            _os.write(points, 22);
        }
        String countryCodeList = this.sCountryCodeList;
        if (countryCodeList != null) {
            _os.write(countryCodeList, 23);
        }
        String cardBackground = this.sCardBackground;
        if (cardBackground != null) {
            _os.write(cardBackground, 24);
        }
        ArrayList<String> meTabBG = this.vMeTabBG;
        if (meTabBG != null) {
            // The string list goes under tag 25, which matches the prototype list of strings that
            // readFrom uses for that tag.
            _os.write(meTabBG, 25);
        }
        String privilegeImgWebp = this.sPrivilegeImgWebp;
        if (privilegeImgWebp != null) {
            _os.write(privilegeImgWebp, 26);
        }
        String iconWebp = this.sIconWebp;
        if (iconWebp != null) {
            _os.write(iconWebp, 27);
        }
        String cardBackgroundWebp = this.sCardBackgroundWebp;
        if (cardBackgroundWebp != null) {
            // Tag 28 is the highest tag written and the last one readFrom reads.
            _os.write(cardBackgroundWebp, 28);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.sName, "sName");
        _ds.display(this.sIcon, "sIcon");
        _ds.display(this.sJumpLink, "sJumpLink");
        _ds.display(this.sRuleLink, "sRuleLink");
        _ds.display(this.vSVipPris, "vSVipPris");
        _ds.display(this.lRecharge, "lRecharge");
        _ds.display(this.lConsumption, "lConsumption");
        _ds.display(this.iLevelRule, "iLevelRule");
        _ds.display(this.lExpireTime, "lExpireTime");
        _ds.display(this.sPrivilegeImg, "sPrivilegeImg");
        _ds.display(this.sNextName, "sNextName");
        _ds.display(this.iNextLevel, "iNextLevel");
        _ds.display(this.lNextRecharge, "lNextRecharge");
        _ds.display(this.lNextConsumption, "lNextConsumption");
        _ds.display(this.iUpgrade, "iUpgrade");
        _ds.display(this.tSVipPoints, "tSVipPoints");
        _ds.display(this.sCountryCodeList, "sCountryCodeList");
        _ds.display(this.sCardBackground, "sCardBackground");
        _ds.display(this.vMeTabBG, "vMeTabBG");
        _ds.display(this.sPrivilegeImgWebp, "sPrivilegeImgWebp");
        _ds.display(this.sIconWebp, "sIconWebp");
        _ds.display(this.sCardBackgroundWebp, "sCardBackgroundWebp");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetSVipInfoRsp other = (GetSVipInfoRsp) o;
        if (JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sMsg, other.sMsg) && JceUtil.equals(this.iLevel, other.iLevel) && JceUtil.equals(this.sName, other.sName) && JceUtil.equals(this.sIcon, other.sIcon) && JceUtil.equals(this.sJumpLink, other.sJumpLink) && JceUtil.equals(this.sRuleLink, other.sRuleLink) && JceUtil.equals(this.vSVipPris, other.vSVipPris) && JceUtil.equals(this.lRecharge, other.lRecharge) && JceUtil.equals(this.lConsumption, other.lConsumption) && JceUtil.equals(this.iLevelRule, other.iLevelRule) && JceUtil.equals(this.lExpireTime, other.lExpireTime) && JceUtil.equals(this.sPrivilegeImg, other.sPrivilegeImg) && JceUtil.equals(this.sNextName, other.sNextName) && JceUtil.equals(this.iNextLevel, other.iNextLevel) && JceUtil.equals(this.lNextRecharge, other.lNextRecharge) && JceUtil.equals(this.lNextConsumption, other.lNextConsumption) && JceUtil.equals(this.iUpgrade, other.iUpgrade) && JceUtil.equals(this.tSVipPoints, other.tSVipPoints) && JceUtil.equals(this.sCountryCodeList, other.sCountryCodeList) && JceUtil.equals(this.sCardBackground, other.sCardBackground) && JceUtil.equals(this.vMeTabBG, other.vMeTabBG) && JceUtil.equals(this.sPrivilegeImgWebp, other.sPrivilegeImgWebp) && JceUtil.equals(this.sIconWebp, other.sIconWebp) && JceUtil.equals(this.sCardBackgroundWebp, other.sCardBackgroundWebp)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sIcon), JceUtil.hashCode(this.sJumpLink), JceUtil.hashCode(this.sRuleLink), JceUtil.hashCode(this.vSVipPris), JceUtil.hashCode(this.lRecharge), JceUtil.hashCode(this.lConsumption), JceUtil.hashCode(this.iLevelRule), JceUtil.hashCode(this.lExpireTime), JceUtil.hashCode(this.sPrivilegeImg), JceUtil.hashCode(this.sNextName), JceUtil.hashCode(this.iNextLevel), JceUtil.hashCode(this.lNextRecharge), JceUtil.hashCode(this.lNextConsumption), JceUtil.hashCode(this.iUpgrade), JceUtil.hashCode(this.tSVipPoints), JceUtil.hashCode(this.sCountryCodeList), JceUtil.hashCode(this.sCardBackground), JceUtil.hashCode(this.vMeTabBG), JceUtil.hashCode(this.sPrivilegeImgWebp), JceUtil.hashCode(this.sIconWebp), JceUtil.hashCode(this.sCardBackgroundWebp)});
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        setILevel(_is.read(this.iLevel, 2, false));
        setSName(_is.readString(3, false));
        setSIcon(_is.readString(4, false));
        setSJumpLink(_is.readString(5, false));
        setSRuleLink(_is.readString(6, false));
        // the cached list holds one sample element that tells the stream the element type
        ArrayList<SVipPrivilege> tmp = cache_vSVipPris;
        // The prototype is built only on the first read. Every later read, by any instance, reuses
        // the same list.
        if (tmp == null) {
            tmp = new ArrayList<>();
            cache_vSVipPris = tmp;
            tmp.add(new SVipPrivilege());
        }
        // The decoded privilege list replaces whatever list this object held before.
        setVSVipPris((ArrayList) _is.read(tmp, 7, false));
        setLRecharge(_is.read(this.lRecharge, 8, false));
        setLConsumption(_is.read(this.lConsumption, 11, false));
        setILevelRule(_is.read(this.iLevelRule, 14, false));
        setLExpireTime(_is.read(this.lExpireTime, 15, false));
        setSPrivilegeImg(_is.readString(16, false));
        setSNextName(_is.readString(17, false));
        setINextLevel(_is.read(this.iNextLevel, 18, false));
        setLNextRecharge(_is.read(this.lNextRecharge, 19, false));
        setLNextConsumption(_is.read(this.lNextConsumption, 20, false));
        setIUpgrade(_is.read(this.iUpgrade, 21, false));
        // Same lazy prototype pattern, this time for the nested SVipPoints read at tag 22.
        if (cache_tSVipPoints == null) {
            cache_tSVipPoints = new SVipPoints();
        }
        setTSVipPoints((SVipPoints) _is.read(cache_tSVipPoints, 22, false));
        setSCountryCodeList(_is.readString(23, false));
        setSCardBackground(_is.readString(24, false));
        ArrayList<String> tmp2 = cache_vMeTabBG;
        if (tmp2 == null) {
            tmp2 = new ArrayList<>();
            cache_vMeTabBG = tmp2;
            // Here the sample element is a String, which marks tag 25 as a list of strings.
            tmp2.add("");
        }
        setVMeTabBG((ArrayList) _is.read(tmp2, 25, false));
        setSPrivilegeImgWebp(_is.readString(26, false));
        setSIconWebp(_is.readString(27, false));
        // This matches the final write in writeTo, so both methods cover tags 0 through 28 with
        // the same gaps.
        setSCardBackgroundWebp(_is.readString(28, false));
    }

    @Override
    public Object clone() {
        try {
            return (GetSVipInfoRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel dest, int i) {
        JceOutputStream tTars = new JceOutputStream();
        writeTo(tTars);
        dest.writeByteArray(tTars.toByteArray());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds instances from parcels written by writeToParcel.
     */
    public static final Parcelable.Creator<GetSVipInfoRsp> CREATOR = new Parcelable.Creator<GetSVipInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetSVipInfoRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream tTars = new JceInputStream();
            tTars.warp(bytes);
            GetSVipInfoRsp tReq = new GetSVipInfoRsp();
            tReq.readFrom(tTars);
            return tReq;
        }

        @Override // android.os.Parcelable.Creator
        public GetSVipInfoRsp[] newArray(int size) {
            // Returns an array of nulls of the requested size, for the Parcelable framework to
            // fill.
            return new GetSVipInfoRsp[size];
        }
    };
}
