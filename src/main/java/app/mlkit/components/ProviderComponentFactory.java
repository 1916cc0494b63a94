package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.d_2;
import com.google.mlkit.common.sdkinternal.j_2;

/**
 * Hands d_2 a provider of j_2 rather than an instance, leaving the lookup to d_2.
 */
public final class ProviderComponentFactory implements ComponentFactory {
   public static final ProviderComponentFactory INSTANCE = new ProviderComponentFactory();

   private ProviderComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new d_2(container.getProvider(j_2.class));
   }
}
