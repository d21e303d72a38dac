/*
 * Builds Handlers whose messages are asynchronous, so sync barriers do not hold them back, and
 * keeps one for the main looper wrapped in HandlerWrapper.
 */
package app.os.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandlers {

    /**
     * runCatching leaves the field null when reflection fails, instead of failing class
     * initialisation.
     */
    private val mainThreadHandler = runCatching { HandlerWrapper(createHandler(Looper.getMainLooper())) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    fun createHandler(looper: Looper): Handler {
        // API 28 and later expose createAsync; older releases only have a hidden constructor whose
        // final argument true requests async messages.
        return if (Build.VERSION.SDK_INT >= 28) {
            val async = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
            async.invoke(null, looper) as Handler
        } else {
            try {
                val constructor = Handler::class.java.getDeclaredConstructor(Looper::class.java,
                        Handler.Callback::class.java, Boolean::class.javaPrimitiveType)
                constructor.newInstance(looper, null, true)
            } catch (e: NoSuchMethodException) {
                // Hidden constructor absent. Fall back to non-async constructor.
                Handler(looper)
            }
        }
    }
}
