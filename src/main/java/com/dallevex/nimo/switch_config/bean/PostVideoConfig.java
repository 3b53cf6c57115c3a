/*
 * Bean for upload_video_post_setting whose numbers arrive as strings and are parsed on each getter
 * call, giving 0 when they cannot be.
 */
package com.dallevex.nimo.switch_config.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class PostVideoConfig extends IConfig implements Serializable {
    private String enable = "";          //0：表示关闭，1：表示开启
    private String minLevel = "";               //最小等级
    private String maxDuration = "";             //视频最大时长
    private String maxFileSize = "";           //最大文件大小

    /**
     * A null value returns 0 directly; an empty or non-numeric one, such as "1.5", throws
     * NumberFormatException, which is printed and yields 0; "90" gives 90.
     */
    public long getMaxDuration() {
        if(maxDuration!=null){
            try{
                return Long.parseLong(maxDuration);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0L;
    }

    public long getMaxFileSize() {
        // TextUtils.isEmpty also catches the empty string, so "" returns 0 without an exception.
        if(!TextUtils.isEmpty(maxFileSize)){
            try {
                return Long.parseLong(maxFileSize);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0L;
    }

    public int getMinLevel() {
        if(minLevel!=null){
            try{
                return Integer.parseInt(minLevel);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return 0;
    }

    public boolean isEnable() {
        return enable != null && enable.equals("1");
    }

    @Override
    protected void initDefaultValue() {
    }
}
