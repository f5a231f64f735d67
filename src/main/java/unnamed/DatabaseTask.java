/*
 * Wraps a single call on a QueryInterceptorDatabase as a Runnable, capturing the database, SQL
 * string and selector at construction so run can forward them later.
 */
package unnamed;

import androidx.room.QueryInterceptorDatabase;

public final class DatabaseTask implements Runnable {
    public final int type;
    public final QueryInterceptorDatabase database;
    public final String sql;

    public DatabaseTask(QueryInterceptorDatabase queryInterceptorDatabase, String str, int i) {
        this.type = i;
        this.database = queryInterceptorDatabase;
        this.sql = str;
    }

    @Override
    public final void run() {
        int it = this.type;
        String str = this.sql;
        QueryInterceptorDatabase database = this.database;
        // Selector 0 falls through to o; every other value calls m and returns early.
        switch (it) {
            default: {
                QueryInterceptorDatabase.m(database, str);
                return;
            }
            case 0: 
        }
        QueryInterceptorDatabase.o(database, str);
    }
}
