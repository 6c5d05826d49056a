/*
 * Holds one voice's detail data as a plain record. DetailsModel.getDetails builds it from cached
 * JSON in the "details" document, and fastjson fills the fields through these setters by matching
 * property names. Any field the JSON omits keeps its default, so numbers read 0 and strings and
 * lists read null, and callers should check them before use.
 */
package com.lordevex.listen.model.bean;

import java.util.List;

public class DetailsVoice {
	/**
	 * The two age bounds are separate ints, and nothing here checks that the minimum is at most
	 * the maximum.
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
	 * imageList and smallImageList are raw lists, so their elements have no declared type and hold
	 * whatever the parser produced; callers must cast them.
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

	public void setAgeRangeMax(int ageRangeMax) {
		this.ageRangeMax = ageRangeMax;
	}

	public void setAgeRangeMin(int ageRangeMin) {
		this.ageRangeMin = ageRangeMin;
	}

	public void setAuthorMusic(String authorMusic) {
		this.authorMusic = authorMusic;
	}

	public void setAuthorWords(String authorWords) {
		this.authorWords = authorWords;
	}

	public void setChargeWeight(int chargeWeight) {
		this.chargeWeight = chargeWeight;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setIconAbsolutePath(String iconAbsolutePath) {
		this.iconAbsolutePath = iconAbsolutePath;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setImageList(List imageList) {
		this.imageList = imageList;
	}

	public void setLikeCount(int likeCount) {
		this.likeCount = likeCount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSinger(String singer) {
		this.singer = singer;
	}

	public void setSmallImageList(List smallImageList) {
		this.smallImageList = smallImageList;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
}
