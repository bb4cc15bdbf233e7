/*
 * Shows a message row with its content, creation time and a read-state checkbox. Taps and long
 * presses on the row go to a MessageListener together with the last bound MessageBean.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.MessageBean;

@ItemLayout(bean = MessageBean.class,
        layout = R.layout.item_message
)
public class MessageHolder extends BaseHolder<MessageBean> implements View.OnClickListener, View.OnLongClickListener {
    private TextView contentText;
    private TextView creationTimeText;
    /**
     * Reflects isRead on each bind; nothing here listens for the user changing it.
     */
    private CheckBox statusCheckBox;
    private MessageBean message;
    private MessageListener listener;

    public MessageHolder(View view) {
        super(view);
        contentText = (TextView) findView(R.id.item_message_content_textView);
        creationTimeText = (TextView) findView(R.id.item_message_creationTime_textView);
        statusCheckBox = (CheckBox) findView(R.id.item_message_status_checkBox);

        itemView.setOnClickListener(this);
        itemView.setOnLongClickListener(this);
    }

    @Override
    public void bind(int position, MessageBean message) {
        this.message = message;
        contentText.setText(message.getContent());
        creationTimeText.setText(message.getCreationTime());
        statusCheckBox.setChecked(message.isRead());
    }

    @Override
    public void onClick(View v) {
        listener.onItemClick(message);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof MessageListener) {
            this.listener = (MessageListener) callback;
        }
    }

    @Override
    public boolean onLongClick(View v) {
        listener.onItemLongClick(message);
        // Returning true consumes the long press, so a normal click is not delivered as well.
        return true;
    }

    public interface MessageListener extends HolderCallback {
        void onItemClick(MessageBean message);
        void onItemLongClick(MessageBean message);
    }
}
