/*
 * Callback that the delete-account sheet calls once the user confirms deletion.
 */
package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember

interface OnDeleteButtonClickListener {
    fun onDeleteAccountSelected()
}
