/*
 * Checks that TabLayoutActivity selects the tab given under HomeActivity.KEY_TAB, that the
 * selected tab's content intent names the expected activity, and that a launch without the extra
 * opens tab 0.
 */
package top.music.kh.american.justinbieber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TabHost;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TabLayoutActivityTest {

	@Test
	public void opensTheNamedTabWithItsActivity() {
		// Order must match the addTab calls, so index 1 expects PhotosActivity.
		Class<?>[] screens = {YoutubeActivity.class, PhotosActivity.class, SongsActivity.class};
		for (int tab = 0; tab < 3; tab++) {
			Intent in = new Intent(RuntimeEnvironment.getApplication(), TabLayoutActivity.class).putExtra(HomeActivity.KEY_TAB, tab);
			TabHost host = Robolectric.buildActivity(TabLayoutActivity.class, in).setup().get().getTabHost();
			assertEquals(tab, host.getCurrentTab());
			// The content intent comes from the shadow of the current tab spec, since TabHost
			// gives no public access to it.
			Intent content = shadowOf(shadowOf(host).getCurrentTabSpec()).getContentAsIntent();
			assertEquals(screens[tab].getName(), content.getComponent().getClassName());
		}
	}

	@Test
	public void opensTheFirstTabWithoutExtra() {
		// A plain launch intent carries no tab extra, so the default index 0 applies.
		assertEquals(0, Robolectric.buildActivity(TabLayoutActivity.class).setup().get().getTabHost().getCurrentTab());
	}
}
