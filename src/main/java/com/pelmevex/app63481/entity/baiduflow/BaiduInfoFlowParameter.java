/*
 * Request parameters for one page of feed content. setParmer fills the paging fields and the
 * device fields from the Android context and app-level helpers. toString renders every field
 * except size.
 */
package com.pelmevex.app63481.entity.baiduflow;

import android.content.Context;
import android.os.Build;

import com.pelmevex.app63481.MyApplication;

import e.d.a.t.DeviceUtil;
import e.d.a.t.IpUtil;
import e.d.a.t.NetworkUtil;

public class BaiduInfoFlowParameter {
    public int page;
    /**
     * 返回结果数量
     */
    public int size=10;

    public int device_system_type; //设备系统类型,1=Android
    public int device_type;        //设备类型
    public String device_version;  //设备系统版本
    public String idfa;            //IOS:苹果设备，IDFA
    public String idfa_md5;        //IOS:苹果设备，md5(IDFA)
    public String imei;            //Android:安卓设备，IMEI
    public String imei_md5;        //Android:安卓设备，md5(IMEI)
    public String android_id;      //Android:安卓设备，ANDROID_ID
    public String ip_v4;           //IPv4
    public int network_connection_type;    //用户上网的接入方式
    public int networ_operator_type;       //用户上网使用的运营商

    public int content_type;

    /**
     * Must be called before the object is used as a request. It fixes device_system_type and
     * device_type to 1 and sets device_version to the SDK level as a decimal string, so API 30
     * gives "30". The idfa, idfa_md5 and imei_md5 fields are not set here and stay null unless
     * assigned elsewhere.
     */
    public void setParmer(Context context, int page, int content_type, int size) {
        this.page = page;
        this.size = size;
        device_system_type = 1;
        device_type = 1;
        device_version = Build.VERSION.SDK_INT + "";
        device_version = Build.VERSION.SDK_INT + "";
        imei = DeviceUtil.getImei(context);
        android_id = MyApplication.getAndroidId();
        ip_v4 = IpUtil.getIp(context);
        network_connection_type = NetworkUtil.getConnectionType(context);

        networ_operator_type = NetworkUtil.getOperatorType(context);
        this.content_type = content_type;
    }

    /**
     * The operator field is printed under the label "network_operator_type", which differs from
     * the field's own spelling.
     */
    @Override
    public String toString() {
        return "BaiduInfoFlowParameter{" +
                "page=" + page  +
                ", device_system_type=" + device_system_type +
                ", device_type=" + device_type +
                ", device_version='" + device_version + '\'' +
                ", idfa='" + idfa + '\'' +
                ", idfa_md5='" + idfa_md5 + '\'' +
                ", imei='" + imei + '\'' +
                ", imei_md5='" + imei_md5 + '\'' +
                ", android_id='" + android_id + '\'' +
                ", ip_v4='" + ip_v4 + '\'' +
                ", network_connection_type=" + network_connection_type +
                ", network_operator_type=" + networ_operator_type +
                ", content_type=" + content_type +
                '}';
    }
}
