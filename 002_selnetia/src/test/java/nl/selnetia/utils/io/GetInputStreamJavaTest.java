/*
 * Runs getInputStreamJava on its own thread and checks the inputStream field it leaves behind.
 * Against a local server the stream yields the page. Against a port with nothing listening the
 * field stays null.
 */
package nl.selnetia.utils.io;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class GetInputStreamJavaTest {

	/**
	 * join caps the wait at 10 s; the getter is returned even if its thread is still running.
	 */
	private static getInputStreamJava open(String url) throws Exception {
		getInputStreamJava getter = new getInputStreamJava(new ice.net.HttpURLConnection(new URL(url)));
		Thread t = new Thread(getter);
		t.start();
		t.join(10000);
		return getter;
	}

	@Test
	public void opensThePageAndLeavesNullWhereNothingListens() throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			byte[] out = "page".getBytes("UTF-8");
			ex.sendResponseHeaders(200, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.start();
		try {
			getInputStreamJava getter = open("http://127.0.0.1:" + server.getAddress().getPort() + "/");
			// 'p' is the first byte of the "page" body.
			assertEquals('p', getter.inputStream.read());
		} finally {
			server.stop(0);
		}
		// Binding port 0 and closing the socket again yields a port with, almost surely, nothing
		// listening.
		ServerSocket s = new ServerSocket(0);
		int closed = s.getLocalPort();
		s.close();
		assertNull(open("http://127.0.0.1:" + closed + "/").inputStream);
	}
}
