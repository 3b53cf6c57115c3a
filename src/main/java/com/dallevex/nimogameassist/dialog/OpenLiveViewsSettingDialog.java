/*
 * Holds a single on/off switch whose state is saved as the boolean "open_live_views_message" in
 * SharedConfig. The constructor chooses the dialog style from the orientation. In portrait,
 * initView makes the window a full-width bottom sheet; in landscape, a full-screen panel aligned
 * right. Each orientation gets its own layout. initView then reads the saved value, defaulting to
 * false, and draws the switch to match. Each tap on the switch background flips the images,
 * commits the new value and updates isOpen.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.core.sp.SharedConfig;

public class OpenLiveViewsSettingDialog extends BaseDialog {
    private ImageView switchBg;
    private ImageView switchOn;
    private ImageView switchOff;
    /**
     * The initial true is always overwritten from SharedConfig in initView, before any click can
     * read it.
     */
    private boolean isOpen = true;
    public OpenLiveViewsSettingDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        // The style is fixed from the orientation at construction. initView asks getPortrait()
        // again to choose the window setup and the layout.
        super(context, computePortrait(context) ? R.style.br_commonDialog : R.style.br_commonLandspaceDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        super.initView();
        Window window = getWindow();
        if(window != null) {
            if (getPortrait()) {
                // Must run before setContentView, as Android requires. The landscape branch does
                // the same.
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            } else {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
                window.setGravity(Gravity.RIGHT);
                window.getDecorView().setPadding(0, 0, 0, 0);
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.height = WindowManager.LayoutParams.MATCH_PARENT;
                window.setAttributes(lp);
            }
        }

        if(getPortrait()) {
            setContentView(R.layout.br_open_live_views_setting_dialog);
        }else {
            setContentView(R.layout.br_open_live_views_landspace_setting_dialog);
        }

        switchBg = (ImageView) findViewById(R.id.open_live_views_switch_bg);
        switchOn = (ImageView) findViewById(R.id.open_live_views_switch_true);
        switchOff = (ImageView) findViewById(R.id.open_live_views_switch_false);
        // Defaults to false when the key has never been saved.
        isOpen = SharedConfig.getInstance(getContext()).getBoolean("open_live_views_message", false);
        updateSwitch(isOpen);

        // Despite its name, it only attaches the switch click listener. It must run after switchBg
        // has been found above.
        applyWindowParams();
    }

    private void applyWindowParams(){
        switchBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isOpen){
                    showOff();
                    // Each tap commits immediately, so the setting persists even if the dialog is
                    // closed right after.
                    SharedConfig.getInstance(getContext()).commitBoolean("open_live_views_message", false);
                    isOpen = false;
                }else {
                    showOn();
                    SharedConfig.getInstance(getContext()).commitBoolean("open_live_views_message", true);
                    isOpen = true;
                }
            }
        });

    }

    private void updateSwitch(boolean openState){
        if(openState){
            showOn();
        }else{
            showOff();
        }
    }

    /**
     * showOn and showOff show one of the two state images and swap the background drawable.
     */
    private void showOn(){
        switchOn.setVisibility(View.VISIBLE);
        switchOff.setVisibility(View.GONE);
        switchBg.setBackground(getContext().getDrawable(R.drawable.br_circle_image_true));
    }

    private void showOff(){
        switchOn.setVisibility(View.GONE);
        switchOff.setVisibility(View.VISIBLE);
        switchBg.setBackground(getContext().getDrawable(R.drawable.br_circle_image_false));
    }
}
