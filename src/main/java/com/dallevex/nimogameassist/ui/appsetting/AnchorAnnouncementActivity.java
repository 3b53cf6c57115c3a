/*
 * Lets the anchor view and edit the room announcement. The room id from the intent and the cached
 * announcement text live in LiveConfigProperties, which both this screen and the network callbacks
 * read and write. The screen opens in read mode from the cache, then a room info request refreshes
 * the cache and redraws. The edit button swaps in an EditText with the keyboard. Confirm sends a
 * LiveSettingReq; on a 200 response it updates the views and cache, then finishes with a toast
 * after 500 ms. Whether tipsText is visible marks that no real announcement is shown.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.request.LiveSettingReq;
import com.dallevex.nimogameassist.bean.response.BaseRsp;
import com.dallevex.nimogameassist.bean.response.RoomInfoRsp;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.http.exception.UserException;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.dialog.LoadingDialog;
import com.dallevex.nimogameassist.live.livesetting.LiveConfigProperties;
import com.dallevex.nimogameassist.live.livesetting.LiveSettingApi;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.utils.ProhibitedToast;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

public class AnchorAnnouncementActivity extends BaseAppCompatActivity {
    /**
     * The value is a long extra; 0 or a missing extra keeps the room id already stored.
     */
    public static final String ROOM_ID_KEY = "room_id_key";
    private EditText editText;
    private ImageView confirmButton;
    private TextView tipsText;
    private TextView editButton;
    private TextView announcementText;
    private TextView lengthLimitText;
    /**
     * Rebuilt on each confirm and read back in the success handler, so the saved text shown is
     * exactly what was sent.
     */
    private LiveSettingReq settingReq;

    private void readRoomIdFromIntent() {
        long roomId = getIntent().getLongExtra(ROOM_ID_KEY, 0);
        if (roomId != 0) {
            LiveConfigProperties.setRoomId(String.valueOf(roomId));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_anchor_announcement);
        readRoomIdFromIntent();
        lengthLimitText = (TextView) findViewById(R.id.tv_lengh_limit);
        editText = (EditText) findViewById(R.id.et_anchor_announcement);
        announcementText = (TextView) findViewById(R.id.tv_anchor_announcement);
        tipsText = (TextView) findViewById(R.id.tv_anchor_announcement_tips);
        editButton = (TextView) findViewById(R.id.language_edit);
        try {
            // A failure here is only printed, so the screen still opens.
            announcementText.setMovementMethod(ScrollingMovementMethod.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String textAnnouncementTxt = LiveConfigProperties.getAnnouncementTxt();
        LogUtils.b("jdoe announcementTxt : " + (textAnnouncementTxt == null) + "      text : " + textAnnouncementTxt);
        // The edit field is still empty at this point, so this draws the cached announcement, or
        // the default tips when the cache is empty.
        showEditText(false);

        // Starts the room info request that refreshes the cached announcement.
        markActivityCalled();

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (null == editable) return;

                String text = editable.toString();
                // Only displays the length against 200, for example 37 characters gives "37/200".
                // Nothing here cuts the text.
                lengthLimitText.setText(SystemUtil.formatString("%d/%d",
                        text.length(),
                        200));
            }
        });
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmButton is assigned further down in onCreate, before any click can reach
                // this listener.
                editButton.setVisibility(View.GONE);
                confirmButton.setVisibility(View.VISIBLE);
                showEditText(true);
            }
        });
        findViewById(R.id.language_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        confirmButton = (ImageView) findViewById(R.id.language_click);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String text = editText.getText().toString();
                settingReq = new LiveSettingReq();
                settingReq.anchorId = UserMgr.getInstance().getUserInfo().udbUserId;
                // If the cached room id is null or not a number, the error is printed and roomId
                // keeps its default in the request.
                try {
                    settingReq.roomId = Long.valueOf(LiveConfigProperties.getRoomId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Empty input is saved as the default announcement string rather than as an empty
                // text.
                settingReq.anchorAnnouncement = TextUtils.isEmpty(text) ? getString(R.string.br_mine_announcement_default_txt) : text;
                LoadingDialog.showLoading(AnchorAnnouncementActivity.this);
                addDisposable(LiveSettingApi.updateAnchorAnnouncement2(settingReq)
                        .subscribe(new Consumer() {
                            @Override
                            public void accept(Object request) throws Exception {
                                handleResponse((BaseRsp)request);
                            }

                            public void handleResponse(BaseRsp response) throws Exception {
                                // Only code 200 counts as success. Any other response closes the
                                // loading dialog and shows the generic error toast.
                                if (null != response && response.code == 200) {
                                    // Uses the sent text rather than the edit field, so an empty
                                    // input now shows the default string.
                                    String text = settingReq.anchorAnnouncement;
                                    editText.setText(text);
                                    announcementText.setText(text);
                                    LiveConfigProperties.setAnnouncementTxt(text);
                                    hideEditor();
                                    editButton.setVisibility(View.VISIBLE);
                                    confirmButton.setVisibility(View.GONE);
                                    LoadingDialog.dismissLoading();
                                    // The views and cache update at once. Finishing and the
                                    // "saved" toast follow 500 ms later on the announcement view's
                                    // handler.
                                    announcementText.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            finish();
                                            ToastHelper.showLongText(getString(R.string.br_mine_announcement_saved_txt));
                                        }
                                    }, 500L);
                                } else {
                                    // A non-200 response carries no throwable, so a plain
                                    // Exception is passed to get the generic message.
                                    ThrowbleTipsToast.show(new Exception());
                                    LoadingDialog.dismissLoading();
                                }
                            }
                        }, new Consumer() {
                            @Override
                            public void accept(Object throwable) throws Exception {
                                handleError((Throwable) throwable);
                            }

                            public void handleError(Throwable throwable) throws Exception {
                                throwable.printStackTrace();
                                // UserException shows the "cannot modify announcement" message.
                                // Other errors get the generic toast, and both paths close the
                                // loading dialog.
                                if (throwable instanceof UserException) {
                                    ProhibitedToast.showProhibitedToast(getResources().getString(R.string.br_nomodify_live_annouce), throwable);
                                } else {
                                    ThrowbleTipsToast.show(throwable);
                                }
                                LoadingDialog.dismissLoading();
                            }
                        }));
            }
        });
    }

    private Observable<RoomInfoRsp> fetchRoomInfo() {
        return LiveSettingApi.getRoomInfo();
    }

    private void markActivityCalled() {
        addDisposable(fetchRoomInfo().subscribe(new Consumer() {
            @Override
            public void accept(Object object) throws Exception {
                handleRoomInfo((RoomInfoRsp) object);
            }

            public void handleRoomInfo(RoomInfoRsp data) throws Exception {
                // Responses without data or with an id of zero or less leave the cache and screen
                // untouched.
                if (null == data.getData() || data.getData().getId() <= 0L) return;

                LogUtils.b("jdoe announcementTxt 1: " + data.getData().getAnchorAnnouncement());
                // An empty server value is cached as "". showEditText(false) then redraws, but
                // non-empty text in the edit field takes priority over it.
                LiveConfigProperties.setAnnouncementTxt(TextUtils.isEmpty(data.getData().getAnchorAnnouncement()) ? "" : data.getData().getAnchorAnnouncement());
                LogUtils.b("jdoe edit change from net");
                showEditText(false);
            }
        }, new Consumer() {
            @Override
            public void accept(Object throwable) throws Exception {
                handleRoomError((Throwable) throwable);
            }

            // A failed request is only logged, and the screen keeps the cached text.
            public void handleRoomError(Throwable e) throws Exception {
                LogUtils.b("jdoe announcementTxt throwable");
            }
        }));

    }

    /**
     * Renders read mode. A null text is ignored, and an empty one shows the default string with
     * the tips visible. Setting LinkMovementMethod replaces the scrolling method set in onCreate.
     */
    private void showAnnouncement(String text) {
        if (null == text) return;
        announcementText.setVisibility(View.VISIBLE);
        editText.setVisibility(View.GONE);
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (text.isEmpty()) {
            LogUtils.b("jdoe edit updateTipsText setAnchorAnnouncement announcement.isEmpty");
            tipsText.setVisibility(View.VISIBLE);
            String announcementTips = getString(R.string.br_mine_announcement_default_txt);
            SpannableString spannableString = new SpannableString(announcementTips);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.br_ff222222));
            spannableString.setSpan(colorSpan, 0, announcementTips.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(spannableString);
            builder.append(" ");
            SpannableString emptyText = new SpannableString("");
            ForegroundColorSpan emptyColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.br_ff222222));
            emptyText.setSpan(emptyColorSpan, 0, 0, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(emptyText);
        } else {
            SpannableString spannableString = new SpannableString(text);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.br_ff222222));
            spannableString.setSpan(colorSpan, 0, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            builder.append(spannableString);
        }
        announcementText.setText(builder);
        announcementText.setMovementMethod(LinkMovementMethod.getInstance());
        announcementText.setLongClickable(false);
    }

    /**
     * Leaves edit mode after a save. Unlike updateTipsText, it keeps the edit field's text.
     */
    private void hideEditor() {
        hideKeyboard(editText);
        announcementText.setVisibility(View.VISIBLE);
        tipsText.setVisibility(View.GONE);
        editText.setVisibility(View.GONE);
        editText.clearFocus();
    }

    private void showEditor() {
        editText.setVisibility(View.VISIBLE);
        editText.setText(announcementText.getText());
        announcementText.setVisibility(View.GONE);
        tipsText.setVisibility(View.GONE);
        editText.requestFocus();
        showKeyBoard(editText);
    }

    private void restoreAnnouncement() {
        announcementText.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(LiveConfigProperties.getAnnouncementTxt())) {
            tipsText.setVisibility(View.VISIBLE);
        } else {
            tipsText.setVisibility(View.GONE);
            announcementText.setText(LiveConfigProperties.getAnnouncementTxt());
            editText.setText(LiveConfigProperties.getAnnouncementTxt());
        }

        editText.setVisibility(View.GONE);
        editText.clearFocus();
        hideKeyboard(editText);
    }

    /**
     * An empty text falls back to the default tips view. Otherwise the edit field is cleared and
     * the counter reflects the shown text, for example "12/200". Because the field is cleared, the
     * next showEditText(false) draws from the cache.
     */
    private void updateTipsText(String text) {
        if (TextUtils.isEmpty(text)) {
            LogUtils.b("jdoe edit updateTipsText text is null : " + text);
            showAnnouncement("");
        } else {
            LogUtils.b("jdoe edit updateTipsText text is not null : " + text);
            editText.setText("");
            editText.setVisibility(View.GONE);
            announcementText.setVisibility(View.VISIBLE);
            announcementText.setText(text);
            tipsText.setVisibility(View.GONE);
            lengthLimitText.setText(SystemUtil.formatString("%d/%d",
                    text.length(),
                    200));

        }
    }

    /**
     * With true, it enters edit mode. With false, it shows the non-empty edit text if there is
     * one, otherwise the cached announcement.
     */
    private void showEditText(boolean isshow) {
        LogUtils.b("jdoe edit showEditText isShow : " + isshow);
        if (isshow) {
            editText.setVisibility(View.VISIBLE);
            String text = "";
            String string = announcementText.getText().toString();
            // Visible tips mean the label holds the default placeholder, so the editor starts
            // empty instead of copying it.
            if (tipsText.getVisibility() == View.VISIBLE) {
                text = "";
            } else {
                text = string;
            }
            editText.setText(text);
            editText.requestFocus();
            tipsText.setVisibility(View.GONE);
            announcementText.setVisibility(View.GONE);
            showKeyBoard(editText);
            LogUtils.b("jdoe edit showEditText isShow true");
        } else if (!TextUtils.isEmpty(editText.getEditableText().toString())) {
            LogUtils.b("jdoe edit showEditText isShow false string1 : " + editText.getEditableText().toString());
            updateTipsText(editText.getEditableText().toString());
            hideKeyboard(editText);
        } else {
            LogUtils.b("jdoe edit showEditText isShow false string2 : " + LiveConfigProperties.getAnnouncementTxt());
            updateTipsText(LiveConfigProperties.getAnnouncementTxt());
            hideKeyboard(editText);
        }
    }


    @Override
    public void finish() {
        // Any exception while hiding the keyboard is printed, so finishing still goes ahead.
        try {
            hideKeyboard(editText);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        editText.clearFocus();
        hideKeyboard(editText);
    }

    /**
     * Both helpers work with any view, using its context's input method service. The hide helper
     * uses the view's window token.
     */
    public static void showKeyBoard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(v, InputMethodManager.SHOW_FORCED);
    }

    public static void hideKeyboard(View v) {
        final InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

}
