/*
 * Carries one search result: lists of anchors, games and rooms, three boolean flags that start
 * true, a total count, and seven later fields for an event schedule, activities, jump data, three
 * room lists and videos. writeTo always passes the three flags and total, and passes every other
 * field only when it is not null. readFrom asks for numbers 0 to 13 in order and builds static
 * templates on first use, one of which holds a GameRsp. The Parcel form follows the same
 * byte-array path as GameRsp.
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
import com.calnorel.wup.tafsearchuimodel.SearchNimoUser;
import com.calnorel.wup.tafsearchuimodel.SwitchEventScheduleRsp;
import com.calnorel.wup.nimo_buss.ActivityVo;
import com.calnorel.wup.tafsearchuimodel.SearchKeywordJumpData;
import com.calnorel.wup.nimo_buss.LiveRoomView;
import com.calnorel.wup.nimo_buss.LiveVideoView;

/**
 * Search result holding anchor, game and room lists plus paging flags. The numbers 0 to 13 tie each
 * field's writeTo call to its readFrom call.
 */
public class ResultRsp extends JceStruct implements Parcelable,Cloneable
{
	/**
	 * Each setter reassigns the value the field initializer already set. A new instance therefore
	 * has null lists, all three flags true and total 0, and the seven fields declared after total
	 * stay null.
	 */
	public ResultRsp()
	{
		this.setAnchors(anchors);
		this.setGames(games);
		this.setRooms(rooms);
		this.setMoreGames(moreGames);
		this.setMoreAnchors(moreAnchors);
		this.setMoreRooms(moreRooms);
		this.setTotal(total);
	}
	/**
	 * Keeps the caller's list references with no copy. It does not touch the seven fields declared
	 * after total, which stay null.
	 */
	public ResultRsp(ArrayList<SearchNimoUser> anchors, ArrayList<GameRsp> games, ArrayList<RoomRsp> rooms, boolean moreGames, boolean moreAnchors, boolean moreRooms, int total)
	{
		this.setAnchors(anchors);
		this.setGames(games);
		this.setRooms(rooms);
		this.setMoreGames(moreGames);
		this.setMoreAnchors(moreAnchors);
		this.setMoreRooms(moreRooms);
		this.setTotal(total);
	}
	public ArrayList<SearchNimoUser> anchors = null;

	public ArrayList<SearchNimoUser> getAnchors() {
		return this.anchors;
	}
	public void setAnchors(ArrayList<SearchNimoUser> anchors) {
		this.anchors = anchors;
	}
	public ArrayList<GameRsp> games = null;

	public ArrayList<GameRsp> getGames() {
		return this.games;
	}
	public void setGames(ArrayList<GameRsp> games) {
		this.games = games;
	}
	public ArrayList<RoomRsp> rooms = null;

	public ArrayList<RoomRsp> getRooms() {
		return this.rooms;
	}
	public void setRooms(ArrayList<RoomRsp> rooms) {
		this.rooms = rooms;
	}
	/**
	 * Defaults to true. readFrom passes the current value along with number 3, as it also does for
	 * the other two flags and for total.
	 */
	public boolean moreGames = true;

	public boolean getMoreGames() {
		return this.moreGames;
	}
	public void setMoreGames(boolean moreGames) {
		this.moreGames = moreGames;
	}
	public boolean moreAnchors = true;

	public boolean getMoreAnchors() {
		return this.moreAnchors;
	}
	public void setMoreAnchors(boolean moreAnchors) {
		this.moreAnchors = moreAnchors;
	}
	public boolean moreRooms = true;

	public boolean getMoreRooms() {
		return this.moreRooms;
	}
	public void setMoreRooms(boolean moreRooms) {
		this.moreRooms = moreRooms;
	}
	public int total = 0;
	/**
	 * Read through jis.b with a bare template object rather than through jis.a with a template
	 * list; jumpData is handled the same way.
	 */
	public SwitchEventScheduleRsp eventScheduleRsp = null;
	static SwitchEventScheduleRsp cache_eventScheduleRsp;
	public ArrayList<ActivityVo> activities = null;
	static ArrayList<ActivityVo> cache_activities;
	public SearchKeywordJumpData jumpData = null;
	static SearchKeywordJumpData cache_jumpData;
	public ArrayList<LiveRoomView> liveRoomViewList = null;
	static ArrayList<LiveRoomView> cache_liveRoomViewList;
	public ArrayList<LiveRoomView> recommendsLiveRoomViewList = null;
	static ArrayList<LiveRoomView> cache_recommendsLiveRoomViewList;
	public ArrayList<LiveRoomView> alsoWatchLiveRoomViewList = null;
	static ArrayList<LiveRoomView> cache_alsoWatchLiveRoomViewList;
	public ArrayList<LiveVideoView> videos = null;
	static ArrayList<LiveVideoView> cache_videos;

	public int getTotal() {
		return this.total;
	}
	public void setTotal(int total) {
		this.total = total;
	}
		@Override
	public boolean equals(Object o) {
		if( this == o ){
			return true;
		}
		// Requires exactly the same runtime class, so a subclass instance is never equal to a
		// plain ResultRsp.
		if( null == o || getClass() != o.getClass()){
			return false;
		}
		ResultRsp msg = (ResultRsp)o;
		return JceUtil.a(anchors, msg.anchors)
		&& JceUtil.a(games, msg.games)
		&& JceUtil.a(rooms, msg.rooms)
		&& JceUtil.a(moreGames, msg.moreGames)
		&& JceUtil.a(moreAnchors, msg.moreAnchors)
		&& JceUtil.a(moreRooms, msg.moreRooms)
		&& JceUtil.a(total, msg.total) && JceUtil.a(eventScheduleRsp, msg.eventScheduleRsp) && JceUtil.a(activities, msg.activities) && JceUtil.a(jumpData, msg.jumpData) && JceUtil.a(liveRoomViewList, msg.liveRoomViewList) && JceUtil.a(recommendsLiveRoomViewList, msg.recommendsLiveRoomViewList) && JceUtil.a(alsoWatchLiveRoomViewList, msg.alsoWatchLiveRoomViewList) && JceUtil.a(videos, msg.videos)
;
	}
	/**
	 * Arrays.hashCode multiplies the running result by 31 before adding each entry, so moving an
	 * entry within the array changes every hash this returns.
	 */
	@Override
	public int hashCode() {
		// Covers the same fourteen fields, in the same order, as equals.
		int[] result = new int[] {
		             JceUtil.a(anchors)
		,JceUtil.a(games)
		,JceUtil.a(rooms)
		,JceUtil.a(moreGames)
		,JceUtil.a(moreAnchors)
		,JceUtil.a(moreRooms)
		,JceUtil.a(total), JceUtil.a(eventScheduleRsp), JceUtil.a(activities), JceUtil.a(jumpData), JceUtil.a(liveRoomViewList), JceUtil.a(recommendsLiveRoomViewList), JceUtil.a(alsoWatchLiveRoomViewList), JceUtil.a(videos)
	};
		return java.util.Arrays.hashCode(result);
	}
	 public Object clone()
	  {
	    // If super.clone throws CloneNotSupportedException, the exception is swallowed and null
	    // comes back instead.
	    try{
	      return super.clone();
	    }
	    catch (CloneNotSupportedException ex){
	    }
	    return null;
	  }		public void writeTo(JceOutputStream os) {
				// The three lists under numbers 0 to 2 are passed only when non-null. An empty
				// list is still passed to the stream, but a null one leaves its number absent.
				if( null != anchors)
		{
			os.a(anchors, 0);
		}
				if( null != games)
		{
			os.a(games, 1);
		}
				if( null != rooms)
		{
			os.a(rooms, 2);
		}
			// Flags and total are passed on every call, even at their defaults. A
			// default-constructed ResultRsp therefore passes only numbers 3, 4, 5 and 6.
			os.a(moreGames, 3);
			os.a(moreAnchors, 4);
			os.a(moreRooms, 5);
			os.a(total, 6);
		// Each of the seven later fields is skipped when null, so numbers 7 to 13 reach the stream
		// only for fields that were set.
		if (eventScheduleRsp != null) {
			os.a(eventScheduleRsp, 7);
		}
		if (activities != null) {
			os.a(activities, 8);
		}
		if (jumpData != null) {
			os.a(jumpData, 9);
		}
		if (liveRoomViewList != null) {
			os.a(liveRoomViewList, 10);
		}
		if (recommendsLiveRoomViewList != null) {
			os.a(recommendsLiveRoomViewList, 11);
		}
		if (alsoWatchLiveRoomViewList != null) {
			os.a(alsoWatchLiveRoomViewList, 12);
		}
		if (videos != null) {
			os.a(videos, 13);
		}
}	
	 /**
	  * Templates for numbers 0 to 2, each holding one placeholder element. They are created on the
	  * first readFrom and shared by all instances after that.
	  */
	 static ArrayList<SearchNimoUser> cachedAnchors;
	 static ArrayList<GameRsp> cachedGames;
	 static ArrayList<RoomRsp> cachedRooms;
	 /**
	  * Reads numbers 0 to 13 in the same ascending order writeTo used, passing false on every
	  * call.
	  */
	 public void readFrom(JceInputStream jis) {
		if (null == cachedAnchors) {
			cachedAnchors = new ArrayList<SearchNimoUser>();
			SearchNimoUser temp = new SearchNimoUser ();
			cachedAnchors.add(temp);
		}
		this.setAnchors ((ArrayList<SearchNimoUser>)jis.a((Object)cachedAnchors, 0, false));
		// Building this template constructs a GameRsp, so the first ResultRsp read in the process
		// also runs GameRsp's no-argument constructor once.
		if (null == cachedGames) {
			cachedGames = new ArrayList<GameRsp>();
			GameRsp temp = new GameRsp ();
			cachedGames.add(temp);
		}
		this.setGames ((ArrayList<GameRsp>)jis.a((Object)cachedGames, 1, false));
		if (null == cachedRooms) {
			cachedRooms = new ArrayList<RoomRsp>();
			RoomRsp temp = new RoomRsp ();
			cachedRooms.add(temp);
		}
		this.setRooms ((ArrayList<RoomRsp>)jis.a((Object)cachedRooms, 2, false));
		// Each primitive read passes the field's current value with its number. For a
		// default-constructed instance, the flags go in as true and total as 0.
		this.setMoreGames (jis.a(this.moreGames, 3, false));
		this.setMoreAnchors (jis.a(this.moreAnchors, 4, false));
		this.setMoreRooms (jis.a(this.moreRooms, 5, false));
		this.setTotal (jis.a(this.total, 6, false));
		// Unlike the list templates, this one is a single bare object with no placeholder list
		// around it.
		if (cache_eventScheduleRsp == null) {
			cache_eventScheduleRsp = new SwitchEventScheduleRsp();
		}
		eventScheduleRsp = (SwitchEventScheduleRsp) jis.b(cache_eventScheduleRsp, 7, false);
		if (cache_activities == null) {
			cache_activities = new ArrayList<>();
			cache_activities.add(new ActivityVo());
		}
		activities = (ArrayList<ActivityVo>) jis.a((Object) cache_activities, 8, false);
		if (cache_jumpData == null) {
			cache_jumpData = new SearchKeywordJumpData();
		}
		jumpData = (SearchKeywordJumpData) jis.b(cache_jumpData, 9, false);
		if (cache_liveRoomViewList == null) {
			cache_liveRoomViewList = new ArrayList<>();
			cache_liveRoomViewList.add(new LiveRoomView());
		}
		liveRoomViewList = (ArrayList<LiveRoomView>) jis.a((Object) cache_liveRoomViewList, 10, false);
		if (cache_recommendsLiveRoomViewList == null) {
			cache_recommendsLiveRoomViewList = new ArrayList<>();
			cache_recommendsLiveRoomViewList.add(new LiveRoomView());
		}
		recommendsLiveRoomViewList = (ArrayList<LiveRoomView>) jis.a((Object) cache_recommendsLiveRoomViewList, 11, false);
		if (cache_alsoWatchLiveRoomViewList == null) {
			cache_alsoWatchLiveRoomViewList = new ArrayList<>();
			cache_alsoWatchLiveRoomViewList.add(new LiveRoomView());
		}
		alsoWatchLiveRoomViewList = (ArrayList<LiveRoomView>) jis.a((Object) cache_alsoWatchLiveRoomViewList, 12, false);
		if (cache_videos == null) {
			cache_videos = new ArrayList<>();
			cache_videos.add(new LiveVideoView());
		}
		videos = (ArrayList<LiveVideoView>) jis.a((Object) cache_videos, 13, false);
}	
	
	@Override
	public void display(StringBuilder sb, int level) {
  // Passes all fourteen fields, each with its name, to a JceDisplayer built over sb and level, in
  // the same order as writeTo.
  JceDisplayer _out = new JceDisplayer(sb, level);
	_out.a(anchors, "anchors");
	_out.a(games, "games");
	_out.a(rooms, "rooms");
	_out.a(moreGames, "moreGames");
	_out.a(moreAnchors, "moreAnchors");
	_out.a(moreRooms, "moreRooms");
	_out.a(total, "total");
	_out.a(eventScheduleRsp, "eventScheduleRsp");
	_out.a(activities, "activities");
	_out.a(jumpData, "jumpData");
	_out.a(liveRoomViewList, "liveRoomViewList");
	_out.a(recommendsLiveRoomViewList, "recommendsLiveRoomViewList");
	_out.a(alsoWatchLiveRoomViewList, "alsoWatchLiveRoomViewList");
	_out.a(videos, "videos");
	}
	@Override
	public int describeContents() {
		// Returns 0 because the parcel carries only a byte array and no file descriptors.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int flags) {
		// Encodes through writeTo into a new stream and writes the array returned by jos.b(). The
		// flags argument is ignored.
		JceOutputStream jos = new JceOutputStream();
		writeTo(jos);
		parcel.writeByteArray(jos.b());
	}
	public static final Creator<ResultRsp> CREATOR = new Creator<ResultRsp>() {

		@Override
		public ResultRsp createFromParcel(Parcel source) {
			// Reverses writeToParcel: the byte array goes into a new stream, and a
			// default-constructed ResultRsp is filled from it by readFrom.
			byte[] body = source.createByteArray();
			JceInputStream jis = new JceInputStream();
			jis.a(body);
			ResultRsp result = new ResultRsp();
			result.readFrom(jis);
			return result;
		}

		@Override
		public ResultRsp[] newArray(int size) {
			return new ResultRsp[size];
		}
	};

	/**
	 * Returns the name without the com.duowan prefix; fullClassName returns the full one.
	 */
	public String className() {
		return "NimoAnalysis.ResultRsp";
	}

	public String fullClassName() {
		return "com.duowan.NimoAnalysis.ResultRsp";
	}
}
