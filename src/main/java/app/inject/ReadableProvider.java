package app.inject;

import app.provider.Provider;

/**
 * Adds nothing to Provider; InstanceFactory.of returns this type.
 */
public interface ReadableProvider<T> extends Provider<T> {

}
