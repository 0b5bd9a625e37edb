package app.support;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.money91.R;

/**
 * The emoticon tag database the emoticon search (app.background.DelegateTask kind 3) reads: table
 * emoticon_tags, one row a tag of an emoticon (tags_tags the word, tags_unicode the emoticon), filled
 * from the array emoticon_tags ("emoticon word word ...").
 */
public final class EmoticonDatabase extends SQLiteOpenHelper {

    public final Context context;

    public EmoticonDatabase(Context context) {
        super(context, "emoticon_tags.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE emoticon_tags (tags_unicode TEXT NOT NULL, tags_tags TEXT NOT NULL)");
        db.execSQL("CREATE INDEX emoticon_tags_tags ON emoticon_tags (tags_tags)");
        for (String entry : context.getResources().getStringArray(R.array.emoticon_tags)) {
            String[] words = entry.trim().split("\\s+");
            for (int i = 1; i < words.length; i++) {
                ContentValues row = new ContentValues();
                row.put("tags_unicode", words[0]);
                row.put("tags_tags", words[i]);
                db.insert("emoticon_tags", null, row);
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase openDatabase() {
        return getReadableDatabase();
    }
}
