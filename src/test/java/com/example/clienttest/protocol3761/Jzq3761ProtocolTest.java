/*
 * Builds 376.1 frames with Frame3761, queues them in a CircularBuffer and checks how analyseData
 * finds a whole frame. It must get past junk, past a frame with a bad checksum and across the
 * buffer's end, and it must return null for an incomplete frame. It also checks that performCmd
 * answers a login with a confirmation frame, and that Frame3761's address and Pn setters read
 * back.
 */
package com.example.clienttest.protocol3761;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

class Jzq3761ProtocolTest {
	Jzq3761Protocol protocol = new Jzq3761Protocol();

	static byte[] login(String addr) {
		return frame(addr, Frame3761.JZQ_CMD_DIR1 | Frame3761.JZQ_PRM1_TEST);
	}

	static byte[] frame(String addr, int ctrl) {
		Frame3761 frame = new Frame3761();
		frame.setAddr(addr);
		frame.setCtrl(ctrl);
		frame.setAfn(Frame3761.JZQ_AFN_TEST);
		frame.setFn(Frame3761.F1);
		frame.setPn(0);
		return frame.toByte();
	}

	static CircularBuffer buffer(int size, byte[]... parts) {
		CircularBuffer buf = new CircularBuffer(size);
		for (byte[] part : parts) {
			buf.writeData(part);
		}
		return buf;
	}

	@Test
	void loginIsParsedAndConfirmed() {
		// Three junk bytes come before the frame, the last one equal to the 0x16 end byte, so
		// analyseData must scan on for a real start.
		Frame3761 frame = protocol.analyseData(buffer(2000, new byte[] {1, 2, 0x16}, login("123412345")));
		assertEquals("123412345", frame.getStrAddr());
		assertEquals(2, frame.getAfn());
		assertEquals(1, frame.getFn2Int());
		SendStruct send = protocol.performCmd(frame);
		assertTrue(send.ack);
		byte[] sure = send.data;
		byte[] in = login("123412345");
		assertEquals(0x68, sure[0]);
		assertEquals(0, sure[6]);
		assertArrayEquals(Arrays.copyOfRange(in, 7, 11), Arrays.copyOfRange(sure, 7, 11));
		assertEquals(0, sure[12]);
		assertArrayEquals(new byte[] {1, 0}, Arrays.copyOfRange(sure, 16, 18));
		// The checksum is the byte sum, wrapping at 256, of everything from offset 6 up to the
		// checksum byte itself.
		byte cs = 0;
		for (int k = 6; k < sure.length - 2; k++) {
			cs += sure[k];
		}
		assertEquals(cs, sure[sure.length - 2]);
		assertEquals(0x16, sure[sure.length - 1]);
	}

	@Test
	void badChecksumSkippedWrapParsedConfirmationConsumed() {
		byte[] bad = login("111112345");
		// Bumping the checksum invalidates the first frame, so the address returned must be the
		// second frame's.
		bad[bad.length - 2]++;
		assertEquals("123412345", protocol.analyseData(buffer(2000, bad, login("123412345"))).getStrAddr());

		CircularBuffer wrap = buffer(40, new byte[30]);
		// With 30 bytes in a 40-byte buffer and reading moved to 30, the login written next has to
		// wrap past the end.
		wrap.setReadPos(30);
		wrap.writeData(login("123412345"));
		assertEquals("123412345", protocol.analyseData(wrap).getStrAddr());

		CircularBuffer consumed = buffer(2000, frame("123412345", Frame3761.JZQ_CMD_DIR1));
		// A frame with only the direction flag in its control byte gives no result but is still
		// consumed, leaving one readable byte.
		assertNull(protocol.analyseData(consumed));
		assertEquals(1, consumed.getReadableSize());
	}

	@Test
	void selectFrameAnsweredOnlyForLogin() {
		Frame3761 frame = protocol.analyseData(buffer(2000, login("123412345")));
		frame.setSelectFrame(true);
		assertTrue(protocol.performCmd(frame).ack);
		frame.setFn(3);
		assertFalse(protocol.performCmd(frame).validity);
	}

	@Test
	void partialFrameAfterJunkWaitsForItsTail() {
		// The same login lay here before, so stale bytes past the written ones would complete it.
		CircularBuffer buf = buffer(40, new byte[10], login("123412345"));
		buf.setReadPos(30);
		buf.writeData(new byte[10]);
		buf.setReadPos(10);
		// head holds ten zero bytes followed by only the first 15 bytes of the login, so the frame
		// is cut short.
		byte[] head = new byte[25];
		System.arraycopy(login("123412345"), 0, head, 10, 15);
		buf.writeData(head);
		assertNull(protocol.analyseData(buf));
	}

	@Test
	void dataLenWithoutDataStillGivesAWholeFrame() {
		Frame3761 frame = new Frame3761();
		frame.setAddr("123412345");
		frame.setCtrl(Frame3761.JZQ_CMD_DIR1 | Frame3761.JZQ_PRM1_TEST);
		frame.setAfn(Frame3761.JZQ_AFN_TEST);
		frame.setDataLen(3);
		assertEquals(3, protocol.analyseData(buffer(2000, frame.toByte())).getDataLen());
	}

	@Test
	void addrReadInEitherCaseAndKeptOnBadText() {
		Frame3761 frame = new Frame3761();
		frame.setAddr("abcd12345");
		assertEquals("abcd12345", frame.getStrAddr());
		frame.setAddr("1234x");
		assertEquals("abcd12345", frame.getStrAddr());
	}

	@Test
	void pnReadsBackAsWritten() {
		Frame3761 frame = new Frame3761();
		for (int p : new int[] {0, 1, 8, 9, 17}) {
			frame.setPn(p);
			assertEquals(p, frame.getPn2Int());
		}
	}
}
