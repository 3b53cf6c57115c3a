/*
 * Models a splash screen response in nested layers: a top-level code and message, a FlashResult
 * under data, and inside that a FlashListView holding the list of FlashViewInfo entries. A caller
 * reaches the entries through getData().getResult().getFlashList(). Any layer that was never set
 * stays null, so each step may need a null check before the next call.
 */
package com.dallevex.nimogameassist.bean.splash;

import java.io.Serializable;
import java.util.List;

public class FlashViewRsp implements Serializable {
	private int code;
	
	private String message;
	
	private FlashResult data;
	
	public void setCode(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}
	
	public void setMessage(String message) {
		this.message = message;
	}
	
	public String getMessage() {
		return this.message;
	}
	
	public void setData(FlashResult data) {
		this.data = data;
	}
	
	public FlashResult getData() {
		return this.data;
	}
	
	public static class FlashResult implements Serializable {
		private FlashListView result;
		
		private int keyType;

		public FlashListView getResult() {
			return result;
		}

		public void setResult(FlashListView result) {
			this.result = result;
		}

		public int getKeyType() {
			return keyType;
		}

		public void setKeyType(int keyType) {
			this.keyType = keyType;
		}
	}
	
	public static class FlashListView implements Serializable {
		private List<FlashViewInfo> flashList;
		
		private static final long serialVersionUID = 2672880502577570879L;

		public List<FlashViewInfo> getFlashList() {
			return flashList;
		}

		public void setFlashList(List<FlashViewInfo> flashList) {
			this.flashList = flashList;
		}
	}
}
