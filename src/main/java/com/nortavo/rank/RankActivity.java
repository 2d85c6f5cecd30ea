/*
 * Shows a rank page in a WebView, with a spinning progress wheel while it loads. onCreate sets up
 * the wheel and the WebView, with JavaScript plus DOM and database storage in a private app
 * directory. It hides the WebView and loads a URL built from ToolKit.getMac and
 * ToolKit.getVersionName. When a page finishes, the client reveals the WebView and hides the
 * wheel.
 */
package com.nortavo.rank;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebStorage;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortavo.Toolkit.ToolKit;
import com.nortavo.linkme2oem.R;

public class RankActivity extends Activity {
	private WebView mWebView = null;
	private boolean mRunning = false;
	private int mProgress = 0;
	private ProgressWheel mProgressWheel;
	private boolean mIsWebApp = false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.rank_view);
		mWebView = findViewById(R.id.mainWebView);
		mProgressWheel = findViewById(R.id.progressWheel);
		
		mProgressWheel.resetCount();
		mProgressWheel.setTextSize(13);
		mProgressWheel.setText("玩命加载中...");
		mProgressWheel.setTextColor(Color.WHITE);
		mProgressWheel.spin();
		
		WebSettings webSettings = mWebView.getSettings();
		webSettings.setJavaScriptEnabled(true);

		// enable Web Storage: localStorage, sessionStorage
		webSettings.setDatabaseEnabled(true);
		webSettings.setDomStorageEnabled(true);

		String databasePath = this.getApplicationContext()
				.getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setDatabasePath(databasePath);
		webSettings.setSavePassword(true);
		webSettings.setAllowFileAccess(true);
		
		
		mWebView.setWebViewClient(new MyCustomWebViewClient());

		mWebView.setWebChromeClient(new MyCustomWebChromeClient());
		mWebView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
		// Stays hidden until onPageFinished, so the spinning wheel shows in place of a blank or
		// half-drawn page.
		mWebView.setVisibility(View.INVISIBLE);
		if(mIsWebApp) {
			//WebApp透明背景
			mWebView.setBackgroundColor(0x00000000);
		}
		mWebView.loadUrl("http://203.0.113.1/app/rank.php?usrid=" + ToolKit.getMac() + "&ver=" + ToolKit.getVersionName());
	}

	private class MyCustomWebChromeClient extends WebChromeClient {
		@Override
		public void onExceededDatabaseQuota(String url,
				String databaseIdentifier, long currentQuota,
				long estimatedSize, long totalUsedQuota,
				WebStorage.QuotaUpdater quotaUpdater) {
			// Grants 5 MB (5 × 1024 × 1024 = 5,242,880 bytes) whenever the quota is exceeded,
			// whatever estimatedSize asks for.
			quotaUpdater.updateQuota(5 * 1024 * 1024);
		}
	}

	private class MyCustomWebViewClient extends WebViewClient {
		// Pages on the rank server stay in the WebView, other links open externally
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			
			// getHost is null for a URL with no host, such as "mailto:" links, so equals fails and
			// the URL goes to an external app.
			if ("203.0.113.1".equals(Uri.parse(url).getHost())) {
				return false;
			}

			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			// startActivity throws ActivityNotFoundException if no installed app can view the URL.
			startActivity(intent);
			
			return true;
		}
		
		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			mWebView.setVisibility(View.VISIBLE);
			stopProgress();
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
			startProgress();
		}

	}

	private void startProgress() {
		final Runnable run = new Runnable() {
			public void run() {
				mRunning = true;
				// From 0 this steps the wheel 361 times, 15 ms apart, about 5.4 seconds; mProgress
				// is never reset, so a later run steps nothing.
				while (mProgress < 361) {
					mProgressWheel.incrementProgress();
					mProgress++;
					try {
						Thread.sleep(15);
					} catch (InterruptedException e) {
						e.printStackTrace();
					}

				}
				mRunning = false;
			}
		};
	}

	/**
	 * Hides the wheel once loading ends; in the web-app case it swaps the transparent background
	 * set in onCreate for white.
	 */
	private void stopProgress() {
		mProgressWheel.stopSpinning();
		mProgressWheel.setVisibility(View.INVISIBLE);
		if(mIsWebApp) {
			mWebView.setBackgroundColor(Color.WHITE);
		}
	}
}
