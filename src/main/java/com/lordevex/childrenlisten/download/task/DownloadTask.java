package com.lordevex.childrenlisten.download.task;

import android.os.AsyncTask;
import android.util.Base64;
import android.util.Base64OutputStream;
import android.util.Log;

import com.garlefen.common.api.util.debug.ApiDebug;
import com.garlefen.common.audio.entry.PlaylistEntry;
import com.lordevex.childrenlisten.app.ListenApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Downloads one playlist track on a background thread and stores it Base64-encoded in the folder
 * chosen by DownloadStore. The DownloadParams callbacks report its start, progress, cancel and
 * finish.
 */
public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {
	boolean active = true;
	URL url = null;
	FileOutputStream output = null;
	InputStream input = null;
	HttpURLConnection connection = null;
	DownloadParams params;
	public DownloadTask(DownloadParams params) {
		super();
		this.params = params;
	}
	
	protected Boolean runDownload(Void... params) {
		return download(this.params);
	}
	@Override
    protected void onCancelled() {
		super.onCancelled();
		ApiDebug.Log(getClass(), "iscancel");
	}
	protected void finishDownload(Boolean result) {
		// AsyncTask calls onPostExecute only for tasks that were not cancelled, so onFinish never
		// runs after a cancel. Those tasks get onCancel and onCancelled instead. A failed download
		// ends as a cancelled one.
		if (result)
			params.onFinish();
		else
			params.onCancel();
		super.onPostExecute(result);
	}
	
	
	/**
	 * 下载一首歌曲
	 * @param params 下载参数
	 */
	public boolean download(DownloadParams params) {
		PlaylistEntry entry = params.getEntry();
		String folder = params.getFolder();
		Base64OutputStream base64Output = null;
		try {
			url = new URL(entry.getTrack().getStream());
			connection = (HttpURLConnection) url.openConnection();
			connection.setRequestMethod("GET");
			connection.connect();
			// this will be useful to display download percentage
			// might be -1: server did not report the length
			params.setTotalSize(connection.getContentLength());

			Log.i(ListenApp.logTag, "createing file");
			String folderPath = DownloadStore.getFolderPath(entry, folder);

			String fileName = DownloadStore.getFileName(entry,
					params.getNameSuffix());
			try {
				// mkdirs returns false when the folder already exists. That case is not an error,
				// so only an exception stops the download here.
				if ((new File(folderPath)).mkdirs()) {
					Log.i(ListenApp.logTag, "directory: " + folderPath
							+ "created");
				}
			} catch (Exception e) {
				Log.e(ListenApp.logTag, "Error creating folder", e);
				return false;
			}

			output = new FileOutputStream(new File(folderPath, fileName));

			input = connection.getInputStream();
			if (input == null) {
				output.close();
				return false;
			}
			byte data[] = new byte[1024];
			int count;
			// The file holds the Base64 text of the response, not the raw audio bytes. With
			// DEFAULT the encoder breaks lines every 76 characters.
			base64Output = new Base64OutputStream(output, Base64.DEFAULT);
			try {
				while ((count = input.read(data)) > 0) {
					// cancel handle
					if (isCancelled()) {
						params.onCancel();
						break;
					}
					base64Output.write(data, 0, count);
					// The count is added to the existing value, so params must start at 0 for a
					// fresh download.
					params.setDownloadedSize(params.getDownloadedSize() + count);
					// publishing the progress....
					params.notifyProgress();
				}
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		} catch (MalformedURLException e) {
			e.printStackTrace();
			return false;
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		} finally {
			ApiDebug.Log(getClass() ,"close");
			// close
			if (output != null) {
				try {
					// the encoder writes its last bytes into the file stream, so it is closed first
					if (base64Output != null) {
						base64Output.close();
					}
					output.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
		// A cancelled transfer also returns true. False comes from a folder error, a null input
		// stream or a failed transfer.
		return true;
	}
	
	@Override
	protected Boolean doInBackground(Void... params) {
		return runDownload(params);
	}

	@Override
	protected void onPostExecute(Boolean result) {
		finishDownload(result);
		
	}

	@Override
	protected void onPreExecute() {
		params.onStart();
		super.onPreExecute();
	}
}
