/*
 * Shows a streamer's live records for one month in a list whose height is capped at seven rows,
 * with the month's total live time above it. onActivityCreated builds the views, the adapter and
 * the status manager, so loadRecords and setRecords must not run before then. loadRecords splits a
 * year-month string and fetches that month through LiveSettingApi. It then writes the total and
 * passes the records to setRecords, which hands them and the total to the adapter. After one
 * response that carries a record list, the fragment counts as loaded, and later loadRecords calls
 * only reset the status view.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.live.LiveRecordAdapter;
import com.dallevex.nimogameassist.base.BaseFragment;
import com.dallevex.nimogameassist.bean.live.LiveNewRecordDetailRep;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.LiveRoomRecyclerView;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class LiveRoomRecordFragment extends BaseFragment {

    /**
     * Row count that caps the list height: with this many records or more, the list is measured as
     * exactly this many rows tall and the remaining rows scroll.
     */
    public static final int VISIBLE_ITEM_COUNT = 7;

    private View rootView;

    private LiveRoomRecyclerView recyclerView;

    /**
     * Fragment-owned list of the current records; setRecords refills it in place instead of
     * swapping the reference.
     */
    private List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean> records = new ArrayList<>();

    private LiveRecordAdapter adapter;
    private DataStatusManager dataStatusManager;
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private TextView totalTimeView;
    /**
     * queryDate and queryPage keep the last loadRecords arguments so the retry handler can repeat
     * that call.
     */
    private String queryDate;
    private int queryPage;
    /**
     * Set after the first response that carries a record list; from then on loadRecords makes no
     * request.
     */
    private boolean loaded = false;
    /**
     * Month total from the last successful response; setRecords passes it to the adapter, so it
     * must be assigned before setRecords is called.
     */
    private double totalLiveTime = 0;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.br_live_room_record_fragment, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so rootView is already inflated when initViews looks up its
        // children.
        initViews();
    }

    private void initViews() {
        recyclerView = rootView.findViewById(R.id.live_record_recycler);
        totalTimeView = rootView.findViewById(R.id.live_record_total_time);
        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int state) {
                LogUtils.b("dbg liveRoomRecord onPageChange status : " + state);
            }

            @Override
            public void onRetryClick(View retryView) {
                LogUtils.b("dbg liveRoomRecord onNetWorkErrorRetry");
                // Retries only once a date has been stored; queryDate stays null until a
                // loadRecords call gets past the loaded check.
                if (!TextUtils.isEmpty(queryDate))
                    loadRecords(queryDate,queryPage);
            }
        };
        dataStatusManager = new DataStatusManager(rootView.findViewById(R.id.live_record_fragment_data), dataStatusListener);

        adapter = new LiveRecordAdapter(getActivity());

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity()) {

            @Override
            public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
                // Below the threshold the default measurement sizes the list to its content. At or
                // above it, only the first row is measured, and the height is that row's height
                // times VISIBLE_ITEM_COUNT: a 60px row gives 420px. The width takes the full size
                // from widthSpec, and every row is assumed to share the first row's height.
                if (state.getItemCount() >= VISIBLE_ITEM_COUNT) {
                    View view = recycler.getViewForPosition(0);
                    if (view != null) {
                        measureChild(view, widthSpec, heightSpec);
                        int measureHeight = view.getMeasuredHeight() * VISIBLE_ITEM_COUNT;
                        int measureWidth = View.MeasureSpec.getSize(widthSpec);
                        setMeasuredDimension(measureWidth, measureHeight);
                    } else {
                        super.onMeasure(recycler, state, widthSpec, heightSpec);
                    }
                } else {
                    super.onMeasure(recycler, state, widthSpec, heightSpec);
                }
            }
        };
        // With auto-measure off, RecyclerView keeps the dimensions set by the onMeasure override
        // above instead of sizing itself from its laid-out children.
        layoutManager.setAutoMeasureEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    public void setRecords(List<LiveNewRecordDetailRep.DataBean.LiveRecordBeanListBean>  beanList) {
        // The caller's list object is not kept; its elements are copied into records, which then
        // goes to the adapter with the current total.
        records.clear();
        records.addAll(beanList);
        adapter.replaceRecords(records,totalLiveTime);
    }

    public void loadRecords(String date, int page) {
        // Once a load has succeeded, only the status view is reset to 0, and the stored date and
        // page stay unchanged.
        if(loaded) {
            dataStatusManager.setState(0);
            return;
        }
        // State 3 is set before the request and is replaced by 0 on a response or 2 on an error;
        // if no request is made, the state stays at 3.
        dataStatusManager.setState(3);
        queryDate=date;
        queryPage=page;
        // The date must contain exactly one hyphen: the text before it becomes the year and the
        // text after it the month. With no hyphen or with more than one, the split length is not 2
        // and no request is made.
        String[] split = date.split("-");
        String year=null,month=null;
        if(split!=null&&split.length==2){
            year=split[0];
            month=split[1];
        }
        // An empty part also stops the request, as when the date starts with a hyphen and the year
        // part is empty.
        if(!TextUtils.isEmpty(year)&&!TextUtils.isEmpty(month)){
            LogUtils.b("dbg LiveRoomRecord liveNewRecordDetailRep year : "+year+"    month : "+month);
            // queryPage is not sent; the request is keyed by year and month only.
            addDisposable(LiveSettingApi.getNewLiveRecordDetail2(year,month)
                    .subscribe(new Consumer<LiveNewRecordDetailRep>() {
                        @Override
                        public void accept(LiveNewRecordDetailRep liveNewRecordDetailRep) throws Exception {
                            dataStatusManager.setState(0);
                            if(liveNewRecordDetailRep!=null&&liveNewRecordDetailRep.getData()!=null) {
                                if(liveNewRecordDetailRep.getData().getLiveRecordBeanList()!=null) {
                                    // The total is shown in Java's default double form, so 12.5
                                    // shows as "12.5" and 3 as "3.0".
                                    totalLiveTime = liveNewRecordDetailRep.getData().getLivetimeTotal();
                                    totalTimeView.setText(""+totalLiveTime);
                                    // An empty list keeps the records already shown but still
                                    // marks the fragment as loaded.
                                    if(liveNewRecordDetailRep.getData().getLiveRecordBeanList().size()>0)
                                        setRecords(liveNewRecordDetailRep.getData().getLiveRecordBeanList());
                                    loaded=true;
                                }
                            }
                            LogUtils.b("dbg LiveRoomRecord liveNewRecordDetailRep" + liveNewRecordDetailRep.toString());
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // loaded stays false on error, so the retry handler or a later
                            // loadRecords call repeats the request.
                            dataStatusManager.setState(2);
                            throwable.printStackTrace();
                        }
                    }));
        }

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Reset the support library's child fragment manager so a re-attached fragment starts clean
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // Each lookup or access exception is only printed, so detaching still finishes when
            // the field cannot be reset.
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
