/*
 * Full-screen editor for on-screen text overlays in a live room. onCreate builds a
 * TextStreamViewManager over the stream layout, loads the stored models with scene type 0 from the
 * greenDAO database, and adds one view per model. Tapping a view opens a dialog; its listener
 * writes the edited text into the view and reports it to the server through LiveRoomApi. Leaving
 * through the back image or the back key confirms all texts, waits briefly, posts a sticky finish
 * event and calls finish, which also posts a sticky end-edit event. While resumed, the floating
 * view is hidden, and immersive mode is reapplied on resume and on focus changes.
 */
package com.dallevex.nimogameassist.ui.liveroom.textstream;

import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.bean.textstream.TextStreamSelectData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.StatusBarUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.datebase.TextStreamModelDao;
import com.dallevex.nimogameassist.datebase.internaldata.DataBaseManager;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.GameStickerDialog;
import com.dallevex.nimogameassist.dialog.TextStreamDialog;
import com.dallevex.nimogameassist.live.liveroom.LiveRoomApi;
import com.dallevex.nimogameassist.ui.liveroom.statue.ShowFloatViewState;
import com.dallevex.nimogameassist.view.TextStreamSelectPop;
import com.dallevex.nimogameassist.view.textStream.IOnTextStream;
import com.dallevex.nimogameassist.view.textStream.IOnTextStreamClickEventListener;
import com.dallevex.nimogameassist.view.textStream.TextStreamBgMap;
import com.dallevex.nimogameassist.view.textStream.TextStreamInputWindow;
import com.dallevex.nimogameassist.view.textStream.TextStreamView;
import com.dallevex.nimogameassist.view.textStream.TextStreamViewManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.greendao.query.WhereCondition;

/**
 * 水印编辑Activity
 */
public class TextStreamActivity2 extends BaseAppCompatActivity implements IOnTextStreamClickEventListener {

    private ImageView backImage;//返回水印编辑，退出Activity
    private ImageView addImage;//添加水印
    private RelativeLayout streamLayout;//水印布局
    private LinearLayout addLayout;//添加按钮布局
    /**
     * Only read in onKeyDown: while it is showing, back dismisses it and clears this field instead
     * of leaving the screen.
     */
    private TextStreamInputWindow inputWindow;
    /**
     * The last dialog DialogBuild returned for type 15; textStreamDialog is set only when that
     * dialog is a TextStreamDialog.
     */
    private BaseDialog dialog;
    private TextStreamDialog textStreamDialog;
    /**
     * Created in markActivityCalled once the views are bound, null-checked by the click and key
     * handlers, and released in onDestroy.
     */
    private TextStreamViewManager viewManager;
    private TextStreamSelectPop selectPop;
    /**
     * Shared by views loaded from the database and views added from the select popup, so it must
     * exist before loadSavedStreams runs.
     */
    private TextStreamViewManager.ITextViewAddListener addListener;
    private TextStreamDialog.iTextStreamDialogListener dialogListener;
    /**
     * Time of the last "cannot add" tip, used to show at most one such tip per 2 seconds; starting
     * at 0 lets the first tip through.
     */
    private long lastTipTime = 0l;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // A window feature must be requested before content is set, so this comes before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//去标题
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//设置全屏
        // A failure to make the status bar transparent is only logged, so the screen still opens.
        try {
            StatusBarUtil.setTransparent(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.br_activity_text_stream);
        // initViews must run first: it binds streamLayout and creates addListener, and
        // markActivityCalled needs both.
        initViews();
        markActivityCalled();
        // The flag defaults to true and is committed as false right after the tip, so the audience
        // tip shows only while the stored flag is still true.
        if (SharedConfig.getInstance(this).getBoolean("IS_FIRST_IN_TEXT", true)) {//先拿个值来判断是否是第一次进该页面,是的话显示提示tips
            showTip(getResources().getDrawable(R.drawable.br_text_stream_tips_bg),
                    getResources().getString(R.string.br_text_fot_audience),
                    Gravity.TOP | Gravity.CENTER_HORIZONTAL, ViewUtil.dpToPx(50.0F), Toast.LENGTH_LONG);
            SharedConfig.getInstance(this).commitBoolean("IS_FIRST_IN_TEXT", false);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Hides the floating view while this screen is in front; onPause posts true to bring it
        // back.
        EventBusUtil.post(new ShowFloatViewState(false));
        applyImmersiveMode();
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusUtil.post(new ShowFloatViewState(true));
    }

    /**
     * 一些初始化工作
     */
    private void initViews() {
        backImage = (ImageView) findViewById(R.id.text_stream_back_img);
        addImage = (ImageView) findViewById(R.id.text_stream_add_img);
        streamLayout = (RelativeLayout) findViewById(R.id.text_stream_layout);
        addLayout = (LinearLayout) findViewById(R.id.text_stream_add_layout);
        initListeners();
    }

    /**
     * 获取存储的水印
     */
    private void markActivityCalled() {
        /*真正意义上的初始化*/
        viewManager = new TextStreamViewManager(streamLayout, this, this);
        loadSavedStreams();

    }

    /**
     * 初始化各种监听
     */
    private void initListeners() {
        /*添加水印的监听*/
        addListener = new TextStreamViewManager.ITextViewAddListener() {
            @Override
            public void onTextAdded(IOnTextStream textStream, boolean canAdd) {
                // canAdd true means the manager accepted the view and nothing more is needed;
                // false means it was not added, so a tip is shown.
                if (canAdd) {
                    return;
                }
                // Debounce example: with lastTipTime 10000 and a current time of 11500, the gap of
                // 1500 is under 2000 and the tip is skipped; at 12100 it shows and the timestamp
                // moves to 12100.
                if (!(Math.abs(System.currentTimeMillis() - lastTipTime) < 2000)) {
                    // Centered, shifted by a quarter of the layout height.
                    showTip(getResources().getDrawable(R.drawable.br_text_stream_tips_bg2), getResources().getString(R.string.br_text_cannot_add),
                            Gravity.CENTER, streamLayout.getHeight() / 4, Toast.LENGTH_SHORT);
                    lastTipTime = System.currentTimeMillis();
                }
            }

            @Override
            public void onModelTextAdded(IOnTextStream textStream, TextStreamModel model, boolean canAdd) {
                if (canAdd) {
                    // For a model loaded from the database, its stored raw position, text and
                    // color are applied only when the manager accepted the view.
                    textStream.getTextStreamView().setContent(model.getRawX(), model.getRawY(), model.getTextContent(), model.getTextColor());
                } else {
                    if (!(Math.abs(System.currentTimeMillis() - lastTipTime) < 2000)) { //防吐司防抖
                        showTip(getResources().getDrawable(R.drawable.br_text_stream_tips_bg2), getResources().getString(R.string.br_text_cannot_add),
                                Gravity.CENTER, streamLayout.getHeight() / 4, Toast.LENGTH_SHORT);
                        lastTipTime = System.currentTimeMillis();
                    }
                }
            }
        };
        /*弹窗的监听*/
        dialogListener = new TextStreamDialog.iTextStreamDialogListener() {
            @Override
            public void onTextChanged2(IOnTextStream textStream, String changedTexts) {
                // Live preview: each change from the dialog goes straight into the view's
                // TextView.
                textStream.getTextStreamView().getTextView().setText(changedTexts);
            }

            @Override
            public void onTextConfirmed(IOnTextStream textStrem, String changedText, int updateType) {
                // Non-empty text is shown at once and then reported; if the request fails,
                // sendText replaces it with the default text.
                if (!TextUtils.isEmpty(changedText)) {
                    textStrem.getTextStreamView().getTextView().setText(changedText);//时刻保持改变当前的textView里的内容，可能view会突然消失
                    sendText(textStrem, changedText); //调用Rest发送
                } else {//输入文本为空时，显示默认文本;
                    // Empty input sends no request and just restores the default text.
                    textStrem.getTextStreamView().getTextView().setText(getResources().getString(R.string.br_text_default));
                }
                // Runs after either branch, so the view snaps to an edge whether or not text was
                // sent.
                textStrem.getTextStreamView().snapToEdge();
            }
        };
        /*返回键的监听事件--延时*/
        Consumer<Object> backClickConsumer = new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Texts are confirmed before the delay so the state is settled when the finish
                // event is posted.
                if (viewManager != null) {
                    viewManager.confirmAllTexts(); //返回时确认所有水印
                }
                // Waits 800 ms, then on the main thread posts the sticky finish event and
                // finishes; the subscription is registered through addDisposable.
                addDisposable(Observable.timer(800, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                // Sticky, so an EventBus subscriber that registers after this post
                                // still receives the event.
                                EventBusUtil.postSticky(new EBMessage.TextStreamFinishEvent(null));
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
            }
        };
        Consumer<Throwable> backThrowConsumer = new Consumer<Throwable>() {

            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        };
        // throttleFirst passes the first click in each 1 s window, so a second tap during the 800
        // ms delay starts no second timer.
        RxClickUtils.clicks(backImage) //获取返回按钮的点击事件
                .throttleFirst(1000, TimeUnit.MILLISECONDS) //1秒之内只能点一次
                .subscribe(backClickConsumer, backThrowConsumer);
        addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button animates and a sticker dialog opens; both callback methods passed to
                // it are empty here.
                animateAddButtonOpen(addImage); //添加按钮的动画
                StatisticsEvent.reportEvent(0L, "text_add_bt_click", "");
                DialogBuild.with(TextStreamActivity2.this).setDialogClass(GameStickerDialog.class, new Object[]{new GameStickerDialog.SwitchTextStreamCallback() {
                    @Override
                    public void onTextStreamUpdate(TextStreamModel model, int updateStatus, int x, int y) {

                    }

                    @Override
                    public void onTextStreamClosed() {

                    }
                }}).show();
            }
        });
        // Tapping the empty area of the layout asks the manager to update every text.
        streamLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewManager != null) {
                    viewManager.updateAllTexts();
                }
            }
        });
    }

    /**
     * 获取存储的水印
     */
    private void loadSavedStreams() {
        // Only models whose SceneType is 0 are loaded.
        List<TextStreamModel> models = DataBaseManager.getInstance().getDaoSession().getTextStreamModelDao()
                .queryBuilder()
                .where(TextStreamModelDao.Properties.SceneType.eq(Integer.valueOf(0)), new WhereCondition[0])
                .list();
        // An empty result or a missing manager adds nothing.
        if (models != null && models.size() > 0 && viewManager != null) {
            LogUtils.c("---qmr---" + models.size());
            for (int i = 0; i < models.size(); i++) {
                LogUtils.c("---qmr---" + models.get(i).toString());
                String name;
                // Default data has no drawable, the name "add_nimo" and the default text. It is
                // replaced only when TextStreamBgMap has a drawable for the stored picPath; then
                // the stored drawable, name and text content are used. For example, an unknown
                // picPath produces a view with the default text.
                String text = "add_nimo";
                name = models.get(i).getPicPath();
                TextStreamSelectData data = new TextStreamSelectData(null, text, App.getContext().getString(R.string.br_text_default)); //设置默认内容
                if (TextStreamBgMap.getDrawable(name) != null) {
                    data = new TextStreamSelectData(TextStreamBgMap.getDrawable(name), name, models.get(i).getTextContent()); //背景, 背景名称, 内容
                }
                // The manager reports back through addListener.onModelTextAdded, which applies the
                // stored position and color.
                viewManager.addModelTextStream(models.get(i), new TextStreamView(this, true), addListener, data); //放入显示的集合中去
            }
        }
    }

    /**
     * 展开弹窗
     *
     * @param streamId
     * @param textStream 需要编辑的水印
     */
    private void showTextDialog(long streamId, IOnTextStream textStream) {
        // Drops the reference to any earlier dialog before a new one is built.
        if (textStreamDialog != null) {
            textStreamDialog = null;
        }
        // Type 15 with the clicked text stream as data; the listener is attached only if the
        // result is a TextStreamDialog.
        dialog = DialogBuild.with(this).setType(15).setData(textStream).show();
        if (dialog instanceof TextStreamDialog) {
            textStreamDialog = (TextStreamDialog) dialog;
            textStreamDialog.setListener(dialogListener);
            // Runs after setListener so the dialog's input starts from the current text.
            textStreamDialog.refreshInputText();
        }
    }

    /**
     * 水印点击回调
     *
     * @param viewId
     * @param textStream
     */
    @Override
    public void onStreamClick(long viewId, IOnTextStream textStream) {
        // Every click on a text view opens the edit dialog for that view.
        showTextDialog(viewId, textStream); //展开弹窗
    }

    /**
     * 发送更新水印的网络请求
     *
     * @param textStrem
     * @param text
     */
    private void sendText(IOnTextStream textStrem, String text) {
        // A response with code 200 sets the text again; any other code leaves the view as it is.
        addDisposable(LiveRoomApi.reportWatermark(text).subscribe(new Consumer<BaseRsp>() {
            @Override
            public void accept(BaseRsp baseRsp) throws Exception {
                handleResponse(baseRsp);
            }

            protected void handleResponse(BaseRsp response) throws Exception {
                // The view is checked again here because it may be gone by the time the response
                // arrives.
                if (textStrem != null && textStrem.getTextStreamView() != null) {
                    if (response.code == 200) {
                        textStrem.getTextStreamView().getTextView().setText(text);
                    }
                }
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError((Throwable) throwable);
            }

            protected void handleError(Throwable tr) throws Exception {
                //更新失败
                if (tr instanceof UserException) {
                    ToastHelper.showToast(getResources().getString(R.string.br_odly_15033_txt), Toast.LENGTH_SHORT);
                } else {
                    ToastHelper.showToast(getResources().getString(R.string.br_network_error), Toast.LENGTH_SHORT);
                }
                if (textStrem != null && textStrem.getTextStreamView() != null) {
                    textStrem.getTextStreamView().getTextView().setText(getResources().getString(R.string.br_text_default));
                }

            }
        }));

    }

    @Override
    public void onStreamClose(long viewId, IOnTextStream textStream) { //关闭水印
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Gaining focus, for example after a dialog closes, triggers another pass so the bars stay
        // hidden.
        applyImmersiveMode();
    }

    protected void applyImmersiveMode() {
        try {
            // Versions above Honeycomb and below KitKat get a single raw visibility flag; KitKat
            // and later get sticky immersive mode with navigation and status bars hidden.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(8);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN);
            }
        } catch (Exception e) {
            // Errors are only logged so a visibility failure does not stop the screen.
            e.printStackTrace();
        }
    }
    /*显示Tip*/

    /**
     * @param drawable 背景
     * @param text     提示信息
     * @param gravity  重心位置
     * @param y        y轴位置
     * @param duration 显示时长
     */
    private void showTip(Drawable drawable, String text, int gravity, final int y, int duration) { //获取自定义的tip布局
        // Inflated without a parent because the Toast owns the view.
        View view = LayoutInflater.from(this).inflate(R.layout.br_text_stream_tips, null);
        RelativeLayout layout = (RelativeLayout) view.findViewById(R.id.text_stream_tip_layout);
        TextView textView = (TextView) view.findViewById(R.id.text_stream_tip_text);
        layout.setBackground(drawable);
        textView.setText(text);
        Toast toast = new Toast(App.getContext());
        toast.setView(view);
        toast.setDuration(duration);
        // The x offset is 0; y is measured from the edge picked by gravity, for example 50 dp
        // below the top for the first-visit tip.
        toast.setGravity(gravity, 0, y);
        toast.show();
    }

    /*按钮添加动画*/
    private void animateAddButtonOpen(View view) {
        // Each property reaches its end value at the second keyframe and holds there: rotation
        // 0→45, scale 1→0.6, alpha 1→0.8.
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(view, "rotation", 0, 45, 45),
                ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.6f, 0.6f),
                ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.6f, 0.6f),
                ObjectAnimator.ofFloat(view, "alpha", 1f, 0.8f, 0.8f));
        // 动态设置变换动画
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, set); // 添加的动画
        layoutTransition.setDuration(LayoutTransition.APPEARING, 1000); // 设置动画的持续时间
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0); // 设置动画的延迟时间
        // Plays the set on the view with the animators' default duration.
        set.start(); //播放动画

    }

    /*按钮关闭动画*/
    private void animateAddButtonClose(View view) {
        AnimatorSet set = new AnimatorSet();
        // Mirror of the open animation, taking rotation, scale and alpha back to 0, 1 and 1.
        set.playTogether(ObjectAnimator.ofFloat(view, "rotation", 45, 0, 0),
                ObjectAnimator.ofFloat(view, "scaleX", 0.6f, 1f, 1f),
                ObjectAnimator.ofFloat(view, "scaleY", 0.6f, 1f, 1f),
                ObjectAnimator.ofFloat(view, "alpha", 0.8f, 1f, 1f));
        // 动态设置变换动画
        LayoutTransition layoutTransition = new LayoutTransition();
        layoutTransition.setAnimator(LayoutTransition.APPEARING, set); // 添加的动画
        layoutTransition.setDuration(LayoutTransition.APPEARING, 1000); // 设置动画的持续时间
        layoutTransition.setStartDelay(LayoutTransition.APPEARING, 0); // 设置动画的延迟时间
        set.start(); //播放动画
    }

    /**
     * 展示水印类型选择面板
     *
     * @param view
     */
    private void showSelectPop(View view) {
        // Gap from the layout bottom to the add layout top plus 10 dp. Example: height 1920, add
        // layout y 1700 and 10 dp = 30 px give y = 250.
        int y = (int) (streamLayout.getHeight() - addLayout.getY() + ViewUtil.dpToPx(10.0F)); //获得选择面板y轴的位置--以streamLayout为参考系
        // The first call builds the popup with its dismiss and item listeners; later calls reuse
        // it and only toggle it.
        if (selectPop == null) { //先New出来再说
            // The add button stays disabled until the popup's dismiss listener re-enables it.
            addImage.setClickable(false); //限制多次点添加按钮
            selectPop = new TextStreamSelectPop(this, new TextStreamSelectPop.OnWindowDismissListener() {
                @Override
                public void onWindowDismiss() {
                    addImage.setClickable(true);
                    animateAddButtonClose(addImage); //关闭自定义选择面板时取消动画
                }
            }, new TextStreamSelectPop.IOnItemClick() {
                @Override
                public void onItemClick(int type, TextStreamSelectData selectData) {
                    // New views from the popup use the same addListener as loaded ones, so
                    // refusals show the same debounced tip.
                    viewManager.addTextStream(new TextStreamView(TextStreamActivity2.this, false), addListener, selectData);//添加选中的水印
                    selectPop.dismiss();
                }
            });
            selectPop.setAnimationStyle(R.style.br_text_stream_select_anim);
            // Placed 25 dp from the left at the computed y.
            selectPop.toggleAtLocation(view, ViewUtil.dpToPx(this, 25), y);
        } else {
            addImage.setClickable(false);
            selectPop.toggleAtLocation(view, ViewUtil.dpToPx(this, 25), y);
        }
    }

    @Override
    protected void onDestroy() {
        // The manager and popup are released before super.onDestroy, and the popup reference is
        // cleared.
        if (viewManager != null) {
            viewManager.release();
        }
        if (selectPop != null) {
            selectPop.dismiss();
            selectPop = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) { //处理特殊按键
            // While the input window is open, back only closes it.
            if (inputWindow != null && inputWindow.isShowing()) { //点击返回键收起输入面板
                inputWindow.dismiss();
                inputWindow = null;
            } else { //点击返回键退出activity

                if (viewManager != null) {
                    viewManager.confirmAllTexts(); //返回时确认所有水印
                }
                // Same exit sequence as the back image, but with a 500 ms delay instead of 800 ms.
                addDisposable(Observable.timer(500, java.util.concurrent.TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                EventBusUtil.postSticky(new EBMessage.TextStreamFinishEvent(null));
                                finish();
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                            }
                        }));
            }
            // Back is consumed in both branches, so the default handling never finishes the
            // activity immediately.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        // Every finish posts the sticky end-edit event, including the ones from the delayed exit
        // handlers, where it follows the finish event.
        super.finish();
        EventBusUtil.postSticky(new EBMessage.TextStreamEndEdit());
    }
}
