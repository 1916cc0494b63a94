package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.a_2;
import com.google.mlkit.common.sdkinternal.b_2;

/**
 * Wraps the container's a_2 component in a new b_2 on each call.
 */
public final class SdkWrapperComponentFactory implements ComponentFactory {
   public static final SdkWrapperComponentFactory INSTANCE = new SdkWrapperComponentFactory();

   private SdkWrapperComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new b_2(container.get(a_2.class));
   }
}
