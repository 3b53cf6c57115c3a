/*
 * Carries a search-completion response as a JCE struct that also travels in Android Parcels: a
 * search word, a list of SearchNimoUser anchors, a list of hot strings and a test id. Fields use
 * tags 0 to 3. writeTo skips null fields, and readFrom decodes each field with required=false,
 * using static one-element lists as type templates for the two lists. The Parcelable methods pack
 * and unpack the struct as one byte array through writeTo and readFrom.
 */
package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SearchCompleteRsp extends JceStruct implements Cloneable, Parcelable {

    public String searchWord = "";

    /**
     * Both lists start null, so a response made with the default constructor encodes only tags 0
     * and 3.
     */
    public ArrayList<SearchNimoUser> anchors = null;

    public ArrayList<String> hots = null;

    public int testId = 0;

    /**
     * Reassigns the declared defaults: an empty search word, null lists and testId 0.
     */
    public SearchCompleteRsp() {
        this.setSearchWord(searchWord);
        this.setAnchors(anchors);
        this.setHots(hots);
        this.setTestId(testId);
    }

    public SearchCompleteRsp(String searchWord, ArrayList<SearchNimoUser> anchors, ArrayList<String> hots, int testId) {
        this.setSearchWord(searchWord);
        this.setAnchors(anchors);
        this.setHots(hots);
        this.setTestId(testId);
    }


    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.SearchCompleteRsp";
    }


    public String className() {
        return "NimoAnalysis.SearchCompleteRsp";
    }


    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(searchWord, "searchWord");
        _ds.display(anchors, "anchors");
        _ds.display(hots, "hots");
        _ds.display(testId, "testId");
    }


    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(searchWord),
                JceUtil.hashCode(anchors),
                JceUtil.hashCode(hots),
                JceUtil.hashCode(testId)
        });
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (null == obj || getClass() != obj.getClass()) {
            return false;
        }

        SearchCompleteRsp tcSearchCompleteRsp = (SearchCompleteRsp) obj;

        // Both lists are compared through JceUtil as whole values, matching the fields that
        // hashCode mixes.
        return (JceUtil.equals(searchWord, tcSearchCompleteRsp.searchWord)
                && JceUtil.equals(anchors, tcSearchCompleteRsp.anchors)
                && JceUtil.equals(hots, tcSearchCompleteRsp.hots)
                && JceUtil.equals(testId, tcSearchCompleteRsp.testId)
        );
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Built lazily on the first readFrom and shared by every instance; each list holds exactly one
     * sample element that tells the stream the element type of the list it decodes.
     */
    static ArrayList<SearchNimoUser> cache_anchors;
    static ArrayList<String> cache_hots;

    public void readFrom(JceInputStream _is) {
        this.setSearchWord(_is.readString(0, false));
        if (null == cache_anchors) {
            cache_anchors = new ArrayList<>();
            // The sample element marks tag 1 entries as SearchNimoUser structs.
            SearchNimoUser _tmp = new SearchNimoUser();
            cache_anchors.add(_tmp);
        }

        this.setAnchors((ArrayList<SearchNimoUser>) _is.read(cache_anchors, 1, false));
        if (null == cache_hots) {
            cache_hots = new ArrayList<>();
            // An empty string is the sample element that marks tag 2 entries as strings.
            String _tmp = "";
            cache_hots.add(_tmp);
        }

        this.setHots((ArrayList<String>) _is.read(cache_hots, 2, false));

        // testId is passed as the fallback, so a missing tag 3 keeps the current value.
        this.setTestId(_is.read(testId, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // Only non-null fields are written, so a response with null anchors and two hot words
        // encodes tags 0, 2 and 3.
        if (null != searchWord) {
            _os.write(searchWord, 0);
        }
        if (null != anchors) {
            _os.write(anchors, 1);
        }
        if (null != hots) {
            _os.write(hots, 2);
        }
        _os.write(testId, 3);
    }

    public String getSearchWord() {
        return searchWord;
    }

    public void setSearchWord(String searchWord) {
        this.searchWord = searchWord;
    }

    public ArrayList<SearchNimoUser> getAnchors() {
        return anchors;
    }

    public void setAnchors(ArrayList<SearchNimoUser> anchors) {
        this.anchors = anchors;
    }

    public ArrayList<String> getHots() {
        return hots;
    }

    public void setHots(ArrayList<String> hots) {
        this.hots = hots;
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
     * Serializes through writeTo into one byte array in the Parcel; flags is ignored.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<SearchCompleteRsp> CREATOR = new Creator<SearchCompleteRsp>() {

        //android parcelable
        @Override
        public SearchCompleteRsp createFromParcel(Parcel parcel) {
            // Decodes the Parcel bytes into a new default response with readFrom, so the round
            // trip relies on writeTo and readFrom using the same tags.
            byte[] data = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(data);
            SearchCompleteRsp rsp = new SearchCompleteRsp();
            rsp.readFrom(jceInputStream);
            return rsp;
        }

        @Override
        public SearchCompleteRsp[] newArray(int size) {
            return new SearchCompleteRsp[size];
        }
    };
}
