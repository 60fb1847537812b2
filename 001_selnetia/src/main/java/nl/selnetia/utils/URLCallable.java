/*
 * Performs one HTTP request per call() and returns the connection together with the response body
 * bytes as an HttpResult. The constructor fixes the method, URL, header pairs, optional body and
 * timeouts, and call() then runs the request, for example from an executor. Listeners kept in
 * listenerList are notified before the request starts, after the body has been fully read, and
 * when an exception occurs. Read progress is published as a "progress" property change. Exceptions
 * go to exception listeners when at least one is registered, and otherwise propagate out of
 * call().
 */
package nl.selnetia.utils;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeSupport;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.EventListener;
import java.util.concurrent.Callable;

import javax.swing.event.EventListenerList;

import nl.selnetia.utils.event.CompletionEvent;
import nl.selnetia.utils.event.CompletionListener;
import nl.selnetia.utils.event.ExceptionEvent;
import nl.selnetia.utils.event.ExceptionListener;
import nl.selnetia.utils.event.InitializationEvent;
import nl.selnetia.utils.event.InitializationListener;

/**
 * Retrieves a URL. Use in a thread pool to catch the responses if {@link java.util.concurrent.Future}s.
 */
public class URLCallable extends PropertyChangeSupport implements Callable<HttpResult> {
	
	/**
	 * Holds initialization, completion and exception listeners in one list, keyed by listener
	 * class.
	 */
	private EventListenerList listenerList = new EventListenerList();

    private String requestMethod;
	/**
	 * Percentage of the response read so far; it becomes NaN when the server reports no content
	 * length.
	 */
	private float progress = 0;	
    private String urlString;
	/**
	 * Alternating name and value entries; null means no extra request headers are set.
	 */
	private String header[];
	/**
	 * Null means no request body is written.
	 */
	private String body;
	private int connecttimeout = 5000; // Default 5 secs
	private int timeout = 5000; // Default 5 secs
	
	public URLCallable(String requestMethod, String url, String header[], String body, int connecttimeout, int timeout) {
		super(URLCallable.class);		
		this.requestMethod = requestMethod;
		this.urlString = url;
		this.header = header;
		this.body = body;	
		this.connecttimeout = connecttimeout;
		this.timeout = timeout;
		// Printed to standard output each time an instance is constructed.
		System.out.println("Warning: URLCallbable is obsolete, use nl.selnetia.web.client.HttpRequest instead");
	}

	/**
	 * Obtain a key to group requests with same url and body.
	 * @return key
	 */
	public String getKey() {
		// A null body is appended as the text "null", so a URL "u" with no body gives the key
		// "unull".
		return urlString + body;
	}
	
	@Override
	public HttpResult call() throws Exception {
		HttpResult response = null;
		HttpURLConnection con = null;
		// Fired outside the try, so an exception from an initialization listener leaves call()
		// directly and never reaches exception listeners.
		fireInitializationEvent(new InitializationEvent());
		try {
			URL url = new URL(urlString);
			con = (HttpURLConnection) url.openConnection();
			con.setConnectTimeout(connecttimeout); 
			con.setReadTimeout(timeout);
			// Upper-casing lets callers pass "get" or "post"; setRequestMethod rejects method
			// names it does not recognise.
			con.setRequestMethod(requestMethod.toUpperCase());			
			addRequestHeader(con, header);
			if (body != null) {
				// Output must be enabled before getOutputStream is called, otherwise the
				// connection refuses to provide a stream.
				con.setDoOutput(true);
				DataOutputStream wr = new DataOutputStream(con.getOutputStream());
				// writeBytes sends only the low eight bits of each character of the body.
				wr.writeBytes(body);
				wr.flush();
				wr.close();
			}
			InputStream is;
			// Status codes above 299 carry their body on the error stream, which is null when there
			// is no body, so both success and error bodies (or an empty one) are returned as data.
			if (con.getResponseCode() > 299) {
				is = con.getErrorStream(); 
			} else {
				is = con.getInputStream();
			}
			// Read response, allowing for progress monitoring
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			long totalRead = 0;
			// Kept as a float so the division below yields a fractional percentage rather than
			// integer division.
			float contentLength = con.getContentLength();
			if (contentLength < 0) {
				// An unknown length (-1) becomes NaN, so every progress value is NaN rather than a
				// negative percentage.
				contentLength = Float.NaN;
			}
			byte[] data = new byte[16384];
			int nRead;
			while (is != null && (nRead = is.read(data, 0, data.length)) != -1) {
				totalRead += nRead;
				// Example: with a content length of 40000 and full 16384-byte reads, progress goes
				// 40.96, 81.92, then 100.
				setProgress(100 * totalRead / contentLength);
				buffer.write(data, 0, nRead);
			}
			buffer.flush();			
			response =  new HttpResult(con, buffer.toByteArray());
			con.disconnect();
			// Completion listeners run inside the try, so an exception they throw is handled below
			// like a request failure.
			fireCompletionEvent(new CompletionEvent(response));
		} catch (Exception e) {
			if (con != null) {
				con.disconnect();
			}
			// Without an exception listener the error reaches the caller of call() instead.
			if (listenerList.getListenerCount(ExceptionListener.class) == 0) {
				throw e;
			}
			// When listeners receive the error, call() returns null instead of a result.
			fireExceptionEvent(new ExceptionEvent(e));
		}
		return response;    	
	}
	
	private void addRequestHeader(HttpURLConnection con, String header[]) {
		if (header == null) {
			return;
		}
		// Steps over name/value pairs; an odd-length array makes header[i+1] throw
		// ArrayIndexOutOfBoundsException.
		for (int i=0 ; i<header.length; i+=2) {
			// setRequestProperty replaces any earlier value, so for a repeated header name the
			// last pair wins.
			con.setRequestProperty(header[i], header[i+1]);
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
	
	public void fireInitializationEvent(InitializationEvent e) {
		// getListeners returns a fresh array, so listeners can add or remove others while this
		// dispatch runs on the calling thread.
		EventListener[] listeners = listenerList.getListeners(InitializationListener.class);
		for (int i=0 ; i<listeners.length; i++) {
			((InitializationListener) listeners[i]).initialized(e);
		}
	}
	
	public void fireCompletionEvent(CompletionEvent e) {
		EventListener[] listeners = listenerList.getListeners(CompletionListener.class);
		for (int i=0 ; i<listeners.length; i++) {
			((CompletionListener) listeners[i]).completed(e);
		}
	}
	
	public void fireExceptionEvent(ExceptionEvent e) {
		EventListener[] listeners = listenerList.getListeners(ExceptionListener.class);
		for (int i=0 ; i<listeners.length; i++) {
			((ExceptionListener) listeners[i]).exceptionOccurred(e);
		}
	}
	
	public float getProgress() {
		return progress;
	}

	public void setProgress(float progress) {
		// The event fires before the field is stored, so a listener that calls getProgress sees
		// the old value. PropertyChangeSupport drops events whose old and new values are equal,
		// and Float.equals treats NaN as equal to NaN, so only the first NaN update is announced.
		firePropertyChange(new PropertyChangeEvent(this, "progress", this.progress, progress));
		this.progress = progress;
	}
	
}
