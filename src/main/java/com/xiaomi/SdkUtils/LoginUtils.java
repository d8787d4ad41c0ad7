/*
 * Starts MiCommplatform login and routes the result code to one of the LoginInterface handlers,
 * through a singleton created on first use. On success, Constants.account is replaced by a new
 * Account holding the nickname, uid and session id. PaySDKUtils later reads that uid and session
 * id when saving orders. The cancel, fail and already-executed handlers are empty.
 */
package com.xiaomi.SdkUtils;

import android.app.Activity;

import com.melroNo.PayUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.pay.Constants;
import com.xiaomi.sdkInterface.LoginInterface;

public class LoginUtils implements LoginInterface
{
	private Activity mActivity;
	
	private static LoginUtils manager;

	/**
	 * Creates the instance on the first call and returns the same one afterwards.
	 */
	public static LoginUtils getInstance()
	{
		if (PayUtils.isEmpty(manager))
		{
			manager = new LoginUtils();
		}
		return manager;
	}
	
	public static void Login(final Activity activity)
	{
		// The result arrives through the listener, which passes it to LoginResult with the same
		// activity.
		MiCommplatform.getInstance().miLogin(activity, new OnLoginProcessListener() {
			@Override
			public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
				LoginResult(activity, code, accountInfo);
			}
		});
	}
	
	public static void LoginResult(Activity activity,int errcode,MiAccountInfo accountInfo)
	{
		getInstance().loginResult(activity,errcode,accountInfo);
	}
	
	private void loginResult(Activity activity,int errcode,MiAccountInfo accountInfo)
	{
		mActivity=activity;
		// Codes 0, -12 and -18006 each have their own handler; -102 and any other code go to
		// loginFail.
		switch (errcode) {
		case 0:
			//登陆成功
			loginSuccess(accountInfo);
			break;
		case -12:
			//取消登陆
			loginCancel();
			break;
		case -102:
			loginFail();
			//登录失败
			break;
		case -18006:
			//重复登录
			loginActionExecuted();
			break;
			default:
				loginFail();
				// 登录失败
		}
	
	
	}

	@Override
	public void loginSuccess(MiAccountInfo accountInfo) {
		// Replaces the account on each successful login instead of updating the old one.
		Constants.account=new Account();
		Constants.account.setNikeName(accountInfo.getNikename());
		Constants.account.setuId(accountInfo.getUid());
		Constants.account.setSessionId(accountInfo.getSessionId());
		
	}

	@Override
	public void loginFail() {
		
	}

	@Override
	public void loginCancel() {
		
	}

	@Override
	public void loginActionExecuted() {
		
	}

}
