/*
 * Hosts one SoundEffectView, placed by fixed dimension resources, and reacts to audio-link changes
 * by starting or detaching SoundEffectManager and clearing the bar's selection. show makes the
 * layout visible and, the first time the stored preference flag is unset, adds a hint bubble that
 * goes away when the bar is touched or a 3-second timer fires. An ACTION_DOWN that no child
 * consumes expands a collapsed bar. Event-bus registration and the mic and link listeners exist
 * only while the layout is attached to a window.
 */
package com.dallevex.nimo.component.music_impl.soundeffect;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.commons.views.widget.touch.BaseTouchLayout;
import com.dallevex.nimo.component.music_impl.R;
import com.dallevex.nimo.component.music_impl.manager.SoundEffectManager;
import com.dallevex.nimo.live_api.LiveFeatureSdk;
import com.dallevex.nimo.live_api.listener.IAudioLinkStatusListener;
import com.dallevex.nimo.live_api.listener.IAudioMicStatusListener;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

public class SoundEffectLayout extends FrameLayout implements IAudioMicStatusListener, IAudioLinkStatusListener{

    private SoundEffectView effectView;
    /**
     * Pending auto-dismiss of the hint; set by scheduleHintHide and cleared by dismissHint.
     */
    private Disposable hideTimer;
    private View hintView;

    public SoundEffectLayout(@NonNull Context context) {
        super(context);
        initLayout();
    }

    public SoundEffectLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SoundEffectLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    private void initLayout(){
        if(CommonUtil.isRtlLocale(getContext())){
            CommonUtil.applyLayoutDirection(this,false);
        }
        effectView = new SoundEffectView(getContext());
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams((int)getResources().getDimension(R.dimen.dp324),
                (int)getResources().getDimension(R.dimen.dp56));
        // The bar sits dp450 below the top; showHint places the hint dp14 lower, against the right
        // side with a dp70 right margin.
        params.setMargins(0,(int)getResources().getDimension(R.dimen.dp450),0,0);
        addView(effectView,params);
        // true posts the initial placement that slides the bar to translationX screenWidth minus
        // expandedWidth; see SoundEffectView.setInitLeftOrRight.
        effectView.setInitLeftOrRight(true);
        SoundEffectManager.getInstance().attachLayout(this);
    }

    /**
     * Each part is null-guarded, so the touch callback and the timer can both call this and only
     * the first call removes anything.
     */
    private void dismissHint(){
        if(hintView != null){
            // Dropping the listener keeps later touches on the bar from re-entering here.
            effectView.setiTouchViewListener(null);
            removeView(hintView);
            hintView = null;
        }
        if(hideTimer != null){
            hideTimer.dispose();
            hideTimer = null;
        }
    }

    private void showHint(){
        hintView = View.inflate(getContext(),R.layout.sound_effect_btn_hint_view,null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        params.setMargins(0,(int)(getResources().getDimension(R.dimen.dp450) + getResources().getDimension(R.dimen.dp14)),
                (int)getResources().getDimension(R.dimen.dp70),0);
        params.gravity = Gravity.RIGHT;
        addView(hintView,params);
        // A touch on the bar ends the hint early; dismissHint also disposes the timer so it does
        // not fire afterwards.
        effectView.setiTouchViewListener(new BaseTouchLayout.TouchViewListenerAdapter() {
            @Override
            public void onTouched(MotionEvent event) {
                dismissHint();
            }
        });
        scheduleHintHide();
    }

    private void scheduleHintHide(){
        // Fires once after 3 s. Results are observed on AndroidSchedulers.mainThread() because dismissHint
        // changes views. Errors are swallowed.
        hideTimer = Observable.timer(3, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long aLong) throws Exception {
                dismissHint();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // do nothing
            }
        });
    }

    public void hide(){
        setVisibility(View.INVISIBLE);
    }

    @Override
    public void onMicStatusChanged(int status) {
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Children see the event first; only an ACTION_DOWN none of them consumed, such as a tap
        // on empty space of this layout, expands a collapsed bar.
        boolean ret = super.dispatchTouchEvent(ev);
        if(effectView != null && !ret && effectView.isCollapsed()
                && ev.getAction() == MotionEvent.ACTION_DOWN){
            effectView.expand();
        }
        return ret;
    }

    @Override
    public void onAudioLinkingChanged(boolean audioLinking) {
        // Link on starts the manager only while it is marked visible; link off detaches it and
        // calls stopEffectPlayback on the bar; link on while not visible does nothing.
        if(audioLinking && SoundEffectManager.getInstance().isVisible()) {
            SoundEffectManager.getInstance().start();
        } else if(!audioLinking) {
            SoundEffectManager.getInstance().detach();
            if(effectView != null) {
                effectView.stopEffectPlayback();
            }
        }
    }

    public void show(){
        setVisibility(View.VISIBLE);
        // The flag is written before showHint, so the hint is shown at most once while the stored
        // value stays true.
        if(!SharedPreferenceManager.getBoolean("audioRoom","show_soundeffect_hint",false)) {
            SharedPreferenceManager.putBoolean("audioRoom","show_soundeffect_hint",true);
            showHint();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.registerSafely(this);
        LiveFeatureSdk.INSTANCE.addAudioMicStatusListener(this);
        LiveFeatureSdk.INSTANCE.addAudioLinkStatusListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregisterSafely(this);
        LiveFeatureSdk.INSTANCE.removeAudioMicStatusListener(this);
        LiveFeatureSdk.INSTANCE.removeAudioLinkStatusListener(this);
    }
}
