/*
 * Pairs two item beans so that one list entry can carry two items side by side. The fields have no
 * @SerializedName, and the two-argument constructor fills both at once while the empty one leaves
 * both null.
 */
package com.prinerel.lifelong.education.bean;

import java.io.Serializable;

public class OucTwoButtonListBean implements Serializable {
	private static final long serialVersionUID = 38875022434108191L;

	private OucItemBean itemOne;

	private OucItemBean itemTwo;

	public OucTwoButtonListBean() {

	}

	public OucTwoButtonListBean(OucItemBean itemOne, OucItemBean itemTwo) {
		this.itemOne = itemOne;
		this.itemTwo = itemTwo;
	}

	public OucItemBean getItemOne() {
		return itemOne;
	}

	public void setItemOne(OucItemBean itemOne) {
		this.itemOne = itemOne;
	}

	public OucItemBean getItemTwo() {
		return itemTwo;
	}

	public void setItemTwo(OucItemBean itemTwo) {
		this.itemTwo = itemTwo;
	}
}
