/*
 * Builds a session attribute from a SortedItem, taking its image URL from a lazily injected
 * CdnUrlHelper and filling missing fields with defaults. Instances sort by display priority and
 * then description, while equality and hashing use only the short name, so ordering and set
 * membership follow different keys.
 */
package nz.co.garlerex.android.movie.abc.feature.sessions.models

import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrl
import nz.co.garlerex.android.movie.abc.service.cdn.CdnUrlHelper
import unnamed.SortedItem
import kotlin.comparisons.naturalOrder

data class SessionAttributeModel(
        val imageUrl: CdnUrl,
        val attributeShortName: String,
        val description: String?,
        val displayPriority: Int
) : Comparable<SessionAttributeModel> {

    companion object {
        /**
         * Resolved from the injector on first access, so injection must be ready before
         * fromAttributeModel first runs.
         */
        val cdnUrlFactory: CdnUrlHelper by lazy {
            Injection.getInjector().getInstance(CdnUrlHelper::class.java)
        }
        fun fromAttributeModel(attributeModel: SortedItem) : SessionAttributeModel {
            val attributeShortName = attributeModel.shortName
            val url = cdnUrlFactory.createUrlForAttributeImage(attributeShortName)
            // A missing priority becomes Int.MAX_VALUE, which places the attribute after all
            // prioritised ones, and a missing short name becomes an empty string.
            return SessionAttributeModel(
                    url!!,
                    attributeShortName      ?: "",
                    attributeModel.description,
                    attributeModel.displayPriority ?: Int.MAX_VALUE)
        }
    }

    override fun compareTo(other: SessionAttributeModel): Int {
        val descriptionComparator = naturalOrder<String>()
        // Example: priorities 1 and 5 order by priority alone, while two at priority 3 fall back
        // to description, where null counts as empty and sorts first.
        return compareBy<SessionAttributeModel> { it.displayPriority }
                .thenComparator<SessionAttributeModel> { a, b ->
                    descriptionComparator.compare(a.description ?: "", b.description ?: "")
                }
                .compare(this, other)
    }

    //equality and the hashCode use only attributeShortName, so
    //two attributes with different priorities don't build two elements
    //in a set. Instead they collapse under each other
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as SessionAttributeModel

        if (attributeShortName != other.attributeShortName) return false

        return true
    }

    override fun hashCode(): Int {
        return attributeShortName.hashCode()
    }
}
