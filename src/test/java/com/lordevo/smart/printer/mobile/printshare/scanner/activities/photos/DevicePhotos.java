/*
 * Stands in for the MediaStore provider in the photo tests. install registers it under the media
 * authority, so every resolver call on media uris reaches the in-memory images table. add writes a
 * real PNG into the cache dir and inserts a row that points at it. query, openFile, update and
 * delete find single rows by the uri's last segment, while list queries go straight to SQLite.
 * settle advances the main looper and real time together, so loads on background threads finish
 * and post their results.
 */
package com.lordevo.smart.printer.mobile.printshare.scanner.activities.photos;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileNotFoundException;
import java.time.Duration;
import javax.imageio.ImageIO;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The device's MediaStore image table for the photo screens: rows in SQLite, each image a small PNG file. */
public class DevicePhotos extends ContentProvider {
    /**
     * Created in onCreate, so each install starts from an empty table.
     */
    private SQLiteDatabase db;
    /** How many times the whole table was read: each load of the Photos tab reads it (others ask for an album or a thumbnail). */
    static int photoListReads;

    static void install() {
        // Registration under MediaStore.AUTHORITY is what routes the app's EXTERNAL_CONTENT_URI
        // calls here.
        Robolectric.setupContentProvider(DevicePhotos.class, MediaStore.AUTHORITY);
    }

    /** Adds a 40x30 image to album bucket (id = its name's hash), added and modified at time; returns its content uri. */
    static Uri add(String name, String bucket, long time) throws Exception {
        // Using bucket.hashCode() makes the id equal to the albumId extras that the tests build
        // from the same name.
        return add(name, bucket, bucket.hashCode(), time);
    }

    /** The same in the folder bucketId, which another folder's name may share. */
    static Uri add(String name, String bucket, long bucketId, long time) throws Exception {
        // Files are named by the photo name alone, so two adds with the same name write the same
        // file.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", file);
        ContentValues v = new ContentValues();
        v.put("_display_name", name);
        v.put("date_added", time);
        v.put("date_modified", time);
        v.put("bucket_id", bucketId);
        v.put("bucket_display_name", bucket);
        // _data is the path that openFile opens and that the details and editor tests expect.
        v.put("_data", file.getPath());
        v.put("_size", file.length());
        // Rows get ids 1, 2, 3 in order, so the Camera, Camera, Shots adds in the tests give a =
        // 1, b = 2, c = 3.
        return RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, v);
    }

    /** Lets the loads on IO and the main looper's posts run, as time passes for a user. */
    static void settle() throws Exception {
        // Twenty rounds advance 4 s of looper time and sleep 400 ms of real time, so background
        // threads can finish between the looper steps.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
        }
    }

    @Override public boolean onCreate() {
        // A null path gives an in-memory database that exists only as long as this provider.
        db = SQLiteDatabase.create(null);
        // mime_type and relative_path are never set by add; they only fill when the app inserts a
        // row itself, as in the add-to-album test.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _display_name TEXT, date_added INTEGER, date_modified INTEGER, bucket_id INTEGER, bucket_display_name TEXT, _data TEXT, _size INTEGER, mime_type TEXT, relative_path TEXT)");
        return true;
    }

    @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        // A numeric last segment means a single-row uri: for example .../media/2 reads _id 2 and
        // ignores the selection and sort, and is not counted.
        if (uri.getLastPathSegment().matches("\\d+")) return db.query("images", projection, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null);
        // Only reads of the whole table, with no selection, add to photoListReads.
        if (selection == null) photoListReads++;
        return db.query("images", projection, selection, args, null, null, sort);
    }

    @Override public Uri insert(Uri uri, ContentValues values) {
        // MediaStore stamps date_added in seconds, hence the division by 1000.
        if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000); // stamped as MediaStore does
        // SQLite's row id becomes the last segment of the returned uri.
        return ContentUris.withAppendedId(uri, db.insert("images", null, values));
    }

    @Override public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = db.query("images", new String[]{"_data", "_display_name"}, "_id=?", new String[]{uri.getLastPathSegment()}, null, null, null)) {
            if (!c.moveToFirst()) throw new FileNotFoundException(uri.toString());
            // When _data is null, as in rows the app inserts itself, the file is looked up in the
            // cache dir under the display name.
            File file = c.isNull(0) ? new File(getContext().getCacheDir(), c.getString(1)) : new File(c.getString(0));
            // The mode string such as "r" or "rw" is turned into ParcelFileDescriptor flags.
            return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override public String getType(Uri uri) { return "image/png"; }
    /**
     * Both address the row by the uri's id and ignore the selection; delete returns 0 when the row
     * is already gone.
     */
    @Override public int delete(Uri uri, String selection, String[] args) { return db.delete("images", "_id=?", new String[]{uri.getLastPathSegment()}); }
    @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return db.update("images", values, "_id=?", new String[]{uri.getLastPathSegment()}); }
}
