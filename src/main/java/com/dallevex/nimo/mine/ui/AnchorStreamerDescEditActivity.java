/*
 * Edits the logged-in user's bio and submits it through the presenter. initView2 asks the
 * presenter for the live-room record, and showLiveRoomRecord stores it; submit does nothing until
 * that record is present, because editBio needs its anchor and room ids. A TextWatcher limits the
 * text by its rendered line count. When an edit goes over the limit, the watcher puts back the
 * last accepted text, held in changedBio, and after repeated overflows it clears the text. The
 * preview toggle copies the text into a PersonalBioPreview. showUserView handles the edit result:
 * on success it updates the cached UserInfo, posts AnchorDescChangeEvent and closes the screen.
 */
package com.dallevex.nimo.mine.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dallevex.libnightshift.manager.NightShiftManager;
import com.dallevex.nimo.EventBusManager;
import com.dallevex.nimo.common.widget.dialog.CommonTextDialog;
import com.dallevex.nimo.common.widget.dialog.base.BaseCommonDialog;
import com.dallevex.nimo.commons.base.BaseActivity;
import com.dallevex.nimo.commons.ui.dialog.base.BaseDialog;
import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.manager.UserMgr;
import com.dallevex.nimo.login.server.bean.UserInfo;
import com.dallevex.nimo.mine.ui.personal.event.AnchorDescChangeEvent;
import com.dallevex.nimo.mine.ui.personal.view.PersonalBioPreview;
import com.dallevex.nimo.mine.ui.presenter.AnchorSocialPresenterImpl;
import com.dallevex.nimo.mine.ui.view.IAnchorSocialView;
import com.dallevex.nimo.personal_impl.R;
import com.dallevex.nimo.repository.account.bean.LiveRoomRecordResponse;
import com.dallevex.nimo.repository.mine.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.utils.CommonViewUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.ResourceUtils;
import com.dallevex.nimo.utils.ToastUtil;
import com.calnorel.wup.nimo_buss.UserViewTaf;

import java.util.List;

public class AnchorStreamerDescEditActivity extends BaseActivity<IAnchorSocialView, AnchorSocialPresenterImpl> implements View.OnClickListener, IAnchorSocialView {
    private static final String TAG = "AnchorStreamerDescEditActivity";
    /**
     * Default line limit for the editor. maxDescLimitedCount starts from this value and may be
     * raised to fit an existing longer bio.
     */
    private static final int LIMITED_LINES = 15;
    /**
     * The counter must exceed this value, so the sixth consecutive overflowing edit clears the
     * text instead of restoring it.
     */
    private static final int OVER_FLOW_RESET_COUNT = 5;
    /**
     * Used only as the denominator of the length label, for example 42 characters shows "42/300".
     */
    private static final int MAX_TEXT_LENGTH = 300;
    LinearLayout rootLayout;

    private ImageView backButton;
    private TextView toolbarTitle;
    EditText descEdit;
    TextView lengthText;
    TextView previewText;
    TextView submitText;
    PersonalBioPreview bioPreview;
    View descLine;
    ScrollView scrollView;

    private boolean newUser = false;
    private boolean previewPressed = false;
    private String editableStr = "";
    /**
     * Last text the watcher accepted. It is restored when an edit overflows the line limit and is
     * overwritten with the text being sent on submit.
     */
    private String changedBio = "";
    /**
     * Filled by showLiveRoomRecord. While it is null, tapping submit sends nothing.
     */
    private LiveRoomRecordResponse.DataBean mLiveRoomInfo;
    /**
     * Counts consecutive overflowing edits and is set back to 0 by any accepted edit.
     */
    private int mOverFlowCount = 0;
    private int maxDescLimitedCount = LIMITED_LINES;

    @Override
    protected boolean useBackStack() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_anchor_desc_edit;
    }

    @Override
    protected View getLoadingTargetView() {
        return rootLayout;
    }

    @Override
    protected int getToolbarLayoutId() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected void initView2() {
        // The reply arrives in showLiveRoomRecord and supplies the anchorId and room id that
        // submit passes to editBio.
        mPresenter.loadLiveRoomRecord(UserMgr.getInstance().getUdbUserId(), LanguageUtil.getCurrentLanguage());
    }

    @Override
    protected void onEventReceived(EventCenter eventCenter) {

    }

    @Override
    protected void initView() {
        backButton = (ImageView) toolbar.findViewById(R.id.iv_toolbar_back);
        toolbar.setBackgroundColor(getResources().getColor(R.color.common_bg_dark));
        backButton.setOnClickListener(this);
        toolbarTitle = (TextView) toolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitle.setText(ResourceUtils.getString(R.string.user_profile_bioedit));
        // Sets both the maximum and the displayed height to the current limit.
        descEdit.setMaxLines(maxDescLimitedCount);
        descEdit.setLines(maxDescLimitedCount);
        if (UserMgr.getInstance().getUserInfo() != null) {
            String bio = UserMgr.getInstance().getUserInfo().bio;
            changedBio = bio;
            // Submit sends an empty bio as a single space, so a stored bio of exactly " " is shown
            // as empty text here.
            if (bio != null && bio.length() == 1 && changedBio.equals(" ")) {
                changedBio = "";
            }
            descEdit.setText(changedBio != null ? changedBio : "");
            if (changedBio != null) {
                descEdit.setSelection(changedBio.length());
            }
            previewText.setTextColor(ResourceUtils.getColor(R.color.color_622df7));
            // Line count depends on layout, so it is read after 100 ms. If an existing bio wraps
            // to more than 15 lines, the limit rises to match; for example, an 18-line bio gives a
            // limit of 18, and edits to it are not reverted by the watcher.
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The activity may have been finished during the delay.
                    if (!CommonViewUtil.isActivityInvalid(AnchorStreamerDescEditActivity.this)) {
                        if (descEdit != null) {
                            int verified = descEdit.getLineCount();
                            if (verified > 15) {
                                maxDescLimitedCount = verified;
                            }
                        }
                    }
                }
            }, 100L);
        }

        previewText.setOnClickListener(this);
        submitText.setOnClickListener(this);
        descEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (descEdit == null) {
                    return;
                }
                int verified = descEdit.getLineCount();

                // initView can leave changedBio null when the stored bio is null.
                if (changedBio == null) {
                    changedBio = "";
                }
                // Too many lines: restore the last accepted text; after repeated overflow clear it
                if (verified > maxDescLimitedCount) {
                    mOverFlowCount = mOverFlowCount + 1;
                    if (mOverFlowCount > OVER_FLOW_RESET_COUNT) {
                        mOverFlowCount = 0;
                        changedBio = "";
                    }
                    // Putting the restored text back triggers this watcher again, this time with
                    // the restored text.
                    descEdit.setText(changedBio);
                    // Keeps the cursor at the end of the restored text.
                    descEdit.setSelection(changedBio.length());
                } else {
                    mOverFlowCount = 0;

                    // Accepted edit: it becomes the text to restore on a later overflow, and the
                    // counter label is refreshed.
                    changedBio = editable != null ? editable.toString() : "";
                    lengthText.setText(editable != null ? (editable.length() + "/" + MAX_TEXT_LENGTH) : "0/" + MAX_TEXT_LENGTH);
                    // A non-null editable refreshes the submit button and, if the preview is open,
                    // the preview text.
                    if (editable != null && editable.toString() != null) {
                        updateSubmitState(true);
                        updatePreview(previewPressed, editable.toString());
                    } else {
                        updateSubmitState(false);
                        updatePreview(previewPressed, "");
                    }
                }

            }
        });
        if (submitText != null) {
            // 装饰控件
            boolean nightShiftStatus = NightShiftManager.getInstance().isNightMode();
            // The submit background follows the night-mode state read when the view is set up.
            submitText.setBackground(ResourceUtils.getDrawable(nightShiftStatus ? R.drawable.bg_6c4qff_dp4 : R.drawable.bg_622df7_dp3));
        }
    }

    /**
     * Re-applies the submit background for the current night-mode state whenever the watcher
     * accepts text.
     */
    private void updateSubmitState(boolean canSubmit) {
        if (previewText != null && submitText != null) {
            newUser = true;
            // 装饰控件
            boolean nightShiftStatus = NightShiftManager.getInstance().isNightMode();
            submitText.setBackground(ResourceUtils.getDrawable(nightShiftStatus ? R.drawable.bg_6c4qff_dp4 : R.drawable.bg_622df7_dp3));
        }
    }

    /**
     * Shows or hides the whole preview block: scroll view, preview and divider. Empty content
     * hides only the inner text view and leaves the block visible. If any required view is
     * missing, it returns and nothing changes.
     */
    private void updatePreview(boolean isPreview, String content) {
        if (scrollView == null || bioPreview == null || bioPreview.getExpandTextView() == null) {
            return;
        }
        if (isPreview) {
            scrollView.setVisibility(View.VISIBLE);
            bioPreview.setVisibility(View.VISIBLE);
            descLine.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(content)) {
                bioPreview.getExpandTextView().setVisibility(View.GONE);
            } else {
                bioPreview.getExpandTextView().setVisibility(View.VISIBLE);
                bioPreview.getExpandTextView().setText(content);
            }
        } else {
            bioPreview.setVisibility(View.GONE);
            descLine.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNetworkStateChanged(int reason) {

    }

    @Override
    protected void onNetworkAvailable() {

    }

    @Override
    protected void onBindingComplete() {
        super.onBindingComplete();
        // Looks up the fields that initView and the listeners use.
        rootLayout = (LinearLayout) findViewById(R.id.ln_root);
        descEdit = (EditText) findViewById(R.id.et_desc);
        lengthText = (TextView) findViewById(R.id.tv_text_length);
        previewText = (TextView) findViewById(R.id.preview_text);
        submitText = (TextView) findViewById(R.id.submit_text);
        bioPreview = (PersonalBioPreview) findViewById(R.id.personal_bio_view);
        descLine = findViewById(R.id.des_line);
        scrollView = (ScrollView) findViewById(R.id.scroll_view);
    }

    @Override
    public void showThirdAccountBind(int status) {

    }

    @Override
    public void showThirdAccountUnbind(int status) {

    }

    @Override
    public void showThirdAccountData(AnchorThirdAccountListDataBean.ThirdAccountData data) {

    }

    @Override
    public void showErrorCode(int status) {

    }

    @Override
    public void showPageState(int status) {

    }

    @Override
    public void showLiveRoomRecord(LiveRoomRecordResponse.DataBean dataBeans) {
        // A null result keeps any record stored earlier.
        if (dataBeans != null) {
            mLiveRoomInfo = dataBeans;
        }
    }

    @Override
    public void showUserView(UserViewTaf userViewTaf, int requestCode) {
        LogUtil.info(TAG, "jdoe AnchorStreamerDescEditActivity : onEditBio : return");
        // Success means a returned user view with request code 0. The cached UserInfo takes the
        // bio returned by the server, listeners get AnchorDescChangeEvent, and the screen closes.
        if (userViewTaf != null && requestCode == 0) {
            ToastUtil.showShortText(ResourceUtils.getString(R.string.user_profile_toast_modified));
            UserInfo info = UserMgr.getInstance().getUserInfo();
            if (info != null) {
                info.bio = userViewTaf.bio;
                UserMgr.getInstance().refreshUserInfo(info);
            }
            EventBusManager.post(new AnchorDescChangeEvent(userViewTaf.bio));
            finish();
        } else {
            // Code 10408 shows an informational dialog with only the positive button. Any other
            // code shows a generic failure toast.
            if (requestCode == 10408) {
                if (!CommonViewUtil.isActivityInvalid(this)) {
                    BaseDialog rulesDialog = new CommonTextDialog(AnchorStreamerDescEditActivity.this)
                            .setNegativeVisible(false)
                            .setTitleText(ResourceUtils.getString(R.string.personal_bio_word1))
                            .setPositiveText(ResourceUtils.getString(R.string.userlevel_reward_4))
                            .setMessage(getResources().getString(R.string.personal_bio_word2))
                            .setButtonClickListener(new BaseCommonDialog.DialogButtonClickListener() {
                                @Override
                                public void onPositiveClick(BaseCommonDialog dialog, View v) {
                                    dialog.dismiss();
                                }

                                @Override
                                public void onNegativeClick(BaseCommonDialog dialog, View v) {
                                    dialog.dismiss();
                                }
                            });
                    // Tapping outside the dialog also dismisses it.
                    rulesDialog.setCanceledOnTouchOutside(true);
                    rulesDialog.show();
                }
            } else {
                ToastUtil.showToastRes(R.string.user_profile_toast_modifyfailed);
            }
        }
        LogUtil.debug(TAG, TAG + " : onEditBio code : " + requestCode);
    }

    @Override
    public void showLiveRecords(List dataBeans) {

    }

    @Override
    public void showTabIndex(int status) {

    }

    @Override
    public void onClick(View view) {
        if (view == backButton) {
            finish();
        } else if (view == submitText) {
            // Empty text is sent as a single space, the same value initView treats as an empty
            // bio. The result comes back in showUserView.
            if (mLiveRoomInfo != null && descEdit != null && descEdit.getText() != null) {
                editableStr = descEdit.getText().toString();
                changedBio = editableStr;
                if(TextUtils.isEmpty(changedBio)){
                    changedBio=" ";
                }
                mPresenter.editBio(mLiveRoomInfo.anchorId, mLiveRoomInfo.id, changedBio);
            }
        } else if (view == previewText) {
            // Each tap flips preview mode and the label colour. Turning it on shows the current
            // editor text, and turning it off hides the preview block.
            previewPressed = !previewPressed;
            previewText.setTextColor(ResourceUtils.getColor(previewPressed ?
                    R.color.common_text_lighttext : R.color.color_622df7));
            if (previewPressed) {
                if (descEdit != null && descEdit.getText() != null) {
                    updatePreview(true, descEdit.getText().toString());
                    return;
                }
            }
            if (!previewPressed) {
                updatePreview(false, "");
            }
        }
    }

    @Override
    public AnchorSocialPresenterImpl createPresenter() {
        return new AnchorSocialPresenterImpl();
    }
}
