/*
 * Marker interface: it declares no methods, so implementers supply nothing.
 */
package app.logging.api;

public interface LogMarker {
}
