/*
 * Finds a phone dial code and ISO country code for the user, and maps dial codes to flag drawables
 * and display formats. A choice saved in the login feature's preferences wins. Otherwise detection
 * falls through the SIM country, then a location fix geocoded by AreaCodeLocationListener, then
 * the system language. Each step looks up the dial code in the CountryCodes string array, whose
 * entries have the form code,place. Interested parties register in a shared listener list and are
 * called by notifyCountryCodeListeners. loadCountryAreaList separately parses the country area
 * JSON asset into an AreaCode bean.
 */
package com.dallevex.nimo.usersystem.util;

import android.content.Context;
import android.location.Address;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.impl.FeatureManager;
import com.dallevex.nimo.login.api.ui.ILoginSdkApi;
import com.dallevex.nimo.login_api.R;
import com.dallevex.nimo.repository.home.bean.AreaCode;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.FileUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.LogUtil;
import com.dallevex.nimo.utils.SharedPreferenceManager;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class AreaCodeUtil {

    /**
     * Shared registry of OnGetCountryCodeListener objects. CopyOnWriteArrayList lets
     * notifyCountryCodeListeners iterate while listeners are being added or removed.
     */
    private static CopyOnWriteArrayList listeners = new CopyOnWriteArrayList();

    /**
     * Package-visible wrappers over the private helpers below; the anonymous location callback
     * also goes through them.
     */
    static String getAreaCodeSetting() {
        return readSavedAreaCode();
    }

    static void notifyCountryCodeByLanguage(Context context, OnGetCountryCodeListener callback) {
        resolveCountryCodeByLanguage(context, callback);
    }

    static String getCountryCodeSetting() {
        return readSavedCountryCode();
    }

    static String lookupDialCode(Context context, String countryCode) {
        return findDialCodeForCountry(context, countryCode);
    }

    public static void clearListeners() {
        listeners.clear();
    }


    /**
     * With a saved area code, every listener gets the saved code and country synchronously.
     * Without one, each listener starts its own SIM, location and language detection, and its
     * result may arrive later.
     */
    public static void notifyCountryCodeListeners(Context context){
        // A null context is rejected with a RuntimeException, since detection needs the context
        // for system services and resources.
        if (context == null) {
            throw new RuntimeException("The context null!");
        }

        if (listeners == null) {
            LogUtil.debugWithTag("AreaCodeUtil", "OnGetCountryCodeListener is null");
            return;
        }


        if (!CommonUtil.isEmptyString(readSavedAreaCode())){
            for (Object objectListener : listeners) {
                ((OnGetCountryCodeListener) objectListener).onCountryCodeResult(readSavedAreaCode(), readSavedCountryCode());
            }
        }else {
            for (Object objectListener : listeners) {
                WeakReference<OnGetCountryCodeListener> listenerRef = new WeakReference<>((OnGetCountryCodeListener) objectListener);
                OnGetCountryCodeListener listener = listenerRef.get();
                if (listener != null) {
                    detectCountryCodeFromSim(context.getApplicationContext(), listener);
                } else {
                    LogUtil.debugWithTag("AreaCodeUtil", "fail to getAreaCode");
                }
            }

        }
    }

    /**
     * Each fallback re-checks the saved area code first, so a choice saved while locating still
     * wins over the geocoded country.
     */
    private static void requestLocationCountryCode(Context context, OnGetCountryCodeListener callback){
        new AreaCodeLocationListener(context, new AreaCodeLocationListener.OnLocationListener() {
            @Override
            public void onAddressResolved(Address address) {
                String country = address.getCountryCode();
                String areaCode = lookupDialCode(context, country);
                if (!CommonUtil.isEmptyString(AreaCodeUtil.getAreaCodeSetting())&& callback != null) {
                    callback.onCountryCodeResult(AreaCodeUtil.getAreaCodeSetting(), AreaCodeUtil.getCountryCodeSetting());
                }else if (!CommonUtil.isEmptyString(country) && !CommonUtil.isEmptyString(areaCode)) {
                    // 设置默认地区码
                    if (callback != null) {
                        callback.onCountryCodeResult(areaCode, address.getCountryCode());
                    }
                } else {
                    // 都无法获取则直接用语言
                    AreaCodeUtil.notifyCountryCodeByLanguage(context, callback);
                }
            }

            @Override
            public void onFailed() {
                // A location failure falls back to the country of the system language.
                AreaCodeUtil.notifyCountryCodeByLanguage(context, callback);
            }
        });
    }

    /**
     * Returns an empty string when the login feature is not available, which callers treat as
     * meaning no saved choice.
     */
    private static String readSavedAreaCode() {
        ILoginSdkApi featureLogin = (ILoginSdkApi)FeatureManager.getFeature(ILoginSdkApi.class);
        if (featureLogin != null) {
            return SharedPreferenceManager.getString(featureLogin.getSettingFileKey(), featureLogin.getChooseAreaCodeKey(), "");
        }

        return "";
    }

    /**
     * This is the last fallback: a non-null callback is always called, even when the dial code
     * lookup found nothing.
     */
    private static void resolveCountryCodeByLanguage(Context context, OnGetCountryCodeListener callback) {
        String country = LanguageUtil.getSystemCountry();
        String areacode = findDialCodeForCountry(context, country);
        if (!CommonUtil.isEmptyString(AreaCodeUtil.getAreaCodeSetting()) && callback != null) {
            callback.onCountryCodeResult(AreaCodeUtil.getAreaCodeSetting(), AreaCodeUtil.getCountryCodeSetting());
        } else if (callback != null) {
            callback.onCountryCodeResult(areacode, country);
        }
    }

    private static String readSavedCountryCode() {
        ILoginSdkApi featureLogin = (ILoginSdkApi)FeatureManager.getFeature(ILoginSdkApi.class);
        if (featureLogin != null) {
            return SharedPreferenceManager.getString(featureLogin.getSettingFileKey(), featureLogin.getChooseCountryCodeKey(), "");
        }

        return "";
    }

    /**
     * For the SIM step, the ISO code is upper-cased with Locale.ROOT, for example us becomes US,
     * to match the places in CountryCodes. Missing SIM info or an unlisted country moves on to
     * location.
     */
    private static void detectCountryCodeFromSim(Context context, OnGetCountryCodeListener callback) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm != null && tm.getSimCountryIso() != null) {
            String countryCode = tm.getSimCountryIso().toUpperCase(Locale.ROOT);
            String areacode = findDialCodeForCountry(context, countryCode);
            if (!CommonUtil.isEmptyString(getAreaCodeSetting()) && callback != null) {
                callback.onCountryCodeResult(getAreaCodeSetting(), getCountryCodeSetting());
            }else if (!TextUtils.isEmpty(areacode) && callback != null) {
                callback.onCountryCodeResult(areacode, countryCode);
            } else {
                requestLocationCountryCode(context,callback);
            }
        } else {
            requestLocationCountryCode(context,callback);
        }
    }

    /**
     * Maps a dial code to a flag drawable. The shared codes 1 and 7 are split by country, and
     * 1809, 1829 and 1849 share one flag. Any other code is looked up as flag_<code>, which
     * getIdentifier answers with 0 if no such drawable exists; an empty code also gives 0.
     */
    public static int getFlagResId(String code, String country) {
        if (CommonUtil.isEmptyString(code)) {
            return 0;
        }

        if ("1".equals(code)) {
            if ("CA".equals(country)) {
                return R.drawable.flag_1_canada;
            } else {
                return R.drawable.flag_1_america;
            }
        } else if ("1809".equals(code)||"1829".equals(code)||"1849".equals(code)) {
            return R.drawable.flag_1809;
        } else if ("7".equals(code)) {
            if ("KZ".equals(country)) {
                return R.drawable.flag_7_kazakstan;
            } else {
                return R.drawable.flag_7;
            }
        } else {
            return NiMoAppApi.application.getResources().getIdentifier("flag_" + code, "drawable", NiMoAppApi.application.getPackageName());
        }
    }

    /**
     * Starts from the country: the login feature supplies the dial code, which is rewritten into a
     * drawable suffix before the lookup. For example, CA with code 1 gives flag_1_canada and 886
     * uses flag_86. CO with any non-empty code is forced to flag_57, and an empty code gives
     * flag_other.
     */
    public static int getFlagResIdByCountry (String country){
        ILoginSdkApi loginSdkApi = (ILoginSdkApi) FeatureManager.getFeature(ILoginSdkApi.class);
        String code = loginSdkApi.getMobileCodeByCountryCode(NiMoAppApi.getApplication(), country);
        int drawableRs;
        if (!TextUtils.isEmpty(code)) {
            switch (code) {
                case "1":
                    if ("CA".equals(country)) {
                        code = "1_canada";
                    } else {
                        code = "1_america";
                    }
                    break;
                case "7":
                    if ("KZ".equals(country)) {
                        code = "7_kazakstan";
                    }
                    break;
                case "886":
                    code = "86";
                    break;
            }
            if ("CO".equals(country)) {
                code = "57";
            }
            drawableRs = NiMoAppApi.application.getResources().getIdentifier("flag_" + code, "drawable", NiMoAppApi.application.getPackageName());
        } else {
            drawableRs = NiMoAppApi.application.getResources().getIdentifier("flag_other", "drawable", NiMoAppApi.application.getPackageName());
        }
        return drawableRs;
    }



    /**
     * Turns a stored number into "+code rest". Leading zeros are stripped, then prefixes of 4 down
     * to 1 digits are tried, so the longest listed dial code wins. For example, 00861234 becomes
     * 861234; 8612 and 861 are tried first, then 86, and if 86 is listed the result is +86 1234.
     * With no match, the result is + followed by the stripped digits.
     */
    public static String formatPhoneNumber(String mobile) {
        while (!CommonUtil.isEmptyString(mobile) && mobile.startsWith("0")) {
            mobile = mobile.substring(1);// 去除电话开头的0
        }

        if (!CommonUtil.isEmptyString(mobile)) {
            for (int i = Math.min(4, mobile.length()); i > 0; i--) {// 区号有可能是1~4位
                if (isValidDialCode(mobile.substring(0, i))) {
                    return "+" + mobile.substring(0, i) + " " + mobile.substring(i);
                }
            }
        }

        return "+" + mobile;
    }

    /**
     * True only when the trimmed code equals the first comma-separated field of some CountryCodes
     * entry; each call scans the whole array.
     */
    public static boolean isValidDialCode(String code) {
        if (CommonUtil.isEmptyString(code)) {
            return false;
        }

        String[] catearray = NiMoAppApi.application.getResources().getStringArray(R.array.CountryCodes);

        for (int i = 0; i < catearray.length; i++) {
            String[] locationInfo = catearray[i].split(",");

            if (locationInfo[0].equals(code.trim())) {// 匹配区号
                return true;
            }
        }
        return false;
    }

    public interface OnGetCountryCodeListener {
        void onCountryCodeResult(String code, String country);
    }

    public interface OnLoadListener {
        void onLoaded(AreaCode areaCode);
        void onError(String message);
    }

    /**
     * No scheduler is set, so the asset is read and parsed on the calling thread, and the listener
     * is called before this method returns.
     */
    public static void loadCountryAreaList(OnLoadListener listener) {

        Observable.create(new ObservableOnSubscribe<AreaCode>() {
            @Override
            public void subscribe(ObservableEmitter<AreaCode> emitter) {
                Gson gson = new Gson();
                //国别地区码
                try {
                    String countryLocationJsonName = "country_area.json";
                    String countryLocationCache = null;
                    ILoginSdkApi featureLogin = (ILoginSdkApi)FeatureManager.getFeature(ILoginSdkApi.class);
                    if (featureLogin != null) {
                        // The login feature may name a different asset; an empty name keeps
                        // country_area.json.
                        countryLocationJsonName = featureLogin.getCountryAreaJsonName();
                        if (TextUtils.isEmpty(countryLocationJsonName)) {
                            countryLocationJsonName = "country_area.json";
                        }
                    }
                    countryLocationCache = FileUtil.readStreamToString(NiMoAppApi.application.getAssets().open(countryLocationJsonName));
                    AreaCode modelInfoMap = gson.fromJson(countryLocationCache, AreaCode.class);
                    emitter.onNext(modelInfoMap);
                    emitter.onComplete();
                } catch (IOException e) {
                    // Wrapping the IOException lets Observable.create route it to the error
                    // consumer, which passes its message to onError.
                    throw new RuntimeException(e);
                }
            }
        }).subscribe(new Consumer<AreaCode>() {
                         @Override
                         public void accept(AreaCode areaCode) {

                             listener.onLoaded(areaCode);
                         }
                     },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        listener.onError(throwable.getMessage());
                    }
                });
    }

    /**
     * The first entry whose trimmed place equals the trimmed country wins; null means no entry
     * matched.
     */
    private static String findDialCodeForCountry(Context context, String country) {

        String[] catearray = context.getResources().getStringArray(R.array.CountryCodes);

        for (int i = 0; i < catearray.length; i++) {
            String[] locationInfo = catearray[i].split(",");// 0:区号 1:地点
            if (locationInfo[1].trim().equals(country.trim())) {// 匹配地点
                return locationInfo[0];
            }
        }

        return null;
    }

    /**
     * Adding a listener that is already present does nothing, so each listener is called once per
     * notify.
     */
    public static void addCountryCodeListener(OnGetCountryCodeListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeCountryCodeListener(OnGetCountryCodeListener listener) {
        listeners.remove(listener);
    }

}
