/*
 * Wraps a single list of FavorRes values for the JCE stream classes. writeTo passes the list with
 * the number 0 only when it is not null, so a null list produces no field at all. readFrom uses
 * the same number and replaces the list with what the input stream returns. It relies on a static
 * one-element sample list shared by every instance. equals and display look only at this list.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetFavorInfoRsp extends JceStruct implements Cloneable {
    public ArrayList<FavorRes> vResInfo = null;

    /**
     * Leaves vResInfo null.
     */
    public GetFavorInfoRsp() {
        setVResInfo(this.vResInfo);
    }

    public GetFavorInfoRsp(ArrayList<FavorRes> arrayList) {
        setVResInfo(arrayList);
    }

    public ArrayList<FavorRes> getVResInfo() {
        return this.vResInfo;
    }

    public void setVResInfo(ArrayList<FavorRes> arrayList) {
        this.vResInfo = arrayList;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // With one field, equality rests entirely on the list once the classes match exactly.
        return JceUtil.a((Object) this.vResInfo, (Object) ((GetFavorInfoRsp) obj).vResInfo);
    }

    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<FavorRes> arrayList = this.vResInfo;
        // A null list means writeTo passes nothing to the stream.
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 0);
        }
    }

    /**
     * Shared across instances and built lazily with one default FavorRes; it must stay unchanged
     * because every readFrom hands it to the stream.
     */
    static ArrayList<FavorRes> cache_vResInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_vResInfo == null) {
            cache_vResInfo = new ArrayList<>();
            cache_vResInfo.add(new FavorRes());
        }
        // The returned object is cast to ArrayList and replaces vResInfo, whatever the list held
        // before.
        setVResInfo((ArrayList) jceInputStream.a((Object) cache_vResInfo, 0, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        new JceDisplayer(sb, level).a(this.vResInfo, "vResInfo");
    }

    public String className() {
        return "Nimo.GetFavorInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetFavorInfoRsp";
    }
}
