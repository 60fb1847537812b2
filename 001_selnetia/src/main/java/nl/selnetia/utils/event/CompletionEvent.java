/*
 * Carries the HttpResult of a finished request to completion listeners; the setter can replace
 * that result.
 */
package nl.selnetia.utils.event;

import nl.selnetia.utils.HttpResult;

public class CompletionEvent {

	private HttpResult response;	
	
	public CompletionEvent(HttpResult response) {
		super();
		this.response = response;
	}

	public HttpResult getResponse() {
		return response;
	}

	public void setResponse(HttpResult response) {
		this.response = response;
	}
	
}
