/*
 * A dialog that shows three link-mic invite modes and lets the user pick one. On init it fetches
 * the current mode through MultiLinkManager and builds one row per mode, marking the current mode
 * as selected. Tapping a row sends that row's position as the new mode. The fetched mode is kept
 * in inviteMode and reported to statistics after each load. The back button or back key dismisses
 * the dialog and posts ShowAction.
 */
package com.dallevex.nimogameassist.multi_linkmic.fragment;

import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.duowan.NimoStreamer.LinkMicInviteConfRsp;
import com.dallevex.mtp.utils.DensityUtil;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.CommonDialogFragment;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.multi_linkmic.adapter.MultiLinkSettingAdapter;
import com.dallevex.nimogameassist.multi_linkmic.api.MultiLinkCode;
import com.dallevex.nimogameassist.multi_linkmic.bean.SettingData;
import com.dallevex.nimogameassist.multi_linkmic.manager.MultiLinkManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

/**
 * 联网连麦设置界面
 */
public class MultiLinkSettingFragment extends CommonDialogFragment implements View.OnClickListener {

    private static final String TAG7 = MultiLinkSettingFragment.class.getSimpleName();

    private RecyclerView recyclerView;
    private MultiLinkSettingAdapter adapter;
    private ImageView backButton;

    //三种邀请模式的名称
    private String[] modeNames = new String[3];
    /**
     * Mode from the last successful load, 0 until then; read only by reportSelectedMode.
     */
    private int inviteMode;


    /**
     * 在传入的fragment manager里按标签查找是否存在，如果不存在则新建一个
     */
    public static MultiLinkSettingFragment getInstance(FragmentManager manager) {
        MultiLinkSettingFragment fragment = (MultiLinkSettingFragment) manager.findFragmentByTag(MultiLinkSettingFragment.class.getSimpleName());
        // Reuses a fragment already added under the simple class name, which is also the value
        // getFragmentTag returns.
        return fragment == null ? new MultiLinkSettingFragment() : fragment;
    }

    @Override
    protected int getLandscapeLayout() {
        return R.layout.br_fragment_multi_link_setting_land;
    }

    @Override
    protected int getPortraitLayout() {
        return R.layout.br_fragment_multi_link_setting;
    }

    @Override
    protected int getLandscapeWidth() {
        // Half the real screen width in landscape.
        return (int) (ViewUtil.getRealScreenWidth() * 0.5);
    }

    @Override
    protected int getPortraitHeight() {
        // A fixed 320 dp in portrait, for example 640 px at density 2.
        return DensityUtil.dip2px(getActivity(), 320.0f);
    }

    /**
     * 当页面初始化的时候、展示设置界面
     */
    @Override
    protected void initViews() {
        //三种邀请模式：所有人、好友、不接受
        modeNames = new String[]{
                getResources().getString(R.string.br_multiplayer_connection_everyone),
                getResources().getString(R.string.br_multiplayer_connection_friends),
                getResources().getString(R.string.br_multiplayer_connection_noone)
        };

        // modeNames is filled before loadSettings runs because its callbacks index into it.
        recyclerView = (RecyclerView) findView(R.id.recycler_view);
        adapter = new MultiLinkSettingAdapter(getContext());
        //监听mode变化时，请求更新
        adapter.setListener(new MultiLinkSettingAdapter.ISettingItemListener() {
            @Override
            public void onSettingItemClick(SettingData data, int pos) {
                // pos is sent as the chosen mode, which relies on the rows being in mode order 0,
                // 1, 2 as loadSettings builds them. Both result consumers are empty, so neither
                // success nor failure changes the rows or inviteMode here.
                MultiLinkManager.getInstance()
                        .requestInviteConfirm(pos, new Consumer<LinkMicInviteConfRsp>() {
                                @Override
                                public void accept(LinkMicInviteConfRsp rsp) throws Exception {}
                            }, new Consumer<MultiLinkCode>() {
                                @Override
                                public void accept(MultiLinkCode code) throws Exception {}
                            });
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        backButton = (ImageView) findView(R.id.iv_back);
        backButton.setOnClickListener(this::onClick);

        loadSettings();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // The dialog is dismissed first, then ShowAction is posted and the back click is
            // reported.
            dismissSafely();
            EventBusUtil.post(new EBMessage.ShowAction());
            StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "usr/click/back/multiplayer_connection_setting_panel", "");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 拉取设置数据，用于显示3个可选规则项
     */
    private void loadSettings() {

        //这个是对连麦选择的描述，对应3个
        ArrayList<SettingData> settings = new ArrayList<>();
        //请求连麦设置：成功后按当前模式生成3个选项，失败时生成3个未选中的选项
        MultiLinkManager.getInstance().requestInviteList(new Consumer<LinkMicInviteConfRsp>() {
            @Override
            public void accept(LinkMicInviteConfRsp rsp) throws Exception {

                // Each mode number i gets one row, selected when it equals iInviteMode; with
                // iInviteMode 1 only the friends row is selected, and a value outside 0 to 2
                // leaves all three rows unselected.
                for (int i = 0; i < 3; ++i) {
                    SettingData setting = new SettingData();
                    setting.isSelect = rsp.iInviteMode == i;
                    setting.modeName = modeNames[i];
                    settings.add(setting);
                    //记录当前的邀请模式
                    inviteMode = rsp.iInviteMode;
                }

                adapter.setItems(settings);
                reportSelectedMode();
            }
        }, new Consumer<MultiLinkCode>() {
            @Override
            public void accept(MultiLinkCode multiLinkCode) throws Exception {

                // On failure the three rows appear with none selected, and inviteMode keeps its
                // earlier value, so the report that follows still uses it ("all" if nothing has
                // loaded yet).
                for (int i = 0; i < 3; ++i) {
                    SettingData setting = new SettingData();
                    setting.isSelect = false;
                    setting.modeName = modeNames[i];
                    settings.add(setting);
                }

                adapter.setItems(settings);
                reportSelectedMode();
            }
        });
    }

    @Override
    protected void onBackPressed() {
        if (backButton != null) {
            // The back key goes through the same path as the back button.
            backButton.callOnClick();
        }
    }

    private void reportSelectedMode() {

        String from;
        // 1 maps to friend, 2 maps to none, and every other value, including 0 and unknown modes,
        // maps to all.
        if (inviteMode == 1) {
            from = "friend";
        } else if (inviteMode == 2) {
            from = "none";
        } else {
            from = "all";
        }

        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/setting/multiplayer_connection_setting_panel", "", "status_", from);
    }

    @Override
    protected String getFragmentTag() {
        return MultiLinkSettingFragment.class.getSimpleName();
    }
}
