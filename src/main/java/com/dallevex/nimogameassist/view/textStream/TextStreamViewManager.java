/*
 * Keeps at most two text overlays inside a parent container and wraps each in a TextStreamData
 * that holds a generated stream id, a selected flag and an optional saved TextStreamModel. Each
 * new text is bound to one shared ITextStreamHandleSubView callback. Deselect, click, close and
 * release events from any view therefore come back here, where the list and the parent are
 * updated. confirmAllTexts writes each text to a model row through the DAO. For rows created for
 * the first time, it also registers a text mark with the Rtmp capture helper. After release the
 * list is null, so the add methods, confirmAllTexts and updateAllTexts return without effect.
 */
package com.dallevex.nimogameassist.view.textStream;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.rtmp.model.TextMarkInfo;
import com.dallevex.nimogameassist.utils.BitmapUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Description :文本流管理器
 */
public class TextStreamViewManager {

    //需要显示 拖动 编辑等操作的父容器
    private ViewGroup parentView;

    /**
     * Live overlays in insertion order; both add methods refuse a third entry, and the close and
     * release callbacks remove entries by stream id.
     */
    private List<TextStreamData> textStreamDatas = new ArrayList<>();

    private Context context;

    private IOnTextStreamClickEventListener clickListener;

    private ITextStreamHandleSubView handleSubView;

    private WindowManager windowManager;

    private int screenWidth;
    private int screenHeight;

    private ITextViewAddListener viewAddListener;

    /**
     * Reads the default display metrics once; the stored width adds the virtual navigation bar
     * width to the metric width, so a 1920 pixel metric with a 120 pixel bar gives 2040.
     */
    public TextStreamViewManager(ViewGroup parentView, Context context, IOnTextStreamClickEventListener listener) {
        this.parentView = parentView;
        this.context = context;
        this.clickListener = listener;
        // handleSubView must exist before any stream is added, since both add methods pass it to
        // bind.
        initHandleSubView();
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        screenWidth += SystemUtil.getVirtualNavBarWidth(context);
        screenHeight = metrics.heightPixels;
    }


    /**
     * 添加文本
     */
    public TextStreamViewManager addTextStream(IOnTextStream stream, ITextViewAddListener listener,
                                               TextStreamSelectData data) {
        if (parentView == null || stream == null || textStreamDatas == null) {
            return this;
        }
        // Capacity check: with two texts already shown, the listener gets success=false and
        // nothing is bound or added to the parent.
        if (textStreamDatas.size() >= 2) {
            if (listener != null) {
                listener.onTextAdded(stream, false);
            }
            return this;
        }
        // The id is the current time plus the list size, so two texts added in the same
        // millisecond still differ, for example T and T+1.
        long id = System.currentTimeMillis() + textStreamDatas.size();
        TextStreamData textStreamData = new TextStreamData(id, stream, false);
        textStreamDatas.add(textStreamData);
        // A local model id of 0 marks the text as not yet saved; saveTextStream reads it back
        // through getLocalModelId and inserts a new row in that case.
        textStreamData.getStream().getTextStreamView().bind(handleSubView, id, 0, data);
        addViewToParent(textStreamData, listener);
        return this;
    }


    /**
     * 添加曾经已经插入Model的文本
     */
    public TextStreamViewManager addModelTextStream(TextStreamModel model, IOnTextStream stream,
                                   ITextViewAddListener listener, TextStreamSelectData data) {
        if (parentView == null || stream == null || textStreamDatas == null) {
            return this;
        }
        if (textStreamDatas.size() >= 2) {
            if (listener != null) {
                listener.onModelTextAdded(stream, model, false);
            }
            return this;
        }
        long id = System.currentTimeMillis() + textStreamDatas.size();
        // Entries restored from a saved model start selected, so closing them deletes their row
        // and text mark.
        TextStreamData textStreamData = new TextStreamData(id, stream, true);
        textStreamData.setModel(model);
        textStreamDatas.add(textStreamData);
        // Binding with the saved model id lets a later save update that row instead of inserting
        // another.
        textStreamData.getStream().getTextStreamView().bind(handleSubView, id, textStreamData.getModel().id, data);

        // Same placement as addViewToParent: wrap-content size, centred gravity, aligned to the
        // parent top; the listener is then told success=true along with the model.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textStreamData.getStream().getTextStreamView().setGravity(Gravity.CENTER);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentView.addView(textStreamData.getStream().getTextStreamView(), params);

        if (listener != null) {
            listener.onModelTextAdded(stream, model, true);
        }
        return this;
    }


    /**
     * 添加文本到父布局
     */
    private void addViewToParent(TextStreamData data, ITextViewAddListener listener) {
        if (data == null || parentView == null)
            return;
        // ALIGN_PARENT_TOP only takes effect when parentView is a RelativeLayout; the view is
        // added before the listener hears success=true.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)new RelativeLayout.LayoutParams
                (ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        data.getStream().getTextStreamView().setGravity(Gravity.CENTER);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        parentView.addView(data.getStream().getTextStreamView(), params);
        if (listener != null) {
            listener.onTextAdded(data.getStream(), true);
        }
    }


    private void initHandleSubView() {
        handleSubView = new ITextStreamHandleSubView() {
            @Override
            public void onTouchDown(IOnTextStream stream, long streamId, float x, float y) {

            }

            @Override
            public void onTouchMove(IOnTextStream stream, long streamId, float x, float y) {

            }

            @Override
            public void onTouchUp(IOnTextStream stream, long streamId, float x, float y) {
                // Touch down, move and up are not acted on here; up only logs the stream id and
                // position.
                LogUtils.b("kwell text stream view id : " + streamId + "  x : " + x + "   y : " + y);

            }

            @Override
            public void onStreamDeselected(long streamId, IOnTextStream stream) {
                if (textStreamDatas == null) {
                    return;
                }
                // Fans the deselection out to every other stream, skipping the entry whose id
                // matches, so the sender is not told about itself.
                for (int i = 0; i < textStreamDatas.size(); i++) {
                    if (textStreamDatas.get(i).getStreamId() != streamId) {
                        textStreamDatas.get(i).getStream().onStreamDeselected(streamId, stream);
                    }
                }
            }

            @Override
            public void onTextClick(IOnTextStream stream, long streamId) {
                if (clickListener != null) {
                    clickListener.onStreamClick(streamId, stream);
                }
            }

            @Override
            public void onCloseClick(IOnTextStream stream, long streamId) {
                // The view is detached from the parent before the list lookup, so it disappears
                // even when no entry matches the id.
                if (parentView == null || stream == null || stream.getTextStreamView() == null)
                    return;
                parentView.removeView(stream.getTextStreamView());
                TextStreamData data = null;
                for (int i = 0; i < textStreamDatas.size(); i++) {
                    if (streamId == textStreamDatas.get(i).getStreamId()) {
                        data = textStreamDatas.get(i);
                        break;
                    }
                }
                if (data != null) {
                    //被删除的是 已经插入到model的 处于确认状态
                    if (data.getSelected() && data.getModel() != null) {
                        deleteTextStreamModel(data);
                    }
                    textStreamDatas.remove(data);
                }
                // The delete event is reported on every close that passes the null checks, whether
                // or not an entry was found.
                StatisticsEvent.reportEvent(0L, "text_delete", "");
            }

            @Override
            public void onRelease(IOnTextStream stream, long streamId) {
                // Same removal as close, but any saved row and text mark stay in place and no
                // event is reported.
                if (parentView == null || stream == null || stream.getTextStreamView() == null)
                    return;
                parentView.removeView(stream.getTextStreamView());
                TextStreamData data = null;
                for (int i = 0; i < textStreamDatas.size(); i++) {
                    if (streamId == textStreamDatas.get(i).getStreamId()) {
                        data = textStreamDatas.get(i);
                        break;
                    }
                }
                if (data != null) {
                    textStreamDatas.remove(data);
                }
            }
        };

    }


    /**
     * 确认所有文本
     */
    public void confirmAllTexts() {
        if (textStreamDatas == null || textStreamDatas.size() == 0)
            return;
        // Each text is saved in list order, and one confirm event is reported per text with its
        // content attached.
        for (int i = 0; i < textStreamDatas.size(); i++) {
            TextStreamData data = textStreamDatas.get(i);
            saveTextStream(data, 0, 0);
            StatisticsEvent.reportEventWithTypeAndPair(0L, "text_comfirm_click", "" ,
                    "text", data.getStream().getViewText());
        }
    }


    /**
     * 保存文本流
     */
    private void saveTextStream(TextStreamData data, int deltaWidth, int deltaHeight) {
        if (data == null || data.getStream() == null || data.getStream().getTextStreamView() == null) {
            return;
        }
        TextStreamView textStreamView = data.getStream().getTextStreamView();
        // Positions are read as floats and truncated by the int casts below, so 12.7 becomes 12.
        float viewX = textStreamView.getViewRawX();
        float viewY = textStreamView.getViewRawY();
        float textX = textStreamView.getTextRawX();
        float textY = textStreamView.getTextRawY();
        int textColor = textStreamView.getViewTextColor();
        float textSize = textStreamView.getViewTextSize();
        String content = textStreamView.getViewText();
        int viewHeight = textStreamView.getViewHeight();
        int viewWidth = textStreamView.getViewWidth();
        int textWidth = textStreamView.getTextViewWidth();
        int textHeight = textStreamView.getTextViewHeight();

        // The text view is captured as a bitmap, which is stored as bytes in the model and, for
        // new rows, passed to the text mark.
        Bitmap bitmap = textStreamView.captureTextBitmap(textStreamView.getTextView());
        TextStreamSelectData selectData = textStreamView.getTextStreamSelectData();
        TextStreamModelDao dao = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao();
        TextStreamModel model = new TextStreamModel();
        model.rawX = (int)viewX;
        model.rawY = (int)viewY;
        model.textColor = textColor;
        model.textSize = textSize;
        model.textContent = content;
        model.setWidth(textWidth);
        model.setHeight(textHeight);
        model.setViewHeight(viewHeight);
        model.setViewWidth(viewWidth);
        model.setTextX((int)textX);
        model.setTextY((int)textY);
        model.setBgBitMap(BitmapUtils.bitmapToBytes(bitmap, false));
        // Falls back to a fixed name when the view has no selection data.
        model.setPicPath(selectData != null ? selectData.getName() : "add_nimo");
        LogUtils.c("---tmq---bitmap:" + bitmap);
        // The id comes from the entry's model when it has one, otherwise from the id the view was
        // bound with; 0 means no row exists yet.
        long localModelId = data.getModel() != null ? data.getModel().getId() : textStreamView.getLocalModelId();
        //如果是之前插入到model的 更新即可
        if (localModelId != 0) {
            model.setId(localModelId);
        }

        int width = model.getWidth();
        int height = model.getHeight();
        // With an id set, insertOrReplace overwrites that row; without one, it inserts a new row
        // and returns its key.
        long id = dao.insertOrReplace(model);

        //如果新插入文本
        if (localModelId == 0) {
            TextMarkInfo info = new TextMarkInfo(id, model.getTextContent(), model.getTextX(),
                    model.getTextY(), width, height, model.getTextColor(), model.getTextSize(),
                    bitmap);
            Rtmp.getInstance().getCaptureHelper().addTextMark(info);
            data.setSelected(true);
            data.setModel(model);
        }
        LogUtils.c("---tmq-" + id);
    }

    /**
     * Creates the folder and the file if they are absent and writes the bitmap as JPEG at quality
     * 80; any exception is printed and swallowed.
     */
    public static void saveBitmap(Bitmap b, String name, String path) {
        try {
            File folder = new File(path);
            if (!folder.exists())
                folder.mkdirs();
            File jpg = new File(path, name);
            if (!jpg.exists())
                jpg.createNewFile();
            BufferedOutputStream fos = new BufferedOutputStream(new FileOutputStream(jpg));
            b.compress(Bitmap.CompressFormat.JPEG, 80, fos);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除已保存的文本流
     */
    private void deleteTextStreamModel(TextStreamData data) {
        // Repeats the caller's check, so this does nothing for unconfirmed entries.
        if (!data.getSelected() || data.getModel() == null)
            return;
        long id = data.getModel().getId();
        TextStreamModelDao dao = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao();
        LogUtils.c("---tmq--" + id);
        // The text mark is removed only for a positive id, while the row delete runs for any id.
        if (id > 0) {
            Rtmp.getInstance().getCaptureHelper().removeTextMark(id, false);
        }
        dao.deleteByKey(id);
    }


    /**
     * Unlike the shared deselect callback, each stream here gets its own id and itself, so every
     * stream receives the call.
     */
    public void updateAllTexts() {
        if (textStreamDatas == null) {
            return;
        }
        for (int i = 0; i < textStreamDatas.size(); i++) {
            textStreamDatas.get(i).getStream().onStreamDeselected(
                    textStreamDatas.get(i).getStreamId(), textStreamDatas.get(i).getStream());
        }
    }


    public void release() {
        try {
            if (textStreamDatas != null) {
                // Each stream is released before the list is cleared and set to null.
                for (int i = 0; i < textStreamDatas.size(); i++) {
                    textStreamDatas.get(i).getStream().release();
                }
                textStreamDatas.clear();
                textStreamDatas = null;
            }
            if (parentView != null) {
                parentView.removeAllViews();
            }
            context = null;
        } catch (Exception e) {
            context = null;
            textStreamDatas = null;
            e.printStackTrace();
        }
    }


    /**
     * success is false when the two-text limit rejected the stream, and true once its view has
     * been added to the parent.
     */
    public interface ITextViewAddListener {
        void onTextAdded(IOnTextStream stream, boolean success);

        void onModelTextAdded(IOnTextStream stream, TextStreamModel model, boolean success);
    }


}
