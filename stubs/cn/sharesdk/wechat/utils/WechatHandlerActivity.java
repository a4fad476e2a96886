// Stand-in for ShareSDK's WechatHandlerActivity (not served by any registry): the base activity
// of WXEntryActivity, which WeChat starts with its replies. It adds nothing to Activity here.
package cn.sharesdk.wechat.utils;

import android.app.Activity;

public class WechatHandlerActivity extends Activity {
}
