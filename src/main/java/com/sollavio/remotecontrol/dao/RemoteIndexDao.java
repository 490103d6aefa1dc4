/*
 * Looks up IR catalogue rows by id or by brand and category, mapping each row to a
 * RemoteIndexEntity through one shared query helper.
 */
package com.sollavio.remotecontrol.dao;

import android.database.Cursor;

import com.sollavio.remotecontrol.entitys.RemoteIndexEntity;

import java.util.ArrayList;
import java.util.List;

public class RemoteIndexDao {
    /**
     * Column order matches the cursor indices 0 to 5 read in query.
     */
    private static final String[] COLUMNS = {"id", "category_id", "category_name", "sub_cate", "brand", "remote_map"};
    private final DatabaseManager db;

    RemoteIndexDao(DatabaseManager db) {
        this.db = db;
    }

    public RemoteIndexEntity queryById(int id) {
        List<RemoteIndexEntity> list = query("id = ?", String.valueOf(id));
        // Null when no row has the id.
        return list.isEmpty() ? null : list.get(0);
    }

    /** The candidates of a brand and category in catalogue order; never null. */
    public List<RemoteIndexEntity> queryByBrandAndCategory(String brand, String categoryName) {
        // A null argument returns an empty list without querying.
        if (brand == null || categoryName == null) return new ArrayList<>();
        return query("brand = ? AND category_name = ?", brand, categoryName);
    }

    private List<RemoteIndexEntity> query(String selection, String... args) {
        List<RemoteIndexEntity> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query(DatabaseManager.T_INDEX, COLUMNS, selection, args,
                null, null, "id")) {
            while (c.moveToNext()) {
                list.add(new RemoteIndexEntity(c.getInt(0), c.getInt(1), c.getString(2), c.getInt(3),
                        c.getString(4), c.getString(5)));
            }
        }
        return list;
    }
}
