/*
 * Keeps one socket to the server and tracks each request's status as replies come in. The
 * constructor connects and starts a daemon thread that reads replies. sendMsgNoWait records the
 * task in works, makes it the current task with status 101 and writes the bytes. sendMsg then
 * waits on this object's monitor until the status changes or the deadline passes. Each reply goes
 * to whichever task was sent last, not to a matching guid, and setStatue wakes waiting senders; a
 * lost connection sets -105 and calls the listener.
 */
package com.example.clienttest.clientfuture;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.example.clienttest.client.AbsBaseDataObject;
import com.example.clienttest.client.BaseAFNObject;
import com.example.clienttest.client.SocketConnectionStatusListener;

import net.sf.json.JSONObject;

/**
 * Socket client of MeterServer: sends DataFrameTest's messages (JSON text ended by one 0 byte) and
 * sets the current task's status from the replies read by a daemon thread.
 */
public class ClientHandleFuture {
	public interface OnExceptionBack extends SocketConnectionStatusListener {
	}

	private Socket socket;
	private volatile int socketInitStatue = -105;
	private volatile boolean stopped = false;
	private OnExceptionBack onExceptionBack;
	private final Map<String, AbsBaseDataObject> works = new ConcurrentHashMap<String, AbsBaseDataObject>();
	/**
	 * Guarded by this object's monitor; handleReply reads it, so a reply always lands on the most
	 * recently sent task.
	 */
	private AbsBaseDataObject curWork;// 当前任务
	private volatile long overTime = 60000;

	public ClientHandleFuture(String host, int port) {
		try {
			socket = new Socket(host, port);
			socketInitStatue = 1;
			Thread reader = new Thread(new Runnable() {
				public void run() {
					read();
				}
			});
			reader.setDaemon(true);
			reader.start();
		} catch (IOException e) {
			e.printStackTrace();
			socketInitStatue = -105; // 客户端其他异常
		}
	}

	public void setOnExceptionBack(OnExceptionBack back) {
		onExceptionBack = back;
	}

	public void setOverTime(int second) {
		// Multiplying by 1000L keeps the product in long: 3000000 seconds gives 3000000000 ms,
		// past the int range.
		overTime = second * 1000L;
	}

	public int getSocketInitStatue() {
		return socketInitStatue;
	}

	public void sendMsgNoWait(byte[] data, AbsBaseDataObject obj) {
		works.put(obj.getQueueGuid(), obj);
		synchronized (this) {
			obj.setStartTime(System.currentTimeMillis());
			obj.setStatus(101);
			curWork = obj;
		}
		try {
			if (socket == null || socket.isClosed()) {
				throw new IOException("socket not connected");
			}
			OutputStream out = socket.getOutputStream();
			out.write(data);
			out.flush();
		} catch (IOException e) {
			e.printStackTrace();
			setStatue(obj, -105);
			lost();
		}
	}

	/**
	 * Waits until the task's status leaves 101, at most the time set by setOverTime (60 s by
	 * default); past that it is -101 (超时).
	 */
	public void sendMsg(byte[] data, AbsBaseDataObject obj) throws InterruptedException {
		sendMsgNoWait(data, obj);
		long end = System.currentTimeMillis() + overTime;
		synchronized (this) {
			// The status is checked again after every wake-up, because notifyAll also fires for
			// other status changes; wait releases the monitor so the reader thread can enter
			// setStatue.
			while (obj.getStatus() == 101) {
				long left = end - System.currentTimeMillis();
				if (left <= 0) {
					obj.setStatus(-101);
					break;
				}
				wait(left);
			}
		}
	}

	public AbsBaseDataObject getWorkState(String guid) {
		AbsBaseDataObject obj = works.get(guid);
		if (obj == null) {
			// The placeholder is not stored in works, so each call for an unknown guid gets a new
			// object with status -106.
			obj = new BaseAFNObject(guid, "", "");
			obj.setStatus(-106); // 无此任务
		}
		return obj;
	}

	public void stop() {
		// Set before closing, so the IOException that close causes in the reader thread is neither
		// printed nor passed on through lost.
		stopped = true;
		try {
			if (socket != null) {
				socket.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private synchronized void setStatue(AbsBaseDataObject obj, int status) {
		if (obj != null) {
			obj.setStatus(status);
		}
		notifyAll();
	}

	private void lost() {
		socketInitStatue = -105;
		if (onExceptionBack != null) {
			onExceptionBack.SocketConnectionStatusCallBack(-105);
		}
	}

	// 读取回复，按 0 字节分帧
	private void read() {
		ByteArrayOutputStream piece = new ByteArrayOutputStream();
		try {
			InputStream in = new BufferedInputStream(socket.getInputStream());
			int b;
			while ((b = in.read()) != -1) {
				if (b != 0) {
					piece.write(b);
					continue;
				}
				// A zero byte ends one message; a piece that fails to parse is printed and
				// skipped, and reading goes on.
				String text = new String(piece.toByteArray(), StandardCharsets.UTF_8);
				piece.reset();
				try {
					handleReply(JSONObject.fromObject(text));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {
			if (!stopped) {
				e.printStackTrace();
			}
		}
		if (!stopped) {
			lost();
		}
	}

	private void handleReply(JSONObject json) {
		String cmd = json.optString("CMD");
		int code = json.optInt("CODE");
		AbsBaseDataObject work;
		synchronized (this) {
			work = curWork;
		}
		if (cmd.equals("CSREG")) {
			// A missing CODE reads as 0 through optInt, which also counts as a failed login.
			setStatue(work, code == 1 ? 1 : -102); // -102 登录集中器失败
		} else if (cmd.equals("SENDTO")) {
			// A non-negative SENDTO code leaves the task at 101, so only UPLOAD, a negative code
			// or the deadline ends the wait.
			if (code < 0) {
				setStatue(work, 0); // 执行失败; READY SEND 与 SENDED TO GW 仍为 101
			}
		} else if (cmd.equals("UPLOAD")) {
			setStatue(work, 1);
		}
	}
}
