/*
 * Holds a post's media summary and converts it to and from Jce tagged binary form: a list of photo
 * URL strings, a list of PostVideo structs and two integer totals. writeTo emits the fields under
 * tags 0 to 3, and readFrom reads them back under the same tags, so the two methods must stay in
 * step. Android parcelling reuses that encoding: writeToParcel stores the Jce bytes as one byte
 * array, and CREATOR decodes them into a fresh instance.
 */
package com.calnorel.wup.userinfocardservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PostAlbum extends JceStruct implements Cloneable, Parcelable {
    /**
     * Shared by every instance and built on the first readFrom; its single sample element serves
     * only as a type template for decoding.
     */
    static ArrayList<String> cache_vPhotoUrls;
    static ArrayList<PostVideo> cache_vVideos;
    public ArrayList<String> vPhotoUrls = null;
    /**
     * Kept apart from vPhotoUrls, and nothing here ties it to the list's size, so a total of 5
     * with two URLs is accepted as is.
     */
    public int iTotalPhoto = 0;
    public ArrayList<PostVideo> vVideos = null;
    public int iTotalVideo = 0;

    /**
     * Routes each field's initial value through its setter, so a new album has null lists and zero
     * totals; CREATOR relies on this form before calling readFrom.
     */
    public PostAlbum() {
        setVPhotoUrls(this.vPhotoUrls);
        setITotalPhoto(this.iTotalPhoto);
        setVVideos(this.vVideos);
        setITotalVideo(this.iTotalVideo);
    }

    public PostAlbum(ArrayList<String> vPhotoUrls, int iTotalPhoto, ArrayList<PostVideo> vVideos, int iTotalVideo) {
        setVPhotoUrls(vPhotoUrls);
        setITotalPhoto(iTotalPhoto);
        setVVideos(vVideos);
        setITotalVideo(iTotalVideo);
    }

    public String fullClassName() {
        return "com.calnorel.wup.userinfocardservant.PostAlbum";
    }

    public String className() {
        return "Nimo.PostAlbum";
    }

    public static final Creator<PostAlbum> CREATOR = new Creator<PostAlbum>() {
        public PostAlbum createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream stream = new JceInputStream();
            stream.warp(bytes);
            PostAlbum album = new PostAlbum();
            album.readFrom(stream);
            return album;
        }

        public PostAlbum[] newArray(int size) {
            return new PostAlbum[size];
        }
    };

    /**
     * Object.clone copies fields shallowly, so the copy shares the same list objects as the
     * source; null comes back only if the superclass refuses to clone.
     */
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return copy;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        PostAlbum album = (PostAlbum) o;
        return (((JceUtil.equals(this.vPhotoUrls, album.vPhotoUrls)) && (JceUtil.equals(this.iTotalPhoto, album.iTotalPhoto))) && (JceUtil.equals(this.vVideos, album.vVideos))) && (JceUtil.equals(this.iTotalVideo, album.iTotalVideo));
    }

    public int hashCode() {
        // Each field's hash fills a fixed slot and Arrays.hashCode folds them, so albums equal
        // under equals, which checks the same four fields, hash alike.
        int[] hashes = new int[4];
        hashes[0] = JceUtil.hashCode(this.vPhotoUrls);
        hashes[1] = JceUtil.hashCode(this.iTotalPhoto);
        hashes[2] = JceUtil.hashCode(this.vVideos);
        hashes[3] = JceUtil.hashCode(this.iTotalVideo);
        return Arrays.hashCode(hashes);
    }

    public int describeContents() {
        return 0;
    }

    public void readFrom(JceInputStream stream) {
        // the cached list's sample element tells the stream which element type to read
        if (cache_vPhotoUrls == null) {
            cache_vPhotoUrls = new ArrayList<>();
            cache_vPhotoUrls.add("");
        }
        setVPhotoUrls((ArrayList) stream.read(cache_vPhotoUrls, 0, false));
        // The current value is the fallback for an absent optional tag, so a missing tag 1 leaves
        // the total at 0 on a fresh instance.
        setITotalPhoto(stream.read(this.iTotalPhoto, 1, false));

        if (cache_vVideos == null) {
            cache_vVideos = new ArrayList<PostVideo>();
            PostVideo video = new PostVideo();
            cache_vVideos.add(video);
        }
        setVVideos((ArrayList) stream.read(cache_vVideos, 2, false));
        setITotalVideo(stream.read(this.iTotalVideo, 3, false));
    }

    public void writeTo(JceOutputStream stream) {
        // Null lists are skipped rather than written empty, while the totals are always written;
        // two URLs, iTotalPhoto 5 and null vVideos encode as tags 0, 1 and 3.
        if (this.vPhotoUrls != null) {
            stream.write(this.vPhotoUrls, 0);
        }
        stream.write(this.iTotalPhoto, 1);
        if (this.vVideos != null) {
            stream.write(this.vVideos, 2);
        }
        stream.write(this.iTotalVideo, 3);
    }

    /**
     * flags is unused; the parcel gets one length-prefixed byte array, which createFromParcel
     * reads back with createByteArray.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream stream = new JceOutputStream();
        writeTo(stream);
        parcel.writeByteArray(stream.toByteArray());
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vPhotoUrls, "vPhotoUrls");
        displayer.display(this.iTotalPhoto, "iTotalPhoto");
        displayer.display(this.vVideos, "vVideos");
        displayer.display(this.iTotalVideo, "iTotalVideo");
    }

    public ArrayList<String> getVPhotoUrls() {
        return this.vPhotoUrls;
    }

    public void setVPhotoUrls(ArrayList<String> vPhotoUrls) {
        this.vPhotoUrls = vPhotoUrls;
    }

    public int getITotalPhoto() {
        return this.iTotalPhoto;
    }

    public void setITotalPhoto(int iTotalPhoto) {
        this.iTotalPhoto = iTotalPhoto;
    }

    public ArrayList<PostVideo> getVVideos() {
        return this.vVideos;
    }

    public void setVVideos(ArrayList<PostVideo> vVideos) {
        this.vVideos = vVideos;
    }

    public int getITotalVideo() {
        return this.iTotalVideo;
    }

    public void setITotalVideo(int iTotalVideo) {
        this.iTotalVideo = iTotalVideo;
    }
}
