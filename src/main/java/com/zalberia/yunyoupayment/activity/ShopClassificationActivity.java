/*
 * Category picker for one shop that returns the chosen category id to the activity that launched
 * it. The caller opens it with start, then passes its onActivityResult arguments to handleResult.
 * handleResult matches the shared request code and result key and forwards the id to an
 * OnIdSelectedListener. On creation the picker requests the shop's categories, and
 * showClassifications turns the response into a flat adapter list of top-level rows, holding each
 * row's sub-categories aside until the row is expanded. onItemClick either finishes with a leaf's
 * id or expands or collapses a parent's children in place.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.listener.OnItemClickListener;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.ClassificationRequest;
import com.zalberia.api.response.ClassificationResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.viewholder.ShopClassificationHolder;
import com.zalberia.yunyoupayment.adapter.bean.ClassificationBean;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "2.3")
public class ShopClassificationActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener, ResponseCallback {

    /**
     * Starts for result with request code 4587 and the shop id under "shopId". handleResult checks
     * the same code, so the two must change together.
     */
    public static void start(Activity context, String shopId) {
        Intent intent = new Intent(context, ShopClassificationActivity.class);
        intent.putExtra("shopId", shopId);
        context.startActivityForResult(intent, 4587);
    }

    /**
     * Ignores other request codes and any non-OK result, including the user backing out. The
     * forwarded id is null when the picker was finished from its header text view.
     */
    public static void handleResult(int requestCode, int resultCode, Intent intent, OnIdSelectedListener listener) {
        if (requestCode == 4587
                && resultCode == RESULT_OK) {
            listener.onIdSelected(intent.getStringExtra("id"));
        }
    }

    public interface OnIdSelectedListener {
        void onIdSelected(String id);
    }

    private RecyclerView recyclerView;

    /**
     * The adapter's data list is exactly the visible rows; expanding and collapsing mutate it
     * directly, so positions shift as groups open.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_classification);
        setTitle(getString(R.string.shop_classification));

        findViewById(R.id.activity_shop_classification_textView).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.activity_shop_classification_recyclerView);
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ShopClassificationHolder.class};
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        adapter.setListener(this);
        ClassificationRequest request = new ClassificationRequest();
        request.setShopId(getIntent().getStringExtra("shopId"));
        // The response reaches showClassifications through onSuccess; an empty result goes through
        // doBack to the no-op onEmptyResult.
        RequestBuilder.with(this).setRequest(request).responseType(ClassificationResponse.class).callback(this).send(ApiPaths.SHOP_CLASSIFICATION);
    }

    /**
     * The header text view is the only view registered with this listener. It finishes with
     * RESULT_OK and a null id, so the caller's listener receives null.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("id", (String) null);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Only top-level categories enter the adapter here. Each child is built at level 1 and stored
     * on its group, and appears only after expansion. Rows are appended to whatever the adapter
     * already holds, and the list is hidden when it ends up empty.
     */
    public void showClassifications(ClassificationResponse classificationResponse) {
        if (classificationResponse.getClassificationArray() != null) {
            for (ClassificationResponse.Classification classification : classificationResponse.getClassificationArray()) {
                ClassificationBean groupItem = new ClassificationBean();
                groupItem.setName(classification.getClassificationName());
                groupItem.setId(classification.getClassificationId());
                adapter.getData().add(groupItem);
                List<ClassificationResponse.Classification> childrenArray = classification.getClassificationRowArray();
                // Groups whose child list is null or empty get no children, which later makes
                // onItemClick treat them as selectable leaves.
                if (childrenArray != null && childrenArray.size() > 0) {
                    List<ClassificationBean> children = new ArrayList<>();
                    for (ClassificationResponse.Classification child : childrenArray) {
                        ClassificationBean item = new ClassificationBean();
                        item.setName(child.getClassificationName());
                        item.setId(child.getClassificationId());
                        item.setLevel(1);
                        children.add(item);
                    }
                    groupItem.setChildren(children);
                }
            }
        }
        if (adapter.getData().size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void doBack(Object data) {
        onEmptyResult((ClassificationResponse) data);
    }

    @Override
    public void onSuccess(Object data) {
        showClassifications((ClassificationResponse) data);
    }

    public void onEmptyResult(ClassificationResponse o) {
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object data) {
        return false;
    }

    /**
     * The returned id comes from the holder's id argument. pos indexes the adapter's current flat
     * list, with any expanded children included.
     */
    @Override
    public void onItemClick(View view, int viewType, int pos, String id) {
        ClassificationBean item = (ClassificationBean) adapter.getData().get(pos);
        // Leaf rows end the picker with their id; these are childless top-level categories and all
        // level-1 children.
        if (item.getChildren() == null || item.getChildren().size() == 0) {
            Intent intent = new Intent();
            intent.putExtra("id", id);
            setResult(RESULT_OK, intent);
            finish();
        } else {
            // Example: rows [A, B] with A holding a1 and a2. Tapping A at position 0 inserts at 1
            // to give [A, a1, a2, B], and tapping it again removes those same objects to give [A,
            // B]. The group's expanded flag decides which way the next tap goes.
            if (item.isExpanded()) {
                adapter.getData().removeAll(item.getChildren());
                item.setExpanded(false);
            } else {
                adapter.getData().addAll(pos + 1, item.getChildren());
                item.setExpanded(true);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
