package com.melroNo;

/** The order-status server's answer: error 0 is paid. */
public class ResponseBean
{
	private int error;

	public int getError()
	{
		return error;
	}
}
