/*
 * Builds the SeatMapMobileData that configures the seat map widget from a theatre, two seat lists
 * and the app's seating, UI and colour settings. getSeatMapWidgetConfig is the only public entry
 * point. It turns seating settings into selection-rule configs and hands the seat lists to
 * SeatMapModelConverterImpl for the seat data. It then adds the legend, display text and ticketing
 * mode, and asks getSeatColors for the colours. The colour helpers read settings again on every
 * call and fall back to theme-based constants when a value is null or empty, so nothing is cached
 * between calls.
 */
package nz.co.garlerex.android.movie.abc.feature.seatmap

import com.google.inject.Inject
import nz.co.garlerex.android.framework.model.seating.Theatre
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.SeatingSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.Theme
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.dataprovider.settings.VistaSettings
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.feature.concessions.seat.SeatMapModelConverterImpl
import nz.co.garlerex.android.movie.abc.feature.settings.SettingsRepository
import nz.co.garlerex.android.movie.abc.models.Seat
import nz.co.garlerex.android.movie.abc.utils.orFalse
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.MustFillSofaSeatsPartialSelectionRuleOptions
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatAvailabilityColors
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatColors
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapMobileData
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapSeatType
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapTheme
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatMapWidgetConfiguration
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerAreaLabelsConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerDisplayText
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerGapBetweenSelectedSeatsRuleConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerGapBetweenSelectedSeatsRuleConfigOptions
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerLegendConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerLegendItemConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerProps
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSeatSelectionRuleConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSelectionRulesConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSinglePartialSofaRuleConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSingleSeatGapFromAnAisleRuleConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSingleSeatGapFromAnAisleRuleConfigOptions
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSingleSeatGapFromUnavailableSeatRuleConfig
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatPickerSingleSeatGapFromUnavailableSeatRuleConfigOptions
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.SeatTypeColors
import nz.co.garlerex.android.movie.seatmapwidget.wrapper.models.seatPickerProperties.TicketingConfig
import unnamed.DeliverySeat

internal class SeatMapModelAdapterImpl @Inject constructor(
    private val uiFlowSettings: UiFlowSettings,
    private val seatingSettings: SeatingSettings,
    private val stringResources: StringResources,
    private val settingsRepository: SettingsRepository,
    private val colorResources: ColorResources,
    ) : SeatMapModelAdapter {

    /**
     * Label text is drawn in the theme's background colour. The alpha byte is masked off and the
     * rest printed as six upper-case hex digits, so an opaque 0xFF1A2B3C becomes "#1A2B3C".
     */
    private fun calculateLabelHexCode(theme: Theme): String =
        colorResources.getColor(
            if (theme == Theme.DARK) R.color.background_dark
            else R.color.background_light
        )
            .let { colorInt -> String.format("#%06X", (0xFFFFFF and colorInt)) }

    /**
     * The five fixed entries always come first, in this order. The friend entry is only appended
     * at the end.
     */
    private fun getLegend(showFriend: Boolean): SeatPickerLegendConfig {
        val legendItemList = mutableListOf(
            SeatPickerLegendItemConfig(
                label = stringResources.getString(R.string.seat_selection_legend_available),
                seatType =  SeatMapSeatType.NORMAL),

            SeatPickerLegendItemConfig(
                label = stringResources.getString(R.string.seat_selection_legend_unavailable),
                seatType =  SeatMapSeatType.NORMAL,
                showAsUnavailable = true
            ),

            SeatPickerLegendItemConfig(
                label = stringResources.getString(R.string.seat_selection_legend_selected),
                seatType =  SeatMapSeatType.NORMAL,
                showAsSelected = true
            ),

            SeatPickerLegendItemConfig(
                label = stringResources.getString(R.string.seat_selection_legend_wheelchair),
                seatType =  SeatMapSeatType.WHEELCHAIR,
            ),

            SeatPickerLegendItemConfig(
                label = stringResources.getString(R.string.seat_selection_legend_companion),
                seatType =  SeatMapSeatType.COMPANION,
            )
        )

        // The friend entry reuses the normal seat look flagged as both unavailable and friend,
        // which matches how the friend colours below differ only in their unavailable state.
        if (showFriend) {
            legendItemList.add(
                SeatPickerLegendItemConfig(
                    label = stringResources.getString(R.string.seat_selection_legend_friend),
                    seatType =  SeatMapSeatType.NORMAL,
                    showAsUnavailable = true,
                    showAsFriend = true
                )
            )
        }

        return SeatPickerLegendConfig(legendItemList)
    }

    /**
     * Any non-empty value of the house colour setting is returned as is. Null or "" falls back to
     * the theme default, for example "#525455" in the dark theme.
     */
    private fun getHouseSeatColour(theme: Theme): String {

        fun getHouseSeatDefaultColour(theme: Theme) =
            if (theme == Theme.DARK) HOUSE_SEAT_COLOUR_DEFAULT_DARK
            else HOUSE_SEAT_COLOUR_DEFAULT_LIGHT

        return settingsRepository.getString("vista_seatHexColor_House", false).let { configColour ->
            if (configColour.isNullOrEmpty()) getHouseSeatDefaultColour(theme) else configColour
        }

    }
    /**
     * Every standard seat kind shares one availability colour set. The friend kind differs from it
     * only in its unavailable colours.
     */
    private fun getSeatColors(): SeatTypeColors {
        // The secondary colour is used for friends only when VistaSettings.isValidHexColor accepts
        // it; any other value gives grey "#555555".
        val secondaryHexColour = settingsRepository.getString("vista_secondaryHexColour", false)
        // Not to be confused with userAddedFriendsTicketColors below, which wraps this single
        // colour into a full availability set.
        val userAddedFriendsTicketsColors =
                if (VistaSettings.isValidHexColor(secondaryHexColour)) {
                    SeatColors(secondaryHexColour!!)
                } else {
                    SeatColors("#555555")
                }

            val  unavailableSeatColors = SeatColors(
                fillColor = getUnavailableFillColour(uiFlowSettings.theme),
                labelColor = calculateLabelHexCode(uiFlowSettings.theme)
            )

            val houseSeatColors = SeatColors(
                fillColor =  getHouseSeatColour(uiFlowSettings.theme),
                labelColor = calculateLabelHexCode(uiFlowSettings.theme)
            )

            // The !! throws if availableSeatColor is null, so the seating settings must supply an
            // available colour before this is built.
            val availableSeatColors = SeatColors(
                fillColor = seatingSettings.availableSeatColor!!,
                labelColor = calculateLabelHexCode(uiFlowSettings.theme)
            )

            // Only the selected colour is given here, unlike the other states, which also set a
            // label colour.
            val selectedSeatColors = SeatColors(seatingSettings.selectedSeatColor)

            // Despite its name, this set is used for normal, wheelchair, companion and all three
            // sofa kinds.
            val companionColors = SeatAvailabilityColors(
                unavailable = unavailableSeatColors,
                selected = selectedSeatColors,
                available = availableSeatColors,
                house = houseSeatColors
            )
            val userAddedFriendsTicketColors =
                SeatAvailabilityColors(
                    unavailable = userAddedFriendsTicketsColors,
                    selected = selectedSeatColors,
                    available = availableSeatColors,
                    house = houseSeatColors
                )

        // The same availability set is shared by all six standard seat kinds; only friend uses the
        // set with the secondary colour for unavailable seats.
        return SeatTypeColors(
            normal = companionColors,
            wheelchair = companionColors,
            companion = companionColors,
            sofaLeft = companionColors,
            sofaMiddle = companionColors,
            sofaRight = companionColors,
            friend = userAddedFriendsTicketColors
        )
    }

    /**
     * Same fallback pattern as getHouseSeatColour. An empty or null
     * "vista_seatHexColor_Unavailable" gives "#ABABAB" in the dark theme and "#DEDEDE" otherwise.
     */
    private fun getUnavailableFillColour(theme: Theme): String {
        fun getUnavailableSeatDefaultColour(theme: Theme) =
            if (theme == Theme.DARK) UNAVAILABLE_FILL_COLOUR_DEFAULT_DARK
            else UNAVAILABLE_FILL_COLOUR_DEFAULT_LIGHT

        return settingsRepository.getString("vista_seatHexColor_Unavailable", false).let { configColour ->
            if (configColour.isNullOrEmpty()) getUnavailableSeatDefaultColour(theme) else configColour
        }
    }

    /**
     * Each call builds a fresh configuration. Both seat lists may be null, and the colours and
     * settings are read at the time of the call.
     */
    override fun getSeatMapWidgetConfig(
        theatre: Theatre,
        movieSessionSeats: List<Seat>?,
        userAddedFriendTickets: List<DeliverySeat>?,
        ticketingConfig: SeatMapTicketingConfig
    ): SeatMapMobileData {
        // A converter is created per call because it is bound to the given theatre.
        val seatMapModelConverter = SeatMapModelConverterImpl(theatre)
        // A null category list gives an empty map. If two categories share a code, associateBy
        // keeps the last one.
        val areaCategoryMap = theatre.AreaCategories.orEmpty().associateBy { it.AreaCategoryCode }

        // Two flags come from one setting. FILL_PARTIAL_SOFA makes both true, DISABLED makes both
        // false, and any other value enables the rule without allowing a single partial sofa.
        val mustFillSofa = seatingSettings.mustFillSofa != SeatingSettings.MustFillSofa.DISABLED
        val partialSofa = seatingSettings.mustFillSofa == SeatingSettings.MustFillSofa.FILL_PARTIAL_SOFA

        // The wheelchair-association rule is on only when companion seats cannot be bought without
        // their special seat.
        val seatSelectionRuleOptions = SeatPickerSeatSelectionRuleConfig(
            enabled =  !seatingSettings.canPurchaseCompanionSeatsWithoutSpecialSeat,
        )

        val mustFillSofaPartialSelectionRuleOptions = SeatPickerSinglePartialSofaRuleConfig(mustFillSofa,
            options = MustFillSofaSeatsPartialSelectionRuleOptions(
                allowSinglePartialSofa =  partialSofa
            ))


        // Each gap rule below follows one pattern: it is off when gap validation is disabled or
        // its setting is ALLOWED. Otherwise the option value relaxes it. Here
        // MULTISEAT_GAP_ALLOWED keeps the rule on but permits gaps of more than one seat.
        val gapBetweenSelectedSeatsRuleOptions = SeatPickerGapBetweenSelectedSeatsRuleConfig(
            enabled = !seatingSettings.isSeatingGapValidationDisabled.orFalse() && seatingSettings.seatGapBetweenSelections != SeatingSettings.SeatGapBetweenSelections.ALLOWED,
            options =  SeatPickerGapBetweenSelectedSeatsRuleConfigOptions(
                allowGapsWithMultipleSeatsBetweenSelectedSeats = seatingSettings.seatGapBetweenSelections == SeatingSettings.SeatGapBetweenSelections.MULTISEAT_GAP_ALLOWED,
            )
        )

        // SOFA_ONLY_ALLOWED keeps this rule enabled but tells it to ignore selected sofa seats.
        val singleSeatGapFromUnavailableSeatRuleOptions =  SeatPickerSingleSeatGapFromUnavailableSeatRuleConfig(
            enabled = !seatingSettings.isSeatingGapValidationDisabled.orFalse() && seatingSettings.seatGapFromUnavailable != SeatingSettings.SeatGapFromUnavailable.ALLOWED,
            options = SeatPickerSingleSeatGapFromUnavailableSeatRuleConfigOptions(
                ignoreSelectedSofaSeats =  seatingSettings.seatGapFromUnavailable == SeatingSettings.SeatGapFromUnavailable.SOFA_ONLY_ALLOWED,
            ))

        // Same pattern for aisles: ALLOWED or disabled validation turns the rule off, and
        // SOFA_ONLY_ALLOWED ignores selected sofa seats.
        val singleSeatGapFromAnAisleRuleOptions =  SeatPickerSingleSeatGapFromAnAisleRuleConfig(
            enabled = !seatingSettings.isSeatingGapValidationDisabled.orFalse() && seatingSettings.seatGapFromAisle != SeatingSettings.SeatGapFromAisle.ALLOWED,
            options = SeatPickerSingleSeatGapFromAnAisleRuleConfigOptions(
                ignoreSelectedSofaSeats = seatingSettings.seatGapFromAisle == SeatingSettings.SeatGapFromAisle.SOFA_ONLY_ALLOWED,
            ))

        val seatSelectionRulesConfig = SeatPickerSelectionRulesConfig(
            mustFillSofaSeats =  mustFillSofaPartialSelectionRuleOptions,
            mustSelectAssociatedWheelchairSeat =  seatSelectionRuleOptions,
            cannotLeaveGapsBetweenSelectedSeats =  gapBetweenSelectedSeatsRuleOptions,
            cannotLeaveSingleSeatGapFromUnavailableSeat = singleSeatGapFromUnavailableSeatRuleOptions,
            cannotLeaveSingleSeatGapFromAisle = singleSeatGapFromAnAisleRuleOptions
        )

        val displayTextConfig = SeatPickerDisplayText(
            screenLabel = stringResources.getString(R.string.seat_selection_screen_title)
        )

        // The pair holds the selected seat ids first and the seating data second,
        // as read below.
        val selectionPair = seatMapModelConverter.prepareSeatingData(
            selectedSeatIds =  userAddedFriendTickets,
            friendsSeats =  movieSessionSeats,
            ticketingConfig = ticketingConfig,
            areaCategoryByCode = areaCategoryMap
        )

        val seatPickerAreaCategoryLabelsConfig = SeatPickerAreaLabelsConfig(
            show =  seatingSettings.areaNameEnabled
        )

        // The friend legend entry appears only when movieSessionSeats has at least one seat. This
        // is the same list passed to the converter as friendsSeats.
        val seatPickerLegendConfig = getLegend(!movieSessionSeats.isNullOrEmpty())

        val widgetConfig = SeatMapWidgetConfiguration(
            areaLabels = seatPickerAreaCategoryLabelsConfig,
            legend = seatPickerLegendConfig,
            selectionRules = seatSelectionRulesConfig
        )
        // Passes the seat-number setting on through start. When seats is null the safe call does
        // nothing.
        widgetConfig.seats?.start(
            showLabels =  seatingSettings.isSeatNumberEnabled
        )

        // The converter's pair is split here: the first part becomes selectedSeatIds and the
        // second becomes the seat data.
        val seatPickerProps = SeatPickerProps(
            config =  widgetConfig,
            data =  selectionPair.second,
            displayText =  displayTextConfig,
            selectedSeatIds =  selectionPair.first
        )

        // This local shadows the parameter, but its initializer still reads the parameter. So
        // isSeatFirstOrdering is true only for a SeatMapSeatFirstConfig, and after this line the
        // name refers to the widget's TicketingConfig.
        val ticketingConfig = TicketingConfig(
            isSeatFirstOrdering =  ticketingConfig is SeatMapSeatFirstConfig
        )

        // Only Theme.DARK selects the dark widget theme; every other theme maps to light.
        val theme =
            if (uiFlowSettings.theme == Theme.DARK) SeatMapTheme.dark
            else SeatMapTheme.light

        // getSeatColors runs here on each call, so colour setting changes are picked up the next
        // time the config is built.
        return SeatMapMobileData(

            config =  seatPickerProps,
            seatColors =  getSeatColors(),
            ticketing = ticketingConfig,
            theme = theme,
            customConfigUrl = seatingSettings.iconCustomisationUrl
            )
        }

    /**
     * Theme defaults used only when the matching colour setting is null or empty.
     */
    companion object {
        private const val HOUSE_SEAT_COLOUR_DEFAULT_DARK = "#525455"
        private const val HOUSE_SEAT_COLOUR_DEFAULT_LIGHT = "#E6EBEE"
        private const val UNAVAILABLE_FILL_COLOUR_DEFAULT_DARK = "#ABABAB"
        private const val UNAVAILABLE_FILL_COLOUR_DEFAULT_LIGHT = "#DEDEDE"
    }
}
