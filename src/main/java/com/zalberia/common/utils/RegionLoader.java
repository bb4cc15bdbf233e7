package com.zalberia.common.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.zalberia.http.bean.RegionBean;
import com.zalberia.yunyoupayment.f.RegionDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the regions of the bundled region database (RegionDatabase copies it from the assets):
 * open() it, read, close() it. A region's parent id is its parent's regionId; the table has no
 * English names, so regionNameEn is empty.
 */
public class RegionLoader {

    private Context context;

    private SQLiteDatabase database;

    private RegionLoader(Context context) {
        this.context = context;
    }

    public static RegionLoader getInstance(Context context) {
        return new RegionLoader(context);
    }

    public void open() {
        database = new RegionDatabase(context).openDatabase();
    }

    public void close() {
        database.close();
    }

    /**
     * Every region, in the table's sort order.
     */
    public List<RegionBean> getRegions() {
        List<RegionBean> regions = new ArrayList<>();
        Cursor cursor = database.query("ProvincialCityTab", null, null, null, null, null,
                RegionDbHelper.regionSortColumn + " asc");
        while (cursor.moveToNext()) {
            RegionBean region = new RegionBean();
            region.setRegionId(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionIdColumn)));
            region.setRegionName(cursor.getString(cursor.getColumnIndex(RegionDbHelper.regionNameColumn)));
            region.setRegionNameEn("");
            region.setRegionParentId(String.valueOf(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.parentCodeColumn))));
            region.setRegionLevel(cursor.getInt(cursor.getColumnIndex(RegionDbHelper.regionLevelColumn)));
            regions.add(region);
        }
        cursor.close();
        return regions;
    }

    /**
     * The regions around the given one: its parent and the parent's children (for a top-level
     * region: itself and its children). An unknown id gives the regions whose parent it would be.
     */
    public List<RegionBean> getRegions(String regionId) {
        List<RegionBean> all = getRegions();
        String parentId = regionId;
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getRegionId().equals(regionId) && all.get(i).getRegionLevel() != 1) {
                parentId = all.get(i).getRegionParentId();
            }
        }
        List<RegionBean> regions = new ArrayList<>();
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).getRegionId().equals(parentId) || all.get(i).getRegionParentId().equals(parentId)) {
                regions.add(all.get(i));
            }
        }
        return regions;
    }
}
