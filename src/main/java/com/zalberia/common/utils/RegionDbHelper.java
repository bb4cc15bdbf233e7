/*
 * Defines the SQLite schema of one region table, ProvincialCityTab; its column names are public
 * static fields, so the same names are available wherever the table is read.
 */
package com.zalberia.common.utils;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RegionDbHelper extends SQLiteOpenHelper {
    private static int version = 1;
    public static String regionIdColumn = "regionId";
    public static String regionNameColumn = "regionName";
    public static String regionParentIdColumn = "regionParentId";

    public static String regionNameJpColumn = "regionNameJP";
    public static String parentCodeColumn = "regionParentCode";

    public static String regionLevelColumn = "regionLevel";
    public static String adCodeColumn = "adCode";
    public static String regionSortColumn = "regionSort";

    /**
     * SQLiteOpenHelper calls this once, when the database is first created. The builder yields
     * CREATE TABLE ProvincialCityTab(regionId VARCHAR,regionName VARCHAR,regionParentId
     * VARCHAR,regionNameJP VARCHAR,regionParentCode INTEGER,regionLevel INTEGER,adCode
     * INTEGER,regionSort INTEGER). Because this runs only at creation, changing a column field
     * affects only databases created afterwards.
     */
    public void onCreate(SQLiteDatabase db)
    {
        StringBuilder sql = new StringBuilder(
                "CREATE TABLE ProvincialCityTab(");
        sql.append(regionIdColumn);
        sql.append(" VARCHAR,");
        sql.append(regionNameColumn);
        sql.append(" VARCHAR,");
        sql.append(regionParentIdColumn);
        sql.append(" VARCHAR,");
        sql.append(regionNameJpColumn);
        sql.append(" VARCHAR,");
        sql.append(parentCodeColumn);
        sql.append(" INTEGER,");
        sql.append(regionLevelColumn);
        sql.append(" INTEGER,");
        sql.append(adCodeColumn);
        sql.append(" INTEGER,");
        sql.append(regionSortColumn);
        sql.append(" INTEGER)");
        db.execSQL(sql.toString());
        Log.e("DBHelper","onCreate");
    }

    public void onUpgrade(SQLiteDatabase db,
                          int oldVersion, int newVersion)
    {
    }

    protected RegionDbHelper(){
        super(null, null, 0, null);
    }
}
