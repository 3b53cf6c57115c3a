/*
 * Reads and writes user privacy settings through PrivacySubConfigModelImpl and reports each
 * outcome to IPrivacySubView, with a null response meaning failure. buildPrivacyItems turns a
 * GetUserSettingRsp, such as the one loadSettings delivers, into list rows, but only for scene 12.
 */
package com.dallevex.nimo.mine.ui.presenter;

import android.text.TextUtils;

import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.libpayment.R;
import com.dallevex.nimo.mine.ui.bean.PrivacyDataBean;
import com.dallevex.nimo.mine.ui.bean.PrivacySubDataBean;
import com.dallevex.nimo.mine.ui.view.IPrivacySubView;
import com.dallevex.nimo.repository.mine.model.impl.PrivacySubConfigModelImpl;
import com.dallevex.nimo.utils.ResourceUtils;
import com.calnorel.wup.usersettingbase.GetUserSettingRsp;
import com.calnorel.wup.usersettingbase.SetUserSettingRsp;
import com.calnorel.wup.usersettingbase.UserSettingItem;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PrivacySubPresenter extends AbsBasePresenter<IPrivacySubView> {

    private PrivacySubConfigModelImpl configModel = null;

    public PrivacySubPresenter() {
        configModel = new PrivacySubConfigModelImpl();
    }

    /**
     * The keys are copied into an ArrayList for getUserSettings, while the callbacks return the
     * caller's original list; errors are reported through the same onGetUserSetting call with a
     * null response.
     */
    public void loadSettings(int scene, List<String> items) {
        if (configModel == null)
            return;

        if (items == null) {
            return;
        }
        ArrayList<String> itemKeys = new ArrayList<>(items);
        Observable<GetUserSettingRsp> observable = configModel.getUserSettings(scene, itemKeys);
        if (observable == null)
            return;
        addDisposable(observable.subscribe(new Consumer<GetUserSettingRsp>() {
            @Override
            public void accept(GetUserSettingRsp getUserSettingRsp) throws Exception {
                if (getView() != null) {
                    getView().onGetUserSetting(scene, items, getUserSettingRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (getView() != null) {
                    getView().onGetUserSetting(scene, items, null);
                }
            }
        }));
    }

    /**
     * A null response returns the input list unchanged, even if it is null; otherwise a null list
     * is replaced by a new one. Rows are appended, so calling this twice with the same list adds
     * the three rows twice, and any scene other than 12 returns the list without changes.
     */
    public List buildPrivacyItems(List dataBeans, int scene, GetUserSettingRsp rsp) {
        if (rsp == null) {
            return dataBeans;
        }

        if (dataBeans == null) {
            dataBeans = new ArrayList<>();
        }
        // Follow list privacy scene: both display switches default to enabled
        if (scene == 12) {
            boolean bFollowersValue =true;
            boolean  bFollowingValue = true;

            // A switch becomes false only when its key arrives with a value other than "1"; for
            // example, FOLLOWERS_DETAIL = "0" and no FOLLOWING_DETAIL give followers false and
            // following true, and for a repeated key the last item wins.
            if (rsp.vItems != null) {
                for (UserSettingItem item :rsp.vItems) {
                    if (item == null) {
                        continue;
                    }
                    if ("FOLLOWERS_DETAIL".equals(item.sKey)) {
                        bFollowersValue = "1".equals(item.sValue);
                    }
                    if ("FOLLOWING_DETAIL".equals(item.sKey)) {
                        bFollowingValue = "1".equals(item.sValue);
                    }
                }
            }

            // type is assigned inside the first constructor's arguments and reused for the two
            // switch rows.
            PrivacyDataBean.Type type;
            // Rows are added in a fixed order: a tip row built with 1, then the followers switch
            // and the following switch, each built with 2.
            dataBeans.add(new PrivacySubDataBean(
                    (type = PrivacyDataBean.Type.FollowList.INSTANCE).getValue(),
                    PrivacySubDataBean.SubType.DEFAULT.INSTANCE.getValue(),
                    1,
                    ResourceUtils.getString2(R.string.me_settings_privacy_followlist_tips1))
            );
            dataBeans.add(new PrivacySubDataBean(
                    type.getValue(),
                    PrivacySubDataBean.SubType.FollowerDisplaySwitch.INSTANCE.getValue(),
                    2,
                    ResourceUtils.getString2(R.string.me_settings_privacy_followlist_followerswitch),
                    ResourceUtils.getString2(R.string.me_settings_privacy_followlist_tips2),
                    bFollowersValue)
            );
            dataBeans.add(new PrivacySubDataBean(
                    type.getValue(),
                    PrivacySubDataBean.SubType.FollowingDisplaySwitch.INSTANCE.getValue(),
                    2,
                    ResourceUtils.getString2(R.string.me_settings_privacy_followlist_followingswitch),
                    ResourceUtils.getString2(R.string.me_settings_privacy_followlist_tips3),
                    bFollowingValue)
            );
        } else {
            return dataBeans;
        }
        return dataBeans;
    }

    public void updateSetting(int scene, String key, String value) {
        if (configModel == null)
            return;

        // Only a non-empty key with value "0" or "1" is sent; for example, value "true" returns
        // silently and the view gets no callback.
        if ( TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
            return;
        }

        if (!((value.equals("0") || value.equals("1")))) {
            return;
        }
        // The request always carries exactly one setting item.
        ArrayList<UserSettingItem> items = new ArrayList<>();
        UserSettingItem item = new UserSettingItem();
        item.sKey = key;
        item.sValue = value;
        items.add(item);
        Observable<SetUserSettingRsp> observable = configModel.setUserSettings(scene, items);

        if (observable == null) {
            return;
        }
        addDisposable(observable.subscribe(new Consumer<SetUserSettingRsp>() {
            @Override
            public void accept(SetUserSettingRsp setUserSettingRsp) throws Exception {
                if (getView() != null) {
                    getView().onSetUserSetting(scene, key, setUserSettingRsp);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A failed update reaches the view as a null response for the same scene and key.
                if (getView() != null) {
                    getView().onSetUserSetting(scene, key, null);
                }
            }
        }));
    }

}
