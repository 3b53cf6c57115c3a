package com.dallevex.nimo.repository.mine.bean;

import java.io.Serializable;
import java.util.List;

public class PermissionGroupItem implements Serializable {

    private String des;
    private List<SubBean> sub;

    public String getDes() {
        return des;
    }

    public List<SubBean> getSub() {
        return sub;
    }

    public static class SubBean implements Serializable {

        private String name;

        public String getName() {
            return name;
        }
    }
}
