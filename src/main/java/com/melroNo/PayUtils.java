/*
 * Keeps a list of pending order numbers in SharedPreferences under PAY_ID_KEY, joined by "||".
 * Each order number is also used as its own key, holding that order's OrderInfo as JSON or a plain
 * id string. The add methods append to the list, and delOrderId rewrites the list without one
 * number. selectOrderToPay walks the list and sends one GET query per order through HttpUtils.
 * checkOrderResult then parses a response and, using the saved OrderInfo, calls
 * PayManager.PaySuccess or PayManager.DelOrderId.
 */
package com.melroNo;

import android.util.Log;

import com.MyUtils.JsonUtils;
import com.MyUtils.LogUtils;
import com.MyUtils.SharedPreferencesUtils;
import com.MyUtils.StringUtils;
import com.xiaomi.SdkUtils.OrderInfo;
import com.xiaomi.pay.PayManager;

public class PayUtils
{
	private static final String MUrl="http://www.order-status.example/index.php?m=sdk&c=order&a=xiaomi_status";
	/**
	 * Preference key for the joined order list; it is also the tag for Log.e calls.
	 */
	public static String PAY_ID_KEY="XiaoMiPay";
	/**
	 * Set by selectOrder to the number it is querying, and overwritten on each loop pass in
	 * selectOrderToPay.
	 */
	public static String CurOrderId="";

	
	/**
	 * Appends ordernum to the list and saves orderinfo as JSON under ordernum, where getid reads
	 * it back. For example, list "A" plus "B" gives "A||B". Duplicates are not checked, so adding
	 * "A" again gives "A||B||A".
	 */
	public static void addOrderIdAndSession(String ordernum,OrderInfo orderinfo)
	{
		String ids=SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		if(isEmpty(ids))
		{
			ids=ordernum;
		}else
			ids=ids+"||"+ordernum;
		SharedPreferencesUtils.setStringDate(PAY_ID_KEY, ids);
		String orderJson=JsonUtils.ObjectToJson(orderinfo);
		SharedPreferencesUtils.setStringDate(ordernum, orderJson);
	}
	
	
	/**
	 * Same list update as addOrderIdAndSession, but stores orderid as a raw string rather than
	 * JSON.
	 */
	public static void addOrderId(String ordernum,String orderid)
	{
		String ids=SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		if(isEmpty(ids))
		{
			ids=ordernum;
		}else
			ids=ids+"||"+ordernum;
		SharedPreferencesUtils.setStringDate(PAY_ID_KEY, ids);
		SharedPreferencesUtils.setStringDate(ordernum, orderid);
	}
	
	
	/**
	 * Reduces str with StringUtils.getOrderNum, drops every entry equal to the result, and rejoins
	 * the rest in order. For example, "A||B||A" minus "A" gives "B". Only the list is rewritten;
	 * the entry stored under the number stays. An empty list is written back as "".
	 */
	public static void delOrderId(String str)
	{
		String ordernum=StringUtils.getOrderNum(str);
		String newids="";
		String ids=SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		Log.e(PAY_ID_KEY, "delPayID:ids:"+ids);
		if(!isEmpty(ids))
		{
			// split takes a regex, so the pipes are escaped to match a literal "||".
			String[] IDsplit=ids.split("\\|\\|");
			Log.e(PAY_ID_KEY, "delPayID:IDsplit:"+IDsplit.length);
			for(int i=0;i<IDsplit.length;i++)
			{
				if(IDsplit[i].equals(ordernum))
				{
				}else
				{			
					// The first kept entry starts the string, so there is no leading separator.
					if(newids.isEmpty())
						newids=IDsplit[i];
					else
						newids=newids+"||"+IDsplit[i];
				}
			}
		}
		Log.e(PAY_ID_KEY, "delPayID:"+newids);
		SharedPreferencesUtils.setStringDate(PAY_ID_KEY, newids);
	}
	
	
	/**
	 * Returns null, not an empty array, when nothing is stored, so callers must null-check.
	 */
	public static String[] getAllOrder()
	{
		String ids=SharedPreferencesUtils.getStringDate(PAY_ID_KEY);
		Log.e(PAY_ID_KEY, "getPayCpOrderNumbers:"+ids);
		if(!isEmpty(ids))
		{
			String[] IDsplit=ids.split("\\|\\|");
			return IDsplit;
		}
		return null;
	}
	
	/**
	 * Returns "" rather than null for a missing key, so callers can call isEmpty() on the result.
	 */
	public static String getid(String post)
	{
		String ids="";
		String s=SharedPreferencesUtils.getStringDate(post);
		if(!isEmpty(s))
			ids=s;
		return ids;
	}
	
	/**
	 * Treats null, "" and the text "null" as empty. Any other object counts as empty only if its
	 * toString gives one of those values or throws. Also used as the null check for the
	 * singletons.
	 */
	public static boolean isEmpty(final Object obj) 
	{
		if(obj==null)
		{
			return true;
		}
		try{
			String string=String.valueOf(obj);
			if(string.equals("null"))
				return true;
			if(string.equals(""))
				return true;
		}catch(Exception e)
		{
			return true;
		}
		return false;
	}
	
	public static void selectOrderToPay()
	{
		String[] orders=getAllOrder();
		if(orders!=null)
		{
			for (String string : orders) {
				selectOrder(string);
			}
		}
	}
	
	/**
	 * Parses the saved JSON only when some value is stored under orderid, then builds and requests
	 * the query URL.
	 */
	private static void selectOrder(String orderid)
	{
		CurOrderId=orderid;
		String str=getid(orderid);
		OrderInfo orderInfo=null;
		if(!str.isEmpty())
		{
			orderInfo=JsonUtils.JsonToOrderInfo(str);
		}
		String url=createUrl(orderid, orderInfo);
		LogUtils.log("请求url:"+url);
		HttpUtils.doGet(url);
	}
	
	/**
	 * An error value of 0 in the ResponseBean counts as success. With saved info, success calls
	 * PaySuccess and any other value calls DelOrderId; both receive the saved order id combined
	 * with curOrderId. Without saved info, success is only logged and failure does nothing.
	 */
	public static void checkOrderResult(String response,String curOrderId)
	{
		LogUtils.log("返回值："+response);
		ResponseBean responseBean=JsonUtils.jsonToObject(response);
		String str=getid(curOrderId);
		OrderInfo orderInfo=null;
		if(!str.isEmpty())
		{
			orderInfo=JsonUtils.JsonToOrderInfo(str);
		}
		if(responseBean.getError()==0)//成功
		{
			LogUtils.log("支付成功");
			if(orderInfo!=null)
			{
				LogUtils.log("商品："+orderInfo.getOrderId());
				PayManager.PaySuccess(StringUtils.createStr(orderInfo.getOrderId(), curOrderId));
			}else
			{
				LogUtils.log("订单信息为空");
			}
		}else
		{
			if(orderInfo!=null)
				PayManager.DelOrderId(StringUtils.createStr(orderInfo.getOrderId(), curOrderId));
		}
	}
	
	/**
	 * Query adds appId, cpOrderId=orderid and uid taken from orderInfo.
	 */
	private static String createUrl(String orderid,OrderInfo orderInfo)
	{
		StringBuffer stringBuffer=new StringBuffer(MUrl);
		stringBuffer.append("&appId=");
		stringBuffer.append("YOUR_XIAOMI_APP_ID");
		stringBuffer.append("&cpOrderId=");
		stringBuffer.append(orderid);
		stringBuffer.append("&uid=");
		stringBuffer.append(orderInfo.getUid());
		return stringBuffer.toString();
	}
}
