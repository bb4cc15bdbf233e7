/*
 * Shows the user's paged message list and lets them open, mark read or delete messages through
 * server requests. A PagedLoader fetches MessageListResponse pages and hands each one to onLoaded,
 * which turns the items into MessageBean rows in the adapter's shared data list. Every later
 * action changes that same list only after its request succeeds, then calls notifyDataSetChanged.
 * Tapping a row sends a mark-read request for an unread message and opens a detail screen chosen
 * by ArticleType and target id. A long press or the delete-all button asks for confirmation first
 * and then goes through deleteMessage.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.dialog.impl.alert.AlertBuilder;
import com.manymobi.ljj.dialog.impl.alert.DialogActions;
import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.MarkReadRequest;
import com.zalberia.api.request.MessageBatchRequest;
import com.zalberia.api.request.MessageListRequest;
import com.zalberia.api.response.MessageListResponse;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.viewholder.MessageHolder;
import com.zalberia.yunyoupayment.adapter.bean.MessageBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息枢纽中心
 */
@TrackPage(pageName = "6.2")
public class MessageListActivity extends BaseActivity implements View.OnClickListener,
        PagedLoader.Listener<MessageListResponse>, MessageHolder.MessageListener {
    /**
     * Holds the MessageBean rows that onLoaded fills and that the click, mark-read and delete
     * callbacks change; the RecyclerView sees it only through the LoadMoreAdapter wrapper.
     */
    private BaseRecyclerAdapter adapter;

    /**
     * Passes no extras, so all content comes from the paged request started in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_message_list);

        setTitle(getString(R.string.message));

        RecyclerView recyclerView = findViewById(R.id.activity_message_list_recyclerView);
        SwipeRefreshLayout refreshLayout = findViewById(R.id.activity_message_list_Swipe);

        findViewById(R.id.activity_message_list_deleteAll_button).setOnClickListener(this);
        findViewById(R.id.activity_message_list_allTagsRead_button).setOnClickListener(this);

        // MessageHolder is the only holder class, so every row is a MessageBean.
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{
                        MessageHolder.class
                };
            }
        };
        // Sends holder events to this activity's onItemClick and onItemLongClick.
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder()
                        .height(1)
                        .color(0xfff3f3f3)
                        .setLeftMargin(10)
                        .setRightMargin(10)
                        .headerOffset(20)
                        .footerOffset(10)
                        .build()
        );

        // This wrapper, not adapter itself, is given to both the PagedLoader and the RecyclerView.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter<>(adapter);

        PagedLoader pageLoader = new PagedLoader<>(this, refreshLayout, loadMoreAdapter, new MessageListRequest(),
                MessageListResponse.class, ApiPaths.MESSAGE_LIST);
        // The callback is set before load() so the first page's response reaches onLoaded.
        pageLoader.setListener(this);
        pageLoader.load();
        recyclerView.setAdapter(loadMoreAdapter);
    }

    @Override
    public void onItemClick(final MessageBean message) {
        // 消息已读通知
        MarkReadRequest markReadRequest = new MarkReadRequest();
        markReadRequest.setMessageId(message.getId());
        // Only unread messages trigger the request, and the local flag turns to read only in
        // onSuccess, so a failed request leaves the row unread. The navigation below runs whatever
        // the outcome and does not wait for this request.
        if (!message.isRead()) {
            RequestBuilder.with(this)
                    .callback(new ResponseCallback<ApiResponse>() {
                        @Override
                        public boolean onError(ErrorInfo error, Object response) {
                            return false;
                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            message.setRead(true);
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doBack(ApiResponse response) {
                        }
                    }).responseType(ApiResponse.class)
                    .setRequest(markReadRequest)
                    .setShowLoading(false)
                    .send(ApiPaths.MARK_READ);
        }

        ArticleType type = message.getType();
        // Navigation needs both a known type and a non-empty target id. A message whose notice
        // type onLoaded could not map has no type, so tapping it only does the mark-read step.
        if (type != null && !TextUtils.isEmpty(message.getTargetId())) {
            switch (type) {
                case TOILET:
                case SCENIC_SPOT:
                case INFORMATION_STRATEGY_ETC:
                case BRAND:
                case RESTAURANT:
                    WebViewActivity.start(this, message.getTargetId(), WebViewActivity.WebViewMode.SHARE);
                    break;
                case SHOPPING_MALL:
                    // An infoShop value of 1 opens the shared web page like the article types
                    // above; any other value opens the native shop screen. For example, infoShop 0
                    // with target "A" calls ShopDetailsActivity.start(this, "A").
                    if (message.getInfoShop() == 1) {
                        WebViewActivity.start(this, message.getTargetId(), WebViewActivity.WebViewMode.SHARE);
                    } else {
                        ShopDetailsActivity.start(this, message.getTargetId());
                    }
                    break;
                case COMMODITY:
                    GoodsDetailsActivity.start(this, message.getTargetId());
                    break;
                case BUY_ATTRACTIONS: //购票触发
                    ScenicPayActivity.start(this, message.getTargetId());
                    break;
                // Tapping a type not listed here does nothing beyond marking the message read.
                default:
                    break;
            }
        }
    }

    @Override
    public void onItemLongClick(final MessageBean message) {
        ObjectFactory.create(AlertBuilder.class).with(this)
                .setTitle(R.string.prompt)
                .setMessage(R.string.are_you_sure_you_want_to_delete_this_message)
                .setNegativeButton(R.string.no, null)
                .setPositiveButton(R.string.yes, new DialogActions.ButtonClickListener() {
                    @Override
                    public boolean onConfirm(Dialog dialog, View v) {
                        // Passes the bean itself so that onSuccess can remove that object from the
                        // adapter list.
                        deleteMessage(message, message.getId(), false);
                        return false;
                    }
                })
                .show();
    }

    /**
     * Builds one batch request for both single and bulk deletion. With deleteAll it sends
     * messageAll 1 and no id list; otherwise it sends messageAll 0 with a one-element list holding
     * messageId. message and messageId may be null only when deleteAll is true, as on the
     * delete-all button path.
     */
    public void deleteMessage(final MessageBean message, final String messageId, final boolean deleteAll) {
        MessageBatchRequest messageRequest = new MessageBatchRequest();
        if (deleteAll) {
            messageRequest.setMessageAll(1);
        } else {
            messageRequest.setMessageAll(0);
            List<String> messageArrary = new ArrayList<>();
            messageArrary.add(messageId);
            messageRequest.setMessageIdArray(messageArrary);
        }
        RequestBuilder.with(this)
                .callback(new ResponseCallback<ApiResponse>() {
                    @Override
                    public boolean onError(ErrorInfo error, Object response) {
                        return false;
                    }

                    @Override
                    public void onSuccess(ApiResponse response) {
                        // The local list changes only after the server confirms. Delete-all clears
                        // every loaded row, while a single delete removes just the bean that was
                        // passed in.
                        if (deleteAll) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        } else {
                            adapter.getData().remove(message);
                            adapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void doBack(ApiResponse response) {
                    }
                }).setShowLoading(true)
                .responseType(ApiResponse.class)
                .setRequest(messageRequest)
                .send(ApiPaths.MESSAGE_BATCH);
    }

    @Override
    public void onError(ErrorInfo errorInfo, Object obj) {

    }

    @Override
    public boolean onPreLoad(MessageListResponse pagedResponse) {
        return false;
    }

    @Override
    public boolean onLoaded(MessageListResponse pagedResponse) {
        // Builds the page's rows in a fresh list so that a null page still reaches the page-1
        // clear below and simply adds nothing.
        List<MessageBean> list = new ArrayList<>();
        if (pagedResponse.getPageData() != null) {
            for (MessageListResponse.MessageItem item : pagedResponse.getPageData()) {
                MessageBean messageBean = new MessageBean();
                messageBean.setContent(item.getMessageContext());
                messageBean.setId(item.getMessageId());
                messageBean.setTime(DateUtils.formatDateMinutes(item.getMessageTime()));
                messageBean.setRead(item.getRead() == 1); // 1:已读

                // If fromId does not map the notice type, type and target id stay unset; the row
                // is still listed.
                ArticleType type = ArticleType.fromId(item.getNoticeType());
                if (type != null) {
                    messageBean.setType(type);
                    // Each type reads its target id from a different response field. The
                    // shopping-mall case also copies the informationShop flag that onItemClick
                    // checks.
                    switch (type) {
                        case TOILET:
                            messageBean.setTargetId(item.getToiletId());
                            break;
                        case SCENIC_SPOT:
                            messageBean.setTargetId(item.getAttractionsId());
                            break;
                        case INFORMATION_STRATEGY_ETC:
                            messageBean.setTargetId(item.getNewsId());
                            break;
                        case BRAND:
                            messageBean.setTargetId(item.getBrandId());
                            break;
                        case RESTAURANT:
                            messageBean.setTargetId(item.getRestaurantId());
                            break;
                        case SHOPPING_MALL:
                            messageBean.setTargetId(item.getShopId());
                            messageBean.setInfoShop(item.getInformationShop());
                            break;
                        case COMMODITY:
                            messageBean.setTargetId(item.getCommodityId());
                            break;
                        case BUY_ATTRACTIONS:
                            messageBean.setTargetId(item.getAttractionsGroupId());
                            break;
                        default:
                            break;
                    }
                }
                list.add(messageBean);
            }
        }

        // Page 1 replaces every loaded row, and any other page appends. For example, page 1 with
        // 10 items and then page 2 with 5 leaves 15 rows; a later page 1 with 8 items leaves 8.
        if (pagedResponse.getCurrentPage() == 1) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(list);
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.activity_message_list_allTagsRead_button) {
            // 消息已读通知
            MarkReadRequest markReadRequest = new MarkReadRequest();
            // The mark-all action sends the fixed id "-1" in place of a single message id, through
            // the same endpoint as a single mark-read.
            markReadRequest.setMessageId("-1");
            RequestBuilder.with(this)
                    .callback(new ResponseCallback<ApiResponse>() {
                        @Override
                        public boolean onError(ErrorInfo error, Object response) {
                            return false;
                        }

                        @Override
                        public void onSuccess(ApiResponse response) {
                            // Only rows already loaded are flagged here; rows from pages loaded
                            // later take their read state from each item's read field in onLoaded.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                ((MessageBean) adapter.getData().get(i)).setRead(true);
                            }
                            adapter.notifyDataSetChanged();
                        }

                        @Override
                        public void doBack(ApiResponse response) {

                        }
                    }).responseType(ApiResponse.class)
                    .setRequest(markReadRequest)
                    .send(ApiPaths.MARK_READ);
        } else if (id == R.id.activity_message_list_deleteAll_button) {
            // Bulk deletion runs only after the user confirms, and it passes null for the message
            // and id because the deleteAll branch never uses them.
            ObjectFactory.create(AlertBuilder.class).with(this)
                    .setTitle(R.string.prompt)
                    .setMessage(R.string.are_you_sure_delete_all_message)
                    .setNegativeButton(R.string.no, null)
                    .setPositiveButton(R.string.yes, new DialogActions.ButtonClickListener() {
                        @Override
                        public boolean onConfirm(Dialog dialog, View v) {
                            deleteMessage(null, null, true);
                            return false;
                        }
                    })
                    .show();
        }
    }
}
