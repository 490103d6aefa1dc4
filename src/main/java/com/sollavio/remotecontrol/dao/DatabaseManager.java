/*
 * Opens remote_control.db at version 1 as a process-wide singleton and owns one instance of each
 * DAO, all sharing this helper's connection. When the database is first created, onCreate builds
 * three tables and fills remote_index from the CSV asset, so the catalogue is loaded once per
 * database creation. Callers reach data only through the DAO getters after getInstance.
 */
package com.sollavio.remotecontrol.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.sollavio.remotecontrol.entitys.AnElectricApplianceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

/**
 * The app database: the IR catalogue (table remote_index, loaded from assets/remotes.csv when the
 * database is created), saved remotes (brand_record) and print/transfer history (record).
 */
public class DatabaseManager extends SQLiteOpenHelper {
    /**
     * Package-private names that the DAOs use to build their queries.
     */
    static final String T_INDEX = "remote_index";
    static final String T_BRAND_RECORD = "brand_record";
    static final String T_RECORD = "record";
    private static final String CATALOGUE = "remotes.csv";
    private static DatabaseManager instance;
    private final Context context;
    /**
     * Each DAO receives this helper and asks it for a database on every call.
     */
    private final BrandRecordDao brandRecordDao = new BrandRecordDao(this);
    private final BrandDao brandDao = new BrandDao(this);
    private final RemoteIndexDao remoteIndexDao = new RemoteIndexDao(this);
    private final RecordDao recordDao = new RecordDao(this);

    private DatabaseManager(Context context) {
        super(context, "remote_control.db", null, 1);
        this.context = context;
    }

    /**
     * Holds only the application context, so no Activity is retained; a different application
     * context replaces the instance.
     */
    public static synchronized DatabaseManager getInstance(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.context != app) {
            instance = new DatabaseManager(app);
        }
        return instance;
    }

    public BrandRecordDao getBrandRecordDao() {
        return brandRecordDao;
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public RemoteIndexDao getRemoteIndexDao() {
        return remoteIndexDao;
    }

    public RecordDao getRecordDao() {
        return recordDao;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // AUTOINCREMENT ids rise in insert order, so id order equals CSV line order, which the
        // brand and candidate queries sort by.
        db.execSQL("CREATE TABLE " + T_INDEX + " (id INTEGER PRIMARY KEY AUTOINCREMENT, category_id INTEGER, "
                + "category_name TEXT, sub_cate INTEGER, brand TEXT, remote_map TEXT)");
        db.execSQL("CREATE TABLE " + T_BRAND_RECORD + " (id INTEGER PRIMARY KEY AUTOINCREMENT, brand TEXT, "
                + "type_key TEXT, name TEXT, create_time INTEGER, remote_index_id INTEGER)");
        db.execSQL("CREATE TABLE " + T_RECORD + " (id INTEGER PRIMARY KEY AUTOINCREMENT, type TEXT, "
                + "create_time INTEGER, path TEXT)");
        loadCatalogue(db);
    }

    /**
     * Each line of the catalogue is "key,brand,sub_cate,remote_map"; the line order is the order
     * in which a brand's remotes are tried.
     */
    private void loadCatalogue(SQLiteDatabase db) {
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CATALOGUE), StandardCharsets.UTF_8))) {
            // Reused across rows; every row puts all five keys, so no value carries over from the
            // previous line.
            ContentValues values = new ContentValues();
            String line;
            while ((line = reader.readLine()) != null) {
                // String.split drops trailing empty fields, so a line ending in an empty
                // remote_map has three fields. It is skipped like any other line that lacks
                // exactly four fields or has an unknown key.
                String[] f = line.trim().split(",");
                AnElectricApplianceEntity type = f.length == 4 ? AnElectricApplianceEntity.byKey(f[0]) : null;
                if (type == null) continue;
                values.put("category_id", type.getCategoryId());
                values.put("category_name", type.getName());
                // A non-numeric sub_cate throws NumberFormatException, which is not caught here
                // and ends onCreate.
                values.put("sub_cate", Integer.parseInt(f[2]));
                values.put("brand", f[1]);
                values.put("remote_map", f[3]);
                db.insertOrThrow(T_INDEX, null, values);
            }
        } catch (IOException e) {
            // Any read failure leaves onCreate with an exception, so the open fails rather than
            // yielding an empty catalogue.
            throw new IllegalStateException("IR catalogue unreadable", e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
