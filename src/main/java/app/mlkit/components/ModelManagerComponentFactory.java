/*
 * A stateless singleton whose private constructor leaves INSTANCE as its only instance. Its create
 * works only when the container can resolve an MlKitContext component, and the returned helper is
 * built on that component.
 */
package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.mlkit.common.sdkinternal.model.ModelFileHelper;

/**
 * Each create call builds a new ModelFileHelper around the container's MlKitContext component.
 */
public final class ModelManagerComponentFactory implements ComponentFactory {
   public static final ModelManagerComponentFactory INSTANCE = new ModelManagerComponentFactory();

   private ModelManagerComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new ModelFileHelper(container.get(MlKitContext.class));
   }
}
