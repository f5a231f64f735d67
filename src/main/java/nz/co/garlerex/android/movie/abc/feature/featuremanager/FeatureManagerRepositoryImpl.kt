/*
 * Keeps the feature list in memory for five minutes, reloads it from the mobile API once that time
 * has passed, and stores each fresh response. If the API call fails, it uses the stored copy from
 * the last success, or an empty list if nothing has been stored. Every name lookup goes through
 * this list.
 */
package nz.co.garlerex.android.movie.abc.feature.featuremanager

import com.google.inject.Inject
import io.reactivex.internal.operators.single.SingleMap
import io.reactivex.internal.operators.single.SingleResumeNext
import nz.co.garlerex.android.movie.mobileApi.service.NewMobileApi
import org.joda.time.DateTime
import com.google.common.base.Optional
import io.reactivex.Single

class FeatureManagerRepositoryImpl
@Inject constructor(private val mobileApi: NewMobileApi,
                    private val featureManagerStorage: FeatureManagerStorage) : FeatureManagerRepository {
    private var cachedFeatures: List<Feature> = emptyList()
    // Year 1 is always in the past, so the first read goes to the API.
    private var expiryDate: DateTime = DateTime(0, 1, 1, 0, 0)

    override val features: Single<List<Feature>>
        get() {
            // Once the cache has expired, reload from the API and fall back to the stored response on error
            if (expiryDate.isBeforeNow) {
                return SingleResumeNext(
                        SingleMap(mobileApi.getFeatures(), {
                            cachedFeatures = Feature.map(it)
                            expiryDate = DateTime.now().plusMinutes(5)
                            // The response is stored without waiting for the write; a failed
                            // write is ignored.
                            featureManagerStorage.save(it).onErrorComplete().subscribe()
                            cachedFeatures
                        }),
                        {
                            // The fallback list isn't cached and expiryDate is left unchanged, so
                            // the next read tries the API again.
                            SingleMap(featureManagerStorage.retrieveFeatureResponse(),
                              { optional -> if (optional.isPresent) Feature.map(optional.get()) else emptyList() })
                        }
                          )
            }
            return Single.just(cachedFeatures)
        }

    override fun getFeature(featureName: String): Single<Optional<Feature>> {
        // The first feature whose name matches exactly wins, and any later duplicates are ignored.
        return SingleMap(
                features,
                { Optional.fromNullable(it.firstOrNull { it.name == featureName }) })
    }
}
