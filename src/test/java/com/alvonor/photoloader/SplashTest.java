/*
 * Robolectric tests for Splash, UpdateApp and MyPhoneGapActivity. The Splash tests sleep 2.5
 * seconds so that the download and the switch to the web activity have happened before the started
 * intents are checked.
 */
package com.alvonor.photoloader;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import java.nio.file.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	Application app = RuntimeEnvironment.getApplication();

	@Test
	public void launch() throws Exception {
		Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
		assertNotNull(shadowOf(splash).getContentView());
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Checking"));
		// After the wait, Splash is expected to have finished itself and started
		// MyPhoneGapActivity.
		Thread.sleep(2500);
		assertTrue(splash.isFinishing());
		assertEquals(MyPhoneGapActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void update() throws Exception {
		Robolectric.buildActivity(Splash.class).setup();
		Thread.sleep(2500);
		Intent install;
		// Skips started intents that name a component class and stops at the first implicit one,
		// which is UpdateApp's install request.
		do install = shadowOf(app).getNextStartedActivity(); while (install.getComponent() != null);
		assertEquals("Intent { act=android.intent.action.VIEW dat=file:///... typ=application/vnd.android.package-archive flg=0x10000000 }", install.toString());
		// The downloaded file must match the APK under stubs/www byte for byte.
		assertArrayEquals(Files.readAllBytes(Paths.get("stubs/www/_APKUPDATER/FOTOFLEA_v.3.0.apk")), Files.readAllBytes(Paths.get(install.getData().getPath())));
	}

	@Test
	public void noUpdateOnServer() throws Exception {
		UpdateApp update = new UpdateApp();
		update.setContext(app);
		// get() blocks until doInBackground returns, so the check below sees its outcome.
		update.execute("http://updates.example/none.apk").get();
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	@Test
	public void webApp() throws Exception {
		MyPhoneGapActivity activity = Robolectric.buildActivity(MyPhoneGapActivity.class).setup().get();
		WebView webView = (WebView) shadowOf(activity).getContentView();
		assertEquals("file:///android_asset/www/index.html", shadowOf(webView).getLastLoadedUrl());
		assertTrue(webView.getSettings().getJavaScriptEnabled());
		// Opening the asset shows that index.html is packaged, because open throws if it is
		// missing.
		activity.getAssets().open("www/index.html").close();
	}
}
