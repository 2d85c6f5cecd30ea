/*
 * Stand-in for Umeng feedback (com.umeng.fb.FeedbackAgent). The default conversation lives in
 * this process; sync has no server to talk to and logs what it holds. The feedback screen is
 * ConversationActivity.
 */
package com.umeng.fb;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class FeedbackAgent {
	static final Conversation defaultConversation = new Conversation();
	private final Context context;

	public FeedbackAgent(Context context) {
		this.context = context;
	}

	public void sync() {
		Log.i("FeedbackAgent", "sync: " + defaultConversation.replies.size() + " replies");
	}

	public Conversation getDefaultConversation() {
		return defaultConversation;
	}

	public void startFeedbackActivity() {
		context.startActivity(new Intent(context, ConversationActivity.class));
	}
}
