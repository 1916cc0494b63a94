package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.i_2;

import manager.ModelManager;

/**
 * Each create call builds a new ModelManager around the container's i_2 component.
 */
public final class ModelManagerComponentFactory implements ComponentFactory {
   public static final ModelManagerComponentFactory INSTANCE = new ModelManagerComponentFactory();

   private ModelManagerComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelManager(container.get(i_2.class));
   }
}
