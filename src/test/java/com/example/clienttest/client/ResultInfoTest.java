/*
 * Checks ResultInfo in three ways. Its status derives from the count still to send unless it is
 * set explicitly. A start time far enough back makes it report -101 and send an AFN 10 message to
 * the front-end server through ClientManager. changeUpdate reports whether the dealt count moved
 * since its previous call.
 */
package com.example.clienttest.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

import com.example.clienttest.clientfuture.ClientManager;

import net.sf.json.JSONObject;

class ResultInfoTest {

	@Test
	void statusFollowsCountsAndDeadline() {
		ResultInfo info = new ResultInfo(2, "guid", "123412345");
		assertEquals(101, info.getStatus());
		info.setNotSendNum(0);
		assertEquals(1, info.getStatus());
		info.setStatus(-7);
		assertEquals(-7, info.getStatus());
	}

	@Test
	void pastTheDeadlineSendsAfn10ToTheFrontEnd() throws Exception {
		try (ServerSocket front = new ServerSocket(0)) {
			front.setSoTimeout(10000);
			// ClientManager holds one static client, so this points it at the ServerSocket
			// accepted below, which then reads what ResultInfo sends.
			ClientManager.init("127.0.0.1", front.getLocalPort());
			try (Socket s = front.accept()) {
				ResultInfo info = new ResultInfo(1, "guid-7", "123412345");
				info.setStartTime(System.currentTimeMillis() - 81000);
				assertEquals(-101, info.getStatus());
				s.setSoTimeout(10000);
				InputStream in = s.getInputStream();
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				int b;
				// The loop stops on a zero byte or at end of stream; asserting that b is 0 shows
				// the message ended with its terminator.
				while ((b = in.read()) > 0) {
					out.write(b);
				}
				assertEquals(0, b);
				JSONObject json = JSONObject.fromObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
				assertEquals("10", json.getString("afn"));
				assertEquals("guid-7", json.getString("queueGuid"));
				assertEquals("123412345", json.getString("jzqAddr"));
			}
		}
	}

	@Test
	void changeUpdateOnlyWhenDealtCountMoved() {
		ResultInfo info = new ResultInfo(3, "guid", "123412345");
		info.changeUpdate();
		assertFalse(info.isUpdate());
		info.setSuccessfulNum(1);
		info.changeUpdate();
		assertTrue(info.isUpdate());
		info.changeUpdate();
		assertFalse(info.isUpdate());
	}
}
