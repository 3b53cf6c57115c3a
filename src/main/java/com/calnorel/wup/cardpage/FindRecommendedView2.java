package com.calnorel.wup.cardpage;


import com.calnorel.wup.nimo_buss.CardList;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class FindRecommendedView2 extends JceStruct implements Cloneable {

    static CardList cache_cardList;

    public int rspType = 0;
    public CardList cardList = null;
    public int isLastDate = 0;
    public String traceid = "";
    public int group = 0;
    public int underABTest = 0;
    /** Set by the app on the page it got: true when the request was a refresh. */
    public boolean isRefresh = false;

    public FindRecommendedView2() {
        setRspType(this.rspType);
        setCardList(this.cardList);
        setIsLastDate(this.isLastDate);
        setTraceid(this.traceid);
    }

    public FindRecommendedView2(int rspType, CardList cardList, int isLastDate, String traceid, int group, int underABTest) {
        setRspType(rspType);
        setCardList(cardList);
        setIsLastDate(isLastDate);
        setTraceid(traceid);
        this.group = group;
        this.underABTest = underABTest;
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
        displayer.display(this.group, "group");
        displayer.display(this.underABTest, "underABTest");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FindRecommendedView2 that = (FindRecommendedView2) o;
        return JceUtil.equals(this.rspType, that.rspType) && JceUtil.equals(this.cardList, that.cardList) && JceUtil.equals(this.isLastDate, that.isLastDate) && JceUtil.equals(this.traceid, that.traceid) && JceUtil.equals(this.group, that.group) && JceUtil.equals(this.underABTest, that.underABTest);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rspType), JceUtil.hashCode(this.cardList), JceUtil.hashCode(this.isLastDate), JceUtil.hashCode(this.traceid), JceUtil.hashCode(this.group), JceUtil.hashCode(this.underABTest)});
    }

    public int getRspType() {
        return this.rspType;
    }

    public void setRspType(int rspType) {
        this.rspType = rspType;
    }

    public CardList getCardList() {
        return this.cardList;
    }

    public void setCardList(CardList cardList) {
        this.cardList = cardList;
    }

    public int getIsLastDate() {
        return this.isLastDate;
    }

    public void setIsLastDate(int isLastDate) {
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
        _os.write(this.group, 4);
        _os.write(this.underABTest, 5);
    }

    public void readFrom(JceInputStream _is) {
        setRspType(_is.read(this.rspType, 0, false));
        if (cache_cardList == null) {
            cache_cardList = new CardList();
        }
        setCardList((CardList) _is.read(cache_cardList, 1, false));
        setIsLastDate(_is.read(this.isLastDate, 2, false));
        setTraceid(_is.readString(3, false));
        this.group = _is.read(this.group, 4, false);
        this.underABTest = _is.read(this.underABTest, 5, false);
    }
}
