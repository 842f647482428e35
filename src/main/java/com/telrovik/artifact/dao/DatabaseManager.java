package com.telrovik.artifact.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.telrovik.artifact.entitys.MusicDbEntity;
import com.telrovik.artifact.entitys.MusicDownEntity;
import com.telrovik.artifact.entitys.RecordEntity;

/**
 * The app's Room database: saved audio records, downloaded sound effects and the sound-effect
 * catalogue. Screens also use it on the main thread, so main-thread queries are allowed.
 */
@Database(entities = {RecordEntity.class, MusicDownEntity.class, MusicDbEntity.class}, version = 1, exportSchema = false)
public abstract class DatabaseManager extends RoomDatabase {

    private static final String DB_NAME = "audio_record.db";

    private static DatabaseManager instance;

    // Synchronized so that two threads can't each build a database. Using the application context
    // means the singleton never holds on to the caller's context.
    public static synchronized DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context.getApplicationContext(), DatabaseManager.class, DB_NAME)
                    .allowMainThreadQueries()
                    .build();
        }
        return instance;
    }

    public abstract RecordDao getRecordDao();

    public abstract MusicDownDao getMusicDownDao();

    /**
     * Closing the shared instance lets the next getInstance open a new one.
     */
    @Override
    public void close() {
        super.close();
        synchronized (DatabaseManager.class) {
            // The reference is cleared only if it still points to this object, so closing an older
            // instance leaves a newer shared one in place.
            if (instance == this) {
                instance = null;
            }
        }
    }
}
