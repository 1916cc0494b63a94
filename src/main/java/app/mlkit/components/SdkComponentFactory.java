package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.j_2;

/**
 * Builds a fresh j_2 on every call and reads nothing from the container.
 */
public final class SdkComponentFactory implements ComponentFactory {
   public static final SdkComponentFactory INSTANCE = new SdkComponentFactory();

   private SdkComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new j_2();
   }
}
