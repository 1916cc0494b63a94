/*
 * A stateless singleton with a private constructor. The set given to RemoteModelManager comes from
 * container.setOf, and its elements are registrations like the one SetProviderComponentFactory
 * builds for CustomRemoteModel.
 */
package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.util.Set;

import com.google.mlkit.common.model.RemoteModelManager;

/**
 * Gathers every RemoteModelManager.RemoteModelManagerRegistration contributed to the container into one
 * RemoteModelManager.
 */
public final class SetComponentFactory implements ComponentFactory {
   public static final SetComponentFactory INSTANCE = new SetComponentFactory();

   private SetComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      Set set = container.setOf(RemoteModelManager.RemoteModelManagerRegistration.class);
      return new RemoteModelManager(set);
   }
}
