/*
 * Loads and shows a weather forecast for one region. onViewCreated binds the header views and the
 * forecast list, reads the region from the fragment arguments, and sends a WeatherRequest with
 * this fragment as its callback. A successful response reaches onSuccess, which passes it to
 * showWeather to rebuild the list rows and, for today's entry, the header views. showWeather uses
 * the adapter and views set in onViewCreated, so a response must not be handled before the view
 * exists.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.recycler.decoration.SpaceItemDecoration;
import com.manymobi.ljj.time.DateInfo;
import com.zalberia.api.request.WeatherRequest;
import com.zalberia.api.response.WeatherResponse;
import com.zalberia.api.ApiPaths;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.WeatherActivity;
import com.zalberia.yunyoupayment.adapter.viewholder.WeatherViewHolder;
import com.zalberia.yunyoupayment.adapter.bean.WeatherInfo;
import com.zalberia.yunyoupayment.enums.WeatherCode;

/**
 * Implementing ResponseCallback lets the fragment pass itself to RequestBuilder.callback, so
 * request results come back through the overridden methods below.
 */
public class WeatherFragment extends Fragment implements ResponseCallback {

    private RecyclerView recyclerView;

    private TextView temperatureText;

    private TextView timeText;

    private TextView contentText;

    private ImageView iconImage;

    /**
     * Assigned in onViewCreated; showWeather reads and clears its data list, so it must be set
     * before a response is handled.
     */
    private BaseRecyclerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_weather, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        temperatureText = (TextView) view.findViewById(R.id.fragment_weather_temperature_textView);
        timeText = (TextView) view.findViewById(R.id.fragment_weather_time_textView);
        contentText = (TextView) view.findViewById(R.id.fragment_weather_content_textView);
        iconImage = (ImageView) view.findViewById(R.id.fragment_weather_icon_imageView);

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_weather_recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The single holder class means every forecast row is drawn by WeatherViewHolder.
        adapter = new BaseRecyclerAdapter(getActivity()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{WeatherViewHolder.class};
            }
        };
        recyclerView.setAdapter(adapter);
        // Adds 10 units of spacing between forecast rows.
        SpaceItemDecoration decoration = new SpaceItemDecoration.Builder().space(10).build();
        recyclerView.addItemDecoration(decoration);


        // The arguments must carry a WeatherActivity.WeatherItem keyed by that class's name.
        WeatherActivity.WeatherItem weatherItem = (WeatherActivity.WeatherItem) getArguments().getSerializable(WeatherActivity.WeatherItem.class.getName());

        WeatherRequest weatherRequest = new WeatherRequest();
        // The region id is the only request field set here, so the arguments decide which region
        // is loaded.
        weatherRequest.setRegionId(weatherItem.getRegionId());
        // Binding the request to the fragment's lifecycle and choosing WeatherResponse as the
        // response type is what makes the casts in doBack and onSuccess match the delivered
        // object.
        RequestBuilder.with(this)
                .setRequest(weatherRequest)
                .responseType(WeatherResponse.class)
                .lifecycle(getLifecycle())
                .callback(this)
                .send(ApiPaths.WEATHER_PATH);


    }

    @Override
    public void doBack(Object response) {
        WeatherResponse weatherResponse = (WeatherResponse) response;
        onWeatherReceived(weatherResponse);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object requestObject) {
        return false;
    }

    @Override
    public void onSuccess(Object responseObject) {
        // The object is cast without a type check, which relies on the response type chosen when
        // the request was sent.
        WeatherResponse weatherResponse = (WeatherResponse) responseObject;
        showWeather(weatherResponse);
    }

    public void onWeatherReceived(WeatherResponse weatherResponse) {

    }


    /**
     * Rebuilds the forecast list from the response. Clearing first means repeated calls replace
     * the rows instead of appending. If the forecast array is null, the list ends up empty and the
     * header views keep their earlier values.
     */
    public void showWeather(WeatherResponse weatherResponse) {

        adapter.getData().clear();
        WeatherInfo lastWeatherInfo = null;
        // Taken once before the loop, so every forecast is compared against the same current date.
        DateInfo today = new DateInfo();
        if (weatherResponse.getWeatherArray() != null) {
            for (WeatherResponse.Forecast forecast : weatherResponse.getWeatherArray()) {
                WeatherInfo weatherInfo = new WeatherInfo();
                WeatherCode weatherCode = WeatherCode.fromCode(forecast.getWeatherType());
                String temperature = forecast.getTemperature();
                DateInfo dateInfo = new DateInfo(forecast.getTime());
                // Today's forecast also fills the header views
                if (today.getDate().equals(dateInfo.getDate())) {
                    weatherInfo.setToday(true);
                    temperatureText.setText(temperature);
                    // The date from DateInfo has its dashes replaced with slashes, so a date
                    // written with dashes between its parts is shown with slashes between the same
                    // parts.
                    timeText.setText(getString(R.string.today__) + "  " + getString(R.string.week) + dateInfo.getWeekday() + "  " + dateInfo.getDate().replace("-", "/"));
                    contentText.setText(getString(weatherCode.getNameRes()) + " " + temperature);
                    // The big icon goes to the header, while the list rows receive only the
                    // WeatherCode through setWeatherCode.
                    iconImage.setImageResource(weatherCode.getBigIconRes());
                }
                weatherInfo.setTemperature(temperature);
                weatherInfo.setWeatherCode(weatherCode);
                weatherInfo.setDateInfo(dateInfo);
                // Rows are added in the order of the response array.
                adapter.getData().add(weatherInfo);
                lastWeatherInfo = weatherInfo;
            }
            // Only the final forecast is flagged as last; an empty array flags none.
            if (lastWeatherInfo != null) {
                lastWeatherInfo.setLastItem(true);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
