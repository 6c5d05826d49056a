/*
 * A serializable track record whose fields each have a plain getter and setter; nothing here
 * checks or derives a value.
 */
package com.garlefen.common.audio.entry;

import java.io.Serializable;

public class Track implements Serializable {

	private static final long serialVersionUID = 1L;
	private int id;
	private String name;
	/** cover image */
	private String url;
	/** play or download address, null until fetched */
	private String stream;
	/** seconds */
	private int duration;
	/**
	 * There is no range check, so any double is stored as given.
	 */
	private double rating;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getStream() {
		return stream;
	}

	public void setStream(String stream) {
		this.stream = stream;
	}

	/**
	 * Whole seconds, the unit TimeUtils.secondsToString turns into "mm:ss" text.
	 */
	public int getDuration() {
		return duration;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public double getRating() {
		return rating;
	}

	public void setRating(double rating) {
		this.rating = rating;
	}
}
