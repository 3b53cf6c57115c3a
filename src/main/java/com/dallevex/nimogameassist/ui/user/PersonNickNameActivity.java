/*
 * Lets the signed-in user change their nickname. The edit box is prefilled from UserMgr. Tapping
 * save checks the text, shows a loading dialog and sends an UpdateNickNameRequest through UserApi.
 * Both result callbacks dismiss that dialog. On success the new name is written into the cached
 * user info, broadcast as an EBMessage.NickNameChange event, recorded as a statistics event, and
 * the screen closes. On failure a toast is shown and the user stays on the screen.
 */
package com.dallevex.nimogameassist.ui.user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.request.user.UpdateNickNameRequest;
import com.dallevex.nimogameassist.bean.response.user.UpdateUserInfoResponse;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.user.UserApi;
import com.dallevex.nimogameassist.utils.ProhibitedToast;
import com.dallevex.nimogameassist.view.ClearPointEditText;

import io.reactivex.functions.Consumer;

/**
 * desc 个人中心--修改昵称界面
 */
public class PersonNickNameActivity extends BaseAppCompatActivity {

    /**
     * Trimmed text captured when save is tapped; the success callback reads it later to update the
     * cache and the event, so it must be set before the request is sent.
     */
    private String newNickName;
    private ImageView backButton;
    private ClearPointEditText nickNameEdit;
    private TextView saveButton;
    /**
     * Nickname read from UserMgr when the screen opens; here it is used only to prefill the edit
     * box.
     */
    private String originNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_person_nick_name);
        initView();
    }

    private void initView() {
        backButton = findViewById(R.id.edit_nick_name_back);
        nickNameEdit = findViewById(R.id.person_nick_name_edit);
        saveButton = findViewById(R.id.person_nick_name_btn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run on the untrimmed text in this order: empty text is rejected first,
                // then any leading space. For example, "   " passes the empty check but is refused
                // by the leading-space check, so a blank name is never sent.
                if(TextUtils.isEmpty(nickNameEdit.getText().toString())){
                    ToastHelper.showToast(getResources().getString(R.string.br_personal_nickname_empty), Toast.LENGTH_SHORT);
                    return;
                }else if(nickNameEdit.getText().toString().startsWith(" ")){
                    ToastHelper.showToast(getResources().getString(R.string.br_personal_nickname_head_empty), Toast.LENGTH_SHORT);
                    return;
                }else{
                    LoadingDialog.showLoading(PersonNickNameActivity.this);
                    // Only trailing spaces can still be present here, because leading ones were
                    // refused above; for example, "abc  " is sent as "abc".
                    newNickName = nickNameEdit.getText().toString().trim();

                    UpdateNickNameRequest updateNickNameRequest = new UpdateNickNameRequest();
                    // The request carries the current user id from UserMgr along with the trimmed
                    // name.
                    updateNickNameRequest.setUserId(UserMgr.getInstance().getUserId());
                    updateNickNameRequest.setNickname(newNickName);

                    UserApi.updateNickName2(updateNickNameRequest)
                            .subscribe(new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleUpdateResponse((UpdateUserInfoResponse)o);
                                }

                                public void handleUpdateResponse(UpdateUserInfoResponse response)throws Exception {
                                    LoadingDialog.dismissLoading();
                                    // Success needs both a response and its data to be non-null;
                                    // otherwise the dialog is already dismissed, no toast appears
                                    // and the screen stays open.
                                    if(response!=null && response.getData()!=null){
                                        // The cached user info is updated in place with the sent
                                        // name rather than with a value read back from the
                                        // response.
                                        UserMgr.getInstance().getUserInfo().nickName = newNickName;
                                        EventBusUtil.postEvent(new EBMessage.NickNameChange(newNickName));
                                        StatisticsEvent.onEvent(UserMgr.getInstance().getUid(),"edit_nickname_change","");
                                        ToastHelper.showToast(getResources().getString(R.string.br_personal_nickname_success), Toast.LENGTH_SHORT);
                                        finish();
                                    }
                                }
                            }, new Consumer() {
                                @Override
                                public void accept(Object o) throws Exception {
                                    handleUpdateError((Throwable)o);
                                }

                                public void handleUpdateError(Throwable throwable)throws Exception {
                                    LogUtils.b("dbg nickName update throwable : " + throwable);
                                    LoadingDialog.dismissLoading();
                                    // A UserException gets the restricted-change message together
                                    // with the throwable; every other error gets the generic
                                    // edit-failed toast.
                                    if(throwable instanceof UserException){
                                        ProhibitedToast.showProhibitedToast(getResources().getString(R.string.br_nomodify_nickname),throwable);
                                    }else{
                                        ToastHelper.showToast(getResources().getString(R.string.br_personal_nickname_edit_fail), Toast.LENGTH_SHORT);
                                    }
                                }
                            });

                }
            }
        });

        // A null nickname becomes an empty field, and the cursor is moved to the end only when
        // there is text to place it after.
        originNickName = UserMgr.getInstance().getNickName();
        nickNameEdit.setText(originNickName == null ?"":originNickName);
        if(!TextUtils.isEmpty(nickNameEdit.getText().toString())){
            nickNameEdit.setSelection(nickNameEdit.getText().toString().length());
        }
    }
}
