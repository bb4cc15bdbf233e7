/*
 * Fetches the duty-free list from DUTY_FREE_LIST once, in onCreate, and shows it in a
 * RecyclerView. The activity is its own response callback: onSuccess passes the response to
 * showDutyFreeList, and doBack forwards to onDutyFreeFailed, which has an empty body.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.DutyFreeInfo;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.DutyFreeList;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.SpacingDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.DutyFreeAdapter;

import java.util.ArrayList;
import java.util.List;

public class DutyFreeActivity extends BaseActivity implements ResponseCallback<DutyFreeList> {

  /**
   * The same list instance is given to DutyFreeAdapter, so it has to be changed in place rather
   * than reassigned.
   */
  private List<DutyFreeInfo> dutyFreeList;
  private DutyFreeAdapter adapter;

  public static void start(Context context) {
    context.startActivity(new Intent(context, DutyFreeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_duty_free_layout);
    setTitle(getString(R.string.duty_free));
    RecyclerView recycler = (RecyclerView) findViewById(R.id.activity_duty_free_layout_recycle);
    recycler.setLayoutManager(new LinearLayoutManager(this));
    recycler.addItemDecoration(new SpacingDecoration().setColor("#f7f7f7"));
    dutyFreeList = new ArrayList<>();
    adapter = new DutyFreeAdapter(dutyFreeList);
    recycler.setAdapter(adapter);
    RequestBuilder.with((BaseActivity) this).setRequest(new BankCardListRequest()).callback(this).responseType(DutyFreeList.class).send(ApiPaths.DUTY_FREE_LIST);
  }

  @Override public boolean onError(ErrorInfo errorInfo, Object dutyFreeList) {
    return false;
  }

  @Override public void doBack(DutyFreeList dutyFreeList) {
    onDutyFreeFailed(dutyFreeList);
  }

  @Override public void onSuccess(DutyFreeList dutyFreeList) {
    showDutyFreeList(dutyFreeList);
  }
  /**
   * Clears and refills the shared list and then notifies the adapter, so each response fully
   * replaces what was shown.
   */
  public void showDutyFreeList(DutyFreeList dutyFreeList) {
    this.dutyFreeList.clear();
    this.dutyFreeList.addAll(dutyFreeList.getDutyFreeList());
    adapter.notifyDataSetChanged();
  }

  public void onDutyFreeFailed(DutyFreeList dutyFreeList) {

  }
}
