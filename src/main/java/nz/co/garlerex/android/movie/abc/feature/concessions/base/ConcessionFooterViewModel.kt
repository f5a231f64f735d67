/*
 * Backs a concession footer with bindable price, label, description and flag fields. Changes to
 * the saving text or to the points flag rebuild the description, while changes to the button label
 * decide whether committing counts as an add. commit() records an analytics add only in that mode,
 * then emits this view model on commitEvent so that subscribers can act on it.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.base

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.google.inject.Inject

import io.reactivex.subjects.PublishSubject

import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.analytics.IAnalyticsService
import nz.co.garlerex.android.movie.abc.analytics.trackConcessionAdd
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.utils.toRx

import com.google.common.base.Strings

class ConcessionFooterViewModel @Inject constructor(private val stringResources: StringResources) : IConcessionFooterViewModel {

    override val totalPrice = ObservableField<String>();
    override val commitButtonLabel = ObservableField<String>();
    override val commitAllowed = ObservableBoolean(false);
    override val description = ObservableField<String>()
    override val totalSaving = ObservableField<String>()
    override val canPayWithPoints = ObservableBoolean(false)
    override val commitEvent = PublishSubject.create<IConcessionFooterViewModel>()

    val analyticsService: IAnalyticsService = Injection.injector.getInstance(IAnalyticsService::class.java);

    /**
     * Starts true, so commit() tracks an add until a label other than the add-to-order string
     * arrives.
     */
    private var isAddMode = true;

    init {
        // Errors from the bound fields are ignored.
        totalSaving.toRx().subscribe({ updateDescription() }, { })
        canPayWithPoints.toRx().subscribe({ updateDescription() }, { })
        commitButtonLabel.toRx().subscribe({ updateMode(it) }, { })
    }

    /**
     * Joins the points note and the saving text with a newline only when both are present; with
     * neither, description becomes an empty string.
     */
    private fun updateDescription() {
        val sb = StringBuilder();
        if (canPayWithPoints.get()) {
            sb.append(stringResources.getString(R.string.concession_details_pay_with_points_at_end))
        }
        if (!Strings.isNullOrEmpty(totalSaving.get())) {
            if (sb.length > 0) {
                sb.append("\n");
            }
            sb.append(totalSaving.get())
        }
        description.set(sb.toString());
    }

    private fun updateMode(label: String?) {
        // Exact string comparison, so a null or differently worded label turns add mode off.
        isAddMode = label == stringResources.getString(R.string.concession_add_to_order);
    }

    override fun commit() {
        if (isAddMode) {
            trackConcessionAdd()
        }

        // Emitted in both modes, after any tracking.
        commitEvent.onNext(this)
    }
}
