/*
 * A plain holder of a start corner and an end corner. SearchKeyManager reads it from the content
 * layout's tag and takes row height and horizontal spread from end minus start.
 */
package com.garlefen.common.widget.hotkeys;

/**
 * The area the keywords are laid out in.
 */
public class ViewPosition {

	private int startX;
	private int startY;
	private int endX;
	private int endY;

	public int getStartX() {
		return startX;
	}

	public void setStartX(int startX) {
		this.startX = startX;
	}

	public int getStartY() {
		return startY;
	}

	public void setStartY(int startY) {
		this.startY = startY;
	}

	public int getEndX() {
		return endX;
	}

	public void setEndX(int endX) {
		this.endX = endX;
	}

	public int getEndY() {
		return endY;
	}

	public void setEndY(int endY) {
		this.endY = endY;
	}
}
