package com.pelmevex.app63481.wedgit.camera.switchwheel;

/** SKELETON TextSwitchWheelView */
public class TextSwitchWheelView extends android.view.View {

    public TextSwitchWheelView(android.content.Context context) {
        super(context);
    }

    public TextSwitchWheelView(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
