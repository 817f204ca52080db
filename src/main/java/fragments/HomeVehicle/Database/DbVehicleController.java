/*
 * Room database holding GroupTable and VehicleTable. It is built once through database() and
 * reused on every later call.
 */
package fragments.HomeVehicle.Database;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.Database;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

@Database(entities = {GroupTable.class, VehicleTable.class}, version = 8, exportSchema = false)
public abstract class DbVehicleController extends RoomDatabase {

    public abstract DaoVehicle vehicle();
    // Public and non-final, so any code can read or replace the shared instance; database() builds
    // one only while it is null.
    public static DbVehicleController controller;

    // Synchronized so two first callers cannot build two instances. The application context keeps
    // the database from holding an Activity. Any version change without a migration drops and
    // recreates both tables, which loses the cached rows.
    public static synchronized DbVehicleController database(Context context) {
        if (controller == null) {
            controller = Room.databaseBuilder(context.getApplicationContext(), DbVehicleController.class, "Vehicle")
                    .allowMainThreadQueries().fallbackToDestructiveMigration().build();

        }
        return controller;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return null;
    }

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        return null;
    }
}
