/*
 * Holds one banner record as 35 tagged fields and converts it to and from the JCE binary format,
 * which also carries it across Android Parcels. writeTo emits the fields under tags 0 to 34, and
 * readFrom reads them back under the same tags. writeToParcel and CREATOR wrap those two methods,
 * so a Parcel holds one JCE byte array instead of separate fields. equals, hashCode and display
 * all walk the same field list. A field added later must be added to each of them and to both
 * constructors with one new tag. readFrom and writeTo must keep the tag numbers paired.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.RoomLineInfo;

import java.util.Arrays;

/**
 * A mutable struct whose fields are public and also exposed through plain getters and setters.
 * Nothing checks the values, so any int, long or string, including null, can be stored.
 */
public class BannerModelView extends JceStruct implements Cloneable, Parcelable {

    /**
     * Each numeric field starts at zero and each string at the empty string. A freshly built
     * instance therefore writes every one of its tags, because only null strings and a null
     * roomLineInfo are left out by writeTo.
     */
    public int id = 0;
    public int type = 0;
    public String title = "";
    public String article = "";
    public long anchorId = 0;
    public String anchorName = "";
    public long roomId = 0;
    public int roomSort = 0;
    public String alise = "";
    public int clientType = 0;
    public String clientName = "";
    public long createTime = 0;
    public String effectiveStartDate = "";
    public String effectiveEndDate = "";
    public String effectiveStartTime = "";
    public String effectiveEndTime = "";
    public long updateTime = 0;
    public String url = "";
    public int pos = 0;
    public int weight = 0;
    public int status = 0;
    public int booking = 0;
    public String appLogo = "";
    public String pcLogo = "";
    public int ios = 0;
    public int android = 0;
    public String countryCode = "";
    public int lcid = 0;
    public long gameId = 0;
    /**
     * The only nested struct, and the only non-string reference that starts as null. While it
     * stays null, writeTo leaves out tag 29 altogether.
     */
    public RoomLineInfo roomLineInfo = null;
    public String mStreamPkg = "";
    public int businessType = 0;
    public int templateType = 0;
    public String appLogoSmall = "";
    public int bannerType = 0;

    /**
     * Passes each field's initializer value back through its setter. A default instance therefore
     * holds zeros, empty strings and a null roomLineInfo. CREATOR relies on this state as the base
     * that readFrom overwrites.
     */
    public BannerModelView() {
        setId(this.id);
        setType(this.type);
        setTitle(this.title);
        setArticle(this.article);
        setAnchorId(this.anchorId);
        setAnchorName(this.anchorName);
        setRoomId(this.roomId);
        setRoomSort(this.roomSort);
        setAlise(this.alise);
        setClientType(this.clientType);
        setClientName(this.clientName);
        setCreateTime(this.createTime);
        setEffectiveStartDate(this.effectiveStartDate);
        setEffectiveEndDate(this.effectiveEndDate);
        setEffectiveStartTime(this.effectiveStartTime);
        setEffectiveEndTime(this.effectiveEndTime);
        setUpdateTime(this.updateTime);
        setUrl(this.url);
        setPos(this.pos);
        setWeight(this.weight);
        setStatus(this.status);
        setBooking(this.booking);
        setAppLogo(this.appLogo);
        setPcLogo(this.pcLogo);
        setIos(this.ios);
        setAndroid(this.android);
        setCountryCode(this.countryCode);
        setLcid(this.lcid);
        setGameId(this.gameId);
        setRoomLineInfo(this.roomLineInfo);
        setMStreamPkg(this.mStreamPkg);
        setBusinessType(this.businessType);
        setTemplateType(this.templateType);
        setAppLogoSmall(this.appLogoSmall);
        setBannerType(this.bannerType);
    }

    /**
     * Assigns all 35 fields through their setters in tag order, with no checks or copies. A null
     * string or a null roomLineInfo is stored as given, and writeTo will then leave out that
     * field's tag.
     */
    public BannerModelView(int id, int type, String title, String article, long anchorId, String anchorName, long roomId, int roomSort, String alise, int clientType, String clientName, long createTime, String effectiveStartDate, String effectiveEndDate, String effectiveStartTime, String effectiveEndTime, long updateTime, String url, int pos, int weight, int status, int booking, String appLogo, String pcLogo, int ios, int android, String countryCode, int lcid, long gameId, RoomLineInfo roomLineInfo, String mStreamPkg, int businessType, int templateType, String appLogoSmall, int bannerType) {
        setId(id);
        setType(type);
        setTitle(title);
        setArticle(article);
        setAnchorId(anchorId);
        setAnchorName(anchorName);
        setRoomId(roomId);
        setRoomSort(roomSort);
        setAlise(alise);
        setClientType(clientType);
        setClientName(clientName);
        setCreateTime(createTime);
        setEffectiveStartDate(effectiveStartDate);
        setEffectiveEndDate(effectiveEndDate);
        setEffectiveStartTime(effectiveStartTime);
        setEffectiveEndTime(effectiveEndTime);
        setUpdateTime(updateTime);
        setUrl(url);
        setPos(pos);
        setWeight(weight);
        setStatus(status);
        setBooking(booking);
        setAppLogo(appLogo);
        setPcLogo(pcLogo);
        setIos(ios);
        setAndroid(android);
        setCountryCode(countryCode);
        setLcid(lcid);
        setGameId(gameId);
        setRoomLineInfo(roomLineInfo);
        setMStreamPkg(mStreamPkg);
        setBusinessType(businessType);
        setTemplateType(templateType);
        setAppLogoSmall(appLogoSmall);
        setBannerType(bannerType);
    }

    /**
     * Returns 0 because the Parcel carries only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole struct with writeTo into a fresh JCE buffer. The buffer then goes into
     * the Parcel as one length-prefixed byte array. The flags argument is not used.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        // CREATOR must read this back with createByteArray, which matches writeByteArray. Any
        // other Parcel reads or writes added around it must appear in the same order on both
        // sides.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    /**
     * Rebuilds an instance from the byte array written by writeToParcel by decoding it onto a
     * default instance. Fields whose tags are missing from the bytes keep whatever readFrom leaves
     * for them.
     */
    public static final Parcelable.Creator<BannerModelView> CREATOR = new Parcelable.Creator<BannerModelView>() {
        @Override
        public BannerModelView createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // The byte array is handed to the input stream before readFrom starts, because
            // readFrom pulls every tag from this stream.
            jceInputStream.warp(bytes);
            // A new default instance is needed here. readFrom passes each numeric field's current
            // value as the fallback for an absent tag, so the starting values matter.
            BannerModelView view = new BannerModelView();
            view.readFrom(jceInputStream);
            return view;
        }

        @Override
        public BannerModelView[] newArray(int size) {
            return new BannerModelView[size];
        }
    };

    /**
     * The dotted JCE-side name of the struct. It is distinct from the Java class name that
     * fullClassName returns.
     */
    public String className() {
        return "NimoBuss.BannerModelView";
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.type, "type");
        jceDisplayer.display(this.title, "title");
        jceDisplayer.display(this.article, "article");
        jceDisplayer.display(this.anchorId, "anchorId");
        jceDisplayer.display(this.anchorName, "anchorName");
        jceDisplayer.display(this.roomId, "roomId");
        jceDisplayer.display(this.roomSort, "roomSort");
        jceDisplayer.display(this.alise, "alise");
        jceDisplayer.display(this.clientType, "clientType");
        jceDisplayer.display(this.clientName, "clientName");
        jceDisplayer.display(this.createTime, "createTime");
        jceDisplayer.display(this.effectiveStartDate, "effectiveStartDate");
        jceDisplayer.display(this.effectiveEndDate, "effectiveEndDate");
        jceDisplayer.display(this.effectiveStartTime, "effectiveStartTime");
        jceDisplayer.display(this.effectiveEndTime, "effectiveEndTime");
        jceDisplayer.display(this.updateTime, "updateTime");
        jceDisplayer.display(this.url, "url");
        jceDisplayer.display(this.pos, "pos");
        jceDisplayer.display(this.weight, "weight");
        jceDisplayer.display(this.status, "status");
        jceDisplayer.display(this.booking, "booking");
        jceDisplayer.display(this.appLogo, "appLogo");
        jceDisplayer.display(this.pcLogo, "pcLogo");
        jceDisplayer.display(this.ios, "ios");
        jceDisplayer.display(this.android, "android");
        jceDisplayer.display(this.countryCode, "countryCode");
        jceDisplayer.display(this.lcid, "lcid");
        jceDisplayer.display(this.gameId, "gameId");
        // The cast picks the JceStruct overload of display so that the nested struct is shown
        // through its own display logic.
        jceDisplayer.display((JceStruct) this.roomLineInfo, "roomLineInfo");
        jceDisplayer.display(this.mStreamPkg, "mStreamPkg");
        jceDisplayer.display(this.businessType, "businessType");
        jceDisplayer.display(this.templateType, "templateType");
        jceDisplayer.display(this.appLogoSmall, "appLogoSmall");
        jceDisplayer.display(this.bannerType, "bannerType");
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        BannerModelView view = (BannerModelView) obj;
        // Compares every field from id through bannerType. The && chain stops at the first field
        // that differs. This list has to stay in step with hashCode so that equal objects give
        // equal hashes.
        return JceUtil.equals(this.id, view.id) && JceUtil.equals(this.type, view.type) && JceUtil.equals(this.title, view.title) && JceUtil.equals(this.article, view.article) && JceUtil.equals(this.anchorId, view.anchorId) && JceUtil.equals(this.anchorName, view.anchorName) && JceUtil.equals(this.roomId, view.roomId) && JceUtil.equals(this.roomSort, view.roomSort) && JceUtil.equals(this.alise, view.alise) && JceUtil.equals(this.clientType, view.clientType) && JceUtil.equals(this.clientName, view.clientName) && JceUtil.equals(this.createTime, view.createTime) && JceUtil.equals(this.effectiveStartDate, view.effectiveStartDate) && JceUtil.equals(this.effectiveEndDate, view.effectiveEndDate) && JceUtil.equals(this.effectiveStartTime, view.effectiveStartTime) && JceUtil.equals(this.effectiveEndTime, view.effectiveEndTime) && JceUtil.equals(this.updateTime, view.updateTime) && JceUtil.equals(this.url, view.url) && JceUtil.equals(this.pos, view.pos) && JceUtil.equals(this.weight, view.weight) && JceUtil.equals(this.status, view.status) && JceUtil.equals(this.booking, view.booking) && JceUtil.equals(this.appLogo, view.appLogo) && JceUtil.equals(this.pcLogo, view.pcLogo) && JceUtil.equals(this.ios, view.ios) && JceUtil.equals(this.android, view.android) && JceUtil.equals(this.countryCode, view.countryCode) && JceUtil.equals(this.lcid, view.lcid) && JceUtil.equals(this.gameId, view.gameId) && JceUtil.equals(this.roomLineInfo, view.roomLineInfo) && JceUtil.equals(this.mStreamPkg, view.mStreamPkg) && JceUtil.equals(this.businessType, view.businessType) && JceUtil.equals(this.templateType, view.templateType) && JceUtil.equals(this.appLogoSmall, view.appLogoSmall) && JceUtil.equals(this.bannerType, view.bannerType);
    }

    /**
     * The fully qualified Java name of this class, returned as a fixed string. If the class is
     * moved or renamed, this string does not follow it.
     */
    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerModelView";
    }

    public String getAlise() {
        return this.alise;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public int getAndroid() {
        return this.android;
    }

    public String getAppLogo() {
        return this.appLogo;
    }

    public String getAppLogoSmall() {
        return this.appLogoSmall;
    }

    public String getArticle() {
        return this.article;
    }

    public int getBannerType() {
        return this.bannerType;
    }

    public int getBooking() {
        return this.booking;
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public String getClientName() {
        return this.clientName;
    }

    public int getClientType() {
        return this.clientType;
    }

    public String getCountryCode() {
        return this.countryCode;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public String getEffectiveEndDate() {
        return this.effectiveEndDate;
    }

    public String getEffectiveEndTime() {
        return this.effectiveEndTime;
    }

    public String getEffectiveStartDate() {
        return this.effectiveStartDate;
    }

    public String getEffectiveStartTime() {
        return this.effectiveStartTime;
    }

    public long getGameId() {
        return this.gameId;
    }

    public int getId() {
        return this.id;
    }

    public int getIos() {
        return this.ios;
    }

    public int getLcid() {
        return this.lcid;
    }

    public String getMStreamPkg() {
        return this.mStreamPkg;
    }

    public String getPcLogo() {
        return this.pcLogo;
    }

    public int getPos() {
        return this.pos;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public RoomLineInfo getRoomLineInfo() {
        return this.roomLineInfo;
    }

    public int getRoomSort() {
        return this.roomSort;
    }

    public int getStatus() {
        return this.status;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public String getTitle() {
        return this.title;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public String getUrl() {
        return this.url;
    }

    public int getWeight() {
        return this.weight;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.type), JceUtil.hashCode(this.title), JceUtil.hashCode(this.article), JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.anchorName), JceUtil.hashCode(this.roomId), JceUtil.hashCode(this.roomSort), JceUtil.hashCode(this.alise), JceUtil.hashCode(this.clientType), JceUtil.hashCode(this.clientName), JceUtil.hashCode(this.createTime), JceUtil.hashCode(this.effectiveStartDate), JceUtil.hashCode(this.effectiveEndDate), JceUtil.hashCode(this.effectiveStartTime), JceUtil.hashCode(this.effectiveEndTime), JceUtil.hashCode(this.updateTime), JceUtil.hashCode(this.url), JceUtil.hashCode(this.pos), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.status), JceUtil.hashCode(this.booking), JceUtil.hashCode(this.appLogo), JceUtil.hashCode(this.pcLogo), JceUtil.hashCode(this.ios), JceUtil.hashCode(this.android), JceUtil.hashCode(this.countryCode), JceUtil.hashCode(this.lcid), JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.roomLineInfo), JceUtil.hashCode(this.mStreamPkg), JceUtil.hashCode(this.businessType), JceUtil.hashCode(this.templateType), JceUtil.hashCode(this.appLogoSmall), JceUtil.hashCode(this.bannerType)});
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Tag 0 pairs with write(this.id, 0) in writeTo. For example, an id of 7 written there is
        // read back here as 7.
        setId(jceInputStream.read(this.id, 0, false));
        setType(jceInputStream.read(this.type, 1, false));
        setTitle(jceInputStream.readString(2, false));
        setArticle(jceInputStream.readString(3, false));
        setAnchorId(jceInputStream.read(this.anchorId, 4, false));
        setAnchorName(jceInputStream.readString(5, false));
        setRoomId(jceInputStream.read(this.roomId, 6, false));
        setRoomSort(jceInputStream.read(this.roomSort, 7, false));
        setAlise(jceInputStream.readString(8, false));
        setClientType(jceInputStream.read(this.clientType, 9, false));
        setClientName(jceInputStream.readString(10, false));
        setCreateTime(jceInputStream.read(this.createTime, 11, false));
        setEffectiveStartDate(jceInputStream.readString(12, false));
        setEffectiveEndDate(jceInputStream.readString(13, false));
        setEffectiveStartTime(jceInputStream.readString(14, false));
        setEffectiveEndTime(jceInputStream.readString(15, false));
        setUpdateTime(jceInputStream.read(this.updateTime, 16, false));
        setUrl(jceInputStream.readString(17, false));
        setPos(jceInputStream.read(this.pos, 18, false));
        setWeight(jceInputStream.read(this.weight, 19, false));
        setStatus(jceInputStream.read(this.status, 20, false));
        setBooking(jceInputStream.read(this.booking, 21, false));
        setAppLogo(jceInputStream.readString(22, false));
        setPcLogo(jceInputStream.readString(23, false));
        setIos(jceInputStream.read(this.ios, 24, false));
        setAndroid(jceInputStream.read(this.android, 25, false));
        setCountryCode(jceInputStream.readString(26, false));
        setLcid(jceInputStream.read(this.lcid, 27, false));
        setGameId(jceInputStream.read(this.gameId, 28, false));
        // The static template is created lazily on first use and is shared by every instance of
        // this class. It is passed to the stream only to identify the struct type to decode at tag
        // 29.
        if (cache_roomLineInfo == null) {
            cache_roomLineInfo = new RoomLineInfo();
        }
        // Whatever the stream returns for tag 29 is stored as the new roomLineInfo. The previous
        // reference on this instance is not reused.
        setRoomLineInfo((RoomLineInfo) jceInputStream.read((JceStruct) cache_roomLineInfo, 29, false));
        setMStreamPkg(jceInputStream.readString(30, false));
        setBusinessType(jceInputStream.read(this.businessType, 31, false));
        setTemplateType(jceInputStream.read(this.templateType, 32, false));
        setAppLogoSmall(jceInputStream.readString(33, false));
        // Tag 34 is the highest tag. A new field would take tag 35 here and in writeTo, and
        // existing tag numbers must not be reused.
        setBannerType(jceInputStream.read(this.bannerType, 34, false));
    }

    /**
     * The setters store exactly what they are given, with no null checks or copying. Storing null
     * in a string field makes writeTo leave out that field's tag.
     */
    public void setAlise(String alise) {
        this.alise = alise;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public void setAndroid(int android) {
        this.android = android;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public void setAppLogoSmall(String appLogoSmall) {
        this.appLogoSmall = appLogoSmall;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public void setBooking(int booking) {
        this.booking = booking;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEffectiveEndDate(String effectiveEndDate) {
        this.effectiveEndDate = effectiveEndDate;
    }

    public void setEffectiveEndTime(String effectiveEndTime) {
        this.effectiveEndTime = effectiveEndTime;
    }

    public void setEffectiveStartDate(String effectiveStartDate) {
        this.effectiveStartDate = effectiveStartDate;
    }

    public void setEffectiveStartTime(String effectiveStartTime) {
        this.effectiveStartTime = effectiveStartTime;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIos(int ios) {
        this.ios = ios;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public void setMStreamPkg(String mStreamPkg) {
        this.mStreamPkg = mStreamPkg;
    }

    public void setPcLogo(String pcLogo) {
        this.pcLogo = pcLogo;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Stores the reference itself, so changes to the passed RoomLineInfo show up in this view and
     * in its serialized output.
     */
    public void setRoomLineInfo(RoomLineInfo roomLineInfo) {
        this.roomLineInfo = roomLineInfo;
    }

    public void setRoomSort(int roomSort) {
        this.roomSort = roomSort;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.id, 0);
        jceOutputStream.write(this.type, 1);
        // Reading the field into a local once means the null check and the write both use the same
        // reference.
        String title = this.title;
        if (title != null) {
            jceOutputStream.write(title, 2);
        }
        String article = this.article;
        if (article != null) {
            jceOutputStream.write(article, 3);
        }
        jceOutputStream.write(this.anchorId, 4);
        String anchorName = this.anchorName;
        if (anchorName != null) {
            jceOutputStream.write(anchorName, 5);
        }
        jceOutputStream.write(this.roomId, 6);
        jceOutputStream.write(this.roomSort, 7);
        String alise = this.alise;
        if (alise != null) {
            jceOutputStream.write(alise, 8);
        }
        jceOutputStream.write(this.clientType, 9);
        String clientName = this.clientName;
        if (clientName != null) {
            jceOutputStream.write(clientName, 10);
        }
        jceOutputStream.write(this.createTime, 11);
        String effectiveStartDate = this.effectiveStartDate;
        if (effectiveStartDate != null) {
            jceOutputStream.write(effectiveStartDate, 12);
        }
        String effectiveEndDate = this.effectiveEndDate;
        if (effectiveEndDate != null) {
            jceOutputStream.write(effectiveEndDate, 13);
        }
        String effectiveStartTime = this.effectiveStartTime;
        if (effectiveStartTime != null) {
            jceOutputStream.write(effectiveStartTime, 14);
        }
        String effectiveEndTime = this.effectiveEndTime;
        if (effectiveEndTime != null) {
            jceOutputStream.write(effectiveEndTime, 15);
        }
        jceOutputStream.write(this.updateTime, 16);
        String url = this.url;
        if (url != null) {
            jceOutputStream.write(url, 17);
        }
        jceOutputStream.write(this.pos, 18);
        jceOutputStream.write(this.weight, 19);
        jceOutputStream.write(this.status, 20);
        jceOutputStream.write(this.booking, 21);
        String appLogo = this.appLogo;
        if (appLogo != null) {
            jceOutputStream.write(appLogo, 22);
        }
        String pcLogo = this.pcLogo;
        if (pcLogo != null) {
            jceOutputStream.write(pcLogo, 23);
        }
        jceOutputStream.write(this.ios, 24);
        jceOutputStream.write(this.android, 25);
        String countryCode = this.countryCode;
        if (countryCode != null) {
            jceOutputStream.write(countryCode, 26);
        }
        jceOutputStream.write(this.lcid, 27);
        jceOutputStream.write(this.gameId, 28);
        RoomLineInfo roomLineInfo = this.roomLineInfo;
        if (roomLineInfo != null) {
            // The cast picks the struct overload, which writes the nested RoomLineInfo through its
            // own JCE serialization under tag 29.
            jceOutputStream.write((JceStruct) roomLineInfo, 29);
        }
        String mStreamPkg = this.mStreamPkg;
        if (mStreamPkg != null) {
            jceOutputStream.write(mStreamPkg, 30);
        }
        jceOutputStream.write(this.businessType, 31);
        jceOutputStream.write(this.templateType, 32);
        String appLogoSmall = this.appLogoSmall;
        if (appLogoSmall != null) {
            jceOutputStream.write(appLogoSmall, 33);
        }
        // The last write must keep tag 34 so that readFrom can find bannerType.
        jceOutputStream.write(this.bannerType, 34);
    }

    /**
     * A package-private static that readFrom uses as the type template for tag 29. It is null
     * until the first readFrom call on any instance.
     */
    static RoomLineInfo cache_roomLineInfo;
}
