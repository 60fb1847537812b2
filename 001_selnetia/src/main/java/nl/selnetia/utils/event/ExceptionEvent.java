package nl.selnetia.utils.event;

/**
 * Carries the exception that ended a request.
 */
public class ExceptionEvent {

	private Exception exception;

	public ExceptionEvent(Exception exception) {
		super();
		this.exception = exception;
	}

	public Exception getException() {
		return exception;
	}

}
