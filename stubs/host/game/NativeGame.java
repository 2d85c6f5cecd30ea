/*
 * Stand-in for the native game library "game" (the C++ game that MainJni loads). Robolectric
 * turns ToolKit's native methods into calls of this shadow; each call is logged under the tag
 * "game" with its arguments, as the game would receive it.
 */
package game;

import android.util.Log;

import com.nortavo.Toolkit.ToolKit;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = ToolKit.class, isInAndroidSdk = false)
public class NativeGame {
	@Implementation
	protected static void nativePayFeedBack(int isOk) {
		Log.i("game", "nativePayFeedBack(" + isOk + ")");
	}

	@Implementation
	protected static void nativeWxRecvBack(String jdata) {
		Log.i("game", "nativeWxRecvBack(" + jdata + ")");
	}

	@Implementation
	protected static void nativeWxCallBack(int isOk) {
		Log.i("game", "nativeWxCallBack(" + isOk + ")");
	}

	@Implementation
	protected static void nativeQuitSave() {
		Log.i("game", "nativeQuitSave()");
	}

	@Implementation
	protected static void nativeIncItem() {
		Log.i("game", "nativeIncItem()");
	}

	@Implementation
	protected static void nativeAdwallReduceCallBack(int type, int reduceScore) {
		Log.i("game", "nativeAdwallReduceCallBack(" + type + ", " + reduceScore + ")");
	}
}
