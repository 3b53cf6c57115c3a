/*
 * Looks up regions and languages by code in the external local database, and reads a country list
 * from a bundled JSON asset. A region's language is chosen from its up to three language codes. A
 * region with only a first language uses that one. Otherwise the code equal to the system language
 * wins, checked first, second, then third, with a fallback to the first. Empty codes return null
 * without querying, except in getMobileCode, which returns an empty string.
 */
package com.dallevex.nimo.repository.common.model;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.dallevex.nimo.repository.mine.bean.CountryItem;
import com.dallevex.nimo.utils.CommonUtil;
import com.dallevex.nimo.utils.LanguageUtil;
import com.dallevex.nimo.utils.ResourceUtils;

import huya.com.libdatabase.bean.Language;
import huya.com.libdatabase.bean.Region;
import huya.com.libdatabase.externaldb.ExternalDataBaseManager;
import huya.com.libdatabase.manager.LanguageDao;
import huya.com.libdatabase.manager.RegionDao;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

/**
 * 加载本地话的国家，语言，手机区号的数据
 */
public final class RegionLocalModel {

    /**
     * Resolves the region through getRegionByCode, then picks its language with the same rules as
     * getRegionLanguage. It returns null when the region code is empty or no region matches.
     * Example: with system language "es" and a region whose first is "en" and second is "es", the
     * first check fails and "es" is chosen.
     */
    public Language getRegionLanguageByCode(Context context, String regionCode) {
        Region region = getRegionByCode(context, regionCode);
        if (null != region) {
            String lanCode;
            String systemLanguage = LanguageUtil.getSystemLanguage();

            // A region whose second and third languages are empty uses its first language whatever
            // the system language is.
            if (!TextUtils.isEmpty(region.getFirstLan())
                    && TextUtils.isEmpty(region.getSecondLan())
                    && TextUtils.isEmpty(region.getThirdLan())) {
                lanCode = region.getFirstLan();
            } else if (systemLanguage.equals(region.getFirstLan())) {

                // equals is called on the system language, so an empty or null language slot in
                // the region simply fails to match.
                lanCode = region.getFirstLan();

            } else if (systemLanguage.equals(region.getSecondLan())) {

                lanCode = region.getSecondLan();

            } else if (systemLanguage.equals(region.getThirdLan())) {

                lanCode = region.getThirdLan();
            } else {
                // No slot matches the system language, so the first language is used. If it is
                // empty, the language query runs with that empty code.
                lanCode = region.getFirstLan();
            }

            // Builds a query on the external session filtered by language code and reads a single
            // result with unique.
            return ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class)
                    .where(LanguageDao.Properties.LanguageCode.eq(lanCode))
                    .build().unique();
        }
        return null;
    }

    /**
     * Direct language lookup by code. An empty or null code returns null without touching the
     * database.
     */
    public Language getLanguageByCode(Context context, String code) {
        if (!TextUtils.isEmpty(code)) {
            return ExternalDataBaseManager.getInstance().getExternalDaoSession(context)
                    .queryBuilder(Language.class)
                    .where(LanguageDao.Properties.LanguageCode.eq(code))
                    .build().unique();
        }
        return null;
    }

    /**
     * Same language choice as getRegionLanguageByCode, but it takes an already loaded Region and
     * so skips the region query.
     */
    public Language getRegionLanguage(Context context, Region region) {
        if (null != region) {
            String lanCode;
            String systemLanguage = LanguageUtil.getSystemLanguage();

            if (!TextUtils.isEmpty(region.getFirstLan())
                    && TextUtils.isEmpty(region.getSecondLan())
                    && TextUtils.isEmpty(region.getThirdLan())) {
                lanCode = region.getFirstLan();
            } else if (systemLanguage.equals(region.getFirstLan())) {

                lanCode = region.getFirstLan();

            } else if (systemLanguage.equals(region.getSecondLan())) {

                lanCode = region.getSecondLan();

            } else if (systemLanguage.equals(region.getThirdLan())) {

                lanCode = region.getThirdLan();
            } else {
                lanCode = region.getFirstLan();
            }

            return ExternalDataBaseManager.getInstance().getExternalDaoSession(context).queryBuilder(Language.class)
                    .where(LanguageDao.Properties.LanguageCode.eq(lanCode))
                    .build().unique();
        }
        return null;
    }

    /**
     * 获取手机区号
     * @param context Context
     * @param countryCode 国家码
     */
    public String getMobileCode(Context context, String countryCode) {
        String mobileCode = null;
        if (!CommonUtil.isEmptyString(countryCode)) {
            Region region = getRegionByCode(context, countryCode);
            if (null != region) {
                mobileCode = region.getMobileCode();
            }
        }
        // An empty country code, an unknown region and a region without a mobile code all end
        // here, so callers get an empty string and never null.
        if (null == mobileCode) {
            mobileCode = "";
        }
        return mobileCode;
    }

    /**
     * Region lookup by code on the external session. An empty or null code returns null without
     * querying.
     */
    public Region getRegionByCode(Context context, String regionCode) {
        if (!TextUtils.isEmpty(regionCode)) {
            return ExternalDataBaseManager.getInstance().getExternalDaoSession(context)
                    .queryBuilder(Region.class)
                    .where(RegionDao.Properties.RegionCode.eq(regionCode))
                    .build().unique();
        }
        return null;
    }

    public List<CountryItem> loadPrivacyCountries(Context context) {
        // try-with-resources closes the reader and then the asset stream, even when reading or
        // parsing throws.
        try (InputStream is = ResourceUtils.openAsset(context, "privacy_country.json");
             JsonReader reader = new JsonReader(new InputStreamReader(is))) {
            Gson gson = new Gson();
            // The TypeToken subclass keeps the List<CountryItem> element type at runtime, which a
            // plain List.class would lose to erasure.
            List<CountryItem> countryList = gson.fromJson(reader, new TypeToken<List<CountryItem>>(){}.getType());

            return countryList;

        } catch (IOException e) {
            // An IOException from opening or reading the asset yields null, so callers must handle
            // a null list. Gson parse errors are unchecked, not IOExceptions, so they pass through
            // to the caller.
            e.printStackTrace();
            return null;
        }
    }
}
