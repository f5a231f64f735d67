/*
 * Turns a LoyaltyDetailsViewData into the flat row list the loyalty details screen shows: an
 * optional header row first, then one row per action in the order given. build chooses the header
 * and then hands the actions to buildMenuEntries. That method asks getMenuEntryResources for each
 * action's icon, label and view id, and then wraps the result as either a button or a menu entry.
 * Labels come from the injected StringResources. The Context is only used to read the
 * Notifications icon from the current theme.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.loyaltydetails

import android.content.Context
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.feature.application.StringResources
import nz.co.garlerex.android.movie.abc.utils.StringUtils
import nz.co.garlerex.android.movie.abc.utils.exhaustive

class LoyaltyDetailsItemListBuilder @Inject constructor(val stringResources: StringResources) {

    /**
     * The displayed name is firstName and lastName joined by StringUtils.joinNullableStrings. The
     * other header fields are passed through unchanged, with giftCardBalance going into the
     * parameter spelled giftCardbalance.
     */
    private fun buildMemberEntry(member: LoyaltyDetailsViewDataLoyaltyMember): LoyaltyDetailsItemHeader = member.run {
        LoyaltyDetailsItemHeader(
            name = StringUtils.joinNullableStrings(firstName, lastName),
            club = club,
            level = level,
            balances = balances,
            giftCardName = giftCardName,
            giftCardbalance = giftCardBalance,
            memberPhoto = memberPhoto
        )
    }

    /**
     * The result has one row per action, so an empty list gives no rows. showDivider is true for
     * every index except the last: with 3 actions, indices 0 and 1 get a divider and index 2 does
     * not. If the first action is highlighted it becomes a button, which has no divider field.
     */
    private fun buildMenuEntries(entries: List<LoyaltyDetailsViewDataAction>, highlightFirstOption: Boolean, context: Context): List<LoyaltyDetailsItem> =
            entries.mapIndexed { index, loyaltyDetailsViewDataAction ->
                getMenuEntryResources(loyaltyDetailsViewDataAction, context).run {
                    // Only index 0 can become a button, and only when highlightFirstOption is set;
                    // every other action becomes a menu entry.
                    if (index == 0 && highlightFirstOption) {
                        LoyaltyDetailsItemButton(
                                iconResourceId = iconResId,
                                buttonType = loyaltyDetailsViewDataAction,
                                label = text
                        )
                    } else {
                        LoyaltyDetailsItemMenuEntry(
                                iconResourceId = iconResId,
                                menuEntryLabel = text,
                                entry = loyaltyDetailsViewDataAction,
                                showDivider = index < entries.size - 1,
                                viewId = viewId
                        )
                    }
                }
            }

    /**
     * Each action subtype needs its own branch here, which supplies an icon, a label and the view
     * id that identifies the row. Adding a new action type means adding a branch.
     */
    private fun getMenuEntryResources(entry: LoyaltyDetailsViewDataAction, context: Context): LoyaltyMenuEntryResources = when (entry) {
        is LoyaltyDetailsViewDataAction.Logout -> {
            val text = stringResources.getString(R.string.menu_heading_loyalty_logout)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_exit_to_app, text = text, viewId = R.id.LoyaltyDetailsSignOut)
        }
        is LoyaltyDetailsViewDataAction.UpdateDetails -> {
            val text = stringResources.getString(R.string.loyaltydetails_update_details)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_person, text = text, viewId = R.id.LoyaltyDetailsUpdateDetails)
        }
        is LoyaltyDetailsViewDataAction.ChangePassword -> {
            val text = stringResources.getString(R.string.loyalty_update_change_password)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_lock, text = text, viewId = R.id.LoyaltyDetailsChangePassword)
        }
        is LoyaltyDetailsViewDataAction.Purchases -> {
            val text = stringResources.getString(R.string.menu_heading_purchases)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_purchases, text = text, viewId = R.id.LoyaltyDetailsPurchases)
        }
        is LoyaltyDetailsViewDataAction.Notifications -> {
            // The icon is chosen through a theme attribute rather than a fixed drawable, so each
            // theme can supply its own image; hasNew picks the variant that marks new
            // notifications.
            val key = if (entry.hasNew) {
                R.attr.loyaltydetails_notifications_icon_new
            } else {
                R.attr.loyaltydetails_notifications_icon
            }

            // The attribute is resolved against the Context's current theme. getResourceId returns
            // 0 when the theme does not define it. recycle is called only after the id has been
            // read, because the TypedArray must not be used once it is released.
            val attrs = context.theme.obtainStyledAttributes(intArrayOf(key))
            val resources = attrs.getResourceId(0, 0)
            attrs.recycle()

            val text = stringResources.getString(R.string.loyalty_details_notifications)
            LoyaltyMenuEntryResources(iconResId = resources, text = text, viewId = R.id.LoyaltyDetailsNotifications)
        }
        is LoyaltyDetailsViewDataAction.Wallet -> {
            val text = stringResources.getString(R.string.menu_heading_card_wallet)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_card_wallet, text = text, viewId = R.id.LoyaltyDetailsWallet)
        }
        is LoyaltyDetailsViewDataAction.Settings -> {
            val text = stringResources.getString(R.string.menu_heading_settings)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_settings, text = text, viewId = R.id.LoyaltyDetailsSettings)
        }
        is LoyaltyDetailsViewDataAction.About -> {
            val text = stringResources.getString(R.string.menu_heading_about)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_about, text = text, viewId = R.id.LoyaltyDetailsAbout)
        }
        is LoyaltyDetailsViewDataAction.PrivacyPolicy -> {
            val text = stringResources.getString(R.string.menu_heading_privacy_policy)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_privacy_policy, text = text, viewId = R.id.LoyaltyDetailsPrivacy)
        }
        is LoyaltyDetailsViewDataAction.WatchList -> {
            val text = stringResources.getString(R.string.loyaltydetails_watchlist)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_bookmark, text = text, viewId = R.id.LoyaltyDetailsWatchList)
        }
        is LoyaltyDetailsViewDataAction.TerritorySelection -> {
            // The label is the localized prefix, a space, and then territoryName, so the chosen
            // territory appears in the row text.
            val text = "${stringResources.getString(R.string.loyalty_details_country_selected)} ${entry.territoryName}"
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_globe, text = text, viewId = R.id.LoyaltyDetailsTerritorySelection)
        }
        is LoyaltyDetailsViewDataAction.Subscription -> {
            val text = stringResources.getString(R.string.loyalty_details_subscription)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_subscription, text = text, viewId = R.id.LoyaltyDetailsSubscription)
        }
        is LoyaltyDetailsViewDataAction.MoreOptions -> {
            val text = stringResources.getString(R.string.loyalty_details_more_options)
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_more_options, text = text, viewId = R.id.LoyaltyDetailsMoreOption)
        }
        is LoyaltyDetailsViewDataAction.Rewards -> {
            // The label is the localized rewards text followed by a space and the count.
            val text = "${stringResources.getString(R.string.loyalty_details_rewards_button)} ${entry.count}"
            LoyaltyMenuEntryResources(iconResId = R.drawable.ic_star_on, text = text, viewId = R.id.LoyaltyDetailsRewards)
        }
        is LoyaltyDetailsViewDataAction.Login -> {
            // canSignUp decides which of the two sign-in labels is used; the view id is the same
            // in both cases.
            val text = when (entry.canSignUp) {
                true -> stringResources.getString(R.string.drawer_signin_button_text)
                false -> stringResources.getString(R.string.loyalty_login_button_label_login)
            }
            // An iconResId of 0 means no drawable resource is supplied for the Login row.
            LoyaltyMenuEntryResources(iconResId = 0, text = text, viewId = R.id.LoyaltyDetailsSignIn)
        }
    }.exhaustive

    /**
     * The header always comes before the actions. A member gives the member header. With no
     * member, the anonymous header is added only when some action is a Login; otherwise the list
     * starts directly with the actions.
     */
    fun build(data: LoyaltyDetailsViewData, context: Context): List<LoyaltyDetailsItem> = with(data) {
        mutableListOf<LoyaltyDetailsItem>().apply {
            if (member != null) {
                add(buildMemberEntry(member))
            } else if (actions.any { it is LoyaltyDetailsViewDataAction.Login }) {
                add(LoyaltyDetailsItemHeaderAnonymous)
            }
            addAll(buildMenuEntries(actions, highlightedFirstOption, context))
        }
    }
}
