/*
 * Room storage for nine entity types (films, sessions, ticket types, tickets, discounts,
 * territories, settings, customer details, tips), with one abstract DAO accessor for each that
 * Room implements; callers build the database once and fetch DAOs from it.
 */
package nz.co.garlerex.android.movie.libStorageRoom

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import unnamed.CustomerDetailsDao
import unnamed.CustomerDetailsEntity
import unnamed.DatabaseConverters
import unnamed.DiscountDao
import unnamed.DiscountEntity
import unnamed.EntityConverters
import unnamed.FilmDao
import unnamed.FilmsRoomModel
import unnamed.SessionAttribute
import unnamed.SessionAttributeDao
import unnamed.TerritoryDao
import unnamed.TerritoryEntity
import unnamed.TerritorySettingDao
import unnamed.TerritorySettingEntity
import unnamed.TicketDao
import unnamed.TicketEntity
import unnamed.TicketTypeRoomModel
import unnamed.TicketTypeDao
import unnamed.TipsConfigurationDao
import unnamed.TipsConfigurationEntity

/**
 * Changing any listed entity's columns without raising version 34 makes Room fail when it opens
 * the database; exportSchema = false means no schema JSON is written.
 */
@Database(
    entities = [
        SessionAttribute::class,
        TipsConfigurationEntity::class,
        TicketTypeRoomModel::class,
        DiscountEntity::class,
        TerritorySettingEntity::class,
        FilmsRoomModel::class,
        TerritoryEntity::class,
        CustomerDetailsEntity::class,
        TicketEntity::class
    ],exportSchema = false, version = 34)
/**
 * Registered on the database, so both converter classes apply to every entity and DAO.
 */
@TypeConverters(DatabaseConverters::class,EntityConverters::class)
abstract class MobileCinemaDatabase : RoomDatabase() {
    /**
     * Room generates these bodies in its implementation class.
     */
    abstract fun sessionAttributeDao(): SessionAttributeDao
    abstract fun ticketTypeDao(): TicketTypeDao
    abstract fun discountDao(): DiscountDao
    abstract fun filmDao(): FilmDao
    abstract fun territoryDao(): TerritoryDao
    abstract fun customerDetailsDao(): CustomerDetailsDao
    abstract fun tipsConfigurationDao(): TipsConfigurationDao
    abstract fun territorySettingDao(): TerritorySettingDao
    abstract fun ticketDao(): TicketDao

    /**
     * Empty, so extension members can be attached to MobileCinemaDatabase.Companion.
     */
    companion object
}
