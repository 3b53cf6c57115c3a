/*
 * Shows a bottom-anchored dialog that lists streamers the current user can invite to link, plus a
 * second page for choosing an auto-link invite preference. initView registers with EventBus and
 * HandlerMessage, binds views, sets up both lists and their listeners, then either loads page 1 of
 * the invite list or opens the settings page and fetches the saved preference. Refresh and
 * load-more share pageIndex and loadInviteList, which replaces or appends items and decides from
 * page size and total count whether more pages exist. Tapping invite may first ask for
 * confirmation, then invitePresenter calls the server, maps its return code to a tracker state and
 * a toast, and closes the dialog on success. dismiss undoes both registrations, closes the search
 * dialog, and hands the chosen setting to the item listener if the settings page is showing.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.NoticePresenterInviteResult;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.UserAutoLinkSettingAdapter;
import com.dallevex.nimogameassist.adapter.openlive.UserLinkListAdapter;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.openlive.UserAutoLinkData;
import com.dallevex.nimogameassist.bean.openlive.UserLinkBean;
import com.dallevex.nimogameassist.bean.response.openlive.AnchorInviteListResponse;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.link_pk.LinkPKParam;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.DynamicConfigValue;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimogameassist.view.TipsWithArrowBg;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserLinkListDialog extends BaseDialog implements UserLinkListAdapter.IOnInviteClick, OnLoadMoreListener, OnRefreshListener , IDistribute {

    private RelativeLayout linkLayout;
    private RelativeLayout linkSettingLayout;
    private RelativeLayout autoLinkSettingLayout;
    private RelativeLayout questionLayout;
    private ImageView userListBack;
    private SnapPlayRecyclerView linkListRecycler;
    private RecyclerView autoLinkSettingList;
    private ImageView linkSettingImage;
    private UserLinkListAdapter linkListAdapter;
    private ImageView linkSearchButton;
    private ImageView questionArrow;
    private TipsWithArrowBg questionTips;
    private TextView questionText;
    private UserAutoLinkSettingAdapter autoLinkSettingAdapter;
    private ImageView switchTrueButton;
    private ImageView switchFalseButton;
    private ImageView switchBg;
    private UserLinkListItemListener itemListener;
    private CommonLoaderMoreView loadMoreFooter;
    private DataStatusManager dataStatusManager;
    /**
     * One-based number of the last page requested; onRefresh and a failed load reset it to 1,
     * onLoadMore increments it before requesting.
     */
    private int pageIndex = 1;

    /**
     * Kept so dismiss can close the search dialog together with this one.
     */
    private UserLinkSearchDialog searchDialog;

    /**
     * Option last tapped in the settings list; null until the user taps one. The back button sends
     * its index to the server and dismiss passes it to itemListener.
     */
    private UserAutoLinkData selectedAutoLinkData;
    // Opens directly on the auto-link settings page
    private boolean isPopup;
    /**
     * Retry handler for the list's error view; created in initListeners and passed to
     * dataStatusManager.
     */
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Static, so it is shared by every instance; set to the invitee's friend flag only when an
     * invite returns code 0.
     */
    public static boolean isFriendInvite;
    /**
     * True until loadInviteStatus succeeds, so opening the settings page again does not refetch; a
     * successful setInviteStatus sets it back to true so the next visit reads the stored value.
     */
    private boolean needFetchStatus = true;

    /**
     * Normal list mode: isPopup stays false, so initView loads the invite list.
     */
    public UserLinkListDialog(Context context, DialogBuild.DialogInfo dialogInfo, UserLinkListItemListener itemListener) {
        super(context, R.style.br_forbiddenDialog, dialogInfo);
        this.itemListener = itemListener;
    }

    /**
     * With isPopup true the dialog opens on the settings page and never loads the invite list.
     */
    public UserLinkListDialog(Context context, DialogBuild.DialogInfo dialogInfo, UserLinkListItemListener itemListener, boolean isPopup) {
        super(context, R.style.br_forbiddenDialog, dialogInfo);
        this.itemListener = itemListener;
        this.isPopup = isPopup;
    }

    /**
     * Leaves itemListener null until setItemListener is called; dismiss checks for null before
     * using it.
     */
    public UserLinkListDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_forbiddenDialog, dialogInfo);
    }

    /**
     * Order matters here: the view fields must be bound from the layout before applyWindowParams
     * and initListeners, because both dereference them straight away.
     */
    @Override
    protected void initView() {
        super.initView();
        EventBusUtil.register(this);

        // Width and 350dp height are written into the window attributes object here; show() later
        // adds bottom gravity and applies the attributes with setAttributes.
        Window window = getWindow();
        if (window != null) {
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = ViewUtils.dpToPx(getContext(), 350f);
        }

        // Subscribes to pushed NoticePresenterInviteResult messages, which arrive in distribute;
        // dismiss removes the registration.
        HandlerMessage.register(NoticePresenterInviteResult.class,this);

        setContentView(R.layout.br_open_link_audience_dialog);

        autoLinkSettingLayout = findViewById(R.id.open_live_autolink_setting);
        linkLayout = findViewById(R.id.open_live_link_layout);
        linkSettingLayout = findViewById(R.id.open_live_link_setting_layout);
        switchTrueButton = findViewById(R.id.open_live_switch_button_true);
        switchFalseButton = findViewById(R.id.open_live_switch_button_false);
        switchBg = findViewById(R.id.open_live_switch_bg);
        linkSettingImage = findViewById(R.id.open_live_link_setting_img);
        userListBack = findViewById(R.id.open_live_user_list_back);
        linkListRecycler = findViewById(R.id.open_live_link_list_recycler);
        autoLinkSettingList = findViewById(R.id.open_live_link_setting_list);
        linkSearchButton = findViewById(R.id.open_live_link_search);
        questionTips = findViewById(R.id.open_live_question);
        questionText = findViewById(R.id.open_live_link_question);
        questionLayout = findViewById(R.id.open_live_link_question_layout);
        questionArrow = findViewById(R.id.open_live_link_question_arrow);

        applyWindowParams();

        initListeners();

        // In popup mode only the settings page is reachable: the back button is hidden, so the
        // user cannot return to the list and no list request is made.
        if(isPopup){
            linkLayout.setVisibility(View.GONE);
            linkSettingLayout.setVisibility(View.VISIBLE);
            userListBack.setVisibility(View.GONE);

            if(needFetchStatus) {
                loadInviteStatus();
            }

        }else {
            // First page with offset 1 and isLoadMore false, so the loading state is shown and the
            // result replaces the adapter items.
            loadInviteList(pageIndex, 1, false);
        }

        // Any exception while building or sending the entry report is swallowed so statistics
        // never interrupt dialog setup.
        try {
            HashMap<String,String> map = new HashMap<>();
            map.put("from",isPopup?"popup":"streamerlive");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_set_enter",map);
        } catch (Exception e) {
        }
    }

    /**
     * Configures the two RecyclerViews, not the window: the invite list with refresh, paging and
     * invite callbacks, and the three-option auto-link settings list.
     */
    private void applyWindowParams() {

        // Load-more starts disabled; loadInviteList turns it on only after a response shows more
        // pages remain.
        linkListRecycler.setRefreshEnabled(true);
        linkListRecycler.setLoadMoreEnabled(false);
        linkListRecycler.setOnRefreshListener(this);
        linkListRecycler.setOnLoadMoreListener(this);

        linkListAdapter = new UserLinkListAdapter(getContext());
        linkListAdapter.setInviteListener(this);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        linkListRecycler.addItemDecoration(itemDecoration);

        linkListRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        linkListRecycler.setRecycleViewAdapter(linkListAdapter);
        // The footer view is cast to CommonLoaderMoreView so finishLoading and onLoadMore can
        // switch its status.
        loadMoreFooter = (CommonLoaderMoreView)linkListRecycler.getLoadMoreFooterView();

        autoLinkSettingAdapter = new UserAutoLinkSettingAdapter(getContext());
        autoLinkSettingList.setLayoutManager(new LinearLayoutManager(getContext()));
        DividerItemDecoration itemDecoration1 = new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
        autoLinkSettingList.addItemDecoration(itemDecoration1);
        autoLinkSettingList.setAdapter(autoLinkSettingAdapter);
        // Option indexes 0, 1 and 2 are the values setInviteStatus sends to the server and reports
        // as the all, friend and none statistics.
        UserAutoLinkData autoLinkData1 = new UserAutoLinkData(App.get().getString(R.string.br_starshow_streamerlive_set1), 0);
        UserAutoLinkData autoLinkData2 = new UserAutoLinkData(App.get().getString(R.string.br_starshow_streamerlive_set2), 1);
        UserAutoLinkData autoLinkData3 = new UserAutoLinkData(App.get().getString(R.string.br_starshow_streamerlive_set3), 2);
        List<UserAutoLinkData> list = new ArrayList<>();
        list.add(autoLinkData1);
        list.add(autoLinkData2);
        list.add(autoLinkData3);
        autoLinkSettingAdapter.setItems(list);
        // A tap only records the option; nothing is sent until the back button is pressed or the
        // dialog is dismissed.
        autoLinkSettingAdapter.setListener(new UserAutoLinkSettingAdapter.IAutoLinkSettingListener() {
            @Override
            public void onAutoLinkSelected(UserAutoLinkData data) {
                selectedAutoLinkData = data;
            }
        });
    }

    /**
     * Replaces the callback that dismiss notifies with the selected auto-link option.
     */
    public void setItemListener(UserLinkListItemListener itemListener) {
        this.itemListener = itemListener;
    }

    /**
     * Wires every click handler, builds the list's status manager, and decides once per install
     * whether to show the question tip.
     */
    private void initListeners() {
        // Switches to the settings page and asks the server for the current preference only if it
        // has not already been fetched successfully.
        linkSettingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkLayout.setVisibility(View.GONE);
                linkSettingLayout.setVisibility(View.VISIBLE);

                if(needFetchStatus) {
                    loadInviteStatus();
                }
            }
        });
        // Returns to the list and saves the tapped option on the server; if nothing was tapped no
        // request is made. The selection is not cleared, so pressing back again resends the same
        // index.
        userListBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                linkLayout.setVisibility(View.VISIBLE);
                linkSettingLayout.setVisibility(View.GONE);
                if (selectedAutoLinkData != null) {
                    setInviteStatus(selectedAutoLinkData.getIndex());
                }
            }
        });
        // When an invite is made from the search dialog, both the search dialog and this dialog
        // are dismissed.
        linkSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchDialog = (UserLinkSearchDialog) DialogBuild.create(getContext())
                        .setDialogClass(UserLinkSearchDialog.class, new UserLinkSearchDialog.ILinkSearchListener() {
                            @Override
                            public void onInvited(UserLinkBean userLinkBean, BaseDialog mDialog) {
                                if (mDialog != null) {
                                    mDialog.dismiss();
                                }
                                dismiss();
                            }
                        }).show();
                // Reported on every click, after the search dialog is shown.
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "user/click/search-button/linklist","");


            }
        });
        // Tapping the tip hides it and opens the help dialog.
        questionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setQuestionVisible(false);
                DialogBuild.create(getContext())
                        .setDialogClass(UserLinkQuestionDialog.class).show();

            }
        });
        // Retry always requests pageIndex as a first-page style load with offset 1; since a failed
        // load resets pageIndex to 1, a retry after an error reloads page 1.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onRetryClick(View view) {
                loadInviteList(pageIndex, 1, false);
            }

            @Override
            public void onStatusChanged(int state) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.open_live_link_list_data), dataStatusListener);


        // The "first_link" flag defaults to true, is committed as false before the tip is shown,
        // so the tip appears only on the first opening.
        if (SharedConfig.getInstance(getContext()).getBoolean("first_link", true)) {
            SharedConfig.getInstance(getContext()).commitBoolean("first_link", false);
            setQuestionVisible(true);
        } else {
            setQuestionVisible(false);
        }
    }

    /**
     * Shows or hides the tip layout, its bubble and arrow together so they never get out of step.
     */
    private void setQuestionVisible(boolean b) {
        if (b) {
            questionLayout.setVisibility(View.VISIBLE);
            questionTips.setVisibility(View.VISIBLE);
            questionArrow.setVisibility(View.VISIBLE);
        } else {
            questionLayout.setVisibility(View.GONE);
            questionTips.setVisibility(View.GONE);
            questionArrow.setVisibility(View.GONE);
        }
    }

    /**
     * Requests one page of invitable streamers. offset is 1 for the first page or a refresh and 0
     * for load-more; isLoadMore selects append versus replace and suppresses the full-screen
     * loading state. Without user info it returns before changing any state.
     */
    private void loadInviteList(final int page, int offset, boolean isLoadMore) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        if (!isLoadMore) {
            // loading state
            dataStatusManager.setState(3);
        }

        Disposable dis = OpenLiveApi.getAnchorInviteList2(UserMgr.getInstance().getUserInfo(), page, offset)
                .subscribe(response -> {
                    // Stops both the footer and the pull-to-refresh spinner first, so they end
                    // even when the response is empty.
                    finishLoading();
                    // default (content) state
                    dataStatusManager.setState(0);
                    // A missing result or content leaves the content state shown and the current
                    // items untouched.
                    if (response == null || response.getData() == null || response.getData().getResult() == null
                            || response.getData().getResult().getContent() == null) {
                        return;
                    }
                    AnchorInviteListResponse.DataBean.ResultBean result = response.getData().getResult();
                    LogUtils.b("devlog UserLinkListDialog getAnchorInviteList");
                    // The no-data view is used only when both totalCount and the returned content
                    // are zero.
                    if (result.getTotalCount() == 0 && result.getContent().size() == 0) {
                        // no-data state
                        dataStatusManager.setNoDataMessage(getContext().getResources().getString(R.string.br_starshow_streamerlive_none)).setState(1);
                        linkListRecycler.setLoadMoreEnabled(false);
                    }else {
                        if(result.getPageControlView() != null) {
                            // Example: page 2 with pageSize 20 gives 40; totalCount 35 disables
                            // load-more, totalCount 50 enables it. If pageControlView is null the
                            // flag is left unchanged, which after onLoadMore means still disabled.
                            if(page * result.getPageControlView().getPageSize() >= result.getTotalCount()){
                                linkListRecycler.setLoadMoreEnabled(false);
                            }else {
                                linkListRecycler.setLoadMoreEnabled(true);
                            }
                        }
                    }
                    final List<com.dallevex.nimogameassist.bean.openlive.UserLinkBean> list = convertToLinkBeans(result);
                    // Load-more appends only a non-empty page; a first-page load always replaces,
                    // so an empty result clears the list.
                    if (isLoadMore) {
                        if (result.getContent().size() > 0) {
                            linkListAdapter.addItems(list);
                        }
                    } else {
                        linkListAdapter.setItems(list);
                    }
                    linkListRecycler.setRefreshEnabled(true);
                }, throwable -> {
                    finishLoading();
                    pageIndex = 1;
                    // network error state
                    dataStatusManager.setState(2);
                    linkListRecycler.setRefreshEnabled(true);
                    linkListRecycler.setLoadMoreEnabled(false);
                    throwable.printStackTrace();
                });
        addDisposable(dis);
    }

    /**
     * Copies eight fields from each content entry into a UserLinkBean, keeping server order. A
     * null result or null or empty content gives an empty list, and null entries are skipped, so
     * the output may be shorter than the input.
     */
    private List<UserLinkBean> convertToLinkBeans(AnchorInviteListResponse.DataBean.ResultBean school) {
        if(school == null){
            return new ArrayList<>();
        }
        List<AnchorInviteListResponse.DataBean.ResultBean.ContentBean> com = school.getContent();
        List<UserLinkBean> betInfos = new ArrayList<>();
        if (com == null || com.size() == 0) {
            return new ArrayList<>();
        }
        for (int i = 0; i < com.size(); i++) {
            AnchorInviteListResponse.DataBean.ResultBean.ContentBean bean = com.get(i);
            if(bean == null){
                continue;
            }
            UserLinkBean data = new UserLinkBean();
            data.setAnchorId(com.get(i).getAnchorId());
            data.setAvatarUrl(com.get(i).getAvatarUrl());
            data.setFanCount(com.get(i).getFanCount());
            data.setFriend(com.get(i).isFriend());
            data.setNearestMicroTime(com.get(i).getNearestMicroTime());
            data.setNickName(com.get(i).getNickName());
            data.setSex(com.get(i).getSex());
            data.setAnchorType(com.get(i).getAnchorType());
            betInfos.add(data);
        }
        return betInfos;
    }

    /**
     * Saves the auto-link preference on the server with an option index of 0, 1 or 2. It returns
     * without a request or statistics when there is no user info.
     */
    private void setInviteStatus(int status) {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        Disposable dis = OpenLiveApi.setLinkInviteStatus2(UserMgr.getInstance().getUserInfo(), status)
                .subscribe(response -> {
                    // A response without a result counts as a failure and shows the failure toast,
                    // leaving needFetchStatus as it was.
                    if (response == null || response.getData() == null || response.getData().getResult() == null) {
                        ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_fail), Toast.LENGTH_SHORT);
                        return;
                    }
                    LogUtils.b(response);
                    needFetchStatus = true;
                    ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_success), Toast.LENGTH_SHORT);

                    // Only popup mode sends this extra report; index 1 maps to friend, 2 to
                    // nothing and any other value keeps all.
                    if(isPopup){
                        try {
                            String _type = "all";
                            switch (status){
                                case 1:
                                    _type = "friend";
                                    break;
                                case 2:
                                    _type = "nothing";
                                    break;
                                default: break;
                            }
                            HashMap<String,String> map = new HashMap<>();
                            map.put("type", "" + _type);
                            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_popup_goset_click",map);
                        } catch (Exception e) {
                        }
                    }
                }, throwable -> {
                    ToastHelper.showToast(App.get().getString(R.string.br_modify_bet_category_fail), Toast.LENGTH_SHORT);
                    throwable.printStackTrace();
                    ThrowbleTipsToast.showError(throwable);
                }
        );
        addDisposable(dis);
        // These statistics are sent right after the request is made, whatever the server later
        // answers; an unlisted index reports nothing.
        try{
            switch (status){
                case 0:
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_set_all","");
                    break;
                case 1:
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_set_friend","");
                    break;
                case 2:
                    StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_set_none","");
                    break;
                default: break;
            }
        }catch (Exception e){

        }
    }

    /**
     * Reads the stored preference and marks that index as selected in the settings list. On
     * failure or an empty result needFetchStatus stays true, so the next visit to the settings
     * page tries again.
     */
    private void loadInviteStatus() {
        if (UserMgr.getInstance().getUserInfo() == null) {
            return;
        }
        Disposable dis = OpenLiveApi.getLinkInviteStatus2(UserMgr.getInstance().getUserInfo())
                .subscribe(response -> {
                    if (response == null || response.getData() == null || response.getData().getResult() == null) {
                        return;
                    }
                    LogUtils.b(response);
                    needFetchStatus = false;
                    autoLinkSettingAdapter.setSelectedPosition(response.getData().getResult().getLinkInviteStatus());
                }, throwable -> {
                    throwable.printStackTrace();
                    ThrowbleTipsToast.showError(throwable);
                }
        );
        addDisposable(dis);
    }

    private void showView(View targetText) {
        TranslateAnimation translateAnimationEnter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 10f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimationEnter = new AlphaAnimation(0.2f, 1.0f);
        AnimationSet animationSetEnter = new AnimationSet(true);
        animationSetEnter.addAnimation(translateAnimationEnter);
        animationSetEnter.addAnimation(alphaAnimationEnter);
        animationSetEnter.setDuration(200);
        targetText.startAnimation(animationSetEnter);
        targetText.setVisibility(View.VISIBLE);
    }

    private void hideView(View targetText) {
        TranslateAnimation translateAnimationEnter = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 10f,
                Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f);
        AlphaAnimation alphaAnimationEnter = new AlphaAnimation(1.0f, 0.2f);
        AnimationSet animationSetEnter = new AnimationSet(true);
        animationSetEnter.addAnimation(translateAnimationEnter);
        animationSetEnter.addAnimation(alphaAnimationEnter);
        animationSetEnter.setDuration(200);
        targetText.startAnimation(animationSetEnter);
        targetText.setVisibility(View.GONE);
    }

    /**
     * Hides the load-more footer and ends the refresh spinner; called on both success and failure
     * of a list load.
     */
    private void finishLoading() {
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.GONE);
        linkListRecycler.setRefreshing(false);
    }

    /**
     * Restarts paging from page 1 and replaces the list with the fresh result.
     */
    @Override
    public void onRefresh() {
        pageIndex = 1;
        linkListRecycler.setRefreshing(true);
        linkListRecycler.setRefreshEnabled(true);
        loadInviteList(pageIndex, 1, false);
    }

    @Override
    public void onLoadStarted(int offset) {

    }

    /**
     * Load-more is disabled before the request so further scrolling cannot start a second request
     * while this one runs; the response turns it back on if more pages remain.
     */
    @Override
    public void onLoadMore() {
        pageIndex++;
        loadMoreFooter.setStatus(CommonLoaderMoreView.Status.LOADING);
        linkListRecycler.setLoadMoreEnabled(false);
        loadInviteList(pageIndex, 0,true);
        LogUtils.b("devlog onLoadMore");
    }

    @Override
    public void onScrollProgress(int offsetY, int keepHeight, boolean refreshing) {

    }

    /**
     * Invites the tapped streamer. The anchor id string must parse as a long; if it does not,
     * nothing is invited and no statistic is sent.
     */
    @Override
    public void onInviteClick(com.dallevex.nimogameassist.bean.openlive.UserLinkBean info) {
        if(info == null){
            return;
        }

        long mAnchorId = 0;

        try {
            mAnchorId = Long.valueOf(info.getAnchorId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }


        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();

        // When the helper reports one or more mic positions in use, a confirmation dialog is shown
        // and the invite runs only on confirm; otherwise it runs at once.
        if (sdkHelper != null && sdkHelper.getMicPositionManager().getMicCount() > 0) {
            // mAnchorId is reassigned inside the try, so a final copy is needed for capture by the
            // listener.
            final  long anchorId = mAnchorId;
            DialogBuild.create(getContext()).setDialogClass(TwoBtnMsgDialog.class)
                    .setMessage(R.string.br_starshow_streamerlive_popup2_tittle)
                    .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog mBaseDialog, View v) {
                            invitePresenter(anchorId,info);
                            mBaseDialog.dismiss();
                        }
                    })
                    .show();
        } else {
            invitePresenter(mAnchorId,info);
        }
        // Reported on each valid click, even if the confirmation dialog is later cancelled.
        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),"starshow_live_streamerlive_invite_click","","people",info.isFriend()?"friend":"non_friend");
    }

    /**
     * Applies full width and bottom gravity after super.show, with setAttributes, so the dialog
     * sits at the screen bottom.
     */
    @Override
    public void show() {
        super.show();

        Window window = getWindow();
        if (window != null) {
            View view = window.getDecorView();
            view.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    private void kickUser(long userId) {
        Disposable dis = OpenLiveApi.kickMCUser2(Properties.timestamp.getValue().longValue(), userId)
                .subscribe(response -> {
                        },
                        throwable -> {
                        });
        addDisposable(dis);
    }

    /**
     * Sends a link invite to inviteeUid. With no network it shows an error toast and returns
     * before the tracker starts or any request is made.
     */
    private void invitePresenter(long inviteeUid,UserLinkBean bean) {
        KLog.info("AnchorLink", "invitePresenter start " + inviteeUid);

        if (!NetworkUtil.isNetworkAvailable(App.get())) {
            KLog.info("AnchorLink", "!NetworkUtil.isNetworkAvailable(App.get())");
            ToastHelper.showShortText(App.getResString(R.string.br_live_setting_start_error));
            return;
        }

        // The tracker is started before the request so the later report calls attach to this
        // invite attempt.
        LiveMonitor.getInstance().startTracker(AnchorLinkTracker.class, new LinkPKParam(UserMgr.getInstance().getUdbUserId(), inviteeUid, 1, DynamicConfigValue.getCrossRoomTimeOut(), DynamicConfigValue.getCrossRoomApiTimeOut()));

        OpenLiveApi.invitePresenter(Properties.timestamp.getValue().longValue(), inviteeUid)
                .subscribe(response -> {
                            int retCode = response.getIResult();
                            AnchorLinkState state = null;
                            int languageId = 0;
                            // Return code 0 is success: the friend flag is recorded, the response
                            // is dispatched on the main thread through HandlerMessage with id
                            // 100000, and the dialog closes.
                            if (retCode == 0) {
                                UserLinkListDialog.isFriendInvite = bean.isFriend();

                                HandlerMessage.getInstance().dispatchOnMain(100000L,response);
                                dismiss();
                                return;
                            } else {

                                // Each known failure code picks a tracker state; only codes 2, 6,
                                // 11, 14, 15 and 16 also give a local message. Any other code,
                                // such as 12, reports the unknown state.
                                switch (retCode) {
                                    case 5:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_OFFLINE;
                                        break;
                                    case 6:
                                        state = AnchorLinkState.ERR_BIZ_INVITEE_OFFLINE;
                                        languageId = R.string.br_streamer_search_notonline;
                                        break;
                                    case 8:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_OTHER_INVITING;
                                        break;
                                    case 9:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_OTHER_INVITED;
                                        break;
                                    case 7:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_INVITED_OTHER;
                                        break;
                                    case 10:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_LINKING;
                                        break;
                                    case 16:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_INVITE_MYSELF;
                                        languageId = R.string.br_streamer_search_error2;
                                        break;
                                    case 13:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_MYSELF_INVITED;
                                        break;
                                    case 1:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_INVITEE_BAN;
                                        break;
                                    case 2:
                                        languageId = R.string.br_starshow_streamerlive_tip3;
                                        state = AnchorLinkState.ERR_BIZ_VERSION_LOW;
                                        break;
                                    case 14:
                                        languageId = R.string.br_streamer_search_notsupport1;
                                        state = AnchorLinkState.ERR_BIZ_INVITER_DEVICE_NOT_SUPPORT;
                                        break;
                                    case 11:
                                        languageId = R.string.br_starhosw_pksend_overpeople;
                                        state = AnchorLinkState.ERR_BIZ_INVITEE_BUZY;
                                        break;
                                    case 4:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_INVITEE_REJECT;
                                        break;
                                    case 3:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_LAND_DONOT_MATCH;
                                        break;
                                    case 15:
                                        languageId = R.string.br_streamer_search_notsupport2;
                                        state = AnchorLinkState.ERR_BIZ_INVITEE_LIVING_NOT_MATCH;
                                        break;
                                    default:
                                        state = AnchorLinkState.ERR_BIZ_INVITER_UNKNOW;
                                        break;

                                }

                                // invite failed.
                                String toastStr = response.sErrMsg;
                                // Message priority: the server's sErrMsg, then the mapped string
                                // resource, then a generic text. For example, code 12 with an
                                // empty sErrMsg shows "[12]Invite failed".
                                if (TextUtils.isEmpty(toastStr)) {
                                    if(languageId != 0){
                                        toastStr = ResourceUtils.getString(languageId);
                                    }else {
                                        toastStr = "[" + response.getIResult() + "]Invite failed";
                                    }
                                }
                                state.desc = toastStr;
                                // The failure is reported to the tracker with the raw return code,
                                // then shown to the user as a toast.
                                LiveMonitor.getInstance().reportWithParam(AnchorLinkTracker.class,state, retCode);
                                ToastHelper.showShortText(toastStr);

                                KLog.info("AnchorLink", "invitePresenter success,retCode:" + retCode + "  errMs:" + toastStr);
                            }
                        },
                        throwable -> {
                            KLog.info("AnchorLink", "invitePresenter error,retCode:" + throwable.getMessage());

                            // Transport or server errors go through the helper, which decides
                            // whether to show a tip and passes the error code. The tracker
                            // receives that code as its second code and a network-exception state
                            // carrying the throwable's message.
                            OpenLiveTafErrorHelper.handleErrorCode(true,throwable, new OpenLiveTafErrorHelper.ITafErrorHandleCallback() {
                                @Override
                                public void onErrorCode(WupError wupError, boolean showTips, int errorCode, String defaultMsg) {
                                        if (showTips) {
                                            ThrowbleTipsToast.showErrorCode(errorCode, defaultMsg);
                                        }

                                        AnchorLinkState state = AnchorLinkState.ERR_BIZ_INVITER_NET_EXCEPTION;
                                        state.desc = throwable.getMessage();
                                        LiveMonitor.getInstance().getTracker(AnchorLinkTracker.class).setSecondCode(errorCode);
                                        LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, state);
                                }
                            });
                        });
    }

    /**
     * Closes the dialog when a LinkDismissInviteDialog event is posted; delivered on the main
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.LinkDismissInviteDialog ebMessage) {
        dismiss();
    }

    /**
     * Besides closing the window, undoes the EventBus and HandlerMessage registrations made in
     * initView. It can be reached from several paths, such as a successful invite, an event or a
     * pushed result.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        EventBusUtil.unregister(this);
        try {
            // Exceptions from closing the search dialog are caught and printed so the rest of the
            // teardown still runs.
            if (searchDialog != null && searchDialog.isShowing()) {
                searchDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The listener is told about the selection only if the dialog closes while the settings
        // page is showing; leaving through the back button hides that page, and the value was
        // already saved on the server there.
        if (linkSettingLayout.getVisibility() == View.VISIBLE) {
            if (selectedAutoLinkData != null && itemListener != null) {
                itemListener.onAutoLinkSelected(selectedAutoLinkData);
            }
        }

        HandlerMessage.unregister(this);
    }

    /**
     * Handles pushed messages registered in initView; only a NoticePresenterInviteResult with
     * iType 1 closes the dialog, and any other type is ignored.
     */
    @Override
    public void distribute(long logicId, Object tafResponse, Result result) {
        if(tafResponse instanceof NoticePresenterInviteResult){
            NoticePresenterInviteResult rsp = (NoticePresenterInviteResult) tafResponse;
            if(rsp.iType == 1){
                dismiss();
            }
        }
    }

    /**
     * Returns priority 0 for every key.
     */
    @Override
    public int getPriority(String key) {
        return 0;
    }

    /**
     * Callback that receives the chosen auto-link option when the dialog is dismissed from the
     * settings page.
     */
    public interface UserLinkListItemListener {
        void onAutoLinkSelected(UserAutoLinkData link);
    }
}
