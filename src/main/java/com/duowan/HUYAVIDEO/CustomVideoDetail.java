package com.duowan.HUYAVIDEO;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class CustomVideoDetail extends JceStruct implements Cloneable {

    public String attachmentUrl = "";
    public long vid = 0;
    public String videoTitle = "";
    public String cover = "";
    public String url = "";
    public String md5 = "";
    public int width = 0;
    public int height = 0;
    public long duration = 0;

    public CustomVideoDetail() {
        setAttachmentUrl(this.attachmentUrl);
        setVid(this.vid);
        setVideoTitle(this.videoTitle);
        setCover(this.cover);
        setUrl(this.url);
        setMd5(this.md5);
        setWidth(this.width);
        setHeight(this.height);
        setDuration(this.duration);
    }

    public CustomVideoDetail(String attachmentUrl, long vid, String videoTitle, String cover, String url, String md5, int width, int height, long duration) {
        setAttachmentUrl(attachmentUrl);
        setVid(vid);
        setVideoTitle(videoTitle);
        setCover(cover);
        setUrl(url);
        setMd5(md5);
        setWidth(width);
        setHeight(height);
        setDuration(duration);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYAVIDEO.CustomVideoDetail";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoDetail";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.attachmentUrl, "attachmentUrl");
        displayer.display(this.vid, "vid");
        displayer.display(this.videoTitle, "videoTitle");
        displayer.display(this.cover, "cover");
        displayer.display(this.url, "url");
        displayer.display(this.md5, "md5");
        displayer.display(this.width, "width");
        displayer.display(this.height, "height");
        displayer.display(this.duration, "duration");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomVideoDetail that = (CustomVideoDetail) o;
        return JceUtil.equals(this.attachmentUrl, that.attachmentUrl) && JceUtil.equals(this.vid, that.vid) && JceUtil.equals(this.videoTitle, that.videoTitle) && JceUtil.equals(this.cover, that.cover) && JceUtil.equals(this.url, that.url) && JceUtil.equals(this.md5, that.md5) && JceUtil.equals(this.width, that.width) && JceUtil.equals(this.height, that.height) && JceUtil.equals(this.duration, that.duration);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.attachmentUrl), JceUtil.hashCode(this.vid), JceUtil.hashCode(this.videoTitle), JceUtil.hashCode(this.cover), JceUtil.hashCode(this.url), JceUtil.hashCode(this.md5), JceUtil.hashCode(this.width), JceUtil.hashCode(this.height), JceUtil.hashCode(this.duration)});
    }

    public String getAttachmentUrl() {
        return this.attachmentUrl;
    }

    public void setAttachmentUrl(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }

    public long getVid() {
        return this.vid;
    }

    public void setVid(long vid) {
        this.vid = vid;
    }

    public String getVideoTitle() {
        return this.videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getCover() {
        return this.cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getUrl() {
        return this.url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getMd5() {
        return this.md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public int getWidth() {
        return this.width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return this.height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public long getDuration() {
        return this.duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.attachmentUrl != null) {
            _os.write(this.attachmentUrl, 0);
        }
        _os.write(this.vid, 1);
        if (this.videoTitle != null) {
            _os.write(this.videoTitle, 2);
        }
        if (this.cover != null) {
            _os.write(this.cover, 3);
        }
        if (this.url != null) {
            _os.write(this.url, 4);
        }
        if (this.md5 != null) {
            _os.write(this.md5, 5);
        }
        _os.write(this.width, 6);
        _os.write(this.height, 7);
        _os.write(this.duration, 8);
    }

    public void readFrom(JceInputStream _is) {
        setAttachmentUrl(_is.readString(0, false));
        setVid(_is.read(this.vid, 1, false));
        setVideoTitle(_is.readString(2, false));
        setCover(_is.readString(3, false));
        setUrl(_is.readString(4, false));
        setMd5(_is.readString(5, false));
        setWidth(_is.read(this.width, 6, false));
        setHeight(_is.read(this.height, 7, false));
        setDuration(_is.read(this.duration, 8, false));
    }
}
