/*
 * Two aliases; each is the same type as the converter it names.
 */
package unnamed

/** The type converters of the app's database, under the names the database declares them by. */
typealias DatabaseConverters = TipsConverter
typealias EntityConverters = ListConverter
