/*
 * Adds no methods to javax.inject.Provider; it is the type that InstanceFactory.of returns.
 */
package app.inject;

import javax.inject.Provider;

public interface ReadableProvider<T> extends Provider<T> {

}
