/*
 * Creates and migrates the local SQLite store for the shopping cart: a shop table keyed by
 * shop_id, and a commodity table of cart lines tagged with user_id. SQLiteOpenHelper calls
 * onCreate on a fresh install and onUpgrade when the stored version is below the one passed to
 * super. Both methods must therefore end with the same commodity schema.
 */
package com.zalberia.yunyoupayment.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 购物车本地数据库
 */
public class ShoppingCartDbHelper extends SQLiteOpenHelper {

    public ShoppingCartDbHelper(Context context) {
        // A database still at version 1 gets onUpgrade(db, 1, 2); any other version pair passes
        // through onUpgrade without changes.
        super(context, "ShoppingCart", null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        String sql = "CREATE TABLE shop(" +
                "name NVARCHAR," +
                "shop_id NVARCHAR PRIMARY KEY," +
                "drawback NVARCHAR," +
                "postage_threshold NVARCHAR," +
                "currency NVARCHAR" +
                ")";
        db.execSQL(sql);
        // Every column is NVARCHAR, so price and number are stored as text. Commodity has no
        // primary key or unique constraint, so identical rows can coexist.
        sql = "CREATE TABLE commodity(" +
                "user_id NVARCHAR," +
                "name NVARCHAR," +
                "image NVARCHAR," +
                "shop_id NVARCHAR," +
                "commodity_id NVARCHAR," +
                "specification_id NVARCHAR," +
                "commodity_specification NVARCHAR," +
                "price NVARCHAR," +
                "number NVARCHAR," +
                "commodity_type NVARCHAR" +
                ")";
        db.execSQL(sql);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The table is rebuilt in four steps: create a temp table with the version 2 columns, copy
        // the rows, drop the old table and rename the temp. `select *` needs the old table to have
        // the same number of columns as the temp, or the insert fails.
        if (oldVersion == 1 && newVersion == 2) {
            String table = "commodity";
            String table_temp = table + "_temp";
            String sql = "CREATE TABLE " + table_temp + "(" +
                    "user_id NVARCHAR," +
                    "name NVARCHAR," +
                    "image NVARCHAR," +
                    "shop_id NVARCHAR," +
                    "commodity_id NVARCHAR," +
                    "specification_id NVARCHAR," +
                    "commodity_specification NVARCHAR," +
                    "price NVARCHAR," +
                    "number NVARCHAR," +
                    "commodity_type NVARCHAR" +
                    ")";
            db.execSQL(sql);
            sql = "insert into " + table_temp + " select * from " + table;
            db.execSQL(sql);
            db.execSQL("drop table " + table);
            db.execSQL("alter table  " + table_temp + " rename to " + table);
        }
    }
}
