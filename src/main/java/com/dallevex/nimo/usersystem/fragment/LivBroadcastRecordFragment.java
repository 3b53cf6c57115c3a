/*
 * Shows the detail rows of one live broadcast record in a vertical list. A caller invokes
 * loadDataDetail with a record id, which asks the detail presenter to load that record for the
 * current user. The presenter answers through showRecordDetails, which passes non-empty results to
 * renderRecords and on to the adapter together with the month revenue. The hasRecord flag is set
 * from the presenter's hasData and from setLoading, and blocks further loads while it is true.
 * Network errors with two specific codes show a retry view that repeats the last request.
 */
package com.dallevex.nimo.usersystem.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.adapter.LiveRecordAdapter;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.LivingRecordDetailPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRecordHistoryDetailResponse;
import com.dallevex.nimo.usersystem.view.ILivingRecordDetailView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class LivBroadcastRecordFragment extends BaseFragment implements ILivingRecordDetailView {

    @BindView(R.id.live_record_recycler)
    RecyclerView live_record_recycler;
    @BindView(R.id.rlt_liv_record_fragment_root)
    FrameLayout live_record_fragment_root;
    private LiveRecordAdapter adapter;
    /**
     * Local copy of the rows last rendered; replaced wholesale on each render.
     */
    private List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> recordList = new ArrayList<>();
    public String recordId;
    public static final String TAG = "LivBroadcastRecordFragment";
    public int pageNum;
    /**
     * While true, loadDataDetail returns without asking the presenter.
     */
    private boolean hasRecord = false;

    /**
     * The cast in loadDataDetail relies on this returning the detail presenter.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createDetailPresenter();
    }

    public LivingRecordDetailPresenterImpl createDetailPresenter() {
        return new LivingRecordDetailPresenterImpl();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.live_room_record_fragment;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onFirstUserVisible() {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected void onNetworkConnected(int connectType) {

    }

    @Override
    protected View getLoadingTargetView() {
        return live_record_fragment_root;
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new LiveRecordAdapter(getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        live_record_recycler.setLayoutManager(layoutManager);
        live_record_recycler.setAdapter(adapter);
    }

    /**
     * recordId and pageNum are stored before loading so the error retry can repeat the same call;
     * pageNum itself is not sent to the presenter.
     */
    public void loadDataDetail(String recordId, int pageNum) {
        if (hasRecord) {
            LogManager.d(TAG, "loadDataDetail==>hasRecord=%b", hasRecord);
            return;
        }
        this.recordId = recordId;
        this.pageNum = pageNum;
        // The record is requested with the udb user id together with the record id.
        long userId = UserMgr.getInstance().getUdbUserId();
        ((LivingRecordDetailPresenterImpl) presenter).loadRecordDetail(userId, recordId);

    }

    @Override
    public void showRecordDetails(List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> record, double monthRevenue, boolean hasData) {
        // A null or empty result changes nothing, so hasRecord keeps its value and the list keeps
        // its old rows.
        if (record != null && record.size() > 0) {
            hasRecord = hasData;
            renderRecords(record, monthRevenue);
        }


    }

    public void renderRecords(List<LiveRecordHistoryDetailResponse.DataBean.LiveRecordBeanListBean> record, double monthRevenue) {
        // Clearing first means the list holds only the latest result, not an accumulation of
        // earlier ones.
        recordList.clear();
        recordList.addAll(record);
        adapter.updateRecords(record, monthRevenue);
    }

    @Override
    public void setLoading(boolean flag) {
        // This shares hasRecord with the load guard, so passing true here makes loadDataDetail do
        // nothing until false is set.
        hasRecord = flag;

    }

    @Override
    public void showError10(int errType, String error) {
        // Any other error type is ignored here and shows nothing.
        if (errType == 50004 || errType == 50002) {
            toggleNetworkError(true, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The retry still goes through the hasRecord check, so it is skipped while
                    // that flag is true.
                    hideNetWorkError();
                    loadDataDetail(recordId, pageNum);
                }
            });
        }
    }
}
