/*
 * Shows the bundled web app full-screen: builds a WebView with JavaScript on, loads index.html
 * from the assets, and sets it as the content.
 */
package com.alvonor.photoloader;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class MyPhoneGapActivity extends Activity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl("file:///android_asset/www/index.html");
		setContentView(webView);
	}
}
