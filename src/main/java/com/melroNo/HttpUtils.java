/*
 * Performs a blocking GET and hands the body to PayUtils.checkOrderResult with the static
 * PayUtils.CurOrderId, which must already name the order asked about. Any I/O failure, including a
 * timeout, is only logged and skips the check.
 */
package com.melroNo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import com.MyUtils.LogUtils;

public class HttpUtils
{
	/** Asks the order-status server about PayUtils.CurOrderId and hands the answer to PayUtils.checkOrderResult. */
	public static void doGet(String url)
	{
		StringBuilder response=new StringBuilder();
		try
		{
			HttpURLConnection connection=(HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			// An HTTP error status makes getInputStream throw, so it is handled like any other
			// failure.
			BufferedReader reader=new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
			String line;
			while((line=reader.readLine())!=null)
				response.append(line);
			reader.close();
		}catch(IOException e)
		{
			LogUtils.log("请求失败："+e);
			return;
		}
		PayUtils.checkOrderResult(response.toString(), PayUtils.CurOrderId);
	}
}
