/*
 * A stateless singleton with a private constructor. The object its create returns depends on an
 * MlKitContext that the container must be able to resolve.
 */
package app.mlkit.components;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.MlKitContext;

import com.google.mlkit.common.internal.model.zzg;

/**
 * Builds a new zzg around the container's MlKitContext component.
 */
public final class PlatformComponentFactory implements ComponentFactory {
   public static final PlatformComponentFactory INSTANCE = new PlatformComponentFactory();

   private PlatformComponentFactory() {
   }

   @Override
   public final Object create(ComponentContainer container) {
      return new zzg(container.get(MlKitContext.class));
   }
}
