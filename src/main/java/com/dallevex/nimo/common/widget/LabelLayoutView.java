/*
 * Drives a two-row label picker plus an expandable grid, all fed by one LabelViewModel shared at
 * activity scope. Taps on the adapters and buttons update the view model, send tracking events and
 * publish values on message-bus keys. Two observers on those keys refresh the lists or expand the
 * grid, and they are registered only between attach and detach. The holdSubLabel flag freezes
 * sub-label refreshes while the grid is open. applyLayoutState sizes the parent, this view and its
 * inner layouts together, and fromItem blocks any full-height state.
 */
package com.dallevex.nimo.common.widget;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.homepage.data.bean.LabelDataBean;
import com.dallevex.nimo.homepage.ui.adapter.LabelAdapter;
import com.dallevex.nimo.homepage.ui.adapter.SubExpendLabelAdapter;
import com.dallevex.nimo.homepage.ui.adapter.SubLabelAdapter;
import com.dallevex.nimo.homepage.viewmodel.LabelViewModel;
import com.dallevex.nimo.homepage.widget.ItemSpacingDecoration;

import huya.com.libcommon.datastats.DataTrackerManager;
import huya.com.libcommon.utils.DensityUtil;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.messagebus.NiMoMessageBus;

import java.util.HashMap;
import java.util.Map;

/**
 * Hosts three lists that share one activity-scoped LabelViewModel: first-level labels,
 * second-level sub labels, and an expandable third-level grid. Selection changes travel over
 * message-bus keys that the observers made in init also listen to while the view is attached.
 */
public class LabelLayoutView extends FrameLayout{
    SnapPlayRecyclerView labelRecyclerView;
    SnapPlayRecyclerView subLabelRecyclerView;

    SnapPlayRecyclerView expendLabelRecyclerView;

    LabelAdapter labelAdapter;
    SubLabelAdapter subLabelAdapter;
    SubExpendLabelAdapter subExpendLabelAdapter;
    Context context;
    FrameLayout noDataLayout ;
    RelativeLayout subTagLayout;
    LabelViewModel labelViewModel;
    TextView collapseButton;
    ImageView moreIcon;
    TextView tryButton;
    LinearLayout rootLayout;
    FrameLayout expendLayout;
    RelativeLayout expendRootLayout;
    boolean fromItem;
    boolean holdSubLabel;
    private LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;

    SelectListener selectListener;

    private ItemSpacingDecoration spacingDecoration;
    private Observer<Integer> firstLevelObserver;
    private Observer<Boolean> secondLevelObserver;
    static final String TAG = "LabelLayoutView";

    public LabelLayoutView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public LabelLayoutView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LabelLayoutView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context){
        this.context = context;
        // The context must be a FragmentActivity or this cast throws; the same activity later
        // scopes the view model and owns the bus observers.
        FragmentActivity activity = (FragmentActivity)context;
        // Scoping to the activity means any other view or fragment in that activity asking for
        // LabelViewModel gets this same instance and sees the same selection state.
        labelViewModel =  ViewModelProviders.of(activity).get(LabelViewModel.class);
        View view = LayoutInflater.from(context).inflate(R.layout.label_layout_view,this,true);
        labelRecyclerView = view.findViewById(R.id.label_rcv);
        subLabelRecyclerView  = view.findViewById(R.id.sub_label_rcv);
        expendLabelRecyclerView  = view.findViewById(R.id.expend_label_rcv);
        rootLayout  = view.findViewById(R.id.llt_root);
        collapseButton = view.findViewById(R.id.btn_collapse);
        moreIcon = view.findViewById(R.id.iv_text_more);
        noDataLayout = view.findViewById(R.id.llt_no_data);
        expendLayout = view.findViewById(R.id.flt_expend);
        subTagLayout = view.findViewById(R.id.rlt_subtag);
        tryButton = view.findViewById(R.id.try_btn);
        expendRootLayout = view.findViewById(R.id.llt_expend_root);
        ImageView imageView = view.findViewById(R.id.iv_common_exception);
        imageView.setBackgroundResource(R.drawable.common_no_data);
        TextView noLiveData = view.findViewById(R.id.iv_common_no_data);
        noLiveData.setText(getResources().getString(R.string.tag_no_channel));
        tryButton.setText(getResources().getString(R.string.tag_see_all));
        tryButton.setPadding(
               DensityUtil.dip2px(this.context, 15),
                DensityUtil.dip2px(this.context, 8),
                DensityUtil.dip2px(this.context, 15),
                DensityUtil.dip2px(this.context, 8)
        );
        // The layout params are resized in place so the button wraps its text plus the 15dp/8dp
        // padding set just above.
        ViewGroup.LayoutParams winButtonCardLayoutParams = tryButton.getLayoutParams();
        if (winButtonCardLayoutParams != null){
            winButtonCardLayoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            winButtonCardLayoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }

        labelAdapter = new LabelAdapter(context);
        subLabelAdapter = new SubLabelAdapter(context);
        subExpendLabelAdapter = new SubExpendLabelAdapter(this.context);
        expendLabelRecyclerView.setRecycleViewAdapter(subExpendLabelAdapter);
        // One decoration instance is kept so that both lists can remove it before adding it, which
        // keeps it from being applied twice.
        spacingDecoration =   new ItemSpacingDecoration(DensityUtil.dip2px(this.context, 12), DensityUtil.dip2px(this.context, 12));
        labelRecyclerView.setRecycleViewAdapter(labelAdapter);
        subLabelRecyclerView.setRecycleViewAdapter(subLabelAdapter);
        tryButton.setBackgroundResource(R.drawable.common_button_purple);

        // "See all" resets the selection to level 0 and publishes 0 on both keys;
        // firstLevelObserver then rebuilds the level row.
        tryButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (labelViewModel != null){
                    labelViewModel.selectLevel(0);
                    NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).setValue(0);
                    NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).setValue(0);
                }
            }
        });

        labelAdapter.setSelectListener(new LabelAdapter.SelectListener() {
            @Override
            public void onLabelSelected(int level) {
                // Reaches the external listener only when fromItem is set; otherwise this is a
                // no-op.
                notifySelectListener(true);
                if (labelViewModel != null){
                    // Clearing the hold lets the refresh triggered by the first-level key redraw
                    // the sub-label row.
                    holdSubLabel = false;
                    labelViewModel.selectLevel(level);
                    reportFirstLevelSelect();
                    // A final-level id is published only when the view model returns one for this
                    // level.
                    if (labelViewModel.selectLevel(level) != null){
                        NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).setValue(labelViewModel.selectLevel(level));
                    }
                    NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).setValue(level);
                }
            }
        });

        subLabelAdapter.setClickListener(new SubLabelAdapter.ClickListener() {
            @Override
            public void onItemClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean label, boolean fromSearch, int position) {
                // The listener gets the opposite of fromSearch, so a search-sourced click reports
                // false.
                notifySelectListener(!fromSearch);
                if (label != null && labelViewModel != null){
                    labelViewModel.selectLabel(label);
                    reportLabelEvent(2,label);
                    NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).setValue(label.getId());

                }
                // Posted after 100 ms on the second-level key; secondLevelObserver expands the
                // grid when the value is true and fromItem is false, and otherwise refreshes the
                // sub labels.
                NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).postValueDelayed(fromSearch,100L);
            }
        });

        subExpendLabelAdapter.setClickListener(new SubExpendLabelAdapter.ClickListener() {
            @Override
            public void onItemClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean label) {
                if (labelViewModel != null && label != null){
                    NiMoMessageBus.getInstance().with("label_final_level_select", Integer.class).setValue(label.getId());
                    labelViewModel.selectLabel(label);
                    labelViewModel.recordRecent(label);
                    // The hold is cleared before refreshing, otherwise refreshSubLabels would
                    // return at once and the sub-label row would stay stale.
                    holdSubLabel =false;
                    refreshSubLabels();
                    reportLabelEvent(3,label);
                    reportLabelClick(label);
                }
            }
        });


        collapseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                holdSubLabel  = false;
                // When the view model's loading flag is set, collapsing shows the no-data state at
                // full height instead of the short row.
                if (isNoLivingData()){
                    showNoLiveData();
                }
                refreshSubLabels();
                Map<String,String> maps = new HashMap<>();
                maps.put("status","close");
                DataTrackerManager.getInstance().onEvent("usr/click/3tag/game_channel_list", maps);
            }
        });

        moreIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting true asks secondLevelObserver to open the grid; while fromItem is set it
                // only refreshes the sub labels.
                notifySelectListener(false);
                NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).postValueDelayed(true,100L);
            }
        });
        // The four spacing values are converted from dp to pixels for the current screen density.
        labelRecyclerView.addItemDecoration(new CommonItemDecoration(DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 10), DensityUtil.dip2px(getContext(), 20),
                DensityUtil.dip2px(getContext(), 15)));
        labelRecyclerView.setLayoutManager(new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        // Observers are bound to the activity's lifecycle; they are registered while this view is
        // attached to its window and removed when it is detached.
        firstLevelObserver = new Observer<Integer>() {
            @Override
            public void onChanged(@Nullable Integer level) {
                // Returns early while the adapters are not built, so a value arriving before setup
                // does nothing.
                if (labelAdapter == null || subLabelAdapter == null){
                    return;
                }
                refreshLabelList();
            }
        };
        secondLevelObserver = new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean fromSearch) {
                if (fromSearch == null){
                    return;
                }
                // Opening sets holdSubLabel first, so later first-level refreshes keep the
                // expanded grid until the collapse button or a grid item clears it.
                if (fromSearch && !fromItem){
                    holdSubLabel = true;
                    expandLabels();
                    collapseButton.setVisibility(VISIBLE);
                    Map<String,String> maps = new HashMap<>();
                    maps.put("status","open");
                    DataTrackerManager.getInstance().onEvent("usr/click/3tag/game_channel_list", maps);
                }else {
                    refreshSubLabels();
                }
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach registers both observers with the activity as lifecycle owner;
        // onDetachedFromWindow removes them, so re-attaching does not add a second copy.
        if (firstLevelObserver != null && secondLevelObserver != null){
            FragmentActivity activity = (FragmentActivity)context;
            NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).observe(activity, firstLevelObserver);
            NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).observe(activity, secondLevelObserver);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (firstLevelObserver != null){
            NiMoMessageBus.getInstance().with("label_first_level_select", Integer.class).removeObserver(firstLevelObserver);
        }
        if (secondLevelObserver != null){
            NiMoMessageBus.getInstance().with("label_second_level_select", Boolean.class).removeObserver(secondLevelObserver);
        }
    }

    /**
     * Sends the clicked third-level id, with hot as "1" or "0".
     */
    private void reportLabelClick(LabelDataBean.Data.LabelListBean.LabelTwoListBean label) {
        Map<String,String> maps = new HashMap<>();
        maps.put("tag_id",String.valueOf(label.getId()));
        if (label.isHot()){
            maps.put("hot","1");
        }else {
            maps.put("hot","0");
        }
        DataTrackerManager.getInstance().onEvent("usr/click/3tag/game_channel_list", maps);
    }

    /**
     * The argument is forwarded unchanged, and only when fromItem is true and a listener is set.
     */
    private void notifySelectListener(boolean fromSearch) {
        if (fromItem){
            if (selectListener != null){
                selectListener.onSelectChanged(fromSearch);
            }
        }
    }



    /**
     * Creates the horizontal manager once and reuses the same instance on every refresh.
     */
    public void setupSubLabelLayoutManager(){
        if (linearLayoutManager == null){
            linearLayoutManager =new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        }
        subLabelRecyclerView.setLayoutManager(linearLayoutManager);
    }

    /**
     * The manager is created once; later calls change its span count in place and replace the span
     * lookup. For example, with num 5, items of view type 0 or 1 take one span each, so five fit
     * per row, while any other type fills the whole row.
     */
    public void setGridLayoutManager(int num){
        if (gridLayoutManager == null){
            gridLayoutManager =new GridLayoutManager(context,num);
        }
        gridLayoutManager.setSpanCount(num);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int type = 2;
                // When position is past the adapter's item count, or there is no adapter, the type
                // stays 2 and the cell spans the full row.
                if (expendLabelRecyclerView.getAdapter() != null && expendLabelRecyclerView.getAdapter().getItemCount() >= position +1){
                    type = expendLabelRecyclerView.getAdapter().getItemViewType(position);
                }
                int span = num;
                // view types 0 and 1 take a single span, all others the whole row
                switch (type){
                    case 0:
                    case 1:
                        span = 1;
                        break;
                    default:
                        break;
                }
                return span;
            }
        });
        expendLabelRecyclerView.setLayoutManager(gridLayoutManager);
    }

    public void refreshLabelList(){
        if (labelViewModel != null){
            labelAdapter.setLabels(labelViewModel.getLevelList(),labelViewModel.getSelectedLevel());
            // Scrolling and the sub-label refresh wait 50 ms, after setLabels has handed the new
            // list to the adapter.
            labelRecyclerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    labelRecyclerView.scrollToPosition(labelViewModel.getSelectedLevel());
                    refreshSubLabels();
                }
            },50L);
        }
    }


    /**
     * Returns early while the grid is held open. Otherwise it shows the more icon only for hot
     * labels without images, and resets the row to horizontal without spacing.
     */
    private void refreshSubLabels() {
        if (holdSubLabel){
            return;
        }
        if (labelViewModel != null){
            boolean isHot = labelViewModel.hasHotLabel();
            boolean hasImage = labelViewModel.hasImage();
            moreIcon.setVisibility(GONE);
            subLabelRecyclerView.removeItemDecoration(spacingDecoration);
            setupSubLabelLayoutManager();
            if (!hasImage && isHot) {
                moreIcon.setVisibility(VISIBLE);
            }
            // Layout state changes only when the no-data layout is hidden. In that case a set
            // loading flag switches to full height with no-data shown, and a clear flag switches
            // to wrap-content with both the grid and no-data hidden.
            if (noDataLayout.getVisibility() == GONE) {
               if (isNoLivingData()){
                   applyLayoutState(ViewGroup.LayoutParams.MATCH_PARENT
                           ,GONE,VISIBLE);
               }else {
                   applyLayoutState(ViewGroup.LayoutParams.WRAP_CONTENT
                           ,GONE,GONE);
               }
            }
            subLabelRecyclerView.setRecycleViewAdapter(subLabelAdapter);
            subLabelAdapter.updateData(labelViewModel.getCurrentTwoList(),labelViewModel.getSelectedLabelId(),isHot,hasImage);
            // Scrolls the row so the selected sub label, as located by the view model, is on
            // screen.
            subLabelRecyclerView.scrollToPosition(labelViewModel.findSelectedIndex());
        }
    }

    /**
     * Sets one height on the parent, this view, expendLayout and rootLayout, then sets the
     * visibility of the grid root and the no-data layout.
     */
    private void applyLayoutState(int height,int expendLayoutState,int noDataLayoutState) {

        // When hosted from an item, a MATCH_PARENT request is dropped entirely, including its
        // visibility changes, so this view never grows to full height there.
        if (fromItem){
            if (height ==  ViewGroup.LayoutParams.MATCH_PARENT){
                return;
            }
        }

        // Nothing changes unless the parent and every layout's params exist.
        if (getParent() != null && ((View)getParent()).getLayoutParams() != null){
            if (expendLayout.getLayoutParams() != null && getLayoutParams() != null && rootLayout.getLayoutParams() != null){
                ((View)getParent()).getLayoutParams().height = height;
                expendLayout.getLayoutParams().height = height;
                getLayoutParams().height = height;
                rootLayout.getLayoutParams().height = height;
                expendRootLayout.setVisibility(expendLayoutState);
                noDataLayout.setVisibility(noDataLayoutState);
            }
        }
    }


    /**
     * Loads the third level for the selected first-level index. Image labels use five columns with
     * no extra spacing, and the rest use two columns with the 12dp spacing.
     */
    public void expandLabels(){
        if (labelViewModel == null){
            return;
        }
        moreIcon.setVisibility(GONE);
        // Removing first keeps at most one copy of the spacing decoration when the grid is opened
        // again.
        expendLabelRecyclerView.removeItemDecoration(spacingDecoration);
        labelViewModel.loadThreeLevel(labelViewModel.getSelectedLevel());
        if (labelViewModel.hasImage()){
            setGridLayoutManager(5);
        }else {
            setGridLayoutManager(2);
            expendLabelRecyclerView.addItemDecoration(spacingDecoration);
        }



        // The grid takes full height, and the no-data layout shows along with it while the loading
        // flag is set.
        applyLayoutState(ViewGroup.LayoutParams.MATCH_PARENT,VISIBLE,isNoLivingData()?VISIBLE:GONE);



        // Gets the three-level list after loadThreeLevel has run above, with the selected id for
        // highlighting.
        subExpendLabelAdapter.updateData(labelViewModel.getCurrentThreeList(),labelViewModel.getSelectedLabelId(),labelViewModel.hasImage());

    }

    public void setFromItem(boolean fromItem) {
        this.fromItem = fromItem;
    }

    public void setListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public interface SelectListener{
        void onSelectChanged(boolean fromSearch);
    }



    /**
     * The no-data state is stored as the view model's loading flag, so isNoLivingData and
     * refreshSubLabels read it back later.
     */
    public void showNoLiveData(){
        applyLayoutState(ViewGroup.LayoutParams.MATCH_PARENT,GONE,VISIBLE);
        setNoLivingData(true);
    }

    public void hideNoLiveData(){
        applyLayoutState(ViewGroup.LayoutParams.WRAP_CONTENT,GONE,GONE);
        // Hidden directly as well, because applyLayoutState leaves visibility alone when any
        // layout params are missing.
        noDataLayout.setVisibility(GONE);
        setNoLivingData(false);
    }

    public boolean isNoLivingData(){
        if (labelViewModel != null){
            return labelViewModel.isLoading();
        }
        return false;
    }

    public void setNoLivingData(boolean isLiveData) {
         if (labelViewModel != null){
             labelViewModel.setLoading(isLiveData);
         }
   }


    /**
     * Builds one tracking event for a label click at level 1, 2 or 3, and returns quietly when
     * there is no view model or no level at the selected index. For example, tagType 3 at index 2
     * with a level-2 label of id 57 sends type1=recommend, position=2, type2=collection, tag_id=57
     * and game_id from the search key.
     */
    private void reportLabelEvent(int type,LabelDataBean.Data.LabelListBean.LabelTwoListBean label){
        if (labelViewModel == null){
            return;
        }
        int selectLevel = labelViewModel.getSelectedLevel();
        LabelDataBean.Data.LabelListBean labelListBean = labelViewModel.getLevelAt(selectLevel);
        if (labelListBean == null){
            return;
        }
        Map<String, String> maps = new HashMap<>();
        int tagType = labelListBean.getLabelType();
        // Tag types other than 1, 2 and 3 add no type1 entry.
        if (tagType == 1){
            //全部
            maps.put("type1","all");
        }else if (tagType == 2) {
            //临时
            maps.put("type1","temporary");
        }else if (tagType == 3){
            //推荐
            maps.put("type1","recommend");
        }
        maps.put("position",String.valueOf(selectLevel));
        //一级分类 展开二三级
        if (type == 1){
            if (labelListBean.getLabel() != null){
                maps.put("type2","tag");
                maps.put("tag_id",String.valueOf(labelListBean.getLabel().getId()));
            }else {
                //合集
                maps.put("type2","collection");
                // A negative selected id is reported as "0".
                maps.put("tag_id",labelViewModel.getSelectedLabelId() >= 0 ? String.valueOf(labelViewModel.getSelectedLabelId()):"0");
            }
        }else if (type == 2 && label != null){
            //二级分类
            //合集
            maps.put("type2","collection");
            maps.put("tag_id",String.valueOf(label.getId()));
        }else if (type == 3 && label != null){
            //三级分类
            //合集
            maps.put("type2","collection");
            maps.put("tag_id",String.valueOf(label.getId()));
        }

        maps.put("game_id",labelViewModel.getSearchKey());
        DataTrackerManager.getInstance().onEvent("usr/click/tag_area/game_channel_list", maps);
    }

    /**
     * Reports a first-level selection for the current index, with no label.
     */
    private void reportFirstLevelSelect(){
        //一级分类 展开二三级
        reportLabelEvent(1,null);
    }
}
