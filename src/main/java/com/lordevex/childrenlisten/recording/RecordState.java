/*
 * Shared flag that NoiseDetector.run sets true and loops on until it becomes false.
 */
package com.lordevex.childrenlisten.recording;

public class RecordState {
	public static boolean recording = false;
}
