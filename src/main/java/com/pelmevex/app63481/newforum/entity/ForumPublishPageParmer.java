/*
 * Serializable set of inputs for opening the publish page: forum ids, tag, entry point, optional
 * draft, extra string, function name, file list and a flag for returning home.
 */
package com.pelmevex.app63481.newforum.entity;

import com.qianfanyun.base.entity.photo.FileEntity;
import com.wangjing.dbhelper.model.NewDraftEntity;

import java.io.Serializable;
import java.util.List;

public class ForumPublishPageParmer implements Serializable {
    public int forumId;
    public int fid;
    public String tag;
    public int forumPublishEnterFrom;
    public NewDraftEntity myDraftEntity;
    /**
     * Defaults to 0 until set.
     */
    public int publishId = 0;
    public String ext = "";
    public String functionName;  //js 进入的功能
    public int sid = 0;         //版块进入：板块板块ID 活动专区：活动专区ID  草稿编辑：草稿topic_id  帖子编辑：topic_id
    public List<FileEntity> list;
    public boolean isGoToMain;//草稿箱使用,发布完成后前往首页
}
