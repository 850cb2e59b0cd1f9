package com.dradalix.lessons;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import java.net.URL;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.webkit.WebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	static final String EMAIL = "pupil one@example.com";
	static final String ENCODED = "pupil%20one%40example.com";

	Context context = RuntimeEnvironment.getApplication();

	@Before
	public void setUp() throws Exception
	{
		SendMethodTest.serve();
	}

	void addAccount(String name, String type)
	{
		shadowOf(AccountManager.get(context)).addAccount(new Account(name, type));
	}

	@Test
	public void startRegistersTheEmailAndShowsNewsFirstThenTheChosenTab() throws Exception
	{
		addAccount(EMAIL, "com.google");
		Activity activity = Robolectric.setupActivity(MainActivity.class);

		assertEquals(3, activity.getActionBar().getTabCount());
		assertEquals(MainActivity.getServer() + "newsApk.php?email=" + ENCODED, shadowOf((WebView) activity.findViewById(R.id.webViewNews)).getLastLoadedUrl());
		activity.getActionBar().setSelectedNavigationItem(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(activity.findViewById(R.id.webViewNews));
		assertNotNull(activity.findViewById(R.id.webViewVideos));

		// The registration runs off the main thread: once it is done, the server gives the email its News page
		String page = "";
		for (int i = 0; i < 100 && !page.contains("<h1>News</h1>"); i++)
		{
			Thread.sleep(50);
			page = new String(new URL(MainActivity.getServer() + "newsApk.php?email=" + ENCODED).openStream().readAllBytes());
		}
		assertTrue(page.contains("<h1>News</h1>"));
	}

	@Test
	public void getEmailGivesTheFirstGoogleAccountOrNull()
	{
		assertNull(MainActivity.getEmail(context));
		addAccount("other@example.com", "com.example");
		assertNull(MainActivity.getEmail(context));
		addAccount(EMAIL, "com.google");
		addAccount("second@example.com", "com.google");
		assertEquals(EMAIL, MainActivity.getEmail(context));
	}

	static final String[] PAGES = {"newsApk.php", "picturesApk.php", "videosApk.php"};
	static final int[] WEB_VIEWS = {R.id.webViewNews, R.id.webViewPhotos, R.id.webViewVideos};
	static final int[] AD_VIEWS = {R.id.adViewNews, R.id.adViewPhotos, R.id.adViewVideos};

	// Shows each tab in turn and checks its screen: online its page and ad are loaded, offline neither
	void checkScreens(boolean online)
	{
		addAccount(EMAIL, "com.google");
		if (!online)
		{
			shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		}
		Activity activity = Robolectric.setupActivity(MainActivity.class);
		for (int i = 0; i < 3; i++)
		{
			activity.getActionBar().setSelectedNavigationItem(i);
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals(i + 1, ShadowToast.shownToastCount());
			String url = shadowOf((WebView) activity.findViewById(WEB_VIEWS[i])).getLastLoadedUrl();
			Object adRequest = activity.findViewById(AD_VIEWS[i]).getTag();
			if (online)
			{
				assertEquals("Loading.. Please Wait.", ShadowToast.getTextOfLatestToast());
				assertEquals(MainActivity.getServer() + PAGES[i] + "?email=" + ENCODED, url);
				assertNotNull(adRequest);
			}
			else
			{
				assertEquals("You must have internet connection.", ShadowToast.getTextOfLatestToast());
				assertNull(url);
				assertNull(adRequest);
			}
		}
	}

	@Test
	public void screensLoadTheirPagesAndAdsOnline()
	{
		checkScreens(true);
	}

	@Test
	public void screensLoadNothingOffline()
	{
		checkScreens(false);
	}
}
