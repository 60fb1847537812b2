/*
 * Starts a MatlabServer on the port given as the first argument and answers every forwarded
 * request through one listener. The listener logs the request and fills the response in the event
 * before calling returnData. startServer is called only after the listener is added, so no request
 * arrives without a handler.
 */
package nl.selnetia.examples;

import nl.selnetia.matlabserver.MatlabServer;
import nl.selnetia.matlabserver.ServerEvent;
import nl.selnetia.matlabserver.ServerListener;

/**
 * Plays MATLAB's part of the servlet bridge: answers each forwarded request. Argument: the port.
 */
public class MatlabServerExample {

    public static void main(String[] args) throws Exception {
        // A missing or non-numeric argument stops the program here with an exception.
        int port = Integer.parseInt(args[0]);
        MatlabServer server = new MatlabServer(port);
        server.addServerListener(new ServerListener() {
            public void serverInvoked(ServerEvent e) {
                System.out.println(e.getRequestMethod() + " " + e.getRequestURL() + " " + e.getArg());
                // Status, content type, header and data are all set on the event before returnData
                // is called. The reply echoes the request method and argument, plus a header
                // carrying the port.
                e.setResponseStatus(200);
                e.setResponseContentType("text/plain");
                e.setResponseHeader("X-Matlab-Port", String.valueOf(port));
                e.setResponseData(e.getRequestMethod() + " " + e.getArg() + "\n");
                e.returnData();
            }
        });
        server.startServer();
        System.out.println("MatlabServer listening on port " + port);
    }
}
