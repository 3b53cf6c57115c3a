/*
 * Shows the GDPR language choices from the bundled br_language.json asset and saves the one the
 * user taps. onCreate picks the code to highlight: the stored GDPR language first, and the general
 * language setting when that is empty. initViews then wires the list adapter to a tap callback,
 * and initData starts the load. loadLanguageData parses the asset on an IO thread, turns each
 * entry into a LanguageResources on the main thread and hands the list back to initData, which
 * gives it to the adapter. A tap only stores the code; finish sends the tapped row back to the
 * caller.
 */
package com.dallevex.nimogameassist.ui.appsetting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.setting.LanguageAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.setting.ILanguageSetting;
import com.dallevex.nimogameassist.bean.setting.LanguageResources;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.sp.SharedConfig;
import com.dallevex.nimogameassist.core.util.FileUtil;
import com.dallevex.nimogameassist.gdpr.LanguageData;
import com.dallevex.nimogameassist.utils.LanguageUtils;
import com.dallevex.nimogameassist.view.DividerItemDecoration;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GdprLanguageActivity extends BaseAppCompatActivity {
    public static final int RESULT_CANCELED_CODE = 10001;
    /**
     * Result code that finish sets on every exit, whether or not a row was tapped.
     */
    public static final int RESULT_LANGUAGE_CHANGED = 10002;
    /**
     * Extras key for the tapped LanguageResources; its value is null when no row was tapped before
     * closing.
     */
    public static final String LANGUAGE_KEY = "language";

    private RecyclerView languageList;
    private ImageView backButton;
    private ImageView clickButton;
    private TextView titleText;
    private LanguageAdapter languageAdapter;
    private List<LanguageResources> languageResourcesList=new ArrayList<>();
    private LanguageResources initialResources;
    /**
     * Last row tapped. It stays null until the adapter calls languageSetting, and finish returns
     * it.
     */
    private LanguageResources selectedResources;
    private ILanguageSetting languageSetting;
    /**
     * Code used to flag the highlighted row; each entry's code is compared to it without regard to
     * case.
     */
    private String currentLanguage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_gdpr_language);
        currentLanguage= LanguageUtils.getGdprLanguage();
        // An empty GDPR setting (null or "") falls back to the app-wide language, so the row of
        // the current app language is highlighted when no GDPR choice is stored yet.
        if(TextUtils.isEmpty(currentLanguage)){
            currentLanguage=LanguageUtils.getLanguageSetting();
        }
        LogUtils.b( "lumo GdprLanguageActivity init curLanguage : " + currentLanguage);
        initViews();
        initData();
    }

    private void initViews() {
        languageList=(RecyclerView)findViewById(R.id.language_list);
        backButton=(ImageView)findViewById(R.id.language_back);
        titleText=(TextView)findViewById(R.id.language_title_text);
        clickButton=(ImageView)findViewById(R.id.language_click);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Tap callback for the adapter. It remembers the row and writes its code under
        // setting_gdpr_language at once, but leaves the screen open; closing is left to the back
        // button.
        languageSetting=new ILanguageSetting() {
            @Override
            public void language(LanguageResources languageResources) {
                LogUtils.b("lumo languageResources code : " + languageResources.getCode());
                selectedResources=languageResources;
                if (selectedResources != null) {
                    SharedConfig.getInstance(App.getContext()).applyString("setting_gdpr_language", selectedResources.getCode());
                }
                LogUtils.b("lumo languageResources onClick code : " + selectedResources.getCode());
            }
        };
        // The adapter starts empty; rows arrive later through initData's callback.
        languageAdapter=new LanguageAdapter(this,languageSetting);

        languageList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false));
        languageList.setAdapter(languageAdapter);
        languageList.addItemDecoration(new DividerItemDecoration(this, 1));


    }

    private void initData() {
        // Runs asynchronously, so the list stays empty until the callback fires on the main
        // thread. A null result, sent on the error path, leaves the adapter untouched.
        loadLanguageData(new Consumer<List<LanguageResources>>() {
            @Override
            public void accept(List<LanguageResources> languageResources) throws Exception {
                if (languageResources != null) {
                    LogUtils.b("lumo GdprLanguageActivity initData languageResourcesList size : " + languageResources.size());

                    // Keeps its own copy in languageResourcesList, while the adapter receives the
                    // list that was passed in.
                    languageResourcesList.clear();
                    languageResourcesList.addAll(languageResources);
                    languageAdapter.setLanguageList(languageResources);
                    languageAdapter.notifyDataSetChanged();
                }
            }
        });
    }


    @Override
    public void finish() {
        // The result is always RESULT_LANGUAGE_CHANGED, also when closing through the back button.
        // A null extra means no row was tapped.
        try {
            Intent data = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable(LANGUAGE_KEY, selectedResources);
            data.putExtras(bundle);
            setResult(RESULT_LANGUAGE_CHANGED, data);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // super.finish runs after setResult so the result goes out with the closing activity.
        super.finish();
    }

    //加载语言列表
    private void loadLanguageData(final Consumer<List<LanguageResources>> callback) {
        // Observable.just(true) only triggers the chain. The map step reads and parses the file on
        // the IO scheduler set by subscribeOn, and the results are observed on the main thread.
        Observable.just(true)
                .map(new Function<Boolean, LanguageData>() {
                    @Override
                    public LanguageData apply(Boolean aBoolean) throws Exception {
                        Gson gson = new Gson();
                        try {
                            // Reads the whole asset as one string and lets Gson map it onto
                            // LanguageData.
                            return gson.fromJson(FileUtil.readString(App.getContext().getAssets().open("br_language.json")), LanguageData.class);
                        } catch (IOException e) {
                            LogUtils.b("lumo GdprLanguageActivity io error : " + e);
                            e.printStackTrace();
                            // RxJava 2 does not pass a null from map to onNext; it ends the stream
                            // through onError. A missing or unreadable asset therefore reaches the
                            // callback as null.
                            return null;
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LanguageData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(LanguageData value) {
                        try {
                            // With no data or no entry list, nothing is delivered and the callback
                            // is not called.
                            if (value != null && value.getLanguageDataList() != null) {
                                List<LanguageResources> countryList = new ArrayList<>();
                                for (int i = 0; i < value.getLanguageDataList().size(); i++) {
                                    final LanguageData.LanguageDataBean dataBean = (LanguageData.LanguageDataBean) value.getLanguageDataList().get(i);
                                    // A null entry returns from onNext before the callback runs.
                                    // Entries already built are dropped, and the list on screen
                                    // stays as it was.
                                    if (dataBean == null) {
                                        return;
                                    }
                                    LanguageResources resources = new LanguageResources();
                                    resources.setCode(dataBean.getLanguageCode());
                                    // Title and language both take the language name from the
                                    // asset.
                                    resources.setTitle(dataBean.getLanguageName());
                                    resources.setLanguage(dataBean.getLanguageName());
                                    resources.setLcid(dataBean.getLcid());
                                    // Flags the current choice; for example, currentLanguage "EN"
                                    // matches an entry whose code is "en".
                                    if (resources.getCode().equalsIgnoreCase(currentLanguage)) {
                                        resources.setSelect(true);
                                    } else {
                                        resources.setSelect(false);
                                    }
                                    countryList.add(resources);
                                }
                                if (callback != null) {
                                    // Anything the callback throws is caught below and only
                                    // printed.
                                    callback.accept(countryList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hands null to the callback to signal the failure; initData ignores null.
                        LogUtils.b("lumo GdprLanguageActivity country error : " + e);
                        if (callback != null) {
                            try {
                                callback.accept(null);
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
