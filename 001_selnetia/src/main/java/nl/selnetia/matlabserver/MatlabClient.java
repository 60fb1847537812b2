package nl.selnetia.matlabserver;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;

/**
 * The servlet's side of the socket to a MatlabServer: sends one request and reads back the object
 * that the server writes once its listener has returned the data.
 */
public class MatlabClient {

	/** How long to wait for MATLAB's answer before the job counts as timed out. */
	private static final int READ_TIMEOUT = 60000;

	private String host;
	private int port;

	public MatlabClient(String host, int port) {
		this.host = host;
		this.port = port;
	}

	/**
	 * A refused or broken connection throws SocketException; a read that times out gives null.
	 */
	public Object createJob(RequestAndResponse request) throws IOException, ClassNotFoundException {
		Socket socket = new Socket(host, port);
		try {
			socket.setSoTimeout(READ_TIMEOUT);
			ObjectOutputStream out = new ObjectOutputStream(socket.getOutputStream());
			out.writeObject(request);
			out.flush();
			ObjectInputStream in = new ObjectInputStream(socket.getInputStream());
			return in.readObject();
		} catch (SocketTimeoutException e) {
			return null;
		} finally {
			socket.close();
		}
	}

}
