/*
 * Holds an image name plus two path lists, relative and absolute, that MoreModel parses from the
 * stored "babyImage" JSON with fastjson. Both lists start empty rather than null until a setter or
 * parsed JSON replaces them.
 */
package com.lordevex.listen.model.bean;

import java.util.ArrayList;
import java.util.List;

public class BabyImage {
	private List absolutePaths = new ArrayList();
	private String name;
	private List paths = new ArrayList();

	public List getAbsolutePaths() {
		return absolutePaths;
	}

	public String getName() {
		return name;
	}

	public List getPaths() {
		return paths;
	}

	public void setAbsolutePaths(List absolutePaths) {
		this.absolutePaths = absolutePaths;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPaths(List paths) {
		this.paths = paths;
	}
}
