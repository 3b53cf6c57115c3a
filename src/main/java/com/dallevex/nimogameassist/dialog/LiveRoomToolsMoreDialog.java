/*
 * A dialog with the br_rankingDialog style that adds nothing to BaseDialog; initView only defers
 * to the superclass and then calls an empty applyWindowParams.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;

import com.dallevex.nimogameassist.R;

/**
 * More tools dialog for the live room.
 */
public class LiveRoomToolsMoreDialog extends BaseDialog{

    public LiveRoomToolsMoreDialog(Context context, DialogBuild.DialogInfo dialogInfo) {
        super(context, R.style.br_rankingDialog, dialogInfo);
    }
    @Override
    protected void initView() {
        super.initView();
        applyWindowParams();
    }

    private void applyWindowParams() {
    }


}
