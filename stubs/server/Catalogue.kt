package server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * The data's films, cinemas and sessions as the app's models read them, dated from today: a film's
 * opening day and a session's day are counted from the day of the request.
 */
object Catalogue {

    private val ISO: DateTimeFormatter = DateTimeFormatter.ISO_OFFSET_DATE_TIME

    fun today(): LocalDate = LocalDate.now()

    fun iso(time: ZonedDateTime): String = ISO.format(time)

    fun at(day: LocalDate, time: String): ZonedDateTime = ZonedDateTime.of(day, LocalTime.parse(time), ZoneId.systemDefault())

    fun list(data: JsonObject, name: String): List<JsonObject> = data.getAsJsonArray(name)?.map { it.asJsonObject }.orEmpty()

    fun array(items: List<JsonObject>): JsonArray = JsonArray().apply { items.forEach { add(it) } }

    fun strings(item: JsonObject, name: String): List<String> = item.getAsJsonArray(name)?.map { it.asString }.orEmpty()

    fun cinemas(data: JsonObject): List<JsonObject> = list(data, "cinemas")

    fun cinema(data: JsonObject, id: String): JsonObject? = cinemas(data).firstOrNull { it["id"].asString == id }

    /**
     * Films with their opening date (the data's opening day is left out) and, for each cinema that
     * shows them, the attributes of their session times there (cinemaAttributeLinks).
     */
    fun films(data: JsonObject): List<JsonObject> = list(data, "films").map { film ->
        film.deepCopy().apply {
            val opening = today().plusDays(remove("openingDay").asLong)
            addProperty("openingDate", iso(at(opening, "00:00")))
            add("cinemaAttributeLinks", array(list(data, "sessionTimes").filter { it["filmId"].asString == film["id"].asString }
                    .groupBy { it["cinemaId"].asString }
                    .map { (cinemaId, entries) ->
                        JsonObject().apply {
                            addProperty("cinemaId", cinemaId)
                            add("attributeShortNames", JsonArray().apply {
                                entries.flatMap { strings(it, "attributeShortNames") }.distinct().forEach { add(it) }
                            })
                        }
                    }))
            add("customerRating", RestLoyaltyHandler.CustomerRatings.customerRating(data, this))
        }
    }

    fun film(data: JsonObject, id: String): JsonObject? = films(data).firstOrNull { it["id"].asString == id }

    /**
     * Every session of the next days: each of the data's session times on each day from today (one
     * dated by "date" on that day only), its id made of the cinema, the day, the time and the screen
     * so that it stays the same: "<cinemaId>-<number>", as the app books the session under that number.
     */
    fun sessions(data: JsonObject): List<JsonObject> {
        val films = films(data).associateBy { it["id"].asString }
        val screens = list(data, "screens")
        val times = list(data, "sessionTimes").onEach(::date)
        return (0 until data["sessionDays"].asInt).flatMap { offset ->
            val day = today().plusDays(offset.toLong())
            times.filter { entry -> entry["date"]?.let { LocalDate.parse(it.asString) == day } ?: true }.flatMap { entry ->
                val cinemaId = entry["cinemaId"].asString
                val film = films.getValue(entry["filmId"].asString)
                val screen = screens.first { it["cinemaId"].asString == cinemaId && it["screenNumber"].asInt == entry["screenNumber"].asInt }
                strings(entry, "times").map { time ->
                    val showtime = at(day, time)
                    JsonObject().apply {
                        addProperty("id", "$cinemaId-${offset + 1}${time.replace(":", "")}${screen["screenNumber"].asInt}")
                        addProperty("cinemaId", cinemaId)
                        addProperty("filmId", film["id"].asString)
                        addProperty("showtime", iso(showtime))
                        addProperty("endTime", iso(showtime.plusMinutes(film["runTime"].asLong)))
                        addProperty("screenName", screen["screenName"].asString)
                        addProperty("screenNumber", screen["screenNumber"].asInt)
                        addProperty("isAllocatedSeating", true)
                        addProperty("isDeliverable", cinema(data, cinemaId)!!.getAsJsonArray("cinemaOperators")
                                .any { it.asJsonObject["hasDeliveryConcessions"].asBoolean })
                        // food and drink are delivered to the seat until half an hour into the session
                        addProperty("deliveryEndTime", iso(showtime.plusMinutes(30)))
                        addProperty("cinemaOperatorCode", cinema(data, cinemaId)!!["loyaltyCode"].asString)
                        add("attributeShortNames", entry["attributeShortNames"].deepCopy())
                        addProperty("soldOutStatus", 0)
                        addProperty("seatsAvailable", screen["rows"].asInt * screen["seatsPerRow"].asInt)
                    }
                }
            }
        }.sortedBy { it["showtime"].asString }
    }

    /**
     * Dates a session time given by "startsInMinutes" on first use: one session that many minutes
     * from now but before midnight, so that each cinema has a session left today whatever the hour.
     * It starts at half past the minute, so that its id ("..HHmmss..") is none of the whole minutes'.
     */
    private fun date(entry: JsonObject) {
        val minutes = entry.remove("startsInMinutes")?.asLong ?: return
        val now = ZonedDateTime.now().withSecond(30).withNano(0)
        val last = at(now.toLocalDate(), "23:59:30")
        val showtime = now.plusMinutes(minutes).takeIf { it.isBefore(last) } ?: last
        entry.addProperty("date", showtime.toLocalDate().toString())
        entry.add("times", JsonArray().apply { add(showtime.toLocalTime().toString()) })
    }

    fun showtime(session: JsonObject): ZonedDateTime = ZonedDateTime.parse(session["showtime"].asString, ISO)

    fun primitive(value: String) = JsonPrimitive(value)
}
