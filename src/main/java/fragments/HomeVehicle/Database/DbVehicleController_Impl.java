/*
 * Room's concrete database for DbVehicleController: it creates, validates and drops the two
 * tables, tracks writes to them and hands out one shared DaoVehicle_Impl. Opening goes through
 * RoomOpenHelper. It calls createAllTables for a new file, dropAllTables then createAllTables on a
 * destructive migration, and validateMigration after migrations, then onOpen. The schema text, the
 * delegate version and the column maps in validateMigration must agree with the entity classes, or
 * opening fails.
 */
package fragments.HomeVehicle.Database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

public class DbVehicleController_Impl extends DbVehicleController {
  /**
   * Volatile so that the double-checked lock in vehicle() hands other threads a fully built DAO.
   */
  private volatile DaoVehicle _daoVehicle;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 8 given to the delegate must match the @Database version; a stored file with another
    // version goes through migration or the destructive fallback. The first string after the
    // delegate must equal the one written into room_master_table.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(8) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run without failing on a file that already has the table.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `GroupTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `groupname` TEXT, `status` TEXT, `assetGroupID` TEXT, `lastUpdateTime` TEXT)");
        // speed and distanceTravelled are NOT NULL because the entity holds them as int; every
        // other data column is nullable TEXT.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `VehicleTable` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `deviceID` TEXT, `assetName` TEXT, `assetID` TEXT, `acRelaySystem` TEXT, `relaySystem` TEXT, `speed` INTEGER NOT NULL, `assetSubType` TEXT, `groupId` TEXT, `power` TEXT, `ignition` TEXT, `ac` TEXT, `deviceTime` TEXT, `latitude` TEXT, `longitude` TEXT, `mileAge` TEXT, `deviceStatus` TEXT, `assetIcon` TEXT, `address` TEXT, `isAreaFence` TEXT, `isOBD` TEXT, `isGPSLock` TEXT, `batteryLevel` TEXT, `heading` TEXT, `priority` TEXT, `currentStatus` TEXT, `currentStatusTime` TEXT, `distanceTravelled` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row, which Room reads on
        // later opens to detect a schema that differs from this code.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"75ab78ec8ab6273bf8c901e872d22a11\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the two entity tables are dropped; room_master_table stays and is rewritten by
        // createAllTables.
        _db.execSQL("DROP TABLE IF EXISTS `GroupTable`");
        _db.execSQL("DROP TABLE IF EXISTS `VehicleTable`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // mCallbacks holds the callbacks added on the database builder and is null when none were
        // added, hence the check.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set and the invalidation tracker started before any user callback runs, so
        // a callback that queries finds the database ready.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each map lists the expected columns. Column takes name, type, not-null flag and
        // primary-key position, so id has position 1 and every other column 0.
        final HashMap<String, TableInfo.Column> _columnsGroupTable = new HashMap<String, TableInfo.Column>(5);
        _columnsGroupTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsGroupTable.put("groupname", new TableInfo.Column("groupname", "TEXT", false, 0));
        _columnsGroupTable.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsGroupTable.put("assetGroupID", new TableInfo.Column("assetGroupID", "TEXT", false, 0));
        _columnsGroupTable.put("lastUpdateTime", new TableInfo.Column("lastUpdateTime", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupTable = new TableInfo("GroupTable", _columnsGroupTable, _foreignKeysGroupTable, _indicesGroupTable);
        // TableInfo.read inspects the table as it exists on disk; any difference in columns,
        // types, nullability, keys or indices makes equals return false.
        final TableInfo _existingGroupTable = TableInfo.read(_db, "GroupTable");
        if (! _infoGroupTable.equals(_existingGroupTable)) {
          // Throwing stops the open, so a migration that leaves a wrong schema fails at startup,
          // with both the expected and the found layouts in the message.
          throw new IllegalStateException("Migration didn't properly handle GroupTable(fragments.HomeVehicle.Database.GroupTable).\n"
                  + " Expected:\n" + _infoGroupTable + "\n"
                  + " Found:\n" + _existingGroupTable);
        }
        // A capacity of 28 matches the number of VehicleTable columns put below.
        final HashMap<String, TableInfo.Column> _columnsVehicleTable = new HashMap<String, TableInfo.Column>(28);
        _columnsVehicleTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1));
        _columnsVehicleTable.put("deviceID", new TableInfo.Column("deviceID", "TEXT", false, 0));
        _columnsVehicleTable.put("assetName", new TableInfo.Column("assetName", "TEXT", false, 0));
        _columnsVehicleTable.put("assetID", new TableInfo.Column("assetID", "TEXT", false, 0));
        _columnsVehicleTable.put("acRelaySystem", new TableInfo.Column("acRelaySystem", "TEXT", false, 0));
        _columnsVehicleTable.put("relaySystem", new TableInfo.Column("relaySystem", "TEXT", false, 0));
        _columnsVehicleTable.put("speed", new TableInfo.Column("speed", "INTEGER", true, 0));
        _columnsVehicleTable.put("assetSubType", new TableInfo.Column("assetSubType", "TEXT", false, 0));
        _columnsVehicleTable.put("groupId", new TableInfo.Column("groupId", "TEXT", false, 0));
        _columnsVehicleTable.put("power", new TableInfo.Column("power", "TEXT", false, 0));
        _columnsVehicleTable.put("ignition", new TableInfo.Column("ignition", "TEXT", false, 0));
        _columnsVehicleTable.put("ac", new TableInfo.Column("ac", "TEXT", false, 0));
        _columnsVehicleTable.put("deviceTime", new TableInfo.Column("deviceTime", "TEXT", false, 0));
        _columnsVehicleTable.put("latitude", new TableInfo.Column("latitude", "TEXT", false, 0));
        _columnsVehicleTable.put("longitude", new TableInfo.Column("longitude", "TEXT", false, 0));
        _columnsVehicleTable.put("mileAge", new TableInfo.Column("mileAge", "TEXT", false, 0));
        _columnsVehicleTable.put("deviceStatus", new TableInfo.Column("deviceStatus", "TEXT", false, 0));
        _columnsVehicleTable.put("assetIcon", new TableInfo.Column("assetIcon", "TEXT", false, 0));
        _columnsVehicleTable.put("address", new TableInfo.Column("address", "TEXT", false, 0));
        _columnsVehicleTable.put("isAreaFence", new TableInfo.Column("isAreaFence", "TEXT", false, 0));
        _columnsVehicleTable.put("isOBD", new TableInfo.Column("isOBD", "TEXT", false, 0));
        _columnsVehicleTable.put("isGPSLock", new TableInfo.Column("isGPSLock", "TEXT", false, 0));
        _columnsVehicleTable.put("batteryLevel", new TableInfo.Column("batteryLevel", "TEXT", false, 0));
        _columnsVehicleTable.put("heading", new TableInfo.Column("heading", "TEXT", false, 0));
        _columnsVehicleTable.put("priority", new TableInfo.Column("priority", "TEXT", false, 0));
        _columnsVehicleTable.put("currentStatus", new TableInfo.Column("currentStatus", "TEXT", false, 0));
        _columnsVehicleTable.put("currentStatusTime", new TableInfo.Column("currentStatusTime", "TEXT", false, 0));
        _columnsVehicleTable.put("distanceTravelled", new TableInfo.Column("distanceTravelled", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVehicleTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVehicleTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVehicleTable = new TableInfo("VehicleTable", _columnsVehicleTable, _foreignKeysVehicleTable, _indicesVehicleTable);
        final TableInfo _existingVehicleTable = TableInfo.read(_db, "VehicleTable");
        if (! _infoVehicleTable.equals(_existingVehicleTable)) {
          throw new IllegalStateException("Migration didn't properly handle VehicleTable(fragments.HomeVehicle.Database.VehicleTable).\n"
                  + " Expected:\n" + _infoVehicleTable + "\n"
                  + " Found:\n" + _existingVehicleTable);
        }
      }
    }, "75ab78ec8ab6273bf8c901e872d22a11", "5fd0a8e8ce8ba2b0c77f4d2c5d6eb87b");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper factory comes from the builder configuration, so the SQLite implementation is
    // chosen there rather than in this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers are told of writes to either of the table names listed here.
    return new InvalidationTracker(this, "GroupTable","VehicleTable");
  }

  @Override
  public void clearAllTables() {
    // Room's main-thread check; it does not throw when main-thread queries were allowed on the
    // builder, as DbVehicleController does.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes run in one transaction, so either both tables are emptied or, on failure,
      // neither is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `GroupTable`");
      _db.execSQL("DELETE FROM `VehicleTable`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction commits only if setTransactionSuccessful was reached and rolls back
      // otherwise.
      super.endTransaction();
      // The WAL checkpoint and VACUUM come after the transaction ends because SQLite refuses
      // VACUUM inside a transaction. The inTransaction check skips VACUUM while an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public DaoVehicle vehicle() {
    if (_daoVehicle != null) {
      return _daoVehicle;
    } else {
      // A second null check under the lock catches a DAO that another thread built between the
      // unlocked check and entering this block.
      synchronized(this) {
        if(_daoVehicle == null) {
          _daoVehicle = new DaoVehicle_Impl(this);
        }
        return _daoVehicle;
      }
    }
  }
}
