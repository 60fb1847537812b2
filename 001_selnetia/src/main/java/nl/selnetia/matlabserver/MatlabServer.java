/*
 * Accepts socket connections on a port, reads one serialized RequestAndResponse from each, and
 * hands it to the registered ServerListeners as a ServerEvent. startServer launches a Caller
 * thread that opens the ServerSocket and runs each connection's workerThread on that same thread,
 * so connections are served one after another. A worker polls every 100 ms until a listener calls
 * returnData on the event, then writes the object back and closes its streams and socket. The out
 * field is shared and replaced for each connection, and stopServer closes the server socket before
 * stopping the thread.
 */
package nl.selnetia.matlabserver;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.io.ObjectOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.HashMap;

import javax.swing.event.EventListenerList;

public class MatlabServer {

	private ObjectOutputStream out = null;
	private EventListenerList listenerList = new EventListenerList();
	private int port = 4444;
	private ServerSocket serverSocket;
	private Caller caller = null;

	public MatlabServer(int port) {
		this.port = port;
	}

	/**
	 * Runs the accept loop off the starter's thread; an IOException or ClassNotFoundException ends
	 * the thread after its stack trace is printed.
	 */
	class Caller extends Thread {

		public void run() {
			try {
				dolisten();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			}

		}

		/**
		 * The loop has no exit of its own; it ends only when accept throws, for example after
		 * stopServer closes the socket, and the finally block closes the socket before the
		 * exception goes up.
		 */
		public void dolisten() throws IOException, ClassNotFoundException {
			serverSocket = null;

			boolean listening = true;
			try {
				serverSocket = new ServerSocket(port);

				// each connection is handled synchronously on this thread
				while (listening)
					new workerThread(serverSocket.accept()).run();
			} catch (IOException e) {
				throw e;
			} finally {
				if (serverSocket != null) {
					serverSocket.close();
				}
			}
		}

	}

	public void startServer() throws IOException {
		caller = new Caller();
		caller.start();
	}

	public void stopServer() throws IOException {
		// Thread.stop alone does not close the server socket, so it is closed first, which frees
		// the port and ends a blocked accept.
		if (serverSocket != null) {
			serverSocket.close();
		}
		// caller is only set by startServer, so calling this first throws a NullPointerException
		// here.
		caller.stop();
		caller = null;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	public class workerThread {

		/**
		 * The socket used to send and receive data
		 */
		private Socket socket = null;
		/**
		 * Written by a listener's thread through setResult and polled by run; the synchronized
		 * accessors make the new value visible across threads.
		 */
		private Object result = null;

		public workerThread(Socket socket) {

			this.socket = socket;

		}

		public synchronized Object getResult() {
			return result;
		}

		public synchronized void setResult(Object result) {
			this.result = result;
		}

		public void run() {

			ObjectInputStream ois = null;
			
			
			try {

				out = new ObjectOutputStream(socket.getOutputStream());

				// Only RequestAndResponse, HashMap, String and byte arrays may be resolved; any
				// other class throws InvalidClassException, which the catch below swallows, so the
				// connection closes without a reply.
				ois = new ObjectInputStream(socket.getInputStream()) {
					@Override
					protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
						String name = desc.getName();
						if (!name.equals(RequestAndResponse.class.getName()) && !name.equals(HashMap.class.getName())
								&& !name.equals(String.class.getName()) && !name.equals(byte[].class.getName())) {
							throw new InvalidClassException(name, "Unexpected class in request");
						}
						return super.resolveClass(desc);
					}
				};

				Object received = ois.readObject();

				RequestAndResponse obj = (RequestAndResponse) received;

				ServerEvent event = new ServerEvent(this, obj);

				fireServerInvokedEvent(event);

				// wait until a listener has returned the result
				while (true) {
					// The loop ends only once a listener has called returnData; until then the
					// accept thread stays here and no other connection is accepted.
					if (getResult() != null) {
						break;
					}
					Thread.sleep(100);
				}
				
				// Sends back the same object that arrived, now holding whatever response fields
				// the listener set.
				out.writeObject(result);

			} catch (Exception e) {

			} finally {
				if (out != null) {
					try {
						out.flush();
						out.close();
					} catch (IOException e) {
					}
				}
				if (ois != null) {
					try {
						ois.close();
					} catch (IOException e) {
					}
				}

				if (socket != null) {
					try {
						socket.close();
					} catch (IOException e) {
					}
				}

			}
		}

	}

	/**
	 * Listeners run synchronously on the worker, in the order EventListenerList returns them; with
	 * none registered, nothing ever sets the result.
	 */
	private void fireServerInvokedEvent(ServerEvent serverEvent) {

		Object[] listeners = listenerList.getListeners(ServerListener.class);

		for (int i = 0; i < listeners.length; i++) {
			((ServerListener) listeners[i]).serverInvoked(serverEvent);
		}
	}

	public synchronized void addServerListener(ServerListener listener) {

		this.listenerList.add(ServerListener.class, listener);

	}

	public synchronized void removeServerListener(ServerListener listener) {

		this.listenerList.remove(ServerListener.class, listener);

	}

}
