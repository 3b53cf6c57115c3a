/*
 * Bean for post_edit_recognized_hashtag_alert.
 */
package com.dallevex.nimo.switch_config.bean;

import java.io.Serializable;

public class PostHashTagTipsDialogConfig extends IConfig implements Serializable {
    private String enable = "";          //0：表示关闭，1：表示开启

    @Override
    protected void initDefaultValue() {

    }

    /**
     * True only for the exact string "1"; "0", "true", empty or null all give false.
     */
    public boolean isEnable() {
        return enable != null && enable.equals("1");
    }
}
