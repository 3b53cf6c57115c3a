/*
 * Serializable wrapper around a single DonateInfo kept in the donate field, which stays null until
 * set.
 */
package com.dallevex.nimo.repository.payments.bean;

import java.io.Serializable;

public class DonateInfoBean implements Serializable
{

	private static final long serialVersionUID = -8715639003784665892L;

	private DonateInfo donate;

	public DonateInfo getDonate() {
		return donate;
	}

	public void setDonate(DonateInfo donate) {
		this.donate = donate;
	}
}
