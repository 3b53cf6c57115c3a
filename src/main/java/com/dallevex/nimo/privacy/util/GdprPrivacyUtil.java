/*
 * Works out whether the current region is in a bundled country list and keeps a saved record of a
 * privacy choice. checkPrivacyState runs resolvePrivacyState on an IO thread, which reads the
 * region, parses the JSON asset and stores 1 or 2 in the static privacyState before the value
 * reaches the consumer on the main thread. isGdprRegion, isStrictGdprRegion and getPrivacyState
 * only read that stored value, so they see 0 until a check has finished. The record methods share
 * one lazily created JsonPreference under a fixed key.
 */
package com.dallevex.nimo.privacy.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.RegionProvider;
import com.dallevex.nimo.homepage.util.RegionHelper;
import com.dallevex.nimo.repository.mine.bean.PrivacyCountryArea;
import com.dallevex.nimo.privacy.bean.PrivacyRecordBean;
import huya.com.libcommon.property.JsonPreference;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimo.utils.CommonUtil;

import huya.com.libcommon.CommonApplication;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class GdprPrivacyUtil {

    private static final String PRIVACY_RECORD_KEY = "splashPrivacyRecord";
    /**
     * Created by whichever of hasPrivacyRecord or savePrivacyRecord runs first; both then use the
     * same instance.
     */
    private static JsonPreference<PrivacyRecordBean> recordPreference = null;


    public static List<PrivacyCountryArea.countryItem> loadCountryList() {
        InputStream inputStream = null;
        PrivacyCountryArea privacyCountryArea = null;
        try {
            // A missing or unreadable asset raises IOException, which is only printed, so the
            // method returns null. Gson parse errors are unchecked and are not caught here;
            // through checkPrivacyState they reach onError.
            inputStream = CommonApplication.getContext().getAssets().open(PrivacyConstance.COUNTRY_FILE_NAME);
            JsonReader reader = new JsonReader(new InputStreamReader(inputStream));

            Gson gson = new Gson();
            privacyCountryArea = gson.fromJson(reader, PrivacyCountryArea.class);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing the underlying stream is enough; the reader and InputStreamReader wrap only
            // this stream.
            CloseUtils.closeQuietly(inputStream);
        }
        // Null when the file could not be read; otherwise whatever getData holds, which may itself
        // be null.
        return privacyCountryArea == null ? null : privacyCountryArea.getData();

    }

    public static boolean hasPrivacyRecord() {
        if(recordPreference == null) {
            recordPreference = new JsonPreference<>(null, PRIVACY_RECORD_KEY, PrivacyRecordBean.class);
        }
        // True only when a stored record exists and its flag is set.
        return recordPreference.get() != null && recordPreference.get().ismHasRecord();
    }

    private static int privacyState; //0未设置、1地区不在列表内、2地区在列表内

    public static boolean isGdprRegion() {
        int privacyReg = getPrivacyState();
        // True for both resolved states, including 1; false only while the state is still 0.
        return privacyReg == 1 || privacyReg == 2;
    }

    public static void savePrivacyRecord() {
        if(recordPreference == null) {
            recordPreference = new JsonPreference<>(null, PRIVACY_RECORD_KEY, PrivacyRecordBean.class);
        }
        String appChannel = CommonUtil.getAppChannel(CommonApplication.getContext());
        // Always stores the flag as true, so a later hasPrivacyRecord returns true.
        recordPreference.set(new PrivacyRecordBean(appChannel, true));
    }

    public static String getRegionCode() {
        String regionCode = RegionProvider.getRegion();
        // Falls back to RegionHelper only when RegionProvider gives a null or empty code.
        if (CommonUtil.isEmpty(regionCode)) {
            regionCode = RegionHelper.getInstance().getCurrentRegionCode();
        }
        return regionCode;
    }

    public static boolean isStrictGdprRegion() {
        int state = getPrivacyState();
        return state == 2;
    }


    /**
     * The country file is read on Schedulers.io(); the result or error is delivered on the main
     * thread.
     */
    public static void checkPrivacyState(Consumer<Integer> consumer, Consumer<Throwable> onError) {
        // The value true only starts the chain; resolvePrivacyState ignores it.
        Observable.just(true).subscribeOn(Schedulers.io())
                .map(trigger -> resolvePrivacyState(trigger))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(consumer, onError);
    }

    private static Integer resolvePrivacyState(Boolean trigger) throws Exception {
        String regionCode = getRegionCode();
        List<PrivacyCountryArea.countryItem> countryList = loadCountryList();
        // No list gives state 1, not 0, so a failed read still counts as resolved.
        if (countryList == null || countryList.size() == 0) {
            setPrivacyState(1);
            return 1;
        }
        for (PrivacyCountryArea.countryItem countryItem : countryList) {
            // Codes must match exactly; for example region "DE" with a list item "DE" gives 2,
            // "de" gives 1. An empty region code never matches, so it gives 1.
            if (!CommonUtil.isEmpty(regionCode) && countryItem.getCountryCode().equals(regionCode)) {
                setPrivacyState(2);
                return 2;
            }
        }
        setPrivacyState(1);
        return 1;
    }

    private static void setPrivacyState(int state) {
        privacyState = state;
    }

    public static int getPrivacyState() {
        return privacyState;
    }
}
