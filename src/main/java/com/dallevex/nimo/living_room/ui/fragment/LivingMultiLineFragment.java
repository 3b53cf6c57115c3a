/*
 * Lists the alternative stream lines of the current live room and posts a line-change event when
 * the viewer picks a different one. onCreate reads the screen type and creates the adapter and the
 * item list, which starts with a placeholder item; the screen type also chooses the layout, the
 * list orientation and the slide animation. initViews subscribes to the room manager's line beans
 * and rebuilds the list on the main thread, switching to the empty view when none arrive. Clicks
 * are debounced, update each bean's selected flag and post a LineChangeEvent carrying the chosen
 * line's code.
 */
package com.dallevex.nimo.living_room.ui.fragment;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import com.dallevex.nimo.commons.views.widget.SnapPlayRecyclerView;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.event.LineChangeEvent;
import com.dallevex.nimo.living_room.ui.adapter.LivingMultiLineAdapter;
import com.dallevex.nimo.living_room.ui.fragment.base.LivingRoomNoteAnimatorFragment;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteType;
import com.dallevex.nimo.living_room.ui.utils.note.LivingNoteVisible;
import com.dallevex.nimo.livingroom.serviceapi.response.LivingMultiLineBean;
import com.dallevex.nimo.livingroom.manager.LivingRoomManager;
import com.dallevex.nimo.utils.LogUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LivingMultiLineFragment extends LivingRoomNoteAnimatorFragment implements View.OnClickListener, LivingMultiLineAdapter.MultiLineOnItemClickListener {


    @BindView(R.id.multi_line_container)
    FrameLayout mMultiLineContainer;
    @BindView(R.id.multi_line_empty)
    LinearLayout mMultiLineEmpty;
    @BindView(R.id.living_multiline)
    RelativeLayout mLivingMultiline;
    @BindView(R.id.recycle_view)
    SnapPlayRecyclerView mRecycleView;
    @BindView(com.dallevex.nimo.libpayment.R.id.tv_common_no_dta)
    TextView mTvTips;

    private LivingMultiLineAdapter lineAdapter;
    /**
     * Raw list of LivingMultiLineBean. Index 0 is the placeholder, so real lines start at position
     * 1.
     */
    private List lineItems;
    private TextView emptyTipView;
    private String channelId;
    /**
     * Time in ms of the last accepted click, used for the 500 ms debounce.
     */
    private long lastClickTime;
    /**
     * A value of 1 picks the landscape layout, a vertical list and a horizontal slide. Any other
     * value, such as the default 0, gives the portrait variants.
     */
    private int screenType;

    public static LivingMultiLineFragment newInstance(int screenType) {
        LivingMultiLineFragment livingMultiLineFragment = new LivingMultiLineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("screenType", screenType);
        livingMultiLineFragment.setArguments(bundle);
        return livingMultiLineFragment;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void onNetworkStateChanged(int stateOfNetwork) {
        // 不需要
    }

    @Override
    protected void onNetworkAvailable() {
        // 不需要
    }

    @Override
    protected int getLayoutId() {
        // Reads screenType, which onCreate fills from the arguments.
        return screenType == 1 ? R.layout.fragment_livingroom_multiline_land : R.layout.fragment_livingroom_multiline;
    }

    /**
     * Call this before onCreate if the adapter should receive the id, because onCreate passes
     * channelId to setFromSource. Later calls still set the lineName of posted events.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    @Override
    protected View getLoadingTargetView() {
        return mMultiLineContainer;
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initViews() {
        mTvTips.setTextColor(getResources().getColor(huya.com.libcommon.R.color.common_color_ffffff));
        mTvTips.setText(getResources().getString(com.dallevex.nimo.libpayment.R.string.living_multiline_tip));

        // The empty-tip view is looked up only in the portrait layout. In landscape, emptyTipView
        // stays null and setListVisible skips it.
        if (screenType == 0) {
            emptyTipView = getView().findViewById(R.id.multi_line_empty_tip);
        }

        addDisposable(LivingRoomManager.getInstance().getLivingMultiLineBeans()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<LivingMultiLineBean>>() {
                    @Override
                    public void accept(List<LivingMultiLineBean> livingMultiLineBeans) {
                        // A non-empty result rebuilds the list as the placeholder plus the new
                        // beans, so two beans give three items. A null or empty result shows the
                        // empty view and leaves the old items in place.
                        if (livingMultiLineBeans != null && livingMultiLineBeans.size() > 0) {
                            lineItems.clear();
                            addPlaceholderItem();
                            setListVisible(true);
                            lineItems.addAll(livingMultiLineBeans);
                            lineAdapter.replaceItems(lineItems);
                        } else {
                            setListVisible(false);
                        }
                    }
                }));
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * The list and the empty view are always shown opposite each other. The empty tip is hidden
     * along with the list but never shown again here.
     */
    private void setListVisible(boolean visible) {
        mLivingMultiline.setVisibility(visible ? View.VISIBLE : View.GONE);
        mMultiLineEmpty.setVisibility(visible ? View.GONE : View.VISIBLE);

        if(!visible && emptyTipView!=null){
            emptyTipView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int position) {
        // Clicks are ignored until room info is available.
        if (LivingRoomManager.getInstance().getLiveRoomInfo() == null) {
            LogUtil.info("LivingMultiLineFragment", "GetLiveRoomInfoRsp is null");
            return;
        }

        long currentTime = System.currentTimeMillis();
        // Debounce example: if the last accepted click was at 1000 ms, a click at 1300 ms is
        // dropped, while one at 1500 ms goes through and becomes the new reference.
        if (currentTime - lastClickTime < 500) {
            return;
        }
        lastClickTime = currentTime;

        // Position 0 is the placeholder and is ignored. Every bean's selected flag is rewritten so
        // that only the clicked item stays selected. If position is past the end, nothing is
        // selected and codeType keeps 3.
        if (lineItems != null && position > 0) {
            updateNodeVisibility(false, true);
            boolean isNeedChange = false;
            int codeType = 3;
            for (int i = 0; i < lineItems.size(); i++) {
                LivingMultiLineBean bean = (LivingMultiLineBean) lineItems.get(i);
                if (i == position) {
                    if (bean.isSelected()) {
                        isNeedChange = true;
                    }
                    bean.setSelected(true);
                    codeType = bean.getMultiCode();
                } else {
                    bean.setSelected(false);
                }
                lineItems.set(i, bean);
            }
            lineAdapter.replaceItems(lineItems);

            // the selected line was clicked again, nothing to switch
            if (isNeedChange) return;


            // Code 1011 carries the chosen line's multi code, with channelId as lineName, and is
            // posted only if something subscribes.
            LineChangeEvent lineChangeEvent = new LineChangeEvent(1011, Integer.valueOf(codeType));
            lineChangeEvent.lineName = channelId;
            EventBusManager.postIfHasSubscriber(lineChangeEvent);
        }
    }

    @Override
    public LivingNoteType getType() {
        return LivingNoteType.Attach;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lineItems = new ArrayList();
        // Adding the placeholder before any data arrives reserves position 0 from the start.
        addPlaceholderItem();

        Bundle bundle = getArguments();
        if (null != bundle) {
            screenType = bundle.getInt("screenType");
        }
        // The adapter is created here, before the view exists, so both the initViews subscriber
        // and onViewCreated can use it.
        lineAdapter = new LivingMultiLineAdapter(getContext());
        lineAdapter.setTitleMode(screenType);
        lineAdapter.setFromSource(channelId);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        if (screenType == 1) {
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        }
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setRecycleViewAdapter(lineAdapter);
        lineAdapter.setClickListener(this);
    }

    @Override
    public Animator createNodeAnimator(View targetView, boolean isVisible) {
        // Only landscape replaces the base animator, using a horizontal slide in or out.
        if (screenType == 1) {
            return isVisible ? LivingNoteVisible.createHorizontalSlide(targetView, true, null) : LivingNoteVisible.createHorizontalSlide(targetView, false, null);
        } else {
            return super.createNodeAnimator(targetView, isVisible);
        }
    }

    private void addPlaceholderItem() {
        LivingMultiLineBean placeholder = new LivingMultiLineBean();
        placeholder.setLayoutType(1);
        lineItems.add(placeholder);
    }


}
