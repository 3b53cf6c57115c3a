/*
 * Asks the streamer to launch the chosen game, showing the game's icon and name from the dialog
 * data. The begin button opens the app by its package name and dismisses the dialog; the cancel
 * button only dismisses. Begin clicks are throttled so that a quick double tap cannot launch the
 * game twice.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.utils.PicassoUtils;

import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * description: 开播开始游戏
 */
public class BeginGameDialog extends BaseDialog<LiveConfigProperties.LabelData> {

    private TextView beginButton, nameText, cancelButton;
    private ImageView image;
    //数据
    private LiveConfigProperties.LabelData labelData;

    public BeginGameDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, dialogInfo);
    }

    @Override
    protected void initView() {

        setContentView(R.layout.br_dialog_begin_game);

        beginButton = findViewById(R.id.begin_game_dialog_begin);
        image = findViewById(R.id.begin_game_image);
        nameText = findViewById(R.id.begin_game_name);
        cancelButton = findViewById(R.id.begin_game_dialog_cancel);

        // The data may be null. In that case the icon and name keep their layout defaults, and
        // begin only dismisses.
        labelData = getData();
        if (labelData != null) {
            PicassoUtils.loadAvatarOrDefault(labelData.getGameIconUrl(), image);
            // A null game name is shown as an empty string.
            nameText.setText(labelData.getGameName() == null ? "" : labelData.getGameName());
        }


        // Only the first click in each 2-second window passes. For example, taps at 0, 0.5 and 2.1
        // s are handled at 0 and 2.1 s. The second consumer prints stream errors, so RxJava does
        // not raise them as unhandled.
        RxClickUtils.clicks(beginButton)
                .throttleFirst(2000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        if (labelData != null) {
                            SystemUtil.openApp(App.getContext(), labelData.getPackageName());
                            dismiss();
                        } else {
                            dismiss();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });


        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public boolean isCancelDisabled() {
        return true;
    }
}
