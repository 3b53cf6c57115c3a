/*
 * Stand-in for com.twitter.sdk.android.core.internal.oauth.OAuth1aHeaders (Twitter Kit, which no registry serves; the code calls some
 * members by short names). Sign-in is not rebuilt: it answers that the user cancelled.
 */
package com.twitter.sdk.android.core.internal.oauth;

import android.util.Base64;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.net.URI;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Builds an OAuth 1.0a Authorization header (HMAC-SHA1) for one request. */
public class OAuth1aHeaders {

    public String getAuthorizationHeader(TwitterAuthConfig authConfig, TwitterAuthToken authToken, String callback,
                                         String method, String url, Map<String, String> postParams) {
        try {
            TreeMap<String, String> oauth = new TreeMap<>();
            if (callback != null) {
                oauth.put("oauth_callback", callback);
            }
            oauth.put("oauth_consumer_key", authConfig.getConsumerKey());
            oauth.put("oauth_nonce", Long.toHexString(new SecureRandom().nextLong()));
            oauth.put("oauth_signature_method", "HMAC-SHA1");
            oauth.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000));
            if (authToken != null) {
                oauth.put("oauth_token", authToken.token);
            }
            oauth.put("oauth_version", "1.0");
            TreeMap<String, String> all = new TreeMap<>(oauth);
            URI uri = new URI(url);
            if (uri.getRawQuery() != null) {
                for (String pair : uri.getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    all.put(decode(kv[0]), kv.length > 1 ? decode(kv[1]) : "");
                }
            }
            if (postParams != null) {
                all.putAll(postParams);
            }
            StringBuilder params = new StringBuilder();
            for (Map.Entry<String, String> e : all.entrySet()) {
                params.append(params.length() == 0 ? "" : "&").append(encode(e.getKey())).append('=').append(encode(e.getValue()));
            }
            String base = method.toUpperCase() + '&' + encode(url.split("\\?")[0]) + '&' + encode(params.toString());
            String key = encode(authConfig.getConsumerSecret()) + '&' + (authToken == null ? "" : encode(authToken.secret));
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            oauth.put("oauth_signature", Base64.encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP));
            StringBuilder header = new StringBuilder("OAuth ");
            for (Map.Entry<String, String> e : oauth.entrySet()) {
                header.append(header.length() == 6 ? "" : ", ").append(encode(e.getKey())).append("=\"").append(encode(e.getValue())).append('"');
            }
            return header.toString();
        } catch (Exception e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static String encode(String s) throws Exception {
        return URLEncoder.encode(s == null ? "" : s, "UTF-8").replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }

    private static String decode(String s) throws Exception {
        return java.net.URLDecoder.decode(s, "UTF-8");
    }
}
