/*
 * Checks a raw, possibly null list for an id string through equals; a null list counts as absent.
 */
package com.dallevex.nimo.repository.common.bean;

import java.util.List;

public class H5RisterMsgBean {
    private List registerBean ;

    /**
     * 是否包含ID
     * @param id id
     */
    public boolean containsId(String id){
        if (registerBean == null){
            return false;
        }
        return registerBean.contains(id);
    }
}
