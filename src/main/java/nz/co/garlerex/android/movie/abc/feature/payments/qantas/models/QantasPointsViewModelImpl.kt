/*
 * Keeps a slider, a typed points amount and the remaining cash to pay in step, and validates the
 * points on submit. init stores the params and must run before any other call, because every
 * conversion reads the lateinit params. User slider moves go through onProgressChanged, which
 * derives the cash cents and then the points. Edits to currentPoints go through onPointsChanged,
 * which derives the cash and the slider position. All conversions use BigDecimal with fixed
 * rounding, and submit checks the points' cent value against min and max before emitting it.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.qantas.models

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import io.reactivex.subjects.PublishSubject
import java.math.BigDecimal
import java.math.BigInteger
import java.math.RoundingMode
import kotlin.math.roundToInt
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter
import nz.co.garlerex.android.movie.abc.utils.onChanged
import com.google.inject.Inject

/**
 * Progress 0 means the most points (cash is order minus max), and 100 means the fewest points
 * (cash is order minus min).
 */
private const val SLIDER_MAX = 100

class QantasPointsViewModelImpl @Inject constructor(
    private val orderState: OrderState,
    private val currencyDisplayFormatting: CurrencyDisplayFormatter
) : ViewModel(), QantasPointsViewModel {

    private lateinit var params: QantasPointsParams

    override val currentPoints = ObservableField<String>()
    override val currentPay = ObservableField<String>()
    override val sliderProgress = ObservableInt(0)
    override val submitInProgress = ObservableBoolean(false)
    override val sliderEnabled = ObservableBoolean(true)

    override val pointsMoreThanMaxError = PublishSubject.create<Int>()
    override val pointsLessThanMinError = PublishSubject.create<Int>()
    override val pointsInvalidFormatError = PublishSubject.create<Unit>()
    override val stopSliding = PublishSubject.create<Unit>()
    override val selectedCents = PublishSubject.create<Int>()

    /**
     * This is the cash owed when the maximum is paid in points; for example, an order of 5000 with
     * max 4000 gives 1000.
     */
    private var centsToPayWithoutQantas = 0

    private fun mapCentsToCurrencyString(cents: Int) =
        currencyDisplayFormatting.formatCurrency(orderState.cinemaId, cents.toLong())

    /**
     * The scale is set first because divide keeps the dividend's scale, which gives 8 decimals.
     * For example, 1001 cents at 0.02 dollars per point gives 500.5, which rounds half up to 501
     * points.
     */
    private fun mapCentsToPoints(cents: Int): Int = cents.toBigDecimal()
        .setScale(8, RoundingMode.HALF_UP)
        .divide(params.dollarsPerPoint.toBigDecimal(), RoundingMode.HALF_EVEN)
        .divide(BigDecimal.valueOf(100), RoundingMode.HALF_EVEN)
        .setScale(0, RoundingMode.HALF_UP)
        .toInt()

    /**
     * Rounds half up; for example, 3 points at 0.015 dollars per point is 4.5 cents, which becomes
     * 5.
     */
    private fun mapPointsToCents(points: Int): Int = points.toBigDecimal()
        .multiply(params.dollarsPerPoint.toBigDecimal())
        .multiply(BigDecimal.valueOf(100))
        .setScale(0, RoundingMode.HALF_UP)
        .toInt()

    /**
     * With min 1000, max 4000 and 0.01 dollars per point, 2500 points is 2500 cents. That gives
     * (2500-1000)/3000×100 = 50, which is flipped to 100-50 = 50, so more points means lower
     * progress. Results outside 0..100 are clamped.
     */
    private fun mapPointsToProgress(points: Int): Float {
        val difference = (params.maxAmountsCents - params.minAmountsCents).toBigDecimal()
        // Equal min and max would divide by zero, so the position falls back to 0.
        if (difference == BigDecimal.ZERO) return 0f
        val cents = mapPointsToCents(points)
        val progress = (cents - params.minAmountsCents).toBigDecimal()
            .setScale(8, RoundingMode.HALF_UP)
            .divide(difference, RoundingMode.HALF_EVEN)
            .multiply(SLIDER_MAX.toBigDecimal())
        return SLIDER_MAX.toBigDecimal()
            .subtract(progress)
            .toFloat()
            .coerceIn(0f..SLIDER_MAX.toFloat())
    }

    /**
     * Returns the cash to pay. With order 5000, min 1000 and max 4000, progress 50 gives 0.5×3000
     * = 1500 plus 1000 = 2500 cents.
     */
    private fun mapProgressToCents(progress: Float): Int {
        val difference = (params.maxAmountsCents - params.minAmountsCents).toBigDecimal()
        return progress.toBigDecimal()
            .setScale(8, RoundingMode.HALF_UP)
            .divide(SLIDER_MAX.toBigDecimal(), RoundingMode.HALF_EVEN)
            .multiply(difference)
            .setScale(0, RoundingMode.HALF_UP)
            .toInt()
            .plus(centsToPayWithoutQantas)
    }

    private fun onPointsChanged(points: Int) {
        val progress = mapPointsToProgress(points)
        // Cash is floored at 0 when the points are worth more than the order.
        val cents = (params.orderAmountCents.toInt() - mapPointsToCents(points)).takeIf { it >= 0 } ?: 0
        val newPayString = mapCentsToCurrencyString(cents)
        // The slider is only moved when the pay text changes, so points whose pay is already shown
        // do not snap the slider to a rounded inverse position.
        if (currentPay.get() != newPayString) {
            sliderProgress.set(progress.roundToInt())
            currentPay.set(newPayString)
        }
    }

    private fun onProgressChanged(progress: Int) {
        val cents = mapProgressToCents(progress.toFloat())
        val points = mapCentsToPoints((params.orderAmountCents - cents).toInt())
        // Pay is written before points, so anything reacting to the points change finds the pay
        // text already current.
        currentPay.set(mapCentsToCurrencyString(cents))
        // The grouping commas added here are stripped again by the listener in init and by submit.
        currentPoints.set(String.format("%,d", points))
    }

    override fun init(params: QantasPointsParams) {
        this.params = params
        centsToPayWithoutQantas = (params.orderAmountCents - params.maxAmountsCents).toInt()
        // Fills the fields from the current slider position, which is 0 at first and so means
        // maximum points.
        onProgressChanged(sliderProgress.get())

        if (params.minAmountsCents >= params.maxAmountsCents) {
            sliderEnabled.set(false)
        }

        currentPoints.onChanged {
            // unparsable input counts as 0, values above Int range are capped
            val points = currentPoints.get()?.replace(",", "")?.toBigIntegerOrNull()?.let {
                if (it <= Int.MAX_VALUE.toBigInteger()) it.toInt() else Int.MAX_VALUE
            } ?: 0
            onPointsChanged(points)
        }
    }

    override fun setProgressValue(progress: Int, fromUser: Boolean) {
        // Only user moves are applied, so progress set from code does not recompute the points and
        // overwrite what was typed.
        if (fromUser) {
            onProgressChanged(progress)
        }
    }

    override fun stopSliding() {
        stopSliding.onNext(Unit)
    }

    override fun submit() {
        val points = currentPoints.get() ?: return pointsInvalidFormatError.onNext(Unit)
        val maxPoints = mapCentsToPoints(params.maxAmountsCents)
        val minPoints = mapCentsToPoints(params.minAmountsCents)
        // An empty field is reported as below the minimum, not as a format error.
        if (points.isEmpty()) {
            pointsLessThanMinError.onNext(minPoints)
        } else {
            // Unlike the listener, values beyond Int range fail toIntOrNull and are reported as
            // invalid format. The trailing elvis fires only in that case, because every when
            // branch yields Unit.
            points.replace(",", "")
                .toIntOrNull()
                ?.let { mapPointsToCents(it) }
                ?.let {
                    when {
                        it > params.maxAmountsCents -> pointsMoreThanMaxError.onNext(maxPoints)
                        it < params.minAmountsCents -> pointsLessThanMinError.onNext(minPoints)
                        else -> {
                            submitInProgress.set(true)
                            // Emits the cents covered by the points, not the remaining cash.
                            selectedCents.onNext(it)
                        }
                    }
                } ?: pointsInvalidFormatError.onNext(Unit)
        }
    }
}
