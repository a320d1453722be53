package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app63481.entity.chat.ChatInitEntity;
import com.pelmevex.app63481.entity.chat.GroupCanCreateEntity;
import com.pelmevex.app63481.entity.chat.MyGroupEntity;
import com.pelmevex.app63481.entity.chat.ResultContactsEntity;
import com.pelmevex.app63481.entity.chat.service.ServiceDetailEntity;
import com.pelmevex.app63481.entity.chat.service.ServiceNoticeStatusEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * describe:聊天相关接口
 */
public interface ChatService {

    /**
     * 初始化IM聊天
     */
    @POST("message/chat-init")
    Call<BaseEntity<ChatInitEntity.DataEntity>> initChat(@Body Map<String, Object> params);

    /**
     * 获取IM账户
     */
    @POST("user/im-account")
    Call<BaseEntity<String>> getImAccount();

    /**
     * 能否创建群聊（群数量上限与已建数量）
     */
    @GET("chatgroup/can-create")
    Call<BaseEntity<GroupCanCreateEntity.GroupCanCreateData>> groupCanCreate();

    /**
     * 我的群聊（创建的与加入的）
     */
    @GET("chatgroup/my-groups")
    Call<BaseEntity<MyGroupEntity.MyGroupList>> myGroups();

    /**
     * 创建群聊（name 群名称）
     */
    @POST("chatgroup/create")
    Call<BaseEntity<Object>> createGroup(@Body Map<String, Object> params);

    /**
     * 全部联系人（按首字母）
     */
    @GET("user/contacts")
    Call<BaseEntity<ResultContactsEntity.ContactsDataEntity>> contacts();

    /**
     * 服务号详情
     */
    @GET("message/service-detail")
    Call<BaseEntity<ServiceDetailEntity.DataEntity>> serviceDetail(@Query("service_id") int serviceId);

    /**
     * 服务号消息免打扰（ignore 1 开启，0 关闭）
     */
    @POST("message/service-notice")
    Call<BaseEntity<ServiceNoticeStatusEntity.DataEntity>> serviceNotice(@Body Map<String, Object> params);
}
