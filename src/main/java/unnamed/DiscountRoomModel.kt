/*
 * Maps one row of the Room table discounts. Leaving id null lets Room generate the primary key on
 * insert.
 */
package unnamed

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "discounts")
data class DiscountRoomModel(val code: String, val description: String?, val priceToUseInCents: Int,
                             val loyaltyPointsCost: Double, val isLoyaltyOnly: Boolean, val maxAvailable: Int?,
                             val ticketTypeId: String,@PrimaryKey(autoGenerate = true) val id: Int? = null)
