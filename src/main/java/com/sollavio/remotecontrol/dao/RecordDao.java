/*
 * Writes and lists print and transfer history rows, each a type, a time and a path, in the record
 * table.
 */
package com.sollavio.remotecontrol.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.sollavio.remotecontrol.entitys.RecordEntity;

import java.util.ArrayList;
import java.util.List;

public class RecordDao {
    private final DatabaseManager db;

    RecordDao(DatabaseManager db) {
        this.db = db;
    }

    /** All print and transfer records, newest first. */
    public List<RecordEntity> getAll() {
        List<RecordEntity> list = new ArrayList<>();
        try (Cursor c = db.getReadableDatabase().query(DatabaseManager.T_RECORD,
                new String[]{"type", "create_time", "path"}, null, null, null, null,
                "create_time DESC, id DESC")) {
            while (c.moveToNext()) {
                RecordEntity e = new RecordEntity();
                e.setType(c.getString(0));
                e.setCreateTime(c.getLong(1));
                e.setPath(c.getString(2));
                list.add(e);
            }
        }
        return list;
    }

    /**
     * The table has no uniqueness rule, so inserting the same path twice yields two rows.
     */
    public void insert(RecordEntity entity) {
        ContentValues v = new ContentValues();
        v.put("type", entity.getType());
        v.put("create_time", entity.getCreateTime());
        v.put("path", entity.getPath());
        db.getWritableDatabase().insert(DatabaseManager.T_RECORD, null, v);
    }
}
