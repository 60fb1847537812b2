package nl.selnetia.web.client;

/**
 * Carries the exception that ended a request; the failed HttpResult holds it too.
 */
public class ExceptionEvent {
    private Exception exception;

    public ExceptionEvent(Exception exception) {
        this.exception = exception;
    }

    /**
     * @return the exception
     */
    public Exception getException() {
        return exception;
    }
}
