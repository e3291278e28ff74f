/*
 * Shows a map tab around one fixed point, marked by two concentric translucent circles. It offers
 * a button that recenters on the device and a chooser that opens navigation to that point in one
 * of three map apps. onActivityCreated creates the map, schedules the camera move and circles for
 * when the map finishes loading, and then starts location. The map's own location layer draws the
 * device position, while a separate location client stores its latest fix in amapLocation for the
 * recenter button. MapView and client lifecycles are forwarded from the fragment callbacks.
 */
package com.ll.zshm.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapOptions;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.ll.zshm.R;
import com.ll.zshm.base.BaseMapFragment;
import com.ll.zshm.utils.Utils;

import io.reactivex.annotations.Nullable;

import java.lang.reflect.Field;

/**
 * 地图
 */
public class MyMapFragment extends BaseMapFragment {
    @BindView(R.id.mapView)
    MapView mMapView;
    /**
     * Obtained in onActivityCreated and null before that. All map drawing and settings go through
     * it.
     */
    private AMap aMap;

    @BindView(R.id.img_title_back)
    View backView;

    @BindView(R.id.tv_title)
    TextView titleTv;

    /**
     * The fixed point used for the initial camera, both circles and every navigation choice.
     * LatLng takes latitude first, so the two values are passed in the order (lat, lng).
     */
    private double lng = 118.370191;
    private double lat = 34.994307;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_map;
    }

    @Override
    protected void initialize() {
        // The back arrow and its label are hidden because this is a top-level tab.
        backView.setVisibility(View.GONE);
        getView().findViewById(R.id.tv_title_back).setVisibility(View.GONE);
        titleTv.setText("地图");
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (mMapView != null) {
            // MapView needs onCreate with the saved state before getMap returns a usable map.
            mMapView.onCreate(savedInstanceState);
            aMap = mMapView.getMap();
            aMap.showBuildings(true);
        }
        // The camera move and circles wait until the map has loaded. The camera starts at zoom 16
        // on the fixed point.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 16));
                LatLng latLng = new LatLng(lat, lng);
                // Both circles are centered on the fixed point and drawn without a border because
                // stroke width is 0. The outer 450 m circle is fainter, with alpha 0x33. The inner
                // 250 m circle is denser, with alpha 0x80.
                aMap.addCircle(new CircleOptions().center(latLng).radius(450).fillColor(Color.parseColor("#3349C595")).strokeColor(Color.parseColor("#4549C595")).strokeWidth(0));
                aMap.addCircle(new CircleOptions().center(latLng).radius(250).fillColor(Color.parseColor("#8049C595")).strokeWidth(0));
            }
        });
        // Runs after aMap is assigned, because initLocation configures it.
        initLocation();
    }

    /**
     * Holds the most recent callback value from the location client, which may be null or a failed
     * fix. The recenter button checks both before using it.
     */
    private AMapLocation amapLocation;
    public AMapLocationClient mlocationClient;
    public AMapLocationClientOption mLocationOption = null;

    /**
     * Two location sources are set up. The map's location layer updates the on-map marker every
     * 5000 ms. The client polls every 10 s in high-accuracy mode, and its result is only stored.
     */
    private void initLocation() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        aMap.setMyLocationEnabled(true);// 可触发定位并显示定位层
        myLocationStyle.showMyLocation(true);
        // This mode follows the device but never recenters the camera, so the view stays on the
        // fixed point unless the user taps recenter.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_FOLLOW_NO_CENTER);
        myLocationStyle.interval(5000);
        // Transparent stroke and fill hide the accuracy circle around the position marker.
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(Color.TRANSPARENT);
        aMap.setMyLocationStyle(myLocationStyle);

        UiSettings uiSettings = aMap.getUiSettings();
        // The built-in locate button and zoom controls are hidden. The layout's img_location
        // button is used to recenter instead.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setZoomPosition(AMapOptions.ZOOM_POSITION_RIGHT_BUTTOM);


        mlocationClient = new AMapLocationClient(getActivity());
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(@Nullable AMapLocation aMapLocation) {
                // The fix is stored even when it failed, and failures are only logged. Any check
                // for success happens at the point of use.
                amapLocation = aMapLocation;
                if (aMapLocation != null && aMapLocation.getErrorCode() != AMapLocation.LOCATION_SUCCESS) {
                    //定位失败,errCode是错误码，errInfo是错误信息
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        });
        //设置定位间隔,单位毫秒
        mLocationOption.setInterval(10*1000);
        //设置定位模式为高精度模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置定位参数
        aMap.setMyLocationStyle(myLocationStyle);
        // The options must be applied before startLocation for the interval and mode to take
        // effect.
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Like onPause and onSaveInstanceState below, this forwards the fragment lifecycle event
        // to MapView, which needs each of them.
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroyView() {
        // 停止并销毁定位，销毁地图（视图解绑前）
        mlocationClient.stopLocation();
        // The client is stopped before it is destroyed, and the map is destroyed before super
        // runs, while the bound views still exist.
        mlocationClient.onDestroy();
        mMapView.onDestroy();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After detach, this uses reflection to set the support Fragment's private
        // mChildFragmentManager field to null. If the field is missing or not accessible, the
        // exception is rethrown unchecked and detach crashes.
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");
            childFragmentManager.setAccessible(true);
            childFragmentManager.set(this,null);

        } catch (NoSuchFieldException e) {
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @OnClick({R.id.img_location,R.id.img_navi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_location:
                // Recentering needs a stored fix with a success code, and it zooms to 15, one
                // level out from the initial 16. Otherwise the tap does nothing.
                if (amapLocation != null) {
                    if (amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(amapLocation.getLatitude(),amapLocation.getLongitude()),15));
                    }
                }
                break;
            case R.id.img_navi:
                // The positive button is labelled as cancel and only dismisses. Choosing an item
                // sends the fixed point and destination label to the matching Utils launcher:
                // position 0 goes to selectGaode, 1 to selectBaidu and any other position to
                // selectTengxun. autoDismiss closes the dialog after a choice.
                new MaterialDialog.Builder(mActivity).items(new String[]{"高德地图", "百度地图", "腾讯地图"})
                        .title("选择地图")
                        .positiveText("取消")
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (position == 0)
                                    Utils.selectGaode(lat,lng,"中国（临沂）花木博览城");
                                else if (position == 1)
                                    Utils.selectBaidu(lat,lng,"中国（临沂）花木博览城");
                                else
                                    Utils.selectTengxun(lat,lng,"中国（临沂）花木博览城");
                            }
                        }).autoDismiss(true)
                        .build()
                        .show();
                break;
        }
    }
}
