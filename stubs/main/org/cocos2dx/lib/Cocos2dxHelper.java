/*
 * Stand-in for the cocos2d-x engine's Java side (org.cocos2dx.lib.Cocos2dxHelper): only the
 * listener that the game's activity implements.
 */
package org.cocos2dx.lib;

public class Cocos2dxHelper {
	public interface Cocos2dxHelperListener {
		void runOnGLThread(Runnable runnable);
	}
}
