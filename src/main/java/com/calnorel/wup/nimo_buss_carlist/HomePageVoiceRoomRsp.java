/*
 * Pairs an optional Card (tag 0) with an optional CardList (tag 1) as a JCE struct that can also
 * travel as an Android Parcelable. writeToParcel encodes through writeTo into one byte array, and
 * the Creator wraps that array in a JceInputStream and calls readFrom on a new instance. Both
 * object fields may be null, and a null field is left out of the encoding rather than written as
 * an empty value. readFrom uses two static template objects, one per field, which are shared by
 * all instances. equals, hashCode and display each cover the same two fields in tag order.
 */
package com.calnorel.wup.nimo_buss_carlist;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimo_buss.Card;
import com.calnorel.wup.nimo_buss.CardList;

import java.util.Arrays;

public class HomePageVoiceRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static templates for decoding tags 1 and 0. Each is created lazily on the first readFrom
     * call and then reused by every instance for all later reads.
     */
    static CardList cache_mixList;
    static Card cache_myLiveRoom;
    public static final Parcelable.Creator<HomePageVoiceRoomRsp> CREATOR = new HomePageVoiceRoomRspCreator();
    public CardList mixList;
    public Card myLiveRoom;

    static final class HomePageVoiceRoomRspCreator implements Creator<HomePageVoiceRoomRsp> {
        /**
         * Decodes the byte array that writeToParcel stored. The array must be read from the same
         * parcel position it was written to.
         */
        public HomePageVoiceRoomRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            HomePageVoiceRoomRsp homePageVoiceRoomRsp = new HomePageVoiceRoomRsp();
            homePageVoiceRoomRsp.readFrom(jceInputStream);
            return homePageVoiceRoomRsp;
        }

        public HomePageVoiceRoomRsp[] newArray(int i) {
            return new HomePageVoiceRoomRsp[i];
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public String className() {
        return "NimoBuss.HomePageVoiceRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_carlist.HomePageVoiceRoomRsp";
    }

    /**
     * Both fields start as null, so an instance encoded right after this constructor produces a
     * stream with no tags at all.
     */
    public HomePageVoiceRoomRsp() {
        this.myLiveRoom = null;
        this.mixList = null;
        setMyLiveRoom(this.myLiveRoom);
        setMixList(this.mixList);
    }

    public Card getMyLiveRoom() {
        return this.myLiveRoom;
    }

    public void setMyLiveRoom(Card card) {
        this.myLiveRoom = card;
    }

    public CardList getMixList() {
        return this.mixList;
    }

    public void setMixList(CardList cardList) {
        this.mixList = cardList;
    }

    /**
     * Argument order follows tag order: card becomes myLiveRoom (tag 0) and cardList becomes
     * mixList (tag 1).
     */
    public HomePageVoiceRoomRsp(Card card, CardList cardList) {
        this.myLiveRoom = null;
        this.mixList = null;
        setMyLiveRoom(card);
        setMixList(cardList);
    }

    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return obj;
    }

    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(this.myLiveRoom, "myLiveRoom");
        jceDisplayer.display(this.mixList, "mixList");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HomePageVoiceRoomRsp homePageVoiceRoomRsp = (HomePageVoiceRoomRsp) obj;
        // Both fields must match through JceUtil.equals. A difference in either myLiveRoom or
        // mixList makes the objects unequal.
        if (JceUtil.equals(this.myLiveRoom, homePageVoiceRoomRsp.myLiveRoom) && JceUtil.equals(this.mixList, homePageVoiceRoomRsp.mixList)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Combines the two field hashes in tag order, so the result covers exactly the fields that
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.myLiveRoom), JceUtil.hashCode(this.mixList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_myLiveRoom == null) {
            cache_myLiveRoom = new Card();
        }
        // Tags are read in ascending order, 0 then 1, matching writeTo. Both reads are optional,
        // so a missing tag causes no error.
        setMyLiveRoom((Card) jceInputStream.read(cache_myLiveRoom, 0, false));
        if (cache_mixList == null) {
            cache_mixList = new CardList();
        }
        setMixList((CardList) jceInputStream.read(cache_mixList, 1, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Null fields are skipped. For example, a response with only mixList set encodes tag 1
        // alone, and a reader then finds tag 0 absent.
        if (this.myLiveRoom != null) {
            jceOutputStream.write(this.myLiveRoom, 0);
        }
        if (this.mixList != null) {
            jceOutputStream.write(this.mixList, 1);
        }
    }
}
