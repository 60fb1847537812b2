/*
 * Stand-in for the ICE browser's HttpURLConnection that MATLAB's URL handler returns (host
 * program): hands on to the JDK's own connection for the same URL.
 */
package ice.net;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class HttpURLConnection extends java.net.HttpURLConnection {

    private final java.net.HttpURLConnection connection;

    public HttpURLConnection(URL url) throws IOException {
        super(url);
        connection = (java.net.HttpURLConnection) url.openConnection();
    }

    public void connect() throws IOException {
        connection.connect();
    }

    public void disconnect() {
        connection.disconnect();
    }

    public boolean usingProxy() {
        return connection.usingProxy();
    }

    public InputStream getInputStream() throws IOException {
        return connection.getInputStream();
    }
}
