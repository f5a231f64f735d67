package unnamed

/**
 * Android Version Utilities. Retrieves the SDK INT by reflection without exceptions.
 */
public class AndroidVersion : UtilityBase() {

    public object SdkVersion {
        /**
         * The device's API version, or null when it can't be read or isn't positive.
         */
        @JvmField
        public val sdkInt: Int? = try {
            // Reflection avoids a direct reference to Build. A non-Int value, a non-positive value
            // or any failure gives null.
            val sdk = Class.forName("android.os.Build\$VERSION").getField("SDK_INT").get(null) as? Int
            if (sdk != null && sdk > 0) {
                sdk
            } else {
                null
            }
        } catch (e: Throwable) {
            null
        }
    }

}
