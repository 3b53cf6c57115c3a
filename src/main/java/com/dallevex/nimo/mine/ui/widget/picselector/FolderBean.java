/*
 * One album folder in the picture selector: its display name, path, cover picture and pictures,
 * compared by path.
 */
package com.dallevex.nimo.mine.ui.widget.picselector;

import java.io.Serializable;
import java.util.List;

/**
 * Describe: 图片文件夹
 */
public class FolderBean implements Serializable {
    public String name;
    public String path;
    public PictureBean cover;
    public List<PictureBean> pics;

    /**
     * Paths are matched ignoring case, e.g. "/DCIM/Camera" equals "/dcim/camera".
     */
    @Override
    public boolean equals(Object object) {
        try {
            FolderBean other = (FolderBean) object;
            return this.path.equalsIgnoreCase(other.path);
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return super.equals(object);
    }


}
