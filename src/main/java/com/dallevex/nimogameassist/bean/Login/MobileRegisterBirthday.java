package com.dallevex.nimogameassist.bean.Login;

/**
 * The phone sign-up's data that the birthday step receives and hands on: the number, its SMS code
 * and session, and the chosen country.
 */
public class MobileRegisterBirthday {
    public String mMobile;
    public String mSmsCode;
    public String mSessionData;
    public String countryCode;
    public String countryName;
    public String country;
}
