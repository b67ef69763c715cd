/*
 * Stores purchase records in the local SQLite table record, opened writable once at construction
 * through PurchaseDatabaseHelper. If opening fails the error is only logged and mDb stays null, so
 * every later insert returns false instead of throwing. close releases the helper.
 */
package billing;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

public class PurchaseDatabase {

   private static final String[] COLUMNS = { "_id", "productId", "state","purchaseTime" };

   private PurchaseDatabaseHelper helper;
   private SQLiteDatabase mDb;


   public PurchaseDatabase(Context context) {
      helper = new PurchaseDatabaseHelper(this,context);

      try {
         mDb = helper.getWritableDatabase();

      } catch (Exception e) {
         Log.e("PurchaseDatabase","SQLiteException: unable to open database file");
      }
   }

   /**
    * Records one purchase and returns whether the row was added; a repeated order id is refused
    * by the primary key.
    */
   public boolean insert(String orderId, String productId, long purchaseTime) {
      ContentValues values = new ContentValues();
      values.put("_id", orderId);
      values.put("state", 0);
      values.put("productId", productId);
      values.put("purchaseTime", purchaseTime);
      // SQLiteDatabase.insert returns the new row id or -1 on error, so only a real insert yields
      // true.
      return mDb != null && mDb.insert("record", null, values) != -1;
   }

   public void close() {
      helper.close();
   }

}
