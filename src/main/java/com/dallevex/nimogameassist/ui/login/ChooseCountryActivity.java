/*
 * Shows a country dialing-code picker and returns the tapped entry to the activity that started
 * it. onCreate builds the views, wires the letter index and the row listener, then loads the
 * area-code list on an IO thread and hands it to the adapter on the main thread. The loaded
 * AreaCode is kept in a field so that the letter index can find the list position of a letter;
 * until it arrives, letter presses do nothing. Tapping a row sets result 5000 with the entry
 * packed in a nested Bundle and finishes; the back button finishes without setting a result.
 */
package com.dallevex.nimogameassist.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.adapter.login.ChooseCountryAdapter;
import com.dallevex.nimogameassist.base.BaseAppCompatActivity;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.bean.Login.IChooseLetterClickListener;
import com.dallevex.nimogameassist.core.rx.RxJavaUtil;
import com.dallevex.nimogameassist.utils.AreaCodeUtil;
import com.dallevex.nimogameassist.view.QuickIndexView;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class ChooseCountryActivity extends BaseAppCompatActivity {
    private ImageView backButton;
    private QuickIndexView quickIndexView;
    private ListView countryListView;
    private TextView countryTipsText;
    private ChooseCountryAdapter countryAdapter;
    /**
     * ForgetPasswordActivity starts this screen with request code 3000 and accepts only
     * RESULT_CODE_COUNTRY_CHOSEN (5000) as a successful pick.
     */
    public static final int REQUEST_CODE_CHOOSE_COUNTRY = 3000;
    public static final int REQUEST_CODE_CHOOSE_COUNTRY_ALT = 3000;
    public static final int RESULT_CODE_COUNTRY_CHOSEN = 5000;
    public static final int REQUEST_CODE_3003 = 3003;
    public static final int REQUEST_CODE_3002 = 3002;
    public static final int REQUEST_CODE_3005 = 3005;
    public static final int REQUEST_CODE_CHOOSE_COUNTRY_ALT2 = 3000;
    public static final int REQUEST_CODE_3004 = 3004;

    /**
     * The picked entry is stored as a Serializable under EXTRA_CHOOSE_COUNTRY_ITEM inside a
     * Bundle, and that Bundle is stored under EXTRA_CHOOSE_COUNTRY, so readers must unwrap both
     * levels.
     */
    public static final String EXTRA_CHOOSE_COUNTRY = "choose_country";
    public static final String EXTRA_CHOOSE_COUNTRY_ITEM = "choose_country_item";

    public static final String EXTRA_PHONE_NUMBER = "phone_number";

    private QuickIndexView.OnLetterSelectListener letterSelectListener;
    private Vibrator vibrator;
    /**
     * Stays null until the load delivers a result, and the letter listener checks it before
     * searching.
     */
    private AreaCode areaCode;
    private IChooseLetterClickListener codeChooseListener;
    private AreaCode.Data selectedCountry;
    /**
     * Kept so onDestroy can cancel a load that is still running.
     */
    private Disposable loadDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.br_activity_choose_contry);
        // May be null, so the letter listener checks it before vibrating.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        initViews();
        // Must run after initViews, because the load result is passed straight to countryAdapter.
        loadAreaCodes();

    }


    private void initViews() {
        backButton = findViewById(R.id.choose_country_back);
        quickIndexView = findViewById(R.id.choose_contry_quickview);
        countryListView = findViewById(R.id.choose_contry_listview);
        countryTipsText = findViewById(R.id.country_tips);
        countryTipsText.setVisibility(View.GONE);

        backButton.setOnClickListener(v -> finish());
        letterSelectListener = new QuickIndexView.OnLetterSelectListener() {
            @Override
            public void onLetterSelected(final String letter) {
                LogUtils.b("huehn chooseContryActivity letter : " + letter);
                if (areaCode != null) {
                    if (vibrator != null) {
                        vibrator.cancel();
                        // Pattern {0, 12} with repeat -1 gives one 12 ms pulse with no delay;
                        // cancel first stops a pulse still running from the previous letter.
                        vibrator.vibrate(new long[]{0, 12}, -1);
                    }
                    // Jump to the first entry whose name matches the selected letter
                    for (int i = 0; i < areaCode.data.size(); i++) {
                        // TextUtils.equals compares the whole string, so the letter "A" matches
                        // only an entry whose name is exactly "A", not "Argentina".
                        if (TextUtils.equals(letter, areaCode.data.get(i).name)) {
                            countryListView.setSelection(i);
                            RxJavaUtil.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    countryTipsText.setVisibility(View.VISIBLE);
                                    countryTipsText.setText(letter);
                                }
                            });
                            // Stops at the first match, so the list scrolls to the earliest entry
                            // named by that letter.
                            break;
                        }
                    }
                }

            }

            @Override
            public void onLetterSelectOver() {
                LogUtils.b("huehn chooseContryActivity letter over");
                RxJavaUtil.runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        // Hides the letter tip once the finger leaves the index, undoing the tip
                        // shown in onLetterSelected.
                        countryTipsText.setVisibility(View.GONE);
                    }
                });
            }
        };
        quickIndexView.setOnLetterSelectListener(letterSelectListener);
        codeChooseListener = new IChooseLetterClickListener() {
            @Override
            public void onCodeChoose(AreaCode.Data data) {
                // The field is assigned even when data is null, which is what lets the Indonesia
                // fallback below apply.
                selectedCountry = data;
                Intent data2 = new Intent();
                Bundle bundle = new Bundle();
                // Fall back to Indonesia when nothing was chosen
                bundle.putSerializable(EXTRA_CHOOSE_COUNTRY_ITEM, selectedCountry != null ? selectedCountry : new AreaCode.Data("Indonesia", "62", "ID", false));
                data2.putExtra(EXTRA_CHOOSE_COUNTRY, bundle);
                // setResult must come before finish so the caller's onActivityResult receives 5000
                // together with this intent.
                setResult(RESULT_CODE_COUNTRY_CHOSEN, data2);
                finish();
            }
        };
        countryAdapter = new ChooseCountryAdapter(this, codeChooseListener);
        countryListView.setAdapter(countryAdapter);
    }

    private void loadAreaCodes() {
        loadDisposable = Observable.create(new ObservableOnSubscribe<AreaCode>() {
            @Override
            public void subscribe(final ObservableEmitter<AreaCode> e) throws Exception {
                AreaCodeUtil.loadAreaCodes(new AreaCodeUtil.OnLoadListener() {
                    @Override
                    public void onLoaded(final AreaCode areaCode) {
                        e.onNext(areaCode);
                        // Completing right after the single emission ends the stream, so accept
                        // runs at most once.
                        e.onComplete();
                    }

                    @Override
                    public void onError(String msg) {
                        LogUtils.b("huehn chooseCountryActivity areacode error : " + msg);
                        // The error path completes without emitting, so accept never runs: the
                        // list stays empty and areaCode stays null.
                        e.onComplete();
                    }
                });
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AreaCode>() {
            @Override
            public void accept(AreaCode areaCode) throws Exception {
                onAreaCodesLoaded(areaCode);
            }

            public void onAreaCodesLoaded(final AreaCode areaCode) throws Exception {
                // Saved for the letter-index lookup as well as given to the adapter.
                ChooseCountryActivity.this.areaCode = areaCode;
                countryAdapter.setAreaCode(areaCode);
                countryAdapter.notifyDataSetChanged();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onLoadFailed(throwable);
            }

            public void onLoadFailed(Throwable t) throws Exception {
                // Only exceptions thrown inside the chain reach here; loader errors reported
                // through onError never do.
                t.printStackTrace();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Disposing stops a late result from updating the adapter of a destroyed activity.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }


}
