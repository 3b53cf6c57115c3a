/*
 * Serializable picture folder: its path, cover picture, name and pictures, compared for equality
 * by path.
 */
package com.dallevex.nimo.common.widget.picselector;

import java.io.Serializable;
import java.util.List;

public class FolderBean implements Serializable {

    public String path;
    public PictureBean cover;
    public String name;
    public List<PictureBean> pics;

    @Override
    public boolean equals(Object o) {
        // Two folders are equal when their paths match ignoring case; for an object that is not a
        // FolderBean, the stack trace is printed and identity comparison decides.
        try {
            FolderBean other = (FolderBean) o;
            return this.path.equalsIgnoreCase(other.path);
        }catch (ClassCastException e){
            e.printStackTrace();
        }
        return super.equals(o);
    }
}
