/*
 * Shows the device's launchable apps in two grids, frequently launched ones and the rest, and
 * launches the one the user taps. onCreate wires the views and listeners, then builds the
 * installed list and icon cache first, because the recent grid and the "others" grid both read
 * that state. A tap records a launch count in LaunchAppLocalDataProperty, starts the app and
 * closes this screen. Opening the search box registers a keyboard listener; keyboard show scrolls
 * to the "others" grid and widens the search box, and keyboard hide shrinks it back and clears the
 * filter.
 */
package com.dallevex.nimogameassist.ui.liveroom;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.LaunchAppAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.live.LaunchAppData;
import com.dallevex.nimogameassist.bean.live.LaunchAppDataList;
import com.dallevex.nimogameassist.bean.live.LaunchAppDrawableData;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.ViewUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.liveroom.statue.ShowFloatViewState;
import com.dallevex.nimogameassist.utils.LaunchAppLocalDataProperty;
import com.dallevex.nimogameassist.view.CatchLinearLayoutManager;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public class LaunchAppActivity extends BaseAppCompatActivity {
    /**
     * Apps shown in the recent grid, built from the stored launch history and updated in memory by
     * recordLaunch.
     */
    private List<LaunchAppDrawableData> mRecentItems = new ArrayList();
    /**
     * Installed apps other than this one; apps already shown in the recent grid are removed from
     * it before it feeds the "others" grid.
     */
    private List<LaunchAppDrawableData> mInstalledItems = new ArrayList();
    /**
     * Icon cache keyed by package name, so recent entries can be rebuilt with icons and entries
     * whose package is absent are treated as not installed.
     */
    private HashMap<String, Drawable> mAppMap = new HashMap();
    private LinearLayout mLaunchLayout;
    private RecyclerView mNormalRv;
    private RecyclerView mOtherRv;
    private ImageView mSearchBtn;
    private ClearPointEditText mSearchEt;
    private LinearLayout mListLayout;

    public static final int maxDisplayCount = 9;//最多显示9个,由3*3组成

    /**
     * Packages placed in the recent grid; any package here is removed from mInstalledItems so no
     * app appears in both grids.
     */
    private HashSet<String> mOneShowPackage = new HashSet();
    /**
     * Reused for each package while loading, so after loading it only holds the last installed app
     * read.
     */
    private LaunchAppData data;
    private LaunchAppAdapter oftenAdapter;
    private LaunchAppAdapter othersAdapter;
    private ImageView backButton;
    private ScrollView scrollView;
    private RelativeLayout otherLayout;
    private LaunchAppAdapter.ILaunchAppClick listener;
    private IkeyShowListener keyShowListener;
    /**
     * Set while the last layout pass judged the keyboard open; a hide is reported only after this
     * was true.
     */
    private boolean keyBoardIsOpen = false;
    private RelativeLayout searchEditLayout;
    private boolean searchEditIsShow = false;
    /**
     * Keeps onKeyboardShow from scrolling and animating again on every layout pass while the
     * keyboard stays open.
     */
    private boolean isMoveSearch = false;
    /**
     * Collapsed and expanded widths of the search box in pixels, measured on each search click and
     * used by both width animations.
     */
    public float endWidth = 0.0f;
    public float beginWidth = 0.0f;
    private TextView otherText;
    private LinearLayout normalLayout;
    /**
     * The one keyboard listener currently registered, kept so it can be removed before a new one
     * is added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener keyboardLayoutListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_launch_app);
        initView();
        // Must run before markActivityCalled, which hands the click listener to both adapters; if
        // the order is swapped the adapters get a null listener.
        initListener();
        markActivityCalled();
    }

    private void initView() {
        backButton = (ImageView) findViewById(R.id.launch_app_back);
        mLaunchLayout = (LinearLayout) findViewById(R.id.launch_app_layout);
        mNormalRv = (RecyclerView) findViewById(R.id.launch_app_normal_recycler);
        mOtherRv = (RecyclerView) findViewById(R.id.launch_app_other_recycler);
        mSearchBtn = (ImageView) findViewById(R.id.launch_app_search_img);
        scrollView = (ScrollView) findViewById(R.id.launch_app_scroll);
        mSearchEt = (ClearPointEditText) findViewById(R.id.launch_app_search_edit);
        otherLayout = (RelativeLayout) findViewById(R.id.launch_app_other_layout);
        normalLayout = (LinearLayout) findViewById(R.id.launch_app_normal_layout);
        searchEditLayout = (RelativeLayout) findViewById(R.id.launch_search_edit_layout);
        otherText = (TextView) findViewById(R.id.launch_app_other_text);
    }

    private void initListener() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The expanded width is the "others" section width minus 20dp; for example 1080 px
                // at density 3 gives 1080 - 60 = 1020 px.
                endWidth = otherLayout.getWidth() - ViewUtil.dpToPx(20.0f);
                beginWidth = searchEditLayout.getWidth();
                // Registers a fresh keyboard listener on each click because the previous one
                // removes itself when the keyboard hides.
                listenKeyboard(mLaunchLayout, keyShowListener);
                mSearchEt.setVisibility(View.VISIBLE);
                mSearchEt.setFocusable(true);
                mSearchEt.requestFocus();
                SystemUtil.requestFocusAndShowKeyboard(mSearchEt, LaunchAppActivity.this);

            }
        });

        // Same as the search icon click, and also reports a search-click statistic.
        searchEditLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                endWidth = otherLayout.getWidth() - ViewUtil.dpToPx(20.0f);
                beginWidth = searchEditLayout.getWidth();
                LogUtils.b("huehn moveSearch endWidth : " + endWidth + "     beginWidth : " + beginWidth);

                listenKeyboard(mLaunchLayout, keyShowListener);
                mSearchEt.setVisibility(View.VISIBLE);
                mSearchEt.setFocusable(true);
                mSearchEt.requestFocus();
                SystemUtil.requestFocusAndShowKeyboard(mSearchEt, LaunchAppActivity.this);
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "launch_search_click", "");
            }
        });

        mSearchEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtils.b("huehn editText beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtils.b("huehn editText onTextChanged");

            }

            @Override
            public void afterTextChanged(Editable editable) {
                LogUtils.b("huehn editText afterTextChanged");
            }
        });
        mSearchEt.setClearTextCallBack(new ClearPointEditText.ClearTextCallBack() {
            @Override
            public void onEmptyStateChanged(boolean isEmpty) {
                // Clearing the text through the clear control resets the "others" grid to the full
                // installed list.
                if (othersAdapter != null)
                    othersAdapter.getFilter().filter("");
            }
        });
        mSearchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // KEYCODE_UNKNOWN is 0, the same value as IME_NULL, so an Enter key press that
                // reports no IME action also runs the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == KeyEvent.KEYCODE_UNKNOWN) {
                    if (mSearchEt.getText() != null && mSearchEt.getText().toString() != null) {
                        String key = mSearchEt.getText().toString().trim();
                        // Filtering runs asynchronously; the callback reports "1" if the filtered
                        // grid has any item and "0" if it has none.
                        othersAdapter.getFilter().filter(key, new Filter.FilterListener() {
                            @Override
                            public void onFilterComplete(int count) {
                                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "launch_search", "", "result", othersAdapter.getItemCount() > 0 ? "1" : "0");
                            }
                        });
                    }
                    // Returning true consumes the action so the default IME handling does not also
                    // run.
                    return true;
                }
                return false;
            }
        });

        listener = new LaunchAppAdapter.ILaunchAppClick() {
            @Override
            public void onAppClick(final LaunchAppDrawableData data, int position, String from) {
                if (data != null && data.getLaunchAppData() != null && !TextUtils.isEmpty(data.getLaunchAppData().getAppPackage())) {
                    try {
                        // The launch is recorded before launchApp, because launchApp finishes the
                        // activity whether or not the app could be started.
                        recordLaunch(data.getLaunchAppData());
                        launchApp(data.getLaunchAppData(), from);
                        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(), "launch_search_appcard_click", "");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        keyShowListener = new IkeyShowListener() {
            @Override
            public void onKeyboardShow() {
                LogUtils.b("huehn moveSearch keyBoardShow moveSearch");

                if (!isMoveSearch) {
                    isMoveSearch = true;
                    scrollToSearch();
                }
            }

            @Override
            public void onKeyboardHide() {
                mSearchEt.setVisibility(View.GONE);
                otherText.setVisibility(View.VISIBLE);
                // Shows the whole list again and shrinks the box back from endWidth to beginWidth,
                // the reverse of scrollToSearch.
                othersAdapter.getFilter().filter("");
                LogUtils.b("huehn moveSearch keyBoardHide moveSearch");
                animateSearchWidth(endWidth, beginWidth);
                isMoveSearch = false;
            }
        };
    }

    private void markActivityCalled() {
        try {
            // Order matters: buildRecentItems reads mAppMap and prunes mInstalledItems, and
            // initOtherApps must run after that pruning. An exception stops the rest of the steps
            // but is caught, so the screen still opens.
            loadInstalledApps();
            initRecentApps();
            initOtherApps();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadInstalledApps() {
        // 获取设备已安装应用列表
        PackageManager packageManager = App.getAppPackageManager();
        List<PackageInfo> systemApps = SystemUtil.getInstalledPackagesByType(App.getAppContext(), 2);
        for (PackageInfo info : systemApps) {
            // Skips entries without application info and this app's own package, so it can never
            // launch itself.
            if (info != null && info.applicationInfo != null &&
                    !App.getAppContext().getPackageName().equals(info.packageName)) {
                data = new LaunchAppData(info.applicationInfo.loadLabel(packageManager).toString(), info.packageName, 0);
                final Drawable appIcon = info.applicationInfo.loadIcon(packageManager);
                // Caches the icon by package so recent entries loaded from storage can get icons
                // without querying PackageManager again.
                mAppMap.put(data.getAppPackage(), appIcon);
                mInstalledItems.add(new LaunchAppDrawableData(appIcon, data));
            }
        }
        if (mInstalledItems != null) {
            StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "launch_appcard_count", "", "result", mInstalledItems.size() + "");
        }
    }

    private void initRecentApps() {
        List<LaunchAppData> launchAppDataList = new ArrayList<>();
        if (LaunchAppLocalDataProperty.getInstance() != null &&
                LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList() != null &&
                LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList().getLaunchAppDataList() != null) {
            // Copied into a new list because buildRecentItems removes uninstalled entries from the
            // list it is given.
            launchAppDataList.addAll(LaunchAppLocalDataProperty.getInstance().getLaunchAppDataList().getLaunchAppDataList());
        }
        LogUtils.b(launchAppDataList);
        mRecentItems.addAll(buildRecentItems(launchAppDataList));
        LogUtils.b(mRecentItems);
        oftenAdapter = new LaunchAppAdapter(LaunchAppActivity.this, "often");
        oftenAdapter.setListener(listener);
        // Vertical scrolling is turned off so the outer ScrollView scrolls both grids as one page.
        mNormalRv.setLayoutManager(new CatchLinearLayoutManager(LaunchAppActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mNormalRv.setAdapter(oftenAdapter);
        // With no recent apps the whole recent section is hidden and the empty adapter gets no
        // items.
        if (mRecentItems == null || mRecentItems.size() == 0) {
            normalLayout.setVisibility(View.GONE);
        } else {
            oftenAdapter.setItems(mRecentItems);
        }
    }

    private void initOtherApps() {
        othersAdapter = new LaunchAppAdapter(LaunchAppActivity.this, "others");
        othersAdapter.setListener(listener);

        mOtherRv.setLayoutManager(new CatchLinearLayoutManager(LaunchAppActivity.this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mOtherRv.setAdapter(othersAdapter);
        // mInstalledItems has already been pruned of recent apps at this point, so this grid shows
        // only the rest.
        othersAdapter.setItems(mInstalledItems);
    }

    /**
     * Returns a new list sorted by launch count, highest first, using a bubble sort; it does not
     * remove duplicates. For counts [1, 3, 2] the passes give [3, 2, 1]. A null or empty input
     * returns an empty list.
     */
    private List<LaunchAppData> buildNoRepeat(List<LaunchAppData> list) {
        List<LaunchAppData> result = new ArrayList<>();
        if (list != null && list.size() != 0) {
            result.addAll(list);
            LaunchAppData temp = null;
            for (int i = 0; i < result.size(); i++) {
                for (int j = 0; j < result.size() - 1 - i; j++) {
                    // The strict comparison never swaps equal counts, so apps with the same count
                    // keep their original relative order.
                    if (result.get(j).getNumberOfTimes() < result.get(j + 1).getNumberOfTimes()) {
                        temp = result.get(j);
                        result.set(j, result.get(j + 1));
                        result.set(j + 1, temp);
                    }
                }
            }
            LogUtils.b(result);
        }
        return result;
    }


    /**
     * Increments the launch count of the tapped app, then saves the top 9 recent entries by count.
     * A tapped app not already in the recent list is added only if its icon is cached, but its
     * count is increased either way.
     */
    private void recordLaunch(LaunchAppData data) {
        boolean isIn = false;
        if (mRecentItems == null) {
            mRecentItems = new ArrayList<>();
        }
        // 已在最近启动列表中则次数加1，否则次数加1后加入最近启动列表

        for (int i = 0; i < mRecentItems.size(); i++) {
            LaunchAppData temp = mRecentItems.get(i).getLaunchAppData();
            if (temp != null && !TextUtils.isEmpty(temp.getAppPackage()) && data.getAppPackage().equals(temp.getAppPackage())) {
                // The matched recent entry gets the tapped item's count plus one, not its own
                // count plus one.
                temp.setNumberOfTimes(data.getNumberOfTimes() + 1);
                isIn = true;
                break;
            }
        }
        if (!isIn) {
            data.setNumberOfTimes(data.getNumberOfTimes() + 1);
            if (mAppMap.containsKey(data.getAppPackage())) {
                LaunchAppDrawableData tempDraw = new LaunchAppDrawableData(mAppMap.get(data.getAppPackage()), data);
                mRecentItems.add(tempDraw);
            }
        }

        // 按启动次数排序，保留前9个后存储
        List<LaunchAppData> append = new ArrayList<>();
        for (int i = 0; i < mRecentItems.size(); i++) {
            LaunchAppDrawableData temp = mRecentItems.get(i);
            if (temp != null && temp.getLaunchAppData() != null) {
                append.add(temp.getLaunchAppData());
            }
        }
        // Example: with 11 entries and counts from 11 down to 1, sorting keeps the same order and
        // the two lowest are dropped before saving.
        List<LaunchAppData> sortList = buildNoRepeat(append);
        if (sortList.size() > maxDisplayCount) {
            sortList = sortList.subList(0, maxDisplayCount);
        }
        LogUtils.b(sortList);
        LaunchAppLocalDataProperty.getInstance().saveLaunchAppDataList(new LaunchAppDataList(sortList));
    }

    private void launchApp(LaunchAppData data, String from) {
        PackageManager packageManager = App.getAppPackageManager();
        // Null when the package has no launchable entry, for example after the app was uninstalled
        // while this screen was open.
        Intent intent = packageManager.getLaunchIntentForPackage(data.getAppPackage());

        if (intent == null) {
            ToastHelper.showToast(getResources().getString(R.string.br_app_game_launch_game_nogame), Toast.LENGTH_SHORT);
            HashMap<String, String> map = new HashMap<>();
            map.put("from", from);
            map.put("result", "has not installed");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "launch_appcard_click", map);
        } else {
            // NEW_TASK starts the target app in its own task instead of on top of this activity's
            // task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            HashMap<String, String> map = new HashMap<>();
            map.put("from", from);
            map.put("result", "success");
            StatisticsEvent.reportEventWithMap(UserMgr.getInstance().getUdbUserId(), "launch_appcard_click", map);
        }
        // The screen closes after both success and failure.
        finish();
    }

    /**
     * 用已安装应用的图标封装最近启动列表，剔除未安装的应用并更新存储，
     * 只保留前9个，并从其他应用列表中删去已显示的应用
     */
    private List<LaunchAppDrawableData> buildRecentItems(List<LaunchAppData> list) {
        List<LaunchAppDrawableData> result = new ArrayList<>();
        if (mInstalledItems == null || list == null || mAppMap == null) return result;
        try {
            boolean isChange = false;
            //过滤未安装的应用
            for (int i = list.size() - 1; i >= 0; i--) {
                LaunchAppData data = list.get(i);
                if (data == null || data.getAppPackage() == null) continue;
                boolean hasData = mAppMap.containsKey(data.getAppPackage());
                if (!hasData) {
                    list.remove(data);
                    isChange = true;
                } else {
                    mOneShowPackage.add(data.getAppPackage());
                    LaunchAppDrawableData tempDraw = new LaunchAppDrawableData(mAppMap.get(data.getAppPackage()), data);
                    result.add(tempDraw);
                }
            }
            // The backward walk collected items in reverse order; reversing restores the stored
            // order. For example, stored [A, B, C] are collected as [C, B, A] and become [A, B, C]
            // again.
            Collections.reverse(result);
            LogUtils.b(result);
            //进行存储更新
            if (isChange) {
                // 最多存储9个
                if (list.size() > maxDisplayCount) {
                    // Storage is rewritten only when an uninstalled app was dropped, and at most 9
                    // entries are kept.
                    list = list.subList(0, maxDisplayCount);
                }
                LaunchAppLocalDataProperty.getInstance().saveLaunchAppDataList(new LaunchAppDataList(list));
            }

            if (result.size() > maxDisplayCount) {

                // Packages past the ninth are removed from mOneShowPackage so those apps stay in
                // the "others" grid. With 11 recent apps, the 10th and 11th remain there.
                for (int i = maxDisplayCount; i < result.size(); i++) {
                    mOneShowPackage.remove(result.get(i).getLaunchAppData().getAppPackage());
                }
                result = result.subList(0, maxDisplayCount);
                LogUtils.b(result);

            }
            //从其他应用列表中删去已在最近启动中显示的应用
            for (int i = mInstalledItems.size() - 1; i >= 0; i--) {
                LaunchAppDrawableData data = mInstalledItems.get(i);
                if (data == null || data.getLaunchAppData() == null) continue;
                if (mOneShowPackage.contains(data.getLaunchAppData().getAppPackage())) {
                    mInstalledItems.remove(data);
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private void scrollToSearch() {
        if (scrollView != null) {
            if (otherLayout != null) {
                // The 300 ms delay gives the layout time to settle after the keyboard opens, so
                // otherLayout.getY() is read at its final position.
                scrollView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        scrollView.smoothScrollTo(0, (int) otherLayout.getY());
                        otherText.setVisibility(View.GONE);
                        animateSearchWidth(beginWidth, endWidth);
                        // Reapplies any text already typed, because keyboard hide cleared the
                        // filter while the text stayed in the box.
                        if (mSearchEt != null && mSearchEt.getVisibility() == View.VISIBLE && !TextUtils.isEmpty(mSearchEt.getText().toString()))
                            othersAdapter.getFilter().filter(mSearchEt.getText().toString());
                    }
                }, 300L);
            }
        }
    }

    /**
     * Animates the search box width from the first argument to the second over 150 ms. It does
     * nothing if the target is negative.
     */
    private void animateSearchWidth(float endValue, float currentValue) {
        if (currentValue < 0) {
            return;
        }
        // 创建一个值从endValue变化到currentValue的ValueAnimator
        ValueAnimator animator = ValueAnimator.ofFloat(endValue, currentValue);
        animator.setDuration(150L); // 设置动画持续时间
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float animatedValue = (float) animation.getAnimatedValue();
                // 更新搜索框布局的宽度
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) searchEditLayout.getLayoutParams();
                // The layout params are set again on each frame so the new width is applied and
                // laid out.
                params.width = (int) (animatedValue);
                searchEditLayout.setLayoutParams(params);
                LogUtils.b("huehn moveSearch currentValue : " + animatedValue);
            }
        });
        animator.start(); // 启动动画
    }


    /**
     * Watches global layout passes to tell when the keyboard opens or closes. It reports every
     * open pass, but reports a close only once after an open, and then unregisters itself.
     */
    public void listenKeyboard(final ViewGroup parent, final IkeyShowListener listener) {
        if (parent == null) return;
        // Removes the previous listener first so repeated search clicks never stack several
        // listeners.
        if (keyboardLayoutListener != null) {
            parent.getViewTreeObserver().removeOnGlobalLayoutListener(keyboardLayoutListener);
        }
        keyboardLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                parent.getWindowVisibleDisplayFrame(rect);
                //可见区域与根布局的高度差超过1/4则认为软键盘弹出
                int hight = parent.getRootView().getHeight() - rect.bottom;
                int screenHeight = parent.getRootView().getHeight();
                boolean h = hight > screenHeight / 4 ? true : false;
                LogUtils.b("huehn launch onGlobalLayout heightDifference : " + hight + "   screenHeight / 4 : " + screenHeight / 4);
                if (h) {
                    keyBoardIsOpen = true;
                    if (listener != null) {
                        listener.onKeyboardShow();
                    }
                } else {
                    if (keyBoardIsOpen) {
                        keyBoardIsOpen = false;
                        // Self-removal after a hide means the next search click must register
                        // again; the field is cleared so that click has nothing stale to remove.
                        parent.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        keyboardLayoutListener = null;
                        if (listener != null) {
                            listener.onKeyboardHide();
                        }
                    }
                }
            }
        };
        parent.getViewTreeObserver().addOnGlobalLayoutListener(keyboardLayoutListener);
    }

    /**
     * Callbacks from listenKeyboard: show can fire on many layout passes, and hide fires once per
     * open.
     */
    public interface IkeyShowListener {
        void onKeyboardShow();

        void onKeyboardHide();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posts a ShowFloatViewState carrying false over the event bus on resume, and one carrying
        // true on pause.
        EventBusUtil.post(new ShowFloatViewState(false));
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusUtil.post(new ShowFloatViewState(true));
    }
}
