/*
 * Pairs one setting's production and test values as immutable strings. Either may be null, and
 * toString prints test first.
 */
package com.dallevex.nimo.flavorapi.bean;

public class ConfigParam {

    public final String prod;
    public final String test;

    public ConfigParam(String prod, String test) {
        this.prod = prod;
        this.test = test;
    }

    @Override
    public String toString() {
        return "ConfigParam{" +
                "test='" + test + '\'' +
                ", prod='" + prod + '\'' +
                '}';
    }
}
