package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.ExecutorSelector;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Hands ExecutorSelector a provider of MlKitThreadPool rather than an instance, leaving the lookup to ExecutorSelector.
 */
public final class ProviderComponentFactory implements ComponentFactory {
   public static final ProviderComponentFactory INSTANCE = new ProviderComponentFactory();

   private ProviderComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new ExecutorSelector(container.getProvider(MlKitThreadPool.class));
   }
}
