/*
 * Concrete AbsBaseDataObject that carries only the shared header fields.
 */
package com.example.clienttest.client;

public class BaseAFNObject extends AbsBaseDataObject {

	public BaseAFNObject(String queueGuid, String afn, String JzqAddr) {
		super(queueGuid, afn, JzqAddr);
	}

}
