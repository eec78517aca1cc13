/*
 * Wraps a ClientHandleFuture connection. Either init stores the host, port and optional timeout,
 * then start builds a new handle and passes it the timeout. The send methods pause briefly, hand
 * the data to the handle and return its socket init status whether or not sending throws. close
 * stops the handle and clears the reference. Every other method dereferences the handle, so init
 * or start must run first.
 */
package com.example.clienttest.clientfuture;

import com.example.clienttest.client.AbsBaseDataObject;

public class ClientFuture {
	/**
	 * Defaults used when start is called directly without init.
	 */
	private String host = "10.10.1.198";
	private int port = 7000;
	private int overTimeOfSecond = 60;
	private ClientHandleFuture clientHandleFuture;

	public ClientHandleFuture init(String host, int port) {
		this.host = host;
		this.port = port;
		return start();
	}

	public ClientHandleFuture init(String host, int port, int overTimeOfSecond) {
		this.host = host;
		this.port = port;
		this.overTimeOfSecond = overTimeOfSecond;
		return start();
	}
	
	public AbsBaseDataObject getTaskStatue(String guid) {
		return clientHandleFuture.getWorkState(guid);
	}

	public void setOnExceptionBack(ClientHandleFuture.OnExceptionBack back) {
		clientHandleFuture.setOnExceptionBack(back);
	}

	/**
	 * Each call builds a new handle and replaces the stored reference; synchronized serialises
	 * only this creation.
	 */
	public synchronized ClientHandleFuture start() {
			clientHandleFuture = new ClientHandleFuture(host, port);
			clientHandleFuture.setOverTime(overTimeOfSecond);
		return clientHandleFuture;
	}

	public int sendMsg(byte[] data, AbsBaseDataObject curObject) {
		try {
			// Waits 100 ms before each send; sendMsgNoWait waits 500 ms instead.
			Thread.sleep(100);
			clientHandleFuture.sendMsg(data,curObject);
		} catch (Exception e) {
			e.printStackTrace();
			return clientHandleFuture.getSocketInitStatue();
		}
		return clientHandleFuture.getSocketInitStatue();
	}

	public int sendMsgNoWait(byte[] data, AbsBaseDataObject curObject) {
		try {
			Thread.sleep(500);
			clientHandleFuture.sendMsgNoWait(data,curObject);
		} catch (Exception e) {
			e.printStackTrace();
			return clientHandleFuture.getSocketInitStatue();
		}
		return clientHandleFuture.getSocketInitStatue();
	}

	private int getSocketDataSendStatue() {
		return clientHandleFuture.getSocketInitStatue();
	}

	/**
	 * After the first call the handle is null, so a repeated call does nothing.
	 */
	public void close() {
		if(clientHandleFuture!=null) {
			clientHandleFuture.stop();
			clientHandleFuture = null;
		}
	}
}
