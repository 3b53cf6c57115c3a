/*
 * Runs the caption panel of the video editor and keeps three views of each caption in step: the
 * SvTimelineEnhanceCaption on the timeline, its CaptionInfo entry in the list shared with
 * TimelineData, and its track on trackFrameView. A horizontal menu offers add, style and, once a
 * caption is selected, delete. The text box either adds a caption or changes the text of the
 * selected one as the user types. Style pages in a ViewPager report font, color and animation
 * choices through callbacks, and each choice is written to the engine caption and to the
 * CaptionInfo found by the caption's id. The panel fields remember the last style so
 * applyCaptionStyle can stamp it onto a new caption. Timeline adds and removes run on a pool
 * thread, then finish on the main thread, inside notifyEditStarted and notifyEditStopped.
 */
package com.duowan.live.anchor.uploadvideo.sdk.view.caption;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.duowan.auk.ArkValue;
import com.duowan.auk.ui.utils.UIUtils;
import com.duowan.auk.util.L;
import com.duowan.live.anchor.uploadvideo.adapter.MenuActionAdapter;
import com.duowan.live.anchor.uploadvideo.base.SimpleRecyclerAdapter;
import com.duowan.live.anchor.uploadvideo.data.VideoProperties;
import com.duowan.live.anchor.uploadvideo.repository.model.VideoModel;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptioMenuActionCons;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionFontBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.CaptionInfo;
import com.duowan.live.anchor.uploadvideo.sdk.data.MenuActionBean;
import com.duowan.live.anchor.uploadvideo.sdk.data.TextAnimation;
import com.duowan.live.anchor.uploadvideo.sdk.data.TimelineData;
import com.duowan.live.anchor.uploadvideo.sdk.utils.TextAnimUtil;
import com.duowan.live.anchor.uploadvideo.sdk.view.BaseVideoEditView;
import com.duowan.live.anchor.uploadvideo.sdk.view.pagelist.info.PageTabInfo;
import com.duowan.live.anchor.uploadvideo.sdk.view.widget.EnterAndOutContentView;
import com.duowan.live.anchor.uploadvideo.util.SoftKeyBoardListener;
import com.duowan.live.anchor.uploadvideo.util.VeReportUtil;
import com.duowan.live.anchor.videoedit.impl.R;
import com.duowan.live.one.util.ThreadPoolUtil;
import com.duowan.live.one.util.ToastUtil;
import com.dallevex.astuetz.PagerSlidingTabStrip;
import com.dallevex.live.utils.collections.ListEx;
import com.dallevex.mtp.utils.StringUtils;
import com.dallevex.mtp.utils.ThreadUtils;
import com.dallevex.svkit.edit.SvTimelineEnhanceCaption;

import java.util.ArrayList;
import java.util.List;

public class VideoCaptionView extends BaseVideoEditView implements View.OnClickListener {
    /**
     * Read from the global context when the class loads. reportTabEvent compares tab titles
     * against it, and getFontNormalModel uses it as both the id and the title.
     */
    public static final String fontStyleTitle = ArkValue.gContext.getString(R.string.ve_style);
    /**
     * The selected caption, shared by almost every method. While text is typed, null means no
     * caption is selected, and afterTextChanged then creates a new caption. addCaption writes this
     * field from a pool thread before it switches back to the main thread.
     */
    SvTimelineEnhanceCaption currentCaption;
    /**
     * The raw CaptionInfo list, taken once from TimelineData in initView and mutated in place.
     * Entries are found by caption id through CaptionUtil.indexOfCaptionId. applyCaptionStyle is
     * the only method that finds an entry by a position it is given.
     */
    ArrayList captionList;
    private View styleLayout;
    private List menuActions;
    private RecyclerView menuRecycler;
    private MenuActionAdapter menuAdapter;
    private VideoCaptionPageAdapter pageAdapter;
    /**
     * Set by selectCaptionByPoint from the preview's hit test, or set directly through
     * setCaptionInnerDrawRect.
     */
    private boolean innerDrawRect = false;
    /**
     * Path of the last font chosen on a style page (type 4). applyCaptionStyle applies a font only
     * when both this path and fontBean are non-null.
     */
    private String captionFontPath = null;
    private CaptionFontBean fontBean = null;
    //透明度
    private int captionOpacity = 100;
    //默认白色
    private String textColor = "#ffffffff";
    //默认透明
    private String strokeColor = "#00000000";
    //默认无背景
    private String backgroundColor = "#00000000";
    //定制字体地址
    private String fancyFontPath = null;
    /**
     * Path of the last caption box chosen (type 6). It stays null until a box is chosen or
     * loadCaptionToPanel reads one from a caption.
     */
    private String captionBoxConfig = null;
    //1: 普通文字, 5: 定制字体
    private int captionStyleType = 1;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * Updated only by tab clicks, not by swiping pages. reportTabEvent reads it to pick what to
     * report.
     */
    private int selectedTabIndex = 0;
    private EditText inputEditText;
    private ImageView sendImage;
    private ImageView closeImage;
    private ImageView finishImage;
    private ImageView finishFyImage;
    /**
     * Created once by initKeyboardListener and released in onDetachedFromWindow.
     */
    private SoftKeyBoardListener keyBoardListener = null;
    private EnterAndOutContentView enterAndOutView;
    /**
     * Set at the start of addCaption and cleared when the timeline add succeeds or fails. While it
     * is set, afterTextChanged starts no second add, so keystrokes typed during an add in flight
     * do not each create a caption.
     */
    boolean isAddingPending = false;

    /**
     * Set by the add menu item. While set, the send button and the finish-fy button add a new
     * caption instead of changing the text of the selected one. Send, finish-fy and
     * changeTextContent clear it.
     */
    private boolean isAddingCaption;


    public VideoCaptionView(@NonNull Context context) {
        this(context, null);
    }

    /**
     * initView inflates the layout and wires every listener, so all view fields are set once the
     * constructor returns.
     */
    public VideoCaptionView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Routes the two finish images and the close image to onClick. Seeking in the animation
     * preview pushes the current caption's animation durations to the track strip again.
     */
    private void bindListeners() {
        finishImage.setOnClickListener(this);
        finishFyImage.setOnClickListener(this);
        findViewById(R.id.iv_close).setOnClickListener(this);
        enterAndOutView.setOnSeekAnimListener(new EnterAndOutContentView.OnSeekAnimListener() {
            @Override
            public void onSeekAnim() {
                updateTrackCaption(currentCaption);
            }
        });
    }


    /**
     * Builds the menu with the delete entry hidden (getMenuActions(false)). setDeleteVisible later
     * refills the same list object, so the adapter keeps its reference.
     */
    private void initMenu() {
        menuActions = new ArrayList();
        menuRecycler = findViewById(R.id.rv_video_menu);
        menuRecycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        ListEx.clear(menuActions);//清空进行填充
        ListEx.addAll(menuActions, CaptioMenuActionCons.getMenuActions(false), false);
        menuAdapter = new MenuActionAdapter();
        menuAdapter.setDatas(menuActions);
        menuRecycler.setAdapter(menuAdapter);
        menuAdapter.notifyDataSetChanged();
        menuAdapter.setOnItemClickListener(new SimpleRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Clicks are ignored when the position lies past the current action list.
                if (position < menuActions.size()) {
                    String id = ((MenuActionBean) ListEx.get(menuActions, position, (MenuActionBean) null)).getId();
                    switch (id) {
                        // This case has no break. It clears the selection and the input, then
                        // falls into the style case, which opens the panel and shows the keyboard.
                        // setText("") fires afterTextChanged with empty text, and because
                        // currentCaption is now null nothing is updated or added.
                        case "id_captio_add":
                            isAddingCaption = true;
                            setCurrentCaption(null);
                            inputEditText.setText("");
                        case "id_captio_style":
                            pauseEngine();
                            loadCaptionToPanel();
                            // The panel opens directly when adding or when nothing is selected.
                            // Otherwise changeTextContent puts the caption's text into the box,
                            // opens the panel and clears isAddingCaption. Its setText also fires
                            // afterTextChanged, which writes the same text back to the caption.
                            if (isAddingCaption || currentCaption == null) {
                                setPanelVisible(true);
                            } else {
                                changeTextContent(currentCaption.getText());
                            }

                            if (isAddingCaption) {
                                showInput();
                            }
                            refreshCaptionAnim();//刷新动画
                            reportTabEvent();
                            break;
                        case "id_captio_delete":
                            deleteCaption();
                            break;
                    }
                }
            }
        });
    }

    /**
     * Wires the style pages. Font and color callbacks update the panel fields, and also the
     * selected caption when there is one. The animation callback works only on a selected caption.
     * Tabs and page changes drive the animation preview and the reporting.
     */
    private void initPager() {
        pageAdapter = new VideoCaptionPageAdapter();
        pageAdapter.setCaptionListener(new VideoCaptionPageAdapter.CaptionListener() {
            @Override
            public void onFontChanged(int type, String path, CaptionFontBean captionFontBean) {
                //4: 字体, 5: 定制字体, 6: 字幕框
                if (type == 4) {
                    // A plain font (type 4) stores its path and bean but leaves captionStyleType
                    // unchanged.
                    captionFontPath = path;
                    fontBean = captionFontBean;
                } else if (type == 5) {
                    // A fancy font (type 5) switches captionStyleType to 5, so the next
                    // applyCaptionStyle takes its fancy-font branch.
                    fancyFontPath = path;
                    captionStyleType = 5;
                } else if (type == 6) {
                    captionBoxConfig = path;
                }
                // The panel fields above are always updated. The caption and its CaptionInfo
                // change only when a caption is selected and its id is found in captionList.
                if (currentCaption != null && captionList != null) {
                    int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
                    if (index > -1) {
                        CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
                        if (captionInfo != null) {
                            if (type == 4) {
                                captionInfo.setCaptionFontBean(captionFontBean);
                                captionInfo.setCaptionFont(path);
                                currentCaption.setFont(path);
                            } else if (type == 5) {
                                captionInfo.setCaptionFancyFontConfigPath(path);
                                currentCaption.setFancyFontConfigPath(path);
                            } else if (type == 6) {
                                captionInfo.setCaptionBoxConfigPath(path);
                                currentCaption.setCaptionBoxConfig(path);
                            }
                            // The current captionStyleType is recorded on the CaptionInfo
                            // whichever of the three types changed.
                            captionInfo.setFontAddLastType(captionStyleType);
                            // Re-syncs the preview rectangle and seeks to the timeline timestamp,
                            // so the engine redraws the changed caption.
                            updateCaptionUi();//保存进行同步
                        }
                    }
                }
            }

            @Override
            public void onColorChanged(int type, String colorStr, int opacity) {
                //更新页面的透明度和字体颜色, 3: 背景, 2: 描边, 1: 文字
                if (type == 3) {
                    backgroundColor = colorStr;
                } else if (type == 2) {
                    strokeColor = colorStr;
                } else if (type == 1) {
                    textColor = colorStr;
                    captionStyleType = 1;
                }
                if (currentCaption != null && captionList != null) {
                    // Converts the percentage to a 0..1 alpha, for example 60 becomes 0.6f. The
                    // alpha is stored only on the CaptionInfo; the engine gets the parsed color
                    // int. captionOpacity changes only while a caption is selected.
                    float alpha = opacity / 100.0f;
                    captionOpacity = opacity;
                    int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
                    if (index > -1) {
                        CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
                        if (captionInfo != null) {
                            captionInfo.setFontAddLastType(captionStyleType);
                            // An empty color string leaves the int at 0, which Color treats as
                            // fully transparent. Color.parseColor throws IllegalArgumentException
                            // for a string it cannot parse.
                            int color = 0;
                            if (!StringUtils.isNullOrEmpty(colorStr)) {
                                // The type 3, 2 and 1 branches below each write both the string
                                // and the alpha to the CaptionInfo, and the int to the engine
                                // caption.
                                color = Color.parseColor(colorStr);
                            }
                            if (type == 3) {
                                captionInfo.setCaptionBackgroundColor(colorStr);
                                captionInfo.setCaptionBackgroundColorAlpha(alpha);
                                currentCaption.setBackgroundColor(color);
                            } else if (type == 2) {
                                captionInfo.setCaptionStrokeColor(colorStr);
                                captionInfo.setCaptionStrokeColorAlpha(alpha);
                                currentCaption.setStrokeColor(color);
                            } else if (type == 1) {
                                captionInfo.setCaptionColor(colorStr);
                                captionInfo.setCaptionColorAlpha(alpha);
                                currentCaption.setTextColor(color);
                            }
                            updateCaptionUi();
                        }
                    }
                }
            }
        });

        //动画监听
        pageAdapter.setCaptionAnimListener(new VideoCaptionPageAdapter.CaptionAnimListener() {
            @Override
            public void onAnimChanged(int type, String path) {
                L.info("selectCaptionAnim==type=" + type + ",path=" + path);
                if (currentCaption != null && captionList != null) {
                    int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
                    if (index > -1) {
                        CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
                        if (captionInfo != null) {
                            // Entrance and exit animations can coexist, but a loop excludes both.
                            // Setting an entrance or exit removes any loop, and setting a loop
                            // removes both entrance and exit. An empty path cancels only the
                            // animation of its own type and resets the preview.
                            if (type == 81) {
                                //入场
                                if (TextUtils.isEmpty(path)) {
                                    //取消动画
                                    captionInfo.clearInTextAnimation();
                                    currentCaption.removeInAnimation();
                                    enterAndOutView.reset();
                                } else {
                                    //去除其他
                                    currentCaption.removeLoopAnimation();
                                    captionInfo.clearLoopTextAnimation();

                                    //设置动画
                                    TextAnimation textAnimation = new TextAnimation();
                                    textAnimation.filePath = path;
                                    captionInfo.setInTextAnimation(textAnimation);
                                    currentCaption.setInAnimation(path);

                                    // Copies the animation timing from the engine caption into the
                                    // CaptionInfo, plays it through playerContext, then points the
                                    // seek preview at the entrance so the user can scrub it.
                                    TextAnimUtil.syncInAnimation(currentCaption, captionInfo);
                                    TextAnimUtil.playInAnimation(playerContext, currentCaption);
                                    enterAndOutView.setAnimData(EnterAndOutContentView.TYPE_IN, currentCaption, captionInfo);
                                    //控制动画seek到点
                                    enterAndOutView.showAnim();
                                }
                            } else if (type == 82) {
                                //出场
                                if (TextUtils.isEmpty(path)) {
                                    //取消动画
                                    captionInfo.clearOutTextAnimation();
                                    currentCaption.removeOutAnimation();
                                    enterAndOutView.reset();
                                } else {
                                    currentCaption.removeLoopAnimation();
                                    captionInfo.clearLoopTextAnimation();

                                    //设置动画
                                    TextAnimation textAnimation = new TextAnimation();
                                    textAnimation.filePath = path;
                                    captionInfo.setOutTextAnimation(textAnimation);
                                    currentCaption.setOutAnimation(path);

                                    // Same sequence as for the entrance: sync the timing to the
                                    // CaptionInfo, play, then show the preview, here with
                                    // TYPE_OUT.
                                    TextAnimUtil.syncOutAnimation(currentCaption, captionInfo);
                                    TextAnimUtil.playOutAnimation(playerContext, currentCaption);

                                    //控制动画seek到点
                                    enterAndOutView.setAnimData(EnterAndOutContentView.TYPE_OUT, currentCaption, captionInfo);
                                    enterAndOutView.showAnim();
                                }
                            } else if (type == 83) {
                                //循环
                                if (TextUtils.isEmpty(path)) {
                                    captionInfo.clearLoopTextAnimation();
                                    //取消动画
                                    currentCaption.removeLoopAnimation();

                                    enterAndOutView.reset();
                                } else {
                                    //去除其他动画
                                    currentCaption.removeInAnimation();
                                    captionInfo.clearInTextAnimation();
                                    currentCaption.removeOutAnimation();
                                    captionInfo.clearOutTextAnimation();

                                    // The loop is stored on the CaptionInfo before the engine
                                    // caption gets it. That order differs from the entrance and
                                    // exit branches, but all three end in the same state.
                                    TextAnimation textAnimation = new TextAnimation();
                                    textAnimation.filePath = path;
                                    captionInfo.setLoopTextAnimation(textAnimation);
                                    //设置动画
                                    currentCaption.setLoopAnimation(path);


                                    TextAnimUtil.syncLoopAnimation(currentCaption, captionInfo);
                                    TextAnimUtil.playLoopAnimation(playerContext, currentCaption);
                                    enterAndOutView.setAnimData(EnterAndOutContentView.TYPE_LOOP, currentCaption, captionInfo);
                                    enterAndOutView.showAnim();
                                }
                            }
                            //更新trackview
                            updateTrackCaption(currentCaption);
                        }
                    }
                }
            }
        });

        // Keeps up to three pages on each side of the current one alive, so style pages keep their
        // state while the user swipes.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setAdapter(pageAdapter);
        // A tab click records its index and reports. Swiping through pages does not change
        // selectedTabIndex.
        tabStrip.setOnTabClickListener(new PagerSlidingTabStrip.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                selectedTabIndex = position;
                reportTabEvent();
            }
        }); //设置回调接口
        tabStrip.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                L.info("onPageSelected=" + pageAdapter.getPageTitle(i));
                // Choosing the animation tab refreshes the preview and reports the visible pages.
                // Any other tab hides the enter/out preview view.
                if (pageAdapter.getPageTitle(i) != null && pageAdapter.getPageTitle(i).equals(VideoCaptionPageAdapter.Companion.getAnimTabName())) {
                    refreshCaptionAnim();//刷新动画对象
                    pageAdapter.reportCurrentPages();
                } else {
                    enterAndOutView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * Checks this view's own visibility, not styleLayout's, so the keyboard callbacks still sync
     * while the whole view is shown with the style layout hidden.
     */
    private boolean isPanelShown() {
        return getVisibility() == View.VISIBLE;
    }


    /**
     * Reports by the title at selectedTabIndex: the color/font list for the style tab, the bubble
     * list for the animation tab, and nothing for any other title.
     */
    private void reportTabEvent() {
        String title = (String) pageAdapter.tabAt(selectedTabIndex);
        if (title != null) {
            if (title.equals(fontStyleTitle)) {
                VeReportUtil.reportColorFontListShow(VideoProperties.lastUpdateTime);
            } else if (title.equals(VideoCaptionPageAdapter.Companion.getAnimTabName())) {
                VeReportUtil.reportBubbleListShow(VideoProperties.lastUpdateTime);
            }
        }
    }

    /**
     * 将当前面板样式应用到指定字幕
     */
    final void applyCaptionStyle(SvTimelineEnhanceCaption caption, int index) {
        // Writes the style remembered in the panel fields to both the engine caption and the
        // CaptionInfo at index. It also makes the caption current, and returns early when index is
        // past the end of the list.
        if (caption != null) {
            if (captionList.size() <= index) {
                return;
            }
            currentCaption = caption;
            CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
            if (captionInfo != null) {
                L.info("VideoCaptionView", "setCaptionStyle mCurrentColor=" + textColor + " mCurrentCaptionFontPath=" + captionFontPath + ",mCurrentStrokeColor=" + strokeColor + ",mCurrentBgColor=" + backgroundColor);
                // A font is applied only when both a path and a bean are known. The bean's fancy
                // config path is overwritten with the font path before it is stored.
                if (captionFontPath != null && fontBean != null) {
                    caption.setFont(captionFontPath);
                    fontBean.setFancyConfigPath(captionFontPath);
                    captionInfo.setCaptionFontBean(fontBean);
                }
                if (!StringUtils.isNullOrEmpty(strokeColor)) {
                    caption.setStrokeColor(Color.parseColor(strokeColor));
                    captionInfo.setCaptionStrokeColor(strokeColor);
                }
                if (!StringUtils.isNullOrEmpty(backgroundColor)) {
                    caption.setBackgroundColor(Color.parseColor(backgroundColor));
                    captionInfo.setCaptionBackgroundColor(backgroundColor);
                }
                if (captionBoxConfig != null) {
                    caption.setCaptionBoxConfig(captionBoxConfig);
                    captionInfo.setCaptionBoxConfigPath(captionBoxConfig);
                }
                // captionStyleType 1 applies the fancy path and then the text color; 5 applies the
                // same two in the reverse order. Any other value applies neither. Stroke,
                // background and box are applied for every type.
                if (captionStyleType == 1) {//普通文字
                    if (fancyFontPath != null) {
                        caption.setFancyFontConfigPath(fancyFontPath);
                        captionInfo.setCaptionFancyFontConfigPath(fancyFontPath);
                    }
                    if (!StringUtils.isNullOrEmpty(textColor)) {
                        caption.setTextColor(Color.parseColor(textColor));
                        captionInfo.setCaptionColor(textColor);
                    }
                } else if (captionStyleType == 5) {//定制字体
                    if (!StringUtils.isNullOrEmpty(textColor)) {
                        caption.setTextColor(Color.parseColor(textColor));
                        captionInfo.setCaptionColor(textColor);
                    }

                    if (fancyFontPath != null) {
                        caption.setFancyFontConfigPath(fancyFontPath);
                        captionInfo.setCaptionFancyFontConfigPath(fancyFontPath);
                    }
                }
                //透明度不考虑
                caption.update();
                //更新字幕
                updateCaptionUi();
            }
        }
    }


    /**
     * Syncs the preview rectangle, then seeks to the timeline timestamp so the change is redrawn.
     */
    private void updateCaptionUi() {
        syncCaptionCoordinate();
        seekToTime(TimelineData.instance().getTimeStamp());
    }

    private PageTabInfo<VideoModel> getFontNormalModel() {
        PageTabInfo<VideoModel> model = new PageTabInfo();
        model.setId(fontStyleTitle);
        model.setTitle(fontStyleTitle);
        return model;
    }

    /**
     * A disabled send button is drawn at 30% alpha, an enabled one at full alpha.
     */
    private void setSendEnable(boolean enable) {
        sendImage.setEnabled(enable);
        if (enable) {
            sendImage.setAlpha(1.0f);
        } else {
            sendImage.setAlpha(0.3f);
        }
    }

    /**
     * Hides the style layout; setPanelVisible(false) already hides the keyboard, and this call
     * hides it again.
     */
    final void closeCaptionPanel() {
        setPanelVisible(false);
        hideKeyboard();
    }

    private void initView(Context context) {
        // Taken before inflation; this is the list TimelineData holds, not a copy made here.
        captionList = TimelineData.instance().getCaptionData();
        LayoutInflater.from(context).inflate(R.layout.ve_view_caption, this);

        styleLayout = findViewById(R.id.caption_style_ly);
        finishImage = findViewById(R.id.ve_finish_img);  //点击后隐藏
        finishFyImage = findViewById(R.id.fy_finish_img);  //点击后隐藏
        closeImage = findViewById(R.id.iv_close);
        inputEditText = findViewById(R.id.ve_input_ed);
        sendImage = findViewById(R.id.ve_send_img);


        viewPager = findViewById(R.id.vp_font);
        tabStrip = findViewById(R.id.tab_font_style);
        enterAndOutView = findViewById(R.id.caption_in_out_loop_view);

        // Order matters. initMenu creates menuActions and menuAdapter, which setDeleteVisible
        // needs. bindListeners, initInputListeners and initPager use the views found above.
        initMenu();
        setDeleteVisible(false);//初始化时隐藏
        bindListeners();
        initInputListeners();
        initPager();
        initKeyboardListener(context);//监听键盘变化
    }


    private void initInputListeners() {
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                L.info("afterTextChanged....s=" + s.toString());
                // Send is enabled only for text that is neither empty nor blank; for example "  "
                // leaves it disabled.
                setSendEnable(!StringUtils.isNullOrEmpty(s.toString()) && !StringUtils.isBlank(s.toString()));

                // Blank text empties the selected caption instead of deleting it. Non-blank text
                // either changes the selected caption or, with none selected, starts addCaption
                // unless one is already pending. So the first character typed creates the caption,
                // and once the add sets currentCaption, later keystrokes change its text.
                if (StringUtils.isNullOrEmpty(s.toString()) || StringUtils.isBlank(s.toString())) {
                    if (currentCaption != null) {
                        updateCaptionText("", false);
                    }
                } else {
                    if (currentCaption != null) {
                        updateCaptionText(inputEditText.getText().toString(), false);
                    } else {
                        if (!isAddingPending) {
                            addCaption(inputEditText.getText().toString(), false);
                        }
                    }
                }
            }
        });

        sendImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Outside add mode, send writes the box text to the selected caption. In add mode
                // it adds a caption. Either way it then leaves add mode and hides the keyboard.
                if (!isAddingCaption) {
                    updateCaptionText(inputEditText.getText().toString(), false);
                } else {
                    addCaption(inputEditText.getText().toString(), false);
                }
                isAddingCaption = false;
                hideKeyboard();
            }
        });
        // Send starts disabled until text is entered.
        setSendEnable(false);
    }

    /**
     * The context is cast to Activity, so this view must be created with an Activity context or
     * the cast throws ClassCastException. Keyboard show and hide re-sync the caption rectangle
     * only while this view is visible.
     */
    private void initKeyboardListener(Context context) {
        if (null == keyBoardListener) {//监听键盘变化
            keyBoardListener = new SoftKeyBoardListener((Activity) context);
            keyBoardListener.setOnSoftKeyBoardChangeListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
                @Override
                public void onKeyBoardHide(int height) {
                    if (isPanelShown()) {
                        syncCaptionCoordinate();
                    }
                }

                @Override
                public void onKeyBoardShow(int height) {
                    if (isPanelShown()) {
                        syncCaptionCoordinate();
                    }
                }

            });
        }
    }

    /**
     * The argument is only checked for being non-empty. The track view then reloads every caption
     * itself, and the captionList field is not replaced.
     */
    public void onCaptionListChanged(ArrayList captionList) {
        if (captionList != null && captionList.size() != 0) {
            if (trackFrameView == null) {
                return;
            }
            trackFrameView.addAllCaptions();
        }
    }

    public boolean isCaptionInnerDrawRect() {
        return innerDrawRect;
    }

    /**
     * Removes the CaptionInfo at once on the calling thread, then removes the engine caption on a
     * pool thread. Back on the main thread it clears the selection, seeks to redraw, hides the
     * panel and ends the edit. The caption and its id are captured first, so a later change to
     * currentCaption does not change what gets removed.
     */
    public void deleteCaption() {
        if (currentCaption != null && captionList != null) {
            final SvTimelineEnhanceCaption caption = currentCaption;
            final int captionId = caption.getId();
            final int index = CaptionUtil.indexOfCaptionId(captionId, captionList);
            if (index >= 0) {
                ListEx.remove(captionList, index);
            }
            notifyEditStarted();

            ThreadPoolUtil.executorAsync(new Runnable() {
                @Override
                public void run() {
                    timeline.removeEnhanceCaption(caption);
                    ThreadUtils.runOnMainThread(new Runnable() {
                        @Override
                        public void run() {
                            getTrackIndex(captionId);
                            setCurrentCaption(null);
                            seekToTime(playerContext.getCurrentPosition());
                            setPanelVisible(false);
                            notifyEditStopped();
                        }
                    });
                }
            });
        }
    }

    /**
     * 更新scale rotate fontSize translation
     */
    public void syncCaptionTransform() {
        // Copies the engine caption's scale, rotation, font size and translation into its
        // CaptionInfo. This runs after gestures on the preview, so the list matches what is drawn.
        if (currentCaption != null && captionList != null) {
            int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
            if (index >= 0) {
                CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
                if (captionInfo == null) {
                    return;
                }
                captionInfo.setScaleFactor(currentCaption.getScale());
                captionInfo.setRotation(currentCaption.getRotationZ());
                captionInfo.setCaptionSize(currentCaption.getFontSize());
                captionInfo.setTranslation(currentCaption.getTranslation());
            }
        }
    }

    /**
     * Records whether the touch lies inside the drawn rectangle. When selectCaptionByHandClick
     * returns false, the fragment's current caption becomes the selection: it is synced, its track
     * is looked up, and delete is shown. The keyboard is hidden even when no caption results.
     */
    public void selectCaptionByPoint(PointF pointF) {
        if (videoFragment == null) {
            return;
        }
        innerDrawRect = videoFragment.curPointIsInnerDrawRect((int) pointF.x, (int) pointF.y);

        if (!videoFragment.selectCaptionByHandClick(pointF)) {
            currentCaption = videoFragment.getCurCaption();
            if (currentCaption != null) {
                L.info("mCurCaption=====" + currentCaption.getText());
                syncCaptionCoordinate();
                getTrackDataById(currentCaption.getId());
                setDeleteVisible(true);
            }
            hideKeyboard();
        }
    }

    /**
     * 平移捕获, 同步平移到字幕数据
     */
    public void syncTranslation(boolean appendHistory) {
        // Copies only the engine caption's translation into the matching CaptionInfo.
        if (currentCaption != null && captionList != null) {
            PointF pointF = currentCaption.getTranslation();
            int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
            if (index >= 0) {
                CaptionInfo captionInfo = (CaptionInfo) ListEx.get(captionList, index, null);
                captionInfo.setTranslation(pointF);
            }
        }
    }

    /**
     * Loads the selected caption's stored style into the panel fields and sends it to the pages.
     * Alphas from 0..1 become truncated percentages, for example 0.555f becomes 55. With no
     * selection, the current panel fields are sent with stroke and background opacity 100 and no
     * fancy font or box.
     */
    public void loadCaptionToPanel() {
        if (currentCaption != null) {
            int level = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
            //FIXME:这里要将captionList转为captionInfo做一个强校验
            if (captionList != null && captionList.size() > level) {
                //设置改变样式
                CaptionInfo currentCaptionInfo = (CaptionInfo) ListEx.get(captionList, level, null);
                if (currentCaptionInfo != null) {
                    this.captionOpacity = (int) (currentCaptionInfo.getCaptionColorAlpha() * 100);
                    int strokeOpacity = (int) (currentCaptionInfo.getCaptionStrokeColorAlpha() * 100);
                    int backgroundColorAlpha = (int) (currentCaptionInfo.getCaptionBackgroundColorAlpha() * 100);
                    this.textColor = currentCaptionInfo.getCaptionColor();
                    this.backgroundColor = currentCaptionInfo.getCaptionBackgroundColor();
                    this.strokeColor = currentCaptionInfo.getCaptionStrokeColor();
                    this.captionFontPath = currentCaptionInfo.getCaptionFont();
                    this.fontBean = currentCaptionInfo.getCaptionFontBean();
                    this.fancyFontPath = currentCaptionInfo.getCaptionFancyFontConfigPath();
                    this.captionBoxConfig = currentCaptionInfo.getCaptionBoxConfigPath();
                    pageAdapter.dispatchCaptionStyle(captionOpacity, strokeOpacity, backgroundColorAlpha
                            , captionFontPath, textColor, strokeColor, backgroundColor, fontBean, fancyFontPath, captionBoxConfig);
                    pageAdapter.updateAnimLayouts(currentCaption, currentCaptionInfo);
                }
            }
        } else {
            pageAdapter.dispatchCaptionStyle(captionOpacity, 100, 100
                    , captionFontPath, textColor, strokeColor, backgroundColor, fontBean, null, null);
        }
    }

    /**
     * Acts only while the animation tab is the current page. Entrance or exit takes precedence,
     * and the preview opens as TYPE_IN even when only an exit exists. With no caption or no
     * animation, the preview is hidden and the animation pages are cleared.
     */
    public void refreshCaptionAnim() {
        if (viewPager != null && pageAdapter != null) {
            int index = viewPager.getCurrentItem();
            String title = (String) pageAdapter.getPageTitle(index);
            L.info("resetCaptionDataAnim titleTag=" + title);
            boolean isMoveTitle = title != null && title.equals(VideoCaptionPageAdapter.Companion.getAnimTabName());
            if (!isMoveTitle) {
                return;
            }
            if (currentCaption == null || captionList == null) {
                enterAndOutView.hideAnim();
                pageAdapter.updateAnimLayouts(null, null);
                return;
            }
            int index2 = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
            if (index2 > -1) {
                CaptionInfo captionInfo2 = (CaptionInfo) ListEx.get(captionList, index2, null);
                if (currentCaption != null && captionInfo2 != null) {
                    if (TextAnimUtil.hasAnimationIn(currentCaption) || TextAnimUtil.hasAnimationOut(currentCaption)) {
                        //设置动画
                        enterAndOutView.setAnimData(EnterAndOutContentView.TYPE_IN, currentCaption, captionInfo2);
                        enterAndOutView.showAnim();
                    } else if (TextAnimUtil.hasAnimationLoop(currentCaption)) {
                        enterAndOutView.setAnimData(EnterAndOutContentView.TYPE_LOOP, currentCaption, captionInfo2);
                        enterAndOutView.showAnim();
                    } else {
                        enterAndOutView.hideAnim();
                        pageAdapter.updateAnimLayouts(null, null);
                    }
                }
            }
        }
    }

    /**
     * Besides storing the caption, pushes it to the preview and rebuilds the menu so delete
     * appears only when a caption is selected.
     */
    public void setCurrentCaption(SvTimelineEnhanceCaption caption) {
        this.currentCaption = caption;
        setCaptionOnVideo(caption);
        if (this.currentCaption != null) {
            setDeleteVisible(true);
        } else {
            setDeleteVisible(false);
        }
    }

    /**
     * Picks the most recent caption at the playback position. When none is found it looks up track
     * id -1 and clears the selection.
     */
    public void selectCaptionFromTimeline() {
        currentCaption = CaptionUtil.getLatestCaptionAtPosition(playerContext, timeline);
        getTrackDataById(currentCaption != null ? currentCaption.getId() : -1);
        setCurrentCaption(currentCaption);
    }

    /**
     * Showing animates only when the style layout is not already visible. Hiding always hides the
     * keyboard and animates out.
     */
    public void setPanelVisible(boolean visible) {
        if (visible) {
            if (styleLayout.getVisibility() != View.VISIBLE) {
                animateShow(styleLayout);
            }
        } else {
            hideKeyboard();
            animateHide(styleLayout);
        }
    }

    public void showInput() {
        // Waits 200 ms before moving the cursor to the end, focusing and opening the keyboard.
        inputEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                L.debug("VideoCaptionView", "showInput");
                if (inputEditText.getText() != null && inputEditText.getText().toString().length() > 0) {
                    inputEditText.setSelection(inputEditText.getText().length());
                }
                inputEditText.requestFocus();
                UIUtils.showKeyBoard(inputEditText);
            }
        }, 200);
    }


    /**
     * 更新内容:  内容改变后先刷新
     */
    public void updateCaptionText(String captionText, boolean finish) {
        // No selection means nothing to change, and no edit is started.
        if (currentCaption == null) {
            return;
        }
        notifyEditStarted();
        currentCaption.setText(captionText);
        // Order: set the text, update the engine, update the track name, seek to the current
        // position to redraw, re-sync the rectangle, then store the text on the CaptionInfo.
        // finish also closes the panel.
        currentCaption.update();
        updateTrackCaption(currentCaption);
        long timestamp = playerContext.getCurrentPosition();
        seekToTime(timestamp);
        syncCaptionCoordinate(); //坐标信息同步
        int index = CaptionUtil.indexOfCaptionId(currentCaption.getId(), captionList);
        if (index >= 0) {
            //captionList 再次切换到面板时有用
            ((CaptionInfo) ListEx.get(captionList, index, null)).setText(captionText);
        }
        notifyEditStopped();
        if (finish) {
            closeCaptionPanel();
        }
    }

    /**
     * Does nothing when no videoFragment is attached. Otherwise it moves the preview rectangle to
     * the current caption.
     */
    public void syncCaptionCoordinate() {
        if (videoFragment != null) {
            videoFragment.updateCaptionCoordinate(currentCaption);
            videoFragment.changeCaptionRectEnable();
        }
    }


    /**
     * Makes the preview fragment select this caption (null clears it) and redraw its rectangle.
     * Does nothing when no videoFragment is attached.
     */
    public void setCaptionOnVideo(SvTimelineEnhanceCaption caption) {
        if (videoFragment == null) {
            return;
        }
        videoFragment.setCurCaption(caption);
        videoFragment.updateCaptionCoordinate(caption);
        videoFragment.changeCaptionRectEnable();
    }

    /**
     * Returns the shared list itself, so callers see and cause the same mutations.
     */
    public ArrayList<CaptionInfo> getCaptionDataList() {
        return captionList;
    }

    public SvTimelineEnhanceCaption getCurCaption() {
        return currentCaption;
    }

    /**
     * Rebuilds the menu without delete before the base class hides the view.
     */
    @Override
    public void hide() {
        setDeleteVisible(false);
        super.hide();
    }

    /**
     * Adds a track without a history entry. addCaption passes the caption id as the first
     * argument, and a result of -1 means no track was added.
     */
    public int addTrackCaption(int seColor, String text, long startTime, long endTime) {
        return addTrackCaptionFull(seColor, text, startTime, endTime, false);
    }

    @Override
    public void onClick(View view) {
        // The plain finish image hides the whole view, and tells the listener when it is an
        // OnCaptionListener.
        if (view.getId() == R.id.ve_finish_img) {
            hide();
            if (listener instanceof OnCaptionListener) {
                ((OnCaptionListener) listener).onCaptionClose();
            }
        } else if (view.getId() == R.id.fy_finish_img) {
            // The text is trimmed first. In add mode, non-empty text with no caption yet adds one
            // and closes the panel. Outside add mode, changed text updates the caption and closes,
            // or deletes the caption when the text is empty. Any other case deletes a selected
            // caption with empty text, or just closes. For example, in add mode typing "Hi" has
            // already created a caption, so currentCaption is set and the last branch closes the
            // panel.
            String text = inputEditText.getText().toString().trim();
            clearInputFocus();
            if (isAddingCaption && !StringUtils.isNullOrEmpty(text) && currentCaption == null) {
                addCaption(text, true);
            } else if (!isAddingCaption && currentCaption != null && currentCaption.getText() != null && !currentCaption.getText().equals(text)) {
                if (StringUtils.isNullOrEmpty(text)) {
                    deleteCaption();
                } else {
                    updateCaptionText(text, true);
                }
            } else {
                if (currentCaption != null && StringUtils.isNullOrEmpty(text)) {
                    deleteCaption();
                } else {
                    closeCaptionPanel();
                }
            }
            isAddingCaption = false;
        } else if (view.getId() == R.id.iv_close) {
            closeCaptionPanel();
        }
    }

    //删除监听
    @Override
    protected void onDetachedFromWindow() {
        // Drops the keyboard callback, so no sync runs after the view leaves the window.
        if (keyBoardListener != null) {
            keyBoardListener.setOnSoftKeyBoardChangeListener(null);
            keyBoardListener = null;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Returns -1 when there is no track view. addCaption treats -1 as failure and removes the
     * engine caption again.
     */
    public int addTrackCaptionFull(int seColor, String text, long startTime, long endTime, boolean appendHistory) {
        if (trackFrameView == null) {
            return -1;
        }
        return trackFrameView.addTrackWithDuration(seColor, text, startTime, endTime, appendHistory);
    }

    /**
     * Rejects positions within 1000 of the timeline duration. For example, with duration 10000 and
     * position 9500 the gap is 500, so a toast is shown and nothing is added. The position is
     * captured before the async work, so the caption starts where playback was when the add began.
     */
    public void addCaption(final String caption, final boolean autoDismiss) {
        isAddingPending = true;
        final long currentPosition = playerContext.getCurrentPosition();
        if (Math.abs(currentPosition - playerContext.getDuration()) < 1000) {
            ToastUtil.showResString(R.string.ve_caption_time_limit);
            isAddingPending = false;
            return;
        }
        notifyEditStarted();
        ThreadPoolUtil.executorAsync(new Runnable() {
            @Override
            public void run() {
                // On failure the pool thread logs, ends the edit and clears the pending flag,
                // without returning to the main thread.
                final SvTimelineEnhanceCaption svTimelineCaption = CaptionUtil.addDefaultCaption(caption, currentPosition, timeline);
                if (svTimelineCaption == null) {
                    L.error("VideoCaptionView", "addCaption:  添加字幕失败！");
                    notifyEditStopped();
                    isAddingPending = false;
                    return;
                }
                // Written from the pool thread before the main-thread part runs.
                currentCaption = svTimelineCaption;
                ThreadUtils.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        isAddingPending = false;
                        int id = svTimelineCaption.getId();
                        int index = addTrackCaption(id, caption, currentPosition, svTimelineCaption.getEndTimeMs());
                        // When the track cannot be added, the engine caption is removed and the
                        // selection falls back to whatever caption the timeline has at the
                        // playback position.
                        if (index == -1) {
                            timeline.removeEnhanceCaption(svTimelineCaption);
                            selectCaptionFromTimeline();
                            notifyEditStopped();
                            return;
                        }
                        setCurrentCaption(svTimelineCaption);
                        seekToTime(currentPosition);

                        // The new CaptionInfo is appended with its level and track id.
                        // applyCaptionStyle then stamps the panel's current style onto the new
                        // caption, at the last index.
                        CaptionInfo captionInfo = CaptionUtil.toCaptionInfo(svTimelineCaption);
                        //设置样式设置 默认设置
                        captionInfo.setLevel(svTimelineCaption.getLevel());
                        if (captionList != null) {
                            ListEx.add(captionList, captionInfo);
                            captionInfo.setTrackId(index);
                            applyCaptionStyle(svTimelineCaption, captionList.size() - 1);
                        }
                        L.debug("VideoCaptionView", "addCaption level " + svTimelineCaption.getLevel());
                        notifyEditStopped();
                        if (autoDismiss) closeCaptionPanel();
                    }
                });
            }
        });
    }

    /**
     * Shows the current caption on the preview only while the time lies within its start and end,
     * both inclusive. For example, with start 2000 and end 5000, time 5000 shows it and 5001 hides
     * it. The selection itself is kept.
     */
    public void refreshCaptionAt(long timeInMs) {
        if (currentCaption != null) {
            if (currentCaption.getStartTimeMs() <= timeInMs && currentCaption.getEndTimeMs() >= timeInMs) {
                setCaptionOnVideo(currentCaption);
            } else {
                setCaptionOnVideo(null);
            }
        } else {
            setCaptionOnVideo(null);
        }
    }

    /**
     * Pauses playback, leaves add mode and fills the box. setText fires afterTextChanged, which
     * writes the text to the current caption.
     */
    public void changeTextContent(String text) {
        L.debug("VideoCaptionView", "changeTextContent");
        pauseEngine();
        isAddingCaption = false;
        inputEditText.setText(text);
        inputEditText.setSelection(text.length());
        setPanelVisible(true);
    }

    public void setCaptionInnerDrawRect(boolean s) {
        innerDrawRect = s;
    }

    /**
     * Empty content is ignored. showInput focuses the box again after its 200 ms delay and opens
     * the keyboard.
     */
    public void setContent(String content) {
        if (inputEditText != null && !TextUtils.isEmpty(content)) {
            inputEditText.setText(content);
            inputEditText.setSelection(content.length());
            inputEditText.requestFocus();
            showInput();
        }
    }


    /**
     * Refills the existing list rather than replacing it, so the adapter, which holds this same
     * list, sees the change on notifyDataSetChanged.
     */
    public void setDeleteVisible(boolean isShow) {
        ListEx.clear(menuActions);//清空进行填充
        ListEx.addAll(menuActions, CaptioMenuActionCons.getMenuActions(isShow), false);
        menuAdapter.notifyDataSetChanged();
    }

    /**
     * A missing animation counts as duration 0 when the caption's name and durations are sent to
     * its track.
     */
    public void updateTrackCaption(SvTimelineEnhanceCaption caption) {
        if (trackFrameView == null || caption == null) {
            return;
        }
        int captionId = caption.getId();
        String name = caption.getText();
        float inTime = caption.getAnimationIn() == null ? 0.0f : caption.getAnimationIn().getAnimationDuration();
        float outTime = caption.getAnimationOut() == null ? 0.0f : caption.getAnimationOut().getAnimationDuration();
        float loopTime = caption.getAnimationLoop() == null ? 0.0f : caption.getAnimationLoop().getAnimationDuration();
        trackFrameView.updateCaptionTrack(captionId, name, inTime, outTime, loopTime);
    }

    /**
     * Removes focus from the text box as well as hiding the keyboard.
     */
    public void clearInputFocus() {
        inputEditText.clearFocus();
        hideKeyboard();
    }

    public void hideKeyboard() {
        UIUtils.hideKeyboard(inputEditText);
    }
}
