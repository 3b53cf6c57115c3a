/*
 * Bottom sheet dialog that lets the user pick a sort order and toggle language and label tags,
 * then hands the choice back through the abstract onFilterConfirmed. setupViews runs from onCreate
 * after the views are bound and takes working copies of the shared LiveTagHelper lists. Every tag
 * tap, sort choice and reset edits only those copies, and hasChanges compares them with the helper
 * to enable or disable the apply button. Only applyFilter writes the copies back, persists the
 * sort type and notifies the subclass, so cancelling, a downward swipe or any other dismissal
 * leaves the helper's id and label lists as they were.
 */
package com.dallevex.nimo.room_list.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayoutManager;
import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.commons.ui.dialog.base.SafeDialog;
import com.dallevex.nimo.data_track.datastats.DataTrackerManager;
import com.dallevex.nimo.repository.room_list.bean.LiveTagBean;
import com.dallevex.nimo.repository.room_list.bean.LiveTagHelper;
import com.dallevex.nimo.room_list.ui.adapter.LiveTagAdapter;
import com.dallevex.nimo.room_list.ui.adapter.base.IOnRecycleViewItemClickListener;
import com.dallevex.nimo.room_list.ui.widget.NimoGestureListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 过滤排序子页面
 */
public abstract class DiscoveryBottomDialog extends SafeDialog implements View.OnClickListener {
    private Context context;
    @BindView(R2.id.img_select_count)
    ImageView imgSelectCount;
    @BindView(R2.id.img_select_recommend)
    ImageView imgSelectRecommend;
    @BindView(R2.id.rl_recommend)
    RelativeLayout layoutRecommend;
    @BindView(R2.id.rl_heat)
    RelativeLayout layoutHot;
    @BindView(R2.id.ll_close)
    LinearLayout rootView;
    @BindView(R2.id.rv_tag_view)
    RecyclerView mTagRvView;
    @BindView(R2.id.tv_apply)
    TextView tvApply;
    @BindView(R2.id.tv_sort_title)
    TextView tvSortTitle;
    private List<LiveTagBean> tagList;
    /**
     * Receives the sort type the user applied; it is called before the dialog dismisses itself.
     */
    public abstract void onFilterConfirmed(int sortType);//过滤条件回调
    private LiveTagAdapter tagAdapter;
    private FlexboxLayoutManager flexLayoutManager;
    private GestureDetector gestureDetector;
    private LiveTagHelper tagHelper;
    /**
     * initialSortType holds the value the dialog opened with and never changes. currentSortType
     * follows the user's choice, 0 for heat and 1 for recommend as set in onClick, and setupViews
     * starts it at initialSortType.
     */
    private int initialSortType;
    private int currentSortType = 0;

    /**
     * 第一次选择的数据，如果确定了,过滤要使用的数据
     */
    private ArrayList<Integer> selectedLcIds;
    /**
     * The working label list holds getReqName values from tags whose view type is not 0, while
     * selectedLcIds holds the parsed ids of view-type-0 tags.
     */
    private ArrayList<String> selectedLabels;

    /**
     * The constructor only stores the arguments and creates the gesture detector; the views and
     * working copies are built later in onCreate. gestureListener is an instance field
     * initializer, which runs before this body, so it is already set when the detector is created.
     */
    public DiscoveryBottomDialog(Context context, LiveTagHelper tagHelper, int sortType) {
        super(context, R.style.BottomDialogTheme);
        this.context = context;
        gestureDetector = new GestureDetector(context,gestureListener);
        this.tagHelper = tagHelper;
        this.initialSortType = sortType;
    }

    private void applyFilter() {
        // The helper's own lists are cleared and refilled rather than replaced, so any other
        // holder of those list objects sees the applied filter. The sort type is saved before the
        // subclass is notified and the dialog closes.
        tagHelper.lcIdList.clear();
        tagHelper.labelList.clear();
        tagHelper.liveTagList.clear();
        tagHelper.lcIdList.addAll(selectedLcIds);
        tagHelper.labelList.addAll(selectedLabels);
        tagHelper.liveTagList.addAll(tagList);
        SharedPreferenceManager.putInt("home_dis_show_setting_table","home_dis_show_setting_key",currentSortType);
        onFilterConfirmed(currentSortType);
        dismiss();
    }

    /**
     * Order is ignored: matching sizes plus containsAll count as equal. So working labels [b, a]
     * against helper [a, b] report no change, while [a] against [a, b] reports one. The sort type
     * is checked first, and a null working list is skipped.
     */
    private boolean hasChanges() {
        if (initialSortType != currentSortType) {
            return true;
        }
        if (selectedLabels != null) {
            if (selectedLabels.size() != tagHelper.labelList.size()) {
                return true;
            }

            if (!selectedLabels.containsAll(tagHelper.labelList)) {
                return true;
            }
        }

        if (selectedLcIds != null) {
            if (selectedLcIds.size() != tagHelper.lcIdList.size()) {
                return true;
            } else {
                if (!selectedLcIds.containsAll(tagHelper.lcIdList)) {
                    return true;
                }
            }
        }
        return false;
    }


    private final NimoGestureListener gestureListener = new NimoGestureListener() {
         @Override
         public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
             // distanceY is the previous y minus the current y for one scroll step, so it is
             // negative when the finger moves down. A step from y 300 to 380 gives -80 and closes
             // the dialog; steps of 70 px or less do not.
             if (distanceY < -70) {//向下滑动
                 closeDialog();
             }
             return super.onScroll(e1, e2, distanceX, distanceY);
         }
     };

    private void closeDialog(){
        dismiss();
    }

    private void setupViews() {
        updateWindowLayout();

        // Only one sort indicator is made visible here: 0 marks heat through imgSelectCount, and
        // any other value marks recommend.
        if (initialSortType == 0) {
            imgSelectCount.setVisibility(View.VISIBLE);
        } else {
            imgSelectRecommend.setVisibility(View.VISIBLE);
        }
        // The dialog starts in sync with the opening value, so hasChanges reports no sort change
        // until the user acts.
        currentSortType = initialSortType;

        if (NightShiftManager.getInstance().isNightMode()) {
            rootView.setBackgroundResource(R.drawable.bg_dialog_round_top_night);
        } else {
            rootView.setBackgroundResource(R.drawable.bg_dialog_round_top);
        }

        /**
         * 复制原来的tag对象
         */
        selectedLcIds = new ArrayList<>(tagHelper.lcIdList);
        // The ids and labels are copied into new ArrayLists, so tag taps and reset change only
        // these copies until applyFilter.
        selectedLabels = new ArrayList<>(tagHelper.labelList);
        tagList = new ArrayList<>();
        // Each tag becomes a new LiveTagBean built from the helper's bean. The adapter shows and
        // checks these, and applyFilter later puts them into the helper's liveTagList.
        for (LiveTagBean bean : tagHelper.liveTagList) {
            LiveTagBean copyBean = new LiveTagBean(bean);
            tagList.add(copyBean);
        }

        tagAdapter = new LiveTagAdapter(tagList);
        flexLayoutManager = new FlexboxLayoutManager(context);
        mTagRvView.setLayoutManager(flexLayoutManager);
        mTagRvView.setAdapter(tagAdapter);

        tagAdapter.setOnItemClickListener(new IOnRecycleViewItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // A tap is handled only when its position lies inside both the adapter data and
                // tagList. The apply button is re-evaluated after each handled tap.
                if (position < tagAdapter.getDataList().size() && position > -1) {
                    if (position < tagList.size()) {
                        LiveTagBean liveTagBean = tagAdapter.getDataList().get(position);
                        // This path always sends "0" as the position for tracking.
                        onTagClick(v, liveTagBean, "0");
                        tvApply.setEnabled(hasChanges());
                    }
                }
            }
        });

        // A stored value of 1 hides the sort rows and the sort title; anything else, including the
        // -1 default when nothing is stored, shows them.
        int chooseItem = SharedPreferenceManager.getInt("home_dis_show_setting_table","home_dis_show_sort_key", -1);
        if(1 == chooseItem){//为1时隐藏排序选项
            layoutHot.setVisibility(View.GONE);
            layoutRecommend.setVisibility(View.GONE);
            tvSortTitle.setVisibility(View.GONE);
        }else {
            layoutHot.setVisibility(View.VISIBLE);
            layoutRecommend.setVisibility(View.VISIBLE);
            tvSortTitle.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the window to match the parent in width and height, with x at 0 and y at the screen
     * height, and applies this through onWindowAttributesChanged. Nothing happens if the dialog
     * has no window.
     */
    private void updateWindowLayout(){
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = CommonUtil.getScreenHeight(context);
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            onWindowAttributesChanged(lp);
        }
    }

    /**
     * The view's current selected state is the tag's state before the tap: if it is selected, the
     * tap deselects it, otherwise it selects it. View-type-0 tags carry an id in getReqName that
     * must parse as an int, or Integer.parseInt throws NumberFormatException; other tags are
     * labels kept as strings.
     */
    public void onTagClick(View selectView, LiveTagBean liveTagBean, String position) {
        HashMap<String, String> map = new HashMap<>();
        if (selectView.isSelected()) {//记录选中取消的tag内容
            if (liveTagBean.getViewType() == 0) {
                // Casting to Integer picks remove(Object), so the id value is removed rather than
                // the element at that index. When a deselect empties the list, 1000 is put back.
                selectedLcIds.remove((Integer) Integer.parseInt(liveTagBean.getReqName()));
                if (selectedLcIds.size() == 0) {
                    selectedLcIds.add(1000);
                }
            } else {
                selectedLabels.remove(liveTagBean.getReqName());
            }
            map.put("action", "0");
        } else {
            if (liveTagBean.getViewType() == 0) {
                int lcId = Integer.parseInt(liveTagBean.getReqName());
                selectedLcIds.add(lcId);
                // Selecting any id removes 1000 by value through the Object cast; for example,
                // [1000] plus 7 becomes [7].
                if(selectedLcIds.contains(1000)){
                    selectedLcIds.remove((Object) 1000);
                }
            } else {
                selectedLabels.add(liveTagBean.getReqName());
            }
            map.put("action", "1");
        }
        // setCheck must run before setSelected, because both negate the view's pre-tap selected
        // state.
        liveTagBean.setCheck(!selectView.isSelected());
        selectView.setSelected(!selectView.isSelected());
        // For view type 0 the tracked value goes in language, otherwise it goes in tag, and the
        // unused field gets a single space; action is 1 for select and 0 for deselect.
        if (liveTagBean.getViewType() == 0) {
            map.put("language", liveTagBean.getReqName());
            map.put("tag", " ");
        } else {
            map.put("language", " ");
            map.put("tag", liveTagBean.getReqName());
        }
        map.put("position", position + "");
        DataTrackerManager.getInstance().track("usr/alllive_filter/click_tag", map);
    }

    @OnClick({R2.id.rl_recommend, R2.id.rl_heat, R2.id.tv_cancel, R2.id.tv_reset, R2.id.tv_apply})
    @Override
    public void onClick(View v) {
        // The sort rows only change the working sort type and its indicators; nothing is applied
        // until tv_apply is pressed.
        if (v.getId() == R.id.rl_heat) {//按热度
            currentSortType = 0;
            imgSelectCount.setVisibility(View.VISIBLE);
            imgSelectRecommend.setVisibility(View.GONE);
        } else if (v.getId() == R.id.rl_recommend) {//按推荐
            currentSortType = 1;
            imgSelectRecommend.setVisibility(View.VISIBLE);
            imgSelectCount.setVisibility(View.GONE);
        } else if (v.getId() == R.id.tv_cancel) {//取消
            closeDialog();
            HashMap<String, String> map = new HashMap<>();
            DataTrackerManager.getInstance().track("usr/alllive_filter/cancel", map);
        } else if (v.getId() == R.id.tv_reset) {//重置
            // Reset returns the working selection to [1000] with no labels and unchecks every tag
            // copy. It does not touch the helper, so apply is still needed to take effect.
            selectedLcIds.clear();
            selectedLabels.clear();
            selectedLcIds.add(1000);

            for (LiveTagBean item : tagList) {
                item.setCheck(false);
            }
            // The whole adapter is refreshed because any item's check state may have changed.
            tagAdapter.notifyDataSetChanged();
            HashMap<String, String> map = new HashMap<>();
            DataTrackerManager.getInstance().track("usr/alllive_filter/reset", map);
            tvApply.setEnabled(hasChanges());

        } else if (v.getId() == R.id.tv_apply) {//应用过滤条件
            applyFilter();
        }
        // This runs after every branch, so the apply button always matches the working state.
        tvApply.setEnabled(hasChanges());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discovery_bottom_dialog);
        // setContentView must come first so ButterKnife can find the views, and binding must
        // finish before setupViews reads them.
        ButterKnife.bind(this);
        setupViews();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector sees every touch for swipe-to-close, but the dialog's own handling still
        // decides the return value.
        gestureDetector.onTouchEvent(event);
        return super.onTouchEvent(event);
    }
}
