/*
 * Lets the current user edit a streamer description of up to a shown limit of 1000 characters and
 * submit it through the social presenter. loadData asks the presenter for the live-room record of
 * the logged-in user in the app language. showRecord keeps that record and fills the editor with
 * its announcement. The confirm button sends the text only after a non-null record has arrived,
 * because the send needs the record's anchor id and record id. The presenter reports the send's
 * outcome through the showEmpty and showShareCount view callbacks, which here become success and
 * failure toasts.
 */
package com.dallevex.nimo.usersystem.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dallevex.nimo.R;
import com.dallevex.nimo.usersystem.bean.AnchorThirdAccountListDataBean;
import com.dallevex.nimo.usersystem.manager.UserMgr;
import com.dallevex.nimo.usersystem.presenter.impl.AnchorSocialPresenterImpl;
import com.dallevex.nimo.usersystem.serviceapi.response.LiveRoomRecordResponse;
import com.dallevex.nimo.usersystem.view.IAnchorSocialView;

import huya.com.libcommon.eventbus.entity.EventCenter;
import com.dallevex.nimo.commons.base.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.LanguageUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import java.util.List;

public class AnchorStreamerDescEditActivity extends BaseActivity implements View.OnClickListener, IAnchorSocialView {
    private ImageView toolbarBackButton;
    private TextView toolbarTitleView;
    private ImageView toolbarRightButton;

    @BindView(R.id.ln_root)
    LinearLayout mLnRoot;
    @BindView(R.id.et_desc)
    EditText mEtDesc;
    @BindView(R.id.tv_text_length)
    TextView mTvLength;
    @BindView(R.id.iv_clear_text)
    ImageView mIvClearText;
    /**
     * Null until showRecord receives a non-null record, and onClick checks it before sending, so
     * the confirm tap does nothing while the record is still loading.
     */
    private LiveRoomRecordResponse.DataBean roomRecord;

    public AnchorSocialPresenterImpl createSocialPresenter() {
        return new AnchorSocialPresenterImpl();
    }

    /**
     * Delegates to createSocialPresenter so the base class's presenter field holds an
     * AnchorSocialPresenterImpl, which the casts in loadData and onClick depend on.
     */
    @Override
    public AbsBasePresenter createPresenter() {
        return createSocialPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return mLnRoot;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_anchor_desc_edit;
    }

    @Override
    protected int getCustomToolBar() {
        return R.layout.mine_toolbar_personal;
    }

    @Override
    protected void initViewsAndEvents() {
        // The back, title and confirm views live in the custom toolbar layout from
        // getCustomToolBar, so they are looked up on mToolbar rather than bound like the content
        // views.
        toolbarBackButton = mToolbar.findViewById(R.id.iv_toolbar_back);
        mToolbar.setBackgroundColor(getResources().getColor(R.color.common_bg_dark));
        toolbarBackButton.setOnClickListener(this);
        toolbarTitleView = mToolbar.findViewById(R.id.tv_toolbar_title);
        toolbarTitleView.setText(R.string.streamer_description);
        toolbarRightButton = mToolbar.findViewById(R.id.iv_toolbar_right);
        toolbarRightButton.setVisibility(View.VISIBLE);
        toolbarRightButton.setImageResource(R.drawable.ic_sure);
        toolbarRightButton.setOnClickListener(this);
        mIvClearText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher below, which hides this button and resets
                // the counter to "0/1000".
                mEtDesc.setText("");
            }
        });
        mEtDesc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear button shows only while there is text to clear.
                if (s.length() > 0) {
                    mIvClearText.setVisibility(View.VISIBLE);
                } else {
                    mIvClearText.setVisibility(View.GONE);
                }
                // Shows the current length against 1000, for example 25 characters gives
                // "25/1000". The watcher only displays the count and does not cut the input.
                mTvLength.setText(s.length() + "/1000");
            }
        });
    }

    /**
     * The result arrives asynchronously through showRecord.
     */
    @Override
    protected void loadData() {
        ((AnchorSocialPresenterImpl)presenter).loadLiveRoomRecord(UserMgr.getInstance().getUdbUserId(), LanguageUtil.getAppLanguageId());
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBackButton) {
            // Leaves without sending, so unsent edits are discarded.
            finish();
        } else if (v == toolbarRightButton && roomRecord != null) {
            ((AnchorSocialPresenterImpl)presenter).sendSocialMessage(roomRecord.anchorId, roomRecord.id, mEtDesc.getText().toString());
        }
    }

    @Override
    public void showTotal(int total) {

    }

    @Override
    public void showThirdAccount(AnchorThirdAccountListDataBean.ThirdAccountData data) {

    }

    @Override
    public void showThirdAccounts(List<AnchorThirdAccountListDataBean.ThirdAccountData> thirdAccounts) {

    }

    /**
     * The presenter calls this after a send, so it is shown as the success message.
     */
    @Override
    public void showEmpty() {
        ToastUtil.showShort(R.string.operation_succeeded);
    }

    /**
     * Reports a failed send, and the count argument is ignored.
     */
    @Override
    public void showShareCount(int totalCount) {
        ToastUtil.showShort(R.string.operation_failed);
    }

    @Override
    public void showLikeCount(int count) {

    }

    @Override
    public void showViewCount(int count) {

    }

    @Override
    public void showFollowCount(int count) {

    }

    @Override
    public void showFanCount(int count) {

    }

    @Override
    public void showGiftCount(int count) {

    }

    @Override
    public void showRecord(LiveRoomRecordResponse.DataBean roomRecord) {
        // A null record leaves the stored record and the editor unchanged.
        if (roomRecord != null) {
            this.roomRecord = roomRecord;
            if (roomRecord.anchorAnnouncement != null) {
                mEtDesc.setText(roomRecord.anchorAnnouncement);
                // Moves the cursor to the end of the loaded text. The setText above also runs the
                // watcher, so the counter and the clear button already match the loaded length.
                mEtDesc.setSelection(roomRecord.anchorAnnouncement.length());
            }
        }
    }

    @Override
    public void showCommentCount(int count) {

    }
}
