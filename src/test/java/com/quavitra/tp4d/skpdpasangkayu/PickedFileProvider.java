/*
 * Stands in for the gallery or file picker side of a pick. uriOf registers this provider under the
 * authority "picked" and builds a content URI whose path is the file's absolute path. query
 * answers any request with a one-row cursor that gives that path in the MediaStore DATA column.
 * The remaining operations do nothing.
 */
package com.quavitra.tp4d.skpdpasangkayu;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;

/**
 * The host's part of a file pick: content://picked/<absolute path> answers that path in the
 * MediaStore DATA column, as the gallery and the file picker do.
 */
public class PickedFileProvider extends ContentProvider {

    static Uri uriOf(File file) {
        // Registers the provider on every call, so a URI resolves in whichever test asks for it.
        Robolectric.setupContentProvider(PickedFileProvider.class, "picked");
        return Uri.parse("content://picked" + file.getAbsolutePath());
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.MediaColumns.DATA});
        // Projection, selection and order are ignored; the single row always holds the URI's path.
        cursor.addRow(new Object[]{uri.getPath()});
        return cursor;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
