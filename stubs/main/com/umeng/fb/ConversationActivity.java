/*
 * Stand-in for Umeng feedback's screen: shows the default conversation's replies, one a line.
 */
package com.umeng.fb;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

public class ConversationActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		TextView replies = new TextView(this);
		replies.setText(TextUtils.join("\n", FeedbackAgent.defaultConversation.replies));
		setContentView(replies);
	}
}
