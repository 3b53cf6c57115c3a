/*
 * Plain data holder for one public region-code string, with a no-argument constructor.
 */
package com.dallevex.nimogameassist.api.bean;

public class AnchorAttributeBean {
    public String regionCode;

    public AnchorAttributeBean() {

    }
}
