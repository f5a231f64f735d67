/*
 * Carries a chosen HelpTopic together with an optional user comment that may be null.
 */
package nz.co.garlerex.android.movie.abc.models

import unnamed.HelpTopic

class GetHelpModel (val helpTopic: HelpTopic, val userComment: String?)
