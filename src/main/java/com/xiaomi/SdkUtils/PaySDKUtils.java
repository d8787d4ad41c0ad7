/*
 * Runs a purchase through a singleton. pay records the activity and order key and builds a
 * MiBuyInfo. It then saves an OrderInfo through PayUtils.addOrderIdAndSession under the generated
 * cp order id, shows that id in a toast, and calls miUniPay. The listener maps the SDK result code
 * to a PayInterface handler, and only success does any work, calling PayManager.PaySuccess.
 * saveOrder reads the session and uid from Constants.account, so a login must have filled it
 * first.
 */
package com.xiaomi.SdkUtils;

import android.app.Activity;

import com.MyUtils.StringUtils;
import com.MyUtils.ToastUtils;
import com.MyUtils.ViewUtils;
import com.melroNo.PayUtils;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;
import com.xiaomi.pay.Constants;
import com.xiaomi.pay.GameConstants;
import com.xiaomi.pay.PayManager;
import com.xiaomi.sdkInterface.PayInterface;

public class PaySDKUtils implements PayInterface {
	private Activity mActivity;
	private String order;
	private String orderNum;
	/**
	 * Code 0 goes to success, -18006 and -18004 to their own handlers, and -18003 or any other
	 * code to failure. Success reads the order field at callback time, so a newer pay call changes
	 * which order is reported.
	 */
	private OnPayProcessListener payProcessListener = new OnPayProcessListener() {
		public void finishPayProcess(int code) {
			switch (code) {
			case 0:
				paySdkSuccess(order);
				// 充值成功
				break;
			case -18006:
				// 重复购买
				paySdkActionExecuted();
				break;
			case -18004:
				paySdkCancel();
				// 购买取消
				break;
			case -18003:
				paySdkFail();
				break;
			default:
				paySdkFail();
				// 充值失败
			}
		}
	};

	private static PaySDKUtils manager;

	public static PaySDKUtils getInstance() {
		if (PayUtils.isEmpty(manager)) {
			manager = new PaySDKUtils();
		}
		return manager;
	}

	public static void Pay(Activity activity, String order) {
		getInstance().pay(activity, order);
	}

	private void pay(Activity activity, String order) {
		this.mActivity = activity;
		this.order = order;
		MiBuyInfo miBuyInfo = createMiBuyInfo();
		if (miBuyInfo == null)
			return;
		// Saving happens before the SDK call, so PayUtils.selectOrderToPay will query this order
		// whatever the SDK reports.
		saveOrder(miBuyInfo);
		orderNum = miBuyInfo.getCpOrderId();
		ToastUtils.show(mActivity, "订单号："+orderNum);
		MiCommplatform.getInstance().miUniPay(mActivity, miBuyInfo,
				payProcessListener);
	}

	private void saveOrder(MiBuyInfo miBuyInfo) {
		OrderInfo orderInfo=new OrderInfo();
		orderInfo.setOrderId(order);
		orderInfo.setSessionId(Constants.account.getSessionId());
		orderInfo.setUid(Constants.account.getuId());
		PayUtils.addOrderIdAndSession(miBuyInfo.getCpOrderId(), orderInfo);
	}

	/**
	 * The product code is taken from cjbbs2 at the index where order appears in cjbbs. If order is
	 * not found, the index is -1, a toast is shown and null is returned, so pay stops before
	 * saving anything.
	 */
	private MiBuyInfo createMiBuyInfo() {
		MiBuyInfo miBuyInfo = new MiBuyInfo();
		miBuyInfo.setCpOrderId(createCpOrderId());
		int position = ViewUtils.indexOf(GameConstants.cjbbs, order);
		if (position == -1) {
			ToastUtils.show(mActivity, "数组越界");
			return null;
		}
		miBuyInfo.setProductCode(GameConstants.cjbbs2[position]);
		miBuyInfo.setCount(1);
		return miBuyInfo;
	}

	private String createCpOrderId() {
		// Current milliseconds followed by the order key; for example, 12345 and "gem1" give
		// "12345gem1".
		return System.currentTimeMillis() + order;
	}

	@Override
	public void paySdkSuccess(String order) {
		// order is the product key, and orderNum is the cp order id set in pay.
		PayManager.PaySuccess(StringUtils.createStr(order, orderNum));
	}

	@Override
	public void paySdkCancel() {
	}

	@Override
	public void paySdkFail() {
	}

	@Override
	public void paySdkActionExecuted() {
	}

}
