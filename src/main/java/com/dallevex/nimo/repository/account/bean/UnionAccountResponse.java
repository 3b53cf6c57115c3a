/*
 * Serializable response holder for a guild account. Its data holds the anchor limit, country area,
 * and guild and company ids and names.
 */
package com.dallevex.nimo.repository.account.bean;

import java.io.Serializable;

public class UnionAccountResponse implements Serializable {


    public int code;
    public String message;
    public UnionAccount data;

    public static class UnionAccount implements Serializable{

        public int anchorLimit;
        public String countryArea;
        public long guildId;
        public String guildName;
        /**
         * companyId is a String while guildId is a long, so the two ids are handled differently.
         */
        public String companyId;
        public String companyName;
    }
}
