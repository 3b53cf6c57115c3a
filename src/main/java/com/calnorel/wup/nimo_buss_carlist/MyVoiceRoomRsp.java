/*
 * Response struct carrying an optional Card (tag 0), two optional CardLists (tags 1 and 2) and
 * three numbers, pos, totalCount and type (tags 3 to 5). It travels across processes as a
 * Parcelable by encoding itself to JCE bytes with writeTo and decoding with readFrom through the
 * Creator. Object fields that are null are left out of the encoding, while the numbers are written
 * on every call. On decode, three static template objects are shared across all instances for the
 * object tags. Missing numeric tags keep whatever value the field held before. equals, hashCode
 * and display each cover all six fields in tag order.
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

public class MyVoiceRoomRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * The three static templates serve tags 2, 1 and 0. Each is created lazily on the first
     * readFrom call, and all instances share them.
     */
    static CardList cache_favList;
    static CardList cache_joinList;
    static Card cache_myLiveRoom;
    public static final Parcelable.Creator<MyVoiceRoomRsp> CREATOR = new MyVoiceRoomRspCreator();
    public CardList favList;
    public CardList joinList;
    public Card myLiveRoom;
    public long pos;
    public int totalCount;
    public int type;

    static final class MyVoiceRoomRspCreator implements Creator<MyVoiceRoomRsp> {
        /**
         * Decodes the byte array stored by writeToParcel into a new instance, starting from null
         * lists, a null card and zero numbers.
         */
        public MyVoiceRoomRsp createFromParcel(Parcel parcel) {
            byte[] byteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(byteArray);
            MyVoiceRoomRsp myVoiceRoomRsp = new MyVoiceRoomRsp();
            myVoiceRoomRsp.readFrom(jceInputStream);
            return myVoiceRoomRsp;
        }

        public MyVoiceRoomRsp[] newArray(int i) {
            return new MyVoiceRoomRsp[i];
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
        return "NimoBuss.MyVoiceRoomRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss_carlist.MyVoiceRoomRsp";
    }

    /**
     * An instance built here encodes only tags 3, 4 and 5, each as 0, because all three object
     * fields are null.
     */
    public MyVoiceRoomRsp() {
        this.myLiveRoom = null;
        this.joinList = null;
        this.favList = null;
        this.pos = 0;
        this.totalCount = 0;
        this.type = 0;
        setMyLiveRoom(this.myLiveRoom);
        setJoinList(this.joinList);
        setFavList(this.favList);
        setPos(this.pos);
        setTotalCount(this.totalCount);
        setType(this.type);
    }

    public Card getMyLiveRoom() {
        return this.myLiveRoom;
    }

    public void setMyLiveRoom(Card card) {
        this.myLiveRoom = card;
    }

    public CardList getJoinList() {
        return this.joinList;
    }

    public void setJoinList(CardList cardList) {
        this.joinList = cardList;
    }

    public CardList getFavList() {
        return this.favList;
    }

    public void setFavList(CardList cardList) {
        this.favList = cardList;
    }

    public long getPos() {
        return this.pos;
    }

    public void setPos(long pos) {
        this.pos = pos;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public int getType() {
        return this.type;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Parameter order is tag order, so cardList is assigned to joinList (tag 1) and cardList2 to
     * favList (tag 2). Swapping the two lists at a call site compiles without error but swaps
     * their meaning.
     */
    public MyVoiceRoomRsp(Card card, CardList cardList, CardList cardList2, long pos, int totalCount, int type) {
        this.myLiveRoom = null;
        this.joinList = null;
        this.favList = null;
        this.pos = 0;
        this.totalCount = 0;
        this.type = 0;
        setMyLiveRoom(card);
        setJoinList(cardList);
        setFavList(cardList2);
        setPos(pos);
        setTotalCount(totalCount);
        setType(type);
    }

    /**
     * If the superclass throws CloneNotSupportedException, the exception is swallowed and null is
     * returned.
     */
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
        jceDisplayer.display(this.joinList, "joinList");
        jceDisplayer.display(this.favList, "favList");
        jceDisplayer.display(this.pos, "pos");
        jceDisplayer.display(this.totalCount, "totalCount");
        jceDisplayer.display(this.type, "type");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        MyVoiceRoomRsp myVoiceRoomRsp = (MyVoiceRoomRsp) obj;
        // Every one of the six fields must match. The chain stops at the first field that differs.
        if (JceUtil.equals(this.myLiveRoom, myVoiceRoomRsp.myLiveRoom) && JceUtil.equals(this.joinList, myVoiceRoomRsp.joinList) && JceUtil.equals(this.favList, myVoiceRoomRsp.favList) && JceUtil.equals(this.pos, myVoiceRoomRsp.pos) && JceUtil.equals(this.totalCount, myVoiceRoomRsp.totalCount) && JceUtil.equals(this.type, myVoiceRoomRsp.type)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Hashes the same six fields that equals compares, in tag order, so equal objects produce
        // equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.myLiveRoom), JceUtil.hashCode(this.joinList), JceUtil.hashCode(this.favList), JceUtil.hashCode(this.pos), JceUtil.hashCode(this.totalCount), JceUtil.hashCode(this.type)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_myLiveRoom == null) {
            cache_myLiveRoom = new Card();
        }
        // Object tags are read in order 0, 1, 2, each through its static template. All are
        // optional, so an absent tag raises no error.
        setMyLiveRoom((Card) jceInputStream.read(cache_myLiveRoom, 0, false));
        if (cache_joinList == null) {
            cache_joinList = new CardList();
        }
        setJoinList((CardList) jceInputStream.read(cache_joinList, 1, false));
        if (cache_favList == null) {
            cache_favList = new CardList();
        }
        setFavList((CardList) jceInputStream.read(cache_favList, 2, false));
        // A missing numeric tag leaves the field unchanged. For example, a stream with tags 3 and
        // 5 but no 4, decoded into a fresh instance, sets pos and type and leaves totalCount at 0.
        setPos(jceInputStream.read(this.pos, 3, false));
        setTotalCount(jceInputStream.read(this.totalCount, 4, false));
        setType(jceInputStream.read(this.type, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // Each object field is guarded separately. A response with myLiveRoom and favList set but
        // joinList null encodes tags 0 and 2, then 3 to 5, with no tag 1.
        if (this.myLiveRoom != null) {
            jceOutputStream.write(this.myLiveRoom, 0);
        }
        if (this.joinList != null) {
            jceOutputStream.write(this.joinList, 1);
        }
        if (this.favList != null) {
            jceOutputStream.write(this.favList, 2);
        }
        // pos is written as a long and the other two as int, matching the types read back for tags
        // 3 to 5.
        jceOutputStream.write(this.pos, 3);
        jceOutputStream.write(this.totalCount, 4);
        jceOutputStream.write(this.type, 5);
    }
}
