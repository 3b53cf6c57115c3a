/*
 * Looks up the room setting screen's views by id in the source view and assigns them to 26 fields
 * of RoomSettingActivity, then sets the same 26 fields back to null on unbind. Cell rows are cast
 * to ItemCellView, dividers and layout groups stay plain View, and the header uses TextView,
 * AvatarView, RelativeLayout and ImageView. A field added in the constructor needs a matching line
 * in unbind.
 */
package com.dallevex.nimo.living_room.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.common.widget.AvatarView;
import com.dallevex.nimo.commons.views.widget.ItemCellView;

public final class RoomSettingActivity_ViewBinding implements Unbinder {
  private RoomSettingActivity target;

  /**
   * Each lookup throws if source lacks the id or the view is not the named class, using the quoted
   * field description in the message, so the layout must contain every one of these ids.
   */
  @UiThread
  public RoomSettingActivity_ViewBinding(RoomSettingActivity target, View source) {
    this.target = target;

    target.icLabel = Utils.findRequiredViewAsType(source, R.id.ic_label, "field 'icLabel'", ItemCellView.class);
    // Dividers and label rows are bound as plain View, so only View methods are available on them
    // without a cast.
    target.dividerLabel = Utils.findRequiredView(source, R.id.divider_label, "field 'dividerLabel'");
    target.icTitle = Utils.findRequiredViewAsType(source, R.id.ic_title, "field 'icTitle'", ItemCellView.class);
    target.dividerTitle = Utils.findRequiredView(source, R.id.divider_title, "field 'dividerTitle'");
    target.icBrLanguage = Utils.findRequiredViewAsType(source, R.id.ic_br_language, "field 'icBrLanguage'", ItemCellView.class);
    target.brLanguageLabel = Utils.findRequiredView(source, R.id.br_language_label, "field 'brLanguageLabel'");
    target.icEntryFee = Utils.findRequiredViewAsType(source, R.id.ic_entry_fee, "field 'icEntryFee'", ItemCellView.class);
    target.dividerTheme = Utils.findRequiredView(source, R.id.divider_theme, "field 'dividerTheme'");
    // Several field names differ from their ids: lock_all feeds icLockAll and close_all_mic feeds
    // icCloseAllMic. talk_list and link_list feed talkListView and linkListView, and bonus_pool
    // and bonus_line feed the two meetingbonus fields.
    target.icLockAll = Utils.findRequiredViewAsType(source, R.id.lock_all, "field 'icLockAll'", ItemCellView.class);
    target.icCloseAllMic = Utils.findRequiredViewAsType(source, R.id.close_all_mic, "field 'icCloseAllMic'", ItemCellView.class);
    target.talkListView = Utils.findRequiredViewAsType(source, R.id.talk_list, "field 'talkListView'", ItemCellView.class);
    target.linkListView = Utils.findRequiredViewAsType(source, R.id.link_list, "field 'linkListView'", ItemCellView.class);
    target.meetingbonusListView = Utils.findRequiredViewAsType(source, R.id.bonus_pool, "field 'meetingbonusListView'", ItemCellView.class);
    target.meetingbonusLine = Utils.findRequiredView(source, R.id.bonus_line, "field 'meetingbonusLine'");
    target.layAnchorOperation = Utils.findRequiredView(source, R.id.lay_anchor_operation, "field 'layAnchorOperation'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // iv_avatar is bound into the field named avatar, as an AvatarView.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'avatar'", AvatarView.class);
    target.rlt_head_setting = Utils.findRequiredViewAsType(source, R.id.rlt_head_setting, "field 'rlt_head_setting'", RelativeLayout.class);
    target.imv_cover = Utils.findRequiredViewAsType(source, R.id.imv_cover, "field 'imv_cover'", ImageView.class);
    target.imv_cover_lock = Utils.findRequiredViewAsType(source, R.id.imv_cover_lock, "field 'imv_cover_lock'", ImageView.class);
    target.txt_cover_tips = Utils.findRequiredViewAsType(source, R.id.txt_cover_tips, "field 'txt_cover_tips'", TextView.class);
    target.ivThemeNew = Utils.findRequiredViewAsType(source, R.id.iv_theme_new, "field 'ivThemeNew'", ImageView.class);
    target.ivThemeIcon = Utils.findRequiredViewAsType(source, R.id.iv_theme_icon, "field 'ivThemeIcon'", ImageView.class);
    target.itemTheme = Utils.findRequiredView(source, R.id.item_theme, "field 'itemTheme'");
    target.dividerUpgrade = Utils.findRequiredView(source, R.id.divider_upgrade, "field 'dividerUpgrade'");
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling this.target before clearing the fields makes a second
    // call throw with the already-cleared message.
    RoomSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor set, so the activity keeps no reference to the bound
    // views after this.
    target.icLabel = null;
    target.dividerLabel = null;
    target.icTitle = null;
    target.dividerTitle = null;
    target.icBrLanguage = null;
    target.brLanguageLabel = null;
    target.icEntryFee = null;
    target.dividerTheme = null;
    target.icLockAll = null;
    target.icCloseAllMic = null;
    target.talkListView = null;
    target.linkListView = null;
    target.meetingbonusListView = null;
    target.meetingbonusLine = null;
    target.layAnchorOperation = null;
    target.tvName = null;
    target.tvId = null;
    target.avatar = null;
    target.rlt_head_setting = null;
    target.imv_cover = null;
    target.imv_cover_lock = null;
    target.txt_cover_tips = null;
    target.ivThemeNew = null;
    target.ivThemeIcon = null;
    target.itemTheme = null;
    target.dividerUpgrade = null;
  }
}
