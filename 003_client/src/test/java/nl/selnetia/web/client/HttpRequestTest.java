/*
 * Sends requests through HttpRequest.call to a local HttpServer with three contexts: one echoes
 * the method, a header and the body, one returns 100000 bytes, and one returns 404 with a body.
 * The run helper attaches all four listeners and records their events in shared lists. Tests check
 * what reaches the server, the order of initialization, completion and exception events, progress
 * ending at 100, that an error status still returns its body, and that a malformed URL puts its
 * exception on the result.
 */
package nl.selnetia.web.client;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

public class HttpRequestTest {

    private HttpServer server;
    private String base;
    /**
     * JUnit makes a new instance per test, so these lists start empty in each test and collect
     * across every run call within it.
     */
    private final List<String> events = new ArrayList<String>();
    private final List<Float> progress = new ArrayList<Float>();

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The reply is the method, the X-Test header and the body, joined by spaces.
        server.createContext("/echo", ex -> {
            InputStream in = ex.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            int b;
            while ((b = in.read()) != -1) body.write(b);
            // getFirst returns null when the header is absent, which appears as "null" in the
            // reply.
            byte[] out = (ex.getRequestMethod() + " " + ex.getRequestHeaders().getFirst("X-Test") + " " + body).getBytes("UTF-8");
            ex.sendResponseHeaders(200, out.length);
            OutputStream os = ex.getResponseBody();
            os.write(out);
            os.close();
        });
        server.createContext("/big", ex -> {
            byte[] out = new byte[100000];
            ex.sendResponseHeaders(200, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.createContext("/missing", ex -> {
            byte[] out = "not here".getBytes("UTF-8");
            ex.sendResponseHeaders(404, out.length);
            ex.getResponseBody().write(out);
            ex.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    /**
     * Attaches the listeners before call so every event from this request is recorded, then
     * returns the synchronous result.
     */
    private HttpResult run(HttpRequest request) throws Exception {
        request.addInitializationListener(e -> events.add("initialized"));
        request.addCompletionListener(e -> events.add("completed"));
        request.addExceptionListener(e -> events.add("exception " + e.getException().getClass().getSimpleName()));
        request.addProgressListener(e -> progress.add(e.getProgress()));
        return request.call();
    }

    @Test
    public void getWithHeadersAndPostWithBodyReachTheServer() throws Exception {
        // Lowercase "get" reaches the server as GET; the header array pairs name and value, and
        // with no body the reply ends in a space.
        HttpResult get = run(new HttpRequest("get", base + "/echo", new String[] {"X-Test", "h1"}, null));
        assertEquals("GET h1 ", new String(get.getData(), "UTF-8"));
        HttpResult post = run(new HttpRequest("POST", base + "/echo", null, "a=1"));
        assertEquals("POST null a=1", new String(post.getData(), "UTF-8"));
        assertEquals(200, post.getCon().getResponseCode());
        // Each successful request fires initialization then completion, and no exception event.
        assertEquals("[initialized, completed, initialized, completed]", events.toString());
    }

    @Test
    public void progressRisesToHundred() throws Exception {
        HttpResult result = run(new HttpRequest("GET", base + "/big", null, null));
        assertEquals(100000, result.getData().length);
        // With a known length of 100000 bytes, progress comes in more than one step and ends at
        // 100.
        assertTrue(progress.size() > 1);
        assertEquals(100f, progress.get(progress.size() - 1), 0.001f);
    }

    @Test
    public void errorStatusStillReturnsItsBody() throws Exception {
        // A 404 is not treated as a failure: the body is still read and no exception is set.
        HttpResult result = run(new HttpRequest("GET", base + "/missing", null, null));
        assertEquals(404, result.getCon().getResponseCode());
        assertEquals("not here", new String(result.getData(), "UTF-8"));
        assertNull(result.getException());
    }

    @Test
    public void badUrlFiresExceptionAndCarriesIt() throws Exception {
        HttpResult result = run(new HttpRequest("GET", "no url", null, null));
        // The exception event follows initialization, and no completion event is fired; the result
        // carries the exception and no data.
        assertEquals("[initialized, exception MalformedURLException]", events.toString());
        assertNotNull(result.getException());
        assertNull(result.getData());
    }
}
