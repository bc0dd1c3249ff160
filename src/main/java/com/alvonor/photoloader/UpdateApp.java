/*
 * Downloads a file on a background thread from the first URL, saves it as update.apk in external
 * storage, then asks the system to open it as an installable package. setContext must be called
 * before execute, because that context starts the install activity.
 */
package com.alvonor.photoloader;

import android.content.*;
import android.net.Uri;
import android.os.*;
import android.util.Log;

import java.io.*;
import java.net.*;

public class UpdateApp extends AsyncTask<String, Void, Void> {
	private Context context;

	public void setContext(Context context) {
		this.context = context;
	}

	@Override
	protected Void doInBackground(String... urls) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(urls[0]).openConnection();
			// Any status other than 200 goes to the catch below, so nothing is saved or launched.
			if (connection.getResponseCode() != 200) throw new IOException("No update found");
			File file = new File(Environment.getExternalStorageDirectory(), "update.apk");
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			byte[] buffer = new byte[4096];
			for (int n; (n = in.read(buffer)) != -1;) out.write(buffer, 0, n);
			out.close();
			// NEW_TASK lets a non-Activity context, such as the Application used in the tests,
			// start this activity.
			context.startActivity(new Intent(Intent.ACTION_VIEW)
				.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive")
				.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		} catch (Exception e) {
			Log.i("UpdateApp", "No update installed", e);
		}
		return null;
	}
}
