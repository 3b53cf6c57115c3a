/*
 * Holds a reply made of an int end value and a list of Card structs, encoded with JCE tags 1 and
 * 2; tag 0 is never used. readFrom and writeTo use the same tags. A static one-element Card list,
 * created on the first read and shared by all instances, tells the decoder the list's element
 * type. This struct has no Parcel support.
 */
package com.calnorel.wup.nimo_buss;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFollowListRecommendRsp extends JceStruct implements Cloneable {
    public int end = 0;
    /**
     * Starts null, so a fresh instance writes only tag 1.
     */
    public ArrayList<Card> cardList = null;
    static ArrayList<Card> cache_cardList;

    public GetFollowListRecommendRsp() {
        setEnd(this.end);
        setCardList(this.cardList);
    }

    /**
     * Arguments are stored in the order end, cardList.
     */
    public GetFollowListRecommendRsp(int i, ArrayList<Card> arrayList) {
        setEnd(i);
        setCardList(arrayList);
    }


    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.end, "end");
        jceDisplayer.display(this.cardList, "cardList");
    }


    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetFollowListRecommendRsp getFollowListRecommendRsp = (GetFollowListRecommendRsp) obj;
        return JceUtil.equals(this.end, getFollowListRecommendRsp.end) && JceUtil.equals((Object) this.cardList, (Object) getFollowListRecommendRsp.cardList);
    }


    public String fullClassName() {
        return "GetFolloListRecommedRsp";
    }


    public ArrayList<Card> getCardList() {
        return this.cardList;
    }


    public int getEnd() {
        return this.end;
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.end), JceUtil.hashCode((Object) this.cardList)});
    }


    public void readFrom(JceInputStream jceInputStream) {
        // The current end serves as the default, so a stream without tag 1 leaves the field
        // unchanged.
        setEnd(jceInputStream.read(this.end, 1, false));
        if (cache_cardList == null) {
            cache_cardList = new ArrayList<>();
            // The single sample Card tells the stream what element type tag 2 holds.
            cache_cardList.add(new Card());
        }
        setCardList((ArrayList) jceInputStream.read(cache_cardList, 2, false));
    }


    public void setCardList(ArrayList<Card> arrayList) {
        this.cardList = arrayList;
    }


    public void setEnd(int i) {
        this.end = i;
    }


    /**
     * end is always written, and cardList goes under tag 2 only when non-null. For example, an
     * instance with end = 1 and no list encodes tag 1 alone.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.end, 1);
        ArrayList<Card> arrayList = this.cardList;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 2);
        }
    }

    public java.lang.String className() {
        return "NimoBuss.GetFolloListRecommedRsp";
    }

    /**
     * Returns null rather than throwing when cloning is refused.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }
}
