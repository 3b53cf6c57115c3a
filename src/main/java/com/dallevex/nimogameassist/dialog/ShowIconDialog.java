/*
 * Shows a bottom dialog of sticker groups in tabs, lets the streamer pick one, and saves the
 * chosen sticker as a text-stream row in the local database. On start it fetches the live config,
 * decodes the sticker config from bytes with Jce, builds one tab and icon grid per shown group,
 * and keeps the groups by id for later lookups. A tap asks ShowIconManager for the icon, and that
 * manager reports back through the shared download listener. The listener refreshes the grids,
 * repeats the tap after an unzip, and on success checks for repeats and per-type limits before
 * saving and handing the model to the callback. The listener is registered in initListeners and
 * removed in dismiss.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.movescale.IconRecyclerAdapter;
import com.dallevex.nimogameassist.adapter.movescale.LiveStickerItemData;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.Md5Util;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.live.showicon.IconDownLoadListener;
import com.dallevex.nimogameassist.live.showicon.IconFile;
import com.dallevex.nimogameassist.live.showicon.IconResourceUtils;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.view.StickerConst;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.movescale.IconRecyclerViewLayout;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.greenrobot.greendao.query.WhereCondition;

public class ShowIconDialog extends BaseDialog {
    private TabLayout tabLayout;
    private ViewPager viewPager;
    /**
     * Groups keyed by iGroupID, holding every group whose iType is not 2; onStickerClick,
     * onDownloadSuccess and saveStickerItem read category and size limits from it.
     */
    private HashMap<Integer, LiveStickerGroup> stickerGroups;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private IconRecyclerAdapter.IIconListener iconListener;
    private IconDownLoadListener downLoadListener;
    private PagerAdapter pagerAdapter;
    private List<String> tabTitles;
    /**
     * One grid per shown tab, in tab order; the pager adapter serves these same views, and
     * download callbacks update every one of them.
     */
    private List<IconRecyclerViewLayout> iconLayouts;
    /**
     * Receives the saved model; when it is null, a finished download only closes the dialog.
     */
    private SwitchTextStreamCallback callback;
    /**
     * Group id per tab position, sized to the full group list, so slots past the last tab stay 0;
     * read only for tab statistics.
     */
    private int[] groupIds;

    public interface SwitchTextStreamCallback {
        void addTextStream(TextStreamModel model, IconFile iconFile);
    }

    public ShowIconDialog(Context context, DialogBuild.DialogInfo dialogInfo, SwitchTextStreamCallback callback) {
        super(context, R.style.br_rankingDialog, dialogInfo);
        // Both collections are created here because the pager adapter and the download callbacks
        // read them even before any config arrives.
        this.iconLayouts = new ArrayList<>();
        this.stickerGroups = new HashMap<>();
        this.callback = callback;
    }

    @Override
    protected void initView() {
        super.initView();
        if (getWindow() != null) {
            // requestFeature has to run before setContentView below; Android throws if it is
            // requested after content is set.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            getWindow().setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
            getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // Makes the window full width, anchored to the bottom edge.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(lp);
        }
        setContentView(R.layout.br_show_icon_dialog);
        ShowIconManager.getInstance();
        tabLayout = findViewById(R.id.show_icon_tab_layout);
        viewPager = findViewById(R.id.show_icon_viewpager);
        // initListeners must run first: it creates dataStatusManager, which loadStickerConfig uses
        // on its first line.
        initListeners();

        loadStickerConfig();
    }

    private LiveStickerConfig applyWindowParams() {
        String[] previewUrl = {"https://media-test.example/sticker/1/preview.png",
                "https://media-test.example/sticker/2/preview.png",
                "https://media-test.example/sticker/3/preview.png"
        };
        String[] dataMd5 = {"https://media-test.example/sticker/1/data.zip",
                "https://media-test.example/sticker/2/data.zip",
                "https://media-test.example/sticker/3/data.zip"
        };
        LiveStickerConfig liveStickerConfig = new LiveStickerConfig();
        liveStickerConfig.setSMD5("");
        ArrayList<LiveStickerGroup> vStickers = new ArrayList<>();
        for (int j = 0; j < 3; j++) {
            LiveStickerGroup liveStickerGroup = new LiveStickerGroup();
            liveStickerGroup.iGroupID = j;
            liveStickerGroup.sGroupName = "group : " + j + j + j + j + j;
            ArrayList<LiveStickerItem> vItems = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                LiveStickerItem liveStickerItem = new LiveStickerItem();
                liveStickerItem.iItemID = 100 * j + i;
                liveStickerItem.sIcon = previewUrl[i % 3];
                liveStickerItem.sResource = dataMd5[i % 3];
                liveStickerItem.sMD5 = Md5Util.md5(1 + liveStickerItem.sIcon + liveStickerItem.sResource);
                vItems.add(liveStickerItem);
            }
            liveStickerGroup.iType = 1;
            liveStickerGroup.vItems = vItems;
            LiveStickerLimit tLimit = new LiveStickerLimit();
            tLimit.iMaxHeight = 2000;
            tLimit.iMaxWidth = 2000;
            tLimit.iMinHeight = 2000;
            tLimit.iMinWidth = 2000;
            liveStickerGroup.tLimit = tLimit;
            vStickers.add(liveStickerGroup);
        }
        liveStickerConfig.setVStickers(vStickers);
        return liveStickerConfig;
    }

    /**
     * Requests the live config with key 5 and reads the sticker bytes under the same key from
     * mNewConfig. The status view is set to state 3 before the request, 0 when a response arrives,
     * 1 with an empty message when nothing usable came back, and 2 on error.
     */
    private void loadStickerConfig() {
        dataStatusManager.setState(3);
        this.addDisposable(OpenLiveApi.getAnchorLiveConfig(5).subscribe(new Consumer<GetLiveConfigRsp>() {
            @Override
            public void accept(GetLiveConfigRsp getLiveConfigRsp) throws Exception {
                dataStatusManager.setState(0);
                // A missing mConfig also counts as no data, even though only mNewConfig is read
                // below.
                if (getLiveConfigRsp == null || getLiveConfigRsp.mConfig == null || getLiveConfigRsp.mNewConfig == null) {
                    dataStatusManager.setNoDataMessage("").setState(1);
                    LogUtils.b("devlog getStickerLiveConfig null");
                    return;
                }
                byte[] bs = getLiveConfigRsp.mNewConfig.get(5);
                if (bs == null) {
                    dataStatusManager.setNoDataMessage("").setState(1);
                    return;
                }
                LiveStickerConfig liveStickerConfig = new LiveStickerConfig();
                JceInputStream jceInputStream = new JceInputStream(bs);
                // readFrom fills the empty config in place from the Jce stream.
                liveStickerConfig.readFrom(jceInputStream);
                if (liveStickerConfig.vStickers == null || liveStickerConfig.vStickers.size() <= 0) {
                    dataStatusManager.setNoDataMessage("").setState(1);
                    return;
                }
                LogUtils.b("devlog getStickerLiveConfig vStickers size : " + liveStickerConfig.vStickers.size());
                // Tabs are built from the full list before the id map is filled; taps and
                // downloads only come later, so the map is ready when they need it.
                initTabs(liveStickerConfig);
                for (int i = 0; i < liveStickerConfig.vStickers.size(); i++) {
                    LiveStickerGroup stickerGroup = liveStickerConfig.vStickers.get(i);
                    // Groups with iType 2 stay out of the map, so lookups for them fall back to an
                    // empty limit in onStickerClick and end without saving in onDownloadSuccess.
                    if (stickerGroup != null && stickerGroup.iType != 2) {
                        stickerGroups.put(stickerGroup.iGroupID, stickerGroup);
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                dataStatusManager.setState(2);
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Starts getting a sticker: builds an IconFile from the item's resource and the manager's path
     * for its MD5, tags it with group and position, and passes it to ShowIconManager, whose
     * outcome arrives at downLoadListener. Items with no resource are ignored.
     */
    private void onStickerClick(int position, LiveStickerItem item, int groupId) {
        if (item == null) {
            return;
        }
        if (TextUtils.isEmpty(item.sResource)) {
            return;
        }
        LiveStickerGroup stickerGroup = this.stickerGroups.get(groupId);
        LiveStickerLimit tLimit;
        // An unknown group gets a fresh LiveStickerLimit; the limit is only logged here.
        if (stickerGroup != null) {
            tLimit = stickerGroup.getTLimit();
        } else {
            tLimit = new LiveStickerLimit();
        }
        if (tLimit != null) {
            LogUtils.b("devlog onClickEvent maxHeight : " + tLimit.iMaxHeight + "      minHeight : " + tLimit.iMinHeight + "      maxWidth : " + tLimit.iMaxWidth + "      minWidth : " + tLimit.iMinWidth);
        }
        IconFile iconFile = new IconFile(item.sResource, ShowIconManager.getInstance().getIconPath(item.sMD5), item, 1);
        iconFile.setGroupId(groupId);
        iconFile.setPosition(position);
        ShowIconManager.getInstance().requestIcon(iconFile);
    }

    /**
     * Builds the status view manager, the grid tap listener, the download listener and the pager
     * adapter; none of them act until the config loads and a tap occurs.
     */
    private void initListeners() {
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {
            }

            @Override
            public void onRetryClick(View view) {

            }
        };
        dataStatusManager = new DataStatusManager(findViewById(R.id.show_data), dataStatusListener);
        iconListener = new IconRecyclerAdapter.IIconListener() {
            @Override
            public void onItemClick(int position, LiveStickerItem item, int groupId, int stickerType) {
                onStickerClick(position, item, groupId);
            }
        };
        downLoadListener = new IconDownLoadListener() {
            // Last step of adding a sticker: reject a repeat, resolve the group and type, enforce
            // limits, then save, hand the model to the callback and close.
            @Override
            public void onDownloadSuccess(IconFile iconFile, String picPath, int groupId) {
                LogUtils.b("devlog isExit filePath : " + picPath);
                final LiveStickerItem liveStickerItem = iconFile.getLiveStickerItem();
                if (callback == null) {
                    dismiss();
                    return;
                }
                if (liveStickerItem == null) {
                    dismiss();
                    return;
                }
                // Status 1 is reported before the checks below; a later rejection sends a second
                // report with status 3 or 2.
                reportAddStatus(1, liveStickerItem.getIItemID());
                // Any scene-1 row of this user with the same MD5 and a type other than
                // STICKER_SECOND counts as a repeat.
                List<TextStreamModel> models = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.SceneType.eq(1),
                                new WhereCondition[]{TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId()),
                                TextStreamModelDao.Properties.StickerType.notEq(StickerConst.STICKER_SECOND),
                                TextStreamModelDao.Properties.SticketMd5.eq(liveStickerItem.sMD5)}).list();
                if (models != null && models.size() > 0) {
                    ToastHelper.showShortByText(App.getInstance().getResources().getString(R.string.br_streamer_sticker_repeat));
                    reportAddStatus(3, liveStickerItem.getIItemID());
                    return;
                }
                LiveStickerGroup stickerGroup = null;
                if (stickerGroups != null && stickerGroups.containsKey(groupId)) {
                    stickerGroup = stickerGroups.get(groupId);
                }
                // With no known group nothing is saved and the dialog stays open.
                if (stickerGroup == null) {
                    return;
                }
                // sticker type follows the group's category: 1 and 2 map to the two sticker kinds
                int groupStickerType = 0;
                if (stickerGroup != null) {
                    if (stickerGroup.iCategory == 1) {
                        groupStickerType = StickerConst.STICKER_NONE;
                    } else if (stickerGroup.iCategory == 2) {
                        groupStickerType = StickerConst.STICKER_FIRST;
                    }
                }
                iconFile.liveStickerGroup = stickerGroup;
                // Plugin info from the unpacked files, when present, overrides the group-derived
                // type and the image path, and gets one blank GiftCountInfo appended.
                PluginStickerInfo pluginStickerInfo = iconFile.pluginStickerInfo = IconResourceUtils.loadStickerInfo(iconFile);
                if (iconFile.pluginStickerInfo == null) {
                    iconFile.stickerType = groupStickerType;
                } else {
                    iconFile.stickerType = pluginStickerInfo.type;
                    picPath = iconFile.getSavePath();
                    if (iconFile.pluginStickerInfo.giftCountInfos == null) {
                        iconFile.pluginStickerInfo.giftCountInfos = new ArrayList<>();
                    }
                    iconFile.pluginStickerInfo.giftCountInfos.add(new GiftCountInfo());
                }
                // The limit query uses the group-derived type, while the skip test uses the final
                // stickerType; STICKER_SECOND items bypass it and face the single-instance check
                // below instead.
                if (iconFile.stickerType != StickerConst.STICKER_SECOND && isStickerLimitReached(groupStickerType)) {
                    ToastHelper.showShortResId(R.string.br_text_cannot_add);
                    reportAddStatus(2, liveStickerItem.getIItemID());
                    return;
                }
                if (iconFile.stickerType == StickerConst.STICKER_SECOND) {
                    // greenDAO's unique() returns null when no row matches, so this allows at most
                    // one STICKER_SECOND row per user in scene 1.
                    TextStreamModel textStreamModel = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                            .where(TextStreamModelDao.Properties.SceneType.eq(1),
                                    new WhereCondition[]{TextStreamModelDao.Properties.StickerType.eq(StickerConst.STICKER_SECOND),
                                    TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())})
                            .unique();
                    if (null != textStreamModel) {
                        ToastHelper.showShortByText(App.getInstance().getResources().getString(R.string.br_streamer_sticker_repeat));
                        reportAddStatus(3, liveStickerItem.getIItemID());
                        return;
                    }
                }
                // saveStickerItem writes the row first, so the callback receives a model that
                // already carries its database id.
                callback.addTextStream(saveStickerItem(picPath, groupId, liveStickerItem.sMD5, iconFile.stickerType), iconFile);
                dismiss();
            }

            @Override
            public void onDownloadFailed(LiveStickerItem liveStickerItem) {
            }

            @Override
            public void onDownloadStart(LiveStickerItem liveStickerItem) {
            }

            // Handled as a failed download: shows the failure toast, reports the failure, and on
            // the main thread marks the item as not downloaded in every grid.
            @Override
            public void onDownloadFinish(final LiveStickerItem item) {
                ToastHelper.showShortByText(App.getInstance().getResources().getString(R.string.br_streamer_sticker_downloadfail));
                if (item == null) {
                    return;
                }
                reportDownloadStatus(false, item.getIItemID());
                // Grids are views, so the update is moved to the main thread whatever thread the
                // manager calls from.
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("devlog downLoadError : " + item.iItemID + "      url : " + item.sResource + "      md5 : " + item.sMD5);
                        if (item == null) {
                            return;
                        }
                        LiveStickerItemData itemData = new LiveStickerItemData(item.getSMD5(), item, false);
                        for (int i = 0; i < iconLayouts.size(); i++) {
                            IconRecyclerViewLayout iconRecyclerViewLayout = iconLayouts.get(i);
                            if (iconRecyclerViewLayout != null) {
                                iconRecyclerViewLayout.updateItem(itemData);
                            }
                        }
                    }
                });
            }

            // Marks the item as downloaded in every grid on the main thread and reports it; after
            // 1500 ms it repeats the tap, so the now-local sticker goes through requestIcon again
            // with the original position and group.
            @Override
            public void onUnzipSuccess(final String filePath, final String resid, final LiveStickerItem item, final int position, final int groupId) {
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.b("devlog downLoadSuccess : " + resid);
                        if (item == null) {
                            return;
                        }
                        LiveStickerItemData itemData = new LiveStickerItemData(item.getSMD5(), item, true);
                        for (int i = 0; i < iconLayouts.size(); i++) {
                            IconRecyclerViewLayout iconRecyclerViewLayout = iconLayouts.get(i);
                            if (iconRecyclerViewLayout != null) {
                                LogUtils.b("devlog updateDownLoadType downLoadSuccess : " + resid);
                                iconRecyclerViewLayout.updateItem(itemData);
                            }
                        }
                        reportDownloadStatus(true, item.getIItemID());
                        // Posting on viewPager keeps the delayed tap on the UI thread.
                        viewPager.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onStickerClick(position, item, groupId);
                            }
                        }, 1500);
                    }
                });
            }
        };
        ShowIconManager.getInstance().addListener(downLoadListener);
        // Pages are the iconLayouts views themselves; instantiateItem returns the view as its key
        // so isViewFromObject can compare by identity.
        pagerAdapter = new PagerAdapter() {
            @Override
            public int getCount() {
                return iconLayouts != null ? iconLayouts.size() : 0;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                LogUtils.b("devlog showicon destroyItem position : " + position);
                if (iconLayouts != null && iconLayouts.size() > position) {
                    container.removeView(iconLayouts.get(position));
                }
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                if (iconLayouts != null && iconLayouts.get(position) != null) {
                    container.addView(iconLayouts.get(position));
                    return iconLayouts.get(position);
                } else {
                    // A placeholder key that no view matches, so that page shows nothing.
                    return new Object();
                }
            }

            @Nullable
            @Override
            public CharSequence getPageTitle(int position) {
                if (tabTitles != null && tabTitles.size() > position) {
                    return tabTitles.get(position);
                }
                return "";
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }
        };
    }

    /**
     * Sends a sticker-download event with status success or fail and the item id; any error while
     * reporting is only printed.
     */
    private void reportDownloadStatus(boolean success, int iItemID) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("status", success ? "success" : "fail");
            // Locale.US keeps the id in ASCII digits whatever the device locale.
            map.put("ID", String.format(Locale.US, "%d", iItemID));
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/sticker-download/liveshow", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Status 1, 2 and 3 map to success, limit and repeat; any other value sends the event with
     * only the ID.
     */
    private void reportAddStatus(int status, int iItemID) {
        try {
            HashMap<String, String> map = new HashMap<>();
            switch (status) {
                case 1:
                    map.put("status", "success");
                    break;
                case 2:
                    map.put("status", "limit");
                    break;
                case 3:
                    map.put("status", "repeat");
                    break;
            }
            map.put("ID", String.format(Locale.US, "%d", iItemID));
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "usr/click/sticker-add/liveshow", map);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a scene-1 model placed at one third of the screen, e.g. 1080x2340 pixels gives rawX
     * 360 and rawY 780, inserts or replaces it, and stores the returned row id on it. STICKER_NONE
     * also gets the user's nickname as text (empty when there is no user info); any type outside
     * the three constants is stored as 100.
     */
    public TextStreamModel saveStickerItem(String iconFilePath, int groupId, String md5, int stickerType) {
        KLog.info("saveItem stickType=" + stickerType);
        TextStreamModel model = new TextStreamModel();
        model.sceneType = 1;
        model.picPath = iconFilePath;
        model.udbId = UserMgr.getInstance().getUdbUserId();
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        CommonUtil.isRtlLocale();
        model.rawX = dm.widthPixels / 3;
        LogUtils.b("devlog saveItem rawX : " + model.rawX);
        model.rawY = dm.heightPixels / 3;
        if (stickerType == StickerConst.STICKER_NONE) {
            model.stickerType = StickerConst.STICKER_NONE;
            model.setTextContent(UserMgr.getInstance().getUserInfo() == null ? "" : UserMgr.getInstance().getUserInfo().nickName);
        } else if (stickerType == StickerConst.STICKER_FIRST) {
            model.stickerType = StickerConst.STICKER_FIRST;
        } else if (stickerType == StickerConst.STICKER_SECOND) {
            model.stickerType = StickerConst.STICKER_SECOND;
        } else {
            model.stickerType = 100;
        }
        model.scaleSize = 1f;
        model.setSticketMd5(md5);
        // greenDAO's insertOrReplace returns the row id, which is copied back onto the model.
        long id = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().insertOrReplace(model);
        model.setId(id);
        // Size limits come from the group's tLimit and are copied onto the model after the insert;
        // an unknown group or missing limit leaves the model's defaults.
        if (stickerGroups != null && stickerGroups.containsKey(groupId)) {
            LiveStickerGroup liveStickerGroup = stickerGroups.get(groupId);
            LiveStickerLimit liveStickerLimit = null;
            if (liveStickerGroup != null) {
                liveStickerLimit = liveStickerGroup.getTLimit();
            }
            if (liveStickerLimit != null) {
                model.setMinWidth(liveStickerLimit.iMinWidth);
                model.setMinHeight(liveStickerLimit.iMinHeight);
                model.setMaxWidth(liveStickerLimit.iMaxWidth);
                model.setMaxHeight(liveStickerLimit.iMaxHeight);
            }
        }
        return model;
    }

    private int measureTextStreamWidth(TextStreamModel model) {
        if (model == null || model.getPicResId() == 0 || model.getTextContent() == null) {
            return 0;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View transParentView = inflater.inflate(R.layout.br_text_stream_show_view, null);
        TextView tv = transParentView.findViewById(R.id.text_stream_show_tv);
        tv.setBackgroundResource(model.getPicResId());
        tv.setText(model.getTextContent());
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        transParentView.measure(widthMeasureSpec, heightMeasureSpec);
        return transParentView.getMeasuredWidth();
    }

    /**
     * Walks a directory tree depth first and logs each entry's name after its own subtree, so a
     * folder's contents appear before the folder. A plain file passed at top level logs nothing,
     * and exceptions are caught and logged.
     */
    public static void logChildFiles(File file) {
        try {
            if (file == null || !file.exists()) {
                LogUtils.b("devlog childFile null : " + (file == null));
                return;
            }
            if (file.isFile()) {
                return;
            }
            if (file.isDirectory()) {
                File childFile[];
                childFile = file.listFiles();
                if (childFile == null || childFile.length == 0) {
                    LogUtils.b("devlog childFile length = 0");
                    return;
                }
                for (File f : childFile) {
                    logChildFiles(f);
                    LogUtils.b("devlog childFile name : " + f.getName());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.b("devlog childFile e");
        }
    }

    /**
     * Only groups with iType 1 and category 1 or 2 get a tab, a title and a grid, appended in list
     * order so that tabTitles, groupIds and iconLayouts share indexes.
     */
    private void initTabs(LiveStickerConfig liveStickerConfig) {
        tabTitles = new ArrayList<>();
        groupIds = new int[liveStickerConfig.vStickers.size()];
        for (int i = 0; i < liveStickerConfig.vStickers.size(); i++) {
            LiveStickerGroup liveStickerGroup = liveStickerConfig.vStickers.get(i);
            LogUtils.b("devlog initTabViewPager iType : " + liveStickerGroup.iType + "      iCategory : " + liveStickerGroup.iCategory + "      sGroupName : " + liveStickerGroup.sGroupName);
            if (liveStickerGroup == null || liveStickerGroup.iType != 1) {
                continue;
            }
            if (liveStickerGroup.iCategory == 2 || liveStickerGroup.iCategory == 1) {
                tabTitles.add(liveStickerGroup.sGroupName);
                // Indexed by tab count, not by list index, so skipped groups leave no gaps; e.g.
                // groups [A skipped, B, C] give groupIds {B, C, 0}.
                groupIds[tabTitles.size() - 1] = liveStickerGroup.iGroupID;
                // The tab is selected only when its group is first in the full list.
                tabLayout.addTab(createTab(i, liveStickerGroup.sGroupName), i == 0);
                IconRecyclerViewLayout iconRecyclerViewLayout = new IconRecyclerViewLayout(getContext(), liveStickerGroup.iCategory);
                iconRecyclerViewLayout.setInitData(liveStickerGroup);
                iconRecyclerViewLayout.setiIconListener(iconListener);
                iconLayouts.add(iconRecyclerViewLayout);
            }
        }
        setTabTitlesSingleLine(this.tabLayout);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    LogUtils.b("devlog viewPager i : " + position + "      length" + groupIds.length);
                    // Maps the page position to its group id for the tab statistics event.
                    if (groupIds != null && position < groupIds.length) {
                        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/more-sticker-tab/liveshow", "", "tag", String.format(Locale.US, "%d", groupIds[position]));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page instantiated so download updates reach all grids.
        viewPager.setOffscreenPageLimit(tabTitles.size());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The starting page fires no selection callback, so its tab event is sent here.
        if (groupIds != null && groupIds.length >= 1) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/more-sticker-tab/liveshow", "", "tag", String.format(Locale.US, "%d", groupIds[0]));
        }
    }

    /**
     * Custom tab view: the tab's tag is the TextView, and the TextView's tag is the group's index
     * in the full list, not its tab position.
     */
    private TabLayout.Tab createTab(int index, String groupName) {
        TabLayout.Tab tab = tabLayout.newTab();
        View tabRootView = LayoutInflater.from(getContext()).inflate(R.layout.br_icon_tab_view, null);
        tab.setCustomView(tabRootView);
        TextView textView = tabRootView.findViewById(R.id.br_icon_tab_text);
        textView.setText(groupName);
        tab.setTag(textView);
        textView.setTag(index);
        return tab;
    }

    /**
     * Reaches TabLayout's private slidingTabIndicator and each tab view's private textView by
     * reflection to make titles single line with an end ellipsis. getDeclaredField looks only at
     * the runtime class itself, so a missing field throws NoSuchFieldException, which is caught
     * and printed; other exceptions pass through.
     */
    public void setTabTitlesSingleLine(TabLayout tabLayout) {
        try {
            Field field = tabLayout.getClass().getDeclaredField("slidingTabIndicator");
            field.setAccessible(true);
            LinearLayout linearLayout = (LinearLayout) field.get(tabLayout);

            for (int j = 0; j < linearLayout.getChildCount(); j++) {
                View tabView = linearLayout.getChildAt(j);
                Field mTextViewField = tabView.getClass().getDeclaredField("textView");
                mTextViewField.setAccessible(true);
                TextView textView = (TextView) mTextViewField.get(tabView);
                textView.setSingleLine(true);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                tabView.invalidate();
            }
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否达到数量限制
     */
    private boolean isStickerLimitReached(int stickerType) {
        // Two or more saved scene-1 rows of this user with the given type reach the limit; zero or
        // one returns false.
        float maxLimit = 2;
        List<TextStreamModel> models = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                .where(TextStreamModelDao.Properties.SceneType.eq(1),
                        new WhereCondition[]{TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId()),
                        TextStreamModelDao.Properties.StickerType.notEq(StickerConst.STICKER_SECOND),
                        TextStreamModelDao.Properties.StickerType.eq(stickerType)}
                )
                .list();
        for (int i = 0; i < models.size(); i++) {
            TextStreamModel textStreamModel = models.get(i);
            LogUtils.b("devlog isMax textStreamModel : " + textStreamModel.getPicPath() + "      pic_res_key : " + textStreamModel.getPicResKey() + "      pic_res_id : " + textStreamModel.getPicResId());
        }
        // The float limit is cast to the long 2 for this comparison.
        if (models.size() < (long) maxLimit) {
            return false;
        }
        return true;
    }

    /**
     * After closing, the download listener added in initListeners is unregistered from the
     * manager.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        ShowIconManager.getInstance().removeListener(downLoadListener);
    }
}
