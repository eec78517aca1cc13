/*
 * Checks three things about request objects. Encrypted fields read back as plain text from their
 * plain getters and as different text from their AES128 getters. Meter type follows the port
 * number, and AFN09's overtime follows its port.
 */
package com.example.clienttest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;

import org.junit.jupiter.api.Test;

class RequestObjectTest {

	@Test
	void encryptedFieldsReadBackPlain() {
		AFN19Object afn19 = new AFN19Object("g", "19", "a", "app", "AA00000000000001", "220", "1", "1", "s", "o", "p", "10", "0", 1);
		assertEquals("AA00000000000001", afn19.getMoteEUI());
		assertEquals("220", afn19.getPower());
		assertNotEquals("AA00000000000001", afn19.getMoteEUIAES128());
		assertNotEquals("220", afn19.getPowerAES128());
		AFN08Object afn08 = new AFN08Object("g", "a", "AA00000000000001", "000000000001", "1", "60", "1", "0", "sec");
		assertEquals("000000000001", afn08.getDbdz());
		assertNotEquals("000000000001", afn08.getPwd_Dbdz());
	}

	static AFN04Object afn04(String port) {
		return new AFN04Object("g", "gg", "a", "1", "m", "d", port, "1", "2400", new String[0], new String[0], "60", "0");
	}

	static AFN08Object afn08(String port) {
		return new AFN08Object("g", "a", "m", "d", "1", "60", port, "0", "sec");
	}

	@Test
	void meterTypeByPort() {
		// Each listed port picks its own code, and a port outside the handled ones (33 for AFN04,
		// 0 for AFN08) gives an empty string.
		assertEquals("7", afn04("32").getMeterType());
		assertEquals("4", afn04("1").getMeterType());
		assertEquals("", afn04("33").getMeterType());
		assertEquals("87", afn08("32").getMeterType());
		assertEquals("84", afn08("31").getMeterType());
		assertEquals("", afn08("0").getMeterType());
	}

	@Test
	void afn09OverTimeByPort() {
		// Port 32 gives 20 and port 2 gives 60 whatever value is passed, while port 40 falls back
		// to the passed 90.
		assertEquals("20", new AFN09Object("g", "a", "m", "d", "y", "1", "1", "90", "32", "5").getOverTime());
		assertEquals("60", new AFN09Object("g", "a", "m", "d", "y", "1", "1", "90", "2", "5").getOverTime());
		assertEquals("90", new AFN09Object("g", "a", "m", "d", "y", "1", "1", "90", "40", "5").getOverTime());
	}
}
