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
                new String[]{"id", "type", "create_time", "path"}, null, null, null, null,
                "create_time DESC, id DESC")) {
            while (c.moveToNext()) {
                RecordEntity e = new RecordEntity();
                e.setId(c.getInt(0));
                e.setType(c.getString(1));
                e.setCreateTime(c.getLong(2));
                e.setPath(c.getString(3));
                list.add(e);
            }
        }
        return list;
    }

    public long insert(RecordEntity entity) {
        ContentValues v = new ContentValues();
        v.put("type", entity.getType());
        v.put("create_time", entity.getCreateTime());
        v.put("path", entity.getPath());
        long id = db.getWritableDatabase().insert(DatabaseManager.T_RECORD, null, v);
        entity.setId((int) id);
        return id;
    }
}
