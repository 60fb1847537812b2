/*
 * Wraps a received RequestAndResponse for ServerListeners, with the workerThread that read it as
 * the event source. Listeners read the request through the getters, fill the response through the
 * setters, and then call returnData, which hands the object to the worker and ends its wait.
 */
package nl.selnetia.matlabserver;

import java.util.EventObject;

public class ServerEvent extends EventObject {

	private RequestAndResponse data;

	public ServerEvent(MatlabServer.workerThread source, RequestAndResponse data) {

		super(source);
		this.data = data;

	}

	/**
	 * POST yields the body; GET and every other method yield the query string. The comparison
	 * ignores case, and a null method throws NullPointerException.
	 */
	public Object getArg() {
		if (data.getRequestMethod().equalsIgnoreCase("get")) {
			return data.getRequestQueryString();
		} else if (data.getRequestMethod().equalsIgnoreCase("post")) {
			return data.getRequestBody();
		} else {
			return data.getRequestQueryString();
		}
	}

	public RequestAndResponse getData() {
		return data;
	}

	/**
	 * Call this after all response fields are set: the worker writes the object once it sees the
	 * result, and changes made after the write are not sent.
	 */
	public void returnData() {
		((MatlabServer.workerThread) this.getSource()).setResult(data);
	}
	
	public String getRequestMethod(){
		return data.getRequestMethod();
	}
	
	public String getRequestContentType(){
		return data.getRequestContentType();
	}
	
	public String getRequestQueryString(){
		return data.getRequestQueryString();
	}
	
	public String getRequestBody(){
		return data.getRequestBody();
	}
	
	public String getRemoteAddr(){
		return data.getRemoteAddr();
	}
	
	public void setResponseData(String responseData){
		data.setResponseData(responseData);
	}
	
	public void setResponseData(byte[] responseData){
		data.setResponseData(responseData);
	}
	
	public void setResponseContentType(String contentType){
		data.setResponseContentType(contentType);
	}
	
	public void setResponseStatus(int status){
		data.setResponseStatus(status);
	}
	
	public void setResponseHeader(String name,String value){
		data.setResponseHeader(name,value);
	}
	 public String getRequestURL(){
		 return data.getRequestURL();
	}

}
