package unnamed

/**
 * This object as JSON, written with the app's shared Gson.
 */
fun Any.toJson(): String = JsonUtils.toJson(this)
