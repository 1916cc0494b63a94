package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.a_2;

/**
 * Returns whatever a_2.a() yields. The container is not consulted.
 */
public final class StaticComponentFactory implements ComponentFactory {
   public static final StaticComponentFactory INSTANCE = new StaticComponentFactory();

   private StaticComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return a_2.a();
   }
}
