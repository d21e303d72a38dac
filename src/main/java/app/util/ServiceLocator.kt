package app.util

import android.content.Context

/**
 * Holds the app's shared services. Each is registered once, at start, with the function that makes
 * it; it is made on its first request and the same instance is handed out after that.
 */
object ServiceLocator {
    private lateinit var context: Context
    private val providers = HashMap<Class<*>, (Context) -> Any?>()
    private val instances = HashMap<Class<*>, Any?>()

    @JvmStatic
    fun init(context: Context) {
        // The application context is kept, so long-lived services hold no activity; the given
        // context is used when it has none.
        this.context = context.applicationContext ?: context
    }

    @JvmStatic
    @Synchronized
    fun <T> register(type: Class<T>, provider: (Context) -> T) {
        providers[type] = provider
        // Registering again drops the old instance, so the next get builds it with the new
        // provider.
        instances.remove(type)
    }

    /** The implementation is made through its constructor that takes a Context, or its no-argument one. */
    @JvmStatic
    fun <T> registerImplementation(type: Class<T>, implementation: Class<out T>) {
        register(type) { context ->
            val withContext = implementation.constructors.firstOrNull {
                // A parameter typed Context or any supertype of it matches.
                it.parameterTypes.size == 1 && it.parameterTypes[0].isAssignableFrom(Context::class.java)
            }
            @Suppress("UNCHECKED_CAST")
            (withContext?.newInstance(context) ?: implementation.getDeclaredConstructor().newInstance()) as T
        }
    }

    @JvmStatic
    @Synchronized
    fun <T> get(type: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        if (instances.containsKey(type)) return instances[type] as T
        val provider = providers[type] ?: throw IllegalStateException("No service registered for ${type.name}")
        val instance = provider(context)
        instances[type] = instance
        @Suppress("UNCHECKED_CAST")
        return instance as T
    }

    @JvmStatic
    fun <T> getApi(type: Class<T>): T = get(type)

    inline fun <reified T> get(): T = get(T::class.java)
}
