package com.dallevex.nimogameassist.multi_linkmic.bean;

/**
 * One invite-mode row of the multi-link settings list: its name and whether it is the chosen mode.
 */
public class SettingData {
    public String modeName;
    public boolean isSelect;
}
