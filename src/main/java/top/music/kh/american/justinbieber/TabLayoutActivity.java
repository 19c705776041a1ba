/*
 * Hosts three tabs, video, photo and song, whose contents run YoutubeActivity, PhotosActivity and
 * SongsActivity, and opens the tab whose index the launching intent carries under
 * HomeActivity.KEY_TAB.
 */
package top.music.kh.american.justinbieber;

import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TabHost;

public class TabLayoutActivity extends TabActivity {

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);

	        setContentView(R.layout.main);

	        TabHost tabHost = getTabHost();

	        tabHost.addTab(tabHost.newTabSpec("video")
	        		.setIndicator(getString(R.string.video))
	        		.setContent(new Intent(this, YoutubeActivity.class)));

	        tabHost.addTab(tabHost.newTabSpec("photo")
	        		.setIndicator(getString(R.string.photo))
	        		.setContent(new Intent(this, PhotosActivity.class)));

	        tabHost.addTab(tabHost.newTabSpec("song")
	        		.setIndicator(getString(R.string.song))
	        		.setContent(new Intent(this, SongsActivity.class)));

	        // Indexes follow the addTab order above, so 1 selects photo; without the extra the
	        // video tab at 0 opens.
	        tabHost.setCurrentTab(getIntent().getIntExtra(HomeActivity.KEY_TAB, 0));
	}
}
