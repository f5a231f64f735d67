/*
 * Survey kinds whose label is toString's result; Nps also carries a scoreId.
 */
package unnamed

public sealed class SurveyType(public val label: String) {

    public object FormType : SurveyType("form")

    public data class Nps(public val scoreId: String) : SurveyType("nps")

    override fun toString(): String = label
}
