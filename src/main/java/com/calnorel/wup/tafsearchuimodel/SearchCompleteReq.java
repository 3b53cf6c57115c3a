/*
 * Carries a search-completion request as a JCE struct that is also Parcelable: a user id, three
 * language and country strings, the search word and a test id. Fields map to tags 0 to 5, and
 * writeTo leaves out any null object field. readFrom decodes each tag with required=false and uses
 * a lazily built static UserId as the template for tag 0. Parcel transport packs the struct into
 * one byte array with writeTo and rebuilds it with readFrom, so the tag numbers in the two methods
 * must stay aligned.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

import java.util.Arrays;

public class SearchCompleteReq extends JceStruct implements Cloneable, Parcelable {

    /**
     * Shared by all instances, created on the first readFrom and only handed to the stream so it
     * knows which struct type to decode for tag 0.
     */
    static UserId cache_user;
    /**
     * Defaults to null, and writeTo skips a null user, so the encoded bytes then carry no tag 0.
     */
    public UserId user = null;

    public String cLang = "";

    public String aLang = "";

    public String countryCode = "";

    public String searchWord = "";

    public int testId = 0;

    /**
     * Sends the declared defaults back through the setters, leaving user null, the four strings
     * empty and testId 0.
     */
    public SearchCompleteReq() {
        this.setUser(user);
        this.setCLang(cLang);
        this.setALang(aLang);
        this.setCountryCode(countryCode);
        this.setSearchWord(searchWord);
        this.setTestId(testId);
    }

    public SearchCompleteReq(UserId user, String cLang, String aLang, String countryCode, String searchWord, int testId) {
        this.setUser(user);
        this.setCLang(cLang);
        this.setALang(aLang);
        this.setCountryCode(countryCode);
        this.setSearchWord(searchWord);
        this.setTestId(testId);
    }


    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchCompleteReq";
    }


    public String className() {
        return "NimoAnalysis.SearchCompleteReq";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(cLang, "cLang");
        _ds.display(aLang, "aLang");
        _ds.display(countryCode, "countryCode");
        _ds.display(searchWord, "searchWord");
        _ds.display(testId, "testId");
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(user),
                JceUtil.hashCode(cLang),
                JceUtil.hashCode(aLang),
                JceUtil.hashCode(countryCode),
                JceUtil.hashCode(searchWord),
                JceUtil.hashCode(testId)
        });
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Null and any other runtime class, including a subclass, give false before a field is
        // read.
        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        SearchCompleteReq tcSearchCompleteReq = (SearchCompleteReq) obj;

        // Compares all six fields through JceUtil in tag order, the same set that hashCode mixes.
        return (JceUtil.equals(user, tcSearchCompleteReq.user)
                && JceUtil.equals(cLang, tcSearchCompleteReq.cLang)
                && JceUtil.equals(aLang, tcSearchCompleteReq.aLang)
                && JceUtil.equals(countryCode, tcSearchCompleteReq.countryCode)
                && JceUtil.equals(searchWord, tcSearchCompleteReq.searchWord)
                && JceUtil.equals(testId, tcSearchCompleteReq.testId)
        );
    }

    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException from the superclass is swallowed, and the method then
            // returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new com.calnorel.wup.nimobase.UserId();
        }
        // Tag 0 is read as optional, so a request encoded without a user still decodes.
        this.setUser((UserId) _is.read(cache_user, 0, false));

        this.setCLang(_is.readString(1, false));

        this.setALang(_is.readString(2, false));

        this.setCountryCode(_is.readString(3, false));

        this.setSearchWord(_is.readString(4, false));

        // testId is passed as the fallback, so if tag 5 is missing the field keeps its current
        // value, 0 on an instance built by the CREATOR.
        this.setTestId(_is.read(testId, 5, false));
    }


    public void writeTo(JceOutputStream _os) {
        // The null checks mean a request with, say, a null aLang encodes only tags 0, 1, 3, 4 and
        // 5; testId is always written because an int cannot be null.
        if (user != null) {
            _os.write(user, 0);
        }
        if (cLang != null) {
            _os.write(cLang, 1);
        }
        if (aLang != null) {
            _os.write(aLang, 2);
        }
        if (countryCode != null) {
            _os.write(countryCode, 3);
        }
        if (searchWord != null) {
            _os.write(searchWord, 4);
        }
        _os.write(testId, 5);
    }

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getCLang() {
        return cLang;
    }

    public void setCLang(String cLang) {
        this.cLang = cLang;
    }

    public String getALang() {
        return aLang;
    }

    public void setALang(String aLang) {
        this.aLang = aLang;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public int getTestId() {
        return testId;
    }

    public void setTestId(int testId) {
        this.testId = testId;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Puts the whole struct into the Parcel as one byte array; flags is unused.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchCompleteReq> CREATOR = new Creator<SearchCompleteReq>() {

        //android parcelable
        @Override
        public SearchCompleteReq createFromParcel(Parcel parcel) {
            // Rebuilds the request by handing the Parcel's bytes to the stream through warp and
            // running readFrom on a new default instance.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SearchCompleteReq req = new SearchCompleteReq();
            req.readFrom(jceInputStream);
            return req;
        }

        @Override
        public SearchCompleteReq[] newArray(int size) {
            return new SearchCompleteReq[size];
        }
    };
}
