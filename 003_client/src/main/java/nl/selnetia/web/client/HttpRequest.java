/*
 * Runs one HTTP request as a Callable, so it can be handed to an executor, and reports its
 * lifecycle to listeners held in an EventListenerList. call opens the connection (through an HTTP
 * proxy when one is configured), sends headers and the optional body, reads the whole response
 * into memory while updating a 0–100 progress value, and wraps the outcome in an HttpResult.
 * Listeners get an initialization event first, then progress events, then either a completion or
 * an exception event. Each construction also replaces the JVM-wide default HTTPS socket factory.
 */
package nl.selnetia.web.client;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.security.KeyStore;
import java.security.SecureRandom;
import java.util.EventListener;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.swing.event.EventListenerList;

public class HttpRequest implements Callable<HttpResult> {

    /**
     * Holds listeners of all four kinds keyed by their listener class; add and remove are
     * synchronized on this request.
     */
    private EventListenerList listenerList = new EventListenerList();
    private String method;
    /**
     * Percentage of the response body read so far; it stays 0 when the server sends no
     * Content-Length.
     */
    private float progress = 0;
    private String url;
    private String[] headers;
    private String body;
    private int connecttimeout = 5000;
    private int timeout = 5000;
    private String proxyAddress = "";
    private int proxyPort = -1;

    public HttpRequest(String method, String url, String[] headers, String body) {
        // Defaults are 5000 ms connect and read timeouts and no proxy, because an empty address
        // and port -1 fail the proxy test in call.
        this(method, url, headers, body, 5000, 5000,"",-1);
    }

    public HttpRequest(String method, String url, String[] headers, String body, int connecttimeout, int timeout,String proxyAddress,int proxyPort) {
        this.method = method;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.connecttimeout = connecttimeout;
        this.timeout = timeout;
        this.proxyAddress=proxyAddress;
        this.proxyPort=proxyPort;
        createTrustManager();
    }

    /**
     * Creates a trust manager that validates certificates against the platform trust store
     */
    private void createTrustManager() {
        // Install the platform's default trust managers
        try {
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init((KeyStore) null);
            TrustManager[] trustManagers = tmf.getTrustManagers();
            SSLContext sc = SSLContext.getInstance("SSL");
            sc.init(null, trustManagers, new SecureRandom());
            // This sets the default for every HttpsURLConnection opened later in the JVM, not only
            // for this request.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } // Catch exceptions
        catch (Exception e) {
        }
    }

    /**
     * Returns a key to identify this request
     */
    public String getKey() {
        // Plain string concatenation, so a null body appends the text "null" to the url.
        return url + body;
    }

    /**
     * Performs the http request
     */
    @Override
    public HttpResult call() throws Exception {
        HttpResult response = null;
        HttpURLConnection con = null;
        // Fired outside the try, so an exception thrown by an initialization listener leaves call
        // with no result and no exception event.
        fireInitializationEvent(new InitializationEvent());        
        try {
            URL url = new URL(this.url);
            // A proxy is used only when both a non-negative port and a non-empty address were
            // given.
            if ((proxyPort >= 0) && (proxyAddress.length() > 0)) {
                Proxy webProxy = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyAddress, proxyPort));
                con = (HttpURLConnection) url.openConnection(webProxy);
            } else {
                con = (HttpURLConnection) url.openConnection();
            }
            con.setConnectTimeout(connecttimeout);
            con.setReadTimeout(timeout);
            // Upper-cased so "post" becomes "POST"; a method HttpURLConnection does not know
            // raises ProtocolException, which ends in the catch below.
            con.setRequestMethod(method.toUpperCase());
            addRequestHeaders(con, headers);
            if (body != null) {
                con.setDoOutput(true);
                DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                // writeBytes writes one byte per char, keeping only the low eight bits of each.
                wr.writeBytes(body);
                wr.flush();
                wr.close();
            }
            InputStream is;
            // getResponseCode sends the request; for codes above 299 the body comes from the error
            // stream, which can be null.
            if (con.getResponseCode() > 299) {
                is = con.getErrorStream();
            } else {
                is = con.getInputStream();
            }
            if (is != null) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                long totalRead = 0L;
                float contentLength = con.getContentLength();
                if (contentLength < 0) {
                    contentLength = Float.NaN;
                }

                byte[] data = new byte[16384];
                int nRead;
                while ((nRead = is.read(data, 0, data.length)) != -1) {
                    totalRead += nRead;
                    // Example: Content-Length 32768 and a first 16384-byte read give
                    // 100*16384/32768 = 50. With no length the quotient is NaN, Math.round(NaN) is
                    // 0, so setProgress fires no events.
                    setProgress((100L * totalRead) / contentLength);
                    buffer.write(data, 0, nRead);
                }
                buffer.flush();
                response = new HttpResult(con, buffer.toByteArray());
            } else {
                response = new HttpResult(con, null);
            }
            con.disconnect();
            // Inside the try, so a completion listener that throws also sends the request down the
            // exception path.
            fireCompletionEvent(new CompletionEvent(response));
        } catch (Exception e) {
            if (con != null) {
                con.disconnect();
            }
            // con is still null here when the URL could not be parsed or the connection could not
            // be opened.
            response = new HttpResult(con, null, e);
            fireExceptionEvent(new ExceptionEvent(e));
        }
        return response;
    }

    // header is a String[] containing header name and header value pairs
    private void addRequestHeaders(HttpURLConnection con, String[] header) {
        if (header == null) {
            return;
        }
        // Entries alternate name, value; an odd-length array throws ArrayIndexOutOfBoundsException
        // when reading the last value.
        for (int i = 0; i < header.length; i += 2) {
            con.setRequestProperty(header[i], header[i + 1]);
        }
    }

    public synchronized void addInitializationListener(InitializationListener listener) {
        listenerList.add(InitializationListener.class, listener);
    }

    public synchronized void removeInitializationListener(InitializationListener listener) {
        listenerList.remove(InitializationListener.class, listener);
    }

    public synchronized void addCompletionListener(CompletionListener listener) {
        listenerList.add(CompletionListener.class, listener);
    }

    public synchronized void removeCompletionListener(CompletionListener listener) {
        listenerList.remove(CompletionListener.class, listener);
    }

    public synchronized void addExceptionListener(ExceptionListener listener) {
        listenerList.add(ExceptionListener.class, listener);
    }

    public synchronized void removeExceptionListener(ExceptionListener listener) {
        listenerList.remove(ExceptionListener.class, listener);
    }

    public synchronized void addProgressListener(ProgressListener listener) {
        listenerList.add(ProgressListener.class, listener);
    }

    public synchronized void removeProgressListener(ProgressListener listener) {
        listenerList.remove(ProgressListener.class, listener);
    }

    public void fireInitializationEvent(InitializationEvent event) {
        // getListeners returns a new array, so a listener may add or remove listeners during
        // dispatch without disturbing this loop.
        EventListener[] listeners = listenerList.getListeners(InitializationListener.class);
        for (int i = 0; i < listeners.length; i ++) {
            ((InitializationListener) listeners[i]).initialized(event);
        }
    }

    public void fireCompletionEvent(CompletionEvent event) {
        EventListener[] listeners = listenerList.getListeners(CompletionListener.class);
        for (int i = 0; i < listeners.length; i ++) {
            ((CompletionListener) listeners[i]).completed(event);
        }
    }

    public void fireProgressEvent(ProgressEvent event) {
        EventListener[] listeners = listenerList.getListeners(ProgressListener.class);
        for (int i = 0; i < listeners.length; i ++) {
            ((ProgressListener) listeners[i]).progressUpdated(event);
        }
    }

    public void fireExceptionEvent(ExceptionEvent event) {
        EventListener[] listeners = listenerList.getListeners(ExceptionListener.class);
        for (int i = 0; i < listeners.length; i ++) {
            ((ExceptionListener) listeners[i]).exceptionOccurred(event);
        }
    }

    /**
     * @return the progress
     */
    public float getProgress() {
        return progress;
    }

    /**
     * @param progress the progress to set
     */
    public void setProgress(float progress) {
        // Fires only when the rounded percentage changes, e.g. 49.6 then 50.2 both round to 50 and
        // fire nothing; the event goes out before the field is updated, so getProgress inside a
        // listener still returns the old value.
        if (Math.round(this.progress)!=Math.round(progress)) fireProgressEvent(new ProgressEvent(progress));
        this.progress = progress;
    }
}
