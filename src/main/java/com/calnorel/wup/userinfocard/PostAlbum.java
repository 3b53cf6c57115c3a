/*
 * Holds a list of photo URL strings with a separate photo total, and a list of PostVideo items
 * with a separate video total, encoded as JCE tags 0 to 3. The totals are stored and sent as
 * values of their own; nothing in this class derives them from the list sizes. readFrom decodes
 * both lists against static one-element templates that are created on first use and shared by all
 * instances, and writeTo skips any list that is null. The Parcelable support carries the same JCE
 * bytes as a single byte array.
 */
package com.calnorel.wup.userinfocard;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PostAlbum extends JceStruct
  implements Cloneable, Parcelable
{
  /**
   * These are shared by every PostAlbum and built lazily inside readFrom, so they stay null until
   * the first decode.
   */
  static ArrayList<String> cache_vPhotoUrls;
  static ArrayList<PostVideo> cache_vVideos;
  public ArrayList<String> vPhotoUrls = null;
  public int iTotalPhoto = 0;
  public ArrayList<PostVideo> vVideos = null;
  public int iTotalVideo = 0;

  /**
   * Both lists start null and both totals start at zero, so a default album writes only tags 1 and
   * 3.
   */
  public PostAlbum()
  {
    setVPhotoUrls(this.vPhotoUrls);
    setITotalPhoto(this.iTotalPhoto);
    setVVideos(this.vVideos);
    setITotalVideo(this.iTotalVideo);
  }

  /**
   * The lists are stored by reference, and the totals are kept as given even when they differ from
   * the list sizes.
   */
  public PostAlbum(ArrayList<String> vPhotoUrls, int iTotalPhoto, ArrayList<PostVideo> vVideos, int iTotalVideo)
  {
    setVPhotoUrls(vPhotoUrls);
    setITotalPhoto(iTotalPhoto);
    setVVideos(vVideos);
    setITotalVideo(iTotalVideo);
  }

  public String className()
  {
    return "Nimo.PostAlbum";
  }

  /**
   * This is a shallow copy: the clone shares both ArrayList instances with the original, so a URL
   * added through one is visible through the other.
   */
  public Object clone()
  {
    try
    {
      Object copy = super.clone();
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
    }
    return null;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vPhotoUrls, "vPhotoUrls");
    displayer.display(this.iTotalPhoto, "iTotalPhoto");
    displayer.display(this.vVideos, "vVideos");
    displayer.display(this.iTotalVideo, "iTotalVideo");
  }

  public int describeContents()
  {
    return 0;
  }

  /**
   * The runtime class must match exactly; both lists and both totals are then compared in tag
   * order.
   */
  public boolean equals(Object other)
  {
    if (this == other)
      return true;
    if ((other != null) && (getClass() == other.getClass()))
    {
      PostAlbum album = (PostAlbum)other;
      return (JceUtil.equals(this.vPhotoUrls, album.vPhotoUrls)) && (JceUtil.equals(this.iTotalPhoto, album.iTotalPhoto)) && (JceUtil.equals(this.vVideos, album.vVideos)) && (JceUtil.equals(this.iTotalVideo, album.iTotalVideo));
    }
    return false;
  }

  public String fullClassName()
  {
    return "com.calnorel.wup.userinfocard.PostAlbum";
  }

  public int getITotalPhoto()
  {
    return this.iTotalPhoto;
  }

  public int getITotalVideo()
  {
    return this.iTotalVideo;
  }

  public ArrayList<String> getVPhotoUrls()
  {
    return this.vPhotoUrls;
  }

  public ArrayList<PostVideo> getVVideos()
  {
    return this.vVideos;
  }

  /**
   * It combines the same four values that equals checks, which keeps the hash consistent with
   * equality.
   */
  public int hashCode()
  {
    int[] hashes = new int[4];
    hashes[0] = JceUtil.hashCode(this.vPhotoUrls);
    hashes[1] = JceUtil.hashCode(this.iTotalPhoto);
    hashes[2] = JceUtil.hashCode(this.vVideos);
    hashes[3] = JceUtil.hashCode(this.iTotalVideo);
    return Arrays.hashCode(hashes);
  }

  public void readFrom(JceInputStream stream)
  {
    // the cached lists with one sample element serve as type templates for reading
    if (cache_vPhotoUrls == null)
    {
      cache_vPhotoUrls = new ArrayList<>();
      cache_vPhotoUrls.add("");
    }
    setVPhotoUrls((ArrayList)stream.read(cache_vPhotoUrls, 0, false));
    setITotalPhoto(stream.read(this.iTotalPhoto, 1, false));
    if (cache_vVideos == null)
    {
      cache_vVideos = new ArrayList<>();
      // The sample PostVideo tells the reader which struct type each element of the video list
      // decodes into.
      PostVideo video = new PostVideo();
      cache_vVideos.add(video);
    }
    setVVideos((ArrayList)stream.read(cache_vVideos, 2, false));
    setITotalVideo(stream.read(this.iTotalVideo, 3, false));
  }

  public void setITotalPhoto(int iTotalPhoto)
  {
    this.iTotalPhoto = iTotalPhoto;
  }

  public void setITotalVideo(int iTotalVideo)
  {
    this.iTotalVideo = iTotalVideo;
  }

  public void setVPhotoUrls(ArrayList<String> vPhotoUrls)
  {
    this.vPhotoUrls = vPhotoUrls;
  }

  public void setVVideos(ArrayList<PostVideo> vVideos)
  {
    this.vVideos = vVideos;
  }

  public void writeTo(JceOutputStream stream)
  {
    // A null list leaves its tag out, but an empty list is non-null and is still written; both
    // totals are written on every call.
    if (this.vPhotoUrls != null)
      stream.write(this.vPhotoUrls, 0);
    stream.write(this.iTotalPhoto, 1);
    if (this.vVideos != null)
      stream.write(this.vVideos, 2);
    stream.write(this.iTotalVideo, 3);
  }

  /**
   * flags is unused; the parcel holds the output of writeTo as a single byte array.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }

  public static final Parcelable.Creator<PostAlbum> CREATOR = new Parcelable.Creator<PostAlbum>()
  {
    // The inverse of writeToParcel: the bytes are wrapped in a JceInputStream and decoded by
    // readFrom into a fresh album.
    public PostAlbum createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      PostAlbum album = new PostAlbum();
      album.readFrom(stream);
      return album;
    }

    public PostAlbum[] newArray(int size)
    {
      return new PostAlbum[size];
    }
  };
}
