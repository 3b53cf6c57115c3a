/*
 * Hosts a two-column grid of games and fills it from LiveSettingApi.getGameList(), with
 * DataStatusManager showing the state of the load. The first load starts only when a result
 * listener is set. A successful response becomes GuideSelectGameBean items with only the first
 * game selected. That first game is reported to the listener before the items go to the adapter.
 * The retry click reloads the list. If the view detaches while a request is still subscribed, the
 * request is cancelled and runs again on the next attach.
 */
package com.dallevex.nimogameassist.view.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimo.voicebroad.view.GuideRecycleViewDecoration;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.view.DataStatusManager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class GuideSelectGameListView extends RelativeLayout{

    private Context context;
    private GuideSelectGameAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rebuilt from each response, then copied into the adapter by setItems.
     */
    private List<GuideSelectGameBean> items = new ArrayList<>();
    private DataStatusManager dataStatusManager;

    private IGuideSelectGameResult resultListener;

    private DataStatusManager.IDataStatusChangeListener statusListener;

    private Disposable gameListDisposable;
    /**
     * Set only when a detach cancels a still-active request. It tells onAttachedToWindow to load
     * again.
     */
    private boolean reloadOnAttach;

    public GuideSelectGameListView(Context context) {
        super(context);
        initView(context);
    }

    public GuideSelectGameListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public GuideSelectGameListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Setting the listener starts a load. It is also forwarded to the adapter, so later taps reach
     * the same listener with true as the second argument.
     */
    public void setIGuideSelectGameResult(IGuideSelectGameResult listener){
        resultListener = listener;
        if(adapter != null){
            adapter.setResultListener(listener);
        }
        getSelectGameData();
    }

    private void initView(Context context){
        this.context = context;
        View.inflate(context, R.layout.br_guide_select_game_list, this);
        recyclerView = (RecyclerView)findViewById(R.id.guide_select_game_recycler);
        // Two columns, scrolling vertically, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false));
        int hSpacing = getResources().getDimensionPixelSize(R.dimen.br_dp5);
        int vSpacing = getResources().getDimensionPixelSize(R.dimen.br_dp8);
        recyclerView.addItemDecoration(new GuideRecycleViewDecoration(hSpacing, vSpacing));
        adapter = new GuideSelectGameAdapter(context);
        recyclerView.setAdapter(adapter);

        statusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int status) {

            }

            @Override
            public void onRetryClick(View view) {
                getSelectGameData();
            }
        };
        // Wraps the no-data view. Its retry click reruns the same load as the first one.
        dataStatusManager = new DataStatusManager(findViewById(R.id.guide_select_no_data), statusListener);

    }

    private void getSelectGameData(){
        dataStatusManager.setState(3);
        // Drops any earlier subscription, so only the newest request can deliver its result. A
        // retry therefore can't be overwritten by an older response.
        if(gameListDisposable != null){
            gameListDisposable.dispose();
        }
        gameListDisposable = LiveSettingApi.getGameList().subscribe(new Consumer<GameListSettingRsp>() {
            @Override
            public void accept(GameListSettingRsp gameListSettingRsp) throws Exception {
                onGameListResult(gameListSettingRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onGameListError(throwable);
            }
        });
    }

    private void onGameListResult(GameListSettingRsp response) throws Exception{
        dataStatusManager.setState(0);

        if(items != null){
            items.clear();
            // Example: a response listing games A, B and C becomes beans A (selected), B and C.
            // The listener receives A once, with false as the second argument. An empty list
            // leaves items empty and calls no listener.
            for(int i = 0 ; i < response.getData().getGameDetailList().size() ; i ++){
                items.add(new GuideSelectGameBean(response.getData().getGameDetailList().get(i),
                        response.getData().getGameDetailList().get(i).getId(), i == 0 ? true : false));
                // Passes false here, while a tap in the adapter passes true, so the listener can
                // tell the default choice from a user's choice.
                if(i == 0 && resultListener != null){
                    resultListener.onGameSelect(response.getData().getGameDetailList().get(0), false);
                }
            }
            if(adapter != null){
                // The adapter copies these elements, so clearing items on the next load doesn't
                // touch what is on screen until setItems runs again.
                adapter.setItems(items);
            }
        }
    }

    private void onGameListError(Throwable throwable) throws Exception{
        // The error is only logged; nothing is retried until the user clicks retry.
        dataStatusManager.setState(2);
        throwable.printStackTrace();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Clears the flag first, so each cancelled request causes exactly one reload.
        if(reloadOnAttach){
            reloadOnAttach = false;
            getSelectGameData();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // A subscription that is already disposed is left alone and causes no reload on the next
        // attach.
        if(gameListDisposable != null && !gameListDisposable.isDisposed()){
            gameListDisposable.dispose();
            reloadOnAttach = true;
        }
        super.onDetachedFromWindow();
    }

}
