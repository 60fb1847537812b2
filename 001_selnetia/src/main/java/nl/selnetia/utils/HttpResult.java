/*
 * Pairs the connection a request used with the complete response body read from it.
 */
package nl.selnetia.utils;

import java.net.HttpURLConnection;

public class HttpResult {

	private HttpURLConnection con;
	private byte data[];
	
	public HttpResult(HttpURLConnection con, byte data[]) {
		this.con = con;
		this.data = data;
	}

	public HttpURLConnection getCon() {
		return con;
	}

	public byte[] getData() {
		return data;
	}	
	
}
