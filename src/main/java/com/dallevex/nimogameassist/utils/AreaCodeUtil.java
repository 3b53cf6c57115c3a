/*
 * Loads the country dial-code list from the bundled br_country_area.json asset into an AreaCode
 * with Gson and matches the user's region to one of its entries. The region string comes from
 * BaiduLocationUtil, and a failed match falls back to Indonesia/62/ID. Only loadAreaCodesAsync
 * stores the parsed result in currentAreaCode. loadAreaCodes parses on the calling thread and does
 * not keep the result. As a result, getSimPhoneAreaCode2 returns the Indonesia default until an
 * async load has finished. The class also formats raw phone numbers with a '+' and a detected dial
 * code, and resolves a flag drawable from a dial code and country code.
 */
package com.dallevex.nimogameassist.utils;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.Gson;
import com.dallevex.nimogameassist.R;
import com.dallevex.nimogameassist.bean.Login.AreaCode;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimo.utils.CloseUtils;
import com.dallevex.nimogameassist.core.util.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class AreaCodeUtil {

    /**
     * Within this class only loadAreaCodesAsync assigns this field, and it does so on the main
     * thread. Null means no asynchronous load has completed yet.
     */
    public static AreaCode currentAreaCode;

    public static void loadAreaCodes(final OnLoadListener listener) {
        // A cached value is delivered synchronously before this method returns.
        if (currentAreaCode != null) {
            if (listener != null) {
                listener.onLoaded(currentAreaCode);
            }
        } else {
            Observable<AreaCode> observable = Observable.create((ObservableOnSubscribe<AreaCode>) emitter -> {
                Gson gson = new Gson();
                InputStream inputStream = null;
                try {
                    inputStream = App.getContext().getAssets().open("br_country_area.json");
                    AreaCode areaCode = gson.fromJson(FileUtil.readString(inputStream), AreaCode.class);
                    emitter.onNext(areaCode);
                    emitter.onComplete();
                } catch (IOException e) {
                    // Observable.create catches this throw and routes it to the error consumer.
                    // Its message is then the wrapped IOException's toString().
                    throw new RuntimeException(e);
                } finally {
                    CloseUtils.closeQuietly(inputStream);
                }
            });

            // No schedulers are set, so the asset is read and parsed on the calling thread. The
            // parsed result goes to the listener only and is never cached.
            observable.subscribe(new Consumer<AreaCode>() {
                @Override
                public void accept(AreaCode areaCode) throws Exception {
                    if (listener != null) {
                        listener.onLoaded(areaCode);
                    }
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable e) throws Exception {
                    if (listener != null) {
                        listener.onError(e.getMessage());
                    }
                }
            });
        }
    }

    public static void loadAreaCodesAsync(final OnLoadListener listener) {
        if (currentAreaCode != null) {
            if (listener != null) {
                listener.onLoaded(currentAreaCode);
            }
            return;
        }

        Observable<AreaCode> observable = Observable.create((ObservableOnSubscribe<AreaCode>) emitter -> {
            Gson gson = new Gson();
            InputStream inputStream = null;
            try {
                inputStream = App.getContext().getAssets().open("br_country_area.json");
                AreaCode areaCode = gson.fromJson(FileUtil.readString(inputStream), AreaCode.class);
                emitter.onNext(areaCode);
                emitter.onComplete();

            } catch (IOException e) {
                throw new RuntimeException(e);
            } finally {
                CloseUtils.closeQuietly(inputStream);
            }
        });

        // Parsing runs on the IO scheduler and both callbacks run on the main thread. Two calls
        // made before the first completes will each read the file, and the later result overwrites
        // the cache.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AreaCode>() {
            @Override
            public void accept(AreaCode areaCode) throws Exception {
                currentAreaCode = areaCode;
                if (listener != null) {
                    listener.onLoaded(areaCode);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable e) throws Exception {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(e.getMessage());
                }
            }
        });
    }

    public static AreaCode.Data getSimAreaCodeData() {
        AreaCode.Data data = getSimPhoneAreaCode2();

        return data;
    }


    /**
     * 格式化phoneNumber，去除开头的'0'，并在识别出的国际区号后加空格
     * @param phone
     * @return
     */
    public static String formatPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            // Strips every leading zero, so "00628123" becomes "628123".
            while(phone.startsWith("0") && !TextUtils.isEmpty(phone)){
                phone = phone.substring(1, phone.length());
            }
            if (!TextUtils.isEmpty(phone)) {
                // Tries the longest prefix first, up to four digits, so "1876…" matches 1876
                // before 1. For "628123": "6281" and "628" fail, "62" matches, and the result is
                // "+62 8123".
                for (int i = Math.min(4, phone.length()); i > 0; i--) {
                    if(isValidDialCode(phone.substring(0, i))){
                        phone = "+" + phone.substring(0, i) + " "+ phone.substring(i);
                        return phone;
                    }
                }
            }
        }
        // Reached for empty input, all-zero input (which gives "+") or when no prefix matches
        // (which gives "+" plus the digits). A null phone gives "+null".
        return "+" + phone;
    }

    /**
     * 若有新的国际区号,在DIAL_CODES添加即可
     */
    private static final int[] DIAL_CODES = {1890, 1876, 1809, 1809, 1787, 1784, 1784, 1758, 1758, 1671, 1670, 1664,
            1441, 1345, 1268, 1264, 1246, 1242, 995, 994, 993, 992, 977, 976, 974, 973, 972, 971, 968, 967, 966, 965,
            964, 963, 962, 961, 960, 886, 880, 856, 855, 853, 852, 850, 689, 685, 684, 682, 679, 677, 676, 675, 674,
            673, 599, 598, 597, 596, 595, 594, 593, 592, 591, 509, 507, 506, 505, 504, 503, 502, 501, 423, 421, 420,
            386, 381, 380, 378, 377, 376, 375, 374, 373, 372, 371, 370, 359, 358, 357, 356, 355, 354, 353, 352, 351,
            350, 331, 327, 268, 267, 266, 265, 264, 263, 262, 261, 260, 258, 257, 256, 255, 254, 253, 252, 251, 249,
            248, 247, 244, 243, 242, 241, 239, 237, 236, 235, 234, 233, 233, 232, 231, 230, 229, 228, 227, 226, 225,
            224, 223, 221, 220, 218, 216, 213, 212, 98, 95, 94, 93, 92, 91, 90, 86, 84, 82, 81, 66, 65, 64, 63, 62, 61,
            60, 58, 57, 56, 55, 54, 53, 52, 51, 49, 48, 47, 46, 45, 44, 43, 41, 40, 39, 36, 34, 33, 32, 31, 30, 27,
            20, 7, 1};

    public static boolean isValidDialCode(String dialCode){
        if (TextUtils.isEmpty(dialCode)) {
            return false;
        }

        try{
            for(int i=0; i < DIAL_CODES.length; i++){
                // Integer.valueOf is called on every pass. Non-numeric input throws
                // NumberFormatException, which is caught here, so the method returns false after
                // printing the stack trace.
                if(DIAL_CODES[i] == Integer.valueOf(dialCode))
                    return true;
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 采用百度定位去获取国家Code，Code一致则返回该国所在area
     * @return
     */
    public static AreaCode.Data getSimPhoneAreaCode2() {
        // An empty region and a missing cache both yield a new Indonesia/62/ID Data object.
        String countryCode = BaiduLocationUtil.getInstance().getRegion();
        LogUtils.b("alden countru code getSimPhoneAreaCode() countryCode : " + countryCode);
        if(TextUtils.isEmpty(countryCode)){
            LogUtils.b("alden countru code getSimPhoneAreaCode() countryCode empty");
            return new AreaCode.Data("Indonesia", "62", "ID", false);
        }
        // Reads the static field once so the null check and the search below use the same
        // instance.
        AreaCode areaCodeLocal  = currentAreaCode;
        if (areaCodeLocal == null) {
            LogUtils.b("alden countru code getSimPhoneAreaCode() areaCodeLocal empty");
            return new AreaCode.Data("Indonesia", "62", "ID", false);
        }

        return findCountryData(countryCode, areaCodeLocal);
    }

    /**
     *根据countryCode 获取相应国家的Data,找不到返回默认印尼的
     * @param countryCode
     * @param areaCodeLocal
     * @return
     */
    public static AreaCode.Data findCountryData(String countryCode, AreaCode areaCodeLocal) {
        // Matching ignores case, so "id" finds "ID", and the first matching entry wins.
        // countryCode must be non-null whenever the list has entries.
        for (int i = 0; i < areaCodeLocal.data.size(); i++) {
            if (countryCode.equalsIgnoreCase(areaCodeLocal.data.get(i).countryCode)) {
                return areaCodeLocal.data.get(i);
            }
        }
        return new AreaCode.Data("Indonesia", "62", "ID", false);
    }

    /**
     * 默认国家码
     */
    public static HashMap<String, String[]> DEFAULT_COUNTRY_CODES = new HashMap<String, String[]>() {{
        // Each value is {dial code, country name}; the keys mix language tags ("in", "en", "zh")
        // with the country tag "us".
        put("in", new String[]{"62", "Indonesia"});
        put("us", new String[]{"1", "United States of America"});
        put("en", new String[]{"1", "United States of America"});
        put("zh", new String[]{"886", "Taiwan"});
    }};

    public static int getFlagResId(String mcc, String countryCode) {
        if (TextUtils.isEmpty(mcc) || TextUtils.isEmpty(countryCode)){
            return R.drawable.flag_other;
        }

        // The name is "flag_" plus the dial code, except that "1" splits into flag_1_canada for CA
        // and flag_1_america for any other country, and "886" maps to flag_86. For example, "62"
        // becomes flag_62.
        String drawableName = mcc;
        if (mcc.equals("1")){
            if (countryCode.equals("CA")){
                drawableName = "1_canada";
            }else{
                drawableName = "1_america";
            }
        }else if(mcc.equals("886")){
            drawableName = "86";
        }

        drawableName = "flag_" + drawableName;
        int result = App.getContext().getResources().getIdentifier(drawableName, "drawable", App.getContext().getPackageName());
        // getIdentifier returns 0 when no drawable has that name, and such a result falls back to
        // flag_other.
        if (result <= 0){
            return R.drawable.flag_other;
        }else{
            return result;
        }
    }

    /**
     * onError receives the Throwable's message, which may be null.
     */
    public interface OnLoadListener {
        void onLoaded(AreaCode areaCode);

        void onError(String errorMsg);
    }
}
