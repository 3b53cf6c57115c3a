/*
 * Defines the sticker editing menu actions as shared static MenuActionBean constants, each built
 * from an id string, a string resource and a drawable, and builds the ordered lists that the
 * sticker and frame menus show. Each getter returns a new raw List, but every entry is one of the
 * same static instances, so a change to one bean shows in every list that holds it.
 */
package com.duowan.live.anchor.uploadvideo.sdk.data;

import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.videoedit.impl.R;

import java.util.ArrayList;
import java.util.List;

public abstract class StickerMenuActionCons {

  public static final MenuActionBean addStickerAction = new MenuActionBean("id_sticker_add",
      R.string.ve_add_sticker, R.drawable.ve_asset_sticker);
  public static final MenuActionBean deleteStickerAction = new MenuActionBean("id_sticker_del",
      R.string.ve_delete, R.drawable.ve_asset_delete);
  public static final MenuActionBean editAnimAction = new MenuActionBean("id_edit_anim",
      R.string.ve_sticker_edit_amin, R.drawable.ve_sticker_edit_amin);

  public static final MenuActionBean addFrameAction = new MenuActionBean("id_frame_add",
      R.string.ve_sticker_add_frame, R.drawable.ve_sticker_add_frame);
  public static final MenuActionBean removeFrameAction = new MenuActionBean("id_frame_remove",
      R.string.ve_sticker_remove_frame, R.drawable.ve_sticker_remove_frame);
  public static final MenuActionBean aiFrameAction = new MenuActionBean("id_frame_ai",
      R.string.ve_sticker_add_ai_track, R.drawable.ve_sticker_add_frame);
  public static final MenuActionBean outputFrameAction = new MenuActionBean("id_frame_out_put",
      R.string.ve_sticker_out_put_frame, R.drawable.ve_sticker_out_put_frame);

  /**
   * Gives two entries in order: add frame, then output frame.
   */
  public static List getBasicFrameActions(boolean ignoreFlag) {
    List menus = new ArrayList();
    menus.add(addFrameAction);
    menus.add(outputFrameAction);
    return menus;
  }

  /**
   * Same as the basic list with remove frame placed between add and output, giving three entries.
   */
  public static List getFullFrameActions(boolean ignoreFlag) {
    List menus = new ArrayList();
    menus.add(addFrameAction);
    menus.add(removeFrameAction);
    menus.add(outputFrameAction);
    return menus;
  }

  /**
   * Order is add, the optional edit-anim entry, then delete; for example, flagOne true with
   * ignoreFlag false gives three entries, and every other case gives two.
   */
  public static List getStickerMenuActions(boolean ignoreFlag) {
    List menus = new ArrayList();
    menus.add(addStickerAction);

    // the animation editor entry only shows when the flag is on and not ignored
    if (VideoProperties.flagOne && !ignoreFlag) {
      menus.add(editAnimAction);
    }

    menus.add(deleteStickerAction);
    return menus;
  }

  /**
   * A one-entry list holding only the add action.
   */
  public static List getStickerAddActions() {
    List menus = new ArrayList();
    menus.add(addStickerAction);
    return menus;
  }
}
