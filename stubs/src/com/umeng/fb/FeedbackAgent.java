package com.umeng.fb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Stand-in for the Umeng feedback SDK's FeedbackAgent (also seen obfuscated as com.umeng.fb.c_2),
 * a small working replacement: f() (startFeedbackActivity) opens a plain feedback dialog whose
 * text is posted to the stub back-end (umeng.example, see stubs/hosts), which keeps it. c() (sync,
 * which fetches the developers' replies) does nothing: no replies are kept here.
 */
public class FeedbackAgent {
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void c() {
	}

	public void f() {
		final EditText text = new EditText(context);
		new AlertDialog.Builder(context).setTitle("意见反馈").setView(text)
				.setPositiveButton("提交", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						send(text.getText().toString());
					}
				}).setNegativeButton("取消", null).show();
	}

	void send(final String content) {
		new Thread() {
			@Override
			public void run() {
				try {
					HttpURLConnection c = (HttpURLConnection) new URL("http://umeng.example/feedback").openConnection();
					c.setDoOutput(true);
					OutputStream out = c.getOutputStream();
					out.write(("content=" + URLEncoder.encode(content, "UTF-8")).getBytes("UTF-8"));
					out.close();
					c.getResponseCode();
				} catch (Exception e) {
					Log.w("FeedbackAgent", "feedback not sent: " + e);
				}
			}
		}.start();
	}
}
