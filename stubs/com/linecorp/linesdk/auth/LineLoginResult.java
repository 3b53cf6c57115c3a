/*
 * Stand-in for com.linecorp.linesdk.auth.LineLoginResult (the LINE SDK, which no registry serves; the code calls its
 * members by short names). Sign-in is not rebuilt: every login answers that the user cancelled.
 */
package com.linecorp.linesdk.auth;

import com.linecorp.linesdk.LineApiResponseCode;
import com.linecorp.linesdk.LineCredential;
import com.linecorp.linesdk.LineProfile;

/** The outcome of a login: h() tells success; c()/getLineProfile() the profile, d()/getLineCredential() the credential. */
public class LineLoginResult {

    private final LineApiResponseCode responseCode;
    private final LineProfile lineProfile;
    private final LineCredential lineCredential;

    public LineLoginResult(LineApiResponseCode responseCode, LineProfile lineProfile, LineCredential lineCredential) {
        this.responseCode = responseCode;
        this.lineProfile = lineProfile;
        this.lineCredential = lineCredential;
    }

    public LineApiResponseCode getResponseCode() {
        return responseCode;
    }

    public boolean h() {
        return responseCode == LineApiResponseCode.SUCCESS;
    }

    public LineProfile c() {
        return lineProfile;
    }

    public LineProfile getLineProfile() {
        return lineProfile;
    }

    public LineCredential d() {
        return lineCredential;
    }

    public LineCredential getLineCredential() {
        return lineCredential;
    }
}
