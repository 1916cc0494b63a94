/*
 * A stateless singleton with a private constructor. Its create depends on the container resolving
 * a Cleaner, the type that StaticComponentFactory produces.
 */
package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;
import com.google.mlkit.common.sdkinternal.CloseGuard;

/**
 * Wraps the container's Cleaner component in a new CloseGuard.Factory on each call.
 */
public final class SdkWrapperComponentFactory implements ComponentFactory {
   public static final SdkWrapperComponentFactory INSTANCE = new SdkWrapperComponentFactory();

   private SdkWrapperComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new CloseGuard.Factory(container.get(Cleaner.class));
   }
}
