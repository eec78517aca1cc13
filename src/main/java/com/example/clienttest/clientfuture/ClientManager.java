package com.example.clienttest.clientfuture;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import com.example.clienttest.client.BaseAFNObject;

import net.sf.json.JSONObject;

/**
 * Holds one ClientFuture to the front-end server (not part of this project); call init before
 * sendAFN0AMsg.
 */
public class ClientManager {
	private static ClientFuture clientFuture = new ClientFuture();

	public static ClientHandleFuture init(String host, int port) {
		return clientFuture.init(host, port);
	}

	/**
	 * Sends the object's JSON followed by one 0 byte.
	 */
	public static int sendAFN0AMsg(BaseAFNObject obj) {
		byte[] json = JSONObject.fromObject(obj).toString().getBytes(StandardCharsets.UTF_8);
		return clientFuture.sendMsgNoWait(Arrays.copyOf(json, json.length + 1), obj);
	}
}
