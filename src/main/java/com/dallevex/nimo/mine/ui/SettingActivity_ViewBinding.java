/*
 * Binds the settings activity's views. The constructor finds each required view in the source
 * hierarchy by id, checks it against the field's class and writes it into the activity, and unbind
 * sets every one of those fields back to null. Cell rows are typed as ItemCellView, one as
 * FloatCellView and the root as LinearLayout. Most rows have a matching divider bound as an
 * untyped View. No listeners are attached, so unbind has only field references to release.
 */
package com.dallevex.nimo.mine.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dallevex.nimo.commons.views.widget.ItemCellView;
import com.dallevex.nimo.mine.ui.widget.FloatCellView;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * Must run on the UI thread after the layout is inflated. A missing id, or a view that is not of
   * the requested class, makes the lookup throw, so the layout ids and the activity's field types
   * have to stay in step.
   */
  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target, View source) {
    this.target = target;

    // The root id is taken from the fully qualified app R class; the other ids are written as
    // plain R.
    target.mLnRoot = Utils.findRequiredViewAsType(source, com.dallevex.nimo.R.id.setting_root, "field 'mLnRoot'", LinearLayout.class);
    // The permission row is requested as a FloatCellView, unlike the other rows, so the activity
    // field must be declared with that class or the type check fails.
    target.itemApplyPermission = Utils.findRequiredViewAsType(source, R.id.item_apply_permission, "field 'itemApplyPermission'", FloatCellView.class);
    // Dividers go through findRequiredView without a type, so any view class in the layout is
    // accepted for them, as long as the id exists.
    target.divApplyPermission = Utils.findRequiredView(source, R.id.div_apply_permission, "field 'divApplyPermission'");
    target.itemApplyNight = Utils.findRequiredViewAsType(source, R.id.item_apply_night, "field 'itemApplyNight'", ItemCellView.class);
    target.divNight = Utils.findRequiredView(source, R.id.div_night, "field 'divNight'");
    target.itemLanguage = Utils.findRequiredViewAsType(source, R.id.item_language, "field 'itemLanguage'", ItemCellView.class);
    target.divLanguage = Utils.findRequiredView(source, R.id.div_language, "field 'divLanguage'");
    target.itemChangePassword = Utils.findRequiredViewAsType(source, R.id.item_change_password, "field 'itemChangePassword'", ItemCellView.class);
    target.divChangePassword = Utils.findRequiredView(source, R.id.div_change_password, "field 'divChangePassword'");
    target.itemClearCache = Utils.findRequiredViewAsType(source, R.id.item_clear_cache, "field 'itemClearCache'", ItemCellView.class);
    target.divClearCache = Utils.findRequiredView(source, R.id.div_clear_cache, "field 'divClearCache'");
    target.item_im_notifi = Utils.findRequiredViewAsType(source, R.id.item_im_notifi, "field 'item_im_notifi'", ItemCellView.class);
    target.divIMNotice = Utils.findRequiredView(source, R.id.div_im_notice, "field 'divIMNotice'");
    target.itemPermissionManager = Utils.findRequiredViewAsType(source, R.id.item_permission_manager, "field 'itemPermissionManager'", ItemCellView.class);
    target.divPermissionManager = Utils.findRequiredView(source, R.id.div_permission_manager, "field 'divPermissionManager'");
    target.itemResourceLanguage = Utils.findRequiredViewAsType(source, R.id.item_resource_language, "field 'itemResourceLanguage'", ItemCellView.class);
    target.divResourceLanguage = Utils.findRequiredView(source, R.id.div_resource_language, "field 'divResourceLanguage'");
    target.accountItemLayout = Utils.findRequiredViewAsType(source, R.id.item_account, "field 'accountItemLayout'", ItemCellView.class);
    target.divAccount = Utils.findRequiredView(source, R.id.div_account, "field 'divAccount'");
    target.bindPhoneLayout = Utils.findRequiredViewAsType(source, R.id.item_bind_phone, "field 'bindPhoneLayout'", ItemCellView.class);
    target.divBindPhone = Utils.findRequiredView(source, R.id.div_bind_phone, "field 'divBindPhone'");
    target.itemAllPushManager = Utils.findRequiredViewAsType(source, R.id.item_all_push_manager, "field 'itemAllPushManager'", ItemCellView.class);
    target.divPushManager = Utils.findRequiredView(source, R.id.div_push_manager, "field 'divPushManager'");
    target.itemPrivacy = Utils.findRequiredViewAsType(source, R.id.privacy_item, "field 'itemPrivacy'", ItemCellView.class);
    target.divPrivacy = Utils.findRequiredView(source, R.id.div_privacy, "field 'divPrivacy'");
    target.itemLogout = Utils.findRequiredViewAsType(source, R.id.item_logout, "field 'itemLogout'", ItemCellView.class);
    target.divLogout = Utils.findRequiredView(source, R.id.div_logout, "field 'divLogout'");
    // The login-protection divider is looked up ahead of its row; each lookup is independent, so
    // the order has no effect on the result.
    target.divLoginProtection = Utils.findRequiredView(source, R.id.div_login_protection, "field 'divLoginProtection'");
    // itemAboutMe and itemMultiAccount have no divider bound in this class.
    target.itemAboutMe = Utils.findRequiredViewAsType(source, R.id.item_about_me, "field 'itemAboutMe'", ItemCellView.class);
    target.itemLoginProtection = Utils.findRequiredViewAsType(source, R.id.item_login_protection, "field 'itemLoginProtection'", ItemCellView.class);
    target.itemMultiAccount = Utils.findRequiredViewAsType(source, R.id.item_multi_account, "field 'itemMultiAccount'", ItemCellView.class);
  }

  /**
   * Clears the same set of fields the constructor fills. Any view added to the constructor needs a
   * matching null assignment here, or the activity keeps a reference to the old view after
   * unbinding.
   */
  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // Because target is nulled just below, a repeated unbind fails here instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the fields are cleared, so this binding no longer references the activity
    // even though it works on the local copy.
    this.target = null;

    target.mLnRoot = null;
    target.itemApplyPermission = null;
    target.divApplyPermission = null;
    target.itemApplyNight = null;
    target.divNight = null;
    target.itemLanguage = null;
    target.divLanguage = null;
    target.itemChangePassword = null;
    target.divChangePassword = null;
    target.itemClearCache = null;
    target.divClearCache = null;
    target.item_im_notifi = null;
    target.divIMNotice = null;
    target.itemPermissionManager = null;
    target.divPermissionManager = null;
    target.itemResourceLanguage = null;
    target.divResourceLanguage = null;
    target.accountItemLayout = null;
    target.divAccount = null;
    target.bindPhoneLayout = null;
    target.divBindPhone = null;
    target.itemAllPushManager = null;
    target.divPushManager = null;
    target.itemPrivacy = null;
    target.divPrivacy = null;
    target.itemLogout = null;
    target.divLogout = null;
    target.divLoginProtection = null;
    target.itemAboutMe = null;
    target.itemLoginProtection = null;
    target.itemMultiAccount = null;
  }
}
