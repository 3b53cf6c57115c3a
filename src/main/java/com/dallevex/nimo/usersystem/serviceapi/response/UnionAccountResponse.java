/*
 * Holds a reply's code, message and an account part with anchorLimit, region, guild and company
 * fields. Both classes implement Serializable so the account part can be serialized with the
 * reply.
 */
package com.dallevex.nimo.usersystem.serviceapi.response;

import java.io.Serializable;

public class UnionAccountResponse implements Serializable {

    public int code;
    public String message;
    public UnionAccount data;

    public static class UnionAccount implements Serializable{
        public int anchorLimit;
        public String countryArea;//国家地区
        public long guildId;//公会ID
        public String guildName;//公会名称
        public String companyId;//企业ID
        public String companyName;//企业名称
    }



}
