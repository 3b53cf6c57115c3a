/*
 * Lists the room's lines from LivingRoomManager and turns a tap on a line into a LineChangeEvent.
 * onCreate reads the screen type and seeds the list with a placeholder entry. screenType 1 gives a
 * vertical list, the landscape layout and landscape note animations, and any other value gives a
 * horizontal list in the portrait layout. initViewsAndEvents subscribes to the line list and
 * rebuilds the adapter's items behind the placeholder, or shows the empty view when no lines
 * arrive. onItemClick moves the selection, debounces taps and posts the event unless the tapped
 * line was already selected.
 */
package com.dallevex.nimo.livingroom.activity.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dallevex.nimo.R;
import com.dallevex.nimo.livingroom.activity.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.view.adapter.LivingMultiLineAdapter;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.eventbus.entity.LineChangeEvent;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingMultiLineFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener,LivingMultiLineAdapter.MultiLineOnItemClickListener {

    public static final String TAG = "LivingMultiLineFragment";
    public static final String TAG_PORTRAIT = "LivingMultiLineFragmentPort";
    @BindView(R.id.living_multiline)
    SnapPlayRecyclerView mRecycleView;
    @BindView(R.id.living_multiline_empty)
    LinearLayout mMultiLineEmpty;
    @BindView(R.id.tv_common_no_dta)
    TextView mTvTips;
    @BindView(R.id.living_multiline_container)
    FrameLayout mMultiLineContainer;
    @BindView(R.id.llt_living_multiline)
    RelativeLayout mLivingMultiline;
    /**
     * Index 0 always holds the placeholder added by addPlaceholderLine, and real lines follow from
     * index 1.
     */
    private List<LivingMultiLineBean> lineList;
    private LivingMultiLineAdapter adapter;
    private static final String KEY_SCREEN_TYPE = "screenType";
    private int screenType; // 0 为竖屏  1为横屏
    private TextView portraitTitle;
    /**
     * The adapter copies this value in onCreate, so it must be set before onCreate for the adapter
     * to see it, while onItemClick reads the field at each click.
     */
    private String clickEventFrom;
    /**
     * Time of the last accepted click; ignored clicks do not update it.
     */
    private long lastClickTime;

    public static LivingMultiLineFragment newInstance(int screenType) {
        LivingMultiLineFragment fragment = new LivingMultiLineFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_SCREEN_TYPE, screenType);
        fragment.setArguments(args);
        return fragment;
    }

    public void setClickEventFrom(String clickEventFrom){
        this.clickEventFrom = clickEventFrom;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lineList = new ArrayList<>();
        // The placeholder is added before any data arrives, so the adapter always has an entry at
        // index 0.
        addPlaceholderLine();

        Bundle bundle = getArguments();
        if (bundle != null) {
            // screenType is read in onCreate, which runs before the view is inflated, so
            // getContentViewLayoutID already sees the right value.
            screenType = bundle.getInt(KEY_SCREEN_TYPE);
        }

        adapter = new LivingMultiLineAdapter(getContext());
        adapter.setTitleMode(screenType);
        adapter.setFromSource(clickEventFrom);
    }

    private void addPlaceholderLine(){
        LivingMultiLineBean multiLineBean = new LivingMultiLineBean();
        // Layout type 1 marks the leading placeholder row; onItemClick never acts on its position
        // 0.
        multiLineBean.setLayoutType(1);
        lineList.add(multiLineBean);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        if (screenType == 1) {
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        mRecycleView.setLayoutManager(linearLayoutManager);
        mRecycleView.setRecycleViewAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected View getLoadingTargetView() {
        return mMultiLineContainer;
    }

    @SuppressLint("CheckResult")
    @Override
    protected void initViewsAndEvents() {
        mTvTips.setTextColor(getResources().getColor(R.color.common_color_ffffff));
        mTvTips.setText(getResources().getString(R.string.living_multiline_tip));
        if (screenType == 0) {
            // The title is looked up only for screenType 0; for other values it stays null and
            // setListVisible skips it.
            portraitTitle = ButterKnife.findById(getView(), R.id.living_multiline_portrait_title);
        }
        // Results are delivered on the main thread, and the subscription is disposed at fragment
        // DESTROY.
        LivingRoomManager.getInstance().getMultiLineList()
                .compose(rxFragmentLifeManager.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LivingMultiLineBean>>() {
                    @Override
                    public void accept(List<LivingMultiLineBean> multiLineBeans) throws Exception {
                        updateLines(multiLineBeans);
                    }

                    public void updateLines(List<LivingMultiLineBean> list){
                        // A non-empty list replaces all real lines while keeping the placeholder
                        // first. A null or empty list only switches to the empty view and leaves
                        // the old items in lineList.
                        if (null != list && list.size() > 0) {
                            lineList.clear();
                            addPlaceholderLine();
                            setListVisible(true);
                            lineList.addAll(list);
                            adapter.replaceItems(lineList);
                        } else {
                            setListVisible(false);
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected int getContentViewLayoutID() {
        // screenType 1 uses the landscape layout, and any other value uses the portrait layout.
        return screenType == 1 ? R.layout.living_room_land_multiline : R.layout.living_room_port_multiline;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        // Supplies a presenter whose attachView only delegates to the base class.
        return new AbsBasePresenter() {
            @Override
            public void attachView(Object mRootView) {
                super.attachView(mRootView);
            }
        };
    }

    private void setListVisible(boolean isVisible) {
        mLivingMultiline.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        mMultiLineEmpty.setVisibility(isVisible ? View.GONE : View.VISIBLE);
        // The portrait title is hidden when the list empties and shown again when lines come back.
        if (portraitTitle != null)
            portraitTitle.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    @Override
    public LivingNoteType getNoteType() {
        return LivingNoteType.Attach;
    }

    @Override
    public Animator createNoteAnimator(View parent, boolean isShow) {
        // Only landscape builds its own show and hide animators; every other screen type uses the
        // base class animator.
        if(screenType == 1){
            if(isShow){
               return LivingNoteVisible.showInLand(parent,true,null);
            }else{
               return LivingNoteVisible.hideInLand(parent,false,null);
            }
        }
       return super.createNoteAnimator(parent, isShow);
    }

    @Override
    public void onItemClick(int pos) {
        // A tap within 500 ms of the last accepted tap is dropped. For example, taps at 1000 and
        // 1300 ms keep only the first, and the next tap counts from 1500 ms on.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        // Position 0 is the placeholder, so taps on it are ignored.
        if (null != lineList && pos > 0) {
            setNoteVisible(false, true);
            boolean isSelected = false;
            // Stays 3 when pos is beyond the list, because then no entry matches pos.
            int multiCode = 3;
            // Exactly the entry at pos ends up selected. For example, with [placeholder, A
            // selected, B], a tap on 2 selects B and clears A.
            for (int i = 0; i < lineList.size(); i++) {
                LivingMultiLineBean multiLine = lineList.get(i);
                if (i == pos) {
                    if (multiLine.isSelected()) {
                        isSelected = true;
                    }
                    multiLine.setSelected(true);
                    multiCode = multiLine.getMultiCode();
                } else {
                    multiLine.setSelected(false);
                }
                lineList.set(i, multiLine);
            }
            // The adapter is refreshed even when the line was already selected, and the early
            // return then only skips posting the event.
            adapter.replaceItems(lineList);
            if (isSelected) {
                return;
            }

            // The event carries code 1011, the chosen line's multiCode and the click source.
            LineChangeEvent lineChangeEvent = new LineChangeEvent(1011, multiCode);
            lineChangeEvent.clickEventFrom = clickEventFrom;
            EventBusManager.post(lineChangeEvent);
        }
    }
}
