/*
 * Holds process-wide payment configuration in two static collections, configValues and banks, and
 * reads it through lookup helpers. Each helper casts its key to String, matches it against a fixed
 * set of names, and returns the configured value when one is present. getChannelLimit,
 * getDefaultSetting and getChannelId substitute a built-in default when the value is missing,
 * while getGatewayConfig does not. The int constants are the default channel ids: getChannelId
 * falls back to them, and getChannelName maps ids back to names. Results depend on what the
 * collections hold at call time.
 */
package com.ralravel.zalo.zalosdk.resource;

import com.ralravel.zalo.zalosdk.model.BankInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class StringResource {
    /**
     * Default channel ids: getChannelId returns these same numbers when configValues has no entry
     * for the channel name, and getChannelName switches on them.
     */
    public static final int SMS = 160;
    public static final int ZING_CARD = 100;
    public static final int VINA_CARD = 121;
    public static final int MOBI_CARD = 122;
    public static final int VIETTEL_CARD = 123;
    public static final int ATM = 181;
    public static final int ZING_COIN = 101;
    /**
     * getChannelName has no case for 0 and returns null for it.
     */
    public static final int NO_CHANNEL = 0;
    public static final int GOOGLE_WALLET = 220;
    public static final int GIFT_CODE = 200;
    public static final int CREDIT_CARD = 191;

    /**
     * Shared string-to-string map read by every lookup below; a key mapped to null counts the same
     * as a missing key. Numeric entries are stored as text and parsed by readers such as
     * getChannelId.
     */
    public static HashMap<String,String> configValues = new HashMap<String, String>();

    /**
     * Searched front to back by findBank, so with duplicate bank codes the earliest entry wins.
     */
    public static List<BankInfo> banks = new ArrayList<BankInfo>();

    /**
     * Returns null when banks is empty, when no code matches, or when bankCode is null, since
     * String.equals(null) is false.
     */
    public static BankInfo findBank(String bankCode) {
        for(BankInfo bankInfo : banks) {
            if(bankInfo.bankCode.equals(bankCode)) {
                return bankInfo;
            }
        }
        return null;
    }

    public static boolean isBankActive(String bankCode) {
        BankInfo bankInfo = findBank(bankCode);
        if(bankInfo != null) {
            // Only a status of exactly 1 counts as active; an unknown code also gives false, the
            // same as an inactive bank.
            return bankInfo.status == 1;
        }

        return false;
    }

    /**
     * Each recognised gateway name returns its raw map value, which may be null; any other name
     * returns null even if configValues holds it. For example, with ZaloSMS present in the map,
     * the key ZaloSMS returns its value, while an unlisted key gives null. A key that is not a
     * String throws ClassCastException, and a null key throws NullPointerException at the first
     * equals call.
     */
    public static String getGatewayConfig(Object key) {
        String keyName = (String) key;
        if (keyName.equals("ZaloATMGateway") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloGoogleWallet") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZACTelcosCardGateway") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloPaymentComplete") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloRedeemCode") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloSMS") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZACZingCardGateway") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloZingCoin") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloCreditcard") == true) {
            return configValues.get(key);
        } else if (keyName.equals("TrackingSMSStatic") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloSaveCardInfo") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloParseCardInfo") == true) {
            return configValues.get(key);
        } else if (keyName.equals("ZaloGetGiftCode") == true) {
            return configValues.get(key);
        }
        return null;
    }

    /**
     * For the four listed channel keys, returns two numbers separated by a semicolon: the
     * configured string when present, otherwise a per-key default. For instance, VNP with no entry
     * gives 2;4096 and ZIN gives 4096;4096. Any other key returns null.
     */
    public static String getChannelLimit(Object key) {
        String keyName = (String) key;
        if (keyName.equals("ZIN") == true) {
            if (configValues.get(key) == null) {
                return "4096;4096";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("VTE") == true) {
            if (configValues.get(key) == null) {
                return "2;2";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("VNP") == true) {
            if (configValues.get(key) == null) {
                return "2;4096";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("VMS") == true) {
            if (configValues.get(key) == null) {
                return "2;2";
            } else {
                return configValues.get(key);
            }
        }

        return null;
    }

    /**
     * Same pattern as getChannelLimit over a longer key list: the configured string wins,
     * otherwise a fixed default is returned. Numeric settings come back as decimal strings that
     * callers parse, and text settings fall back to fixed user-facing messages. An unlisted key
     * returns null, and a value stored under an unlisted key is never read here.
     */
    public static String getDefaultSetting(Object key) {
        String keyName = (String) key;
        if (keyName.equals("zalosdk_atm_transaction_timeout") == true) {
            if (configValues.get(key) == null) {
                return "420000";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_transaction_timeOut_mess") == true) {
            if (configValues.get(key) == null) {
                return "Giao dịch đã quá thời gian cho phép";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("get_status_timeOut") == true) {
            if (configValues.get(key) == null) {
                return "30000";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("OAuthCodeParam") == true) {
            if (configValues.get(key) == null) {
                return "code";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_no_internet") == true) {
            if (configValues.get(key) == null) {
                return "Mạng không ổn định, vui lòng thử lại sau";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("durationTimeForAsync") == true) {
            if (configValues.get(key) == null) {
                return "1800000"; // 30m
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_delay_sms") == true) {
            if (configValues.get(key) == null) {
                return "0";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_channels_opt_timeout") == true) {
            if (configValues.get(key) == null) {
                return "Không thể kết nối đến ngân hàng. Vui lòng thử lại";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_amount_not_support") == true) {
            if (configValues.get(key) == null) {
                return "Không có kênh nào hỗ trợ mệnh giá thanh toán trên";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_maintance") == true) {
            if (configValues.get(key) == null) {
                return "Hệ thống đang bảo trì, bạn vui lòng thử lại sau";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_zingcoin_timeout_msg") == true) {
            if (configValues.get(key) == null) {
                return "Quá thời gian giao dịch. Vui lòng thử lại";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_processing") == true) {
            if (configValues.get(key) == null) {
                return "Đang xử lý";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_success") == true) {
            if (configValues.get(key) == null) {
                return "Giao dịch thành công";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_unsuccess") == true) {
            if (configValues.get(key) == null) {
                return "Giao dịch thất bại";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_atm_processing") == true) {
            if (configValues.get(key) == null) {
                return "Đang kết nối đến ngân hàng";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_atm_processing_waiting") == true) {
            if (configValues.get(key) == null) {
                return "Hệ thống vẫn đang kết nối đến ngân hàng. \nVui lòng chờ trong ít phút";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_otp_timeout") == true) {
            if (configValues.get(key) == null) {
                return "60000";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_zing_coin_timeout") == true) {
            if (configValues.get(key) == null) {
                return "120000";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_atm_waiting_timeout") == true) {
            if (configValues.get(key) == null) {
                return "15000";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zing_xu_coin_convert") == true) {
            if (configValues.get(key) == null) {
                // The default for zing_xu_coin_convert_title also shows 100, so changing one of
                // these two defaults without the other makes them disagree.
                return "100";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_zing_xu_step_confirm") == true) {
            if (configValues.get(key) == null) {
                return "zaloresult";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_sms_callback") == true) {
            if (configValues.get(key) == null) {
                return "Hệ thống sẽ tự động cập nhật sau khi nhận được tin nhắn của bạn";
            } else {
                return configValues.get(key);
            }
        } else if (keyName.equals("zalosdk_sms_not_support_alert") == true) {
            if (configValues.get(key) == null) {
                return "Hiện tại hệ thống tạm ngừng hỗ trợ mệnh giá này.";
            } else {
                return configValues.get(key);
            }
        } else if ( keyName.equals("zing_xu_coin_convert_title") == true ) {
            if (configValues.get(key) == null) {
                return "1 Zing Xu = 100 VNĐ";
            } else {
                return configValues.get(key);
            }
        } else if ( keyName.equals("zalosdk_connection_timeout") == true ) {
            if (configValues.get(key) == null) {
                return "30000";
            } else {
                return configValues.get(key);
            }
        } else if( keyName.equals("zalosdk_max_gift_code_per_request") == true ) {
            if (configValues.get(key) == null) {
                return "20";
            } else {
                return configValues.get(key);
            }
        }
        return null;
    }

    /**
     * Maps a channel name to its numeric id. A configured value is parsed with Integer.parseInt,
     * which throws NumberFormatException for non-numeric text; an absent value falls back to the
     * matching constant. For example, ATM mapped to 185 gives 185, and with no ATM entry it gives
     * 181. Here the map keys are the constant names themselves, such as SMS or CREDIT_CARD.
     */
    public static int getChannelId(Object arrayKey) {
        String keyName = (String) arrayKey;
        if (keyName.equals("SMS") == true) {
            if (configValues.get("SMS") != null) {
                return Integer.parseInt(configValues.get("SMS"));
            } else {
                return 160;
            }
        } else if (keyName.equals("ZING_CARD") == true) {
            if (configValues.get("ZING_CARD") != null) {
                return Integer.parseInt(configValues.get("ZING_CARD"));
            } else {
                return 100;
            }
        } else if (keyName.equals("VINA_CARD") == true) {
            if (configValues.get("VINA_CARD") != null) {
                return Integer.parseInt(configValues.get("VINA_CARD"));
            } else {
                return 121;
            }
        } else if (keyName.equals("MOBI_CARD") == true) {
            if (configValues.get("MOBI_CARD") != null) {
                return Integer.parseInt(configValues.get("MOBI_CARD"));
            } else {
                return 122;
            }
        } else if (keyName.equals("VIETTEL_CARD") == true) {
            if (configValues.get("VIETTEL_CARD") != null) {
                return Integer.parseInt(configValues.get("VIETTEL_CARD"));
            } else {
                return 123;
            }
        } else if (keyName.equals("ATM") == true) {
            if (configValues.get("ATM") != null) {
                return Integer.parseInt(configValues.get("ATM"));
            } else {
                return 181;
            }
        } else if (keyName.equals("ZING_COIN") == true) {
            if (configValues.get("ZING_COIN") != null) {
                return Integer.parseInt(configValues.get("ZING_COIN"));
            } else {
                return 101;
            }
        } else if (keyName.equals("GOOGLE_WALLET") == true) {
            if (configValues.get("GOOGLE_WALLET") != null) {
                return Integer.parseInt(configValues.get("GOOGLE_WALLET"));
            } else {
                return 220;
            }
        } else if (keyName.equals("GIFT_CODE") == true) {
            if (configValues.get("GIFT_CODE") != null) {
                return Integer.parseInt(configValues.get("GIFT_CODE"));
            } else {
                return 200;
            }
        } else if (keyName.equals("CREDIT_CARD") == true) {
            if (configValues.get("CREDIT_CARD") != null) {
                return Integer.parseInt(configValues.get("CREDIT_CARD"));
            } else {
                return 191;
            }
        } else if (keyName.equals("SANDBOX") == true) {
            if (configValues.get("SANDBOX") != null) {
                return Integer.parseInt(configValues.get("SANDBOX"));
            } else {
                return 0;
            }
        }

        // Unknown names also give 0, so callers cannot tell an unknown name from a SANDBOX value
        // of 0 or from NO_CHANNEL.
        return 0;
    }

    /**
     * Works on the fixed constant ids, not on ids overridden through configValues: if ATM is
     * configured as 185, getChannelName(185) returns null. The three telco card ids share one
     * name, and CREDIT_CARD, NO_CHANNEL and any other id fall to null.
     */
    public static String getChannelName(int channelId) {
        switch (channelId) {
            // The literal 160 is the same value as SMS.
            case 160:
                return "smsChannel";
            case ZING_COIN:
                return "zingwalletChannel";
            case ZING_CARD:
                return "zingcardChannel";
            case VIETTEL_CARD:
            case MOBI_CARD:
            case VINA_CARD:
                return "telcoChannel";
            case ATM:
                return "atmChannel";
            case GIFT_CODE:
                return "redeemcodeChannel";
            case GOOGLE_WALLET:
                return "googlewalletChannel";
            default:
                return null;
        }
    }
}
