/*
 * Static entry points that H5 pages inside a Tencent X5 WebView call into Android. Most methods
 * pass the page's values unchanged into an event on the application bus from
 * MyApplication.getBus(). The rest act directly by starting an activity, showing a Toast or
 * writing the clipboard. Follow, like, report and comment first check MyApplication's login state
 * and open LoginActivity instead of posting when logged out. The WebView argument is only used as
 * a source of a Context, and the class keeps no state between calls.
 */
package com.pelmevex.app63481.js;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.pelmevex.app63481.MyApplication;
import com.pelmevex.app63481.activity.Forum.PostActivity;
import com.pelmevex.app63481.activity.LoginActivity;
import com.pelmevex.app63481.activity.WebviewActivity;
import host.HostConfig;
import com.pelmevex.app63481.event.PostSortEvent;
import com.pelmevex.app63481.event.js.BackToHomeEvent;
import com.pelmevex.app63481.event.js.CancelReplyEvent;
import com.pelmevex.app63481.event.js.ClientParamsEvent;
import com.pelmevex.app63481.event.js.CommentUserEvent;
import com.pelmevex.app63481.event.js.FollowUserEvent;
import com.pelmevex.app63481.event.js.JumpForumCommentEvent;
import com.pelmevex.app63481.event.js.LikeRequestEvent;
import com.pelmevex.app63481.event.js.PageChangeEvent;
import com.pelmevex.app63481.event.js.PostPageCountEvent;
import com.pelmevex.app63481.event.js.RankListEvent;
import com.pelmevex.app63481.event.js.ReportRequestEvent;
import com.pelmevex.app63481.util.LogUtil;
import com.pelmevex.app63481.util.StringUtils;
import com.tencent.smtt.sdk.WebView;

/**
 * 全局js类
 * 所有JS在WebView中的作用域类
 * 这里处理H5到android发过过来的交互方法
 */

public class QfWapJsScope {






    /**
     * 接受H5传递过来的数据
     *
     * 获取当前板块fid 主题id 作者id 主题名、是否点赞、是否收藏、分享、分享图片、分享语、回复数、评论页数
     * @param context context
     * @param fid 板块id
     * @param id 主题id
     * @param authorid 文章作者id
     * @param threadTitle 文章主题名
     * @param isping 是否点赞
     * @param isfavor 是否收藏
     * @param sharelink 分享链接
     * @param shareimg 分享图片
     * @param sharecontent 分享语
     * @param replynum 回复数
     * @param totalpage 评论页数
     */
    public static void client_get_params(
            WebView context,
            int fid,int id,int authorid,
            String threadTitle,int isping,
            int isfavor,String sharelink,
            String shareimg,String sharecontent,
            String replynum,int totalpage){

        // Any exception while building or posting the event, or while building the log text, is
        // printed and swallowed, so it never reaches the JS bridge caller.
        try{
            LogUtil.info("QfWapJsScope", "收到client_get_params");
            // Uses the ClientParamsEvent constructor that includes totalpage;
            // client_get_params4Android posts the same event class without it.
            MyApplication.getBus().post(new ClientParamsEvent(fid,id,authorid,threadTitle,isping,isfavor,sharelink,shareimg,sharecontent,replynum,totalpage));
            // The log is written after the post, so a failure while building this long string
            // cannot stop the event from being delivered.
            LogUtil.info("client_get_params", "fid==>"+fid+"\nid==>"+id+"\nauthorid==>"+authorid+"\nthreadTitle==>"+threadTitle
                    +"\nisping==>"+isping+"\nisfavor==>"+isfavor+"\nsharelink==>"+sharelink+"\nshareimg==>"+shareimg+"" +
                    "\nsharecontent==>"+sharecontent+"\nreplynum==>"+replynum+"\ntotalpage==>"+totalpage);
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 接受H5传递过来的数据（不含评论页数）
     *
     * @param context context
     * @param fid 板块id
     * @param id 主题id
     * @param authorid 文章作者id
     * @param threadTitle 文章主题名
     * @param isping 是否点赞
     * @param isfavor 是否收藏
     * @param sharelink 分享链接
     * @param shareimg 分享图片
     * @param sharecontent 分享语
     * @param replynum 回复数
     */
    public static void client_get_params4Android(
            WebView context,
            int fid,int id,int authorid,
            String threadTitle,int isping,
            int isfavor,String sharelink,
            String shareimg,String sharecontent,
            String replynum){

        try{
            // Same event class as client_get_params, built with the constructor that omits
            // totalpage.
            MyApplication.getBus().post(new ClientParamsEvent(fid,id,authorid,threadTitle,isping,isfavor,sharelink,shareimg,sharecontent,replynum));
            LogUtil.info("client_get_params4Android", "fid==>"+fid+"\nid==>"+id+"\nauthorid==>"+authorid+"\nthreadTitle==>"+threadTitle
                    +"\nisping==>"+isping+"\nisfavor==>"+isfavor+"\nsharelink==>"+sharelink+"\nshareimg==>"+shareimg+"" +
                    "\nsharecontent==>"+sharecontent+"\nreplynum==>"+replynum);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 接受H5传递过来的数据
     * 获取评论页数
     *
     * @param context context
     * @param totalpage 评论页数
     * @param pingnum 点赞数
     */
    public static void client_get_totalpage(WebView context, int totalpage, int pingnum){
        try{
            LogUtil.info("client_get_totalpage", "收到client_get_totalpage==》"+totalpage+"\npingnum==>"+pingnum);
            // The page count and the like count travel together in one PostPageCountEvent.
            MyApplication.getBus().post(new PostPageCountEvent(totalpage,pingnum));
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 关注H5传递过来的数据
     * @param context context
     * @param uid 被关注人的id
     */
    public static void client_follow_user(WebView context, int uid,JsCallback jsCallback) {
        // When logged out, nothing is posted and the callback is not handed on, so the follow
        // request is dropped rather than queued; the page has to call again after login.
        if(MyApplication.getInstance().isLogin()){
            MyApplication.getBus().post(new FollowUserEvent(uid,jsCallback));
        }else{
            LogUtil.info("client_follow_user", "is not login");
            // The login screen is started from the WebView's own Context, with no extra intent
            // flags.
            Intent intent = new Intent(context.getContext(), LoginActivity.class);
            context.getContext().startActivity(intent);
        }
    }

    /**
     * 点赞
     * @param context context
     */
    public static void client_ping_thread(WebView context,JsCallback jsCallback) {
        // Same login gate as client_follow_user: when logged out, the like is not posted and the
        // page's callback is not forwarded.
        if(MyApplication.getInstance().isLogin()){
            LogUtil.info("client_ping_thread", "点赞");
            // The event carries only the callback and no thread id, so the subscriber must know
            // which thread to like.
            MyApplication.getBus().post(new LikeRequestEvent(jsCallback));
        }else{
            Intent intent = new Intent(context.getContext(), LoginActivity.class);
            context.getContext().startActivity(intent);
        }
    }


    /**
     * 增加用户举报功能
     * @param context context
     * @param pid 被举报的评论的id
     * @param authorId 被举报的评论的作者id
     */
    public static void client_report_userping(WebView context,String pid, String authorId) {
        // Unlike follow and like, the whole report path is wrapped in try/catch, so an error from
        // posting or from starting LoginActivity is printed instead of thrown to the page.
        try{
            LogUtil.info("client_report_thread", "举报当前帖子pid==>"+pid+"==>authorid==>"+authorId);
            if(MyApplication.getInstance().isLogin()){
                // Both ids are forwarded as the strings the page sent, with no parsing.
                MyApplication.getBus().post(new ReportRequestEvent(pid,authorId));
            }else{
                Intent intent = new Intent(context.getContext(), LoginActivity.class);
                context.getContext().startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 评论当前帖子
     * @param context context
     * @param tid 主题id
     * @param fid 文章板块fid
     * @param ispost 是否是帖子
     * @param content 评论内容
     * @param jsCallback 回调
     */
    public static void client_comment_user(WebView context,String tid, String fid,String ispost,String content,JsCallback jsCallback) {
        try{
            LogUtil.info("client_comment_user", "评论当前帖子");
            if(MyApplication.getInstance().isLogin()){
                // The event is built from the four string arguments only; jsCallback is not placed
                // in it.
                MyApplication.getBus().post(new CommentUserEvent(tid, fid,ispost,content));
            }else{
                Intent intent = new Intent(context.getContext(), LoginActivity.class);
                context.getContext().startActivity(intent);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    /**
     * 取消回复评论
     * @param context context
     */
    public static void client_cancel_reply(WebView context) {
        LogUtil.info("client_cancel_reply", "client_cancel_reply");
        // The event has no fields; receiving it is the whole signal.
        MyApplication.getBus().post(new CancelReplyEvent());

    }

    /**
     * js 出现错误回到 首页
     * @param context context
     */
    public static void jump_from_error(WebView context,int errorid) {
        LogUtil.info("jump_from_error", "jump_from_error");
        // errorid is forwarded unchanged inside BackToHomeEvent.
        MyApplication.getBus().post(new BackToHomeEvent(errorid));
    }


    /**
     * 打赏排行
     * @param context context
     * @param lastnum 上一条
     * @param username 用户名
     * @param uid 用户id
     */

    public static void rewardTopList(WebView context,int lastnum,String username,String uid) {
        try{
            LogUtil.info("QfWapJsScope", "rewardTopList");
            // Built through setters rather than a constructor; all three values are copied
            // unchanged before the post.
            RankListEvent rankListEvent = new RankListEvent();
            rankListEvent.setLastNum(lastnum);
            rankListEvent.setUsername(username);
            rankListEvent.setUid(uid);
            MyApplication.getBus().post(rankListEvent);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 收到开启加载更多的通知，只记录日志
     * @param context context
     */
    public static void client_enable_loadmore(WebView context) {
        // Nothing is posted, so apart from the log line this call has no effect on the app.
        LogUtil.info("QfWapJsScope", "收到client_enable_loadmore");
    }





    /**
     * 打开页面
     *
     * @param context context
     * @param url 链接地址
     */
    public static void openUrl(WebView context, String url) {
        // When StringUtils.isEmpty reports the url as empty, a Toast is shown and no activity is
        // started.
        if(!StringUtils.isEmpty(url)){
            if(!isWebUrl(url)){
                LogUtil.info("QfWapJsScope", "openUrl unsupported url==>"+url);
                return;
            }
            Intent webIntent = new Intent(context.getContext(), WebviewActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets the activity start even when the WebView's Context is
            // not an Activity.
            webIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            webIntent.putExtra("url", ""+url);
            context.getContext().startActivity(webIntent);
        }else{
            Toast.makeText(context.getContext(), "参数不能为空哦", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean isWebUrl(String url) {
        String scheme = Uri.parse(url.trim()).getScheme();
        // Calling equalsIgnoreCase on the literal handles a null scheme by returning false, and it
        // accepts "HTTPS" as well.
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Posts an argument-less JumpForumCommentEvent; any exception while posting is printed and
     * swallowed.
     */
    public static void jumpForumComment(WebView context) {
        try{
            LogUtil.info("QfWapH5JsScope", "收到jumpForumComment");
            MyApplication.getBus().post(new JumpForumCommentEvent());
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * 更新当前页面
     * @param context context
     * @param currentpage 当前页数
     */
    public static void updatePage(WebView context,int currentpage) {
        PageChangeEvent pageChangeEvent = new PageChangeEvent();
        pageChangeEvent.setCurrentPage(currentpage);
        // There is no try/catch here, so an exception thrown while posting propagates back to the
        // bridge caller.
        MyApplication.getBus().post(pageChangeEvent);
    }

    /**
     * 用于复制到剪贴板
     * @param context context
     * @param copycontent 复制的内容
     */
    public static void contentCopy(WebView context,String copycontent) {
        // "clipboard" is the value of Context.CLIPBOARD_SERVICE, so this returns the system
        // ClipboardManager.
        ClipboardManager clipboard = (ClipboardManager) context.getContext().getSystemService("clipboard");

        // "text" is the clip's descriptive label; the copied data is copycontent.
        ClipData clip = ClipData.newPlainText("text", copycontent);
        clipboard.setPrimaryClip(clip);
        // The success Toast is shown as soon as setPrimaryClip returns, without any further check
        // of the clip.
        Toast.makeText(context.getContext(),"复制成功",Toast.LENGTH_SHORT).show();
    }

    /**
     * 通过js 设置阅读状态
     *
     * @param context context
     * @param sortType 排序样式
     * @param sortorder 排序顺序
     * @param sortvalue 排序依据
     */

    public static void changeReadStatus(WebView context, int sortType, int sortorder, int sortvalue) {
        // The three ints are copied into a PostSortEvent unchanged and posted without a login
        // check.
        PostSortEvent p = new PostSortEvent();
        p.setSortType(sortType);
        p.setSortOrder(sortorder);
        p.setSortValue(sortvalue);
        MyApplication.getBus().post(p);
    }

    /**
     * 对帖子进行管理
     *
     * @param context context
     * @param pid 被管理的评论id
     */
    public static void manageComment(WebView context, int pid) {

        // Only accounts that MyApplication marks as admin get the management page; everyone else
        // gets a Toast.
        if(MyApplication.getInstance().getIsAdmin()){
            Intent webIntent = new Intent(context.getContext(), WebviewActivity.class);
            // The query is appended directly: pid 42 gives MANAGE_COMMENT_URL + "?pid=42", which
            // forms a single query only when the base URL has no '?' of its own.
            webIntent.putExtra("url", HostConfig.MANAGE_COMMENT_URL+"?pid="+pid);
            context.getContext().startActivity(webIntent);
        }else{
            Toast.makeText(context.getContext(), "只有管理员可以进行此操作哦~", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 跳转帖子，指定回复位置
     *
     * @param tid 帖子id
     * @param replyId 回复id
     */
    public static void jumpThreadTargetReply(WebView context, int tid, int replyId) {
        Intent intent = new Intent(context.getContext(), PostActivity.class);
        // Both ids are turned into strings, so PostActivity receives String extras under "tid" and
        // "reply_id"; for example, tid 1001 becomes "1001".
        intent.putExtra("tid", ""+tid);
        intent.putExtra("reply_id",""+replyId);
        context.getContext().startActivity(intent);
    }
}
