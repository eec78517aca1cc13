/*
 * Runs one MeterServer on a free local port for every test and talks to it through raw sockets and
 * through ClientFuture. Messages from DataFrameTest are JSON text ended by a zero byte, and reply
 * reads one such message back. The tests check that logins are accepted again after a client
 * leaves and when a message arrives split. SENDTO must be answered by two progress messages and
 * then an UPLOAD carrying a 645 frame. ClientFuture must report 1 for success, -106 for an unknown
 * task and -105 when no server listens.
 */
package com.example.clienttest.service;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.example.clienttest.client.BaseAFNObject;
import com.example.clienttest.clientfuture.ClientFuture;
import com.example.clienttest.protocol3761.DataFrameTest;

import net.sf.json.JSONObject;

// MeterServer's queues are static, so one server serves every test here, the ClientFuture ones too.
class MeterServerTest {
	static int port;

	@BeforeAll
	static void startServer() throws Exception {
		try (ServerSocket free = new ServerSocket(0)) {
			port = free.getLocalPort();
		}
		new MeterServer("127.0.0.1", port).start();
		// start returns before the server listens, so this retries a connection up to 100 times,
		// 50 ms apart (about five seconds), and returns on the first success.
		for (int i = 0; i < 100; i++) {
			try (Socket s = new Socket("127.0.0.1", port)) {
				return;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
	}

	static JSONObject reply(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) > 0) {
			out.write(b);
		}
		return JSONObject.fromObject(new String(out.toByteArray(), StandardCharsets.UTF_8));
	}

	static JSONObject login() throws Exception {
		try (Socket s = new Socket("127.0.0.1", port)) {
			s.setSoTimeout(10000);
			s.getOutputStream().write(DataFrameTest.get1());
			return reply(s.getInputStream());
		}
	}

	@Test
	void loginIsAcceptedAgainAfterAClientClosed() throws Exception {
		assertEquals("CSREG ACCEPT", login().getString("MSG"));
		Thread.sleep(300);
		JSONObject second = login();
		assertEquals("CSREG", second.getString("CMD"));
		assertEquals(1, second.getInt("CODE"));
	}

	@Test
	void loginAnsweredWhenSplitAndAfterOneWithoutToken() throws Exception {
		byte[] msg = DataFrameTest.get1();
		try (Socket s = new Socket("127.0.0.1", port)) {
			s.setSoTimeout(10000);
			OutputStream out = s.getOutputStream();
			out.write(msg, 0, 20);
			// The pause makes the server receive the first 20 bytes on their own, so it has to
			// hold them until the rest arrives.
			Thread.sleep(300);
			out.write(msg, 20, msg.length - 20);
			assertEquals("CSREG ACCEPT", reply(s.getInputStream()).getString("MSG"));
			out.write("{\"CMD\":\"CSREG\"}\0".getBytes(StandardCharsets.UTF_8));
			// The next reply read must be an accept, so the message without a token leaves no
			// other reply ahead of it.
			out.write(msg);
			assertEquals("CSREG ACCEPT", reply(s.getInputStream()).getString("MSG"));
		}
	}

	@Test
	void sendToIsAnsweredWithA645Upload() throws Exception {
		byte[] addr = {0x11, 0x22, 0x33, 0x44, 0x55, 0x66};
		byte[] di = {0x34, 0x33, 0x39, 0x38};
		try (Socket s = new Socket("127.0.0.1", port)) {
			s.setSoTimeout(10000);
			s.getOutputStream().write(DataFrameTest.get2(addr, di, 1));
			InputStream in = s.getInputStream();
			JSONObject ready = reply(in);
			assertEquals("READY SEND", ready.getString("MSG"));
			assertEquals(2, ready.getInt("CmdSeq"));
			assertEquals("SENDED TO GW", reply(in).getString("MSG"));
			JSONObject upload = reply(in);
			assertEquals("UPLOAD", upload.getString("CMD"));
			byte[] f = Base64.getDecoder().decode(upload.getString("payload"));
			assertEquals(0x68, f[0]);
			assertArrayEquals(addr, Arrays.copyOfRange(f, 1, 7));
			assertEquals(0x68, f[7]);
			assertEquals((byte) 0x91, f[8]);
			// Twelve fixed bytes are subtracted: the ten before the data, the checksum and 0x16. A
			// 16-byte frame therefore has length 4, which is just the four DI bytes.
			assertEquals(f.length - 12, f[9]);
			assertArrayEquals(di, Arrays.copyOfRange(f, 10, 14));
			assertEquals(DataFrameTest.CaleCS(f, 0, f.length - 2), f[f.length - 2]);
			assertEquals(0x16, f[f.length - 1]);
		}
	}

	@Test
	void clientFutureTasksEndAtSuccess() {
		ClientFuture client = new ClientFuture();
		client.init("127.0.0.1", port);
		try {
			assertEquals(1, client.sendMsg(DataFrameTest.get1(), new BaseAFNObject("g1", "1", "a")));
			assertEquals(1, client.getTaskStatue("g1").getStatus());
			byte[] di = {0x33, 0x33, 0x34, 0x33};
			client.sendMsg(DataFrameTest.get2(new byte[6], di, 1), new BaseAFNObject("g2", "4", "a"));
			assertEquals(1, client.getTaskStatue("g2").getStatus());
			assertEquals(-106, client.getTaskStatue("unknown").getStatus());
		} finally {
			client.close();
		}
	}

	@Test
	void clientFutureWithoutServerGivesClientError() throws Exception {
		int closed;
		try (ServerSocket free = new ServerSocket(0)) {
			closed = free.getLocalPort();
		}
		ClientFuture client = new ClientFuture();
		client.init("127.0.0.1", closed);
		int[] called = {0};
		// The listener is set after init and still receives -105, so the failure is reported when
		// sending, not when connecting.
		client.setOnExceptionBack(code -> called[0] = code);
		assertEquals(-105, client.sendMsg(DataFrameTest.get1(), new BaseAFNObject("g3", "1", "a")));
		assertEquals(-105, client.getTaskStatue("g3").getStatus());
		assertEquals(-105, called[0]);
		client.close();
	}
}
