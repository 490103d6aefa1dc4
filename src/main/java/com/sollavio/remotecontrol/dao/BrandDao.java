/*
 * Reads the distinct brands of one category from the catalogue table, through the connection that
 * DatabaseManager owns.
 */
package com.sollavio.remotecontrol.dao;

import android.database.Cursor;

import com.sollavio.remotecontrol.entitys.BrandEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandDao {
    private final DatabaseManager db;

    BrandDao(DatabaseManager db) {
        this.db = db;
    }

    /** The brands of a category in catalogue order; empty for an unknown or null category. */
    public List<BrandEntity> queryBrands(String categoryName) {
        List<BrandEntity> list = new ArrayList<>();
        if (categoryName == null) return list;
        // GROUP BY keeps each brand once, and MIN(id) orders brands by their first catalogue row,
        // so rows A, B, A give A then B.
        try (Cursor c = db.getReadableDatabase().rawQuery("SELECT brand FROM " + DatabaseManager.T_INDEX
                + " WHERE category_name = ? GROUP BY brand ORDER BY MIN(id)", new String[]{categoryName})) {
            while (c.moveToNext()) {
                list.add(new BrandEntity(c.getString(0), categoryName));
            }
        }
        return list;
    }
}
