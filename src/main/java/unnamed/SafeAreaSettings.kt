package unnamed

public interface SafeAreaSettings {

    public companion object {
        /**
         * Gets the ignore safe area status from the given [JsonMap].
         *
         * @param json a [JsonMap].
         * @return `true` if safe area should be ignored, otherwise `false`.
         */
        @JvmStatic
        public fun readIgnoreSafeArea(json: JsonMap): Boolean {
            // A missing or non-boolean "ignore_safe_area" value is treated as false.
            return json.opt("ignore_safe_area").getBoolean(false)
        }
    }
}
