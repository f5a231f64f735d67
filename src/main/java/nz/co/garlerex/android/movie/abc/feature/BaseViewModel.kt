package nz.co.garlerex.android.movie.abc.feature

import androidx.lifecycle.ViewModel

/**
 * The base of the app's screen view models, kept by the lifecycle of their screen.
 */
abstract class BaseViewModel : ViewModel()
