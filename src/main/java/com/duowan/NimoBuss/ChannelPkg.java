/*
 * Holds one record of eleven fields (seven strings, three ints and the long diamond) and moves it
 * through Jce tagged serialization and Android Parcels. writeTo and readFrom agree on tags 0 to
 * 10, numbered in declaration order. The Parcel path reuses that encoding: writeToParcel runs
 * writeTo into a fresh JceOutputStream and stores the bytes as one byte array, and CREATOR reads
 * that array back into a new instance through readFrom. equals, hashCode and display each walk the
 * same eleven fields in the same order.
 */
package com.duowan.NimoBuss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChannelPkg extends JceStruct implements Parcelable, Cloneable {
    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * expects exactly the single byte array that writeToParcel wrote, so the two must change
     * together.
     */
    public static final Parcelable.Creator<ChannelPkg> CREATOR = new Parcelable.Creator<ChannelPkg>() {
        @Override
        public ChannelPkg createFromParcel(Parcel parcel) {
            // Reads back the array that writeToParcel stored with Parcel.writeByteArray.
            byte[] readCreatorByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(readCreatorByteArray);
            // readFrom runs on a freshly built instance, so the current values it passes for tags
            // 1, 4, 6 and 9 are the field defaults of 0.
            ChannelPkg jceStruct = new ChannelPkg();
            jceStruct.readFrom(jceInputStream);
            return jceStruct;
        }

        @Override
        public ChannelPkg[] newArray(int i) {
            return new ChannelPkg[i];
        }
    };
    /**
     * Every string field starts as an empty string, not null. writeTo emits a string only when it
     * is non-null, so setting one to null drops its tag from the output entirely.
     */
    public String id = "";
    public int channelId = 0;
    public String packDesc = "";
    public String channelName = "";
    public long diamond = 0;
    public String money = "";
    public int businessId = 0;
    public String produce = "";
    public String name = "";
    public int presentedDiamond = 0;
    public String currency = "";

    /**
     * Each setter is called with the field's own initializer value, so the object ends up as the
     * initializers left it. Any logic later added to a setter will also run here.
     */
    public ChannelPkg() {
        setId(this.id);
        setChannelId(this.channelId);
        setPackDesc(this.packDesc);
        setChannelName(this.channelName);
        setDiamond(this.diamond);
        setMoney(this.money);
        setBusinessId(this.businessId);
        setProduce(this.produce);
        setName(this.name);
        setPresentedDiamond(this.presentedDiamond);
        setCurrency(this.currency);
    }

    /**
     * Values are stored as given through the plain setters, with no checks. A null string is
     * accepted and later skipped by writeTo.
     */
    public ChannelPkg(String id, int channelId, String packDesc, String channelName, long diamond, String money, int businessId, String produce, String name, int presentedDiamond, String currency) {
        setId(id);
        setChannelId(channelId);
        setPackDesc(packDesc);
        setChannelName(channelName);
        setDiamond(diamond);
        setMoney(money);
        setBusinessId(businessId);
        setProduce(produce);
        setName(name);
        setPresentedDiamond(presentedDiamond);
        setCurrency(currency);
    }

    public String getId() {
        return this.id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getChannelId() {
        return this.channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getPackDesc() {
        return this.packDesc;
    }

    public void setPackDesc(String packDesc) {
        this.packDesc = packDesc;
    }

    public String getChannelName() {
        return this.channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public long getDiamond() {
        return this.diamond;
    }

    public void setDiamond(long diamond) {
        this.diamond = diamond;
    }

    public String getMoney() {
        return this.money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getBusinessId() {
        return this.businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

    public String getProduce() {
        return this.produce;
    }

    public void setProduce(String produce) {
        this.produce = produce;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getPresentedDiamond() {
        return this.presentedDiamond;
    }

    public void setPresentedDiamond(int presentedDiamond) {
        this.presentedDiamond = presentedDiamond;
    }

    public String getCurrency() {
        return this.currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ChannelPkg channelPkg = (ChannelPkg) obj;
        return JceUtil.a((Object) this.id, (Object) channelPkg.id) && JceUtil.a(this.channelId, channelPkg.channelId) && JceUtil.a((Object) this.packDesc, (Object) channelPkg.packDesc) && JceUtil.a((Object) this.channelName, (Object) channelPkg.channelName) && JceUtil.a(this.diamond, channelPkg.diamond) && JceUtil.a((Object) this.money, (Object) channelPkg.money) && JceUtil.a(this.businessId, channelPkg.businessId) && JceUtil.a((Object) this.produce, (Object) channelPkg.produce) && JceUtil.a((Object) this.name, (Object) channelPkg.name) && JceUtil.a(this.presentedDiamond, channelPkg.presentedDiamond) && JceUtil.a((Object) this.currency, (Object) channelPkg.currency);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode starts at 1 and folds each entry as 31*h + value, in this order.
        // Reordering the entries changes every hash, and equal objects hash alike only while this
        // list and equals cover the same fields.
        return Arrays.hashCode(new int[]{JceUtil.a(this.id), JceUtil.a(this.channelId), JceUtil.a(this.packDesc), JceUtil.a(this.channelName), JceUtil.a(this.diamond), JceUtil.a(this.money), JceUtil.a(this.businessId), JceUtil.a(this.produce), JceUtil.a(this.name), JceUtil.a(this.presentedDiamond), JceUtil.a(this.currency)});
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
    public void writeTo(JceOutputStream jceOutputStream) {
        String id = this.id;
        if (id != null) {
            jceOutputStream.c(id, 0);
        }
        jceOutputStream.a(this.channelId, 1);
        String packDesc = this.packDesc;
        if (packDesc != null) {
            jceOutputStream.c(packDesc, 2);
        }
        String channelName = this.channelName;
        if (channelName != null) {
            jceOutputStream.c(channelName, 3);
        }
        jceOutputStream.a(this.diamond, 4);
        String money = this.money;
        if (money != null) {
            jceOutputStream.c(money, 5);
        }
        jceOutputStream.a(this.businessId, 6);
        String produce = this.produce;
        if (produce != null) {
            jceOutputStream.c(produce, 7);
        }
        String name = this.name;
        if (name != null) {
            jceOutputStream.c(name, 8);
        }
        jceOutputStream.a(this.presentedDiamond, 9);
        String currency = this.currency;
        if (currency != null) {
            jceOutputStream.c(currency, 10);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setId(jceInputStream.a(0, false));
        setChannelId(jceInputStream.a(this.channelId, 1, false));
        setPackDesc(jceInputStream.a(2, false));
        setChannelName(jceInputStream.a(3, false));
        setDiamond(jceInputStream.a(this.diamond, 4, false));
        setMoney(jceInputStream.a(5, false));
        setBusinessId(jceInputStream.a(this.businessId, 6, false));
        setProduce(jceInputStream.a(7, false));
        setName(jceInputStream.a(8, false));
        setPresentedDiamond(jceInputStream.a(this.presentedDiamond, 9, false));
        setCurrency(jceInputStream.a(10, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.id, "id");
        jceDisplayer.a(this.channelId, "channelId");
        jceDisplayer.a(this.packDesc, "packDesc");
        jceDisplayer.a(this.channelName, "channelName");
        jceDisplayer.a(this.diamond, "diamond");
        jceDisplayer.a(this.money, "money");
        jceDisplayer.a(this.businessId, "businessId");
        jceDisplayer.a(this.produce, "produce");
        jceDisplayer.a(this.name, "name");
        jceDisplayer.a(this.presentedDiamond, "presentedDiamond");
        jceDisplayer.a(this.currency, "currency");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    /**
     * A fixed literal; it does not follow renames or package moves.
     */
    public String className() {
        return "NimoBuss.ChannelPkg";
    }

    /**
     * The same literal with the com.duowan package prefix added.
     */
    public String fullClassName() {
        return "com.duowan.NimoBuss.ChannelPkg";
    }
}
