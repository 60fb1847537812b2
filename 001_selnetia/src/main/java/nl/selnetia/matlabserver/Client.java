/*
 * Holds a host and port pair, replacing a null host with localhost; toString renders them as
 * host:port, and no equals or hashCode is defined.
 */
package nl.selnetia.matlabserver;

public class Client {
	private String hostname= "localhost" ;
	private Integer port;
	
	public Client(String hostname, Integer port) {
		if (hostname==null) {
			this.hostname="localhost";
		} else {
			this.hostname=hostname;
		}
		this.port=port;
	}
	
	public String toString() {
		return this.hostname+":"+this.port;
	}
	
	public String getHostname() {
		return this.hostname;
	}
	
	public Integer getPort() {
		return this.port;
	}

}
