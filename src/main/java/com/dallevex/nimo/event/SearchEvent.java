/*
 * Carries a search code and its String query.
 */
package com.dallevex.nimo.event;

/**
 * 搜索
 *  search channel
 */
public class SearchEvent extends EventCenter<String> {

    public SearchEvent(int code,String data){
        super(code,data);
    }

}
