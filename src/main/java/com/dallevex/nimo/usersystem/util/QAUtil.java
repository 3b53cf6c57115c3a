/*
 * Holds fixed robot and customer-service hosts plus request paths for self-help questions and user
 * issue tickets. The two getters pick a host tier from the current language code: "1028" gives the
 * first, "1081" the second, and any other code the third. The paths begin with "/" and the hosts
 * have no trailing slash, so a path can be appended straight after a host.
 */
package com.dallevex.nimo.usersystem.util;

import com.dallevex.nimo.utils.LanguageUtil;

public class QAUtil {

    public static final String ROBOT_HOST_PRIMARY = "https://robot.service.example";
    public static final String ROBOT_HOST_SECONDARY = "https://robot.service.example";
    public static final String ROBOT_HOST_TERTIARY = "https://robot.service.example";

    public static final String CUSTOMER_HOST_PRIMARY = "https://customer.service.example";
    public static final String CUSTOMER_HOST_SECONDARY = "https://customer.service.example";
    public static final String CUSTOMER_HOST_TERTIARY = "https://customer.service.example";

    public static String getRobotHost() {
        // The language code is read again for each comparison instead of being stored once, so a
        // code that changes between the reads could skip a branch.
        if (LanguageUtil.getLanguageCode().equals("1028")) {
            return ROBOT_HOST_PRIMARY;
        } else if (LanguageUtil.getLanguageCode().equals("1081")) {
            return ROBOT_HOST_SECONDARY;
        } else {
            return ROBOT_HOST_TERTIARY;
        }
    }

    public static String getCustomerHost() {
        // Uses the same language-code mapping as getRobotHost, but returns customer-service hosts.
        if (LanguageUtil.getLanguageCode().equals("1028")) {
            return CUSTOMER_HOST_PRIMARY;
        } else if (LanguageUtil.getLanguageCode().equals("1081")) {
            return CUSTOMER_HOST_SECONDARY;
        } else {
            return CUSTOMER_HOST_TERTIARY;
        }
    }

    public static final String HOT_QUESTIONS_PATH = "/gmCenter/webService/listHotQuestion.do";
    public static final String SELF_HELP_QUESTIONS_PATH = "/gmCenter/selfHelp/listQuestions.do";
    public static final String SELF_HELP_TYPES_PATH = "/gmCenter/selfHelp/listTypes.do";

    /**
     * The issue paths start with "/app", while the self-help paths above start with "/gmCenter".
     */
    public static final String SUB_TYPES_PATH = "/app/user/issue/getSubTypes.do";
    public static final String ADD_ISSUE_PATH = "/app/user/issue/add.do";
    public static final String SUPPLY_ISSUE_PATH = "/app/user/issue/supply.do";
    public static final String ISSUE_LIST_PATH = "/app/user/issue/list.do";
    public static final String ISSUE_DETAIL_PATH = "/app/user/issue/detail.do";

}
