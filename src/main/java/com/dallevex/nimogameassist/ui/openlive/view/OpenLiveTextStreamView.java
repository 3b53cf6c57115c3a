/*
 * Hosts draggable stickers of three kinds (text stickers, gift-count stickers and move-scale image
 * stickers), keeps them in step with the current user's TextStreamModel rows, and pushes a
 * captured bitmap of each to IBeautyControl as a watermark. Stickers arrive through distribute as
 * UpdateTextStreamParam objects, through EventBus gift-count events, or from the database after
 * construction. Each one becomes a child view tracked in streamViews or moveScaleViews and gets a
 * per-id DrawTextTextureParam in textureParams. Drags come from ViewOnTouchListener or the
 * MoveScaleView callbacks; they are clamped against the boundary band, saved on release, and
 * become deletions when dropped on the delete area. After the database load, a remote sticker
 * config is fetched and local stickers whose md5 is missing from it are removed; watermarks appear
 * only once setBeautyControl has been called.
 */
package com.dallevex.nimogameassist.ui.openlive.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.LiveStickerConfig;
import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.mtp.logwrapper.KLog;
import com.dallevex.mtp.utils.FP;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.giftcountstiker.GiftCountInfo;
import com.dallevex.nimogameassist.bean.giftcountstiker.PluginStickerInfo;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.beauty.IBeautyControl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.EditInputDialog;
import com.dallevex.nimogameassist.dialog.GiftCountStickerInputDialog;
import com.dallevex.nimogameassist.live.giftcountsticker.GiftCountManager;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.showicon.IconFile;
import com.dallevex.nimogameassist.live.showicon.IconResourceUtils;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.manager.RoomModeManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.BitmapUtils;
import com.dallevex.nimo.impl.util.NinePatchChunk;
import com.dallevex.nimogameassist.view.baseview.BaseTextStreamView;
import com.dallevex.nimogameassist.view.giftcountsticker.GiftCountStickerView;
import com.dallevex.nimogameassist.view.movescale.IIconShowListener;
import com.dallevex.nimogameassist.view.movescale.MoveScaleView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements IIconShowListener so MoveScaleView children report moves, releases and scale changes
 * back here, and IDistribute so HandlerMessage can hand UpdateTextStreamParam objects to
 * distribute.
 */
public class OpenLiveTextStreamView extends BaseTextStreamView implements IIconShowListener, IDistribute {
    /**
     * Kept so click handlers can check for an Activity and open dialogs through its fragment
     * manager.
     */
    private Context viewContext;

    /**
     * The two values stored under "icon_is_rtl"; loadRtlConfig compares the stored one with the
     * current locale direction.
     */
    private static final int RTL_MODE_WHEN_RTL = 1;
    private static final int RTL_MODE_WHEN_LTR = 2;
    /**
     * Alpha levels for the delete-area background: the idle one while a drag is outside the area,
     * the active one while the pointer is over it.
     */
    private static final int DELETE_IDLE_ALPHA = 239;
    private static final int DELETE_ACTIVE_ALPHA = 159;

    /**
     * Text and gift-count sticker views keyed by their model; removeStickerView picks between this
     * map and moveScaleViews by the view's type, so each view must sit in the map that matches its
     * type.
     */
    private Map<TextStreamModel, View> streamViews;
    private Map<TextStreamModel, MoveScaleView> moveScaleViews;
    /**
     * Md5s of the move-scale stickers now shown; addMoveScaleSticker refuses a second sticker with
     * the same md5, and removeStickerView drops the entry so the sticker can be added again.
     */
    private HashSet<String> stickerMd5s;
    private boolean isRtlLocale;
    private View deleteLayout;
    private View deleteLayoutView;
    private IBeautyControl beautyControl;
    private MoveScaleView selectedView;
    protected CompositeDisposable disposables;
    /**
     * One watermark param per sticker id, reused across updates so a captured bitmap can be kept
     * between position-only updates; updateSticker does nothing for an id that has no entry yet.
     */
    private Map<Long, HandlerFilter.DrawTextTextureParam> textureParams = new HashMap<>();
    private View boundaryMask;
    /**
     * Read once in initStreamViews; sizing, mirroring and boundary math use this value, not the
     * view's current width.
     */
    private int screenWidth;
    /**
     * Set during the first initialization so a second call returns at once.
     */
    private boolean initialized = false;
    /**
     * Result of loadRtlConfig; when true, move-scale positions are shifted by getWidthDelta after
     * their scale is applied.
     */
    private boolean rtlLayoutEnabled = false;
    /**
     * Width in px of the band at the screen edge that stickers are kept out of; 0 until
     * initBoundaryMask runs.
     */
    private int boundaryWidth = 0;
    /**
     * Checked only by ViewOnTouchListener, so when false, text and gift-count stickers stop
     * dragging while move-scale stickers are unaffected here.
     */
    private boolean moveable = true;

    public OpenLiveTextStreamView(Context context) {
        super(context);
        viewContext = context;
        initStreamViews();
    }

    public OpenLiveTextStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewContext = context;
        initStreamViews();
    }

    public OpenLiveTextStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewContext = context;
        initStreamViews();
    }

    public OpenLiveTextStreamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        viewContext = context;
        initStreamViews();
    }

    /**
     * Replaces the container when it is null or already disposed, because a disposed
     * CompositeDisposable disposes anything added to it; this lets subscriptions be tracked again
     * after release(). A null disposable is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (RxJavaUtil.isNullOrDisposed(disposables))
            disposables = new CompositeDisposable();
        if (disposable != null)
            disposables.add(disposable);
    }

    /**
     * Every visibility change goes through applyVisibility, so callers can't make this view
     * visible outside portrait mode.
     */
    @Override
    public void setVisibility(int visibility) {
        applyVisibility(visibility);
    }

    private void applyVisibility(int visibility) {
        // In any mode other than portrait the requested value is ignored and the view becomes
        // GONE.
        if (RoomModeManager.getInstance().isPortrait())
            super.setVisibility(visibility);
        else
            super.setVisibility(GONE);
    }

    /**
     * The delete area is created hidden with the idle alpha and added full width with wrapped
     * height; updateDeleteHint shows it during drags and the drop handlers hide it again.
     */
    private void initDeleteLayout() {
        deleteLayout = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_delete_layout, null);
        deleteLayoutView = deleteLayout.findViewById(R.id.text_stream_delete_layout);
        deleteLayoutView.getBackground().setAlpha(DELETE_IDLE_ALPHA);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        deleteLayout.setVisibility(GONE);
        addView(deleteLayout, params);
    }

    /**
     * Derives the band width from the screen aspect ratio: at a ratio of 2 or more it stays at 48
     * dp, and below 2 it is widened by 2/ratio. Example at 3x density on a 1080x1920 screen: 48 dp
     * is 144 px and the ratio is 1.78, so 144*2/1.78 gives 162 px. screenWidth must already be
     * set, which initStreamViews does before calling this.
     */
    private void initBoundaryMask() {
        float ratio = (float) ViewUtil.getRealScreenHeight() / (float) screenWidth;
        // 每个邊界遮罩的寬度
        boundaryWidth = ViewUtil.dpToPx(48);
        if (ratio < 2) {
            int boundaryMaskAdjust = 2;
            boundaryWidth = (int) (boundaryWidth * boundaryMaskAdjust / ratio);
        }
        boundaryMask = new View(getContext());
        boundaryMask.setBackgroundColor(0x48C40000);
        boundaryMask.setVisibility(GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(boundaryWidth, LayoutParams.MATCH_PARENT);
        // The band sits at margin start 0, or at screenWidth - boundaryWidth when the locale is
        // RTL; it stays GONE until a drag reaches the boundary.
        params.setMarginStart(isRtlLocale ? screenWidth - boundaryWidth : 0);
        addView(boundaryMask, params);
    }

    /**
     * Runs the cleanup once per stored flag. While "icon_clean_all_text" is false and the list is
     * not empty, each STICKER_NONE row in it is deleted from the database and the flag is
     * committed. A null or empty list only commits the flag. Returns true just when the deletion
     * pass ran, which tells the caller its list is stale.
     */
    private boolean clearLegacyStickers(List<TextStreamModel> textStreamModelsOrigin) {
        boolean changed = false;
        if (textStreamModelsOrigin != null && textStreamModelsOrigin.size() > 0) {
            boolean isCleaned = SharedConfig.getInstance(App.getInstance()).getBoolean("icon_clean_all_text", false);//判断是否清除旧的底图数据
            if (!isCleaned) {
                changed = true;
                for (TextStreamModel textStreamModel : textStreamModelsOrigin) {
                    if (textStreamModel == null)
                        continue;
                    if (textStreamModel.getStickerType() == StickerConst.STICKER_NONE)
                        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
                }
                SharedConfig.getInstance(App.getInstance()).commitBoolean("icon_clean_all_text", true);
            }
        } else
            SharedConfig.getInstance(App.getInstance()).commitBoolean("icon_clean_all_text", true);
        return changed;
    }

    /**
     * Shared body of all four constructors. screenWidth and isRtlLocale are read first because
     * loadRtlConfig and initBoundaryMask depend on them. The delete layout and the boundary mask
     * are added as children before any sticker view.
     */
    private void initStreamViews() {
        if (initialized)
            return;
        screenWidth = ViewUtil.getScreenWidth();
        isRtlLocale = CommonUtil.isRtlLocale();
        loadRtlConfig();
        // From here on distribute receives UpdateTextStreamParam objects; release() undoes this.
        HandlerMessage.register(UpdateTextStreamParam.class, this);
        initDeleteLayout();
        initBoundaryMask();
        initialized = true;
        streamViews = new HashMap<>();
        moveScaleViews = new HashMap<>();
        stickerMd5s = new HashSet<>();
        // Loading stickers is posted to the message queue, so it runs on the main thread after
        // construction rather than inside the constructor. Any exception during the load is caught
        // and printed, and stickers added before it stay.
        post(new Runnable() {
            @Override
            public void run() {
                List<TextStreamModel> textStreamModelsOrigin = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.SceneType.eq(1),
                                TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())).list();
                LogUtils.b("devtag initView textStreamModel list size : " + (textStreamModelsOrigin != null ? textStreamModelsOrigin.size() : "null"));
                List<TextStreamModel> textStreamModels;
                try {
                    textStreamModels = textStreamModelsOrigin;
                    // When legacy text rows were just deleted, the first list still holds them, so
                    // the rows are fetched again so deleted stickers are not recreated.
                    if (clearLegacyStickers(textStreamModelsOrigin))//判断是否清除旧的底图数据
                        textStreamModels = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                                .where(TextStreamModelDao.Properties.SceneType.eq(1),
                                        TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())).list();
                    int staticstickerNum = 0;
                    int textNum = 0;
                    // Only STICKER_FIRST and STICKER_NONE rows get views here; other types, such
                    // as gift-count rows, are skipped. The two counters feed reportStartLive.
                    // Restored move-scale stickers pass isAddItem false, so they skip the show
                    // animation and leave other stickers' controls alone.
                    for (TextStreamModel textStreamModel : textStreamModels) {
                        LogUtils.b("devtag initView textStreamModel : " + textStreamModel.getStickerType() + "      id : " + textStreamModel.getId());
                        if (textStreamModel.getStickerType() == StickerConst.STICKER_FIRST) {
                            staticstickerNum++;
                            addMoveScaleSticker(textStreamModel, false, 0);
                        } else if (textStreamModel.getStickerType() == StickerConst.STICKER_NONE) {
                            textNum++;
                            addTextSticker(textStreamModel);
                        }
                    }
                    // The remote config check waits 1.5 s; it removes stickers through
                    // removeModelViews, which finds them in the maps filled just above.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            //接口获取最新的贴纸包
                            loadStickerConfig();
                        }
                    }, 1500);

                    reportStartLive(staticstickerNum, textNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 打开贴纸时判断贴纸是否被下架,如果被下架则删除该贴纸
     */
    public synchronized void removeModelViews(TextStreamModel textStreamModel) {
        // Looks up the shown model whose id equals the given one instead of using the argument as
        // a map key, since the instance passed in, as from checkStickerData, may not be the key
        // instance. STICKER_FIRST is searched in moveScaleViews, while STICKER_NONE and
        // STICKER_SECOND are searched in streamViews. No match means nothing changes. Removal
        // passes fromUser false, so gift-count tallies are kept.
        try {
            LogUtils.b("devtag deleteIconFromServer down name : " + textStreamModel.getId() + "      map size : " + moveScaleViews.size());
            if (textStreamModel == null) return;

            if (textStreamModel.getStickerType() == StickerConst.STICKER_FIRST && moveScaleViews != null) {
                TextStreamModel model = null;
                for (TextStreamModel tmpModel : moveScaleViews.keySet()) {
                    if (tmpModel == null) continue;
                    if (tmpModel.getId().longValue() == textStreamModel.getId().longValue()) {
                        model = tmpModel;
                        break;
                    }
                }
                if (model != null && moveScaleViews.get(model) != null)
                    removeStickerView(moveScaleViews.get(model), model, false);
            } else if ((textStreamModel.getStickerType() == StickerConst.STICKER_NONE
                    || textStreamModel.getStickerType() == StickerConst.STICKER_SECOND)
                    && streamViews != null) {
                TextStreamModel model = null;
                for (TextStreamModel tmpModel : streamViews.keySet()) {
                    if (tmpModel == null) continue;
                    if (tmpModel.getId().longValue() == textStreamModel.getId().longValue()) {
                        model = tmpModel;
                        break;
                    }
                }
                if (model != null && streamViews.get(model) != null)
                    removeStickerView(streamViews.get(model), model, false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sets rtlLayoutEnabled only when the locale direction changed since the value was stored. The
     * stored value describes the previous run: 1 was written under an LTR locale, 2 under an RTL
     * one, and 0 means nothing was stored. Example: the last run was LTR and stored 1; this run is
     * RTL, so rtlData 1 with isRtlLocale true gives true. The same direction twice, or no stored
     * value, gives false.
     */
    private void loadRtlConfig() {
        int rtlData = SharedConfig.getInstance(getContext()).getInt("icon_is_rtl", 0);
        if (rtlData == 0) {
            rtlLayoutEnabled = false;
        } else if (rtlData == RTL_MODE_WHEN_RTL && isRtlLocale) {
            rtlLayoutEnabled = true;
        } else if (rtlData == RTL_MODE_WHEN_LTR && !isRtlLocale) {
            rtlLayoutEnabled = true;
        } else {
            rtlLayoutEnabled = false;
        }
        LogUtils.b("devtag rtlData : " + rtlLayoutEnabled);
        // Records the current direction for the next start, so the flag is raised once per
        // direction change rather than on every start.
        SharedConfig.getInstance(getContext()).commitInt("icon_is_rtl", (!isRtlLocale ? RTL_MODE_WHEN_RTL : RTL_MODE_WHEN_LTR));
    }

    /**
     * 添加计数类贴纸
     */
    private void addGiftCountSticker(TextStreamModel textStreamModel, PluginStickerInfo pluginStickerInfo) {
        // Builds a GiftCountStickerView, registers it in streamViews and marks its md5 as
        // processing, then places it at the model's stored position and captures its watermark
        // right away. No duplicate check is made here; findGiftCountView later returns one
        // GiftCountStickerView from the map.
        GiftCountStickerView giftCountStickerView = new GiftCountStickerView(getContext());
        giftCountStickerView.setPluginStickerInfo(pluginStickerInfo);
        streamViews.put(textStreamModel, giftCountStickerView);
        ShowIconManager.getInstance().markProcessing(textStreamModel.getSticketMd5());

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // measure(0, 0) uses unspecified specs, so it gives the view's natural size before it is
        // added; the RTL position needs that width.
        giftCountStickerView.measure(0, 0);
        // In an RTL locale, rawX is mirrored against this view's width. With width 1080, measured
        // width 200 and rawX 100, the margin start is 780. If this view is not laid out yet
        // (getWidth() is 0), rawX is used unchanged.
        int x = isRtlLocale ? (getWidth() != 0 ? getWidth() - giftCountStickerView.getMeasuredWidth() - textStreamModel.getRawX() : textStreamModel.getRawX()) : textStreamModel.getRawX();
        params.setMarginStart(x);
        params.topMargin = textStreamModel.getRawY();
        addView(giftCountStickerView, params);
        giftCountStickerView.setTag(textStreamModel);
        giftCountStickerView.setOnTouchListener(new ViewOnTouchListener(textStreamModel));
        giftCountStickerView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input dialog opens only when the view context is an Activity and a
                // gift-count view is registered; it edits this model together with the info held
                // by that registered view.
                if (viewContext instanceof Activity) {
                    GiftCountStickerView findGiftCountView = findGiftCountView();
                    if (findGiftCountView != null) {
                        GiftCountStickerInputDialog giftCountStickerInputDialog = GiftCountStickerInputDialog.newInstance(textStreamModel, findGiftCountView.pluginStickerInfo);

                        giftCountStickerInputDialog.setClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        giftCountStickerInputDialog.show(((androidx.fragment.app.FragmentActivity) viewContext).getSupportFragmentManager(), null);
                    }
                }
            }
        });
        updateWatermark(giftCountStickerView, textStreamModel, true, StickerConst.STICKER_SECOND);
    }

    /**
     * 添加标题类贴纸
     */
    private void addTextSticker(TextStreamModel textStreamModel) {
        // Creates the text sticker view and places it the same way as addGiftCountSticker.
        // ViewOnTouchListener handles drags and ViewOnClickListener opens the text editor on a
        // tap. A null view from createTextView means nothing is added.
        View view = createTextView(textStreamModel);
        if (view != null) {
            streamViews.put(textStreamModel, view);
            ShowIconManager.getInstance().markProcessing(textStreamModel.getSticketMd5());

            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

            view.measure(0, 0);
            int x = isRtlLocale ? (getWidth() != 0 ? getWidth() - view.getMeasuredWidth() - textStreamModel.getRawX() : textStreamModel.getRawX()) : textStreamModel.getRawX();
            params.setMarginStart(x);
            params.topMargin = textStreamModel.getRawY();
            addView(view, params);
            view.setTag(textStreamModel);
            view.setOnTouchListener(new ViewOnTouchListener(textStreamModel));
            view.setOnClickListener(new ViewOnClickListener(textStreamModel));
            // The first watermark capture waits 3 s. captureViewBitmap reads the view's drawing
            // cache, which yields nothing while the view has no size, and a null bitmap skips the
            // update.
            view.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogUtils.b("devtag initView textStreamModel 0 : id : " + textStreamModel.getId());
                    updateWatermark(view, textStreamModel, true, StickerConst.STICKER_NONE);
                }
            }, 3000);
        }
    }

    /**
     * 添加带描边贴纸
     */
    private void addMoveScaleSticker(TextStreamModel textStreamModel, boolean isAddItem, int itemId) {
        // Returns without adding when the model is null, when a model with the same reference or
        // id is already shown, or when its md5 is already in stickerMd5s, so the same sticker
        // image is not shown twice.
        if (textStreamModel == null) return;
        boolean isExists = false;
        for (TextStreamModel controlModel : moveScaleViews.keySet()) {
            if (textStreamModel == controlModel || (controlModel != null && controlModel.id != null && controlModel.id.equals(textStreamModel.id))) {
                isExists = true;
                break;
            }
        }
        if (stickerMd5s != null && stickerMd5s.contains(textStreamModel.getSticketMd5())) {
            isExists = true;
        }
        if (isExists) return;

        // The md5 is marked as processing in ShowIconManager before the view is built;
        // createMoveScaleView also writes the model to the database.
        ShowIconManager.getInstance().markProcessing(textStreamModel.getSticketMd5());
        MoveScaleView moveScaleView = createMoveScaleView(textStreamModel);
        if (moveScaleView == null) return;

        moveScaleViews.put(textStreamModel, moveScaleView);
        stickerMd5s.add(textStreamModel.getSticketMd5());

        // Size is the model's max size in dp plus 10 dp. Width is clamped so the sticker fits
        // beside one boundary band with 5 dp to spare. Example at 3x density: maxWidth 320 gives
        // 990 px; with a measured width of 1080 and a 144 px band, 990 >= 936, so it becomes 1080
        // - 144 - 15 = 921. A height not below the parent's height is replaced by the width.
        int iMinHeight = ViewUtil.dpToPx(textStreamModel.getMaxHeight()) + ViewUtil.dpToPx(10);
        int iMinWidth = ViewUtil.dpToPx(textStreamModel.getMaxWidth()) + ViewUtil.dpToPx(10);
        int extraSpace = ViewUtil.dpToPx(5);
        if (iMinWidth >= getMeasuredWidth() - boundaryWidth) {
            LogUtils.b("devtag setLimitsSize 1 iMinWidth : " + iMinWidth + "      max : " + (getMeasuredWidth() - boundaryWidth - extraSpace));
            iMinWidth = getMeasuredWidth() - boundaryWidth - extraSpace;
        }
        if ((iMinHeight >= getMeasuredHeight())) {
            iMinHeight = iMinWidth;
        }
        // Before this view has been measured, both sizes end up negative (0 minus the band minus 5
        // dp, with the height copying it), and any size of 0 or less falls back to WRAP_CONTENT.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(iMinWidth <= 0 ? LayoutParams.WRAP_CONTENT : iMinWidth, iMinHeight <= 0 ? LayoutParams.WRAP_CONTENT : iMinHeight);
        moveScaleView.measure(0, 0);
        // The first position uses the screenWidth read at init and the view's natural width; the
        // delayed pass below recomputes it after the stored scale has been applied.
        int originalX = isRtlLocale ? screenWidth - moveScaleView.getMeasuredWidth() - textStreamModel.getRawX() : textStreamModel.getRawX();
        params.setMarginStart(originalX);
        LogUtils.b("devtag saveItem setMarginStart : " + params.getMarginStart());
        LogUtils.b("devtag addIconView getRawX : " + textStreamModel.getRawX()
                + "      x : " + params.getMarginStart()
                + "      moveScaleView.getMeasuredWidth() : " + moveScaleView.getMeasuredWidth());
        params.topMargin = textStreamModel.getRawY();
        addView(moveScaleView, params);

        moveScaleView.setTextStreamModel(textStreamModel);
        moveScaleView.setTag(textStreamModel);
        moveScaleView.setItemId(itemId);
        // Only newly added stickers play the show animation and take the selection, which hides
        // the controls of all other move-scale stickers; stickers restored from the database skip
        // both.
        if (isAddItem) {
            moveScaleView.playShowAnimation();
            attachMoveScaleView(moveScaleView);
        }
        // After 1 s the stored scale is applied. One more post lets the scaled view remeasure;
        // then its start margin is recomputed from the new width and the first watermark is
        // captured with recapture forced.
        moveScaleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveScaleView.applyScale(textStreamModel.getScaleSize());
                moveScaleView.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
                        int originalX = isRtlLocale ? screenWidth - moveScaleView.getMeasuredWidth() - textStreamModel.getRawX() : textStreamModel.getRawX();
                        if (rtlLayoutEnabled) { //若是rtl模式,需要对x坐标重新计算
                            originalX += getWidthDelta(moveScaleView);
                        }
                        if (params != null) {
                            params.setMarginStart(originalX);
                            // When a direction change was detected, rawX is shifted by
                            // getWidthDelta (subtracted under an RTL locale, added under LTR) and
                            // set on the model; this block does not save it.
                            int x = textStreamModel.getRawX();
                            if (rtlLayoutEnabled) {
                                x = isRtlLocale ? textStreamModel.getRawX() - getWidthDelta(moveScaleView) : textStreamModel.getRawX() + getWidthDelta(moveScaleView);
                            }
                            textStreamModel.setRawX(x);
                            moveScaleView.setLayoutParams(params);
                            LogUtils.b("devtag addIconView getRawX : " + textStreamModel.getRawX()
                                    + "      x : " + (screenWidth - moveScaleView.getMeasuredWidth() - textStreamModel.getRawX())
                                    + "      moveScaleView.getMeasuredWidth() : " + moveScaleView.getMeasuredWidth());
                        }
                        LogUtils.b("devtag initView textStreamModel 1 : id : " + textStreamModel.getId());
                        updateWatermark(moveScaleView, textStreamModel, true, StickerConst.STICKER_FIRST);
                    }
                });
            }
        }, 1000);
    }

    /**
     * Width of the whole move-scale view minus the width of its back image, both as measured.
     */
    private int getWidthDelta(MoveScaleView moveScaleView) {
        return moveScaleView.getMeasuredWidth() - moveScaleView.getBackImg().getMeasuredWidth();
    }

    /**
     * Band width computed in initBoundaryMask, or 0 before it ran.
     */
    @Override
    public int getBoundaryWidth() {
        return boundaryWidth;
    }

    /**
     * Moves an existing text or gift-count watermark during a drag. x and y go into the width and
     * height fields, and this view's size goes into layer and flags. A bitmap is captured only
     * when none is cached, so moving does not recapture on every event.
     */
    private void updateWatermarkPosition(View view, TextStreamModel textStreamModel, int x, int y) {
        if (beautyControl != null) {
            HandlerFilter.DrawTextTextureParam drawTextureParam = textureParams.get(textStreamModel.getId());
            if (drawTextureParam == null) {
                drawTextureParam = new HandlerFilter.DrawTextTextureParam();
                textureParams.put(textStreamModel.getId(), drawTextureParam);
            }
            drawTextureParam.key = textStreamModel.id;
            drawTextureParam.width = x;
            drawTextureParam.height = y;
            drawTextureParam.layer = getWidth();
            drawTextureParam.flags = getHeight();

            View childView = view.findViewById(R.id.text_stream_show);
            if (drawTextureParam.bitmap == null) {
                drawTextureParam.bitmap = captureViewBitmap(childView, textStreamModel);
            }
            if (drawTextureParam.bitmap != null) {
                beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.UPDATE, drawTextureParam);
            }
        }
    }

    /**
     * Creates or refreshes one sticker's watermark. The param for the model's id is created on
     * first use and receives the stored rawX and rawY plus this view's size. stickType picks which
     * view is captured. For STICKER_NONE and STICKER_FIRST, isCreate forces a new capture;
     * otherwise a cached bitmap is reused. Nothing happens while beautyControl is null.
     */
    private void updateWatermark(View view, TextStreamModel textStreamModel, boolean isCreate, int stickType) {
        KLog.info("updateWatermark, isCreate=" + isCreate + " stickType=" + stickType + " mBeautyContorl==null" + (beautyControl == null));
        if (beautyControl != null) {
            HandlerFilter.DrawTextTextureParam drawTextureParam = textureParams.get(textStreamModel.getId());
            if (drawTextureParam == null) {
                drawTextureParam = new HandlerFilter.DrawTextTextureParam();
                textureParams.put(textStreamModel.getId(), drawTextureParam);
            }
            drawTextureParam.key = textStreamModel.id;
            drawTextureParam.width = textStreamModel.rawX;
            drawTextureParam.height = textStreamModel.rawY;
            drawTextureParam.layer = getWidth();
            drawTextureParam.flags = getHeight();
            drawTextureParam.timestamp = textStreamModel.id;
            if (stickType == StickerConst.STICKER_NONE) {
                View childView = view.findViewById(R.id.text_stream_show);
                if (drawTextureParam.bitmap == null || isCreate) {
                    drawTextureParam.bitmap = captureViewBitmap(childView, textStreamModel);
                }
            } else if (stickType == StickerConst.STICKER_SECOND) {
                // Gift-count stickers are recaptured on every call regardless of isCreate, using
                // GenViewBitmap over the whole view.
                drawTextureParam.bitmap = com.dallevex.nimogameassist.ui.liveroom.textstream.GenViewBitmap.captureViewBitmap(view);
            } else if (stickType == StickerConst.STICKER_FIRST) {
                // For move-scale stickers, the icon view inside the back image is captured when
                // present, so only that inner view goes into the watermark rather than the whole
                // MoveScaleView.
                View childView = view;
                if (view instanceof MoveScaleView) {
                    MoveScaleView viewTmp = (MoveScaleView) view;
                    if (viewTmp != null && viewTmp.getBackImg() != null && viewTmp.getBackImg().getIconView() != null) {
                        childView = viewTmp.getBackImg().getIconView();
                    }
                }
                if (drawTextureParam.bitmap == null || isCreate) {
                    drawTextureParam.bitmap = captureViewBitmap(childView, textStreamModel);
                }
            }
            if (drawTextureParam.bitmap != null) {
                beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.UPDATE, drawTextureParam);
            }
        }
    }

    /**
     * Copies the view's drawing cache, then draws that copy into a new ARGB_8888 bitmap with an
     * anti-aliased paint and returns it. Any exception while copying, such as one from a null
     * cache on a view with no size, is printed and the method returns null; callers treat null as
     * skipping the watermark update.
     */
    private Bitmap captureViewBitmap(View view, TextStreamModel textStreamModel) {
        Bitmap drawingCache = null;
        Bitmap bitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            drawingCache = Bitmap.createBitmap(view.getDrawingCache());
            // The cache is destroyed right after the copy, since the returned bitmap does not
            // depend on it.
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache.getWidth(), drawingCache.getHeight(), Bitmap.Config.ARGB_8888);

            Canvas canvas = new Canvas(bitmap);

            Paint paint = new Paint();
            paint.setAntiAlias(true);
            canvas.drawBitmap(drawingCache, 0, 0, paint);
            canvas.save();
        }

        return bitmap;
    }

    /**
     * Removal needs only the key, so a fresh param carrying just the model id is sent with REMOVE.
     */
    private void removeWatermark(TextStreamModel textStreamModel) {
        if (beautyControl != null) {
            HandlerFilter.DrawTextTextureParam drawTextureParam = new HandlerFilter.DrawTextTextureParam();
            drawTextureParam.key = textStreamModel.id;
            beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.REMOVE, drawTextureParam);
        }
    }

    /**
     * While this is null, every watermark method returns at once. updateSticker also needs a param
     * that only updateWatermark creates, so stickers added earlier get no watermark until their
     * next updateWatermark call.
     */
    public void setBeautyControl(IBeautyControl beautyControl) {
        this.beautyControl = beautyControl;
    }

    /**
     * 创建描边功能类别样式贴纸
     */
    private MoveScaleView createMoveScaleView(TextStreamModel textStreamModel) {
        // Builds the move-scale view. The background comes from the model's picture file, or a
        // bundled drawable when decoding fails, and the scale handle drawable follows the locale
        // direction. The parent size is this view's measured size at the time of the call. The
        // model is saved to the database here, before the caller adds the view.
        if (textStreamModel == null) return null;
        MoveScaleView moveScaleView = new MoveScaleView(getContext());

        final Bitmap bgBitmap = BitmapFactory.decodeFile(textStreamModel.getPicPath());
        if (bgBitmap != null && !bgBitmap.isRecycled()) {
            moveScaleView.setBgDrawable(new BitmapDrawable(getResources(), bgBitmap));
        } else {
            moveScaleView.setBgDrawable(getResources().getDrawable(R.drawable.br_nimo_login));
        }
        if (isRtlLocale) {
            moveScaleView.setScaleDrawable(getResources().getDrawable(R.drawable.br_sticker_scale_rtl));
        } else {
            moveScaleView.setScaleDrawable(getResources().getDrawable(R.drawable.br_sticker_scale));
        }
        moveScaleView.setOpenLiveTextStreamView(this);
        moveScaleView.setParentSize(getMeasuredHeight(), getMeasuredWidth());
        moveScaleView.setLimitsSize(textStreamModel.minWidth, textStreamModel.minHeight, textStreamModel.maxWidth, textStreamModel.maxHeight);
        moveScaleView.setRtl(isRtlLocale);
        moveScaleView.setiIconShowListener(this);
        moveScaleView.initView();
        saveTextStreamModel(textStreamModel);
        return moveScaleView;
    }

    /**
     * 创建标题文字类别
     */
    private View createTextView(TextStreamModel textStreamModel) {
        // Inflates the text sticker layout, picks a background from the model's picture file and
        // sets the text. A decodable nine-patch becomes a NinePatchDrawable with the padding from
        // its parsed chunk, or an empty Rect if parsing gives null. Any other decodable image
        // becomes a plain BitmapDrawable on the root view. If decoding fails, a default background
        // is set on the TextView instead.
        if (textStreamModel == null) return null;
        LogUtils.b("devtag text createView");
        View view = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_show_view, null);
        TextView contentView = (TextView) view.findViewById(R.id.text_stream_show_tv);
        BitmapFactory.Options opt = new BitmapFactory.Options();  // 解析图片属性的类， 在这个类中有一个inDensity字段， 代表图片的密度。
        opt.inDensity = 480;
        final Bitmap bitmap = BitmapFactory.decodeFile(textStreamModel.getPicPath(), opt);
        if (bitmap != null && !bitmap.isRecycled()) {
            byte[] chunk = bitmap.getNinePatchChunk();
            // 注意：如果chunk==null或不是9.png格式，则会导致解析NinePatch时java.lang.RuntimeException: data exception，应捕获
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                LogUtils.b("devtag text NinePatch");
                if (chunk == null) {
                    LogUtils.b("devtag text NinePatch null");
                    view.setBackground(getResources().getDrawable(R.drawable.br_paster_default));
                }
                Rect padding = new Rect();
                NinePatchChunk npc = NinePatchChunk.parseChunk(chunk);
                NinePatchDrawable patchy = new NinePatchDrawable(getResources(), bitmap, chunk, npc == null ? padding : npc.padding, null);
                LogUtils.b("devtag text NinePatch : " + patchy);
                view.setBackground(patchy);
            } else {
                BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(), bitmap);
                LogUtils.b("devtag text drawable : " + bitmapDrawable);
                view.setBackground(bitmapDrawable);
            }
        } else {
            LogUtils.b("devtag text drawable is null : " + textStreamModel.getPicPath());
            contentView.setBackground(getResources().getDrawable(R.drawable.br_paster_default));
        }
        contentView.setText(textStreamModel.getTextContent());
        return view;
    }

    /**
     * Reads densityDpi from the default display's metrics.
     */
    private int getDensity() {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.getDefaultDisplay().getMetrics(metrics);
        int inTargetDensity = metrics.densityDpi;
        LogUtils.b("devtag text getDensity inTargetDensity : " + inTargetDensity);
        return inTargetDensity;
    }

    /**
     * Writes the model in a DAO transaction; used when a sticker is created, when a position or
     * scale is saved, and when text is edited.
     */
    private void saveTextStreamModel(TextStreamModel textStreamModel) {
        LogUtils.b("devtagg saveTextStream textStreamModel type : " + textStreamModel.getStickerType() + "      picPath : " + textStreamModel.getPicPath());
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().saveInTx(textStreamModel);
    }

    /**
     * Undoes what the add methods set up: the map entry, the processing mark, the child view, the
     * database row and the watermark. The view's type picks the map. A MoveScaleView also frees
     * its md5 for re-adding and reports a sticker delete, while other views report a text or
     * gift-count delete.
     */
    private void removeStickerView(View view, TextStreamModel textStreamModel, boolean fromUser) {
        if (view instanceof MoveScaleView) {
            moveScaleViews.remove(textStreamModel);
            if (textStreamModel != null) {
                ShowIconManager.getInstance().unmarkProcessing(textStreamModel.getSticketMd5());
                //这里增加移除删除的描边贴纸,这样就能重新被添加到场景中
                stickerMd5s.remove(textStreamModel.getSticketMd5());
            }
            reportStickerDelete((MoveScaleView) view);
        } else {
            streamViews.remove(textStreamModel);
            if (textStreamModel != null) {
                ShowIconManager.getInstance().unmarkProcessing(textStreamModel.getSticketMd5());
            }
            // Gift-count stickers deleted by the user also clear the tallies of their infos
            // through GiftCountManager; removals not made by the user, such as from
            // removeModelViews or an empty count list, keep the tallies.
            if (!(view instanceof GiftCountStickerView)) {
                reportTextDelete();
            } else if (view instanceof GiftCountStickerView && fromUser) {
                reportGiftCountDelete();
                //用户删除礼物统计数量贴纸，重置统计数量
                List<GiftCountInfo> giftCountInfos = ((GiftCountStickerView) view).pluginStickerInfo.giftCountInfos;
                GiftCountManager.getInstance().deleteAndReset(giftCountInfos);
            }
        }
        removeView(view);
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
        removeWatermark(textStreamModel);
    }

    /**
     * Entry point for HandlerMessage deliveries. The icon's stickerType picks the add method, and
     * move-scale stickers also take the animate flag and the live sticker item id. Exceptions are
     * caught and printed, so a param missing any of these adds nothing.
     */
    @Override
    public void distribute(long l, Object o, Result result) {
        try {
            if (o instanceof UpdateTextStreamParam) {
                UpdateTextStreamParam extStreamParam = (UpdateTextStreamParam) o;
                KLog.info("text handlerPacket : " + extStreamParam.iconFile.stickerType);
                KLog.info("text handlerPacket extStreamParam.textStreamModel : " + extStreamParam.textStreamModel.toString());
                if (extStreamParam.iconFile.stickerType == StickerConst.STICKER_NONE) {
                    addTextSticker(((UpdateTextStreamParam) o).textStreamModel);
                } else if (extStreamParam.iconFile.stickerType == StickerConst.STICKER_FIRST) {
                    addMoveScaleSticker(((UpdateTextStreamParam) o).textStreamModel, ((UpdateTextStreamParam) o).animate, ((UpdateTextStreamParam) o).iconFile.liveStickerItem.iItemID);
                } else if (extStreamParam.iconFile.stickerType == StickerConst.STICKER_SECOND) {
                    addGiftCountSticker(((UpdateTextStreamParam) o).textStreamModel, extStreamParam.iconFile.pluginStickerInfo);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies edited text: the model takes the text, the registered view shows it, and a posted
     * task recaptures the watermark. The model is saved even when no view is registered for it.
     */
    private void updateTextContent(TextStreamModel textStreamModel, String text) {
        textStreamModel.setTextContent(text);
        View view = streamViews.get(textStreamModel);
        if (view != null) {
            TextView tv = (TextView) view.findViewById(R.id.text_stream_show_tv);
            tv.setText(textStreamModel.getTextContent());
            tv.measure(0, 0);
            tv.post(new Runnable() {
                @Override
                public void run() {
                    updateWatermark(view, textStreamModel, true, StickerConst.STICKER_NONE);
                }
            });
        }
        saveTextStreamModel(textStreamModel);
    }

    /**
     * Sends the confirmed text under the "text" key of the event map.
     */
    private void reportTextConfirm(String result) {

        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("text", result);
        StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "live_text_comfirm_click", stringMap);
    }


    private void reportTextDelete() {
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "live_text_delete", "");
    }

    private void reportGiftCountDelete() {
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "gift_count_delete", "");
    }

    /**
     * Reports the item id that addMoveScaleSticker set; stickers restored from the database were
     * given 0.
     */
    private void reportStickerDelete(MoveScaleView view) {
        if (view != null) {
            try {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "usr/click/sticker-delete/liveshow", "", "ID", String.format(Locale.US, "%d", view.getItemId()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the counts of restored move-scale and text stickers as two separate events.
     */
    private void reportStartLive(int stickerNum, int textNum) {
        try {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                    "sys/startlive/sticker/liveshow", "", "num",
                    String.format(Locale.US, "%d", stickerNum));
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                    "sys/startlive/sticker-text/liveshow", "", "num",
                    String.format(Locale.US, "%d", textNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server must accept the text first; the local text changes only when the response code is
     * 200. A UserException shows a specific message and any other failure shows the network error
     * message; in both cases the sticker keeps its old text.
     */
    private void requestTextUpdate(TextStreamModel textStreamModel, String text) {
        addDisposable(LiveRoomApi.reportWatermark(text).subscribe(new Consumer<BaseRsp>() {
            @Override
            public void accept(BaseRsp resultRsp) throws Exception {
                if (resultRsp.code == 200) {
                    updateTextContent(textStreamModel, text);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UserException) {
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_odly_15033_txt), Toast.LENGTH_SHORT);

                } else {
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_network_error),
                            Toast.LENGTH_SHORT);
                }
            }
        }));
    }

    /**
     * Clears every processing mark in ShowIconManager, stops HandlerMessage deliveries and
     * disposes pending requests and timers. Child views and database rows are left as they are.
     */
    public void release() {
        ShowIconManager.getInstance().clearProcessing();
        HandlerMessage.unregister(this);
        if (disposables != null) {
            RxJavaUtil.dispose(disposables);
        }
    }

    /**
     * Applies to text and gift-count stickers only; see moveable.
     */
    public void setMoveble(boolean moveble) {
        moveable = moveble;
    }

    /**
     * A touch that starts on this view itself, not on a sticker that handled it, deselects every
     * move-scale sticker.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.b("devtag onTouchEvent down");
            attachMoveScaleView(null);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void attachMoveScaleView(MoveScaleView moveScaleView) { //移除其他描边贴纸功能类别的控制点事件
        // Hides the controls of each move-scale sticker other than the given one and refreshes its
        // watermark with a recapture; with null, every sticker is deselected. The given sticker is
        // not changed here.
        if (moveScaleViews == null || moveScaleViews.size() <= 0)
            return;
        for (MoveScaleView childView : moveScaleViews.values()) {
            if (moveScaleView != null && childView != moveScaleView && childView != null) {
                childView.hideControl();
                updateSticker(childView, false, childView.getScale(), true, false);
                continue;
            }
            if (moveScaleView == null) {
                if (childView != null) {
                    childView.hideControl();
                    updateSticker(childView, false, childView.getScale(), true, false);
                }
            }
        }
    }

    /**
     * Called on release: a drop inside the delete area removes the sticker as a user deletion, and
     * the delete area is hidden in either case.
     */
    private void handleDeleteDrop(MoveScaleView moveScaleView, MotionEvent event) {
        if (isInDeleteArea(event)) {
            removeStickerView(moveScaleView, moveScaleView.getTextStreamModel(), true);
        }
        if (deleteLayout.getVisibility() != View.GONE)
            deleteLayout.setVisibility(View.GONE);
    }

    /**
     * Compares the event's raw screen coordinates with the delete area's bounds on screen, so the
     * result does not depend on where this view sits.
     */
    private boolean isInDeleteArea(MotionEvent event) {
        int pos[] = new int[2];
        deleteLayoutView.getLocationOnScreen(pos);
        Rect destRect = new Rect(pos[0], pos[1], pos[0] + deleteLayoutView.getWidth(), pos[1] + deleteLayoutView.getHeight());
        return destRect.contains((int) event.getRawX(), (int) event.getRawY());
    }

    /**
     * Keeps the delete area and the boundary band from showing together. Over the delete area, it
     * shows with the active alpha and the band is hidden. Elsewhere, it shows with the idle alpha
     * only while the band is hidden, and it is hidden while the band is shown.
     */
    private void updateDeleteHint(MotionEvent event) {
        if (isInDeleteArea(event)) {
            if (deleteLayout.getVisibility() != View.VISIBLE)
                deleteLayout.setVisibility(View.VISIBLE);
            deleteLayoutView.getBackground().setAlpha(DELETE_ACTIVE_ALPHA);
            if (boundaryMask.getVisibility() == View.VISIBLE)
                boundaryMask.setVisibility(View.GONE);
        } else {
            if (boundaryMask.getVisibility() == View.GONE) {
                if (deleteLayout.getVisibility() != View.VISIBLE)
                    deleteLayout.setVisibility(View.VISIBLE);
                deleteLayoutView.getBackground().setAlpha(DELETE_IDLE_ALPHA);
            } else {
                if (deleteLayout.getVisibility() != View.GONE)
                    deleteLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Converts a start margin into a left-based x. With screenWidth 1080, margin start 700 and
     * width 200 it returns 180, the inverse of the formula addMoveScaleSticker uses to place a
     * sticker from rawX. Without layout params or a back image, it returns half the screen width.
     */
    private int calcMirroredX(MoveScaleView moveScaleView) {
        int x = 0;
        if (moveScaleView != null && moveScaleView.getBackImg() != null) {
            // get paster width
            int borderWidth = moveScaleView.getMeasuredWidth();
            FrameLayout.LayoutParams moveScaleParams = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
            if (moveScaleParams != null) {
                x = screenWidth - moveScaleParams.getMarginStart() - borderWidth;
            } else {
                x = screenWidth / 2;
            }
        } else {
            x = screenWidth / 2;
        }
        return x;
    }

    /**
     * Pushes a move-scale sticker's current position, plus a fresh capture when needed, to its
     * watermark, and can save position and scale. Returns early without beautyControl, without a
     * model, or when updateWatermark has not yet created the param for its id.
     */
    public void updateSticker(MoveScaleView moveScaleView, boolean isScaleChange, float newVal, boolean needChartlet, boolean isSave) {
        if (beautyControl == null || moveScaleView == null || moveScaleView.getTextStreamModel() == null) return;

        HandlerFilter.DrawTextTextureParam drawTextureParam = textureParams.get(moveScaleView.getTextStreamModel().getId());
        if (drawTextureParam == null) return;
        FrameLayout.LayoutParams moveScaleParams = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
        // View coordinates are only a fallback; with layout params, the start margin (mirrored to
        // a left-based x under RTL) and the top margin are used.
        int x = (int) moveScaleView.getX();
        int y = (int) moveScaleView.getY();
        if (moveScaleParams != null) {
            x = isRtlLocale ? calcMirroredX(moveScaleView) : moveScaleParams.getMarginStart();
            y = moveScaleParams.topMargin;
        }
        drawTextureParam.width = x;
        drawTextureParam.height = y;
        drawTextureParam.layer = moveScaleView.getParentWidth();
        drawTextureParam.flags = moveScaleView.getParentHeight();
        // A recapture happens on scale changes, when requested, or when no bitmap is cached;
        // onMove asks for neither, so dragging reuses the bitmap.
        if (isScaleChange || drawTextureParam.bitmap == null || needChartlet) {
            drawTextureParam.bitmap = captureViewBitmap(moveScaleView.getBackImg() != null && moveScaleView.getBackImg().getIconView() != null ? moveScaleView.getBackImg().getIconView() : moveScaleView, moveScaleView.getTextStreamModel());
        }
        if (drawTextureParam.bitmap != null) {
            LogUtils.b("devtag updateIcon x : " + drawTextureParam.width + "      drawTextTextureParam.y : " + drawTextureParam.height + "      id : " + drawTextureParam.key);
            beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.UPDATE, drawTextureParam);
        }
        // The position is written to the model and the database only when isSave is true. onMove
        // passes false and onUp passes true, so a drag is persisted once, on release.
        if (isSave) {
            TextStreamModel textStreamModel = moveScaleView.getTextStreamModel();
            if (textStreamModel == null)
                return;
            if (isScaleChange) {
                textStreamModel.setScaleSize(newVal);
            }
            textStreamModel.setRawX(x);
            textStreamModel.setRawY(y);
            LogUtils.b("devtag addIconView 2 getRawX : " + moveScaleView.getTextStreamModel().getRawX() + "      moveScaleWidth : " + moveScaleView.getMeasuredWidth());
            LogUtils.b("devtag saveToLocal : " + (screenWidth - moveScaleView.getBackImg().getWidth() - x) + "      scale : " + textStreamModel.getScaleSize());
            saveTextStreamModel(textStreamModel);
        }
    }

    @Override
    public void onLayoutChanged(MoveScaleView moveScaleView, int x, int y, int newWidth, int newHeight) {
    }

    /**
     * Keeps the dragged sticker out of the boundary band and shows the band while clamping. LTR
     * example: a 144 px band and l of 100 give margin start 144. RTL example: screenWidth 1080,
     * back image width 300 and band 144 give a boundary of 636; left is 1080 - 300 - 100 = 680, so
     * it is clamped to 636.
     */
    @Override
    public void onMove(MoveScaleView moveScaleView, MotionEvent event, int l, int t, int r, int b) {
        LogUtils.b("devtag onMove boundary 0 left : " + l + "      top : " + t);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
        int boundary = isRtlLocale ? screenWidth - boundaryWidth - moveScaleView.getBackImg().getWidth() : boundaryWidth;
        int left = isRtlLocale ? screenWidth - moveScaleView.getBackImg().getWidth() - l : l;
        layoutParams.setMarginStart(left);
        if (isRtlLocale) {
            if (left >= boundary) {
                boundaryMask.setVisibility(VISIBLE);
                layoutParams.setMarginStart(boundary);
            } else {
                if (boundaryMask.getVisibility() == VISIBLE)
                    boundaryMask.setVisibility(GONE);
            }
        } else {
            if (left <= boundary) {
                boundaryMask.setVisibility(VISIBLE);
                layoutParams.setMarginStart(boundary);
            } else {
                if (boundaryMask.getVisibility() == VISIBLE)
                    boundaryMask.setVisibility(GONE);
            }
        }
        layoutParams.topMargin = t;

        LogUtils.b("devtag onMove boundary 2 left : " + left + "      boundary : " + boundary);
        LogUtils.b("devtag onMove left : " + l + "      right : " + r);

        moveScaleView.setLayoutParams(layoutParams);
        // Position-only watermark update without saving; onUp stores the final position.
        updateSticker(moveScaleView, false, 1, false, false);
        updateDeleteHint(event);
    }

    /**
     * On release the band is hidden, then position and current scale are saved with a recapture,
     * and only then is the delete drop checked; a sticker dropped on the delete area is saved
     * first and then deleted along with its row.
     */
    @Override
    public void onUp(MoveScaleView moveScaleView, MotionEvent event, int x, int y, int moveScaleWidth, int newHeight) {
        if (boundaryMask.getVisibility() == VISIBLE)
            boundaryMask.setVisibility(GONE);
        updateSticker(moveScaleView, true, moveScaleView.getScale(), true, true);
        handleDeleteDrop(moveScaleView, event);
    }

    /**
     * Scale changes recapture the watermark but are not saved here; the scale reaches the model
     * through onUp.
     */
    @Override
    public void onScale(MoveScaleView moveScaleView, float scale) {
        updateSticker(moveScaleView, false, scale, true, false);
    }

    /**
     * Requests the anchor live config with 5 and reads the bytes stored under key 5 of mNewConfig;
     * a missing entry ends the check. The bytes are decoded into a LiveStickerConfig and passed
     * on. A failed request is only printed, so no sticker is removed.
     */
    private void loadStickerConfig() {
        addDisposable(OpenLiveApi.getAnchorLiveConfig(5).subscribe(new Consumer<GetLiveConfigRsp>() {
            @Override
            public void accept(GetLiveConfigRsp rsp) throws Exception {
                if (rsp != null && rsp.mNewConfig != null) {
                    byte[] configData = rsp.mNewConfig.get(5);
                    if (configData == null) {
                        return;
                    }
                    LogUtils.b("devtag getStickerLiveConfig");
                    LiveStickerConfig stickerConfig = new LiveStickerConfig();
                    stickerConfig.readFrom(new JceInputStream(configData));
                    checkStickerData(stickerConfig);
                } else {
                    LogUtils.b("devtag getStickerLiveConfig null");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * 删除不在最新贴纸配置中的本地贴纸
     */
    private void checkStickerData(LiveStickerConfig stickerConfig) {
        // Runs on the IO scheduler. Collects the user's STICKER_NONE and STICKER_FIRST rows and
        // builds the set of item md5s from config groups whose iType is not 2. Each collected
        // sticker whose md5 is missing from that set is then removed.
        RxJavaUtil.runOnScheduler(Schedulers.io(), new Runnable() {
            @Override
            public void run() {
                List<TextStreamModel> stickerModels = new ArrayList<>();
                List<TextStreamModel> textStreamModels = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                        .where(TextStreamModelDao.Properties.SceneType.eq(1),
                                TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())).list();
                LogUtils.b("devtag checkoutTextStreamData list : " + textStreamModels.size());
                for (TextStreamModel textStreamModel : textStreamModels) {
                    if (textStreamModel.stickerType != StickerConst.STICKER_NONE && textStreamModel.stickerType != StickerConst.STICKER_FIRST) {
                        continue;
                    }
                    stickerModels.add(textStreamModel);
                    LogUtils.b("devtag checkoutTextStreamData textStreamModel : " + textStreamModel.stickerType + "      id : " + textStreamModel.getId());
                }
                if (stickerModels.size() == 0) {
                    return;
                }
                HashSet<String> configMd5s = new HashSet<>();
                if (stickerConfig != null && stickerConfig.vStickers != null && stickerConfig.vStickers.size() > 0) {
                    LogUtils.b("devtag checkoutTextStreamData vStickers size : " + stickerConfig.vStickers.size());
                    for (int i = 0; i < stickerConfig.vStickers.size(); i++) {
                        LiveStickerGroup group = (LiveStickerGroup) stickerConfig.getVStickers().get(i);
                        if (group != null && group.iType != 2 && group.vItems != null && group.vItems.size() > 0) {
                            for (LiveStickerItem item : group.vItems) {
                                if (item != null) {
                                    configMd5s.add(item.sMD5);
                                }
                            }
                        }
                    }
                }
                // An empty md5 set removes nothing, so a config with no items can't clear all
                // stickers.
                if (configMd5s.size() > 0) {
                    for (TextStreamModel textStreamModel : stickerModels) {
                        if (textStreamModel == null || configMd5s.contains(textStreamModel.getSticketMd5())) {
                            continue;
                        }
                        LogUtils.b("devtag checkoutTextStreamData down name : " + textStreamModel.getId());
                        // Removal touches views and maps, so it is posted to the main thread;
                        // removeModelViews matches on id because this row comes from a new query.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                if (OpenLiveTextStreamView.this != null) {
                                    removeModelViews(textStreamModel);
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Payload that HandlerMessage delivers to distribute: the model to show, the icon file whose
     * stickerType picks the sticker kind, and animate, which distribute passes as isAddItem for
     * move-scale stickers.
     */
    public static class UpdateTextStreamParam {
        public TextStreamModel textStreamModel;
        public IconFile iconFile;
        public boolean reuseView;
        public boolean animate;
    }

    //内部类.拖动,点击
    private class ViewOnTouchListener implements OnTouchListener {
        /**
         * Drags a text or gift-count sticker by changing its layout margins and moves its
         * watermark while it moves; on release it either deletes the sticker or saves this model's
         * rawX and rawY.
         */
        TextStreamModel textStreamModel;

        public ViewOnTouchListener(TextStreamModel textStreamModel) {
            this.textStreamModel = textStreamModel;
        }

        /**
         * Per-gesture state reset on ACTION_DOWN. isAnimationStarted lets the header event fire
         * once per drag, sX and sY hold the down point, marginLeft and marginTop hold the starting
         * margins, and the totals sum movement for the click test.
         */
        boolean isAnimationStarted = false;
        float sX = 0;
        float sY = 0;
        float marginLeft = 0;
        float marginTop = 0;
        long downTime = 0;

        float totalMoveX = 0;
        float totalMoveY = 0;

        /**
         * Drop handler for text and gift-count stickers. Outside the delete area, the position is
         * saved, with the start margin converted to a left-based x using the root view width under
         * RTL, and the watermark is moved without a recapture.
         */
        private void handleDeleteDrop(View view, MotionEvent event) {
            if (isInDeleteArea(event)) {
                removeStickerView(view, textStreamModel, true);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                textStreamModel.setRawX(isRtlLocale ? view.getRootView().getWidth() - view.getWidth() - layoutParams.getMarginStart() : layoutParams.getMarginStart());
                textStreamModel.setRawY(layoutParams.topMargin);
                saveTextStreamModel(textStreamModel);
                updateWatermark(view, textStreamModel, false, StickerConst.STICKER_NONE);
            }
            if (deleteLayout.getVisibility() != View.GONE)
                deleteLayout.setVisibility(View.GONE);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            // With dragging disabled, the listener declines every event, so the view's own click
            // handling runs.
            if (!moveable) return false;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    isAnimationStarted = true;
                    sX = event.getRawX();
                    sY = event.getRawY();
                    // Under RTL the margin is negated here and negated back after the move, so a
                    // rightward finger movement of dx lowers the start margin by dx; under LTR it
                    // raises it by dx.
                    marginLeft = isRtlLocale ? -layoutParams.getMarginStart() : layoutParams.getMarginStart();
                    marginTop = layoutParams.topMargin;
                    if (view.getBackground() != null && view.getBackground().getAlpha() != 160)
                        view.getBackground().setAlpha(160);
                    downTime = System.currentTimeMillis();
                    totalMoveX = 0;
                    totalMoveY = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Moves within 100 ms of the down event are ignored, so short taps don't shift
                    // the sticker; the first accepted move posts UpdateHeaderViewState(true) once
                    // per drag.
                    if ((System.currentTimeMillis() - downTime) >= 100) {
                        if (isAnimationStarted) {
                            EventBusUtil.post(new UpdateHeaderViewState(true));
                            isAnimationStarted = !isAnimationStarted;
                        }
                        float deltaX = event.getRawX() - sX;
                        float deltaY = event.getRawY() - sY;
                        // The totals add the absolute distance from the down point on each move
                        // event, so they grow with the number of events: three events at 8 px from
                        // the start sum to 24, above the 20 px used on release.
                        totalMoveX = totalMoveX + Math.abs(deltaX);
                        totalMoveY += Math.abs(deltaY);
                        // The band check runs on the possibly negated margin. RTL example: band
                        // 144, view width 300 and screenWidth 1080 give a boundary of -636; a
                        // negated margin of -700 is clamped to -636, which becomes margin start
                        // 636 once negated back.
                        int boundary = isRtlLocale ? boundaryWidth + view.getWidth() - screenWidth : boundaryWidth;
                        layoutParams.setMarginStart((int) (marginLeft + deltaX));
                        if (marginLeft + deltaX <= boundary) {
                            boundaryMask.setVisibility(VISIBLE);
                            layoutParams.setMarginStart(boundary);
                        } else {
                            if (boundaryMask.getVisibility() == VISIBLE)
                                boundaryMask.setVisibility(GONE);
                        }
                        LogUtils.b("devtag onMove boundary 2 : " + boundary + "      marginLeft : " + (marginLeft + deltaX) + "      " + (marginLeft + deltaX <= boundary));

                        layoutParams.setMarginStart(isRtlLocale ? -layoutParams.getMarginStart() : layoutParams.getMarginStart());
                        layoutParams.topMargin = (int) (marginTop + deltaY);
                        // The margins are then clamped to the visible area: neither below 0, the
                        // top margin not past root height minus view height minus the status bar,
                        // and the start margin not past root width minus view width.
                        layoutParams.setMarginStart(layoutParams.getMarginStart() <= 0 ? 0 : layoutParams.getMarginStart());
                        layoutParams.topMargin = layoutParams.topMargin <= 0 ? 0 : layoutParams.topMargin;
                        int rootViewHeight = view.getRootView().getHeight() - view.getHeight() - SystemUtil.getStatusBarHeight(getContext());
                        layoutParams.topMargin = rootViewHeight > layoutParams.topMargin ? layoutParams.topMargin : rootViewHeight;
                        layoutParams.setMarginStart((view.getRootView().getWidth() - view.getWidth()) > layoutParams.getMarginStart() ? layoutParams.getMarginStart() : view.getRootView().getWidth() - view.getWidth());

                        view.setLayoutParams(layoutParams);
                        // The watermark gets a left-based x, mirrored with the root view width
                        // under RTL.
                        int x = isRtlLocale ? view.getRootView().getWidth() - view.getWidth() - layoutParams.getMarginStart() : layoutParams.getMarginStart();
                        updateDeleteHint(event);
                        updateWatermarkPosition(view, textStreamModel, x, layoutParams.topMargin);
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    if (view.getBackground() != null && view.getBackground().getAlpha() != 255) {
                        view.getBackground().setAlpha(255);
                    }
                    boolean isClick = false;
                    // Returning true after a drag consumes the UP event, so the OnClickListener
                    // does not open the editor. When both totals are 20 px or less, it returns
                    // false and the tap becomes a click. The drop check and the header event run
                    // in both cases.
                    if (totalMoveX > 20 || totalMoveY > 20) {
                        isClick = true;
                    }
                    if (boundaryMask.getVisibility() == VISIBLE)
                        boundaryMask.setVisibility(GONE);
                    handleDeleteDrop(view, event);

                    EventBusUtil.post(new UpdateHeaderViewState(false));

                    return isClick;
            }
            return false;
        }
    }

    private class ViewOnClickListener implements OnClickListener {
        TextStreamModel textStreamModel;

        public ViewOnClickListener(TextStreamModel textStreamModel) {
            this.textStreamModel = textStreamModel;
        }

        @Override
        public void onClick(View view) {
            // Opens EditInputDialog with the current text and 20 as its param values. A null or
            // empty submission is ignored; otherwise the text goes through requestTextUpdate and
            // the confirmation is reported.
            DialogBuild.with(getContext())
                    .setData(new EditInputDialog.EditInputDialogParam(textStreamModel.getTextContent(), 20))
                    .setDialogClass(EditInputDialog.class, true,
                            new EditInputDialog.EditTextInputResultListener() {
                                @Override
                                public void onTextSubmit(String s) {
                                    if (TextUtils.isEmpty(s)) {
                                        return;
                                    }
                                    requestTextUpdate(textStreamModel, s);
                                    reportTextConfirm(s);
                                }
                            }).show();
        }
    }

    /**
     * EventBus message posted by ViewOnTouchListener: true once a drag starts moving, false on
     * release.
     */
    public static class UpdateHeaderViewState {
        public boolean visible;

        public UpdateHeaderViewState(boolean visible) {
            this.visible = visible;
        }

        public UpdateHeaderViewState() {
        }
    }

    /**
     * HandlerMessage priority for this receiver; always 0.
     */
    @Override
    public int getPriority(String s) {
        return 0;
    }

    /**
     * EventBus registration follows window attachment, so the gift-count handlers below run only
     * while this view is attached.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        KLog.info("onAttachedToWindow");
        EventBusUtil.register(this);

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KLog.info("onDetachedFromWindow");
        EventBusUtil.unregister(this);
    }

    /**
     * Both gift-count events are delivered on the main thread, as the view changes they make
     * require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GiftCountStickerAdd giftCountStickerAdd) {
        showGiftCountSticker(giftCountStickerAdd.mTextStreamModel, giftCountStickerAdd.mPluginStickerInfo);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EBMessage.GiftCountStickerUpdate giftCountStickerUpdate) {
        updateGiftCountSticker(giftCountStickerUpdate.infos);
    }

    /**
     * With at least one count info, the registered gift-count view, if there is one, takes the new
     * info and is recaptured, and the model is saved; no view is created here. With no infos, the
     * sticker is removed as a non-user removal, which keeps the tallies.
     */
    private void showGiftCountSticker(TextStreamModel textStreamModel, PluginStickerInfo stickerInfo) {
        KLog.debug("GiftCountManager ->", "showAndSaveGiftCountSticker, size=" + (stickerInfo.giftCountInfos != null ? stickerInfo.giftCountInfos.size() : 0));
        GiftCountStickerView giftCountStickerView = findGiftCountView();
        if (stickerInfo.giftCountInfos != null && stickerInfo.giftCountInfos.size() >= 1) {
            if (giftCountStickerView != null) {
                giftCountStickerView.setPluginStickerInfo(stickerInfo);
                updateWatermark(giftCountStickerView, textStreamModel, true, StickerConst.STICKER_SECOND);
            }
            saveTextStreamModel(textStreamModel);
        } else {
            removeStickerView(giftCountStickerView, textStreamModel, false);
        }
    }

    /**
     * When a gift-count view is shown, its infos are replaced and it is refreshed and recaptured.
     * Otherwise the user's stored STICKER_SECOND row decides. Empty infos delete that row and its
     * processing mark. Non-empty infos rebuild the sticker from the files at its picPath. With no
     * row but some infos, those tallies are deleted in GiftCountManager.
     */
    private void updateGiftCountSticker(List<GiftCountInfo> giftCountInfos) {
        GiftCountStickerView giftCountStickerView = findGiftCountView();
        if (giftCountStickerView != null) {
            TextStreamModel textStreamModel = findGiftCountModel();
            giftCountStickerView.pluginStickerInfo.giftCountInfos = giftCountInfos;
            giftCountStickerView.refresh();
            updateWatermark(giftCountStickerView, textStreamModel, true, StickerConst.STICKER_SECOND);
        } else {
            TextStreamModel textStreamModel = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().queryBuilder()
                    .where(TextStreamModelDao.Properties.SceneType.eq(1),
                            TextStreamModelDao.Properties.StickerType.eq(StickerConst.STICKER_SECOND),
                            TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbUserId())).unique();
            if (textStreamModel != null && FP.empty(giftCountInfos)) {
                ShowIconManager.getInstance().unmarkProcessing(textStreamModel.getSticketMd5());
                DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
            } else if (textStreamModel != null) {
                PluginStickerInfo stickerInfo = IconResourceUtils.loadStickerInfoFromDir(textStreamModel.getPicPath());
                stickerInfo.giftCountInfos = giftCountInfos;
                addGiftCountSticker(textStreamModel, stickerInfo);
            } else if (null == textStreamModel && !FP.empty(giftCountInfos)) {
                KLog.debug("GiftCountManager ->", "delItemTally--------->");
                GiftCountManager.getInstance().deleteTallies(giftCountInfos);
            }
        }
        // A later refresh is scheduled in every branch; it acts only if a gift-count view exists
        // by then.
        scheduleWatermarkRefresh();
    }

    /**
     * 两秒后刷新计数贴纸的推流水印
     */
    private void scheduleWatermarkRefresh() {
        // Re-applies the view's own info before capturing; the timer is tracked with the other
        // disposables, so release cancels it.
        addDisposable(Observable.timer(2, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        GiftCountStickerView giftCountStickerView = findGiftCountView();
                        if (giftCountStickerView != null) {
                            TextStreamModel textStreamModel = findGiftCountModel();
                            giftCountStickerView.setPluginStickerInfo(giftCountStickerView.pluginStickerInfo);
                            updateWatermark(giftCountStickerView, textStreamModel, true, StickerConst.STICKER_SECOND);
                            KLog.info("updateWatermark----->");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Returns the first GiftCountStickerView met in the map's iteration order, or null when none
     * is registered.
     */
    public GiftCountStickerView findGiftCountView() {
        for (Map.Entry<TextStreamModel, View> entry : streamViews.entrySet()) {
            if (entry.getValue() instanceof GiftCountStickerView) {
                return (GiftCountStickerView) entry.getValue();
            }
        }
        return null;
    }

    /**
     * Same search as findGiftCountView but returns the model key; with one gift-count view
     * registered, both refer to the same sticker.
     */
    public TextStreamModel findGiftCountModel() {
        for (Map.Entry<TextStreamModel, View> entry : streamViews.entrySet()) {
            if (entry.getValue() instanceof GiftCountStickerView) {
                return entry.getKey();
            }
        }
        return null;
    }
}
