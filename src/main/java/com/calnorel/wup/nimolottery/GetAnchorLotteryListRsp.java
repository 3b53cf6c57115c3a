/*
 * Carries a lottery-list reply: an int code, a LotteryInfo list, an int status and a second
 * LotteryInfo list, tagged 0 to 3 in the Jce encoding. writeTo emits the fields in tag order and
 * skips either list when it is null. readFrom decodes them back, using two shared static
 * one-element lists as templates so the stream knows the element type. writeToParcel and CREATOR
 * reuse that encoding wrapped in one Parcel byte array. equals, hashCode and display all walk the
 * four fields in the same order.
 */
package com.calnorel.wup.nimolottery;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorLotteryListRsp extends JceStruct implements Cloneable, Parcelable {

    /**
     * Static templates shared across instances; readFrom fills each lazily with a single
     * LotteryInfo that only tells the stream the element type, so their contents are never the
     * decoded data.
     */
    static ArrayList<LotteryInfo> cache_lotteryList;
    static ArrayList<LotteryInfo> cache_activityLotteryList;
    public int iCode = 0;
    public ArrayList<LotteryInfo> lotteryList = null;
    public int focusStatus = 0;
    public ArrayList<LotteryInfo> activityLotteryList = null;

    /**
     * Both lists stay null after default construction, while iCode and focusStatus are 0.
     */
    public GetAnchorLotteryListRsp() {
        this.setICode(iCode);
        this.setLotteryList(lotteryList);
        this.setFocusStatus(focusStatus);
        this.setActivityLotteryList(activityLotteryList);
    }

    public GetAnchorLotteryListRsp(int iCode, ArrayList<LotteryInfo> lotteryList, int focusStatus, ArrayList<LotteryInfo> activityLotteryList) {
        this.setICode(iCode);
        this.setLotteryList(lotteryList);
        this.setFocusStatus(focusStatus);
        this.setActivityLotteryList(activityLotteryList);
    }

    public static final Creator<GetAnchorLotteryListRsp> CREATOR = new Creator<GetAnchorLotteryListRsp>() {
        @Override
        public GetAnchorLotteryListRsp createFromParcel(Parcel in) {
            // Reads the single byte array written by writeToParcel, so changing one side without
            // the other breaks parceling.
            byte[] data = in.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(data);
            GetAnchorLotteryListRsp rsp = new GetAnchorLotteryListRsp();
            rsp.readFrom(jis);
            return rsp;
        }

        @Override
        public GetAnchorLotteryListRsp[] newArray(int size) {
            return new GetAnchorLotteryListRsp[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // The exact class check means subclasses never compare equal.
        if (obj == null || getClass() != obj.getClass()) return false;
        GetAnchorLotteryListRsp other = (GetAnchorLotteryListRsp) obj;
        return JceUtil.equals(iCode, other.iCode) &&
                JceUtil.equals(lotteryList, other.lotteryList) &&
                JceUtil.equals(focusStatus, other.focusStatus) &&
                JceUtil.equals(activityLotteryList, other.activityLotteryList);
    }

    @Override
    public int hashCode() {
        // With four field hashes the result is (((31 + h0) * 31 + h1) * 31 + h2) * 31 + h3, so the
        // array order must stay fixed.
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(iCode),
                JceUtil.hashCode(lotteryList),
                JceUtil.hashCode(focusStatus),
                JceUtil.hashCode(activityLotteryList)
        });
    }

    @Override
    public Object clone() {
        // Returns null only if super.clone throws.
        try {
            return super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    public String className() {
        return "NimoLottery.GetAnchorLotteryListRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimolottery.GetAnchorLotteryListRsp";
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        jos.write(iCode, 0);
        // A null list is not written, leaving tag 1 absent; tag 3 below is handled the same way.
        if (lotteryList != null) {
            jos.write(lotteryList, 1);
        }
        jos.write(focusStatus, 2);
        if (activityLotteryList != null) {
            jos.write(activityLotteryList, 3);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The current iCode is the fallback, so a missing tag 0 keeps the existing value.
        setICode(jis.read(iCode, 0, false));
        // Jce list decoding takes the element type from the template's first entry, which is why a
        // single placeholder LotteryInfo is added.
        if (cache_lotteryList == null) {
            cache_lotteryList = new ArrayList<>();
            LotteryInfo info = new LotteryInfo();
            cache_lotteryList.add(info);
        }
        // The cast assumes the stream returns a list shaped like the template for tag 1.
        setLotteryList((ArrayList<LotteryInfo>) jis.read(cache_lotteryList, 1, false));
        // focusStatus keeps its current value when tag 2 is missing.
        setFocusStatus(jis.read(focusStatus, 2, false));
        // This is the same lazy one-element template as above, kept in its own static field for
        // tag 3.
        if (cache_activityLotteryList == null) {
            cache_activityLotteryList = new ArrayList<>();
            LotteryInfo info = new LotteryInfo();
            cache_activityLotteryList.add(info);
        }
        setActivityLotteryList((ArrayList<LotteryInfo>) jis.read(cache_activityLotteryList, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(iCode, "iCode");
        displayer.display(lotteryList, "lotteryList");
        displayer.display(focusStatus, "focusStatus");
        displayer.display(activityLotteryList, "activityLotteryList");
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<LotteryInfo> getLotteryList() {
        return lotteryList;
    }

    public void setLotteryList(ArrayList<LotteryInfo> lotteryList) {
        this.lotteryList = lotteryList;
    }

    public int getFocusStatus() {
        return focusStatus;
    }

    public void setFocusStatus(int focusStatus) {
        this.focusStatus = focusStatus;
    }

    public ArrayList<LotteryInfo> getActivityLotteryList() {
        return activityLotteryList;
    }

    public void setActivityLotteryList(ArrayList<LotteryInfo> activityLotteryList) {
        this.activityLotteryList = activityLotteryList;
    }
}
