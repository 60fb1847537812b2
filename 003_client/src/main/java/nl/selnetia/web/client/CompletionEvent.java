package nl.selnetia.web.client;

/**
 * Delivered to CompletionListener once a request finishes; the result stays replaceable through
 * setResponse.
 */
public class CompletionEvent {
    private HttpResult response;
    
    public CompletionEvent(HttpResult response) {        
        this.response=response;
    }

    /**
     * @return the response
     */
    public HttpResult getResponse() {
        return response;
    }

    /**
     * @param response the response to set
     */
    public void setResponse(HttpResult response) {
        this.response = response;
    }
    

}
