/*
 * Opens or creates purchase.db at version 1 with a single table, record, keyed by order id text
 * and holding state, productId and purchaseTime. SQLiteOpenHelper calls onCreate the first time
 * the file is created and onUpgrade when the stored version is older than the requested one. An
 * upgrade drops the table and rebuilds it empty, discarding stored rows, except when the target
 * version is 1.
 */
package billing;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

class PurchaseDatabaseHelper extends SQLiteOpenHelper {

   // default database properties
   private static final String DATABASE_NAME = "purchase.db";
   private static final int DATABASE_VERSION = 1;

   // the object that owns this helper
   final PurchaseDatabase owner;

   public PurchaseDatabaseHelper(PurchaseDatabase owner, Context context) {
      super(context, DATABASE_NAME, null, DATABASE_VERSION);
      this.owner = owner;
   }

   /**
    * Creates the default database table.
    * 
    * @param db
    *           the {@link SQLiteDatabase}
    */
   private void createTable(SQLiteDatabase db) {
      StringBuilder sb = new StringBuilder();
      sb.append("CREATE TABLE record").append("(");
      sb.append("_id TEXT PRIMARY KEY, ");
      sb.append("state INTEGER, ");
      sb.append("productId TEXT, ");
      sb.append("purchaseTime INTEGER");
      sb.append(")");

      db.execSQL(sb.toString());
   }

   @Override
   public void onCreate(SQLiteDatabase db) {
      createTable(db);
   }

   @Override
   public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
      // DATABASE_VERSION is 1, so any upgrade reaching here has newVersion 1 and returns; only a
      // higher DATABASE_VERSION lets the drop-and-rebuild run.
      if (newVersion == 1)
         return;

      Log.w("PurchaseDatabase", "Database upgrade from old: " + oldVersion + " to: " + newVersion);

      // Use the simple approach to drop and rebuild
      db.execSQL("DROP TABLE IF EXISTS record");
      // Recreates the table with the same schema onCreate uses, so both paths end with identical
      // columns.
      createTable(db);
   }
}
