/*
 * Forwards every HTTP request, whatever its method, to one of several configured socket endpoints
 * and writes the endpoint's reply back as the HTTP response. init reads the log, mode and queue
 * parameters and probes each host:port listed in the port parameter, registering only those that
 * accept a connection, each with a job count of zero. processRequest takes the registered endpoint
 * with the fewest running jobs under the mutex lock, raises its count, packs the request into a
 * RequestAndResponse, and sends it through MatlabClient.createJob outside the lock. Afterwards it
 * lowers the count, or drops the endpoint on a SocketException, and answers with a 503 XML error
 * on a failure or a null reply.
 */
package nl.selnetia.matlabserver;

import java.io.IOException;
import java.io.StringWriter;
import java.io.Writer;
import java.net.Socket;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletOutputStream;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class MatlabServlet extends HttpServlet {
	private static final long serialVersionUID = 1L;

	public static long getSerialversionuid() {
		return serialVersionUID;
	}
	/**
	 * Per-endpoint cap on running jobs: getAvailableClient returns null once the least-loaded
	 * endpoint already has this many.
	 */
	private Integer QUEUE = 2;
	private String MODE;
	/**
	 * Maximum length of the query part of each log line; Integer.MAX_VALUE leaves it uncut.
	 */
	private Integer LOG = Integer.MAX_VALUE;
	/**
	 * Maps each reachable endpoint to its running job count; since Client has no equals or
	 * hashCode, keys match by identity, so two entries for the same host:port stay separate.
	 */
	private Map<Client, Integer> clients= Collections.synchronizedMap(new HashMap<Client, Integer>());
	/**
	 * Every read-then-write of a job count happens under this lock; the synchronized map alone
	 * makes only single calls atomic, not a get followed by a put.
	 */
	private String mutex = "";

	public void init(ServletConfig config) throws ServletException {

		super.init(config);
		String LOGString = config.getInitParameter("log");
		try {
			// A missing log parameter makes valueOf throw as well, so it ends up at
			// Integer.MAX_VALUE with the same message.
			LOG = Integer.valueOf(LOGString);
		} catch (NumberFormatException e1) {
			LOG = Integer.MAX_VALUE;
			System.out.println("Invalid value for log, value must be an integer >= 0");
		}
		if (LOG.intValue() < 0) {
			LOG = Integer.MAX_VALUE;
			System.out.println("Invalid value for log, value must be an integer >= 0");
			System.out.println("log set to " + LOG);
		} else {
			System.out.println("log set to " + LOG);
		}

		MODE = config.getInitParameter("mode");
		if (MODE == null) {
			MODE = "normal";
		}

		String QUEUEString = config.getInitParameter("queue");

		try {
			// As with log, a missing queue parameter throws here and falls back to 2.
			QUEUE = Integer.valueOf(QUEUEString);
		} catch (NumberFormatException e1) {
			QUEUE = 2;
			System.out.println("Invalid value for queue, value must be an integer > 0");
		}
		if (QUEUE < 1) {
			QUEUE = 2;
			System.out.println("Invalid value for queue, value must be an integer > 0");
			System.out.println("queue set to " + QUEUE);
		} else {
			System.out.println("queue set to " + QUEUE);
		}

		String portString = config.getInitParameter("port");
		if (portString == null) {
			portString = "4444";
		}
		// Each comma-separated entry is split at its last colon: "h1:4445" gives host h1 and port
		// 4445, while "4444" has no colon, so index is -1, host is localhost and substring(0)
		// keeps the whole entry as the port.
		String[] portStrings = portString.split(",");
		for (int i = 0; i < portStrings.length; i++) {
			int index = portStrings[i].lastIndexOf(":");

			String host = null;
			if (index >= 0) {
				host = portStrings[i].substring(0, index);
			} else {
				host = "localhost";
			}
			Integer port = null;
			try {
				// An unparsable port leaves port null; the probe then throws on intValue and the
				// entry is reported as not in use.
				port = Integer.parseInt(portStrings[i].substring(index + 1, portStrings[i].length()));
			} catch (Exception e) {
			}
			Client client = new Client(host, port);
			Socket testSocket = null;
			try {
				// only clients that accept a connection are registered
				testSocket = new Socket(host, port.intValue());
				testSocket.close();
				// A new endpoint starts with zero running jobs.
				clients.put(client, 0);
				debug(MODE, "Client: " + host + ": " + port + " is in use");
			} catch (Exception e) {
				debug(MODE, "Client: " + host + ": " + port + " is NOT in use");
			}
		}

	}

	public void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		processRequest(request, response);

	}

	protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	protected void doDelete(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	protected void doOptions(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	protected void doPut(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
		processRequest(request, response);
	}

	private void processRequest(HttpServletRequest request, HttpServletResponse response) throws IOException, ServletException {

		Client client;

		// Choosing an endpoint and raising its count under one lock keeps two requests from both
		// taking an endpoint's last free slot.
		synchronized (mutex) {
			if (clients.size() == 0) {
				String message = "No clients available.";
				response.setContentType("text/xml");
				response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				response.getWriter().write(getErrorMessage("No ports available."));
				debug(MODE, message);
				return;
			}
			// Null here means every endpoint already runs QUEUE jobs.
			client = getAvailableClient();
			if (client == null) {
				debug(MODE, "Maximum load for all clients exceeded.");
				try {
					// This pause runs while mutex is held, so other requests wait at the lock
					// meanwhile.
					Thread.sleep(500);
				} catch (InterruptedException e) {

				}
				response.setContentType("text/xml");
				response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				response.getWriter().write(getErrorMessage("Maximum load for all ports exceeded."));
				return;
			}

			clients.put(client, (clients.get(client) + 1));
			logRequest(client, request);
		}

		MatlabClient mc = null;

		try {
			// If construction throws, mc stays null and createJob below throws a
			// NullPointerException, which the general catch handles as a failed job that lowers
			// the count.
			mc = new MatlabClient(client.getHostname(), client.getPort());
		} catch (Exception e) {
			System.out.println(e);
			debug(MODE, "Failed to create MatlabClient. " + e);
		}
		Object output = null;
		try {
			// Runs outside the lock so that several jobs can be in flight; a null result is
			// treated as a timeout below.
			output = mc.createJob(makeRequestAndResponse(request, response));
		} catch (SocketException e) {
			debug(MODE, "Failed to create job on MatlabClient. " + e);
			synchronized (mutex) {

				// A socket-level failure drops the endpoint for good; nothing probes or registers
				// it again.
				clients.remove(client);

				debug(MODE, "Job on client " + client + " failed client:" + client.getHostname() + ":"
						+ client.getPort() + " removed");

				response.setContentType("text/xml");
				response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				response.getWriter().write(getErrorMessage("Request failed."));
				return;
			}
		} catch (Exception e) {
			debug(MODE, "Failed to create job on MatlabClient. " + e);
			synchronized (mutex) {

				// Another job may have removed the client meanwhile; it is not put back.
				Integer jobs = clients.get(client);
				if (jobs != null) {
					clients.put(client, --jobs);
				}

				debug(MODE, "Job on client " + client + " failed " + jobs + " remaining");

				response.setContentType("text/xml");
				response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				response.getWriter().write(getErrorMessage("Request failed."));
				return;
			}
		}
		if (output == null) {
			synchronized (mutex) {
				Integer jobs = clients.get(client);
				if (jobs != null) {
					clients.put(client, --jobs);
				}

				debug(MODE, "Job on client " + client + " timed out, " + jobs + " remaining");

				response.setContentType("text/xml");
				response.setStatus(HttpServletResponse.SC_SERVICE_UNAVAILABLE);
				response.getWriter().write(getErrorMessage("Connection timed out."));
				return;
			}
		} else {
			synchronized (mutex) {

				Integer jobs = clients.get(client);
				if (jobs != null) {
					clients.put(client, --jobs);
				}

				debug(MODE, "Job on client " + client + " completed " + jobs + " remaining");

			}
		}

		ServletOutputStream sos = response.getOutputStream();
		byte[] content = null;
		try {
			// Any exception in this block, such as output not being a RequestAndResponse, switches
			// to the fallback, which sends output's toString as a 200 text/xml body; headers
			// already added stay.
			content = ((RequestAndResponse) output).getResponseData();
			response.setContentType(((RequestAndResponse) output).getResponseContentType());
			response.setStatus(((RequestAndResponse) output).getResponseStatus());
			String[] responseHeaderNames = ((RequestAndResponse) output).getResponseHeaderNames();
			for (int i = 0; i < responseHeaderNames.length; i++) {
				response.addHeader(responseHeaderNames[i], ((RequestAndResponse) output).getResponseHeader(responseHeaderNames[i]));
			}
		} catch (Exception e) {
			content = output.toString().getBytes();
			response.setContentType("text/xml");
			response.setStatus(HttpServletResponse.SC_OK);
		}
		try {
			sos.write(content);
			sos.flush();
			sos.close();
		} catch (Exception e) {
			debug(MODE, "Failed to send output to Caller " + e);
		}

	}


	/**
	 * The code element always reads 503, matching the status every caller sets before writing this
	 * body.
	 */
	private String getErrorMessage(String message) {
		return "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>" + "<root>" + "<result>" + "<code>503</code>" + "<text>" + message
				+ "</text>" + "</result>" + "</root>";

	}

	/**
	 * If the first entry has zero jobs it is returned at once; otherwise every entry is scanned
	 * and the earliest with the fewest jobs in map order wins. With QUEUE 2, counts A:1, B:2 give
	 * A, while A:2, B:2 give null.
	 */
	private Client getAvailableClient() {

		if (clients.isEmpty()) {
			return null;
		}

		Set<Client> keySet = clients.keySet();
		Iterator<Client> it = keySet.iterator();
		Client client = it.next();
		Integer jobs = clients.get(client);

		if (jobs == 0) {

			debug(MODE, "Client: " + client + " " + jobs + " jobs");

			return client;
		}
		// pick the client with the fewest running jobs
		while (it.hasNext()) {
			Client iClient = it.next();
			Integer iJobs = clients.get(iClient);
			if (iJobs < jobs) {
				client = iClient;
				jobs = iJobs;
			}
		}

		debug(MODE, "Client: " + client + " " + jobs + " jobs");
		if (jobs >= QUEUE) {
			return null;
		}
		return client;

	}

	public String getServletInfo() {
		return "Servlet for calling a Matlab program, specify ports with variable 'port' e.g. 4444,4445";
	}

	/**
	 * Prints the remote address, a yyyyMMddHHmmss timestamp, the endpoint and any query string.
	 * The LOG cut covers the " Request?:" prefix as well, so a LOG of 5 leaves " Requ" and 0
	 * leaves nothing.
	 */
	private void logRequest(Client client, HttpServletRequest request) {
		SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmmss");
		Date now = new Date();
		String part = "[" + request.getRemoteAddr() + "] " + dateformat.format(now) + " Client: " + client;

		String requestString = request.getQueryString();
		if (requestString != null) {
			String logrequest = null;
			if (requestString.startsWith("?")) {
				logrequest = requestString.substring(1);
			} else {
				logrequest = requestString;
			}
			String part2 = " Request?:" + logrequest;
			if (part2.length() > LOG) {
				part2 = part2.substring(0, LOG);
			}
			part = part + part2;
		}
		System.out.println(part);
	}

	/**
	 * Copies the body, headers, query string, content type, method, remote address and URL into a
	 * new RequestAndResponse, together with the response's current content type.
	 */
	private RequestAndResponse makeRequestAndResponse(HttpServletRequest request, HttpServletResponse response) throws IOException {
		RequestAndResponse obj = new RequestAndResponse();

		Writer writer = new StringWriter();
		char[] buffer = new char[1024];
		// A body read only in part fails the job instead of sending it cut short.
		int n = 0;
		// Reads through the request's reader in chunks of up to 1024 characters until end of
		// stream.
		while ((n = request.getReader().read(buffer)) != -1) {
			writer.write(buffer, 0, n);
		}
		obj.setRequestBody(writer.toString());
		obj.setRequestHeader(getHeaderMap(request));
		obj.setRequestQueryString(request.getQueryString());
		obj.setRequestContentType(request.getContentType());
		obj.setRequestMethod(request.getMethod());
		obj.setRemoteAddr(request.getRemoteAddr());
		obj.setResponseContentType(response.getContentType()); 
		obj.setRequestURL(request.getRequestURL().toString());
		if (response != null) {
			obj.setResponseContentType(response.getContentType());
		}
		return obj;
	}

	/**
	 * Keeps one value per header name: getHeader returns only the first value of a repeated
	 * header.
	 */
	private Map getHeaderMap(HttpServletRequest request) {
		Map map = new HashMap();

		Enumeration headerNames = request.getHeaderNames();
		while (headerNames.hasMoreElements()) {
			String key = (String) headerNames.nextElement();
			String value = request.getHeader(key);
			map.put(key, value);
		}
		return map;
	}

	/**
	 * Prints only when mode equals debug in any letter case; since MODE defaults to normal,
	 * nothing is printed unless it is configured.
	 */
	private void debug(String mode, String text) {
		if (mode.equalsIgnoreCase("debug")) {
			System.out.println(text);
		}
	}
}
