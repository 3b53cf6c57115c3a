/*
 * Serializable holder for donation display data: a udb user id plus icon, picture and link
 * strings. Each field has a plain getter and setter with no checks, so a string stays null and the
 * id stays 0 until it is set.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class DonateInfo implements Serializable
{

	/**
	 * No serialVersionUID is declared, so Java serialization derives one from the class shape, and
	 * changing the fields breaks reading forms serialized earlier.
	 */
	private long udbUserId;

	public long getUdbUserId() {
		return udbUserId;
	}

	public void setUdbUserId(long udbUserId) {
		this.udbUserId = udbUserId;
	}

	/**
	 * 赠送操作，对应的展示Icon
	 * */
	private String donateIcon;

	/**
	 * 赠送操作，跳转打赏平台页面的链接
	 * */
	private String donatePlatformLink;

	/**
	 * 赠送操作，跳转第三方打赏页面的链接
	 * */
	private String donateLink;

	/**
	 * 赠送操作图标的跳转链接
	 * */
	private String donatePicture;

	public String getDonateIcon() {
		return donateIcon;
	}

	public void setDonateIcon(String donateIcon) {
		this.donateIcon = donateIcon;
	}

	public String getDonatePlatformLink() {
		return donatePlatformLink;
	}

	public void setDonatePlatformLink(String donatePlatformLink) {
		this.donatePlatformLink = donatePlatformLink;
	}

	public String getDonateLink() {
		return donateLink;
	}

	public void setDonateLink(String donateLink) {
		this.donateLink = donateLink;
	}

	public String getDonatePicture() {
		return donatePicture;
	}

	public void setDonatePicture(String donatePicture) {
		this.donatePicture = donatePicture;
	}

}
