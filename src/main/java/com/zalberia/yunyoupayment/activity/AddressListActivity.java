/*
 * Lists the user's saved addresses in a paged, swipe-to-refresh list and lets the user add, edit,
 * delete or mark one as default, or, in choice mode, pick one to return. PagedLoader fetches pages
 * from ADDRESS_LIST and hands each to onLoaded, which maps OrderItem rows to AddressBean items and
 * resolves region names through RegionDatabase. Row actions arrive through
 * AddressHolder.AddressListener. After each successful change the local list is patched at once,
 * and for delete, add and edit, page one is then reloaded. A caller that opened this screen with
 * start() reads the picked address back with dispatchResult.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.item.AdapterItem;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.OrderItem;
import com.zalberia.api.request.AddressListRequest;
import com.zalberia.api.request.DeleteAddressRequest;
import com.zalberia.api.request.UpdateAddressRequest;
import com.zalberia.api.response.AddressResponse;
import com.zalberia.api.response.OrderPage;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;
import com.zalberia.yunyoupayment.adapter.viewholder.AddressHolder;
import com.zalberia.yunyoupayment.f.RegionDatabase;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "4.6")
public class AddressListActivity extends BaseActivity
    implements View.OnClickListener, PagedLoader.Listener<OrderPage>, AddressHolder.AddressListener {

  private RecyclerView recyclerView;
  private PagedLoader pageLoader;
  private BaseRecyclerAdapter adapter;
  /**
   * The local region table, used in onLoaded to turn province, city and district ids into display
   * names.
   */
  private RegionDatabase regionHelper;
  /**
   * Set from the "choice" extra in onCreate. When true, a row click returns that address to the
   * caller; when false, row clicks are ignored.
   */
  private boolean choiceMode = false;

  /**
   * Uses request code 16565, the same code dispatchResult checks, so the caller's onActivityResult
   * can pass its arguments straight to dispatchResult.
   */
  public static void start(Activity activity, boolean choiceMode) {
    Intent intent = new Intent(activity, AddressListActivity.class);
    intent.putExtra("choice", choiceMode);
    activity.startActivityForResult(intent, 16565);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_address_list);
    setTitle(getString(R.string.address_list));
    choiceMode = getIntent().getBooleanExtra("choice", false);
    findViewById(R.id.activity_address_list_new_button).setOnClickListener(this);
    recyclerView = (RecyclerView) findViewById(R.id.activity_address_list_recyclerView);
    regionHelper = new RegionDatabase(this);
    // Every row is drawn by AddressHolder, whose callbacks reach this activity through setListener
    // below.
    adapter = new BaseRecyclerAdapter(this) {
      @Override public Class[] getHolderClasses() {
        return new Class[] { AddressHolder.class };
      }
    };
    adapter.setListener(this);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.addItemDecoration(new DividerDecoration.Builder()
        .setSpace(10).build());

    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_address_list_swipeRefreshLayout);
    // The load-more adapter wraps the row adapter, so rows are edited through adapter.getData()
    // while the RecyclerView shows loadMoreAdapter.
    LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(adapter);
    recyclerView.setAdapter(loadMoreAdapter);
    // The loader owns paging and the swipe-to-refresh state. Each loaded page arrives in
    // onLoaded.
    pageLoader =
        new PagedLoader(this, refreshLayout, loadMoreAdapter, new AddressListRequest(), OrderPage.class,
            ApiPaths.ADDRESS_LIST);
    pageLoader.setListener(this);
    pageLoader.refresh();
  }

  /**
   * The bean is stored under the AddressBean class name, which is the key dispatchResult reads
   * back.
   */
  @Override public void onItemClick(AddressBean addressBean) {
    if (choiceMode) {
      Intent i = new Intent();
      i.putExtra(AddressBean.class.getName(), addressBean);
      setResult(RESULT_OK, i);
      finish();
    }
  }

  /**
   * Sends the whole address with its new default flag, because the update request carries every
   * field and not only the flag. For example, a bean whose isDefaultAddress() is true sends
   * isDefault 1, and one whose flag is false sends 0.
   */
  @Override public void onDefaultChanged(final AddressBean addressBean) {
    final UpdateAddressRequest request = new UpdateAddressRequest();
    request.setProvinceId(addressBean.getProvinceId());
    request.setAddress(addressBean.getDetailedAddress());
    request.setZipCode(addressBean.getZipCode());
    request.setPhone(addressBean.getPhoneNumber());
    request.setName(addressBean.getName());
    request.setIsDefault(addressBean.isDefaultAddress()?1:0);
    request.setDistrictId(addressBean.getAreaId());
    request.setCityId(addressBean.getCityId());
    request.setAddressId(addressBean.getId());
    RequestBuilder.with(this).responseType(AddressResponse.class).setRequest(request).callback(new ResponseCallback<AddressResponse>() {
      @Override public void doBack(AddressResponse addressResponse) {
        onSetDefaultFailed(addressResponse);
      }

      @Override public void onSuccess(AddressResponse addressResponse) {
        onSetDefaultSuccess(addressResponse);

      }

      @Override public boolean onError(ErrorInfo errorInfo, Object addressResponse) {
        return false;
      }

      public void onSetDefaultSuccess(AddressResponse addressResponse) {
        // Clears every row's flag before setting this one, so exactly one row shows as default.
        // The cast holds because this class only ever adds AddressBean items to the data.
        for (AdapterItem addressBean1 : adapter.getData()) {
          ((AddressBean)addressBean1).setDefaultAddress(false);
        }
        addressBean.setDefaultAddress(true);
        adapter.notifyDataSetChanged();
      }

      public void onSetDefaultFailed(AddressResponse addressResponse) {

      }
    }).send(ApiPaths.UPDATE_ADDRESS);
  }

  @Override public void onEdit(AddressBean addressBean) {
    NewAddressActivity.start(this, addressBean);
  }

  /**
   * Deletes by id alone. On success the row is removed at once so the screen updates without
   * waiting, and then refresh reloads page one from the server.
   */
  @Override public void onDelete(final AddressBean addressBean) {
    DeleteAddressRequest request = new DeleteAddressRequest();
    request.setAddressId(addressBean.getId());
    RequestBuilder.with(this).responseType(ApiResponse.class).setRequest(request).callback(new ResponseCallback<ApiResponse>() {
      @Override public void doBack(ApiResponse apiResponse) {
        onDeleteFailed(apiResponse);
      }

      @Override public void onSuccess(ApiResponse apiResponse) {
        onDeleteSuccess(apiResponse);
      }

      @Override public boolean onError(ErrorInfo errorInfo, Object apiResponse) {
        return false;
      }

      public void onDeleteSuccess(ApiResponse apiResponse) {
        adapter.getData().remove(addressBean);
        adapter.notifyDataSetChanged();
        pageLoader.refresh();
      }

      public void onDeleteFailed(ApiResponse apiResponse) {

      }
    }).send(ApiPaths.DELETE_ADDRESS);
  }

  /**
   * Only the new-address button is registered with this listener, so every click opens
   * NewAddressActivity with a null bean; onEdit makes the same call with the row's bean.
   */
  @Override public void onClick(View view) {
    NewAddressActivity.start(this, null);
  }

  /**
   * Every result is passed to NewAddressActivity.dispatchResult, which selects the add or edit
   * callback. Each callback patches the local list and then reloads page one.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    NewAddressActivity.dispatchResult(requestCode, resultCode, data, new NewAddressActivity.AddressResultListener() {
      @Override public void onAddressAdded(AddressBean bean) {
        // A new default address takes the flag from all other rows before it is appended.
        if (bean.isDefaultAddress()) {
          for (AdapterItem bean1 : adapter.getData()) {
            ((AddressBean)bean1).setDefaultAddress(false);
          }
        }
        adapter.getData().add(bean);
        adapter.notifyDataSetChanged();
        pageLoader.refresh();
      }

      @Override public void onAddressEdited(AddressBean addressBean) {
        // Rows are matched by id with TextUtils.equals, which also counts two null ids as equal.
        // The matched row gets the name, phone, zip code, default flag and detailed address copied
        // in, and its region fields stay as they were until the refresh rebuilds the row. Every
        // other row loses its default flag when the edited address is the default.
        for (AdapterItem item : adapter.getData()) {
          if (TextUtils.equals(item.getId(), addressBean.getId())) {
            AddressBean bean = (AddressBean)item;
            bean.setName(addressBean.getName());
            bean.setPhoneNumber(addressBean.getPhoneNumber());
            bean.setZipCode(addressBean.getZipCode());
            bean.setDefaultAddress(addressBean.isDefaultAddress());
            bean.setDetailedAddress(addressBean.getDetailedAddress());
          } else {
            if (addressBean.isDefaultAddress()) {
              ((AddressBean)item).setDefaultAddress(false);
            }
          }
        }
        adapter.notifyDataSetChanged();
        pageLoader.refresh();
      }
    });
  }

  @Override public boolean onPreLoad(OrderPage orderPage) {
    return false;
  }

  /**
   * Converts one page. Each OrderItem becomes an AddressBean: an isDefault of "1" is read as
   * default, and any other value, null included, as not default. The province, city and district
   * names come from queryRegion calls at levels 1, 2 and 3. A null page list gives no rows, but
   * page one still clears the list.
   */
  @Override public boolean onLoaded(OrderPage orderPage) {
    List<AddressBean> l = new ArrayList<>();
    List<OrderItem> orderItems = orderPage.getPageData();
    if (orderItems != null) {
      for (OrderItem item : orderItems) {
        AddressBean addressBean = new AddressBean();
        addressBean.setId(item.getAddressId());
        addressBean.setDetailedAddress(item.getAddress());
        addressBean.setDefaultAddress("1".equals(item.getIsDefault()));
        addressBean.setName(item.getName());
        addressBean.setPhoneNumber(item.getPhone());
        addressBean.setZipCode(item.getZipCode());
        addressBean.setProvince(regionHelper.queryRegion(regionHelper.openDatabase(), item.getProvinceId(), AddressSelectActivity.LEVEL_PROVINCE).getRegionName());
        addressBean.setProvinceId(item.getProvinceId());
        addressBean.setCity(regionHelper.queryRegion(regionHelper.openDatabase(), item.getCityId(), AddressSelectActivity.LEVEL_CITY).getRegionName());
        addressBean.setCityId(item.getCityId());
        addressBean.setArea(regionHelper.queryRegion(regionHelper.openDatabase(), item.getDistrictId(), AddressSelectActivity.LEVEL_AREA).getRegionName());
        addressBean.setAreaId(item.getDistrictId());
        l.add(addressBean);
      }
    }
    // the first page replaces the current list
    if (orderPage.getCurrentPage() == 1) {
      adapter.getData().clear();
    }
    // Later pages append. For example, page 1 with 3 items clears the list and adds 3; page 2 with
    // 2 items then leaves 5 rows.
    adapter.getData().addAll(l);
    return true;
  }

  @Override public void onError(ErrorInfo errorInfo, Object o) {

  }

  /**
   * Receives the address picked in choice mode, delivered through dispatchResult.
   */
  public interface AddressResultListener {
    void onAddressResult(AddressBean addressBean);
  }

  /**
   * For the activity that called start(). It acts only on request code 16565 with RESULT_OK, and
   * it skips the listener when the extra holds no AddressBean.
   */
  public static void dispatchResult(int requestCode, int resultCode, Intent data,
      AddressResultListener listener) {
    if (requestCode == 16565 && resultCode == RESULT_OK) {
      final AddressBean bean = (AddressBean) data.getSerializableExtra(AddressBean.class.getName());
      if (bean != null) {
        listener.onAddressResult(bean);
      }
    }
  }
}
