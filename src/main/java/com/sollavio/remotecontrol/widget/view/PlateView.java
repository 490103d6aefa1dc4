package com.sollavio.remotecontrol.widget.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cni.wukongvtbtyu.jinyityfl.R;

/**
 * Dial gauge that turns a pointer image and shows the current and peak values. Its child views are
 * looked up in the two-argument constructor, which the one-argument one calls.
 */
public class PlateView extends RelativeLayout {


    private Context context;
    private ImageView panelView;
    private ImageView pointerView;
    private TextView valueText;
    private TextView maxText;

  private double maxValue= 0;

    public PlateView(Context context) {
        this(context, null);
    }

    /**
     * Adding 0.0000001 away from zero guarantees two digits after the point before the cut. For
     * example, 5.0 becomes "5.0000001" and then "5.00", and 12.345 gives "12.34". Later digits are
     * dropped, not rounded.
     */
    private String formatValue(double value) {
        value += Math.copySign(0.0000001, value);
        String valueString = new java.math.BigDecimal(value).toPlainString();
        return (valueString.contains(".")) ? valueString.substring(0, valueString.indexOf(".") + 3) : valueString;
    }
    private Matrix matrix = new Matrix();
    /**
     * Both start at 50, so the refreshView call in the constructor changes nothing until setValue
     * moves the value by more than 0.1.
     */
    private double previousValue = 50;
    private double currentValue = 50;

    public void refreshView(){
        if (Math.abs((float)(getValue()-previousValue)) > 0.1) {
            // Maps 0..194 onto a sweep that starts at -60 degrees: 0 gives -60, 97 gives 120 and
            // 194 gives 300.
            pointerView.setRotation((float)(currentValue/194.0)*360-60);
            valueText.setText(formatValue(getValue())+"分贝");
            valueText.setTextColor(Color.BLACK);
            maxText.setText("MAX:"+formatValue(maxValue));
            maxText.setTextColor(Color.BLACK);
            invalidate();
            requestLayout();
        }
    }

    public double getValue(){
        return this.currentValue;
    }

    public void setValue(double value){
        previousValue = currentValue;
        currentValue = value;

        // The peak is compared by magnitude but stored with its sign.
        if (Math.abs(maxValue)<Math.abs(currentValue)){
            maxValue=value;
        }
        refreshView();
    }
    public void setmMaxValue(double value){
        maxValue=value;
    }

    public PlateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.decibel_layout, this);
        panelView = findViewById(R.id.panel);
        pointerView = findViewById(R.id.pointer);
        valueText = findViewById(R.id.value);
        maxText = findViewById(R.id.maxvalue);
        refreshView();
    }
}
