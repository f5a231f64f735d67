/*
 * Builds a Handler whose messages are asynchronous, chosen by API level: from API 28 through the
 * createAsync method found by reflection, below that through a hidden three-argument constructor,
 * with a plain Handler as the fallback when that constructor is absent.
 */
package unnamed

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting

/**
 * Utilities to dynamically access the main looper [Handler].
 */
public object MainLooperHandler {

  /**
   * Runs once, when the object is first used: it builds a main-looper handler, and runCatching
   * swallows any failure and discards the result.
   */
  init {
    Result.runCatching {
      HandlerContext(createMainHandler(Looper.getMainLooper()))
    }.getOrNull()
  }

  @Volatile
  private var choreographer: Choreographer? =  null

  @JvmStatic
  @VisibleForTesting
  public fun createMainHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
    // Handler.createAsync is available from API 28
    val methodCreateAsyncHandler = Handler::class.java.getDeclaredMethod(
      "createAsync",
      Looper::class.java
    )
    // createAsync is static, so it is invoked with a null receiver.
    methodCreateAsyncHandler(null, looper) as Handler
  } else {
    try {
      val constructorHiddenAsyncHandler = Handler::class.java.getDeclaredConstructor(
        Looper::class.java,
        Handler.Callback::class.java,
        Boolean::class.java
      )

      // The last argument asks for asynchronous messages, and a null callback leaves handling to
      // the Handler itself. Only NoSuchMethodException reaches the fallback; other reflection
      // errors propagate.
      constructorHiddenAsyncHandler.newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
      Handler(looper) // Fallback if there is no async constructor
    }
  } as Handler
}
