/*
 * Checks that Gson, with ExtendedResultCodeTypeAdapter registered for ExtendedResultCode, reads
 * numeric JSON codes into enum values and writes them back as bare numbers. It also checks that an
 * error object reads into ErrorResponse with one combined message. Each case parses a small JSON
 * text into the Reply holder and asserts on its fields.
 */
package nz.co.garlerex.android.movie.mobileApi.json

import com.google.gson.GsonBuilder
import nz.co.garlerex.android.movie.mobileApi.models.ErrorResponse
import nz.co.garlerex.android.movie.mobileApi.models.ExtendedResultCode
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExtendedResultCodeTypeAdapterTest {

    private data class Reply(val extendedResultCode: ExtendedResultCode?, val error: ErrorResponse?)

    private val gson = GsonBuilder()
            .registerTypeAdapter(ExtendedResultCode::class.java, ExtendedResultCodeTypeAdapter())
            .create()

    @Test
    fun readsServerCodesAndErrorsIntoTheModels() {
        val reply = gson.fromJson("""{"extendedResultCode":10308,
            "error":{"errorCode":"E1","errors":[{"description":"Seat taken"},{"description":"Try again"}]}}""",
                Reply::class.java)

        assertEquals(ExtendedResultCode.CannotPerformLoyaltyPointsPaymentWithAnotherMembersPoints, reply.extendedResultCode)
        /**
         * The descriptions are expected to be joined in array order, with a newline between them.
         */
        assertEquals("Seat taken\nTry again", reply.error?.message)
        /**
         * A number with no matching code, such as 99, is expected to read as Unknown rather than
         * as null or an error.
         */
        assertEquals(ExtendedResultCode.Unknown, gson.fromJson("""{"extendedResultCode":99}""", Reply::class.java).extendedResultCode)
        /**
         * A JSON null is expected to stay null rather than become Unknown.
         */
        assertNull(gson.fromJson("""{"extendedResultCode":null}""", Reply::class.java).extendedResultCode)
        /**
         * Writing gives the bare number with no quotes, not the enum name.
         */
        assertEquals("12", gson.toJson(ExtendedResultCode.PaymentDeclined))
    }

    @Test(expected = NumberFormatException::class)
    fun rejectsACodeThatIsNotANumber() {
        // A code given as a string is not mapped to Unknown; reading it is expected to throw
        // NumberFormatException.
        gson.fromJson("""{"extendedResultCode":"declined"}""", Reply::class.java)
    }
}
