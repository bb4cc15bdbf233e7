/*
 * Shows the scenes for one language passed in the launching intent. onCreate reads the
 * LanguageListBean extra and builds the adapter over a list this activity owns. It then requests
 * the scene list by that language's id. onSuccess refills that same list in place and notifies the
 * adapter, so the adapter keeps the instance it was given.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.LanguageListBean;
import com.zalberia.http.bean.ScenesListBean;
import com.zalberia.http.request.LanguageSceneRequest;
import com.zalberia.http.response.LanguageSceneResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SceneListAdapter;
import com.zalberia.yunyoupayment.view.ColorDividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class LanguageSceneActivity extends BaseActivity implements ResponseListener2{

    /**
     * The bean travels as a Serializable extra under "bean"; onCreate reads it back and
     * dereferences it without a check, so every launch must supply it.
     */
    public static void start(Context context,LanguageListBean databean){
        Intent intent = new Intent(context,LanguageSceneActivity.class);
        intent.putExtra("bean",databean);
        context.startActivity(intent);
    }

    private List<ScenesListBean> scenes;
    private SceneListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language_scene_layout);
        setTitle(getString(R.string.scene));
        RecyclerView recyclerView = (RecyclerView)findViewById(R.id.activity_language_scene_recycler);
        recyclerView.addItemDecoration(new ColorDividerDecoration(Color.parseColor("#f7f7f7")));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        LanguageListBean bean = (LanguageListBean)getIntent().getSerializableExtra("bean");
        // The adapter keeps this reference, so later updates must change this list's contents
        // rather than assign a new list.
        scenes = new ArrayList<>();
        adapter = new SceneListAdapter(scenes,bean.getName());
        recyclerView.setAdapter(adapter);
        LanguageSceneRequest request = new LanguageSceneRequest();
        request.setLanguageId(bean.getLanguageId());
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = this;
        builder.responseClass = LanguageSceneResponse.class;
        builder.send("https://service.payments.example/v1/rest/tools/getHelpList", FastJsonRequest.class);
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public final boolean onError(int code, Object err) {
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        LanguageSceneResponse response = (LanguageSceneResponse) result;
        // Clearing first means a repeated reply replaces the scenes instead of appending
        // duplicates.
        scenes.clear();
        scenes.addAll(response.getScenesList());
        // Needed because the list was changed directly behind the adapter.
        adapter.notifyDataSetChanged();
    }
}
