/*
 * A room entry for an event listing: title, room id, alias, weight, update time and live-stream
 * status, encoded as a JceStruct. writeTo and readFrom share field numbers 0 to 5 in declaration
 * order, and equals and hashCode both cover all six fields. display prints each field by name, and
 * the name methods report the NimoBuss prefix rather than Nimo.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class EventRoomView extends JceStruct implements Cloneable
{
	// 房间标题
	public String title = "";

	// 房间号
	public long roomId = 0;

	// 房间别名
	public String alise = "";

	// 权重
	public int weight = 0;

	// 更新时间
	public long updateTime = 0;

	// 直播状态
	public int liveStreamStatus = 0;

	/**
	 * Routes every declared default through its setter, leaving empty strings and zero numbers.
	 */
	public EventRoomView()
	{
		setTitle(this.title);
		setRoomId(this.roomId);
		setAlise(this.alise);
		setWeight(this.weight);
		setUpdateTime(this.updateTime);
		setLiveStreamStatus(this.liveStreamStatus);
	}
	/**
	 * Sets all six fields directly from the arguments, with no null or range checks.
	 */
	public EventRoomView(String title, long roomId, String alise, int weight, long updateTime, int liveStreamStatus)
	{
		setTitle(title);
		setRoomId(roomId);
		setAlise(alise);
		setWeight(weight);
		setUpdateTime(updateTime);
		setLiveStreamStatus(liveStreamStatus);
	}
	public String getTitle()
	{
		return this.title;
	}
	public void setTitle(String title)
	{
		this.title = title;
	}
	public long getRoomId()
	{
		return this.roomId;
	}
	public void setRoomId(long roomId)
	{
		this.roomId = roomId;
	}
	public String getAlise()
	{
		return this.alise;
	}
	public void setAlise(String alise)
	{
		this.alise = alise;
	}
	public int getWeight()
	{
		return this.weight;
	}
	public void setWeight(int weight)
	{
		this.weight = weight;
	}
	public long getUpdateTime()
	{
		return this.updateTime;
	}
	public void setUpdateTime(long updateTime)
	{
		this.updateTime = updateTime;
	}
	public int getLiveStreamStatus()
	{
		return this.liveStreamStatus;
	}
	public void setLiveStreamStatus(int liveStreamStatus)
	{
		this.liveStreamStatus = liveStreamStatus;
	}

	/**
	 * Equal only for the same runtime class with all six fields matching, so two views differing
	 * only in updateTime are not equal.
	 */
	@Override
	public boolean equals(Object o)
	{
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		
		EventRoomView other = (EventRoomView) o;
		return (
			JceUtil.a((Object) this.title, (Object) other.title)
			 && JceUtil.a(this.roomId, other.roomId)
			 && JceUtil.a((Object) this.alise, (Object) other.alise)
			 && JceUtil.a(this.weight, other.weight)
			 && JceUtil.a(this.updateTime, other.updateTime)
			 && JceUtil.a(this.liveStreamStatus, other.liveStreamStatus)
		);
	}

	@Override
	public int hashCode()
	{
		// Hashes all six fields in declaration order through Arrays.hashCode, matching the field
		// set equals compares, so equal views share a hash.
		return Arrays.hashCode(new int[]
		{
			JceUtil.a(this.title)
			 , JceUtil.a(this.roomId)
			 , JceUtil.a(this.alise)
			 , JceUtil.a(this.weight)
			 , JceUtil.a(this.updateTime)
			 , JceUtil.a(this.liveStreamStatus)
		});
	}

	/**
	 * Returns super.clone()'s object, or null if it throws CloneNotSupportedException.
	 */
	@Override
	public Object clone()
	{
		Object o = null;

		try
		{
			o = super.clone();
		}
		catch( CloneNotSupportedException ex )
		{
		}

		return o;
	}

	@Override
	public void writeTo(JceOutputStream os)
	{
		// title and alise are written only when non-null, while roomId, weight, updateTime and
		// liveStreamStatus are always passed.
		if (this.title != null) os.c(this.title, 0);
		os.a(this.roomId, 1);
		if (this.alise != null) os.c(this.alise, 2);
		os.a(this.weight, 3);
		os.a(this.updateTime, 4);
		os.a(this.liveStreamStatus, 5);
	}

	@Override
	public void readFrom(JceInputStream is)
	{
		// The numbers 0 to 5 must match writeTo. Each numeric read also receives that field's
		// current value and false.
		setTitle(is.a(0, false));
		setRoomId(is.a(this.roomId, 1, false));
		setAlise(is.a(2, false));
		setWeight(is.a(this.weight, 3, false));
		setUpdateTime(is.a(this.updateTime, 4, false));
		setLiveStreamStatus(is.a(this.liveStreamStatus, 5, false));
	}

	@Override
	public void display(StringBuilder sb, int level)
	{
		// Appends each of the six fields to sb under its own field name, at the given indent
		// level.
		JceDisplayer _d = new JceDisplayer(sb, level);
		_d.a(this.title, "title");
		_d.a(this.roomId, "roomId");
		_d.a(this.alise, "alise");
		_d.a(this.weight, "weight");
		_d.a(this.updateTime, "updateTime");
		_d.a(this.liveStreamStatus, "liveStreamStatus");
	}

	/**
	 * Reports the struct under the NimoBuss prefix, even though the class lives in the
	 * NimoStreamer package.
	 */
	public String className()
	{
		return "NimoBuss.EventRoomView";
	}

	public String fullClassName()
	{
		return "com.duowan.NimoBuss.EventRoomView";
	}
}
