/*
 * Places the streamer's stickers on top of the live preview and keeps them in step with the local
 * database and the stream texture. Text stickers are inflated views moved by an inner touch
 * listener, and icon stickers are MoveScaleView children that report drags and scaling back
 * through the IIconShowListener callbacks. Stickers arrive from the TextStreamModel table when
 * init runs and from UpdateTextStreamParam messages routed to distribute. Each placement, move,
 * scale or text edit captures a bitmap into a per-id DrawTextTextureParam and posts it with the
 * position over EventBus, while each removal deletes the row and posts a remove event. A server
 * sticker config fetched after init removes stickers whose md5 it no longer lists, and init must
 * run before stickers are added because it creates the maps and helper views.
 */
package com.dallevex.nimogameassist.view.gamelive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.duowan.NimoStreamer.GetLiveConfigRsp;
import com.duowan.NimoStreamer.LiveStickerConfig;
import com.duowan.NimoStreamer.LiveStickerGroup;
import com.duowan.NimoStreamer.LiveStickerItem;
import com.duowan.taf.jce.JceInputStream;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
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
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.live.showicon.ShowIconManager;
import com.dallevex.nimogameassist.openlive.OpenLiveApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.openlive.view.StickerConst;
import com.dallevex.nimo.impl.util.NinePatchChunk;
import com.dallevex.nimogameassist.view.baseview.BaseTextStreamView;
import com.dallevex.nimogameassist.view.movescale.IIconShowListener;
import com.dallevex.nimogameassist.view.movescale.MoveScaleView;
import com.dallevex.nimogameassist.websocket.handler.HandlerMessage;
import com.dallevex.nimogameassist.websocket.handler.IDistribute;
import com.dallevex.nimogameassist.websocket.handler.Result;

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

/**
 * Positions are stored in the model as rawX and rawY but applied as FrameLayout start and top
 * margins. When rtlLocale is set, rawX is turned into a start margin by subtracting it and the
 * view width from a full width, and turned back the same way when saved.
 */
public class GameLiveTextStreamView extends BaseTextStreamView implements IIconShowListener,IDistribute {

    /**
     * Posted over EventBus with true once a text sticker drag has started and with false when it
     * is released.
     */
    public static class UpdateHeaderViewState {
        public boolean visible;
        public  UpdateHeaderViewState() {

        }

        public UpdateHeaderViewState(boolean visible) {
            this.visible = visible;
        }
    }

    /**
     * Message handled by distribute: type picks a text sticker (STICKER_NONE) or an icon sticker
     * (STICKER_FIRST), and withAnimation and itemId are used only for icons.
     */
    public static class UpdateTextStreamParam {
        public  TextStreamModel model;
        public  int type;
        public  boolean flag;
        /**
         * itemId is handed to the MoveScaleView and reported when that icon is deleted.
         */
        public boolean withAnimation; //true: 有动画
        public int itemId;
    }

    /**
     * Alpha, on the 0 to 255 scale, for the delete area background while the dragged sticker is
     * outside it; ALPHA_DRAG is used while it is over it.
     */
    private static final int ALPHA_NORMAL = 239;
    private static final int ALPHA_DRAG = 159;


    /**
     * Text sticker views keyed by their model instance; deleteIconFromServer finds entries by id
     * value because the models it receives come from a fresh query.
     */
    private Map<TextStreamModel, View> textViews;
    /**
     * Icon sticker views keyed by model; onIconSelected walks the values, and addIconSticker
     * checks the keys to avoid adding the same model twice.
     */
    private Map<TextStreamModel, MoveScaleView> moveScaleViews;
    private View deleteContainer;
    private View deleteView;
    private MoveScaleView activeView;
    /**
     * Texture state per model id, created lazily by the updateTexture methods and reused
     * afterwards; its width and height fields hold the x and y position, not a size, and bitmap
     * caches the last capture.
     */
    private Map<Long, HandlerFilter.DrawTextTextureParam> textureParams = new HashMap<>();
    /**
     * Keeps a second init call from registering the message handler again and adding a second
     * delete layout and boundary strip.
     */
    private boolean initialized = false;
    /**
     * True when the direction saved by the previous run differs from the current locale direction;
     * addIconSticker then shifts restored icon positions by the back image width difference.
     */
    private boolean rtlEnabled = false;
    /**
     * Locale direction read once in init; it decides how every margin is converted to and from
     * rawX.
     */
    private boolean rtlLocale;
    protected CompositeDisposable disposables;

    /**
     * Thin strip shown while a sticker is pinned against the start boundary, and hidden again on
     * release or when the sticker moves away.
     */
    private View boundaryView;
    private int boundaryWidth = 0;
    private long gameCategory;
    private int screenWidth;
    private Handler handler = new Handler();
    /**
     * These values match the 1 and 2 that loadRtlConfig writes under icon_is_rtl for a
     * left-to-right and a right-to-left locale.
     */
    private static final int RTL_CONFIG_LTR = 1;
    private static final int RTL_CONFIG_RTL = 2;
    /**
     * Md5s of the icon stickers currently shown; addIconSticker adds to it and removeSticker
     * removes from it.
     */
    private HashSet<String> iconMd5s;

    /**
     * A null or already disposed composite is replaced first, so subscriptions added after release
     * go into a fresh container instead of being disposed as soon as they are added; a null
     * disposable is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (RxJavaUtil.isNullOrDisposed(this.disposables)) {
            this.disposables = new CompositeDisposable();
        }
        if (disposable != null) {
            this.disposables.add(disposable);
        }
    }
    public GameLiveTextStreamView(Context context) {
        super(context);
    }

    public GameLiveTextStreamView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameLiveTextStreamView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public GameLiveTextStreamView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 添加删除布局
     */
    private void initDeleteLayout() {
        // Inflated without a parent so the layout params given to addView apply; it starts GONE
        // and only updateDeleteArea makes it visible during a drag.
        deleteContainer = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_delete_layout, null);
        deleteView = deleteContainer.findViewById(R.id.text_stream_delete_layout);
        deleteView.getBackground().setAlpha(ALPHA_NORMAL);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        deleteContainer.setVisibility(View.GONE);
        addView(deleteContainer, layoutParams);
    }
    /**
     * The ratio computed here is screen height over screenWidth, so it depends on init setting
     * screenWidth first. Below 2.0 the one dp width is widened by 2 divided by the ratio; for
     * example, 3 px at a 1.78 ratio gives (int)(6 / 1.78) = 3, and 4 px gives 4.
     */
    private void initBoundaryView() {
        float density = (float)ViewUtil.getScreenHeight(getContext()) / this.screenWidth;
        boundaryWidth = ViewUtil.dpToPx(1);
        if(density < 2.0f){
            boundaryWidth =  (int) (boundaryWidth * 2 / density);
        }
        boundaryView = new View(getContext());
        boundaryView.setBackgroundColor(0x48c40000);
        boundaryView.setVisibility(View.GONE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(boundaryWidth, FrameLayout.LayoutParams.MATCH_PARENT);
        // With rtlLocale the strip's start margin is screenWidth minus its own width; otherwise
        // the margin is 0.
        params.setMarginStart(this.rtlLocale ? this.screenWidth - boundaryWidth : 0);
        addView(boundaryView, params);
    }


    /**
     * One-time cleanup guarded by the icon_clean_all_text flag: on the first call with a non-empty
     * list, every text-type row in it is deleted and the flag is set. It returns true only in that
     * case, so the caller knows to query again. A null or empty list sets the flag without
     * deleting, so text stickers saved later are never cleaned by this method.
     */
    private boolean cleanStickersOnce(List<TextStreamModel> models){
        if (models != null && models.size() > 0) {
            if(!SharedConfig.getInstance(App.getInstance()).getBoolean("icon_clean_all_text", false)){
                for (TextStreamModel textStreamModel : models) {
                    if (textStreamModel == null) {
                        continue;
                    }
                    if (textStreamModel.stickerType == StickerConst.STICKER_NONE) {
                        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
                    }
                }
                SharedConfig.getInstance(App.getInstance()).putBoolean("icon_clean_all_text", true);
                return true;
            }
        }else {
            SharedConfig.getInstance(App.getInstance()).putBoolean("icon_clean_all_text", true);
        }
        return false;
    }
    /**
     * Filters both the query posted by init and the one in checkStickerConfig, so it must be set
     * before the runnable posted by init runs.
     */
    public void setGameCtegory(long gameCategory) {
        this.gameCategory = gameCategory;
    }

    /**
     * Order matters here: screenWidth and rtlLocale are read by loadRtlConfig and
     * initBoundaryView, so they are set first.
     */
    public void init() {
        if (initialized) {
            return;
        }
        screenWidth = ViewUtil.getScreenWidth();
        rtlLocale = CommonUtil.isRtl();
        loadRtlConfig();
        // From here on, UpdateTextStreamParam messages reach distribute, which adds stickers to
        // the maps created just below.
        HandlerMessage.register(UpdateTextStreamParam.class, this);
        initDeleteLayout();
        initBoundaryView();
        this.initialized = true;
        textViews =  new HashMap<>();
        moveScaleViews =  new HashMap<>();
        iconMd5s =  new HashSet<>();

        // The load is posted so the query and sticker placement run in a later UI message, after
        // this call has returned; getWidth and getMeasuredWidth, used for margins, can be non-zero
        // by then.
        post(new Runnable() {
            @Override
            public void run() {
                // Only rows with scene type 0 for the signed-in user's udb id and the current game
                // category are restored.
                List<TextStreamModel> list = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().
                        queryBuilder()
                        .where(TextStreamModelDao.Properties.SceneType.eq(0),
                                TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                                TextStreamModelDao.Properties.GameCtegory.eq(gameCategory)
                        ).list();
                LogUtils.b("huehn initView textStreamModel list size : " + (list != null ? list.size() : "null"));

                try {
                    // The table is queried again only when the cleanup deleted text rows, so the
                    // models placed below never include deleted ones.
                    List<TextStreamModel> modelList = cleanStickersOnce(list) ?
                            DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().
                            queryBuilder()
                            .where(TextStreamModelDao.Properties.SceneType.eq(0),
                                    TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                                    TextStreamModelDao.Properties.GameCtegory.eq(gameCategory)
                            ).list() : list;
                    // These counts feed the start-live statistics below; rows of any sticker type
                    // other than text and icon are skipped and not counted.
                    int textNum = 0, iconNum = 0;
                    for (TextStreamModel textStreamModel : modelList) {
                        LogUtils.b("huehn initView textStreamModel : " + textStreamModel.stickerType + "      id : " + textStreamModel.getId());
                        if (textStreamModel.stickerType == StickerConst.STICKER_FIRST) {
                            addIconSticker(textStreamModel, false, 0);
                            iconNum++;
                        } else if (textStreamModel.stickerType == StickerConst.STICKER_NONE) {
                            addTextSticker(textStreamModel);
                            textNum++;
                        }
                    }

                    // The config check runs 1500 ms after placement, by which time the restored
                    // stickers are in the maps that deleteIconFromServer searches.
                    postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            fetchStickerConfig();
                        }
                    }, 1500);
                    reportStartLiveStickers(iconNum, textNum);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Removes a shown sticker whose model has the same id as the given one, searching the icon map
     * or the text map according to stickerType. The match is by id value because the given model
     * is a different instance from the map key. A sticker that is not on screen is not touched
     * here, and exceptions are printed.
     */
    public synchronized void deleteIconFromServer(TextStreamModel model) {
        try {
            LogUtils.b("huehn deleteIconFromServer down name : " + model.getId() + "      map size : " + moveScaleViews.size());
            if (model != null && model.stickerType == StickerConst.STICKER_FIRST && moveScaleViews != null) {
                TextStreamModel model1 = null;
                for (TextStreamModel m : moveScaleViews.keySet()) {
                    if (m != null && m.getId().longValue() == model.getId().longValue()) {
                        model1 = m;
                        break;
                    }
                }
                if (model1 != null && moveScaleViews.get(model1) != null) {
                    removeSticker(moveScaleViews.get(model1), model1);
                }
            }
            if (model != null && model.stickerType == StickerConst.STICKER_NONE && textViews != null) {
                TextStreamModel model1 = null;
                for (TextStreamModel m : textViews.keySet()) {
                    if (m != null && m.getId().longValue() == model.getId().longValue()) {
                        model1 = m;
                        break;
                    }
                }
                if (model1 != null && textViews.get(model1) != null) {
                    removeSticker(textViews.get(model1), model1);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stored value 0 means nothing was saved before, 1 means the last run was left-to-right and 2
     * means right-to-left. rtlEnabled becomes true only when the stored direction differs from the
     * current one; for example, stored 1 with an RTL locale now gives true. The current direction
     * is then written for the next run.
     */
    private void loadRtlConfig() {
        int rtlData = SharedConfig.getInstance(getContext()).getInt("icon_is_rtl", 0);
        if (rtlData == 0) {
            rtlEnabled = false;
        } else if (rtlData == 1 && rtlLocale) { //兼容从左往右
            rtlEnabled = true;
        } else if (rtlData == 2 && !rtlLocale) { //兼容从右往左
            rtlEnabled = true;
        } else {
            rtlEnabled = false;
        }
        LogUtils.b("huehn rtlData : " + rtlEnabled);
        SharedConfig.getInstance(getContext()).putInt("icon_is_rtl", rtlLocale ? 2 : 1);
    }


    /**
     * Adds a text sticker at its saved position. measure(0, 0) gives the unconstrained content
     * size, which the margin needs before layout. With rtlLocale and a laid-out container, the
     * margin is width minus view width minus rawX, for example 1080 - 300 - 100 = 680. If the
     * container width is still 0, rawX is used as it is.
     */
    private void addTextSticker(TextStreamModel model) {
        View view = createTextView(model);
        if (view == null) {
            return;
        }
        textViews.put(model, view);
        ShowIconManager.getInstance().markProcessing(model.sticketMd5);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        view.measure(0, 0);
        layoutParams.setMarginStart(this.rtlLocale && (getWidth() != 0) ? getWidth() - view.getMeasuredWidth() - model.getRawX() : model.getRawX());
        layoutParams.topMargin = model.getRawY();

        addView(view, layoutParams);
        view.setTag(model);
        view.setOnTouchListener(new ViewOnTouchListener(model));
        view.setOnClickListener(new ViewOnClickListener(model));
        // The first texture bitmap is captured 3000 ms later with a forced refresh, after the view
        // has had time to be laid out and drawn.
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                LogUtils.b("huehn initView textStreamModel 0 : id : " + model.getId());
                updateTextureOnFinish(view, model, true, StickerConst.STICKER_NONE);
            }
        }, 3000);
    }

    /**
     * Returns early for a null model, for a model already shown, or for one with the same non-null
     * id as a shown model. A model with a null id is caught only if it is the same instance.
     */
    private void addIconSticker(final TextStreamModel model, final boolean showAnim, int itemId) {
        if(model == null) {
            return;
        }
        for (TextStreamModel m2 : moveScaleViews.keySet()) {
            if(model == m2){
                return;
            }
            if(m2 != null && m2.id != null && m2.id.equals(model.id)){
                return;
            }
        }
        ShowIconManager.getInstance().markProcessing(model.sticketMd5);
        // createMoveScaleView also saves the model, so it is persisted before its id is used as
        // the textureParams key.
        final MoveScaleView moveScaleView = createMoveScaleView(model);
        if (moveScaleView == null) {
            return;
        }
        moveScaleViews.put(model, moveScaleView);
        iconMd5s.add(model.getSticketMd5());

        // Each maximum gets an extra 10 dp. A width that reaches the container width minus the
        // boundary is cut to that minus 5 dp; for example, 1080 - 3 - 15 = 1062 at 3 px per dp. A
        // height that reaches the container height is set equal to the width.
        int maxHeight = ViewUtil.dpToPx(model.getMaxHeight()) + ViewUtil.dpToPx(10);
        int maxWidth = ViewUtil.dpToPx(model.getMaxWidth()) + ViewUtil.dpToPx(10);
        if(maxWidth >= getMeasuredWidth() - boundaryWidth){
            LogUtils.b("huehn setLimitsSize 1 iMinWidth : " + maxWidth
                    + "      max : " + ((getMeasuredWidth() - boundaryWidth) - ViewUtil.dpToPx(5)));
            maxWidth = (getMeasuredWidth() - boundaryWidth) - ViewUtil.dpToPx(5);
        }
        if (maxHeight >= getMeasuredHeight()) maxHeight = maxWidth;

        // Non-positive sizes fall back to WRAP_CONTENT. For example, before layout the measured
        // width is 0, so the clamp above makes the width negative and WRAP_CONTENT is used.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(maxWidth > 0? maxWidth : FrameLayout.LayoutParams.WRAP_CONTENT,
                maxHeight > 0? maxHeight : FrameLayout.LayoutParams.WRAP_CONTENT);

        moveScaleView.measure(0,0);
        // Unlike text stickers, the RTL conversion here uses screenWidth rather than the container
        // width.
        layoutParams.setMarginStart(this.rtlLocale ? screenWidth - moveScaleView.getMeasuredWidth() - model.getRawX(): model.getRawX());
        LogUtils.b("huehn saveItem setMarginStart : " + layoutParams.getMarginStart());
        LogUtils.b("huehn addIconView getRawX : " + model.getRawX()
                + "      x : " + layoutParams.getMarginStart()
                + "      moveScaleView.getMeasuredWidth() : " + moveScaleView.getMeasuredWidth());
        layoutParams.topMargin = model.getRawY();

        addView(moveScaleView, layoutParams);
        moveScaleView.setTextStreamModel(model);
        moveScaleView.setTag(model);
        moveScaleView.setItemId(itemId);
        // A newly added animated icon becomes the selected one, so the controls of all other icons
        // are hidden.
        if (showAnim) {
            moveScaleView.playShowAnimation();
            onIconSelected(moveScaleView);
        }
        // After 1000 ms the saved scale is applied, and a further post recomputes the margin once
        // the scaled view has its new measured width. When rtlEnabled is set, the margin grows by
        // the back image width difference and rawX is corrected the opposite way. For example,
        // with screenWidth 1080, width 400, back image 340 and rawX 100 in RTL, the margin is 580
        // + 60 = 640 and rawX becomes 40. The corrected rawX is set on the model but not saved
        // here.
        moveScaleView.postDelayed(new Runnable() {
            @Override
            public void run() {
                moveScaleView.applyScale(model.getScaleSize());
                moveScaleView.post(new Runnable() {
                    @Override
                    public void run() {
                        FrameLayout.LayoutParams params;
                        int leftMargin = 0;
                        params = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
                        leftMargin = rtlLocale ? screenWidth - moveScaleView.getMeasuredWidth() - model.getRawX() : model.getRawX();
                        if (rtlEnabled) {
                            leftMargin += getBackImgWidthDiff(moveScaleView);
                        }
                        if(params != null) {
                            params.setMarginStart(leftMargin);
                            int x = model.getRawX();
                            if (rtlEnabled) {
                                if (rtlLocale) {
                                    x = model.getRawX() - getBackImgWidthDiff(moveScaleView);
                                } else {
                                    x = model.getRawX() + getBackImgWidthDiff(moveScaleView);
                                }
                            }
                            model.setRawX(x);
                            moveScaleView.setLayoutParams(params);
                            LogUtils.b("huehn addIconView getRawX : " + model.getRawX()
                                    + "      x : " + (screenWidth - moveScaleView.getMeasuredWidth() - model.getRawX())
                                    + "      moveScaleView.getMeasuredWidth() : " + moveScaleView.getMeasuredWidth());
                        }
                        LogUtils.b("huehn initView textStreamModel 1 : id : " + model.getId());
                        updateTextureOnFinish(moveScaleView, model, true, StickerConst.STICKER_FIRST);
                    }
                });
            }
        }, 1000);
    }


    /**
     * Measured width of the whole MoveScaleView minus that of its back image, both taken from the
     * last measure pass.
     */
    private int getBackImgWidthDiff(MoveScaleView moveScaleView) {
        return moveScaleView.getMeasuredWidth() - moveScaleView.getBackImg().getMeasuredWidth();
    }

    /**
     * Width of the boundary strip set by initBoundaryView; it stays 0 until init has run.
     */
    @Override
    public int getBoundaryWidth() {
        return boundaryWidth;
    }

    /**
     * Reuses the cached bitmap and captures one only when none exists, so a drag does not render
     * the view again on every event. x and y go into the width and height fields before the move
     * event is posted.
     */
    private void updateTextureOnMove(View displayView, TextStreamModel textStreamModel, int x, int y) {
        HandlerFilter.DrawTextTextureParam drawTextTextureParam = textureParams.get(textStreamModel.getId());
        if (drawTextTextureParam == null) {
            drawTextTextureParam = new HandlerFilter.DrawTextTextureParam();
            textureParams.put(textStreamModel.getId(), drawTextTextureParam);
        }
        drawTextTextureParam.key = textStreamModel.id;
        drawTextTextureParam.width = x;
        drawTextTextureParam.height = y;
        View textView = displayView.findViewById(R.id.text_stream_show);
        if (drawTextTextureParam.bitmap == null) {
            drawTextTextureParam.bitmap = captureBitmap(textView, textStreamModel);
        }
        EventBusUtil.post(new EBMessage.TextStreamMoveEvent(textStreamModel, drawTextTextureParam.bitmap, x, y));
    }

    /**
     * Stores the model's rawX, rawY and id, then captures a bitmap when none is cached or
     * forceRefreshBitmap is set. Text stickers capture their inner text_stream_show view. Icons
     * capture the back image's icon view when there is one, otherwise the whole view. Any other
     * type captures nothing but still posts the finish event. The event carries only the model,
     * and the bitmap stays in textureParams.
     */
    private void updateTextureOnFinish(final View displayView, TextStreamModel textStreamModel, boolean forceRefreshBitmap, int type) {
        HandlerFilter.DrawTextTextureParam drawTextTextureParam = textureParams.get(textStreamModel.getId());
        if (drawTextTextureParam == null) {
            drawTextTextureParam = new HandlerFilter.DrawTextTextureParam();
            textureParams.put(textStreamModel.getId(), drawTextTextureParam);
        }
        drawTextTextureParam.key = textStreamModel.id;
        drawTextTextureParam.width = textStreamModel.rawX;
        drawTextTextureParam.height = textStreamModel.rawY;
        drawTextTextureParam.timestamp = textStreamModel.id;
        if(type == StickerConst.STICKER_NONE){
            View textView = displayView.findViewById(R.id.text_stream_show);
            if (drawTextTextureParam.bitmap == null || forceRefreshBitmap) {
                drawTextTextureParam.bitmap = captureBitmap(textView, textStreamModel);
            }
        }else if(type == StickerConst.STICKER_FIRST){
            View iconView = displayView;
            if(iconView instanceof MoveScaleView) {
                MoveScaleView moveScaleView = (MoveScaleView) iconView;
                if (moveScaleView != null && moveScaleView.getBackImg() != null && moveScaleView.getBackImg().getIconView() != null) {
                    iconView = moveScaleView.getBackImg().getIconView();
                }
            }
            if (drawTextTextureParam.bitmap == null || forceRefreshBitmap) {
                drawTextTextureParam.bitmap = captureBitmap(iconView, textStreamModel);
            }
        }
        EventBusUtil.post(new EBMessage.TextStreamFinishEvent(textStreamModel));
    }

    /**
     * The drawing cache is copied before destroyDrawingCache and then redrawn into a new ARGB_8888
     * bitmap of the same size. If the cache is null, for example for a view with zero size, the
     * copy throws, the exception is printed and null is returned.
     */
    private Bitmap captureBitmap(View textView, TextStreamModel textStreamModel) {
        Bitmap tempBitmap = null;
        Bitmap bitmap = null;
        try {
            textView.setDrawingCacheEnabled(true);
            bitmap = Bitmap.createBitmap(textView.getDrawingCache());
            textView.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (bitmap != null) {
            tempBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas customMarkCanvas = new Canvas(tempBitmap);
            Paint customMarkPaint = new Paint();
            customMarkPaint.setAntiAlias(true);
            customMarkCanvas.drawBitmap(bitmap, 0, 0, customMarkPaint);
            customMarkCanvas.save();
        }
        return tempBitmap;
    }

    /**
     * Listeners are told which sticker id was removed; only the id is posted.
     */
    private void sendRemoveFinishEvent(TextStreamModel textStreamModel) {
        HandlerFilter.DrawTextTextureParam drawTextTextureParam = new HandlerFilter.DrawTextTextureParam();
        drawTextTextureParam.key = textStreamModel.id;
        EventBusUtil.post(new EBMessage.RemoveTextStreamFinishEvent(textStreamModel.id));
    }

    /**
     * The icon comes from the file at picPath, or a bundled drawable if decoding fails. The scale
     * handle drawable depends on rtlLocale. The parent size passed in is this view's measured size
     * at creation time. initView runs after all the setters, and the model is then saved.
     */
    private MoveScaleView createMoveScaleView(final TextStreamModel textStreamModel) {
        if (textStreamModel == null) {
            return null;
        }
        MoveScaleView moveScaleView = new MoveScaleView(getContext());
        Bitmap bitmap = BitmapFactory.decodeFile(textStreamModel.picPath);
        if (bitmap != null && !bitmap.isRecycled()) {
            BitmapDrawable iconSrc = new BitmapDrawable(getResources(), bitmap);
            moveScaleView.setBgDrawable(iconSrc);
        } else {
            Drawable defaultDrawable = getResources().getDrawable(R.drawable.br_nimo_login);
            moveScaleView.setBgDrawable(defaultDrawable);
        }

        Drawable scaleDrawable = this.rtlLocale ? this.getResources().getDrawable(R.drawable.br_sticker_scale_rtl) : this.getResources().getDrawable(R.drawable.br_sticker_scale);
        moveScaleView.setScaleDrawable(scaleDrawable);
        moveScaleView.setOpenLiveTextStreamView(this);
        moveScaleView.setParentSize(this.getMeasuredHeight(), this.getMeasuredWidth());
        moveScaleView.setLimitsSize(textStreamModel.minWidth, textStreamModel.minHeight, textStreamModel.maxWidth, textStreamModel.maxHeight);
        moveScaleView.setRtl(this.rtlLocale);
        moveScaleView.setiIconShowListener(this);
        moveScaleView.initView();
        saveTextStreamModel(textStreamModel);

        return moveScaleView;
    }

    /**
     * Builds the text sticker view with the file at picPath as its background and the model's text
     * in the inner TextView.
     */
    private View createTextView(final TextStreamModel textStreamModel) {
        if (textStreamModel == null) {
            return null;
        }
        LogUtils.b("huehn text createView");
        View textView = null;
        textView = LayoutInflater.from(getContext())
                .inflate(R.layout.br_text_stream_show_view, null);
        TextView tv = (TextView) textView.findViewById(R.id.text_stream_show_tv);

        BitmapFactory.Options options = new BitmapFactory.Options();
        // The decoded bitmap is tagged with density 480, and the drawables built from it use that
        // tag when scaling against the screen density.
        options.inDensity = 480;
        Bitmap bitmap = BitmapFactory.decodeFile(textStreamModel.picPath, options);
        if (bitmap != null && !bitmap.isRecycled()) {
            byte[] chunk = bitmap.getNinePatchChunk();
            // A bitmap carrying a valid nine-patch chunk becomes a stretchable NinePatchDrawable
            // whose padding is parsed from the chunk, or empty if parsing gives null. Any other
            // bitmap is used as a plain BitmapDrawable.
            if (chunk != null && NinePatch.isNinePatchChunk(chunk)) {
                LogUtils.b("huehn text NinePatch");
                NinePatchDrawable drawable = null;
                if(chunk == null) {
                    LogUtils.b("huehn text NinePatch null");
                    textView.setBackground(getResources().getDrawable(R.drawable.br_paster_default));
                }
                NinePatchChunk ninePatchChunk = NinePatchChunk.parseChunk(chunk);
                drawable = new NinePatchDrawable(getResources(), bitmap, chunk,
                        ninePatchChunk != null ? ninePatchChunk.padding : new Rect(), null);
                LogUtils.b("huehn text NinePatch : " + drawable);
                textView.setBackground(drawable);
            } else {
                BitmapDrawable iconSrc = new BitmapDrawable(getResources(), bitmap);
                LogUtils.b("huehn text drawable : " + iconSrc);
                textView.setBackground(iconSrc);
            }

        } else {
            LogUtils.b("huehn text drawable is null : " + textStreamModel.picPath);
            // When the file cannot be decoded, the default background goes on the inner TextView
            // rather than on the root view.
            tv.setBackground(getResources().getDrawable(R.drawable.br_paster_default));
        }
        tv.setText(textStreamModel.getTextContent());
        return textView;
    }

    /**
     * Returns the densityDpi of the window manager's default display.
     */
    private int getDensity(){

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager windowManager = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(dm);
        int inTargetDensity = dm.densityDpi;
        LogUtils.b("huehn text getDensity inTargetDensity : " + inTargetDensity);
        return inTargetDensity;
    }

    /**
     * saveInTx inserts a model without a key and updates one with a key; it runs on the calling
     * thread, which is the UI thread for the listeners here.
     */
    private void saveTextStreamModel(TextStreamModel textStreamModel) {
        LogUtils.b("huehnn saveTextStream textStreamModel type : " + textStreamModel.getStickerType() + "      picPath : " + textStreamModel.getPicPath());
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().saveInTx(textStreamModel);
    }


    /**
     * The view's class decides which map and md5 bookkeeping are updated, and the sticker
     * statistic is reported before the view is removed. When the model has an id, it is replaced
     * by the id of the first row with the same scene, user, md5 and category, so the delete hits
     * that stored row. If nothing matches, the model's own id is kept.
     */
    private void removeSticker(View displayView, final TextStreamModel textStreamModel) {
        if (displayView instanceof MoveScaleView) {
            moveScaleViews.remove(textStreamModel);
            if (textStreamModel != null) {
                ShowIconManager.getInstance().unmarkProcessing(textStreamModel.sticketMd5);
                iconMd5s.remove(textStreamModel.getSticketMd5());
            }
            reportStickerDelete((MoveScaleView) displayView);
        } else {
            textViews.remove(textStreamModel);
            if (textStreamModel != null) {
                ShowIconManager.getInstance().unmarkProcessing(textStreamModel.sticketMd5);
            }
            reportTextDelete();
        }
        removeView(displayView);

        if(textStreamModel.id != null) {
            List<TextStreamModel> list = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().
                    queryBuilder()
                    .where(TextStreamModelDao.Properties.SceneType.eq(textStreamModel.sceneType),
                            TextStreamModelDao.Properties.UdbId.eq(textStreamModel.getUdbId()),
                            TextStreamModelDao.Properties.SticketMd5.eq(textStreamModel.getSticketMd5()),
                            TextStreamModelDao.Properties.GameCtegory.eq(textStreamModel.gameCtegory)
                    ).list();
            if (list.size() > 0) {
                textStreamModel.setId(list.get(0).id);
            }
        }
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
        sendRemoveFinishEvent(textStreamModel);
    }


    /**
     * Returns the same priority, 0, for every name.
     */
    @Override
    public int getPriority(String name) {
        return 0;
    }

    /**
     * Messages of any other type are ignored, and exceptions from adding a sticker are printed
     * rather than passed on.
     */
    @Override
    public void distribute(long l, Object o, Result result) {
        try {
            if (o instanceof UpdateTextStreamParam) {
                UpdateTextStreamParam updateTextStreamParam = (UpdateTextStreamParam) o;
                if(updateTextStreamParam.type == StickerConst.STICKER_NONE) {
                    LogUtils.b("huehn text handlerPacket : 0");
                    addTextSticker(((UpdateTextStreamParam) o).model);
                } else if(updateTextStreamParam.type == StickerConst.STICKER_FIRST){
                    addIconSticker(((UpdateTextStreamParam) o).model, ((UpdateTextStreamParam) o).withAnimation, ((UpdateTextStreamParam) o).itemId);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The text view is found by model key. The capture is posted so it happens after the TextView
     * has been laid out again with the new text. The model is saved even when no view is found.
     */
    private void updateTextContent(final TextStreamModel textStreamModel, final String textContent) {
        textStreamModel.setTextContent(textContent);
        final View textView = textViews.get(textStreamModel);
        if (textView != null) {
            TextView tv = (TextView) textView.findViewById(R.id.text_stream_show_tv);
            tv.setText(textStreamModel.getTextContent());
            tv.measure(0, 0);

            tv.post(new Runnable() {
                @Override
                public void run() {
                    updateTextureOnFinish(textView, textStreamModel, true, StickerConst.STICKER_NONE);
                }
            });
        }
        saveTextStreamModel(textStreamModel);
    }

    /**
     * The confirmed text is sent as the text parameter of the confirm-click event.
     */
    private void reportTextConfirmClick(String textContent) {
        HashMap<String, String> params = new HashMap<>();
        params.put("text", textContent);
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbId(), "live_text_comfirm_click", params);
    }

    private void reportTextDelete() {
        StatisticsEvent.onEvent(UserMgr.getInstance().getUdbId(), "live_text_delete", "");
    }

    /**
     * The icon's item id is formatted with Locale.US so the reported digits do not depend on the
     * device locale.
     */
    private void reportStickerDelete(MoveScaleView moveScaleView) {
        try {
            if(moveScaleView != null) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbId(), "usr/click/sticker-delete/liveshow", "", "ID",
                        String.format(Locale.US, "%d", moveScaleView.getItemId()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the restored icon and text counts as two separate events.
     */
    private void reportStartLiveStickers(int iconNum, int textNum) {
        try {
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbId(), "sys/startlive/sticker/liveshow", "", "num",
                    String.format(Locale.US,"%d",iconNum));
            StatisticsEvent.reportTypedEventByKey(UserMgr.getInstance().getUdbId(), "sys/startlive/sticker-text/liveshow", "", "num",
                    String.format(Locale.US,"%d",textNum));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The new text is applied only when the response code is 200; any other code changes nothing
     * and shows no message. Failures show one toast for UserException and a network-error toast
     * for anything else. The subscription is kept in disposables so release cancels it.
     */
    private void sendTextUpdateRequest(final TextStreamModel textStreamModel, final String textContent) {
        addDisposable(LiveRoomApi.reportWatermark(textContent).subscribe(new Consumer<BaseRsp>() {
            @Override
            public void accept(BaseRsp baseRsp) throws Exception {
                if (baseRsp.code == 200) {
                    updateTextContent(textStreamModel, textContent);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UserException) {
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_odly_15033_txt), Toast.LENGTH_SHORT);
                } else {
                    ToastHelper.showToast(getContext().getResources().getString(R.string.br_network_error), Toast.LENGTH_SHORT);
                }
            }
        }));
    }
    /**
     * Clears every processing mark in ShowIconManager, stops message delivery and disposes pending
     * requests. Child views and maps are left as they are.
     */
    public void release() {
        ShowIconManager.getInstance().clearProcessing();
        HandlerMessage.unregister(this);
        if (disposables != null) {
            RxJavaUtil.dispose(disposables);
        }
    }

    /**
     * A down that reaches the container itself, rather than a sticker, deselects every icon
     * sticker; the event is still passed to the superclass.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            LogUtils.b("huehn onTouchEvent down");
            onIconSelected((MoveScaleView) null);
        }
        return super.onTouchEvent(event);
    }

    /**
     * With a non-null ignoreView, every other icon has its controls hidden; with null, every icon
     * does. Each hidden icon is captured again and its move event re-posted, without a database
     * write.
     */
    @Override
    public void onIconSelected(MoveScaleView ignoreView) {
        if (moveScaleViews != null && moveScaleViews.size() > 0) {
            for (MoveScaleView moveScaleView : moveScaleViews.values()) {
                if (ignoreView != null && moveScaleView != ignoreView && moveScaleView != null) {
                    moveScaleView.hideControl();
                    updateStickerView(moveScaleView, false, moveScaleView.getScale(), true, false);
                } else if (ignoreView == null && moveScaleView != null) {
                    moveScaleView.hideControl();
                    updateStickerView(moveScaleView, false, moveScaleView.getScale(), true, false);
                }
            }
        }
    }

    /**
     * Removes the sticker when the release point is inside the delete area; the delete layout is
     * hidden either way.
     */
    private void handleDragEndDelete(MoveScaleView view, MotionEvent ev) {
        if (isInDeleteArea(ev)) {
            removeSticker(view, view.getTextStreamModel());
        }
        if (deleteContainer.getVisibility() != View.GONE) {
            deleteContainer.setVisibility(View.GONE);
        }
    }


    /**
     * Both the rectangle and the touch point are in screen coordinates, so parent offsets do not
     * matter. A delete view that was never laid out has an empty rectangle, which contains no
     * point.
     */
    private boolean isInDeleteArea(MotionEvent ev) {
        int[] location = new int[2];
        deleteView.getLocationOnScreen(location);
        int l = location[0], t = location[1], r = location[0] + deleteView.getWidth(),
                b = location[1] + deleteView.getHeight();
        Rect deleteRect = new Rect(l, t, r, b);
        int x = (int) ev.getRawX(), y = (int) ev.getRawY();
        boolean inDeleteArea = deleteRect.contains(x, y);
        return inDeleteArea;
    }


    /**
     * Inside the delete area, the delete layout is shown with the drag alpha and the boundary
     * strip is hidden. Outside it, the layout is shown at normal alpha only while the strip is
     * hidden; if the strip is visible, the layout is hidden. onMove updates the strip before
     * calling this.
     */
    private void updateDeleteArea(MotionEvent ev) {
        if(isInDeleteArea(ev)) {
            if (deleteContainer.getVisibility() != View.VISIBLE) {
                deleteContainer.setVisibility(View.VISIBLE);
            }
            deleteView.getBackground().setAlpha(ALPHA_DRAG);
            if(boundaryView.getVisibility() == View.VISIBLE) {
                boundaryView.setVisibility(View.GONE);
            }
        } else {
            if(boundaryView.getVisibility() == View.GONE) {
                if (deleteContainer.getVisibility() != View.VISIBLE) {
                    deleteContainer.setVisibility(View.VISIBLE);
                }
                deleteView.getBackground().setAlpha(ALPHA_NORMAL);
            } else {
                if (deleteContainer.getVisibility() != View.GONE) {
                    deleteContainer.setVisibility(View.GONE);
                }
            }
        }

    }

    /**
     * Gap between the view's far edge and the screen edge: screenWidth minus start margin minus
     * measured width, for example 1080 - 640 - 400 = 40. It falls back to half the screen width
     * when the back image or layout params are missing.
     */
    private int computeRightMargin(MoveScaleView moveScaleView){
        int rightMargin = screenWidth / 2;

        //得到rightMargin数值
        if (moveScaleView != null) {
            View backView = moveScaleView.getBackImg();
            if (backView != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
                if (layoutParams != null) {
                    rightMargin = screenWidth  - layoutParams.getMarginStart() - moveScaleView.getMeasuredWidth();
                }
            }
        }
        return rightMargin;
    }

    /**
     * Does nothing until updateTextureOnFinish has created a texture entry for the model id. With
     * rtlLocale, x comes from computeRightMargin; otherwise it is the start margin. getX and getY
     * are used only when there are no layout params. The bitmap is captured again when animating,
     * when none is cached or when needMoveUpdate is set. With needDBUpdate the position is saved,
     * and the scale only when withAnimation is set.
     */
    public void updateStickerView(MoveScaleView moveScaleView, boolean withAnimation, float changedScale, boolean needMoveUpdate, boolean needDBUpdate) {
        if (moveScaleView != null && moveScaleView.getTextStreamModel() != null) {
            HandlerFilter.DrawTextTextureParam drawTextTextureParam = textureParams.get(moveScaleView.getTextStreamModel().getId());
            if (drawTextTextureParam != null) {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
                int x = (int) moveScaleView.getX();
                int y = (int) moveScaleView.getY();
                if (layoutParams != null) {
                    x = rtlLocale ? computeRightMargin(moveScaleView) : layoutParams.getMarginStart();
                    y = layoutParams.topMargin;
                }

                drawTextTextureParam.width = x;
                drawTextTextureParam.height = y;
                if (withAnimation || drawTextTextureParam.bitmap == null || needMoveUpdate) {
                    View iconView = moveScaleView;
                    if (moveScaleView.getBackImg() != null && moveScaleView.getBackImg().getIconView() != null) {
                        iconView = moveScaleView.getBackImg().getIconView();
                    }
                    drawTextTextureParam.bitmap = captureBitmap(iconView, moveScaleView.getTextStreamModel());
                }
                if (drawTextTextureParam.bitmap != null) {
                    LogUtils.b("huehn updateIcon x : " + drawTextTextureParam.width
                            + "      drawTextTextureParam.y : " + drawTextTextureParam.height
                            + "      id : " + drawTextTextureParam.key);
                    EventBusUtil.post(new EBMessage.TextStreamMoveEvent(moveScaleView.getTextStreamModel(), drawTextTextureParam.bitmap, x, y));
                }

                if (needDBUpdate) {
                    TextStreamModel textStreamModel = moveScaleView.getTextStreamModel();
                    if (textStreamModel == null) {
                        return;
                    }
                    if (withAnimation) {
                        textStreamModel.setScaleSize(changedScale);
                    }
                    textStreamModel.setRawX(x);
                    textStreamModel.setRawY(y);
                    LogUtils.b("huehn addIconView 2 getRawX : " + textStreamModel.getRawX()
                            + "      moveScaleWidth : " + moveScaleView.getMeasuredWidth());
                    LogUtils.b("huehn saveToLocal : " + (screenWidth - moveScaleView.getBackImg().getWidth() - x)
                            + "      scale : " + textStreamModel.getScaleSize());
                    saveTextStreamModel(textStreamModel);
                }
            }

        }
    }

    @Override
    public void onLayoutChanged(MoveScaleView moveScaleView, int left, int top, int right, int bottom) {
    }

    /**
     * left from the MoveScaleView is turned into a start margin and pinned at the boundary, which
     * shows the strip. In LTR the boundary is boundaryWidth, so left 1 with boundary 3 gives
     * margin 3. In RTL it is screenWidth minus boundaryWidth minus the back image width, so 1080 -
     * 3 - 340 = 737 pins a margin of 740. The top margin is not clamped.
     */
    @Override
    public void onMove(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom) {
        LogUtils.b("huehn onMove boundary 0 left : " + left + "      top : " + top);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) moveScaleView.getLayoutParams();
        int boundary = rtlLocale ? screenWidth - boundaryWidth - moveScaleView.getBackImg().getWidth() : boundaryWidth;
        int marginStart = rtlLocale ? screenWidth - moveScaleView.getBackImg().getWidth() - left : left;
        params.setMarginStart(marginStart);
        if (rtlLocale && marginStart >= boundary) {
            boundaryView.setVisibility(View.VISIBLE);
            params.setMarginStart(boundary);
        } else if(!rtlLocale && marginStart <= boundary){
            boundaryView.setVisibility(View.VISIBLE);
            params.setMarginStart(boundary);
        } else {
            if(boundaryView.getVisibility() == View.VISIBLE) {
                boundaryView.setVisibility(View.GONE);
            }
        }
        params.topMargin = top;
        LogUtils.b("huehn onMove boundary 2 left : " + marginStart + "      boundary : " + boundary);
        LogUtils.b("huehn onMove left : " + left + "      right : " + right);
        moveScaleView.setLayoutParams(params);
        // Passes false for needMoveUpdate, so during a drag the cached bitmap is re-posted at the
        // new position without a new capture.
        updateStickerView(moveScaleView, false, 1, false, false);
        updateDeleteArea(ev);
    }


    /**
     * Returns 0 for every url.
     */
    @Override
    public int getIconWidth(String url) {
        return 0;
    }

    /**
     * The final position and scale are captured and saved before the delete check, so a sticker
     * dropped on the delete area is saved and then deleted.
     */
    @Override
    public void onUp(MoveScaleView moveScaleView, MotionEvent ev, int left, int top, int right, int bottom) {
        if(boundaryView.getVisibility() == View.VISIBLE){
            boundaryView.setVisibility(View.GONE);
        }
        updateStickerView(moveScaleView, true, moveScaleView.getScale(), true, true);
        handleDragEndDelete(moveScaleView, ev);
    }

    /**
     * The scale is shown but not saved; onUp saves it later from moveScaleView.getScale().
     */
    @Override
    public void onScale(MoveScaleView moveScaleView, float scale) {
        updateStickerView(moveScaleView, false, scale, true, false);
    }

    /**
     * Decodes the byte array stored under key 5 of mNewConfig as a LiveStickerConfig using
     * JceInputStream. A null response, map or entry ends the check silently, and errors are only
     * printed.
     */
    private void fetchStickerConfig() {
        addDisposable(OpenLiveApi.getAnchorLiveConfig(5).subscribe(new Consumer<GetLiveConfigRsp>() {
            @Override
            public void accept(GetLiveConfigRsp rsp) {
                if (rsp == null || rsp.mNewConfig == null) {
                    LogUtils.b("huehn getStickerLiveConfig null");
                    return;
                } else {
                    byte[] buf = rsp.mNewConfig.get(5);
                    if (buf == null) {
                        return;
                    }
                    LogUtils.b("huehn getStickerLiveConfig");
                    LiveStickerConfig cfg = new LiveStickerConfig();
                    cfg.readFrom(new JceInputStream(buf));
                    checkStickerConfig(cfg);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }
    /**
     * Runs on the io scheduler because it queries the database, and posts each removal back to the
     * UI thread because removal touches views. Md5s are gathered from every item of every group.
     * If the config yields no md5 at all, nothing is removed; otherwise every text or icon model
     * whose md5 is missing is passed to deleteIconFromServer.
     */
    private void checkStickerConfig(final LiveStickerConfig liveStickerConfig) {
        RxJavaUtil.runOnScheduler(Schedulers.io(), new Runnable() {
            @Override
            public void run() {
                List<TextStreamModel> stickerModels = new ArrayList<>();
                List<TextStreamModel> textStreamModels = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().
                        queryBuilder()
                        .where(TextStreamModelDao.Properties.SceneType.eq(0),
                                TextStreamModelDao.Properties.UdbId.eq(UserMgr.getInstance().getUdbId()),
                                TextStreamModelDao.Properties.GameCtegory.eq(gameCategory)
                        ).list();
                LogUtils.b("huehn checkoutTextStreamData list : " + textStreamModels.size());

                for (TextStreamModel tem : textStreamModels) {
                    if (tem.stickerType == StickerConst.STICKER_NONE || tem.stickerType == StickerConst.STICKER_FIRST) {
                        stickerModels.add(tem);
                        LogUtils.b("huehn checkoutTextStreamData textStreamModel : " + tem.stickerType + "      id : " + tem.getId());
                    }
                }
                if (stickerModels.size() == 0) {
                    return;
                }

                HashSet<String> md5sFromConfig = new HashSet<>();
                if (liveStickerConfig != null && liveStickerConfig.vStickers != null && liveStickerConfig.vStickers.size() > 0) {
                    LogUtils.b("huehn checkoutTextStreamData vStickers size : " + liveStickerConfig.vStickers.size());
                    for (int i = 0; i < liveStickerConfig.vStickers.size(); ++i) {
                        LiveStickerGroup group = liveStickerConfig.getVStickers().get(i);
                        if (group != null && group.vItems != null && group.vItems.size() > 0) {
                            for (LiveStickerItem liveStickerItem : group.vItems) {
                                if (liveStickerItem != null) {
                                    md5sFromConfig.add(liveStickerItem.sMD5);
                                }
                            }
                        }
                    }
                }

                if (md5sFromConfig.size() > 0) {
                    for (final TextStreamModel textStreamModel : stickerModels) {
                        if (textStreamModel == null) {
                            continue;
                        }
                        if (!md5sFromConfig.contains(textStreamModel.getSticketMd5())) {
                            LogUtils.b("huehn checkoutTextStreamData down name : " + textStreamModel.getId());
                            post(new Runnable() {
                                @Override
                                public void run() {
                                    if (GameLiveTextStreamView.this != null) {
                                        GameLiveTextStreamView.this.deleteIconFromServer(textStreamModel);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Drag state for one text sticker. The isDrag field first means the header event for this drag
     * has not been posted yet; totalDX and totalDY decide on release whether the gesture counts as
     * a drag or a click.
     */
    private class ViewOnTouchListener implements OnTouchListener {

        TextStreamModel textStreamModel;
        boolean isDrag = false;
        float startRawX = 0;
        float startRawY = 0;
        float sX = 0;
        float sY = 0;
        long downTime = 0;
        float totalDX = 0;
        float totalDY = 0;

        public ViewOnTouchListener(TextStreamModel textStreamModel) {
            this.textStreamModel = textStreamModel;
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            boolean consumeClick = false;
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    isDrag = true;
                    startRawX = event.getRawX();
                    startRawY = event.getRawY();
                    // In RTL the working value is the negated start margin, so adding the finger's
                    // dx moves the sticker the same screen direction in both layouts.
                    sX = rtlLocale ? -layoutParams.getMarginStart() : layoutParams.getMarginStart();
                    sY = layoutParams.topMargin;
                    // The background is dimmed to alpha 160 during the touch and set back to 255
                    // on release.
                    if (view.getBackground() != null && view.getBackground().getAlpha() != 160) {
                        view.getBackground().setAlpha(160);
                    }
                    this.downTime = System.currentTimeMillis();
                    this.totalDX = 0;
                    this.totalDY = 0;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // Moves within 100 ms of the down are ignored, which also keeps them out of
                    // the drag totals.
                    if (System.currentTimeMillis() - this.downTime < 100L) {
                        break;
                    }
                    if (isDrag) {
                        EventBusUtil.post(new UpdateHeaderViewState(true));
                        isDrag = false;
                    }
                    float dx = event.getRawX() - startRawX;
                    float dy = event.getRawY() - startRawY;
                    // Each move adds the absolute offset from the down point, not the step since
                    // the last event. For example, moves at offsets 5, 8 and 9 px give 22, which
                    // passes the 20 px threshold used on release.
                    this.totalDX += Math.abs(dx);
                    this.totalDY += Math.abs(dy);
                    // The RTL boundary is the negated form of the test marginStart >= screenWidth
                    // - width - boundaryWidth. In LTR, a start at sX 50 with dx -60 gives -10,
                    // which is at or below a boundary of 3, so the margin is pinned at 3 and the
                    // strip is shown.
                    int boundary = rtlLocale ? (boundaryWidth + view.getWidth() - screenWidth) : boundaryWidth;
                    layoutParams.setMarginStart((int) (sX + dx));
                    if (sX + dx <= boundary) {
                        boundaryView.setVisibility(View.VISIBLE);
                        layoutParams.setMarginStart(boundary);
                    } else {
                        if(boundaryView.getVisibility() == View.VISIBLE) {
                            boundaryView.setVisibility(View.GONE);
                        }
                    }
                    LogUtils.b("huehn onMove boundary 2 : " + boundary + "      marginLeft : " + (sX + dx)
                            + "      " + (sX + dx <= boundary));

                    // Converts the working value back to a real start margin before the clamping
                    // below.
                    layoutParams.setMarginStart(rtlLocale ? -layoutParams.getMarginStart() : layoutParams.getMarginStart());

                        layoutParams.topMargin = (int) (sY + dy);
                        // Clamps the sticker inside the root view: start and top at least 0, top
                        // at most root height minus view height minus the status bar, and start at
                        // most root width minus view width.
                        layoutParams.setMarginStart(layoutParams.getMarginStart() <= 0 ? 0 : layoutParams.getMarginStart());
                        layoutParams.topMargin = layoutParams.topMargin <= 0 ? 0 : layoutParams.topMargin;
                        int bottom = view.getRootView().getHeight() - view.getHeight() - SystemUtil.getStatusBarHeight(getContext());
                        layoutParams.topMargin = bottom > layoutParams.topMargin ? layoutParams.topMargin : bottom;
                        layoutParams.setMarginStart((view.getRootView().getWidth() - view.getWidth()) > layoutParams.getMarginStart() ?
                                layoutParams.getMarginStart() : (view.getRootView().getWidth() - view.getWidth()));
                    view.setLayoutParams(layoutParams);
                    // In RTL, x is converted back to a distance from the opposite edge of the root
                    // view before being sent with the texture.
                    int x = rtlLocale ? view.getRootView().getWidth() - view.getWidth() - layoutParams.getMarginStart() : layoutParams.getMarginStart();
                    updateDeleteArea(event);
                    updateTextureOnMove(view, textStreamModel, x, layoutParams.topMargin);
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if(view.getBackground() != null && view.getBackground().getAlpha() != 255) {
                        view.getBackground().setAlpha(255);
                    }

                    // This local shadows the field; more than 20 px of accumulated movement on
                    // either axis counts as a drag. Returning true then stops the click listener
                    // from opening the edit dialog.
                    boolean isDrag = totalDX > 20 || totalDY > 20;

                    if(boundaryView.getVisibility() == View.VISIBLE) {
                        boundaryView.setVisibility(View.GONE);
                    }

                    handleRelease(view, event);
                    EventBusUtil.post(new UpdateHeaderViewState(false));
                    consumeClick = isDrag;
                    break;
                }
            }
            return consumeClick;
        }

        /**
         * Deletes the sticker when it is released over the delete area. Otherwise it saves the
         * position, converted for RTL with the root width, and posts the finish event with the
         * cached bitmap, since no refresh is forced.
         */
        private void handleRelease(View view, MotionEvent event) {
            if (isInDeleteArea(event)) {
                removeSticker(view, textStreamModel);
            } else {
                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) view.getLayoutParams();
                int x = layoutParams.getMarginStart();
                if (rtlLocale) {
                    x = view.getRootView().getWidth() - view.getWidth() - layoutParams.getMarginStart();
                }
                textStreamModel.setRawX(x);
                textStreamModel.setRawY(layoutParams.topMargin);
                saveTextStreamModel(textStreamModel);
                updateTextureOnFinish(view, textStreamModel, false, StickerConst.STICKER_NONE);
            }

            if (deleteContainer.getVisibility() != View.GONE) {
                deleteContainer.setVisibility(View.GONE);
            }
        }
    }

    private class ViewOnClickListener implements OnClickListener {
        TextStreamModel textStreamModel;

        public ViewOnClickListener(TextStreamModel textStreamModel) {
            this.textStreamModel = textStreamModel;
        }

        /**
         * Opens the edit dialog prefilled with the current text and 20. Empty submissions are
         * ignored. A non-empty one is sent to the server and applied only on success, while the
         * confirm click is reported straight away whatever the outcome.
         */
        @Override
        public void onClick(View view) {
            EditInputDialog.EditInputDialogParam editInputDialogParam = new EditInputDialog.EditInputDialogParam(textStreamModel.getTextContent(),
                    20);
            DialogBuild.with(getContext())
                    .setData(editInputDialogParam)
                    .setDialog(EditInputDialog.class, true, new EditInputDialog.EditTextInputResultListener() {
                        @Override
                        public void onTextSubmit(String textContent) {
                            if(TextUtils.isEmpty(textContent)){
                                return;
                            }
                            sendTextUpdateRequest(textStreamModel, textContent);
                            reportTextConfirmClick(textContent);
                        }
                    }).show();
        }
    }
}
