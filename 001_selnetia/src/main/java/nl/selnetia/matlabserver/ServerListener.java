package nl.selnetia.matlabserver;

import java.util.EventListener;

/**
 * Receives each request that MatlabServer accepts; MATLAB sees it as the ServerInvokedCallback.
 * The listener fills in the response and calls {@link ServerEvent#returnData()}.
 */
public interface ServerListener extends EventListener {

	public void serverInvoked(ServerEvent e);

}
