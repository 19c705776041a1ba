/*
 * Serves as the launcher screen. onCreate shows the loader layout and calls refresh, which fills
 * two WebViews with the same remote page when online, or shows a toast otherwise. Three click
 * handlers open TabLayoutActivity, each with a different integer extra. The menu reruns refresh,
 * and back asks before ending the process. checkConn is static, so the other activities reuse the
 * same connectivity test.
 */
package top.music.kh.american.justinbieber;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

public class HomeActivity extends Activity {
	
	/**
	 * Extra key shared by the three click handlers; each stores a different int under it.
	 */
	static final String KEY_TAB = "id";
	
	WebView adsDisplay, adsDisplaytwo;
	

	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	      
	        
	        setContentView(R.layout.loader);
	        refresh();
	
	}
	
	 public void listenNow(View v) {
		 Intent in = new Intent(getApplicationContext(), TabLayoutActivity.class);
			in.putExtra(KEY_TAB, 0);
			startActivity(in);
	 }
	 
	 public void listenSong(View v) {
		 Intent in = new Intent(getApplicationContext(), TabLayoutActivity.class);
			// The values do not follow method order: listenSong sends 2 while listenPhoto sends 1.
			in.putExtra(KEY_TAB, 2);
			startActivity(in);
	 }
	 
	 public void listenPhoto(View v) {
		 Intent in = new Intent(getApplicationContext(), TabLayoutActivity.class);
			in.putExtra(KEY_TAB, 1);
			startActivity(in);
	 }
	 
		public void refresh() {
			
			// The views are only looked up and loaded when online, so offline the WebViews stay
			// blank until a later refresh succeeds.
			if(checkConn(getApplicationContext())){
				
				/**
		         * Ads 
		         */
		    	adsDisplay = (WebView) findViewById(R.id.webView1);
		        adsDisplay.getSettings().setJavaScriptEnabled(true);
		        adsDisplay.setBackgroundColor(Color.TRANSPARENT);
		        adsDisplay.loadUrl("http://media-host.example/front-music.html");
		        
		        /**
		         * Ads 
		         */
		    	adsDisplaytwo = (WebView) findViewById(R.id.WebView01);
		        adsDisplaytwo.getSettings().setJavaScriptEnabled(true);
		        adsDisplaytwo.setBackgroundColor(Color.TRANSPARENT);
		        adsDisplaytwo.loadUrl("http://media-host.example/front-music.html");
				
			
			}else if(!checkConn(getApplicationContext())){
				Toast.makeText(getApplicationContext(),"Sorry, No internet connectivity found", Toast.LENGTH_LONG).show();
				
				
			}

		}
		@Override
		public boolean onCreateOptionsMenu(Menu menu) {
			MenuInflater inflater = getMenuInflater();
			inflater.inflate(R.layout.menu, menu);
			return true;
		}
		@Override
		public boolean onOptionsItemSelected(MenuItem item) {


			switch (item.getItemId()) {

			// Returning true consumes the item; any other id goes to the default handling.
			case R.id.menu_refresh:

				refresh();

				return true;
			default:
				return super.onOptionsItemSelected(item);
			}

		}
	
		@Override
		public void onBackPressed() {

			// Not cancelable, so back or an outside touch cannot dismiss it; the user must pick a
			// button.
			new AlertDialog.Builder(this)
					.setMessage("Are you sure you want to exit?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									
									HomeActivity.this.finish();
									// Ends the whole process after finishing this activity, not
									// just this screen.
									System.exit(0);

								}
							})
					.setNeutralButton("More", new DialogInterface.OnClickListener() {
						public void onClick(DialogInterface dialog, int id) {
							
						      final Intent i = new Intent(Intent.ACTION_VIEW,Uri.parse("market://search?q=pub:ExamplePublisher"));
						    
						      startActivity(i);
							
						}
					})
					.setNegativeButton("No", null)
					.show();

		}
		
		public static boolean checkConn(Context ctx){

			ConnectivityManager conMgr = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
			 NetworkInfo i = conMgr.getActiveNetworkInfo();

			 // Returns true only when an active network exists, is connected and is available; a
			 // null NetworkInfo means no active network at all.
			 if (i == null)
			return false;
			if (!i.isConnected())
			return false;
			if (!i.isAvailable())
			 return false;
			
			return true;
}
}
