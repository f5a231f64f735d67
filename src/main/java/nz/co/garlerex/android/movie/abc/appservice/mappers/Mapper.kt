/*
 * Generic one-way converter whose default mapList maps each element in order and gives an empty
 * new list for null input.
 */
package nz.co.garlerex.android.movie.abc.appservice.mappers

interface Mapper<In, Out> {

    fun map(item: In): Out

    fun mapList(list: List<In>?): List<Out> {
        val returnList = arrayListOf<Out>()

        list?.forEach { returnList.add(map(it)) }

        return returnList
    }
}
