/*
 * Opens the rank screen through ToolKit.showRankView and checks its loading state, the switch once
 * the page finishes, and which links stay in the WebView.
 */
package com.nortavo.rank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nortavo.GameHost;
import com.nortavo.Toolkit.ToolKit;
import com.nortavo.linkme2oem.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

public class RankActivityTest extends GameHost {
	/**
	 * Launches the game first, asserts the rank activity was requested, then builds it from that
	 * intent.
	 */
	private RankActivity open() {
		launch();
		ToolKit.showRankView();
		Intent started = shadowOf(app).getNextStartedActivity();
		assertEquals(RankActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(RankActivity.class, started).setup().get();
	}

	@Test
	public void rankScreenSpinsWhileLoadingThenShowsThePage() {
		RankActivity rank = open();
		WebView web = rank.findViewById(R.id.mainWebView);
		ProgressWheel wheel = rank.findViewById(R.id.progressWheel);

		assertEquals(View.VISIBLE, wheel.getVisibility());
		// While loading, the wheel spins with white text of size 13 and the page stays hidden.
		assertTrue((Boolean) ReflectionHelpers.getField(wheel, "isSpinning"));
		assertEquals("玩命加载中...", ReflectionHelpers.getField(wheel, "text"));
		Paint text = ReflectionHelpers.getField(wheel, "textPaint");
		assertEquals(Color.WHITE, text.getColor());
		assertEquals(13f, text.getTextSize(), 0f);
		assertEquals(View.INVISIBLE, web.getVisibility());
		// The URL carries the device MAC as user id and the app version.
		assertEquals("http://203.0.113.1/app/rank.php?usrid=" + ToolKit.getMac() + "&ver=1.0",
				shadowOf(web).getLastLoadedUrl());
		assertEquals("MyCustomWebChromeClient", shadowOf(web).getWebChromeClient().getClass().getSimpleName());

		// Finishing the page shows the WebView, hides the wheel and stops its spinning.
		shadowOf(web).getWebViewClient().onPageFinished(web, shadowOf(web).getLastLoadedUrl());
		assertEquals(View.VISIBLE, web.getVisibility());
		assertEquals(View.INVISIBLE, wheel.getVisibility());
		assertFalse((Boolean) ReflectionHelpers.getField(wheel, "isSpinning"));
	}

	@Test
	public void rankHostLinksStayOthersOpenOutside() {
		RankActivity rank = open();
		WebView web = rank.findViewById(R.id.mainWebView);
		WebViewClient client = shadowOf(web).getWebViewClient();

		// Rank-host links return false, so the WebView loads them itself and nothing is started.
		assertFalse(client.shouldOverrideUrlLoading(web, "http://203.0.113.1/app/rank.php?page=2"));
		assertNull(shadowOf(app).getNextStartedActivity());
		// Another host returns true and goes to an outside ACTION_VIEW intent instead.
		assertTrue(client.shouldOverrideUrlLoading(web, "http://example.com/game"));
		Intent outside = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, outside.getAction());
		assertEquals(Uri.parse("http://example.com/game"), outside.getData());
	}
}
