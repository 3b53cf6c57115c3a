package com.dallevex.nimo.im.config;

import com.dallevex.nimo.repository.api.PersonalHostUrl;

/**
 * The message center's server pages: the report form that a chat's report item opens.
 */
public class ServerConfig {

    /** The report form, on the test or the production host as ServerUrl picks. */
    public static String getServerUrl() {
        return PersonalHostUrl.NEW_REPORT.getServerUrl();
    }
}
