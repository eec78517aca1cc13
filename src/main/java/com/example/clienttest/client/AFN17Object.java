/*
 * Request object that passes guid, function code and address unchanged to the base.
 */
package com.example.clienttest.client;

public class AFN17Object extends AbsBaseDataObject {

	public AFN17Object(String queueGuid, String afn, String JzqAddr) {
		super(queueGuid, afn, JzqAddr);
	}
}
