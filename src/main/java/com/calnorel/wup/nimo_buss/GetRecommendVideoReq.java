/*
 * Request struct with seven fields encoded under JCE tags 0 through 6 and sent through a Parcel as
 * one byte array. writeTo leaves out baseParam, language or mid when they are null and always
 * writes the four numbers. readFrom reads every tag as optional, in the same order. Tag 3 carries
 * size here, whereas GetRecommendVideoListReq uses tag 3 for tabId, so the bytes of the two types
 * are not interchangeable even though tags 0 to 2 and 4 to 6 line up.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecommendVideoReq extends JceStruct implements Cloneable, Parcelable{

    public BaseParam baseParam = null;

    /**
     * Starts as the empty string, so a default object still writes tag 1.
     */
    public String language = "";

    public long anchorId = 0L;

    /**
     * Written at tag 3 as a plain int. A value of 0 is still encoded.
     */
    public int size = 0;

    public int fromPage = 0;

    public int gameId = 0;

    public String mid = "";

    public GetRecommendVideoReq()
    {
        // Every setter reassigns the field's initializer value, leaving null, empty strings and
        // zeros.
        setBaseParam(null);
        setLanguage(this.language);
        setAnchorId(this.anchorId);
        setSize(this.size);
        setFromPage(this.fromPage);
        setGameId(this.gameId);
        setMid(this.mid);
    }

    /**
     * Parameters follow tag order 0 to 6. The setters only assign, so the call order has no
     * effect.
     */
    public GetRecommendVideoReq(BaseParam baseParam, String language, long anchorId, int size, int fromPage, int gameId, String mid)
    {
        setBaseParam(baseParam);
        setLanguage(language);
        setAnchorId(anchorId);
        setSize(size);
        setFromPage(fromPage);
        setGameId(gameId);
        setMid(mid);
    }

    public String className()
    {
        return "NimoBuss.GetRecommendVideoReq";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, nothing is rethrown and the method
        // returns null.
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer dp = new JceDisplayer(sb,level);
        // Emits each field with its name into sb at the given level, in tag order.
        dp.display(this.baseParam, "baseParam");
        dp.display(this.language, "language");
        dp.display(this.anchorId, "anchorId");
        dp.display(this.size, "size");
        dp.display(this.fromPage, "fromPage");
        dp.display(this.gameId, "gameId");
        dp.display(this.mid, "mid");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }


        // A null argument or a different runtime class, including a subclass, is unequal.
        if (null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        GetRecommendVideoReq o = (GetRecommendVideoReq)obj;
        // Checks all seven fields in tag order and stops at the first mismatch.
        return (JceUtil.equals(this.baseParam,o.baseParam) && JceUtil.equals(this.language,o.language) && JceUtil.equals(this.anchorId,o.anchorId) && JceUtil.equals(this.size,o.size) && JceUtil.equals(this.fromPage,o.fromPage) && JceUtil.equals(this.gameId,o.gameId) && JceUtil.equals(this.mid,o.mid));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetRecommendVideoReq";
    }

    public long getAnchorId()
    {
        return this.anchorId;
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public int getFromPage()
    {
        return this.fromPage;
    }

    public int getGameId()
    {
        return this.gameId;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public String getMid()
    {
        return this.mid;
    }

    public int getSize()
    {
        return this.size;
    }

    @Override
    public int hashCode()
    {
        // The array holds the seven field hashes in the order equals compares them, which keeps
        // hashCode consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.language),
                JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.size), JceUtil.hashCode(this.fromPage),
                JceUtil.hashCode(this.gameId), JceUtil.hashCode(this.mid)});
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_baseParam is a static object shared by every instance. It is created on the first
        // read and reused for each later decode of tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
        // The string tags 1 and 6 are read without a fallback value, while the numeric reads pass
        // the current field value as theirs.
        setLanguage(_is.readString(1, false));
        setAnchorId(_is.read(this.anchorId, 2, false));
        // Tag 3 is optional, so a stream lacking it does not fail the read.
        setSize(_is.read(this.size, 3, false));
        setFromPage(_is.read(this.fromPage, 4, false));
        setGameId(_is.read(this.gameId, 5, false));
        setMid(_is.readString(6, false));
    }

    public void setAnchorId(long anchorId)
    {
        this.anchorId = anchorId;
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void setFromPage(int fromPage)
    {
        this.fromPage = fromPage;
    }

    public void setGameId(int gameId)
    {
        this.gameId = gameId;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setMid(String mid)
    {
        this.mid = mid;
    }

    public void setSize(int size)
    {
        this.size = size;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.baseParam)
        {
            _os.write(this.baseParam, 0);
        }
        // Only the string and struct fields are guarded by null checks. When absent, their tags
        // are simply missing from the bytes.
        if (null != this.language)
        {
            _os.write(this.language, 1);
        }
        // anchorId, size, fromPage and gameId are written every time, so tags 2 to 5 are always
        // present.
        _os.write(this.anchorId, 2);
        _os.write(this.size, 3);
        _os.write(this.fromPage, 4);
        _os.write(this.gameId, 5);
        if (null != this.mid)
        {
            _os.write(this.mid, 6);
        }
    }

    static BaseParam cache_baseParam;

    public static final Creator<GetRecommendVideoReq> CREATOR = new Creator<GetRecommendVideoReq>() {
        /**
         * 实现从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
         * */
        @Override
        public GetRecommendVideoReq createFromParcel(Parcel source) {
            // The Parcel must hold the byte array produced by writeToParcel. A new object then
            // decodes it with readFrom.
            final byte[] tmpbyte = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(tmpbyte);
            final GetRecommendVideoReq object = new GetRecommendVideoReq();

            object.readFrom(jis);
            return object;
        }

        @Override
        public GetRecommendVideoReq[] newArray(int size) {
            return new GetRecommendVideoReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *  把当前对象写入到指定的Parcel容器中
     * */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole struct becomes one JCE byte array through writeTo, and flags is ignored.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}
