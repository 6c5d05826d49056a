/*
 * Thread that reads 8 kHz mono 16-bit microphone audio and sends an empty message with what 0 to
 * the handler whenever the average energy over a short window of reads exceeds 3000. It loops
 * while RecordState.recording is true. run sets that flag true when it starts, so another thread
 * stops it by setting the flag false afterwards, and the recorder is then stopped and released.
 */
package com.lordevex.childrenlisten.recording;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.util.Log;

public class NoiseDetector extends Thread{
	private AudioRecord recorder;
	private int bufferSize = 100;
	private static int sampleRate = 8000;
	private static int threshold = 3000;
	private int sampleCount = 1;
	private Handler handler;
	private int energySum = 1;
	private long startTime,endTime;
	private long elapsedTime = 1;
	public NoiseDetector(Handler handler){
		// The minimum buffer size in bytes for this format; the same size is used for each read.
		bufferSize = AudioRecord.getMinBufferSize(sampleRate, 
				   AudioFormat.CHANNEL_CONFIGURATION_MONO, 
				   AudioFormat.ENCODING_PCM_16BIT);
		recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, 
				                 sampleRate,
				                 AudioFormat.CHANNEL_CONFIGURATION_MONO, 
				                 AudioFormat.ENCODING_PCM_16BIT, 
				                 bufferSize);
		this.handler = handler;
	}
	
	@Override
	public void run(){
		try{
			Log.i("test","startReconrding!!");
			recorder.startRecording();
			RecordState.recording = true;
			byte[] buffer = new byte[bufferSize];
			while (RecordState.recording) {
				sampleCount++;
				sleep(8);
				startTime =System.currentTimeMillis();
				// read returns the number of bytes read; adding 1 keeps the divisor non-zero, for
				// example 640 bytes divides by 641.
				int result = recorder.read(buffer, 0, bufferSize)+1;
				int energy = 0;
				for (int i = 0; i < buffer.length; i++) {
					// Squares each signed byte rather than each 16-bit sample, over the whole
					// buffer, so each term is at most 16384.
					energy += buffer[i] * buffer[i];
				}
				energy = energy / result;
				energySum += energy;
				endTime =System.currentTimeMillis();
				elapsedTime += (endTime - startTime);
				
				// notify once the averaged energy of the recent samples exceeds the threshold; each
				// window starts afresh
				if(elapsedTime>=500||sampleCount>5){
					int averageEnergy = energySum/sampleCount;
					if (averageEnergy > threshold) {
						handler.sendEmptyMessage(0);
						Log.i("test", "chui yi chui !!");
					}
					sampleCount = 1;
					energySum = 1;
					elapsedTime = 1;
				}
				}
			recorder.stop();
			recorder.release();
			bufferSize = 100;
			}catch (Exception e) {
				e.printStackTrace();
				recorder.release();
			}
	}
}
