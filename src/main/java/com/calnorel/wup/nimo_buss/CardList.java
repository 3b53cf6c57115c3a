/*
 * Carries a list of Card entries as one JCE struct and moves it along three paths: tag-based JCE
 * encoding through writeTo and readFrom, Android Parcel transport, and text output through
 * display. writeToParcel encodes the struct with writeTo and stores the result as a single byte
 * array. The CREATOR reverses this by wrapping those bytes in a JceInputStream and calling
 * readFrom on a fresh instance. The static cache_cardList is shared by all instances and is built
 * on the first readFrom.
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

public class CardList extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared sample list holding one Card, passed to the stream so it knows which element type to
     * build; it is created on the first readFrom and then reused by every instance.
     */
    static ArrayList<Card> cache_cardList;

    public ArrayList<Card> cardList = null;

    public CardList() {
        this.setCardList(null);
    }

    public CardList(ArrayList<Card> list) {
        this.setCardList(list);
    }

    public String className() {
        return "NimoBuss.CardList";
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
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, n);
        jceDisplayer.display(this.cardList, "cardList");
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        // An exact class match is required, so a subclass instance never equals a CardList even
        // when the lists match.
        if (this.getClass() != object.getClass()) {
            return false;
        }
        CardList cardList = (CardList)object;
        return JceUtil.equals(this.cardList, cardList.cardList);
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.CardList";
    }

    public ArrayList<Card> getCardList() {
        return this.cardList;
    }

    public int hashCode() {
        // For a single element, Arrays.hashCode gives 31 + h, where h is JceUtil's hash of the
        // list; for example, h = 5 gives 36.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.cardList)});
    }

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_cardList == null) {
            cache_cardList = new ArrayList();
            Card card = new Card();
            cache_cardList.add(card);
        }
        // Tag 0 is read as optional and must stay the same tag that writeTo uses, or a round trip
        // drops the list.
        this.setCardList((ArrayList)jceInputStream.read(cache_cardList, 0, false));
    }

    public void setCardList(ArrayList<Card> arrayList) {
        this.cardList = arrayList;
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        // A null list writes nothing, so tag 0 is absent from the stream and readFrom's optional
        // read must cope with it.
        if (this.cardList != null) {
            jceOutputStream.write(this.cardList, 0);
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int n) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        // The Parcel carries the JCE bytes rather than fields written one by one, so the parcel
        // layout follows writeTo.
        this.writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Parcelable.Creator<CardList> CREATOR = new Parcelable.Creator<CardList>() {

        public CardList createFromParcel(Parcel parcel) {
            byte[] byArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            // Must run before readFrom so that the stream has the parcel bytes to decode.
            jceInputStream.warp(byArray);
            CardList cardList = new CardList();
            cardList.readFrom(jceInputStream);
            return cardList;
        }

        public CardList[] newArray(int n) {
            return new CardList[n];
        }
    };

}
