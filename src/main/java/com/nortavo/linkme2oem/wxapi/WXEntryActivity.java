/*
 * Activity that WeChat calls back into. onCreate creates and registers an API handle, stores it in
 * the WeixinKit singleton, and passes the launch intent to it, so WeChat's onReq or onResp runs
 * here. A show-message request stores its extInfo in MainJni.mWXData and starts MainJni. A send
 * response shows a toast, and a successful timeline share is reported to ToolKit. Both callbacks
 * finish the activity at once.
 */
package com.nortavo.linkme2oem.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.nortavo.Toolkit.ToolKit;
import com.nortavo.app.MainJni;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.ShowMessageFromWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXAppExtendObject;
import com.tencent.mm.sdk.openapi.WXMediaMessage;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler{
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
    	IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        api.registerApp(Constants.APP_ID);  

        // Replaces whatever handle WeixinKit held, so later sends and onNewIntent use this
        // instance.
        WeixinKit.getInstance().setApi(api); 
        api.handleIntent(getIntent(), this);
        
	}

	//必须处理
	@Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this, getIntent() in onReq would still return the intent from creation, not the
        // one just delivered.
        setIntent(intent);
        // Relies on the handle that onCreate stored in WeixinKit.
        WeixinKit.getInstance().getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        switch (req.getType()) {
        // 微信展示消息请求（COMMAND_SHOWMESSAGE_FROM_WX）
        case 4:
        	// getExtMsg casts the media object to WXAppExtendObject, the type sendAppMsg builds
        	// with its data in extInfo.
        	MainJni.mWXData = getExtMsg((ShowMessageFromWX.Req) req);
        	Intent intent = new Intent(this, MainJni.class); 
        	
            // Passes the extras of the intent WeChat delivered on to MainJni.
            intent.putExtras(this.getIntent());
            startActivity(intent);
            break;

        default:
            break;
        }

        // Runs for every request type, so this activity never stays on screen.
        finish();
    }
    
    /**
     * Fails with ClassCastException if the message's media object is any other type.
     */
    private String getExtMsg(ShowMessageFromWX.Req showReq) {
    	WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject)wxMsg.mediaObject;

        return obj.extInfo;
    }
    
    /**
     * Builds three lines, "description: …", "extInfo: …" and "filePath: …"; a null field is
     * appended as "null".
     */
    private StringBuffer goToShowMsg(ShowMessageFromWX.Req showReq) {
        WXMediaMessage wxMsg = showReq.message;
        WXAppExtendObject obj = (WXAppExtendObject)wxMsg.mediaObject;
        
        StringBuffer msg = new StringBuffer(); 
		msg.append("description: ");
		msg.append(wxMsg.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);
		
        return msg;
    }

    @Override
    public void onResp(BaseResp resp) { 
        String result = "";
		
        switch (resp.errCode) {
        case BaseResp.ErrCode.ERR_OK:
        	result = "发送成功";
        	// Transactions are a type prefix plus milliseconds (see WeixinKit.buildTransaction),
        	// e.g. "web" + millis. Only the prefixes from sendUrlMsg and sendImageMsg match, so a
        	// successful music or app-data send shows "发送成功" and reports nothing.
        	if((resp.transaction.indexOf("web")!=-1)||(resp.transaction.indexOf("imagedata")!=-1)){
        		result = "朋友圈分享成功.";
        		ToolKit.weiXinFeedBack(1);
        	}
        	break;
        case BaseResp.ErrCode.ERR_USER_CANCEL:
        	result = "发送取消";
        	break;
        case BaseResp.ErrCode.ERR_AUTH_DENIED:
        	result = "发送无权限";
        	break;
        // Any other error code falls here.
        default:
        	result = "发送返回";
			break;
        }
		
        Toast.makeText(this, result, Toast.LENGTH_LONG).show(); 
		
        finish();
    }
    
    private void onWXRecvBack(String excuteName) {
    }
    
    @Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Acts only on the first down event of a press, so a held key does not repeat the action.
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getRepeatCount() == 0) {

			int keyCode = event.getKeyCode();

			if (keyCode == KeyEvent.KEYCODE_BACK) {
				// Ends the whole app process, not just this activity; other keys get the default
				// handling.
				android.os.Process.killProcess(android.os.Process.myPid());
				return true;
			}
		}

		return super.dispatchKeyEvent(event);
	}
}
