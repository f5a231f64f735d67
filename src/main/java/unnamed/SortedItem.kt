package unnamed

import com.google.gson.annotations.SerializedName

/**
 * A session attribute (such as 3D or a premium screen) as the OData service lists it and as it is
 * stored: its name, short name, the order to show it in and the sales channels it is offered on.
 */
class SortedItem(
    @SerializedName("ID")
    val vistaId: String? = null,

    @SerializedName("Description")
    val description: String? = null,

    @SerializedName("ShortName")
    val shortName: String? = null,

    @SerializedName("DisplayPriority")
    val displayPriority: Int? = null,

    @SerializedName("Message")
    val message: String? = null,

    @SerializedName("SalesChannels")
    val salesChannels: String? = null,

    @SerializedName("IsPromoted")
    val isPromoted: Boolean = false,

    /** True only for the "all attributes" entry that the attribute filter puts first. */
    @Transient
    val isAll: Boolean = false,

    /** True for an attribute that heads a group of sessions sharing it. */
    @SerializedName("IsCommon")
    val isCommon: Boolean = false,

    /** 1 marks the attribute shown as a session's tooltip. */
    @SerializedName("Priority")
    val priority: Int? = null,

    /** The attribute's types joined by "|", such as "CELL" for one shown on a session cell. */
    @SerializedName("Types")
    val types: String? = null,

    /** True for an attribute that is left out of the attribute lists. */
    @SerializedName("IsExcluded")
    val isExcluded: Boolean = false
) : Comparable<SortedItem> {

    /**
     * Orders by display priority, a missing one last, then by description (a missing one as "").
     */
    override fun compareTo(other: SortedItem): Int =
        compareBy<SortedItem> { it.displayPriority ?: Int.MAX_VALUE }
            .thenComparator { a, b -> StringComparators.stringOrder().compare(a.description ?: "", b.description ?: "") }
            .compare(this, other)
}

/** A session attribute, under the name the attribute filter gives it. */
typealias AttributeStorageModel = SortedItem
