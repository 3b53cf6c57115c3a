/*
 * Carries one pat notification with two user ids, a nickname, an action code, a heart gift code, a
 * gift list, a string-to-string map and an auto flag. writeTo encodes each field under a fixed JCE
 * tag from 0 to 7, and readFrom decodes the same tags, so any change to one method's tag numbers
 * must be made in the other too. writeToParcel and CREATOR wrap that same JCE encoding in one byte
 * array so the object can cross an Android Parcel. equals and hashCode both cover all eight
 * fields.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class SendPatNotify extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播uid
     **/
    public long lAnchorUID = 0;

    /**
     * 用户uid
     **/
    public long lUserUID = 0;

    /**
     * 用户昵称
     **/
    public String sUserNickName = "";

    /**
     * 指令
     **/
    public int iPatAction = 0;

    /**
     * 送心的礼物code
     **/
    public String sSendHeartCode = "";

    /**
     * 礼物列表
     **/
    public ArrayList<SendPatGiftInfo> vGifts = null;

    /**
     * 子文案
     **/
    public Map<String, String> mSubHeading = null;

    /**
     * 是否自动
     **/
    public int iAuto = 0;

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLUserUID() {
        return lUserUID;
    }

    public void setLUserUID(long lUserUID) {
        this.lUserUID = lUserUID;
    }

    public String getSUserNickName() {
        return sUserNickName;
    }

    public void setSUserNickName(String sUserNickName) {
        this.sUserNickName = sUserNickName;
    }

    public int getIPatAction() {
        return iPatAction;
    }

    public void setIPatAction(int iPatAction) {
        this.iPatAction = iPatAction;
    }

    public String getSSendHeartCode() {
        return sSendHeartCode;
    }

    public void setSSendHeartCode(String sSendHeartCode) {
        this.sSendHeartCode = sSendHeartCode;
    }

    public ArrayList<SendPatGiftInfo> getVGifts() {
        return vGifts;
    }

    public void setVGifts(ArrayList<SendPatGiftInfo> vGifts) {
        this.vGifts = vGifts;
    }

    public Map<String, String> getMSubHeading() {
        return mSubHeading;
    }

    public void setMSubHeading(Map<String, String> mSubHeading) {
        this.mSubHeading = mSubHeading;
    }

    public int getIAuto() {
        return iAuto;
    }

    public void setIAuto(int iAuto) {
        this.iAuto = iAuto;
    }

    /**
     * Passes each field's initial value back through its setter, so a new instance keeps the
     * defaults: zero numbers, empty strings, and a null gift list and map.
     */
    public SendPatNotify() {
        this.setLAnchorUID(lAnchorUID);
        this.setLUserUID(lUserUID);
        this.setSUserNickName(sUserNickName);
        this.setIPatAction(iPatAction);
        this.setSSendHeartCode(sSendHeartCode);
        this.setVGifts(vGifts);
        this.setMSubHeading(mSubHeading);
        this.setIAuto(iAuto);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.SendPatNotify";
    }

    public String className() {
        return "Nimo.SendPatNotify";
    }

    /**
     * Null object fields are skipped, so their tags are absent from the output, while the three
     * numeric fields are always written. For example, with vGifts and mSubHeading both null, only
     * tags 0, 1, 2, 3, 4 and 7 are written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lAnchorUID, 0);
        _os.write(lUserUID, 1);
        if (null != sUserNickName) {
            _os.write(sUserNickName, 2);
        }
        _os.write(iPatAction, 3);
        if (null != sSendHeartCode) {
            _os.write(sSendHeartCode, 4);
        }
        if (null != vGifts) {
            _os.write(vGifts, 5);
        }
        if (null != mSubHeading) {
            _os.write(mSubHeading, 6);
        }
        _os.write(iAuto, 7);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false as the required flag, so a missing tag does not stop decoding.
        // For the numeric reads, the current field value serves as the type prototype.
        this.setLAnchorUID(_is.read(lAnchorUID, 0, false));
        this.setLUserUID(_is.read(lUserUID, 1, false));
        this.setSUserNickName(_is.readString(2, false));
        this.setIPatAction(_is.read(iPatAction, 3, false));
        this.setSSendHeartCode(_is.readString(4, false));

        // The list read needs a sample element to learn the element type, so a one-element
        // prototype list is built on the first decode and kept in a static field shared by every
        // instance.
        if (cache_vGifts == null) {
            cache_vGifts = new ArrayList<>();
            SendPatGiftInfo tmp = new SendPatGiftInfo();
            cache_vGifts.add(tmp);
        }
        this.setVGifts((ArrayList<SendPatGiftInfo>) _is.read(cache_vGifts, 5, false));

        // The map read works the same way: one entry with String key and String value tells the
        // decoder both types.
        if (cache_mSubHeading == null) {
            cache_mSubHeading = new HashMap();
            cache_mSubHeading.put("", "");
        }
        this.setMSubHeading((Map<String, String>) _is.read(cache_mSubHeading, 6, false));
        this.setIAuto(_is.read(iAuto, 7, false));
    }

    /**
     * Appends every field with its name to _os at indent _level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAnchorUID, "lAnchorUID");
        _ds.display(lUserUID, "lUserUID");
        _ds.display(sUserNickName, "sUserNickName");
        _ds.display(iPatAction, "iPatAction");
        _ds.display(sSendHeartCode, "sSendHeartCode");
        _ds.display(vGifts, "vGifts");
        _ds.display(mSubHeading, "mSubHeading");
        _ds.display(iAuto, "iAuto");
    }

    /**
     * Two instances are equal only when their runtime classes match and all eight fields match
     * under JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendPatNotify other = (SendPatNotify) o;
        return (JceUtil.equals(this.lAnchorUID, other.lAnchorUID)
                && JceUtil.equals(this.lUserUID, other.lUserUID)
                && JceUtil.equals(this.sUserNickName, other.sUserNickName)
                && JceUtil.equals(this.iPatAction, other.iPatAction)
                && JceUtil.equals(this.sSendHeartCode, other.sSendHeartCode)
                && JceUtil.equals(this.vGifts, other.vGifts)
                && JceUtil.equals(this.mSubHeading, other.mSubHeading)
                && JceUtil.equals(this.iAuto, other.iAuto));
    }

    /**
     * Built from the same eight fields as equals, so equal instances produce equal hashes.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lAnchorUID),
                JceUtil.hashCode(lUserUID),
                JceUtil.hashCode(sUserNickName),
                JceUtil.hashCode(iPatAction),
                JceUtil.hashCode(sSendHeartCode),
                JceUtil.hashCode(vGifts),
                JceUtil.hashCode(mSubHeading),
                JceUtil.hashCode(iAuto)});
    }

    /**
     * These hold type prototypes for readFrom. They stay null until the first decode and are then
     * reused by all later decodes.
     */
    static ArrayList<SendPatGiftInfo> cache_vGifts;
    static Map<String, String> cache_mSubHeading;


    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Sets all eight fields through their setters in tag order. Null strings, list or map are
     * accepted and are left out when encoding.
     */
    public SendPatNotify(long lAnchorUID, long lUserUID, String sUserNickName, int iPatAction, String sSendHeartCode, ArrayList<SendPatGiftInfo> vGifts, Map<String, String> mSubHeading, int iAuto) {
        this.setLAnchorUID(lAnchorUID);
        this.setLUserUID(lUserUID);
        this.setSUserNickName(sUserNickName);
        this.setIPatAction(iPatAction);
        this.setSSendHeartCode(sSendHeartCode);
        this.setVGifts(vGifts);
        this.setMSubHeading(mSubHeading);
        this.setIAuto(iAuto);
    }


    /**
     * Rebuilds an instance from the single byte array written by writeToParcel, by wrapping it in
     * a JceInputStream and decoding through readFrom.
     */
    public static final Parcelable.Creator<SendPatNotify> CREATOR = new Parcelable.Creator<SendPatNotify>() {
        @Override
        public SendPatNotify createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SendPatNotify result = new SendPatNotify();
            result.readFrom(_is);
            return result;

        }

        @Override
        public SendPatNotify[] newArray(int size) {
            return new SendPatNotify[size];
        }
    };

    /**
     * Encodes the whole struct with writeTo and stores it as one byte array, ignoring flags.
     * CREATOR reads exactly this array back, so both sides must stay in step.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] result = _os.toByteArray();
        dest.writeByteArray(result);
    }
}
