/*
 * Lets the user type a place keyword, queries a map search web service limited to the city passed
 * in, lists the matching points of interest and returns the tapped one to a caller.
 * startWithCallBack stores the caller's listener in the static dataListener and passes the city as
 * an extra; init reads it, builds the views, then wires the listeners. onSearch calls searchPois,
 * whose Retrofit callback turns each result into a PoisEntity and posts the list to the adapter.
 * onItemClick converts the point through mapService, delivers a MapAddressResultData, clears the
 * listener and closes the screen.
 */
package com.pelmevex.app63481.freemap;

import mapsdk.MapServiceFactory;

import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.pelmevex.app63481.R;
import com.pelmevex.app63481.activity.Chat.adapter.MapSeachAdapter;
import com.pelmevex.app63481.entity.freemap.LocationResult;
import com.pelmevex.app63481.wedgit.SearchForumBar;
import com.qianfanyun.base.base.BaseActivity;
import com.qianfanyun.base.business.newforum.GetDataListener;
import com.qianfanyun.base.entity.MapAddressResultData;
import com.qianfanyun.base.entity.PoisEntity;
import com.qianfanyun.base.map.IMapServiceProvider;
import com.wangjing.utilslibrary.StringUtils;
import com.wangjing.utilslibrary.ThreadHelper;

import network.ApiClient;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FreeMapAddressSearchActivity extends BaseActivity {
    @BindView(R.id.search_forum_Bar)
    SearchForumBar searchForumBar;
    @BindView(R.id.rv_search)
    RecyclerView recyclerView;
    public MapSeachAdapter adapter;
    //地图搜索接口api
    public static final String ROOT_URL_NEARSEARCH="http://api.tianditu.gov.cn/v2/search?postStr=";
    public String currentCity;
    public String searchKeyword;
    //地图Sdk服务
    public IMapServiceProvider mapService;
    /**
     * Static so startWithCallBack can set it before the activity exists; it outlives any one
     * instance until onItemClick clears it, and a back press leaves it set.
     */
    public static GetDataListener<MapAddressResultData> dataListener;

    /**
     * Reads the city extra under the same key startWithCallBack writes, then must call initView
     * before initListener, because initListener registers a click listener on the adapter that
     * initView creates.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        if (getIntent() != null) {
            currentCity = getIntent().getStringExtra("CURRENT_CITY");
        }
        // In the shown code this service is used only for the coordinate conversion in
        // onItemClick.
        mapService = MapServiceFactory.getMapService();
        initView();
        initListener();
    }

    private void initListener() {
        //地址模糊查询
        searchForumBar.setOnSearchListener(new SearchForumBar.OnSearchListener() {
            @Override
            public void onTextChange(String text) {
                // Only warns here; no query is sent until onSearch, and a search without a city
                // still goes ahead with specify set to that value.
                if(StringUtils.isEmpty(currentCity)){
                    Toast.makeText(mContext, "未获取到当前定位的城市", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onSearch(String text) {
                searchKeyword=text;
                // The text is echoed and the keyboard hidden before the emptiness check, so a
                // blank or whitespace-only entry such as "   " still closes the keyboard, then
                // shows a toast and sends nothing.
                searchForumBar.setSearchText(text);
                //收起键盘
                hideKeyboard(recyclerView);
                if (text.trim().isEmpty()) {
                    Toast.makeText(FreeMapAddressSearchActivity.this, "请输入搜索内容……", Toast.LENGTH_SHORT).show();
                    return;
                }
                searchPois(text);
            }

            @Override
            public void onClean() {
                // Shows the list again and scrolls it to the top; any exception from the list is
                // caught here and does not propagate.
                try {
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.smoothScrollToPosition(0);
                } catch (Exception e) {
                }
            }
        });
        //选择poi
        adapter.setOnItemClickListener(new MapSeachAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                PoisEntity entity= adapter.getData().get(pos);
                // A tapped entry with no point is ignored and the screen stays open.
                if (entity == null || entity.getPoint() == null) {
                    return;
                }
                MapAddressResultData mapAddressResultData=new MapAddressResultData();
                mapAddressResultData.poi_name= entity.getName();
                //转换为百度地图坐标系
                List<Double> baiduLocationPoint=mapService.locationDataConvertBaiDuCoordinate(entity.getPoint().getY(),entity.getPoint().getX());
                // The conversion gets the point's Y, the second number of the lonlat text, before
                // its X; only a result of at least two values fills latitude and lontitude,
                // otherwise they keep whatever a new MapAddressResultData starts with.
                if(baiduLocationPoint.size()>1){
                    mapAddressResultData.latitude=""+baiduLocationPoint.get(0);
                    mapAddressResultData.lontitude=""+baiduLocationPoint.get(1);
                }
                // String concatenation turns a null address into the text "null" rather than
                // leaving the field null.
                mapAddressResultData.address=""+ entity.getAddr();
                // 关闭键盘
                hideKeyboard(recyclerView);
                if (dataListener != null) {
                    dataListener.getData(mapAddressResultData);
                }
                // Cleared after the single delivery, so a later instance opened without
                // startWithCallBack has no old caller to report to.
                dataListener=null;
                finish();
            }
        });
    }

    private void initView() {
        // setContentView must come first, since ButterKnife.bind looks up the two bound views in
        // the content just set.
        setContentView(R.layout.activity_free_map_address_search);
        ButterKnife.bind(this);

        setSlideBack();

        adapter=new MapSeachAdapter(this);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        searchForumBar.setActivity(this);
        // Focus goes to the search field so typing can start at once; a bar without an edit text
        // is skipped.
        View editText= searchForumBar.getSearchEditText();
        if(editText!=null){
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            editText.findFocus();
        }

    }

    private void hideKeyboard(View view) {
        InputMethodManager imm=(InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),0);
    }

    @Override
    public void setAppTheme() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //销毁地图服务
        MapServiceFactory.getMapService().onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Closes without delivering a result and without clearing dataListener.
        finish();
    }
    /**
     * Shows the loading view and empties the list before building the request, so old results
     * vanish while waiting; the GET URL is the fixed search path with its host swapped, the
     * URL-encoded JSON as postStr, then type and tk.
     */
    private void searchPois(final String keyWord){
        mLoadingView.showLoading(true);
        adapter.clearData();
        try {
            JSONObject params = new JSONObject();
            params.put("keyWord", keyWord);
            // The bound spans the whole longitude and latitude range, leaving specify, the current
            // city, to narrow the area.
            params.put("mapBound", "-180,-90,180,90");
            params.put("level", 12);
            //指定查询的行政区范围
            params.put("specify",currentCity);
            // Asks for results from offset 0 with a count of 50; no other request is made, so that
            // one response is the whole list shown.
            params.put("start",0);
            params.put("count",50);
            params.put("queryType",1);
            // The key comes from string resources.
            // The search host is a setting (R.string.map_search_host) in place of the fixed one; the
            // JSON is URL-encoded, as its braces are not allowed in a URL.
            String url=ROOT_URL_NEARSEARCH.replace("http://api.tianditu.gov.cn/", mContext.getString(R.string.map_search_host))+java.net.URLEncoder.encode(params.toString(), "UTF-8")+"&type=query&tk="+mContext.getResources().getString(R.string.tianditu_map_api_key);
            Call<LocationResult> req= ApiClient.getInstance().create(MapSearchService.class).getPoi(url);
            // The callback holds this activity and the keyword so the results can be handed to the
            // adapter together with it.
            req.enqueue(new PoiSearchCallback(this, keyWord));
        } catch (Exception e) {
            ThreadHelper.getInstance().post(new Runnable(){
                @Override
                public void run() {
                    mLoadingView.dismissLoadingView();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }
            });

        }
    }

    /**
     * Static nested class with an explicit activity reference, so the posted runnables reach the
     * adapter and loading view through the callback's fields.
     */
    private static class PoiSearchCallback implements Callback<LocationResult> {
        private final FreeMapAddressSearchActivity activity;
        private final String keyword;

        PoiSearchCallback(FreeMapAddressSearchActivity activity, String keyword) {
            this.activity = activity;
            this.keyword = keyword;
        }

        @Override
        public void onResponse(Call<LocationResult> call,Response<LocationResult> response) {
            List<PoisEntity> baiduPoi = new ArrayList<>();
            // 处理请求成功的返回
            List<LocationResult.PoisDTO> poisDTOList=response.body()!=null?response.body().getPois():null;
            if(poisDTOList!=null){
                for (LocationResult.PoisDTO poisDTO : poisDTOList) {
                    PoisEntity entity=new PoisEntity();
                    entity.setName(poisDTO.getName());
                    entity.setAddr(poisDTO.getAddress());
                    PoisEntity.PointEntity point=new PoisEntity.PointEntity();
                    // lonlat is split on the comma: for "116.4,39.9", X is 116.4 from the first
                    // part and Y is 39.9 from the second.
                    point.setY(Double.valueOf(poisDTO.getLonlat().split(",")[1]));
                    point.setX(Double.valueOf(poisDTO.getLonlat().split(",")[0]));
                    entity.setPoint(point);
                    baiduPoi.add(entity);
                }
            }
            ThreadHelper.getInstance(). post(new ShowResultsRunnable(this,baiduPoi));
        }


        @Override
        public void onFailure(Call<LocationResult> call, Throwable t) {
            String errorMessage = String.valueOf(t.getMessage());
            // The throwable itself is passed on; ShowErrorRunnable picks the text to show.
            ThreadHelper.getInstance(). post(new ShowErrorRunnable(this,t));
        }

        // 显示搜索结果
        private static class ShowResultsRunnable implements Runnable {
            private final List poiSearchItemList;
            private final PoiSearchCallback callback;

            public ShowResultsRunnable(PoiSearchCallback callback, List pois) {
                this.callback = callback;
                this.poiSearchItemList = pois;
            }

            @Override
            public void run() {
                // Replaces the adapter's rows with the new list and the keyword, then hides the
                // loading view.
                callback.activity.adapter.setData(poiSearchItemList, callback.keyword);
                callback.activity.mLoadingView.dismissLoadingView();
            }
        }

        // 显示错误信息
        private static class ShowErrorRunnable implements Runnable {
            private final Throwable t;
            private final PoiSearchCallback callback;

            public ShowErrorRunnable(PoiSearchCallback callback,Throwable t) {
                this.callback = callback;
                this.t = t;
            }

            @Override
            public void run() {
                callback.activity.mLoadingView.dismissLoadingView();
                // Falls back to the throwable's toString when it has no message.
                Toast.makeText(callback.activity.mContext, t.getMessage() != null ? t.getMessage() : t.toString(), Toast.LENGTH_SHORT).show();
            }
        }
    }



    /**
     * 跳转到搜索界面
     */
    public static void startWithCallBack(Context context,String currentCity, GetDataListener<MapAddressResultData> getDataCallBack) {
        // The only path that sets dataListener, so results are delivered only when the screen is
        // opened here; a second call replaces the first caller's listener.
        Intent intent = new Intent(context, FreeMapAddressSearchActivity.class);
        intent.putExtra("CURRENT_CITY",currentCity);
        dataListener=getDataCallBack;
        context.startActivity(intent);
    }
}
