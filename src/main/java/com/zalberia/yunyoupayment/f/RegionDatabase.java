/*
 * Supplies region rows for address selection from a prebuilt SQLite file shipped in assets.
 * openDatabase copies the asset named ProvincialCity into the app's database directory and opens
 * that copy. The caller passes the returned database to both query methods and is the one who
 * closes it. queryRegionList returns a level's regions under a parent, ordered by the sort column,
 * and queryRegion looks up one region by id and level. Both map the columns named in
 * RegionDbHelper onto RegionData.Region and turn any exception into an empty or blank result
 * instead of throwing.
 */
package com.zalberia.yunyoupayment.f;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalberia.api.response.RegionData;
import com.zalberia.common.utils.RegionDbHelper;
import com.zalberia.yunyoupayment.activity.AddressSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/***
 *   打开assets下的数据库数据文件
 *   查询地址对应表
 */

public class RegionDatabase {
    private Context context;

    public RegionDatabase(Context context) {
        this.context = context;
    }

    //打开数据库
    public SQLiteDatabase openDatabase() {
        // Once a file exists at this path it is opened as it is, and the asset is not read again.
        File assetsFile = context.getDatabasePath("ProvincialCity");
        if (!assetsFile.exists()) {
            assetsFile.getParentFile().mkdirs();
            // Copies in 1024-byte chunks; try-with-resources closes both streams whether the copy
            // succeeds or fails.
            try (FileOutputStream fos = new FileOutputStream(assetsFile);
                 InputStream is = context.getAssets().open("ProvincialCity")) {
                byte[] buffer = new byte[1024];
                int byteCount;
                while ((byteCount = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, byteCount);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // Removing the partial copy makes the next call retry the copy instead of opening
                // a truncated file.
                assetsFile.delete();
                // Returns an in-memory database with no tables. Queries on it throw, the query
                // methods catch that, and they return an empty list or a blank Region.
                return SQLiteDatabase.create(null);
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(assetsFile, null);
    }

    public List<RegionData.Region> queryRegionList(SQLiteDatabase database, String regionParentId, int regionLevel) {
        List<RegionData.Region> regionList = new ArrayList<>();
        Cursor cursor = null;
        try {
            // At province level regions are matched by level alone, so regionParentId is ignored
            // and may be null. Every other level also matches regionParentId. The level is
            // compared as text through regionLevel + "".
            if (regionLevel == AddressSelectActivity.LEVEL_PROVINCE) {
                cursor = database.query("ProvincialCityTab", null,
                        RegionDbHelper.regionLevelColumn + " =?",
                        new String[]{regionLevel + ""},
                        null, null, RegionDbHelper.regionSortColumn + " asc", null);
            } else {
                cursor = database.query("ProvincialCityTab", null,
                        RegionDbHelper.regionLevelColumn + " =? and "
                                + RegionDbHelper.regionParentIdColumn + " =?",
                        new String[]{regionLevel + "", regionParentId},
                        null, null, RegionDbHelper.regionSortColumn + " asc", null);
            }

            // moveToFirst is false when no row matches, which leaves the list empty.
            if (cursor.moveToFirst()) {
                do {
                    RegionData.Region region = new RegionData.Region();
                    region.setAdCode(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.adCodeColumn)));
                    region.setRegionLevel(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.regionLevelColumn)));
                    region.setRegionParentCode(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.parentCodeColumn)));
                    region.setRegionId(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionIdColumn)));
                    region.setRegionParentId(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionParentIdColumn)));
                    region.setRegionName(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionNameColumn)));
                    region.setRegionSort(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.regionSortColumn)));
                    region.setRegionNameJP(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionNameJpColumn)));
                    regionList.add(region);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // An exception part way through the rows still returns the regions read before it.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, while the database stays open for further
            // queries.
            if (cursor != null) {
                cursor.close();
            }
        }
        return regionList;
    }

    public RegionData.Region queryRegion(SQLiteDatabase database, String regionId, int regionLevel) {
        // Created up front so the method never returns null. With no matching row, or on error,
        // the fields stay as the no-argument constructor set them.
        RegionData.Region region = new RegionData.Region();
        Cursor cursor = null;
        try {
            // The query has no ordering, so when several rows match, only the first one SQLite
            // returns is used.
            cursor = database.query("ProvincialCityTab", null,
                    RegionDbHelper.regionLevelColumn + " =? and " +
                            RegionDbHelper.regionIdColumn + " =?",
                    new String[]{regionLevel + "", regionId}, null, null, null, null);
            if (cursor.moveToFirst()) {
                region.setAdCode(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.adCodeColumn)));
                region.setRegionLevel(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.regionLevelColumn)));
                region.setRegionParentCode(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.parentCodeColumn)));
                region.setRegionId(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionIdColumn)));
                region.setRegionParentId(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionParentIdColumn)));
                region.setRegionName(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionNameColumn)));
                region.setRegionSort(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.regionSortColumn)));
                region.setRegionNameJP(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionNameJpColumn)));
                cursor.moveToNext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return region;
    }
}
