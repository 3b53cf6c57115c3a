/*
 * Defines a response record that carries a result code, an error message and a set of profile-card
 * values, with nested structures, lists and counts. It moves through the JCE tagged binary format
 * by pairing writeTo and readFrom under the same tag numbers. It also travels through the Android
 * Parcelable mechanism by wrapping those JCE bytes in a Parcel byte array. Static cache_ fields
 * are shared by every instance and act as lazily built type templates for decoding. Tags 0 to 6
 * and 8 to 19 are used, and neither direction uses tag 7.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.repository.living_room.bean.GiftLightUpRecord;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Every public field maps to one JCE tag. A maintainer who adds or renumbers a field must change
 * writeTo, readFrom, equals, hashCode and display together so they stay in step.
 */
public class GetBusinessCardRsp extends JceStruct
        implements Cloneable, Parcelable
{
    /**
     * Tag 0. As a primitive it is written on every writeTo call, so it is present in every encoded
     * message.
     */
    public int iCode = 0;

    /**
     * Tag 1. It starts as an empty string, but a setter may store null, and writeTo then omits the
     * tag.
     */
    public String sErrMsg = "";

    public BusinessUserInfo tBusinessUserInfo = null;

    public AnchorGrowthInfo tAnchorGrowthInfo = null;

    /**
     * Tag 4. While this list is null, writeTo leaves the tag out entirely, which is different from
     * writing an empty list.
     */
    public ArrayList<CradPrivilegeInfo> vPrivilegeInfo = null;

    public ArrayList<GiftLightUpRecord> vGiftLightUpRecord = null;

    public UserHornor tUserHornor = null;

    /**
     * Tag 8, not 7. The numbering skips 7 here, and readFrom and writeTo skip it the same way.
     */
    public int iTotalGiftCount = 0;

    public int iAvailableTotalGiftCount = 0;

    public int iRelationShip = 0;

    public String sCardBox = "";

    public ArrayList<String> vCardBackGroundVedio = null;

    public ArrayList<String> vCardBackGroundPhotos = null;

    public int iFanGroupMember = 0;

    public PostAlbum tPostAlbum = null;

    public String sGuildName = "";

    public String sGuardianAvatarUrl = "";

    public String sGuardianFrameUrl = "";

    public GuildBadgeInfo tGuildBadgeInfo = null;

    /**
     * Each setter is called with the field's own initializer value, so the object ends with zeros,
     * empty strings and null references, just as the declarations alone would give. CREATOR uses
     * this constructor before filling the object from a stream.
     */
    public GetBusinessCardRsp()
    {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTBusinessUserInfo(this.tBusinessUserInfo);
        setTAnchorGrowthInfo(this.tAnchorGrowthInfo);
        setVPrivilegeInfo(this.vPrivilegeInfo);
        setVGiftLightUpRecord(this.vGiftLightUpRecord);
        setTUserHornor(this.tUserHornor);
        setITotalGiftCount(this.iTotalGiftCount);
        setIAvailableTotalGiftCount(this.iAvailableTotalGiftCount);
        setIRelationShip(this.iRelationShip);
        setSCardBox(this.sCardBox);
        setVCardBackGroundVedio(this.vCardBackGroundVedio);
        setVCardBackGroundPhotos(this.vCardBackGroundPhotos);
        setIFanGroupMember(this.iFanGroupMember);
        setTPostAlbum(this.tPostAlbum);
        setSGuildName(this.sGuildName);
        setSGuardianAvatarUrl(this.sGuardianAvatarUrl);
        setSGuardianFrameUrl(this.sGuardianFrameUrl);
        setTGuildBadgeInfo(this.tGuildBadgeInfo);
    }

    /**
     * Assigns every field from its argument in tag order. References are stored as given, so the
     * caller and this object share the same lists and nested objects, and null arguments are kept
     * as null.
     */
    public GetBusinessCardRsp(int iCode, String sErrMsg, BusinessUserInfo tBusinessUserInfo, AnchorGrowthInfo tAnchorGrowthInfo, ArrayList<CradPrivilegeInfo> vPrivilegeInfo, ArrayList<GiftLightUpRecord> vGiftLightUpRecord, UserHornor tUserHornor, int iTotalGiftCount, int iAvailableTotalGiftCount, int iRelationShip, String sCardBox, ArrayList<String> vCardBackGroundVedio, ArrayList<String> vCardBackGroundPhotos, int iFanGroupMember, PostAlbum tPostAlbum, String sGuildName, String sGuardianAvatarUrl, String sGuardianFrameUrl, GuildBadgeInfo tGuildBadgeInfo)
    {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTBusinessUserInfo(tBusinessUserInfo);
        setTAnchorGrowthInfo(tAnchorGrowthInfo);
        setVPrivilegeInfo(vPrivilegeInfo);
        setVGiftLightUpRecord(vGiftLightUpRecord);
        setTUserHornor(tUserHornor);
        setITotalGiftCount(iTotalGiftCount);
        setIAvailableTotalGiftCount(iAvailableTotalGiftCount);
        setIRelationShip(iRelationShip);
        setSCardBox(sCardBox);
        setVCardBackGroundVedio(vCardBackGroundVedio);
        setVCardBackGroundPhotos(vCardBackGroundPhotos);
        setIFanGroupMember(iFanGroupMember);
        setTPostAlbum(tPostAlbum);
        setSGuildName(sGuildName);
        setSGuardianAvatarUrl(sGuardianAvatarUrl);
        setSGuardianFrameUrl(sGuardianFrameUrl);
        setTGuildBadgeInfo(tGuildBadgeInfo);
    }

    /**
     * Returns a short dotted struct name, unlike fullClassName, which returns the Java package
     * path.
     */
    public String className()
    {
        return "Nimo.GetBusinessCardRsp";
    }

    /**
     * Delegates to the superclass clone and returns its result.
     */
    public Object clone()
    {
        // This stays null if super.clone() throws CloneNotSupportedException, because the catch
        // block swallows the exception. In that case the caller receives null rather than an
        // exception.
        Object cloned = null;
        try
        {
            cloned = super.clone();
            return cloned;
        }
        catch (CloneNotSupportedException e)
        {
        }
        return cloned;
    }

    /**
     * Appends each of the 19 fields with its label to the builder at the given indent, in
     * declaration order. The output layout is left to JceDisplayer.
     */
    public void display(StringBuilder builder, int indent)
    {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iCode, "iCode");
        displayer.display(this.sErrMsg, "sErrMsg");
        displayer.display(this.tBusinessUserInfo, "tBusinessUserInfo");
        displayer.display(this.tAnchorGrowthInfo, "tAnchorGrowthInfo");
        displayer.display(this.vPrivilegeInfo, "vPrivilegeInfo");
        displayer.display(this.vGiftLightUpRecord, "vGiftLightUpRecord");
        displayer.display(this.tUserHornor, "tUserHornor");
        displayer.display(this.iTotalGiftCount, "iTotalGiftCount");
        displayer.display(this.iAvailableTotalGiftCount, "iAvailableTotalGiftCount");
        displayer.display(this.iRelationShip, "iRelationShip");
        displayer.display(this.sCardBox, "sCardBox");
        displayer.display(this.vCardBackGroundVedio, "vCardBackGroundVedio");
        displayer.display(this.vCardBackGroundPhotos, "vCardBackGroundPhotos");
        displayer.display(this.iFanGroupMember, "iFanGroupMember");
        displayer.display(this.tPostAlbum, "tPostAlbum");
        displayer.display(this.sGuildName, "sGuildName");
        displayer.display(this.sGuardianAvatarUrl, "sGuardianAvatarUrl");
        displayer.display(this.sGuardianFrameUrl, "sGuardianFrameUrl");
        displayer.display(this.tGuildBadgeInfo, "tGuildBadgeInfo");
    }

    /**
     * Two objects are equal only when their runtime classes match exactly and all 19 fields pass
     * JceUtil.equals.
     */
    public boolean equals(Object o)
    {
        if (this == o) {
            return true;
        }

        // The getClass comparison means a subclass instance never equals a plain instance, even
        // when every field matches.
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        GetBusinessCardRsp other = (GetBusinessCardRsp)o;
        // The chain of OR-ed negations stops at the first mismatching field. Negating the whole
        // expression turns "no field differs" into true.
        return !((!JceUtil.equals(this.iCode, other.iCode)) || (!JceUtil.equals(this.sErrMsg, other.sErrMsg)) || (!JceUtil.equals(this.tBusinessUserInfo, other.tBusinessUserInfo)) || (!JceUtil.equals(this.tAnchorGrowthInfo, other.tAnchorGrowthInfo)) || (!JceUtil.equals(this.vPrivilegeInfo, other.vPrivilegeInfo)) || (!JceUtil.equals(this.vGiftLightUpRecord, other.vGiftLightUpRecord)) || (!JceUtil.equals(this.tUserHornor, other.tUserHornor)) || (!JceUtil.equals(this.iTotalGiftCount, other.iTotalGiftCount)) || (!JceUtil.equals(this.iAvailableTotalGiftCount, other.iAvailableTotalGiftCount)) || (!JceUtil.equals(this.iRelationShip, other.iRelationShip)) || (!JceUtil.equals(this.sCardBox, other.sCardBox)) || (!JceUtil.equals(this.vCardBackGroundVedio, other.vCardBackGroundVedio)) || (!JceUtil.equals(this.vCardBackGroundPhotos, other.vCardBackGroundPhotos)) || (!JceUtil.equals(this.iFanGroupMember, other.iFanGroupMember)) || (!JceUtil.equals(this.tPostAlbum, other.tPostAlbum)) || (!JceUtil.equals(this.sGuildName, other.sGuildName)) || (!JceUtil.equals(this.sGuardianAvatarUrl, other.sGuardianAvatarUrl)) || (!JceUtil.equals(this.sGuardianFrameUrl, other.sGuardianFrameUrl))

                || (!JceUtil.equals(this.tGuildBadgeInfo, other.tGuildBadgeInfo)));
    }

    /**
     * Returns the fully qualified Java name, which is the value fullClassName gives as opposed to
     * the dotted struct name from className.
     */
    public String fullClassName()
    {
        return "com.calnorel.wup.userinfocard.GetBusinessCardRsp";
    }

    public int getIAvailableTotalGiftCount()
    {
        return this.iAvailableTotalGiftCount;
    }

    public int getICode()
    {
        return this.iCode;
    }

    public int getIFanGroupMember()
    {
        return this.iFanGroupMember;
    }

    public int getIRelationShip()
    {
        return this.iRelationShip;
    }

    public int getITotalGiftCount()
    {
        return this.iTotalGiftCount;
    }

    public String getSCardBox()
    {
        return this.sCardBox;
    }

    public String getSErrMsg()
    {
        return this.sErrMsg;
    }

    public String getSGuardianAvatarUrl()
    {
        return this.sGuardianAvatarUrl;
    }

    public String getSGuardianFrameUrl()
    {
        return this.sGuardianFrameUrl;
    }

    public String getSGuildName()
    {
        return this.sGuildName;
    }

    public AnchorGrowthInfo getTAnchorGrowthInfo()
    {
        return this.tAnchorGrowthInfo;
    }

    public BusinessUserInfo getTBusinessUserInfo()
    {
        return this.tBusinessUserInfo;
    }

    public GuildBadgeInfo getTGuildBadgeInfo()
    {
        return this.tGuildBadgeInfo;
    }

    public PostAlbum getTPostAlbum()
    {
        return this.tPostAlbum;
    }

    public UserHornor getTUserHornor()
    {
        return this.tUserHornor;
    }

    public ArrayList<String> getVCardBackGroundPhotos()
    {
        return this.vCardBackGroundPhotos;
    }

    public ArrayList<String> getVCardBackGroundVedio()
    {
        return this.vCardBackGroundVedio;
    }

    public ArrayList<GiftLightUpRecord> getVGiftLightUpRecord()
    {
        return this.vGiftLightUpRecord;
    }

    public ArrayList<CradPrivilegeInfo> getVPrivilegeInfo()
    {
        return this.vPrivilegeInfo;
    }

    /**
     * Hashes the same 19 fields in the same order equals compares them, so equal objects produce
     * equal hash codes. Arrays.hashCode then folds the per-field values with its usual
     * multiply-by-31 scheme.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[] { JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sErrMsg), JceUtil.hashCode(this.tBusinessUserInfo), JceUtil.hashCode(this.tAnchorGrowthInfo), JceUtil.hashCode(this.vPrivilegeInfo), JceUtil.hashCode(this.vGiftLightUpRecord), JceUtil.hashCode(this.tUserHornor), JceUtil.hashCode(this.iTotalGiftCount), JceUtil.hashCode(this.iAvailableTotalGiftCount), JceUtil.hashCode(this.iRelationShip), JceUtil.hashCode(this.sCardBox), JceUtil.hashCode(this.vCardBackGroundVedio), JceUtil.hashCode(this.vCardBackGroundPhotos), JceUtil.hashCode(this.iFanGroupMember), JceUtil.hashCode(this.tPostAlbum), JceUtil.hashCode(this.sGuildName), JceUtil.hashCode(this.sGuardianAvatarUrl), JceUtil.hashCode(this.sGuardianFrameUrl), JceUtil.hashCode(this.tGuildBadgeInfo) });

    }

    /**
     * Decodes fields by tag in ascending order, the same order writeTo uses. Each read passes
     * false as the required flag, so a missing tag does not by itself stop the decode.
     */
    public void readFrom(JceInputStream stream)
    {
        // The current field value is handed to the stream as the fallback for an absent tag. For
        // example, when tag 0 is missing, a fresh object from CREATOR would keep iCode at 0.
        setICode(stream.read(this.iCode, 0, false));
        setSErrMsg(stream.readString(1, false));
        // The static template is built once and then shared by all instances and all later reads.
        // It is passed to the stream only to tell it which struct type to decode at tag 2.
        if (cache_tBusinessUserInfo == null) {
            cache_tBusinessUserInfo = new BusinessUserInfo();
        }
        setTBusinessUserInfo((BusinessUserInfo)stream.read(cache_tBusinessUserInfo, 2, false));
        if (cache_tAnchorGrowthInfo == null) {
            cache_tAnchorGrowthInfo = new AnchorGrowthInfo();
        }
        setTAnchorGrowthInfo((AnchorGrowthInfo)stream.read(cache_tAnchorGrowthInfo, 3, false));
        // Generic element types are erased at runtime. The one sample CradPrivilegeInfo placed in
        // this template list is therefore the only thing that tells the stream what type the
        // elements at tag 4 have.
        if (cache_vPrivilegeInfo == null) {
            cache_vPrivilegeInfo = new ArrayList();
            CradPrivilegeInfo privilegeInfo = new CradPrivilegeInfo();
            cache_vPrivilegeInfo.add(privilegeInfo);
        }
        setVPrivilegeInfo((ArrayList)stream.read(cache_vPrivilegeInfo, 4, false));
        if (cache_vGiftLightUpRecord == null) {
            cache_vGiftLightUpRecord = new ArrayList();
            GiftLightUpRecord record = new GiftLightUpRecord();
            cache_vGiftLightUpRecord.add(record);
        }
        setVGiftLightUpRecord((ArrayList)stream.read(cache_vGiftLightUpRecord, 5, false));
        if (cache_tUserHornor == null) {
            cache_tUserHornor = new UserHornor();
        }
        setTUserHornor((UserHornor)stream.read(cache_tUserHornor, 6, false));
        // The counts at tags 8, 9 and 10 are plain ints, so they need no template and only pass
        // their current values as fallbacks.
        setITotalGiftCount(stream.read(this.iTotalGiftCount, 8, false));
        setIAvailableTotalGiftCount(stream.read(this.iAvailableTotalGiftCount, 9, false));
        setIRelationShip(stream.read(this.iRelationShip, 10, false));
        setSCardBox(stream.readString(11, false));
        // A one-element list holding an empty string marks tag 12 as a list of strings. The photo
        // list at tag 13 below is built the same way.
        if (cache_vCardBackGroundVedio == null) {
            cache_vCardBackGroundVedio = new ArrayList();
            cache_vCardBackGroundVedio.add("");
        }
        setVCardBackGroundVedio((ArrayList)stream.read(cache_vCardBackGroundVedio, 12, false));
        if (cache_vCardBackGroundPhotos == null) {
            cache_vCardBackGroundPhotos = new ArrayList();
            cache_vCardBackGroundPhotos.add("");
        }
        setVCardBackGroundPhotos((ArrayList)stream.read(cache_vCardBackGroundPhotos, 13, false));
        // Tag 14 sits between the list at tag 13 and the struct at tag 15, matching where writeTo
        // places it.
        setIFanGroupMember(stream.read(this.iFanGroupMember, 14, false));
        if (cache_tPostAlbum == null) {
            cache_tPostAlbum = new PostAlbum();
        }
        setTPostAlbum((PostAlbum)stream.read(cache_tPostAlbum, 15, false));
        setSGuildName(stream.readString(16, false));
        setSGuardianAvatarUrl(stream.readString(17, false));
        setSGuardianFrameUrl(stream.readString(18, false));
        // This is the last template. Tag 19 ends the decode, just as it ends writeTo.
        if (cache_tGuildBadgeInfo == null) {
            cache_tGuildBadgeInfo = new GuildBadgeInfo();
        }
        setTGuildBadgeInfo((GuildBadgeInfo)stream.read(cache_tGuildBadgeInfo, 19, false));
    }

    public void setIAvailableTotalGiftCount(int iAvailableTotalGiftCount)
    {
        this.iAvailableTotalGiftCount = iAvailableTotalGiftCount;
    }

    public void setICode(int iCode)
    {
        this.iCode = iCode;
    }

    public void setIFanGroupMember(int iFanGroupMember)
    {
        this.iFanGroupMember = iFanGroupMember;
    }

    public void setIRelationShip(int iRelationShip)
    {
        this.iRelationShip = iRelationShip;
    }

    public void setITotalGiftCount(int iTotalGiftCount)
    {
        this.iTotalGiftCount = iTotalGiftCount;
    }

    public void setSCardBox(String sCardBox)
    {
        this.sCardBox = sCardBox;
    }

    public void setSErrMsg(String sErrMsg)
    {
        this.sErrMsg = sErrMsg;
    }

    public void setSGuardianAvatarUrl(String sGuardianAvatarUrl)
    {
        this.sGuardianAvatarUrl = sGuardianAvatarUrl;
    }

    public void setSGuardianFrameUrl(String sGuardianFrameUrl)
    {
        this.sGuardianFrameUrl = sGuardianFrameUrl;
    }

    public void setSGuildName(String sGuildName)
    {
        this.sGuildName = sGuildName;
    }

    public void setTAnchorGrowthInfo(AnchorGrowthInfo tAnchorGrowthInfo)
    {
        this.tAnchorGrowthInfo = tAnchorGrowthInfo;
    }

    public void setTBusinessUserInfo(BusinessUserInfo tBusinessUserInfo)
    {
        this.tBusinessUserInfo = tBusinessUserInfo;
    }

    public void setTGuildBadgeInfo(GuildBadgeInfo tGuildBadgeInfo)
    {
        this.tGuildBadgeInfo = tGuildBadgeInfo;
    }

    public void setTPostAlbum(PostAlbum tPostAlbum)
    {
        this.tPostAlbum = tPostAlbum;
    }

    public void setTUserHornor(UserHornor tUserHornor)
    {
        this.tUserHornor = tUserHornor;
    }

    public void setVCardBackGroundPhotos(ArrayList<String> vCardBackGroundPhotos)
    {
        this.vCardBackGroundPhotos = vCardBackGroundPhotos;
    }

    public void setVCardBackGroundVedio(ArrayList<String> vCardBackGroundVedio)
    {
        this.vCardBackGroundVedio = vCardBackGroundVedio;
    }

    public void setVGiftLightUpRecord(ArrayList<GiftLightUpRecord> vGiftLightUpRecord)
    {
        this.vGiftLightUpRecord = vGiftLightUpRecord;
    }

    public void setVPrivilegeInfo(ArrayList<CradPrivilegeInfo> vPrivilegeInfo)
    {
        this.vPrivilegeInfo = vPrivilegeInfo;
    }

    /**
     * Writes fields in ascending tag order, which is the order readFrom expects.
     */
    public void writeTo(JceOutputStream stream)
    {
        // Primitive fields at tags 0, 8, 9, 10 and 14 are always written. Every reference field is
        // written only when it is non-null.
        stream.write(this.iCode, 0);
        // A null message produces no tag 1 at all. On decode, readFrom then finds the tag absent
        // rather than empty.
        if (this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }
        if (this.tBusinessUserInfo != null) {
            stream.write(this.tBusinessUserInfo, 2);
        }
        if (this.tAnchorGrowthInfo != null) {
            stream.write(this.tAnchorGrowthInfo, 3);
        }
        if (this.vPrivilegeInfo != null) {
            stream.write(this.vPrivilegeInfo, 4);
        }
        if (this.vGiftLightUpRecord != null) {
            stream.write(this.vGiftLightUpRecord, 5);
        }
        if (this.tUserHornor != null) {
            stream.write(this.tUserHornor, 6);
        }
        // The gift-count block starts at tag 8 with no tag 7 before it, matching readFrom.
        stream.write(this.iTotalGiftCount, 8);
        stream.write(this.iAvailableTotalGiftCount, 9);
        stream.write(this.iRelationShip, 10);
        if (this.sCardBox != null) {
            stream.write(this.sCardBox, 11);
        }
        if (this.vCardBackGroundVedio != null) {
            stream.write(this.vCardBackGroundVedio, 12);
        }
        if (this.vCardBackGroundPhotos != null) {
            stream.write(this.vCardBackGroundPhotos, 13);
        }
        stream.write(this.iFanGroupMember, 14);
        if (this.tPostAlbum != null) {
            stream.write(this.tPostAlbum, 15);
        }
        if (this.sGuildName != null) {
            stream.write(this.sGuildName, 16);
        }
        if (this.sGuardianAvatarUrl != null) {
            stream.write(this.sGuardianAvatarUrl, 17);
        }
        if (this.sGuardianFrameUrl != null) {
            stream.write(this.sGuardianFrameUrl, 18);
        }
        // The final struct is written at tag 19 only if it is set, so a message may end with tag
        // 18 or earlier.
        if (this.tGuildBadgeInfo != null)
            stream.write(this.tGuildBadgeInfo, 19);
    }

    /**
     * Returns 0, which tells the Parcelable framework that the parcel carries no file descriptors
     * or other special objects.
     */
    public int describeContents()
    {
        return 0;
    }

    /**
     * The whole object is written as one JCE-encoded byte array. The flags argument is not
     * consulted, and createFromParcel must read the data back as a single byte array.
     */
    public void writeToParcel(Parcel parcel, int flags)
    {
        // A fresh output stream is created for each call, so the bytes hold only this object's
        // fields.
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    /**
     * Rebuilds objects from parcels written by writeToParcel. The two sides stay compatible only
     * while writeTo and readFrom agree on tags.
     */
    public static final Parcelable.Creator<GetBusinessCardRsp> CREATOR = new Parcelable.Creator()
    {
        public GetBusinessCardRsp createFromParcel(Parcel parcel)
        {
            // Reads the byte array that writeToParcel stored, in the same position within the
            // parcel.
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            // Points the input stream at the bytes. The decode then starts from a
            // default-constructed object, so any tag missing from the bytes falls back to that
            // object's initial value.
            stream.warp(bytes);
            GetBusinessCardRsp rsp = new GetBusinessCardRsp();
            rsp.readFrom(stream);
            return rsp;
        }

        // Returns an array of the requested length whose slots are all null, as the
        // Parcelable.Creator contract expects.
        public GetBusinessCardRsp[] newArray(int size)
        {
            return new GetBusinessCardRsp[size];
        }
    };

    /**
     * The cache_ fields below are package-visible statics, created on first use by readFrom and
     * reused on every later decode in the process.
     */
    static BusinessUserInfo cache_tBusinessUserInfo;

    static AnchorGrowthInfo cache_tAnchorGrowthInfo;

    /**
     * This list and the other cache lists each hold a single sample element that records their
     * element type for decoding.
     */
    static ArrayList<CradPrivilegeInfo> cache_vPrivilegeInfo;

    static ArrayList<GiftLightUpRecord> cache_vGiftLightUpRecord;

    static UserHornor cache_tUserHornor;

    /**
     * Both string-list templates hold one empty string, and only the String type of that element
     * matters to the decoder.
     */
    static ArrayList<String> cache_vCardBackGroundVedio;

    static ArrayList<String> cache_vCardBackGroundPhotos;

    static PostAlbum cache_tPostAlbum;

    static GuildBadgeInfo cache_tGuildBadgeInfo;
}
