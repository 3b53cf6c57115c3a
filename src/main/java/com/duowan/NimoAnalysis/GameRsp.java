/*
 * Holds one game's id, logo, name, type, abbreviation list, child games, live room count and live
 * room views, and turns them into bytes and back. writeTo passes each field to the output stream
 * with its number and skips any reference that is null. readFrom asks the input stream for the
 * same numbers in ascending order, using static one-element template lists that are built on the
 * first call and shared by every instance. writeToParcel and CREATOR carry those bytes through a
 * Parcel.
 */
package com.duowan.NimoAnalysis;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.tafsearchuimodel.ChildGame;
import com.calnorel.wup.nimo_buss.LiveRoomView;

/**
 * Serializable record for one game. Each field uses the same number, 0 to 7, in writeTo and in
 * readFrom, and the parcel form reuses that encoding.
 */
public class GameRsp extends JceStruct implements Parcelable,Cloneable
{
	/**
	 * Field initializers run before this body, so each setter stores the value the field already
	 * holds. A new instance has gameId and businessType at 0, both strings empty and every list
	 * null.
	 */
	public GameRsp()
	{
		this.setGameId(gameId);
		this.setAppLogo(appLogo);
		this.setName(name);
		this.setBusinessType(businessType);
		this.setGameAbbrList(gameAbbrList);
		this.setChildGames(childGames);
	}
	/**
	 * Keeps the caller's references without copying them, so later changes to those lists show up
	 * here. liveRoomsNum stays 0 and liveRoomViewList stays null.
	 */
	public GameRsp(int gameId, String appLogo, String name, int businessType, ArrayList<String> gameAbbrList, ArrayList<ChildGame> childGames)
	{
		this.setGameId(gameId);
		this.setAppLogo(appLogo);
		this.setName(name);
		this.setBusinessType(businessType);
		this.setGameAbbrList(gameAbbrList);
		this.setChildGames(childGames);
	}
	public int gameId = 0;

	public int getGameId() {
		return this.gameId;
	}
	public void setGameId(int gameId) {
		this.gameId = gameId;
	}
	/**
	 * Starts empty rather than null, so a new instance still passes number 1 to os.c. Setting it
	 * to null makes writeTo skip it.
	 */
	public String appLogo = "";

	public String getAppLogo() {
		return this.appLogo;
	}
	public void setAppLogo(String appLogo) {
		this.appLogo = appLogo;
	}
	public String name = "";

	public String getName() {
		return this.name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int businessType = 0;

	public int getBusinessType() {
		return this.businessType;
	}
	public void setBusinessType(int businessType) {
		this.businessType = businessType;
	}
	public ArrayList<String> gameAbbrList = null;

	public ArrayList<String> getGameAbbrList() {
		return this.gameAbbrList;
	}
	public void setGameAbbrList(ArrayList<String> gameAbbrList) {
		this.gameAbbrList = gameAbbrList;
	}
	public ArrayList<ChildGame> childGames = null;
	/**
	 * Has no getter or setter, and writeTo passes it under number 6 on every call, even when it is
	 * 0.
	 */
	public long liveRoomsNum = 0;
	public ArrayList<LiveRoomView> liveRoomViewList = null;
	/**
	 * Template for number 7, created with one empty LiveRoomView on the first readFrom and then
	 * reused by all instances.
	 */
	static ArrayList<LiveRoomView> cache_liveRoomViewList;

	public ArrayList<ChildGame> getChildGames() {
		return this.childGames;
	}
	public void setChildGames(ArrayList<ChildGame> childGames) {
		this.childGames = childGames;
	}
		@Override
	public boolean equals(Object o) {
		if( this == o ){
			return true;
		}
		// Comparing getClass means an instance of a subclass never equals a plain GameRsp, which
		// keeps equals symmetric.
		if( null == o || getClass() != o.getClass()){
			return false;
		}
		GameRsp msg = (GameRsp)o;
		return JceUtil.a(gameId, msg.gameId)
		&& JceUtil.a(appLogo, msg.appLogo)
		&& JceUtil.a(name, msg.name)
		&& JceUtil.a(businessType, msg.businessType)
		&& JceUtil.a(gameAbbrList, msg.gameAbbrList)
		&& JceUtil.a(childGames, msg.childGames) && JceUtil.a(liveRoomsNum, msg.liveRoomsNum) && JceUtil.a(liveRoomViewList, msg.liveRoomViewList)
;
	}
	@Override
	public int hashCode() {
		int[] result = new int[] {
		             JceUtil.a(gameId)
		,JceUtil.a(appLogo)
		,JceUtil.a(name)
		,JceUtil.a(businessType)
		,JceUtil.a(gameAbbrList)
		,JceUtil.a(childGames), JceUtil.a(liveRoomsNum), JceUtil.a(liveRoomViewList)
	};
		return java.util.Arrays.hashCode(result);
	}
	 public Object clone()
	  {
	    // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
	    // returned instead.
	    try{
	      return super.clone();
	    }
	    catch (CloneNotSupportedException ex){
	    }
	    return null;
	  }		public void writeTo(JceOutputStream os) {
			// Primitives go out on every call, so number 0 is present even when gameId is 0. Only
			// the reference fields below are guarded against null.
			os.a(gameId, 0);
				if( null != appLogo)
		{
			os.c(appLogo, 1);
		}
				if( null != name)
		{
			os.c(name, 2);
		}
			os.a(businessType, 3);
				if( null != gameAbbrList)
		{
			os.a(gameAbbrList, 4);
		}
				if( null != childGames)
		{
			os.a(childGames, 5);
		}
		os.a(liveRoomsNum, 6);
		if (liveRoomViewList != null) {
			os.a(liveRoomViewList, 7);
		}
}	
	 /**
	  * Templates for numbers 4 and 5, each holding one placeholder element. They are built on the
	  * first readFrom and shared by all instances.
	  */
	 static ArrayList<String> cachedGameAbbrList;
	 static ArrayList<ChildGame> cachedChildGames;
	 /**
	  * Reads numbers 0 to 7 in the same order writeTo used and passes false on every call. The
	  * primitive reads also pass the field's current value.
	  */
	 public void readFrom(JceInputStream jis) {
		this.setGameId (jis.a(this.gameId, 0, false));
		this.setAppLogo (jis.a(1, false));
		this.setName (jis.a(2, false));
		this.setBusinessType (jis.a(this.businessType, 3, false));
		if (null == cachedGameAbbrList) {
			cachedGameAbbrList = new ArrayList<String>();
			cachedGameAbbrList.add("");
		}
		this.setGameAbbrList ((ArrayList<String>)jis.a((Object)cachedGameAbbrList, 4, false));
		if (null == cachedChildGames) {
			cachedChildGames = new ArrayList<ChildGame>();
			ChildGame temp = new ChildGame ();
			cachedChildGames.add(temp);
		}
		this.setChildGames ((ArrayList<ChildGame>)jis.a((Object)cachedChildGames, 5, false));
		liveRoomsNum = jis.a(liveRoomsNum, 6, false);
		if (cache_liveRoomViewList == null) {
			cache_liveRoomViewList = new ArrayList<>();
			cache_liveRoomViewList.add(new LiveRoomView());
		}
		liveRoomViewList = (ArrayList<LiveRoomView>) jis.a((Object) cache_liveRoomViewList, 7, false);
}	
	
	@Override
	public void display(StringBuilder sb, int level) {
  JceDisplayer _out = new JceDisplayer(sb, level);
	_out.a(gameId, "gameId");
	_out.a(appLogo, "appLogo");
	_out.a(name, "name");
	_out.a(businessType, "businessType");
	_out.a(gameAbbrList, "gameAbbrList");
	_out.a(childGames, "childGames");
	_out.a(liveRoomsNum, "liveRoomsNum");
	_out.a(liveRoomViewList, "liveRoomViewList");
	}
	@Override
	public int describeContents() {
		// Returns 0 because the parcel holds only a byte array and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Uses a fresh stream on each call, so the parcel gets only this object's encoding. The
		// flags argument is not used.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.b());
	}
	public static final Creator<GameRsp> CREATOR = new Creator<GameRsp>() {

		@Override
		public GameRsp createFromParcel(Parcel source) {
			// Reverses writeToParcel: the byte array is handed to a new stream, and a
			// default-constructed GameRsp is filled from it by readFrom.
			byte[] body = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(body);
			GameRsp result = new GameRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public GameRsp[] newArray(int size) {
			return new GameRsp[size];
		}
	};

	public String className() {
		return "NimoAnalysis.GameRsp";
	}

	public String fullClassName() {
		return "com.duowan.NimoAnalysis.GameRsp";
	}
}
