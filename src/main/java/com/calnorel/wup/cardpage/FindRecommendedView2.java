package com.calnorel.wup.cardpage;


import com.calnorel.wup.nimo_buss.Card;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class FindRecommendedView2 extends JceStruct implements Cloneable {

    static ArrayList<Card> cache_cardList;

    public int rspType = 0;
    public ArrayList<Card> cardList = null;
    public boolean isLastDate = false;
    public String traceid = "";

    public FindRecommendedView2() {
        setRspType(this.rspType);
        setCardList(this.cardList);
        setIsLastDate(this.isLastDate);
        setTraceid(this.traceid);
    }

    public FindRecommendedView2(int rspType, ArrayList<Card> cardList, boolean isLastDate, String traceid) {
        setRspType(rspType);
        setCardList(cardList);
        setIsLastDate(isLastDate);
        setTraceid(traceid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.FindRecommendedView2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.cardpage.FindRecommendedView2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rspType, "rspType");
        displayer.display(this.cardList, "cardList");
        displayer.display(this.isLastDate, "isLastDate");
        displayer.display(this.traceid, "traceid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FindRecommendedView2 that = (FindRecommendedView2) o;
        return JceUtil.equals(this.rspType, that.rspType) && JceUtil.equals(this.cardList, that.cardList) && JceUtil.equals(this.isLastDate, that.isLastDate) && JceUtil.equals(this.traceid, that.traceid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rspType), JceUtil.hashCode(this.cardList), JceUtil.hashCode(this.isLastDate), JceUtil.hashCode(this.traceid)});
    }

    public int getRspType() {
        return this.rspType;
    }

    public void setRspType(int rspType) {
        this.rspType = rspType;
    }

    public ArrayList<Card> getCardList() {
        return this.cardList;
    }

    public void setCardList(ArrayList<Card> cardList) {
        this.cardList = cardList;
    }

    public boolean getIsLastDate() {
        return this.isLastDate;
    }

    public void setIsLastDate(boolean isLastDate) {
        this.isLastDate = isLastDate;
    }

    public String getTraceid() {
        return this.traceid;
    }

    public void setTraceid(String traceid) {
        this.traceid = traceid;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.rspType, 0);
        if (this.cardList != null) {
            _os.write(this.cardList, 1);
        }
        _os.write(this.isLastDate, 2);
        if (this.traceid != null) {
            _os.write(this.traceid, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRspType(_is.read(this.rspType, 0, false));
        if (cache_cardList == null) {
            ArrayList<Card> __var = new ArrayList<>();
            __var.add(new Card());
            cache_cardList = __var;
        }
        setCardList((ArrayList) _is.read(cache_cardList, 1, false));
        setIsLastDate(_is.read(this.isLastDate, 2, false));
        setTraceid(_is.readString(3, false));
    }
}
