/*
 * Holds the reply to a recommendation list request and converts it to and from the JCE tagged
 * binary format. end is encoded at tag 1, and cardList at tag 2 only when it is not null. The
 * parcel methods carry those bytes as one byte array. cache_cardList is a shared template that
 * tells the stream the list's element type.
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

public class GetFolloListRecommedRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Created on the first readFrom with one Card inside, so the stream knows how to decode each
     * element of the list at tag 2.
     */
    static ArrayList<Card> cache_cardList;
    public static final Creator<GetFolloListRecommedRsp> CREATOR = new ParcelCreator();
    public ArrayList<Card> cardList = null;
    public int end = 0;

    static class ParcelCreator implements Creator<GetFolloListRecommedRsp> {
        ParcelCreator() {
        }

        /**
         * Reads back the byte array written by writeToParcel and decodes it into a new default
         * instance.
         */
        public GetFolloListRecommedRsp createFromParcel(Parcel parcel) {
            byte[] data = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(data);
            GetFolloListRecommedRsp output = new GetFolloListRecommedRsp();
            output.readFrom(is);
            return output;
        }

        public GetFolloListRecommedRsp[] newArray(int size) {
            return new GetFolloListRecommedRsp[size];
        }
    }

    /**
     * The setters receive the fields' own defaults, leaving end at 0 and cardList null.
     */
    public GetFolloListRecommedRsp() {
        setEnd(this.end);
        setCardList(this.cardList);
    }

    public GetFolloListRecommedRsp(int end, ArrayList<Card> cardList) {
        setEnd(end);
        setCardList(cardList);
    }

    public String className() {
        return "NimoBuss.GetFolloListRecommedRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.GetFolloListRecommedRsp";
    }

    /**
     * No tag 0 is written here. end is written even when zero, while cardList is left out when
     * null.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.end, 1);
        if (this.cardList != null) {
            _os.write(this.cardList, 2);
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.end, "end");
        _ds.display(this.cardList, "cardList");
    }

    /**
     * Both end and cardList must match, and a subclass instance never counts as equal because of
     * the getClass() test.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetFolloListRecommedRsp t = (GetFolloListRecommedRsp) o;
        if (JceUtil.equals(this.end, t.end) && JceUtil.equals(this.cardList, t.cardList)) {
            return true;
        }
        return false;
    }

    /**
     * With per-field hashes a for end and b for cardList, the result is 31 * (31 * 1 + a) + b,
     * which equals 961 + 31a + b.
     */
    public int hashCode() {
        int[] values = new int[2];
        values[0] = JceUtil.hashCode(this.end);
        values[1] = JceUtil.hashCode(this.cardList);
        return Arrays.hashCode(values);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * end is passed as its own fallback, so it stays unchanged when tag 1 is absent. required is
     * false for both tags.
     */
    public void readFrom(JceInputStream _is) {
        setEnd(_is.read(this.end, 1, false));
        if (cache_cardList == null) {
            cache_cardList = new ArrayList();
            cache_cardList.add(new Card());
        }
        setCardList((ArrayList) _is.read(cache_cardList, 2, false));
    }

    /**
     * The writeTo output is stored as one byte array, and createFromParcel reads it back in the
     * same form.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public int describeContents() {
        return 0;
    }

    public int getEnd() {
        return this.end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public ArrayList<Card> getCardList() {
        return this.cardList;
    }

    public void setCardList(ArrayList<Card> cardList) {
        this.cardList = cardList;
    }
}
