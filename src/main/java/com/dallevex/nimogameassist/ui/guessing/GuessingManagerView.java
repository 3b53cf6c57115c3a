/*
 * Custom layout that lists the anchor's existing guesses, or shows an empty panel with a start
 * button when there are none. showManagerList turns a server response into GuessingManagerData
 * rows and passes them, with the response's current time, to the adapter, which holds the rows.
 * Radio and status packets and guess removals are forwarded straight to the adapter. The start
 * button posts an event-bus message instead of acting locally, so a subscriber decides what to
 * show next.
 */
package com.dallevex.nimogameassist.ui.guessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.guessing.GuessingManagerAdapter;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.guessing.GuessingManagerData;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingManagerResponse;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessRadioPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessResultPacketRsp;
import com.dallevex.nimogameassist.bean.transparent.TransDownGuessStatusPacketRsp;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;
import java.util.List;

public class GuessingManagerView extends RelativeLayout implements IUpdateInterface {

    private Context context;
    private RecyclerView recyclerView;
    private LinearLayout emptyLayout;
    private TextView beginButton;
    private GuessingManagerAdapter adapter;
    /**
     * Values returned by getTimeStatus: statusActive while the adapter holds any rows, and
     * statusInactive otherwise or when no adapter exists.
     */
    public static final  int statusActive = 1;
    public static final int statusInactive = 2;
    private int statusCode;
    private GuessingManagerAdapter.IGuessingManagerCallback callback;

    public GuessingManagerView(Context context) {
        super(context);
        initView(context);
    }

    public GuessingManagerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuessingManagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.br_guessing_history_fragment,this);
        recyclerView = findViewById(R.id.guessing_manager_recyclerview);
        emptyLayout = findViewById(R.id.guessing_manager_empty_layout);
        beginButton = findViewById(R.id.guessing_manager_begin);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GuessingManagerAdapter(context);
        recyclerView.setAdapter(adapter);
        // A zero change duration makes row change updates appear at once instead of animating.
        recyclerView.getItemAnimator().setChangeDuration(0);
        bindBeginButton();
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"add_panel_shown","");
    }

    private void bindBeginButton(){
        // A tap posts the view-pager update message and also reports a managebet_start_click
        // statistic.
        beginButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBusUtil.post(new  EBMessage.UpdateGuessingViewPagerItem());
                StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"managebet_start_click","");
            }
        });
    }

    public void setiGuessingManagerCallback(GuessingManagerAdapter.IGuessingManagerCallback callback){
        // The callback is stored and forwarded even when null, so a null argument is passed on to
        // the adapter too.
        this.callback = callback;
        if(adapter != null){
            adapter.setCallback(callback);
        }
    }

    public void showManagerList(GuessingManagerResponse response){
        // Unlike the empty-list case, a response missing any level leaves the current rows and
        // visibility as they are.
        if(response != null && response.getData() != null &&
                response.getData().getResult() != null && response.getData().getResult().getAnchorGuessList() != null){
            List<GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean> results = response.getData().getResult().getAnchorGuessList();
            List<GuessingManagerData> datas = new ArrayList<>();
            for(GuessingManagerResponse.DataBean.ResultBean.AnchorGuessListBean data : results){
                if(data != null){
                    datas.add(new GuessingManagerData(data.getId(),data));
                }
            }
            if(datas.size() > 0){
                showRecyclerState();
                // The response's current time goes to the adapter together with the rows.
                adapter.setData(datas,response.getData().getResult().getCurrentTime());
            }else{
                showEmptyState();
            }
        }
    }

    /**
     * Removal is delegated to the adapter's refreshCountdown with the guess id; the view keeps no
     * copy of the rows.
     */
    public void removeGuessing(long guessId){
        if(adapter != null){
            adapter.refreshCountdown(guessId);
        }
    }

    private void showRecyclerState(){
        emptyLayout.setVisibility(GONE);
        recyclerView.setVisibility(VISIBLE);
    }

    private void showEmptyState(){
        emptyLayout.setVisibility(VISIBLE);
        recyclerView.setVisibility(GONE);
    }


    @Override
    public void refresh() {

    }

    /**
     * Example: three rows give statusActive (1), and zero rows give statusInactive (2).
     */
    public int getTimeStatus(){
        if(adapter != null){
            if(adapter.getItemCount() != 0){
                return statusActive;
            }else{
                return statusInactive;
            }
        }else{
            return statusInactive;
        }
    }

    public void onRadioPacket(TransDownGuessRadioPacketRsp rsp){
        if(adapter != null){
            adapter.onRadioPacket(rsp);
        }
    }

    public void onResultPacket(TransDownGuessResultPacketRsp rsp){
    }

    public void onStatusPacket(TransDownGuessStatusPacketRsp rsp){
        if(adapter != null){
            adapter.onStatusPacket(rsp);
        }
    }


}
