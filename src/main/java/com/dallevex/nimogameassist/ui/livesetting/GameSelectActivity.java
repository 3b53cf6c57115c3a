/*
 * Runs the game picker screen: a GameSelectView loads the game list, and a search box opens a
 * GameSelectWindow that filters that list as the user types. Choosing a game notifies
 * GameSelectView, which calls back onGameSelected, and then the activity finishes. The SELECT_TYPE
 * extra decides where the choice goes: with no type it is saved as the last channel label and
 * posted as SetSelectGame; with a type it is saved to the ShowTime config and posted as
 * SetSelectShowType. Touches outside the focused EditText clear focus and hide the keyboard.
 */
package com.dallevex.nimogameassist.ui.livesetting;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.appsetting.GameSelectPopAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ViewUtils;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.ShowTimeConfigProperty;
import com.dallevex.nimogameassist.manager.SreManager;
import com.dallevex.nimogameassist.popupwindow.GameSelectWindow;
import com.dallevex.nimogameassist.view.DataStatusManager;

public class GameSelectActivity extends BaseAppCompatActivity implements GameSelectView.ChannelGameCallBack {

    /**
     * Intent extra key; a missing or empty value keeps selectType null, which selects the
     * channel-game mode.
     */
    public static final String EXTRA_SELECT_TYPE = "SELECT_TYPE";
    private DataStatusManager dataStatusManager;
    private GameSelectView gameSelectView;
    private GameSelectWindow gameSelectWindow;
    private GameSelectPopAdapter.IOnClickListener itemClickListener;
    private EditText searchEdit;
    private ImageView searchIcon;

    /**
     * Both callbacks are empty, so retry taps and status changes from the data status view are
     * ignored.
     */
    private DataStatusManager.IDataStatusChangeListener statusListener = new DataStatusManager.IDataStatusChangeListener() {
        @Override
        public void onRetryClick(View view) {

        }

        @Override
        public void onStatusChanged(int statue) {

        }
    };
    private String selectType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before initViews because the GameSelectView constructor receives selectType.
        readSelectTypeFromIntent();
        setContentView(R.layout.br_activity_channel_game_select);
        initViews();
        bindListeners();
    }

    private void readSelectTypeFromIntent() {
        Intent intent = getIntent();
        String type = intent.getStringExtra(EXTRA_SELECT_TYPE);
        if (!TextUtils.isEmpty(type)) {
            setSelectType(type);
        }
    }

    private void setSelectType(String type) {
        this.selectType = type;
    }

    private void initViews() {
        searchIcon = findViewById(R.id.game_select_search_img);
        searchEdit = findViewById(R.id.select_edit);
        gameSelectWindow = findViewById(R.id.game_select_window);
        gameSelectView = new GameSelectView(this, findViewById(R.id.select_game_layout), selectType);
        dataStatusManager = new DataStatusManager(findViewById(R.id.fans_data), statusListener);
        // Sets the initial status 3; onLoadSuccess and onLoadFailed later replace it with 0 or 1.
        dataStatusManager.setState(3);
        gameSelectView.bindCallBack(this);
        gameSelectView.setFitsSystemWindows(true);
        gameSelectView.setClipToPadding(true);
        itemClickListener = new GameSelectPopAdapter.IOnClickListener() {
            @Override
            public void onItemClick(int position, GameListSettingRsp.GameList.GameDetailListBean bean) {
                // The activity finishes only when gameSelectView still exists, which is true until
                // onDestroy releases it.
                if(gameSelectView != null){
                    gameSelectView.notifyGameSelected(bean);
                    finish();
                }
            }

            @Override
            public void onListCleared() {
                ViewUtils.hideSoftInput(GameSelectActivity.this);
            }
        };
        gameSelectWindow.setiOnClickListener(itemClickListener);
    }

    private void bindListeners() {
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // While the window is showing, empty text hides it and any other text filters it.
            // While it is hidden, non-empty text opens it through showGameWindow.
            @Override
            public void afterTextChanged(Editable s) {
                if(gameSelectWindow == null){
                    return;
                }
                if(gameSelectWindow.isShowing() && s != null){
                    if(TextUtils.isEmpty(s.toString())){
                        gameSelectWindow.hide();
                    }else {
                        gameSelectWindow.filterGames(s.toString());
                    }
                }else if(!gameSelectWindow.isShowing() && s != null && !TextUtils.isEmpty(s.toString())) {
                    showGameWindow();
                }
            }
        });

        // Tapping the box reopens the window only if it already holds text; an empty box does
        // nothing.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchEdit.getEditableText() != null && !TextUtils.isEmpty(searchEdit.getEditableText().toString())){
                    showGameWindow();
                }
            }
        });

        searchIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(searchEdit != null && searchEdit.getEditableText() != null && !TextUtils.isEmpty(searchEdit.getEditableText().toString())) {
                    showGameWindow();
                }
            }
        });
    }

    private void showGameWindow() {
        // No window opens until GameSelectView has a non-empty game list, so typing before the
        // list loads has no effect.
        if(gameSelectView == null ||
                gameSelectView.getmMobileGameList() == null ||
                gameSelectView.getmMobileGameList().size() <= 0){
            return;
        }

        if(gameSelectWindow != null && !gameSelectWindow.isShowing()) {
            // Shows the full list first, then filters it by the current text, so the window never
            // opens unfiltered.
            gameSelectWindow.showGames(gameSelectView.getmMobileGameList());
            gameSelectWindow.filterGames(searchEdit.getEditableText().toString());
        }
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // On ACTION_DOWN the touch is checked against the focused view and then passed on
            // normally; the shortcut below handles every other action.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View v = getCurrentFocus();
                if (isOutsideEditText(v, ev)) {
                    if (v != null) {
                        v.clearFocus();
                    }
                    ViewUtils.hideSoftInput(this);
                }
                return super.dispatchTouchEvent(ev);
            }
            // 必不可少，否则所有的组件都不会有TouchEvent了
            if (getWindow().superDispatchTouchEvent(ev)) {
                return true;
            }
            return onTouchEvent(ev);
        } catch (Exception e) {
            e.printStackTrace();
            return super.dispatchTouchEvent(ev);
        }
    }

    /**
     * Returns true only when v is an EditText and the touch falls strictly outside its window
     * bounds; every other view returns false.
     */
    public boolean isOutsideEditText(View v, MotionEvent event) {
        if (v instanceof EditText) {
            int[] location = {0, 0};
            v.getLocationInWindow(location);
            int left = location[0], top = location[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            // For example, an EditText at (100,200) sized 300x80 keeps a touch only when 100<x<400
            // and 200<y<280; a touch exactly at x=100 counts as outside.
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void onGameSelected(GameListSettingRsp.GameList.GameDetailListBean bean) {
        if(TextUtils.isEmpty(selectType)) {
            // bean is dereferenced without a null check, so callers must pass a game.
            LiveConfigProperties.setLastChannelLabelData(bean.getName(),bean.getId(), bean.getGameAddr(), bean.getMobileGamesIcon());
            EventBusUtil.post(new EBMessage.SetSelectGame(bean));
        }else{
            // A new ConfigModel is saved each time; its only value set here is the label data.
            ShowTimeConfigProperty.ConfigModel configModel = new ShowTimeConfigProperty.ConfigModel();
            configModel.setLabelData(new LiveConfigProperties.LabelData(bean.getName(),bean.getId(),bean.getGameAddr(),bean.getMobileGamesIcon()));
            ShowTimeConfigProperty.getInstance().saveConfigInfo(configModel);
            EventBusUtil.post(new EBMessage.SetSelectShowType(bean));
        }
    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onClear() {
        // Posts a null payload on the same event type that onGameSelected would use, so listeners
        // see the selection cleared.
        if(TextUtils.isEmpty(selectType)) {
            EventBusUtil.post(new EBMessage.SetSelectGame(null));
        }else{
            EventBusUtil.post(new EBMessage.SetSelectShowType(null));
        }
    }

    @Override
    public void onLoadSuccess() {
        dataStatusManager.setState(0);
    }

    @Override
    public void onLoadFailed() {
        // Replaces the placeholder with the network error text and switches to status 1.
        dataStatusManager.setNoDataMessage(getResources().getString(R.string.br_network_error))
                .setState(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(gameSelectView != null) {
            // The view is released and set to null, so the item-click listener and showGameWindow
            // see it as gone afterwards.
            gameSelectView.release();
            gameSelectView = null;
        }
        SreManager.getInstance().uploadClientInfo();
    }
}
