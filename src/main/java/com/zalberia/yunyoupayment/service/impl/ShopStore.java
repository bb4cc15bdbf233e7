/*
 * Keeps shopping-cart and exchange entries in SQLite through ShoppingCartDbHelper. The shop table
 * holds one row per shop_id with no user column. The commodity table holds item rows matched by
 * specification_id and user_id, with commodity_type '1' for cart items and '2' for exchange items.
 * addShop and replaceShop upsert the shop and merge items into existing rows,
 * deleteBySpecification removes rows and empty shops, and the query methods sum quantities or
 * rebuild per-shop lists for the current user and pass them to callbacks synchronously. Each
 * method opens and closes its own handles, and init must run first.
 */
package com.zalberia.yunyoupayment.service.impl;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.zalberia.common.base.BaseApplication;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.db.ShoppingCartDbHelper;
import com.zalberia.yunyoupayment.model.CommodityListBean;
import com.zalberia.yunyoupayment.service.ShopService;

import java.util.ArrayList;
import java.util.List;

public class ShopStore implements ShopService{
    /**
     * Source of the current user id, read afresh in each query, so rows follow whoever is logged
     * in at call time.
     */
    private BaseApplication application;
    private ShoppingCartDbHelper dbHelper;
    /**
     * Wall-clock milliseconds, set by init and by every write method; updateCommodityNumber leaves
     * it unchanged for a null argument.
     */
    private long lastUpdateTime;

    @Override
    public void init(Application application) {
        this.application = (BaseApplication) application;
        lastUpdateTime = System.currentTimeMillis();
        dbHelper = new ShoppingCartDbHelper(application);
    }

    /**
     * Cart insert: upserts the shop row, then for each item either adds its number to an existing
     * row with the same specification_id and user_id or inserts a new row. The match ignores
     * commodity_type, so an existing exchange row for that specification is rewritten as a cart
     * row.
     */
    @Override
    public void addShop(CommodityListBean newShop) {
            lastUpdateTime = System.currentTimeMillis();
        SQLiteDatabase db = null;
        SQLiteDatabase writabledDb = null;
        try {
            db = dbHelper.getReadableDatabase();
            writabledDb = dbHelper.getWritableDatabase();
            // Existence check only; the cursor is used just to choose between update and insert.
            Cursor t = db.rawQuery("select * from shop where shop_id =?", new String[]{newShop.getId()});
            ContentValues values = new ContentValues();
            values.put("shop_id", newShop.getId());
            values.put("name", newShop.getShopName());
            values.put("drawback", newShop.getDrawback());
            values.put("postage_threshold", newShop.getPostageThreshold());
            values.put("currency", newShop.getCurrency());
            if(t.moveToNext()){
                writabledDb.update("shop", values, "shop_id =?", new String[]{newShop.getId()});
            } else {
                writabledDb.insert("shop", null, values);
            }
            t.close();
            // Items are written without a transaction, so an exception partway, such as from a
            // null item list, leaves the shop and the items already written in place.
            List<CartGoods> commodities = newShop.getItems();
            for(CartGoods cartGoods: commodities){
                // Lookup is per user, so the same specification in another user's cart gets its
                // own row.
                Cursor cursor = db.rawQuery("select * from commodity where specification_id =? and user_id =?", new String[]{cartGoods.getSpecificationId(), application.getUserInfo().getUserId()});
                ContentValues commodityValues = new ContentValues();
                commodityValues.put("user_id", application.getUserInfo().getUserId());
                commodityValues.put("shop_id", newShop.getId());
                commodityValues.put("commodity_id", cartGoods.getId());
                commodityValues.put("image", cartGoods.getImage());
                commodityValues.put("name", cartGoods.getName());
                commodityValues.put("commodity_specification", cartGoods.getSpecification());
                commodityValues.put("price", cartGoods.getPrice());
                commodityValues.put("number", cartGoods.getNumber());
                commodityValues.put("specification_id", cartGoods.getSpecificationId());
                // Type '1' makes the row count in queryCartCount and appear in queryCartShops.
                commodityValues.put("commodity_type", "1");
                if(cursor.moveToNext()){
                    int newNumber = cartGoods.getNumber();
                    // Quantities accumulate: a stored number of 2 plus an incoming 3 is saved as
                    // 5.
                    commodityValues.put("number", cursor.getInt(cursor.getColumnIndex("number")) + newNumber);
                    writabledDb.update("commodity", commodityValues, "specification_id =? and user_id =?", new String[]{cartGoods.getSpecificationId(), application.getUserInfo().getUserId()});
                } else {
                    writabledDb.insert("commodity", null, commodityValues);
                }
                cursor.close();
            }
        } catch (Exception e){
            // Errors are only printed; the caller gets no signal that the write failed.
            e.printStackTrace();
        } finally {
            if(db != null){
                db.close();
            }
            if(writabledDb != null){
                writabledDb.close();
            }
        }
    }

    /**
     * Deletes the current user's rows for one specification, then the owning shop if no commodity
     * row of any user or type still refers to it.
     */
    @Override
    public void deleteBySpecification(String specification) {
            lastUpdateTime = System.currentTimeMillis();
        SQLiteDatabase db = null;
        SQLiteDatabase writableDb = null;
        try {
            db = dbHelper.getReadableDatabase();
            writableDb = dbHelper.getWritableDatabase();
            // The shop_id is read before the delete because the row is gone afterwards; with
            // several matching rows, only the first one's shop is checked.
            Cursor cursor = writableDb.rawQuery("select * from commodity where specification_id =? and user_id =?", new String[]{specification, application.getUserInfo().getUserId()});
            String shopId = null;
            if(cursor.moveToNext()){
                shopId = cursor.getString(cursor.getColumnIndex("shop_id"));
            }
            cursor.close();
            db.delete("commodity", "specification_id =? and user_id =?", new String[]{specification, application.getUserInfo().getUserId()});
            // No matching row means no shop to check; the finally block still closes both handles.
            if(TextUtils.isEmpty(shopId)){
                return;
            }
            // drop the shop once none of its commodities are left
            Cursor t = writableDb.rawQuery("select * from commodity where shop_id =?", new String[]{shopId});
            if(!t.moveToNext()){
                db.delete("shop", "shop_id =?", new String[]{shopId});
            }
            t.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(db != null){
                db.close();
            }
            if(writableDb != null){
                writableDb.close();
            }
        }
    }

    /**
     * Sums the number column over the user's cart rows, so two rows holding 2 and 3 report 5, and
     * no rows report 0. Any exception reports 0 instead.
     */
    @Override
    public void queryCartCount(CartCountCallback callback) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from commodity where commodity_type ='1' and user_id =?", new String[]{application.getUserInfo().getUserId()});
            int result = 0;
            while(cursor.moveToNext()){
                int num = cursor.getInt(cursor.getColumnIndex("number"));
                result += num;
            }
            cursor.close();
            callback.onCartCount(result);
        } catch (Exception e){
            e.printStackTrace();
            callback.onCartCount(0);
        } finally {
            if(db != null){
                db.close();
            }
        }
    }

    /**
     * Sets the stored quantity to the given number rather than adding to it as addShop does; a
     * null argument is ignored.
     */
    @Override
    public void updateCommodityNumber(CartGoods commodity) {
        if(commodity != null){
            lastUpdateTime = System.currentTimeMillis();
            SQLiteDatabase db = null;
            try {
                db = dbHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("number", commodity.getNumber());
                // Matches by specification_id, so only this specification for the user gets the
                // new number, whatever its type.
                db.update("commodity", values, "specification_id =? and user_id =?", new String[]{commodity.getSpecificationId(), application.getUserInfo().getUserId()});
            } catch (Exception e){
                e.printStackTrace();
            } finally {
                if(db != null){
                    db.close();
                }
            }
        }
    }

    /**
     * Same summation as queryCartCount, over exchange rows of type '2'.
     */
    @Override
    public void queryExchangeCount(ExchangeCountCallback callback) {
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from commodity where commodity_type ='2' and user_id =?", new String[]{application.getUserInfo().getUserId()});
            int result = 0;
            while(cursor.moveToNext()){
                int num = cursor.getInt(cursor.getColumnIndex("number"));
                result += num;
            }
            cursor.close();
            callback.onExchangeCount(result);
        } catch (Exception e){
            e.printStackTrace();
            callback.onExchangeCount(0);
        } finally {
            if(db != null){
                db.close();
            }
        }
    }

    /**
     * Lists every shop row, attaches the current user's cart items to it and keeps only shops with
     * at least one item, so shops holding only other users' rows or exchange rows are left out.
     * The callback runs after the finally block, so it is always called; after an error it gets
     * the shops completed before the failure.
     */
    @Override
    public void queryCartShops(CartShopsCallback callback) {
        List<CommodityListBean> shops = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from shop", new String[]{});
            while (cursor.moveToNext()){
                CommodityListBean shop = new CommodityListBean();
                shop.setId(cursor.getString(cursor.getColumnIndex("shop_id")));
                shop.setShopName(cursor.getString(cursor.getColumnIndex("name")));
                shop.setPostageThreshold(cursor.getString(cursor.getColumnIndex("postage_threshold")));
                shop.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                shop.setDrawback(cursor.getString(cursor.getColumnIndex("drawback")));
                Cursor t = db.rawQuery("select * from commodity where shop_id=? and commodity_type ='1' and user_id =?", new String[]{shop.getId(), application.getUserInfo().getUserId()});
                List<CartGoods> cartGoodses = new ArrayList<>();
                while (t.moveToNext()){
                    CartGoods goods = new CartGoods();
                    goods.setId(t.getString(t.getColumnIndex("commodity_id")));
                    goods.setName(t.getString(t.getColumnIndex("name")));
                    goods.setImage(t.getString(t.getColumnIndex("image")));
                    goods.setSpecification(t.getString(t.getColumnIndex("commodity_specification")));
                    goods.setPrice(t.getString(t.getColumnIndex("price")));
                    // The number is read as text and parsed; a non-numeric value throws, which
                    // ends the scan without adding the current shop.
                    goods.setNumber(Integer.parseInt(t.getString(t.getColumnIndex("number"))));
                    goods.setSpecificationId(t.getString(t.getColumnIndex("specification_id")));
                    cartGoodses.add(goods);
                }
                t.close();
                shop.setItems(cartGoodses);
                if(cartGoodses.size() > 0){
                    shops.add(shop);
                }
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(db != null){
                db.close();
            }
        }
        callback.onCartShops(shops);
    }

    /**
     * Exchange counterpart of addShop: the same upsert and merge, but rows are stored as type '2'.
     * Existing quantities are added to, not replaced, so an incoming 3 on a stored 2 saves 5, and
     * a matching cart row is turned into an exchange row.
     */
    @Override
    public void replaceShop(CommodityListBean newShop) {
            lastUpdateTime = System.currentTimeMillis();
        lastUpdateTime = System.currentTimeMillis();
        SQLiteDatabase db = null;
        SQLiteDatabase writabledDb = null;
        try {
            db = dbHelper.getReadableDatabase();
            writabledDb = dbHelper.getWritableDatabase();
            Cursor t = db.rawQuery("select * from shop where shop_id =?", new String[]{newShop.getId()});
            ContentValues values = new ContentValues();
            values.put("shop_id", newShop.getId());
            values.put("name", newShop.getShopName());
            values.put("drawback", newShop.getDrawback());
            values.put("postage_threshold", newShop.getPostageThreshold());
            values.put("currency", newShop.getCurrency());
            if(t.moveToNext()){
                writabledDb.update("shop", values, "shop_id =?", new String[]{newShop.getId()});
            } else {
                writabledDb.insert("shop", null, values);
            }
            t.close();
            List<CartGoods> commodities = newShop.getItems();
            for(CartGoods cartGoods: commodities){
                Cursor cursor = db.rawQuery("select * from commodity where specification_id =? and user_id =?", new String[]{cartGoods.getSpecificationId(), application.getUserInfo().getUserId()});
                ContentValues commodityValues = new ContentValues();
                commodityValues.put("user_id", application.getUserInfo().getUserId());
                commodityValues.put("shop_id", newShop.getId());
                commodityValues.put("commodity_id", cartGoods.getId());
                commodityValues.put("name", cartGoods.getName());
                commodityValues.put("commodity_specification", cartGoods.getSpecification());
                commodityValues.put("price", cartGoods.getPrice());
                commodityValues.put("number", cartGoods.getNumber());
                commodityValues.put("image", cartGoods.getImage());
                // Type '2' makes the row count in queryExchangeCount and appear in
                // queryExchangeShops.
                commodityValues.put("commodity_type", "2");
                commodityValues.put("specification_id", cartGoods.getSpecificationId());
                if(cursor.moveToNext()){
                    int newNumber = cartGoods.getNumber();
                    commodityValues.put("number", cursor.getInt(cursor.getColumnIndex("number")) + newNumber);
                    writabledDb.update("commodity", commodityValues, "specification_id =? and user_id =?", new String[]{cartGoods.getSpecificationId(), application.getUserInfo().getUserId()});
                } else {
                    writabledDb.insert("commodity", null, commodityValues);
                }
                cursor.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(db != null){
                db.close();
            }
            if(writabledDb != null){
                writabledDb.close();
            }
        }
    }

    /**
     * The argument is used as a specification id; deleteBySpecification also stamps
     * lastUpdateTime.
     */
    @Override
    public void removeCommodity(String specification) {
        lastUpdateTime = System.currentTimeMillis();
        deleteBySpecification(specification);
    }

    /**
     * Mirror of queryCartShops for exchange rows: only shops with at least one of the user's type
     * '2' items are passed on, and the callback still runs with a partial list after an error.
     */
    @Override
    public void queryExchangeShops(ExchangeShopsCallback callback) {
        List<CommodityListBean> shops = new ArrayList<>();
        SQLiteDatabase db = null;
        try {
            db = dbHelper.getReadableDatabase();
            Cursor cursor = db.rawQuery("select * from shop", new String[]{});
            while (cursor.moveToNext()){
                CommodityListBean shop = new CommodityListBean();
                shop.setId(cursor.getString(cursor.getColumnIndex("shop_id")));
                shop.setShopName(cursor.getString(cursor.getColumnIndex("name")));
                shop.setPostageThreshold(cursor.getString(cursor.getColumnIndex("postage_threshold")));
                shop.setCurrency(cursor.getString(cursor.getColumnIndex("currency")));
                shop.setDrawback(cursor.getString(cursor.getColumnIndex("drawback")));
                Cursor t = db.rawQuery("select * from commodity where shop_id=? and commodity_type ='2' and user_id =?", new String[]{shop.getId(), application.getUserInfo().getUserId()});
                List<CartGoods> cartGoodses = new ArrayList<>();
                while (t.moveToNext()){
                    CartGoods goods = new CartGoods();
                    goods.setId(t.getString(t.getColumnIndex("commodity_id")));
                    goods.setName(t.getString(t.getColumnIndex("name")));
                    goods.setImage(t.getString(t.getColumnIndex("image")));
                    goods.setSpecification(t.getString(t.getColumnIndex("commodity_specification")));
                    goods.setPrice(t.getString(t.getColumnIndex("price")));
                    goods.setNumber(Integer.parseInt(t.getString(t.getColumnIndex("number"))));
                    goods.setSpecificationId(t.getString(t.getColumnIndex("specification_id")));
                    cartGoodses.add(goods);
                }
                t.close();
                shop.setItems(cartGoodses);
                if(cartGoodses.size() > 0){
                    shops.add(shop);
                }
            }
            cursor.close();
        } catch (Exception e){
            e.printStackTrace();
        } finally {
            if(db != null){
                db.close();
            }
        }
        callback.onExchangeShops(shops);
    }

    /**
     * Starts at the time init ran, so a store that has never been written reports its creation
     * time.
     */
    @Override
    public long getLastUpdateTime() {
        return lastUpdateTime;
    }
}
