/*
 * Carries one HTTP exchange across the socket in both directions: the servlet fills the request
 * fields, Java serialization sends the object to the server, a listener fills the response fields,
 * and the same object travels back. The response status starts at 200 and the request body at an
 * empty string, and both header sets live in HashMaps that are serialized along with the object.
 */
package nl.selnetia.matlabserver;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RequestAndResponse implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * setRequestHeader replaces this map as a whole rather than copying entries into it.
	 */
	private Map<String, String> requestHeader = new HashMap<String, String>();
	private String requestMethod = null;
	private String requestContentType = null;
	private String requestQueryString = null;
	private String requestBody = "";
	private String RemoteAddr = null;
	private String requestURL = null;

	private Map<String, String> responseHeader = new HashMap<String, String>();
	private String responseContentType = null;
	private int responseStatus = 200;
	/**
	 * Stays null until a listener sets it; the servlet reads it as the HTTP body.
	 */
	private byte[] responseData = null;

	public byte[] getResponseData() {
		return responseData;
	}

	public void setResponseData(byte[] responseData) {
		this.responseData = responseData;
	}

	public void setResponseData(String responseData) {
		// getBytes uses the JVM's default charset, so how non-ASCII text is encoded depends on
		// that setting; a null argument throws NullPointerException.
		this.responseData = responseData.getBytes();
	}
	
	public String getRequestMethod() {
		return requestMethod;
	}

	public void setRequestMethod(String requestMethod) {
		this.requestMethod = requestMethod;
	}

	public String getRequestContentType() {
		return requestContentType;
	}

	public void setRequestContentType(String requestContentType) {
		this.requestContentType = requestContentType;
	}

	public String getRequestQueryString() {
		return requestQueryString;
	}

	public void setRequestQueryString(String requestQueryString) {
		this.requestQueryString = requestQueryString;
	}

	public String getRequestBody() {
		return requestBody;
	}

	public void setRequestBody(String requestBody) {
		this.requestBody = requestBody;
	}

	public String getRemoteAddr() {
		return RemoteAddr;
	}

	public void setRemoteAddr(String remoteAddr) {
		RemoteAddr = remoteAddr;
	}

	
	public String getResponseContentType() {
		return responseContentType;
	}

	public void setResponseContentType(String contentType) {
		responseContentType = contentType;
	}

	public int getResponseStatus() {
		return responseStatus;
	}

	public void setResponseStatus(int status) {
		responseStatus = status;
	}
	
	public void setRequestHeader(Map<String, String> headerMap) {
		requestHeader = headerMap;
	}

	/**
	 * Copies the key set into a new array in HashMap iteration order; an empty map gives a
	 * zero-length array.
	 */
	public String[] getRequestHeaderNames() {
		Set<String> keyset = requestHeader.keySet();
		String[] array = new String[keyset.size()]; 
		return keyset.toArray(array);
	}

	public String getRequestHeader(String name) {
		return requestHeader.get(name);
	}

	/**
	 * The servlet loops over this array to copy each header into the HTTP response, so an empty
	 * map adds no headers.
	 */
	public String[] getResponseHeaderNames() {
		Set<String> keyset = responseHeader.keySet();
		String[] array = new String[keyset.size()]; 
		return keyset.toArray(array);
	}

	public String getResponseHeader(String name) {
		return responseHeader.get(name);
	}	
	
	/**
	 * Setting a name again replaces its earlier value; only one value per name is kept.
	 */
	public void setResponseHeader(String name, String value) {
		responseHeader.put(name, value);
	}
	
	public String getRequestURL() {
		return requestURL;
	}

	public void setRequestURL(String requestURL) {
		this.requestURL = requestURL;
	}
}
