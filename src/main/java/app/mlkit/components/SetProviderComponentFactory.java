package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.inject.Provider;

import com.google.mlkit.common.internal.model.zzg;
import com.google.mlkit.common.model.RemoteModelManager;
import com.google.mlkit.common.model.CustomRemoteModel;

/**
 * Contributes one registration to the set that SetComponentFactory collects. It ties
 * CustomRemoteModel to a zzg provider, which is not resolved here.
 */
public final class SetProviderComponentFactory implements ComponentFactory {
   public static final SetProviderComponentFactory INSTANCE = new SetProviderComponentFactory();

   private SetProviderComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new RemoteModelManager.RemoteModelManagerRegistration(CustomRemoteModel.class, (Provider) container.getProvider(zzg.class));
   }
}
