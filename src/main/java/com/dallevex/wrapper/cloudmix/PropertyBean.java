/*
 * Mutable holder for a name, an integer size and a label, filled through the three-argument
 * constructor or the setters. No getters are declared, so the values cannot be read back through
 * this class.
 */
package com.dallevex.wrapper.cloudmix;

public class PropertyBean {
    private String name;
    private int size;
    private String label;

    public PropertyBean() {

    }

    public PropertyBean(String name, int size, String label) {
        this.name = name;
        this.size = size;
        this.label = label;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setLabel(String label) {
        this.label = label;
    }
}
