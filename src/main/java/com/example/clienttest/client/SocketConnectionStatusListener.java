package com.example.clienttest.client;

/**
 * Implemented by callers to be told when the socket's status code changes.
 */
public interface SocketConnectionStatusListener {
	/**
	 * Socket状态变化结果回调
	 * 
	 * @param statusCode 状态码
	 */
	public void SocketConnectionStatusCallBack(int statusCode);
}
