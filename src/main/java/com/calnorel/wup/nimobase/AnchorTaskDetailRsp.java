/*
 * Holds a response made of an integer code and a list of AnchorTaskDetail entries, and moves it to
 * and from the JCE tagged format. writeTo emits the code under tag 0 and the list under tag 1, and
 * readFrom reads the same tags back in the same order. Both constructors route through the
 * setters. equals compares the two fields with JceUtil and treats only exact AnchorTaskDetailRsp
 * instances as candidates.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import com.duowan.NimoStreamer.AnchorTaskDetail;

public final class AnchorTaskDetailRsp extends JceStruct implements Cloneable
{
    public int iCode = 0;
    public ArrayList<AnchorTaskDetail> vTasks = null;

    public AnchorTaskDetailRsp()
    {
        this.setICode(this.iCode);
        this.setVTasks(this.vTasks);
    }
    public AnchorTaskDetailRsp(int iCode, ArrayList<AnchorTaskDetail> vTasks)
    {
        this.setICode(iCode);
        this.setVTasks(vTasks);
    }

    public String className()
    {
        return "Nimo.AnchorTaskDetailRsp";
    }

    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }catch(CloneNotSupportedException ex)
        {

        }
        return o;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iCode, "iCode");
        _os.display(this.vTasks, "vTasks");
    }

    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (null == o || AnchorTaskDetailRsp.class != o.getClass())
        {
            return false;
        }

        AnchorTaskDetailRsp t = (AnchorTaskDetailRsp) o;
        return (JceUtil.equals(this.iCode, t.iCode))
                && (JceUtil.equals(this.vTasks, t.vTasks))
        ;
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.AnchorTaskDetailRsp";
    }

    public int getICode(){
        return this.iCode;
    }

    public ArrayList<AnchorTaskDetail> getVTasks(){
        return this.vTasks;
    }

    @Override
    public int hashCode(){
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }

        return 0;
    }

    /**
     * Both tags are read as optional. Passing this.iCode as the default keeps the current code
     * when tag 0 is absent. The list read hands the stream the shared cache_vTasks as its type
     * sample.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setICode(_is.read(this.iCode, 0, false));
        // The static sample list is built once, on the first readFrom. Its single AnchorTaskDetail
        // shows the stream what element type the list holds.
        if (null == cache_vTasks)
        {
            cache_vTasks = new ArrayList<AnchorTaskDetail>();
            AnchorTaskDetail detail = new AnchorTaskDetail();
            cache_vTasks.add(detail);
        }
        this.setVTasks((ArrayList<AnchorTaskDetail>) _is.read(cache_vTasks, 1, false));
    }

    public void setICode(int iCode){
        this.iCode = iCode;
    }

    public void setVTasks(ArrayList<AnchorTaskDetail> vTasks){
        this.vTasks = vTasks;
    }

    public void writeTo(JceOutputStream _os)
    {
        _os.write(this.iCode, 0);
        // The code is always written, even when it is 0. A null list is left out, so only tag 0
        // goes on the wire.
        if (null != this.vTasks)
        {
            _os.write(this.vTasks, 1);   
        }
    }
    /**
     * Shared by every instance as the decode template for tag 1, and null until the first readFrom
     * fills it.
     */
    static ArrayList<AnchorTaskDetail> cache_vTasks;
}
