/*
 * Shows a consent dialog that embeds a web page in a child fragment. The user can leave it only
 * through its agree or refuse buttons, because the back key and outside touches are blocked. When
 * its view is created, it picks the current language and reads a language list from a bundled JSON
 * asset off the main thread. On a match it sets the language label and the language id used to
 * build the page address, then loads that page. The agree button reaches the listener only when
 * both checkbox texts are selected, and changes to their state repaint the button. Picking another
 * language goes through a separate activity whose result must be passed to handleLanguageResult,
 * which reloads the page.
 */
package com.dallevex.nimogameassist.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.core.util.SystemUtil;
import com.dallevex.nimogameassist.core.util.ToastHelper;
import com.dallevex.nimogameassist.core.util.statistics.StatisticsEvent;
import com.dallevex.nimogameassist.gdpr.LanguageData;
import com.dallevex.nimogameassist.live.web.UserWebViewActivity;
import com.dallevex.nimogameassist.live.web.UserWebViewFragment;
import com.dallevex.nimogameassist.udb.udbsystem.UserMgr;
import com.dallevex.nimogameassist.ui.appsetting.GdprLanguageActivity;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.view.DataStatusManager;
import com.dallevex.nimogameassist.view.SpannableStatusTextView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

public class PrPermissionDialog extends BaseDialog {
    /**
     * Template with a single %s slot, which getGdprUrl fills with languageCode.
     */
    public static final String gdprUrlTemplate = "https://article.streamapp.example/p/default/gdpr.html?_lang=%s";
    /**
     * Kept so the language picker can be started from it, and started for a result when it is a
     * BaseAppCompatActivity.
     */
    private Context context;
    private TextView agreeButton;
    private TextView refuseButton;
    private TextView languageText;
    private FrameLayout webFragmentLayout;
    private UserWebViewFragment webFragment;
    private SpannableStatusTextView agreeTipsText;
    private SpannableStatusTextView agreeTips2Text;
    /**
     * Listener with empty callbacks, handed to the DataStatusManager built at the end of
     * bindListeners.
     */
    private DataStatusManager.IDataStatusChangeListener dataStatusListener;
    private DataStatusManager dataStatusManager;

    // 1033是英语
    private String languageCode = "1033";
    // 当前语言
    private String currentLanguage;
    /**
     * Built from the matching language-list entry in handleLanguageData; it stays null until an
     * entry matches.
     */
    private LanguageResources languageResources;
    /**
     * May be null; then the agree click does nothing at all and the refuse click only reports its
     * event.
     */
    private IOnClickListener clickListener;

    public PrPermissionDialog(Context context, DialogBuild.DialogInfo dialogInfo, IOnClickListener listener) {
        super(context, dialogInfo);
        this.context = context;
        this.clickListener = listener;
    }

    @Override
    protected void initView() {
        super.initView();
        setContentView(R.layout.br_pr_permission_dialog);
        agreeButton = findViewById(R.id.agreen_button);
        refuseButton = findViewById(R.id.refuse_button);
        webFragmentLayout = findViewById(R.id.web_fragment_layout);
        languageText = findViewById(R.id.permission_language_text);
        agreeTipsText = findViewById(R.id.agreen_tips_text);
        agreeTips2Text = findViewById(R.id.agreen_tips2_text);
        agreeTipsText.setTipsText(getContext().getResources().getString(R.string.br_gdpr_3),
                getContext().getResources().getString(R.string.br_gdpr_46));
        agreeTips2Text.setTipsText(getContext().getResources().getString(R.string.br_gdpr_4));
        // Both checkboxes start at status 0, so the agree button starts with the grey background
        // set below and keeps it until both reach 1.
        agreeTipsText.setDefaultClick(0);
        agreeTips2Text.setDefaultClick(0);
        agreeButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_round_cancel_btn_bg));

        // Together with the back-key listener, this keeps the user from closing the dialog any way
        // other than the buttons.
        setCanceledOnTouchOutside(false);

        bindListeners();

        StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(), "sys/show/gdpr/xieyi1", "",
                "xieyi1", "");
    }

    public void setClickListener(IOnClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Falls back to the default code when languageCode has been emptied, for example by an empty
     * lcid from the language list or picker, then fills the template's single slot with it.
     */
    public String getGdprUrl() {
        if (TextUtils.isEmpty(languageCode)) {
            // 英语语种
            languageCode = "1033";
        }
        LogUtils.b("jdoe PrPermissionDialog languageCode : " + languageCode + "      url : " +
                SystemUtil.formatString(gdprUrlTemplate, languageCode));
        return SystemUtil.formatStringLocale(gdprUrlTemplate, languageCode);
    }

    @Override
    protected void onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        super.onCreateView(layoutInflater, viewGroup, bundle);
        try {
            if (webFragment == null) {
                webFragment = UserWebViewFragment.newInstance("from_pr_permission_dialog", "");
                FragmentTransaction transaction = getFragment().getChildFragmentManager().beginTransaction();
                // commitAllowingStateLoss lets the transaction go through even after the host has
                // saved its state, instead of throwing.
                transaction.replace(R.id.web_fragment_layout, webFragment, "userWebViewFragment");
                transaction.commitAllowingStateLoss();
            }

            currentLanguage = LanguageUtils.getGdprLanguage();
            if (TextUtils.isEmpty(currentLanguage)) {
                currentLanguage = LanguageUtils.getLanguageSetting();
            }

            // Runs asynchronously; the page is loaded later, and only if a language entry matches
            // currentLanguage.
            loadLanguageData();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Wires every view listener. It must run after the views are found in initView.
     */
    private void bindListeners() {
        agreeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener == null) {
                    return;
                }

                // All three clicks share one event name; the last value tells them apart: 1 for
                // the language label, 2 for agree, 3 for refuse.
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                        "usr/click/gdpr/xieyi2", "", "xieyi2", "2");
                // Status 1 means selected. Both checkboxes must be 1 to agree; otherwise a toast
                // asks the user to tick them and the dialog stays as it is.
                if (agreeTipsText.getSeletedStatus() == 1 && agreeTips2Text.getSeletedStatus() == 1) {
                    clickListener.onAgree(PrPermissionDialog.this);
                } else {
                    ToastHelper.showToast(getContext().getString(R.string.br_gdpr_9), Toast.LENGTH_SHORT);
                }
            }
        });

        refuseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                        "usr/click/gdpr/xieyi2", "", "xieyi2", "3");
                if (clickListener != null) {
                    clickListener.onRefuse(PrPermissionDialog.this);
                }
            }
        });

        languageText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GdprLanguageActivity.class);
                // Only an activity can be started for a result, and request code 10001 is the one
                // handleLanguageResult checks. With any other context, the picker opens without
                // returning a choice to this dialog.
                if (context instanceof BaseAppCompatActivity) {
                    ((BaseAppCompatActivity) context).startActivityForResult(intent, 10001);
                } else {
                    context.startActivity(intent);
                }

                StatisticsEvent.reportEventWithTypeAndPair(UserMgr.getInstance().getUdbUserId(),
                        "usr/click/gdpr/xieyi2", "", "xieyi2", "1");
            }
        });

        setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                // Disable back key
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });

        agreeTipsText.setiClickTextListener(new SpannableStatusTextView.IClickTextListener() {
            @Override
            public void onStatusChanged(View textView, int seletedStatus) {
                if (agreeButton == null) {
                    return;
                }

                // The agree button turns purple only when this checkbox has just become 1 and the
                // other is already 1; any other combination restores the grey background.
                if (seletedStatus == 1 && agreeTips2Text != null && agreeTips2Text.getSeletedStatus() == 1) {
                    agreeButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_round_purple_btn_bg));
                } else {
                    agreeButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_round_cancel_btn_bg));
                }
            }

            @Override
            public void onTextClick(View textView) {
                // Opens the GDPR page with the current languageCode, so it follows any language
                // applied earlier.
                UserWebViewActivity.startWebViewShowClose(getContext(), "from_pr_permission_dialog", getGdprUrl());
            }
        });

        agreeTips2Text.setiClickTextListener(new SpannableStatusTextView.IClickTextListener() {
            @Override
            public void onStatusChanged(View textView, int seletedStatus) {
                if (agreeButton == null) {
                    return;
                }

                // Same rule as the first checkbox, with the roles swapped.
                if (seletedStatus == 1 && agreeTipsText != null && agreeTipsText.getSeletedStatus() == 1) {
                    agreeButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_round_purple_btn_bg));
                } else {
                    agreeButton.setBackground(getContext().getResources().getDrawable(R.drawable.br_round_cancel_btn_bg));
                }
            }

            @Override
            public void onTextClick(View textView) {

            }
        });

        dataStatusListener = new DataStatusManager.IDataStatusChangeListener() {
            @Override
            public void onStatusChanged(int i) {

            }

            @Override
            public void onRetryClick(View view) {

            }
        };

        // Built over the agreen_data view, with callbacks that do nothing.
        dataStatusManager = new DataStatusManager(findViewById(R.id.agreen_data), dataStatusListener);

    }

    /**
     * 加载web页面
     */
    private void loadWebPage() {
        // Loads the page from getGdprUrl into the embedded fragment, and does nothing if
        // onCreateView has not created the fragment yet.
        if (webFragment != null) {
            if (TextUtils.isEmpty(languageCode)) {
                languageCode = "1033";
            }
            LogUtils.b("jdoe GdprLanguageActivity getLanguageData 5");
            webFragment.loadUrl(getGdprUrl());
        }
    }

    /**
     * Acts only when the extras carry a non-null "language" entry, the request code is 10001 and
     * the result code is 10002. It then replaces the language id and label and reloads the page;
     * any other result leaves the current language as it is. For a choice made in the picker to
     * take effect, the picker's result has to be passed here.
     */
    public void handleLanguageResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getExtras() != null) {
            Bundle bundle = data.getExtras();
            if (bundle.containsKey("language") && bundle.getSerializable("language") != null) {
                LanguageResources languageResources = (LanguageResources) bundle.getSerializable("language");
                if (null != languageResources && requestCode == 10001) {
                    if (resultCode == 10002) {
                        languageCode = languageResources.getLcid();
                        languageText.setText(languageResources.getTitle());
                        loadWebPage();
                    }
                }
            }
        }

    }

    private void loadLanguageData() {
        LogUtils.b("jdoe GdprLanguageActivity getLanguageData 1");
        // Reads br_language.json from the app assets and parses it with Gson on the io scheduler,
        // then handles the result on the main thread, because handling it touches languageText.
        // Errors are only logged, which leaves the default language code in place and no page
        // loaded from here.
        Observable.just(true).map(new Function<Boolean, LanguageData>() {
            @Override
            public LanguageData apply(Boolean aBoolean) throws Exception {
                Gson gson = new Gson();
                try {
                    LanguageData languageData = gson.fromJson(FileUtil.readStream(App.getAppContext().getAssets().open
                            ("br_language.json")), LanguageData.class);
                    LogUtils.b("jdoe GdprLanguageActivity getLanguageData 2");
                    return languageData;
                } catch (IOException ioException) {
                    LogUtils.b("jdoe GdprLanguageActivity io error : " + ioException);
                    ioException.printStackTrace();
                    return null;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LanguageData>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Do nothing
                    }

                    @Override
                    public void onNext(LanguageData languageData) {
                        handleLanguageData(languageData);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        LogUtils.b("jdoe GdprLanguageActivity country error : " + throwable);
                    }

                    @Override
                    public void onComplete() {
                        // Do nothing
                    }

                    // Scans the list in order and takes the first entry whose language code equals
                    // currentLanguage, ignoring case. For example, currentLanguage "en" matches an
                    // entry with code "EN"; that entry's lcid becomes languageCode and its name
                    // becomes the label. If nothing matches, languageCode keeps its value and
                    // loadWebPage is not called from here.
                    private void handleLanguageData(LanguageData languageData) {
                        try {
                            if (null == languageData || languageData.getLanguageDataList() == null) {
                                return;
                            }
                            LogUtils.b("jdoe GdprLanguageActivity getLanguageData 3");
                            for (int i = 0; i < languageData.getLanguageDataList().size(); i++) {
                                LanguageData.LanguageDataBean itemCountry = languageData.getLanguageDataList().get(i);
                                // A null entry ends the whole scan, so entries after it are never
                                // checked.
                                if (null == itemCountry) {
                                    return;
                                }

                                LogUtils.b("jdoe GdprLanguageActivity getLanguageData 3 curLanguage : "
                                        + currentLanguage + "      languageCode : " + itemCountry.getLanguageCode());

                                if (itemCountry.getLanguageCode().equalsIgnoreCase(currentLanguage)) {
                                    languageResources = new LanguageResources();
                                    languageResources.setCode(itemCountry.getLanguageCode());
                                    languageResources.setTitle(itemCountry.getLanguageName());
                                    languageResources.setLanguage(itemCountry.getLanguageName());
                                    languageResources.setLcid(itemCountry.getLcid());
                                    languageText.setText(languageResources.getTitle());
                                    languageCode = languageResources.getLcid();

                                    loadWebPage();
                                    break;
                                }
                            }
                            LogUtils.b("jdoe GdprLanguageActivity getLanguageData 4");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Neither button handler here calls dismiss, so implementations decide whether to close the
     * dialog.
     */
    public interface IOnClickListener {
        void onAgree(PrPermissionDialog dialog);

        void onRefuse(PrPermissionDialog dialog);
    }
}
