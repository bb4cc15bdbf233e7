/*
 * Lets the user pick a city and returns its id and name to the caller. onCreate loads regions from
 * RegionLoader, derives a pinyin string and an upper-case first letter for each, adds one header
 * row per distinct letter, sorts the result, and puts a "热门城市" header and any cached hot cities
 * from SharedPreferences in front of it. The adapter shares the displayedRegions list, so every
 * change clears or refills that list in place and then calls notifyDataSetChanged. Typing in the
 * search box rebuilds the list from regionList. A side bar letter scrolls to the first row with
 * that letter, and selecting a region finishes with RESULT_OK.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.util.PinyinConverter;
import com.zalberia.common.utils.FirstLetterComparator;
import com.zalberia.common.utils.RegionLoader;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.RegionBean;
import com.zalberia.http.response.HotInfoResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.RegionAdapter;
import com.zalberia.yunyoupayment.picker.RegionPicker;
import com.zalberia.yunyoupayment.view.CitySideBar;
import com.zalberia.common.view.DividerDecoration;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SearchCityActivity extends BaseActivity implements TextWatcher,RegionPicker.RegionSelectListener, CitySideBar.LetterChangeListener{
    private RegionAdapter regionAdapter;
    /**
     * Regions plus letter headers, sorted; used to rebuild the unfiltered list and to look up side
     * bar letters.
     */
    private List<RegionBean> allRegions;
    /**
     * The list handed to the adapter; it is never reassigned, only cleared and refilled, so the
     * adapter keeps seeing it.
     */
    private List<RegionBean> displayedRegions;
    /**
     * Plain regions with pinyin and first letter, without headers; the search filter scans only
     * this list.
     */
    private List<RegionBean> regionList;
    private EditText searchEdit;
    private CitySideBar sideBar;
    private PinyinConverter pinyinConverter = PinyinConverter.getInstance();
    private FirstLetterComparator regionComparator = new FirstLetterComparator();
    private RecyclerView recyclerView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        sideBar = (CitySideBar) findViewById(R.id.activity_search_bar);
        sideBar.setOnTouchingLetterChangedListener(this);
        searchEdit = (EditText) findViewById(R.id.head_search);
        searchEdit.setHint(getString(R.string.search_city));
        searchEdit.addTextChangedListener(this);
        allRegions = new ArrayList<>();
        displayedRegions = new ArrayList<>();
        regionList = new ArrayList<>();
        // The loader must be open before its regions are copied out, and it stays open until the
        // end of onCreate.
        RegionLoader regionLoader = RegionLoader.getInstance(this);
        regionLoader.open();
        regionList.addAll(regionLoader.getRegions());
        // Must run before addLetterHeaders, which reads the first letters that this call sets.
        fillPinyin(regionList);
        allRegions.addAll(regionList);
        addLetterHeaders();
        Collections.sort(allRegions, regionComparator);
        SharedPreferences hotRegionPref = getSharedPreferences("hotAndHistory", MODE_PRIVATE);
        // Hot cities come from JSON cached under "hot". Without that entry there is no hot
        // section, and the offset in onLetterChanged is 0.
        if (hotRegionPref.getString("hot", null) != null) {
            HotInfoResponse hotInfoResponse = JSON.parseObject(hotRegionPref.getString("hot", null), HotInfoResponse.class);
            RegionBean beans = new RegionBean();
            beans.setFirstLetter("热门城市");
            displayedRegions.add(beans);
            if (hotInfoResponse.getHotRegionList() != null) {
                displayedRegions.addAll(hotInfoResponse.getHotRegionList());
            }
        }
        // Appended after the hot section, so hot rows always come first in the initial list.
        displayedRegions.addAll(allRegions);
        regionAdapter = new RegionAdapter(displayedRegions, this,this);
        regionAdapter.notifyDataSetChanged();
        recyclerView = (RecyclerView) findViewById(R.id.activity_search_recycler);
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        recyclerView.setLayoutManager(manager);
        //添加分割线
        recyclerView.addItemDecoration(new DividerDecoration());
        recyclerView.setAdapter(regionAdapter);

        regionLoader.close();
    }
    /**
     * For each character, if its default-charset encoding takes two or more bytes it is replaced
     * by PinyinConverter.toPinyin's result, or by "unknown" when that returns null; single-byte
     * characters such as ASCII letters are kept. For example, "Paris" gives pinyin "Paris" and
     * first letter "P".
     */
    private void fillPinyin(List<RegionBean> list) {
        for (int i = 0; i < list.size(); i++) {
            PinyinConverter converter = this.pinyinConverter;
            String regionName = list.get(i).getRegionName();
            // The shared converter's builder is reset for each region, so names do not run into
            // each other.
            converter.builder = new StringBuilder();
            for (int j = 0; j < regionName.length(); j++) {
                String character = regionName.substring(j, j + 1);
                if (character.getBytes().length >= 2) {
                    character = PinyinConverter.toPinyin(character);
                    if (character == null) {
                        character = "unknown";
                    }
                }
                converter.builder.append(character);
            }
            String pinyin = converter.builder.toString();
            // The region name must be non-empty, since its first character is taken here.
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            list.get(i).setPinyin(pinyin);
            // A first character that is not A–Z, such as "1", files the region under "#". An
            // unconvertible first character yields "unknown", which files it under "U".
            if (firstLetter.matches("[A-Z]")) {
                list.get(i).setFirstLetter(firstLetter.toUpperCase());
            } else {
                list.get(i).setFirstLetter("#");
            }
        }
    }
    /**
     * For each index i, scans regionList for the first index whose first letter matches and adds a
     * header only when that index is i. The result is one header per distinct letter. For example,
     * letters B, A, B give headers for B (i=0) and A (i=1) and none for i=2.
     */
    private void addLetterHeaders() {
        for (int i = 0; i < regionList.size(); i++) {
            List<RegionBean> data = regionList;
            int position = -1;
            for (int j = 0; j < data.size(); j++) {
                if (data.get(j).getFirstLetter().toUpperCase().charAt(0) == data.get(i).getFirstLetter().toUpperCase().charAt(0)) {
                    position = j;
                    break;
                }
            }
            if (i == position) {
                RegionBean letterEntity = new RegionBean();
                letterEntity.setFirstLetter(regionList.get(i).getFirstLetter());
                // Headers are inserted at the front; their final place is set by the sort that
                // follows in onCreate.
                allRegions.add(0, letterEntity);
            }
        }
    }
    @Override
    public final void onLetterChanged(String letter) {
        // Counts the rows placed before allRegions, that is, the hot header plus the hot cities.
        // With 5 hot cities the offset is 6, so allRegions index 10 is adapter position 16. After
        // the search box has been cleared, displayedRegions holds only allRegions, and the offset
        // is 0.
        int offset = displayedRegions.size() - allRegions.size();
        for (int i = 0; i < allRegions.size(); i++) {
            if (!(allRegions.get(i)
                    .getFirstLetter().toUpperCase()
                    .charAt(0) == letter.toUpperCase()//返回第 0 位字符
                    .charAt(0))) {
                continue;
            }
            // Only the first entry whose letter matches is scrolled to; the break ends the search.
            recyclerView.scrollToPosition(i + offset);
            // The new layout manager with scrollToPositionWithOffset(…, 0) puts the matched row at
            // the top edge, not just somewhere on screen.
            LinearLayoutManager m = new LinearLayoutManager(getApplicationContext());
            m.scrollToPositionWithOffset(i + offset, 0);
            recyclerView.setLayoutManager(m);
            break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Cleared before either branch, so each keystroke rebuilds the list from scratch.
        displayedRegions.clear();
        if (s == null || s.length() == 0) {
            regionAdapter.isFiltering = false;
            sideBar.setVisibility(View.VISIBLE);
            regionAdapter.filterText = s.toString();
            displayedRegions.addAll(allRegions);
        } else {
            regionAdapter.filterText = s.toString();
            regionAdapter.isFiltering = true;
            sideBar.setVisibility(View.GONE);
            // The filter scans only regionList, so letter headers and the hot section never appear
            // in search results.
            int length = regionList.size();
            for (int i = 0; i < length; i++) {
                // Three ways to match: the pinyin starts with the query, ignoring case; the name
                // starts with the query; or the English name contains it anywhere, ignoring case.
                // Using contains together with indexOf == 0 amounts to a prefix test. For example,
                // "par" matches the English name "Paris".
                if ((regionList.get(i).getPinyin().toLowerCase().contains(s.toString().toLowerCase()) && regionList.get(i).getPinyin().toLowerCase().indexOf(s.toString().toLowerCase()) == 0)
                        || (regionList.get(i).getRegionName().contains(s) && regionList.get(i).getRegionName().indexOf(s.toString()) == 0)
                        || ((regionList.get(i).getRegionNameEn().toLowerCase().contains(s.toString().toLowerCase())))){

                    // A level 2 entry is shown only when a region in regionList has its parent
                    // id. The parent is then attached for display. If no parent is found, the
                    // entry is not listed.
                    if (regionList.get(i).getRegionLevel() == 2) {//填充二级
                        // The level 2 entry is added once for each region whose id equals its
                        // parent id.
                        for (int k = 0; k < regionList.size(); k++) {
                            if (regionList.get(i).getRegionParentId().equals(regionList.get(k).getRegionId())) {
                                regionList.get(i).setParentRegionBean(regionList.get(k));
                                displayedRegions.add(regionList.get(i));
                            }
                        }
                    } else {
                        displayedRegions.add(regionList.get(i));
                    }

                }
            }
        }
        regionAdapter.notifyDataSetChanged();
    }

    @Override
    public final void onRegionSelected(String regionName, String regionId) {
        Intent intent = getIntent();
        intent.putExtra("RegionId",regionId);
        intent.putExtra("RegionBean",regionName);
        setResult(RESULT_OK,intent);
        finish();
    }
}
