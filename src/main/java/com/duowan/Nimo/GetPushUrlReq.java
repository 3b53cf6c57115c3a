/*
 * Holds a request made of a nested GetPushInfoReq, a model string, a preview width and height and
 * an Android SDK level, and converts it to and from a JCE stream. writeTo passes the fields under
 * indexes 0 to 4, and readFrom takes them back in the same order, so both methods must change
 * together. Unlike the other structs here, it is final and has no Parcel support. A static
 * GetPushInfoReq, built on the first readFrom, is shared by every instance.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.dallevex.nimo.entity.jce.GetPushInfoReq;

public final class GetPushUrlReq extends JceStruct
    implements Cloneable
{

    /**
     * Starts with no nested request, an empty model and all three ints at 0; the setter calls
     * store those same values again.
     */
    public GetPushUrlReq()
    {
        tReq = null;
        sModel = "";
        iPreviewWidth = 0;
        iPreviewHeight = 0;
        iAndroidSdk = 0;
        setTReq(tReq);
        setSModel(sModel);
        setIPreviewWidth(iPreviewWidth);
        setIPreviewHeight(iPreviewHeight);
        setIAndroidSdk(iAndroidSdk);
    }

    /**
     * Keeps the nested request and the model string by reference; null values are kept, and
     * writeTo then skips them.
     */
    public GetPushUrlReq(GetPushInfoReq getpushinforeq, String s, int i, int j, int k)
    {
        tReq = null;
        sModel = "";
        iPreviewWidth = 0;
        iPreviewHeight = 0;
        iAndroidSdk = 0;
        setTReq(getpushinforeq);
        setSModel(s);
        setIPreviewWidth(i);
        setIPreviewHeight(j);
        setIAndroidSdk(k);
    }

    public GetPushInfoReq getTReq()
    {
        return tReq;
    }

    public void setTReq(GetPushInfoReq getpushinforeq)
    {
        tReq = getpushinforeq;
    }

    public String getSModel()
    {
        return sModel;
    }

    public void setSModel(String s)
    {
        sModel = s;
    }

    public int getIPreviewWidth()
    {
        return iPreviewWidth;
    }

    public void setIPreviewWidth(int i)
    {
        iPreviewWidth = i;
    }

    public int getIPreviewHeight()
    {
        return iPreviewHeight;
    }

    public void setIPreviewHeight(int i)
    {
        iPreviewHeight = i;
    }

    public int getIAndroidSdk()
    {
        return iAndroidSdk;
    }

    public void setIAndroidSdk(int i)
    {
        iAndroidSdk = i;
    }

    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        // Because the check uses getClass equality, a subclass instance never equals this type;
        // all five fields are then compared.
        if(obj == null || getClass() != obj.getClass())
        {
            return false;
        } else
        {
            GetPushUrlReq getpushurlreq = (GetPushUrlReq)obj;
            return JceUtil.a(tReq, getpushurlreq.tReq) && JceUtil.a((Object)sModel, (Object)getpushurlreq.sModel) && JceUtil.a(iPreviewWidth, getpushurlreq.iPreviewWidth) && JceUtil.a(iPreviewHeight, getpushurlreq.iPreviewHeight) && JceUtil.a(iAndroidSdk, getpushurlreq.iAndroidSdk);
        }
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code.
     */
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns whatever the superclass clone gives; a CloneNotSupportedException is swallowed and
     * null is returned.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch(CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        // The nested request and the model are optional, while the three ints are always passed.
        if(tReq != null)
            jceoutputstream.a(tReq, 0);
        if(sModel != null)
            jceoutputstream.c(sModel, 1);
        jceoutputstream.a(iPreviewWidth, 2);
        jceoutputstream.a(iPreviewHeight, 3);
        jceoutputstream.a(iAndroidSdk, 4);
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // The template is created once per class and then shared by every readFrom.
        if(cache_tReq == null)
            cache_tReq = new GetPushInfoReq();
        setTReq((GetPushInfoReq)jceinputstream.b(cache_tReq, 0, false));
        setSModel(jceinputstream.a(1, false));
        setIPreviewWidth(jceinputstream.a(iPreviewWidth, 2, false));
        setIPreviewHeight(jceinputstream.a(iPreviewHeight, 3, false));
        setIAndroidSdk(jceinputstream.a(iAndroidSdk, 4, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, i);
        jcedisplayer.a(tReq, "tReq");
        jcedisplayer.a(sModel, "sModel");
        jcedisplayer.a(iPreviewWidth, "iPreviewWidth");
        jcedisplayer.a(iPreviewHeight, "iPreviewHeight");
        jcedisplayer.a(iAndroidSdk, "iAndroidSdk");
    }

    public String className()
    {
        return "Nimo.GetPushUrlReq";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPushUrlReq";
    }

    public GetPushInfoReq tReq;
    public String sModel;
    public int iPreviewWidth;
    public int iPreviewHeight;
    public int iAndroidSdk;
    /**
     * Static template for index 0, built lazily by readFrom and never reset.
     */
    static GetPushInfoReq cache_tReq;
}
