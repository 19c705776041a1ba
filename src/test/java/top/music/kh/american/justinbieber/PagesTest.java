/*
 * Checks the three content screens through tapLink, which asserts both loaded URLs and that
 * following a link starts an ACTION_VIEW intent for it; each test then checks which component, if
 * any, that intent names. Further tests cover the loading dialog, back-key history and destroying
 * the page view, all on SongsActivity.
 */
package top.music.kh.american.justinbieber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** SongsActivity, YoutubeActivity and PhotosActivity: the ad strip above a page. */
@RunWith(RobolectricTestRunner.class)
public class PagesTest {

	/** Starts the screen, checks its two pages, taps a link and returns the intent it starts. */
	static Intent tapLink(Class<? extends Activity> screen, String ad, String page) {
		Activity a = Robolectric.buildActivity(screen).setup().get();
		assertEquals(ad, HomeActivityTest.url(a, R.id.webView1));
		assertEquals(page, HomeActivityTest.url(a, R.id.webView2));
		WebView web = a.findViewById(R.id.webView2);
		// Calling the client directly stands in for the page following a link; true means an
		// activity was started instead.
		assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://example.com/a"));
		Intent in = shadowOf(a).getNextStartedActivity();
		assertEquals("http://example.com/a", in.getDataString());
		assertEquals(Intent.ACTION_VIEW, in.getAction());
		return in;
	}

	@Test
	public void songsLoadsThePlayerAndOpensLinksInTheBrowser() {
		Intent in = tapLink(SongsActivity.class, "http://media-host.example/usa-music.html", "http://media-host.example/player/justinbieber.php");
		// Songs names the browser activity outright, while Youtube and Photos leave the component
		// null so any app may take the link.
		assertEquals("com.android.browser", in.getComponent().getPackageName());
		assertEquals("com.android.browser.BrowserActivity", in.getComponent().getClassName());
	}

	@Test
	public void songsLetsThePageOpenALinkWithoutTheBrowser() {
		SongsActivity a = Robolectric.buildActivity(SongsActivity.class).setup().get();
		// checkActivities(true) makes startActivity throw for intents no installed activity
		// resolves, so the explicit browser intent fails and the client must return false.
		shadowOf(a.getApplication()).checkActivities(true);
		assertFalse(shadowOf(a.mWeb).getWebViewClient().shouldOverrideUrlLoading(a.mWeb, "http://example.com/a"));
	}

	@Test
	public void youtubeLoadsItsPagesAndOpensLinksInAnyApp() {
		assertNull(tapLink(YoutubeActivity.class, "http://media-host.example/iPhone.html", "http://media-host.example/youtube/justinbieber.php").getComponent());
	}

	@Test
	public void photosLoadsItsPagesAndOpensLinksInAnyApp() {
		assertNull(tapLink(PhotosActivity.class, "http://media-host.example/usa-music.html", "http://media-host.example/photos/justinbieber.php").getComponent());
	}

	@Test
	public void loadingDialogClosesWhenThePageFinishes() {
		SongsActivity a = Robolectric.buildActivity(SongsActivity.class).setup().get();
		// The dialog that refresh opened during setup is the most recent one.
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		assertEquals("Loading", shadowOf(loading).getTitle().toString());
		// Calling onPageFinished directly stands in for the end of the page load.
		shadowOf(a.mWeb).getWebViewClient().onPageFinished(a.mWeb, "http://media-host.example/player/justinbieber.php");
		assertFalse(loading.isShowing());
	}

	@Test
	public void backStepsThroughHistoryThenLeaves() {
		ActivityController<SongsActivity> c = Robolectric.buildActivity(SongsActivity.class).setup();
		SongsActivity a = c.get();
		WebView web = a.mWeb;
		ShadowWebView shadow = shadowOf(web);
		// Faked history makes the first back go through goBack rather than finishing.
		shadow.setCanGoBack(true);
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(1, shadow.getGoBackInvocations());
		shadow.setCanGoBack(false);
		// Sending down and up through dispatchKeyEvent lets the default back handling finish the
		// activity once history is empty; goBack stays at one call.
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertEquals(1, shadow.getGoBackInvocations());
		assertTrue(a.isFinishing());
		// Destroying the activity must also destroy the page view.
		c.destroy();
		assertTrue(shadow.wasDestroyCalled());
	}
}
