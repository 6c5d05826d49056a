/*
 * Holds the signed-in user's record, which UserDao keeps as JSON under the "userinfo" key and
 * parses back with fastjson. weight decides VIP status: UserDao.isVipUser treats any value above 0
 * as VIP, and cancelVip stores 0. While LoginFragment.subscribed is set, isVipUser also forces 5
 * onto its fresh copy, but it never saves that copy.
 */
package com.lordevex.listen.model.bean;

public class UserInfo {
	private BabyInfo babyInfo;
	private int downloadCount;
	private int downloadCountCurrentMonth;
	private int id;
	private int playCount;
	private int playCountCurrentMonth;
	private String telephone;
	private int weight;

	public BabyInfo getBabyInfo() {
		return babyInfo;
	}

	public int getDownloadCount() {
		return downloadCount;
	}

	public int getDownloadCountCurrentMonth() {
		return downloadCountCurrentMonth;
	}

	public int getId() {
		return id;
	}

	public int getPlayCount() {
		return playCount;
	}

	public int getPlayCountCurrentMonth() {
		return playCountCurrentMonth;
	}

	public String getTelephone() {
		return telephone;
	}

	public int getWeight() {
		return weight;
	}

	public void setBabyInfo(BabyInfo babyInfo) {
		this.babyInfo = babyInfo;
	}

	public void setDownloadCount(int downloadCount) {
		this.downloadCount = downloadCount;
	}

	public void setDownloadCountCurrentMonth(int downloadCountCurrentMonth) {
		this.downloadCountCurrentMonth = downloadCountCurrentMonth;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setPlayCount(int playCount) {
		this.playCount = playCount;
	}

	public void setPlayCountCurrentMonth(int playCountCurrentMonth) {
		this.playCountCurrentMonth = playCountCurrentMonth;
	}

	public void setTelephone(String telephone) {
		this.telephone = telephone;
	}

	/**
	 * fastjson finds this setter by its name for the JSON property "weight", so the parameter's
	 * name has no effect on parsing.
	 */
	public void setWeight(int paramInt) {
		weight = paramInt;
	}
}
