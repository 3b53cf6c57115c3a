/*
 * Holds one recommended-game record of thirteen fields and moves it between memory, a tagged Jce
 * stream and an Android Parcel. writeTo emits each field under a fixed tag from 0 (id) to 12
 * (templateType). readFrom assigns each field from the input-stream call made with the same tag,
 * so the two methods must change together. writeToParcel wraps the Jce encoding in one parcel byte
 * array. CREATOR reverses that by handing the array to a fresh JceInputStream and calling readFrom
 * on a default instance. equals, hashCode and display walk the same field list in the same tag
 * order.
 */
package com.duowan.Nimo;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RecommendGameEntity extends JceStruct implements Parcelable, Cloneable {
    /**
     * Must stay paired with writeToParcel. The parcel holds one byte array, not separate fields,
     * so any other layout on either side breaks the round trip.
     */
    public static final Parcelable.Creator<RecommendGameEntity> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel parcel) {
            return createEntity(parcel);
        }

        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        public RecommendGameEntity[] createArray(int size) {
            return new RecommendGameEntity[size];
        }

        // Starts from a default-constructed entity, so readFrom begins with zeros and empty
        // strings. The whole byte array from the parcel goes to a new stream before readFrom runs.
        public RecommendGameEntity createEntity(Parcel parcel) {
            JceInputStream is = new JceInputStream();
            is.a(parcel.createByteArray());
            RecommendGameEntity entity = new RecommendGameEntity();
            entity.readFrom(is);
            return entity;
        }
    };
    /**
     * Every field defaults to zero or an empty string, so a new entity starts with no null
     * strings. The setters do accept null, and writeTo then leaves that String's tag out.
     */
    public int businessType = 0;
    public int clientId = 0;
    public String clientName = "";
    public int gameId = 0;
    public String gameName = "";
    public int id = 0;
    public String logo = "";
    public String name = "";
    public String nameLang = "";
    public int platform = 0;
    public int pos = 0;
    public int templateType = 0;
    public long updateTime = 0;

    /**
     * Passes each field's own initializer value through its setter, so the result still holds only
     * zeros and empty strings.
     */
    public RecommendGameEntity() {
        this.setId(this.id);
        this.setName(this.name);
        this.setPos(this.pos);
        this.setPlatform(this.platform);
        this.setGameId(this.gameId);
        this.setGameName(this.gameName);
        this.setBusinessType(this.businessType);
        this.setLogo(this.logo);
        this.setUpdateTime(this.updateTime);
        this.setClientId(this.clientId);
        this.setClientName(this.clientName);
        this.setNameLang(this.nameLang);
        this.setTemplateType(this.templateType);
    }

    /**
     * Arguments come in tag order, id as tag 0 through templateType as tag 12, not in the order
     * the fields are declared. String arguments are stored as given, null included.
     */
    public RecommendGameEntity(int id, String name, int pos, int platform, int gameId, String gameName, int businessType, String logo, long updateTime, int clientId, String clientName, String nameLang, int templateType) {
        this.setId(id);
        this.setName(name);
        this.setPos(pos);
        this.setPlatform(platform);
        this.setGameId(gameId);
        this.setGameName(gameName);
        this.setBusinessType(businessType);
        this.setLogo(logo);
        this.setUpdateTime(updateTime);
        this.setClientId(clientId);
        this.setClientName(clientName);
        this.setNameLang(nameLang);
        this.setTemplateType(templateType);
    }

    public boolean equals(Object paramObject) {
        if (this == paramObject) {
            return true;
        }
        if (paramObject == null) {
            return false;
        }
        if (getClass() != paramObject.getClass()) {
            return false;
        }
        RecommendGameEntity entity = (RecommendGameEntity) paramObject;
        // Evaluation stops at the first JceUtil.a check that returns false and yields false. The
        // result is true only when all thirteen checks, run in tag order, return true.
        return !JceUtil.a(this.id, entity.id) || !JceUtil.a((Object) this.name, (Object) entity.name) || !JceUtil.a(this.pos, entity.pos) || !JceUtil.a(this.platform, entity.platform) || !JceUtil.a(this.gameId, entity.gameId) || !JceUtil.a((Object) this.gameName, (Object) entity.gameName) || !JceUtil.a(this.businessType, entity.businessType) || !JceUtil.a((Object) this.logo, (Object) entity.logo) || !JceUtil.a(this.updateTime, entity.updateTime) || !JceUtil.a(this.clientId, entity.clientId) || !JceUtil.a((Object) this.clientName, (Object) entity.clientName) || !JceUtil.a((Object) this.nameLang, (Object) entity.nameLang) || !JceUtil.a(this.templateType, entity.templateType) ? false : true;
    }

    /**
     * Object.clone copies each field. Every field here is a primitive or a String, so the copy
     * shares no mutable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            // Cloneable is implemented, so this does not happen; null is returned otherwise
        }
        return o;
    }

    /**
     * Both names are fixed literals, so moving or renaming the Java class leaves them unchanged.
     */
    public String className() {
        return "NimoBuss.RecommendGameEntity";
    }

    public String fullClassName() {
        return "com.duowan.NimoBuss.RecommendGameEntity";
    }

    /**
     * Zero declares no special parcel contents such as file descriptors; writeToParcel writes only
     * a byte array.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Lists fields with their labels in tag order. lvl goes to the JceDisplayer unchanged, and
     * output is appended to sb.
     */
    public void display(StringBuilder sb, int lvl) {
        JceDisplayer display = new JceDisplayer(sb, lvl);
        display.a(this.id, "id");
        display.a(this.name, "name");
        display.a(this.pos, "pos");
        display.a(this.platform, "platform");
        display.a(this.gameId, "gameId");
        display.a(this.gameName, "gameName");
        display.a(this.businessType, "businessType");
        display.a(this.logo, "logo");
        display.a(this.updateTime, "updateTime");
        display.a(this.clientId, "clientId");
        display.a(this.clientName, "clientName");
        display.a(this.nameLang, "nameLang");
        display.a(this.templateType, "templateType");
    }

    public int getBusinessType() {
        return this.businessType;
    }

    public int getClientId() {
        return this.clientId;
    }

    public String getClientName() {
        return this.clientName;
    }

    public int getGameId() {
        return this.gameId;
    }

    public String getGameName() {
        return this.gameName;
    }

    public int getId() {
        return this.id;
    }

    public String getLogo() {
        return this.logo;
    }

    public String getName() {
        return this.name;
    }

    public String getNameLang() {
        return this.nameLang;
    }

    public int getPlatform() {
        return this.platform;
    }

    public int getPos() {
        return this.pos;
    }

    public int getTemplateType() {
        return this.templateType;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int hashCode() {
        // Uses one slot per field in tag order, keeping the same fields that equals compares.
        // Arrays.hashCode folds slots as 31 * running + slot, starting from 1. For two slots [1,
        // 2] that gives (31 * 1 + 1) * 31 + 2 = 994, so reordering slots changes the hash.
        int[] hashes = new int[13];
        hashes[0] = JceUtil.a(this.id);
        hashes[1] = JceUtil.a(this.name);
        hashes[2] = JceUtil.a(this.pos);
        hashes[3] = JceUtil.a(this.platform);
        hashes[4] = JceUtil.a(this.gameId);
        hashes[5] = JceUtil.a(this.gameName);
        hashes[6] = JceUtil.a(this.businessType);
        hashes[7] = JceUtil.a(this.logo);
        hashes[8] = JceUtil.a(this.updateTime);
        hashes[9] = JceUtil.a(this.clientId);
        hashes[10] = JceUtil.a(this.clientName);
        hashes[11] = JceUtil.a(this.nameLang);
        hashes[12] = JceUtil.a(this.templateType);
        return Arrays.hashCode(hashes);
    }

    /**
     * Tags 0 to 12 here must match writeTo. The int and long calls also pass the field's current
     * value, while the String calls pass only the tag and false.
     */
    public void readFrom(JceInputStream jce) {
        this.setId(jce.a(this.id, 0, false));
        this.setName(jce.a(1, false));
        this.setPos(jce.a(this.pos, 2, false));
        this.setPlatform(jce.a(this.platform, 3, false));
        this.setGameId(jce.a(this.gameId, 4, false));
        this.setGameName(jce.a(5, false));
        this.setBusinessType(jce.a(this.businessType, 6, false));
        this.setLogo(jce.a(7, false));
        this.setUpdateTime(jce.a(this.updateTime, 8, false));
        this.setClientId(jce.a(this.clientId, 9, false));
        this.setClientName(jce.a(10, false));
        this.setNameLang(jce.a(11, false));
        this.setTemplateType(jce.a(this.templateType, 12, false));
    }

    public void setBusinessType(int businessType) {
        this.businessType = businessType;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNameLang(String nameLang) {
        this.nameLang = nameLang;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void writeTo(JceOutputStream jce) {
        jce.a(this.id, 0);
        // A null String is skipped, so its tag is absent from the stream. int and long fields are
        // written every time.
        if (this.name != null) {
            jce.c(this.name, 1);
        }
        jce.a(this.pos, 2);
        jce.a(this.platform, 3);
        jce.a(this.gameId, 4);
        if (this.gameName != null) {
            jce.c(this.gameName, 5);
        }
        jce.a(this.businessType, 6);
        if (this.logo != null) {
            jce.c(this.logo, 7);
        }
        jce.a(this.updateTime, 8);
        jce.a(this.clientId, 9);
        if (this.clientName != null) {
            jce.c(this.clientName, 10);
        }
        if (this.nameLang != null) {
            jce.c(this.nameLang, 11);
        }
        jce.a(this.templateType, 12);
    }

    /**
     * flags is not used. writeTo fills a new stream, and its bytes go into the parcel as one array
     * for CREATOR to read back.
     */
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.b());
    }
}
