/*
 * Runs MatlabServlet in an embedded Jetty on an ephemeral port, pointed through init parameters at
 * a MatlabServer started on a free local port with a lambda listener, then checks real HTTP
 * exchanges end to end. Each test builds its own servers. The listener sets status, content type,
 * headers and data on the event, and calls returnData so that the servlet gets its answer. The
 * stop method stops only Jetty, and only when a test started it.
 */
package nl.selnetia.matlabserver;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.junit.After;
import org.junit.Test;

public class MatlabServletTest {

	private Server jetty;

	/**
	 * Asks the system for an unused port by binding to port 0, then closes the socket so the port
	 * can be handed to a server.
	 */
	private static int freePort() throws Exception {
		ServerSocket s = new ServerSocket(0);
		int port = s.getLocalPort();
		s.close();
		return port;
	}

	private static MatlabServer startMatlab(int port, ServerListener listener) throws Exception {
		MatlabServer server = new MatlabServer(port);
		server.addServerListener(listener);
		server.startServer();
		// Probes with a plain connection up to 100 times, 50 ms apart (about 5 seconds), and
		// returns as soon as one connects; the probe socket is closed at once.
		for (int i = 0; i < 100; i++) {
			try {
				new Socket("127.0.0.1", port).close();
				return server;
			} catch (Exception e) {
				Thread.sleep(50);
			}
		}
		throw new IllegalStateException("MatlabServer did not start");
	}

	private String startJetty(int matlabPort, String queue) throws Exception {
		jetty = new Server(0);
		ServletContextHandler context = new ServletContextHandler();
		ServletHolder holder = new ServletHolder(new MatlabServlet());
		// The port parameter takes host and port as one value. The queue value bounds the load per
		// port: with 1, a second request sent while the first is still running gets 503.
		holder.setInitParameter("port", "127.0.0.1:" + matlabPort);
		holder.setInitParameter("queue", queue);
		holder.setInitParameter("log", "20");
		// A positive init order makes Jetty initialize the servlet when the context starts rather
		// than on the first request.
		holder.setInitOrder(1);
		context.addServlet(holder, "/matlab/*");
		jetty.setHandler(context);
		jetty.start();
		// Jetty was created on port 0, so the port it bound is read back from its first connector.
		return "http://127.0.0.1:" + ((ServerConnector) jetty.getConnectors()[0]).getLocalPort() + "/matlab/run";
	}

	@After
	public void stop() throws Exception {
		if (jetty != null) jetty.stop();
	}

	private static HttpURLConnection request(String method, String url, String body) throws Exception {
		HttpURLConnection con = (HttpURLConnection) new URL(url).openConnection();
		con.setRequestMethod(method);
		if (body != null) {
			con.setDoOutput(true);
			OutputStream out = con.getOutputStream();
			out.write(body.getBytes("UTF-8"));
			out.close();
		}
		return con;
	}

	private static String body(HttpURLConnection con) throws Exception {
		// HttpURLConnection throws from getInputStream on error statuses, so for any status above
		// 299 the body is read from the error stream instead.
		InputStream in = con.getResponseCode() > 299 ? con.getErrorStream() : con.getInputStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int b;
		while ((b = in.read()) != -1) out.write(b);
		return out.toString("UTF-8");
	}

	@Test
	public void getAndPostReturnTheListenersAnswer() throws Exception {
		int port = freePort();
		// The listener echoes method and argument, so GET with query a=1 yields GET:a=1 and POST
		// with body x=2 yields POST:x=2; the argument is the query string for GET and the body for
		// POST.
		startMatlab(port, e -> {
			e.setResponseStatus(201);
			e.setResponseContentType("text/plain");
			e.setResponseHeader("X-Method", e.getRequestMethod());
			e.setResponseData(e.getRequestMethod() + ":" + e.getArg());
			e.returnData();
		});
		String url = startJetty(port, "2");

		HttpURLConnection get = request("GET", url + "?a=1", null);
		assertEquals(201, get.getResponseCode());
		assertEquals("text/plain", get.getContentType());
		assertEquals("GET", get.getHeaderField("X-Method"));
		assertEquals("GET:a=1", body(get));

		HttpURLConnection post = request("POST", url, "x=2");
		assertEquals(201, post.getResponseCode());
		assertEquals("POST:x=2", body(post));
	}

	@Test
	public void noListeningPortAnswers503() throws Exception {
		// Nothing listens on the free port, so the servlet cannot reach a MatlabServer and answers
		// 503 with the code and text in its body.
		String url = startJetty(freePort(), "2");
		HttpURLConnection con = request("GET", url, null);
		assertEquals(503, con.getResponseCode());
		assertTrue(body(con).contains("<code>503</code><text>No ports available.</text>"));
	}

	@Test
	public void busyPortBeyondQueueAnswers503() throws Exception {
		int port = freePort();
		// invoked signals that the first request has reached the listener; release keeps it there,
		// so the port stays busy while the second request is sent.
		CountDownLatch invoked = new CountDownLatch(1);
		CountDownLatch release = new CountDownLatch(1);
		startMatlab(port, e -> {
			invoked.countDown();
			try {
				release.await(10, TimeUnit.SECONDS);
			} catch (InterruptedException ex) {
			}
			e.setResponseData("done");
			e.returnData();
		});
		String url = startJetty(port, "1");
		// A one-element array lets the background thread hand back its body, or the exception
		// text, to the test.
		String[] first = new String[1];
		Thread t = new Thread(() -> {
			try {
				first[0] = body(request("GET", url, null));
			} catch (Exception ex) {
				first[0] = ex.toString();
			}
		});
		t.start();
		// Waiting here makes sure the second request arrives while the first still holds the only
		// queue slot.
		assertTrue(invoked.await(10, TimeUnit.SECONDS));
		HttpURLConnection second = request("GET", url, null);
		assertEquals(503, second.getResponseCode());
		assertTrue(body(second).contains("Maximum load for all ports exceeded."));
		// Releasing the first request lets it finish with "done", which shows that rejecting the
		// second did not disturb it.
		release.countDown();
		t.join(10000);
		assertEquals("done", first[0]);
	}
}
