/*
 * Drives URLCallable against an in-process HttpServer on an ephemeral loopback port with three
 * endpoints: a 22,000,000-byte body, a 500 with a short body, and a 404 with none. Each run
 * attaches listeners that append initialization, completion and exception events, and every
 * progress value, to instance lists that the assertions then read back in order.
 */
package nl.selnetia.utils;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class URLCallableTest {

	private HttpServer server;
	private String base;
	private final List<String> events = new ArrayList<String>();
	private final List<Float> progress = new ArrayList<Float>();

	@Before
	public void start() throws Exception {
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", ex -> {
			// past 21 MB a count of bytes in an int overflows into a negative progress
			byte[] out = new byte[1000000];
			// The content length is declared up front as 22 × 1,000,000 = 22,000,000 bytes, then
			// written as 22 chunks of the same zeroed buffer.
			ex.sendResponseHeaders(200, 22L * out.length);
			for (int i = 0; i < 22; i++) ex.getResponseBody().write(out);
			ex.close();
		});
		server.createContext("/error", ex -> {
			byte[] out = "failed".getBytes("UTF-8");
			ex.sendResponseHeaders(500, out.length);
			ex.getResponseBody().write(out);
			ex.close();
		});
		server.createContext("/missing", ex -> {
			// A length of -1 tells HttpServer to send no body at all.
			ex.sendResponseHeaders(404, -1);
			ex.close();
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stop() {
		server.stop(0);
	}

	private HttpResult run(String url) throws Exception {
		URLCallable callable = new URLCallable("get", url, null, null, 5000, 5000);
		callable.addInitializationListener(e -> events.add("initialized"));
		// The completion text includes the body length, so the events list also checks how many
		// bytes arrived.
		callable.addCompletionListener(e -> events.add("completed " + e.getResponse().getData().length));
		callable.addExceptionListener(e -> events.add("exception"));
		callable.addPropertyChangeListener("progress", e -> progress.add((Float) e.getNewValue()));
		return callable.call();
	}

	@Test
	public void fetchesBodyWithProgress() throws Exception {
		HttpResult result = run(base + "/data");
		assertEquals(22000000, result.getData().length);
		assertEquals("[initialized, completed 22000000]", events.toString());
		// The last progress value must be 100 and none may be negative.
		assertEquals(100f, progress.get(progress.size() - 1), 0.001f);
		for (float p : progress) assertTrue(p >= 0);
	}

	@Test
	public void errorStatusReturnsItsBody() throws Exception {
		HttpResult result = run(base + "/error");
		assertEquals(500, result.getCon().getResponseCode());
		assertEquals("failed", new String(result.getData(), "UTF-8"));
		// an error status without a body still gives a result with the status
		result = run(base + "/missing");
		assertEquals(404, result.getCon().getResponseCode());
		assertEquals(0, result.getData().length);
	}

	@Test
	public void badUrlFiresExceptionAndGivesNull() throws Exception {
		// For an unparsable URL, call returns null and only the exception event follows
		// initialization; completion never fires.
		assertNull(run("not a url"));
		assertEquals("[initialized, exception]", events.toString());
	}
}
