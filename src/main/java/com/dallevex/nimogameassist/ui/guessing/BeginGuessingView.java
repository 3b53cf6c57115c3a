/*
 * Custom layout that lists guessing topics and tracks which ones the user has picked, up to
 * maxSelectCount. showTopics turns a server topic list into row data and marks again any row whose
 * id is still in the selectedTopics cache, so selections survive reloads. updateTopicSelection and
 * removeTopicSelection keep selectedCount and the cache in step with the adapter rows. getTopics
 * returns the cached ids as strings for the caller to submit. The two methods that change a
 * selection are synchronized on the view instance.
 */
package com.dallevex.nimogameassist.ui.guessing;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.guessing.BeginGuessingAdapter;
import com.dallevex.nimogameassist.bean.guessing.GuessingBeginGuessingData;
import com.dallevex.nimogameassist.bean.response.guessing.GuessingTopicListResponse;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BeginGuessingView extends RelativeLayout implements IUpdateInterface {

    private Context context;
    private RecyclerView recyclerView;
    private BeginGuessingAdapter adapter;
    //Hashmap <TopicID,isSelected> to cache your selection result
    private HashMap<Long,Boolean> selectedTopics = new HashMap<>();
    //Counting selected topics
    private int selectedCount = 0;
    //Maximum of select Count can never be more than maxSelectCount
    public static final int maxSelectCount = 3;
    private TextView tipsView;
    private TextView emptyTipsView;
    private BeginGuessingAdapter.IGuessingTopicChangeListener topicChangeListener;

    public BeginGuessingView(Context context) {
        super(context);
        initView(context);
    }

    public BeginGuessingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BeginGuessingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context){
        this.context = context;
        inflate(context, R.layout.br_begin_guessing_fragment,this);
        tipsView = findViewById(R.id.begin_guessing_tips);
        emptyTipsView = findViewById(R.id.begin_guessing_empty_tips);
        recyclerView = findViewById(R.id.begin_guessing_recyclerview);
        adapter = new BeginGuessingAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        bindListeners();
        // Each construction of the view reports a betboard_shown statistic for the current user.
        StatisticsEvent.reportEvent(UserMgr.getInstance().getUdbUserId(),"betboard_shown","");
    }

    public void setiGuessingTopicChangeListener(BeginGuessingAdapter.IGuessingTopicChangeListener topicChangeListener){
        // A null listener is ignored, which leaves any earlier listener on the adapter.
        if(topicChangeListener != null){
            this.topicChangeListener = topicChangeListener;
            adapter.setTopicChangeListener(this.topicChangeListener);
        }
    }

    private void resetSelectedCount(){
        selectedCount = 0;
    }
    public void showTopics(GuessingTopicListResponse response){
        // If the response, its data or its result is null, the view shows the empty state and
        // leaves the cache and counter untouched.
        if(response != null && response.getData() != null && response.getData().getResult() != null ){
            resetSelectedCount();
            List<GuessingTopicListResponse.DataBean.ResultBean> results = response.getData().getResult();
            List<GuessingBeginGuessingData> datas = new ArrayList<>();
            for (GuessingTopicListResponse.DataBean.ResultBean data : results){
                if(data != null){
                    // Each row starts unselected; the cache check below may mark it as clicked.
                    GuessingBeginGuessingData newData = new GuessingBeginGuessingData(data,data.getId(),false);
                    if(selectedTopics.containsKey(newData.getTopicId())){
                            newData.setClick(true);
                            selectedCount++;
                    }
                    datas.add(newData);
                }
            }
            // Cached ids missing from the new list still hold a selection slot.
            selectedCount = selectedTopics.size();
            // If every entry was null, the list counts as empty and the empty tips show instead.
            if(datas.size() > 0){
                showListState();
                adapter.setData(datas);
            }else{
                showEmptyState();
            }
        }else{
            showEmptyState();
        }
    }

    public void showEmptyState(){
        if(recyclerView != null){
            recyclerView.setVisibility(GONE);
        }
        if(emptyTipsView != null){
            emptyTipsView.setVisibility(VISIBLE);
        }
    }

    public void showListState(){
        // Visibility is only changed when it differs from the target state.
        if(emptyTipsView != null && emptyTipsView.getVisibility() == VISIBLE){
            emptyTipsView.setVisibility(GONE);
        }
        if(recyclerView != null && recyclerView.getVisibility() == GONE){
            recyclerView.setVisibility(VISIBLE);
        }
    }

    /**
     * Applies a row tap to the selection rules. Unselecting needs a positive counter, and
     * selecting needs room under maxSelectCount. With 3 picks, clicked=true reaches the last
     * branch: a toast is shown and nothing else changes. With 2 picks, it raises the count to 3,
     * caches guessId and updates the row. An unselect at count 0 matches no branch, so even the
     * row is left as it is.
     */
    public synchronized void updateTopicSelection(int position,boolean clicked,long guessId, GuessingBeginGuessingData data){
        try{
            if(adapter == null){
                return;
            }
            if(!clicked && selectedCount > 0){
                selectedCount--;
                if(selectedTopics.containsKey(guessId)){
                    selectedTopics.remove(guessId);
                }
                adapter.setItemClicked(position,clicked,guessId,data);
            }else if(clicked && selectedCount < maxSelectCount){
                selectedCount++;
                selectedTopics.put(guessId,true);
                adapter.setItemClicked(position,clicked,guessId,data);
            }else if(clicked){
                ToastHelper.showToast(context.getResources().getString(R.string.br_bet_limit_tips), Toast.LENGTH_SHORT);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Drops a row from the list. The selection slot is freed only when the row was marked clicked,
     * but its id is removed from the cache either way.
     */
    public synchronized void removeTopicSelection(int position,GuessingBeginGuessingData data){
        try{
            if(adapter == null || data == null){
                return;
            }
            if(data.isClick() && selectedCount > 0){
                selectedCount--;
            }
            if(selectedTopics.containsKey(data.getTopicId())){
                selectedTopics.remove(data.getTopicId());
            }
            adapter.removeItem(position);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The order follows HashMap key iteration, not the order of selection. Any exception yields an
     * empty array instead of propagating.
     */
    public String[] getTopics(){
        try{
            if(selectedTopics.isEmpty()){
                return new String[0];
            }
            List<Long> keyList = new ArrayList<>(selectedTopics.keySet());
            String[] topics = new String[keyList.size()];
            for(int i = 0;i<topics.length;i++){
                if(keyList.get(i)!= null){
                    topics[i] = String.valueOf(keyList.get(i));
                }
            }
            return topics;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new String[0];
    }

    private void bindListeners(){

    }

    @Override
    public void refresh() {

    }
}
