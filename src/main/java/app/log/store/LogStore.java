/*
 * Declares an empty type for log stores; it has no methods.
 */
package app.log.store;

public interface LogStore {
}
