package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitThreadPool;

/**
 * Builds a fresh MlKitThreadPool on every call and reads nothing from the container.
 */
public final class SdkComponentFactory implements ComponentFactory {
   public static final SdkComponentFactory INSTANCE = new SdkComponentFactory();

   private SdkComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new MlKitThreadPool();
   }
}
