/*
 * Counter widget with minus and plus buttons and a text field showing an integer quantity. Clicks
 * change the value by one within its bounds, update the text and tell the registered listener.
 * setValue and setMax change the value from code without calling the listener.
 */
package com.zalberia.yunyoupayment.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalberia.yunyoupayment.R;

public class CountView extends FrameLayout implements View.OnClickListener {

    /**
     * Current count, starting at 1, which is also the lowest value a minus click can reach.
     */
    private int value = 1;
    private TextView valueView;
    /**
     * Upper limit for plus clicks; it starts unbounded, so only the fixed 999 cap applies until
     * setMax is called.
     */
    private int max = Integer.MAX_VALUE;

    public interface OnNumericalVariationListener{
        void onValueChanged(int value);
    }

    private OnNumericalVariationListener listener;

    public CountView(Context context) {
        this(context,null);
    }

    public CountView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public CountView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater.from(context).inflate(R.layout.view_count,this,true);
        findViewById(R.id.view_count_reduce_textView).setOnClickListener(this);
        findViewById(R.id.view_count_add_textView).setOnClickListener(this);
        valueView = (TextView) findViewById(R.id.view_count_value_textView);
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.view_count_add_textView){
            // Both caps apply, so the lower one wins: with max 5, clicks stop at 5; with max
            // unset, they stop at 999.
            if(value<999&&value<max) {
                value += 1;
                valueView.setText(value + "");
                if(listener!=null){listener.onValueChanged(value);}
            }
        }
        else if(v.getId() == R.id.view_count_reduce_textView){
            // Minus stops at 1; at value 1 the click does nothing and the listener is not called.
            if(value > 1) {
                value -= 1;
                valueView.setText(value + "");
                if(listener!=null){listener.onValueChanged(value);}
            }
        }
    }

    /**
     * Shows the given number as it is, without checking it against 1, 999 or max.
     */
    public void setValue(int valueInt){
        this.value = valueInt;
        valueView.setText(value+"");
    }

    public int getValue(){
        return value;
    }

    public void setOnNumericalVariation(OnNumericalVariationListener listener){
        this.listener = listener;
    }

    /**
     * Lowering max below the current value pulls the value down to max: value 8 and setMax(5)
     * shows 5.
     */
    public void setMax(int max) {
        this.max = max;
        if(value>max){
            value = max;
            valueView.setText(value + "");
        }
    }
}
