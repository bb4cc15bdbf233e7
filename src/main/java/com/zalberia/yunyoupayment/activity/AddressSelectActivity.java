/*
 * Walks the user through a three-level region picker, province then city then area, with every
 * list read from the local RegionDatabase. The level field records which list is shown, and the
 * selected fields hold the choices so far. Each pick moves one level down, and loadRegions
 * replaces the rows with the children of the picked region. When a pick has no children, the six
 * ids and names are returned as the result, which a caller that used start() decodes with
 * dispatchResult.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.zalberia.api.response.RegionData;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.SpacingDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.AddressSelectAdapter;
import com.zalberia.yunyoupayment.adapter.viewholder.AddressSelectHolder;
import com.zalberia.yunyoupayment.f.RegionDatabase;

import java.util.ArrayList;
import java.util.List;

public class AddressSelectActivity extends BaseActivity
    implements AddressSelectHolder.RegionSelectListener {

  /**
   * The request code shared by start() and dispatchResult. The key strings below name the result
   * extras.
   */
  public static int REQUEST_CODE = 16582;
  private RecyclerView recyclerView;
  public static String regionParentIdKey = "regionParentId";
  public static String regionLevelKey = "regionLevel";
  public static String provinceIdKey = "provinceId";
  public static String provinceNameKey = "provinceName";
  public static String cityNameKey = "cityName";
  public static String cityIdKey = "cityId";
  public static String areaNameKey = "areaName";
  public static String areaIdKey = "areaId";
  /**
   * Level numbers passed to RegionDatabase queries. AddressListActivity also uses them to resolve
   * region names.
   */
  public static int LEVEL_PROVINCE = 1;
  public static int LEVEL_CITY = 2;
  public static int LEVEL_AREA = 3;
  private int level = LEVEL_PROVINCE;
  private List<RegionData.Region> regions;
  private AddressSelectAdapter adapter;
  private RegionDatabase regionHelper;

  private String selectedProvinceId;
  private String selectedProvinceName;
  private String selectedCityId;
  private String selectedCityName;
  private String selectedAreaId;
  private String selectedAreaName;

  public static void start(Activity activity) {
    Intent i = new Intent(activity, AddressSelectActivity.class);
    activity.startActivityForResult(i, REQUEST_CODE);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    setContentView(R.layout.activity_address_select);
    setTitle(getString(R.string.regional_choice));
    regions = new ArrayList<>();
    recyclerView = (RecyclerView) findViewById(R.id.activity_address_select_recycler);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new SpacingDecoration().setHeight(1).setColor("#eeeeee"));
    regionHelper = new RegionDatabase(this);
    // The first list is the province level, queried with an empty parent id.
    regions.addAll(regionHelper.queryRegionList(regionHelper.openDatabase(), "", level));
    // The adapter shares the regions list, so loadRegions refills that list in place and then only
    // needs notifyDataSetChanged.
    adapter = new AddressSelectAdapter(regions, this);
    recyclerView.setAdapter(adapter);
  }

  /**
   * A pick at any level clears every choice below it, so a city or area from an earlier path never
   * reaches the result. For example, province P sets level 2 and loads P's cities. City C sets
   * level 3 and loads C's areas. Area A stays at level 3 and queries level 3 under A; when that
   * query is empty, the result holds P, C and A. A province without cities returns at once with
   * empty city and area values.
   */
  @Override public void onRegionSelected(final String regionId, final String regionName) {
    if (level == LEVEL_PROVINCE) {
      level = LEVEL_CITY;
      selectedProvinceId = regionId;
      selectedProvinceName = regionName;
      selectedCityId = "";
      selectedCityName = "";
      selectedAreaId = "";
      selectedAreaName = "";
    } else if (level == LEVEL_CITY) {
      level = LEVEL_AREA;
      selectedCityId = regionId;
      selectedCityName = regionName;
      selectedAreaId = "";
      selectedAreaName = "";
    } else if (level == LEVEL_AREA) {
      selectedAreaId = regionId;
      selectedAreaName = regionName;
    }
    // no deeper level left: return the selection
    if (!loadRegions(level, regionId)) {
      // The launching Intent is reused as the result Intent and carries the six extras.
      Intent i = getIntent();
      i.putExtra(provinceIdKey, selectedProvinceId);
      i.putExtra(provinceNameKey, selectedProvinceName);
      i.putExtra(cityIdKey, selectedCityId);
      i.putExtra(cityNameKey, selectedCityName);
      i.putExtra(areaIdKey, selectedAreaId);
      i.putExtra(areaNameKey, selectedAreaName);
      setResult(RESULT_OK, i);
      finish();
    }
  }

  /**
   * The toolbar back mirrors onKeyDown. At the province level it leaves the screen. At the other
   * levels it calls loadRegions for the level above, with selectedProvinceId as the parent, and
   * then lowers level.
   */
  @Override public void onBack(View view) {
    if (level == LEVEL_PROVINCE) {
      super.onBack(view);
    } else if (level == LEVEL_CITY) {
      loadRegions(LEVEL_PROVINCE, selectedProvinceId);
      level = LEVEL_PROVINCE;
    } else if (level == LEVEL_AREA) {
      loadRegions(LEVEL_CITY, selectedProvinceId);
      level = LEVEL_CITY;
    }
  }

  /**
   * regionId is the parent region's id. It returns true only when the list is not empty, and it
   * replaces the rows shown.
   */
  private boolean loadRegions(int level, String regionId) {
    // The list is cleared before the query, so a false return still leaves no rows on screen, and
    // onRegionSelected follows that by finishing.
    regions.clear();
    List<RegionData.Region> region = regionHelper.queryRegionList(regionHelper.openDatabase(), regionId, level);
    regions.addAll(region);
    adapter.notifyDataSetChanged();
    return regions.size() > 0;
  }

  /**
   * Only the hardware back key is handled here; other keys go to the superclass. Returning true at
   * the city and area levels consumes the key, so the activity stays open.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    // the back key steps up one region level before leaving the screen
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      if (level == LEVEL_PROVINCE) {
        return super.onKeyDown(keyCode, event);
      } else if (level == LEVEL_CITY) {
        loadRegions(LEVEL_PROVINCE, selectedProvinceId);
        level = LEVEL_PROVINCE;
        return true;
      } else if (level == LEVEL_AREA) {
        loadRegions(LEVEL_CITY, selectedProvinceId);
        level = LEVEL_CITY;
        return true;
      }
    }
    return super.onKeyDown(keyCode, event);
  }

  public interface RegionResultListener {
    void onRegionChosen(String provinceName, String provinceId, String cityName, String cityId, String areaName, String areaId);
  }

  /**
   * Passes values to the listener as name then id for each level, which differs from the key
   * order. An extra that was never set arrives as null.
   */
  public static void dispatchResult(int requestCode, int resultCode, Intent data,
      RegionResultListener listener) {
    if (requestCode == REQUEST_CODE && resultCode == RESULT_OK) {
      String provinceId = data.getStringExtra(provinceIdKey);
      String provinceName = data.getStringExtra(provinceNameKey);
      String cityId = data.getStringExtra(cityIdKey);
      String cityName = data.getStringExtra(cityNameKey);
      String areaId = data.getStringExtra(areaIdKey);
      String areaName = data.getStringExtra(areaNameKey);
      listener.onRegionChosen(provinceName, provinceId, cityName, cityId, areaName, areaId);
    }
  }
}
