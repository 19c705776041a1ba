/*
 * Shows a photo page in one WebView under a strip loaded into a second WebView, but only when
 * HomeActivity.checkConn reports a connection; otherwise it shows a toast and loads nothing.
 * onCreate and the refresh menu item both run refresh, which sets up both views, opens a
 * cancelable loading dialog and starts the page load. The WebViewClient closes that dialog when
 * the page finishes and hands every link the page follows to an external ACTION_VIEW activity.
 * mWeb and mProgress are shared by refresh, the back-key handler and onDestroy, which releases
 * them.
 */
package top.music.kh.american.justinbieber;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

public class PhotosActivity extends Activity {
	
	WebView adsDisplay;
	
	 /**
	  * Dialog from the latest refresh; replaced on every refresh and closed by onPageFinished or
	  * onDestroy.
	  */
	 ProgressDialog mProgress;
	 /**
	  * Stays null when the first refresh finds no connection, which is why onDestroy and onKeyDown
	  * test it.
	  */
	 WebView mWeb;
	
	 @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	     
	        setContentView(R.layout.photos_layout);
	        refresh();
	    }

		
		/**
		 * Looks up and reconfigures both views on every call, so a reload resets settings and the
		 * client before loading again.
		 */
		public void refresh() {
			if(HomeActivity.checkConn(getApplicationContext())){
				
				/**
		         * Ads 
		         */
		    	adsDisplay = (WebView) findViewById(R.id.webView1);
		        adsDisplay.getSettings().setJavaScriptEnabled(true);
		        adsDisplay.setBackgroundColor(Color.TRANSPARENT);
		        adsDisplay.loadUrl("http://media-host.example/usa-music.html");
			
			
			mWeb = (WebView) findViewById(R.id.webView2);
			mWeb.getSettings().setBuiltInZoomControls(true);
			 
			mWeb.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
			 
			WebSettings settings=mWeb.getSettings();
			settings.setJavaScriptEnabled(true);
			settings.setAllowFileAccess(false);
			settings.setPluginsEnabled(true);
			
			
			//Create new dialog box
			if (mProgress != null) mProgress.dismiss();
			// Any dialog from an earlier refresh was dismissed just above, so at most one loading
			// dialog is on screen.
			mProgress = ProgressDialog.show(this, "Loading", "Please wait...");
			 
			//Cancelation progress
			mProgress.setCancelable(true);
			 
			// Set before loadUrl so this load's onPageFinished reaches the client.
			mWeb.setWebViewClient(new WebViewClient() {
			
			//open in external application
			 @Override
			 public boolean shouldOverrideUrlLoading(WebView view, String url) {
			        Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
			          try {
			          	startActivity(intent);
			          } catch (ActivityNotFoundException e) {
			          	// With no app able to view the URL, false lets the WebView open the link
			          	// itself.
			          	return false;
			          }
			          // True stops the WebView from also loading a URL another app already took.
			          return true;
			      }
			//end open in external application
			
			public void onPageFinished(WebView view, String url) {
				    // The dialog is cancelable, so the user may have closed it already.
				    if (mProgress.isShowing()) {
				    	mProgress.dismiss();
				    }
				}
			});
			 
			mWeb.loadUrl("http://media-host.example/photos/justinbieber.php"); 
			
			}else if(!HomeActivity.checkConn(getApplicationContext())){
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

			case R.id.menu_refresh:

				refresh();

				return true;
			default:
				return super.onOptionsItemSelected(item);
			}

		}

		 @Override
		 public void onDestroy() {
			 if (mWeb != null) {
		            // Clearing the field after destroy keeps onKeyDown from touching a destroyed
		            // view.
		            mWeb.destroy();
		            mWeb = null;
		        }

					if (mProgress != null) mProgress.dismiss();
					super.onDestroy();
					}
		 
		 
		@Override
		    public boolean onKeyDown(int keyCode,KeyEvent event) {
		       // Back first walks the page history; with none left, default handling finishes the
		       // activity.
		       if(keyCode==KeyEvent.KEYCODE_BACK && mWeb != null && mWeb.canGoBack()) {
		             mWeb.goBack();
		            return true;
		        }
		       return super.onKeyDown(keyCode,event);
		    }
		

}
