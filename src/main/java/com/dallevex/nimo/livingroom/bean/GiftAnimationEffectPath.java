/*
 * Holds gift animation paths; isFileExist checks only the JSON file, not the images folder.
 */
package com.dallevex.nimo.livingroom.bean;

import com.dallevex.nimo.utils.FileUtil;

public class GiftAnimationEffectPath{
	public String json;
	public String imagesFolder;

	public boolean isFileExist(){
		return FileUtil.exists(json);
	}
}
