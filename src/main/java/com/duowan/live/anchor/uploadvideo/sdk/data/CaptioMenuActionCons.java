/*
 * Defines three shared caption menu actions, add, style and delete, each with an id, a label
 * string and an icon, and builds the menu list from them.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class CaptioMenuActionCons {
    public static final MenuActionBean addCaptionAction = new MenuActionBean("id_captio_add", R.string.ve_add_caption, R.drawable.ve_icon_captio_add);
    public static final MenuActionBean styleCaptionAction = new MenuActionBean("id_captio_style", R.string.ve_caption_style, R.drawable.ve_icon_captio_style);
    public static final MenuActionBean deleteCaptionAction = new MenuActionBean("id_captio_delete", R.string.hyzs_delete, R.drawable.ve_icon_captio_delete);

    public static List getMenuActions(boolean hasCaption) {
        List list = new ArrayList();
        list.add(addCaptionAction);
        // With no caption only add is offered; with a caption the list is [add, style, delete]. A
        // new raw list is built on each call.
        if (hasCaption) {
            list.add(styleCaptionAction);
            list.add(deleteCaptionAction);
        }
        return list;
    }
}
