/*
 * Shows upgrade notes from the dialog data and offers cancel and update buttons. The notes are
 * joined one per line. Update starts UpdateUtil with the data, calls the confirm listener, and
 * closes unless the operation code is 3. With code 3 the cancel button is hidden and the dialog is
 * made non-cancelable, on its fragment when one is present.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.response.UpdateVersionInfoRsp;
import com.dallevex.nimogameassist.utils.UpdateUtil;

public class UpdateVersionDialog extends BaseDialog<UpdateVersionInfoRsp.UpdateVersionInfo> {

    public UpdateVersionDialog(Context context, DialogBuild.DialogInfo info) {
        super(context, info);
    }

    @Override
    protected void initView() {
        setContentView(R.layout.br_dialog_update_version_view);
        findViewById(R.id.btn_update_version_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (info.cancelListener != null) {
                    info.cancelListener.onClick(UpdateVersionDialog.this, v);
                }
                // Dismiss always follows cancel, after the listener has run.
                UpdateVersionDialog.this.dismiss();
            }
        });

        findViewById(R.id.btn_update_version_updatenow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UpdateUtil.startUpdate(getData(),getContext());
                if (info.confirmListener != null) {
                    info.confirmListener.onClick(UpdateVersionDialog.this, v);
                }
                // With code 3 the dialog stays open after update, so this button cannot close it.
                if (getData()==null||getData().getOperationCode()!=3) {
                    UpdateVersionDialog.this.dismiss();
                }
            }
        });
        TextView content = (TextView) findViewById(R.id.tv_update_version_content);
        UpdateVersionInfoRsp.UpdateVersionInfo updateVersionInfo = getData();
        StringBuilder sb = new StringBuilder();
        if (updateVersionInfo != null && updateVersionInfo.getUpgradeDesc() != null) {
            for (String string : updateVersionInfo.getUpgradeDesc()) {
                // Each note ends with a newline, including the last one.
                sb.append(string).append("\n");
            }
        }
        content.setText(sb);

        if (updateVersionInfo != null && updateVersionInfo.getOperationCode()==3){
            findViewById(R.id.btn_update_version_cancle).setVisibility(View.GONE);
            // When a fragment is present, cancelability is set on the fragment instead of on the
            // dialog.
            if(fragment!=null){
                fragment.setCancelable(false);
            }else {
                setCancelable(false);
            }
        }

    }


    @Override
    public boolean isCancelDisabled() {
        return false;
    }
}
