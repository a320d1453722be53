package api;

import com.qianfanyun.base.entity.BaseEntity;
import com.pelmevex.app63481.entity.chat.ChatInitEntity;
import com.pelmevex.app63481.entity.chat.GroupCanCreateEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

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
}
