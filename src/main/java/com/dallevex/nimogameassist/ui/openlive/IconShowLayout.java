/*
 * Lays out two draggable, scalable icons and mirrors each one into the beauty controller as a
 * watermark bitmap. Both icons are created once, after the first layout pass gives this view a
 * measured size, along with a hidden delete strip placed above them. Each icon is backed by a
 * TextStreamModel database row and by a DrawTextTextureParam keyed by that row's id. addTextIcon
 * creates both; MoveScaleView touch and scale callbacks update them through updateIcon. Dropping
 * an icon on the strip removes the view, the row and the watermark. Watermark work is skipped
 * until setBeautyContorl supplies a controller.
 */
package com.dallevex.nimogameassist.ui.openlive;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.beauty.BeautyContorl;
import com.dallevex.nimogameassist.beauty.IBeautyHelper;
import com.dallevex.nimogameassist.beauty.filter.HandlerFilter;
import com.dallevex.nimogameassist.core.util.CommonUtil;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.view.movescale.IIconShowListener;
import com.dallevex.nimogameassist.view.movescale.MoveScaleView;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

public class IconShowLayout extends RelativeLayout implements IIconShowListener {
    public static final long DEFAULT_ICON_ID = 101100000;
    /**
     * Delete strip background alpha on the 0 to 255 scale: 239 while a dragged icon is elsewhere
     * and 159 while it is over the strip, so the strip turns more transparent as a hover cue.
     */
    private static final int ALPHA_NORMAL = 239;
    private static final int ALPHA_HOVER = 159;

    /**
     * Both icons stay null until the first global layout runs, so addTextIcon calls made before
     * then return early.
     */
    private MoveScaleView finishView;
    private MoveScaleView anchorView;

    private Map<TextStreamModel, View> iconViewMap;

    private View deleteLayout;
    private View deleteBackgroundView;
    /**
     * Per-icon watermark parameters keyed by TextStreamModel id; updateIcon can only move a
     * watermark whose entry addTextIcon created here.
     */
    private Map<Long, HandlerFilter.DrawTextTextureParam> drawParams = new HashMap<>();

    private BeautyContorl beautyControl;

    public IconShowLayout(Context context) {
        super(context);
        initView();
    }

    public IconShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public IconShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        iconViewMap = new HashMap<>();
        // The listener removes itself so icon creation runs only once. It waits for layout because
        // setParentSize needs this view's measured height and width.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                finishView = new MoveScaleView(getContext());
                finishView.setBgDrawable(getResources().getDrawable(R.drawable.br_finish_subscriber));
                finishView.setScaleDrawable(getResources().getDrawable(R.drawable.br_dialog_close_icon));
                finishView.setParentSize(getMeasuredHeight(),getMeasuredWidth());
                finishView.setiIconShowListener(IconShowLayout.this);

                anchorView = new MoveScaleView(getContext());
                anchorView.setBgDrawable(getResources().getDrawable(R.drawable.br_anchor_attestation));
                anchorView.setScaleDrawable(getResources().getDrawable(R.drawable.br_dialog_close_icon));
                anchorView.setParentSize(getMeasuredHeight(),getMeasuredWidth());
                anchorView.setiIconShowListener(IconShowLayout.this);


                // The delete strip is added after both icons, so as a later child it draws above
                // them.
                addView(finishView);
                addView(anchorView);

                initDeleteLayout();
                finishView.initPosition();
                anchorView.initPosition();
            }
        });
    }


    private void initDeleteLayout() {
        // Inflated without a parent, then added at full width and wrap-content height; it starts
        // GONE and appears only while an icon is touched.
        deleteLayout = LayoutInflater.from(getContext()).inflate(R.layout.br_text_stream_delete_layout, null);
        deleteBackgroundView = deleteLayout.findViewById(R.id.text_stream_delete_layout);
        deleteBackgroundView.getBackground().setAlpha(ALPHA_NORMAL);

        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        deleteLayout.setVisibility(View.GONE);
        addView(deleteLayout, layoutParams);
    }

    public void setBeautyContorl(BeautyContorl beautyControl) {
        this.beautyControl = beautyControl;
    }

    public void reset() {

    }

    /**
     * Recreates the watermark for both icons; each addTextIcon call replaces the icon's previous
     * row and watermark.
     */
    public void refreshAllIcons() {
        addTextIcon(finishView);
        addTextIcon(anchorView);
    }

    /**
     * Replaces an icon's watermark in two steps. First the old model's draw params, database row
     * and watermark are removed. Then a fresh model is saved, and its id keys a new
     * DrawTextTextureParam. Nothing happens without a beauty controller or a view.
     */
    public void addTextIcon(MoveScaleView v) {
        if (beautyControl == null || v == null) {
            return;
        }

        TextStreamModel oldModel = v.getTextStreamModel();
        if (oldModel != null) {
            drawParams.remove(oldModel.getId());
            DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(oldModel);
            removeWatermark(oldModel);
        }

        saveNewModel(new Consumer<TextStreamModel>() {
            @Override
            public void accept(TextStreamModel textStreamModel) throws Exception {
                if (textStreamModel == null) {
                    return;
                }
                HandlerFilter.DrawTextTextureParam drawTextTextureParam = new HandlerFilter.DrawTextTextureParam();
                drawParams.put(textStreamModel.getId(), drawTextTextureParam);
                // The param's width and height fields carry the view's x and y position, and layer
                // and flags carry the parent width and height; updateIcon fills them the same way.
                drawTextTextureParam.key = textStreamModel.id;
                drawTextTextureParam.width = (int) v.getX();
                drawTextTextureParam.height = (int) v.getY();
                drawTextTextureParam.layer = v.getParentWidth();
                drawTextTextureParam.flags = v.getParentHeight();
                drawTextTextureParam.bitmap = captureBitmap(v);
                // The model is attached before the bitmap check. An icon whose capture failed
                // therefore still has a model and draw params, and updateIcon can capture its
                // bitmap later.
                v.setTextStreamModel(textStreamModel);

                if (drawTextTextureParam.bitmap != null) {
                    beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.ADD, drawTextTextureParam);
                }
            }
        });
    }


    /**
     * Builds a sticker model from the current user's UDB id and nickname (empty text when no user
     * info exists), centred on the display. For example, a 1080 by 2340 display gives rawX 540 and
     * rawY 1170. insertOrReplace returns the row id, which is set on the model before the consumer
     * runs synchronously; an exception from the consumer is caught and printed.
     */
    private void saveNewModel(Consumer<TextStreamModel> consumer) {
        TextStreamModel textStreamModel = new TextStreamModel();
        textStreamModel.sceneType = 1;
        textStreamModel.picResId = 0;
        textStreamModel.udbId = UserMgr.getInstance().getUdbUserId();
        textStreamModel.setTextContent(UserMgr.getInstance().getUserInfo() == null
                ? ""
                : UserMgr.getInstance().getUserInfo().nickName);
        DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
        textStreamModel.rawX = dm.widthPixels / 2;
        textStreamModel.rawY = dm.heightPixels / 2;
        textStreamModel.stickerType = 1;

        long id = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao()
                .insertOrReplace(textStreamModel);
        textStreamModel.setId(id);

        if (consumer != null) {
            try {
                consumer.accept(textStreamModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Pushes an icon's current position to the watermark and the database. A mandatory call
     * recaptures the bitmap; otherwise the stored bitmap is reused unless none exists yet. Icons
     * without a model, or without draw params from addTextIcon, are ignored.
     */
    public void updateIcon(MoveScaleView scaleView, boolean mandatory) {
        if (beautyControl == null || scaleView == null || scaleView.getTextStreamModel() == null) {
            return;
        }
        HandlerFilter.DrawTextTextureParam drawTextTextureParam = drawParams.get(scaleView.getTextStreamModel().getId());
        if (drawTextTextureParam == null) {
            return;
        }
        drawTextTextureParam.width = (int) scaleView.getX();
        drawTextTextureParam.height = (int) scaleView.getY();
        drawTextTextureParam.layer = scaleView.getParentWidth();
        drawTextTextureParam.flags = scaleView.getParentHeight();
        if (mandatory || drawTextTextureParam.bitmap == null) {
            drawTextTextureParam.bitmap = captureBitmap(scaleView);
        }
        if (drawTextTextureParam.bitmap != null){

            LogUtils.b("huehn updateIcon x : " + drawTextTextureParam.width
                    + "      drawTextTextureParam.y : " +
                    drawTextTextureParam.height + "      id : " + drawTextTextureParam.key);
            beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.UPDATE, drawTextTextureParam);
        }


        TextStreamModel textStreamModel = scaleView.getTextStreamModel();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) scaleView.getLayoutParams();
        int marginStart = lp == null ? 0 : lp.getMarginStart();
        // The stored x is the view's x in right-to-left layouts and its start margin otherwise, or
        // 0 when there are no layout params; the stored y is always the view's y.
        textStreamModel.setRawX(CommonUtil.isRtl() ? (int)scaleView.getX() : marginStart);
        textStreamModel.setRawY((int)scaleView.getY());
        saveModel(textStreamModel);
    }

    /**
     * Snapshots the view's drawing cache, destroys the cache, then draws the snapshot into a new
     * mutable ARGB_8888 bitmap of the same size. Any exception while taking the snapshot makes the
     * method return null, and callers then skip the watermark.
     */
    private Bitmap captureBitmap(View view) {
        Bitmap originalBitmap = null;
        try {
            view.setDrawingCacheEnabled(true);
            originalBitmap = Bitmap.createBitmap(view.getDrawingCache());
            view.destroyDrawingCache();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (originalBitmap == null) {
            return null;
        }
        /**创建和原始位图一样大小的可变位图*/
        Bitmap mutableBitmap = Bitmap.createBitmap(originalBitmap.getWidth(), originalBitmap.getHeight(), Bitmap.Config.ARGB_8888);
        /**创建一个以mutableBitmap为底的画布*/
        Canvas mutableCanvas = new Canvas(mutableBitmap);
        /**创建一个画笔*/
        Paint paint = new Paint();
        /**画笔抗锯齿*/
        paint.setAntiAlias(true);
        /**在画布上画一个和原图一样的位图，这样就得到一个可随意涂改的可变位图了*/
        mutableCanvas.drawBitmap(originalBitmap, 0, 0, paint);
        /**保存画布*/
        mutableCanvas.save();

        return mutableBitmap;
    }

    /**判断是否拖动至删除区域，改变背景透明度以作提示，在onIconTouchDown中调用*/
    private void highlightDeleteArea(MotionEvent event) {
        // Both branches make the strip visible; only the alpha differs, with the hover alpha used
        // while the touch is inside the strip.
        if (isInDeleteArea(event)) {
            if (deleteLayout.getVisibility() != View.VISIBLE) {
                deleteLayout.setVisibility(View.VISIBLE);
            }
            deleteBackgroundView.getBackground().setAlpha(ALPHA_HOVER);
        } else {
            if (deleteLayout.getVisibility() != View.VISIBLE) {
                deleteLayout.setVisibility(View.VISIBLE);
            }
            deleteBackgroundView.getBackground().setAlpha(ALPHA_NORMAL);
        }
    }

    /**判断event(含坐标)是否在删除区域内*/
    private boolean isInDeleteArea(MotionEvent event) {
        // Strip bounds and the touch point are both in screen coordinates. For example, a strip at
        // (0, 2000) sized 1080 by 200 spans to (1080, 2200), so a raw touch at (500, 2100) counts
        // as inside.
        int[] location = new int[2];
        deleteBackgroundView.getLocationOnScreen(location);
        Rect rect = new Rect(location[0], location[1],
                location[0] + deleteBackgroundView.getWidth(), location[1] + deleteBackgroundView.getHeight());

        return rect.contains((int) event.getRawX(), (int) event.getRawY());
    }


    @Override
    public void onIconTouchDown(MoveScaleView scaleView, MotionEvent event, int x, int y, int dx, int dy) {
        highlightDeleteArea(event);
    }

    @Override
    public void onIconTouchUp(MoveScaleView scaleView, MotionEvent event, int x, int y, int dx, int dy) {
        // Position is saved before the delete check, so an icon dropped on the strip is written to
        // the database just before deleteIcon removes its row.
        updateIcon(scaleView, false);
        handleIconRelease(scaleView, event);
    }


    private void handleIconRelease(MoveScaleView scaleView, MotionEvent event) {
        if (isInDeleteArea(event)) {
            deleteIcon(scaleView, scaleView.getTextStreamModel());
        }
        // The strip is hidden after every release, whether or not the icon was deleted.
        if (deleteLayout.getVisibility() != View.GONE) {
            deleteLayout.setVisibility(View.GONE);
        }
    }


    private void saveModel(TextStreamModel textStreamModel) {
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().saveInTx(textStreamModel);
    }

    private void deleteIcon(View icon, TextStreamModel textStreamModel) {
        // The view is removed even when it has no model; only when a model exists are its row and
        // watermark deleted.
        this.removeView(icon);
        if (textStreamModel == null) {
            return;
        }
        DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao().delete(textStreamModel);
        removeWatermark(textStreamModel);
    }

    private void removeWatermark(TextStreamModel textStreamModel) {
        if (beautyControl == null) {
            return;
        }
        // Removal needs only the key, so a fresh param carrying just the model id is sent with
        // REMOVE.
        HandlerFilter.DrawTextTextureParam drawTextTextureParam = new HandlerFilter.DrawTextTextureParam();
        drawTextTextureParam.key = textStreamModel.id;
        beautyControl.updateWatermark(IBeautyHelper.WatermarkOpt.REMOVE, drawTextTextureParam);
    }

    @Override
    public void onIconMoved(MoveScaleView scaleView, int x, int y, int dx, int dy) {

    }

    @Override
    public void onIconScaled(MoveScaleView scaleView, float scale) {
        // Scaling changes the drawn size, so the bitmap is recaptured with mandatory set.
        updateIcon(scaleView, true);
    }
}
