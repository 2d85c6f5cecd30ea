/*
 * Stand-in for Umeng feedback's conversation: the user's replies, in order.
 */
package com.umeng.fb;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class Conversation {
	final List<String> replies = new ArrayList<String>();

	public void addUserReply(String text) {
		replies.add(text);
		Log.i("FeedbackAgent", "user reply: " + text);
	}
}
