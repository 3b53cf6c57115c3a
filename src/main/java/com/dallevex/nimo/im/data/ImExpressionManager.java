/*
 * Lazily creates one shared holder whose public expressions list of EmoticonInfo callers read and
 * modify directly.
 */
package com.dallevex.nimo.im.data;

import com.calnorel.wup.nimobase.EmoticonInfo;

import java.util.ArrayList;
import java.util.List;

public class ImExpressionManager {
    private static volatile ImExpressionManager instance;
	private ImExpressionManager(){
	}

    /**
     * Double-checked locking on the volatile field makes concurrent first calls build only one
     * instance.
     */
    public static ImExpressionManager getInstance(){
		if (instance == null) {
			synchronized (ImExpressionManager.class) {
				if (instance == null) {
					instance = new ImExpressionManager();
				}
			}
		}
		return instance;
	}

	public List<EmoticonInfo> expressions = new ArrayList<>();

}
