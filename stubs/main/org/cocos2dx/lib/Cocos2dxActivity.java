/*
 * Stand-in for the cocos2d-x engine's activity (org.cocos2dx.lib.Cocos2dxActivity). There is no
 * GL surface here: runOnGLThread queues the runnable on the main looper, which stands for the
 * game's GL thread, so the runnables run in order after the current UI work.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class Cocos2dxActivity extends Activity implements Cocos2dxHelper.Cocos2dxHelperListener {
	private final Handler glQueue = new Handler(Looper.getMainLooper());

	@Override
	public void runOnGLThread(Runnable runnable) {
		glQueue.post(runnable);
	}
}
