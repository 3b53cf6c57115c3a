/*
 * Search response: inherits code and message and carries an AllContentBean that starts out empty
 * rather than null.
 */
package com.dallevex.nimo.search.api.response;

public class SearchBean extends BaseSearchBean {
    public AllContentBean data = new AllContentBean();
}
