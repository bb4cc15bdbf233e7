package com.zalberia.common.utils;

import android.content.Context;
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
     * Creates ProvincialCityTab with four VARCHAR and four INTEGER columns named by the static
     * fields; queries should use the same fields so names stay in step.
     */
    public void onCreate(SQLiteDatabase paramSQLiteDatabase)
    {
        StringBuilder localStringBuilder = new StringBuilder(
                "CREATE TABLE ProvincialCityTab(");
        localStringBuilder.append(regionIdColumn);
        localStringBuilder.append(" VARCHAR,");
        localStringBuilder.append(regionNameColumn);
        localStringBuilder.append(" VARCHAR,");
        localStringBuilder.append(regionParentIdColumn);
        localStringBuilder.append(" VARCHAR,");
        localStringBuilder.append(regionNameJpColumn);
        localStringBuilder.append(" VARCHAR,");
        localStringBuilder.append(parentCodeColumn);
        localStringBuilder.append(" INTEGER,");
        localStringBuilder.append(regionLevelColumn);
        localStringBuilder.append(" INTEGER,");
        localStringBuilder.append(adCodeColumn);
        localStringBuilder.append(" INTEGER,");
        localStringBuilder.append(regionSortColumn);
        localStringBuilder.append(" INTEGER)");
        paramSQLiteDatabase.execSQL(localStringBuilder.toString());
        // Logs once, when the table is first created.
        Log.e("DBHelper","onCreate");
    }

    /**
     * No migration: raising the version leaves the existing table and rows untouched.
     */
    public void onUpgrade(SQLiteDatabase paramSQLiteDatabase,
                          int paramInt1, int paramInt2)
    {
    }

    protected RegionDbHelper(){
        super((Context)null,(String)null,0,(SQLiteDatabase.OpenParams)null);
    }
}
