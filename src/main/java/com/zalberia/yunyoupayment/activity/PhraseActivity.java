/*
 * Shows a list of language entries fetched once from the server when the screen opens. onCreate
 * binds a RecyclerView to a PhraseAdapter over the languages list and then sends a token request
 * with this activity as listener. onSuccess replaces the list contents and notifies the adapter.
 * The error and failure callbacks leave the list as it was, so it stays empty if the first load
 * does not succeed.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.LanguageListBean;
import com.zalberia.http.request.BaseTokenRequest;
import com.zalberia.http.response.PhraseResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.PhraseAdapter;
import com.zalberia.yunyoupayment.view.ListItemDecoration;

import java.util.ArrayList;
import java.util.List;

public class PhraseActivity extends BaseActivity implements ResponseListener2 {

    public static void start(Context context) {
        Intent intent = new Intent(context, PhraseActivity.class);
        context.startActivity(intent);
    }

    private List<LanguageListBean> languages;
    private PhraseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phrase_layout);
        setTitle(getString(R.string.phrase));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_phrase_recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ListItemDecoration(this, getResources().getColor(R.color.gary)));
        languages = new ArrayList<>();
        // The adapter holds this same list instance, so onSuccess must change it in place rather
        // than assign a new list.
        adapter = new PhraseAdapter(languages);
        recyclerView.setAdapter(adapter);

        RequestBuilder builder = RequestBuilder.with(this);
        // No fields are set on the BaseTokenRequest before it is sent.
        builder.request = new BaseTokenRequest();
        builder.listener = this;
        builder.responseClass = PhraseResponse.class;
        builder.send("https://api.example/v1/rest/tools/getLanguageInfoList", FastJsonRequest.class);
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        PhraseResponse response = (PhraseResponse) result;
        // Clearing before addAll makes a repeated response replace the entries instead of
        // appending duplicates.
        languages.clear();
        languages.addAll(response.getLanguageList());
        adapter.notifyDataSetChanged();
    }

    @Override
    public final void onRequestFailed(Object response) {

    }
}
