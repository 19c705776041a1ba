/*
 * Robolectric tests for the entry screen and the behaviour all four WebView screens share:
 * launcher entry, strip pages, offline handling, the refresh menu, tab buttons and the exit
 * prompt. Each test builds a fresh activity with setup(), which runs it through resume, and reads
 * what a WebView loaded from its shadow.
 */
package top.music.kh.american.justinbieber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

	/**
	 * The screens that share the webView1 strip, the offline toast and the refresh menu.
	 */
	static final List<Class<? extends Activity>> SCREENS = Arrays.asList(HomeActivity.class, SongsActivity.class, YoutubeActivity.class, PhotosActivity.class);

	/**
	 * Returns null when the view has loaded nothing, which the offline test relies on.
	 */
	static String url(Activity a, int id) {
		return shadowOf((WebView) a.findViewById(id)).getLastLoadedUrl();
	}

	@Test
	public void launcherStartsHomeWithItsAdStrips() {
		Context ctx = RuntimeEnvironment.getApplication();
		Intent launch = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
		assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class, launch).setup().get();
		assertEquals("http://media-host.example/front-music.html", url(home, R.id.webView1));
		assertEquals("http://media-host.example/front-music.html", url(home, R.id.WebView01));
	}

	@Test
	public void noConnectionLoadsNothingAndTellsSoOnEachScreen() {
		ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, every screen built afterwards must see no connection.
		shadowOf(cm).setActiveNetworkInfo(null);
		for (Class<? extends Activity> screen : SCREENS) {
			// Clears the toast record so each screen's toast is checked alone, not one left from
			// the previous screen.
			ShadowToast.reset();
			Activity a = Robolectric.buildActivity(screen).setup().get();
			assertNull(url(a, R.id.webView1));
			assertEquals("Sorry, No internet connectivity found", ShadowToast.getTextOfLatestToast());
		}
	}

	@Test
	public void buttonsOpenTheirTabs() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		// Relies on layout order: children 1 to 3 of webView1's parent are the buttons, so child 2
		// must start TabLayoutActivity with extra "id" 1.
		ViewGroup loader = (ViewGroup) home.findViewById(R.id.webView1).getParent();
		String[] onClicks = {"listenNow", "listenPhoto", "listenSong"};
		for (int tab = 0; tab < 3; tab++) {
			loader.getChildAt(1 + tab).performClick();
			Intent in = shadowOf(home).getNextStartedActivity();
			assertEquals(onClicks[tab], TabLayoutActivity.class.getName(), in.getComponent().getClassName());
			assertEquals(onClicks[tab], tab, in.getIntExtra("id", -1));
		}
	}

	@Test
	public void refreshMenuLoadsEachScreenAgain() {
		for (Class<? extends Activity> screen : SCREENS) {
			Activity a = Robolectric.buildActivity(screen).setup().get();
			String first = url(a, R.id.webView1);
			((WebView) a.findViewById(R.id.webView1)).loadUrl("about:blank");
			// The strip was blanked just before, so seeing the first URL again proves refresh
			// reloaded it.
			RoboMenu menu = new RoboMenu(a);
			a.onCreateOptionsMenu(menu);
			// True shows the screen handled the item itself instead of passing it to the default.
			assertTrue(a.onOptionsItemSelected(menu.findItem(R.id.menu_refresh)));
			assertEquals(screen.getName(), first, url(a, R.id.webView1));
		}
	}

	@Test
	public void backAsksBeforeExiting() {
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		home.onBackPressed();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Are you sure you want to exit?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		// Runs the click handling posted to the main looper before the started intent is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://search?q=pub:ExamplePublisher", shadowOf(home).getNextStartedActivity().getDataString());
		home.onBackPressed();
		// The negative button must leave the activity running.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(home.isFinishing());
	}
}
