/*
 * Stores and lists saved remotes in brand_record, each holding a brand, a type key, a name, a
 * timestamp and the remote_index row id it points to.
 */
package com.sollavio.remotecontrol.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.sollavio.remotecontrol.entitys.BrandRecordEntity;

import java.util.ArrayList;
import java.util.List;

public class BrandRecordDao {
    private final DatabaseManager db;

    /**
     * Package-private; DatabaseManager builds the instance it hands out.
     */
    BrandRecordDao(DatabaseManager db) {
        this.db = db;
    }

    /** Saved remotes, newest first. */
    public List<BrandRecordEntity> getBrandRecords() {
        List<BrandRecordEntity> list = new ArrayList<>();
        // Sorted by the autoincrement id, so newest means most recently inserted, whatever
        // create_time holds.
        try (Cursor c = db.getReadableDatabase().query(DatabaseManager.T_BRAND_RECORD,
                new String[]{"brand", "type_key", "name", "create_time", "remote_index_id"},
                null, null, null, null, "id DESC")) {
            while (c.moveToNext()) {
                BrandRecordEntity e = new BrandRecordEntity();
                e.setBrand(c.getString(0));
                e.setKey(c.getString(1));
                e.setName(c.getString(2));
                e.setCreateTime(c.getLong(3));
                e.setRemote_index_id(c.getInt(4));
                list.add(e);
            }
        }
        return list;
    }

    /**
     * The table has no uniqueness rule, so saving the same remote twice keeps two separate rows.
     */
    public void insert(BrandRecordEntity entity) {
        ContentValues v = new ContentValues();
        v.put("brand", entity.getBrand());
        v.put("type_key", entity.getKey());
        v.put("name", entity.getName());
        v.put("create_time", entity.getCreateTime());
        v.put("remote_index_id", entity.getRemote_index_id());
        db.getWritableDatabase().insert(DatabaseManager.T_BRAND_RECORD, null, v);
    }
}
