/*
 * Stores and loads ticket types in SQLite through Room. The constructor builds one insert adapter
 * and one delete statement, and every later call reuses them. On write, bind flattens a
 * TicketTypeRoomModel into 28 positional parameters, turning booleans into 0 or 1 and the
 * subscription id list into text. On read, queryTicketTypes walks a cursor and rebuilds each model
 * by reversing those steps. replaceAll runs deleteAll and insertAll inside an outer transaction,
 * so the table is swapped as one unit; each of the two also opens its own transaction when called
 * alone.
 */
package unnamed;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import io.reactivex.Single;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Room data access for the ticketTypes table: each TicketType is one row whose 28 columns are
 * bound and read back in one fixed order.
 */
public final class TicketTypeDao_Impl implements TicketTypeDao {
    public final ListConverter converter = new ListConverter();

    /**
     * Every statement, cursor and transaction in this class runs against this one database.
     */
    public final RoomDatabase database;

    /**
     * Built once in the constructor; insertAll hands it each batch, and it binds every element
     * through bind below.
     */
    public final EntityInsertionAdapter insertAdapter;

    /**
     * A shared delete statement: each acquire in deleteAll is paired with a release in finally, so
     * the statement can be reused.
     */
    public final TicketTypeDeleteStatement deleteAllStatement;

    public TicketTypeDao_Impl(final RoomDatabase database) {
        this.database = database;
        // Each element that insertAll passes must be a TicketTypeRoomModel, since each one is
        // bound here.
        insertAdapter = new EntityInsertionAdapter<TicketTypeRoomModel>(database) {
            @Override
            public final String createQuery() {
                // Column order here must match the bind indexes 1 to 28 below. nullif(?, 0) stores
                // an id of 0 as NULL, so SQLite assigns a new rowid instead of inserting id 0.
                // INSERT OR ABORT fails the statement on a key clash.
                return "INSERT OR ABORT INTO `ticketTypes` (`id`,`ticketTypeCode`,`areaCategoryCode`,`description`,`isPackage`,`isRedemption`,`isComplimentary`,`priceInCents`,`thirdPartyMembershipName`,`isThirdPartyMemberTicket`,`surchargeAmount`,`isAvailableForLoyaltyMembersOnly`,`isAvailableAsLoyaltyRecognitionOnly`,`loyaltyRecognitionId`,`loyaltyBalanceTypeId`,`loyaltyQuantityAvailable`,`loyaltyPointsCost`,`quantityAvailablePerOrder`,`barcode`,`barcodePin`,`bookingFeeOverrideCents`,`sessionId`,`cinemaId`,`displayOrder`,`showToNonMembers`,`bookingFeeCents`,`isSubscriptionTicket`,`subscriptionIds`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public final void bind(SupportSQLiteStatement stmt, TicketTypeRoomModel value) {
                // An id of 0 becomes NULL through nullif in the query, so new rows get a generated
                // id.
                stmt.bindLong(1, value.id);
                // Each nullable string is copied to a local, then bound as NULL or as text, so the
                // column keeps SQL NULL rather than an empty string.
                final String ticketTypeCode = value.ticketTypeCode;
                // Android's bindString refuses a null value, so the null case must go through
                // bindNull.
                if (ticketTypeCode == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, ticketTypeCode);
                }
                final String areaCategoryCode = value.areaCategoryCode;
                if (areaCategoryCode == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, areaCategoryCode);
                }
                final String description = value.description;
                if (description == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, description);
                }
                // Booleans are stored as 1 or 0 and read back as "not 0".
                stmt.bindLong(5, value.isPackage ? 1L : 0L);
                stmt.bindLong(6, value.isRedemption ? 1L : 0L);
                stmt.bindLong(7, value.isComplimentary ? 1L : 0L);
                // The price goes in as a long and comes back with getLong, so whole cents survive
                // unchanged.
                stmt.bindLong(8, value.priceInCents);
                final String thirdPartyMembershipName = value.thirdPartyMembershipName;
                if (thirdPartyMembershipName == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindString(9, thirdPartyMembershipName);
                }
                stmt.bindLong(10, value.isThirdPartyMemberTicket ? 1L : 0L);
                // There is no null branch here, unlike the nullable fee columns further down.
                stmt.bindLong(11, value.surchargeAmount);
                stmt.bindLong(12, value.isAvailableForLoyaltyMembersOnly ? 1L : 0L);
                stmt.bindLong(13, value.isAvailableAsLoyaltyRecognitionOnly ? 1L : 0L);
                final String loyaltyRecognitionId = value.loyaltyRecognitionId;
                if (loyaltyRecognitionId == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindString(14, loyaltyRecognitionId);
                }
                final String loyaltyBalanceTypeId = value.loyaltyBalanceTypeId;
                if (loyaltyBalanceTypeId == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, loyaltyBalanceTypeId);
                }
                // Written as a long and read back with getLong.
                stmt.bindLong(16, value.loyaltyQuantityAvailable);
                // The only floating-point column; it is read back with getDouble.
                stmt.bindDouble(17, value.loyaltyPointsCost);
                // Read back with getInt in queryTicketTypes, unlike the long columns around it.
                stmt.bindLong(18, value.quantityAvailablePerOrder);
                final String barcode = value.barcode;
                if (barcode == null) {
                    stmt.bindNull(19);
                } else {
                    stmt.bindString(19, barcode);
                }
                final String barcodePin = value.barcodePin;
                if (barcodePin == null) {
                    stmt.bindNull(20);
                } else {
                    stmt.bindString(20, barcodePin);
                }
                // A null fee override is kept as SQL NULL, apart from a fee of 0.
                final Integer bookingFeeOverrideCents = value.bookingFeeOverrideCents;
                if (bookingFeeOverrideCents == null) {
                    stmt.bindNull(21);
                } else {
                    stmt.bindLong(21, bookingFeeOverrideCents.intValue());
                }
                // queryTicketTypes filters on sessionId and cinemaId, so a row stored with either
                // one NULL is never returned by it.
                final String sessionId = value.sessionId;
                if (sessionId == null) {
                    stmt.bindNull(22);
                } else {
                    stmt.bindString(22, sessionId);
                }
                final String cinemaId = value.cinemaId;
                if (cinemaId == null) {
                    stmt.bindNull(23);
                } else {
                    stmt.bindString(23, cinemaId);
                }
                // A non-null int column; the read side uses getInt with no null check.
                stmt.bindLong(24, value.displayOrder);
                stmt.bindLong(25, value.showToNonMembers ? 1L : 0L);
                // Same null handling as the fee override: null becomes SQL NULL, while 0 stays 0.
                final Integer bookingFeeCents = value.bookingFeeCents;
                if (bookingFeeCents == null) {
                    stmt.bindNull(26);
                } else {
                    stmt.bindLong(26, bookingFeeCents.intValue());
                }
                stmt.bindLong(27, value.isSubscriptionTicket ? 1L : 0L);
                // Subscription ids are stored as one dash-separated string.
                converter.getClass();
                final List<Integer> list = value.subscriptionIds;
                Intrinsics.checkNotNull(list, "list");
                // Ids are joined with "-", so [3, 17, 42] is stored as "3-17-42" and an empty list
                // as an empty string. A null list fails the check above before anything is bound.
                stmt.bindString(28, CollectionsKt.joinToString(list, "-", "", "", -1, "...", null));
            }
        };
        // Created once here and shared by every deleteAll call.
        deleteAllStatement = new TicketTypeDeleteStatement(database);
    }

    /**
     * Matches both ids exactly. The returned Single emits the full list once, or an error if the
     * read or the mapping of any row fails.
     */
    @Override
    public final Single<List<TicketTypeRoomModel>> queryTicketTypes(String sessionId, String cinemaId) {
        // A null argument is bound as NULL, and "=" never matches NULL, so a null sessionId or
        // cinemaId returns an empty list.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM ticketTypes WHERE sessionId=? AND cinemaId=?", 2);
        // Index 1 is sessionId and index 2 is cinemaId, matching the order of the placeholders in
        // the SQL.
        if (sessionId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, sessionId);
        }
        if (cinemaId == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, cinemaId);
        }
        // The query runs on each subscription, and the statement is handed back to Room's pool
        // only when this callable is finalized.
        return RxRoom.createSingle(new Callable<List<TicketTypeRoomModel>>() {
            @Override
            public final List<TicketTypeRoomModel> call() {
                // Runs the bound query each time the callable is invoked.
                final Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Columns are looked up by name, so a missing column throws here before any
                    // row is read.
                    final int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    final int ticketTypeCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "ticketTypeCode");
                    final int areaCategoryCodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "areaCategoryCode");
                    final int descriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "description");
                    final int isPackageIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isPackage");
                    final int isRedemptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isRedemption");
                    final int isComplimentaryIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isComplimentary");
                    final int priceInCentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "priceInCents");
                    final int thirdPartyMembershipNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thirdPartyMembershipName");
                    final int isThirdPartyMemberTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isThirdPartyMemberTicket");
                    final int surchargeAmountIndex = CursorUtil.getColumnIndexOrThrow(cursor, "surchargeAmount");
                    final int isAvailableForLoyaltyMembersOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAvailableForLoyaltyMembersOnly");
                    final int isAvailableAsLoyaltyRecognitionOnlyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isAvailableAsLoyaltyRecognitionOnly");
                    final int loyaltyRecognitionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyaltyRecognitionId");
                    final int loyaltyBalanceTypeIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyaltyBalanceTypeId");
                    final int loyaltyQuantityAvailableIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyaltyQuantityAvailable");
                    final int loyaltyPointsCostIndex = CursorUtil.getColumnIndexOrThrow(cursor, "loyaltyPointsCost");
                    final int quantityAvailablePerOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "quantityAvailablePerOrder");
                    final int barcodeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcode");
                    final int barcodePinIndex = CursorUtil.getColumnIndexOrThrow(cursor, "barcodePin");
                    final int bookingFeeOverrideCentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingFeeOverrideCents");
                    final int sessionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sessionId");
                    final int cinemaIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "cinemaId");
                    final int displayOrderIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayOrder");
                    final int showToNonMembersIndex = CursorUtil.getColumnIndexOrThrow(cursor, "showToNonMembers");
                    final int bookingFeeCentsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "bookingFeeCents");
                    final int isSubscriptionTicketIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isSubscriptionTicket");
                    final int subscriptionIdsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscriptionIds");
                    // The list is sized to the row count; with no rows it is returned empty.
                    final List list = new ArrayList(cursor.getCount());
                    // The cursor starts before the first row, so moveToNext visits every row, the
                    // first included, exactly once.
                    while (cursor.moveToNext()) {
                        final int id = cursor.getInt(idIndex);
                        // Each string column is checked with isNull first, so SQL NULL comes back
                        // as a Java null, matching how bind wrote it.
                        final String ticketTypeCode = cursor.isNull(ticketTypeCodeIndex) ? null : cursor.getString(ticketTypeCodeIndex);
                        final String areaCategoryCode = cursor.isNull(areaCategoryCodeIndex) ? null : cursor.getString(areaCategoryCodeIndex);
                        final String description = cursor.isNull(descriptionIndex) ? null : cursor.getString(descriptionIndex);
                        // Any nonzero value reads as true, so a stored 1 or even 2 gives true, and
                        // only 0 gives false.
                        final boolean isPackage = cursor.getInt(isPackageIndex) != 0;
                        final boolean isRedemption = cursor.getInt(isRedemptionIndex) != 0;
                        final boolean isComplimentary = cursor.getInt(isComplimentaryIndex) != 0;
                        // Reading with getLong mirrors the bindLong used for this column on write.
                        final long priceInCents = cursor.getLong(priceInCentsIndex);
                        final String thirdPartyMembershipName = cursor.isNull(thirdPartyMembershipNameIndex) ? null : cursor.getString(thirdPartyMembershipNameIndex);
                        final boolean isThirdPartyMemberTicket = cursor.getInt(isThirdPartyMemberTicketIndex) != 0;
                        final long surchargeAmount = cursor.getLong(surchargeAmountIndex);
                        final boolean isAvailableForLoyaltyMembersOnly = cursor.getInt(isAvailableForLoyaltyMembersOnlyIndex) != 0;
                        final boolean isAvailableAsLoyaltyRecognitionOnly = cursor.getInt(isAvailableAsLoyaltyRecognitionOnlyIndex) != 0;
                        final String loyaltyRecognitionId = cursor.isNull(loyaltyRecognitionIdIndex) ? null : cursor.getString(loyaltyRecognitionIdIndex);
                        final String loyaltyBalanceTypeId = cursor.isNull(loyaltyBalanceTypeIdIndex) ? null : cursor.getString(loyaltyBalanceTypeIdIndex);

                        final long loyaltyQuantityAvailable = cursor.getLong(loyaltyQuantityAvailableIndex);
                        // Read with getDouble to match bindDouble, so a cost of 2.5 comes back as
                        // 2.5.
                        final double loyaltyPointsCost = cursor.getDouble(loyaltyPointsCostIndex);
                        // Read with getInt, although the bind side wrote it with bindLong.
                        final int quantityAvailablePerOrder = cursor.getInt(quantityAvailablePerOrderIndex);
                        final String barcode = cursor.isNull(barcodeIndex) ? null : cursor.getString(barcodeIndex);
                        final String barcodePin = cursor.isNull(barcodePinIndex) ? null : cursor.getString(barcodePinIndex);
                        // Nullable integer columns come back as null, not 0, when the column holds
                        // NULL.
                        final Integer bookingFeeOverrideCents = cursor.isNull(bookingFeeOverrideCentsIndex) ? null : cursor.getInt(bookingFeeOverrideCentsIndex);
                        final String sessionId = cursor.isNull(sessionIdIndex) ? null : cursor.getString(sessionIdIndex);
                        final String cinemaId = cursor.isNull(cinemaIdIndex) ? null : cursor.getString(cinemaIdIndex);
                        final int displayOrder = cursor.getInt(displayOrderIndex);
                        final boolean showToNonMembers = cursor.getInt(showToNonMembersIndex) != 0;
                        // Same null check as the override fee, so a missing fee stays null rather
                        // than becoming 0.
                        final Integer bookingFeeCents = cursor.isNull(bookingFeeCentsIndex) ? null : cursor.getInt(bookingFeeCentsIndex);
                        final boolean isSubscriptionTicket = cursor.getInt(isSubscriptionTicketIndex) != 0;
                        // A NULL column is read as null here and rejected only by the check below.
                        final String subscriptionIdsValue = cursor.isNull(subscriptionIdsIndex) ? null : cursor.getString(subscriptionIdsIndex);
                        // Splits the dash-separated ids, skipping parts that are not numbers.
                        converter.getClass();
                        // A NULL subscriptionIds column fails this check and ends the whole query
                        // with an error.
                        Intrinsics.checkNotNull(subscriptionIdsValue, "string");
                        // No limit and case-sensitive matching: every dash splits, and two
                        // adjacent dashes leave an empty part between them.
                        final Iterable parts = StringsKt.split(subscriptionIdsValue, new String[]{"-"}, false, 0);
                        // A fresh list for each row, holding only the ids that parse.
                        final ArrayList<Integer> subscriptionIds = new ArrayList<>();
                        for (String part : (Iterable<String>) parts) {
                            // Parts that do not parse are dropped, so "3--x-42" gives [3, 42] and
                            // an empty string gives an empty list.
                            final Integer parsed = StringsKt.toIntOrNull(part);
                            // Besides text that is not a number, a value too large for an Int,
                            // such as "9999999999", also parses to null and is dropped.
                            if (parsed != null) {
                                subscriptionIds.add(parsed);
                            }
                        }
                        // The arguments follow the same 28-column order as the insert query, so
                        // adding a column means changing the query, bind, the index lookups and
                        // this call together.
                        list.add(new TicketTypeRoomModel(id, ticketTypeCode, areaCategoryCode, description, isPackage, isRedemption, isComplimentary, priceInCents, thirdPartyMembershipName, isThirdPartyMemberTicket, surchargeAmount, isAvailableForLoyaltyMembersOnly, isAvailableAsLoyaltyRecognitionOnly, loyaltyRecognitionId, loyaltyBalanceTypeId, loyaltyQuantityAvailable, loyaltyPointsCost, quantityAvailablePerOrder, barcode, barcodePin, bookingFeeOverrideCents, sessionId, cinemaId, displayOrder, showToNonMembers, bookingFeeCents, isSubscriptionTicket, subscriptionIds));
                    }
                    // Returned whole; the Single emits it as one list, which is empty when nothing
                    // matched.
                    return list;
                } finally {
                    // The cursor is closed even when a row fails to map.
                    cursor.close();
                }
            }

            @Override
            public final void finalize() {
                query.release();
            }
        });
    }

    /**
     * Swaps the table's contents for the given rows as one unit.
     */
    @Override
    public final void replaceAll(ArrayList territorySettings) {
        // No suspending-transaction check is made here; deleteAll and insertAll each make it
        // before their own work.
        database.beginTransaction();
        try {
            // The delete runs first, so rows missing from the new list are removed, and an empty
            // list leaves the table empty.
            deleteAll();
            // If any insert aborts on a key clash, the exception skips the success mark below, and
            // the delete is rolled back along with it.
            insertAll(territorySettings);
            // Marks only the outer transaction; the inner ones have already marked theirs, and all
            // of them commit when this one ends.
            database.setTransactionSuccessful();
        } finally {
            // Ends the outer transaction in finally, committing or rolling back everything done
            // since beginTransaction.
            database.endTransaction();
        }
    }

    /**
     * Removes every ticket type row; when called inside replaceAll, its own transaction nests in
     * the outer one.
     */
    public final void deleteAll() {
        // Room rejects this call on a thread holding a suspended transaction.
        database.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction begins and released only after it ends.
        final SupportSQLiteStatement stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
            // Removes every row; the count of deleted rows is returned but not used.
            stmt.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            // The shared statement goes back for reuse only after the transaction ends.
            deleteAllStatement.release(stmt);
        }
    }

    /**
     * One transaction for the batch: a row that clashes on its key aborts all of them.
     */
    public final void insertAll(ArrayList territorySettings) {
        // The same check as in deleteAll, made before the transaction opens.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // Every element is bound through bind above and inserted in turn; an empty list
            // inserts nothing and still commits.
            insertAdapter.insert(territorySettings);
            // Reached only after every row has been inserted; an earlier throw leaves the
            // transaction unmarked, so endTransaction rolls the batch back.
            database.setTransactionSuccessful();
        } finally {
            // Inside replaceAll this ends only the nested transaction, and the outer one decides
            // whether anything commits.
            database.endTransaction();
        }
    }
}
