package app.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;

/**
 * Lets a module adjust Glide's options and register components.
 */
@Deprecated
public interface ComponentRegistrar {
    /**
     * Applies options to the builder Glide is created from.
     *
     * @param context The context.
     * @param builder The builder to modify.
     */
    void applyOptions(Context context, GlideBuilder builder);

    /**
     * Registers components with Glide.
     *
     * @param context The context.
     * @param glide The Glide object.
     * @param registry Glide's registry for registering components.
     */
    void registerComponents(Context context, Glide glide, Registry registry);
}
