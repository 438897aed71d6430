/*
 * Room database for the favourites table, built once on first use through getInstance and then
 * shared by every caller.
 */
package com.rallalio.costengineer.dao;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.rallalio.costengineer.bean.HomeListResponse;

/**
 * 收藏数据库
 */
@Database(entities = {HomeListResponse.InfoBean.DataBean.class}, version = 1, exportSchema = false)
public abstract class VideoDatabase extends RoomDatabase {

    public abstract VideoDao getVideoDao();

    private static VideoDatabase INSTANCE;

    private static final Object sLock = new Object();

    public static VideoDatabase getInstance(Context context) {
        // The lock makes the null check and the build one step, so two threads cannot each build
        // their own instance.
        synchronized (sLock) {
            if (INSTANCE == null) {
                // The application context keeps the singleton from holding the caller's activity.
                // allowMainThreadQueries lets the DAO's blocking calls run on the UI thread
                // without Room throwing.
                INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                                VideoDatabase.class, "Video.db")
                        .allowMainThreadQueries() // 允许在主线程中进行查询
                        .build();
            }
            return INSTANCE;
        }
    }
}
