package com.duowan.taf.jce.dynamic;

/**
 * A number written as zero (ZERO_TAG), which carries no body.
 */
public class ZeroField extends JceField {

    ZeroField(int tag) {
        super(tag);
    }
}
