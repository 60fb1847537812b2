/*
 * Event carrying no data, fired as an HttpRequest begins its call.
 */
package nl.selnetia.web.client;

public class InitializationEvent {
    public InitializationEvent() {        
    }
}
