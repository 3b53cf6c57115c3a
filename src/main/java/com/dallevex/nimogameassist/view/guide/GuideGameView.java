/*
 * Guide page where the user picks a game and accepts the host agreement before going live. The
 * manager calls setGuideListener with this page's index, which sends the heading and head image to
 * the guide and connects the game list's selection callback. Each selection is stored and produces
 * a two-line description naming the game. The begin button then either reports the chosen game or
 * skips, and is blocked while the agreement checkbox is unticked.
 */
package com.dallevex.nimogameassist.view.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.GameListSettingRsp;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.view.ClickStatusTextView;

public class GuideGameView extends RelativeLayout implements IOnGuidePageListener{

    private GuideSelectGameListView gameListView;
    private ClickStatusTextView agreementText;
    private TextView beginText;
    private IOnGuideListener guideListener;
    private IGuideSelectGameResult selectGameResult;
    private GameListSettingRsp.GameList.GameDetailListBean selectedGame;
    /**
     * Index this page holds in the guide, set by setGuideListener and sent back with every
     * description update.
     */
    private int pageIndex;
    /**
     * Set from the game list's callback, not from the agreement checkbox, and passed on unchanged
     * in onGameSelected.
     */
    private boolean agreed = false;
    private Context context;

    public GuideGameView(Context context) {
        super(context);
        initView(context,null);
    }

    public GuideGameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public GuideGameView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);

    }

    private void initView(Context context, AttributeSet attributeSet) {

        this.context = context;

        inflate(context,R.layout.br_guide_select_game,this);
        beginText = (TextView) findViewById(R.id.guide_begin_live_text);
        gameListView = (GuideSelectGameListView) findViewById(R.id.guide_game_select);
        agreementText = (ClickStatusTextView) findViewById(R.id.guide_agreen_tips_text);
        beginText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status of 0 on the agreement text counts as not agreed: a toast is shown and
                // nothing is reported.
                if(agreementText!=null && agreementText.getSeletedStatus()==0){
                    ToastHelper.showToast(getContext().getString(R.string.br_host_agreenment_tips),Toast.LENGTH_SHORT);
                    return;
                }
                // With a game chosen, the broadcast agreement setting is stored as true and the
                // game is reported; with none, the guide is skipped without the immediate flag.
                if(guideListener!=null && selectedGame!=null){
                    LiveConfigProperties.setBroadcasaGreement(true);
                    guideListener.onGameSelected(selectedGame,true,agreed);
                }else if(guideListener !=null){
                    guideListener.onSkip(false);
                }

            }
        });

        selectGameResult = new IGuideSelectGameResult() {
            @Override
            public void onGameSelect(GameListSettingRsp.GameList.GameDetailListBean parent, boolean agreen) {
                GuideGameView.this.selectedGame = parent;
                GuideGameView.this.agreed = agreen;
                if(parent==null){
                    return;
                }
                if(guideListener!=null){
                    String gameName = parent.getName();
                    // 18 and 13 are text sizes in sp, which GuideManager applies when they are
                    // positive; the second line wraps the game name in a purple font tag, which
                    // the guide renders as HTML.
                    DesBean desBean = new DesBean(GuideGameView.this.context.getResources().getString(R.string.br_guide_selectgame_text1),18);
                    DesBean desBean2 = new DesBean(SystemUtil.formatString(GuideGameView.this.context.getResources().getString(R.string.br_guide_selectgame_text2),new Object[]{String.format("<font color='#a100ff'>%s</font>",gameName)}),13);
                    guideListener.onDescriptionSet(desBean,desBean2,pageIndex);
                }
            }
        };

        this.agreementText.setiClickTextListener(new ClickStatusTextView.IClickTextListener() {
            @Override
            public void onStatusChanged(View view, int status) {
                LogUtils.b("huehn registerActivity clickStatusTextView status : " + status);
            }

            // Tapping the agreement text opens the web view page, with the title and host protocol
            // URL packed in a bundle under "web_content".
            @Override
            public void onClick(View view) {
                LogUtils.b("huehn registerActivity clickStatusTextView click Text");
                Intent intent = new Intent(context, NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title", getResources().getString(R.string.br_about_agree));
                bundle.putString("web_url", NormalTextWebViewActivity.getHostProtocolUrl());
                intent.putExtra("web_content", bundle);
                context.startActivity(intent);
            }
        });
        // Consumes every touch that reaches this view itself, so taps on empty parts of the page
        // do not pass through to views beneath it.
        GuideGameView.this.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                return true;
            }
        });
    }

    @Override
    public void setGuideListener(IOnGuideListener guideListener,int page) {
        this.guideListener = guideListener;
        this.pageIndex = page;
        if(this.guideListener!=null){
            DesBean desBean = new DesBean(context.getResources().getString(R.string.br_guide_selectgame_text1),18);
            guideListener.onDescriptionSet(desBean,null,this.pageIndex);
            Drawable drawable = context.getResources().getDrawable(R.drawable.br_nimo_guide_icon);
            guideListener.onHeadImage(false,drawable);
            this.gameListView.setIGuideSelectGameResult(this.selectGameResult);
        }
    }

    @Override
    public void onNext() {
        LogUtils.b("huehn guide textView1 onNextPage");
    }

    /**
     * Only drops the context; the selection callback and the setGuideListener path read it, so
     * neither should run after release.
     */
    @Override
    public void release() {
        this.context = null;
    }

    @Override
    public ViewGroup getContainer() {
        return this;
    }
}
