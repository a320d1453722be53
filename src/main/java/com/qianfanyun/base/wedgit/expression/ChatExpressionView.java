package com.qianfanyun.base.wedgit.expression;

/** SKELETON ChatExpressionView */
public class ChatExpressionView extends android.view.View {

    public ChatExpressionView(android.content.Context context) {
        super(context);
    }

    public ChatExpressionView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
