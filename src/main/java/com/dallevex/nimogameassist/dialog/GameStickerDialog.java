/*
 * Runs a full-screen sticker picker for a game live overlay: on open it fetches the anchor live
 * config, decodes the sticker groups, and builds one tab and one icon grid page for each eligible
 * group, keeping those groups by id for later lookups. Tapping an icon asks ShowIconManager for
 * the sticker file. The download listener registered in initListeners then refreshes the item
 * state on every page. On a ready file it checks the local TextStreamModel table for duplicates
 * and per-type limits before storing a new model and dispatching it through HandlerMessage. The
 * listener is added while the view is built and removed again in dismiss, and statistics events
 * are reported along each path.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.LiveStickerConfig;
import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.duowan.NimoStreamer.LiveStickerLimit;
import com.duowan.taf.jce.JceInputStream;
import com.google.android.material.tabs.TabLayout;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.movescale.IconRecyclerAdapter;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.live.showicon.IconDownLoadListener;
import com.dallevex.nimogameassist.live.showicon.IconFile;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.view.StickerConst;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.gamelive.GameLiveTextStreamView;
import com.dallevex.nimogameassist.view.movescale.IconRecyclerViewLayout;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class GameStickerDialog extends BaseDialog {

    /**
     * Lets the host react to this dialog; dismiss calls onTextStreamClosed, and onDownloadSuccess
     * only adds a sticker while a callback is set.
     */
    public interface SwitchTextStreamCallback {
        void onTextStreamUpdate(TextStreamModel textStreamModel, int update, int position, int type);

        void onTextStreamClosed();
    }

    /**
     * Panel holding the tabs and pages; showView and hideView slide it in and out, and a tap on
     * the panel itself closes it.
     */
    private View iconLayout;

    /**
     * Its text color, together with addLayout's background, is switched by showView and hideView
     * so the add button reflects whether the panel is open.
     */
    private TextView addTextView;

    private GameLiveTextStreamView textStreamView;

    private View addLayout;

    private TabLayout tabLayout;
    private ViewPager viewPager;

    private DataStatusManager dataStatusManager;

    private DataStatusManager.IDataStatusChangeListener dataStatusListener;

    /**
     * Tab titles in tab order; index i matches pageLayouts index i, and the pager adapter reads
     * titles from here.
     */
    private List<String> pageTitles;

    /**
     * One page per eligible group, in tab order; the pager adapter serves these views directly,
     * and the download callbacks walk all of them to update an item's state.
     */
    private List<IconRecyclerViewLayout> pageLayouts = new ArrayList<>();
    /**
     * Groups with iType 1 keyed by iGroupID; a later group with the same id replaces an earlier
     * one. It supplies the category and size limits when a sticker is added.
     */
    private HashMap<Integer, LiveStickerGroup> stickerGroups = new HashMap<>();

    private IconRecyclerAdapter.IIconListener iconListener;
    private PagerAdapter pagerAdapter;
    private IconDownLoadListener downLoadListener;

    private SwitchTextStreamCallback callback;

    /**
     * Scopes every database query here and is stored on each new model, so stickers are counted
     * and deduplicated per game category.
     */
    private long gameCategory;

    /**
     * When false, the root layout gets a fixed background color in initView instead of the
     * layout's own.
     */
    private boolean hasBackground;
    /**
     * Group ids by tab position, used only for the tab statistics events.
     */
    private int[] groupIds;


    /**
     * Same as the five-argument constructor with hasBackground set to true.
     */
    public GameStickerDialog(Context context, DialogBuild.DialogInfo dialogInfo, SwitchTextStreamCallback callback, long gameCategory) {
        this(context, dialogInfo, callback, gameCategory, true);
    }

    public GameStickerDialog(Context context, DialogBuild.DialogInfo dialogInfo, SwitchTextStreamCallback callback, long gameCategory, boolean hasBackground) {
        super(context, dialogInfo);
        this.callback = callback;
        this.gameCategory = gameCategory;
        this.hasBackground = hasBackground;
    }

    @Override
    protected void initView() {
        super.initView();
        // The window is forced to full screen with no padding so the panel and text stream view
        // can use the whole display.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            // requestFeature has to run before setContentView, because Android rejects feature
            // requests once content has been added.
            dialogWindow.requestFeature(Window.FEATURE_NO_TITLE);
            dialogWindow.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            // The width and height are set again through the attributes, so the match-parent size
            // also holds in the layout params applied to the window.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialogWindow.setAttributes(lp);
        }
        setContentView(R.layout.br_game_icon_dialog);

        // Called only for its side effect; the returned instance is not kept.
        ShowIconManager.getInstance();
        tabLayout = findViewById(R.id.show_icon_tab_layout);
        viewPager = findViewById(R.id.show_icon_viewpager);
        iconLayout = findViewById(R.id.show_icon_layout);
        textStreamView = findViewById(R.id.game_text_stream_layout);
        // The category is set before init so the view has it when it sets itself up.
        textStreamView.setGameCtegory(gameCategory);
        textStreamView.init();

        if (!hasBackground) {
            View layout = findViewById(R.id.game_icon_layout);
            layout.setBackgroundColor(0x5f000000);
        }

        addTextView = findViewById(R.id.text_stream_add_tv);
        // The back image closes the whole dialog, which also unregisters the download listener in
        // dismiss.
        findViewById(R.id.text_stream_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        addLayout = findViewById(R.id.text_stream_add_layout);
        // The add button only opens the panel; showView returns early if the panel is already
        // visible.
        addLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showView(iconLayout);
            }
        });

        iconLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideView(iconLayout);
            }
        });
        // initListeners must run first: applyWindowParams uses dataStatusManager, and its response
        // path calls initTabs, which needs pagerAdapter and iconListener, and initListeners
        // creates all three.
        initListeners();
        applyWindowParams();
    }

    /**
     * Loads the sticker config asynchronously. State 3 is set before the request and 0 once any
     * response arrives; after that, state 1 marks no data and state 2 marks an error. The
     * subscription is registered through addDisposable.
     */
    private void applyWindowParams() {
        dataStatusManager.setState(3);
        addDisposable(OpenLiveApi.getAnchorLiveConfig(5).subscribe(new Consumer<GetLiveConfigRsp>() {
            @Override
            public void accept(GetLiveConfigRsp rsp) throws Exception {
                dataStatusManager.setState(0);
                // A missing response or config map is shown as no data, with an empty message.
                if (rsp == null || rsp.mNewConfig == null) {
                    dataStatusManager.setNoDataMessage("").setState(1);
                    LogUtils.b("huehn getStickerLiveConfig null");
                    return;
                }

                // The sticker config is the byte entry stored under key 5 of mNewConfig. If that
                // entry is missing the method returns, leaving the state at 0 and building no
                // tabs.
                byte[] data = rsp.mNewConfig.get(5);
                if (data == null) {
                    return;
                }
                LiveStickerConfig stickerConfig = new LiveStickerConfig();
                // The bytes are decoded into LiveStickerConfig with the JCE input stream.
                stickerConfig.readFrom(new JceInputStream(data));
                if (stickerConfig.vStickers == null || stickerConfig.vStickers.size() <= 0) {
                    dataStatusManager.setNoDataMessage("").setState(1);
                    return;
                }
                LogUtils.b("huehn getStickerLiveConfig vStickers size : " + stickerConfig.vStickers.size());
                // Tabs are built before stickerGroups is filled, but both draw on the same
                // vStickers list, and a tap can only reach stickerGroups after the pages exist.
                initTabs(stickerConfig);
                for (int i = 0; i < stickerConfig.vStickers.size(); i++) {
                    LiveStickerGroup liveStickerGroup = stickerConfig.getVStickers().get(i);
                    // Only iType 1 groups are stored. initTabs further requires category 1 or 2,
                    // so a group may be stored here without getting a tab.
                    if (liveStickerGroup != null && liveStickerGroup.iType == 1) {
                        stickerGroups.put(liveStickerGroup.iGroupID, liveStickerGroup);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Any failure of the request, including a decode error thrown inside the success
                // consumer, ends in state 2.
                dataStatusManager.setState(2);
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Slides the panel down from one panel height above its place over 200 ms. The early return
     * keeps a second tap from restarting the animation.
     */
    private void showView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            return;
        }
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y delta from -1.0 to 0.0 is measured in the
        // view's own height.
        TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1,
                0.0F, 1, -1.0F, 1, 0.0F);
        localTranslateAnimation.setDuration(200L);
        view.startAnimation(localTranslateAnimation);
        view.setVisibility(View.VISIBLE);

        addTextView.setTextColor(0x66ffffff);
        addLayout.setBackgroundResource(R.drawable.br_game_sticker_add_icon2);
    }

    /**
     * Reverse of showView: it only acts on a visible view, slides it up by its own height and
     * leaves it INVISIBLE, so the layout space stays reserved.
     */
    private void hideView(View view) {
        if (view.getVisibility() == View.VISIBLE) {
            TranslateAnimation localTranslateAnimation = new TranslateAnimation(1, 0.0F, 1,
                    0.0F, 1, 0.0F, 1, -1.0F);
            localTranslateAnimation.setDuration(200L);
            view.startAnimation(localTranslateAnimation);
            view.setVisibility(View.INVISIBLE);

            addTextView.setTextColor(0xffffffff);
            addLayout.setBackgroundResource(R.drawable.br_game_sticker_add_icon);
        }
    }

    /**
     * Starts getting the sticker file for a tapped item. The result does not come back here; it
     * arrives through downLoadListener's callbacks, which carry the same position and groupId.
     */
    private void onStickerClicked(int position, LiveStickerItem liveStickerItem, int groupId) {
        if (liveStickerItem == null || TextUtils.isEmpty(liveStickerItem.sResource)) {
            //不支持的贴图
            return;
        }
        LogUtils.b("huehn liveStickerItem iTtemId : " + liveStickerItem.iItemID + "      sResource : " + liveStickerItem.sResource + "      sIcon : " + liveStickerItem.sIcon + "      md5 : " + liveStickerItem.sMD5);

        // The group's limit is only read for the log here. The sizes are applied to the model
        // later, in createTextStreamModel.
        LiveStickerGroup liveStickerGroup = stickerGroups.get(groupId);
        LiveStickerLimit mLimit = new LiveStickerLimit();
        if (liveStickerGroup != null) {
            mLimit = liveStickerGroup.getTLimit();
        }
        if (mLimit != null) {
            LogUtils.b("huehn onClickEvent maxHeight : " + mLimit.iMaxHeight + "      minHeight : " + mLimit.iMinHeight + "      maxWidth : " + mLimit.iMaxWidth + "      minWidth : " + mLimit.iMinWidth);
        }
        // The local path is derived from the item's MD5 by ShowIconManager. Group and position are
        // attached so the listener callbacks can route the result back to the right group.
        IconFile iconFile = new IconFile(liveStickerItem.sResource, ShowIconManager.getInstance().getIconPath(liveStickerItem.sMD5), liveStickerItem, 1);
        iconFile.setGroupId(groupId);
        iconFile.setPosition(position);
        ShowIconManager.getInstance().requestIcon(iconFile);

    }

    /**
     * Builds the status view manager, the icon click listener, the download listener and the pager
     * adapter. The download listener is registered with the ShowIconManager singleton here and
     * removed in dismiss.
     */
    private void initListeners() {
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int i) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };

        // The status manager wraps the show_data view and drives its states from
        // applyWindowParams.
        dataStatusManager = new DataStatusManager(findViewById(R.id.show_data), dataStatusListener);

        iconListener = new IconRecyclerAdapter.IIconListener() {
            @Override
            public void onItemClick(int position, LiveStickerItem mItem, int groupId, int type) {
                onStickerClicked(position, mItem, groupId);
            }
        };

        // Callbacks from ShowIconManager; download-side callbacks hop to the main thread before
        // touching views.
        downLoadListener = new IconDownLoadListener() {
            @Override
            public void onDownloadStart(LiveStickerItem item) {

            }

            @Override
            public void onUnzipSuccess(String zipDir, String filePath, LiveStickerItem downloadItem, int position, int groupId) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("huehn downLoadSuccess : " + filePath);
                        if (downloadItem == null) {
                            return;
                        }
                        // The item data is keyed by MD5 and flagged true as downloaded; each
                        // page's updateItem is given the same data, whichever page holds the item.
                        LiveStickerItemData itemData = new LiveStickerItemData(downloadItem.getSMD5(), downloadItem, true);
                        for (int i = 0; i < pageLayouts.size(); i++) {
                            IconRecyclerViewLayout recyclerViewLayout = pageLayouts.get(i);
                            if (recyclerViewLayout != null) {
                                LogUtils.b("huehn updateDownLoadType downLoadSuccess : " + filePath);
                                recyclerViewLayout.updateItem(itemData);
                            }
                        }
                        reportDownloadStatistics(true, downloadItem.getIItemID());
                        // After 1500 ms the click path runs again for the same item, so
                        // requestIcon is issued again now that the file is unpacked.
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onStickerClicked(position, downloadItem, groupId);
                            }
                        }, 1500L);
                    }
                });
            }

            @Override
            public void onDownloadSuccess(IconFile iconFile, String filePath, int groupId) {
                LogUtils.b("huehn isExit filePath : " + filePath);
                // Without an icon file, an item or a host callback nothing is added, but the
                // finish event is still posted and the panel still closes below.
                if (iconFile != null && callback != null && iconFile.liveStickerItem != null) {
                    reportAddStatistics(1, iconFile.liveStickerItem.getIItemID());
                    //判断是否已经存在

                    List<TextStreamModel> list = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                            .where(TextStreamModelDao.Properties.SceneType.eq(0),
                                    TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                                    TextStreamModelDao.Properties.SticketMd5.eq(iconFile.liveStickerItem.sMD5),
                                    TextStreamModelDao.Properties.GameCtegory.eq(gameCategory)
                            ).list();
                    // A stored model with the same MD5 for this user, scene 0 and game category
                    // counts as a repeat; the method returns with a toast and status 3, before the
                    // finish event and before the panel closes.
                    if (list != null && list.size() > 0) {
                        ToastHelper.showShortByText(App.getContext().getResources().getString(R.string.br_streamer_sticker_repeat));
                        reportAddStatistics(3, iconFile.liveStickerItem.getIItemID());
                        return;
                    } else {
                        LiveStickerGroup liveStickerGroup = null;
                        if (stickerGroups != null && stickerGroups.containsKey(groupId)) {
                            liveStickerGroup = stickerGroups.get(groupId);
                        }
                        // A group missing from stickerGroups ends the flow silently, also skipping
                        // the finish event and the panel close.
                        if (liveStickerGroup == null) {
                            return;
                        }
                        int type = 0;
                        if (liveStickerGroup != null) {
                            // Category 1 maps to STICKER_NONE and 2 maps to STICKER_FIRST; any
                            // other category keeps type 0, and createTextStreamModel then stores
                            // sticker type 100.
                            switch (liveStickerGroup.iCategory) {
                                case 1:
                                    type = StickerConst.STICKER_NONE;
                                    break;
                                case 2:
                                    type = StickerConst.STICKER_FIRST;
                                    break;
                            }
                        }
                        // When the limit is reached, a toast is shown, status 2 is reported and
                        // the method returns without saving anything.
                        if (isStickerLimitReached(type)) {
                            ToastHelper.showShortResId(R.string.br_text_cannot_add);
                            reportAddStatistics(2, iconFile.liveStickerItem.getIItemID());
                            return;
                        }

                        // The model is persisted before it is dispatched, so it has a database id
                        // when it reaches the text stream view.
                        TextStreamModel textStreamModel = createTextStreamModel(filePath, groupId, iconFile.liveStickerItem.sMD5, type);
                        sendUpdateTextStream(textStreamModel, groupId, iconFile.liveStickerItem.getIItemID(), type);
                    }
                }
                // Reached on a completed add or when the guard at the top fails; in both cases the
                // finish event is posted with a null payload and the panel closes.
                EventBusUtil.post(new EBMessage.TextStreamFinishEvent(null));

                hideView(iconLayout);
            }

            @Override
            public void onDownloadFailed(LiveStickerItem downloadItem) {

            }

            @Override
            public void onDownloadFinish(LiveStickerItem downloadItem) {
                ToastHelper.showShortByText(App.getContext().getResources().getString(R.string.br_streamer_sticker_downloadfail));
                if (downloadItem == null) {
                    return;
                }
                reportDownloadStatistics(false, downloadItem.getIItemID());
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("huehn downLoadError : " + downloadItem.iItemID + "      url : " + downloadItem.sResource + "      md5 : " + downloadItem.sMD5);
                        if (downloadItem == null) {
                            return;
                        }
                        LiveStickerItemData itemData = new LiveStickerItemData(downloadItem.getSMD5(), downloadItem, false);
                        for (int i = 0; i < pageLayouts.size(); i++) {
                            IconRecyclerViewLayout recyclerViewLayout = pageLayouts.get(i);
                            if (recyclerViewLayout != null) {
                                recyclerViewLayout.updateItem(itemData);
                            }
                        }
                    }
                });
            }
        };

        ShowIconManager.getInstance().addListener(downLoadListener);

        // Serves the prebuilt pageLayouts views; isViewFromObject relies on instantiateItem
        // returning the same view it added.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return pageLayouts != null ? pageLayouts.size() : 0;
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                return view == o;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                LogUtils.b("huehn showicon destroyItem position : " + position);
                // The size check keeps a removal from reaching past the list if the adapter is
                // asked about a position it no longer has.
                if (pageLayouts != null && pageLayouts.size() > position) {
                    container.removeView(pageLayouts.get(position));
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A null page gets a placeholder object that was never added to the container.
                if (pageLayouts != null && pageLayouts.get(position) != null) {
                    container.addView(pageLayouts.get(position));
                    return pageLayouts.get(position);
                } else {
                    return new Object();
                }

            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Falls back to an empty title when no title exists for the position.
                return (pageTitles != null && pageTitles.size() > position) ? pageTitles.get(position) : "";
            }
        };
    }

    /**
     * Wraps the model in an UpdateTextStreamParam with animation on and hands it to HandlerMessage
     * on the main thread. The position argument becomes itemId, and onDownloadSuccess passes the
     * sticker's item id there.
     */
    private void sendUpdateTextStream(TextStreamModel textStreamModel, int update, int position, int type) {
        GameLiveTextStreamView.UpdateTextStreamParam param = new GameLiveTextStreamView.UpdateTextStreamParam();
        param.model = textStreamModel;
        param.type = type;
        param.withAnimation = true;
        param.itemId = position;
        HandlerMessage.getInstance().dispatchOnMain(100L, param);
    }

    /**
     * Sends one download event with status success or fail and the item id. Any exception is
     * caught and printed, so statistics never break the download flow.
     */
    private void reportDownloadStatistics(boolean isSuccess, int id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            if (isSuccess) {
                map.put("status", "success");
            } else {
                map.put("status", "fail");
            }
            // Locale.US keeps the id in ASCII digits whatever the device language.
            map.put("ID", String.format(Locale.US, "%d", id));
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbId(), "usr/click/sticker-download/liveshow", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1 maps to success, 2 to limit and 3 to repeat; any other value sends only the ID
     * field. Exceptions are caught and printed.
     */
    private void reportAddStatistics(int status, int id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            switch (status) {
                case 2:
                    map.put("status", "limit");
                    break;
                case 3:
                    map.put("status", "repeat");
                    break;
                case 1:
                    map.put("status", "success");
                    break;
            }
            map.put("ID", String.format(Locale.US, "%d", id));
            StatisticsEvent.onEvent(UserMgr.getInstance().getUdbId(), "usr/click/sticker-add/liveshow", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds, stores and returns a scene-0 model for the current user and game category, placed a
     * third of the way into the screen at scale 1.0. Its id comes from insertOrReplace, and its
     * size bounds come from the group's limit when there is one.
     */
    public TextStreamModel createTextStreamModel(String url, int groupId, String sticketMd5, int picType) {
        TextStreamModel textStreamModel = new TextStreamModel();
        textStreamModel.sceneType = 0;
        textStreamModel.picPath = url;
        textStreamModel.udbId = UserMgr.getInstance().getUdbId();
        textStreamModel.gameCtegory = gameCategory;
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        CommonUtil.isRtlLocale();
        // Integer division; on a 1080x1920 display rawX becomes 360 and rawY becomes 640.
        textStreamModel.rawX = displayMetrics.widthPixels / 3;
        LogUtils.b("huehn saveItem rawX : " + textStreamModel.rawX);
        textStreamModel.rawY = displayMetrics.heightPixels / 3;
        // STICKER_NONE stickers get the user's nickname as text, or an empty string when no user
        // info is loaded; other types get no text here.
        if (picType == StickerConst.STICKER_NONE) {
            textStreamModel.stickerType = StickerConst.STICKER_NONE;
            textStreamModel.setTextContent(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().nickName);
        } else if (picType == StickerConst.STICKER_FIRST) {
            textStreamModel.stickerType = StickerConst.STICKER_FIRST;
        } else {
            // Any type other than STICKER_NONE or STICKER_FIRST is stored as sticker type 100.
            textStreamModel.stickerType = 100;
        }

        textStreamModel.scaleSize = 1.0f;
        textStreamModel.setSticketMd5(sticketMd5);
        if (textStreamModel.id != null && textStreamModel.getStickerType() == 1) {
            List<TextStreamModel> list = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                    .where(TextStreamModelDao.Properties.SceneType.eq(textStreamModel.sceneType),
                            TextStreamModelDao.Properties.UdbId.eq(textStreamModel.getUdbId()),
                            TextStreamModelDao.Properties.SticketMd5.eq(textStreamModel.getSticketMd5()),
                            TextStreamModelDao.Properties.GameCtegory.eq(textStreamModel.gameCtegory)
                    ).list();
            if (list.size() > 0) {
                textStreamModel.setId(list.get(0).id);
            }
        }
        // insertOrReplace returns the row key, which is written back so later updates target the
        // same row.
        long key = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao()
                .insertOrReplace(textStreamModel);
        textStreamModel.setId(key);

        LiveStickerGroup liveStickerGroup = null;
        if (stickerGroups != null && stickerGroups.containsKey(groupId)) {
            liveStickerGroup = stickerGroups.get(groupId);
        }
        LiveStickerLimit m = null;
        if (liveStickerGroup != null) {
            m = liveStickerGroup.getTLimit();
        }
        // Without a group or a limit the model keeps its default size bounds.
        if (m != null) {
            textStreamModel.setMinWidth(m.iMinWidth);
            textStreamModel.setMinHeight(m.iMinHeight);
            textStreamModel.setMaxWidth(m.iMaxWidth);
            textStreamModel.setMaxHeight(m.iMaxHeight);
        }

        return textStreamModel;
    }


    /**
     * Returns the unconstrained width of the text stream show layout when filled with the model's
     * background and text. It returns 0 when the model is null, has no background resource or has
     * no text.
     */
    private int measureTextWidth(TextStreamModel textStreamModel) {
        if (textStreamModel == null || textStreamModel.getPicResId() == 0 ||
                textStreamModel.getTextContent() == null) {
            return 0;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View itemView = inflater.inflate(R.layout.br_text_stream_show_view, null);
        TextView textView = itemView.findViewById(R.id.text_stream_show_tv);
        textView.setBackgroundResource(textStreamModel.getPicResId());
        textView.setText(textStreamModel.getTextContent());
        // UNSPECIFIED specs let the view take its natural size, so the measured width is the
        // content width with no parent limit.
        itemView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return itemView.getMeasuredWidth();
    }

    /**
     * Deletes a file, or a directory tree depth first, children before the directory itself. A
     * null or missing path returns at once, and any exception is caught and logged, so a partial
     * delete can leave files behind.
     */
    public static void deleteRecursively(File file) {
        try {
            if (file == null || !file.exists()) {
                LogUtils.b("huehn childFile null : " + (file == null));
                return;
            }

            if (file.isFile()) {
                file.delete();
                return;
            }
            if (file.isDirectory()) {
                File childFile[] = file.listFiles();
                // listFiles returns null on an I/O error, and the empty case is handled the same
                // way: the directory is deleted directly.
                if (childFile == null || childFile.length == 0) {
                    LogUtils.b("huehn childFile length = 0");
                    file.delete();
                    return;
                }
                for (File f : childFile) {
                    deleteRecursively(f);
                    LogUtils.b("huehn childFile name : " + f.getName());
                }
                file.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("huehn childFile e");
        }
    }

    /**
     * Creates one tab and one page for each group with iType 1 and category 1 or 2, keeping
     * titles, pages and groupIds aligned by tab position. It then attaches the adapter and page
     * listener and reports the first tab's group. Example: groups A, B (iType 2), C give pages [A,
     * C] and groupIds [A.id, C.id, 0].
     */
    private void initTabs(LiveStickerConfig config) {
        pageTitles = new ArrayList<>();
        // groupIds has one slot per config group, indexed by tab position. Slots past the last tab
        // stay 0.
        groupIds = new int[config.vStickers.size()];
        for (int i = 0; i < config.vStickers.size(); i++) {
            LiveStickerGroup group = config.vStickers.get(i);
            LogUtils.b("huehn initTabViewPager iType : " + group.iType + "      iCategory : " + group.iCategory + "      sGroupName : " + group.sGroupName);
            // Only categories 1 and 2 get pages, matching the two sticker types that
            // onDownloadSuccess maps.
            if (group != null && group.iType == 1 && (group.iCategory == 2 || group.iCategory == 1)) {
                pageTitles.add(group.sGroupName);
                groupIds[pageTitles.size() - 1] = group.iGroupID;
                // The tab is selected only when it comes from config index 0; the custom view
                // stores that config index, not the tab position.
                tabLayout.addTab(createTabView(i, group.sGroupName), i == 0);

                IconRecyclerViewLayout recyclerViewLayout = new IconRecyclerViewLayout(getContext(), group.iCategory);
                recyclerViewLayout.setInitData(group);
                recyclerViewLayout.setiIconListener(iconListener);
                pageLayouts.add(recyclerViewLayout);
            }
        }
        // Runs through reflection on TabLayout internals to make each tab's text single-line with
        // an end ellipsis.
        fixTabTextEllipsis(tabLayout);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    LogUtils.b("huehn viewPager i : " + position + "      length" + groupIds.length);
                    // The bounds check protects the groupIds lookup; any exception in reporting is
                    // caught so paging keeps working.
                    if (groupIds != null && position < groupIds.length) {
                        StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbId(), "usr/click/more-sticker-tab/liveshow", "", "tag", String.format(Locale.US, "%d", groupIds[position]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page attached, so the pager does not destroy pages while swiping and updates
        // from updateItem stay on live views.
        viewPager.setOffscreenPageLimit(pageTitles.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // onPageSelected is not called for the initial page, so the first group's tab event is
        // reported here.
        if (groupIds != null && groupIds.length >= 1) {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbId(), "usr/click/more-sticker-tab/liveshow", "", "tag", String.format(Locale.US, "%d", groupIds[0]));
        }
    }

    /**
     * Builds a tab with the br_icon_tab_view layout; the tab's tag is its TextView, and the
     * TextView's tag is the config index passed in.
     */
    private TabLayout.Tab createTabView(int index, String name) {
        TabLayout.Tab tabView = tabLayout.newTab();

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View iconTabView = inflater.inflate(R.layout.br_icon_tab_view, null);
        tabView.setCustomView(iconTabView);
        TextView tabTextView = iconTabView.findViewById(R.id.br_icon_tab_text);
        tabTextView.setText(name);

        tabView.setTag(tabTextView);
        tabTextView.setTag(index);
        return tabView;
    }

    /**
     * Reaches into the private slidingTabIndicator strip and each tab's private textView field. If
     * either field does not exist under those names, the exception is printed and the remaining
     * tabs are left unchanged.
     */
    public void fixTabTextEllipsis(TabLayout tabLayout) {
        try {
            //拿到tabLayout的slidingTabIndicator属性
            Field mTabStripField = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            mTabStripField.setAccessible(true);
            LinearLayout mTabStrip = (LinearLayout) mTabStripField.get(tabLayout);
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                View tabView = mTabStrip.getChildAt(i);
                //拿到tabView的textView属性(Textview)
                Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                mTextViewField.setAccessible(true);
                TextView mTextView = (TextView) mTextViewField.get(tabView);
                //设置为单行
                mTextView.setSingleLine(true);
                //省略号对齐TextView末尾  
                mTextView.setEllipsize(TextUtils.TruncateAt.END);
                // Invalidated so the new single-line and ellipsis settings are redrawn.
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts this user's stored scene-0 models of the given sticker type in the current game
     * category; the loop only logs them.
     */
    private boolean isStickerLimitReached(int stickerType) {
        List<TextStreamModel> list = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                .where(TextStreamModelDao.Properties.SceneType.eq(0),
                        TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                        TextStreamModelDao.Properties.StickerType.eq(stickerType),
                        TextStreamModelDao.Properties.GameCtegory.eq(gameCategory)
                ).list();
        for (int i = 0; i < list.size(); i++) {
            TextStreamModel textStreamModel = list.get(i);
            LogUtils.b("huehn isMax textStreamModel : " + textStreamModel.getPicPath() + "      pic_res_key : " + textStreamModel.getPicResKey() + "      pic_res_id : " + textStreamModel.getPicResId());
        }
        // The limit is two per type: with one stored model it returns false, and with two or more
        // it returns true.
        return list.size() >= 2 ? true : false;
    }

    @Override
    public void dismiss() {
        super.dismiss();
        ShowIconManager.getInstance().removeListener(downLoadListener);
        if (callback != null) {
            callback.onTextStreamClosed();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (iconLayout != null && iconLayout.getVisibility() == View.VISIBLE) {
                hideView(iconLayout);
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

}
