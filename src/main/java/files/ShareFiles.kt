/*
 * Always returns the same result.png path inside a cache subfolder, creating the folder if needed,
 * so each new result overwrites the last.
 */
package files

import android.content.Context
import java.io.File

/** Where the background remover writes its finished picture for the result screen to show, share and save. */
object ShareFiles {
    @JvmStatic
    fun getShareFile(context: Context): File {
        val dir = File(context.cacheDir, "Background Remover")
        dir.mkdirs()
        return File(dir, "result.png")
    }
}
