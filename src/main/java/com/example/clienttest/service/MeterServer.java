/*
 * Runs a non-blocking TCP server that reads text messages ending in a 0 byte, splits each into
 * JSON objects and answers them with frames built by DataFrameTest. The selector loop in run()
 * handles accept and read events through ServerHandler, which turns each object into a queue entry
 * by its CMD field. Four worker threads take from static blocking queues and write to the shared
 * socketChannel field, which handleRead points at the channel it last read. A SENDTO object moves
 * from queue2 to queue3 to queue4, and each stage writes its frame before passing the object on,
 * so one message's three frames go out in that order. Each new accept empties all four queues and
 * resets the counters.
 */
package com.example.clienttest.service;

import com.example.clienttest.protocol3761.DataFrameTest;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.ServerSocketChannel;
import java.nio.channels.SocketChannel;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import net.sf.json.JSONObject;

public class MeterServer extends Thread {
	
	/**
	 * Running count of complete messages received, used only to number the log output; it is not
	 * reset on accept.
	 */
	private static int num = 0;
	
	/**
	 * Static, so the selector thread and the four workers share them; entries are JSONObject, and
	 * the cast on take() relies on handleRead putting nothing else in.
	 */
	private static BlockingQueue queue1 = new LinkedBlockingQueue();
	private static BlockingQueue queue2 = new LinkedBlockingQueue();
	private static BlockingQueue queue3 = new LinkedBlockingQueue();
	private static BlockingQueue queue4 = new LinkedBlockingQueue();
	private Selector selector;
	private ServerSocketChannel serverSocketChannel;
	/**
	 * Written by handleRead and read by every worker thread, so replies go to the channel read
	 * most recently, not to a channel stored with each message.
	 */
	private SocketChannel socketChannel;//用来read的channel
	private InetSocketAddress inetSocketAddress;
	private Handler handler = new ServerHandler();
	private static int put2 = 0;
	/**
	 * Counts frames written by all workers since the last accept, for logging only.
	 */
	private static int writeNumber = 0;

	public MeterServer(String host_IP, int port) {
		inetSocketAddress = new InetSocketAddress(host_IP, port);
	}

	public static void main(String[] args) {
		new MeterServer(args[0], Integer.parseInt(args[1])).start();
	}

	/**
	 * The selector and server channel are opened and registered before the workers start, and the
	 * workers start before the first select.
	 */
	public void run() {
		try {
			this.selector = Selector.open();
			this.serverSocketChannel = ServerSocketChannel.open();
			this.serverSocketChannel.configureBlocking(false);
			this.serverSocketChannel.socket().bind(this.inetSocketAddress);
			this.serverSocketChannel.register(this.selector,
					SelectionKey.OP_ACCEPT);

			System.out.println("Server: socket server started.");
			
			// Answers CSREG with one answer1 frame. The Token and AppEUI fields are required; a
			// message without them is logged and skipped.
			Thread handleQueue1 = new Thread(new Runnable() {
				public void run() {
					while(true) {
						JSONObject JsonObj = null;
						try { JsonObj = (JSONObject) queue1.take(); } catch (InterruptedException e1) { e1.printStackTrace(); }
						if(JsonObj != null) {
							try {
								int token = JsonObj.getInt("Token");
								String appEUI = JsonObj.getString("AppEUI");
								socketChannel.write(DataFrameTest.answer1(1, token, appEUI));
								System.out.println("writenumber:::::" + writeNumber++);
							} catch (IOException | RuntimeException e) { e.printStackTrace(); }
						}
					}
				}
			});
			handleQueue1.start();
			
			// Handles SENDTO: writes the first answer2 frame, then forwards the same object to
			// queue3 for the next step.
			Thread handleQueue2 = new Thread(new Runnable() {
				public void run() {
					while(true) {
						JSONObject JsonObj = null;
						try { JsonObj = (JSONObject) queue2.take(); } catch (InterruptedException e1) { e1.printStackTrace(); }
						if(JsonObj != null) {
							try {
								int token = JsonObj.getInt("Token");
								String appEUI = JsonObj.getString("AppEUI");
								socketChannel.write(DataFrameTest.answer2(1, token, appEUI));
								System.out.println("writenumber:::::" + writeNumber++);
								queue3.put(JsonObj);
							} catch (IOException | InterruptedException | RuntimeException e) { e.printStackTrace(); }
						}
					}
				}
			});
			handleQueue2.start();
			
			// Second SENDTO step: writes answer2 with 2 as its first argument, then hands the
			// object to queue4.
			Thread handleQueue3 = new Thread(new Runnable() {
				public void run() {
					while (true) {
						JSONObject JsonObj = null;
						try { JsonObj = (JSONObject) queue3.take(); } catch (InterruptedException e1) { e1.printStackTrace(); }
						if(JsonObj != null) {
							try {
								int token = JsonObj.getInt("Token");
								String appEUI = JsonObj.getString("AppEUI");
								socketChannel.write(DataFrameTest.answer2(2, token, appEUI));
								System.out.println("writenumber:::::" + writeNumber++);
								queue4.put(JsonObj);
							} catch (IOException | InterruptedException | RuntimeException e) { e.printStackTrace(); }
						}
					}
				}
			});
			handleQueue3.start();
			
			// Last SENDTO step: besides Token and AppEUI it reads DevEUI, Port and payload, and a
			// missing field skips this frame only.
			Thread handleQueue4 = new Thread(new Runnable() {
				public void run() {
					while (true) {
						JSONObject JsonObj = null;
						try { JsonObj = (JSONObject) queue4.take(); } catch (InterruptedException e1) { e1.printStackTrace(); }
						if(JsonObj != null) {
							try {
								int token = JsonObj.getInt("Token");
								String appEUI = JsonObj.getString("AppEUI");
								String DevEUI = JsonObj.getString("DevEUI");
								int port = JsonObj.getInt("Port");
								String payload = JsonObj.getString("payload");
								socketChannel.write(DataFrameTest.answer3(1, token, appEUI, DevEUI, port, payload));
								System.out.println("writenumber:::::" + writeNumber++);
							} catch (IOException | RuntimeException e) { e.printStackTrace(); }
						}
					}
				}
			});
			handleQueue4.start();
			
			
			while (true) {
				// Waits at most one second, so the loop also turns when no key is ready.
				this.selector.select(1000);
				Set<SelectionKey> selectedKeys = this.selector.selectedKeys();
				Iterator<SelectionKey> it = selectedKeys.iterator();
				while (it.hasNext()) {
					SelectionKey key = it.next();
					if (key.isAcceptable()) {
						this.handler.handleAccept(key);
					} else if (key.isReadable()) {
						this.handler.handleRead(key);
					} else if (key.isWritable()) {
						this.handler.handleWrite(key);
					}
					// Removing the key from the selected set keeps it from being handled again on
					// the next select.
					it.remove();
				}

			}

		} catch (IOException ex) {
			ex.printStackTrace();
		}
	}

	class ServerHandler implements Handler {

		/**
		 * Clearing the queues drops replies still pending for the previous client before this one
		 * is registered.
		 */
		public synchronized void handleAccept(SelectionKey key)
				throws IOException {
			ServerSocketChannel serverSocketChannel = (ServerSocketChannel) key
					.channel();
			SocketChannel socketChannel = serverSocketChannel.accept();
			System.out.println("Server: accept client socket " + socketChannel);
			queue1.clear();
			queue2.clear();
			queue3.clear();
			queue4.clear();
			
			put2 = 0;
			writeNumber = 0;
			socketChannel.configureBlocking(false);
			// 将隧道注册到选择器，并注册读事件; the attachment keeps the bytes read so far
			socketChannel.register(key.selector(), SelectionKey.OP_READ, ByteBuffer.allocate(115200));
		}

		public synchronized void handleRead(SelectionKey key) throws IOException {

			// One 115200-byte buffer per connection holds the partial message across calls until
			// its 0 terminator arrives.
			ByteBuffer byteBuffer = (ByteBuffer) key.attachment();

			socketChannel = (SocketChannel) key.channel();
			
			int len = -1;

			try {
				// read until the last byte received is a 0 terminator
				do {

					// At end of stream (-1) the key is cancelled and the channel closed. A read of
					// nothing returns, and the bytes so far wait in the buffer for the rest. The
					// loop keeps reading until the last byte in the buffer is 0.
					len = socketChannel.read(byteBuffer);
					if (len == -1) {
						key.cancel();
						socketChannel.close();
						return;
					}
					if (len == 0) {
						return;
					}
				} while (byteBuffer.get(byteBuffer.position() - 1) != 0);

				// The string covers every byte read so far, the 0 terminator included.
				String data = new String(byteBuffer.array(), 0, byteBuffer.position());
				System.out.println("Server: data = \n" + (num++) + ":" + data);
				ArrayList<JSONObject> JsonObjList = new ArrayList<JSONObject>();
				boolean mulResult = true;
				String subdata;
				// split the received text into separate JSON objects
				while (mulResult) {
					// Each piece ends at the first "}" and the next piece starts two characters
					// later, skipping one separator. Example: for {"a":1}, a newline, then {"b":2}
					// and the 0 byte, the first "}" is at index 6. The piece is characters 0 to 6,
					// and the text left starts at index 8. In that rest, "}" is again at 6, and 8
					// is not below its length of 8, so the loop stops.
					int param = data.indexOf("}");
					if (param != -1) {
						subdata = data.substring(0, param + 1);
						if ((param + 2) < (data.length())) {
							data = data.substring(param + 2, data.length());
						} else {
							mulResult = false;
						}
						JSONObject JsonObj;
						try {
							// A piece that does not begin with "{" is dropped, and one that fails
							// to parse is logged and dropped, while the other pieces are still
							// kept.
							if (subdata.indexOf("{") == 0) {
								JsonObj = JSONObject.fromObject(subdata);
								JsonObjList.add(JsonObj);
							}
						} catch (Exception e) {
							e.printStackTrace();
						}

					}
					else {
						mulResult = false;
					}
				}
				for (JSONObject JsonObj : JsonObjList) {
					if (JsonObj != null) {
						
						// Only CSREG and SENDTO objects are queued. An object without CMD raises
						// an exception that reaches the catch below and ends this connection.
						String cmd = JsonObj.getString("CMD");
						if (cmd.equals("CSREG")) {
							queue1.put(JsonObj);
						} else if (cmd.equals("SENDTO")) {
							
							queue2.put(JsonObj);
						} else if (cmd.equals("UPLOAD")) {
							
						}
					}
				}
				// Brings the position back to 0, so the next message is read from the start of the
				// buffer.
				byteBuffer.flip();
				byteBuffer.clear();
			}catch(Exception e) {
				e.printStackTrace();
				// On any error this client's key is cancelled, its channel closed, and the server
				// is registered for accept again.
				key.cancel();
				socketChannel.close();
				serverSocketChannel.register(selector, SelectionKey.OP_ACCEPT);
				return;
			}
			
		}

		/**
		 * Writes whatever the attached buffer holds up to its position, switches the key to
		 * read-only interest if not all of it went out, and compacts the unsent bytes to the
		 * front.
		 */
		public synchronized void handleWrite(SelectionKey key)
				throws IOException {
			ByteBuffer byteBuffer = (ByteBuffer) key.attachment();
			byteBuffer.flip();

			SocketChannel socketChannel = (SocketChannel) key.channel();

			socketChannel.write(byteBuffer);

			if (byteBuffer.hasRemaining()) {
				key.interestOps(SelectionKey.OP_READ);
			}
			byteBuffer.compact();

		}

	}

	/**
	 * Lets the selector loop dispatch accept, read and write events without depending on
	 * ServerHandler directly.
	 */
	interface Handler {
		public abstract void handleAccept(SelectionKey key) throws IOException;

		public abstract void handleRead(SelectionKey key) throws IOException;

		public abstract void handleWrite(SelectionKey key) throws IOException;
	}
}
