/*
 * A guide dialog for starting a family call, set up by chaining setClumpInfo and
 * setButtonClickListener. When createView runs, it wires the "known" button to the listener and,
 * if clump info has been set, fills in the member limit and the duration. Data set after the view
 * has been created does not update the texts.
 */
package com.dallevex.nimo.living_room.ui.widget.dialog;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.libpayment.R;
import com.calnorel.wup.wealthfamilystruct.GetWealthFamilyRoomClumpInfoRsp;

public class FamilyCallGuideDialog extends BaseDialog{
    /**
     * Optional; without it, tapping the button does nothing, and that includes not dismissing the
     * dialog.
     */
    private DialogButtonClickListener buttonClickListener;
    private GetWealthFamilyRoomClumpInfoRsp clumpInfo;

    public FamilyCallGuideDialog(@NonNull Activity context) {
        super(context);
    }

    @Override
    protected View createView(Activity activity, LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.dialog_start_family_call_guide, null);
        view.findViewById(R.id.dialog_start_family_call_guide_known).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(buttonClickListener != null){
                    buttonClickListener.onButtonClick(FamilyCallGuideDialog.this, view);
                }
            }
        });
        // Without clump info, both texts keep whatever the layout defines.
        if(clumpInfo != null){
            ((TextView) view.findViewById(R.id.dialog_start_family_call_guide_max_count))
                    .setText(String.format(activity.getString(R.string.wealth_family_3478), String.valueOf(clumpInfo.iClumpNumLimit)));
            ((TextView) view.findViewById(R.id.dialog_start_family_call_guide_max_mins))
                    .setText(String.format(activity.getString(R.string.wealth_family_3479), String.valueOf(clumpInfo.iDurationTime / 60)));
        }
        return view;
    }

    /**
     * Returns this so the setters can be chained before the dialog is shown.
     */
    public FamilyCallGuideDialog setButtonClickListener(DialogButtonClickListener buttonClickListener){
        this.buttonClickListener = buttonClickListener;
        return this;
    }

    public FamilyCallGuideDialog setClumpInfo(GetWealthFamilyRoomClumpInfoRsp rsp){
        this.clumpInfo = rsp;
        return this;
    }

    /**
     * Receives the dialog and the tapped view, so the caller decides whether to dismiss.
     */
    public interface DialogButtonClickListener{
        public void onButtonClick(FamilyCallGuideDialog dialog, View view);
    }
}
