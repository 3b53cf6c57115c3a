/*
 * Seven response fields (an int code, an errMsg string, an int giftId, a uniqueId string, two int
 * indexes and a nested AwardItem) are encoded to and decoded from JCE tags 0 to 6. writeTo and
 * readFrom hold the only mapping between fields and tags. writeToParcel and CREATOR both reuse
 * that mapping, so a Parcel carries the whole struct as one JCE byte array rather than field by
 * field. equals, hashCode and display all walk the same seven fields in tag order.
 */
package com.calnorel.wup.giftredbagservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class LotteryGiftRedBagRsp extends JceStruct implements Cloneable, Parcelable {
    public static final Creator<LotteryGiftRedBagRsp> CREATOR = new Creator<LotteryGiftRedBagRsp>() {
        // Reverses writeToParcel: the stored byte array is wrapped in a JceInputStream and decoded
        // by readFrom into a freshly built default instance, so the result depends only on those
        // bytes.
        public LotteryGiftRedBagRsp createFromParcel(Parcel _os) {
            byte[] _data = _os.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            LotteryGiftRedBagRsp _jce = new LotteryGiftRedBagRsp();
            _jce.readFrom(_is);
            return _jce;
        }

        public LotteryGiftRedBagRsp[] newArray(int size) {
            return new LotteryGiftRedBagRsp[size];
        }
    };
    /**
     * Shared by every instance and created lazily on the first readFrom. It is only handed to the
     * stream as the template that makes tag 5 decode as an AwardItem.
     */
    static AwardItem cache_awardItem;
    public int code = 0;
    public String errMsg = "";
    public int giftId = 0;
    public String uniqueId = "";
    public int index = 0;
    public AwardItem awardItem = null;
    public int nextIndex = 0;

    /**
     * Sends each field initializer back through its setter, so the outcome matches the
     * initializers alone: four zeros, two empty strings and a null awardItem.
     */
    public LotteryGiftRedBagRsp() {
        setCode(this.code);
        setErrMsg(this.errMsg);
        setGiftId(this.giftId);
        setUniqueId(this.uniqueId);
        setIndex(this.index);
        setAwardItem(this.awardItem);
        setNextIndex(this.nextIndex);
    }

    public LotteryGiftRedBagRsp(int code, String errMsg, int giftId, String uniqueId, int index, AwardItem awardItem, int nextIndex) {
        setCode(code);
        setErrMsg(errMsg);
        setGiftId(giftId);
        setUniqueId(uniqueId);
        setIndex(index);
        setAwardItem(awardItem);
        setNextIndex(nextIndex);
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setGiftId(int giftId) {
        this.giftId = giftId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setAwardItem(AwardItem awardItem) {
        this.awardItem = awardItem;
    }

    public void setNextIndex(int nextIndex) {
        this.nextIndex = nextIndex;
    }

    public int getCode() {
        return this.code;
    }

    public String getErrMsg() {
        return this.errMsg;
    }

    public int getGiftId() {
        return this.giftId;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public int getIndex() {
        return this.index;
    }

    public AwardItem getAwardItem() {
        return this.awardItem;
    }

    public int getNextIndex() {
        return this.nextIndex;
    }

    /**
     * Tag numbers here must match readFrom one for one. Null references are skipped, so their tag
     * is absent from the output, while the four ints are always written even when zero. Example:
     * with errMsg and awardItem both null, only tags 0, 2, 3, 4 and 6 are emitted.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.errMsg != null) {
            _os.write(this.errMsg, 1);
        }
        _os.write(this.giftId, 2);
        if (this.uniqueId != null) {
            _os.write(this.uniqueId, 3);
        }
        _os.write(this.index, 4);
        if (this.awardItem != null) {
            _os.write(this.awardItem, 5);
        }
        _os.write(this.nextIndex, 6);
    }

    /**
     * Every read passes false, so no tag is mandatory. Each int read gets the current field value
     * as its default, so a tag missing from the stream leaves that field as it was. readString
     * gets no default, and its result is stored exactly as returned.
     */
    public void readFrom(JceInputStream _is) {
        setCode(_is.read(this.code, 0, false));
        setErrMsg(_is.readString(1, false));
        setGiftId(_is.read(this.giftId, 2, false));
        setUniqueId(_is.readString(3, false));
        setIndex(_is.read(this.index, 4, false));
        if (cache_awardItem == null) {
            cache_awardItem = new AwardItem();
        }
        // The stream is given the shared template for tag 5, and its result is cast back to
        // AwardItem before being stored.
        setAwardItem((AwardItem) _is.read(cache_awardItem, 5, false));
        setNextIndex(_is.read(this.nextIndex, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.code, "code");
        _ds.display(this.errMsg, "errMsg");
        _ds.display(this.giftId, "giftId");
        _ds.display(this.uniqueId, "uniqueId");
        _ds.display(this.index, "index");
        _ds.display(this.awardItem, "awardItem");
        _ds.display(this.nextIndex, "nextIndex");
    }

    /**
     * Comparing getClass means a subclass instance never equals this one. The seven fields are
     * then compared through JceUtil in tag order, stopping at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LotteryGiftRedBagRsp lotteryGiftRedBagRsp = (LotteryGiftRedBagRsp) o;
        return JceUtil.equals(this.code, lotteryGiftRedBagRsp.code) && JceUtil.equals(this.errMsg, lotteryGiftRedBagRsp.errMsg) && JceUtil.equals(this.giftId, lotteryGiftRedBagRsp.giftId) && JceUtil.equals(this.uniqueId, lotteryGiftRedBagRsp.uniqueId) && JceUtil.equals(this.index, lotteryGiftRedBagRsp.index) && JceUtil.equals(this.awardItem, lotteryGiftRedBagRsp.awardItem) && JceUtil.equals(this.nextIndex, lotteryGiftRedBagRsp.nextIndex);
    }

    /**
     * Returns the struct's name in the interface namespace, while fullClassName below returns the
     * Java class name.
     */
    public String className() {
        return "Nimo.LotteryGiftRedBagRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftredbagservant.LotteryGiftRedBagRsp";
    }

    /**
     * Hashes the same seven fields that equals compares, so objects that are equal get equal
     * hashes.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.errMsg), JceUtil.hashCode(this.giftId), JceUtil.hashCode(this.uniqueId), JceUtil.hashCode(this.index), JceUtil.hashCode(this.awardItem), JceUtil.hashCode(this.nextIndex)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * flags is not used. The struct is written as a single JCE byte array so that CREATOR can
     * decode it with readFrom.
     */
    public void writeToParcel(Parcel out, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        out.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }
}
