/*
 * Stores discount rows through one prepared INSERT OR ABORT, binding each model's eight columns in
 * order. saveDiscounts inserts the whole list inside one transaction, so either every row is
 * written or, once one fails, none of them is.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.List;

/**
 * Room data access for the discounts table.
 */
public final class DiscountDao_Impl implements DiscountDao {
    public final RoomDatabase database;
    private final EntityInsertionAdapter<DiscountStorageModel> insertAdapter;

    public DiscountDao_Impl(final RoomDatabase database) {
        this.database = database;
        insertAdapter = new EntityInsertionAdapter<DiscountStorageModel>(database) {
            @NonNull
            @Override
            protected String createQuery() {
                // The id is always bound as 0 and nullif turns it into NULL, so no row takes its
                // id from the model; OR ABORT makes a constraint conflict throw, which ends the
                // batch.
                return "INSERT OR ABORT INTO `discounts` (`code`,`description`,`priceToUseInCents`,`loyaltyPointsCost`,`isLoyaltyOnly`,`maxAvailable`,`ticketTypeId`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))";
            }

            @Override
            protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull DiscountStorageModel discount) {
                // code and ticketTypeId are bound with no null check, so both must be present;
                // description and maxAvailable may be null.
                stmt.bindString(1, discount.getCode());
                if (discount.getDescription() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, discount.getDescription());
                }
                stmt.bindLong(3, discount.getPriceToUseInCents());
                // loyaltyPointsCost is stored as a double and isLoyaltyOnly as 1 or 0.
                stmt.bindDouble(4, discount.getLoyaltyPointsCost());
                stmt.bindLong(5, discount.isLoyaltyOnly() ? 1L : 0L);
                if (discount.getMaxAvailable() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindLong(6, discount.getMaxAvailable());
                }
                stmt.bindString(7, discount.getTicketTypeId());
                stmt.bindLong(8, 0L);
            }
        };
    }

    /**
     * Stores the discounts as new rows, in one transaction.
     */
    @Override
    public void saveDiscounts(List<DiscountStorageModel> discounts) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            insertAdapter.insert(discounts);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
