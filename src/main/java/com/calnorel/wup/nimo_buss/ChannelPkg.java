/*
 * Describes one purchasable package as an eleven-field JCE struct, with each field bound to a
 * fixed tag from 0 to 10 in declaration order. writeTo encodes the fields under those tags,
 * skipping null strings, and readFrom reads each tag back into the same field, so the two tag
 * lists must stay identical. equals and hashCode cover all eleven fields in the same order. For
 * Parcel transport the struct is not flattened field by field: writeToParcel stores writeTo's
 * encoded bytes as one array, and the CREATOR wraps those bytes in a JceInputStream and runs
 * readFrom on a default-built instance.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChannelPkg extends JceStruct implements Cloneable, Parcelable {
    /**
     * Seven String fields default to empty strings and four numeric fields default to zero;
     * diamond is the only long.
     */
    public String id = "";
    public int channelId = 0;
    public String packDesc = "";
    public String channelName = "";
    /**
     * Long rather than int, so the stream reads and writes it with the long overloads; narrowing
     * it would change the encoded type of tag 4.
     */
    public long diamond = 0L;
    public String money = "";
    public int businessId = 0;
    public String produce = "";
    public String name = "";
    /**
     * Unlike diamond, this count is an int.
     */
    public int presentedDiamond = 0;
    public String currency = "";

    public ChannelPkg() {
        // Each field is passed its own initial value, so the instance keeps the declared defaults.
        this.setId(this.id);
        this.setChannelId(this.channelId);
        this.setPackDesc(this.packDesc);
        this.setChannelName(this.channelName);
        this.setDiamond(this.diamond);
        this.setMoney(this.money);
        this.setBusinessId(this.businessId);
        this.setProduce(this.produce);
        this.setName(this.name);
        this.setPresentedDiamond(this.presentedDiamond);
        this.setCurrency(this.currency);
    }

    /**
     * Arguments arrive in tag order, id at tag 0 through currency at tag 10, which matches
     * readFrom's sequence.
     */
    public ChannelPkg(String id, int channelId, String packDesc, String channelName, long diamond, String money, int businessId, String produce, String name, int presentedDiamond, String currency) {
        this.setId(id);
        this.setChannelId(channelId);
        this.setPackDesc(packDesc);
        this.setChannelName(channelName);
        this.setDiamond(diamond);
        this.setMoney(money);
        this.setBusinessId(businessId);
        this.setProduce(produce);
        this.setName(name);
        this.setPresentedDiamond(presentedDiamond);
        this.setCurrency(currency);
    }

    public String className() {
        return "NimoBuss.ChannelPkg";
    }

    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
            return object;
        }
        catch (CloneNotSupportedException cloneNotSupportedException) {
            // ignored: null is returned
        }
        return object;
    }

    public void display(StringBuilder stringBuilder, int n) {
        // Fields print in tag order, with n passed straight through to JceDisplayer.
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.id, "id");
        jceDisplayer.display(this.channelId, "channelId");
        jceDisplayer.display(this.packDesc, "packDesc");
        jceDisplayer.display(this.channelName, "channelName");
        jceDisplayer.display(this.diamond, "diamond");
        jceDisplayer.display(this.money, "money");
        jceDisplayer.display(this.businessId, "businessId");
        jceDisplayer.display(this.produce, "produce");
        jceDisplayer.display(this.name, "name");
        jceDisplayer.display(this.presentedDiamond, "presentedDiamond");
        jceDisplayer.display(this.currency, "currency");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // A subclass instance is never equal to a ChannelPkg, because the runtime classes must
        // match exactly.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        ChannelPkg channelPkg = (ChannelPkg)object;
        // Compares all eleven fields in tag order and stops at the first difference; for example,
        // two packages that differ only in currency still run the first ten checks before
        // returning false.
        return JceUtil.equals(this.id, channelPkg.id) && JceUtil.equals(this.channelId, channelPkg.channelId) && JceUtil.equals(this.packDesc, channelPkg.packDesc) && JceUtil.equals(this.channelName, channelPkg.channelName) && JceUtil.equals(this.diamond, channelPkg.diamond) && JceUtil.equals(this.money, channelPkg.money) && JceUtil.equals(this.businessId, channelPkg.businessId) && JceUtil.equals(this.produce, channelPkg.produce) && JceUtil.equals(this.name, channelPkg.name) && JceUtil.equals(this.presentedDiamond, channelPkg.presentedDiamond) && JceUtil.equals(this.currency, channelPkg.currency);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.ChannelPkg";
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public String getCurrency() {
        return this.currency;
    }

    public long getDiamond() {
        return this.diamond;
    }

    public String getId() {
        return this.id;
    }

    public String getMoney() {
        return this.money;
    }

    public String getName() {
        return this.name;
    }

    public String getPackDesc() {
        return this.packDesc;
    }

    public int getPresentedDiamond() {
        return this.presentedDiamond;
    }

    public String getProduce() {
        return this.produce;
    }

    public int hashCode() {
        // Folds eleven field hashes as h = 31 * h + x starting from h = 1, so all eleven fields
        // affect the result and reordering them changes it.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.id), JceUtil.hashCode(this.channelId), JceUtil.hashCode(this.packDesc), JceUtil.hashCode(this.channelName), JceUtil.hashCode(this.diamond), JceUtil.hashCode(this.money), JceUtil.hashCode(this.businessId), JceUtil.hashCode(this.produce), JceUtil.hashCode(this.name), JceUtil.hashCode(this.presentedDiamond), JceUtil.hashCode(this.currency)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        // Tags 0 to 10 are all read as optional; each must match the number writeTo uses for the
        // same field.
        this.setId(jceInputStream.readString(0, false));
        // The current channelId is passed in to select the int read for tag 1.
        this.setChannelId(jceInputStream.read(this.channelId, 1, false));
        this.setPackDesc(jceInputStream.readString(2, false));
        this.setChannelName(jceInputStream.readString(3, false));
        // Passing the long field selects the long read, so tag 4 decodes as a long.
        this.setDiamond(jceInputStream.read(this.diamond, 4, false));
        this.setMoney(jceInputStream.readString(5, false));
        this.setBusinessId(jceInputStream.read(this.businessId, 6, false));
        this.setProduce(jceInputStream.readString(7, false));
        this.setName(jceInputStream.readString(8, false));
        // Tag 9 is read as an int to match presentedDiamond's type.
        this.setPresentedDiamond(jceInputStream.read(this.presentedDiamond, 9, false));
        // The last tag is 10; a field added later needs the next free tag in both readFrom and
        // writeTo.
        this.setCurrency(jceInputStream.readString(10, false));
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPackDesc(String packDesc) {
        this.packDesc = packDesc;
    }

    public void setPresentedDiamond(int presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public void setProduce(String produce) {
        this.produce = produce;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null strings are skipped, so their tags are absent from the bytes.
        if (this.id != null) {
            jceOutputStream.write(this.id, 0);
        }
        // channelId, diamond, businessId and presentedDiamond at tags 1, 4, 6 and 9 are primitives
        // and are always written, even when they are zero.
        jceOutputStream.write(this.channelId, 1);
        if (this.packDesc != null) {
            jceOutputStream.write(this.packDesc, 2);
        }
        if (this.channelName != null) {
            jceOutputStream.write(this.channelName, 3);
        }
        // Written as a long to match the long read of tag 4.
        jceOutputStream.write(this.diamond, 4);
        if (this.money != null) {
            jceOutputStream.write(this.money, 5);
        }
        jceOutputStream.write(this.businessId, 6);
        if (this.produce != null) {
            jceOutputStream.write(this.produce, 7);
        }
        if (this.name != null) {
            jceOutputStream.write(this.name, 8);
        }
        jceOutputStream.write(this.presentedDiamond, 9);
        // With every string set to null, only tags 1, 4, 6 and 9 are encoded.
        if (this.currency != null) {
            jceOutputStream.write(this.currency, 10);
        }
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        this.writeTo(jceOutputStream);
        // The whole struct becomes one byte array, so createFromParcel must read exactly one array
        // back.
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<ChannelPkg> CREATOR = new Parcelable.Creator<ChannelPkg>() {

        public ChannelPkg createFromParcel(Parcel parcel) {
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Loads the parcel bytes into the stream before decoding; readFrom reads from this
            // buffer.
            jceInputStream.warp(byArray);
            ChannelPkg channelPkg = new ChannelPkg();
            channelPkg.readFrom(jceInputStream);
            return channelPkg;
        }

        // Array factory required by Parcelable.Creator; it returns empty slots that the caller
        // fills.
        public ChannelPkg[] newArray(int n) {
            return new ChannelPkg[n];
        }
    };

}
