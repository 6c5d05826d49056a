package com.lordevex.listen.model.bean;

/**
 * Baby profile, stored as JSON under the babyInfo doc key "babyinfo" and inside UserInfo. The
 * birthday is in milliseconds and sex is 0 for a boy, 1 for a girl. grade and face start empty, not
 * null, because VoiceUrls.filloutBabyInfoUrl URL-encodes them.
 */
public class BabyInfo {
	private long birthday;
	private String face = "";
	private String grade = "";
	private String likes;
	private String name;
	private String nick;
	private int sex;

	public long getBirthday() {
		return birthday;
	}

	public String getFace() {
		return face;
	}

	public String getGrade() {
		return grade;
	}

	public String getLikes() {
		return likes;
	}

	public String getName() {
		return name;
	}

	public String getNick() {
		return nick;
	}

	public int getSex() {
		return sex;
	}

	public void setBirthday(long birthday) {
		this.birthday = birthday;
	}

	public void setFace(String face) {
		this.face = face;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public void setLikes(String likes) {
		this.likes = likes;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public void setSex(int sex) {
		this.sex = sex;
	}
}
