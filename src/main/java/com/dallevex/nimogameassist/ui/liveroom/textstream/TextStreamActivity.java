/*
 * Hosts the sticker and text-stream editing dialog in a full-screen activity that keeps the screen
 * on. onCreate reads the game id and orientation from the intent, marks the capture helper as
 * editing a text stream and shows GameStickerDialog; closing the dialog finishes the activity. The
 * activity posts ShowFloatViewState false on resume and true on pause. Every finish posts a sticky
 * TextStreamEndEdit so listeners learn that editing is over.
 */
package com.dallevex.nimogameassist.ui.liveroom.textstream;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.textstream.TextStreamModel;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.GameStickerDialog;
import com.dallevex.nimogameassist.rtmp.Rtmp;
import com.dallevex.nimogameassist.ui.liveroom.statue.ShowFloatViewState;

public class TextStreamActivity extends Activity {

    /**
     * Intent extras: the game id defaults to 0 and the portrait flag to true when they are absent.
     */
    public static final String extraGameIdKey = "live_game_id_key";
    public static final String extraPortraitKey = "live_porint_key";
    private long gameId = 0L;
    private BaseDialog dialog;
    private boolean portrait;

    @Override
    public void setTheme(int resid) {
        // API 26 gets a separate style, and every other level uses the normal text-stream style.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setTheme(R.style.br_textStreamActivityStyleTranslucentFalse);
        } else {
            super.setTheme(R.style.br_textStreamActivityStyle);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before content is added, because window features cannot be requested
        // afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Landscape is forced only when the portrait extra is false and the device is not on API
        // 26. On API 26 the orientation is left alone and portrait is treated as true below.
        if (Build.VERSION.SDK_INT!=Build.VERSION_CODES.O&&!getIntent().getBooleanExtra(extraPortraitKey, true)){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }

        Window window = this.getWindow();
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics dm = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(dm);
        window.setAttributes(lp);

        Intent intent = this.getIntent();
        gameId = intent.getLongExtra(extraGameIdKey, 0L);
        portrait = intent.getBooleanExtra(extraPortraitKey, true);
        // Marks the capture helper as editing. This class never resets the flag; it signals the
        // end through the event posted in finish.
        Rtmp.getInstance().getCaptureHelper().setEditingTextStream(true);
        if (Build.VERSION.SDK_INT==Build.VERSION_CODES.O){
            portrait=true;
        }
        // The dialog gets this activity as owner, plus the game id and the effective portrait
        // flag. Only onTextStreamClosed acts here, and it finishes the activity.
        dialog = DialogBuild.with(this).setDialogClass(GameStickerDialog.class, new GameStickerDialog.SwitchTextStreamCallback() {
            @Override
            public void onTextStreamUpdate(TextStreamModel choise, int x, int y, int w) {

            }

            @Override
            public void onTextStreamClosed() {
                TextStreamActivity.this.finish();
            }
        }, gameId,portrait).show();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posted on every resume, with the opposite value on every pause, so the visible flag
        // tracks whether this activity is in front.
        EventBusUtil.post(new ShowFloatViewState(false));
        // Uses whichever view has focus, which may be null.
        SystemUtil.hideKeyboard(getCurrentFocus(), this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBusUtil.post(new ShowFloatViewState(true));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void finish() {
        super.finish();
        // Sticky, so a subscriber that registers after this activity is gone still receives the
        // end of editing. It is posted after super.finish on every finish call, including the one
        // from the dialog's close callback.
        EventBusUtil.postSticky(new EBMessage.TextStreamEndEdit());
    }
}
