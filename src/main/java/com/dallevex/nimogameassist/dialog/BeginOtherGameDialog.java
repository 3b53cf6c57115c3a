/*
 * Shows a fixed layout for starting another game, with the `br_noBlackBackGroundDialog` style and
 * the base dialog's cancel hook set to return false.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;

import com.dallevex.nimogameassist.R;

/**
 * description:开播开始其他游戏
 */
public class BeginOtherGameDialog extends BaseDialog {


    public BeginOtherGameDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_noBlackBackGroundDialog, dialogInfo);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_begin_other_game);

    }

    @Override
    public boolean isCancelDisabled() {
        return false;
    }
}
