/*
 * Result of performCmd: the target id, validity, the reply bytes to send and whether they are an
 * acknowledgement.
 */
package com.example.clienttest.protocol3761;

import java.io.Serializable;

public class SendStruct implements Serializable 
{
	public String id = "";
	public boolean validity = true;
	public byte[] data = null;
	public boolean ack = false;
}
