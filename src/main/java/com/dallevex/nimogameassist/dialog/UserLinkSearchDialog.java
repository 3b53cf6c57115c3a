/*
 * A bottom-anchored dialog lets a streamer search other anchors by keyword, page through the
 * results and send one of them a link invitation. A search from the icon, the Enter key or a
 * refresh resets paging to page 0 and replaces the list, while the list's load-more callback
 * advances pageId and appends, with doSearch writing results into UserLinkListAdapter and status
 * into DataStatusManager. A tap on a row's invite button comes back through onInviteClick, may ask
 * for confirmation, and then runs invite, which starts an AnchorLinkTracker and either reports
 * success to ILinkSearchListener or reports and toasts a mapped failure state. The dialog's
 * dismiss goes through keyboard handling, so a dismiss while the soft keyboard is up only hides
 * the keyboard.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.graphics.Rect;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.InvitePresenterRsp;
import com.dallevex.mtp.hyns.wup.WupError;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.openlive.UserLinkListAdapter;
import com.dallevex.nimogameassist.agora.SDKHelper;
import com.dallevex.nimogameassist.agora.manager.MediaSDKManager;
import com.dallevex.nimogameassist.bean.openlive.UserLinkBean;
import com.dallevex.nimogameassist.bean.response.openlive.AnchorSearchResponse;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkState;
import com.dallevex.nimogameassist.common.monitor.link_pk.AnchorLinkTracker;
import com.dallevex.nimogameassist.common.monitor.link_pk.LinkPKParam;
import com.dallevex.nimogameassist.common.monitor.module.LiveMonitor;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.util.NetworkUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.live.helper.OpenLiveTafErrorHelper;
import com.dallevex.nimogameassist.live.livesetting.Properties;
import com.dallevex.nimogameassist.manager.DynamicConfigValue;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.ClearPointEditText;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.DividerItemDecoration;
import com.dallevex.nimo.common.widget.CommonLoaderMoreView;
import com.dallevex.nimogameassist.view.nimoRecyclerView.OnLoadMoreListener;
import com.dallevex.nimo.commons.views.widget.OnRefreshListener;
import com.dallevex.nimogameassist.view.nimoRecyclerView.SnapPlayRecyclerView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLinkSearchDialog extends BaseDialog implements UserLinkListAdapter.IOnInviteClick, OnLoadMoreListener, OnRefreshListener {

    private ImageView backButton;
    private ImageView searchIcon;
    private ClearPointEditText searchEdit;
    private SnapPlayRecyclerView searchList;
    private DataStatusManager dataStatusManager;

    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    private UserLinkListAdapter adapter;
    private CommonLoaderMoreView loadMoreView;

    /**
     * Zero-based page of the current search; onLoadMore raises it before requesting and a failed
     * load-more sets it back.
     */
    private int pageId = 0;
    /**
     * Keyword of the last first-page search; load-more requests reuse it, so the terms being
     * edited in the box do not affect paging.
     */
    private String keyword = "";
    /**
     * Tracks whether the box was non-empty at the last text change, so the icon swap and
     * statistics event happen only on empty/non-empty transitions.
     */
    private boolean hasKeyword = false;
    /**
     * Time in milliseconds of the last search started by Enter, used for the one-second debounce.
     */
    private long lastSearchTime = 0;

    private ILinkSearchListener listener;

    public UserLinkSearchDialog(Context context, DialogBuild.DialogInfo build, ILinkSearchListener listener) {
        super(context, R.style.br_forbiddenDialog, build);
        this.listener = listener;
    }

    /**
     * Sets the content view before any findViewById, then wires listeners and the list in that
     * order, because both steps use the views just looked up. The dialog is made full width and
     * 400 dp tall, converted to pixels for the current screen.
     */
    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置对话框宽满屏
            params.height = ViewUtil.dpToPx(getContext(), 400); // 设置对话框高度;
        }

        setContentView(R.layout.br_user_link_search_layout);
        backButton = (ImageView) findViewById(R.id.link_search_back_img);
        searchIcon = (ImageView) findViewById(R.id.link_search_text);
        searchEdit = (ClearPointEditText) findViewById(R.id.link_search_edit);
        searchList = (SnapPlayRecyclerView) findViewById(R.id.link_search_list);
        applyWindowParams();
        setupRecyclerView();
    }

    /**
     * Despite its name, attaches the click, key and text listeners and creates the
     * DataStatusManager; it does not touch window attributes.
     */
    public void applyWindowParams() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The icon ignores an empty box; otherwise it starts a fresh page-0 search and turns
        // load-more on, which stays off from setupRecyclerView until the first search.
        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchEdit == null || searchEdit.getEditableText() == null
                        || TextUtils.isEmpty(searchEdit.getEditableText().toString())) {
                    return;
                }
                pageId = 0;
                searchList.setLoadMoreEnabled(true);
                doSearch(searchEdit.getEditableText().toString(), pageId, false);
            }
        });

        searchEdit.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The listener does not filter by key action, so one press of Enter arrives here
                // as both key-down and key-up. The 1000 ms window lets only the first start a
                // search. Returning false lets the edit text still handle the key itself.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    if (searchEdit == null || searchEdit.getEditableText() == null) {
                        return false;
                    }
                    // 防抖处理
                    if (System.currentTimeMillis() - lastSearchTime > 1000) {
                        lastSearchTime = System.currentTimeMillis();
                        pageId = 0;
                        searchList.setLoadMoreEnabled(true);
                        doSearch(searchEdit.getEditableText().toString(), pageId, false);
                    }
                }
                return false;
            }
        });

        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // The icon and event change only on a transition. For example, typing "a" then "ab"
            // sends one event, and clearing the box and typing again sends a second.
            @Override
            public void afterTextChanged(Editable s) {
                if (s != null && s.toString() != null && s.toString().length() > 0 && !hasKeyword) {
                    hasKeyword = true;
                    searchIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.br_icon_search_active));
                    StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "user/write/search-contect/streamer-link-search",
                            "");
                } else if (s != null && s.toString() != null && s.toString().length() <= 0 && hasKeyword) {
                    hasKeyword = false;
                    searchIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.br_search));
                }
            }
        });

        // Both callbacks are empty, so status changes and the retry button trigger nothing in this
        // dialog.
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.open_live_link_search_data), dataStatusListener);
    }

    /**
     * Refresh and load-more both start disabled; a search enables load-more. The footer must be
     * fetched here before hideLoading or doSearch run, because both use loadMoreView.
     */
    private void setupRecyclerView() {
        searchList.setRefreshEnabled(false);
        searchList.setLoadMoreEnabled(false);
        searchList.setOnRefreshListener(this);
        searchList.setOnLoadMoreListener(this);

        adapter = new UserLinkListAdapter(getContext());
        adapter.setInviteListener(this);

        // Adds a divider between rows.
        DividerItemDecoration decoration = new DividerItemDecoration(getContext(), 1);
        searchList.addItemDecoration(decoration);
        searchList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchList.setRecycleViewAdapter(adapter);
        loadMoreView = (CommonLoaderMoreView) searchList.getLoadMoreFooterView();
        hideLoading();
    }

    /**
     * Runs one page of the anchor search; isLoadMore selects between appending to and replacing
     * the list. With no user info or an empty keyword, it records a "none" result and stops. A
     * whitespace-only keyword stops without recording anything.
     */
    public void doSearch(String keyword, int pageId, final boolean isLoadMore) {
        if (null == UserMgr.getInstance().getUserInfo() || TextUtils.isEmpty(keyword)) {
            reportSearchResult(false, false, "");
            return;
        }
        if (keyword != null && TextUtils.isEmpty(keyword.trim())) {
            return;
        }
        // Passing false only hides the soft keyboard, if it is showing, so the results are
        // visible; the dialog stays open.
        hideKeyboardThenDismiss(searchEdit, false);
        // Only a first-page search stores the keyword and shows status 3; a load-more keeps the
        // list visible while the footer shows loading.
        if (!isLoadMore) {
            this.keyword = keyword;
            dataStatusManager.setState(3);
        }
        // The subscription goes through addDisposable, so its lifetime is managed by BaseDialog
        // rather than by this method.
        addDisposable(OpenLiveApi.searchAnchor2(UserMgr.getInstance().getUserInfo(), keyword, pageId)
                .subscribe(new Consumer<AnchorSearchResponse>() {
                    @Override
                    public void accept(final AnchorSearchResponse anchorSearchResponse) throws Exception {
                        hideLoading();
                        dataStatusManager.setState(0);
                        // If any level of the response is null, the success path stops after
                        // clearing the loading views. Load-more is not re-enabled, so paging stays
                        // off until the next fresh search.
                        if (anchorSearchResponse != null
                                && anchorSearchResponse.getData() != null
                                && anchorSearchResponse.getData().getResult() != null
                                && anchorSearchResponse.getData().getResult().getContent() != null
                        ) {
                            LogUtils.b("linkdev UserLinkSearchDialog anchorSearchResponse");
                            LogUtils.b(anchorSearchResponse);
                            searchList.setLoadMoreEnabled(true);
                            List<UserLinkBean> beans = convertToLinkBeans(anchorSearchResponse.getData().getResult());
                            // A load-more appends only non-empty pages, while a first-page search
                            // always replaces the list, so an empty result clears old rows.
                            if (isLoadMore) {
                                if (beans.size() > 0) {
                                    adapter.addItems(beans);
                                }
                            } else {
                                adapter.setItems(beans);
                            }
                            // Here pageId is the parameter of this request, not the field. An
                            // empty page 0 shows the no-result message with status 1; an empty
                            // later page ends paging by disabling load-more.
                            if (beans.size() == 0 && pageId == 0) {
                                dataStatusManager.setNoDataMessage(getContext().getResources().getString(R.string.br_streamer_search_noresult))
                                        .setState(1);
                                searchList.setLoadMoreEnabled(false);
                            } else if (beans.size() == 0 && pageId > 0) {
                                searchList.setLoadMoreEnabled(false);
                                searchList.setRefreshEnabled(false);
                            }
                            searchList.setRefreshEnabled(false);
                            // The keyword is reported as searched, with "contact" when rows came
                            // back and "none" when the page was empty.
                            if (beans.size() > 0) {
                                reportSearchResult(true, true, keyword);
                            } else {
                                reportSearchResult(false, true, keyword);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        hideLoading();
                        // A failed load-more moves the field back to the page before this request
                        // and re-enables the footer. For example, onLoadMore raises pageId from 2
                        // to 3, the request fails, pageId returns to 2, and the next scroll asks
                        // for page 3 again. A failed first page shows status 2 instead.
                        if (isLoadMore) {
                            UserLinkSearchDialog.this.pageId = pageId - 1;
                            searchList.setLoadMoreEnabled(true);
                        } else {
                            dataStatusManager.setState(2);
                        }
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Builds the statistics map: "result" says whether a search was actually sent, "situation"
     * whether it found anyone, and "contact" carries the keyword only when one was searched.
     */
    private void reportSearchResult(boolean hasResult, boolean doSearch, String keyword) {
        HashMap<String, String> map = new HashMap<>();
        if (doSearch) {
            map.put("result", "have");
            if (!TextUtils.isEmpty(keyword)) {
                map.put("contact", keyword);
            }
        } else {
            map.put("result", "none");
        }
        if (hasResult) {
            map.put("situation", "contact");
        } else {
            map.put("situation", "none");
        }
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "usr/click/search-streamer/streamer-link-search",
                map);
    }


    /**
     * Turns the server result page into adapter rows, skipping null entries and returning an empty
     * list for a null result or no content. Fan count and nearest micro time are not in the search
     * response and are set to 0; every row is marked as coming from search.
     */
    private List<UserLinkBean> convertToLinkBeans(AnchorSearchResponse.DataBean.ResultBean resultBean) {
        if (null == resultBean) {
            return new ArrayList<>();
        }
        List<AnchorSearchResponse.DataBean.ResultBean.ContentBean> contentBeans = resultBean.getContent();

        List<UserLinkBean> linkBeans = new ArrayList<>();
        if (contentBeans == null || contentBeans.size() == 0) {
            return new ArrayList<>();
        }
        for (int i = 0; i < contentBeans.size(); i++) {
            if (contentBeans.get(i) == null) {
                continue;
            }
            UserLinkBean linkBean = new UserLinkBean();
            linkBean.setAnchorId(contentBeans.get(i).getAnchorId());
            linkBean.setAvatarUrl(contentBeans.get(i).getAvatarUrl());
            linkBean.setFanCount(0L);
            linkBean.setFriend(contentBeans.get(i).isIsFriend());
            linkBean.setNearestMicroTime(0L);
            linkBean.setNickName(contentBeans.get(i).getNickName());
            linkBean.setSex(contentBeans.get(i).getSex());
            linkBean.setFromSearch(true);
            linkBean.setLiveStatus(contentBeans.get(i).getLiveStatus());
            linkBean.setAnchorType(contentBeans.get(i).getAnchorType());
            linkBeans.add(linkBean);
        }
        return linkBeans;
    }

    /**
     * After super.show(), width is set to full screen and gravity to bottom, and both are applied
     * with setAttributes so the dialog sits along the bottom edge.
     */
    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        if (window != null) {
            View decor = window.getDecorView();
            decor.setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;// 设置对话框宽满屏
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
    }

    /**
     * Hides the load-more footer and stops the refresh indicator; it is called both at setup and
     * when any search response or error arrives.
     */
    private void hideLoading() {
        loadMoreView.setStatus(CommonLoaderMoreView.Status.GONE);
        searchList.setRefreshing(false);
    }

    /**
     * Sends the link invitation to anchorUid; with no network it only shows a toast and no tracker
     * is started. The tracker is started before the request so both the success and failure paths
     * can report against it.
     */
    private void invite(final long anchorUid, UserLinkBean anchor) {
        KLog.info("AnchorLink", "invitePresenter start");
        if (!NetworkUtil.isNetworkAvailable(App.get())) {
            KLog.info("AnchorLink", "!NetworkUtil.isNetworkAvailable(App.get())");
            ToastHelper.showShortText(App.getResString(R.string.br_live_setting_start_error));
            return;
        }

        // The tracker parameters carry the current user id, the invited uid, the constant 1, and
        // the cross-room and API timeouts from dynamic config.
        LiveMonitor.getInstance().startTracker(AnchorLinkTracker.class, new LinkPKParam(
                UserMgr.getInstance().getUserId()
                , anchorUid
                , 1
                , DynamicConfigValue.getCrossRoomTimeOut()
                , DynamicConfigValue.getCrossRoomApiTimeOut()));

        OpenLiveApi.invitePresenter(Properties.timestamp.get(), anchorUid).subscribe(new Consumer<InvitePresenterRsp>() {
            @Override
            public void accept(InvitePresenterRsp invitePresenterRsp) throws Exception {
                LogUtils.b("linkdev UserLinkListDialog invite success");
                int retCode = invitePresenterRsp.getIResult();
                // Result 0 is success: the response is dispatched on the main thread, the dialog
                // is dismissed, and then the listener receives the chosen anchor and this dialog.
                if (retCode == 0) {
                    HandlerMessage.getInstance().dispatchOnMain(100000L, invitePresenterRsp);
                    dismiss();
                    if (null != listener) {
                        listener.onInvited(anchor, UserLinkSearchDialog.this);
                    }
                } else {
                    AnchorLinkState state = AnchorLinkState.ERR_BIZ_INVITER_UNKNOW;
                    int message = 0;
                    // Maps the result code to a tracker state and, for some codes, a local
                    // message. Codes without a case, such as 12, keep ERR_BIZ_INVITER_UNKNOW with
                    // no message. For example, code 6 with an empty server message gives
                    // ERR_BIZ_INVITEE_OFFLINE and the br_streamer_search_notonline text.
                    switch (retCode) {
                        case 1:
                            state = AnchorLinkState.ERR_BIZ_INVITER_INVITEE_BAN;
                            break;
                        case 2:
                            state = AnchorLinkState.ERR_BIZ_VERSION_LOW;
                            message = R.string.br_starshow_streamerlive_tip3;
                            break;
                        case 3:
                            state = AnchorLinkState.ERR_BIZ_INVITER_LAND_DONOT_MATCH;
                            break;
                        case 4:
                            state = AnchorLinkState.ERR_BIZ_INVITER_INVITEE_REJECT;
                            break;
                        case 5:
                            state = AnchorLinkState.ERR_BIZ_INVITER_OFFLINE;
                            break;
                        case 6:
                            state = AnchorLinkState.ERR_BIZ_INVITEE_OFFLINE;
                            message = R.string.br_streamer_search_notonline;
                            break;
                        case 7:
                            state = AnchorLinkState.ERR_BIZ_INVITER_INVITED_OTHER;
                            break;
                        case 8:
                            state = AnchorLinkState.ERR_BIZ_INVITER_OTHER_INVITING;
                            break;
                        case 9:
                            state = AnchorLinkState.ERR_BIZ_INVITER_OTHER_INVITED;
                            break;
                        case 10:
                            state = AnchorLinkState.ERR_BIZ_INVITER_LINKING;
                            break;
                        case 11:
                            state = AnchorLinkState.ERR_BIZ_INVITEE_BUZY;
                            message = R.string.br_starhosw_pksend_overpeople;
                            break;
                        case 13:
                            state = AnchorLinkState.ERR_BIZ_INVITER_MYSELF_INVITED;
                            break;
                        case 14:
                            state = AnchorLinkState.ERR_BIZ_INVITER_DEVICE_NOT_SUPPORT;
                            message = R.string.br_streamer_search_notsupport1;
                            break;
                        case 15:
                            state = AnchorLinkState.ERR_BIZ_INVITEE_LIVING_NOT_MATCH;
                            message = R.string.br_streamer_search_notsupport2;
                            break;
                        case 16:
                            state = AnchorLinkState.ERR_BIZ_INVITER_INVITE_MYSELF;
                            message = R.string.br_streamer_search_error2;
                            break;
                        default:
                            break;
                    }
                    // A server message takes priority. Otherwise a local string is used if this
                    // code has one, else a generic text such as "[12]Invite failed". state.desc is
                    // set to whichever message is used.
                    String errMsg = invitePresenterRsp.sErrMsg;
                    if (TextUtils.isEmpty(errMsg)) {
                        errMsg = (message != 0) ? ResourceUtils.getString(message)
                                : "[" + invitePresenterRsp.getIResult() + "]Invite failed";
                    }
                    state.desc = errMsg;
                    // The raw result code is sent with the state so the report keeps the exact
                    // server code even when it falls into the default state.
                    LiveMonitor.getInstance().reportWithParam(AnchorLinkTracker.class, state, retCode);
                    ToastHelper.showToast(errMsg);

                    KLog.info("AnchorLink", "invitePresenter success,retCode:" + retCode + "  errMs:" + errMsg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A transport or protocol failure is decoded by OpenLiveTafErrorHelper. A toast is
                // shown only when the helper marks the error as a tip, and the decoded code is put
                // on the tracker as its second code before the response-error result is reported.
                OpenLiveTafErrorHelper.handleErrorCode(
                        true,
                        throwable,
                        new OpenLiveTafErrorHelper.ITafErrorHandleCallback() {
                            @Override
                            public void onErrorCode(WupError wupError, boolean isTips, int code, String
                                    errorMsg) {
                                if (isTips) {
                                    ThrowbleTipsToast.showErrorCode(code, errorMsg);
                                }
                                LiveMonitor.getInstance().getTracker(AnchorLinkTracker.class).setSecondCode(code);
                                LiveMonitor.getInstance().reportResult(AnchorLinkTracker.class, AnchorLinkState.ERR_BIZ_INVITE_RSP_ERR0R);
                            }
                        });
            }
        });
    }

    /**
     * The scroll-progress and load-start callbacks are empty; paging is driven only by onLoadMore.
     */
    @Override
    public void onScrollProgress(int progress, int pageSize, boolean isEnd) {
    }

    @Override
    public void onLoadStarted(int loadSize) {
    }

    @Override
    public void onLoadMore() {
        // The page number advances before the request. Load-more stays off until a non-null
        // response or a failure turns it back on, so the footer cannot request the same page twice.
        pageId++;
        loadMoreView.setStatus(CommonLoaderMoreView.Status.LOADING);
        searchList.setLoadMoreEnabled(false);
        doSearch(keyword, pageId, true);
        LogUtils.b("linkdev onLoadMore pageId : " + pageId);
    }

    /**
     * Repeats the current box text from page 0, ignoring an empty box, and disables refresh while
     * the request runs; every successful response also leaves refresh disabled.
     */
    @Override
    public void onRefresh() {
        if (searchEdit == null || searchEdit.getEditableText() == null || TextUtils.isEmpty(searchEdit.getEditableText().toString())) {
            return;
        }
        pageId = 0;
        searchList.setRefreshing(true);
        searchList.setRefreshEnabled(false);
        doSearch(searchEdit.getEditableText().toString(), pageId, false);
    }

    /**
     * Invite taps with a null anchor or a non-numeric anchor id are dropped silently.
     */
    @Override
    public void onInviteClick(final UserLinkBean anchor) {
        if (null == anchor) {
            return;
        }
        final long anchorId;
        try {
            anchorId = Long.valueOf(anchor.getAnchorId());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
        SDKHelper sdkHelper = MediaSDKManager.getInstance().getSdkHelper();
        // While the media SDK reports one or more mic positions in use, a confirmation dialog is
        // shown and the invite is sent only from its confirm button; otherwise it is sent at once.
        if (null != sdkHelper && sdkHelper.getMicPositionManager().getMicCount() > 0) {
            DialogBuild.with(getContext()).setDialogClass(TwoBtnMsgDialog.class).setTitle(R.string.br_starshow_streamerlive_popup2_tittle)
                    .setConfirmListener(new OnDialogClickListener() {
                        @Override
                        public void onClick(BaseDialog dialog, View view) {
                            invite(anchorId, anchor);
                            dialog.dismiss();
                        }
                    }).show();
        } else {
            invite(anchorId, anchor);
        }
        // Logged as "success" for every tap that passes the id check, before any confirmation or
        // server reply.
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "usr/click/invite/link-streamer-list", "", "result", "success");
    }

    /**
     * Every call, whether from the back button or after a successful invite, sends the back
     * statistics event. When the keyboard is showing, it only hides the keyboard, so a second
     * dismiss is needed to close the dialog.
     */
    @Override
    public void dismiss() {
        hideKeyboardThenDismiss(searchEdit, true);
        StatisticsEvent.onEvent(UserMgr.getInstance().getUserId(), "user/click/back/streamer-link-search",
               "");
    }

    /**
     * Hides the soft keyboard when it is showing and the view is non-null; otherwise it closes the
     * dialog only when dismiss is true. If keyboard handling throws, the dialog is still closed
     * when dismiss is true.
     */
    private void hideKeyboardThenDismiss(View edit, boolean dismiss) {
        try {
            if (isSoftKeyboardShowing() && edit != null) {
                ViewUtils.hideSoftInput(getContext(), edit);
            } else if (dismiss) {
                super.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (dismiss) {
                super.dismiss();
            }
        }
    }

    /**
     * Estimates the keyboard height as screen height minus the bottom of the visible window frame
     * minus the virtual nav bar. For example, a 2000 px screen with the frame ending at 1200 and a
     * 100 px nav bar gives 700, so the keyboard is showing. With the frame ending at 1900, the
     * result is 0, so it is not. A missing window or any exception counts as not showing.
     */
    private boolean isSoftKeyboardShowing() {
        try {
            int dispayHeight = ViewUtil.getScreenSize().y;
            Rect rect = new Rect();
            if (null == getWindow()) {
                return false;
            }
            getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            int softHeight = dispayHeight - rect.bottom - SystemUtil.getVirtualNavBarHeight(getContext());
            LogUtils.b("linkdev isSoftShowing height : " + softHeight);
            return softHeight > 0;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Callback for a successful invitation; it runs after this dialog's dismiss and receives the
     * invited row and this dialog.
     */
    public interface ILinkSearchListener {
        void onInvited(UserLinkBean linkBean, BaseDialog baseDialog);
    }
}
