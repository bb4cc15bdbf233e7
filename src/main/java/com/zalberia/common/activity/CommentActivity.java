/*
 * Shows the comments for one item whose id and title come from the intent, and lets the user post
 * a new comment. onCreate wires a shared list into CommentAdapter and then calls loadComments. The
 * loaded results replace the list's contents in place and the adapter is notified. Posting goes
 * through its own callback; on success it reloads the list, clears the input and shows the
 * server's message.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.SoftTextRequest;
import com.zalberia.api.request.SubmitCommentRequest;
import com.zalberia.api.response.EvaluateResponse;
import com.zalberia.api.response.EvaluationList;
import com.zalberia.common.R;
import com.zalberia.common.adapter.CommentAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;

import java.util.ArrayList;
import java.util.List;

public class CommentActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<EvaluationList> {

    /**
     * Item id from the intent, used for the list request, the submit request and the adapter.
     */
    private String softTextId;
    private TextView titleView;
    private EditText commentInput;
    private Button commitButton;
    private RecyclerView commentRecycler;
    private CommentAdapter commentAdapter;
    /**
     * The same list instance is handed to the adapter, so onCommentsLoaded changes it in place
     * rather than replacing it.
     */
    private List<EvaluationList.Evaluation> commentList;
    /**
     * Built once in onCreate and reused by every loadComments call.
     */
    private SoftTextRequest commentListRequest;

    @Override
    public void doBack(EvaluationList value) {
        onCommentsDone(value);
    }

    @Override
    public void onSuccess(EvaluationList value) {
        onCommentsLoaded(value);
    }

    public static void start(Context context, String id, String title) {
        Intent starter = new Intent(context, CommentActivity.class);
        starter.putExtra("id", id);
        starter.putExtra("title", title);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_layout);
        setTitle(getString(R.string.comment));

        titleView = (TextView) findViewById(R.id.activity_comment_title);
        commentInput = (EditText) findViewById(R.id.activity_comment_input);
        commitButton = (Button) findViewById(R.id.activity_comment_commit);
        commentRecycler = (RecyclerView) findViewById(R.id.activity_comment_recycler);

        softTextId = getIntent().getStringExtra("id");
        commitButton.setOnClickListener(this);

        commentList = new ArrayList<>();
        commentAdapter = new CommentAdapter(commentList, softTextId);

        titleView.setText(getIntent().getStringExtra("title"));
        commentRecycler.setLayoutManager(new LinearLayoutManager(this));
        // Spaces rows by 20 with margins of 10 on each side, in whatever units DividerDecoration
        // uses.
        commentRecycler.addItemDecoration(new DividerDecoration.Builder().setSpace(20).setLeftMargin(10).setRightMargin(10).build());

        commentListRequest = new SoftTextRequest();
        commentListRequest.setSoftTextId(softTextId);
        commentRecycler.setAdapter(commentAdapter);

        // Runs after the adapter is attached, so the first results have somewhere to show.
        loadComments();
    }

    /**
     * Loads without the loading indicator, so reloads after a post do not block the screen.
     */
    public void loadComments() {
        RequestBuilder.with(this)
                .callback(this)
                .setRequest(commentListRequest)
                .setShowLoading(false)
                .responseType(EvaluationList.class)
                .send(ApiPaths.COMMENT_LIST_URL);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_comment_commit) {
            submitComment();
        }
    }

    private void submitComment() {
        // Trimmed first, so a comment made only of spaces counts as empty and is rejected.
        String comment = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(comment)) {
            Toast.makeText(this, R.string.please_input_comment, Toast.LENGTH_SHORT).show();
            return;
        }

        SubmitCommentRequest request = new SubmitCommentRequest();
        request.setSoftTextId(softTextId);
        request.setContent(comment);

        RequestBuilder
                .with(this)
                .callback(new ResponseCallback<EvaluateResponse>() {
                    @Override
                    public void doBack(EvaluateResponse value) {
                        onCommentSubmitDone(value);
                    }

                    @Override
                    public void onSuccess(EvaluateResponse value) {
                        onCommentSubmitted(value);
                    }

                    // Reloads the list, clears the input box, then toasts the message from the
                    // response.
                    public void onCommentSubmitted(EvaluateResponse response) {
                        loadComments();
                        commentInput.setText("");
                        Toast.makeText(CommentActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    public void onCommentSubmitDone(EvaluateResponse response) {

                    }

                    // Returns false for every submit error; no extra handling here.
                    @Override
                    public boolean onError(ErrorInfo error, Object handle) {
                        return false;
                    }
                })
                .setRequest(request)
                .responseType(EvaluateResponse.class)
                .send(ApiPaths.SUBMIT_COMMENT_URL);
    }

    /**
     * Clears the list before adding, so each reload replaces the shown comments instead of
     * appending duplicates.
     */
    public void onCommentsLoaded(EvaluationList evaluationList) {
        commentList.clear();
        commentList.addAll(evaluationList.getEvaluateList());
        commentAdapter.notifyDataSetChanged();
    }

    /**
     * Left empty; list updates happen only in onCommentsLoaded.
     */
    public void onCommentsDone(EvaluationList value) {

    }

    @Override
    public boolean onError(ErrorInfo error, Object handle) {
        return false;
    }
}
