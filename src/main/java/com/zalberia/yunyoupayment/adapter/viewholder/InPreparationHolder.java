/*
 * Binds a placeholder row that carries no data of its own. Four fixed text links are wired once in
 * the constructor, each bind posts a height report, and a click is routed by view id to the
 * matching InPreparationListener method. Both listeners arrive through bindCallback, and until
 * then clicks and height reports are dropped.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.annotation.ItemSpan;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ContentPlaceholderBean;

@ItemLayout(bean = ContentPlaceholderBean.class, layout = R.layout.item_home_in_preparation)
@ItemSpan(span = 2)
public class InPreparationHolder extends BaseViewHolder<ContentPlaceholderBean> implements View.OnClickListener, Runnable{
    private UpAndDownListener heightListener;
    private InPreparationListener listener;

    public InPreparationHolder(View view) {
        super(view);
        // Listeners are attached here, not in bind, because these four views and their click
        // targets do not change between items.
        findView(R.id.item_home_in_preparation_tipsForTravelTenderness_textView).setOnClickListener(this);
        findView(R.id.item_home_in_preparation_prepareItemsBeforeTravel_textView).setOnClickListener(this);
        findView(R.id.item_home_in_preparation_europeanLocalWeather_textView).setOnClickListener(this);
        findView(R.id.item_home_in_preparation_europeanSecurityTips_textView).setOnClickListener(this);
    }

    @Override
    public void bind(int position, ContentPlaceholderBean item) {
        // The bean is ignored; bind only queues run() so that the height is read after this call
        // returns.
        itemView.post(this);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        // The two checks are separate, so one callback that implements both interfaces fills both
        // fields.
        if(callback instanceof UpAndDownListener){
            this.heightListener = (UpAndDownListener) callback;
        }
        if(callback instanceof InPreparationListener){
            this.listener = (InPreparationListener) callback;
        }
    }

    @Override
    public void run() {
        if(this.heightListener != null){
            this.heightListener.scrollTo(itemView.getHeight());
        }
    }

    @Override
    public void onClick(View view) {
        // Without a listener every click is ignored, and an id that matches none of the four views
        // also does nothing.
        if(this.listener != null){
            if(view.getId() == R.id.item_home_in_preparation_tipsForTravelTenderness_textView){
                this.listener.onTravelTendernessClick();
            }else if(view.getId() == R.id.item_home_in_preparation_prepareItemsBeforeTravel_textView){
                this.listener.onPrepareItemsClick();
            }else if(view.getId() == R.id.item_home_in_preparation_europeanLocalWeather_textView){
                this.listener.onLocalWeatherClick();
            }else if(view.getId() == R.id.item_home_in_preparation_europeanSecurityTips_textView){
                this.listener.onSecurityTipsClick();
            }
        }
    }

    /**
     * Has one action for each of the four link views wired in the constructor.
     */
    public interface InPreparationListener extends HolderCallback{
        void onTravelTendernessClick();
        void onPrepareItemsClick();
        void onLocalWeatherClick();
        void onSecurityTipsClick();
    }
}
