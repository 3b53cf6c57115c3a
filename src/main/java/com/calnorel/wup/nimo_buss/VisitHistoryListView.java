/*
 * Wraps a single list of VisitHistoryInfo records as a JCE struct that can also cross Android
 * process boundaries as a Parcelable. writeTo puts the list under JCE tag 0, and readFrom reads
 * tag 0 back through the setter, so the two methods must keep the same tag. writeToParcel and
 * CREATOR carry those same JCE bytes inside a Parcel. A Parcel round trip is therefore a JCE
 * encode followed by a decode into a fresh default instance.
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

public class VisitHistoryListView extends JceStruct
        implements
            Cloneable,
            Parcelable
{

    /**
     * Stays null until it is set or read; writeTo leaves tag 0 out entirely while it is null.
     */
    public ArrayList<VisitHistoryInfo> visitHistoryInfoList;

    /**
     * Starts with a null list, which is the state createFromParcel decodes into.
     */
    public VisitHistoryListView()
    {
        visitHistoryInfoList = null;
        setVisitHistoryInfoList(null);
    }

    public VisitHistoryListView(ArrayList<VisitHistoryInfo> list)
    {
        visitHistoryInfoList = null;
        setVisitHistoryInfoList(list);
    }

    public String className()
    {
        return "NimoBuss.VisitHistoryListView";
    }

    /**
     * Object.clone gives a shallow copy, so the clone shares the same ArrayList and its
     * VisitHistoryInfo elements with this instance.
     */
    public Object clone()
    {
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException clonenotsupportedexception) { }
        return obj;
    }

    public int describeContents()
    {
        return 0;
    }

    public void display(StringBuilder stringbuilder, int level)
    {
        (new JceDisplayer(stringbuilder, level)).display(visitHistoryInfoList, "visitHistoryInfoList");
    }

    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }
        obj = (VisitHistoryListView)obj;
        // The list is the only field compared, which matches the single value hashed in hashCode.
        if (!JceUtil.equals(visitHistoryInfoList, ((VisitHistoryListView) (obj)).visitHistoryInfoList))
        {
            return false;
        }
        return true;
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.VisitHistoryListView";
    }

    public ArrayList<VisitHistoryInfo> getVisitHistoryInfoList()
    {
        return visitHistoryInfoList;
    }

    public int hashCode()
    {
        // Hashes the one field through JceUtil inside an int array, so instances that equals
        // treats as equal hash alike.
        return Arrays.hashCode(new int[]{
            JceUtil.hashCode(visitHistoryInfoList)
        });
    }

    public void readFrom(JceInputStream jceinputstream)
    {
        // the cached list with one element tells the stream which element type to read
        if (cache_visitHistoryInfoList == null)
        {
            cache_visitHistoryInfoList = new ArrayList<>();
            VisitHistoryInfo visithistoryinfo = new VisitHistoryInfo();
            cache_visitHistoryInfoList.add(visithistoryinfo);
        }
        setVisitHistoryInfoList((ArrayList)jceinputstream.read(cache_visitHistoryInfoList, 0, false));
    }

    public void setVisitHistoryInfoList(ArrayList<VisitHistoryInfo> list)
    {
        visitHistoryInfoList = list;
    }

    public void writeTo(JceOutputStream jceoutputstream)
    {
        if (visitHistoryInfoList != null)
        {
            // Tag 0 here must match the tag passed to the stream in readFrom, or the list would
            // not be found on decode.
            jceoutputstream.write(visitHistoryInfoList, 0);
        }
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        JceOutputStream jceoutputstream = new JceOutputStream();
        writeTo(jceoutputstream);
        // The Parcel holds only the JCE bytes, and createFromParcel below decodes them with the
        // same tag layout.
        parcel.writeByteArray(jceoutputstream.toByteArray());
    }

    public static final Parcelable.Creator<VisitHistoryListView> CREATOR = new Parcelable.Creator<VisitHistoryListView>() {

        public VisitHistoryListView createFromParcel(Parcel parcel)
        {
            byte bytes[] = parcel.createByteArray();
            JceInputStream jceinputstream = new JceInputStream();
            jceinputstream.warp(bytes);
            // A fresh default instance is filled by readFrom, which takes the element type from
            // the static cache list.
            VisitHistoryListView visithistorylistview = new VisitHistoryListView();
            visithistorylistview.readFrom(jceinputstream);
            return visithistorylistview;
        }

        public VisitHistoryListView[] newArray(int size)
        {
            return new VisitHistoryListView[size];
        }

    };
    /**
     * Shared by every instance and built lazily by the first readFrom call, holding one default
     * VisitHistoryInfo as its only element.
     */
    static ArrayList<VisitHistoryInfo> cache_visitHistoryInfoList;

}
