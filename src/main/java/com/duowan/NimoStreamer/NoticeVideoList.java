/*
 * Bundles a room id, a video count and a list of VideoData entries for a JceOutputStream and a
 * JceInputStream, under tags 0, 1 and 2. writeTo always writes the two numbers but writes the list
 * only when it is set. readFrom reads the numbers first and then the list. The list read passes a
 * static template, built once and shared by all instances.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NoticeVideoList extends JceStruct implements Cloneable{

	public long lRoomId = 0;
	/**
	 * Stored and sent on its own; no code here keeps it equal to the size of vVedioList.
	 */
	public int iVedoNums = 0;
	/**
	 * Null by default, so a default instance writes no tag 2.
	 */
	public ArrayList<VideoData> vVedioList = null;
	
	public NoticeVideoList(){
		this.setLRoomId(this.lRoomId);
		this.setIVedoNums(this.iVedoNums);
		this.setVVedioList(this.vVedioList);
	}
	
	public NoticeVideoList(long lRoomId,int iVedoNums,ArrayList<VideoData> vVedioList){
		this.setLRoomId(lRoomId);
		this.setIVedoNums(iVedoNums);
		this.setVVedioList(vVedioList);
	}
	
    public long getLRoomId() {
		return lRoomId;
	}

	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	public int getIVedoNums() {
		return iVedoNums;
	}

	public void setIVedoNums(int iVedoNums) {
		this.iVedoNums = iVedoNums;
	}

	public ArrayList<VideoData> getVVedioList() {
		return vVedioList;
	}

	public void setVVedioList(ArrayList<VideoData> vVedioList) {
		this.vVedioList = vVedioList;
	}

	public boolean equals(Object o){
    	if(this == o) return true;
        if(o == null || (getClass() != o.getClass())) return false;
        NoticeVideoList t = (NoticeVideoList) o;
        // All three fields must pass their checks; a different class or null returns false first.
        return (JceUtil.a(lRoomId, t.lRoomId) && JceUtil.a(iVedoNums, t.iVedoNums)
                && JceUtil.a(vVedioList,t.vVedioList));
    }

    public int hashCode(){
    	// Prints a stack trace each call and always returns 0.
    	try{
    		throw new Exception("Need define key first!");
    	}
    	catch (Exception ex){
    		ex.printStackTrace();
    	}
        return 0;
    }

    public Object clone(){
        Object o = null;
        try{
            // super.clone() copies fields shallowly, so the copy holds the same list object; null
            // is returned if cloning throws.
            o = super.clone();
        }catch (CloneNotSupportedException ex){
        }
        return o;
    }

    public void writeTo(JceOutputStream _os){
        _os.a(lRoomId, 0);
        _os.a(iVedoNums, 1);
        if (null != vVedioList){
            _os.a(vVedioList, 2);
        }
    }

    /**
     * Created on the first readFrom and kept for every later read across all instances.
     */
    static ArrayList<VideoData> _cache_vedioList;
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is){
    	setLRoomId(_is.a(this.lRoomId, 0, false));
    	setIVedoNums(_is.a(this.iVedoNums, 1, false));
    	// The template is a list holding a single VideoData made with its no-argument constructor.
    	if (null == _cache_vedioList) {
            _cache_vedioList = new ArrayList<VideoData>();
            VideoData tmp_video = new VideoData();
            _cache_vedioList.add(tmp_video);        
        }
    	// The unchecked cast trusts the tag 2 stream call to return an ArrayList of VideoData.
    	setVVedioList((ArrayList<VideoData>) _is.a((Object) _cache_vedioList, 2, false));
    }

    public void display(StringBuilder _os, int _level){
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(iVedoNums, "iVedoNums");
        _ds.a(vVedioList, "vVedioList");
    }
    
    public String className()
    {
        return "Nimo.NoticeVideoList";
    }

    public String fullClassName()
    {
        return "com.duowan.Nimo.NoticeVideoList";
    }
}
