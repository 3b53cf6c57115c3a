/*
 * Carries two lists of LiveRoomView, one at tag 0 and one at tag 1, and encodes or decodes them in
 * the Jce tagged binary format. There are no scalar fields, so an object whose lists are both null
 * writes no tags at all. The Parcelable side stores the Jce bytes as one byte array and rebuilds
 * the object through readFrom. The static caches give readFrom a LiveRoomView template for the
 * elements of each list.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class NewUserRecommendationsRsp
    extends JceStruct
    implements Cloneable, Parcelable
{
    /**
     * Element template for tag 0, built once in readFrom with one empty LiveRoomView and then
     * shared; it describes the element type, not data.
     */
    static ArrayList<LiveRoomView> cache_gameLiveRoomViewList;
    /**
     * Same role as the tag 0 template, but for tag 1; it is built and reused in the same way.
     */
    static ArrayList<LiveRoomView> cache_showLiveRoomViewList;
    /**
     * Decodes the byte array written by writeToParcel through readFrom, so both lists come back as
     * they were encoded.
     */
    public static final Parcelable.Creator<NewUserRecommendationsRsp> CREATOR = new Parcelable.Creator<NewUserRecommendationsRsp>() {
        public NewUserRecommendationsRsp createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(bytes);
            NewUserRecommendationsRsp newUserRecommendationsRsp = new NewUserRecommendationsRsp();
            newUserRecommendationsRsp.readFrom(jceInputStream);
            return newUserRecommendationsRsp;
        }

        public NewUserRecommendationsRsp[] newArray(int size) {
            return new NewUserRecommendationsRsp[size];
        }
    };
    /**
     * Both lists start null and are stored by reference through the setters and the constructor.
     */
    public ArrayList<LiveRoomView> gameLiveRoomViewList = null;
    public ArrayList<LiveRoomView> showLiveRoomViewList = null;

    public NewUserRecommendationsRsp() {
        setGameLiveRoomViewList(this.gameLiveRoomViewList);
        setShowLiveRoomViewList(this.showLiveRoomViewList);
    }

    /**
     * Stores the given lists themselves, so later changes made by the caller show up in this
     * object and in its encoding.
     */
    public NewUserRecommendationsRsp(ArrayList<LiveRoomView> gameLiveRoomViewList, ArrayList<LiveRoomView> showLiveRoomViewList) {
        setGameLiveRoomViewList(gameLiveRoomViewList);
        setShowLiveRoomViewList(showLiveRoomViewList);
    }

    public int describeContents() {
        return 0;
    }

    public String className() {
        return "NimoBuss.NewUserRecommendationsRsp";
    }

    /**
     * Shallow copy: both lists are shared with the original, so adding a room view through one
     * object changes the other.
     */
    public Object clone() {
        Object copy;
        Object none = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            copy = none;
        }
        return copy;
    }

    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.display(this.gameLiveRoomViewList, "gameLiveRoomViewList");
        jceDisplayer.display(this.showLiveRoomViewList, "showLiveRoomViewList");
    }

    /**
     * Compares both lists with JceUtil.equals, matching the fields hashCode uses, and requires the
     * exact same class.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        NewUserRecommendationsRsp newUserRecommendationsRsp = (NewUserRecommendationsRsp) obj;
        return JceUtil.equals(this.gameLiveRoomViewList, newUserRecommendationsRsp.gameLiveRoomViewList) && JceUtil.equals(this.showLiveRoomViewList, newUserRecommendationsRsp.showLiveRoomViewList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NewUserRecommendationsRsp";
    }

    public ArrayList<LiveRoomView> getGameLiveRoomViewList() {
        return this.gameLiveRoomViewList;
    }

    public ArrayList<LiveRoomView> getShowLiveRoomViewList() {
        return this.showLiveRoomViewList;
    }

    /**
     * For list hashes a and b, Arrays.hashCode gives 31 * (31 + a) + b, so swapping the two lists
     * usually changes the result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.gameLiveRoomViewList), JceUtil.hashCode(this.showLiveRoomViewList)});
    }

    /**
     * Both tags are optional. The element templates are created only on the first call and reused
     * afterwards.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_gameLiveRoomViewList == null) {
            cache_gameLiveRoomViewList = new ArrayList<>();
            cache_gameLiveRoomViewList.add(new LiveRoomView());
        }
        setGameLiveRoomViewList((ArrayList) jceInputStream.read(cache_gameLiveRoomViewList, 0, false));
        if (cache_showLiveRoomViewList == null) {
            cache_showLiveRoomViewList = new ArrayList<>();
            cache_showLiveRoomViewList.add(new LiveRoomView());
        }
        setShowLiveRoomViewList((ArrayList) jceInputStream.read(cache_showLiveRoomViewList, 1, false));
    }

    public void setGameLiveRoomViewList(ArrayList<LiveRoomView> gameLiveRoomViewList) {
        this.gameLiveRoomViewList = gameLiveRoomViewList;
    }

    public void setShowLiveRoomViewList(ArrayList<LiveRoomView> showLiveRoomViewList) {
        this.showLiveRoomViewList = showLiveRoomViewList;
    }

    /**
     * Writes nothing for a null list, so a default object produces an empty byte stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.gameLiveRoomViewList != null) {
            jceOutputStream.write(this.gameLiveRoomViewList, 0);
        }
        if (this.showLiveRoomViewList != null) {
            jceOutputStream.write(this.showLiveRoomViewList, 1);
        }
    }

    /**
     * Stores the writeTo output as one byte array, the only content CREATOR expects to find.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }
}
