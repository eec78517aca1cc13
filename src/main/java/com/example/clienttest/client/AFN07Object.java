/*
 * Request object that fixes function code "7" and passes guid and address to the base.
 */
package com.example.clienttest.client;

/**
 * Request under function code "7".
 */
public class AFN07Object extends AbsBaseDataObject {

	public AFN07Object(String queueGuid, String JzqAddr) {
		super(queueGuid, "7", JzqAddr);
	}
}
