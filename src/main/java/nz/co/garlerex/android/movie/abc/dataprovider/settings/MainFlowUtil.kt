/*
 * Maps each main flow to the root destination it opens, and Java callers reach this function
 * through the class MainFlowKt.
 */
@file:JvmName("MainFlowKt")

package nz.co.garlerex.android.movie.abc.dataprovider.settings

import nz.co.garlerex.android.movie.abc.feature.splash.MainRootDestination
import nz.co.garlerex.android.movie.abc.utils.getExhaustive

fun MainFlow.toMainRootDestination(): MainRootDestination =
    when (this) {
        MainFlow.Home -> MainRootDestination.HomePage
        MainFlow.Movies -> MainRootDestination.MovieList
        MainFlow.Cinemas -> MainRootDestination.CinemaList
        MainFlow.Food -> MainRootDestination.FoodPage
    }.getExhaustive()
