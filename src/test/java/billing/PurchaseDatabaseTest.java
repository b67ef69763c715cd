/*
 * Checks that building and closing a PurchaseDatabase leaves a purchase.db file with a table named
 * record. It reopens the file read-only over a separate connection and looks the table up in
 * sqlite_master.
 */
package billing;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PurchaseDatabaseTest {

	@Test
	public void opensAndCreatesRecordTable() {
		Context context = RuntimeEnvironment.getApplication();
		new PurchaseDatabase(context).close();
		SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath("purchase.db").getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		Cursor c = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name = ?",
				new String[] { "table", "record" });
		assertTrue(c.moveToFirst());
		c.close();
		db.close();
	}
}
