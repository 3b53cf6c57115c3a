/*
 * A data record of 32 public fields that travel through a JCE stream, each under a fixed number
 * from 0 to 31, plus two private fields, itemType and isGlobal, that take no part in that
 * encoding, in equality or in hashing. writeTo and readFrom must list the same fields under the
 * same numbers, and display, equals and hashCode walk the same 32 fields. The Parcelable side
 * reuses the JCE encoding: writeToParcel stores writeTo's output as one byte array, and CREATOR
 * rebuilds an entity through the no-argument constructor and readFrom. A static list shared by all
 * instances is filled on the first readFrom and handed to the stream for field 28.
 */
package com.dallevex.nimo.homepage.data.response;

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
 * Parcelable is built on the JceStruct hooks rather than on per-field Parcel calls, so a field
 * added to both writeTo and readFrom also survives parceling with no change to writeToParcel or
 * CREATOR.
 */
public class GameEntity extends JceStruct implements Parcelable, Cloneable {
    /**
     * String fields start as the empty string and number fields as 0, so a new entity has no null
     * strings; gameAbbrList is the only field that starts null.
     */
    public String APP = "";
    public String WEB = "";
    public int ALL_GAME = 0;
    public int PHONE_GAME = 0;
    public int PC_GAME = 0;
    public int YULE_GAME = 0;
    public int id = 0;
    public String name = "";
    public int sort = 0;
    public String pcLogo = "";
    public String appLogo = "";
    public String recommendColumnIcon = "";
    public String recommendGameIcon = "";
    public String headImage = "";
    public String mobileGamesIcon = "";
    public int type = 0;
    public String gameAddr = "";
    public int status = 0;
    public long createTime = 0;
    public long updateTime = 0;
    public String nameLang = "";
    public int switchStatus = 0;
    public int businessType = 0;
    public String introduction = "";
    public String introductionLang = "";
    public String webHeadImage = "";
    public String description = "";
    public String descriptionLang = "";
    /**
     * Stays null until it is set or read, and writeTo skips number 28 while it is null.
     */
    public ArrayList<GameAbbr> gameAbbrList = null;
    public String titleSecond = "";
    public String titleSecondLang = "";
    public int popularValue = 0;
    /**
     * Not encoded, compared or hashed; it is 0 unless the boolean constructor or setItemType
     * changes it, and it is lost when the entity is parceled.
     */
    private int itemType = 0;
    private boolean isGlobal;

    /**
     * Sets itemType to a fixed value and stores the flag but calls none of the setters, so every
     * encoded field keeps its initializer: empty strings, zeros and a null gameAbbrList.
     */
    public  GameEntity(boolean isGlobal) {
        itemType = 536870912;
        this.isGlobal = isGlobal;
    }

    /**
     * Passes each field's own current value to its setter, so the result matches the initializers,
     * with itemType 0 and isGlobal false. CREATOR relies on this constructor before it calls
     * readFrom.
     */
    public  GameEntity () {
        setAPP(this.APP);
        setWEB(this.WEB);
        setALL_GAME(this.ALL_GAME);
        setPHONE_GAME(this.PHONE_GAME);
        setPC_GAME(this.PC_GAME);
        setYULE_GAME(this.YULE_GAME);
        setId(this.id);
        setName(this.name);
        setSort(this.sort);
        setPcLogo(this.pcLogo);
        setAppLogo(this.appLogo);
        setRecommendColumnIcon(this.recommendColumnIcon);
        setRecommendGameIcon(this.recommendGameIcon);
        setHeadImage(this.headImage);
        setMobileGamesIcon(this.mobileGamesIcon);
        setType(this.type);
        setGameAddr(this.gameAddr);
        setStatus(this.status);
        setCreateTime(this.createTime);
        setUpdateTime(this.updateTime);
        setNameLang(this.nameLang);
        setSwitchStatus(this.switchStatus);
        setBusinessType(this.businessType);
        setIntroduction(this.introduction);
        setIntroductionLang(this.introductionLang);
        setWebHeadImage(this.webHeadImage);
        setDescription(this.description);
        setDescriptionLang(this.descriptionLang);
        setGameAbbrList(this.gameAbbrList);
        setTitleSecond(this.titleSecond);
        setTitleSecondLang(this.titleSecondLang);
        setPopularValue(this.popularValue);
    }

    /**
     * Takes the 32 encoded fields in stream-number order, 0 to 31, and stores each through its
     * setter with no checks. Null strings are kept as null, and the list is stored by reference.
     * itemType and isGlobal stay at 0 and false.
     */
    public  GameEntity ( String APP, String WEB, int ALL_GAME, int PHONE_GAME, int PC_GAME, int YULE_GAME, int id, String name, int sort, String pcLogo, String appLogo, String recommendColumnIcon, String recommendGameIcon, String headImage, String mobileGamesIcon, int type, String gameAddr, int status, long createTime, long updateTime, String nameLang, int switchStatus, int businessType, String introduction, String introductionLang, String webHeadImage, String description, String descriptionLang, ArrayList<com.dallevex.nimo.homepage.data.response.GameAbbr> gameAbbrList, String titleSecond, String titleSecondLang, int popularValue ) {
        setAPP(APP);
        setWEB(WEB);
        setALL_GAME(ALL_GAME);
        setPHONE_GAME(PHONE_GAME);
        setPC_GAME(PC_GAME);
        setYULE_GAME(YULE_GAME);
        setId(id);
        setName(name);
        setSort(sort);
        setPcLogo(pcLogo);
        setAppLogo(appLogo);
        setRecommendColumnIcon(recommendColumnIcon);
        setRecommendGameIcon(recommendGameIcon);
        setHeadImage(headImage);
        setMobileGamesIcon(mobileGamesIcon);
        setType(type);
        setGameAddr(gameAddr);
        setStatus(status);
        setCreateTime(createTime);
        setUpdateTime(updateTime);
        setNameLang(nameLang);
        setSwitchStatus(switchStatus);
        setBusinessType(businessType);
        setIntroduction(introduction);
        setIntroductionLang(introductionLang);
        setWebHeadImage(webHeadImage);
        setDescription(description);
        setDescriptionLang(descriptionLang);
        setGameAbbrList(gameAbbrList);
        setTitleSecond(titleSecond);
        setTitleSecondLang(titleSecondLang);
        setPopularValue(popularValue);
    }

    public String getAPP() {
        return APP;
    }

    public void setAPP(String APP) {
        this.APP = APP;
    }

    public String getWEB() {
        return WEB;
    }

    public void setWEB(String WEB) {
        this.WEB = WEB;
    }

    public int getALL_GAME() {
        return ALL_GAME;
    }

    public void setALL_GAME(int ALL_GAME) {
        this.ALL_GAME = ALL_GAME;
    }

    public int getPHONE_GAME() {
        return PHONE_GAME;
    }

    public void setPHONE_GAME(int PHONE_GAME) {
        this.PHONE_GAME = PHONE_GAME;
    }

    public int getPC_GAME() {
        return PC_GAME;
    }

    public void setPC_GAME(int PC_GAME) {
        this.PC_GAME = PC_GAME;
    }

    public int getYULE_GAME() {
        return YULE_GAME;
    }

    public void setYULE_GAME(int YULE_GAME) {
        this.YULE_GAME = YULE_GAME;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    /**
     * Accepts null; writeTo then sends nothing under number 7, whereas the empty-string default is
     * still passed.
     */
    public void setName(String name) {
        this.name = name;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getPcLogo() {
        return pcLogo;
    }

    public void setPcLogo(String pcLogo) {
        this.pcLogo = pcLogo;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getRecommendColumnIcon() {
        return recommendColumnIcon;
    }

    public void setRecommendColumnIcon(String recommendColumnIcon) {
        this.recommendColumnIcon = recommendColumnIcon;
    }

    public String getRecommendGameIcon() {
        return recommendGameIcon;
    }

    public void setRecommendGameIcon(String recommendGameIcon) {
        this.recommendGameIcon = recommendGameIcon;
    }

    public String getHeadImage() {
        return headImage;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public String getMobileGamesIcon() {
        return mobileGamesIcon;
    }

    public void setMobileGamesIcon(String mobileGamesIcon) {
        this.mobileGamesIcon = mobileGamesIcon;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getGameAddr() {
        return gameAddr;
    }

    public void setGameAddr(String gameAddr) {
        this.gameAddr = gameAddr;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    /**
     * Held as a long and passed to writeTo under number 18 every time, even when it is 0.
     */
    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getNameLang() {
        return nameLang;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public int getSwitchStatus() {
        return switchStatus;
    }

    public void setSwitchStatus(int switchStatus) {
        this.switchStatus = switchStatus;
    }

    public int getBusinessType() {
        return businessType;
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getIntroductionLang() {
        return introductionLang;
    }

    public void setIntroductionLang(String introductionLang) {
        this.introductionLang = introductionLang;
    }

    public String getWebHeadImage() {
        return webHeadImage;
    }

    public void setWebHeadImage(String webHeadImage) {
        this.webHeadImage = webHeadImage;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionLang() {
        return descriptionLang;
    }

    public void setDescriptionLang(String descriptionLang) {
        this.descriptionLang = descriptionLang;
    }

    public ArrayList<com.dallevex.nimo.homepage.data.response.GameAbbr> getGameAbbrList() {
        return gameAbbrList;
    }

    /**
     * Stores the caller's list itself with no copy, so later additions by the caller change what
     * writeTo sends next.
     */
    public void setGameAbbrList(ArrayList<com.dallevex.nimo.homepage.data.response.GameAbbr> gameAbbrList) {
        this.gameAbbrList = gameAbbrList;
    }

    public String getTitleSecond() {
        return titleSecond;
    }

    public void setTitleSecond(String titleSecond) {
        this.titleSecond = titleSecond;
    }

    public String getTitleSecondLang() {
        return titleSecondLang;
    }

    public void setTitleSecondLang(String titleSecondLang) {
        this.titleSecondLang = titleSecondLang;
    }

    public int getPopularValue() {
        return popularValue;
    }

    public void setPopularValue(int popularValue) {
        this.popularValue = popularValue;
    }

    /**
     * True only when o has exactly this runtime class and every one of the 32 encoded fields,
     * passed pairwise to JceUtil.a, gives true. itemType and isGlobal are not part of the check.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        // getClass is used rather than instanceof, so a subclass instance never equals a plain
        // GameEntity, and null gives false.
        if (null == o || getClass() != o.getClass())
            return false;
        GameEntity that = (GameEntity) o;
        // Fields are checked in stream-number order, and && stops at the first false result. For
        // example, a mismatch on APP skips the remaining 31 calls.
        return  JceUtil.a((Object) this.APP, (Object) that.APP)  && JceUtil.a((Object) this.WEB, (Object) that.WEB)  && JceUtil.a(this.ALL_GAME, that.ALL_GAME)  && JceUtil.a(this.PHONE_GAME, that.PHONE_GAME)  && JceUtil.a(this.PC_GAME, that.PC_GAME)  && JceUtil.a(this.YULE_GAME, that.YULE_GAME)  && JceUtil.a(this.id, that.id)  && JceUtil.a((Object) this.name, (Object) that.name)  && JceUtil.a(this.sort, that.sort)  && JceUtil.a((Object) this.pcLogo, (Object) that.pcLogo)  && JceUtil.a((Object) this.appLogo, (Object) that.appLogo)  && JceUtil.a((Object) this.recommendColumnIcon, (Object) that.recommendColumnIcon)  && JceUtil.a((Object) this.recommendGameIcon, (Object) that.recommendGameIcon)  && JceUtil.a((Object) this.headImage, (Object) that.headImage)  && JceUtil.a((Object) this.mobileGamesIcon, (Object) that.mobileGamesIcon)  && JceUtil.a(this.type, that.type)  && JceUtil.a((Object) this.gameAddr, (Object) that.gameAddr)  && JceUtil.a(this.status, that.status)  && JceUtil.a(this.createTime, that.createTime)  && JceUtil.a(this.updateTime, that.updateTime)  && JceUtil.a((Object) this.nameLang, (Object) that.nameLang)  && JceUtil.a(this.switchStatus, that.switchStatus)  && JceUtil.a(this.businessType, that.businessType)  && JceUtil.a((Object) this.introduction, (Object) that.introduction)  && JceUtil.a((Object) this.introductionLang, (Object) that.introductionLang)  && JceUtil.a((Object) this.webHeadImage, (Object) that.webHeadImage)  && JceUtil.a((Object) this.description, (Object) that.description)  && JceUtil.a((Object) this.descriptionLang, (Object) that.descriptionLang)  && JceUtil.a((Object) this.gameAbbrList, (Object) that.gameAbbrList)  && JceUtil.a((Object) this.titleSecond, (Object) that.titleSecond)  && JceUtil.a((Object) this.titleSecondLang, (Object) that.titleSecondLang)  && JceUtil.a(this.popularValue, that.popularValue);

    }

    /**
     * Each of the same 32 fields, in the same order as equals, goes through JceUtil.a, and the int
     * results fill the array. itemType and isGlobal are left out here too, which keeps the hash in
     * step with equals.
     */
    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as 31*h+e, so the result depends on
        // order. For {a, b} it gives 31*(31+a)+b, and swapping two fields changes the hash.
        return Arrays.hashCode(new int[] {
            com.duowan.taf.jce.JceUtil.a(APP),
                    JceUtil.a(WEB),
                    JceUtil.a(ALL_GAME),
                    JceUtil.a(PHONE_GAME),
                    JceUtil.a(PC_GAME),
                    JceUtil.a(YULE_GAME),
                    JceUtil.a(id),
                    JceUtil.a(name),
                    JceUtil.a(sort),
                    JceUtil.a(pcLogo),
                    JceUtil.a(appLogo),
                    JceUtil.a(recommendColumnIcon),
                    JceUtil.a(recommendGameIcon),
                    JceUtil.a(headImage),
                    JceUtil.a(mobileGamesIcon),
                    JceUtil.a(type),
                    JceUtil.a(gameAddr),
                    JceUtil.a(status),
                    JceUtil.a(createTime),
                    JceUtil.a(updateTime),
                    JceUtil.a(nameLang),
                    JceUtil.a(switchStatus),
                    JceUtil.a(businessType),
                    JceUtil.a(introduction),
                    JceUtil.a(introductionLang),
                    JceUtil.a(webHeadImage),
                    JceUtil.a(description),
                    JceUtil.a(descriptionLang),
                    JceUtil.a(gameAbbrList),
                    JceUtil.a(titleSecond),
                    JceUtil.a(titleSecondLang),
                    JceUtil.a(popularValue) });
    }

    /**
     * Returns whatever super.clone yields. If that throws CloneNotSupportedException, the empty
     * catch leaves o null, so callers receive null rather than an exception.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Passes each field to the stream with its fixed number. readFrom expects the same numbers, so
     * the two methods must change together.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        // Object fields are passed only when they are non-null. The empty-string defaults are
        // non-null and are therefore still passed.
        if (null != this.APP) {
            _os.c(this.APP, 0);
        }
        if (null != this.WEB) {
            _os.c(this.WEB, 1);
        }
        // Numeric fields have no null state and are passed every time, zeros included.
        _os.a(this.ALL_GAME, 2);
        _os.a(this.PHONE_GAME, 3);
        _os.a(this.PC_GAME, 4);
        _os.a(this.YULE_GAME, 5);
        _os.a(this.id, 6);
        if (null != this.name) {
            _os.c(this.name, 7);
        }
        _os.a(this.sort, 8);
        if (null != this.pcLogo) {
            _os.c(this.pcLogo, 9);
        }
        if (null != this.appLogo) {
            _os.c(this.appLogo, 10);
        }
        if (null != this.recommendColumnIcon) {
            _os.c(this.recommendColumnIcon, 11);
        }
        if (null != this.recommendGameIcon) {
            _os.c(this.recommendGameIcon, 12);
        }
        if (null != this.headImage) {
            _os.c(this.headImage, 13);
        }
        if (null != this.mobileGamesIcon) {
            _os.c(this.mobileGamesIcon, 14);
        }
        _os.a(this.type, 15);
        if (null != this.gameAddr) {
            _os.c(this.gameAddr, 16);
        }
        _os.a(this.status, 17);
        _os.a(this.createTime, 18);
        _os.a(this.updateTime, 19);
        if (null != this.nameLang) {
            _os.c(this.nameLang, 20);
        }
        _os.a(this.switchStatus, 21);
        _os.a(this.businessType, 22);
        if (null != this.introduction) {
            _os.c(this.introduction, 23);
        }
        if (null != this.introductionLang) {
            _os.c(this.introductionLang, 24);
        }
        if (null != this.webHeadImage) {
            _os.c(this.webHeadImage, 25);
        }
        if (null != this.description) {
            _os.c(this.description, 26);
        }
        if (null != this.descriptionLang) {
            _os.c(this.descriptionLang, 27);
        }
        if (null != this.gameAbbrList) {
            _os.a(this.gameAbbrList, 28);
        }
        if (null != this.titleSecond) {
            _os.c(this.titleSecond, 29);
        }
        if (null != this.titleSecondLang) {
            _os.c(this.titleSecondLang, 30);
        }
        // popularValue ends the sequence at number 31, with each number from 0 to 31 used once.
        _os.a(this.popularValue, 31);
    }

    /**
     * Replaces each field through its setter with what the stream yields for that field's number,
     * in the same order writeTo uses. For numeric fields the current value is passed along with
     * the number, while for strings only the number is passed.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setAPP(_is.a(0,false));

        this.setWEB(_is.a(1,false));

        this.setALL_GAME(_is.a(this.ALL_GAME,2,false));

        this.setPHONE_GAME(_is.a(this.PHONE_GAME,3,false));

        this.setPC_GAME(_is.a(this.PC_GAME,4,false));

        this.setYULE_GAME(_is.a(this.YULE_GAME,5,false));

        this.setId(_is.a(this.id,6,false));

        this.setName(_is.a(7,false));

        this.setSort(_is.a(this.sort,8,false));

        this.setPcLogo(_is.a(9,false));

        this.setAppLogo(_is.a(10,false));

        this.setRecommendColumnIcon(_is.a(11,false));

        this.setRecommendGameIcon(_is.a(12,false));

        this.setHeadImage(_is.a(13,false));

        this.setMobileGamesIcon(_is.a(14,false));

        this.setType(_is.a(this.type,15,false));

        this.setGameAddr(_is.a(16,false));

        this.setStatus(_is.a(this.status,17,false));

        this.setCreateTime(_is.a(this.createTime,18,false));

        this.setUpdateTime(_is.a(this.updateTime,19,false));

        this.setNameLang(_is.a(20,false));

        this.setSwitchStatus(_is.a(this.switchStatus,21,false));

        this.setBusinessType(_is.a(this.businessType,22,false));

        this.setIntroduction(_is.a(23,false));

        this.setIntroductionLang(_is.a(24,false));

        this.setWebHeadImage(_is.a(25,false));

        this.setDescription(_is.a(26,false));

        this.setDescriptionLang(_is.a(27,false));

        // the cached list holds one prototype element that tells the stream which type to read
        if (cache_gameAbbrList == null) {
            // This block runs only while the static list is still null. Later reads, from any
            // instance, reuse the same one-element list.
            cache_gameAbbrList = new ArrayList<>();
            com.dallevex.nimo.homepage.data.response.GameAbbr tmp_0 = new com.dallevex.nimo.homepage.data.response.GameAbbr();
            cache_gameAbbrList.add(tmp_0);
        }
        // The shared list is passed as an Object together with number 28. The result is cast back
        // to ArrayList<GameAbbr> and stored as this entity's own list.
        this.setGameAbbrList((ArrayList<GameAbbr>) _is.a((Object) cache_gameAbbrList, 28, false));

        this.setTitleSecond(_is.a(29,false));

        this.setTitleSecondLang(_is.a(30,false));

        // The last read uses number 31, matching the last write in writeTo.
        this.setPopularValue(_is.a(this.popularValue,31,false));
    }

    /**
     * Hands each of the 32 encoded fields, with its Java name, to one JceDisplayer built on the
     * given builder and level. itemType and isGlobal do not appear.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(APP, "APP");
        _ds.a(WEB, "WEB");
        _ds.a(ALL_GAME, "ALL_GAME");
        _ds.a(PHONE_GAME, "PHONE_GAME");
        _ds.a(PC_GAME, "PC_GAME");
        _ds.a(YULE_GAME, "YULE_GAME");
        _ds.a(id, "id");
        _ds.a(name, "name");
        _ds.a(sort, "sort");
        _ds.a(pcLogo, "pcLogo");
        _ds.a(appLogo, "appLogo");
        _ds.a(recommendColumnIcon, "recommendColumnIcon");
        _ds.a(recommendGameIcon, "recommendGameIcon");
        _ds.a(headImage, "headImage");
        _ds.a(mobileGamesIcon, "mobileGamesIcon");
        _ds.a(type, "type");
        _ds.a(gameAddr, "gameAddr");
        _ds.a(status, "status");
        _ds.a(createTime, "createTime");
        _ds.a(updateTime, "updateTime");
        _ds.a(nameLang, "nameLang");
        _ds.a(switchStatus, "switchStatus");
        _ds.a(businessType, "businessType");
        _ds.a(introduction, "introduction");
        _ds.a(introductionLang, "introductionLang");
        _ds.a(webHeadImage, "webHeadImage");
        _ds.a(description, "description");
        _ds.a(descriptionLang, "descriptionLang");
        _ds.a(gameAbbrList, "gameAbbrList");
        _ds.a(titleSecond, "titleSecond");
        _ds.a(titleSecondLang, "titleSecondLang");
        _ds.a(popularValue, "popularValue");
    }

    /**
     * Only a single byte array is written, with no special objects such as file descriptors, so 0
     * fits.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes through writeTo into a fresh JceOutputStream and writes out.b() as one byte array,
     * ignoring the flags argument i. Because only the 32 encoded fields travel, an entity made
     * with GameEntity(true) comes back from CREATOR with itemType 0 and isGlobal false.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream out = new JceOutputStream();
        this.writeTo(out);
        parcel.writeByteArray(out.b());
    }

    /**
     * Reverses writeToParcel: it reads the byte array, passes it to a new JceInputStream through
     * in.a, and fills a default-built entity through readFrom.
     */
    public static final Creator<GameEntity> CREATOR = new Creator<GameEntity>() {
        @Override
        public GameEntity createFromParcel(Parcel parcel) {
            byte[] barr = parcel.createByteArray();
            JceInputStream in = new JceInputStream();
            in.a(barr);
            GameEntity t = new GameEntity();
            t.readFrom(in);
            return t;
        }

        @Override
        public GameEntity[] newArray(int i) {
            // Used by Parcelable for typed arrays; the new array's entries start null.
            return new GameEntity[i];
        }
    };

    /**
     * Static and shared by every GameEntity. It is created by the first readFrom with one GameAbbr
     * inside, then reused by every later read.
     */
    static ArrayList<com.dallevex.nimo.homepage.data.response.GameAbbr> cache_gameAbbrList;

    public int getItemType() {
        return itemType;
    }

    /**
     * Besides the boolean constructor, this is the only way to change itemType, and the value is
     * not checked.
     */
    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Set only by the boolean constructor or setGlobal; the other constructors leave it false.
     */
    public boolean isGlobal() {
        return isGlobal;
    }

    public void setGlobal(boolean global) {
        isGlobal = global;
    }

    /**
     * Returns a fixed name that does not depend on this class's Java package. className returns
     * the same name without its first segment.
     */
    public String fullClassName() {
        return "com.duowan.NimoBuss.GameEntity";
    }

    public String className() {
        return "NimoBuss.GameEntity";
    }
}
