package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.i_2;

import platform.PlatformModelManager;

/**
 * Builds a new PlatformModelManager around the container's i_2 component.
 */
public final class PlatformComponentFactory implements ComponentFactory {
   public static final PlatformComponentFactory INSTANCE = new PlatformComponentFactory();

   private PlatformComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new PlatformModelManager(container.get(i_2.class));
   }
}
