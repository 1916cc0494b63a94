/*
 * A stateless singleton with a private constructor. The Cleaner it returns is the type that
 * SdkWrapperComponentFactory reads back out of the container.
 */
package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

/**
 * Returns whatever Cleaner.create() yields. The container is not consulted.
 */
public final class StaticComponentFactory implements ComponentFactory {
   public static final StaticComponentFactory INSTANCE = new StaticComponentFactory();

   private StaticComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return Cleaner.create();
   }
}
