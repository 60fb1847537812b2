/*
 * Sends one HTTP request from command-line arguments and prints each callback that HttpRequest
 * fires: initialization, progress, completion and exception. The four listeners are registered
 * before call() so that every event of the call reaches them. After call returns, the status and
 * body are printed only when the result carries no exception.
 */
package nl.selnetia.examples;

import nl.selnetia.web.client.CompletionEvent;
import nl.selnetia.web.client.CompletionListener;
import nl.selnetia.web.client.ExceptionEvent;
import nl.selnetia.web.client.ExceptionListener;
import nl.selnetia.web.client.HttpRequest;
import nl.selnetia.web.client.HttpResult;
import nl.selnetia.web.client.InitializationEvent;
import nl.selnetia.web.client.InitializationListener;
import nl.selnetia.web.client.ProgressEvent;
import nl.selnetia.web.client.ProgressListener;

/**
 * Plays MATLAB's part for HttpRequest: arguments METHOD URL [BODY].
 */
public class HttpRequestExample {

    public static void main(String[] args) throws Exception {
        // args[0] is the method and args[1] the URL, so fewer than two arguments throws
        // ArrayIndexOutOfBoundsException. A third argument becomes the body; without one the body
        // is null.
        HttpRequest request = new HttpRequest(args[0], args[1], null, args.length > 2 ? args[2] : null);
        request.addInitializationListener(new InitializationListener() {
            public void initialized(InitializationEvent event) {
                System.out.println("initialized");
            }
        });
        request.addProgressListener(new ProgressListener() {
            public void progressUpdated(ProgressEvent event) {
                System.out.println("progressUpdated " + event.getProgress());
            }
        });
        request.addCompletionListener(new CompletionListener() {
            public void completed(CompletionEvent event) {
                System.out.println("completed " + event.getResponse().getData().length + " bytes");
            }
        });
        request.addExceptionListener(new ExceptionListener() {
            public void exceptionOccurred(ExceptionEvent event) {
                System.out.println("exceptionOccurred " + event.getException());
            }
        });
        HttpResult result = request.call();
        // On failure nothing is printed here; the exception is reported only through the exception
        // listener.
        if (result.getException() == null) {
            System.out.println("status " + result.getCon().getResponseCode());
            // The body bytes are decoded as UTF-8 whatever charset the response declares.
            System.out.println(new String(result.getData(), "UTF-8"));
        }
    }
}
