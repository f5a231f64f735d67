/*
 * Declares the contract for a concession detail screen's view model. Views bind to its observable
 * header, row list, footer and loading flag, and subscribe to its Rx event streams. Callers pass a
 * ConcessionEditRequest through configure, then choose to proceed with or without points, or hand
 * back an edited ingredient list.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.details

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import nz.co.garlerex.android.movie.abc.feature.concessions.ConcessionEditRequest
import nz.co.garlerex.android.movie.abc.feature.concessions.base.IConcessionFooterViewModel
import nz.co.garlerex.android.movie.abc.feature.concessions.selection.Selection
import nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers.SelectedSmartModifier
import nz.co.garlerex.android.movie.abc.feature.header.IHeaderViewModel
import nz.co.garlerex.android.movie.abc.feature.selection.DetailRowViewModel
import io.reactivex.Observable

interface IConcessionDetailViewModel {
  val headerModel: IHeaderViewModel

  val rowModels: ObservableList<DetailRowViewModel>

  /**
   * This stream sends out a list of SelectedSmartModifier with two strings, and setIngredients
   * takes a list of the same type back in.
   */
  val editIngredientsEvent: Observable<Triple<List<SelectedSmartModifier>, String, String>>

  val commitSucceededEvent: Observable<Selection>

  val footerModel: IConcessionFooterViewModel

  val loading: ObservableBoolean

  val freeRedeemQuantity: Int

  fun configure(request: ConcessionEditRequest)

  fun proceedWithPoints()

  fun proceedWithoutPoints()

  fun setIngredients(ingredients: List<SelectedSmartModifier>)
}
