package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import registry.ManagerRegistry;

/**
 * Gathers every ManagerRegistry.Registration contributed to the container into one
 * ManagerRegistry.
 */
public final class SetComponentFactory implements ComponentFactory {
   public static final SetComponentFactory INSTANCE = new SetComponentFactory();

   private SetComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      Set set = container.setOf(ManagerRegistry.Registration.class);
      return new ManagerRegistry(set);
   }
}
