package com.zalberia.common.utils;

import android.content.Context;
import android.content.Intent;

import com.zalberia.AppConfig;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.enums.LinkType;

/**
 * Opens the screen an ItemTag links to: the goods details of a commodity or the details of a
 * shop, named by AppConfig. The id goes with the "id" extra. An unknown link type opens nothing.
 */
public class ActionLauncher {

    public static void launch(Context context, ItemTag tag) {
        LinkType type = LinkType.fromValue(tag.getLinkType());
        if (type == null) {
            return;
        }
        String activityClass = type == LinkType.COMMODITY ? AppConfig.goodsDetailsActivityClass
                : AppConfig.shopDetailsActivityClass;
        try {
            Intent intent = new Intent(context, Class.forName(activityClass));
            intent.putExtra("id", tag.getId());
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }
}
