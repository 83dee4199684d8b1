/*
 * Unchecked exception whose message is msg.toString(), so a null msg throws NullPointerException
 * instead.
 */
package com.welsatix.utils;

public class MTBusinessException extends RuntimeException {
	private static final String TAG = "MTBusinessException";
	private static final long serialVersionUID = 1L;

	public MTBusinessException(Object msg) {
		super(msg.toString());
	}
}
