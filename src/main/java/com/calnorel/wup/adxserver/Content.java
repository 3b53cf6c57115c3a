/*
 * Carries content details for an ad as three strings (gameId, gameName and title), encoded as JCE
 * tags 0, 1 and 2. writeTo and readFrom define that tag order, and equals and hashCode cover the
 * same three fields. For Android, writeToParcel stores the JCE bytes as one byte array and CREATOR
 * rebuilds an instance from them with readFrom.
 */
package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 内容信息
 */

public class Content extends JceStruct implements Cloneable,android.os.Parcelable {

  /**
   * 游戏id
   */
  public String gameId = "";
  /**
   * 游戏名
   */
  public String gameName = "";
  /**
   * 标题
   */
  public String title = "";

  public Content() {
    // The initializers have set all three strings to "" already; these calls leave them unchanged.
    setGameId("");
    setGameName(gameName);
    setTitle(title);
  }

  public Content(String gameId, String gameName, String title) {
    setGameId(gameId);
    setGameName(gameName);
    setTitle(title);
  }

  public String className() {
    return "AdxServer.Content";
  }

  @Override
  public Object clone() {
    Object o = null;
    try {
      o = super.clone();
    } catch (CloneNotSupportedException e) {

    }
    return o;
  }

  @Override
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.gameId, "gameId");
    _ds.display(this.gameName, "gameName");
    _ds.display(this.title, "title");
  }

  @Override
  public boolean equals(Object _o) {
    if (this == _o)
      return true;
    if (_o == null || getClass() != _o.getClass())
      return false;
    Content other = (Content) _o;
    // All three strings must match through JceUtil.equals for two Content values to be equal, so a
    // title difference alone breaks equality.
    return (JceUtil.equals(this.gameId, other.gameId))
            && (JceUtil.equals(this.gameName, other.gameName))
            && (JceUtil.equals(this.title, other.title));
  }

  @Override
  public int hashCode() {
    // Hashes the fields in the same order equals compares them, so equal Content objects give
    // equal hash codes.
    return Arrays.hashCode(new int[] {
            JceUtil.hashCode(this.gameId),
            JceUtil.hashCode(this.gameName),
            JceUtil.hashCode(this.title),
    });
  }

  public String fullClassName() {
    return "com.calnorel.wup.adxserver.Content";
  }

  public String getGameId() {
    return this.gameId;
  }

  public void setGameId(String gameId) {
    this.gameId = gameId;
  }

  public String getGameName() {
    return this.gameName;
  }

  public void setGameName(String gameName) {
    this.gameName = gameName;
  }

  public String getTitle() {
    return this.title;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  @Override
  public void writeTo(JceOutputStream _os) {
    // Each string is written only when non-null; with gameName null, for example, the output holds
    // tags 0 and 2 and no tag 1.
    if (null != this.gameId) {
      _os.write(this.gameId, 0);
    }
    if (null != this.gameName) {
      _os.write(this.gameName, 1);
    }
    if (null != this.title) {
      _os.write(this.title, 2);
    }
  }

  @Override
  public void readFrom(JceInputStream _is) {
    // Reads the three tags in the order they were written, each optional because of the false
    // flag.
    setGameId(_is.readString(0, false));
    setGameName(_is.readString(1, false));
    setTitle(_is.readString(2, false));
  }

  // android parcel 对象队列化
  
  @Override
  public int describeContents() { return 0;  }
  
  @Override
  public void writeToParcel(Parcel dest, int flags)
  {
  	JceOutputStream _os = new JceOutputStream();
    this.writeTo(_os);
    // Reuses writeTo, so the parcel bytes are exactly the JCE encoding and follow any change to
    // its tags.
    dest.writeByteArray(_os.toByteArray());
  }

  public static final Parcelable.Creator<Content> CREATOR = new Creator<Content>() {
		
		@Override
		public Content[] newArray(int size) {
			return new Content[size];
		}
		
		@Override
		public Content createFromParcel(Parcel source) {
			// Decodes the single byte array from the parcel into a new default Content, which
			// readFrom then fills.
			byte[] bytes = source.createByteArray();
			JceInputStream _is = new JceInputStream();
			_is.warp(bytes);
			Content rst  = new Content();
			rst.readFrom(_is);
			return rst;
		}
	};
}
