/*
 * Declares what the menu drawer screen observes and calls: header data, navigation commands and
 * the current position stream, with itemSelected as the input for a chosen destination.
 */
package nz.co.garlerex.android.movie.abc.feature.menudrawer

import nz.co.garlerex.android.movie.abc.feature.application.NavigationController
import com.google.zxing.BarcodeFormat
import io.reactivex.Observable

interface MenuDrawerViewModel {
    val headerData: Observable<MenuDrawerHeaderData>
    val navigation: Observable<MenuDrawerNavigationCommand>
    val currentPosition: Observable<NavigationController.Type>

    fun itemSelected(item: NavigationController.Type)

    /**
     * Each command carries the destination type it targets, and the barcode command also carries
     * the barcode text and format to show.
     */
    sealed class MenuDrawerNavigationCommand constructor(val destination: NavigationController.Type) {
        object NavHome : MenuDrawerNavigationCommand(NavigationController.Type.HOME)
        object NavMovies : MenuDrawerNavigationCommand(NavigationController.Type.MOVIES)
        object NavCinemas : MenuDrawerNavigationCommand(NavigationController.Type.CINEMAS)
        object NavLoyalty : MenuDrawerNavigationCommand(NavigationController.Type.LOYALTY)
        object NavFood : MenuDrawerNavigationCommand(NavigationController.Type.FOOD)
        object NavWallet : MenuDrawerNavigationCommand(NavigationController.Type.WALLET)
        object NavFeedback : MenuDrawerNavigationCommand(NavigationController.Type.FEEDBACK)
        object NavLogin : MenuDrawerNavigationCommand(NavigationController.Type.LOGIN)
        // A data class rather than an object, because each barcode command holds its own values.
        data class NavBarcode(val barcode: String, val barcodeFormat: BarcodeFormat) :
            MenuDrawerNavigationCommand(NavigationController.Type.BARCODE)
    }

}
