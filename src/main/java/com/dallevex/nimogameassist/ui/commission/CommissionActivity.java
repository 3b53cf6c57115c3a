/*
 * Shows an account screen with a gem balance, a commission balance, a card for the latest
 * conversion and a styled tips block. onCreate finds the views and wires click handlers that open
 * detail, web and withdraw screens, then starts three separate network loads whose callbacks fill
 * those views. A flag set when the withdraw screen opens makes onResume reload the commission
 * balance and post a sticky update event. Date stamps in SharedConfig limit the conversion dialog
 * to once per UTC month per status, and a stored flag limits the help-icon shake to the first
 * successful commission load.
 */
package com.dallevex.nimogameassist.ui.commission;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.EBMessage;
import com.dallevex.nimogameassist.bean.commission.charge.ChargeBalanceDataBean;
import com.dallevex.nimogameassist.bean.commission.commission.CommissionBalanceDataBean;
import com.dallevex.nimogameassist.bean.request.CommissionFlowResponse;
import com.dallevex.nimogameassist.commission.CommissionApi;
import com.dallevex.nimogameassist.core.http.exception.BusinessException;
import com.dallevex.nimogameassist.core.http.exception.ThrowbleTipsToast;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.EventBusUtil;
import com.dallevex.nimogameassist.core.util.RxClickUtils;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.dialog.BaseDialog;
import com.dallevex.nimogameassist.dialog.DialogBuild;
import com.dallevex.nimogameassist.dialog.TwoBtnMsgDialog;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.NormalTextWebViewActivity;
import com.dallevex.nimogameassist.utils.DigitUtil;
import com.dallevex.nimogameassist.utils.SystemUtil;

import io.reactivex.functions.Consumer;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommissionActivity extends BaseAppCompatActivity {

    /**
     * These values match the statusInt values that showFlowDialogIfDue passes to showFlowDialog: 1
     * for a conversion in review and 2 for a finished one.
     */
    public static final int STATUS_VERIFYING = 1;
    public static final int STATUS_VERIFIED = 2;
    private ImageView backButton;
    private LinearLayout gemstoneDetailLayout, commissionDetailLayout;
    private LinearLayout gemstoneQALayout, commissionQALayout;
    private RelativeLayout flowLayout;
    private TextView gemstoneText;
    private TextView commissionText;
    private TextView commissionWithdrawText;
    private TextView commissionHelp;
    private TextView commissionTips;
    private ImageView commissionHelpIv;
    private ImageView gemstoneHelpIv;
    /**
     * The animators are kept in fields so that onDestroy can cancel them if they are still
     * running.
     */
    private ObjectAnimator commissionHelpAnimator;
    private ObjectAnimator gemstoneHelpAnimator;
    /**
     * Set by the withdraw click. onResume reads it and clears it, so returning from any other
     * screen does not reload the balance.
     */
    private boolean needsRefresh = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_commission);
        // initViews must run before initTips and the loads, because their callbacks write into the
        // views it looks up.
        initViews();
        initTips();
        // The three loads are independent, and each one updates only its own views when its
        // response arrives.
        loadGemstoneBalance();
        loadCommissionBalance();
        loadFlow();
    }

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.account_back);
        gemstoneDetailLayout = (LinearLayout) findViewById(R.id.account_gemstone_detail);
        commissionDetailLayout = (LinearLayout) findViewById(R.id.account_commission_detail);
        gemstoneText = (TextView) findViewById(R.id.account_gemstone_text);
        commissionText = (TextView) findViewById(R.id.account_commission_text);
        commissionWithdrawText = (TextView) findViewById(R.id.commission_withdraw_text);
        commissionHelp = (TextView) findViewById(R.id.commission_help);
        gemstoneQALayout = (LinearLayout) findViewById(R.id.account_gemstone_qa);
        commissionQALayout = (LinearLayout) findViewById(R.id.account_commission_qa);
        commissionTips = (TextView) findViewById(R.id.commission_tips);
        flowLayout = (RelativeLayout) findViewById(R.id.flow_layout);
        gemstoneHelpIv = (ImageView) findViewById(R.id.account_gemstone_help);
        commissionHelpIv = (ImageView) findViewById(R.id.account_commission_help);
        // The back icon only closes this screen and leaves the back stack as it is.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        gemstoneDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(0L, "anchoraccount_gemdetail_click", "");
                Intent intent = new Intent(CommissionActivity.this, GemstoneAccountDetailActivity.class);
                startActivity(intent);
            }
        });

        commissionDetailLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.onEvent(0L, "anchoraccount_commissiondetail_click", "");
                Intent intent = new Intent(CommissionActivity.this, CommissionAccountDetailActivity.class);
                startActivity(intent);
            }
        });

        // Both help links open the same web activity with a nested bundle under "web_content" that
        // holds a title and a URL carrying the device language code.
        gemstoneQALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommissionActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title", getResources().getString(R.string.br_app_name));
                bundle.putString("web_url", com.dallevex.nimogameassist.core.util.SystemUtil.formatString("https://web-article.app.example/p/default/getGems.html?_lang=%s", SystemUtil.getLanguageCode()));
                intent.putExtra("web_content", bundle);
                startActivity(intent);
            }
        });
        commissionQALayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommissionActivity.this, NormalTextWebViewActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("web_title", getResources().getString(R.string.br_app_name));
                bundle.putString("web_url", com.dallevex.nimogameassist.core.util.SystemUtil.formatString("https://web-article.app.example/p/default/getCommission.html?_lang=%s", SystemUtil.getLanguageCode()));
                intent.putExtra("web_content", bundle);
                startActivity(intent);
            }
        });
        // The withdraw click goes through RxClickUtils instead of a plain listener, and errors
        // from that stream are only printed.
        RxClickUtils.clicks(commissionWithdrawText).subscribe(new Consumer<View>() {
            @Override
            public void accept(View view) throws Exception {
                // The flag is raised before the withdraw screen starts, so the next onResume
                // reloads the commission balance.
                needsRefresh = true;
                StatisticsEvent.sendSimpleEventWithAction(0L, "anchoraccount_charge_click", "");
                Intent intent = new Intent(CommissionActivity.this, CommissionHtmlActivity.class);
                startActivity(intent);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        });
        commissionHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsEvent.sendSimpleEventWithStage(0L, "anchoraccount_help_click", "");
                Intent intent = new Intent(CommissionActivity.this, CommissionWebActivity.class);
                Bundle bundle = new Bundle();
                // The URL is passed with its %s placeholder still in it, together with the
                // "deposit" content key, for CommissionWebActivity to use.
                bundle.putString("url", "https://web-article.app.example/p/%s/withdraw.html");
                bundle.putString("commission_content", "deposit");
                intent.putExtra("commission_key", bundle);
                startActivity(intent);
            }
        });

        // Tapping the conversion card opens the same detail screen as the confirm button of the
        // conversion dialog.
        flowLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                startActivity(intent);
            }
        });
    }

    private void initTips() {
        markActivityCalled();
    }

    /**
     * Refreshes only after a withdraw visit. The flag is cleared before the sticky event is
     * posted, so a later resume does not repeat the reload.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (needsRefresh) {
            loadCommissionBalance();
            needsRefresh = false;
            // Posted as sticky, so subscribers that register later still receive the latest
            // UpdateCommission event.
            EventBusUtil.postSticky(new EBMessage.UpdateCommission());
        }
    }

    /**
     * Styles consecutive ranges of the builder, one per entry in words, and relies on the builder
     * holding exactly those strings appended in the same order. Entries 0, 2 and 4 are headings
     * and get purple at full size, while all other entries get the content color at 0.95 size. For
     * example, with word lengths 5, 10 and 6, the spans cover [0,5), [5,15) and [15,21). If the
     * builder or words is null, an empty builder is returned.
     */
    private SpannableStringBuilder applySpans(SpannableStringBuilder builder, String[] words) {
        if (builder == null || words == null) {
            return new SpannableStringBuilder("");
        }
        // There are only four span objects for all the ranges. CharacterStyle.wrap below gives
        // each setSpan call a new wrapper, because attaching the same span object again would move
        // it rather than add another range.
        RelativeSizeSpan relativeSizeSpan = new RelativeSizeSpan(1.0f);
        RelativeSizeSpan contextSpan = new RelativeSizeSpan(0.95f);
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.br_common_normal_purple));
        ForegroundColorSpan contentForegroundColor = new ForegroundColorSpan(getResources().getColor(R.color.br_qa_feedback_text));
        int position = 0;
        for (int i = 0; i < words.length; i++) {
            if (i == 0 || i == 2 || i == 4) {
                builder.setSpan(CharacterStyle.wrap(foregroundColorSpan), position, position + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(CharacterStyle.wrap(relativeSizeSpan), position, position + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                builder.setSpan(CharacterStyle.wrap(contentForegroundColor), position, position + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(CharacterStyle.wrap(contextSpan), position, position + words[i].length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            // position is the running total of the earlier lengths, so each entry's range starts
            // where the previous one ended.
            position += words[i].length();
        }
        return builder;
    }

    /**
     * Fetches the latest conversion and fills the card. The card is shown only when the status is
     * not 0, and the status picks the icon and the amount text.
     */
    private void loadFlow() {
        addDisposable(CommissionApi.getCommissionFlow2("")
                .subscribe(new Consumer<CommissionFlowResponse>() {
                    @Override
                    public void accept(CommissionFlowResponse commissionFlowResponse) throws Exception {
                        if (commissionFlowResponse != null && commissionFlowResponse.getData() != null
                                && commissionFlowResponse.getData().getFlow() != null) {
                            CommissionFlowResponse.DataBean.FlowBean flowBean = commissionFlowResponse.getData().getFlow();
                            // Status 0 returns early, so the card stays as the layout defines it
                            // and no dialog check runs.
                            if (flowBean.getStatus() == 0) {
                                return;
                            }
                            flowLayout.setVisibility(View.VISIBLE);
                            ImageView imageView = flowLayout.findViewById(R.id.flow_status_img);
                            TextView textView = flowLayout.findViewById(R.id.money_num);
                            TextView gemTextView = flowLayout.findViewById(R.id.gem_num);
                            if (flowBean.getStatus() == 1) {
                                imageView.setBackground(getResources().getDrawable(R.drawable.br_gems_under_review));
                                textView.setText("+" + flowBean.getCommissionAmount() + " USD");
                            } else if (flowBean.getStatus() == 2 || flowBean.getStatus() == 3) {
                                imageView.setBackground(getResources().getDrawable(R.drawable.br_gems_audited_failure));
                                textView.setText("+" + "0.00" + " USD");
                            } else {
                                imageView.setBackground(getResources().getDrawable(R.drawable.br_gems_audited));
                                textView.setText("+" + flowBean.getCommissionAmount() + " USD");
                            }
                            // The gem amount is always shown with a minus sign, as the gems given
                            // up for the conversion.
                            gemTextView.setText("-" + flowBean.getGemAmount());
                            // The dialog check runs only after the card has been filled, and only
                            // for statuses other than 0.
                            showFlowDialogIfDue(flowBean.getStatus(), flowBean);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Only status 1 (in review) and status 4 (done) have a saved date. Every other status leaves
     * saveDate null and returns without a dialog. Each of the two statuses keeps its own key, so
     * seeing one does not hold back the other.
     */
    private void showFlowDialogIfDue(int status, CommissionFlowResponse.DataBean.FlowBean flowBean) {
        String nowDate = null;
        String saveDate = null;
        int statusInt = 0;
        if (status == 1) {
            // The default "0000-00-00" parses as year 0, so the first time this runs the date
            // counts as later and the dialog appears.
            saveDate = SharedConfig.getInstance(this).getString("br_flow_time_running", "0000-00-00");
            statusInt = 1;
        } else if (status == 4) {
            saveDate = SharedConfig.getInstance(this).getString("br_flow_time_success", "0000-00-00");
            statusInt = 2;
        }
        // Today's date is taken in UTC, so the month boundary does not depend on the device time
        // zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        nowDate = sdf.format(new Date());
        if (saveDate == null) return;
        String[] nowD = nowDate.split("-");
        String[] saveD = saveDate.split("-");
        if (nowD == null || nowD.length != 3 || saveD == null || saveD.length != 3) {
            return;
        }
        // Today's date is stored before the comparison. The dialog is judged against the old
        // value, and later calls in the same month find the new stamp and stay silent.
        if (status == 1) {
            SharedConfig.getInstance(this).commitString("br_flow_time_running", nowDate);
        } else if (status == 4) {
            SharedConfig.getInstance(this).commitString("br_flow_time_success", nowDate);
        }
        try {
            int nowYear = Integer.valueOf(nowD[0]);
            int nowMonth = Integer.valueOf(nowD[1]);
            int nowDay = Integer.valueOf(nowD[2]);

            int saveYear = Integer.valueOf(saveD[0]);
            int saveMonth = Integer.valueOf(saveD[1]);
            int saveDay = Integer.valueOf(saveD[2]);
            // For example, a saved 2023-11-30 compared with a current 2023-12-01 gives a later
            // month, so the dialog shows. A saved 2023-12-01 compared with 2023-12-31 does not.
            if (status == 1 && isLaterDate(statusInt, nowYear, nowMonth, nowDay, saveYear, saveMonth, saveDay)) {
                showFlowDialog(statusInt, flowBean);
            }
            if (status == 4 && isLaterDate(statusInt, nowYear, nowMonth, nowDay, saveYear, saveMonth, saveDay)) {
                showFlowDialog(statusInt, flowBean);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        LogUtils.b("jdoe showFlowDialog nowDate : " + nowDate);
        LogUtils.b("jdoe showFlowDialog saveDate : " + saveDate);
    }

    /**
     * status is the mapped value 1 or 2. Any other value leaves the message empty but still shows
     * the dialog. Confirm opens the conversion detail screen and both buttons dismiss the dialog.
     */
    private void showFlowDialog(int status, CommissionFlowResponse.DataBean.FlowBean flowBean) {
        if (flowBean == null) {
            return;
        }
        String content = "";
        if (status == 1) {
            content = getResources().getString(R.string.br_commission_convert_verfying_popup);
        } else if (status == 2) {
            content = getResources().getString(R.string.br_commission_convert_verfied_popup);
        }
        DialogBuild.create(this)
                .setDialogClass(TwoBtnMsgDialog.class)
                .setMessage(content)
                .setConfirmText(getResources().getString(R.string.br_commission_convert_verfying_view))
                .setCancelText(getResources().getString(R.string.br_commission_convert_verfying_know))
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        Intent intent = new Intent(CommissionActivity.this, CommissionDetailActivity.class);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                })
                .setCancelListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                }).show();
    }

    // True when the month of the current date is after the month of the saved date
    private boolean isLaterDate(int status, int nowYear, int nowMonth, int nowDay, int saveYear, int saveMonth, int saveDay) {
        if (nowYear == saveYear && nowMonth == saveMonth) return false;
        return nowYear > saveYear || (nowYear == saveYear && nowMonth > saveMonth);
    }

    /**
     * Builds a single-button dialog of type 2 whose only button dismisses it.
     */
    private void showConfirmDialog(String msg) {
        DialogBuild.create(this)
                .setType(2)
                .setMessage(msg)
                .setConfirmText(R.string.br_setting_log_out_cancel)
                .setConfirmListener(new BaseDialog.OnDialogClickListener() {
                    @Override
                    public void onClick(BaseDialog dialog, View view) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * Builds the tips text from eight string resources, each ending in a newline. Headings sit at
     * indices 0, 2 and 4 and bullet lines start with "• ", which matches the index rule in
     * applySpans, so the order of this array decides which lines look like headings.
     */
    private void markActivityCalled() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        String[] strings = new String[]{
                getResources().getString(R.string.br_account_info_gems) + "\n",
                "• " + getResources().getString(R.string.br_account_info_gems_text) + "\n",
                getResources().getString(R.string.br_account_info_commission) + "\n",
                "• " + getResources().getString(R.string.br_account_info_commission_withdraw) + "\n",
                getResources().getString(R.string.br_account_info_withdraw) + "\n",
                "• " + getResources().getString(R.string.br_account_info_withdraw_payoneer) + "\n",
                "• " + getResources().getString(R.string.br_account_info_withdraw_amount) + "\n",
                "• " + getResources().getString(R.string.br_account_info_withdraw_help) + "\n",
        };
        if (strings.length < 8) return;
        // The strings are appended in array order so that the running offsets in applySpans line
        // up with each string.
        builder.append(strings[0]).append(strings[1]).append(strings[2]).append(strings[3]).append(strings[4])
                .append(strings[5]).append(strings[6]).append(strings[7]);
        // Any exception while styling or setting the text is only printed, and the tips view keeps
        // whatever text it had before.
        try {
            builder = applySpans(builder, strings);
            commissionTips.setText(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reloaded both on create and after a withdraw visit. Each success reformats the balance and
     * then tries the one-time help animation, and each failure shows a toast built from the
     * throwable.
     */
    private void loadCommissionBalance() {
        addDisposable(CommissionApi.getCommissionBalance(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<CommissionBalanceDataBean>() {
                    @Override
                    public void accept(CommissionBalanceDataBean commissionBalanceDataBean) throws Exception {
                        setAmountText(commissionText, DigitUtil.formatAmount(commissionBalanceDataBean.getData().getBalance()));
                        // Called on every successful load, but the stored flag inside lets the
                        // shake play only once.
                        playFirstTimeAnimations();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ThrowbleTipsToast.showThrowable(throwable);
                        LogUtils.b("jdoe CommissionActivity getCommission throwable : " + throwable);
                    }
                }));
    }

    private void loadGemstoneBalance() {
        addDisposable(CommissionApi.getChargeBalance(UserMgr.getInstance().getUserInfo())
                .subscribe(new Consumer<ChargeBalanceDataBean>() {
                    @Override
                    public void accept(ChargeBalanceDataBean balanceDataBean) throws Exception {
                        // The usable gem balance goes through DigitUtil.formatAmount twice before
                        // it reaches setAmountText.
                        setAmountText(gemstoneText, DigitUtil.formatAmount(DigitUtil.formatAmount(balanceDataBean.getData().getGem().getUseableBalance())));
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A BusinessException first gets its own toast with its code in brackets.
                        // showThrowable still runs afterwards for every error, including this one.
                        if (throwable instanceof BusinessException) {
                            BusinessException exception = (BusinessException) throwable;
                            ToastHelper.showToast("[" + exception.code + "]" + exception.getMessage(), Toast.LENGTH_SHORT);
                        }
                        ThrowbleTipsToast.showThrowable(throwable);
                        LogUtils.b("jdoe CommissionActivity getGemstone throwable : " + throwable);
                    }
                }));
    }

    /**
     * The text is set on the main thread through RxJavaUtil, so it can be called from any thread.
     * Empty or null text shows "0". Text longer than 12 characters is drawn at 30sp and anything
     * else at 40sp, so a 13-character amount drops to the smaller size.
     */
    private void setAmountText(final TextView textView, final String text) {
        RxJavaUtil.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(text)) {
                    textView.setText("0");
                    return;
                }
                if (text.length() > 12) {
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30f);
                } else {
                    textView.setText(text);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40f);
                }
            }
        });
    }

    /**
     * The flag is set to false before the animations start, so a crash or exception during them
     * cannot make the shake play again on a later load.
     */
    private void playFirstTimeAnimations() {
        if (!SharedConfig.getInstance(this).getBoolean("br_commission_first_anim", true)) {
            return;
        }
        SharedConfig.getInstance(this).commitBoolean("br_commission_first_anim", false);
        try {
            commissionHelpAnimator = createShakeAnimator(commissionHelpIv);
            if (commissionHelpAnimator != null) {
                commissionHelpAnimator.start();
            }
            gemstoneHelpAnimator = createShakeAnimator(gemstoneHelpIv);
            if (gemstoneHelpAnimator != null) {
                gemstoneHelpAnimator.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Moves the view on translationY through the keyframes current, -20% of its height, current,
     * +20% of its height, current. For a view 50px tall with no translation that is 0, -10, 0, 10,
     * 0. With a repeat count of 2 the cycle plays three times at 1000ms each. A null view returns
     * null, and callers check for that.
     */
    private ObjectAnimator createShakeAnimator(View view) {
        if (view == null) return null;
        float curTranslateY = view.getTranslationY();
        float h = view.getHeight();
        float offsetY = -h * 0.2f;
        float[] fArr = new float[]{curTranslateY, offsetY, curTranslateY, -offsetY, curTranslateY};
        ObjectAnimator translationY = ObjectAnimator.ofFloat(view, "translationY", fArr);
        translationY.setRepeatCount(2);
        return translationY.setDuration(1000);
    }

    /**
     * Only an animator that is still running is cancelled and set to null. A finished animator
     * stays in its field.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (commissionHelpAnimator != null && commissionHelpAnimator.isRunning()) {
            commissionHelpAnimator.cancel();
            commissionHelpAnimator = null;
        }
        if (gemstoneHelpAnimator != null && gemstoneHelpAnimator.isRunning()) {
            gemstoneHelpAnimator.cancel();
            gemstoneHelpAnimator = null;
        }
    }
}
