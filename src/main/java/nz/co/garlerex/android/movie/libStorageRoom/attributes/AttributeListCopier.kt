/*
 * Converts a list of session attributes into sorted items, one per input and in the same order,
 * copying seven fields by position.
 */
package nz.co.garlerex.android.movie.libStorageRoom.attributes

import unnamed.ServiceImpl
import unnamed.SessionAttribute
import unnamed.SortedItem

internal class AttributeListCopier(private val serviceImpl: ServiceImpl) :
    (List<SessionAttribute>) -> List<SortedItem> {
                 /**
                  * The fields are passed by position, so their order must match SortedItem's
                  * constructor; an empty list yields an empty list.
                  */
                 override operator fun invoke(attributes: List<SessionAttribute>): List<SortedItem> = attributes.map { with(serviceImpl) { SortedItem(it.vistaId, it.description, it.shortName, it.displayPriority, it.message, it.salesChannels, it.isPromoted) } }
            }
