package com.lordevex.listen.model.bean;

import java.util.List;

/**
 * Detail data for one voice, parsed by fastjson from the "details" doc. Each getter and setter
 * name decides which JSON key it reads.
 */
public class DetailsVoice {
	/**
	 * These are age range bounds. DetailsModel reports its own age values from the track, not from
	 * this class.
	 */
	private int ageRangeMax;
	private int ageRangeMin;
	private String authorMusic;
	private String authorWords;
	private int chargeWeight;
	private int commentCount;
	private String content;
	private String description;
	private String iconAbsolutePath;
	private int id;
	/**
	 * Raw lists with no element type. They stay null until set, unlike BabyImage's lists, which
	 * start empty.
	 */
	private List imageList;
	private int likeCount;
	private String name;
	private String singer;
	private List smallImageList;
	private String summary;

	public int getAgeRangeMax() {
		return ageRangeMax;
	}

	public int getAgeRangeMin() {
		return ageRangeMin;
	}

	public String getAuthorMusic() {
		return authorMusic;
	}

	public String getAuthorWords() {
		return authorWords;
	}

	public int getChargeWeight() {
		return chargeWeight;
	}

	public int getCommentCount() {
		return commentCount;
	}

	public String getContent() {
		return content;
	}

	public String getDescription() {
		return description;
	}

	public String getIconAbsolutePath() {
		return iconAbsolutePath;
	}

	public int getId() {
		return id;
	}

	public List getImageList() {
		return imageList;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public String getName() {
		return name;
	}

	public String getSinger() {
		return singer;
	}

	public List getSmallImageList() {
		return smallImageList;
	}

	public String getSummary() {
		return summary;
	}

	public void setAgeRangeMax(int paramInt) {
		ageRangeMax = paramInt;
	}

	public void setAgeRangeMin(int paramInt) {
		ageRangeMin = paramInt;
	}

	public void setAuthorMusic(String paramString) {
		authorMusic = paramString;
	}

	public void setAuthorWords(String paramString) {
		authorWords = paramString;
	}

	public void setChargeWeight(int paramInt) {
		chargeWeight = paramInt;
	}

	public void setCommentCount(int paramInt) {
		commentCount = paramInt;
	}

	public void setContent(String paramString) {
		content = paramString;
	}

	public void setDescription(String paramString) {
		description = paramString;
	}

	public void setIconAbsolutePath(String paramString) {
		iconAbsolutePath = paramString;
	}

	public void setId(int paramInt) {
		id = paramInt;
	}

	public void setImageList(List paramList) {
		imageList = paramList;
	}

	public void setLikeCount(int paramInt) {
		likeCount = paramInt;
	}

	public void setName(String paramString) {
		name = paramString;
	}

	public void setSinger(String paramString) {
		singer = paramString;
	}

	public void setSmallImageList(List paramList) {
		smallImageList = paramList;
	}

	public void setSummary(String paramString) {
		summary = paramString;
	}
}
