/*
 * Carries the PK rule text to display.
 */
package com.dallevex.nimo.event;

/**
 * pk
 */
public class ShowPkRuleEvent {

    private String ruleText;

    public ShowPkRuleEvent(String ruleText) {
        this.ruleText = ruleText;
    }

    public String getRuleText() {
        return ruleText;
    }
}
