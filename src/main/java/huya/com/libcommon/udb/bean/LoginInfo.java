package huya.com.libcommon.udb.bean;

import huya.com.libcommon.udb.bean.taf.BizToken;
import huya.com.libcommon.udb.bean.taf.Cookie;
import huya.com.libcommon.udb.bean.taf.EAuthType;

import java.util.ArrayList;

public class LoginInfo {

    public EAuthType userType;

    /**
     * Defaults to 99 unless the caller sets an origin before sending.
     */
    public int regOrigin = 99;

    public String phoneNumber;

    public byte[] credential;

    public String loginToken;

    public long userId;

    public ArrayList<BizToken> bizTokens;

    public Cookie cookie;

    public long exp;
}
