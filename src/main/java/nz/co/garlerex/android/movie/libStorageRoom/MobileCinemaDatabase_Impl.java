/*
 * Defines the SQLite schema for nine tables of cinema data (session attributes, customer details,
 * ticket types, discounts, tickets, films, territories, territory settings and tips
 * configurations) and hands out the data-access objects that read and write them. When a
 * connection is opened, the delegate built in createOpenHelper creates the tables on a new file,
 * drops them when the library falls back to a destructive migration, and compares each table's
 * live layout with the layout this code expects. createInvalidationTracker registers the same nine
 * table names so change observers can follow writes to them. clearAllTables empties all nine in
 * one transaction. Each DAO accessor builds its implementation on first call and caches it in a
 * volatile field that all threads share.
 */
package nz.co.garlerex.android.movie.libStorageRoom;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.FilmDao;
import unnamed.FilmDao_Impl;
import unnamed.CustomerDetailsDao;
import unnamed.CustomerDetailsDao_Impl;
import unnamed.TicketTypeDao;
import unnamed.TicketDao;
import unnamed.TicketTypeDao_Impl;
import unnamed.TicketDao_Impl;
import unnamed.TerritorySettingDao;
import unnamed.TerritorySettingDao_Impl;
import unnamed.DiscountDao;
import unnamed.DiscountDao_Impl;
import unnamed.SessionAttributeDao;
import unnamed.SessionAttributeDao_Impl;
import unnamed.TipsConfigurationDao;
import unnamed.TerritoryDao;
import unnamed.TipsConfigurationDao_Impl;
import unnamed.TerritoryDao_Impl;

/**
 * The nine table names must stay identical in createAllTables, dropAllTables, onValidateSchema,
 * createInvalidationTracker and clearAllTables; a table added to only some of them would be
 * created but not validated, tracked or cleared, or the reverse.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MobileCinemaDatabase_Impl extends MobileCinemaDatabase {
  // Each of these cached DAO instances is null until its accessor is first called, then set once
  // and reused. volatile lets the unlocked fast-path read in each accessor see a fully built
  // instance that another thread published inside the synchronized block.
  public volatile SessionAttributeDao_Impl _sessionAttributeDao;

  public volatile FilmDao_Impl _filmDao;

  public volatile CustomerDetailsDao_Impl _customerDetailsDao;

  public volatile TicketTypeDao_Impl _ticketTypeDao;

  public volatile TicketDao_Impl _ticketDao;

  public volatile DiscountDao_Impl _discountDao;

  public volatile TerritoryDao_Impl _territoryDao;

  public volatile TerritorySettingDao_Impl _territorySettingDao;

  public volatile TipsConfigurationDao_Impl _tipsConfigurationDao;

  // Wraps the schema callbacks in a RoomOpenHelper and asks the configured factory for the SQLite
  // helper. The two strings after the delegate are the identity hash and the legacy hash.
  // RoomOpenHelper compares them with the value stored in room_master_table to detect a file whose
  // schema differs from this code's.
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate's integer argument is the schema version. RoomOpenHelper compares it with the
    // version on disk to choose between onCreate for a new file, registered migrations, or a
    // destructive reset through dropAllTables followed by createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(34) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `sessionAttributes` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `vistaId` TEXT, `description` TEXT, `shortName` TEXT, `displayPriority` INTEGER, `message` TEXT, `salesChannels` TEXT, `isPromoted` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `customerDetailsForOrder` (`firstName` TEXT, `lastName` TEXT, `email` TEXT, `phoneNumber` TEXT, `roomId` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Unlike the nullable INTEGER keys of sessionAttributes, customerDetailsForOrder, films
        // and TipsConfigurationsTable, this id is declared NOT NULL. For that reason its
        // validation entry carries notNull true.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ticketTypes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ticketTypeCode` TEXT NOT NULL, `areaCategoryCode` TEXT, `description` TEXT NOT NULL, `isPackage` INTEGER NOT NULL, `isRedemption` INTEGER NOT NULL, `isComplimentary` INTEGER NOT NULL, `priceInCents` INTEGER NOT NULL, `thirdPartyMembershipName` TEXT, `isThirdPartyMemberTicket` INTEGER NOT NULL, `surchargeAmount` INTEGER NOT NULL, `isAvailableForLoyaltyMembersOnly` INTEGER NOT NULL, `isAvailableAsLoyaltyRecognitionOnly` INTEGER NOT NULL, `loyaltyRecognitionId` TEXT, `loyaltyBalanceTypeId` TEXT, `loyaltyQuantityAvailable` INTEGER NOT NULL, `loyaltyPointsCost` REAL NOT NULL, `quantityAvailablePerOrder` INTEGER NOT NULL, `barcode` TEXT, `barcodePin` TEXT, `bookingFeeOverrideCents` INTEGER, `sessionId` TEXT NOT NULL, `cinemaId` TEXT NOT NULL, `displayOrder` INTEGER NOT NULL, `showToNonMembers` INTEGER NOT NULL, `bookingFeeCents` INTEGER, `isSubscriptionTicket` INTEGER NOT NULL, `subscriptionIds` TEXT NOT NULL)");
        // The primary key id comes last in the column list. It still holds primary-key position 1,
        // because that position counts within the key, not among the columns.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `discounts` (`code` TEXT NOT NULL, `description` TEXT, `priceToUseInCents` INTEGER NOT NULL, `loyaltyPointsCost` REAL NOT NULL, `isLoyaltyOnly` INTEGER NOT NULL, `maxAvailable` INTEGER, `ticketTypeId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // tickets, territories and territorySettings use a TEXT primary key, which SQLite never
        // generates. Callers must supply the key value for each row.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tickets` (`id` TEXT NOT NULL, `ticketTypeId` TEXT NOT NULL, `priceCents` INTEGER NOT NULL, `barcode` TEXT, `dealDefinitionId` TEXT, `orderId` TEXT NOT NULL, `pin` TEXT, `amountSavedCents` INTEGER, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `films` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `id` TEXT NOT NULL, `title` TEXT NOT NULL, `hoCode` TEXT, `hopk` TEXT, `rating` TEXT, `ratingDescription` TEXT, `websiteUrl` TEXT, `runTime` INTEGER, `displaySequence` INTEGER, `openingDate` INTEGER, `advanceBookingDate` INTEGER, `genreName` TEXT, `customerRatingJson` TEXT, `directorsJson` TEXT, `actorsJson` TEXT, `cinemaIdsJson` TEXT, `cinemaIdsKey` TEXT, `twitterTag` TEXT, `synopsis` TEXT, `trailerUrl` TEXT, `customerTrailerRatingJson` TEXT, `cinemaAttributeLinksJson` TEXT, `averageRating` TEXT, `landscapePosterUrl` TEXT, `landscapeFallbackUrl` TEXT, `censorRatingCdnUrlJson` TEXT, `regionCode` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `territories` (`Id` TEXT NOT NULL, `title` TEXT NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `territorySettings` (`Id` TEXT NOT NULL, `settings` TEXT NOT NULL, PRIMARY KEY(`Id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `TipsConfigurationsTable` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT, `cinemaId` TEXT, `tipValues` TEXT NOT NULL)");
        // room_master_table is the library's bookkeeping table. The identity hash written into it
        // must equal the first hash passed to the delegate, or the next open reports a mismatch.
        // INSERT OR REPLACE keeps a single row under the fixed id, however often this runs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9fd8ce7948f1a489b0ccc305c5daac89')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `sessionAttributes`");
        _db.execSQL("DROP TABLE IF EXISTS `customerDetailsForOrder`");
        _db.execSQL("DROP TABLE IF EXISTS `ticketTypes`");
        _db.execSQL("DROP TABLE IF EXISTS `discounts`");
        _db.execSQL("DROP TABLE IF EXISTS `tickets`");
        _db.execSQL("DROP TABLE IF EXISTS `films`");
        _db.execSQL("DROP TABLE IF EXISTS `territories`");
        _db.execSQL("DROP TABLE IF EXISTS `territorySettings`");
        _db.execSQL("DROP TABLE IF EXISTS `TipsConfigurationsTable`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public final void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public final void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column takes a name, a declared type, a not-null flag, a position within the
        // primary key (0 means not a key column), a default value and an origin. Example:
        // isPromoted INTEGER NOT NULL becomes ("INTEGER", true, 0). roomId INTEGER PRIMARY KEY
        // AUTOINCREMENT becomes ("INTEGER", false, 1), because its CREATE statement declares no
        // NOT NULL. Each map's initial capacity equals that table's column count, here 8.
        final HashMap<String, TableInfo.Column> _columnsSessionAttributes = new HashMap<String, TableInfo.Column>(8);
        _columnsSessionAttributes.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("vistaId", new TableInfo.Column("vistaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("displayPriority", new TableInfo.Column("displayPriority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("message", new TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("salesChannels", new TableInfo.Column("salesChannels", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSessionAttributes.put("isPromoted", new TableInfo.Column("isPromoted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // None of the nine tables declares foreign keys or indices, so every table's expected sets
        // are created empty with capacity 0.
        final HashSet<TableInfo.ForeignKey> _foreignKeysSessionAttributes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSessionAttributes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSessionAttributes = new TableInfo("sessionAttributes", _columnsSessionAttributes, _foreignKeysSessionAttributes, _indicesSessionAttributes);
        final TableInfo _existingSessionAttributes = TableInfo.read(_db, "sessionAttributes");
        if (! _infoSessionAttributes.equals(_existingSessionAttributes)) {
          return new RoomOpenHelper.ValidationResult(false, "sessionAttributes(nz.co.garlerex.android.movie.libStorageRoom.attributes.AttributeRoomModel).\n"
                  + " Expected:\n" + _infoSessionAttributes + "\n"
                  + " Found:\n" + _existingSessionAttributes);
        }
        // The order of entries in these maps is irrelevant, because columns are matched by name.
        // customerDetailsForOrder lists its roomId key last and still gives it position 1.
        final HashMap<String, TableInfo.Column> _columnsCustomerDetailsForOrder = new HashMap<String, TableInfo.Column>(5);
        _columnsCustomerDetailsForOrder.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDetailsForOrder.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDetailsForOrder.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDetailsForOrder.put("phoneNumber", new TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCustomerDetailsForOrder.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCustomerDetailsForOrder = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCustomerDetailsForOrder = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCustomerDetailsForOrder = new TableInfo("customerDetailsForOrder", _columnsCustomerDetailsForOrder, _foreignKeysCustomerDetailsForOrder, _indicesCustomerDetailsForOrder);
        final TableInfo _existingCustomerDetailsForOrder = TableInfo.read(_db, "customerDetailsForOrder");
        if (! _infoCustomerDetailsForOrder.equals(_existingCustomerDetailsForOrder)) {
          return new RoomOpenHelper.ValidationResult(false, "customerDetailsForOrder(nz.co.garlerex.android.movie.libStorageRoom.customers.CustomerDetailsRoomModel).\n"
                  + " Expected:\n" + _infoCustomerDetailsForOrder + "\n"
                  + " Found:\n" + _existingCustomerDetailsForOrder);
        }
        // Capacity 28 matches the 28 columns of ticketTypes, the largest table along with films.
        final HashMap<String, TableInfo.Column> _columnsTicketTypes = new HashMap<String, TableInfo.Column>(28);
        // This entry is the only auto-increment key flagged notNull true, mirroring the NOT NULL
        // in its CREATE statement. Changing either side alone makes validation fail on the next
        // open.
        _columnsTicketTypes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("ticketTypeCode", new TableInfo.Column("ticketTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("areaCategoryCode", new TableInfo.Column("areaCategoryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isPackage", new TableInfo.Column("isPackage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isRedemption", new TableInfo.Column("isRedemption", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isComplimentary", new TableInfo.Column("isComplimentary", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("priceInCents", new TableInfo.Column("priceInCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("thirdPartyMembershipName", new TableInfo.Column("thirdPartyMembershipName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isThirdPartyMemberTicket", new TableInfo.Column("isThirdPartyMemberTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("surchargeAmount", new TableInfo.Column("surchargeAmount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isAvailableForLoyaltyMembersOnly", new TableInfo.Column("isAvailableForLoyaltyMembersOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isAvailableAsLoyaltyRecognitionOnly", new TableInfo.Column("isAvailableAsLoyaltyRecognitionOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("loyaltyRecognitionId", new TableInfo.Column("loyaltyRecognitionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("loyaltyBalanceTypeId", new TableInfo.Column("loyaltyBalanceTypeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("loyaltyQuantityAvailable", new TableInfo.Column("loyaltyQuantityAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // In ticketTypes and in discounts, loyaltyPointsCost is the only REAL column. The price
        // and fee amounts beside it are INTEGER columns named in cents.
        _columnsTicketTypes.put("loyaltyPointsCost", new TableInfo.Column("loyaltyPointsCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("quantityAvailablePerOrder", new TableInfo.Column("quantityAvailablePerOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("barcodePin", new TableInfo.Column("barcodePin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // bookingFeeOverrideCents and bookingFeeCents are nullable INTEGER columns, unlike
        // priceInCents and surchargeAmount. A missing fee is therefore stored as NULL, not 0, and
        // readers must tell the two apart.
        _columnsTicketTypes.put("bookingFeeOverrideCents", new TableInfo.Column("bookingFeeOverrideCents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("cinemaId", new TableInfo.Column("cinemaId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("displayOrder", new TableInfo.Column("displayOrder", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("showToNonMembers", new TableInfo.Column("showToNonMembers", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("bookingFeeCents", new TableInfo.Column("bookingFeeCents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("isSubscriptionTicket", new TableInfo.Column("isSubscriptionTicket", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketTypes.put("subscriptionIds", new TableInfo.Column("subscriptionIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketTypes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketTypes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketTypes = new TableInfo("ticketTypes", _columnsTicketTypes, _foreignKeysTicketTypes, _indicesTicketTypes);
        final TableInfo _existingTicketTypes = TableInfo.read(_db, "ticketTypes");
        if (! _infoTicketTypes.equals(_existingTicketTypes)) {
          return new RoomOpenHelper.ValidationResult(false, "ticketTypes(nz.co.garlerex.android.movie.libStorageRoom.tickets.TicketTypeRoomModel).\n"
                  + " Expected:\n" + _infoTicketTypes + "\n"
                  + " Found:\n" + _existingTicketTypes);
        }
        final HashMap<String, TableInfo.Column> _columnsDiscounts = new HashMap<String, TableInfo.Column>(8);
        _columnsDiscounts.put("code", new TableInfo.Column("code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("priceToUseInCents", new TableInfo.Column("priceToUseInCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("loyaltyPointsCost", new TableInfo.Column("loyaltyPointsCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("isLoyaltyOnly", new TableInfo.Column("isLoyaltyOnly", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("maxAvailable", new TableInfo.Column("maxAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDiscounts.put("ticketTypeId", new TableInfo.Column("ticketTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The key column of discounts is nullable with position 1, matching its INTEGER PRIMARY
        // KEY AUTOINCREMENT declaration, which carries no NOT NULL.
        _columnsDiscounts.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDiscounts = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDiscounts = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDiscounts = new TableInfo("discounts", _columnsDiscounts, _foreignKeysDiscounts, _indicesDiscounts);
        final TableInfo _existingDiscounts = TableInfo.read(_db, "discounts");
        if (! _infoDiscounts.equals(_existingDiscounts)) {
          return new RoomOpenHelper.ValidationResult(false, "discounts(nz.co.garlerex.android.movie.libStorageRoom.tickets.DiscountRoomModel).\n"
                  + " Expected:\n" + _infoDiscounts + "\n"
                  + " Found:\n" + _existingDiscounts);
        }
        final HashMap<String, TableInfo.Column> _columnsTickets = new HashMap<String, TableInfo.Column>(8);
        // A TEXT primary key declared NOT NULL gives ("TEXT", true, 1). Both flags must match the
        // tickets CREATE statement.
        _columnsTickets.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("ticketTypeId", new TableInfo.Column("ticketTypeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("priceCents", new TableInfo.Column("priceCents", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("barcode", new TableInfo.Column("barcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("dealDefinitionId", new TableInfo.Column("dealDefinitionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("orderId", new TableInfo.Column("orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("pin", new TableInfo.Column("pin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTickets.put("amountSavedCents", new TableInfo.Column("amountSavedCents", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTickets = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTickets = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTickets = new TableInfo("tickets", _columnsTickets, _foreignKeysTickets, _indicesTickets);
        final TableInfo _existingTickets = TableInfo.read(_db, "tickets");
        if (! _infoTickets.equals(_existingTickets)) {
          return new RoomOpenHelper.ValidationResult(false, "tickets(nz.co.garlerex.android.movie.libStorageRoom.tickets.TicketRoomModel).\n"
                  + " Expected:\n" + _infoTickets + "\n"
                  + " Found:\n" + _existingTickets);
        }
        final HashMap<String, TableInfo.Column> _columnsFilms = new HashMap<String, TableInfo.Column>(28);
        // films has two identifiers. roomId is the auto-increment key, while id is a separate NOT
        // NULL TEXT column on which the schema enforces no uniqueness, so two rows may carry the
        // same id.
        _columnsFilms.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("hoCode", new TableInfo.Column("hoCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("hopk", new TableInfo.Column("hopk", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("rating", new TableInfo.Column("rating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("ratingDescription", new TableInfo.Column("ratingDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("websiteUrl", new TableInfo.Column("websiteUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("runTime", new TableInfo.Column("runTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("displaySequence", new TableInfo.Column("displaySequence", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // openingDate and advanceBookingDate are nullable INTEGER columns. Their encoding is
        // decided by the entity and DAO code that writes them, not by this schema.
        _columnsFilms.put("openingDate", new TableInfo.Column("openingDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("advanceBookingDate", new TableInfo.Column("advanceBookingDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("genreName", new TableInfo.Column("genreName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("customerRatingJson", new TableInfo.Column("customerRatingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("directorsJson", new TableInfo.Column("directorsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("actorsJson", new TableInfo.Column("actorsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("cinemaIdsJson", new TableInfo.Column("cinemaIdsJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("cinemaIdsKey", new TableInfo.Column("cinemaIdsKey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("twitterTag", new TableInfo.Column("twitterTag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("synopsis", new TableInfo.Column("synopsis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("trailerUrl", new TableInfo.Column("trailerUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("customerTrailerRatingJson", new TableInfo.Column("customerTrailerRatingJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("cinemaAttributeLinksJson", new TableInfo.Column("cinemaAttributeLinksJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("averageRating", new TableInfo.Column("averageRating", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("landscapePosterUrl", new TableInfo.Column("landscapePosterUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("landscapeFallbackUrl", new TableInfo.Column("landscapeFallbackUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("censorRatingCdnUrlJson", new TableInfo.Column("censorRatingCdnUrlJson", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilms.put("regionCode", new TableInfo.Column("regionCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilms = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilms = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilms = new TableInfo("films", _columnsFilms, _foreignKeysFilms, _indicesFilms);
        final TableInfo _existingFilms = TableInfo.read(_db, "films");
        if (! _infoFilms.equals(_existingFilms)) {
          return new RoomOpenHelper.ValidationResult(false, "films(nz.co.garlerex.android.movie.libStorageRoom.films.FilmsRoomModel).\n"
                  + " Expected:\n" + _infoFilms + "\n"
                  + " Found:\n" + _existingFilms);
        }
        final HashMap<String, TableInfo.Column> _columnsTerritories = new HashMap<String, TableInfo.Column>(2);
        // The column name Id is capitalised here and in createAllTables. The expected map is keyed
        // by this exact string, so a rename must change both places.
        _columnsTerritories.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerritories.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerritories = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerritories = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerritories = new TableInfo("territories", _columnsTerritories, _foreignKeysTerritories, _indicesTerritories);
        final TableInfo _existingTerritories = TableInfo.read(_db, "territories");
        if (! _infoTerritories.equals(_existingTerritories)) {
          return new RoomOpenHelper.ValidationResult(false, "territories(nz.co.garlerex.android.movie.libStorageRoom.territories.TerritoriesRoomModel).\n"
                  + " Expected:\n" + _infoTerritories + "\n"
                  + " Found:\n" + _existingTerritories);
        }
        final HashMap<String, TableInfo.Column> _columnsTerritorySettings = new HashMap<String, TableInfo.Column>(2);
        // territorySettings mirrors territories: one TEXT key named Id plus one NOT NULL TEXT
        // column. The settings value is stored as a single string.
        _columnsTerritorySettings.put("Id", new TableInfo.Column("Id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTerritorySettings.put("settings", new TableInfo.Column("settings", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTerritorySettings = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTerritorySettings = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTerritorySettings = new TableInfo("territorySettings", _columnsTerritorySettings, _foreignKeysTerritorySettings, _indicesTerritorySettings);
        final TableInfo _existingTerritorySettings = TableInfo.read(_db, "territorySettings");
        if (! _infoTerritorySettings.equals(_existingTerritorySettings)) {
          return new RoomOpenHelper.ValidationResult(false, "territorySettings(nz.co.garlerex.android.movie.libStorageRoom.territories.TerritorySettingRoomModel).\n"
                  + " Expected:\n" + _infoTerritorySettings + "\n"
                  + " Found:\n" + _existingTerritorySettings);
        }
        final HashMap<String, TableInfo.Column> _columnsTipsConfigurationsTable = new HashMap<String, TableInfo.Column>(3);
        // cinemaId is nullable and has no unique constraint, so several TipsConfigurationsTable
        // rows may share a cinemaId or have none. Only tipValues is required.
        _columnsTipsConfigurationsTable.put("roomId", new TableInfo.Column("roomId", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsConfigurationsTable.put("cinemaId", new TableInfo.Column("cinemaId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTipsConfigurationsTable.put("tipValues", new TableInfo.Column("tipValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTipsConfigurationsTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTipsConfigurationsTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTipsConfigurationsTable = new TableInfo("TipsConfigurationsTable", _columnsTipsConfigurationsTable, _foreignKeysTipsConfigurationsTable, _indicesTipsConfigurationsTable);
        final TableInfo _existingTipsConfigurationsTable = TableInfo.read(_db, "TipsConfigurationsTable");
        if (! _infoTipsConfigurationsTable.equals(_existingTipsConfigurationsTable)) {
          return new RoomOpenHelper.ValidationResult(false, "TipsConfigurationsTable(nz.co.garlerex.android.movie.libStorageRoom.tips.TipsConfigurationStorageModel).\n"
                  + " Expected:\n" + _infoTipsConfigurationsTable + "\n"
                  + " Found:\n" + _existingTipsConfigurationsTable);
        }
        // Reached only when none of the nine comparisons above returned early.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9fd8ce7948f1a489b0ccc305c5daac89", "78a97364558984bef9563cf53cbc4783");
    // The helper is configured with the context, the file name from the database configuration and
    // the callback above. The factory held in that configuration decides which SQLite
    // implementation backs the returned helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public final InvalidationTracker createInvalidationTracker() {
    // The shadow-table and view maps are empty because no full-text tables or views sit over these
    // tables. The names passed afterwards must match the CREATE statements exactly, since
    // observers and tracked queries refer to tables by these strings.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "sessionAttributes","customerDetailsForOrder","ticketTypes","discounts","tickets","films","territories","territorySettings","TipsConfigurationsTable");
  }

  @Override
  public final void clearAllTables() {
    // Deletes every row of the nine tables while keeping the schema and the room_master_table row.
    // The call is rejected on the main thread. Opening a writable database may itself trigger
    // creation or migration through the callback above.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Using the database's own beginTransaction rather than the raw connection's lets the
      // invalidation tracker see these deletes, so observers of the cleared tables can be notified
      // when the transaction ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `sessionAttributes`");
      _db.execSQL("DELETE FROM `customerDetailsForOrder`");
      _db.execSQL("DELETE FROM `ticketTypes`");
      _db.execSQL("DELETE FROM `discounts`");
      _db.execSQL("DELETE FROM `tickets`");
      _db.execSQL("DELETE FROM `films`");
      _db.execSQL("DELETE FROM `territories`");
      _db.execSQL("DELETE FROM `territorySettings`");
      _db.execSQL("DELETE FROM `TipsConfigurationsTable`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if a DELETE throws, so the transaction is always closed and the connection is
      // not left mid-transaction. Without setTransactionSuccessful having run, the deletes roll
      // back.
      super.endTransaction();
      // A full WAL checkpoint copies logged pages into the main file before VACUUM. The returned
      // cursor is closed at once, because only the side effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // If the caller had an enclosing transaction, endTransaction above only closed the inner
      // level. VACUUM, which SQLite refuses inside a transaction, is then skipped instead of
      // failing.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(SessionAttributeDao.class, Collections.emptyList());
    _typeConvertersMap.put(FilmDao.class, Collections.emptyList());
    _typeConvertersMap.put(CustomerDetailsDao.class, Collections.emptyList());
    _typeConvertersMap.put(TicketTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(TicketDao.class, Collections.emptyList());
    _typeConvertersMap.put(DiscountDao.class, Collections.emptyList());
    _typeConvertersMap.put(TerritoryDao.class, Collections.emptyList());
    _typeConvertersMap.put(TerritorySettingDao.class, Collections.emptyList());
    _typeConvertersMap.put(TipsConfigurationDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public final SessionAttributeDao sessionAttributeDao() {
    if (_sessionAttributeDao != null) {
      return _sessionAttributeDao;
    } else {
      synchronized(this) {
        if(_sessionAttributeDao == null) {
          _sessionAttributeDao = new SessionAttributeDao_Impl(this);
        }
        return _sessionAttributeDao;
      }
    }
  }

  @Override
  public final FilmDao filmDao() {
    if (_filmDao != null) {
      return _filmDao;
    } else {
      synchronized(this) {
        if(_filmDao == null) {
          _filmDao = new FilmDao_Impl(this);
        }
        return _filmDao;
      }
    }
  }

  @Override
  public final CustomerDetailsDao customerDetailsDao() {
    if (_customerDetailsDao != null) {
      return _customerDetailsDao;
    } else {
      synchronized(this) {
        if(_customerDetailsDao == null) {
          _customerDetailsDao = new CustomerDetailsDao_Impl(this);
        }
        return _customerDetailsDao;
      }
    }
  }

  @Override
  public final TicketTypeDao ticketTypeDao() {
    if (_ticketTypeDao != null) {
      return _ticketTypeDao;
    } else {
      synchronized(this) {
        if(_ticketTypeDao == null) {
          _ticketTypeDao = new TicketTypeDao_Impl(this);
        }
        return _ticketTypeDao;
      }
    }
  }

  @Override
  public final TicketDao ticketDao() {
    if (_ticketDao != null) {
      return _ticketDao;
    } else {
      synchronized(this) {
        if(_ticketDao == null) {
          _ticketDao = new TicketDao_Impl(this);
        }
        return _ticketDao;
      }
    }
  }

  @Override
  public final DiscountDao discountDao() {
    if (_discountDao != null) {
      return _discountDao;
    } else {
      synchronized(this) {
        if(_discountDao == null) {
          _discountDao = new DiscountDao_Impl(this);
        }
        return _discountDao;
      }
    }
  }

  @Override
  public final TerritoryDao territoryDao() {
    if (_territoryDao != null) {
      return _territoryDao;
    } else {
      synchronized(this) {
        if(_territoryDao == null) {
          _territoryDao = new TerritoryDao_Impl(this);
        }
        return _territoryDao;
      }
    }
  }

  @Override
  public final TerritorySettingDao territorySettingDao() {
    if (_territorySettingDao != null) {
      return _territorySettingDao;
    } else {
      synchronized(this) {
        if(_territorySettingDao == null) {
          _territorySettingDao = new TerritorySettingDao_Impl(this);
        }
        return _territorySettingDao;
      }
    }
  }

  @Override
  public final TipsConfigurationDao tipsConfigurationDao() {
    if (_tipsConfigurationDao != null) {
      return _tipsConfigurationDao;
    } else {
      synchronized(this) {
        if(_tipsConfigurationDao == null) {
          _tipsConfigurationDao = new TipsConfigurationDao_Impl(this);
        }
        return _tipsConfigurationDao;
      }
    }
  }
}
