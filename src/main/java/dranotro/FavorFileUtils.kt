package dranotro

import android.content.Context
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.Stage
import favor.mapping.FavorTypeResolver
import java.io.File

/**
 * Per-favor lookups shared by the favor screens: its current stage, its strategy and its cache
 * location.
 */
object FavorFileUtils {
    /**
     * The favor's current stage, from the app's stage resolver.
     */
    @JvmStatic
    fun stageOf(favor: Favor, context: Context): Stage =
        FavorApp.from(context).favorStageResolver.stageForFavor(favor)

    /**
     * The strategy that picks the favor's header and sections.
     */
    @JvmStatic
    fun strategyOf(favor: Favor): DranoTroStrategy = FavorTypeResolver.resolveFavorStrategy(favor)

    /**
     * Where the favor's cached files are kept; null when it has none.
     */
    @JvmStatic
    fun getCacheFile(favor: Favor, context: Context): File? = favor.cacheDirectory

    /**
     * The file a receipt image of the favor is written to and read from: in the favor's cache
     * directory, or the app's cache directory when the favor has none, named by the favor id.
     */
    @JvmStatic
    fun getReceiptFile(favor: Favor, context: Context): File {
        val dir = favor.cacheDirectory ?: context.cacheDir
        if (!dir.exists()) {
            dir.mkdirs()
        }
        return File(dir, "receipt_${favor.favorId}.jpg")
    }
}
