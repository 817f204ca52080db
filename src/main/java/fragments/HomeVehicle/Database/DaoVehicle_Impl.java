/*
 * Stores and reads vehicle and group rows in a local SQLite database through Room, serving the
 * DaoVehicle interface. Writes go through insertion adapters or shared update statements, each
 * wrapped in a transaction that is committed only when the statement finishes without throwing.
 * Row reads build a pooled query, bind its arguments, walk a Cursor and copy each selected column
 * into new GroupTable or VehicleTable objects; count reads return the single COUNT(*) value.
 * Arguments are always bound by the position of their placeholder in the SQL, which does not
 * always follow the order of the method's parameters.
 */
package fragments.HomeVehicle.Database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds no row data itself; its only state is the database handle and the statement helpers built
 * once in the constructor, and each call borrows and returns one of them.
 */
public class  DaoVehicle_Impl implements DaoVehicle {
  /**
   * Database handle used by every method, both to open transactions around writes and to run the
   * read queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds GroupTable objects into the five-column INSERT; used only by insertGroupData.
   */
  private final EntityInsertionAdapter __insertionAdapterOfGroupTable;

  /**
   * Binds VehicleTable objects into the 28-column INSERT; used only by insertVehicle.
   */
  private final EntityInsertionAdapter __insertionAdapterOfVehicleTable;

  /**
   * Reusable statement that empties GroupTable, leaving VehicleTable untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroups;

  /**
   * Reusable statement that empties VehicleTable, leaving GroupTable untouched.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteVehicles;

  /**
   * Reusable statement that rewrites only the address column of rows matched by assetID.
   */
  private final SharedSQLiteStatement __preparedStmtOfSaveVehicleAddress;

  /**
   * Reusable statement for the wide per-device update keyed by deviceID, covering status, power,
   * ignition and ac as well as position fields.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleLiveData;

  /**
   * Reusable statement for the narrower per-device update keyed by deviceID, which leaves power,
   * ignition, ac, deviceStatus and currentStatus unchanged.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateVehicleData;

  /**
   * Reusable statement that rewrites only assetIcon for rows matched by assetID.
   */
  private final SharedSQLiteStatement __preparedStmtOfUpdateAssetIcon;

  /**
   * Reusable statement that rewrites only priority for rows matched by assetID; that column is
   * what getVehiclesList orders by.
   */
  private final SharedSQLiteStatement __preparedStmtOfSetPriority;

  /**
   * Creates every adapter and shared statement up front; each anonymous subclass only supplies SQL
   * text through createQuery and, for inserts, a bind method, so each SQL string must keep its
   * placeholders in step with the bind calls that fill them.
   */
  public DaoVehicle_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The bind method below must fill positions 1 to 5 in the exact order of the column list in
    // createQuery.
    this.__insertionAdapterOfGroupTable = new EntityInsertionAdapter<GroupTable>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so a fresh object with id 0 lets SQLite pick the key
        // if id is an integer primary key; OR ABORT makes a constraint violation such as a
        // duplicate key throw and undo this statement.
        return "INSERT OR ABORT INTO `GroupTable`(`id`,`groupname`,`status`,`assetGroupID`,`lastUpdateTime`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupTable value) {
        // Bound with bindLong and no null check, unlike the string columns, and goes through the
        // nullif above.
        stmt.bindLong(1, value.id);
        // A null Java string is stored as SQL NULL rather than the text "null"; every string
        // column below follows the same two-way pattern.
        if (value.groupname == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.groupname);
        }
        if (value.status == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.status);
        }
        if (value.assetGroupID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.assetGroupID);
        }
        if (value.lastUpdateTime == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.lastUpdateTime);
        }
      }
    };
    // Same shape as the group adapter but for 28 columns; the bind positions here are the only
    // link between VehicleTable fields and table columns, so adding a column means changing both
    // the column list and these indices.
    this.__insertionAdapterOfVehicleTable = new EntityInsertionAdapter<VehicleTable>(__db) {
      @Override
      public String createQuery() {
        // Twenty-eight placeholders, one per listed column; the first is wrapped in nullif so an
        // id of 0 is inserted as NULL.
        return "INSERT OR ABORT INTO `VehicleTable`(`id`,`deviceID`,`assetName`,`assetID`,`acRelaySystem`,`relaySystem`,`speed`,`assetSubType`,`groupId`,`power`,`ignition`,`ac`,`deviceTime`,`latitude`,`longitude`,`mileAge`,`deviceStatus`,`assetIcon`,`address`,`isAreaFence`,`isOBD`,`isGPSLock`,`batteryLevel`,`heading`,`priority`,`currentStatus`,`currentStatusTime`,`distanceTravelled`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, VehicleTable value) {
        stmt.bindLong(1, value.id);
        if (value.deviceID == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.deviceID);
        }
        if (value.assetName == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.assetName);
        }
        if (value.assetID == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.assetID);
        }
        if (value.acRelaySystem == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.acRelaySystem);
        }
        if (value.relaySystem == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.relaySystem);
        }
        // Speed is bound as an integer with no null check, while the surrounding status fields are
        // all strings.
        stmt.bindLong(7, value.speed);
        if (value.assetSubType == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.assetSubType);
        }
        if (value.groupId == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.groupId);
        }
        if (value.power == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.power);
        }
        if (value.ignition == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.ignition);
        }
        if (value.ac == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.ac);
        }
        if (value.deviceTime == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.deviceTime);
        }
        if (value.latitude == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.latitude);
        }
        if (value.longitude == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.longitude);
        }
        if (value.mileAge == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.mileAge);
        }
        if (value.deviceStatus == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.deviceStatus);
        }
        if (value.assetIcon == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.assetIcon);
        }
        if (value.address == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.address);
        }
        if (value.isAreaFence == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.isAreaFence);
        }
        if (value.isOBD == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.isOBD);
        }
        if (value.isGPSLock == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.isGPSLock);
        }
        if (value.batteryLevel == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.batteryLevel);
        }
        if (value.heading == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.heading);
        }
        if (value.priority == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.priority);
        }
        if (value.currentStatus == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindString(26, value.currentStatus);
        }
        if (value.currentStatusTime == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.currentStatusTime);
        }
        // The last position, 28, takes the travelled distance as an integer; a count mismatch
        // between these binds and the placeholders would leave a column unbound or fail at bind
        // time.
        stmt.bindLong(28, value.distanceTravelled);
      }
    };
    // Has no WHERE clause, so running it removes all group rows at once.
    this.__preparedStmtOfDeleteGroups = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM GroupTable";
        return _query;
      }
    };
    // Has no WHERE clause, so running it removes all vehicle rows at once.
    this.__preparedStmtOfDeleteVehicles = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM VehicleTable";
        return _query;
      }
    };
    // Placeholder 1 is the new address and placeholder 2 is the assetID filter; every row sharing
    // that assetID is changed.
    this.__preparedStmtOfSaveVehicleAddress = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VehicleTable SET address = ?  WHERE assetID = ?";
        return _query;
      }
    };
    // Fifteen placeholders: fourteen SET values followed by deviceID in the WHERE clause, which is
    // why updateVehicleLiveData binds deviceId last.
    this.__preparedStmtOfUpdateVehicleLiveData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VehicleTable SET deviceTime = ? , speed = ?, latitude = ?, longitude = ?, mileAge = ? , power = ? , deviceStatus = ? , ignition = ? , batteryLevel = ?, heading = ?, ac = ?, currentStatus = ?, currentStatusTime = ?,  distanceTravelled = ?  WHERE deviceID = ?";
        return _query;
      }
    };
    // Ten placeholders: nine SET values then deviceID; mileAge sits after heading here, not where
    // it appears in the method signature.
    this.__preparedStmtOfUpdateVehicleData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VehicleTable SET deviceTime = ? , speed = ?, latitude = ?, longitude = ?, batteryLevel = ?, heading = ?, mileAge = ?, currentStatusTime = ?, distanceTravelled = ? WHERE deviceID = ?";
        return _query;
      }
    };
    // Placeholder 1 is the icon value and placeholder 2 the assetID, the reverse of
    // updateAssetIcon's parameter order.
    this.__preparedStmtOfUpdateAssetIcon = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VehicleTable SET assetIcon = ?  WHERE assetID = ?";
        return _query;
      }
    };
    // Placeholder 1 is the priority and placeholder 2 the assetID, the reverse of setPriority's
    // parameter order.
    this.__preparedStmtOfSetPriority = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE VehicleTable SET priority = ?  WHERE assetID = ?";
        return _query;
      }
    };
  }

  /**
   * Inserts every given group inside one transaction, so either all rows land or, if any insert
   * throws under OR ABORT, endTransaction rolls back the whole batch; an empty array commits an
   * empty transaction.
   */
  @Override
  public void insertGroupData(GroupTable... groupTables) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupTable.insert(groupTables);
      // Reached only when every insert succeeded; without this call endTransaction would roll back
      // even a fully successful batch.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure; it commits when the transaction was marked successful
      // and rolls back otherwise, then the exception, if any, keeps propagating.
      __db.endTransaction();
    }
  }

  /**
   * Same all-or-nothing batch insert as insertGroupData, applied to vehicles; one duplicate key
   * among several vehicles discards all of them.
   */
  @Override
  public void insertVehicle(VehicleTable... vehicleTables) {
    __db.beginTransaction();
    try {
      __insertionAdapterOfVehicleTable.insert(vehicleTables);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Removes every group row inside a transaction; the vehicle rows are not touched, so vehicles
   * may still point at groupId values that no longer exist.
   */
  @Override
  public void deleteGroups() {
    // Borrows the shared compiled statement before the transaction starts; it must be released in
    // the finally block so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroups.acquire();
    __db.beginTransaction();
    try {
      // The returned count of deleted rows is discarded; the method gives no signal whether the
      // table was already empty.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction so the statement goes back for reuse even when the delete
      // threw.
      __preparedStmtOfDeleteGroups.release(_stmt);
    }
  }

  /**
   * Removes every vehicle row using the same acquire, transaction and release sequence as
   * deleteGroups.
   */
  @Override
  public void deleteVehicles() {
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteVehicles.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteVehicles.release(_stmt);
    }
  }

  /**
   * Writes one address for the given assetID; when no row matches, the update changes nothing and
   * no error is raised.
   */
  @Override
  public void saveVehicleAddress(String address, String assetID) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSaveVehicleAddress.acquire();
    __db.beginTransaction();
    try {
      // Position 1 is the address even though assetID also arrives as a parameter, because the SET
      // clause comes before WHERE.
      int _argIndex = 1;
      if (address == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, address);
      }
      _argIndex = 2;
      // A null assetID is bound as NULL, and assetID = NULL is never true in SQL, so nothing is
      // updated in that case.
      if (assetID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, assetID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSaveVehicleAddress.release(_stmt);
    }
  }

  /**
   * Overwrites fourteen columns for every row whose deviceID matches; fields not in the SET list,
   * such as address, assetIcon and priority, keep their stored values.
   */
  @Override
  public void updateVehicleLiveData(String deviceId, String deviceTime, String speed,
      String latitude, String longitude, String mileAge, String power, String deviceStatus,
      String ignition, String ac, String batteryLevel, String heading, String currentStatus,
      String currentStatusTime, int distanceTravelled) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVehicleLiveData.acquire();
    __db.beginTransaction();
    try {
      // Binding starts with deviceTime, not deviceId, because positions follow the SQL text: the
      // fourteen SET values first, the WHERE value last.
      int _argIndex = 1;
      if (deviceTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceTime);
      }
      // Speed arrives here as a String and is bound with bindString, unlike the insert path which
      // binds it as an integer.
      _argIndex = 2;
      if (speed == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, speed);
      }
      _argIndex = 3;
      if (latitude == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, latitude);
      }
      _argIndex = 4;
      if (longitude == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, longitude);
      }
      _argIndex = 5;
      if (mileAge == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mileAge);
      }
      _argIndex = 6;
      if (power == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, power);
      }
      _argIndex = 7;
      if (deviceStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceStatus);
      }
      // Positions 8 to 11 run ignition, batteryLevel, heading, ac, matching the SET list; the
      // method signature orders these as ignition, ac, batteryLevel, heading.
      _argIndex = 8;
      if (ignition == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ignition);
      }
      _argIndex = 9;
      if (batteryLevel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, batteryLevel);
      }
      _argIndex = 10;
      if (heading == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, heading);
      }
      _argIndex = 11;
      if (ac == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, ac);
      }
      _argIndex = 12;
      if (currentStatus == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, currentStatus);
      }
      _argIndex = 13;
      if (currentStatusTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, currentStatusTime);
      }
      _argIndex = 14;
      // Distance is bound as an integer without a null branch, at position 14 just before the
      // WHERE argument.
      _stmt.bindLong(_argIndex, distanceTravelled);
      _argIndex = 15;
      // The first parameter lands in the last slot; swapping it with another string would silently
      // update the wrong rows or none.
      if (deviceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceId);
      }
      // Changes zero rows when the deviceID is unknown and several rows when more than one vehicle
      // shares it; the count is not returned.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVehicleLiveData.release(_stmt);
    }
  }

  /**
   * Overwrites nine telemetry columns for rows whose deviceID matches, leaving the status-related
   * columns set by updateVehicleLiveData unchanged.
   */
  @Override
  public void updateVehicleData(String deviceTime, String speed, String latitude, String longitude,
      String mileAge, String batteryLevel, String heading, String currentStatusTime,
      String deviceId, int distanceTravelled) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateVehicleData.acquire();
    __db.beginTransaction();
    try {
      // deviceId is the ninth parameter but is bound last at position 10, after distanceTravelled,
      // which is the last parameter yet bound at 9.
      int _argIndex = 1;
      if (deviceTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceTime);
      }
      _argIndex = 2;
      if (speed == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, speed);
      }
      _argIndex = 3;
      if (latitude == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, latitude);
      }
      _argIndex = 4;
      if (longitude == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, longitude);
      }
      // batteryLevel takes position 5 and heading position 6 because the SQL lists them before
      // mileAge, although mileAge comes earlier in the parameter list.
      _argIndex = 5;
      if (batteryLevel == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, batteryLevel);
      }
      _argIndex = 6;
      if (heading == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, heading);
      }
      // Position 7 carries mileAge, following its place after heading in the SET clause.
      _argIndex = 7;
      if (mileAge == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, mileAge);
      }
      _argIndex = 8;
      if (currentStatusTime == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, currentStatusTime);
      }
      _argIndex = 9;
      // Distance is bound as an integer at 9, just before the WHERE value.
      _stmt.bindLong(_argIndex, distanceTravelled);
      _argIndex = 10;
      if (deviceId == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, deviceId);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateVehicleData.release(_stmt);
    }
  }

  /**
   * Parameters come as assetID then icon, but the SQL needs the icon first, so the binding order
   * below is reversed relative to the signature.
   */
  @Override
  public void updateAssetIcon(String assetID, String assetIconName) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateAssetIcon.acquire();
    __db.beginTransaction();
    try {
      // Position 1 receives assetIconName for the SET clause.
      int _argIndex = 1;
      if (assetIconName == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, assetIconName);
      }
      // Position 2 receives assetID for the WHERE clause; a null here matches no row.
      _argIndex = 2;
      if (assetID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, assetID);
      }
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateAssetIcon.release(_stmt);
    }
  }

  /**
   * Parameters come as assetID then priority; priority is bound first because it belongs to the
   * SET clause.
   */
  @Override
  public void setPriority(String assetID, String priority) {
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetPriority.acquire();
    __db.beginTransaction();
    try {
      int _argIndex = 1;
      if (priority == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, priority);
      }
      _argIndex = 2;
      // A null assetID binds NULL, which no row's assetID equals, so the update then affects
      // nothing.
      if (assetID == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, assetID);
      }
      // Every row sharing the assetID gets the same priority; the affected-row count is ignored.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetPriority.release(_stmt);
    }
  }

  /**
   * Returns every group row as a new list, empty when the table is empty; no ORDER BY is given, so
   * the list order is whatever SQLite yields.
   */
  @Override
  public List<GroupTable> getAllGroups() {
    final String _sql = "Select * from  GroupTable";
    // Takes a query object from Room's pool sized for zero arguments; it goes back to the pool in
    // the finally block below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reads run without an explicit transaction, unlike the writes above.
    final Cursor _cursor = __db.query(_statement);
    try {
      // Columns are found by name, so SELECT * may return them in any order; a missing column
      // throws IllegalArgumentException before any row is read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAssetGroupID = _cursor.getColumnIndexOrThrow("assetGroupID");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      // Presizes the list to the row count; getCount forces the cursor to count its rows up front.
      final List<GroupTable> _result = new ArrayList<GroupTable>(_cursor.getCount());
      // The cursor starts before the first row, so moveToNext both advances and ends the loop once
      // it returns false.
      while(_cursor.moveToNext()) {
        final GroupTable _item;
        _item = new GroupTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _item.status = _cursor.getString(_cursorIndexOfStatus);
        _item.assetGroupID = _cursor.getString(_cursorIndexOfAssetGroupID);
        _item.lastUpdateTime = _cursor.getString(_cursorIndexOfLastUpdateTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the query run even if a column lookup throws, so neither
      // leaks.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total number of group rows.
   */
  @Override
  public int getCountGroupTable() {
    final String _sql = "SELECT COUNT(*) from GroupTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      // COUNT(*) always yields one row, so the 0 branch is only a fallback for an empty cursor;
      // column 0 is the count itself.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns the total number of vehicle rows by the same single-row COUNT(*) read.
   */
  @Override
  public int getCountVehicleTable() {
    final String _sql = "SELECT COUNT(*) from VehicleTable";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Looks up a group by its groupname and returns the whole row, not just an id; returns null when
   * nothing matches.
   */
  @Override
  public GroupTable getGroupIDByName(String groupName) {
    final String _sql = "Select * from  GroupTable Where groupname = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupName binds NULL, and groupname = NULL matches no row, so the result is then
    // null.
    if (groupName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupName);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfGroupname = _cursor.getColumnIndexOrThrow("groupname");
      final int _cursorIndexOfStatus = _cursor.getColumnIndexOrThrow("status");
      final int _cursorIndexOfAssetGroupID = _cursor.getColumnIndexOrThrow("assetGroupID");
      final int _cursorIndexOfLastUpdateTime = _cursor.getColumnIndexOrThrow("lastUpdateTime");
      final GroupTable _result;
      // Only the first matching row is read; with duplicate names the one returned depends on
      // SQLite's row order, since the query has no ORDER BY.
      if(_cursor.moveToFirst()) {
        _result = new GroupTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.groupname = _cursor.getString(_cursorIndexOfGroupname);
        _result.status = _cursor.getString(_cursorIndexOfStatus);
        _result.assetGroupID = _cursor.getString(_cursorIndexOfAssetGroupID);
        _result.lastUpdateTime = _cursor.getString(_cursorIndexOfLastUpdateTime);
      } else {
        // No match gives null rather than an empty object, so callers must null-check before using
        // the fields.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns all vehicles whose groupId equals the argument, or an empty list; a null groupId
   * matches nothing.
   */
  @Override
  public List<VehicleTable> getVehicleByGroup(String groupId) {
    final String _sql = "Select * from  VehicleTable Where groupId  = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      // The same 28 column lookups appear in each vehicle read; each must name a real column or
      // the call throws before rows are read.
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
      final int _cursorIndexOfAssetName = _cursor.getColumnIndexOrThrow("assetName");
      final int _cursorIndexOfAssetID = _cursor.getColumnIndexOrThrow("assetID");
      final int _cursorIndexOfAcRelaySystem = _cursor.getColumnIndexOrThrow("acRelaySystem");
      final int _cursorIndexOfRelaySystem = _cursor.getColumnIndexOrThrow("relaySystem");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfAssetSubType = _cursor.getColumnIndexOrThrow("assetSubType");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("power");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfMileAge = _cursor.getColumnIndexOrThrow("mileAge");
      final int _cursorIndexOfDeviceStatus = _cursor.getColumnIndexOrThrow("deviceStatus");
      final int _cursorIndexOfAssetIcon = _cursor.getColumnIndexOrThrow("assetIcon");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIsAreaFence = _cursor.getColumnIndexOrThrow("isAreaFence");
      final int _cursorIndexOfIsOBD = _cursor.getColumnIndexOrThrow("isOBD");
      final int _cursorIndexOfIsGPSLock = _cursor.getColumnIndexOrThrow("isGPSLock");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfCurrentStatus = _cursor.getColumnIndexOrThrow("currentStatus");
      final int _cursorIndexOfCurrentStatusTime = _cursor.getColumnIndexOrThrow("currentStatusTime");
      final int _cursorIndexOfDistanceTravelled = _cursor.getColumnIndexOrThrow("distanceTravelled");
      // Presized from the cursor's row count, then filled one VehicleTable per row with each
      // column copied.
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        _item = new VehicleTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.deviceID = _cursor.getString(_cursorIndexOfDeviceID);
        _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
        _item.assetID = _cursor.getString(_cursorIndexOfAssetID);
        _item.acRelaySystem = _cursor.getString(_cursorIndexOfAcRelaySystem);
        _item.relaySystem = _cursor.getString(_cursorIndexOfRelaySystem);
        // Speed and distanceTravelled are read with getInt; all other vehicle fields are read as
        // strings.
        _item.speed = _cursor.getInt(_cursorIndexOfSpeed);
        _item.assetSubType = _cursor.getString(_cursorIndexOfAssetSubType);
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.power = _cursor.getString(_cursorIndexOfPower);
        _item.ignition = _cursor.getString(_cursorIndexOfIgnition);
        _item.ac = _cursor.getString(_cursorIndexOfAc);
        _item.deviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.mileAge = _cursor.getString(_cursorIndexOfMileAge);
        _item.deviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        _item.assetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.isAreaFence = _cursor.getString(_cursorIndexOfIsAreaFence);
        _item.isOBD = _cursor.getString(_cursorIndexOfIsOBD);
        _item.isGPSLock = _cursor.getString(_cursorIndexOfIsGPSLock);
        _item.batteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        _item.heading = _cursor.getString(_cursorIndexOfHeading);
        _item.priority = _cursor.getString(_cursorIndexOfPriority);
        _item.currentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
        _item.currentStatusTime = _cursor.getString(_cursorIndexOfCurrentStatusTime);
        _item.distanceTravelled = _cursor.getInt(_cursorIndexOfDistanceTravelled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns every vehicle sorted by priority ascending; under SQLite's ordering, rows whose
   * priority is NULL come before any non-null value.
   */
  @Override
  public List<VehicleTable> getVehiclesList() {
    // setPriority binds priority as text, compared character by character (VehicleAdapter pads it).
    final String _sql = "Select * from  VehicleTable ORDER BY priority ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
      final int _cursorIndexOfAssetName = _cursor.getColumnIndexOrThrow("assetName");
      final int _cursorIndexOfAssetID = _cursor.getColumnIndexOrThrow("assetID");
      final int _cursorIndexOfAcRelaySystem = _cursor.getColumnIndexOrThrow("acRelaySystem");
      final int _cursorIndexOfRelaySystem = _cursor.getColumnIndexOrThrow("relaySystem");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfAssetSubType = _cursor.getColumnIndexOrThrow("assetSubType");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("power");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfMileAge = _cursor.getColumnIndexOrThrow("mileAge");
      final int _cursorIndexOfDeviceStatus = _cursor.getColumnIndexOrThrow("deviceStatus");
      final int _cursorIndexOfAssetIcon = _cursor.getColumnIndexOrThrow("assetIcon");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIsAreaFence = _cursor.getColumnIndexOrThrow("isAreaFence");
      final int _cursorIndexOfIsOBD = _cursor.getColumnIndexOrThrow("isOBD");
      final int _cursorIndexOfIsGPSLock = _cursor.getColumnIndexOrThrow("isGPSLock");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfCurrentStatus = _cursor.getColumnIndexOrThrow("currentStatus");
      final int _cursorIndexOfCurrentStatusTime = _cursor.getColumnIndexOrThrow("currentStatusTime");
      final int _cursorIndexOfDistanceTravelled = _cursor.getColumnIndexOrThrow("distanceTravelled");
      // Same row-to-object copy as getVehicleByGroup; only the SQL and its ordering differ.
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        _item = new VehicleTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.deviceID = _cursor.getString(_cursorIndexOfDeviceID);
        _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
        _item.assetID = _cursor.getString(_cursorIndexOfAssetID);
        _item.acRelaySystem = _cursor.getString(_cursorIndexOfAcRelaySystem);
        _item.relaySystem = _cursor.getString(_cursorIndexOfRelaySystem);
        _item.speed = _cursor.getInt(_cursorIndexOfSpeed);
        _item.assetSubType = _cursor.getString(_cursorIndexOfAssetSubType);
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.power = _cursor.getString(_cursorIndexOfPower);
        _item.ignition = _cursor.getString(_cursorIndexOfIgnition);
        _item.ac = _cursor.getString(_cursorIndexOfAc);
        _item.deviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.mileAge = _cursor.getString(_cursorIndexOfMileAge);
        _item.deviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        _item.assetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.isAreaFence = _cursor.getString(_cursorIndexOfIsAreaFence);
        _item.isOBD = _cursor.getString(_cursorIndexOfIsOBD);
        _item.isGPSLock = _cursor.getString(_cursorIndexOfIsGPSLock);
        _item.batteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        _item.heading = _cursor.getString(_cursorIndexOfHeading);
        _item.priority = _cursor.getString(_cursorIndexOfPriority);
        _item.currentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
        _item.currentStatusTime = _cursor.getString(_cursorIndexOfCurrentStatusTime);
        _item.distanceTravelled = _cursor.getInt(_cursorIndexOfDistanceTravelled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many groups carry the given assetGroupID rather than a boolean, so callers test
   * for a value above zero; duplicates give counts above 1.
   */
  @Override
  public int isGroupExist(String assetGroupID) {
    final String _sql = "SELECT COUNT(*) from GroupTable  Where assetGroupID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null assetGroupID binds NULL, which COUNT never matches, so the result is 0.
    if (assetGroupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetGroupID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns how many vehicle rows carry the given assetID; 0 means absent, and a null argument
   * also yields 0.
   */
  @Override
  public int isVehicleExist(String assetID) {
    final String _sql = "SELECT COUNT(*) from VehicleTable  Where assetID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _result;
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Despite returning a whole VehicleTable, it reads the full row for the given assetID; callers
   * take the icon, or anything else, from that object.
   */
  @Override
  public VehicleTable getAssetIcon(String assetID) {
    final String _sql = "Select * from  VehicleTable WHERE assetID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (assetID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, assetID);
    }
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
      final int _cursorIndexOfAssetName = _cursor.getColumnIndexOrThrow("assetName");
      final int _cursorIndexOfAssetID = _cursor.getColumnIndexOrThrow("assetID");
      final int _cursorIndexOfAcRelaySystem = _cursor.getColumnIndexOrThrow("acRelaySystem");
      final int _cursorIndexOfRelaySystem = _cursor.getColumnIndexOrThrow("relaySystem");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfAssetSubType = _cursor.getColumnIndexOrThrow("assetSubType");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("power");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfMileAge = _cursor.getColumnIndexOrThrow("mileAge");
      final int _cursorIndexOfDeviceStatus = _cursor.getColumnIndexOrThrow("deviceStatus");
      final int _cursorIndexOfAssetIcon = _cursor.getColumnIndexOrThrow("assetIcon");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIsAreaFence = _cursor.getColumnIndexOrThrow("isAreaFence");
      final int _cursorIndexOfIsOBD = _cursor.getColumnIndexOrThrow("isOBD");
      final int _cursorIndexOfIsGPSLock = _cursor.getColumnIndexOrThrow("isGPSLock");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfCurrentStatus = _cursor.getColumnIndexOrThrow("currentStatus");
      final int _cursorIndexOfCurrentStatusTime = _cursor.getColumnIndexOrThrow("currentStatusTime");
      final int _cursorIndexOfDistanceTravelled = _cursor.getColumnIndexOrThrow("distanceTravelled");
      final VehicleTable _result;
      // Only the first matching row is used; with duplicate assetIDs which one comes back depends
      // on SQLite's row order.
      if(_cursor.moveToFirst()) {
        _result = new VehicleTable();
        _result.id = _cursor.getInt(_cursorIndexOfId);
        _result.deviceID = _cursor.getString(_cursorIndexOfDeviceID);
        _result.assetName = _cursor.getString(_cursorIndexOfAssetName);
        _result.assetID = _cursor.getString(_cursorIndexOfAssetID);
        _result.acRelaySystem = _cursor.getString(_cursorIndexOfAcRelaySystem);
        _result.relaySystem = _cursor.getString(_cursorIndexOfRelaySystem);
        _result.speed = _cursor.getInt(_cursorIndexOfSpeed);
        _result.assetSubType = _cursor.getString(_cursorIndexOfAssetSubType);
        _result.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _result.power = _cursor.getString(_cursorIndexOfPower);
        _result.ignition = _cursor.getString(_cursorIndexOfIgnition);
        _result.ac = _cursor.getString(_cursorIndexOfAc);
        _result.deviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _result.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _result.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _result.mileAge = _cursor.getString(_cursorIndexOfMileAge);
        _result.deviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        _result.assetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
        _result.address = _cursor.getString(_cursorIndexOfAddress);
        _result.isAreaFence = _cursor.getString(_cursorIndexOfIsAreaFence);
        _result.isOBD = _cursor.getString(_cursorIndexOfIsOBD);
        _result.isGPSLock = _cursor.getString(_cursorIndexOfIsGPSLock);
        _result.batteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        _result.heading = _cursor.getString(_cursorIndexOfHeading);
        _result.priority = _cursor.getString(_cursorIndexOfPriority);
        _result.currentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
        _result.currentStatusTime = _cursor.getString(_cursorIndexOfCurrentStatusTime);
        _result.distanceTravelled = _cursor.getInt(_cursorIndexOfDistanceTravelled);
      } else {
        // No match, including a null assetID, gives null.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Returns vehicles in one group whose currentStatus equals any of four values or whose
   * deviceStatus equals the given value, and whose speed and distanceTravelled are at least the
   * given minimums.
   */
  @Override
  public List<VehicleTable> superFilterByGroupID(String groupID, String currentstatus1,
      String currentstatus2, String currentstatus3, String currentstatus4, int speed,
      int distanceTravelled, String deviceStatus) {
    // The parentheses keep the OR list together; without them AND would bind tighter, and the
    // groupId filter would apply only to the first status test.
    final String _sql = "Select * from  VehicleTable WHERE groupId = ? AND (currentStatus = ? OR currentStatus = ? OR currentStatus = ? OR currentStatus = ? OR deviceStatus = ?) AND (speed  >= ?)  AND (distanceTravelled >= ?)";
    // Eight placeholders, so the pooled query is requested with room for eight arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 8);
    int _argIndex = 1;
    if (groupID == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupID);
    }
    _argIndex = 2;
    // Any status argument left null binds NULL, and currentStatus = NULL is never true, so that
    // alternative simply matches nothing; e.g. passing "A", "B", null, null keeps only rows with
    // status A or B.
    if (currentstatus1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus1);
    }
    _argIndex = 3;
    if (currentstatus2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus2);
    }
    _argIndex = 4;
    if (currentstatus3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus3);
    }
    _argIndex = 5;
    if (currentstatus4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus4);
    }
    // deviceStatus is the last parameter but fills position 6, the last alternative inside the OR
    // group, before the two numeric bounds.
    _argIndex = 6;
    if (deviceStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceStatus);
    }
    _argIndex = 7;
    // Speed and distance are inclusive lower bounds; passing 0 for both keeps every row whose
    // stored values are 0 or more, while NULL values fail the test and drop the row.
    _statement.bindLong(_argIndex, speed);
    _argIndex = 8;
    _statement.bindLong(_argIndex, distanceTravelled);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
      final int _cursorIndexOfAssetName = _cursor.getColumnIndexOrThrow("assetName");
      final int _cursorIndexOfAssetID = _cursor.getColumnIndexOrThrow("assetID");
      final int _cursorIndexOfAcRelaySystem = _cursor.getColumnIndexOrThrow("acRelaySystem");
      final int _cursorIndexOfRelaySystem = _cursor.getColumnIndexOrThrow("relaySystem");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfAssetSubType = _cursor.getColumnIndexOrThrow("assetSubType");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("power");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfMileAge = _cursor.getColumnIndexOrThrow("mileAge");
      final int _cursorIndexOfDeviceStatus = _cursor.getColumnIndexOrThrow("deviceStatus");
      final int _cursorIndexOfAssetIcon = _cursor.getColumnIndexOrThrow("assetIcon");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIsAreaFence = _cursor.getColumnIndexOrThrow("isAreaFence");
      final int _cursorIndexOfIsOBD = _cursor.getColumnIndexOrThrow("isOBD");
      final int _cursorIndexOfIsGPSLock = _cursor.getColumnIndexOrThrow("isGPSLock");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfCurrentStatus = _cursor.getColumnIndexOrThrow("currentStatus");
      final int _cursorIndexOfCurrentStatusTime = _cursor.getColumnIndexOrThrow("currentStatusTime");
      final int _cursorIndexOfDistanceTravelled = _cursor.getColumnIndexOrThrow("distanceTravelled");
      // Filled by the same per-column copy as the other vehicle reads; an empty list means no row
      // passed every condition.
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        _item = new VehicleTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.deviceID = _cursor.getString(_cursorIndexOfDeviceID);
        _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
        _item.assetID = _cursor.getString(_cursorIndexOfAssetID);
        _item.acRelaySystem = _cursor.getString(_cursorIndexOfAcRelaySystem);
        _item.relaySystem = _cursor.getString(_cursorIndexOfRelaySystem);
        _item.speed = _cursor.getInt(_cursorIndexOfSpeed);
        _item.assetSubType = _cursor.getString(_cursorIndexOfAssetSubType);
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.power = _cursor.getString(_cursorIndexOfPower);
        _item.ignition = _cursor.getString(_cursorIndexOfIgnition);
        _item.ac = _cursor.getString(_cursorIndexOfAc);
        _item.deviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.mileAge = _cursor.getString(_cursorIndexOfMileAge);
        _item.deviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        _item.assetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.isAreaFence = _cursor.getString(_cursorIndexOfIsAreaFence);
        _item.isOBD = _cursor.getString(_cursorIndexOfIsOBD);
        _item.isGPSLock = _cursor.getString(_cursorIndexOfIsGPSLock);
        _item.batteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        _item.heading = _cursor.getString(_cursorIndexOfHeading);
        _item.priority = _cursor.getString(_cursorIndexOfPriority);
        _item.currentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
        _item.currentStatusTime = _cursor.getString(_cursorIndexOfCurrentStatusTime);
        _item.distanceTravelled = _cursor.getInt(_cursorIndexOfDistanceTravelled);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * Same filter as superFilterByGroupID without the group condition, so it searches every vehicle.
   */
  @Override
  public List<VehicleTable> superFilterByStatus(String currentstatus1, String currentstatus2,
      String currentstatus3, String currentstatus4, int speed, int distanceTravelled,
      String deviceStatus) {
    // Seven placeholders: four currentStatus values, one deviceStatus, then the speed and distance
    // minimums, in that order.
    final String _sql = "Select * from  VehicleTable WHERE (currentStatus = ? OR currentStatus = ? OR currentStatus = ? OR currentStatus = ? OR deviceStatus = ? ) AND (speed  >= ? ) AND (distanceTravelled >= ?) ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 7);
    int _argIndex = 1;
    if (currentstatus1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus1);
    }
    _argIndex = 2;
    if (currentstatus2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus2);
    }
    _argIndex = 3;
    if (currentstatus3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus3);
    }
    _argIndex = 4;
    if (currentstatus4 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, currentstatus4);
    }
    // deviceStatus is bound at 5, ahead of the numeric bounds, though it is the last parameter;
    // its position must match the placeholder inside the OR group.
    _argIndex = 5;
    if (deviceStatus == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, deviceStatus);
    }
    _argIndex = 6;
    // Position 6 holds the minimum speed and position 7 the minimum distance, each compared with
    // >=.
    _statement.bindLong(_argIndex, speed);
    _argIndex = 7;
    _statement.bindLong(_argIndex, distanceTravelled);
    final Cursor _cursor = __db.query(_statement);
    try {
      final int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("id");
      final int _cursorIndexOfDeviceID = _cursor.getColumnIndexOrThrow("deviceID");
      final int _cursorIndexOfAssetName = _cursor.getColumnIndexOrThrow("assetName");
      final int _cursorIndexOfAssetID = _cursor.getColumnIndexOrThrow("assetID");
      final int _cursorIndexOfAcRelaySystem = _cursor.getColumnIndexOrThrow("acRelaySystem");
      final int _cursorIndexOfRelaySystem = _cursor.getColumnIndexOrThrow("relaySystem");
      final int _cursorIndexOfSpeed = _cursor.getColumnIndexOrThrow("speed");
      final int _cursorIndexOfAssetSubType = _cursor.getColumnIndexOrThrow("assetSubType");
      final int _cursorIndexOfGroupId = _cursor.getColumnIndexOrThrow("groupId");
      final int _cursorIndexOfPower = _cursor.getColumnIndexOrThrow("power");
      final int _cursorIndexOfIgnition = _cursor.getColumnIndexOrThrow("ignition");
      final int _cursorIndexOfAc = _cursor.getColumnIndexOrThrow("ac");
      final int _cursorIndexOfDeviceTime = _cursor.getColumnIndexOrThrow("deviceTime");
      final int _cursorIndexOfLatitude = _cursor.getColumnIndexOrThrow("latitude");
      final int _cursorIndexOfLongitude = _cursor.getColumnIndexOrThrow("longitude");
      final int _cursorIndexOfMileAge = _cursor.getColumnIndexOrThrow("mileAge");
      final int _cursorIndexOfDeviceStatus = _cursor.getColumnIndexOrThrow("deviceStatus");
      final int _cursorIndexOfAssetIcon = _cursor.getColumnIndexOrThrow("assetIcon");
      final int _cursorIndexOfAddress = _cursor.getColumnIndexOrThrow("address");
      final int _cursorIndexOfIsAreaFence = _cursor.getColumnIndexOrThrow("isAreaFence");
      final int _cursorIndexOfIsOBD = _cursor.getColumnIndexOrThrow("isOBD");
      final int _cursorIndexOfIsGPSLock = _cursor.getColumnIndexOrThrow("isGPSLock");
      final int _cursorIndexOfBatteryLevel = _cursor.getColumnIndexOrThrow("batteryLevel");
      final int _cursorIndexOfHeading = _cursor.getColumnIndexOrThrow("heading");
      final int _cursorIndexOfPriority = _cursor.getColumnIndexOrThrow("priority");
      final int _cursorIndexOfCurrentStatus = _cursor.getColumnIndexOrThrow("currentStatus");
      final int _cursorIndexOfCurrentStatusTime = _cursor.getColumnIndexOrThrow("currentStatusTime");
      final int _cursorIndexOfDistanceTravelled = _cursor.getColumnIndexOrThrow("distanceTravelled");
      final List<VehicleTable> _result = new ArrayList<VehicleTable>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final VehicleTable _item;
        _item = new VehicleTable();
        _item.id = _cursor.getInt(_cursorIndexOfId);
        _item.deviceID = _cursor.getString(_cursorIndexOfDeviceID);
        _item.assetName = _cursor.getString(_cursorIndexOfAssetName);
        _item.assetID = _cursor.getString(_cursorIndexOfAssetID);
        _item.acRelaySystem = _cursor.getString(_cursorIndexOfAcRelaySystem);
        _item.relaySystem = _cursor.getString(_cursorIndexOfRelaySystem);
        _item.speed = _cursor.getInt(_cursorIndexOfSpeed);
        _item.assetSubType = _cursor.getString(_cursorIndexOfAssetSubType);
        _item.groupId = _cursor.getString(_cursorIndexOfGroupId);
        _item.power = _cursor.getString(_cursorIndexOfPower);
        _item.ignition = _cursor.getString(_cursorIndexOfIgnition);
        _item.ac = _cursor.getString(_cursorIndexOfAc);
        _item.deviceTime = _cursor.getString(_cursorIndexOfDeviceTime);
        _item.latitude = _cursor.getString(_cursorIndexOfLatitude);
        _item.longitude = _cursor.getString(_cursorIndexOfLongitude);
        _item.mileAge = _cursor.getString(_cursorIndexOfMileAge);
        _item.deviceStatus = _cursor.getString(_cursorIndexOfDeviceStatus);
        _item.assetIcon = _cursor.getString(_cursorIndexOfAssetIcon);
        _item.address = _cursor.getString(_cursorIndexOfAddress);
        _item.isAreaFence = _cursor.getString(_cursorIndexOfIsAreaFence);
        _item.isOBD = _cursor.getString(_cursorIndexOfIsOBD);
        _item.isGPSLock = _cursor.getString(_cursorIndexOfIsGPSLock);
        _item.batteryLevel = _cursor.getString(_cursorIndexOfBatteryLevel);
        _item.heading = _cursor.getString(_cursorIndexOfHeading);
        _item.priority = _cursor.getString(_cursorIndexOfPriority);
        _item.currentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
        _item.currentStatusTime = _cursor.getString(_cursorIndexOfCurrentStatusTime);
        _item.distanceTravelled = _cursor.getInt(_cursorIndexOfDistanceTravelled);
        _result.add(_item);
      }
      // May be empty; matching rows come back in SQLite's unspecified order, since there is no
      // ORDER BY.
      return _result;
    } finally {
      // Closed and released in finally so an exception during the column copy still returns the
      // pooled query and frees the cursor.
      _cursor.close();
      _statement.release();
    }
  }
}
