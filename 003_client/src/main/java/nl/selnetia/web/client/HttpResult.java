/*
 * Bundles what HttpRequest.call produced: the connection it used, the response body bytes and any
 * exception that ended the request.
 */
package nl.selnetia.web.client;

import java.net.HttpURLConnection;

public class HttpResult {

    private HttpURLConnection con;
    private byte[] data;
    private Exception exception;

    public HttpResult(HttpURLConnection con, byte[] result) {
        this(con, result, null);
    }

    /**
     * After a failure con may be null and data is null; after success exception is null and data
     * is null when no stream was available.
     */
    public HttpResult(HttpURLConnection con, byte[] data, Exception exception) {
        this.con = con;
        this.data = data;
        this.exception = exception;
    }

    /**
     * @return the con
     */
    public HttpURLConnection getCon() {
        return con;
    }

    /**
     * @return the data
     */
    public byte[] getData() {
        return data;
    }

    /**
     * @return the exception
     */
    public Exception getException() {
        return exception;
    }
}
