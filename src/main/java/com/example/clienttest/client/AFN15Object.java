/*
 * Request object that passes guid, function code and address unchanged to the base.
 */
package com.example.clienttest.client;

public class AFN15Object extends AbsBaseDataObject {

	public AFN15Object(String queueGuid, String afn, String JzqAddr) {
		super(queueGuid, afn, JzqAddr);
	}
}
