package com.pelmevex.app63481.wedgit.camera;

/** SKELETON RecordButton */
public class RecordButton extends androidx.appcompat.widget.AppCompatButton {

    public RecordButton(android.content.Context context) {
        super(context);
    }

    public RecordButton(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
    }
}
