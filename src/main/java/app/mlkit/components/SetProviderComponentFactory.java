package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import platform.PlatformModelManager;
import registry.ManagerRegistry;
import registry.RegisteredModel;

/**
 * Contributes one registration to the set that SetComponentFactory collects. It ties
 * RegisteredModel to a PlatformModelManager provider, which is not resolved here.
 */
public final class SetProviderComponentFactory implements ComponentFactory {
   public static final SetProviderComponentFactory INSTANCE = new SetProviderComponentFactory();

   private SetProviderComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      ManagerRegistry.Registration registration = new ManagerRegistry.Registration(RegisteredModel.class, container.getProvider(PlatformModelManager.class));
      return registration;
   }
}
