package nl.selnetia.utils.io;

import ice.net.HttpURLConnection;

import java.io.InputStream;

/**
 * Wraps getInputStream in a Runnable so the open can run on its own thread and the caller can wait
 * for it with a time limit.
 */
public class getInputStreamJava implements Runnable 
{
	//Reference to an InputStream, which we can access
	public InputStream inputStream = null;

	//The connection opened by HttpURLConnection
	private HttpURLConnection httpConn; 

	/**
	* Constructor: initializes HttpConn with a class reference passed as parm.
	* @param httpConn  The connection with which this thread will attempt to
	*       open a InputStream.
	*/
	public getInputStreamJava(HttpURLConnection httpConn) {
		this.httpConn = httpConn;
	}
	
	/**
	 Opens the InputStream, ignoring any exception; inputStream stays null
	 on failure.
	*/
	public void get() {
		try {
			// Stays null unless the stream opened, so callers test inputStream for null to detect
			// failure.
			inputStream = httpConn.getInputStream();
		} catch (Exception ex) {
		}
	}

	/**
	This run() method runs when Thread.start() is called. All it does is
	wrap get().
	*/
	@Override
	public void run() {
		get();
	}
}
